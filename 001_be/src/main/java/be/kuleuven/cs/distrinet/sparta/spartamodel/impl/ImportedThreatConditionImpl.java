/*
 * Concrete object for the ImportedThreatCondition model class, built by
 * SpartaModelFactoryImpl.create through the protected constructor, which forwards the EClass to
 * SpartaObjectImpl.
 */
package be.kuleuven.cs.distrinet.sparta.spartamodel.impl;

import be.kuleuven.cs.distrinet.sparta.spartamodel.ImportedThreatCondition;
import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link ImportedThreatCondition}.
 */
public class ImportedThreatConditionImpl
        extends SpartaObjectImpl
        implements ImportedThreatCondition {
    protected ImportedThreatConditionImpl(EClass eClass) {
        super(eClass);
    }
}
