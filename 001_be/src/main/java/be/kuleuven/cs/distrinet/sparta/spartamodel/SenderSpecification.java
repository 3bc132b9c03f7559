package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * Gives the sender of the flows or specifications it specifies.
 */
public interface SenderSpecification
        extends FlowElement, SenderSpecifiable {
}
