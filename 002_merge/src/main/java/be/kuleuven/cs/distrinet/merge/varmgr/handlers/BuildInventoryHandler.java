/*
 * Asks the user to confirm, then takes the first element of the active page's structured selection
 * and, if it is a project, refreshes that project and reports success. Control runs from execute
 * to buildInventory, which shows a status box at each stage and returns false when the window,
 * event or page is missing, when the selection is not structured, when the first element is not a
 * project, or when the refresh throws. execute shows the success message only when buildInventory
 * returns true.
 */
package be.kuleuven.cs.distrinet.merge.varmgr.handlers;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.handlers.HandlerUtil;

public class BuildInventoryHandler extends AbstractHandler {
	
	/**
	 * getActiveWorkbenchWindowChecked throws ExecutionException when there is no active window;
	 * otherwise this method returns null whatever the outcome.
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IWorkbenchWindow window = HandlerUtil.getActiveWorkbenchWindowChecked(event);
		
		boolean build = MessageDialog.openQuestion(window.getShell(), "Build Variant Inventory?", "Do you want to build the initial variant inventory?");
		if (build){
			boolean result = buildInventory(event, window);
			if (result){
				showSuccess(window);
			}
		}
		
		return null;
	}
	
	/**
	 * Returns true only when the first selected element is an IProject and refreshLocal completes
	 * without a CoreException.
	 */
	private boolean buildInventory(ExecutionEvent event, IWorkbenchWindow window) {
		
		// Get the selection
		if (window == null || event == null) return false;
		IWorkbenchPage page = window.getActivePage();
		if (page == null) return false;
		ISelection selection = page.getSelection();
		if (selection != null && selection instanceof IStructuredSelection) {
			// Each showDialog call opens a modal box, so the user dismisses up to three of them
			// before the refresh runs.
			showDialog(window, selection.toString());
			IStructuredSelection strucSelection = (IStructuredSelection) selection;
			Object firstElement = strucSelection.getFirstElement();

			// only a selected project is handled
			if (firstElement != null && firstElement instanceof IProject) {
				showDialog(window, firstElement.toString());
				IProject project = (IProject) firstElement;
				IPath location = project.getLocation();
				showDialog(window, location.toString());
				try {
					// Refreshes the project and its direct children only; a refresh failure is
					// printed and counts as failure.
					project.refreshLocal(IResource.DEPTH_ONE, null);
				} catch (CoreException e) {
					e.printStackTrace();
					return false;
				}
				return true;
			}
		}
		
		
		return false;
	}
	
	private void showSuccess(IWorkbenchWindow window){
		MessageDialog.openInformation(window.getShell(), "Building Variant Inventory Complete", 
				"Variant Manager has built the variant inventory for subsequent use in the variant analysis stage.");
	}

	/**
	 * Static so callers can show a status box without a handler instance; it blocks until the user
	 * closes it.
	 */
	public static void showDialog(IWorkbenchWindow window, String message) {
		MessageDialog.openInformation(window.getShell(), "Status", message);
	}
}
