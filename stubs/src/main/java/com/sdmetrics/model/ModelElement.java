// Stand-in for SDMetrics' ModelElement: one element of a UML model as the XMIReader builds it,
// with its type, XMI id, name, owner (context) and the attribute values its type declares.
package com.sdmetrics.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelElement {

	private final MetaModelElement type;
	private final String id;
	private final String name;
	private final ModelElement context;
	final List<ModelElement> owned = new ArrayList<ModelElement>();
	/** raw attribute values as found in the XMI file */
	final Map<String, String> values = new HashMap<String, String>();
	/** ref attribute values, resolved once the whole file is read */
	final Map<String, List<ModelElement>> refs = new HashMap<String, List<ModelElement>>();

	ModelElement(MetaModelElement type, String id, String name, ModelElement context) {
		this.type = type;
		this.id = id;
		this.name = name == null ? "" : name;
		this.context = context;
	}

	public MetaModelElement getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public String getXMIID() {
		return id;
	}

	/** The owning element, or null for a top-level element. */
	public ModelElement getOwner() {
		return context;
	}

	public List<ModelElement> getOwnedElements() {
		return Collections.unmodifiableList(owned);
	}

	/** Names of the owners and this element, joined by dots. */
	public String getFullName() {
		return context == null ? name : context.getFullName() + "." + name;
	}

	/** The value of a data attribute, or null when the XMI file gave none. */
	public String getPlainAttribute(String attr) {
		return values.get(attr);
	}

	/** The elements a ref attribute points at; ids that name no element of the model are left out. */
	public List<ModelElement> getRefs(String attr) {
		List<ModelElement> result = refs.get(attr);
		return result == null ? Collections.<ModelElement>emptyList() : result;
	}

	@Override
	public String toString() {
		return id;
	}
}
