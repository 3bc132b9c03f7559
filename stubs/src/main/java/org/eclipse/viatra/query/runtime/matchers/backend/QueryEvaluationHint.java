package org.eclipse.viatra.query.runtime.matchers.backend;

/**
 * Stand-in for the model-query runtime's QueryEvaluationHint: which evaluation backend a query
 * asks for. This runtime has one backend, so the hint is recorded but chooses nothing.
 */
public final class QueryEvaluationHint {
    public enum BackendRequirement {
        UNSPECIFIED
    }

    private final Object backend;
    private final BackendRequirement requirement;

    public QueryEvaluationHint(Object backend, BackendRequirement requirement) {
        this.backend = backend;
        this.requirement = requirement;
    }

    @Override
    public String toString() {
        return "backend " + backend + ", " + requirement;
    }
}
