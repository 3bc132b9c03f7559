package be.kuleuven.cs.distrinet.sparta.spartamodel.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * Base of the model's objects: features are kept in EMF's reflective storage, and a feature ID
 * given relative to a supertype is mapped to this object's class, which a class with several
 * supertypes (such as DataFlow) numbers differently.
 */
public class SpartaObjectImpl
        extends MinimalEObjectImpl.Container.Dynamic {
    protected SpartaObjectImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
        EClass base = superType(baseClass);
        return base == null ? baseFeatureID : eClass().getFeatureID(base.getEStructuralFeature(baseFeatureID));
    }

    @Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
        EClass base = superType(baseClass);
        return base == null ? derivedFeatureID : base.getFeatureID(eClass().getEStructuralFeature(derivedFeatureID));
    }

    private EClass superType(Class<?> instanceClass) {
        if (instanceClass == null || instanceClass == eClass().getInstanceClass()) {
            return null;
        }
        for (EClass superType : eClass().getEAllSuperTypes()) {
            if (superType.getInstanceClass() == instanceClass) {
                return superType;
            }
        }
        return null;
    }
}
