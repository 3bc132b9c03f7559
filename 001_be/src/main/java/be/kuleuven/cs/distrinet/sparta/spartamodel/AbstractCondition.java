package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * A condition of a threat type.
 */
public interface AbstractCondition
        extends ModelElement {
}
