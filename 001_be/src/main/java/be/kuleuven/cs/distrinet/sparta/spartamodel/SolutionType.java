package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * A type of security solution with its roles and countermeasures.
 */
public interface SolutionType
        extends ModelElement {
}
