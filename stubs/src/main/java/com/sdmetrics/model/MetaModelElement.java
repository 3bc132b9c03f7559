// Stand-in for SDMetrics' MetaModelElement: a model element type (e.g. "class") and its
// attributes beyond the ones every element has (id, name, context = owning element).
package com.sdmetrics.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class MetaModelElement {

	private final String name;
	/** attribute name -> "ref" (references other elements by id) or "data" (plain text) */
	final Map<String, String> attributes = new LinkedHashMap<String, String>();

	MetaModelElement(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean isRefAttribute(String attr) {
		return "ref".equals(attributes.get(attr));
	}

	@Override
	public String toString() {
		return name;
	}
}
