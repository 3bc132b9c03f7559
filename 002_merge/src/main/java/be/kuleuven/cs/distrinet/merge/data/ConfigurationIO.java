/*
 * Reads a feature configuration file, found at basePath plus the given name, into a FeatureIDE
 * Configuration over a given feature model.
 */
package be.kuleuven.cs.distrinet.merge.data;

import be.kuleuven.cs.distrinet.merge.data.io.FileIO;

import de.ovgu.featureide.fm.core.FeatureModel;
import de.ovgu.featureide.fm.core.configuration.Configuration;
import de.ovgu.featureide.fm.core.configuration.ConfigurationReader;
import de.ovgu.featureide.fm.core.configuration.SelectableFeature;
import de.ovgu.featureide.fm.core.configuration.Selection;

import java.io.IOException;

public class ConfigurationIO extends FileIO {

	public ConfigurationIO(String basePath) {
		super(basePath);
	}

	public Configuration readConfiguration(FeatureModel fm,
											String filename) throws IOException{
		// Defaults unselected to true, so the result has no undefined features.
		return readConfiguration(fm,filename,true);
	}
	
	/*
	 * Returns a configuration containing all the features in the 
	 * specified configuration file filename
	 */
	public Configuration readConfiguration(FeatureModel fm,
												String filename,
												boolean unselected) 
		  throws IOException{
		Configuration returnvalue = new Configuration(fm);
		ConfigurationReader reader = new ConfigurationReader(returnvalue);
		// readFromString reports failure by returning false, which is turned into an IOException
		// naming the file.
		if(reader.readFromString(readFile(basePath + filename))==true){
			if(unselected){
				// Features the file left UNDEFINED are set UNSELECTED manually; with unselected
				// false they stay UNDEFINED and the configuration still has open choices.
				for(SelectableFeature sf:returnvalue.getFeatures()){
					if(sf.getSelection()== Selection.UNDEFINED){
						returnvalue.setManual(sf,Selection.UNSELECTED);
					}
				}
				return returnvalue;
			}else
				return returnvalue;
		}else
			throw new IOException("Trouble reading/parsing "+filename+" configuration file");
	}
}
