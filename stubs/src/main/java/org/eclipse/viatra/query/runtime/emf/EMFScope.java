package org.eclipse.viatra.query.runtime.emf;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * Stand-in for the model-query runtime's EMFScope: the part of an EMF model that queries range
 * over, that is every object of a ResourceSet, of a Resource, or of an EObject's containment tree.
 */
public final class EMFScope {
    private final Notifier root;

    public EMFScope(Notifier root) {
        if (!(Objects.requireNonNull(root, "root") instanceof ResourceSet || root instanceof Resource || root instanceof EObject)) {
            throw new IllegalArgumentException("A scope is a ResourceSet, Resource or EObject, not " + root.getClass().getName());
        }
        this.root = root;
    }

    /** The objects of the scope now, in containment order. */
    public List<EObject> getAllObjects() {
        List<EObject> objects = new ArrayList<>();
        if (root instanceof ResourceSet) {
            for (Resource resource : new ArrayList<>(((ResourceSet) root).getResources())) {
                resource.getAllContents().forEachRemaining(objects::add);
            }
        } else if (root instanceof Resource) {
            ((Resource) root).getAllContents().forEachRemaining(objects::add);
        } else {
            objects.add((EObject) root);
            ((EObject) root).eAllContents().forEachRemaining(objects::add);
        }
        return objects;
    }
}
