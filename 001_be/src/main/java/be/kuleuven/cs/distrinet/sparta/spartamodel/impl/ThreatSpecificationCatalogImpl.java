/*
 * Concrete ThreatSpecificationCatalog model object, built for whatever EClass it receives; its
 * features live in SpartaObjectImpl's reflective storage, and the constructor is protected.
 */
package be.kuleuven.cs.distrinet.sparta.spartamodel.impl;

import be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatSpecificationCatalog;
import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link ThreatSpecificationCatalog}.
 */
public class ThreatSpecificationCatalogImpl
        extends SpartaObjectImpl
        implements ThreatSpecificationCatalog {
    protected ThreatSpecificationCatalogImpl(EClass eClass) {
        super(eClass);
    }
}
