package be.kuleuven.cs.distrinet.sparta.spartamodel;

import org.eclipse.emf.ecore.EObject;

/**
 * An element of the model with a name, a description and annotations.
 */
public interface ModelElement
        extends EObject {
    /**
     * Returns the name, read through EMF's reflective API.
     */
    default String getName() {
        return (String) eGet(SpartaModelPackage.Literals.MODEL_ELEMENT__NAME);
    }
}
