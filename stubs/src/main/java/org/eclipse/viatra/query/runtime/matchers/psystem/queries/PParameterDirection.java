package org.eclipse.viatra.query.runtime.matchers.psystem.queries;

/**
 * Stand-in for the model-query runtime's PParameterDirection: a parameter may be bound by the
 * caller or left open to be enumerated (INOUT).
 */
public enum PParameterDirection {
    INOUT
}
