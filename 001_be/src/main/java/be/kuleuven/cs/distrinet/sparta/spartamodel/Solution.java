package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * An applied solution type with its role bindings.
 */
public interface Solution
        extends ModelElement {
}
