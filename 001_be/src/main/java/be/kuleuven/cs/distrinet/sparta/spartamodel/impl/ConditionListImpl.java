/*
 * Implementation class for ConditionList; it adds no state of its own and hands the given EClass
 * to SpartaObjectImpl.
 */
package be.kuleuven.cs.distrinet.sparta.spartamodel.impl;

import be.kuleuven.cs.distrinet.sparta.spartamodel.ConditionList;
import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link ConditionList}.
 */
public class ConditionListImpl
        extends SpartaObjectImpl
        implements ConditionList {
    protected ConditionListImpl(EClass eClass) {
        super(eClass);
    }
}
