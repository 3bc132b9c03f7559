package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * A store of data, such as a database or a file.
 */
public interface DataStore
        extends DataFlowEntity {
}
