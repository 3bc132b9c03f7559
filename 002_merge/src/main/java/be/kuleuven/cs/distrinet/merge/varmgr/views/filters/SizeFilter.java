/*
 * Filters viewer elements by variant size, keeping those whose size lies within an optional
 * inclusive minimum and maximum. Each bound is set from text and takes effect only when that text
 * parses as an int.
 */
package be.kuleuven.cs.distrinet.merge.varmgr.views.filters;

import be.kuleuven.cs.distrinet.merge.data.model.Variant;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 *  This filter is used for filtering the variants by size, using an optional minimum and maximum
 */
public class SizeFilter extends ViewerFilter {
		
		private boolean minEnabled = false;
		private boolean maxEnabled = false;
		private int min;
		private int max;
		
		/**
		 * Null, empty or non-numeric text leaves the bound disabled; any earlier stored value
		 * stays in the field but is ignored.
		 */
		public void setMin(String min){
			if (min == null || min.equals("")){
				minEnabled = false;
			}
			try{
				this.min = Integer.parseInt(min);
				minEnabled = true;
			} catch(Exception e){
				minEnabled = false;
			}
		}
		public void setMax(String max){
			if (max == null || max.equals("")){
				maxEnabled = false;
			}
			try{
				this.max = Integer.parseInt(max);
				maxEnabled = true;
			} catch(Exception e){
				maxEnabled = false;
			}
		}
		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			// With no bound enabled every element passes, non-variants included; with any bound
			// enabled, non-variants are rejected. For example, with min "10" and max "20", size 20
			// is kept and size 25 is dropped.
			boolean include = true;
			if (minEnabled){
				if (!(element instanceof Variant)) return false;
				include = include && ((Variant) element).getSize() >= min;
			}
			if (maxEnabled){
				if (!(element instanceof Variant)) return false;
				include = include && ((Variant) element).getSize() <= max;
			}
			return include;
		}
	}
