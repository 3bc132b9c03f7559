package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * An element that belongs to a data flow.
 */
public interface FlowElement
        extends DFDElement {
}
