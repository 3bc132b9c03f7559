package org.eclipse.viatra.query.runtime.matchers.psystem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PQuery;

/**
 * Stand-in for the model-query runtime's PBody: one body (disjunct) of a query, that is its
 * variables, the constraints that must all hold, and the variables exported as the query's
 * parameters.
 */
public final class PBody {
    private final PQuery query;
    private final Map<String, PVariable> variables = new LinkedHashMap<>();
    private final List<PConstraint> constraints = new ArrayList<>();
    private List<ExportedParameter> symbolicParameters = Collections.emptyList();

    public PBody(PQuery query) {
        this.query = query;
    }

    public PQuery getPattern() {
        return query;
    }

    public PVariable getOrCreateVariableByName(String name) {
        return variables.computeIfAbsent(name, PVariable::new);
    }

    public void setSymbolicParameters(List<ExportedParameter> symbolicParameters) {
        this.symbolicParameters = Collections.unmodifiableList(new ArrayList<>(symbolicParameters));
    }

    public List<ExportedParameter> getSymbolicParameters() {
        return symbolicParameters;
    }

    /** The constraints in the order they were created. */
    public List<PConstraint> getConstraints() {
        return Collections.unmodifiableList(constraints);
    }

    void addConstraint(PConstraint constraint) {
        constraints.add(constraint);
    }
}
