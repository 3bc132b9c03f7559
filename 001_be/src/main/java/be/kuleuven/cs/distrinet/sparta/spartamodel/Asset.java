package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * Something of value, with estimates of its loss.
 */
public interface Asset
        extends ModelElement {
}
