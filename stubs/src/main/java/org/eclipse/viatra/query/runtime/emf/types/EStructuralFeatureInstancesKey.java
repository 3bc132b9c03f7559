package org.eclipse.viatra.query.runtime.emf.types;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.viatra.query.runtime.matchers.context.IInputKey;

/**
 * Stand-in for the model-query runtime's EStructuralFeatureInstancesKey: the (source, value) pairs
 * of a reference or attribute, one pair for each value of a many-valued feature (binary).
 */
public final class EStructuralFeatureInstancesKey implements IInputKey {
    private final EStructuralFeature feature;

    public EStructuralFeatureInstancesKey(EStructuralFeature feature) {
        this.feature = feature;
    }

    public EStructuralFeature getEmfKey() {
        return feature;
    }

    @Override
    public String toString() {
        return "EStructuralFeature " + (feature == null ? null : feature.getName());
    }
}
