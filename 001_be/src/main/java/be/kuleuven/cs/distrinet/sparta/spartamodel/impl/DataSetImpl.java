/*
 * Implementation class for DataSet; it adds no state and hands the given EClass to
 * SpartaObjectImpl.
 */
package be.kuleuven.cs.distrinet.sparta.spartamodel.impl;

import be.kuleuven.cs.distrinet.sparta.spartamodel.DataSet;
import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link DataSet}.
 */
public class DataSetImpl
        extends SpartaObjectImpl
        implements DataSet {
    protected DataSetImpl(EClass eClass) {
        super(eClass);
    }
}
