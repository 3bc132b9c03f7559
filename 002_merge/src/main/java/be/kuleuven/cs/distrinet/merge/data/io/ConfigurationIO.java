package be.kuleuven.cs.distrinet.merge.data.io;

import de.ovgu.featureide.fm.core.FeatureModel;
import de.ovgu.featureide.fm.core.configuration.Configuration;
import de.ovgu.featureide.fm.core.configuration.SelectableFeature;
import de.ovgu.featureide.fm.core.configuration.Selection;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * I/O interface for FeatureIDE configurations
 *
 */
public class ConfigurationIO extends FileIO {

    public ConfigurationIO(String basePath) {
        super(basePath);
    }

    /**
     * Delegates with unselected set to true.
     */
    public Configuration readConfiguration(FeatureModel fm, String filename) throws IOException{
        return this.readConfiguration(fm, filename, true);
    }

    /**
     * Each line of the file names one feature, which is marked manually SELECTED on a fresh
     * configuration over fm. With unselected, every feature still undefined afterwards is marked
     * manually UNSELECTED; without it, features not listed keep the state the configuration derives.
     * Reading stops once ready() reports no more input.
     */
    public Configuration readConfiguration(FeatureModel fm, String filename, boolean unselected) throws IOException{
        Configuration returnvalue = new Configuration(fm);

        // first open a file for reading
        FileReader reader = new FileReader(this.basePath + filename);
        // wrap it in a buffered reader for easier access
        BufferedReader bsr = new BufferedReader(reader);
        // now we can read a file with the following code:
        try {
            while (bsr.ready()) {
                String line = bsr.readLine();
                returnvalue.setManual(line, Selection.SELECTED);
            }
        } finally {
            bsr.close();
        }
        if (unselected) {
            for (SelectableFeature sf : returnvalue.getFeatures()) {
                if (sf.getSelection() == Selection.UNDEFINED) {
                    returnvalue.setManual(sf, Selection.UNSELECTED);
                }
            }
        }

        return returnvalue;
    }

    /**
     * Only the selected feature names are written, one per line, which is the format
     * readConfiguration expects. Their order is the set's iteration order.
     */
    public void writeConfiguration(String filename, Configuration conf) throws IOException {
        Set<String> config = conf.getSelectedFeatureNames();
        this.writeConfiguration(filename, new ArrayList<>(config));
    }

    /**
     * Any existing content is overwritten. basePath is joined by plain concatenation, so it needs
     * its own trailing separator.
     */
    public void writeConfiguration(String filename, List<String> config) throws IOException{
        File f = new File(this.basePath + filename);
        f.createNewFile();
        FileWriter writer = new FileWriter(f);
        for(String str: config) {
            writer.write(str + "\n");
        }
        writer.close();
    }
}
