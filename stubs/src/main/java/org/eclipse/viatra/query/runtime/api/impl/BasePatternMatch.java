package org.eclipse.viatra.query.runtime.api.impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;

/**
 * Stand-in for the model-query runtime's BasePatternMatch: the common base of generated and
 * generic matches, with the helpers they use.
 */
public abstract class BasePatternMatch implements IPatternMatch {

    protected static List<String> makeImmutableList(String... names) {
        return Collections.unmodifiableList(Arrays.asList(names.clone()));
    }

    /** A model object by its class and name (or its place in the model), a string quoted. */
    protected static String prettyPrintValue(Object value) {
        if (value instanceof EObject) {
            EObject object = (EObject) value;
            EStructuralFeature nameFeature = object.eClass().getEStructuralFeature("name");
            Object name = nameFeature == null ? null : object.eGet(nameFeature);
            return object.eClass().getName() + (name != null ? " \"" + name + "\"" : "@" + EcoreUtil.getURI(object).fragment());
        }
        return value instanceof String ? "\"" + value + "\"" : String.valueOf(value);
    }

    @Override
    public String toString() {
        return patternName() + "(" + prettyPrint() + ")";
    }
}
