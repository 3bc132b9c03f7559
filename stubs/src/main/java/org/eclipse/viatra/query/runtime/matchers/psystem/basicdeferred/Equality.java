package org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred;

import java.util.List;

import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;

/**
 * Stand-in for the model-query runtime's Equality: two variables of a body hold the same value.
 */
public final class Equality extends PConstraint {
    private final PVariable who;
    private final PVariable withWhom;

    public Equality(PBody body, PVariable who, PVariable withWhom) {
        super(body);
        this.who = who;
        this.withWhom = withWhom;
    }

    @Override
    public List<PVariable> getVariables() {
        return List.of(who, withWhom);
    }
}
