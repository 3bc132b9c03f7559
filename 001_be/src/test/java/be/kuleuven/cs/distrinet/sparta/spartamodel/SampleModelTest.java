/*
 * Loads the sample model from the classpath as XMI through the generated package and checks that
 * every loaded object is an instance of the Java interface its EClass names. It then reads a few
 * named elements and a two-ended reference, and finally saves the resource and reloads it. Both
 * tests go through load, which registers the package, maps every file extension to the XMI
 * factory, reads and closes the stream, and fails on any parse error. element looks names up only
 * in the first root's containedElements.
 */
package be.kuleuven.cs.distrinet.sparta.spartamodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.jupiter.api.Test;

/**
 * Loads the sample model through the package and saves it again.
 */
class SampleModelTest {
    private static Resource load(InputStream in) throws IOException {
        // Touching eINSTANCE initialises the generated package and puts its namespace in the EMF
        // registry before the loader has to resolve the file's types.
        SpartaModelPackage.eINSTANCE.eClass();
        ResourceSetImpl resourceSet = new ResourceSetImpl();
        // DEFAULT_EXTENSION is the wildcard, so the ".sparta" URI gets the XMI factory without any
        // plugin registration.
        resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap()
                .put(Resource.Factory.Registry.DEFAULT_EXTENSION, new XMIResourceFactoryImpl());
        Resource resource = resourceSet.createResource(URI.createURI("sample.sparta"));
        // Try-with-resources on the existing stream closes it whether the load succeeds or throws.
        try (in) {
            resource.load(in, null);
        }
        assertTrue(resource.getErrors().isEmpty(), resource.getErrors().toString());
        // Walks the whole containment tree, not only the roots; a mismatch between an EClass and
        // its generated interface fails with the EClass name as the message.
        resource.getAllContents().forEachRemaining(
                o -> assertTrue(o.eClass().getInstanceClass().isInstance(o), o.eClass().getName()));
        return resource;
    }

    private static Resource loadSample() throws IOException {
        return load(SampleModelTest.class.getResourceAsStream("/sample.sparta"));
    }

    private static Object get(EObject object, String feature) {
        return object.eGet(object.eClass().getEStructuralFeature(feature));
    }

    /**
     * Returns the first ModelElement with that name in the first root's containedElements; a name
     * that is not there fails the test with the name itself as the message.
     */
    private static EObject element(Resource resource, String name) {
        for (Object element : (List<?>) get(resource.getContents().get(0), "containedElements")) {
            if (element instanceof ModelElement e && name.equals(e.getName())) {
                return e;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    @SuppressWarnings("unchecked")
    void sampleLoadsIntoObjectsOfTheModelInterfaces() throws IOException {
        Resource sample = loadSample();
        assertInstanceOf(ThreatTypeCatalog.class, sample.getContents().get(1));
        assertInstanceOf(Process.class, element(sample, "WebFrontend"));
        assertInstanceOf(TrustBoundaryContainer.class, element(sample, "Backend"));
        EObject browse = element(sample, "browse");
        assertInstanceOf(DataFlow.class, browse);
        assertEquals(List.of(element(sample, "browseRecipientStep")), get(browse, "recipientSpecifiedBy"));
        // set on the specification's end, the reference shows on the flow's end, whose feature ID
        // in DataFlow differs from the one in RecipientSpecifiable
        EObject spec = SpartaModelFactory.eINSTANCE.create(SpartaModelPackage.Literals.RECIPIENT_SPECIFICATION);
        ((List<Object>) get(spec, "specifiesRecipientOf")).add(browse);
        // Adding browse on the specification's side appended spec to browse's list after the step
        // from the file, so the expected order is file element first, new one second; spec itself
        // is in no resource.
        assertEquals(List.of(element(sample, "browseRecipientStep"), spec), get(browse, "recipientSpecifiedBy"));
        assertEquals(element(sample, "Customer"), get(element(sample, "placeOrder"), "sender"));
    }

    @Test
    void savedModelLoadsAgainWithTheSameContent() throws IOException {
        Resource sample = loadSample();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        sample.save(out, null);
        Resource reloaded = load(new ByteArrayInputStream(out.toByteArray()));
        // The sample has four roots, and index 1 is the threat type catalog checked above.
        assertEquals(4, reloaded.getContents().size());
        // EcoreUtil.equals compares both root lists structurally, attributes and references
        // included, so a feature lost on save fails here.
        assertTrue(EcoreUtil.equals(sample.getContents(), reloaded.getContents()));
    }
}
