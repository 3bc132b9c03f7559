/*
 * Builds an Eclipse view that splits the variants of the selected project's inventory across two
 * tables: the upper one carries the feature filter directly, and the lower one is driven by the
 * FilterManager's inverse filter, which also receives that feature filter. Selecting a resource in
 * the workbench, or a feature change that reports a file, loads that project's inventory from its
 * data folder and publishes it through the VariantInventoryManagement singleton. On the first load
 * with variants it builds the columns and filters. Rows of pickers, text boxes and Set buttons
 * edit the text, boolean, enum and min/max filters held by the FilterManager. Each change
 * refreshes both tables, their item counts and the average and min/max of the numeric property
 * chosen in the statistic picker. A toggle button applies or undoes a base configuration built
 * from the upper table's variants, using the configuration and analysis last handed over through
 * requestBaseConfig.
 */
package be.kuleuven.cs.distrinet.merge.varmgr.views;

import be.kuleuven.cs.distrinet.merge.data.Tuple;
import be.kuleuven.cs.distrinet.merge.data.io.ConstantPaths;
import be.kuleuven.cs.distrinet.merge.data.model.IVariantInventory;
import be.kuleuven.cs.distrinet.merge.data.model.Variant;
import be.kuleuven.cs.distrinet.merge.data.model.VariantInventory;
import be.kuleuven.cs.distrinet.merge.data.model.properties.BooleanBasedVariantProperty;
import be.kuleuven.cs.distrinet.merge.data.model.properties.EnumBasedVariantProperty;
import be.kuleuven.cs.distrinet.merge.data.model.properties.NumberBasedVariantProperty;
import be.kuleuven.cs.distrinet.merge.data.model.properties.StringBasedVariantProperty;
import be.kuleuven.cs.distrinet.merge.data.model.properties.VariantProperty;
import be.kuleuven.cs.distrinet.merge.varmgr.ConfigurationVariantAnalysis;
import be.kuleuven.cs.distrinet.merge.varmgr.exceptions.NotYetInitializedException;
import be.kuleuven.cs.distrinet.merge.varmgr.views.editorlink.IBaseConfigRequestListener;
import be.kuleuven.cs.distrinet.merge.varmgr.views.editorlink.IFeatureListener;
import be.kuleuven.cs.distrinet.merge.varmgr.views.editorlink.VariantInventoryManagement;
import be.kuleuven.cs.distrinet.merge.varmgr.views.filters.AViewerFilter;
import be.kuleuven.cs.distrinet.merge.varmgr.views.filters.BooleanFilter;
import be.kuleuven.cs.distrinet.merge.varmgr.views.filters.EnumFilter;
import be.kuleuven.cs.distrinet.merge.varmgr.views.filters.FeatureFilter;
import be.kuleuven.cs.distrinet.merge.varmgr.views.filters.FilterManager;
import be.kuleuven.cs.distrinet.merge.varmgr.views.filters.MinMaxFilter;
import be.kuleuven.cs.distrinet.merge.varmgr.views.filters.StringFilter;
import be.kuleuven.cs.distrinet.merge.varmgr.views.table.AnalysisSorter;
import be.kuleuven.cs.distrinet.merge.varmgr.views.table.InventoryContentProvider;

import de.ovgu.featureide.fm.core.configuration.Configuration;
import de.ovgu.featureide.fm.core.configuration.SelectableFeature;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.core.filesystem.EFS;
import org.eclipse.core.filesystem.IFileStore;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.part.ViewPart;

/**
 * Registers itself with VariantInventoryManagement as both feature listener and base-configuration
 * provider, and with the workbench page as selection listener; dispose undoes all three
 * registrations.
 */
public class VariantAnalysis extends ViewPart implements ISelectionListener, IFeatureListener, IBaseConfigRequestListener {

	/**
	 * View identifier, the same fully qualified string as the class name, under which the
	 * workbench refers to this view.
	 */
	public static final String ID = "be.kuleuven.cs.distrinet.merge.varmgr.views.VariantAnalysis"; //$NON-NLS-1$
	private TableViewer viewer; // tableviewer showing items that have at least one selected feature
	private TableViewer viewer2; // tableviewer showing items that have no selected features

	
	private Action refreshAction;	//Just refresh
	private Action action2;		//No real functionality, just there

	private Action doubleClickAction;	//view of corresponding file - for positive
	private Action doubleClickAction2; //view of corresponding file - for negative

	private IVariantInventory vi; // current variant inventory
	private IProject currentProject = null;	//currently selected project
	/**
	 * Column count of the parent's GridLayout; every row below is padded with empty labels to
	 * exactly this many cells, and each table spans all of them.
	 */
	private int nbCols;	//nb columns

	private Combo minMaxFilterPicker;
	private Combo statPicker;
	private Button minMaxFilterSetter; 
	/**
	 * Numeric property picked last in the min/max picker; the min/max Set button looks up its
	 * filter through this tuple, so it stays null until a picker entry has matched.
	 */
	private Tuple<Class<? extends VariantProperty>, String> currentFilterProperty; 
	
	private Button setBaseConfig;
	private Button featureFilterEnable;
	
	/**
	 * current is the configuration last received through requestBaseConfig; old is a clone of it
	 * taken just before the base configuration is applied, and is handed back to restoreConfig on
	 * the way out.
	 */
	private Configuration old, current;
	
	/**
	 * Tracks which of the two labels the base configuration button shows, and so which branch the
	 * next click runs; it is reverted whenever the branch throws.
	 */
	private boolean baseSet = false;
	
	private ConfigurationVariantAnalysis cva;
	
	// String filter selector
	private Combo stringFilterPicker;
	private Text stringFilterText;
	private Button stringFilterSetter; 
	/**
	 * These three kind names appear in the widget labels and also serve as keys into
	 * filterProperties.
	 */
	private final String stringType = "text";
		
	// Enum filter selector
	private Combo enumFilterPicker;
	private Text enumFilterText;
	private Button enumFilterSetter; 
	private final String enumType = "enum";
		
	// Boolean filter selector
	private Combo booleanFilterPicker;
	private Text booleanFilterText;
	private Button booleanFilterSetter; 
	private final String booleanType = "boolean";
	
	/**
	 * Maps each kind name (text, boolean or enum) to the property chosen in that kind's picker, so
	 * the matching Set button knows which filter to update.
	 */
	private HashMap<String, Tuple<Class <? extends VariantProperty>, String>> filterProperties = new HashMap<String, Tuple<Class <? extends VariantProperty>, String>>();
	
	
	/**
	 * Created eagerly because createPartControl adds it to the upper table and to the inverse
	 * filter before any project is loaded; featureChanged later swaps in the selected feature.
	 */
	private FeatureFilter ff = new FeatureFilter();	//selectable filter
	/**
	 * Built in createPartControl only after both tables exist, since its constructor receives
	 * them; the listeners read it only when events fire, which is after that point.
	 */
	private FilterManager fm;	//Manager for set filters
	private Text minMaxFilterMinText;
	private Text minMaxFilterMaxText;
	
	private Label topCount, topAvgStat, topAvgNumOps, topAvgR, topAvgA, topAvgH; //statistics Selected
	private Label topMinMaxStat, topmMNumOps, topmMR, topmMA, topmMH;

	private Label bottomCount, bottomAvgStat, bottomAvgNumOps, bottomAvgR, bottomAvgA, bottomAvgH; //statistics Not Selected
	private Label bottomMinMaxStat, bottommMNumOps, bottommMR, bottommMA, bottommMH;
	private Composite parent;
	/**
	 * Bold fonts created for the two table titles; SWT fonts hold native resources, so dispose
	 * frees them.
	 */
	private Font selFont, unselFont;

	
	/**
	 * Set once the columns and FilterManager root types have been created, so that later project
	 * loads do not add them a second time.
	 */
	private boolean tableSetup = false;
	/**
	 * Numeric property whose average, minimum and maximum calcAll shows; while it is null, calcAll
	 * leaves the statistic labels unchanged.
	 */
	private Tuple<Class<? extends VariantProperty>, String> currentStat;
	private final String empty = " "; //convenience - empty lines


	//create all components in the view: tables, filter boxes, labels...
	@Override
	public void createPartControl(Composite parent) {
		// Kept because setCounters relayouts this composite after label texts change.
		this.parent = parent;
		nbCols = 6;
		
		// Both registrations precede any widget creation, so feature and base configuration
		// callbacks can arrive as soon as the view exists.
		VariantInventoryManagement.getInstance().registerListener(this); //listen for changes to feature selection
		VariantInventoryManagement.getInstance().registerBaseConfigProvider(this);
		// Cells fill left to right, six per row. Row one holds the text and boolean filters (three
		// cells each). Row two holds the enum filter, one blank, the base configuration button and
		// the feature filter check box. Row three holds the min/max picker, two text fields, Set
		// and two blanks. Row four holds the statistic picker, two upper statistic labels and
		// three blanks. Row five holds the upper title, its count and four blanks, followed by the
		// upper table.
		GridLayout gl = new GridLayout(nbCols, false);
		parent.setLayout(gl);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
						
		
		// setup String filter
		stringFilterPicker = new Combo(parent, SWT.DROP_DOWN);
		stringFilterText = new Text(parent, SWT.SEARCH);
		stringFilterSetter = new Button(parent, SWT.NONE);
		// Text, boolean and enum filters share one wiring routine that differs only in the
		// property root type, the filter class and the kind name.
		setupFilter(stringFilterPicker, stringFilterText, stringFilterSetter, StringBasedVariantProperty.class, StringFilter.class, stringType);
							
		// setup Boolean filter picker
		booleanFilterPicker = new Combo(parent, SWT.DROP_DOWN);
		booleanFilterText = new Text(parent, SWT.SEARCH);
		booleanFilterSetter = new Button(parent, SWT.NONE);
		setupFilter(booleanFilterPicker, booleanFilterText, booleanFilterSetter, BooleanBasedVariantProperty.class, BooleanFilter.class, booleanType);
		
		// setup Enum filter picker
		enumFilterPicker = new Combo(parent, SWT.DROP_DOWN);
		enumFilterText = new Text(parent, SWT.SEARCH);
		enumFilterSetter = new Button(parent, SWT.NONE);
		setupFilter(enumFilterPicker, enumFilterText, enumFilterSetter, EnumBasedVariantProperty.class, EnumFilter.class, enumType);

		
		(new Label(parent, SWT.NORMAL)).setText(empty);
		//setup set Config button
		setBaseConfig = new Button(parent, SWT.NONE);
		setBaseConfig.setText("Show common features");
		setBaseConfig.addSelectionListener(new SelectionListener(){

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
			
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				// current is filled in only by requestBaseConfig, so clicks that come before that
				// call are just reported on the console.
				if(current != null) {
					if(!baseSet) {
						try {
							// The flag is flipped before the call and set back in the catch, so a
							// failing call leaves the flag and the button label as they were.
							baseSet = true;
							// The snapshot must be taken before setBaseConfiguration hands current
							// to the inventory, so the later hide branch has the earlier state to
							// pass back.
							old = current.clone();
							setBaseConfiguration(current);	
							setBaseConfig.setText("Hide common features");
							
						} catch (NotYetInitializedException e1) {
							baseSet = false;
							e1.printStackTrace();
						}
					}
					else {
						try {
							// Mirrors the show branch: the flag is cleared first and set back to
							// true if restoring fails, keeping the label in step with the flag.
							baseSet = false;
							restoreCurrent(current, old);
							setBaseConfig.setText("Show common features");
						} catch (NotYetInitializedException e1) {
							baseSet = true;
							e1.printStackTrace();
						}
					}
				}
				else
					System.out.println("Don't have current configuration to set to base config.");
			}
		});
		
		//setup disablable feature filter
		featureFilterEnable = new Button(parent, SWT.CHECK);
		featureFilterEnable.setSelection(true);
		featureFilterEnable.setText("FeatureFilter");
		featureFilterEnable.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				if (e.getSource() instanceof  Button) {
					// Enabling or disabling the feature filter changes both tables, because the
					// same filter instance sits on the upper table and inside the inverse filter.
					ff.setEnabled(((Button)e.getSource()).getSelection());
					refreshAll();
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
		});
		
		
		//metrics filter picker and setter
		minMaxFilterPicker = new Combo(parent, SWT.NONE);
		// Placeholder entry only; loadProject replaces the items with the numeric property names
		// carrying their status suffix.
		minMaxFilterPicker.setItems(new String[] {"size"});
		minMaxFilterPicker.setLayoutData(gd);
		minMaxFilterPicker.addSelectionListener(new SelectionListener(){
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				String selected = minMaxFilterPicker.getText();
				// Each numeric property registered under the root type is tested; a match
				// remembers it for the Set button and copies its current bounds into the two text
				// fields.
				for (Tuple<Class<? extends VariantProperty>, String> p : fm.getFiltersForRootType(NumberBasedVariantProperty.class).keySet()) {
					// A picker text with a " - active" suffix still matches its property. Only
					// the property whose name is the whole entry matches.
					if (matchesEntry(selected, p.y)) {
						currentFilterProperty = p;
						ViewerFilter vf = fm.getFilter(p);
						if (vf instanceof MinMaxFilter) {
							MinMaxFilter mmf = (MinMaxFilter) vf;
							minMaxFilterMinText.setText(mmf.getMin());
							minMaxFilterMaxText.setText(mmf.getMax());
						}
					}
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
		});
		
		minMaxFilterMinText = new Text(parent, SWT.SEARCH);
		minMaxFilterMinText.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		minMaxFilterMaxText = new Text(parent, SWT.SEARCH);
		minMaxFilterMaxText.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		minMaxFilterSetter = new Button(parent, SWT.NONE);
		minMaxFilterSetter.setText("Set");
		minMaxFilterSetter.addSelectionListener(new SelectionListener(){

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Only the Set button writes the typed bounds into the filter; the key listeners
				// on the two text fields merely refresh the tables with whatever bounds are
				// already stored.
				ViewerFilter f = fm.getFilter(currentFilterProperty);
				if (f instanceof MinMaxFilter) {
					((MinMaxFilter)f).setMin(minMaxFilterMinText.getText());
					((MinMaxFilter)f).setMax(minMaxFilterMaxText.getText());
					// The picker text is saved before setItems, because replacing the items resets
					// the visible text.
					String cur = minMaxFilterPicker.getText();
					// The list is rebuilt since the status suffix of an entry changes when its
					// bounds are set or cleared.
					minMaxFilterPicker.setItems(fm.getFilterArrayForRootTypeWithStatusInfo(NumberBasedVariantProperty.class));
					// reselect the current entry, whose " - active" suffix may have changed
					for (String str : fm.getFilterArrayForRootTypeWithStatusInfo(NumberBasedVariantProperty.class)) {
						// The suffix " - active" is 9 characters long, so cutting 9 from the end
						// yields the bare name; for example, with cur "size - active" and str
						// "size", cur.substring(0, 13 - 9) is "size" and the entry is selected
						// again. The loop does not break, so the last matching entry wins.
						boolean b = false;
						if (cur.contains(" - active")) {
							if (str.contains(" - active"))
								b = cur.equals(str);
							else
								b = cur.substring(0,cur.length() - 9).equals(str);
						}
						else if (str.contains(" - active"))
							b = cur.equals(str.substring(0,str.length() - 9));
						else
							b = cur.equals(str);
						if (b) {
							minMaxFilterPicker.setText(str);
						}
					}
					// Both tables, their counts and the statistics are recomputed with the updated
					// bounds.
					refreshAll();
				}
				
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
		});
		
		//avoid unwanted empty lines
		(new Label(parent, SWT.NORMAL)).setText(empty);
		(new Label(parent, SWT.NORMAL)).setText(empty);


		
		//statistic picker
		statPicker = new Combo(parent, SWT.NONE);
		statPicker.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		statPicker.addSelectionListener(new SelectionListener(){
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				String selected = statPicker.getText();
				for (Tuple<Class<? extends VariantProperty>, String> p : fm.getFiltersForRootType(NumberBasedVariantProperty.class).keySet()) {
					// A property counts as picked when its name occurs anywhere in the entry text,
					// and when several do, the last one in the key set iteration wins; the tables
					// and statistics are refreshed once per property visited.
					if (selected.contains(p.y)) {
						currentStat = p;
					}		
					refreshAll();
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
		});
		
		//desired statistics
		topAvgStat = new Label(parent, SWT.NONE);
		topAvgStat.setText("Avg: ");
		
		topMinMaxStat = new Label(parent, SWT.NONE);
		topMinMaxStat.setText("min/Max:");

		(new Label(parent, SWT.NORMAL)).setText(empty);
		(new Label(parent, SWT.NORMAL)).setText(empty);
		(new Label(parent, SWT.NORMAL)).setText(empty);

		//title for positive items
		Label sel = new Label(parent, SWT.NONE);
		sel.setText("Selected included");
		sel.setSize(sel.getSize().x+1, sel.getSize().y+1);
		// Bold font built from the label's current font name and height; it is kept in a field so
		// dispose can free it.
		sel.setFont(selFont = new Font(this.getSite().getShell().getDisplay(),new FontData(sel.getFont().getFontData()[0].getName(),sel.getFont().getFontData()[0].getHeight(),SWT.BOLD)));
		topCount = new Label(parent, SWT.NONE);
		topCount.setText("... item(s)");
		(new Label(parent, SWT.NORMAL)).setText(empty);
		(new Label(parent, SWT.NORMAL)).setText(empty);
		(new Label(parent, SWT.NORMAL)).setText(empty);
		(new Label(parent, SWT.NORMAL)).setText(empty);

		//tableviewer with filtered positive items
		viewer = new TableViewer(parent, SWT.MULTI  | SWT.H_SCROLL |
				SWT.V_SCROLL | SWT.FULL_SELECTION);

		
		//avoid unwanted empty lines
		(new Label(parent, SWT.NORMAL)).setText(empty);		
		bottomAvgStat = new Label(parent, SWT.NONE);
		bottomAvgStat.setText("Avg: ");
		
		bottomMinMaxStat = new Label(parent, SWT.NONE);
		bottomMinMaxStat.setText("min/Max:");
		(new Label(parent, SWT.NORMAL)).setText(empty);
		(new Label(parent, SWT.NORMAL)).setText(empty);
		(new Label(parent, SWT.NORMAL)).setText(empty);
		
		//title for negative items
		Label unsel = new Label(parent, SWT.NONE);
		unsel.setText("Selected excluded");
		// The lower title copies the upper title's size and gets its own bold font, which is freed
		// separately in dispose.
		unsel.setSize(sel.getSize());
		unsel.setFont(unselFont = new Font(this.getSite().getShell().getDisplay(),new FontData(sel.getFont().getFontData()[0].getName(),sel.getFont().getFontData()[0].getHeight(),SWT.BOLD)));
		bottomCount = new Label(parent, SWT.NONE);
		bottomCount.setText("... item(s)");
		(new Label(parent, SWT.NORMAL)).setText(empty);
		(new Label(parent, SWT.NORMAL)).setText(empty);
		(new Label(parent, SWT.NORMAL)).setText(empty);
		(new Label(parent, SWT.NORMAL)).setText(empty);

		//tableviewer with filtered negative items
		viewer2 = new TableViewer(parent, SWT.MULTI  | SWT.H_SCROLL |
				SWT.V_SCROLL | SWT.FULL_SELECTION);
		
		// The content providers are set here so that both tables exist before the FilterManager is
		// built around them below.
		viewer.setContentProvider(new InventoryContentProvider());
		viewer2.setContentProvider(new InventoryContentProvider());
		getViewSite().getPage().addSelectionListener(this);
				
		// FilterManager receives both viewers; its inverse filter decides which variants end up in
		// the lower table and in the excluded statistics.
		fm = new FilterManager(viewer, viewer2);
		minMaxFilterMinText.setMessage("min");
		// Typing in either bound field refreshes the tables and counts straight away, but the
		// bounds themselves are stored only by the Set button.
		minMaxFilterMinText.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				viewer.refresh();
				viewer2.refresh();
				setCounters();
			}
		});
		minMaxFilterMaxText.setMessage("max");
		minMaxFilterMaxText.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				viewer.refresh();
				viewer2.refresh();
				setCounters();
			}
		});
		// The feature filter is attached directly to the upper table only, while the lower table
		// reaches it through the inverse filter.
		viewer.addFilter(ff);	// only filter for positive inventory
		fm.addToInverse(ff);

		PlatformUI.getWorkbench().getHelpSystem().setHelp(viewer.getControl(), "be.kuleuven.cs.distrinet.merge.varmgr.viewer");
		// Only the upper table publishes its selection to the workbench; the context menu is
		// likewise attached to it alone.
		getSite().setSelectionProvider(viewer);
		
		// makeActions has to run before contributeToActionBars, which adds refreshAction and
		// action2 to the bars right away rather than when they are used.
		makeActions();
		hookContextMenu();
		hookDoubleClickAction();
		contributeToActionBars();
		
	}
	
	/**
	 * Wires one picker, text box and Set button for a property root type. Picking an entry records
	 * the property under the kind name and shows the filter's current value. Setting copies the
	 * text into that filter when it is an instance of filterClass, rebuilds the picker list with
	 * status suffixes, reselects the entry and refreshes everything.
	 */
	private void setupFilter(final Combo filterPicker, final Text filterText, Button filterSetter, final Class<? extends VariantProperty> rootClass, final Class<? extends AViewerFilter> filterClass, final String type) {
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		// The prompt stays visible only until loadProject fills the picker with property names.
		filterPicker.setText("Search " + type + ": ");
		filterPicker.setLayoutData(gd);
		filterPicker.addSelectionListener(new SelectionListener(){
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				String selected = filterPicker.getText();
				for (Tuple<Class<? extends VariantProperty>, String> p : fm.getFiltersForRootType(rootClass).keySet()) {
					if (matchesEntry(selected, p.y)) {
						// Storing under the kind name keeps one current property per filter kind,
						// so the three filter rows do not overwrite each other's choice.
						filterProperties.put(type, p);
						ViewerFilter vf = fm.getFilter(p);
						if (filterClass.isInstance(vf)) {
							// The text box is filled only when the registered filter is of the
							// expected class, showing the value already stored for that property.
							filterText.setText(filterClass.cast(vf).getFilterValue());
						}
					}
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
		});
		filterText.setMessage("Search " + type + "...");
		filterText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		filterSetter.setText("Set " + type);
		filterSetter.addSelectionListener(new SelectionListener(){

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Until a property has been picked for this kind, the map yields null and the
				// lookup is made with that null.
				ViewerFilter f = fm.getFilter(filterProperties.get(type));
				if (filterClass.isInstance(f)) {
					filterClass.cast(f).setFilterValue(filterText.getText());
					// The visible entry is saved before the items are replaced, because setItems
					// clears the combo's text.
					String cur = filterPicker.getText();
					filterPicker.setItems(fm.getFilterArrayForRootTypeWithStatusInfo(rootClass));
					// reselect the current entry, whose " - active" suffix may have changed
					for (String str : fm.getFilterArrayForRootTypeWithStatusInfo(rootClass)) {
						boolean b = false;
						// The reselection uses the same 9-character " - active" suffix rule as the
						// min/max Set button, so "name" and "name - active" are treated as the
						// same entry.
						if (cur.contains(" - active")) {
							if (str.contains(" - active"))
								b = cur.equals(str);
							else
								b = cur.substring(0,cur.length() - 9).equals(str);
						}
						else if (str.contains(" - active"))
							b = cur.equals(str.substring(0,str.length() - 9));
						else
							b = cur.equals(str);
						if (b) {
							filterPicker.setText(str);
						}
					}
					// Refreshing recounts both tables and recomputes statistics under the new
					// filter value.
					refreshAll();
				}
				
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
		});
		
	}
	
	
	/**
	 * Exact match against either the bare property name or the name with the status suffix; for
	 * example, "size" and "size - active" both match the property "size", but "sizes" does not.
	 */
	private boolean matchesEntry(String selected, String name) {
		return selected.equals(name) || selected.equals(name + " - active");
	}

	@Override
	public void dispose() {
		// Unregisters exactly the three listeners added in createPartControl before the fonts are
		// freed.
		getViewSite().getPage().removeSelectionListener(this);
		VariantInventoryManagement.getInstance().unRegisterListener(this);
		VariantInventoryManagement.getInstance().unRegisterBaseConfigProvider(this);
		if (selFont != null)
			selFont.dispose();
		if (unselFont != null)
			unselFont.dispose();
		super.dispose();
	}

	/**
	 * Setup viewer to show table with current content.
	 * 
	 * @param parent Parent composite for grid layout.
	 * @param viewer TableViewer that needs to be set up
	 */
	private void viewerSetup(Composite parent, TableViewer viewer) {
		// The input is set first so that the refresh after the columns are created has something
		// to show.
		viewer.setInput(getViewSite());
		setupTable(viewer);
		// The refresh comes after the columns exist, so the rows are drawn with the new label
		// providers.
		viewer.refresh();
	}


	/**
	 * Create table for viewer
	 * @param viewer
	 */
	private void setupTable(TableViewer viewer) {
		createColumns(viewer);
		final Table table = viewer.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		GridData gd = new GridData();
		// Spanning nbCols (6) cells puts each table on a row of its own, and grabbing excess space
		// lets it take the remaining height, with 100 pixels as the minimum.
		gd.horizontalSpan = nbCols;
	    gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.FILL;
	    gd.grabExcessHorizontalSpace = true;
	    gd.grabExcessVerticalSpace = true;
	    gd.minimumHeight = 100;
	    table.setLayoutData(gd);
	}


	/**
	 * Create columns for the inventory properties - ID column exists by default.
	 * 
	 * @param viewer Table viewer
	 */
	private void createColumns(TableViewer viewer) {
		//create ID column
		TableViewerColumn idCol = new TableViewerColumn(viewer, SWT.NONE);
		// Elements that are not Variant instances show an empty ID cell instead of failing.
		idCol.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				if (element instanceof Variant) {
					Variant v = (Variant) element;
					return v.getId();
				}
				else
					return "";
			}
		} );
		TableColumn tc = idCol.getColumn();
		tc.setText("ID");
		// The ID column comes first and is sorted at once through toggleSort; property columns
		// follow in whatever order the HashMap yields their descriptions.
		tc.setWidth(40);
		
		
		// set proper sorter
		new AnalysisSorter(viewer, idCol) {

			/* (non-Javadoc)
			 * @see be.kuleuven.cs.distrinet.merge.varmgr.views.table.AnalysisSorter#compareImpl(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
			 */
			@Override
			protected int compareImpl(Viewer viewer, Object e1, Object e2) {
				
				// Non-variant pairs fall through to the base sorter's comparison.
				if ((e1 instanceof Variant) && (e2 instanceof Variant))  {
					Variant v1 = (Variant) e1;
					Variant v2 = (Variant) e2;
					String p1 = v1.getId();
					String p2 = v2.getId();
					try {
						// IDs are compared as numbers when both parse, so "9" sorts before "10";
						// as plain strings "10" would come first.
						return Integer.compare(Integer.parseInt(p1), Integer.parseInt(p2));
					}
					catch (Exception e) {
						// If either ID is not an integer, both are compared as strings, so mixed
						// IDs such as "7" and "a1" fall back to lexical order.
						return p1.compareTo(p2);
					}
				}
				return super.compareImpl(viewer, e1, e2);
			}
		}.toggleSort();
	
		//generate columns with property names and sorters for properties
		if (viewer.getContentProvider() instanceof IStructuredContentProvider && viewer.getContentProvider()!=null) {
			Object elements[] = ((IStructuredContentProvider) viewer.getContentProvider()).getElements(null);
			// Keyed by description, so a property present on several variants yields one column;
			// if one description appears under two types, the type seen last is kept.
			HashMap<String, Class<? extends VariantProperty>> props = new HashMap<String, Class<? extends VariantProperty>>();
			if (elements.length > 0) {
				for (Object obj : elements) {
					if (obj instanceof Variant) {
						Variant v = (Variant) obj;
						for (Class<? extends VariantProperty> pType : v.getPropertyTypes()) {
							for (VariantProperty p : v.getProperties(pType)) {
								props.put(p.getDescription(), pType);
							}
						}
					}
				}
				// One 100-pixel column per distinct property description found across all
				// variants.
				for (String t : props.keySet()) {
					createCol(viewer, t, props.get(t), 100);
				}
			}
		}
	}
	

	/**
	 * Create columns and add sorter functionality.
	 * 
	 * @param viewer Table viewer
	 * @param colname description of the property this column will hold.
	 * @param pType type of the property this column will hold.
	 * @param width initial width for the column
	 */
	private void createCol(TableViewer viewer, final String colname, final Class<? extends VariantProperty> pType, int width) {
		// Each cell and each sort lookup searches the variant's properties of pType for the one
		// whose description equals the column name.
		TableViewerColumn col = new TableViewerColumn(viewer, SWT.NONE);
		col.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				if (element instanceof Variant) {
					Variant v = (Variant) element;
					for (VariantProperty p : v.getProperties(pType)) {
						// The description check matters because getProperties(pType) may hold
						// several properties of the same type with different descriptions.
						if (pType.isInstance(p) && p.getDescription().equals(colname)) {	//just double-check if an old one wasn't moved/deleted
							return p.toString();
						}
					}
				}
				return "";
			}
		} );
		TableColumn tc = col.getColumn();
		tc.setText(colname);
		tc.setWidth(width);
		tc.setMoveable(true);
		// AnalysisSorter attaches itself to the column in its constructor, so this instance needs
		// no reference kept.
		new AnalysisSorter(viewer, col) { //add default sorter/comparator for property
			@Override
			protected int compareImpl(Viewer viewer, Object e1, Object e2) {
				if (e1 instanceof Variant && e2 instanceof Variant) {
					Variant v1 = (Variant) e1;
					Variant v2 = (Variant) e2;
					VariantProperty p1 = null, p2 = null;
					// If several properties match, the last one found is used for the comparison.
					for (VariantProperty ptmp : v1.getProperties(pType)) {
						if (pType.isInstance(ptmp) && ptmp.getDescription().equals(colname)) {
							p1 = ptmp;		
						}
					}
					for (VariantProperty ptmp : v2.getProperties(pType)) {
						if (pType.isInstance(ptmp) && ptmp.getDescription().equals(colname)) {
							p2 = ptmp;
						}
					}
					// Two variants are ordered by their properties' own compareTo, and when either
					// one lacks the property the pair counts as equal.
					if (p1 != null && p2 != null) {
						return p1.compareTo(p2);
					}
				}
				return 0;
			}
			
		};
		
		
	}

	/**
	 * Context menu for showing stuff.
	 */
	private void hookContextMenu() {
		MenuManager menuMgr = new MenuManager("#PopupMenu");
		// Removing all items before every show lets fillContextMenu rebuild the menu from scratch
		// each time it opens.
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener() {
			@Override
			public void menuAboutToShow(IMenuManager manager) {
				VariantAnalysis.this.fillContextMenu(manager);
			}
		});
		// Only the upper table gets this context menu; the lower table has none.
		Menu menu = menuMgr.createContextMenu(viewer.getControl());
		viewer.getControl().setMenu(menu);
		// Registering the menu manager with the site lets other plug-ins add entries in the
		// additions group.
		getSite().registerContextMenu(menuMgr, viewer);
	}
	
	private void contributeToActionBars() {
		IActionBars bars = getViewSite().getActionBars();
		fillLocalPullDown(bars.getMenuManager());
		fillLocalToolBar(bars.getToolBarManager());
	}

	private void fillLocalPullDown(IMenuManager manager) {
		manager.add(action2);
	}

	private void fillContextMenu(IMenuManager manager) {
		manager.add(action2);
		// Other plug-ins can contribute their actions here
		manager.add(new Separator(IWorkbenchActionConstants.MB_ADDITIONS));
	}
	
	private void fillLocalToolBar(IToolBarManager manager) {
		// The toolbar offers only the refresh action, which refreshes both tables and recounts.
		manager.add(refreshAction);
	}

	/**
	 * Generate menu actions.
	 */
	private void makeActions() {
		// Refresh re-runs both tables' filters and then updates counts and statistics, the same
		// steps as refreshAll.
		refreshAction = new Action() {
			@Override
			public void run() {
				viewer.refresh();
				viewer2.refresh();
				setCounters();
			}
		};
		refreshAction.setText("Refresh");
		refreshAction.setToolTipText("Refresh views");
		refreshAction.setImageDescriptor(PlatformUI.getWorkbench().getSharedImages().
				getImageDescriptor(ISharedImages.IMG_TOOL_REDO));
		
		
		action2 = new Action() {
			@Override
			public void run() {
				// Only shows an information dialog and changes nothing.
				showMessage("Action 2 executed");
			}
		};
		action2.setText("Action 2");
		action2.setToolTipText("Action 2 tooltip");
		action2.setImageDescriptor(PlatformUI.getWorkbench().getSharedImages().
				getImageDescriptor(ISharedImages.IMG_OBJS_INFO_TSK));
		
		// Opens the configuration file of the first selected variant in the upper table.
		doubleClickAction = new Action() {
			@Override
			public void run() {
				ISelection selection = viewer.getSelection();
				Object obj = ((IStructuredSelection) selection).getFirstElement();
				if (obj instanceof Variant) {
					Variant var = (Variant) obj;
					try {
						// The path is the inventory's data directory joined by plain string
						// concatenation with the variant's configFile property value, opened
						// through the local file system. Any failure along the way, such as a
						// missing inventory, property or file, is printed and leaves the editor
						// closed.
						IFileStore filestore = EFS.getLocalFileSystem().getStore(new Path(VariantInventoryManagement.getInstance().getVariantInventory().getDataDir()+var.getConfigProperty("configFile").getValue()));
						IDE.openEditorOnFileStore(VariantAnalysis.this.getSite().getWorkbenchWindow().getActivePage(), filestore);
					} 
					catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

		};
		// Same as the upper table's action, but reading the selection of the lower table.
		doubleClickAction2 = new Action() {
			@Override
			public void run() {
				ISelection selection = viewer2.getSelection();
				Object obj = ((IStructuredSelection) selection).getFirstElement();
				if (obj instanceof Variant) {
					Variant var = (Variant) obj;
					try {
						IFileStore filestore = EFS.getLocalFileSystem().getStore(new Path(VariantInventoryManagement.getInstance().getVariantInventory().getDataDir()+var.getConfigProperty("configFile").getValue()));
						IDE.openEditorOnFileStore(VariantAnalysis.this.getSite().getWorkbenchWindow().getActivePage(), filestore);
					} 
					catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

		};
	}
	
	private void hookDoubleClickAction() {
		// Each table's double-click runs its own action, so the file opened belongs to the table
		// that was clicked.
		viewer.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				doubleClickAction.run();
			}
		});
		viewer2.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				doubleClickAction2.run();
			}
		});
	}
	
	private void showMessage(String message) {
		// Information dialog parented on the upper table's shell.
		MessageDialog.openInformation(
			viewer.getControl().getShell(),
			"Variant Analysis and Selection Helper",
			message);
	}

	@Override
	public void setFocus() {
		// Focus goes to the upper table whenever the view is activated.
		viewer.getControl().setFocus();
	}

	/**
	 * Method that listens to changes in selection of items in the Project Explorer.
	 * If selecting a new project, the tables will be reset to that project's inventory.
	 */
	@Override
	public void selectionChanged(IWorkbenchPart part, ISelection selection) {
		// Only a structured selection whose first element is a workspace resource triggers a load;
		// any other selection is ignored.
		if (selection instanceof IStructuredSelection) {
			Object first = ((IStructuredSelection) selection).getFirstElement();
			// Any resource inside a project loads that whole project, so clicking different files
			// of the same project does not reload anything.
			if (first instanceof IResource) {
				IProject proj = ((IResource) first).getProject();
				loadProject(proj);
			}
		}
	}
	
	
	/**
	 * Loads a new project and sets up the tables.
	 * @param proj Project to load.
	 */
	private void loadProject(IProject proj) {
		// The project is compared by reference, so a repeated selection of the current project
		// skips both reading and refreshing.
		if (proj != currentProject) {
			currentProject = proj;
			System.out.println(currentProject);
			try {
				System.err.println(proj.getLocation().toString() + "/data/" + ConstantPaths.filenameString);
				// The inventory is read from the data folder under the project's location, using
				// the file name from ConstantPaths; an IOException lands in the catch below.
				vi = new VariantInventory(proj.getLocation().toString() + "/data/", ConstantPaths.filenameString);
				System.err.println(vi.getVariants().size());
				// Publishing the inventory lets calcAll, the double-click actions and the base
				// configuration code reach it through the singleton.
				VariantInventoryManagement.getInstance().setVariantInventory(vi);
				// After a failed load the tables hold the empty provider from the catch block, so
				// a later successful load puts the inventory providers back.
				if (!(viewer.getContentProvider() instanceof InventoryContentProvider)) {
					viewer.setContentProvider(new InventoryContentProvider());
					viewer2.setContentProvider(new InventoryContentProvider());
				}
				
				// Columns, root types and type filters are created once, and only when the
				// inventory has at least one variant; later projects reuse these columns and
				// picker lists.
				if (!tableSetup && vi.getVariants().size() > 0) {
					viewerSetup(parent, viewer);
					viewerSetup(parent, viewer2);
					tableSetup = true;
					// give all the property types a root filter.

					fm.addRootType(NumberBasedVariantProperty.class);
					fm.addRootType(StringBasedVariantProperty.class);
					fm.addRootType(EnumBasedVariantProperty.class);
					fm.addRootType(BooleanBasedVariantProperty.class);
					// Every distinct property is sorted under one of the four root types;
					// properties that fit none of them get no filter.
					for (Tuple<Class<? extends VariantProperty>, String> t : vi.getDistinctPropertyTypes()) {
						if (NumberBasedVariantProperty.class.isAssignableFrom(t.x)) {
							fm.addTypeFilter(t);
						}	
						else if (StringBasedVariantProperty.class.isAssignableFrom(t.x)) {
							fm.addTypeFilter(t);
						}	
						else if (EnumBasedVariantProperty.class.isAssignableFrom(t.x)) {
							fm.addTypeFilter(t);
						}
						else if (BooleanBasedVariantProperty.class.isAssignableFrom(t.x)) {
							fm.addTypeFilter(t);
						}
					}
					// The text, enum, boolean and statistic pickers list plain names, while the
					// min/max picker lists names with their status suffix, matching how its Set
					// button rebuilds it.
					stringFilterPicker.setItems(fm.getFilterArrayForRootType(StringBasedVariantProperty.class));
					enumFilterPicker.setItems(fm.getFilterArrayForRootType(EnumBasedVariantProperty.class));
					booleanFilterPicker.setItems(fm.getFilterArrayForRootType(BooleanBasedVariantProperty.class));
					minMaxFilterPicker.setItems(fm.getFilterArrayForRootTypeWithStatusInfo(NumberBasedVariantProperty.class));
					statPicker.setItems(fm.getFilterArrayForRootType(NumberBasedVariantProperty.class));
					
				}

				viewer.refresh();
				viewer2.refresh();
				setCounters();
			}
			catch (IOException e) {
				System.err.println("Could not read file");
				e.printStackTrace();
				// On a read failure both tables get a provider with no elements, so they show
				// empty instead of the previous project's variants.
				IStructuredContentProvider ISCP = new IStructuredContentProvider() {
					@Override
					public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
						
					}
					
					@Override
					public void dispose() {
						
					}
					
					@Override
					public Object[] getElements(Object inputElement) {
						return new Object[0];
					}
				};
				// currentProject has already been changed at this point, so selecting the same
				// project again will not retry the read.
				viewer.setContentProvider(ISCP);
				viewer2.setContentProvider(ISCP);
			}
		}
	}

	@Override
	/**
	 * Method to listen to changes to the feature selection -- notifies user (through tables) of changes.
	 */
	public void featureChanged(SelectableFeature feature, IFile file) {
		// The reporting file's project is loaded first, which does nothing when it is already
		// current, so the filter below acts on that project's inventory.
		checkFile(file);
		System.out.println(feature.toString());
		// The feature filter is updated before the refresh so both tables and counts reflect the
		// new selection.
		ff.setFeature(feature);
		viewer.refresh();
		viewer2.refresh();
		setCounters();
	}
	
	private void checkFile(IFile file) {
		// A null file keeps the current project, and only the filter is updated.
		if (file != null) {
			IProject project = file.getProject();
			loadProject(project);
		}
	}
	
	
	/**
	 * Sets amount of items in views.
	 */
	private void setCounters() {
		// Counts are read from the table items after filtering, so they show what each table
		// currently displays.
		topCount.setText(viewer.getTable().getItems().length + " items");
		bottomCount.setText(viewer2.getTable().getItems().length + " items");
		calcAll();
		// Relayout lets labels whose text changed length get their new width.
		parent.layout();
	}

	/**
	 * Single entry point used after any filter change: refresh both tables, then counts and
	 * statistics.
	 */
	private void refreshAll() {
		viewer.refresh();
		viewer2.refresh();
		setCounters();
	}

	/**
	 * Calculate desired statistics 
	 */
	private void calcAll() {
		// Nothing is computed until a statistic property has been picked.
		if (currentStat != null) {
			try {
				List<Variant> vars = VariantInventoryManagement.getInstance().getVariantInventory().getVariants();
				List<VariantProperty> includedValues = new ArrayList<VariantProperty>();
				List<VariantProperty> excludedValues = new ArrayList<VariantProperty>();
				for(Variant var : vars) {
					// The split repeats the tables' split: a variant the inverse filter accepts
					// counts toward the lower table's statistics, and every other variant toward
					// the upper one.
					if (fm.getInverseFilter().select(null, null, var)) {
						excludedValues.add(var.getProperty(currentStat));
					}
					else
						includedValues.add(var.getProperty(currentStat));
				}
				// With an empty side the helpers return NaN, which the %.2f format prints as
				// "NaN".
				topAvgStat.setText(String.format("Avg: %.2f",getAvg(includedValues)));
				topMinMaxStat.setText(String.format("m: %.2f | M: %.2f", getMin(includedValues), getMax(includedValues)));
				bottomAvgStat.setText(String.format("Avg: %.2f",getAvg(excludedValues)));
				bottomMinMaxStat.setText(String.format("m: %.2f | M: %.2f", getMin(excludedValues), getMax(excludedValues)));
			}
			catch(NotYetInitializedException e) {
				
			}
		}
	}
	
	/**
	 * The first element computes the statistic over the whole list, so the arithmetic depends on
	 * the concrete property type; a null or empty list yields NaN.
	 */
	private double getAvg(List<? extends VariantProperty> list) {
		if (list != null) {
			if (!list.isEmpty()) {
				return list.get(0).getAvg(list);
			}
		}
		return Double.NaN;
	}
	/**
	 * Same delegation as getAvg, returning NaN for a null or empty list.
	 */
	private double getMax(List<? extends VariantProperty> list) {
		if (list != null) {
			if (!list.isEmpty()) {
				return list.get(0).getMax(list);
			}
		}
		return Double.NaN;
	}

	/**
	 * Same delegation as getAvg, returning NaN for a null or empty list.
	 */
	private double getMin(List<? extends VariantProperty> list) {
		if (list != null) {
			if (!list.isEmpty()) {
				return list.get(0).getMin(list);
			}
		}
		return Double.NaN;
	}

	@Override
	public void requestBaseConfig(Configuration configuration, ConfigurationVariantAnalysis cva) {
		// Both are stored together; the base configuration button acts only once current is
		// non-null, and both of its branches then call cva.refresh.
		this.current = configuration;
		this.cva = cva;
	}
	

	/**
	 * Restores the old configuration.
	 */
	protected void restoreCurrent(Configuration current, Configuration old) throws NotYetInitializedException { 
		System.out.println("Restoring old configuration.");
		
		// Throws NotYetInitializedException while no inventory is published, and the button
		// handler then keeps the hide label.
		VariantInventoryManagement.getInstance().getVariantInventory().restoreConfig(current, old);
		cva.refresh();
		
	}

	/**
	 * Sets the base configuration from the variants in the positive table.
	 */
	protected void setBaseConfiguration(Configuration current) throws NotYetInitializedException { 
		System.out.println("Setting base configuration.");
		
		// Variants are collected by the same rule calcAll uses for the upper side: those the
		// inverse filter rejects.
		List<Variant> vars = new ArrayList<Variant>();
		for(Variant var : VariantInventoryManagement.getInstance().getVariantInventory().getVariants()) {
			if (!fm.getInverseFilter().select(null, null, var))
				vars.add(var); //only top ones
		}
		// The upper side's variants and the current configuration go to the inventory's
		// setToBaseConfig, and the analysis is refreshed afterwards.
		VariantInventoryManagement.getInstance().getVariantInventory().setToBaseConfig(current,vars);
		cva.refresh();
		
	}
	
}
