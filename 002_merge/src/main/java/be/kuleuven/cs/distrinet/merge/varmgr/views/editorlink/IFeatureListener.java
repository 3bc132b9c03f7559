/*
 * Callback told when a selectable feature changes, together with the workspace file involved.
 */
package be.kuleuven.cs.distrinet.merge.varmgr.views.editorlink;

import de.ovgu.featureide.fm.core.configuration.SelectableFeature;

import org.eclipse.core.resources.IFile;

public interface IFeatureListener {

    public void featureChanged(SelectableFeature feat, IFile file);

}
