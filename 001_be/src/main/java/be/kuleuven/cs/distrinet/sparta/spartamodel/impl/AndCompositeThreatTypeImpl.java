/*
 * Implementation class for AndCompositeThreatType; it adds no state or behaviour and passes the
 * given EClass to SpartaObjectImpl.
 */
package be.kuleuven.cs.distrinet.sparta.spartamodel.impl;

import be.kuleuven.cs.distrinet.sparta.spartamodel.AndCompositeThreatType;
import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link AndCompositeThreatType}.
 */
public class AndCompositeThreatTypeImpl
        extends SpartaObjectImpl
        implements AndCompositeThreatType {
    protected AndCompositeThreatTypeImpl(EClass eClass) {
        super(eClass);
    }
}
