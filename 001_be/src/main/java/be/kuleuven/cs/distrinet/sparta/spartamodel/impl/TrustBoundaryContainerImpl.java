/*
 * Concrete TrustBoundaryContainer model object, built for whatever EClass it receives; its
 * features live in SpartaObjectImpl's reflective storage, and the constructor is protected.
 */
package be.kuleuven.cs.distrinet.sparta.spartamodel.impl;

import be.kuleuven.cs.distrinet.sparta.spartamodel.TrustBoundaryContainer;
import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link TrustBoundaryContainer}.
 */
public class TrustBoundaryContainerImpl
        extends SpartaObjectImpl
        implements TrustBoundaryContainer {
    protected TrustBoundaryContainerImpl(EClass eClass) {
        super(eClass);
    }
}
