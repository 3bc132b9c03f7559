package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * A catalog of threat specifications.
 */
public interface ThreatSpecificationCatalog
        extends SpartaResource {
}
