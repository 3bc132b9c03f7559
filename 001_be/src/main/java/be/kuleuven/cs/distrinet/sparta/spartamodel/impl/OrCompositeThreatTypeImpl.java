/*
 * Concrete object for the OrCompositeThreatType model class; SpartaModelFactoryImpl.create calls
 * the protected constructor, which hands its EClass to SpartaObjectImpl unchanged.
 */
package be.kuleuven.cs.distrinet.sparta.spartamodel.impl;

import be.kuleuven.cs.distrinet.sparta.spartamodel.OrCompositeThreatType;
import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link OrCompositeThreatType}.
 */
public class OrCompositeThreatTypeImpl
        extends SpartaObjectImpl
        implements OrCompositeThreatType {
    protected OrCompositeThreatTypeImpl(EClass eClass) {
        super(eClass);
    }
}
