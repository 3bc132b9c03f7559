/*
 * Concrete ThreatPattern model object; its features live in SpartaObjectImpl's reflective storage,
 * and only this package or subclasses may construct it.
 */
package be.kuleuven.cs.distrinet.sparta.spartamodel.impl;

import be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatPattern;
import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link ThreatPattern}.
 */
public class ThreatPatternImpl
        extends SpartaObjectImpl
        implements ThreatPattern {
    protected ThreatPatternImpl(EClass eClass) {
        super(eClass);
    }
}
