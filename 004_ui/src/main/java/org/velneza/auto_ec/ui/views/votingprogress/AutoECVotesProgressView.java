/*
 * An Eclipse view that shows voting progress as a tree of actor, use case, step and environmental
 * factor nodes for the project of the last selected workbench resource. Post-selection events pass
 * through getSelectedProject. That method moves the users-manager listener, updates the label,
 * resets the tree input and rebuilds the context menu. The menu is recreated on tree selection,
 * user status change and project change, so each action's isEnabled override is asked again about
 * the current selection and user. Workspace changes under the project's requirements folder or its
 * Estimations folder schedule a UI job that refreshes the tree.
 */
package org.velneza.auto_ec.ui.views.votingprogress;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.DecoratingLabelProvider;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.part.ViewPart;
import org.eclipse.ui.progress.UIJob;
import org.velneza.auto_ec.AutoECPlugin;
import org.velneza.auto_ec.model.IProjectEstimationsManager;
import org.velneza.auto_ec.model.progress.IElementProgress;
import org.velneza.auto_ec.model.rates.IActorRate;
import org.velneza.auto_ec.model.rates.IEFactorRate;
import org.velneza.auto_ec.model.rates.IStepRate;
import org.velneza.auto_ec.nodes.IActorNode;
import org.velneza.auto_ec.nodes.IAutoECAbstractNode;
import org.velneza.auto_ec.nodes.IAutoECBaseNode;
import org.velneza.auto_ec.nodes.IEFactorNode;
import org.velneza.auto_ec.nodes.IStepNode;
import org.velneza.auto_ec.nodes.IUseCaseNode;
import org.velneza.auto_ec.ui.AutoECUIPlugin;
import org.velneza.auto_ec.ui.decorators.AutoECVotingProgressDecorator;
import org.velneza.auto_ec.ui.editors.rates.RateEditorInput;
import org.velneza.auto_ec.ui.labelproviders.AutoECVotingProgressLabelProvider;
import org.velneza.auto_ec.ui.views.autoecexplorer.Messages;
import org.velneza.auto_ec.ui.views.pending.AutoECPendingDragListener;
import org.velneza.model.IUCProject;
import org.velneza.model.actor.IActor;
import org.velneza.model.usecase.IUseCase;
import org.velneza.users.IUCUser;
import org.velneza.users.IUsersEvent;
import org.velneza.users.IUsersManagerListener;

/**
 * One instance serves as workbench selection, users-manager, tree selection and workspace resource
 * listener. It is registered in createPartControl and setSelectedProject, and removed again in
 * dispose.
 */
@SuppressWarnings({"Duplicates", "rawtypes", "unchecked"})
public class AutoECVotesProgressView extends ViewPart implements ISelectionListener, IUsersManagerListener,
        ISelectionChangedListener, IResourceChangeListener {

    // Identifier string of this view part.
    public static final String ID = "org.velneza.auto_ec.ui.votesProgress";

    // Created in createViewer and null until createPartControl runs; every listener callback
    // touches it.
    private TreeViewer viewer = null;
    // Besides feeding the tree, it is queried by the actions to expand a group or use case into
    // its child nodes.
    private AutoECVotingProgressContentProvider contentProvider = null;
    // Combines the voting-progress label provider with the voting-progress decorator.
    private DecoratingLabelProvider labelProvider = null;
    // Shows the prompt text until a project is chosen, then that project's element name.
    private Label selectedProjectText;
    // Replaced as a whole by createPopupMenu, which disposes the previous instance first.
    private MenuManager popupMenu = new MenuManager();
    // Null until a resource whose project adapts to IUCProject is selected. While it is null,
    // resourceChanged does nothing and isUserModerator returns false.
    private IUCProject project = null;

    // Closes voting sessions for the selected nodes, expanding group and use case nodes into their
    // leaf nodes, then saves the sessions controller.
    private class CloseSessionAction extends Action {
        public CloseSessionAction() {
            super(Messages.getString("AutoECExplorerView.closeSession"));
        }

        public ImageDescriptor getImageDescriptor() {
            return AutoECUIPlugin.getImageDescriptor("/icons/cview16/lock16.gif");
        }

        /*
         * (non-Javadoc)
         *
         * @see org.eclipse.jface.action.Action#run()
         */
        @Override
        public void run() {
            super.run();

            ISelection selection = viewer.getSelection();
            if (selection instanceof IStructuredSelection) {
                IStructuredSelection ss = (IStructuredSelection) selection;

                // The instanceof checks are independent, so an object implementing several node
                // interfaces is handled by every matching branch.
                for (Object obj : ss.toList()) {
                    if (obj instanceof IAutoECAbstractNode) {
                        closeSessionForParentNode(obj);
                    }

                    if (obj instanceof IUseCaseNode) {
                        closeSessionForUseCaseNode(obj);
                    }

                    if (obj instanceof IStepNode) {
                        closeSessionForStepNode(obj);
                    }

                    if (obj instanceof IActorNode) {
                        closeSessionForActorNode(obj);
                    }

                    if (obj instanceof IEFactorNode) {
                        closeSessionForEFactorNode(obj);
                    }
                }

                // The save happens once, after the whole selection has been processed, so all
                // closed sessions are persisted together.
                IProjectEstimationsManager estManager =
                        (IProjectEstimationsManager) project
                                .getProjectSingletonProxy("org.velneza.auto_ec.projectEstimationManager")
                                .getSingleton();
                estManager.getSessionsControlerProxy().getControler().save();

                // Rebuilding the menu makes the new action instances re-evaluate isEnabled against
                // the now closed sessions.
                createPopupMenu();
            }
        }

        /**
         * A group node is resolved by its type. An actor group closes every actor node, a use case
         * group every step of every use case, and a factor group every factor node. Any other type
         * closes nothing.
         */
        private void closeSessionForParentNode(Object obj) {
            IAutoECAbstractNode node = (IAutoECAbstractNode) obj;
            if (node.getType() == IAutoECAbstractNode.ACTORS_NODE) {
                IActorNode[] nodes = contentProvider.getActorNodes();
                for (int i = 0; i < nodes.length; i++) {
                    closeSessionForActorNode(nodes[i]);
                }
            }

            if (node.getType() == IAutoECAbstractNode.USE_CASES_NODE) {
                IUseCaseNode[] nodes = contentProvider.getUseCaseNodes();
                for (int i = 0; i < nodes.length; i++) {
                    closeSessionForUseCaseNode(nodes[i]);
                }
            }

            if (node.getType() == IAutoECAbstractNode.EFACTORS_NODE) {
                IEFactorNode[] nodes = contentProvider.getEFactorsNodes();
                for (int i = 0; i < nodes.length; i++) {
                    closeSessionForEFactorNode(nodes[i]);
                }
            }
        }

        /**
         * A node without a rate has no session and is skipped. After closing, only this node's
         * label is redrawn, because update is called with null properties.
         */
        private void closeSessionForEFactorNode(Object obj) {
            IEFactorRate rate = ((IEFactorNode) obj).getEFactorRate();
            if (rate != null) {
                rate.getSession().close();
                viewer.update(obj, null);
            }
        }

        /**
         * Same rule as for factor nodes: no rate means nothing to close and no relabel.
         */
        private void closeSessionForActorNode(Object obj) {
            IActorRate rate = ((IActorNode) obj).getActorRate();
            if (rate != null) {
                rate.getSession().close();
                viewer.update(obj, null);
            }
        }

        /**
         * Step sessions are the ones closed when a use case or use case group is processed.
         */
        private void closeSessionForStepNode(Object obj) {
            IStepRate rate = ((IStepNode) obj).getStepRate();
            if (rate != null) {
                rate.getSession().close();
                viewer.update(obj, null);
            }
        }

        /**
         * A use case has no rate of its own here; closing it closes each of its step nodes, then
         * relabels the use case node itself.
         */
        private void closeSessionForUseCaseNode(Object obj) {
            IUseCaseNode useCaseNode = (IUseCaseNode) obj;
            IStepNode[] stepNodes = contentProvider.getStepNodesForUseCaseNode(useCaseNode);
            for (int i = 0; i < stepNodes.length; i++) {
                closeSessionForStepNode(stepNodes[i]);
            }
            viewer.update(obj, null);
        }

        /**
         * Requires an authenticated moderator, then enables as soon as one selected object
         * qualifies. That object is a base node with an open session whose progress is absent or
         * not implemented by the framework, a use case with any opened child, or any group node.
         * For example, a lone step with an open session whose progress is framework-implemented
         * leaves the action disabled.
         */
        public boolean isEnabled() {

            if (!isUserModerator()) {
                return false;
            }

            ISelection selection = viewer.getSelection();
            if (selection instanceof IStructuredSelection) {
                IStructuredSelection ss = (IStructuredSelection) selection;

                for (Object obj : ss.toList()) {
                    if (obj instanceof IAutoECBaseNode) {
                        IElementProgress progress = ((IAutoECBaseNode) obj).getProgress();

                        if (progress != null &&
                                !progress.isImplementedByFramework() &&
                                ((IAutoECBaseNode) obj).isSessionOpened()) {
                            return true;
                        }

                        if (progress == null && ((IAutoECBaseNode) obj).isSessionOpened()) {
                            return true;
                        }
                    }

                    if (obj instanceof IUseCaseNode && ((IUseCaseNode) obj).isAnyChildrenOpened()) {
                        return true;
                    }

                    if (obj instanceof IAutoECAbstractNode) {
                        return true;
                    }
                }

            }
            return false;
        }

        /**
         * The role is matched by the literal name "Moderator". A missing project or missing
         * authenticated user counts as not a moderator.
         */
        private boolean isUserModerator() {
            if (project == null) {
                return false;
            }
            IUCUser user = project.getUsersManager().getAuthUser();
            if (user != null && user.hasRole("Moderator")) {
                return true;
            }
            return false;
        }
    }

    // Opens the resource behind step, use case and actor nodes in the workbench's registered
    // editor; a step opens the resource of its owning use case.
    private class EditAction extends Action {
        public EditAction() {
            super(Messages.getString("AutoECExplorerView.editResource"));
        }

        public ImageDescriptor getImageDescriptor() {
            return AutoECUIPlugin.getImageDescriptor("/icons/cview16/edit16.gif");
        }

        /*
         * (non-Javadoc)
         *
         * @see org.eclipse.jface.action.Action#run()
         */
        @Override
        public void run() {
            ISelection selection = viewer.getSelection();
            if (selection instanceof IStructuredSelection) {
                IStructuredSelection ss = (IStructuredSelection) selection;

                for (Object obj : ss.toList()) {
                    if (obj instanceof IStepNode) {
                        IUseCase useCase = ((IStepNode) obj).getStep().getUseCase();
                        openEditor(useCase.getCorrespondingResource());
                    }

                    if (obj instanceof IUseCaseNode) {
                        IUseCase useCase = ((IUseCaseNode) obj).getUseCase();
                        openEditor(useCase.getCorrespondingResource());
                    }

                    if (obj instanceof IActorNode) {
                        IActor actor = ((IActorNode) obj).getActor();
                        openEditor(actor.getCorrespondingResource());
                    }
                }
            }
        }

        /**
         * This method take an IResource that it's opened using the editor registered
         * on the system

         * @param resource IResource to be opened into the editor
         */
        private void openEditor(IResource resource) {
            // Only files are opened; other resource kinds are ignored. An editor that fails to
            // initialize is logged and printed, not reported to the user.
            if (resource instanceof IFile) {
                IWorkbenchPage p = getSite().getPage();
                try {
                    IDE.openEditor(p, (IFile) resource, true);
                } catch (PartInitException e) {
                    AutoECPlugin.log(e);
                    e.printStackTrace();
                }
            }
        }

        /**
         * Disabled as soon as any selected object is a group node or an environmental factor node.
         * Otherwise it is enabled, even for an empty selection, for which run opens nothing.
         */
        public boolean isEnabled() {
            ISelection selection = viewer.getSelection();
            if (selection instanceof IStructuredSelection) {
                IStructuredSelection ss = (IStructuredSelection) selection;

                for (Object obj : ss.toList()) {
                    if (obj instanceof IAutoECAbstractNode) {
                        return false;
                    }

                    if (obj instanceof IEFactorNode) {
                        return false;
                    }
                }
            }
            return true;
        }
    }

    // Opens the rate editor for selected nodes; the same action also runs on double click through
    // hookClickActions.
    private class OpenRateEditorAction extends Action {
        public OpenRateEditorAction() {
            super(Messages.getString("AutoECExplorerView.editRate"));
        }

        public ImageDescriptor getImageDescriptor() {
            return AutoECUIPlugin.getImageDescriptor("/icons/ctool16/rate_edit16.gif");
        }

        /*
         * (non-Javadoc)
         *
         * @see org.eclipse.jface.action.Action#run()
         */
        @Override
        public void run() {
            ISelection selection = viewer.getSelection();
            if (selection instanceof IStructuredSelection) {
                IStructuredSelection ss = (IStructuredSelection) selection;

                // Each selected object opens its own editor, so a multi-selection may open several
                // rate editors.
                for (Object obj : ss.toList()) {
                    if (obj instanceof IAutoECBaseNode) {
                        IAutoECBaseNode node = (IAutoECBaseNode) obj;
                        openForIAutoECBaseNode(node);
                    }

                    if (obj instanceof IAutoECAbstractNode) {
                        IAutoECAbstractNode node = (IAutoECAbstractNode) obj;
                        openForIAutoECAbstractNode(node);
                    }
                }
            }
        }

        /**
         * Only actor and environmental factor groups open a rate editor here. A use case group,
         * type USE_CASES_NODE, opens nothing.
         */
        private void openForIAutoECAbstractNode(IAutoECAbstractNode node) {
            ArrayList<IAutoECBaseNode> nodes = new ArrayList<IAutoECBaseNode>();

            if (node.getType() == IAutoECAbstractNode.ACTORS_NODE) {
                Collections.addAll(nodes, contentProvider.getActorNodes());
                openEditor(nodes, node.getName());
            }

            if (node.getType() == IAutoECAbstractNode.EFACTORS_NODE) {
                Collections.addAll(nodes, contentProvider.getEFactorsNodes());
                openEditor(nodes, node.getName());
            }
        }

        /**
         * A use case opens one editor over all of its step nodes, titled with the use case name.
         * An actor, step or factor node opens an editor holding just that node.
         */
        private void openForIAutoECBaseNode(IAutoECBaseNode node) {
            if (node instanceof IUseCaseNode) {
                IUseCaseNode useCaseNode = (IUseCaseNode) node;

                ArrayList<IAutoECBaseNode> nodes = new ArrayList<IAutoECBaseNode>();
                Collections.addAll(nodes, contentProvider.getStepNodesForUseCaseNode(useCaseNode));
                openEditor(nodes, useCaseNode.getName());
            }

            if (node instanceof IActorNode || node instanceof IStepNode || node instanceof IEFactorNode) {
                openEditor(Collections.singletonList(node), node.getName());
            }
        }

        /**
         * Creates a rate editor for selected object

         * @param nodes
         * @param name
         */
        private void openEditor(List<IAutoECBaseNode> nodes, String name) {
            // The editor input bundles the nodes, the title and the current project, and is opened
            // with the rate editor's id. Initialization failures are logged.
            IWorkbenchPage p = getSite().getPage();
            try {
                IDE.openEditor(p, new RateEditorInput(nodes, name, project),
                        "org.velneza.auto_ec.ui.rate_editor");
            } catch (PartInitException e) {
                AutoECPlugin.log(e);
                e.printStackTrace();
            }
        }
    }

    // The label is created before the viewer so it sits above it in the single-column grid.
    // Listeners are added last, after the viewer and content provider exist.
    public void createPartControl(Composite parent) {
        GridLayout layout = new GridLayout();
        layout.numColumns = 1;
        layout.verticalSpacing = 2;
        layout.marginWidth = 0;
        layout.marginHeight = 2;
        parent.setLayout(layout);

        createSelectedProjectLabel(parent);

        createViewer(parent);
        hookClickActions();

        // Post-selection events arrive only after a selection settles. They drive project
        // detection through selectionChanged(IWorkbenchPart, ISelection).
        getSite().getPage().addPostSelectionListener(this);
        // Only POST_CHANGE events reach resourceChanged, so the delta there describes completed
        // changes.
        ResourcesPlugin.getWorkspace().addResourceChangeListener(this, IResourceChangeEvent.POST_CHANGE);
    }

    private void hookClickActions() {
        // The action is created once and reused. Because run reads the viewer's current selection,
        // each double click acts on what is selected at that moment.
        final Action clickAction = new OpenRateEditorAction();
        viewer.addDoubleClickListener(new IDoubleClickListener() {
            public void doubleClick(DoubleClickEvent event) {
                clickAction.run();
            }
        });
    }

    /**
     * Creation of treeViewer which displays AutoEC elements and progress in list
     * manner
     *
     * @param parent
     */
    private void createViewer(Composite parent) {

        // SWT.MULTI allows multi-selection, which every action iterates over.
        viewer = new TreeViewer(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
        contentProvider = new AutoECVotingProgressContentProvider(viewer);


        labelProvider = new DecoratingLabelProvider(
                new AutoECVotingProgressLabelProvider(),
                new AutoECVotingProgressDecorator());

        // Hash lookup speeds the element-to-item mapping used by update and expandToLevel. It
        // relies on the node objects having consistent equals and hashCode.
        viewer.setUseHashlookup(true);
        viewer.setContentProvider(contentProvider);
        viewer.setLabelProvider(labelProvider);
        // The view site is only the initial input; getSelectedProject replaces it with the
        // project.
        viewer.setInput(getViewSite());

        GridData layoutData = new GridData();
        layoutData.grabExcessHorizontalSpace = true;
        layoutData.grabExcessVerticalSpace = true;
        layoutData.horizontalAlignment = GridData.FILL;
        layoutData.verticalAlignment = GridData.FILL;
        viewer.getControl().setLayoutData(layoutData);

        viewer.addSelectionChangedListener(this);

        addDragAndDropSupport();
        createPopupMenu();
        // Picks up a project already selected in the page when the view opens, instead of waiting
        // for the next selection event.
        getSelectedProject(getSite().getPage().getSelection());
    }

    private void addDragAndDropSupport() {
        // Drags offer move and copy with text transfer, and the drag data comes from the pending
        // view's drag listener bound to this viewer.
        int ops = DND.DROP_MOVE | DND.DROP_COPY;

        Transfer[] transfers = new Transfer[]{TextTransfer.getInstance()};

        viewer.addDragSupport(ops, transfers, new AutoECPendingDragListener(viewer));
    }

    /**
     * Creation of a popup menu

     */
    private void createPopupMenu() {
        // Fresh action instances are added on each rebuild, so their isEnabled overrides are
        // consulted for the current selection and user.
        if (popupMenu != null) {
            popupMenu.dispose();
        }

        popupMenu = new MenuManager();

        popupMenu.add(new CloseSessionAction());
        popupMenu.add(new Separator());
        popupMenu.add(new OpenRateEditorAction());
        popupMenu.add(new EditAction());

        // The new context menu replaces whatever menu the tree control had before.
        Menu menu = popupMenu.createContextMenu(viewer.getControl());
        viewer.getControl().setMenu(menu);
    }

    /**
     * Creation of a label to show the selected project

     * @param parent
     */
    private void createSelectedProjectLabel(Composite parent) {
        selectedProjectText = new Label(parent, SWT.FLAT);
        selectedProjectText.setText(Messages.getString("AutoECVotesProgressView.selectProject"));

        GridData layoutData = new GridData();
        layoutData.grabExcessHorizontalSpace = true;
        layoutData.horizontalAlignment = GridData.FILL;
        selectedProjectText.setLayoutData(layoutData);
    }

    /**
     * Passing focus request to the viewer's control

     */
    public void setFocus() {
        viewer.getControl().setFocus();
    }

    // Fired for selections in any workbench part, including this view's own tree.
    public void selectionChanged(IWorkbenchPart part, ISelection selection) {
        getSelectedProject(selection);
    }

    /**
     * This method determines which is the selected (highlighted) project. The
     * highlighted project is selected irrespective of selection in the Project or
     * Package Explorer
     *
     * @param selection
     */
    private void getSelectedProject(ISelection selection) {
        // Only the first element is inspected. A selection whose first element is not an IResource
        // leaves the current project unchanged.
        if (selection instanceof IStructuredSelection) {
            IStructuredSelection structSelection = (IStructuredSelection) selection;

            Object selectedObject = structSelection.getFirstElement();

            if (selectedObject instanceof IResource) {
                IProject iProject = ((IResource) selectedObject).getProject();
                IUCProject project = iProject.getAdapter(IUCProject.class);
                // Selecting another resource of the same project does nothing, so the tree keeps
                // its input and expansion state.
                if (project != null && !project.equals(this.project)) {
                    setSelectedProject(project);
                    viewer.setInput(project);

                    // When the new project yields top-level elements, the use case group node is
                    // expanded one level so its use cases are visible.
                    if (contentProvider.getElements(project).length > 0) {
                        Object obj = contentProvider.getParentAbstractUseCaseNode();
                        if (obj != null) {
                            viewer.expandToLevel(obj, 1);
                        }
                    }
                }
            }
        }
    }

    // The users-manager listener moves from the old project to the new one, so userStatusChange
    // only fires for the current project.
    private void setSelectedProject(IUCProject project) {
        if (this.project != null) {
            this.project.getUsersManager().removeUsersManagerListener(this);
        }
        this.project = project;
        this.project.getUsersManager().addUsersManagerListener(this);
        selectedProjectText.setText(this.project.getElementName());

        createPopupMenu();
    }

    // A change in the authenticated user can change moderator status, so the menu is rebuilt and
    // the tree labels refreshed.
    public void userStatusChange(IUsersEvent event) {
        createPopupMenu();
        refreshViewer();
    }

    // Returns 0 only for this same instance and 1 for every other object.
    public int compareTo(Object view) {
        if (this == view) {
            return 0;
        } else {
            return 1;
        }
    }

    // Tree selection changes rebuild the menu so action enablement matches the new selection.
    public void selectionChanged(SelectionChangedEvent event) {
        createPopupMenu();
    }

    // Watches two paths under the project: its requirements folder and a folder named Estimations.
    // For a project path /P with requirements folder req, these are /P/req and /P/Estimations. A
    // delta touching either one schedules a refresh.
    public void resourceChanged(IResourceChangeEvent event) {
        if (project != null) {
            IPath pathRequirements = new Path(project.getPath()
                    + "/" + project.getRequirementsFolder().getPath());
            IPath pathEstimations = new Path(project.getPath() + "/"
                    + "Estimations");
            if (event.getDelta().findMember(pathRequirements) != null ||
                    event.getDelta().findMember(pathEstimations) != null) {
                try {
                    // Resource events can arrive outside the UI thread, so the refresh runs as a
                    // UIJob on the display thread.
                    UIJob refreshJob = new UIJob("Refreshing view") {
                        public IStatus runInUIThread(IProgressMonitor monitor) {
                            refreshViewer();

                            return new Status(IStatus.OK,
                                    "org.velneza.auto_ec.ui", IStatus.OK,
                                    "Completed without any problems", null);
                        }
                    };
                    refreshJob.schedule();
                } catch (Exception e) {
                    AutoECPlugin.log(e);
                }
            }
        }
    }

    // Passing true also updates the labels of existing items, which picks up changed progress and
    // session state.
    public void refreshViewer() {
        viewer.refresh(true);
    }

    private void viewerUpdate(Object obj) {

    }

    @Override
    public void dispose() {
        // Removes the resource, post-selection and users-manager listeners added in
        // createPartControl and setSelectedProject before the part itself is disposed.
        ResourcesPlugin.getWorkspace().removeResourceChangeListener(this);
        getSite().getPage().removePostSelectionListener(this);
        if (project != null) {
            project.getUsersManager().removeUsersManagerListener(this);
        }

        super.dispose();
    }
}
