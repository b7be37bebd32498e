/*
 * Wizard page that creates a new screen file. It builds an empty Screen from the EMF screens
 * factory, names it after the entered file name, saves it as UTF-8 XMI at the chosen folder's disk
 * location, refreshes that folder and returns the new file handle. The folder tree is narrowed by
 * ScreenFolderFilter. isApropriatFolder accepts a resource lying within the project's screen
 * folder and stores it in destinationFolder, which createNewRequirementFile writes into.
 */
package org.velneza.screens.wizard;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbench;
import org.velneza.VelneZaPlugin;
import org.velneza.model.IUCProject;
import org.velneza.model.screens.Screen;
import org.velneza.model.screens.ScreensFactory;
import org.velneza.ui.wizards.NewRequirementsWizardPage;
import org.velneza.util.ExceptionHandler;
import org.velneza.util.ResourceUtils;

public class CreationPage extends NewRequirementsWizardPage {

	CreationPage(IWorkbench workbench, IStructuredSelection selection) {
		super("useScreenFilePage", "Screen", "Creates new empty Screen file",
				selection);
	}

	/**
	 * Returns an unnamed Screen; createNewRequirementFile sets its name before saving.
	 */
	private Screen createDefaultContent() {
		ScreensFactory esFactory = ScreensFactory.eINSTANCE;
		Screen screen = esFactory.createScreen();
		return screen;
	}

	protected InputStream getInitialContents() {
		return null;
	}

	protected IFile createNewRequirementFile() {

		if (destinationFolder == null) {
			// This check can reach isApropriatFolder, which is what stores destinationFolder.
			isApropriateFolderSelected();
		}
		IFolder parentFolder = destinationFolder;
		if (parentFolder != null) {
			// EMF saves through a plain file URI built from the file's absolute disk location, not
			// through the workspace.
			URI fileURI = URI.createFileURI(destinationFolder.getFile(
					getFileName()).getLocation().toPortableString());
			XMIResource resource = (XMIResource) new XMIResourceFactoryImpl()
					.createResource(fileURI);
			resource.setEncoding("UTF-8");
			Screen screen = createDefaultContent();
			screen.setName(getFileName());
			resource.getContents().add(screen);
			try {
				resource.save(Collections.EMPTY_MAP);
				// The file was written straight to disk, so the workspace sees it only after this
				// refresh, and the returned handle relies on that.
				destinationFolder.refreshLocal(IResource.DEPTH_INFINITE, null);
				return destinationFolder.getFile(getFileName());
			} catch (IOException e) {
				// Save or refresh failures are only logged, and the caller gets null.
				VelneZaPlugin.log(e);
				return null;
			} catch (CoreException e) {
				VelneZaPlugin.log(e);
				return null;
			}
		} else {
			ExceptionHandler.handle(new Exception(
					"You have to choose a screens folder."));
			return null;
		}
	}

	protected String getDefaultExtension() {
		return "scr";
	}

	public void createControl(Composite parent) {
		super.createControl(parent);
	}

	@Override
	protected void addFilterToTreeViewer() {
		tv.addFilter(new ScreenFolderFilter());

	}

	@Override
	protected boolean isApropriatFolder(IUCProject project, IResource ires) {
		IFolder folder = null;
		if (project != null) {
			folder = project.getScreenFolder().getIFolder();
			// Any distance other than -1 counts as lying within the screen folder, and the
			// accepted resource becomes the destination.
			int distance = ResourceUtils.computeResourceDistance(folder, ires);
			if (distance != -1) {
				destinationFolder = (IFolder) ires;
				return true;
			}
		}
		return false;
	}

	protected boolean checkSelectedFolder() {
		if (!isApropriateFolderSelected()) {
			raiseError("You should chose screens folder.");
			return false;
		}
		return true;

	}

}
