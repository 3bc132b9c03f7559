/*
 * Tests for the inventory table's content provider and its column sorters. Before each test a test
 * inventory is loaded into the shared VariantInventoryManagement singleton, and afterwards it is
 * cleared, because the content provider reads from that singleton. The sorting test needs a real
 * display and imitates header clicks by sending selection events to the columns.
 */
package be.kuleuven.cs.distrinet.merge.varmgr.views.table;

import static org.junit.jupiter.api.Assertions.assertEquals;

import be.kuleuven.cs.distrinet.merge.data.model.Variant;
import be.kuleuven.cs.distrinet.merge.varmgr.TestInventory;
import be.kuleuven.cs.distrinet.merge.varmgr.views.editorlink.VariantInventoryManagement;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableItem;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.condition.EnabledIfEnvironmentVariable;
import org.junit.jupiter.api.io.TempDir;

/** The Variant Analysis tables' rows and column sorting over a loaded inventory. */
class InventoryTableTest {

	@TempDir
	Path dir;

	/**
	 * Gives each test a fresh inventory, written into its own temporary directory.
	 */
	@BeforeEach
	void load() throws Exception {
		VariantInventoryManagement.getInstance().setVariantInventory(TestInventory.load(dir));
	}

	/**
	 * Clearing the singleton after each test keeps one test's inventory from reaching the next.
	 */
	@AfterEach
	void unload() {
		VariantInventoryManagement.getInstance().setVariantInventory(null);
	}

	@Test
	void elementsAreTheCurrentInventorysVariants() throws Exception {
		// The content provider ignores its input and returns the singleton inventory's variants in
		// their list order.
		assertEquals(VariantInventoryManagement.getInstance().getVariantInventory().getVariants(),
				List.of(new InventoryContentProvider().getElements(null)));
		VariantInventoryManagement.getInstance().setVariantInventory(null);
		// With no inventory it returns an empty array, not null.
		assertEquals(0, new InventoryContentProvider().getElements(null).length);
	}

	/** Needs a display: under Xvfb, DISPLAY names it. */
	@Test
	@EnabledIfEnvironmentVariable(named = "DISPLAY", matches = ".+")
	void headerClicksSortByTheColumnThenReverse() {
		Shell shell = new Shell(Display.getDefault());
		try {
			TableViewer viewer = new TableViewer(shell);
			viewer.setContentProvider(new InventoryContentProvider());
			TableViewerColumn id = new TableViewerColumn(viewer, SWT.NONE);
			id.setLabelProvider(new ColumnLabelProvider());
			// Each sorter is tied to one column; this one orders variants by id.
			new AnalysisSorter(viewer, id) {
				@Override
				protected int compareImpl(Viewer viewer, Object e1, Object e2) {
					return ((Variant) e1).getId().compareTo(((Variant) e2).getId());
				}
			};
			TableViewerColumn size = new TableViewerColumn(viewer, SWT.NONE);
			size.setLabelProvider(new ColumnLabelProvider());
			new AnalysisSorter(viewer, size) {
				@Override
				protected int compareImpl(Viewer viewer, Object e1, Object e2) {
					// Orders variants by their second property, whatever the test inventory stores
					// there.
					return ((Variant) e1).getVariantProperties().get(1).compareTo(((Variant) e2).getVariantProperties().get(1));
				}
			};
			// Any input works, since the content provider reads the singleton.
			viewer.setInput("");
			// A first click sorts ascending by that column, giving ids 1, 3, 0, 2. A second click
			// on the same column reverses the order and sets the downward sort direction.
			size.getColumn().notifyListeners(SWT.Selection, new Event());
			assertEquals(List.of("1", "3", "0", "2"), rows(viewer));
			size.getColumn().notifyListeners(SWT.Selection, new Event());
			assertEquals(List.of("2", "0", "3", "1"), rows(viewer));
			assertEquals(SWT.DOWN, viewer.getTable().getSortDirection());
			// Clicking another column starts again in ascending order, here ids 0 to 3.
			id.getColumn().notifyListeners(SWT.Selection, new Event());
			assertEquals(List.of("0", "1", "2", "3"), rows(viewer));
		} finally {
			shell.dispose();
		}
	}

	/**
	 * Reads the variant id of each table row, in display order.
	 */
	private static List<String> rows(TableViewer viewer) {
		List<String> ids = new ArrayList<>();
		for (TableItem item : viewer.getTable().getItems()) {
			ids.add(((Variant) item.getData()).getId());
		}
		return ids;
	}
}
