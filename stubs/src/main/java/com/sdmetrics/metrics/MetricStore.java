// Stand-in for SDMetrics' MetricStore: the metric definitions, read from a metric file
//   <metrics>
//     <relation type="generalization" from="context" to="general"/>
//     <metric name="NumCls" domain="package" def="count(class)"/>
//   </metrics>
// A relation names a model element type whose elements relate the elements reached by the
// "from" path to those reached by the "to" path (steps: "context" = owner, else a ref attribute;
// steps joined by dots). The def language is described in MetricsEngine.
package com.sdmetrics.metrics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import com.sdmetrics.model.MetaModel;
import com.sdmetrics.model.MetaModelElement;

public class MetricStore {

	/** The element type that relates, and the paths to its two sides. */
	static class Relation {
		final MetaModelElement type;
		final String from;
		final String to;

		Relation(MetaModelElement type, String from, String to) {
			this.type = type;
			this.from = from;
			this.to = to;
		}
	}

	private final MetaModel metaModel;
	private final Map<String, Metric> metrics = new HashMap<String, Metric>();
	final List<Relation> relations = new ArrayList<Relation>();

	public MetricStore(MetaModel metaModel) {
		this.metaModel = metaModel;
	}

	public DefaultHandler getSAXParserHandler() {
		return new DefaultHandler() {
			@Override
			public void startElement(String uri, String local, String qName, Attributes atts) {
				if (qName.equals("metric")) {
					MetaModelElement domain = type(atts.getValue("domain"));
					metrics.put(domain.getName() + "." + atts.getValue("name"),
							new Metric(atts.getValue("name"), atts.getValue("def")));
				} else if (qName.equals("relation")) {
					relations.add(new Relation(type(atts.getValue("type")), atts.getValue("from"), atts.getValue("to")));
				}
			}
		};
	}

	private MetaModelElement type(String name) {
		MetaModelElement type = metaModel.getType(name);
		if (type == null) {
			throw new IllegalArgumentException("Unknown model element type " + name);
		}
		return type;
	}

	/** The metric of that name for elements of the given type, or null. */
	public Metric getMetric(MetaModelElement type, String name) {
		return metrics.get(type.getName() + "." + name);
	}
}
