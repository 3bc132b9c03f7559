/*
 * Concrete ThreatType model object; its features live in SpartaObjectImpl's reflective storage,
 * and the constructor is protected.
 */
package be.kuleuven.cs.distrinet.sparta.spartamodel.impl;

import be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType;
import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link ThreatType}.
 */
public class ThreatTypeImpl
        extends SpartaObjectImpl
        implements ThreatType {
    protected ThreatTypeImpl(EClass eClass) {
        super(eClass);
    }
}
