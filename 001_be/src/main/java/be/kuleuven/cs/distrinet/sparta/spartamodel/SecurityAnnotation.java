package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * A security annotation of DFD elements and resources.
 */
public interface SecurityAnnotation
        extends ModelElement {
}
