package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * A trust boundary: the elements it holds share one level of trust.
 */
public interface TrustBoundaryContainer
        extends DFDBoundaryElement {
}
