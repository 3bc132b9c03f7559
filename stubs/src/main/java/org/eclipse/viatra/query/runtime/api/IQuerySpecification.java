package org.eclipse.viatra.query.runtime.api;

import java.util.List;

import org.eclipse.viatra.query.runtime.api.impl.BaseMatcher;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PQuery;

/**
 * Stand-in for the model-query runtime's IQuerySpecification: a query as the API sees it, that is
 * its definition ({@link PQuery}), its matcher type and its match factories.
 *
 * @param <M> the matcher type that serves this query
 */
public interface IQuerySpecification<M extends BaseMatcher<? extends IPatternMatch>> {
    String getFullyQualifiedName();

    List<String> getParameterNames();

    PQuery getInternalQueryRepresentation();

    /** A new matcher, not yet attached to an engine; use {@link ViatraQueryEngine#getMatcher}. */
    M instantiate();

    IPatternMatch newEmptyMatch();

    IPatternMatch newMatch(Object... parameters);
}
