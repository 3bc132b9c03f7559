package org.eclipse.viatra.query.runtime.api.impl;

import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PQuery;

/**
 * Stand-in for the model-query runtime's BaseGeneratedEMFQuerySpecification: the base of
 * generated query specifications, wrapping the query definition.
 *
 * @param <M> the matcher type that serves this query
 */
public abstract class BaseGeneratedEMFQuerySpecification<M extends BaseMatcher<? extends IPatternMatch>> implements IQuerySpecification<M> {
    private final PQuery query;

    protected BaseGeneratedEMFQuerySpecification(PQuery query) {
        this.query = query;
    }

    /** The cause of a failed specification initialization, to be thrown. */
    protected static RuntimeException processInitializerError(ExceptionInInitializerError error) {
        Throwable cause = error.getCause();
        return cause instanceof RuntimeException ? (RuntimeException) cause
                : new IllegalStateException("Query specification could not be initialized", cause);
    }

    /** Builds the query's bodies, so that a faulty definition fails at first use. */
    protected void ensureInitializedInternal() {
        query.getDisjunctBodies();
    }

    /** The engine's matcher for this query. */
    protected abstract M instantiate(ViatraQueryEngine engine);

    @Override
    public PQuery getInternalQueryRepresentation() {
        return query;
    }

    @Override
    public String getFullyQualifiedName() {
        return query.getFullyQualifiedName();
    }

    @Override
    public List<String> getParameterNames() {
        return query.getParameterNames();
    }

    @Override
    public String toString() {
        return getFullyQualifiedName();
    }
}
