/*
 * Keeps variants whose property, picked by a type-and-name tuple, lies between optional lower and
 * upper bounds, both inclusive. Bounds arrive as text through setMin and setMax and are turned by
 * reflection into property objects of the filtered class. Each bound is enabled only when that
 * parsing succeeds, and select compares the stored objects with the variant's property.
 */
package be.kuleuven.cs.distrinet.merge.varmgr.views.filters;

import be.kuleuven.cs.distrinet.merge.data.Tuple;
import be.kuleuven.cs.distrinet.merge.data.model.Variant;
import be.kuleuven.cs.distrinet.merge.data.model.properties.VariantProperty;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import org.eclipse.jface.viewers.Viewer;

public class MinMaxFilter extends AViewerFilter {

	/**
	 * A bound counts only while its flag is set, and getMin and getMax report empty while the flag
	 * is off.
	 */
	private boolean minEnabled = false;
	private boolean maxEnabled = false;
	private VariantProperty min;
	private VariantProperty max;
	private Tuple<Class<? extends VariantProperty>, String> propertyType;

	public MinMaxFilter(Tuple<Class<? extends VariantProperty>, String> filterType) {
		this.propertyType = filterType;
	}

	public void setMin(String min) {
		if (min != null && !min.equals("")) {
			try {
				this.min = parseBound(min);
				minEnabled = true;
			} catch (Exception e) {
				minEnabled = false;
			}
		} else {
			minEnabled = false;
			this.min = null;
		}
	}

	public void setMax(String max) {
		if (max != null && !max.equals("")) {
			try {
				this.max = parseBound(max);
				maxEnabled = true;
			} catch (Exception e) {
				// Same rule as setMin: a failed parse leaves the upper bound off.
				maxEnabled = false;
			}
		} else {
			maxEnabled = false;
			this.max = null;
		}
	}

	public String getMin() {
		if (minEnabled && this.min != null) {
			return this.min.toString();
		}
		return "";
	}

	public String getMax() {
		if (maxEnabled && this.max != null) {
			return this.max.toString();
		}
		return "";
	}

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		boolean include = true;
		if (this.minEnabled) {
			if (element instanceof Variant) {
				// Kept when the bound compares less than or equal to the variant's property, so a
				// value equal to the minimum passes.
				include = include && (this.min.compareTo(((Variant) element).getProperty(this.propertyType)) <= 0);
			} else {
				// While any bound is enabled, non-variant elements are rejected.
				return false;
			}
		}
		if (this.maxEnabled) {
			if (element instanceof Variant) {
				// Kept when the upper bound compares greater than or equal to the property, so a
				// value equal to the maximum passes.
				include = include && (this.max.compareTo(((Variant) element).getProperty(this.propertyType)) >= 0);
			} else {
				return false;
			}
		}
		return include;
	}

	/**
	 * creates a property of the filtered type through its (name, value) constructor
	 */
	private VariantProperty parseBound(String input) {
		// Takes the first declared constructor with two String parameters and calls it with the
		// property name and the input; if that constructor throws, the search moves on to the
		// rest.
		for (Constructor<?> ctor : this.propertyType.x.getDeclaredConstructors()) {
			Class[] paramTypes = ctor.getParameterTypes();
			System.out.println(ctor);
			if (paramTypes.length == 2 && paramTypes[0].equals(String.class) && paramTypes[1].equals(String.class)) {
				try {
					return (VariantProperty) ctor.newInstance(this.propertyType.y, input);
				} catch (InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
					e.printStackTrace();
				}
			}
		}
		// Reached when no such constructor exists or every one failed; setMin and setMax catch
		// this and turn the bound off.
		throw new IllegalArgumentException("Not a value of " + this.propertyType.y + ": " + input);
	}

	@Override
	public boolean isActive() {
		if (!this.minEnabled && !this.maxEnabled) {
			return false;
		}
		return true;
	}

	@Override
	public void setFilterValue(String filterString) {
		// bounds are set through setMin and setMax
	}

	@Override
	public String getFilterValue() {
		// Shapes the text as "mM: min|max" from whatever bound objects are stored, ignoring the
		// enabled flags, so only a stored minimum printing as 3 gives "mM: 3|".
		return "mM: " + (this.min == null ? "" : this.min.toString()) + "|" + (this.max == null ? "" : this.max.toString());
	}

}
