package be.kuleuven.cs.distrinet.sparta.spartamodel;

import org.eclipse.emf.ecore.EObject;

/**
 * An annotation of a model element.
 */
public interface IModelElementAnnotation
        extends EObject {
}
