/*
 * Implementation class for AndCompositeCondition; it adds no state or behaviour and passes the
 * given EClass to SpartaObjectImpl.
 */
package be.kuleuven.cs.distrinet.sparta.spartamodel.impl;

import be.kuleuven.cs.distrinet.sparta.spartamodel.AndCompositeCondition;
import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link AndCompositeCondition}.
 */
public class AndCompositeConditionImpl
        extends SpartaObjectImpl
        implements AndCompositeCondition {
    protected AndCompositeConditionImpl(EClass eClass) {
        super(eClass);
    }
}
