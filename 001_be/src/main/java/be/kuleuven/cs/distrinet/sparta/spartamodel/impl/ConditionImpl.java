/*
 * Implementation class for Condition; it adds no state of its own and hands the given EClass to
 * SpartaObjectImpl.
 */
package be.kuleuven.cs.distrinet.sparta.spartamodel.impl;

import be.kuleuven.cs.distrinet.sparta.spartamodel.Condition;
import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link Condition}.
 */
public class ConditionImpl
        extends SpartaObjectImpl
        implements Condition {
    protected ConditionImpl(EClass eClass) {
        super(eClass);
    }
}
