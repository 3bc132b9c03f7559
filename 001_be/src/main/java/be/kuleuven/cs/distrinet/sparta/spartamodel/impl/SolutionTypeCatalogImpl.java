/*
 * Concrete object for the SolutionTypeCatalog model class; the factory's create switch calls the
 * protected constructor, which hands the EClass to SpartaObjectImpl.
 */
package be.kuleuven.cs.distrinet.sparta.spartamodel.impl;

import be.kuleuven.cs.distrinet.sparta.spartamodel.SolutionTypeCatalog;
import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link SolutionTypeCatalog}.
 */
public class SolutionTypeCatalogImpl
        extends SpartaObjectImpl
        implements SolutionTypeCatalog {
    protected SolutionTypeCatalogImpl(EClass eClass) {
        super(eClass);
    }
}
