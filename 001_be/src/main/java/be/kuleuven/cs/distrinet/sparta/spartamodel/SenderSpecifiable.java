package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * An element whose sender is set directly or through sender specifications.
 */
public interface SenderSpecifiable
        extends DFDElement, FlowElement {
}
