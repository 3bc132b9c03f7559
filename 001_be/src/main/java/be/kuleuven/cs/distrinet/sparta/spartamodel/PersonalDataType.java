package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * A type of personal data.
 */
public interface PersonalDataType
        extends DataType {
}
