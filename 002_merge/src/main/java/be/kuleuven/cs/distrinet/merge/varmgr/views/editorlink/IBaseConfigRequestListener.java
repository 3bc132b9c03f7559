/*
 * Callback through which a request for a base configuration, with its configuration-variant
 * analysis, is passed on to whoever provides base configurations.
 */
package be.kuleuven.cs.distrinet.merge.varmgr.views.editorlink;

import be.kuleuven.cs.distrinet.merge.varmgr.ConfigurationVariantAnalysis;

import de.ovgu.featureide.fm.core.configuration.Configuration;

public interface IBaseConfigRequestListener {

    public void requestBaseConfig(Configuration config, ConfigurationVariantAnalysis confVar);
}
