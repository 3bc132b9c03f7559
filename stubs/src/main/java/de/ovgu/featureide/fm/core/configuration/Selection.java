// Stand-in for FeatureIDE's de.ovgu.featureide.fm.core.configuration.Selection: a feature's state in a configuration.
package de.ovgu.featureide.fm.core.configuration;

public enum Selection {
	SELECTED, UNSELECTED, UNDEFINED
}
