package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * A set of data of given data types, assigned to DFD elements.
 */
public interface DataSet
        extends DataModelElement {
}
