// Stand-in for SDMetrics' Model: the elements read from one UML model file, in document order.
package com.sdmetrics.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Model implements Iterable<ModelElement> {

	final List<ModelElement> elements = new ArrayList<ModelElement>();

	/** The elements' types come with them from the XMIReader's transformations. */
	public Model(MetaModel metaModel) {
	}

	/** All elements of the given type. */
	public List<ModelElement> getAcceptedElements(MetaModelElement type) {
		List<ModelElement> result = new ArrayList<ModelElement>();
		for (ModelElement e : elements) {
			if (e.getType() == type) {
				result.add(e);
			}
		}
		return result;
	}

	@Override
	public Iterator<ModelElement> iterator() {
		return elements.iterator();
	}
}
