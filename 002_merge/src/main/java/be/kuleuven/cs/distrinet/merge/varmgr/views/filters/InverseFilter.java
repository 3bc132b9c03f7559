/*
 * Viewer filter that passes an element when at least one wrapped filter would reject it, the
 * complement of a viewer that applies the same filters together.
 */
package be.kuleuven.cs.distrinet.merge.varmgr.views.filters;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class InverseFilter extends AViewerFilter {

	private List<ViewerFilter> filters;

	public InverseFilter(ViewerFilter... filter) {
		this.filters = new ArrayList<ViewerFilter>();
		for (ViewerFilter vf : filter) {
			this.filters.add(vf);
		}
	}

	public void addFilter(ViewerFilter filter) {
		this.filters.add(filter);
	}

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		// selects elements rejected by at least one of the filters
		boolean include = false;
		for (ViewerFilter filter : this.filters) {
			if (filter != null) {
				// With no filters, or only null ones, nothing passes; once include is true, the ||
				// skips calling the remaining filters.
				include = include || !filter.select(viewer, parentElement, element);
			}
		}
		return include;
	}

	@Override
	public boolean isActive() {
		// Reports active unconditionally; it has no text criterion, so both text accessors throw
		// IllegalStateException.
		return true;
	}

	@Override
	public void setFilterValue(String filterString) {
		throw new IllegalStateException();
	}

	@Override
	public String getFilterValue() {
		throw new IllegalStateException();
	}

}
