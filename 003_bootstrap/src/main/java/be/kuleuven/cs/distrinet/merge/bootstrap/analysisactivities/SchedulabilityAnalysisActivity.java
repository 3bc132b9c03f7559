/*
 * Estimates a worst-case schedulability figure for a model variant by adding up per-class
 * millisecond weights. The constructor reads an SDMetrics metamodel, XMI transformations and
 * metric definitions from fixed relative paths, then loads a properties file that maps class names
 * to integer weights; if any of these fails, construction throws. For each model file, the XMI is
 * parsed against that metamodel, and every element of type "class" adds its weight to the total,
 * which becomes one property.
 */
package be.kuleuven.cs.distrinet.merge.bootstrap.analysisactivities;

import be.kuleuven.cs.distrinet.merge.data.model.Variant;
import be.kuleuven.cs.distrinet.merge.data.model.VariantInventory;
import be.kuleuven.cs.distrinet.merge.data.model.properties.VariantProperty;
import be.kuleuven.cs.distrinet.merge.data.model.properties.WorstCaseSchedulabilityVariantProperty;

import com.sdmetrics.metrics.MetricStore;
import com.sdmetrics.model.MetaModel;
import com.sdmetrics.model.Model;
import com.sdmetrics.model.ModelElement;
import com.sdmetrics.model.XMIReader;
import com.sdmetrics.model.XMITransformations;
import com.sdmetrics.util.XMLParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

public class SchedulabilityAnalysisActivity extends ModelAnalysisActivity {


    private final XMLParser parser = new XMLParser();

    private final MetaModel metaModel = new MetaModel();

    private final XMITransformations transformations;

    private final MetricStore metricStore;

    // file locations

    public static final String metaModelURL = "./data/metrics/metamodel2.xml";
    public static final String xmiTransURL = "./data/metrics/xmiTrans2_0.xml";
    public static final String metricsURL = "./data/metrics/metrics2.xml";

    public static final String schedulabilityWeightFile = "./data/sched/weightsPerClass";

    private HashMap<String, Integer> weightsPerClass;

    // constructor

    public SchedulabilityAnalysisActivity() throws Exception {
        // metamodel and related data
        parser.parse(metaModelURL, metaModel.getSAXParserHandler());
        // Created only after the metamodel file has been parsed, because the transformations and
        // the metric store are defined against its element types.
        transformations = new XMITransformations(metaModel);
        parser.parse(xmiTransURL, transformations.getSAXParserHandler());
        metricStore = new MetricStore(metaModel);
        parser.parse(metricsURL, metricStore.getSAXParserHandler());
        this.initMap();
    }

    private void initMap() throws IOException {
        File schedWeightFile = new File(schedulabilityWeightFile);
        weightsPerClass = new HashMap<String, Integer> ();
        Properties fileProperties = new Properties();
        try (FileInputStream fin = new FileInputStream(schedWeightFile)) {
            fileProperties.load(fin);
        }
        for (Object keyObj : fileProperties.keySet()) {
            String key = (String) keyObj;
            // A non-numeric value throws NumberFormatException, which escapes through the
            // constructor.
            Integer value = Integer.valueOf(fileProperties.getProperty(key));
            weightsPerClass.put(key, value);
        }
    }

    @Override
    public List<VariantProperty> getProperties(Variant variant, VariantInventory variantInventory) {
        String filePath = variant.getConfigProperty("variantFile").getValue();
        // Plain string concatenation, so a data dir "data/" and a file "v1.xmi" give
        // "data/v1.xmi"; no separator is inserted.
        String fullPath = variantInventory.getDataDir() + filePath;
        return getProperties(fullPath);
    }

    public List<VariantProperty> getProperties(String modelFile) {
        List<VariantProperty> properties = new ArrayList<VariantProperty>();
        // read model file
        try {
            Model model = new Model(metaModel);
            parser.parse(modelFile, new XMIReader(transformations, model));
            // With weights A=3 and B=5, a model with classes A, B and C gives 3 + 5 + 0 = 8.
            int worstCaseMillis = 0;
            for (ModelElement element : model) {
                if (element.getType().getName().equals("class")) {
                    worstCaseMillis += this.getWorstCaseMilliCount(element.getName());
                }
            }
            properties.add(new WorstCaseSchedulabilityVariantProperty(worstCaseMillis));
        } catch(Exception e) {
            // Any parse failure is only printed, and the method then returns an empty list instead
            // of a zero-valued property.
            e.printStackTrace();
        }
        return properties;
    }

    private int getWorstCaseMilliCount(String classname) {
        if (weightsPerClass.containsKey(classname)) {
            return weightsPerClass.get(classname);
        }
        // Unknown classes contribute nothing to the sum, so a missing weight lowers the estimate
        // rather than stopping the analysis.
        System.err.println("No schedulability weight for " + classname);
        return 0;
    }
}
