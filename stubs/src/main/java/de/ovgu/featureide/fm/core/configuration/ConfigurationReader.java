// Stand-in for FeatureIDE's de.ovgu.featureide.fm.core.configuration.ConfigurationReader: reads a
// configuration text, one selected feature name a line, into a Configuration.
package de.ovgu.featureide.fm.core.configuration;

public class ConfigurationReader {

	private final Configuration configuration;

	public ConfigurationReader(Configuration configuration) {
		this.configuration = configuration;
	}

	/** Selects each named feature manually; false when a line names no feature of the model. */
	public boolean readFromString(String text) {
		boolean ok = true;
		for (String line : text.split("\\R")) {
			String name = line.trim();
			if (name.isEmpty()) {
				continue;
			}
			if (configuration.getSelectablefeature(name) == null) {
				ok = false;
			} else {
				configuration.setManual(name, Selection.SELECTED);
			}
		}
		return ok;
	}
}
