/*
 * Checks that generating an inventory from a feature model whose two alternative features share
 * their capitals yields two different configurations. The test writes the model into a temporary
 * directory and points the generator's static basePath there for the run. It then reads the
 * generated map back through VariantInventory.
 */
package be.kuleuven.cs.distrinet.merge.bootstrap;

import static org.junit.jupiter.api.Assertions.assertEquals;

import be.kuleuven.cs.distrinet.merge.data.Tuple;
import be.kuleuven.cs.distrinet.merge.data.io.FeatureModelIO;
import be.kuleuven.cs.distrinet.merge.data.model.VariantInventory;
import be.kuleuven.cs.distrinet.merge.data.model.properties.VariantProperty;

import de.ovgu.featureide.fm.core.FeatureModel;
import de.ovgu.featureide.fm.core.configuration.Configuration;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Two solutions whose features have the same capitals. */
class VariantInventoryGeneratorTest {

	@TempDir
	Path dir;

	@Test
	void variantsWithTheSameInitialsKeepTheirOwnConfiguration() throws Exception {
		Files.createDirectories(dir.resolve("featureModel"));
		Files.createDirectories(dir.resolve("configs"));
		// WatchDog and WideDisplay form an alternative group under an abstract root, so each valid
		// configuration selects exactly one of them.
		Files.writeString(dir.resolve("featureModel/model.xml"), "<featureModel><struct>"
				+ "<alt abstract=\"true\" mandatory=\"true\" name=\"Root\"><feature name=\"WatchDog\"/><feature name=\"WideDisplay\"/></alt>"
				+ "</struct></featureModel>");
		String data = dir + File.separator;
		FeatureModel fm = new FeatureModelIO(data).readFeatureModel("featureModel/model.xml");
		// The config files go to the static basePath.
		String shipped = VariantInventoryGenerator.basePath;
		// Redirected so the generated files land in the temporary directory, then restored in
		// finally so later tests see the shipped value even if generation throws.
		VariantInventoryGenerator.basePath = data;
		HashMap<String, List<VariantProperty>> hm;
		try {
			hm = new VariantInventoryGenerator(data).generateInventory(new Configuration(fm)).y;
		} finally {
			VariantInventoryGenerator.basePath = shipped;
		}
		Set<Set<String>> configurations = new HashSet<>();
		// Two distinct feature sets show that each variant kept its own configuration; a single
		// set would mean the two had collapsed into one.
		new VariantInventory(data, new Tuple<>("featureModel/model.xml", hm)).getVariants()
				.forEach(v -> configurations.add(v.getStringRepresentation()));
		assertEquals(2, configurations.size());
	}
}
