/*
 * Concrete ThreatTypeCatalog model object whose features live in SpartaObjectImpl's reflective
 * storage; only this package or subclasses may construct it.
 */
package be.kuleuven.cs.distrinet.sparta.spartamodel.impl;

import be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatTypeCatalog;
import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link ThreatTypeCatalog}.
 */
public class ThreatTypeCatalogImpl
        extends SpartaObjectImpl
        implements ThreatTypeCatalog {
    protected ThreatTypeCatalogImpl(EClass eClass) {
        super(eClass);
    }
}
