package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * A key and value annotation.
 */
public interface KVModelElementAnnotation
        extends IModelElementAnnotation {
}
