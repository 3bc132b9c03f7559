/*
 * Implementation class for AttackerProfile; it adds no state of its own and hands the given EClass
 * to SpartaObjectImpl.
 */
package be.kuleuven.cs.distrinet.sparta.spartamodel.impl;

import be.kuleuven.cs.distrinet.sparta.spartamodel.AttackerProfile;
import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link AttackerProfile}.
 */
public class AttackerProfileImpl
        extends SpartaObjectImpl
        implements AttackerProfile {
    protected AttackerProfileImpl(EClass eClass) {
        super(eClass);
    }
}
