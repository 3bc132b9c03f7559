/*
 * Implementation class for DFDModel; it adds no state of its own and hands the given EClass to
 * SpartaObjectImpl.
 */
package be.kuleuven.cs.distrinet.sparta.spartamodel.impl;

import be.kuleuven.cs.distrinet.sparta.spartamodel.DFDModel;
import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link DFDModel}.
 */
public class DFDModelImpl
        extends SpartaObjectImpl
        implements DFDModel {
    protected DFDModelImpl(EClass eClass) {
        super(eClass);
    }
}
