/*
 * Loads a feature model by reading the file at basePath plus the given name into a string through
 * the inherited readFile, then parsing that string as FeatureIDE XML into a fresh FeatureModel.
 * Parse failures surface as UnsupportedModelException.
 */
package be.kuleuven.cs.distrinet.merge.data.io;

import de.ovgu.featureide.fm.core.FeatureModel;
import de.ovgu.featureide.fm.core.io.UnsupportedModelException;
import de.ovgu.featureide.fm.core.io.xml.XmlFeatureModelReader;

import java.io.IOException;

/**
 * A class to read featureModels from the filesystem
 *
 */
public class FeatureModelIO extends FileIO {

    public FeatureModelIO(String basePath) {
        super(basePath);
    }
    public FeatureModel readFeatureModel(String file) throws UnsupportedModelException, IOException {
        FeatureModel fm = new FeatureModel();
        XmlFeatureModelReader reader = new XmlFeatureModelReader(fm);
        reader.readFromString(this.readFile(this.basePath + file));
        return fm;
    }
}
