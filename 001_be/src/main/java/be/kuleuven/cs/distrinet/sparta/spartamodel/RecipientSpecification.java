package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * Gives the recipient of the flows or specifications it specifies.
 */
public interface RecipientSpecification
        extends FlowElement, RecipientSpecifiable {
}
