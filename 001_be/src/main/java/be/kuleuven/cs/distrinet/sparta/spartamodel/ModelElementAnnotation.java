package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * A plain annotation.
 */
public interface ModelElementAnnotation
        extends IModelElementAnnotation {
}
