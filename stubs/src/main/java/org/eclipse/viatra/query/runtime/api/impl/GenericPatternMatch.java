/*
 * Holds a match's values in parameter order, using one mutable flag instead of the runtime's
 * separate Mutable and Immutable nested subclasses. set throws on an immutable match.
 */
package org.eclipse.viatra.query.runtime.api.impl;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

/**
 * Stand-in for the model-query runtime's GenericPatternMatch: a match of any query, holding its
 * parameter values in parameter order. Equal to any match of the same query with the same values.
 */
public final class GenericPatternMatch extends BasePatternMatch {
    private final IQuerySpecification<?> specification;
    private final Object[] values;
    private final boolean mutable;

    GenericPatternMatch(IQuerySpecification<?> specification, Object[] values, boolean mutable) {
        this.specification = specification;
        this.values = values;
        this.mutable = mutable;
    }

    @Override
    public IQuerySpecification<?> specification() {
        return specification;
    }

    @Override
    public String patternName() {
        return specification.getFullyQualifiedName();
    }

    @Override
    public List<String> parameterNames() {
        return specification.getParameterNames();
    }

    @Override
    public Object get(String parameterName) {
        int position = parameterNames().indexOf(parameterName);
        return position < 0 ? null : values[position];
    }

    @Override
    public Object get(int position) {
        return position >= 0 && position < values.length ? values[position] : null;
    }

    @Override
    public boolean set(String parameterName, Object newValue) {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
        int position = parameterNames().indexOf(parameterName);
        if (position < 0) {
            return false;
        }
        values[position] = newValue;
        return true;
    }

    @Override
    public Object[] toArray() {
        return values.clone();
    }

    @Override
    public GenericPatternMatch toImmutable() {
        return mutable ? new GenericPatternMatch(specification, values.clone(), false) : this;
    }

    @Override
    public boolean isMutable() {
        return mutable;
    }

    @Override
    public String prettyPrint() {
        StringBuilder result = new StringBuilder();
        List<String> names = parameterNames();
        for (int i = 0; i < values.length; i++) {
            result.append(i == 0 ? "" : ", ").append('"').append(names.get(i)).append("\"=").append(prettyPrintValue(values[i]));
        }
        return result.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof IPatternMatch)) {
            return false;
        }
        IPatternMatch other = (IPatternMatch) obj;
        return Objects.equals(specification, other.specification()) && Arrays.deepEquals(values, other.toArray());
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(values);
    }
}
