/*
 * Implementation class for AttackerModel; it adds no state of its own and hands the given EClass
 * to SpartaObjectImpl.
 */
package be.kuleuven.cs.distrinet.sparta.spartamodel.impl;

import be.kuleuven.cs.distrinet.sparta.spartamodel.AttackerModel;
import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link AttackerModel}.
 */
public class AttackerModelImpl
        extends SpartaObjectImpl
        implements AttackerModel {
    protected AttackerModelImpl(EClass eClass) {
        super(eClass);
    }
}
