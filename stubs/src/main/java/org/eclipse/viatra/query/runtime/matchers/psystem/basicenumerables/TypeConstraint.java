package org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables;

import org.eclipse.viatra.query.runtime.matchers.context.IInputKey;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PConstraint;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;

/**
 * Stand-in for the model-query runtime's TypeConstraint: the variables form a model fact of the
 * given key (an instance of a class, a value of a data type, a source/value pair of a feature).
 */
public final class TypeConstraint extends PConstraint {
    private final IInputKey supplierKey;

    public TypeConstraint(PBody body, Tuple variablesTuple, IInputKey supplierKey) {
        super(body, variablesOf(variablesTuple));
        this.supplierKey = supplierKey;
    }

    public IInputKey getSupplierKey() {
        return supplierKey;
    }

    @Override
    public String toString() {
        return super.toString() + " " + supplierKey;
    }
}
