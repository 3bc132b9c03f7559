/*
 * Implementation class for DataModel; it adds no state of its own and hands the given EClass to
 * SpartaObjectImpl.
 */
package be.kuleuven.cs.distrinet.sparta.spartamodel.impl;

import be.kuleuven.cs.distrinet.sparta.spartamodel.DataModel;
import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link DataModel}.
 */
public class DataModelImpl
        extends SpartaObjectImpl
        implements DataModel {
    protected DataModelImpl(EClass eClass) {
        super(eClass);
    }
}
