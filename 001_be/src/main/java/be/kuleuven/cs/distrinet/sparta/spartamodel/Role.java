package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * A role in a solution type, bound to DFD elements.
 */
public interface Role
        extends ModelElement {
}
