/*
 * Provides text editing for one table column bound to a named property. Values are read from and
 * written to Entry objects, and other elements show an empty string.
 */
package be.kuleuven.cs.distrinet.merge.varmgr.views.table;

import be.kuleuven.cs.distrinet.merge.data.Entry;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;

public class PropertyEditingSupport extends EditingSupport {
	private final ColumnViewer viewer;
	private final CellEditor editor;
	private final String property;

	public PropertyEditingSupport(TableViewer viewer, String property) {
		super(viewer);
		this.viewer = viewer;
		// One text editor is created on the table and reused for every row of this column.
		this.editor = new TextCellEditor(viewer.getTable());
		this.property = property;
	}

	@Override
	protected CellEditor getCellEditor(Object element) {
		return editor;
	}

	@Override
	protected boolean canEdit(Object element) {
		// Every element is editable, but setValue ignores edits to non-Entry elements.
		return true;
	}

	@Override
	protected Object getValue(Object element) {
		if (element instanceof Entry) {
			return ((Entry) element).getProp(property);
		}
		return "";
	}

	@Override
	protected void setValue(Object element, Object value) {
		// The value is stored as String.valueOf, so a null value is stored as "null". Passing null
		// properties to update refreshes the whole row.
		if (element instanceof Entry) {
			((Entry) element).setProp(property, String.valueOf(value));
			viewer.update(element, null);
		}
	}
}
