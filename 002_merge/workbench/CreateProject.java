import java.lang.reflect.Method;

import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * Used by launch-workbench.sh: starts the framework without the workbench and creates and opens the
 * workspace project whose folder the script prepared, so that the workbench lists it.
 * Arguments: configuration directory, workspace directory, project name.
 */
public class CreateProject {

	public static void main(String[] args) throws Exception {
		BundleContext context = EclipseStarter.startup(new String[] {"-configuration", args[0], "-data", args[1]}, null);
		Bundle resources = null;
		for (Bundle b : context.getBundles()) {
			if (b.getSymbolicName().equals("org.eclipse.core.resources")) {
				resources = b;
			}
		}
		resources.start();
		Class<?> workspaceType = resources.loadClass("org.eclipse.core.resources.IWorkspace");
		Class<?> rootType = resources.loadClass("org.eclipse.core.resources.IWorkspaceRoot");
		Class<?> projectType = resources.loadClass("org.eclipse.core.resources.IProject");
		Class<?> monitorType = resources.loadClass("org.eclipse.core.runtime.IProgressMonitor");
		Object workspace = resources.loadClass("org.eclipse.core.resources.ResourcesPlugin").getMethod("getWorkspace").invoke(null);
		Object project = rootType.getMethod("getProject", String.class).invoke(workspaceType.getMethod("getRoot").invoke(workspace), args[2]);
		if (!(Boolean) projectType.getMethod("exists").invoke(project)) {
			projectType.getMethod("create", monitorType).invoke(project, (Object) null);
		}
		projectType.getMethod("open", monitorType).invoke(project, (Object) null);
		Method save = workspaceType.getMethod("save", boolean.class, monitorType);
		save.invoke(workspace, true, null);
		EclipseStarter.shutdown();
	}
}
