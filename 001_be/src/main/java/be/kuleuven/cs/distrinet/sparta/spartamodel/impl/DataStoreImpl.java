/*
 * Implementation class for DataStore; it adds no state of its own and hands the given EClass to
 * SpartaObjectImpl.
 */
package be.kuleuven.cs.distrinet.sparta.spartamodel.impl;

import be.kuleuven.cs.distrinet.sparta.spartamodel.DataStore;
import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link DataStore}.
 */
public class DataStoreImpl
        extends SpartaObjectImpl
        implements DataStore {
    protected DataStoreImpl(EClass eClass) {
        super(eClass);
    }
}
