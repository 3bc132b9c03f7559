package org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables;

import java.util.List;

import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;

/**
 * Stand-in for the model-query runtime's ConstantValue: a variable holds a fixed value (compared
 * with equals).
 */
public final class ConstantValue extends PConstraint {
    private final PVariable variable;
    private final Object value;

    public ConstantValue(PBody body, PVariable variable, Object value) {
        super(body);
        this.variable = variable;
        this.value = value;
    }

    public Object getSupplierKey() {
        return value;
    }

    @Override
    public List<PVariable> getVariables() {
        return List.of(variable);
    }
}
