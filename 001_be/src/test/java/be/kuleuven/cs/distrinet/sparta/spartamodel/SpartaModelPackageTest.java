/*
 * Checks each public int constant of SpartaModelPackage against the ID the running package
 * reports: classifier IDs, feature and operation counts, feature IDs (CLASS__FEATURE) and
 * operation IDs (CLASS___OPERATION). Model names are turned into constant form by constantName,
 * and classes are looked up in a map built from the package's classifiers. Every classifier must
 * be an EClass, or the cast while building the map fails. The final check proves that every
 * classifier has its own ID constant.
 */
package be.kuleuven.cs.distrinet.sparta.spartamodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EPackage;
import org.junit.jupiter.api.Test;

/**
 * Checks the built package against the constants of SpartaModelPackage.
 */
class SpartaModelPackageTest {
    /**
     * Alternatives in order: a capital run that is followed by a capitalised word (an acronym), a
     * word of at most one capital plus lowercase letters or digits, or a trailing capital run; for
     * example TrustBoundaryContainer splits into Trust, Boundary and Container.
     */
    private static final Pattern WORD = Pattern.compile("[A-Z]+(?=[A-Z][a-z])|[A-Z]?[a-z0-9]+|[A-Z]+");

    /**
     * The constant name of a model name: DFDElement gives DFD_ELEMENT, EStringToEBooleanMap gives
     * ESTRING_TO_EBOOLEAN_MAP (a single capital joins the word after it).
     */
    private static String constantName(String name) {
        List<String> words = new ArrayList<>();
        Matcher m = WORD.matcher(name);
        while (m.find()) {
            String word = m.group();
            int last = words.size() - 1;
            // Only a previous word that is a single capital absorbs the next one, so DFD (three
            // letters) stays a word of its own while E joins String.
            if (last >= 0 && words.get(last).length() == 1 && Character.isUpperCase(words.get(last).charAt(0))) {
                words.set(last, words.get(last) + word);
            } else {
                words.add(word);
            }
        }
        return String.join("_", words).toUpperCase();
    }

    /**
     * Returns the element whose constant-form name equals constant, and fails the test with the
     * field's name when none does.
     */
    private static <T extends ENamedElement> T named(List<T> elements, String constant, String field) {
        T found = null;
        for (T element : elements) {
            if (constantName(element.getName()).equals(constant)) {
                found = element; // the last one: a class's own operation follows those it inherits
            }
        }
        assertNotNull(found, field);
        return found;
    }

    @Test
    void everyConstantEqualsTheIdThatTheBuiltPackageReports() throws IllegalAccessException {
        SpartaModelPackage thePackage = SpartaModelPackage.eINSTANCE;
        // The registry must hand back this very instance for the namespace URI, not a second copy.
        assertEquals(thePackage, EPackage.Registry.INSTANCE.getEPackage(SpartaModelPackage.eNS_URI));
        assertEquals(SpartaModelPackage.eNS_PREFIX, thePackage.getNsPrefix());
        Map<String, EClass> classes = new HashMap<>();
        for (EClassifier classifier : thePackage.getEClassifiers()) {
            classes.put(constantName(classifier.getName()), (EClass) classifier);
        }
        Set<String> classesSeen = new HashSet<>();
        // Only int fields are considered, so the namespace URI, the prefix and eINSTANCE are
        // skipped.
        for (Field field : SpartaModelPackage.class.getFields()) {
            if (field.getType() != int.class) {
                continue;
            }
            String name = field.getName();
            int value = field.getInt(null);
            int reported;
            // The suffix "_FEATURE_COUNT" is 14 characters and "_OPERATION_COUNT" is 16, so for
            // example PROCESS_FEATURE_COUNT leaves PROCESS as the class key.
            if (name.endsWith("_FEATURE_COUNT")) {
                reported = classes.get(name.substring(0, name.length() - 14)).getFeatureCount();
            } else if (name.endsWith("_OPERATION_COUNT")) {
                reported = classes.get(name.substring(0, name.length() - 16)).getOperationCount();
            } else if (name.contains("___")) {
                EClass c = classes.get(name.substring(0, name.indexOf("___")));
                // The ID is looked up among all operations, inherited ones included, the same list
                // named searches.
                reported = c.getOperationID(named(c.getEAllOperations(), name.substring(name.indexOf("___") + 3), name));
            } else if (name.contains("__")) {
                EClass c = classes.get(name.substring(0, name.indexOf("__")));
                reported = c.getFeatureID(
                        named(c.getEAllStructuralFeatures(), name.substring(name.indexOf("__") + 2), name));
            } else {
                // Any other int constant is taken as a classifier ID; if no classifier has that
                // constant name, the test fails with the name.
                assertNotNull(classes.get(name), name);
                reported = classes.get(name).getClassifierID();
                classesSeen.add(name);
            }
            assertEquals(value, reported, name);
        }
        // Equal key sets show that no classifier is missing its ID constant.
        assertEquals(classes.keySet(), classesSeen);
    }
}
