package be.kuleuven.cs.distrinet.sparta.queries;

import be.kuleuven.cs.distrinet.sparta.queries.internal.DFDQueriesAll;
import be.kuleuven.cs.distrinet.sparta.spartamodel.SpartaModelPackage;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedPatternGroup;
import org.eclipse.viatra.query.runtime.emf.EMFScope;

/**
 * Example start of the query library: loads a threat-analysis model and prints, for each query of
 * the groups DFDQueries, DataQueries, PatternSupport and DFDQueriesAll, its name and its matches.
 * <p>
 * Usage: {@code QueriesExample [model file]}; without a file it reads the sample model that ships
 * with the library ({@code sample.sparta}).
 */
public final class QueriesExample {
    private QueriesExample() {
    }

    public static void main(String[] args) throws IOException {
        ResourceSet resourceSet = load(args.length > 0 ? args[0] : null);
        ViatraQueryEngine engine = ViatraQueryEngine.on(new EMFScope(resourceSet));
        List<BaseGeneratedPatternGroup> groups = List.of(DFDQueries.instance(), DataQueries.instance(),
                PatternSupport.instance(), DFDQueriesAll.instance());
        for (BaseGeneratedPatternGroup group : groups) {
            System.out.println("== " + group.getClass().getSimpleName());
            for (IQuerySpecification<?> query : group.getSpecifications()) {
                System.out.println(query.getFullyQualifiedName());
                for (IPatternMatch match : engine.getMatcher(query).getAllMatches()) {
                    System.out.println("    " + match.prettyPrint());
                }
            }
        }
    }

    /** The model in the file, or the sample model where the file is null. */
    static ResourceSet load(String file) throws IOException {
        SpartaModelPackage.eINSTANCE.eClass();
        ResourceSet resourceSet = new ResourceSetImpl();
        resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap()
                .put(Resource.Factory.Registry.DEFAULT_EXTENSION, new XMIResourceFactoryImpl());
        if (file != null) {
            resourceSet.getResource(URI.createFileURI(file), true);
        } else {
            Resource resource = resourceSet.createResource(URI.createURI("sample.sparta"));
            try (InputStream in = QueriesExample.class.getResourceAsStream("/sample.sparta")) {
                resource.load(in, null);
            }
        }
        return resourceSet;
    }
}
