package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * An element of a data-flow diagram.
 */
public interface DFDElement
        extends Asset {
}
