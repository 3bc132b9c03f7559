package org.eclipse.viatra.query.runtime.api.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PQuery;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PVisibility;

/**
 * Stand-in for the model-query runtime's BaseGeneratedEMFPQuery: the base of generated query
 * definitions, which find the model's classes and features by package namespace URI in the global
 * EPackage registry (the model package registers itself when first used).
 */
public abstract class BaseGeneratedEMFPQuery extends PQuery {
    static {
        // Ecore's and XMLType's data types are named by the queries; make sure both are registered.
        EcorePackage.eINSTANCE.getClass();
        XMLTypePackage.eINSTANCE.getClass();
    }

    protected BaseGeneratedEMFPQuery(PVisibility visibility) {
        super(visibility);
    }

    protected EClassifier getClassifierLiteral(String packageUri, String classifierName) {
        EPackage ePackage = EPackage.Registry.INSTANCE.getEPackage(packageUri);
        if (ePackage == null) {
            throw new IllegalStateException("Query " + getFullyQualifiedName() + ": EPackage " + packageUri + " is not registered");
        }
        EClassifier classifier = ePackage.getEClassifier(classifierName);
        if (classifier == null) {
            throw new IllegalStateException("Query " + getFullyQualifiedName() + ": no classifier " + classifierName + " in " + packageUri);
        }
        return classifier;
    }

    /** Like {@link #getClassifierLiteral}, but null where it is missing. */
    protected EClassifier getClassifierLiteralSafe(String packageUri, String classifierName) {
        try {
            return getClassifierLiteral(packageUri, classifierName);
        } catch (IllegalStateException e) {
            return null;
        }
    }

    protected EStructuralFeature getFeatureLiteral(String packageUri, String className, String featureName) {
        EStructuralFeature feature = ((EClass) getClassifierLiteral(packageUri, className)).getEStructuralFeature(featureName);
        if (feature == null) {
            throw new IllegalStateException("Query " + getFullyQualifiedName() + ": no feature " + className + "." + featureName);
        }
        return feature;
    }
}
