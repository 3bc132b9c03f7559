package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * The pattern text of a threat type and its mapping.
 */
public interface ThreatPattern
        extends ModelElement {
}
