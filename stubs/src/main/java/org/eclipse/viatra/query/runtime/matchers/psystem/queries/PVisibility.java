package org.eclipse.viatra.query.runtime.matchers.psystem.queries;

/**
 * Stand-in for the model-query runtime's PVisibility: whether a query is public, private to its
 * query file, or embedded in another query's body.
 */
public enum PVisibility {
    PUBLIC, PRIVATE, EMBEDDED
}
