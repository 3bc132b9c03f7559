package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * The data model: data types, data subject types and data sets.
 */
public interface DataModel
        extends SpartaResource {
}
