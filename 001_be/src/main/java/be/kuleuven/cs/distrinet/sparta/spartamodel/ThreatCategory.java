package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * A category that groups threat types.
 */
public interface ThreatCategory
        extends AbstractThreatType, CompositeThreatType {
}
