package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * A countermeasure that mitigates threat types.
 */
public interface CounterMeasure
        extends ModelElement {
}
