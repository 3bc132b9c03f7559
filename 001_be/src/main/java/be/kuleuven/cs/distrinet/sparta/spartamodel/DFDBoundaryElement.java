package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * A boundary in a data-flow diagram that holds elements and is crossed by flows.
 */
public interface DFDBoundaryElement
        extends DFDElement, DFDContainer {
}
