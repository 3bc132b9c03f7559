package org.eclipse.viatra.query.runtime.api;

import java.util.List;

/**
 * Stand-in for the model-query runtime's IPatternMatch: one (possibly partial) match of a query,
 * that is a value (or null, unbound) for each of its parameters.
 */
public interface IPatternMatch {
    IQuerySpecification<?> specification();

    String patternName();

    List<String> parameterNames();

    Object get(String parameterName);

    Object get(int position);

    /** Sets a parameter of a mutable match; false for an unknown name. */
    boolean set(String parameterName, Object newValue);

    Object[] toArray();

    IPatternMatch toImmutable();

    boolean isMutable();

    /** The parameter values as {@code "name"=value} pairs. */
    String prettyPrint();
}
