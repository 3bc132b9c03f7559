package org.eclipse.viatra.query.runtime.api;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.eclipse.viatra.query.runtime.api.impl.BaseMatcher;
import org.eclipse.viatra.query.runtime.emf.EMFQueryEvaluator;
import org.eclipse.viatra.query.runtime.emf.EMFScope;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PQuery;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;

/**
 * Stand-in for the model-query runtime's ViatraQueryEngine: holds one matcher per query
 * specification over an EMF scope, and evaluates queries on demand over the scope's current
 * content (no incremental maintenance).
 */
public final class ViatraQueryEngine {
    private final EMFScope scope;
    private final Map<IQuerySpecification<?>, BaseMatcher<?>> matchers = new HashMap<>();

    private ViatraQueryEngine(EMFScope scope) {
        this.scope = scope;
    }

    public static ViatraQueryEngine on(EMFScope scope) {
        return new ViatraQueryEngine(Objects.requireNonNull(scope, "scope"));
    }

    /** The engine's matcher of the query, created and attached on first request. */
    public synchronized <M extends BaseMatcher<? extends IPatternMatch>> M getMatcher(IQuerySpecification<M> specification) {
        M matcher = getExistingMatcher(specification);
        if (matcher == null) {
            matcher = specification.instantiate();
            matcher.attachTo(this);
            matchers.put(specification, matcher);
        }
        return matcher;
    }

    /** The engine's matcher of the query, or null when none was requested yet. */
    @SuppressWarnings("unchecked")
    public synchronized <M extends BaseMatcher<? extends IPatternMatch>> M getExistingMatcher(IQuerySpecification<M> specification) {
        return (M) matchers.get(specification);
    }

    /**
     * The distinct parameter tuples of the query's matches in the scope; a non-null entry of
     * {@code parameters} fixes the parameter at that position.
     */
    public Collection<Tuple> evaluate(PQuery query, Object[] parameters) {
        return new EMFQueryEvaluator(scope).evaluate(query, parameters);
    }
}
