package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * A flow of data from a sender to a recipient entity.
 */
public interface DataFlow
        extends SenderSpecifiable, RecipientSpecifiable {
}
