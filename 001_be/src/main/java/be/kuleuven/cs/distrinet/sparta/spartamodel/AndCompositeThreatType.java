package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * A composite threat type that holds when all sub types hold.
 */
public interface AndCompositeThreatType
        extends CompositeThreatType {
}
