package org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred;

import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PatternCallConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PQuery;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;

/**
 * Stand-in for the model-query runtime's NegativePatternCall: the called query has no match for
 * the given variables; variables bound nowhere else in the body match any value.
 */
public final class NegativePatternCall extends PatternCallConstraint {
    public NegativePatternCall(PBody body, Tuple actualParameters, PQuery referredQuery) {
        super(body, actualParameters, referredQuery);
    }
}
