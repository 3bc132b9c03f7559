// Stand-in for FeatureIDE's de.ovgu.featureide.fm.core.Feature: one feature of a FeatureModel,
// with its parent, its children, the kind of group its children form and its mandatory/abstract flags.
package de.ovgu.featureide.fm.core;

import java.util.ArrayList;
import java.util.List;

public class Feature {

	public static final int AND = 0, OR = 1, ALT = 2;

	private final String name;
	private final Feature parent;
	final List<Feature> children = new ArrayList<>();
	final int group;
	final boolean mandatory;
	int index;

	public Feature(String name, Feature parent, int group, boolean mandatory) {
		this.name = name;
		this.parent = parent;
		this.group = group;
		this.mandatory = mandatory;
		if (parent != null) {
			parent.children.add(this);
		}
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return name;
	}

	/** Clauses over 1-based feature variables: child implies parent, and the parent's group rule. */
	void addClauses(List<int[]> clauses) {
		int self = index + 1;
		if (parent != null) {
			clauses.add(new int[] { -self, parent.index + 1 });
			if (parent.group == AND && mandatory) {
				clauses.add(new int[] { -(parent.index + 1), self });
			}
		}
		if (group != AND && !children.isEmpty()) {
			int[] some = new int[children.size() + 1];
			some[0] = -self;
			for (int i = 0; i < children.size(); i++) {
				some[i + 1] = children.get(i).index + 1;
				if (group == ALT) {
					for (int j = 0; j < i; j++) {
						clauses.add(new int[] { -(children.get(i).index + 1), -(children.get(j).index + 1) });
					}
				}
			}
			clauses.add(some);
		}
	}
}
