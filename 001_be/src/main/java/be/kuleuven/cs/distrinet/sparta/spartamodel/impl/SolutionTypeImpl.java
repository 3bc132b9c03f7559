/*
 * Concrete object for the SolutionType model class, built by SpartaModelFactoryImpl.create; the
 * constructor passes the EClass on to SpartaObjectImpl unchanged.
 */
package be.kuleuven.cs.distrinet.sparta.spartamodel.impl;

import be.kuleuven.cs.distrinet.sparta.spartamodel.SolutionType;
import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link SolutionType}.
 */
public class SolutionTypeImpl
        extends SpartaObjectImpl
        implements SolutionType {
    protected SolutionTypeImpl(EClass eClass) {
        super(eClass);
    }
}
