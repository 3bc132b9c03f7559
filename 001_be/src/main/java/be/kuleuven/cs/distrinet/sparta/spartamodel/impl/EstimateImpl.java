/*
 * Implementation class for Estimate; it adds no state of its own and hands the given EClass to
 * SpartaObjectImpl.
 */
package be.kuleuven.cs.distrinet.sparta.spartamodel.impl;

import be.kuleuven.cs.distrinet.sparta.spartamodel.Estimate;
import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link Estimate}.
 */
public class EstimateImpl
        extends SpartaObjectImpl
        implements Estimate {
    protected EstimateImpl(EClass eClass) {
        super(eClass);
    }
}
