// Stand-in for SDMetrics' XMIReader: a SAX handler that reads a UML XMI file (as Eclipse UML2 /
// Papyrus write it) into a Model, following the XMITransformations. An element that no
// transformation covers is skipped, but its children are still read (they get the nearest
// enclosing model element as owner). Ref attributes are resolved by xmi:id at the end.
package com.sdmetrics.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class XMIReader extends DefaultHandler {

	private final XMITransformations transformations;
	private final Model model;
	/** owners of the enclosing XML elements; null stands for "no owner" */
	private final List<ModelElement> owners = new ArrayList<ModelElement>();
	private final Map<String, ModelElement> byId = new HashMap<String, ModelElement>();
	private ModelElement owner;

	public XMIReader(XMITransformations transformations, Model model) {
		this.transformations = transformations;
		this.model = model;
	}

	@Override
	public void startElement(String uri, String local, String qName, Attributes atts) {
		owners.add(owner);
		XMITransformations.Transformation t = transformations.get(qName, atts.getValue("xmi:type"));
		if (t == null) {
			return;
		}
		String id = atts.getValue("xmi:id");
		if (id == null) {
			id = "elem" + model.elements.size();
		}
		ModelElement element = new ModelElement(t.type, id, atts.getValue("name"), owner);
		for (Map.Entry<String, String> a : t.attributes.entrySet()) {
			String value = atts.getValue(a.getValue());
			if (value != null) {
				element.values.put(a.getKey(), value);
			}
		}
		if (owner != null) {
			owner.owned.add(element);
		}
		model.elements.add(element);
		byId.put(id, element);
		owner = element;
	}

	@Override
	public void endElement(String uri, String local, String qName) {
		owner = owners.remove(owners.size() - 1);
	}

	@Override
	public void endDocument() {
		for (ModelElement element : model.elements) {
			for (Map.Entry<String, String> v : element.values.entrySet()) {
				if (element.getType().isRefAttribute(v.getKey())) {
					List<ModelElement> targets = new ArrayList<ModelElement>();
					for (String id : v.getValue().trim().split("\\s+")) {
						if (byId.containsKey(id)) {
							targets.add(byId.get(id));
						}
					}
					element.refs.put(v.getKey(), targets);
				}
			}
		}
	}
}
