package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * A data-flow diagram: it holds the DFD elements.
 */
public interface DFDModel
        extends SpartaResource {
}
