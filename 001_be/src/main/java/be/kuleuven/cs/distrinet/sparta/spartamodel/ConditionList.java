package be.kuleuven.cs.distrinet.sparta.spartamodel;

import org.eclipse.emf.ecore.EObject;

/**
 * A list of conditions.
 */
public interface ConditionList
        extends EObject {
}
