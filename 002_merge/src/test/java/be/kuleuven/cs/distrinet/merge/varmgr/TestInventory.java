/*
 * Builds a data directory under dir with the shipped feature model and the model's first four
 * solutions written as configs v0 to v3. It writes an inventory whose variants "0" to "3" each
 * carry their config file and a size, then reads that inventory back. Each call needs a fresh
 * directory, since the model copy fails on an existing file.
 */
package be.kuleuven.cs.distrinet.merge.varmgr;

import be.kuleuven.cs.distrinet.merge.data.Tuple;
import be.kuleuven.cs.distrinet.merge.data.io.ConfigurationIO;
import be.kuleuven.cs.distrinet.merge.data.io.FeatureModelIO;
import be.kuleuven.cs.distrinet.merge.data.io.VariantInventoryIOImpl;
import be.kuleuven.cs.distrinet.merge.data.model.VariantInventory;
import be.kuleuven.cs.distrinet.merge.data.model.properties.ConfigurationVariantProperty;
import be.kuleuven.cs.distrinet.merge.data.model.properties.ModelSizeVariantProperty;
import be.kuleuven.cs.distrinet.merge.data.model.properties.VariantProperty;

import de.ovgu.featureide.fm.core.configuration.Configuration;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Writes and loads an inventory of the shipped model's first four configurations, sized 7, 3, 9, 5. */
public class TestInventory {

	public static VariantInventory load(Path dir) throws Exception {
		Files.createDirectories(dir.resolve("featureModel"));
		Files.createDirectories(dir.resolve("configs"));
		// The relative source path resolves against the working directory, so callers must run
		// from the module directory.
		Files.copy(Path.of("../data/featureModel/model.xml"), dir.resolve("featureModel/model.xml"));
		String data = dir + File.separator;
		// At most four solutions are asked for; the loop runs over sizes, so the cap and the
		// number of sizes must match, or get(i) runs past the list.
		List<List<String>> solutions = new Configuration(new FeatureModelIO(data).readFeatureModel("featureModel/model.xml")).getSolutions(4);
		HashMap<String, List<VariantProperty>> variants = new HashMap<>();
		int[] sizes = {7, 3, 9, 5};
		for (int i = 0; i < sizes.length; i++) {
			// Unlike the inventory test's setup, each solution is written whole, root included.
			new ConfigurationIO(data).writeConfiguration("configs/v" + i + ".config", solutions.get(i));
			variants.put("" + i, new ArrayList<>(List.of(new ConfigurationVariantProperty("configFile", "configs/v" + i + ".config"),
					new ModelSizeVariantProperty("size", sizes[i]))));
		}
		new VariantInventoryIOImpl(data).writeInventory(new Tuple<>("featureModel/model.xml", variants), "inv.xml");
		return new VariantInventory(data, "inv.xml");
	}
}
