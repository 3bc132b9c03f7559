package org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred;

import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;

/**
 * Stand-in for the model-query runtime's Equality: two variables of a body hold the same value.
 */
public final class Equality extends PConstraint {
    public Equality(PBody body, PVariable who, PVariable withWhom) {
        super(body, who, withWhom);
    }
}
