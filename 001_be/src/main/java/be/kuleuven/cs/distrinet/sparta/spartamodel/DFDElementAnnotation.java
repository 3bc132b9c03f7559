package be.kuleuven.cs.distrinet.sparta.spartamodel;

import org.eclipse.emf.ecore.EObject;

/**
 * Something assigned to DFD elements.
 */
public interface DFDElementAnnotation
        extends EObject {
}
