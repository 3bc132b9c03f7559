package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * A single condition.
 */
public interface Condition
        extends AbstractCondition {
}
