/*
 * Builds a variant inventory file from a hard-coded table of sixteen demo variants and exercises
 * it against a feature model. main writes the demo map as an inventory, reads the feature model,
 * and rewrites the inventory so it names the model path. It then loads each variant's
 * configuration to print validity and solution counts, queries a partial root configuration, and
 * finally calls buildInventory. buildInventory creates the folder tree and an empty inventory file
 * when they are absent, writes the demo map, and reads it back to compare entry counts. Each
 * variant is a list of name/value Tuples keyed by a string id.
 */
package be.kuleuven.cs.distrinet.merge.data;

import be.kuleuven.cs.distrinet.merge.data.io.FileIO;
import be.kuleuven.cs.distrinet.merge.data.model.Variant;
import be.kuleuven.cs.distrinet.merge.data.model.VariantInventory;

import de.ovgu.featureide.fm.core.FeatureModel;
import de.ovgu.featureide.fm.core.configuration.Configuration;
import de.ovgu.featureide.fm.core.io.UnsupportedModelException;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.IWorkbenchWindow;

public class VariantInventoryInitiator extends FileIO {

	public VariantInventoryInitiator(String basePath) {
		super(basePath);
	}

	/**
	 * These mutable statics are shared by main and buildInventory. The directory names end in "/"
	 * so they can be joined by plain concatenation, e.g. basePath + configDir gives
	 * "data/configs/".
	 */
	public static String basePath = "data/";
	public static String configDir = "configs/";
	public static String kcvlDir = "kcvls/";
	public static String varDir = "variants/";
	public static String fmDir = "featureModel/";
	public static String fmFilename = "model.xml";
	public static String filenameString = "variantInventory.xml";

	public static void main(String[] args) {
		try {
			VariantInventoryInitiator vii = new VariantInventoryInitiator(
					basePath);
			HashMap<String, List<Tuple<String, Object>>> hm = vii
					.getDemoHashMap();
			// This IO is rooted at "./", whereas buildInventory roots its IO at "./data/", which
			// matches basePath.
			VariantInventoryIO io = new VariantInventoryIOImpl("./");

			// The first write passes a null model path; the write further down repeats it to the
			// same filename with the model path filled in.
			io.writeInventory(new Tuple<>(null, hm), filenameString);

			System.out.println("Reading feature Model...");
			FeatureModel featuremodel = new FeatureModelIO(basePath)
					.readFeatureModel(fmDir + fmFilename);
			Tuple<String, HashMap<String, List<Tuple<String, Object>>>> out = new Tuple<>(
					fmDir + fmFilename, hm);

			System.out.println("Outputting feature Model...");
			io.writeInventory(out, filenameString);

			
			System.out.println("reading featureIDE config files...");
			for (String id : hm.keySet()) {
				for (Tuple<String, Object> tuple : hm.get(id)) {
					// Only the configFile property is used here. The cast holds because
					// getDemoHashMap stores that value as a String, e.g.
					// "configs/cot1oc1rt1acc1.config".
					if (tuple.x.equals("configFile")) {
						String filename = (String) tuple.y;
						System.err.println(">" + filename + "\n\n");

						Configuration config = new ConfigurationIO(basePath)
								.readConfiguration(featuremodel, filename, true);
						System.err.println("VALID: " + config.canBeValid());
						System.err.println("isvalid" + config.isValid());
						// Integer.MAX_VALUE is passed as the limit, so every solution up to that
						// count is listed and printed.
						LinkedList<List<String>> solutions = config
								.getSolutions(Integer.MAX_VALUE);
						System.err.println("nb solutions:" + solutions.size());
						for (List<String> solution : solutions) {
							System.err.println("Solution : " + solution);
						}
						System.err.println("------------------");
					}
				}
			}

			VariantInventory inv = new VariantInventory(basePath, filenameString);

			Configuration incompleteConfig = new ConfigurationIO(basePath)
					.readConfiguration(featuremodel, "configs/root.config", false);
			System.err.println("NB OF POTENTIAL VARIANTS:  "+incompleteConfig.getSolutions(Integer.MAX_VALUE).size());
			
			// Selects the variants tied to the selectable feature "ADCClippingCheck" in the
			// partial configuration read just above.
			List<Variant> variants = inv
					.getVariantSubset(incompleteConfig.getSelectablefeature("ADCClippingCheck"));

			System.err.println("Nb of variants under ROOT " + variants.size());

			
			
			vii.buildInventory();

		} catch (Exception e) {
			System.err.println(e.toString());
		}
	}

	public void buildInventory() {
		File folder = new File(basePath);
		File output = new File(basePath + filenameString);
		// The subfolders are created only together with a missing base folder, so an existing base
		// folder without them is left as it is.
		if (!folder.exists()) {
			prepFolders(folder);
		}

		if (!output.exists()) {
			prepFile(output);
		}

		VariantInventoryIO io = new VariantInventoryIOImpl("./data/");

		HashMap<String, List<Tuple<String, Object>>> hm = getDemoHashMap();

		// If reading fails, the error is printed and the inventory still names the model file.
		FeatureModel featuremodel = null;
		try {
			featuremodel = new FeatureModelIO(basePath)
					.readFeatureModel(fmDir + fmFilename);

		} catch (UnsupportedModelException | IOException e) {
			e.printStackTrace();
		}
		try {
			io.writeInventory(new Tuple<String, HashMap<String, List<Tuple<String, Object>>>>(
					fmDir + fmFilename, hm), filenameString);
		} catch (IOException e) {
			e.printStackTrace();
			// Returning here means the read-back below runs only after a successful write.
			return;
		}
		try {

			Tuple<String, HashMap<String, List<Tuple<String, Object>>>> inventory = io
					.readInventory(filenameString);
			// Compares the number of entries read back with the number written, e.g. "16 <> 16"
			// when the round trip keeps every variant.
			System.out.println(inventory.y.size() + " <> " + hm.size());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void prepFolders(File folder) {
		// The base folder is made first because mkdir does not create missing parent folders.
		folder.mkdir();
		File configs = new File(basePath + configDir);
		File kcvls = new File(basePath + kcvlDir);
		File vars = new File(basePath + varDir);
		configs.mkdir();
		kcvls.mkdir();
		vars.mkdir();

	}

	private void prepFile(File output) {
		try {
			// Opening and closing a FileWriter leaves a zero-length file at the output path.
			FileWriter fw = new FileWriter(output);
			fw.flush();
			fw.close();
		} catch (IOException e) {
		}

	}

	/**
	 * Builds 101 entries, "variant0" to "variant100", with String values only. For i = 0, size is
	 * (int)(14 + 11*r), which falls in 14..24, and complexity falls in 1420..16419.
	 * verificationResult is "true" for even i.
	 */
	private HashMap<String, List<Tuple<String, String>>> getHashMap() {
		HashMap<String, List<Tuple<String, String>>> hm = new HashMap<>();
		for (int i = 0; i < 101; i++) {
			String id = "variant" + i;
			List<Tuple<String, String>> list = new ArrayList<>();
			Tuple<String, String> variantFile = new Tuple<String, String>(
					"variantFile", "/variants/variant_" + i + ".xmi");
			Tuple<String, String> configFile = new Tuple<String, String>(
					"configFile", "/configs/config_" + i);
			Tuple<String, String> kcvlFile = new Tuple<String, String>(
					"kcvlFile", "/kcvls/variant_" + i + ".kcvl");
			Tuple<String, String> size = new Tuple<String, String>("size", ""
					+ (int) (14 + (i + 11) * Math.random()));
			Tuple<String, String> verify = new Tuple<String, String>(
					"verificationResult", "" + (i % 2 == 0));
			Tuple<String, String> complexity = new Tuple<String, String>(
					"complexity", ""
							+ (int) (1420 + (i + 15000) * Math.random()));
			Tuple<String, String> description = new Tuple<String, String>(
					"description", "Variant #" + i + " (Nbr: " + i
							+ ", File: variant_" + i + ".xmi)");

			list.add(variantFile);
			list.add(configFile);
			list.add(kcvlFile);
			list.add(size);
			list.add(verify);
			list.add(complexity);
			list.add(description);
			hm.put(id, list);
		}

		return hm;
	}

	/**
	 * The arrays are indexed in parallel, so entry "1" gets conf[0] "cot1oc1rt1acc1", size 219 and
	 * complexity 38. Every entry holds the same six properties in the same order.
	 */
	private HashMap<String, List<Tuple<String, Object>>> getDemoHashMap() {
		HashMap<String, List<Tuple<String, Object>>> hm = new HashMap<>();
		String[] conf = { "cot1oc1rt1acc1", "cot1oc1rt1acc0", "cot1oc1rt0acc1",
				"cot1oc1rt0acc0", "cot1oc0rt1acc1", "cot1oc0rt1acc0",
				"cot1oc0rt0acc1", "cot1oc0rt0acc0", "cot0oc1rt1acc1",
				"cot0oc1rt1acc0", "cot0oc1rt0acc1", "cot0oc1rt0acc0",
				"cot0oc0rt1acc1", "cot0oc0rt1acc0", "cot0oc0rt0acc1",
				"cot0oc0rt0acc0" };
		int[] sizes = new int[] { 219, 201, 207, 189, 194, 176, 182, 164, 192,
				174, 180, 162, 167, 149, 155, 137 };
		int[] complexities = new int[] { 38, 39, 39, 39, 38, 38, 38, 38, 38,
				38, 38, 38, 38, 38, 38, 38 };

		for (int i = 0; i < 16; i++) {
			hm.put((i + 1) + "",
					getPropList(
							makeProperty("variantFile", "variants/" + conf[i]
									+ ".uml"),
							makeProperty("configFile", "configs/" + conf[i]
									+ ".config"),
							makeProperty("kcvlFile",
									"kcvls/" + conf[i] + ".kcvl"),
							makeProperty("description", conf[i]),
							new Tuple<>("size", sizes[i]),
							makeProperty("complexity", complexities[i])));
		}

		return hm;
	}

	@SafeVarargs
	private final List<Tuple<String, Object>> getPropList(
			Tuple<String, Object>... props) {
		List<Tuple<String, Object>> list = new ArrayList<>();
		for (Tuple<String, Object> t : props) {
			list.add(t);
		}
		return list;
	}

	/**
	 * An int argument such as a complexity cannot match this String overload, so it is boxed and
	 * goes to the Object overload below. Both overloads build the same Tuple.
	 */
	private Tuple<String, Object> makeProperty(final String name,
			final String value) {
		return new Tuple<>(name, value);
	}

	private Tuple<String, Object> makeProperty(final String name,
			final Object value) {
		return new Tuple<>(name, value);
	}

	private void print(IWorkbenchWindow w, String m) {
		// Opens an information dialog titled "Status" on the given window's shell.
		MessageDialog.openInformation(w.getShell(), "Status", m);
	}

}
