package org.eclipse.viatra.query.runtime.matchers.psystem.queries;

import org.eclipse.viatra.query.runtime.matchers.context.IInputKey;

/**
 * Stand-in for the model-query runtime's PParameter: one parameter of a query, with its name,
 * declared Java type name, model type key and direction. Its position is its index in
 * {@link PQuery#getParameters()}.
 */
public final class PParameter {
    private final String name;
    private final String typeName;
    private final IInputKey declaredUnaryType;
    private final PParameterDirection direction;

    public PParameter(String name, String typeName, IInputKey declaredUnaryType, PParameterDirection direction) {
        this.name = name;
        this.typeName = typeName;
        this.declaredUnaryType = declaredUnaryType;
        this.direction = direction;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name + " : " + typeName + " (" + declaredUnaryType + ", " + direction + ")";
    }
}
