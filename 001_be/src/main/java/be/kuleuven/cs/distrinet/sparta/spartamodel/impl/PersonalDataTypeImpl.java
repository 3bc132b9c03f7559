/*
 * Concrete object for the PersonalDataType model class, built by the factory's create switch,
 * which passes the EClass through to SpartaObjectImpl.
 */
package be.kuleuven.cs.distrinet.sparta.spartamodel.impl;

import be.kuleuven.cs.distrinet.sparta.spartamodel.PersonalDataType;
import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link PersonalDataType}.
 */
public class PersonalDataTypeImpl
        extends SpartaObjectImpl
        implements PersonalDataType {
    protected PersonalDataTypeImpl(EClass eClass) {
        super(eClass);
    }
}
