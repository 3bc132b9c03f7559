/*
 * Concrete object for the SecurityAnnotation model class; SpartaModelFactoryImpl.create calls the
 * protected constructor, which forwards its EClass to SpartaObjectImpl unchanged.
 */
package be.kuleuven.cs.distrinet.sparta.spartamodel.impl;

import be.kuleuven.cs.distrinet.sparta.spartamodel.SecurityAnnotation;
import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link SecurityAnnotation}.
 */
public class SecurityAnnotationImpl
        extends SpartaObjectImpl
        implements SecurityAnnotation {
    protected SecurityAnnotationImpl(EClass eClass) {
        super(eClass);
    }
}
