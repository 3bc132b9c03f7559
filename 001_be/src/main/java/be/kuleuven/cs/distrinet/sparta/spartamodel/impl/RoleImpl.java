/*
 * Concrete object for the Role model class; the factory's create switch builds it, passing the
 * EClass through to SpartaObjectImpl.
 */
package be.kuleuven.cs.distrinet.sparta.spartamodel.impl;

import be.kuleuven.cs.distrinet.sparta.spartamodel.Role;
import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link Role}.
 */
public class RoleImpl
        extends SpartaObjectImpl
        implements Role {
    protected RoleImpl(EClass eClass) {
        super(eClass);
    }
}
