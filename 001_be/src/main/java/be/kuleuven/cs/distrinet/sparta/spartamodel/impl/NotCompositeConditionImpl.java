/*
 * Concrete object for the NotCompositeCondition model class, created in
 * SpartaModelFactoryImpl.create; the protected constructor only forwards its EClass to
 * SpartaObjectImpl.
 */
package be.kuleuven.cs.distrinet.sparta.spartamodel.impl;

import be.kuleuven.cs.distrinet.sparta.spartamodel.NotCompositeCondition;
import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link NotCompositeCondition}.
 */
public class NotCompositeConditionImpl
        extends SpartaObjectImpl
        implements NotCompositeCondition {
    protected NotCompositeConditionImpl(EClass eClass) {
        super(eClass);
    }
}
