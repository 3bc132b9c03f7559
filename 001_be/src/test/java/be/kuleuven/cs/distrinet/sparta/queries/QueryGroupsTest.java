/*
 * Checks the DFD, data, pattern-support and internal queries against the sample model by reading
 * results through VIATRA matchers on an engine built over the loaded resource set. Several tests
 * change model objects reflectively by feature name and then query the same engine again, so they
 * also check that results follow edits to the model. Elements are looked up by name, and results
 * are compared as sets of names, which ignores order and duplicates.
 */
package be.kuleuven.cs.distrinet.sparta.queries;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import be.kuleuven.cs.distrinet.sparta.queries.internal.Contains;
import be.kuleuven.cs.distrinet.sparta.queries.internal.ThreatApplicable;
import be.kuleuven.cs.distrinet.sparta.queries.internal.ThreatTypeParentDisabled;
import be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow;
import be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlowEntity;
import be.kuleuven.cs.distrinet.sparta.spartamodel.ModelElement;
import be.kuleuven.cs.distrinet.sparta.spartamodel.PersonalDataType;
import be.kuleuven.cs.distrinet.sparta.spartamodel.SpartaModelFactory;
import be.kuleuven.cs.distrinet.sparta.spartamodel.SpartaModelPackage;
import be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatTypeCatalog;

import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.GenericPatternMatch;
import org.eclipse.viatra.query.runtime.emf.EMFScope;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The four query groups on the sample model, through each group's own matchers.
 */
class QueryGroupsTest {
    /**
     * Replaced by every call to loadSample, together with the engine, so edits from one check
     * never leak into the next.
     */
    private ResourceSet model;
    private ViatraQueryEngine engine;

    @BeforeEach
    void loadSample() throws IOException {
        // The engine's scope is the whole resource set, so objects that a test adds to the
        // resource's contents become visible to the queries.
        model = QueriesExample.load(null);
        engine = ViatraQueryEngine.on(new EMFScope(model));
    }

    /**
     * Returns the first ModelElement in the first resource whose name matches and fails with the
     * name when none does; the unchecked cast means a wrong target type fails only at the caller's
     * assignment.
     */
    private <T> T named(String name) {
        for (EObject object : (Iterable<EObject>) () -> model.getResources().get(0).getAllContents()) {
            if (object instanceof ModelElement && name.equals(((ModelElement) object).getName())) {
                @SuppressWarnings("unchecked") T found = (T) object;
                return found;
            }
        }
        throw new AssertionError(name);
    }

    /**
     * Looks the feature up by its name in the object's own EClass, so it works for any model type
     * without generated accessors.
     */
    private static void set(EObject object, String feature, Object value) {
        object.eSet(object.eClass().getEStructuralFeature(feature), value);
    }

    /** Sets the value of the entry under key in the owner's patterns map. */
    private static void setPattern(EObject owner, String key, boolean value) {
        // The patterns feature holds map entries; every entry whose key matches is changed, and a
        // missing key leaves the model unchanged without any error.
        for (Object entry : (List<?>) owner.eGet(owner.eClass().getEStructuralFeature("patterns"))) {
            if (key.equals(((EObject) entry).eGet(SpartaModelPackage.Literals.ESTRING_TO_EBOOLEAN_MAP__KEY))) {
                set((EObject) entry, "value", value);
            }
        }
    }

    /**
     * Every element must be a ModelElement; collecting into a set drops duplicate names.
     */
    private static Set<String> names(Collection<?> elements) {
        return elements.stream().map(e -> ((ModelElement) e).getName()).collect(Collectors.toSet());
    }

    /**
     * All three other parameters are bound, so this yields only the threat types matched for that
     * single process-to-store flow.
     */
    private Set<String> storeSessionThreats() {
        return names(DFDQueries.instance().getProcessToDataStoreComm(engine).getAllValuesOft(
                named("WebFrontend"), named("SessionCache"), named("storeSession")));
    }

    @Test
    void dfdQueriesGiveApplicableThreatTypesUntilDisabled() throws IOException {
        assertEquals(Set.of("Tampering"), storeSessionThreats());
        // Three separate ways to switch Tampering off: its own enabled flag, its
        // ProcessToDataStore pattern entry, and a disabled ThreatSpecification that points at it
        // and is added to the model.
        List<Consumer<EObject>> disablers = List.of(
                tampering -> set(tampering, "enabled", false),
                tampering -> setPattern(tampering, "ProcessToDataStore", false),
                tampering -> {
                    EObject spec = SpartaModelFactory.eINSTANCE.create(SpartaModelPackage.Literals.THREAT_SPECIFICATION);
                    set(spec, "threat", tampering);
                    set(spec, "enabled", false);
                    model.getResources().get(0).getContents().add(spec);
                });
        for (Consumer<EObject> disabler : disablers) {
            // Reloading before each disabler tests it on its own; without the reload, the first
            // disabler would hide the effect of the later ones.
            loadSample();
            disabler.accept(named("Tampering"));
            assertEquals(Set.of(), storeSessionThreats());
        }
        // Eavesdropping's pattern is switched off by its composite; switched on, the composite's
        // enabled decides
        loadSample();
        setPattern(named("InformationDisclosure"), "ProcessToDataStore", true);
        assertEquals(Set.of("Tampering", "Eavesdropping"), storeSessionThreats());
        set(named("InformationDisclosure"), "enabled", false);
        assertEquals(Set.of("Tampering"), storeSessionThreats());
    }

    @Test
    void communicationFollowsSenderAndRecipientSpecificationChains() {
        Communication.Matcher communication = DFDQueries.instance().getCommunication(engine);
        DataFlowEntity customer = named("Customer");
        DataFlow browse = named("browse");
        // Binding both sender and flow leaves only the recipient of browse.
        assertEquals(Set.of("WebFrontend"), names(communication.getAllValuesOfrecipient(customer, browse)));
        // A null argument leaves that parameter unbound, so this gives every flow that Customer
        // sends, whatever its recipient.
        assertEquals(Set.of("browse", "placeOrder", "uploadInvoice", "contactSupport"),
                names(communication.getAllValuesOfflow(customer, null)));
    }

    @Test
    void dataQueriesReturnTheDataElements() {
        DataQueries data = DataQueries.instance();
        assertEquals(Set.of("CustomerAddress", "OrderData"), names(data.getDataTypes(engine).getAllValuesOfdt()));
        assertEquals(Set.of("CustomerAddress"), names(data.getPersonalDataTypes(engine).getAllValuesOfdt()));
        // The null argument leaves the parameter free, so this counts every data subject in the
        // sample, which is exactly one.
        assertEquals(1, data.getDataSubjects(engine).countMatches(null));
        // directly annotated, or through a data set that holds the type
        assertEquals(Set.of("WebFrontend", "OrderDatabase", "saveOrder"),
                names(data.getDataTypeAssignments(engine).getAllValuesOfdfdel((PersonalDataType) named("CustomerAddress"))));
        assertTrue(data.getDfdElement(engine).hasMatch(named("Backend")));
    }

    @Test
    void patternSupportListsCatalogThreatTypes() {
        PatternSupport support = PatternSupport.instance();
        ThreatTypeCatalog stride = named("STRIDE");
        assertEquals(Set.of("STRIDE"), names(support.getIsThreatTypeCatalog(engine).getAllValuesOfcatalog()));
        assertEquals(Set.of("Tampering", "Eavesdropping", "Repudiation", "Spoofing", "DenialOfService", "Injection",
                "Replay", "ElevationOfPrivilege"),
                names(support.getThreatTypeCatalogThreatTypes(engine).getAllValuesOfthreatType(stride)));
        // Of the eight types in the catalog, only Tampering qualifies in the unmodified sample.
        assertEquals(Set.of("Tampering"),
                names(support.getThreatTypeCatalogThreatTypesWithNonEmptyPatterns(engine).getAllValuesOfthreatType(stride)));
    }

    /**
     * Takes the t parameter by name from each generic match of the internal query.
     */
    private Set<String> parentDisabled() {
        return names(engine.getMatcher(ThreatTypeParentDisabled.instance()).getAllMatches().stream()
                .map(m -> m.get("t")).collect(Collectors.toList()));
    }

    @Test
    @SuppressWarnings("unchecked")
    void internalQueriesGiveContainmentAndApplicability() {
        // Matches are compared through newMatch, which builds a match from the given values and is
        // checked against this collection.
        Collection<GenericPatternMatch> contains = engine.getMatcher(Contains.instance()).getAllMatches();
        // Backend holds Core, which holds OrderDatabase
        assertTrue(contains.contains(Contains.instance().newMatch(named("Backend"), named("OrderDatabase"))));
        // Shows that the containment query does not relate every pair of elements in the sample.
        assertFalse(contains.contains(Contains.instance().newMatch(named("Core"), named("OrderService"))));
        // Repudiation is switched off, Replay through its composite
        assertEquals(Set.of("Repudiation", "Replay"), parentDisabled());
        // a switched-off composite two levels up
        EObject outer = SpartaModelFactory.eINSTANCE.create(SpartaModelPackage.Literals.OR_COMPOSITE_THREAT_TYPE);
        ((List<Object>) outer.eGet(SpartaModelPackage.Literals.COMPOSITE_THREAT_TYPE__SUB_THREAT_TYPES))
                .add(named("InformationDisclosure"));
        set(outer, "enabled", false);
        // Adding the new composite to the resource puts it in the engine's scope, so Eavesdropping
        // gains a switched-off ancestor through InformationDisclosure.
        model.getResources().get(0).getContents().add(outer);
        assertEquals(Set.of("Repudiation", "Replay", "Eavesdropping"), parentDisabled());
        // Each match has the form (element, threat type, pattern key), as the newMatch below
        // shows.
        Collection<GenericPatternMatch> applicable = engine.getMatcher(ThreatApplicable.instance()).getAllMatches();
        assertTrue(applicable.contains(
                ThreatApplicable.instance().newMatch(named("WebFrontend"), named("Tampering"), "ProcessToDataStore")));
        // None of these three types appears as the threat type of any applicability match.
        assertTrue(applicable.stream().map(m -> ((ModelElement) m.get("t")).getName())
                .noneMatch(Set.of("Repudiation", "Replay", "DenialOfService")::contains));
    }
}
