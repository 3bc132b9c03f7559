package be.kuleuven.cs.distrinet.merge.varmgr;

import be.kuleuven.cs.distrinet.merge.data.io.ConfigurationIO;
import be.kuleuven.cs.distrinet.merge.data.io.ConstantPaths;
import be.kuleuven.cs.distrinet.merge.data.io.FeatureModelIO;
import be.kuleuven.cs.distrinet.merge.varmgr.views.editorlink.VariantInventoryManagement;

import de.ovgu.featureide.fm.core.configuration.Configuration;
import de.ovgu.featureide.fm.core.configuration.SelectableFeature;
import de.ovgu.featureide.fm.core.configuration.Selection;

import java.io.File;
import java.net.URI;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ICheckStateProvider;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IURIEditorInput;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;

/**
 * Editor of a variant's configuration file (.config): lists the configuration's features with their
 * selection. Clicking a feature's box moves it from selected to unselected to undefined and back to
 * selected, and hands each change to the variant manager. It offers its configuration to the
 * Variant Analysis view as the one to narrow to the common features, and shows it again on refresh.
 */
public class ConfigurationVariantAnalysis extends EditorPart {

	private Configuration configuration;

	/**
	 * The workspace file of the configuration, or null when it lies outside the workspace.
	 */
	private IFile file;

	private CheckboxTableViewer viewer;

	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		setSite(site);
		setInput(input);
		setPartName(input.getName());
		if (!(input instanceof IURIEditorInput)) {
			throw new PartInitException("Not a configuration file: " + input.getName());
		}
		URI uri = ((IURIEditorInput) input).getURI();
		File config = new File(uri);
		// The configuration lies in the data directory's configs/, beside its featureModel/.
		String dataDir = config.getParentFile().getParent() + File.separator;
		try {
			IFile[] files = ResourcesPlugin.getWorkspace().getRoot().findFilesForLocationURI(uri);
			open(new ConfigurationIO(config.getParent() + File.separator).readConfiguration(
					new FeatureModelIO(dataDir).readFeatureModel(ConstantPaths.fmDir + ConstantPaths.fmFilename),
					config.getName()), files.length > 0 ? files[0] : null);
		} catch (Exception e) {
			throw new PartInitException("Cannot read configuration " + config + ": " + e.getMessage(), e);
		}
	}

	/**
	 * Shows the configuration read from file and offers it as the base configuration.
	 */
	void open(Configuration configuration, IFile file) {
		this.configuration = configuration;
		this.file = file;
		VariantInventoryManagement.getInstance().requestBaseConfig(configuration, this);
	}

	@Override
	public void createPartControl(Composite parent) {
		viewer = CheckboxTableViewer.newCheckList(parent, SWT.BORDER | SWT.FULL_SELECTION);
		viewer.getTable().setHeaderVisible(true);
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		TableViewerColumn name = new TableViewerColumn(viewer, SWT.NONE);
		name.getColumn().setText("Feature");
		name.getColumn().setWidth(250);
		name.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				return ((SelectableFeature) element).getName();
			}
		});
		TableViewerColumn selection = new TableViewerColumn(viewer, SWT.NONE);
		selection.getColumn().setText("Selection");
		selection.getColumn().setWidth(200);
		selection.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				SelectableFeature feature = (SelectableFeature) element;
				Selection current = feature.getSelection();
				return current + (feature.getManual() != current ? " (implied)" : "");
			}
		});
		// checked: selected, unchecked: unselected, checked and grayed: undefined
		viewer.setCheckStateProvider(new ICheckStateProvider() {
			@Override
			public boolean isChecked(Object element) {
				return ((SelectableFeature) element).getSelection() != Selection.UNSELECTED;
			}

			@Override
			public boolean isGrayed(Object element) {
				return ((SelectableFeature) element).getSelection() == Selection.UNDEFINED;
			}
		});
		viewer.addCheckStateListener(new ICheckStateListener() {
			@Override
			public void checkStateChanged(CheckStateChangedEvent event) {
				SelectableFeature feature = (SelectableFeature) event.getElement();
				Selection manual = feature.getManual();
				setSelection(feature, manual == Selection.SELECTED ? Selection.UNSELECTED
						: manual == Selection.UNSELECTED ? Selection.UNDEFINED : Selection.SELECTED);
			}
		});
		refresh();
	}

	/**
	 * Sets the feature's manual selection and tells the variant manager that it changed.
	 */
	void setSelection(SelectableFeature feature, Selection selection) {
		configuration.setManual(feature, selection);
		VariantInventoryManagement.getInstance().featureChanged(feature, file);
		refresh();
	}

	/**
	 * Shows the configuration as it is now, for instance after the view narrowed or restored it.
	 */
	public void refresh() {
		if (viewer != null && !viewer.getControl().isDisposed()) {
			viewer.setInput(configuration.getFeatures());
		}
	}

	@Override
	public void setFocus() {
		viewer.getControl().setFocus();
		// the active editor's configuration is the one the view's base-config button acts on
		VariantInventoryManagement.getInstance().requestBaseConfig(configuration, this);
	}

	@Override
	public void doSave(IProgressMonitor monitor) {
	}

	@Override
	public void doSaveAs() {
	}

	@Override
	public boolean isDirty() {
		return false;
	}

	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}

}
