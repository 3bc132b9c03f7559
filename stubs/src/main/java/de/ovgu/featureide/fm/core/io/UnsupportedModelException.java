// Stand-in for FeatureIDE's de.ovgu.featureide.fm.core.io.UnsupportedModelException: a feature-model file that cannot be read.
package de.ovgu.featureide.fm.core.io;

public class UnsupportedModelException extends Exception {

	private static final long serialVersionUID = 1L;

	public UnsupportedModelException(String message) {
		super(message);
	}
}
