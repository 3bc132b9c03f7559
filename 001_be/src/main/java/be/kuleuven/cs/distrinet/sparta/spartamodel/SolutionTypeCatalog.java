package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * A catalog of solution types.
 */
public interface SolutionTypeCatalog
        extends SpartaResource {
}
