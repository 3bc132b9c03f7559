/*
 * Keeps variants whose boolean-based property, picked by a type-and-name tuple, equals a chosen
 * value, and lets every element through while no value is chosen.
 */
package be.kuleuven.cs.distrinet.merge.varmgr.views.filters;

import be.kuleuven.cs.distrinet.merge.data.Tuple;
import be.kuleuven.cs.distrinet.merge.data.model.Variant;
import be.kuleuven.cs.distrinet.merge.data.model.properties.BooleanBasedVariantProperty;
import be.kuleuven.cs.distrinet.merge.data.model.properties.VariantProperty;

import org.eclipse.jface.viewers.Viewer;

public class BooleanFilter extends AViewerFilter {

	/**
	 * Null means no value is chosen; setFilterValue is the only method that changes it.
	 */
	private Boolean value = null;
	private Tuple<Class<? extends VariantProperty>, String> propertyType;

	public BooleanFilter(Tuple<Class<? extends VariantProperty>, String> variantPropertyType) {
		this.propertyType = variantPropertyType;
	}

	@Override
	public void setFilterValue(String s) {
		// Case-insensitive, so "TRUE" sets true; any other text, including empty, clears the value
		// and turns the filter off.
		if (s.equalsIgnoreCase("true")) {
			value = true;
		} else if (s.equalsIgnoreCase("false")) {
			value = false;
		} else {
			value = null;
		}
	}

	@Override
	public String getFilterValue() {
		if (value == null) {
			return "";
		}
		return value.toString();
	}

	@Override
	public boolean isActive() {
		if (value != null) {
			return true;
		}
		return false;
	}

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		// An inactive filter passes every element, non-variants included.
		if (value == null) {
			return true;
		}
		if (element instanceof Variant) {
			Variant variant = (Variant) element;
			VariantProperty vp = variant.getProperty(this.propertyType);
			if (vp instanceof BooleanBasedVariantProperty) {
				if (((BooleanBasedVariantProperty) vp).getBooleanValue() == value) {
					return true;
				} else {
					return false;
				}
			}
		}
		// Non-variants, and variants whose property is missing or not boolean-based, are rejected
		// while a value is set.
		return false;
	}

}
