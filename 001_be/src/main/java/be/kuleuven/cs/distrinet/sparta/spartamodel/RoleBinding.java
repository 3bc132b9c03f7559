package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * Binds a role to DFD elements.
 */
public interface RoleBinding
        extends ModelElement {
}
