/*
 * Concrete object for the Solution model class, created by SpartaModelFactoryImpl.create; the
 * protected constructor forwards the EClass to SpartaObjectImpl.
 */
package be.kuleuven.cs.distrinet.sparta.spartamodel.impl;

import be.kuleuven.cs.distrinet.sparta.spartamodel.Solution;
import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link Solution}.
 */
public class SolutionImpl
        extends SpartaObjectImpl
        implements Solution {
    protected SolutionImpl(EClass eClass) {
        super(eClass);
    }
}
