// Stand-in for SDMetrics' MetaModel: the element types of the model, read from a meta-model file
//   <metamodel>
//     <element name="class"> <attribute name="abstract"/> ... </element>
//     <element name="generalization"> <attribute name="general" type="ref"/> </element>
//   </metamodel>
// An attribute is "data" unless type="ref"; a ref attribute holds one or more element ids.
package com.sdmetrics.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class MetaModel implements Iterable<MetaModelElement> {

	private final Map<String, MetaModelElement> types = new LinkedHashMap<String, MetaModelElement>();

	public DefaultHandler getSAXParserHandler() {
		return new DefaultHandler() {
			private MetaModelElement current;

			@Override
			public void startElement(String uri, String local, String qName, Attributes atts) {
				if (qName.equals("element")) {
					current = new MetaModelElement(atts.getValue("name"));
					types.put(current.getName(), current);
				} else if (qName.equals("attribute")) {
					String type = atts.getValue("type");
					current.attributes.put(atts.getValue("name"), type == null ? "data" : type);
				}
			}
		};
	}

	/** The type of that name, or null. */
	public MetaModelElement getType(String name) {
		return types.get(name);
	}

	@Override
	public Iterator<MetaModelElement> iterator() {
		return new ArrayList<MetaModelElement>(types.values()).iterator();
	}
}
