package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * A condition made of sub conditions.
 */
public interface CompositeCondition
        extends AbstractCondition {
}
