package org.eclipse.viatra.query.runtime.api.impl;

import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;

/**
 * Stand-in for the model-query runtime's GenericPatternMatcher: the matcher of a query that has no
 * generated matcher; its matches are {@link GenericPatternMatch}es.
 */
public final class GenericPatternMatcher extends BaseMatcher<GenericPatternMatch> {

    GenericPatternMatcher(IQuerySpecification<GenericPatternMatcher> specification) {
        super(specification);
    }

    @Override
    protected GenericPatternMatch tupleToMatch(Tuple t) {
        return new GenericPatternMatch(getSpecification(), t.getElements(), false);
    }

    @Override
    protected GenericPatternMatch arrayToMatch(Object[] match) {
        return new GenericPatternMatch(getSpecification(), match.clone(), false);
    }

    @Override
    protected GenericPatternMatch arrayToMatchMutable(Object[] match) {
        return new GenericPatternMatch(getSpecification(), match.clone(), true);
    }
}
