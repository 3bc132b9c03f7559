package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * A condition that holds when all sub conditions hold.
 */
public interface AndCompositeCondition
        extends MultipleCompositeCondition {
}
