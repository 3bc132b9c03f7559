package org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred;

import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;

/**
 * Stand-in for the model-query runtime's Inequality: two variables of a body hold different
 * values. It only checks; other constraints must bind both variables.
 */
public final class Inequality extends PConstraint {
    public Inequality(PBody body, PVariable who, PVariable withWhom) {
        super(body, who, withWhom);
    }
}
