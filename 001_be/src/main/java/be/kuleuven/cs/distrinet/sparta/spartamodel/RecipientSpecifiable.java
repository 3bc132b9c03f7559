package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * An element whose recipient is set directly or through recipient specifications.
 */
public interface RecipientSpecifiable
        extends DFDElement, FlowElement {
}
