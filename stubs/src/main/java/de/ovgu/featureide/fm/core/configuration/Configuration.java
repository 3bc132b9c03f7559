// Stand-in for FeatureIDE's de.ovgu.featureide.fm.core.configuration.Configuration: manual
// selections over a FeatureModel, the automatic selections they imply, and the valid full
// configurations that agree with them, found with sat4j.
package de.ovgu.featureide.fm.core.configuration;

import de.ovgu.featureide.fm.core.Feature;
import de.ovgu.featureide.fm.core.FeatureModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.sat4j.core.VecInt;
import org.sat4j.minisat.SolverFactory;
import org.sat4j.specs.ContradictionException;
import org.sat4j.specs.ISolver;
import org.sat4j.specs.TimeoutException;

public class Configuration implements Cloneable {

	private final FeatureModel featureModel;
	private final LinkedHashMap<String, SelectableFeature> features = new LinkedHashMap<>();
	private boolean dirty = true;

	public Configuration(FeatureModel featureModel) {
		this.featureModel = featureModel;
		for (Feature f : featureModel.getFeatures()) {
			features.put(f.getName(), new SelectableFeature(this, f));
		}
	}

	public FeatureModel getFeatureModel() {
		return featureModel;
	}

	public List<SelectableFeature> getFeatures() {
		return new ArrayList<>(features.values());
	}

	public SelectableFeature getSelectablefeature(String name) {
		return features.get(name);
	}

	public void setManual(String name, Selection selection) {
		SelectableFeature sf = features.get(name);
		if (sf == null) {
			throw new IllegalArgumentException("No feature named " + name);
		}
		sf.manual = selection;
		dirty = true;
	}

	public void setManual(SelectableFeature feature, Selection selection) {
		setManual(feature.getName(), selection);
	}

	/** A new set on each call: the names of the features whose selection is SELECTED. */
	public Set<String> getSelectedFeatureNames() {
		Set<String> names = new HashSet<>();
		for (Feature f : getSelectedFeatures()) {
			names.add(f.getName());
		}
		return names;
	}

	public List<Feature> getSelectedFeatures() {
		return featuresIn(Selection.SELECTED);
	}

	public List<Feature> getUnSelectedFeatures() {
		return featuresIn(Selection.UNSELECTED);
	}

	private List<Feature> featuresIn(Selection selection) {
		List<Feature> result = new ArrayList<>();
		for (SelectableFeature sf : features.values()) {
			if (sf.getSelection() == selection) {
				result.add(sf.feature);
			}
		}
		return result;
	}

	/** True when some valid configuration agrees with the manual selections. */
	public boolean canBeValid() {
		try {
			ISolver solver = solver();
			return solver != null && solver.isSatisfiable(manualAssumptions());
		} catch (TimeoutException e) {
			return false;
		}
	}

	/** True when the selected features, all others left out, form a valid configuration. */
	public boolean isValid() {
		List<SelectableFeature> list = getFeatures();
		for (int[] clause : featureModel.getClauses()) {
			boolean satisfied = false;
			for (int lit : clause) {
				boolean selected = list.get(Math.abs(lit) - 1).getSelection() == Selection.SELECTED;
				satisfied |= (lit > 0) == selected;
			}
			if (!satisfied) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Up to max valid full configurations that agree with the manual selections, each as the
	 * names of its selected features, every feature after its children, so the root is last.
	 */
	public LinkedList<List<String>> getSolutions(int max) throws TimeoutException {
		LinkedList<List<String>> solutions = new LinkedList<>();
		ISolver solver = solver();
		VecInt assumptions = manualAssumptions();
		List<Feature> order = featureModel.getPostOrder();
		while (solver != null && solutions.size() < max && solver.isSatisfiable(assumptions)) {
			List<String> solution = new ArrayList<>();
			for (Feature f : order) {
				if (solver.model(featureModel.getVariable(f))) {
					solution.add(f.getName());
				}
			}
			solutions.add(solution);
			int[] block = new int[order.size()];
			for (int v = 1; v <= block.length; v++) {
				block[v - 1] = solver.model(v) ? -v : v;
			}
			try {
				solver.addClause(new VecInt(block));
			} catch (ContradictionException e) {
				break;
			}
		}
		return solutions;
	}

	@Override
	public Configuration clone() {
		Configuration copy = new Configuration(featureModel);
		for (SelectableFeature sf : features.values()) {
			copy.features.get(sf.getName()).manual = sf.manual;
		}
		return copy;
	}

	@Override
	public String toString() {
		return getFeatures().toString();
	}

	/** Derives the automatic selections: what the model and the manual selections imply. */
	void update() {
		if (!dirty) {
			return;
		}
		dirty = false;
		for (SelectableFeature sf : features.values()) {
			sf.automatic = Selection.UNDEFINED;
		}
		try {
			ISolver solver = solver();
			VecInt assumptions = manualAssumptions();
			if (solver == null || !solver.isSatisfiable(assumptions)) {
				return;
			}
			for (SelectableFeature sf : features.values()) {
				if (sf.manual == Selection.UNDEFINED) {
					int v = featureModel.getVariable(sf.feature);
					if (!solver.isSatisfiable(with(assumptions, -v))) {
						sf.automatic = Selection.SELECTED;
					} else if (!solver.isSatisfiable(with(assumptions, v))) {
						sf.automatic = Selection.UNSELECTED;
					}
				}
			}
		} catch (TimeoutException e) {
			// what could not be derived in time stays undefined
		}
	}

	private static VecInt with(VecInt assumptions, int lit) {
		VecInt result = new VecInt();
		assumptions.copyTo(result);
		result.push(lit);
		return result;
	}

	private VecInt manualAssumptions() {
		VecInt assumptions = new VecInt();
		for (SelectableFeature sf : features.values()) {
			int v = featureModel.getVariable(sf.feature);
			if (sf.manual == Selection.SELECTED) {
				assumptions.push(v);
			} else if (sf.manual == Selection.UNSELECTED) {
				assumptions.push(-v);
			}
		}
		return assumptions;
	}

	/** A solver holding the model's clauses, or null when the model has no valid configuration. */
	private ISolver solver() {
		ISolver solver = SolverFactory.newDefault();
		solver.newVar(features.size());
		try {
			for (int[] clause : featureModel.getClauses()) {
				solver.addClause(new VecInt(clause));
			}
		} catch (ContradictionException e) {
			return null;
		}
		return solver;
	}
}
