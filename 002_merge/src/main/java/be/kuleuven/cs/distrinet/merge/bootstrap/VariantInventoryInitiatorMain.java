/*
 * Command-line entry that reads the feature model, picks a root configuration, empties the config
 * directory, generates the inventory and stores it as XML in data/variantInventory.xml. Any
 * exception ends the run with its toString on stderr.
 */
package be.kuleuven.cs.distrinet.merge.bootstrap;

import be.kuleuven.cs.distrinet.merge.data.ConfigurationIO;
import be.kuleuven.cs.distrinet.merge.data.FeatureModelIO;
import be.kuleuven.cs.distrinet.merge.data.Tuple;
import be.kuleuven.cs.distrinet.merge.data.VariantInventoryIO;
import be.kuleuven.cs.distrinet.merge.data.VariantInventoryIOImpl;

import de.ovgu.featureide.fm.core.FeatureModel;
import de.ovgu.featureide.fm.core.configuration.Configuration;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class VariantInventoryInitiatorMain {

	public static void main(String[] args){
		try {
			FeatureModel fm = new FeatureModelIO(VariantInventoryGenerator.basePath).
					readFeatureModel(VariantInventoryGenerator.fmDir+VariantInventoryGenerator.fmFilename);
			Configuration rootConfiguration = null;
			
			// Without arguments an empty configuration over the whole model is the root, so every
			// valid variant is generated; otherwise args[0] is read relative to data/ with
			// unselected false, so undefined features stay open and each completion becomes a
			// variant.
			if (args.length==0){
				rootConfiguration = new Configuration(fm);
				System.out.println("No input root configuration. Generating all variants in feature model " +
				VariantInventoryGenerator.fmDir+VariantInventoryGenerator.fmFilename);
			}else{
				String rootfile = args[0];
				rootConfiguration = new ConfigurationIO(VariantInventoryGenerator.basePath).
						readConfiguration(fm,rootfile,false);
				System.out.println("Using given root configuration "+rootfile);
			}
			
			// Cleared before generation so the directory holds only this run's config files.
			clearConfigFolder();
			VariantInventoryGenerator vi = new VariantInventoryGenerator(VariantInventoryGenerator.basePath);
			Tuple<String,HashMap<String,List<Tuple<String,Object>>>> hm = vi.generateInventory(rootConfiguration);

			System.out.println("Generated " + hm.y.size() + " variants");
		
			VariantInventoryIO io = new VariantInventoryIOImpl(VariantInventoryGenerator.basePath);
			io.writeInventory(hm,VariantInventoryGenerator.filenameString);
			System.out.println("Stored in " + VariantInventoryGenerator.filenameString);
		}catch (Exception e){
			System.err.println(e.toString());
		}
	}
	

	private static void clearConfigFolder(){
		File configDirectory = new File(VariantInventoryGenerator.basePath + VariantInventoryGenerator.configDir);
		// mkdir creates only the last directory, so data/ must exist; delete does not remove
		// non-empty subdirectories.
		if(!configDirectory.exists())configDirectory.mkdir();
		for(File f:configDirectory.listFiles()){f.delete();};
	}
}
