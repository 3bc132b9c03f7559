/*
 * Implementation class for ExternalEntity; it adds no state of its own and hands the given EClass
 * to SpartaObjectImpl.
 */
package be.kuleuven.cs.distrinet.sparta.spartamodel.impl;

import be.kuleuven.cs.distrinet.sparta.spartamodel.ExternalEntity;
import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link ExternalEntity}.
 */
public class ExternalEntityImpl
        extends SpartaObjectImpl
        implements ExternalEntity {
    protected ExternalEntityImpl(EClass eClass) {
        super(eClass);
    }
}
