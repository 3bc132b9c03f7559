package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * Enables or disables a threat type, or some of its element types or patterns.
 */
public interface ThreatSpecification
        extends ModelElement {
}
