package org.eclipse.viatra.query.runtime.matchers.context;

/**
 * Stand-in for the model-query runtime's IInputKey: the kind of model fact that a TypeConstraint
 * looks up (instances of a class, values of a feature, values of a data type).
 */
public interface IInputKey {
}
