package org.velneza.auto_ec.ui.views.pending;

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
import org.eclipse.jface.viewers.DecoratingLabelProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.part.ViewPart;
import org.eclipse.ui.progress.UIJob;
import org.velneza.auto_ec.model.IProjectEstimationsManager;
import org.velneza.auto_ec.ui.decorators.AutoECIncrementsDecorator;
import org.velneza.auto_ec.ui.labelproviders.AutoECPendingLabelProvider;
import org.velneza.auto_ec.ui.views.autoecexplorer.Messages;
import org.velneza.model.IUCProject;

/**
 * View listing the work not yet planned in increments: the use cases of level "User" and their
 * steps, with the hours not yet assigned. The project follows the workbench post-selection; use
 * cases are dragged from here into the increments editor.
 */
public class AutoECPendingView extends ViewPart implements ISelectionListener, IResourceChangeListener {

	public static final String ID = "org.velneza.auto_ec.ui.pending";

	private TreeViewer viewer = null;
	private AutoECPendingContentProvider contentProvider = null;
	private Label selectedProjectText = null;
	private IUCProject project = null;

	public void createPartControl(Composite parent) {
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.verticalSpacing = 2;
		layout.marginWidth = 0;
		layout.marginHeight = 2;
		parent.setLayout(layout);

		selectedProjectText = new Label(parent, SWT.FLAT);
		selectedProjectText.setText(Messages.getString("AutoECVotesProgressView.selectProject"));
		selectedProjectText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		viewer = new TreeViewer(parent, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL);
		contentProvider = new AutoECPendingContentProvider();
		viewer.setUseHashlookup(true);
		viewer.setContentProvider(contentProvider);
		viewer.setLabelProvider(new DecoratingLabelProvider(new AutoECPendingLabelProvider(),
				new AutoECIncrementsDecorator()));
		viewer.setInput(getViewSite());
		viewer.getControl().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		viewer.addDragSupport(DND.DROP_MOVE | DND.DROP_COPY, new Transfer[] { TextTransfer.getInstance() },
				new AutoECPendingDragListener(viewer));

		getSite().getPage().addPostSelectionListener(this);
		ResourcesPlugin.getWorkspace().addResourceChangeListener(this, IResourceChangeEvent.POST_CHANGE);
		// A project already selected when the view opens is shown at once.
		getSelectedProject(getSite().getPage().getSelection());
	}

	public void setFocus() {
		viewer.getControl().setFocus();
	}

	public void selectionChanged(IWorkbenchPart part, ISelection selection) {
		getSelectedProject(selection);
	}

	/**
	 * The first selected element decides the project; a selection without a resource of a UC
	 * project keeps the current one.
	 */
	private void getSelectedProject(ISelection selection) {
		if (selection instanceof IStructuredSelection) {
			Object selectedObject = ((IStructuredSelection) selection).getFirstElement();
			if (selectedObject instanceof IResource) {
				IProject iProject = ((IResource) selectedObject).getProject();
				IUCProject project = iProject.getAdapter(IUCProject.class);
				if (project != null && !project.equals(this.project)) {
					this.project = project;
					selectedProjectText.setText(project.getElementName());
					viewer.setInput(project);
					viewer.expandToLevel(contentProvider.getParentAbstractUseCaseNode(), 1);
				}
			}
		}
	}

	/**
	 * Refreshes on changes under the requirements, Estimations or Increments folder of the shown
	 * project, on the UI thread.
	 */
	public void resourceChanged(IResourceChangeEvent event) {
		if (project != null) {
			IPath pathRequirements = new Path(project.getPath() + "/" + project.getRequirementsFolder().getPath());
			IPath pathEstimations = new Path(project.getPath() + "/" + IProjectEstimationsManager.ESTIMATIONS_FOLDER_NAME);
			IPath pathIncrements = new Path(project.getPath() + "/" + IProjectEstimationsManager.INCREMENTS_FOLDER_NAME);
			if (event.getDelta().findMember(pathRequirements) != null
					|| event.getDelta().findMember(pathEstimations) != null
					|| event.getDelta().findMember(pathIncrements) != null) {
				UIJob refreshJob = new UIJob("Refreshing view") {
					public IStatus runInUIThread(IProgressMonitor monitor) {
						if (!viewer.getControl().isDisposed())
							refreshViewer();
						return Status.OK_STATUS;
					}
				};
				refreshJob.schedule();
			}
		}
	}

	/**
	 * Rebuilds the tree and its labels, e.g. after use cases were planned in an increment.
	 */
	public void refreshViewer() {
		viewer.refresh(true);
	}

	public TreeViewer getViewer() {
		return viewer;
	}

	@Override
	public void dispose() {
		getSite().getPage().removePostSelectionListener(this);
		ResourcesPlugin.getWorkspace().removeResourceChangeListener(this);
		super.dispose();
	}
}
