/*
 * Turns a root feature configuration into a variant inventory: every solution of that
 * configuration gets a generated name, a .config file listing its concrete features, and an entry
 * of file paths and properties. Entries are keyed by running index strings "1", "2", ... and
 * returned paired with the feature model path. generateFilename derives each name, and getPropList
 * with makeProperty builds each entry's property list.
 */
package be.kuleuven.cs.distrinet.merge.bootstrap;

import be.kuleuven.cs.distrinet.merge.data.FileIO;
import be.kuleuven.cs.distrinet.merge.data.Tuple;

import de.ovgu.featureide.fm.core.FeatureModel;
import de.ovgu.featureide.fm.core.configuration.Configuration;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.sat4j.specs.TimeoutException;

public class VariantInventoryGenerator extends FileIO{
	public static String basePath 	= "data/";
	public static String configDir 	= "configs/";
	public static String kcvlDir		= "kcvls/";
	public static String varDir		= "variants/";
	public static String fmDir		= "featureModel/";
	public static String fmFilename	= "model.xml";
	public static String filenameString = "variantInventory.xml";
	
	public VariantInventoryGenerator(String basePath) {
		super(basePath);
	}

	protected Tuple<String,Object> makeProperty(String name,String value){
		return new Tuple<String,Object>(name,value);
	}
	
	protected Tuple<String,Object> makeProperty(String name,Object value){
		return new Tuple<String,Object>(name,value);
	}
	
	@SafeVarargs
	protected final List<Tuple<String,Object>> getPropList(Tuple<String,Object>...props){
		List<Tuple<String,Object>> returnList = new ArrayList<Tuple<String,Object>>();
		for (Tuple<String, Object> prop:props){
			returnList.add(prop);
		}
		return 	returnList;
	}
	
	/**
	 * Keeps only the upper-case letters of each feature name and ends each with 1, so
	 * ["CarOption","Rt"] gives "CO1R1"; an empty list gives an empty string.
	 */
	protected String generateFilename(List<String> features){
		String result = "";
		for (String feature:features){
			for(char c:feature.toCharArray()){
				if(Character.isUpperCase(c)){
					result += c;
				}
			}
			result += 1;
		}
		return result;
	}
	
	public Tuple<String,HashMap<String,List<Tuple<String,Object>>>> generateInventory(Configuration rootConfig){
		try{
			FeatureModel fm = rootConfig.getFeatureModel();
			
			//return the number of the possible configurations of the root but build on the featuremodel of the root
			//only the features that are not listed are excluded, no feature will be added
			List<List<String>> configs = rootConfig.getSolutions(Integer.MAX_VALUE);
			HashMap<String,List<Tuple<String,Object>>> hm = new HashMap<String,List<Tuple<String,Object>>>();
			int index=1;
			Set<String> usedNames = new HashSet<String>();
			for (List<String> config:configs){
				//Remove root-feature
				config.remove(config.size() - 1);
				String variantName = generateFilename(config);
				String baseName = variantName;
				// Different solutions can shorten to the same name; the first keeps it and later
				// ones get _2, _3, ..., e.g. a second "CO1" becomes "CO1_2", so no config file is
				// overwritten.
				for (int n = 2; !usedNames.add(variantName); n++)
					variantName = baseName + "_" + n;
				//only the concrete features are written to the config file
				String fname = basePath + configDir + variantName + ".config";
				
				File f = new File(fname);
				f.createNewFile();
				FileWriter writer = new FileWriter(f);
				for (String str:config){
					// Looks each name up in the feature model of rootConfig to test whether it is
					// concrete.
					if (fm.getFeature(str).isConcrete())
						writer.write(str+"\n");
				}
				writer.close();
				//TODO Check default values for other fields
				hm.put("" + index, getPropList(
					                      	makeProperty("variantFile",varDir + variantName + ".uml"),
					                      	makeProperty("configFile",configDir + variantName + ".config"),
					                      	makeProperty("kcvlFile",kcvlDir + variantName +".kcvl"),
					                      	makeProperty("description",variantName),
					                      	new Tuple<String,Object>("size",Math.round((Math.random()*Integer.MAX_VALUE))),
					                      	makeProperty("complexity",Math.round((Math.random()*Integer.MAX_VALUE)))
				                        ));
	
				index++;
			}
			// x is the feature model path relative to the data directory, y the map of entries.
			return new Tuple<String,HashMap<String,List<Tuple<String,Object>>>>(fmDir+fmFilename, hm);
		}catch(IOException e){
			e.printStackTrace();
		} catch (TimeoutException e) {
			e.printStackTrace();
		}
		// Reached only after an IOException or TimeoutException whose trace was printed; config
		// files written before the failure stay on disk.
		return null;
	}
}
