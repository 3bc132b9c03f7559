package org.eclipse.viatra.query.runtime.matchers.tuple;

/**
 * Stand-in for the model-query runtime's Tuples: the factory of {@link Tuple}s.
 */
public final class Tuples {
    private Tuples() {
    }

    public static Tuple flatTupleOf(Object... elements) {
        return new Tuple(elements.clone());
    }
}
