package be.kuleuven.cs.distrinet.merge.varmgr.views.table;

import be.kuleuven.cs.distrinet.merge.varmgr.exceptions.NotYetInitializedException;
import be.kuleuven.cs.distrinet.merge.varmgr.views.editorlink.VariantInventoryManagement;

import org.eclipse.jface.viewers.IStructuredContentProvider;

/**
 * Rows of the Variant Analysis tables: the variants of the current inventory, whatever the input.
 */
public class InventoryContentProvider implements IStructuredContentProvider {

	/**
	 * The variants of the inventory that VariantInventoryManagement holds now, none while it holds
	 * none.
	 */
	@Override
	public Object[] getElements(Object inputElement) {
		try {
			return VariantInventoryManagement.getInstance().getVariantInventory().getVariants().toArray();
		} catch (NotYetInitializedException e) {
			return new Object[0];
		}
	}

}
