package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * A threat type with its condition and threat pattern.
 */
public interface ThreatType
        extends AbstractThreatType {
}
