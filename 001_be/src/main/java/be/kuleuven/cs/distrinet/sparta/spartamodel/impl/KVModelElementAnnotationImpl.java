/*
 * Concrete object for the KVModelElementAnnotation model class; the factory's create switch calls
 * this protected constructor, which forwards the EClass to SpartaObjectImpl.
 */
package be.kuleuven.cs.distrinet.sparta.spartamodel.impl;

import be.kuleuven.cs.distrinet.sparta.spartamodel.KVModelElementAnnotation;
import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link KVModelElementAnnotation}.
 */
public class KVModelElementAnnotationImpl
        extends SpartaObjectImpl
        implements KVModelElementAnnotation {
    protected KVModelElementAnnotationImpl(EClass eClass) {
        super(eClass);
    }
}
