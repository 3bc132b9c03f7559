package org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.viatra.query.runtime.matchers.context.IInputKey;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;

/**
 * Stand-in for the model-query runtime's TypeConstraint: the variables form a model fact of the
 * given key (an instance of a class, a value of a data type, a source/value pair of a feature).
 */
public final class TypeConstraint extends PConstraint {
    private final Tuple variablesTuple;
    private final IInputKey supplierKey;

    public TypeConstraint(PBody body, Tuple variablesTuple, IInputKey supplierKey) {
        super(body);
        this.variablesTuple = variablesTuple;
        this.supplierKey = supplierKey;
    }

    public IInputKey getSupplierKey() {
        return supplierKey;
    }

    @Override
    public List<PVariable> getVariables() {
        List<PVariable> variables = new ArrayList<>();
        for (int i = 0; i < variablesTuple.getSize(); i++) {
            variables.add((PVariable) variablesTuple.get(i));
        }
        return variables;
    }

    @Override
    public String toString() {
        return super.toString() + " " + supplierKey;
    }
}
