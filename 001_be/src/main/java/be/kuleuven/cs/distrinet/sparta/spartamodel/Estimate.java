package be.kuleuven.cs.distrinet.sparta.spartamodel;

import org.eclipse.emf.ecore.EObject;

/**
 * A minimum, probable and maximum estimate with a confidence.
 */
public interface Estimate
        extends EObject {
}
