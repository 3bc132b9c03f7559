package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * A threat type or a group of them; enabled and patterns switch where it applies.
 */
public interface AbstractThreatType
        extends ModelElement {
}
