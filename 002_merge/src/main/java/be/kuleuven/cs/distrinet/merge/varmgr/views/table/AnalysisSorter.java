package be.kuleuven.cs.distrinet.merge.varmgr.views.table;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Sorts a table by one column. Clicking the column's header sorts by it, ascending; clicking it again
 * reverses the order. Subclasses give the column's ascending order in compareImpl.
 */
public class AnalysisSorter extends ViewerComparator {

	private final TableViewer viewer;

	private final TableColumn column;

	/**
	 * 1 for ascending, -1 for descending.
	 */
	private int direction = 1;

	public AnalysisSorter(TableViewer viewer, TableViewerColumn column) {
		this.viewer = viewer;
		this.column = column.getColumn();
		this.column.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				toggleSort();
			}
		});
	}

	/**
	 * Sorts the table by this column: ascending when another column (or none) sorted it, the
	 * reverse of the current order when this column already sorts it.
	 */
	public void toggleSort() {
		boolean sorting = viewer.getComparator() == this;
		direction = sorting ? -direction : 1;
		viewer.getTable().setSortColumn(column);
		viewer.getTable().setSortDirection(direction == 1 ? SWT.UP : SWT.DOWN);
		if (sorting) {
			viewer.refresh();
		} else {
			viewer.setComparator(this);
		}
	}

	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		return direction * compareImpl(viewer, e1, e2);
	}

	/**
	 * The ascending order of the column; by default the order of the rows' labels.
	 */
	protected int compareImpl(Viewer viewer, Object e1, Object e2) {
		return super.compare(viewer, e1, e2);
	}

}
