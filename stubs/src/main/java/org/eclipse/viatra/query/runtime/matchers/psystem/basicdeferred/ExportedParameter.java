package org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred;

import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;

/**
 * Stand-in for the model-query runtime's ExportedParameter: ties a body variable to a parameter of
 * the query, so that the variable's value is that parameter's value in a match.
 */
public final class ExportedParameter extends PConstraint {
    private final PVariable parameterVariable;
    private final PParameter parameter;

    public ExportedParameter(PBody body, PVariable parameterVariable, PParameter parameter) {
        super(body, parameterVariable);
        this.parameterVariable = parameterVariable;
        this.parameter = parameter;
    }

    public PVariable getParameterVariable() {
        return parameterVariable;
    }

    public PParameter getParameter() {
        return parameter;
    }
}
