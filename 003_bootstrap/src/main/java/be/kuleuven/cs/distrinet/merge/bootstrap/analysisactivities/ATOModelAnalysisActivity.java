/*
 * Reads the variant's ATO report and turns selected keys into variant properties whose names are
 * prefixed with "ato_". The report is a Java properties file, found through the atoReportFile
 * configuration property resolved against the inventory's data directory. Six size keys become
 * ModelSizeVariantProperty values and hasWatchdogs becomes a ConstraintBasedVariantProperty, all
 * with their values kept as strings; other keys are ignored.
 */
package be.kuleuven.cs.distrinet.merge.bootstrap.analysisactivities;

import be.kuleuven.cs.distrinet.merge.data.model.Variant;
import be.kuleuven.cs.distrinet.merge.data.model.VariantInventory;
import be.kuleuven.cs.distrinet.merge.data.model.properties.ConstraintBasedVariantProperty;
import be.kuleuven.cs.distrinet.merge.data.model.properties.ModelSizeVariantProperty;
import be.kuleuven.cs.distrinet.merge.data.model.properties.VariantProperty;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class ATOModelAnalysisActivity extends ModelAnalysisActivity{

	@Override
	public List<VariantProperty> getProperties(Variant variant, VariantInventory vi) {
		String ATOReport_filename = variant.getConfigProperty("atoReportFile").getValue();
		return getProperties(vi.getDataDir()+ATOReport_filename);
	}

	private List<VariantProperty> getProperties(String ATOFile) {
		List<VariantProperty> list = new ArrayList<VariantProperty>();
		try {
			File file = new File(ATOFile);
		    Properties properties = new Properties();
		    // The try-with-resources block closes the stream even when loading fails.
		    try (FileInputStream fileInput = new FileInputStream(file)) {
		        properties.load(fileInput);
		    }

		    // Properties is hash based, so the order of the resulting list need not follow the
		    // order of lines in the file.
		    for (Object k : properties.keySet()) {
		        String key = (String) k;
		        if (key.equals("nb_classes") || key.equals("nb_packages") || key.equals("nb_associations")|| key.equals("nb_attributes") || key.equals("nb_operations") || key.equals("modelsize"))
		        	list.add(new ModelSizeVariantProperty("ato_"+key,properties.getProperty(key)));
		        if (key.equals("hasWatchdogs"))
		        	list.add(new ConstraintBasedVariantProperty("ato_"+key,properties.getProperty(key)));
		    }
			return list;
			
		} catch (FileNotFoundException e) {
			// A missing or unreadable report is printed and gives an empty list, because loading
			// happens before any property is added; the run then continues with the next activity.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return list;

	}
}
