package be.kuleuven.cs.distrinet.merge.varmgr.views.filters;

import be.kuleuven.cs.distrinet.merge.data.model.Variant;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Filter that prunes Variants based on search text.
 * The single parameter is searched for in variant's
 * property columns.
 */
public class VariantFilter extends ViewerFilter {
	
	/**
	 * The search string that should be matched.
	 */
	private String searchString;

	/**
	 * Generates the searchString. Here the filter type
	 * for matching is defined.
	 * @param s
	 */
	public void setSearchText(String s) {
		// The text is used as a regular expression (or literally, if it is not a valid one), so "ab"
		// becomes ".*ab.*" and matches any value containing it.
		searchString = ".*"+s+".*";
		try {
			Pattern.compile(searchString);
		} catch (PatternSyntaxException e) {
			searchString = ".*"+Pattern.quote(s)+".*";
		}
	}

	@Override
	/**
	 * This accepts the given arguments iff string-matching
	 * succeeds, or if no search string is set.
	 * @param viewer
	 * @param parentElement the parent's element
	 * @param element
	 */
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		// Only before the first setSearchText call does everything pass, since the stored pattern
		// is never empty afterwards.
		if(searchString == null || searchString.length() == 0){
			return true;
		}
		if(element instanceof Variant){
			Variant variant = (Variant)element;
			if(variant.getId().matches(searchString)){
				return true;
			}
			// Numbers are turned into text, so a size of 120 matches the search text "12".
			if((""+variant.getSize()).matches(searchString)){
				return true;
			}
			if((""+variant.getComplexity()).matches(searchString)){
				return true;
			}
		}
		return false;
	}
	
}
