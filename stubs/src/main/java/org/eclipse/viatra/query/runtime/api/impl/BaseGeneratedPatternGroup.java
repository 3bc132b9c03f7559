package org.eclipse.viatra.query.runtime.api.impl;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

/**
 * Stand-in for the model-query runtime's BaseGeneratedPatternGroup: a named set of query
 * specifications (one generated query file), in the order they were added.
 */
public abstract class BaseGeneratedPatternGroup {
    protected final Set<IQuerySpecification<?>> querySpecifications = new LinkedHashSet<>();

    public Set<IQuerySpecification<?>> getSpecifications() {
        return Collections.unmodifiableSet(querySpecifications);
    }
}
