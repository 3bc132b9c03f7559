package org.eclipse.viatra.query.runtime.emf.types;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.viatra.query.runtime.matchers.context.IInputKey;

/**
 * Stand-in for the model-query runtime's EClassTransitiveInstancesKey: the instances of an EClass
 * and of its subclasses (unary).
 */
public final class EClassTransitiveInstancesKey implements IInputKey {
    private final EClass eClass;

    public EClassTransitiveInstancesKey(EClass eClass) {
        this.eClass = eClass;
    }

    public EClass getEmfKey() {
        return eClass;
    }

    @Override
    public String toString() {
        return "EClass " + (eClass == null ? null : eClass.getName());
    }
}
