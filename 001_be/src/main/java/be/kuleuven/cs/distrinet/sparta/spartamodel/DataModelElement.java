package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * An element of the data model.
 */
public interface DataModelElement
        extends DFDElementAnnotation {
}
