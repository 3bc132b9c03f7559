/*
 * Concrete object for the RoleBinding model class, built in SpartaModelFactoryImpl.create; the
 * constructor forwards the EClass to SpartaObjectImpl.
 */
package be.kuleuven.cs.distrinet.sparta.spartamodel.impl;

import be.kuleuven.cs.distrinet.sparta.spartamodel.RoleBinding;
import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link RoleBinding}.
 */
public class RoleBindingImpl
        extends SpartaObjectImpl
        implements RoleBinding {
    protected RoleBindingImpl(EClass eClass) {
        super(eClass);
    }
}
