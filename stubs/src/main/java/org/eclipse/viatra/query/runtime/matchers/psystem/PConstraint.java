package org.eclipse.viatra.query.runtime.matchers.psystem;

import java.util.Arrays;
import java.util.List;

import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;

/**
 * Stand-in for the model-query runtime's PConstraint: a condition over variables of a body. Each
 * constraint adds itself to its body when created.
 */
public abstract class PConstraint {
    private final PBody body;
    private final List<PVariable> variables;

    protected PConstraint(PBody body, PVariable... variables) {
        this.body = body;
        this.variables = List.of(variables);
        body.addConstraint(this);
    }

    /** The variables of a tuple of variables, as the constructor takes them. */
    protected static PVariable[] variablesOf(Tuple tuple) {
        return Arrays.copyOf(tuple.getElements(), tuple.getSize(), PVariable[].class);
    }

    public PBody getBody() {
        return body;
    }

    /** The variables the constraint refers to, in its own order (a variable may repeat). */
    public List<PVariable> getVariables() {
        return variables;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + getVariables();
    }
}
