/*
 * Keeps variants whose string-based property contains the filter text as a regular-expression
 * match. The property is picked by a type-and-name tuple. The raw text is kept for display and for
 * isActive, and the wrapped pattern is kept for matching.
 */
package be.kuleuven.cs.distrinet.merge.varmgr.views.filters;

import be.kuleuven.cs.distrinet.merge.data.Tuple;
import be.kuleuven.cs.distrinet.merge.data.model.Variant;
import be.kuleuven.cs.distrinet.merge.data.model.properties.StringBasedVariantProperty;
import be.kuleuven.cs.distrinet.merge.data.model.properties.VariantProperty;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.eclipse.jface.viewers.Viewer;

public class StringFilter extends AViewerFilter {

	private String searchString;
	/**
	 * Raw text as entered; searchString holds the wrapped pattern and stays null until the first
	 * setFilterValue, so every element passes until then.
	 */
	private String s = "";
	private Tuple<Class<? extends VariantProperty>, String> propertyType;

	public StringFilter(Tuple<Class<? extends VariantProperty>, String> propertyType) {
		this.propertyType = propertyType;
	}

	/**
	 * The text is wrapped in ".*" and used as a regular expression (or literally, if it is not a
	 * valid one), so it may match anywhere in the value; "ab" becomes ".*ab.*".
	 */
	@Override
	public void setFilterValue(String s) {
		this.s = s;
		this.searchString = ".*" + s + ".*";
		try {
			Pattern.compile(this.searchString);
		} catch (PatternSyntaxException e) {
			this.searchString = ".*" + Pattern.quote(s) + ".*";
		}
	}

	@Override
	public String getFilterValue() {
		if (s == null) {
			return "";
		} else {
			return this.s;
		}
	}

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		// After setFilterValue the pattern is never empty (at least ".*.*"), so empty text still
		// reaches matching and accepts any string-based value without line breaks, while isActive
		// reports false.
		if (this.searchString == null || this.searchString.length() == 0) {
			return true;
		}
		if (element instanceof Variant) {
			Variant variant = (Variant) element;
			VariantProperty vp = variant.getProperty(this.propertyType);
			if (vp instanceof StringBasedVariantProperty) {
				// String.matches needs the whole value to match, which the surrounding ".*" turns
				// into a contains test; the pattern is compiled again on every call.
				return vp.toString().matches(this.searchString);
			}
		}
		// Once a pattern exists, non-variants and variants whose property is missing or not
		// string-based are rejected.
		return false;
	}

	@Override
	public boolean isActive() {
		return this.s != null && this.s.length() != 0;
	}

}
