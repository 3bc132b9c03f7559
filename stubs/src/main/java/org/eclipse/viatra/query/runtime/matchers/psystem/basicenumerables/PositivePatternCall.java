package org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables;

import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PatternCallConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PQuery;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;

/**
 * Stand-in for the model-query runtime's PositivePatternCall: the given variables form a match of
 * the called query.
 */
public final class PositivePatternCall extends PatternCallConstraint {
    public PositivePatternCall(PBody body, Tuple actualParameters, PQuery referredQuery) {
        super(body, actualParameters, referredQuery);
    }
}
