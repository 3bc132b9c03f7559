/*
 * Limits a viewer to the variants that the shared VariantInventoryManagement inventory returns as
 * the subset for a chosen feature. It passes every element while disabled, before a feature is
 * set, or when the inventory is not yet initialized.
 */
package be.kuleuven.cs.distrinet.merge.varmgr.views.filters;

import be.kuleuven.cs.distrinet.merge.data.model.Variant;
import be.kuleuven.cs.distrinet.merge.varmgr.exceptions.NotYetInitializedException;
import be.kuleuven.cs.distrinet.merge.varmgr.views.editorlink.VariantInventoryManagement;

import de.ovgu.featureide.fm.core.configuration.SelectableFeature;

import java.util.List;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class FeatureFilter extends ViewerFilter {

	private List<Variant> vars;

	private boolean enabled = true;

	/**
	 * A null feature leaves the previous subset in place.
	 */
	public void setFeature(SelectableFeature feature) {
		if (feature != null) {
			try {
				vars = VariantInventoryManagement.getInstance().getVariantInventory().getVariantSubset(feature);
			} catch (NotYetInitializedException e) {
				// no inventory yet: do not filter
				vars = null;
			}
		}
	}

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		if (!enabled) {
			return true;
		}
		if (vars == null) {
			return true;
		}
		if (element instanceof Variant) {
			// Relies on Variant equality through List.contains.
			return vars.contains(element);
		}
		return false;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

}
