/*
 * Implementation class for DataSubjectType; it adds no state of its own and hands the given EClass
 * to SpartaObjectImpl.
 */
package be.kuleuven.cs.distrinet.sparta.spartamodel.impl;

import be.kuleuven.cs.distrinet.sparta.spartamodel.DataSubjectType;
import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link DataSubjectType}.
 */
public class DataSubjectTypeImpl
        extends SpartaObjectImpl
        implements DataSubjectType {
    protected DataSubjectTypeImpl(EClass eClass) {
        super(eClass);
    }
}
