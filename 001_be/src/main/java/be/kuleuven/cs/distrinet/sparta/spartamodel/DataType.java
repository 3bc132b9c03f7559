package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * A type of data handled by the system.
 */
public interface DataType
        extends Asset, DataModelElement {
}
