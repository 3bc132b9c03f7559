package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * A type of person that personal data is about.
 */
public interface DataSubjectType
        extends DataModelElement {
}
