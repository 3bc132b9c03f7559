package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * A condition that holds when any sub condition holds.
 */
public interface OrCompositeCondition
        extends MultipleCompositeCondition {
}
