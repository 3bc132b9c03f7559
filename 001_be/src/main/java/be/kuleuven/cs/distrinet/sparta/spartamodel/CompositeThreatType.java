package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * A threat type made of sub threat types.
 */
public interface CompositeThreatType
        extends AbstractThreatType {
}
