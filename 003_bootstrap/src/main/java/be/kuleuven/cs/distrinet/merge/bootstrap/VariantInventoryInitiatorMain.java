package be.kuleuven.cs.distrinet.merge.bootstrap;

import be.kuleuven.cs.distrinet.merge.bootstrap.analysisactivities.ASILLevelAnalysisActivity;
import be.kuleuven.cs.distrinet.merge.bootstrap.analysisactivities.ATOModelAnalysisActivity;
import be.kuleuven.cs.distrinet.merge.bootstrap.analysisactivities.RepositoryAnalysisActivity;
import be.kuleuven.cs.distrinet.merge.bootstrap.analysisactivities.SDMetricsModelAnalysisActivity;
import be.kuleuven.cs.distrinet.merge.bootstrap.analysisactivities.SchedulabilityAnalysisActivity;
import be.kuleuven.cs.distrinet.merge.data.Tuple;
import be.kuleuven.cs.distrinet.merge.data.io.ConfigurationIO;
import be.kuleuven.cs.distrinet.merge.data.io.FeatureModelIO;
import be.kuleuven.cs.distrinet.merge.data.io.VariantInventoryIO;
import be.kuleuven.cs.distrinet.merge.data.io.VariantInventoryIOImpl;
import be.kuleuven.cs.distrinet.merge.data.model.Variant;
import be.kuleuven.cs.distrinet.merge.data.model.VariantInventory;
import be.kuleuven.cs.distrinet.merge.data.model.properties.VariantProperty;

import de.ovgu.featureide.fm.core.FeatureModel;
import de.ovgu.featureide.fm.core.configuration.Configuration;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class VariantInventoryInitiatorMain {

	/**
	 * args[0], if given, names a root configuration file under basePath. Without it, every
	 * configuration of the feature model becomes a variant. Any exception stops the run before the
	 * inventory is written, but the duration is still printed.
	 */
	public static void main(String[] args) {
		FeatureModel fm = null;
		Tuple<String, HashMap<String, List<VariantProperty>>> hm = null;
		long startTime = System.nanoTime();
		
		try {
			// read the feature model
			fm = new FeatureModelIO(VariantInventoryGenerator.basePath).readFeatureModel(VariantInventoryGenerator.fmDir + VariantInventoryGenerator.fmFilename);
			
			// take root configuration (to select a subset of configurations)
			Configuration rootConfiguration = null;
			if(args.length == 0){
				// if root configuration not provided, all configurations are taken into account
				rootConfiguration = new Configuration(fm);
				System.out.println("No input root configuration. Generating all variants in feature model " + VariantInventoryGenerator.fmDir + VariantInventoryGenerator.fmFilename);
			} else{
				// if root configuration provided, then load
				String rootfile = args[0];
				rootConfiguration = new ConfigurationIO(VariantInventoryGenerator.basePath).readConfiguration(fm, rootfile, false);
				System.out.println("Using given root configuration " + rootfile);
			}

			// empty the folder that contains the configurations
			clearConfigFolder();
			
			// generate all the configurations that meet the feature model && a root configuration
			VariantInventoryGenerator generator = new VariantInventoryGenerator(VariantInventoryGenerator.basePath);
			// This must follow clearConfigFolder, because generation writes the new .config files
			// into that folder and clearing afterwards would delete them. A null result makes hm.y
			// below throw into the catch.
			hm = generator.generateInventory(rootConfiguration);
			
			// create a VariantInventory instance
			VariantInventory vi = new VariantInventory(VariantInventoryGenerator.basePath, hm);
			System.out.println("Generated " + hm.y.size() + " variants");
			
			// add the basic properties for each Variant
			ASILLevelAnalysisActivity allac = new ASILLevelAnalysisActivity();
			ATOModelAnalysisActivity amac = new ATOModelAnalysisActivity();
			// Parses the metric definition files here. A missing file throws and ends the run
			// before anything is stored.
			SDMetricsModelAnalysisActivity smac = new SDMetricsModelAnalysisActivity();
			SchedulabilityAnalysisActivity saa = new SchedulabilityAnalysisActivity();
			// Reads the repository file once, for all variants.
			RepositoryAnalysisActivity raa = new RepositoryAnalysisActivity();

			// Properties are appended to the lists inside hm, and hm is what writeInventory
			// stores. The order of the addAll calls fixes the order of each variant's properties.
			for (String id : hm.y.keySet()) {
				Variant v = vi.getVariantWithID(id);
				
				// add different activities to the inventory, each of which provide their own properties to each variant
				hm.y.get(id).addAll(allac.getProperties(v, vi));
				hm.y.get(id).addAll(amac.getProperties(v, vi));
				hm.y.get(id).addAll(smac.getProperties(v, vi));
				hm.y.get(id).addAll(saa.getProperties(v, vi));
				hm.y.get(id).addAll(raa.getProperties(v, vi));
			}
			
			List<Tuple<Class<? extends VariantProperty>,String>> types = vi.getDistinctPropertyTypes();
			for (Tuple<Class<? extends VariantProperty>, String> tup: types) {
				// Goes to standard error, apart from the progress lines on standard out.
				System.err.println(tup);
			}
			
			VariantInventoryIO io = new VariantInventoryIOImpl(VariantInventoryGenerator.basePath);
		
			// store the updated inventory
			io.writeInventory(hm, VariantInventoryGenerator.filenameString);
			System.out.println("Stored in " + VariantInventoryGenerator.filenameString);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// measure elapsed time
		long endTime = System.nanoTime();
		long duration = (endTime - startTime);  //divide by 1000000 to get milliseconds. 
		// Integer division truncates to whole milliseconds.
		System.out.println("Duration: " + (duration/1000000) + " ms");
		
	}

	/**
	 * Empty the directory that holds output configuration files.
	 */
	private static void clearConfigFolder() {
		// mkdir creates only the last level. If basePath itself is missing, listFiles returns null
		// and the loop throws. delete removes files and empty subdirectories only.
		File configDirectory = new File(VariantInventoryGenerator.basePath + VariantInventoryGenerator.configDir);
		if(! configDirectory.exists()){
			configDirectory.mkdir();
		}
		for (File f: configDirectory.listFiles()) {
			f.delete();
		}
	}

}
