package org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables;

import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PatternCallConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PQuery;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;

/**
 * Stand-in for the model-query runtime's BinaryTransitiveClosure: the second variable is reached
 * from the first by one or more steps of the called binary query's (source, target) pairs.
 */
public final class BinaryTransitiveClosure extends PatternCallConstraint {
    public BinaryTransitiveClosure(PBody body, Tuple actualParameters, PQuery referredQuery) {
        super(body, actualParameters, referredQuery);
    }
}
