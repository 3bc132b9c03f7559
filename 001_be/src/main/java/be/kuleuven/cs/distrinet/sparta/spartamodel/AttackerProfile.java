package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * An attacker profile with its estimates.
 */
public interface AttackerProfile
        extends ModelElement {
}
