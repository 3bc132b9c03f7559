package be.kuleuven.cs.distrinet.merge.bootstrap.analysisactivities;

import be.kuleuven.cs.distrinet.merge.data.Tuple;
import be.kuleuven.cs.distrinet.merge.data.model.Variant;
import be.kuleuven.cs.distrinet.merge.data.model.VariantInventory;
import be.kuleuven.cs.distrinet.merge.data.model.properties.VariantProperty;

import java.util.List;

/**
 * Base for analyses that each add properties to a variant. Main passes the result to addAll, which
 * throws on null, so return an empty list instead.
 */
public abstract class ModelAnalysisActivity {

	/**
	 * A convenience method to create a Tuple for the list of variant properties
	 * @param key
	 * @param value
	 * @return
	 */
	protected Tuple<String, Object> makeProperty(String key, String value) {
		return new Tuple<String, Object>(key, value);
	}

	public abstract List<VariantProperty> getProperties(Variant variant, VariantInventory vi);

}
