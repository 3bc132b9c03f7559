package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * A catalog of threat types and threat categories.
 */
public interface ThreatTypeCatalog
        extends SpartaResource {
}
