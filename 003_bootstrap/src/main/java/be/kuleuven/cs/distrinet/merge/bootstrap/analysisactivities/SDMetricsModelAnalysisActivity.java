/*
 * Computes SDMetrics design metrics for a variant's UML model and wraps them as typed variant
 * properties. The constructor parses three configuration files in a fixed order: the metamodel
 * first, then the XMI transformations and the metric definitions, both of which are built on that
 * metamodel. Each call reads the variant's model file into a fresh Model, builds a MetricsEngine
 * over it, and reads every metric at the first element of type package. The parser, metamodel,
 * transformations and metric store are shared by all variants processed by one instance.
 */
package be.kuleuven.cs.distrinet.merge.bootstrap.analysisactivities;

import be.kuleuven.cs.distrinet.merge.data.model.Variant;
import be.kuleuven.cs.distrinet.merge.data.model.VariantInventory;
import be.kuleuven.cs.distrinet.merge.data.model.properties.ComplexityVariantProperty;
import be.kuleuven.cs.distrinet.merge.data.model.properties.DistanceToMainSequenceVariantProperty;
import be.kuleuven.cs.distrinet.merge.data.model.properties.ModelSizeVariantProperty;
import be.kuleuven.cs.distrinet.merge.data.model.properties.StabilityVariantProperty;
import be.kuleuven.cs.distrinet.merge.data.model.properties.VariantProperty;

import com.sdmetrics.metrics.MetricStore;
import com.sdmetrics.metrics.MetricsEngine;
import com.sdmetrics.model.MetaModel;
import com.sdmetrics.model.MetaModelElement;
import com.sdmetrics.model.Model;
import com.sdmetrics.model.ModelElement;
import com.sdmetrics.model.XMIReader;
import com.sdmetrics.model.XMITransformations;
import com.sdmetrics.util.XMLParser;

import java.util.ArrayList;
import java.util.List;

public class SDMetricsModelAnalysisActivity extends ModelAnalysisActivity{
		
	private final XMLParser parser;
	private final MetaModel metaModel;
	private final XMITransformations transformations;
	private final MetricStore metricStore;
	public static final String metaModelURL = "./data/metrics/metamodel2.xml";
	public static final String xmiTransURL= "./data/metrics/xmiTrans2_0.xml";
	public static final String metricsURL = "./data/metrics/metrics2.xml";
	
	/**
	 * Each array decides both which metrics are read and in what order they are added to the
	 * result. Every value is stored under its metric name prefixed with "sdm_".
	 */
	private String[] sizeMetrics = new String[] {"NumCls_tc", "NumOpsCls", "NumInterf"};
	private String[] complexityMetrics = new String[] {"R", "H", "ConnComp"};
	private String[] stabilityMetrics = new String[] {"I", "A"};
	private String[] distanceToMainSequence = new String[] {"D", "DN"};


	
	/**
	 * Any parse failure propagates to the caller, so no instance exists unless all three files
	 * were read.
	 */
	public SDMetricsModelAnalysisActivity() throws Exception{
		this.parser = new XMLParser();
		this.metaModel = new MetaModel();
		this.parser.parse(metaModelURL, metaModel.getSAXParserHandler());
		this.transformations = new XMITransformations(metaModel);
		this.parser.parse(xmiTransURL, transformations.getSAXParserHandler());
		this.metricStore = new MetricStore(metaModel);
		this.parser.parse(metricsURL, metricStore.getSAXParserHandler());
	}
	

	@Override
	public List<VariantProperty> getProperties(Variant variant, VariantInventory vi) {
		String modelFile = variant.getConfigProperty("variantFile").getValue();
		return getProperties(vi.getDataDir()+modelFile);
	}



	public List<VariantProperty> getProperties(String modelFile){
		List<VariantProperty> list = new ArrayList<VariantProperty>();
		
		
		try {
			Model model = new Model(this.metaModel);
			this.parser.parse(modelFile, new XMIReader(this.transformations, model));
			MetricsEngine metricsEngine = new MetricsEngine(this.metricStore, model);
			
			
			// Size metrics
			String result;
			for (String key : this.sizeMetrics) {
				result = this.getPackageMetric(model, metricsEngine, key);
				// Size metrics are parsed as integers and all the others as doubles. A metric that
				// could not be computed arrives as "-1" and is stored with that value.
				list.add(new ModelSizeVariantProperty("sdm_"+key,Integer.valueOf(result)));
			}

			// Complexity metrics
			for (String key : this.complexityMetrics) {
				result = this.getPackageMetric(model, metricsEngine, key);
				list.add(new ComplexityVariantProperty("sdm_"+key,Double.valueOf(result)));
			}

			// Stability metrics
			for (String key : this.stabilityMetrics) {
				result = this.getPackageMetric(model, metricsEngine, key);
				list.add(new StabilityVariantProperty("sdm_"+key,Double.valueOf(result)));
			}
			
			// Distance to main sequence metrics
			for (String key : this.distanceToMainSequence) {
				result = this.getPackageMetric(model, metricsEngine, key);
				list.add(new DistanceToMainSequenceVariantProperty("sdm_"+key,Double.valueOf(result)));
			}

		} catch (Exception e) {
			// Any exception, including a number format error, ends the collection, and the
			// properties gathered before it are returned.
			e.printStackTrace();
		}
		
		return list;
	}
	
	
	private String getPackageMetric(Model model, MetricsEngine engine, String name){
		return this.getMetric(model, engine, this.metaModel.getType("package"), name);
	}
	
	/**
	 * Reads the metric only for the first accepted element of the given type. If the model has no
	 * such element or the metric name is unknown, the error is printed and "-1" is returned.
	 */
	private String getMetric(Model model, MetricsEngine engine, MetaModelElement metaElement, String metricName){
		try {
			return engine.getMetricValue((ModelElement) model.getAcceptedElements(metaElement).get(0),
					this.metricStore.getMetric(metaElement, metricName)).toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "-1";
	}
}
