package org.eclipse.viatra.query.runtime.matchers.psystem.queries;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.viatra.query.runtime.matchers.backend.QueryEvaluationHint;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;

/**
 * Stand-in for the model-query runtime's PQuery: the definition of one pattern, its parameters and
 * its bodies. A tuple is a match when any body matches it. The bodies are built once, on first
 * use.
 */
public abstract class PQuery {
    private final PVisibility visibility;
    private QueryEvaluationHint evaluationHints;
    private Set<PBody> bodies;

    protected PQuery(PVisibility visibility) {
        this.visibility = visibility;
    }

    public abstract String getFullyQualifiedName();

    public abstract List<PParameter> getParameters();

    public List<String> getParameterNames() {
        return getParameters().stream().map(PParameter::getName).collect(Collectors.toList());
    }

    /** Builds the bodies; called once, by {@link #getDisjunctBodies()}. */
    protected abstract Set<PBody> doGetContainedBodies();

    public synchronized Set<PBody> getDisjunctBodies() {
        if (bodies == null) {
            bodies = Collections.unmodifiableSet(new LinkedHashSet<>(doGetContainedBodies()));
        }
        return bodies;
    }

    public void setEvaluationHints(QueryEvaluationHint hints) {
        this.evaluationHints = hints;
    }

    @Override
    public String toString() {
        return getFullyQualifiedName() + " (" + visibility + ", " + evaluationHints + ")";
    }
}
