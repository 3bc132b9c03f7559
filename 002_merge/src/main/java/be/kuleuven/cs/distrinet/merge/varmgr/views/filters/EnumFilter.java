/*
 * Keeps variants whose enum-based property, picked by a type-and-name tuple, prints exactly as the
 * filter text; null or empty text turns the filter off and lets every element through.
 */
package be.kuleuven.cs.distrinet.merge.varmgr.views.filters;

import be.kuleuven.cs.distrinet.merge.data.Tuple;
import be.kuleuven.cs.distrinet.merge.data.model.Variant;
import be.kuleuven.cs.distrinet.merge.data.model.properties.EnumBasedVariantProperty;
import be.kuleuven.cs.distrinet.merge.data.model.properties.VariantProperty;

import org.eclipse.jface.viewers.Viewer;

public class EnumFilter extends AViewerFilter {

	private String searchEnum;
	private Tuple<Class<? extends VariantProperty>, String> propertyType;

	public EnumFilter(Tuple<Class<? extends VariantProperty>, String> propertyType) {
		this.propertyType = propertyType;
	}

	@Override
	public void setFilterValue(String filterString) {
		// Stored as given, so null is accepted and matching stays case-sensitive.
		searchEnum = filterString;
	}

	@Override
	public boolean isActive() {
		if (searchEnum == null || searchEnum.equals("")) {
			return false;
		}
		return true;
	}

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		if (searchEnum == null || searchEnum.equals("")) {
			return true;
		}
		if (element instanceof Variant) {
			Variant variant = (Variant) element;
			VariantProperty vp = variant.getProperty(propertyType);
			// Compares the enum's toString with the text by exact equality, so "A" does not match
			// an enum that prints as "a".
			if (vp instanceof EnumBasedVariantProperty && ((EnumBasedVariantProperty) vp).getEnum().toString().equals(searchEnum)) {
				return true;
			}
		}
		// Non-variants and variants without a matching enum property are rejected.
		return false;
	}

	@Override
	public String getFilterValue() {
		if (searchEnum != null) {
			return searchEnum;
		} else {
			// Null text is reported as empty.
			return "";
		}
	}

}
