/*
 * JFace viewer filter base that reports whether it is active and exposes its criterion as text.
 */
package be.kuleuven.cs.distrinet.merge.varmgr.views.filters;

import org.eclipse.jface.viewers.ViewerFilter;

public abstract class AViewerFilter extends ViewerFilter {

	public abstract boolean isActive();

	public abstract void setFilterValue(String filterString);

	public abstract String getFilterValue();

}
