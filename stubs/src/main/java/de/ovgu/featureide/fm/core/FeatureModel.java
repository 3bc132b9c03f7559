// Stand-in for FeatureIDE's de.ovgu.featureide.fm.core.FeatureModel: the feature tree (filled by
// XmlFeatureModelReader) and its cross-tree constraints, as propositional clauses for sat4j.
package de.ovgu.featureide.fm.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class FeatureModel {

	private final LinkedHashMap<String, Feature> features = new LinkedHashMap<>();
	private final List<int[]> constraints = new ArrayList<>();

	/** Adds a feature (the first one added is the root); false when the name is taken. */
	public boolean addFeature(Feature feature) {
		if (features.containsKey(feature.getName())) {
			return false;
		}
		feature.index = features.size();
		features.put(feature.getName(), feature);
		return true;
	}

	public Feature getFeature(String name) {
		return features.get(name);
	}

	/** Features in the order they were added (pre-order of the tree, root first). */
	public List<Feature> getFeatures() {
		return new ArrayList<>(features.values());
	}

	/** A constraint clause: its literals are 1-based feature variables, negative when negated. */
	public void addConstraintClause(int[] clause) {
		constraints.add(clause);
	}

	/** The variable of a feature for addConstraintClause. */
	public int getVariable(Feature feature) {
		return feature.index + 1;
	}

	/** All clauses of the model: the root, the tree's rules and the constraints. */
	public List<int[]> getClauses() {
		List<int[]> clauses = new ArrayList<>();
		if (!features.isEmpty()) {
			clauses.add(new int[] { 1 });
		}
		for (Feature f : features.values()) {
			f.addClauses(clauses);
		}
		clauses.addAll(constraints);
		return clauses;
	}

	/** Feature names in post-order, so that every feature follows its children and the root is last. */
	public List<Feature> getPostOrder() {
		List<Feature> out = new ArrayList<>();
		if (!features.isEmpty()) {
			postOrder(features.values().iterator().next(), out);
		}
		return out;
	}

	private void postOrder(Feature f, List<Feature> out) {
		for (Feature c : f.children) {
			postOrder(c, out);
		}
		out.add(f);
	}
}
