package be.kuleuven.cs.distrinet.merge.bootstrap;

import be.kuleuven.cs.distrinet.merge.data.Tuple;
import be.kuleuven.cs.distrinet.merge.data.io.ConfigurationIO;
import be.kuleuven.cs.distrinet.merge.data.io.FileIO;
import be.kuleuven.cs.distrinet.merge.data.model.properties.ConfigurationVariantProperty;
import be.kuleuven.cs.distrinet.merge.data.model.properties.VariantProperty;

import de.ovgu.featureide.fm.core.configuration.Configuration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.sat4j.specs.TimeoutException;

public class VariantInventoryGenerator extends FileIO{

	/**
	 * Paths are joined by plain concatenation, so each directory keeps its trailing slash. All
	 * paths are relative to the working directory.
	 */
	public static String basePath = "data/";
	public static String configDir = "configs/";
	public static String kcvlDir = "kcvls/";
	public static String varDir = "variants/";
	public static String fmDir = "featureModel/";
	public static String atoDir = "atoReports/";
	public static String fmFilename = "model.xml";
	public static String filenameString = "variantInventory.xml";

	public VariantInventoryGenerator(String data_dir) {
		super(data_dir);
	}

	protected Tuple<String, Object> makeProperty(String key, Object value) {
		return new Tuple<String,Object>(key, value);
	}

	/**
	 * Sorts the caller's list in place. Example: ["WatchDog", "ErrorDebouncing"] gives "ED1WD1".
	 * Solutions that reduce to the same letters get the same name.
	 */
	protected String generateFilename(List<String> list){
		Collections.sort(list);
		String result = "";

		// upper-case letters of each feature name, each followed by "1"
		for (String string : list) {
			for (char c : string.toCharArray()) {
				if (Character.isUpperCase(c))
					result += c;
			}
			result += 1 ;
		}

		return result;
	}

	/**
	 * Generate a catalogue of available variants, based on consistent configurations that can be derived from a root configuration
	 * @param rootConfig
	 * @return the feature model path and the properties of each variant, or null on failure
	 */
	public Tuple<String, HashMap<String, List<VariantProperty>>> generateInventory(Configuration rootConfig){
		try {
			rootConfig.getFeatureModel();
			// Enumerates every solution. A solver timeout makes the method return null.
			List<List<String>> configs = rootConfig.getSolutions(Integer.MAX_VALUE);
			
			HashMap<String, List<VariantProperty>> hm = new HashMap<String, List<VariantProperty>>();

			int index = 1;
			Set<String> usedNames = new HashSet<String>();

			// Each solution list is changed in place. An empty one makes remove(-1) throw
			// IndexOutOfBoundsException, which is not caught here.
			for (List<String> config: configs) {
				config.remove(config.size() - 1); // drop the last entry of each solution
				

				String variantName = generateFilename(config);
				String baseName = variantName;
				for (int n = 2; !usedNames.add(variantName); n++)
					variantName = baseName + "_" + n;
				String fname = configDir + variantName + ".config";

				ConfigurationIO configIO = new ConfigurationIO(basePath);
				configIO.writeConfiguration(fname, config);

				ArrayList<VariantProperty> properties = new ArrayList<VariantProperty>();
				// add basic variant metadata, e.g., configuration, model file and kcvl
				properties.add(new ConfigurationVariantProperty("variantFile", varDir + variantName + ".uml"));
				properties.add(new ConfigurationVariantProperty("configFile", fname));
				properties.add(new ConfigurationVariantProperty("kcvlFile", kcvlDir + variantName + ".kcvl"));
				properties.add(new ConfigurationVariantProperty("atoReportFile", atoDir + variantName + "_Metrics.txt"));
				properties.add(new ConfigurationVariantProperty("description", variantName));
				
				// Keys are "1", "2", ... in solver order. HashMap iteration does not keep that
				// order.
				hm.put(index + "", properties);
				
				index ++;
			}

			return new Tuple<String, HashMap<String,List<VariantProperty>>>(fmDir + fmFilename, hm);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (TimeoutException e) {
			e.printStackTrace();
		}
		return null;
	}


}
