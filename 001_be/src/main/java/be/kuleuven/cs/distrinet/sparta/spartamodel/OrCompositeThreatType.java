package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * A composite threat type that holds when any sub type holds.
 */
public interface OrCompositeThreatType
        extends CompositeThreatType {
}
