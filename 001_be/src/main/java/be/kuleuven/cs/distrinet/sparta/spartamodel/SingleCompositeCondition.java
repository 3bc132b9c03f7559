package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * A composite condition with one sub condition.
 */
public interface SingleCompositeCondition
        extends CompositeCondition {
}
