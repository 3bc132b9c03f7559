package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * A condition that a threat type applies.
 */
public interface ImportedThreatCondition
        extends AImportedCondition {
}
