package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * A security element of the model.
 */
public interface SecurityElement
        extends ModelElement {
}
