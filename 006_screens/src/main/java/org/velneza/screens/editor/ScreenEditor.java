/*
 * Hosts a palette-based graphical editor for a Screen model that is stored as XMI in a workspace
 * file. The workbench calls init, which calls setInput to load the Screen or create an empty one,
 * rejects the input if loadError was set, registers the editor as a command-stack and selection
 * listener, and creates the actions. createGraphicalViewer later builds the viewer, wires key and
 * context-menu handling to those registered actions, and shows the screen. Action ids are kept in
 * groups, so that selection events refresh the edit-part actions and command-stack events refresh
 * undo and redo and the dirty flag. doSave clears the selection, writes a JPEG screenshot next to
 * the file, then saves the model and refreshes the workspace folder.
 */
package org.velneza.screens.editor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EventObject;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.gef.ContextMenuProvider;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.EditDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.KeyHandler;
import org.eclipse.gef.KeyStroke;
import org.eclipse.gef.RootEditPart;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.commands.CommandStackListener;
import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.actions.DeleteAction;
import org.eclipse.gef.ui.actions.DirectEditAction;
import org.eclipse.gef.ui.actions.GEFActionConstants;
import org.eclipse.gef.ui.actions.PrintAction;
import org.eclipse.gef.ui.actions.RedoAction;
import org.eclipse.gef.ui.actions.SaveAction;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.gef.ui.actions.StackAction;
import org.eclipse.gef.ui.actions.UndoAction;
import org.eclipse.gef.ui.actions.UpdateAction;
import org.eclipse.gef.ui.actions.WorkbenchPartAction;
import org.eclipse.gef.ui.parts.GraphicalEditorWithPalette;
import org.eclipse.gef.ui.parts.GraphicalViewerKeyHandler;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;
import org.velneza.VelneZaPlugin;
import org.velneza.model.screens.Screen;
import org.velneza.model.screens.ScreensFactory;
import org.velneza.screens.parts.ScreenPart;

public class ScreenEditor extends GraphicalEditorWithPalette implements
		CommandStackListener, ISelectionListener {

	private ScreensFactory esFactory = ScreensFactory.eINSTANCE;
	private Screen screen;
	private DefaultEditDomain editDomain;
	private GraphicalViewer graphicalViewer;
	private PaletteRoot paletteModel;
	private OverviewOutlinePage overviewOutlinePage;

	private ActionRegistry actionRegistry;
	/**
	 * Ids of the registered actions, grouped by the kind of event that can change their
	 * enablement, so updateActions can refresh only the affected group.
	 */
	private List editPartActionIDs = new ArrayList();
	private List stackActionIDs = new ArrayList();
	private List editorActionIDs = new ArrayList();
	/**
	 * The dirty state last reported to the workbench, so setDirty fires PROP_DIRTY only when the
	 * state actually changes.
	 */
	private boolean isDirty;
	/**
	 * Set by setInput when an existing, non-empty file fails to load; init turns it into a
	 * PartInitException, so no editor opens on a file it could not read.
	 */
	private Exception loadError;

	public ScreenEditor() {
		editDomain = new DefaultEditDomain(this);
		setEditDomain(editDomain);
	}

	/**
	 * setInput must run before loadError is checked, and createActions must run here so the
	 * actions are in the registry before createGraphicalViewer looks them up for the key handler
	 * and the context menu.
	 */
	public void init(IEditorSite site, IEditorInput input)
			throws PartInitException {
		setSite(site);
		setInput(input);
		if (loadError != null) {
			throw new PartInitException("Could not load " + input.getName()
					+ ": " + loadError);
		}
		setTitle(input.getName());
		getCommandStack().addCommandStackListener(this);
		getSite().getWorkbenchWindow().getSelectionService()
				.addSelectionListener(this);
		createActions();
	}

	/**
	 * Removes the two listeners that init added and disposes the registered actions before the
	 * superclass cleans up.
	 */
	@Override
	public void dispose() {
		getCommandStack().removeCommandStackListener(this);
		getSite().getWorkbenchWindow().getSelectionService()
				.removeSelectionListener(this);
		getActionRegistry().dispose();
		super.dispose();
	}

	protected void createGraphicalViewer(Composite parent) {

		IEditorSite editorSite = getEditorSite();
		GraphicalViewerCreator viewerCreator = new GraphicalViewerCreator(editorSite);
		GraphicalViewer viewer = viewerCreator.createViewer(parent);
		
		GraphicalViewerKeyHandler graphicalViewerKeyHandler = new GraphicalViewerKeyHandler(
				viewer);

		// setParent returns the viewer's own key handler; keys it does not handle pass on to the
		// common handler, which maps Delete and F2.
		KeyHandler parentKeyHandler = graphicalViewerKeyHandler
				.setParent(getCommonKeyHandler());
		viewer.setKeyHandler(parentKeyHandler);

		getEditDomain().addViewer(viewer);
		getSite().setSelectionProvider(viewer);

		// The screen was loaded or created by setInput, which runs in init before the workbench
		// creates the part's controls.
		viewer.setContents(screen); // set the contents of this editor

		ContextMenuProvider provider = new ScreenEditorContextMenuProvider(
				viewer, getActionRegistry());
		viewer.setContextMenu(provider);
		getSite().registerContextMenu(
				"org.velneza.screen.editor.contextmenu", provider, viewer);

		// Kept in this field because getGraphicalViewer returns it; until this line runs it is
		// null, and the outline page cannot be built yet.
		graphicalViewer = viewer;

	}

	protected PaletteRoot getPaletteRoot() {
		if (paletteModel == null) {
			paletteModel = ScreenEditorPaletteFactory.createPalette();
		}
		return paletteModel;
	}

	public GraphicalViewer getGraphicalViewer() {
		return graphicalViewer;
	}

	/**
	 * Returns an adapter of the desired type.
	 */
	@Override
	public Object getAdapter(Class adapter) {
		if (adapter == GraphicalViewer.class
				|| adapter == EditPartViewer.class) {
			return getGraphicalViewer();
		} else if (adapter == CommandStack.class) {
			return getCommandStack();
		} else if (adapter == EditDomain.class) {
			return getEditDomain();
		} else if (adapter == ActionRegistry.class) {
			return getActionRegistry();
		} else if (adapter == IContentOutlinePage.class) {
			return getOverviewOutlinePage();
		} else {
			return super.getAdapter(adapter);
		}
	}

	/**
	 * Built lazily, only once a viewer exists and its root is a ScalableFreeformRootEditPart;
	 * until then it returns null, and a later call tries again.
	 */
	protected OverviewOutlinePage getOverviewOutlinePage() {
		if (overviewOutlinePage == null && getGraphicalViewer() != null) {
			RootEditPart rootEditPart = getGraphicalViewer().getRootEditPart();
			if (rootEditPart instanceof ScalableFreeformRootEditPart) {
				overviewOutlinePage = new OverviewOutlinePage(
						(ScalableFreeformRootEditPart) rootEditPart);
			}
		}

		return overviewOutlinePage;
	}

	/**
	 * The selection is cleared before the screenshot is painted, and the screenshot sets the image
	 * path on the screen before the model is saved, so the saved XMI holds that path. The model is
	 * saved whether or not the screenshot succeeds. An IOException or CoreException is logged and
	 * skips markSaveLocation, so the editor stays dirty.
	 */
	public void doSave(IProgressMonitor monitor) {
		try {
			IFile file = ((IFileEditorInput) getEditorInput()).getFile();
			URI fileURI = URI.createFileURI(file.getLocation().toPortableString());
			XMIResource resource = (XMIResource) new XMIResourceFactoryImpl()
					.createResource(fileURI);
			
			cleanEditor();
			ImageSaveUtil.createScreenshot(fileURI, SWT.IMAGE_JPEG, getGraphicalViewer(), screen);

			resource.setEncoding("UTF-8");
			// Adding the screen to this new resource's contents moves it out of any resource that
			// held it before, as EMF containment requires.
			resource.getContents().add(screen);
			resource.save(Collections.EMPTY_MAP);
			
			// Both files were written through file-system paths rather than the workspace API, so
			// the parent folder is refreshed to make the workspace see them.
			file.getParent().refreshLocal(IResource.DEPTH_INFINITE, null);

			getCommandStack().markSaveLocation();
		} catch (IOException ioe) {
			VelneZaPlugin.log(ioe);
		} catch (CoreException e) {
			VelneZaPlugin.log(e);
		}
	}
	
	/**
	 * Clears selection only below the first root child, and only when that child is a ScreenPart;
	 * the ScreenPart's own selection state is left unchanged.
	 */
	private void cleanEditor() {
		List rootChildren = graphicalViewer.getRootEditPart().getChildren();
		if (rootChildren.get(0) instanceof ScreenPart) {
			cleanPart((EditPart) rootChildren.get(0));
		}
	}

	/**
	 * Walks depth-first: a child's descendants are deselected before the child itself.
	 */
	private void cleanPart(EditPart part) {
		List screenChildren = part.getChildren();
		Iterator iter = screenChildren.iterator();
		while (iter.hasNext()) {
			EditPart childPart = (EditPart) iter.next();
			if(childPart.getChildren().size()>0){
				this.cleanPart(childPart);
			}
			childPart.setSelected(EditPart.SELECTED_NONE);
		}
	}

	@Override
	protected void setInput(IEditorInput input) {
		// An existing file that cannot be read or parsed is recorded in loadError and rejected
		// in init. Any other failure falls back to a new empty Screen with no corresponding
		// resource. This includes an input that is not a file or a resource with no contents.
		loadError = null;
		// True only while getResource parses an existing, non-empty file. A zero-length file
		// leaves it false, so a parse failure on that file falls back to a new Screen instead of
		// becoming a load error.
		boolean loading = false;
		try {
			super.setInput(input);
			IFile file = ((IFileEditorInput) getEditorInput()).getFile();
			URI fileURI = URI.createFileURI(file.getLocation().toPortableString());
			ResourceSet resSet = new ResourceSetImpl();
			loading = file.exists() && file.getLocation().toFile().length() > 0;
			Resource res = resSet.getResource(fileURI, true);
			// Cleared right after parsing, so failures in get(0), the cast or screen.init() create
			// a new Screen instead of being reported as load errors.
			loading = false;
			screen = (Screen) res.getContents().get(0);
			screen.init();
			screen.setCorrespondingResource(file);
		} catch (Exception e) {
			if (loading) {
				loadError = e;
				screen = null;
				return;
			}
			screen = esFactory.createScreen();
		}
		
	}

	/**
	 * Save As is not supported, which matches isSaveAsAllowed returning false.
	 */
	public void doSaveAs() {
		throw new UnsupportedOperationException();
	}

	public boolean isSaveAsAllowed() {
		return false;
	}

	public CommandStack getCommandStack() {
		return getEditDomain().getCommandStack();
	}

	public Screen getScreen() {
		return screen;
	}

	/**
	 * Left empty because createGraphicalViewer already sets the contents and the context menu.
	 */
	@Override
	protected void initializeGraphicalViewer() {
		
	}

	/**
	 * Builds a new handler on each call, mapping the Delete key (character and key code 127) to
	 * the delete action and F2 to direct edit; both actions must already be registered, as
	 * createActions arranges in init.
	 */
	protected KeyHandler getCommonKeyHandler() {
		KeyHandler sharedKeyHandler = new KeyHandler();

		sharedKeyHandler.put(KeyStroke.getPressed('\u007f', 127, 0),
				getActionRegistry().getAction(ActionFactory.DELETE.getId()));

		sharedKeyHandler.put(KeyStroke.getPressed(SWT.F2, 0),
				getActionRegistry().getAction(GEFActionConstants.DIRECT_EDIT));
		return sharedKeyHandler;
	}

	protected ActionRegistry getActionRegistry() {
		if (actionRegistry == null) {
			actionRegistry = new ActionRegistry();
		}
		return actionRegistry;
	}

	protected void createActions() {

		addStackAction(new UndoAction(this));
		addStackAction(new RedoAction(this));
		addEditPartAction(new DeleteAction(this));
		addEditPartAction(new DirectEditAction((IWorkbenchPart) this));
		addEditorAction(new SaveAction(this));
		addEditorAction(new PrintAction(this));
	}

	protected void addEditPartAction(SelectionAction action) {
		getActionRegistry().registerAction(action);
		editPartActionIDs.add(action.getId());
	}

	protected void addStackAction(StackAction action) {
		getActionRegistry().registerAction(action);
		stackActionIDs.add(action.getId());
	}

	protected void addEditorAction(WorkbenchPartAction action) {
		getActionRegistry().registerAction(action);
		editorActionIDs.add(action.getId());
	}

	protected void addAction(IAction action) {
		getActionRegistry().registerAction(action);
	}

	/**
	 * Only actions that implement UpdateAction are refreshed; an id with no registered action
	 * gives null and is skipped.
	 */
	protected void updateActions(List actionIds) {
		Iterator ids = actionIds.iterator();

		while (ids.hasNext()) {
			IAction action = getActionRegistry().getAction(ids.next());

			if (action != null && action instanceof UpdateAction) {
				((UpdateAction) action).update();
			}
		}
	}

	/**
	 * Any selection change in the workbench window refreshes the edit-part actions, whichever part
	 * sent it.
	 */
	public void selectionChanged(IWorkbenchPart part, ISelection selection) {
		updateActions(editPartActionIDs);
	}

	/**
	 * Refreshes undo and redo and mirrors the stack's dirty state, so the markSaveLocation call in
	 * doSave makes the editor clean again.
	 */
	public void commandStackChanged(EventObject event) {
		updateActions(stackActionIDs);
		setDirty(getCommandStack().isDirty());
	}

	protected void setDirty(boolean dirty) {
		if (isDirty != dirty) {
			isDirty = dirty;
			firePropertyChange(PROP_DIRTY);
		}
	}

}
