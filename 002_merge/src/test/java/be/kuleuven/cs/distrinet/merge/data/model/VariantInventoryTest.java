/*
 * Before each test the shipped feature model is copied into a fresh temp data directory and all
 * its configurations are enumerated. One .config file is written per solution, and each variant
 * gets a config-file property, a size equal to its index and, for even indices, a true "watched"
 * flag. The inventory is written as XML and read back into vi. Tests then check the solution
 * count, what is read back, the failure when a config file is missing, the older tuple-based IO,
 * subsets by feature selection, narrowing to a base configuration and undoing it, and the listing
 * of property types. The two ids helpers turn solutions or variants into sets of string IDs, so
 * both sides compare as sets.
 */
package be.kuleuven.cs.distrinet.merge.data.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import be.kuleuven.cs.distrinet.merge.data.Tuple;
import be.kuleuven.cs.distrinet.merge.data.io.ConfigurationIO;
import be.kuleuven.cs.distrinet.merge.data.io.FeatureModelIO;
import be.kuleuven.cs.distrinet.merge.data.io.VariantInventoryIOImpl;
import be.kuleuven.cs.distrinet.merge.data.model.properties.ConfigurationVariantProperty;
import be.kuleuven.cs.distrinet.merge.data.model.properties.ConstraintBasedVariantProperty;
import be.kuleuven.cs.distrinet.merge.data.model.properties.ModelSizeVariantProperty;
import be.kuleuven.cs.distrinet.merge.data.model.properties.NumberBasedVariantProperty;
import be.kuleuven.cs.distrinet.merge.data.model.properties.VariantProperty;

import de.ovgu.featureide.fm.core.FeatureModel;
import de.ovgu.featureide.fm.core.configuration.Configuration;
import de.ovgu.featureide.fm.core.configuration.Selection;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** An inventory of the shipped model's configurations, written and read back as the bootstrap job does. */
class VariantInventoryTest {

    @TempDir
    Path dir;

    private List<List<String>> solutions;
    private VariantInventory vi;

    @BeforeEach
    void writeInventory() throws Exception {
        Files.createDirectories(dir.resolve("featureModel"));
        Files.createDirectories(dir.resolve("configs"));
        // The relative source path resolves against the working directory, so the tests must run
        // from the module directory; the copy needs a target that does not exist yet, which the
        // fresh TempDir gives.
        Files.copy(Path.of("../data/featureModel/model.xml"), dir.resolve("featureModel/model.xml"));
        // The trailing separator is needed because the IO classes join file names to this base by
        // plain concatenation.
        String data = dir + File.separator;
        FeatureModel fm = new FeatureModelIO(data).readFeatureModel("featureModel/model.xml");
        // Integer.MAX_VALUE sets no real cap, so all solutions are returned.
        solutions = new Configuration(fm).getSolutions(Integer.MAX_VALUE);
        HashMap<String, List<VariantProperty>> hm = new HashMap<>();
        for (int i = 0; i < solutions.size(); i++) {
            List<String> config = new ArrayList<>(solutions.get(i));
            // The final entry of each solution, the root SafetySensor as the first test shows, is
            // left out of the written file; yet the read-back test expects the full solution, root
            // included.
            config.remove(config.size() - 1);
            new ConfigurationIO(data).writeConfiguration("configs/v" + i + ".config", config);
            List<VariantProperty> props = new ArrayList<>();
            props.add(new ConfigurationVariantProperty("configFile", "configs/v" + i + ".config"));
            props.add(new ModelSizeVariantProperty("size", i));
            // Even indices 0, 2, …, 10 get the flag, so six of the twelve variants carry
            // "watched".
            if (i % 2 == 0) {
                props.add(new ConstraintBasedVariantProperty("watched", true));
            }
            // Variant IDs are the indices as strings, "0" to "11", which is how getVariantWithID
            // and ids look them up.
            hm.put("" + i, props);
        }
        // The tuple holds the feature model path relative to the data directory and the map from
        // variant ID to properties.
        new VariantInventoryIOImpl(data).writeInventory(new Tuple<>("featureModel/model.xml", hm), "inv.xml");
        vi = new VariantInventory(data, "inv.xml");
    }

    @Test
    void shippedModelHasFewSolutionsEachEndingWithTheRoot() throws Exception {
        // Twelve solutions, all distinct; the later count of one shows that selecting
        // CorrectionOverTemperature pins the configuration to a single variant.
        assertEquals(12, solutions.size());
        assertEquals(12, new HashSet<>(solutions).size());
        solutions.forEach(s -> assertEquals("SafetySensor", s.get(s.size() - 1)));
        Configuration c = new Configuration(vi.getFeatureModel());
        c.setManual("CorrectionOverTemperature", Selection.SELECTED);
        assertEquals(1, c.getSolutions(Integer.MAX_VALUE).size());
    }

    @Test
    void readsBackEveryVariantWithItsConfigurationAndProperties() {
        assertEquals(solutions.size(), vi.getVariants().size());
        for (int i = 0; i < solutions.size(); i++) {
            Variant v = vi.getVariantWithID("" + i);
            assertEquals(new HashSet<>(solutions.get(i)), v.getStringRepresentation());
            // The lookup key is a Tuple of class and name, so it depends on Tuple's equality by
            // parts; property holds the stored size, here i.
            assertEquals(i, v.getProperty(new Tuple<>(ModelSizeVariantProperty.class, "size")).property);
        }
    }

    @Test
    void missingConfigFileFailsTheRead() throws Exception {
        // The inventory constructor reads every variant's configuration file, so deleting v0's
        // file makes it throw IOException.
        Files.delete(dir.resolve("configs/v0.config"));
        assertThrows(IOException.class, () -> new VariantInventory(dir + File.separator, "inv.xml"));
    }

    @Test
    void olderTupleInventoryReadsBackWhatItWrote() throws Exception {
        // The older IO in merge.data stores properties as name and value tuples; the value 219
        // comes back as an Integer equal to 219, not as text.
        be.kuleuven.cs.distrinet.merge.data.VariantInventoryIOImpl io =
                new be.kuleuven.cs.distrinet.merge.data.VariantInventoryIOImpl(dir + File.separator);
        HashMap<String, List<Tuple<String, Object>>> hm = new HashMap<>();
        hm.put("1", new ArrayList<>(List.of(new Tuple<>("size", (Object) 219))));
        io.writeInventory(new Tuple<>("featureModel/model.xml", hm), "old.xml");
        assertEquals(219, io.readInventory("old.xml").y.get("1").get(0).y);
    }

    @Test
    void subsetFollowsSelectedAndUnselectedFeatures() {
        Configuration current = new Configuration(vi.getFeatureModel());
        current.setManual("RAMTesting", Selection.SELECTED);
        // The subset follows the feature's selection in current: selected keeps the variants whose
        // solution contains it, unselected keeps the rest.
        assertEquals(ids(s -> s.contains("RAMTesting")), ids(vi.getVariantSubset(current.getSelectablefeature("RAMTesting"))));
        current.setManual("RAMTesting", Selection.UNSELECTED);
        assertEquals(ids(s -> !s.contains("RAMTesting")), ids(vi.getVariantSubset(current.getSelectablefeature("RAMTesting"))));
    }

    @Test
    void baseConfigKeepsWhatVariantsShareAndRestoreUndoesIt() {
        // The union may hold a variant twice when it falls in both subsets.
        List<Variant> vars = vi.getVariantSubset(subsetFeature("CorrectionOverTemperature"));
        vars.addAll(vi.getVariantSubset(subsetFeature("SelfCorrection")));
        Configuration current = new Configuration(vi.getFeatureModel());
        // The clone keeps the manual selections from before narrowing, which restoreConfig puts
        // back.
        Configuration old = current.clone();
        vi.setToBaseConfig(current, vars);
        // SelfCorrection ends selected, so every variant in the union has it, while WatchDog
        // differs among them and ends undefined.
        assertEquals(Selection.SELECTED, current.getSelectablefeature("SelfCorrection").getManual());
        assertEquals(Selection.UNDEFINED, current.getSelectablefeature("WatchDog").getManual());
        vi.restoreConfig(current, old);
        assertEquals(Selection.UNDEFINED, current.getSelectablefeature("SelfCorrection").getManual());
    }

    @Test
    void distinctPropertyTypesAreListedOnce() {
        List<Tuple<Class<? extends VariantProperty>, String>> types = vi.getDistinctPropertyTypes();
        // Every variant carries several properties, yet only three distinct class and name pairs
        // exist: configFile, size and watched.
        assertEquals(3, types.size());
        assertTrue(types.contains(new Tuple<>(ConstraintBasedVariantProperty.class, "watched")));
        // Filtering by NumberBasedVariantProperty keeps only the size type, so neither the
        // configuration property nor the flag counts as number based.
        assertEquals(List.of(new Tuple<>(ModelSizeVariantProperty.class, "size")),
                vi.getDistinctPropertyTypes(NumberBasedVariantProperty.class));
    }

    /**
     * A fresh configuration with only this feature selected, because getVariantSubset reads the
     * feature's current selection.
     */
    private de.ovgu.featureide.fm.core.configuration.SelectableFeature subsetFeature(String name) {
        Configuration c = new Configuration(vi.getFeatureModel());
        c.setManual(name, Selection.SELECTED);
        return c.getSelectablefeature(name);
    }

    /**
     * IDs of the solutions that keep accepts, in the same string form as the variant IDs.
     */
    private Set<String> ids(java.util.function.Predicate<List<String>> keep) {
        Set<String> ids = new HashSet<>();
        for (int i = 0; i < solutions.size(); i++) {
            if (keep.test(solutions.get(i))) {
                ids.add("" + i);
            }
        }
        return ids;
    }

    private static Set<String> ids(List<Variant> variants) {
        Set<String> ids = new HashSet<>();
        variants.forEach(v -> ids.add(v.getId()));
        return ids;
    }
}
