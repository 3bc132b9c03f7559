package org.eclipse.viatra.query.runtime.matchers.psystem;

import java.util.List;

/**
 * Stand-in for the model-query runtime's PConstraint: a condition over variables of a body. Each
 * constraint adds itself to its body when created.
 */
public abstract class PConstraint {
    private final PBody body;

    protected PConstraint(PBody body) {
        this.body = body;
        body.addConstraint(this);
    }

    public PBody getBody() {
        return body;
    }

    /** The variables the constraint refers to, in its own order (a variable may repeat). */
    public abstract List<PVariable> getVariables();

    @Override
    public String toString() {
        return getClass().getSimpleName() + getVariables();
    }
}
