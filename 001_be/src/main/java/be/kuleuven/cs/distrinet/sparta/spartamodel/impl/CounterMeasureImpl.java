/*
 * Implementation class for CounterMeasure; it adds no state of its own and hands the given EClass
 * to SpartaObjectImpl.
 */
package be.kuleuven.cs.distrinet.sparta.spartamodel.impl;

import be.kuleuven.cs.distrinet.sparta.spartamodel.CounterMeasure;
import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link CounterMeasure}.
 */
public class CounterMeasureImpl
        extends SpartaObjectImpl
        implements CounterMeasure {
    protected CounterMeasureImpl(EClass eClass) {
        super(eClass);
    }
}
