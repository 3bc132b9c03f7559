/*
 * Concrete object for the RecipientSpecification model class; SpartaModelFactoryImpl.create calls
 * the protected constructor, which passes the EClass on to SpartaObjectImpl.
 */
package be.kuleuven.cs.distrinet.sparta.spartamodel.impl;

import be.kuleuven.cs.distrinet.sparta.spartamodel.RecipientSpecification;
import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link RecipientSpecification}.
 */
public class RecipientSpecificationImpl
        extends SpartaObjectImpl
        implements RecipientSpecification {
    protected RecipientSpecificationImpl(EClass eClass) {
        super(eClass);
    }
}
