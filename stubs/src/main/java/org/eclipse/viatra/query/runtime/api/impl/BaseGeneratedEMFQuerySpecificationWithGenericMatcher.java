package org.eclipse.viatra.query.runtime.api.impl;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PQuery;

/**
 * Stand-in for the model-query runtime's BaseGeneratedEMFQuerySpecificationWithGenericMatcher: the
 * base of generated specifications without a generated matcher; a {@link GenericPatternMatcher}
 * with {@link GenericPatternMatch}es serves them.
 */
public abstract class BaseGeneratedEMFQuerySpecificationWithGenericMatcher extends BaseGeneratedEMFQuerySpecification<GenericPatternMatcher> {

    protected BaseGeneratedEMFQuerySpecificationWithGenericMatcher(PQuery query) {
        super(query);
    }

    @Override
    protected GenericPatternMatcher instantiate(ViatraQueryEngine engine) {
        return engine.getMatcher(this);
    }

    @Override
    public GenericPatternMatcher instantiate() {
        return new GenericPatternMatcher(this);
    }

    @Override
    public GenericPatternMatch newEmptyMatch() {
        return new GenericPatternMatch(this, new Object[getParameterNames().size()], true);
    }

    @Override
    public GenericPatternMatch newMatch(Object... parameters) {
        return new GenericPatternMatch(this, parameters.clone(), false);
    }
}
