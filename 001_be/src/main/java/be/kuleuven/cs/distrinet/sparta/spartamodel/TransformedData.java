package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * Data transformed from another data type with keys.
 */
public interface TransformedData
        extends DataType {
}
