/*
 * Concrete object for the SenderSpecification model class; SpartaModelFactoryImpl.create invokes
 * the protected constructor, which passes the EClass to SpartaObjectImpl.
 */
package be.kuleuven.cs.distrinet.sparta.spartamodel.impl;

import be.kuleuven.cs.distrinet.sparta.spartamodel.SenderSpecification;
import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link SenderSpecification}.
 */
public class SenderSpecificationImpl
        extends SpartaObjectImpl
        implements SenderSpecification {
    protected SenderSpecificationImpl(EClass eClass) {
        super(eClass);
    }
}
