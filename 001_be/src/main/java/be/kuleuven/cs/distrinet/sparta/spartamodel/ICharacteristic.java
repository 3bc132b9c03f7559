package be.kuleuven.cs.distrinet.sparta.spartamodel;

import org.eclipse.emf.ecore.EObject;

/**
 * A characteristic of a threat type.
 */
public interface ICharacteristic
        extends EObject {
}
