// Stand-in for SDMetrics' XMITransformations: which XMI elements become which model elements,
// read from a transformation file
//   <xmitransformations>
//     <map element="packagedElement" xmitype="uml:Class" to="class">
//       <attr name="abstract" from="isAbstract"/>
//     </map>
//   </xmitransformations>
// element is the XML element name as written; xmitype, when given, must equal its xmi:type.
// Each attr copies an XML attribute of the element into an attribute of the model element.
package com.sdmetrics.model;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class XMITransformations {

	/** One transformation: the model element type and model attribute -> XML attribute. */
	static class Transformation {
		final MetaModelElement type;
		final Map<String, String> attributes = new LinkedHashMap<String, String>();

		Transformation(MetaModelElement type) {
			this.type = type;
		}
	}

	private final MetaModel metaModel;
	private final Map<String, Transformation> transformations = new HashMap<String, Transformation>();

	public XMITransformations(MetaModel metaModel) {
		this.metaModel = metaModel;
	}

	public DefaultHandler getSAXParserHandler() {
		return new DefaultHandler() {
			private Transformation current;

			@Override
			public void startElement(String uri, String local, String qName, Attributes atts) {
				if (qName.equals("map")) {
					MetaModelElement type = metaModel.getType(atts.getValue("to"));
					if (type == null) {
						throw new IllegalArgumentException("Unknown model element type " + atts.getValue("to"));
					}
					current = new Transformation(type);
					transformations.put(key(atts.getValue("element"), atts.getValue("xmitype")), current);
				} else if (qName.equals("attr")) {
					current.attributes.put(atts.getValue("name"), atts.getValue("from"));
				}
			}
		};
	}

	/** The transformation for an XML element with this name and xmi:type (may be null), or null. */
	Transformation get(String element, String xmiType) {
		Transformation t = transformations.get(key(element, xmiType));
		return t != null ? t : transformations.get(key(element, null));
	}

	private static String key(String element, String xmiType) {
		return xmiType == null ? element : element + "|" + xmiType;
	}
}
