package org.eclipse.viatra.query.runtime.matchers.psystem;

/**
 * Stand-in for the model-query runtime's PVariable: a named variable of one query body.
 */
public final class PVariable {
    private final String name;

    PVariable(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
