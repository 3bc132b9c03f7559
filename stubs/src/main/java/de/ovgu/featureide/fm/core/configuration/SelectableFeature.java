// Stand-in for FeatureIDE's de.ovgu.featureide.fm.core.configuration.SelectableFeature: a feature's
// manual selection in one Configuration and the automatic one that the configuration derives.
package de.ovgu.featureide.fm.core.configuration;

import de.ovgu.featureide.fm.core.Feature;

public class SelectableFeature {

	private final Configuration configuration;
	final Feature feature;
	Selection manual = Selection.UNDEFINED;
	Selection automatic = Selection.UNDEFINED;

	SelectableFeature(Configuration configuration, Feature feature) {
		this.configuration = configuration;
		this.feature = feature;
	}

	public String getName() {
		return feature.getName();
	}

	public Configuration getConfiguration() {
		return configuration;
	}

	public Selection getManual() {
		return manual;
	}

	/** The manual selection where one is made, else what the model and the manual choices imply. */
	public Selection getSelection() {
		if (manual != Selection.UNDEFINED) {
			return manual;
		}
		configuration.update();
		return automatic;
	}

	@Override
	public String toString() {
		return getName() + "=" + getSelection();
	}
}
