/*
 * Concrete object for the Process model class; SpartaModelFactoryImpl.create builds it and the
 * constructor forwards the EClass to SpartaObjectImpl.
 */
package be.kuleuven.cs.distrinet.sparta.spartamodel.impl;

import be.kuleuven.cs.distrinet.sparta.spartamodel.Process;
import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link Process}.
 */
public class ProcessImpl
        extends SpartaObjectImpl
        implements Process {
    protected ProcessImpl(EClass eClass) {
        super(eClass);
    }
}
