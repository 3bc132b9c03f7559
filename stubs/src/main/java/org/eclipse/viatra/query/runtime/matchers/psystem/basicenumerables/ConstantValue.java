package org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables;

import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;

/**
 * Stand-in for the model-query runtime's ConstantValue: a variable holds a fixed value (compared
 * with equals).
 */
public final class ConstantValue extends PConstraint {
    private final Object value;

    public ConstantValue(PBody body, PVariable variable, Object value) {
        super(body, variable);
        this.value = value;
    }

    public Object getSupplierKey() {
        return value;
    }
}
