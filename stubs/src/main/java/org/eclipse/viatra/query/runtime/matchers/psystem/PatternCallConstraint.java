package org.eclipse.viatra.query.runtime.matchers.psystem;

import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PQuery;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;

/**
 * Stand-in for the model-query runtime's common base of the constraints that refer to another
 * query (positive and negative calls, transitive closure): the called query and the body variables
 * passed as its parameters.
 */
public abstract class PatternCallConstraint extends PConstraint {
    private final PQuery referredQuery;

    protected PatternCallConstraint(PBody body, Tuple actualParameters, PQuery referredQuery) {
        super(body, variablesOf(actualParameters));
        this.referredQuery = referredQuery;
    }

    public PQuery getReferredQuery() {
        return referredQuery;
    }

    @Override
    public String toString() {
        return super.toString() + " -> " + referredQuery.getFullyQualifiedName();
    }
}
