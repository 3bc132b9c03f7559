package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * A top-level resource of a threat analysis.
 */
public interface SpartaResource
        extends ModelElement {
}
