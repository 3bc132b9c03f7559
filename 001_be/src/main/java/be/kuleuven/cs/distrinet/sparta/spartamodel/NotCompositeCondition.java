package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * A condition that holds when its sub condition does not.
 */
public interface NotCompositeCondition
        extends SingleCompositeCondition {
}
