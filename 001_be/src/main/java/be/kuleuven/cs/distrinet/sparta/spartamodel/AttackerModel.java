package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * A set of attacker profiles.
 */
public interface AttackerModel
        extends SpartaResource {
}
