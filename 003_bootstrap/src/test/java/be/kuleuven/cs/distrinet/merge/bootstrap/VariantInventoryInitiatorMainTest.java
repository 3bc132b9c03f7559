/*
 * Runs the inventory command on the repository's data directory and reads back the
 * variantInventory.xml it writes. One run restricts the variants with a configuration argument.
 * The other run writes the full inventory, and the test checks its variant count, its property
 * types and the values of one variant.
 */
package be.kuleuven.cs.distrinet.merge.bootstrap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import be.kuleuven.cs.distrinet.merge.data.model.Variant;
import be.kuleuven.cs.distrinet.merge.data.model.VariantInventory;
import be.kuleuven.cs.distrinet.merge.data.model.properties.ASILLevel;
import be.kuleuven.cs.distrinet.merge.data.model.properties.ASILLevelVariantProperty;
import be.kuleuven.cs.distrinet.merge.data.model.properties.ComplexityVariantProperty;
import be.kuleuven.cs.distrinet.merge.data.model.properties.ConfigurationVariantProperty;
import be.kuleuven.cs.distrinet.merge.data.model.properties.ConstraintBasedVariantProperty;
import be.kuleuven.cs.distrinet.merge.data.model.properties.DistanceToMainSequenceVariantProperty;
import be.kuleuven.cs.distrinet.merge.data.model.properties.InRepositoryVariantProperty;
import be.kuleuven.cs.distrinet.merge.data.model.properties.ModelSizeVariantProperty;
import be.kuleuven.cs.distrinet.merge.data.model.properties.StabilityVariantProperty;
import be.kuleuven.cs.distrinet.merge.data.model.properties.WorstCaseSchedulabilityVariantProperty;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

/** The command as run from the repository root, its inventory read back. */
class VariantInventoryInitiatorMainTest {

	private static VariantInventory run(String... args) throws Exception {
		// Deleting the earlier output first keeps a failed run from passing by reading a stale
		// file.
		new File("data/variantInventory.xml").delete();
		VariantInventoryInitiatorMain.main(args);
		return new VariantInventory("data/", "variantInventory.xml");
	}

	@Test
	void writesEveryVariantWithEveryPropertyTypeAndASubsetForARootConfiguration() throws Exception {
		// The watchdog.config argument limits the inventory to five variants, all containing
		// WatchDog.
		List<Variant> watched = run("watchdog.config").getVariants();
		assertEquals(5, watched.size());
		for (Variant v : watched) {
			assertTrue(v.getStringRepresentation().contains("WatchDog"));
		}

		// The full inventory is written last, so it is the one left in data/.
		VariantInventory vi = run();
		// Without arguments, all twelve variants are written.
		assertEquals(12, vi.getVariants().size());
		Set<Class<?>> types = new HashSet<>();
		// Keeps only the class of each property type and drops its description, so the nine
		// expected types are compared as a set.
		vi.getDistinctPropertyTypes().forEach(t -> types.add(t.x));
		assertEquals(Set.of(ConfigurationVariantProperty.class, ASILLevelVariantProperty.class,
				ModelSizeVariantProperty.class, ConstraintBasedVariantProperty.class, ComplexityVariantProperty.class,
				StabilityVariantProperty.class, DistanceToMainSequenceVariantProperty.class,
				WorstCaseSchedulabilityVariantProperty.class, InRepositoryVariantProperty.class), types);
		for (Variant v : vi.getVariants()) {
			// This one variant, found by its description, must be rated ASIL_D and be in the
			// repository.
			if (v.getConfigProperty("description").getValue().equals("ADCCC1BST1COT1ED1FSM1MARCHT1RAMT1ROMT1SC1WD1")) {
				assertEquals(ASILLevel.ASIL_D, v.getProperty(ASILLevelVariantProperty.class).property);
				assertEquals(true, v.getProperty(InRepositoryVariantProperty.class).property);
			}
		}

	}
}
