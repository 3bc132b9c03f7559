package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * A composite condition with several sub conditions.
 */
public interface MultipleCompositeCondition
        extends CompositeCondition {
}
