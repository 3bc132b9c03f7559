/*
 * Builds a FeatureModel by feeding the text of the file at basePath plus the given name to
 * FeatureIDE's XML feature model reader; parse errors surface as UnsupportedModelException.
 */
package be.kuleuven.cs.distrinet.merge.data;

import be.kuleuven.cs.distrinet.merge.data.io.FileIO;

import de.ovgu.featureide.fm.core.FeatureModel;
import de.ovgu.featureide.fm.core.io.UnsupportedModelException;
import de.ovgu.featureide.fm.core.io.xml.XmlFeatureModelReader;

import java.io.IOException;

public class FeatureModelIO extends FileIO  {

	public FeatureModelIO(String basePath) {
		super(basePath);
	}
	public FeatureModel readFeatureModel(String file) throws UnsupportedModelException,IOException{
		FeatureModel fm = new FeatureModel();
		XmlFeatureModelReader reader = new XmlFeatureModelReader(fm);

		reader.readFromString(readFile(basePath + file));
		return fm;
	}
	
}
