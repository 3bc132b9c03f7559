package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * A DFD element that holds other DFD elements.
 */
public interface DFDContainer
        extends DFDElement {
}
