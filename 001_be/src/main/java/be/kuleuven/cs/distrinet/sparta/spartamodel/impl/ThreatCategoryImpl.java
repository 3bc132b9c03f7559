/*
 * Concrete ThreatCategory model object; its features live in SpartaObjectImpl's reflective
 * storage, and only this package or subclasses may construct it.
 */
package be.kuleuven.cs.distrinet.sparta.spartamodel.impl;

import be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatCategory;
import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link ThreatCategory}.
 */
public class ThreatCategoryImpl
        extends SpartaObjectImpl
        implements ThreatCategory {
    protected ThreatCategoryImpl(EClass eClass) {
        super(eClass);
    }
}
