/*
 * Concrete object for the ModelElementAnnotation model class; SpartaModelFactoryImpl.create
 * invokes the protected constructor, which hands the EClass unchanged to SpartaObjectImpl.
 */
package be.kuleuven.cs.distrinet.sparta.spartamodel.impl;

import be.kuleuven.cs.distrinet.sparta.spartamodel.ModelElementAnnotation;
import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link ModelElementAnnotation}.
 */
public class ModelElementAnnotationImpl
        extends SpartaObjectImpl
        implements ModelElementAnnotation {
    protected ModelElementAnnotationImpl(EClass eClass) {
        super(eClass);
    }
}
