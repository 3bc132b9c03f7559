package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * A condition that refers to another condition.
 */
public interface ImportedCondition
        extends AImportedCondition {
}
