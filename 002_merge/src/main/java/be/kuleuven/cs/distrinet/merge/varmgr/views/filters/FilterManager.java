/*
 * Builds one editable filter per variant property and connects it to two tables. The main viewer
 * shows the variants that pass all filters, and the inverse viewer, through one shared
 * InverseFilter, shows those that at least one filter rejects. Filters are grouped under root
 * property types, which must be registered with addRootType before addTypeFilter can place a
 * property under them. Lookups by tuple search every root group, and the label methods give each
 * group's property names for display.
 */
package be.kuleuven.cs.distrinet.merge.varmgr.views.filters;

import be.kuleuven.cs.distrinet.merge.data.Tuple;
import be.kuleuven.cs.distrinet.merge.data.model.properties.BooleanBasedVariantProperty;
import be.kuleuven.cs.distrinet.merge.data.model.properties.EnumBasedVariantProperty;
import be.kuleuven.cs.distrinet.merge.data.model.properties.NumberBasedVariantProperty;
import be.kuleuven.cs.distrinet.merge.data.model.properties.StringBasedVariantProperty;
import be.kuleuven.cs.distrinet.merge.data.model.properties.VariantProperty;

import java.util.Collection;
import java.util.HashMap;
import java.util.Set;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class FilterManager {

	/**
	 * Maps a root property type to its (property class, name) tuples and their filters; a tuple
	 * can sit under several roots when more than one root is a supertype of its class.
	 */
	private HashMap<Class<? extends VariantProperty>, HashMap<Tuple<Class<? extends VariantProperty>, String>, AViewerFilter>> filters;

	private TableViewer viewer;

	private TableViewer inverseViewer;

	private InverseFilter inverseFilter = new InverseFilter();

	public FilterManager(TableViewer viewer, TableViewer inverseViewer) {
		this.filters = new HashMap<Class<? extends VariantProperty>, HashMap<Tuple<Class<? extends VariantProperty>, String>, AViewerFilter>>();
		this.viewer = viewer;
		this.inverseViewer = inverseViewer;
		// Added only once; each filter created later is fed into this same instance, so it reaches
		// the inverse view without changing that viewer's filter list.
		this.inverseViewer.addFilter(inverseFilter);
	}

	/**
	 * register a root type 
	 */
	public void addRootType(Class<? extends VariantProperty> variantPropertyType) {
		if (!this.filters.containsKey(variantPropertyType)) {
			this.filters.put(variantPropertyType, new HashMap<Tuple<Class<? extends VariantProperty>, String>, AViewerFilter>());
		}
	}

	/**
	 * add a filter - Has to belong to any of the root property types
	 */
	public void addTypeFilter(Tuple<Class<? extends VariantProperty>, String> variantPropertyType) {
		// Each registered root that is a supertype of the tuple's class gets a filter, and the
		// kind depends on which base property classes the root itself is a supertype of. A tuple
		// that fits no registered root is ignored.
		for (Class<? extends VariantProperty> c : this.filters.keySet()) {
			if (c.isAssignableFrom(variantPropertyType.x)) {
				// These checks are independent, so a root that is a supertype of several base
				// classes creates several filters for one tuple, each added to both viewers, and
				// the map keeps the last one created.
				if (c.isAssignableFrom(NumberBasedVariantProperty.class)) {
					AViewerFilter vf = new MinMaxFilter(variantPropertyType);
					this.viewer.addFilter(vf);
					this.inverseFilter.addFilter(vf);
					this.filters.get(c).put(variantPropertyType, vf);
				}
				if (c.isAssignableFrom(EnumBasedVariantProperty.class)) {
					AViewerFilter vf = new EnumFilter(variantPropertyType);
					this.viewer.addFilter(vf);
					this.inverseFilter.addFilter(vf);
					this.filters.get(c).put(variantPropertyType, vf);
				}
				if (c.isAssignableFrom(StringBasedVariantProperty.class)) {
					AViewerFilter vf = new StringFilter(variantPropertyType);
					this.viewer.addFilter(vf);
					this.inverseFilter.addFilter(vf);
					this.filters.get(c).put(variantPropertyType, vf);
				}
				if (c.isAssignableFrom(BooleanBasedVariantProperty.class)) {
					AViewerFilter vf = new BooleanFilter(variantPropertyType);
					this.viewer.addFilter(vf);
					this.inverseFilter.addFilter(vf);
					this.filters.get(c).put(variantPropertyType, vf);
				}
			}
		}
	}

	public Set<Class<? extends VariantProperty>> getRootTypes() {
		// Returns the map's live key set, so removing from it also drops that root's group.
		return this.filters.keySet();
	}

	public HashMap<Tuple<Class<? extends VariantProperty>, String>, AViewerFilter> getFiltersForRootType(Class<? extends VariantProperty> type) {
		// Returns null for a root that was never registered.
		return this.filters.get(type);
	}

	public String[] getFilterArrayForRootTypeWithStatusInfo(Class<? extends VariantProperty> type) {
		// An unregistered root makes filters.get return null, so this throws NullPointerException;
		// labels follow the map's key order.
		String[] labels = new String[this.filters.get(type).keySet().size()];
		int i = 0;
		for (Tuple<Class<? extends VariantProperty>, String> t : this.filters.get(type).keySet()) {
			// Appends " - active" when the filter has a criterion set, so a tuple named speed with
			// a bound set gives "speed - active".
			labels[i++] = t.y + (this.getFilter(t).isActive() ? " - active" : "");
		}
		return labels;
	}

	public String[] getFilterArrayForRootType(Class<? extends VariantProperty> type) {
		String[] labels = new String[this.filters.get(type).keySet().size()];
		int i = 0;
		for (Tuple<Class<? extends VariantProperty>, String> t : this.filters.get(type).keySet()) {
			labels[i++] = t.y;
		}
		return labels;
	}

	public AViewerFilter getFilter(Tuple<Class<? extends VariantProperty>, String> type) {
		// Returns the first match across root groups; when a tuple sits under several roots, the
		// result is whichever group the map yields first.
		Collection<HashMap<Tuple<Class<? extends VariantProperty>, String>, AViewerFilter>> lst = this.filters.values();
		for (HashMap<Tuple<Class<? extends VariantProperty>, String>, AViewerFilter> lstEl : lst) {
			AViewerFilter filter = lstEl.get(type);
			if (filter != null) {
				return filter;
			}
		}
		return null;
	}

	public AViewerFilter getInverseFilter() {
		return this.inverseFilter;
	}

	/**
	 * Only the inverse view gets this filter; the main viewer's filters are unchanged.
	 */
	public void addToInverse(ViewerFilter vf) {
		this.inverseFilter.addFilter(vf);
	}

}
