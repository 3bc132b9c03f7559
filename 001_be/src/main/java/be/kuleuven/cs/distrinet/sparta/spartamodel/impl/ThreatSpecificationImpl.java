/*
 * Concrete ThreatSpecification model object whose features live in SpartaObjectImpl's reflective
 * storage; only this package or subclasses may construct it.
 */
package be.kuleuven.cs.distrinet.sparta.spartamodel.impl;

import be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatSpecification;
import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link ThreatSpecification}.
 */
public class ThreatSpecificationImpl
        extends SpartaObjectImpl
        implements ThreatSpecification {
    protected ThreatSpecificationImpl(EClass eClass) {
        super(eClass);
    }
}
