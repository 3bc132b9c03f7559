package org.eclipse.viatra.query.runtime.matchers.tuple;

import java.util.Arrays;

/**
 * Stand-in for the model-query runtime's Tuple: an immutable, ordered row of values (the variables
 * of a constraint, or the parameter values of one match). Tuples are equal when their values are.
 */
public final class Tuple {
    private final Object[] elements;

    Tuple(Object[] elements) {
        this.elements = elements;
    }

    public Object get(int index) {
        return elements[index];
    }

    public int getSize() {
        return elements.length;
    }

    /** A copy of the values, in order. */
    public Object[] getElements() {
        return elements.clone();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Tuple && Arrays.equals(elements, ((Tuple) obj).elements);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(elements);
    }

    @Override
    public String toString() {
        return Arrays.toString(elements);
    }
}
