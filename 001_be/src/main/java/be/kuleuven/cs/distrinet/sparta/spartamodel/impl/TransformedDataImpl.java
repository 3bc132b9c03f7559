/*
 * Concrete TransformedData model object; its features live in SpartaObjectImpl's reflective
 * storage, and only this package or subclasses may construct it.
 */
package be.kuleuven.cs.distrinet.sparta.spartamodel.impl;

import be.kuleuven.cs.distrinet.sparta.spartamodel.TransformedData;
import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link TransformedData}.
 */
public class TransformedDataImpl
        extends SpartaObjectImpl
        implements TransformedData {
    protected TransformedDataImpl(EClass eClass) {
        super(eClass);
    }
}
