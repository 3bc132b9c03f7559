/*
 * Concrete object for the ImportedCondition model class: SpartaModelFactoryImpl.create calls the
 * protected constructor, which passes the EClass on to SpartaObjectImpl.
 */
package be.kuleuven.cs.distrinet.sparta.spartamodel.impl;

import be.kuleuven.cs.distrinet.sparta.spartamodel.ImportedCondition;
import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link ImportedCondition}.
 */
public class ImportedConditionImpl
        extends SpartaObjectImpl
        implements ImportedCondition {
    protected ImportedConditionImpl(EClass eClass) {
        super(eClass);
    }
}
