/*
 * Implementation class for DataType; it adds no state of its own and hands the given EClass to
 * SpartaObjectImpl.
 */
package be.kuleuven.cs.distrinet.sparta.spartamodel.impl;

import be.kuleuven.cs.distrinet.sparta.spartamodel.DataType;
import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link DataType}.
 */
public class DataTypeImpl
        extends SpartaObjectImpl
        implements DataType {
    protected DataTypeImpl(EClass eClass) {
        super(eClass);
    }
}
