/*
 * Implementation class for DataFlow; it adds no state of its own and hands the given EClass to
 * SpartaObjectImpl.
 */
package be.kuleuven.cs.distrinet.sparta.spartamodel.impl;

import be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow;
import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link DataFlow}.
 */
public class DataFlowImpl
        extends SpartaObjectImpl
        implements DataFlow {
    protected DataFlowImpl(EClass eClass) {
        super(eClass);
    }
}
