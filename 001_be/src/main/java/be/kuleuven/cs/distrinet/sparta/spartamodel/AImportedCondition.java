package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * A condition taken from elsewhere.
 */
public interface AImportedCondition
        extends AbstractCondition {
}
