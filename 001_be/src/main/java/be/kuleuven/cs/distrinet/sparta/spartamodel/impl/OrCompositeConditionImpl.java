/*
 * Concrete object for the OrCompositeCondition model class; the factory's create switch builds it,
 * and the constructor forwards the EClass to SpartaObjectImpl.
 */
package be.kuleuven.cs.distrinet.sparta.spartamodel.impl;

import be.kuleuven.cs.distrinet.sparta.spartamodel.OrCompositeCondition;
import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link OrCompositeCondition}.
 */
public class OrCompositeConditionImpl
        extends SpartaObjectImpl
        implements OrCompositeCondition {
    protected OrCompositeConditionImpl(EClass eClass) {
        super(eClass);
    }
}
