/*
 * Shows the estimation tree for one selected project and offers a context menu that opens and
 * closes rating sessions, marks elements as implemented by the framework, and opens editors. The
 * project changes when the workbench post-selection has a resource as its first element and that
 * resource's project adapts to an IUCProject other than the current one. The project is then set
 * as the tree input, and the view starts listening to that project's users manager. The popup menu
 * is rebuilt with new action instances after every selection change, user status change, project
 * switch and action run, so each action's isEnabled reads the current selection, role and node
 * state. Session and progress changes are saved through the project's estimations manager, which
 * is looked up by a fixed singleton id. Workspace changes under the project's requirements folder
 * or its Estimations folder trigger a tree refresh on the UI thread.
 */
package org.velneza.auto_ec.ui.views.autoecexplorer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.resources.WorkspaceJob;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.QualifiedName;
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
import org.velneza.auto_ec.ui.decorators.AutoECExplorerDecorator;
import org.velneza.auto_ec.ui.editors.rates.RateEditorInput;
import org.velneza.auto_ec.ui.labelproviders.AutoECExplorerLabelProvider;
import org.velneza.model.IUCProject;
import org.velneza.model.actor.IActor;
import org.velneza.model.usecase.IStep;
import org.velneza.model.usecase.IUseCase;
import org.velneza.users.IUCUser;
import org.velneza.users.IUsersEvent;
import org.velneza.users.IUsersManagerListener;

/**
 * The four listener roles are: the workbench page post-selection picks the project, the users
 * manager reacts to role changes, the tree's own selection rebuilds the menu, and POST_CHANGE
 * resource events refresh the tree.
 */
public class AutoECExplorerView extends ViewPart implements ISelectionListener, IUsersManagerListener, ISelectionChangedListener, IResourceChangeListener {

	/**
	 * Opens rating sessions for the selected nodes. It is enabled only for a user with the
	 * "Moderator" role on the current project.
	 */
	private class OpenSessionAction extends Action{
		public OpenSessionAction() {
			super(Messages.getString("AutoECExplorerView.openSession"));
		}
		
		@Override
		public ImageDescriptor getImageDescriptor() {
			return AutoECUIPlugin.getImageDescriptor("/icons/cview16/unlock16.gif");
		}

		@Override
		public void run() {
			super.run();
			ISelection selection = viewer.getSelection();
			if (selection instanceof IStructuredSelection) {
				IStructuredSelection ss = (IStructuredSelection) selection;
				// The type checks are separate ifs, not else-if, so an object that implements more
				// than one node interface gets every matching handler.
				for (Object obj : ss.toList()) {
					if(obj instanceof IAutoECAbstractNode){
						openSessionForParentNode(obj);
					}
					if(obj instanceof IUseCaseNode) {
						openSessionForUseCaseNode(obj);
					}
					if(obj instanceof IStepNode){
						openSessionForStepNode(obj);
					}
					if(obj instanceof IActorNode){
						openSessionForActorNode(obj);
					}
					if(obj instanceof IEFactorNode){
						openSessionForEFactorNode(obj);
					}
				}
				// Requires a non-null project. The menu only enables this action when the role
				// check succeeds, and that check needs the project.
				IProjectEstimationsManager estManager = 
					(IProjectEstimationsManager) project.getProjectSingletonProxy(
						"org.velneza.auto_ec.projectEstimationManager"
					).getSingleton();
				
				// Session states are persisted once, after every selected node has been handled,
				// rather than once per node.
				estManager.getSessionsControlerProxy().getControler().save();

				// Rebuilding the menu makes Open and Close re-read the session states that just
				// changed.
				createPopupMenu();	
			}			
		}
				
		private void openSessionForParentNode(Object obj) {
			IAutoECAbstractNode node = (IAutoECAbstractNode) obj;
			// The type chooses the group. ACTORS_NODE opens all actor nodes, USE_CASES_NODE all
			// use-case nodes and EFACTORS_NODE all e-factor nodes. Any other type does nothing.
			if(node.getType() == IAutoECAbstractNode.ACTORS_NODE){
				IActorNode[] nodes = contentProvider.getActorNodes();
				for (int i = 0; i < nodes.length; i++) {
					openSessionForActorNode(nodes[i]);
				}
			}
			if(node.getType() == IAutoECAbstractNode.USE_CASES_NODE){
				IUseCaseNode[] nodes = contentProvider.getUseCaseNodes();
				for (int i = 0; i < nodes.length; i++) {					
					openSessionForUseCaseNode(nodes[i]);
				}
			}			
			if(node.getType() == IAutoECAbstractNode.EFACTORS_NODE){
				IEFactorNode[] nodes = contentProvider.getEFactorsNodes(); 
				for (int i = 0; i < nodes.length; i++) {
					openSessionForEFactorNode(nodes[i]);
				}
			}
		}
		
		private void openSessionForEFactorNode(Object obj) {
			IEFactorRate rate = ((IEFactorNode) obj).getEFactorRate();
			if(rate != null){
				rate.getSession().open();
				viewerUpdate(obj);
			}
		}
		
		private void openSessionForActorNode(Object obj) {
			IActorRate rate = ((IActorNode) obj).getActorRate();
			if(rate != null){
				rate.getSession().open();
				viewerUpdate(obj);
			}
		}
	
		/**
		 * A step session is opened with the step's trimmed text as its argument, while actor and
		 * e-factor sessions are opened with no argument. getStep runs even when the rate is null.
		 */
		private void openSessionForStepNode(Object obj) {
			IStepRate rate = ((IStepNode) obj).getStepRate();
			IStep step = ((IStepNode) obj).getStep();
			if(rate != null){
				rate.getSession().open(step.getAsText().trim());
			}
		}
		
		/**
		 * A use-case node is handled only through its step nodes: each step child that has a rate
		 * gets its session opened.
		 */
		private void openSessionForUseCaseNode(Object obj) {
			IUseCaseNode useCaseNode = (IUseCaseNode) obj;
			IStepNode[] stepNodes = contentProvider.getStepNodesForUseCaseNode(useCaseNode);
			for (int i = 0; i < stepNodes.length; i++) {
				openSessionForStepNode(stepNodes[i]);
			}
			viewerUpdate(obj);
		}

		/**
		 * Returns true as soon as one selected object qualifies. A base node qualifies when its
		 * session is closed and its progress is either absent or not marked as implemented by the
		 * framework; any group node qualifies. Example: selecting a step with an open session and
		 * an actor with a closed session and no progress gives true because of the actor. A
		 * non-structured selection gives false.
		 */
		@Override 
		public boolean isEnabled() {
			if(!isUserModerator()){
				return false;
			}else{
				ISelection selection = viewer.getSelection();
				if (selection instanceof IStructuredSelection) {
					IStructuredSelection ss = (IStructuredSelection) selection;
					for (Object obj : ss.toList()) {
						if(obj instanceof IAutoECBaseNode){
							IElementProgress progress = ((IAutoECBaseNode)obj).getProgress();
							if(progress != null && !progress.isImplementedByFramework() && !((IAutoECBaseNode)obj).isSessionOpened()){
								return true;
							}else if(progress == null && !((IAutoECBaseNode)obj).isSessionOpened()){
								return true;
							}
						}
						if(obj instanceof IAutoECAbstractNode){
							return true;
						}
					}
					return false;
				}else{
					return false;
				}
			}
		}
		
		/**
		 * Returns false when no project is selected or no user is authenticated. Otherwise it
		 * checks for the "Moderator" role.
		 */
		private boolean isUserModerator(){
	        IUCUser user = project == null ? null : project.getUsersManager().getAuthUser();
	        if(user != null && (user.hasRole("Moderator"))){
	        	return true;
	        }else{
	        	return false;
	        }
		}
		
	}
	
	/**
	 * Mirrors OpenSessionAction, but closes sessions and updates each touched node's label. It is
	 * also limited to moderators.
	 */
	private class CloseSessionAction extends Action{
		public CloseSessionAction() {
			super(Messages.getString("AutoECExplorerView.closeSession"));
		}
		
		@Override
		public ImageDescriptor getImageDescriptor() {
			return AutoECUIPlugin.getImageDescriptor("/icons/cview16/lock16.gif");
		}

		@Override
		public void run() {
			super.run();
			ISelection selection = viewer.getSelection();
			if (selection instanceof IStructuredSelection) {
				IStructuredSelection ss = (IStructuredSelection) selection;
				for (Object obj : ss.toList()) {
					if(obj instanceof IAutoECAbstractNode){
						closeSessionForParentNode(obj);
					}
					if(obj instanceof IUseCaseNode) {
						closeSessionForUseCaseNode(obj);
					}
					if(obj instanceof IStepNode){
						closeSessionForStepNode(obj);
					}
					if(obj instanceof IActorNode){
						closeSessionForActorNode(obj);
					}
					if(obj instanceof IEFactorNode){
						closeSessionForEFactorNode(obj);
					}
				}
				IProjectEstimationsManager estManager = 
					(IProjectEstimationsManager) project.getProjectSingletonProxy(
						"org.velneza.auto_ec.projectEstimationManager"
					).getSingleton();
				
				estManager.getSessionsControlerProxy().getControler().save();

				createPopupMenu();	
			}			
		}
				
		private void closeSessionForParentNode(Object obj) {
			IAutoECAbstractNode node = (IAutoECAbstractNode) obj;
			if(node.getType() == IAutoECAbstractNode.ACTORS_NODE){
				IActorNode[] nodes = contentProvider.getActorNodes();
				for (int i = 0; i < nodes.length; i++) {
					closeSessionForActorNode(nodes[i]);
				}
			}
			if(node.getType() == IAutoECAbstractNode.USE_CASES_NODE){
				IUseCaseNode[] nodes = contentProvider.getUseCaseNodes();
				for (int i = 0; i < nodes.length; i++) {
					closeSessionForUseCaseNode(nodes[i]);
				}
			}			
			if(node.getType() == IAutoECAbstractNode.EFACTORS_NODE){
				IEFactorNode[] nodes = contentProvider.getEFactorsNodes();
				for (int i = 0; i < nodes.length; i++) {
					closeSessionForEFactorNode(nodes[i]);
				}
			}
		}
		
		private void closeSessionForEFactorNode(Object obj) {
			IEFactorRate rate = ((IEFactorNode) obj).getEFactorRate();
			if(rate != null){
				rate.getSession().close();
				// update with null properties refreshes this element's label and decoration only,
				// without rebuilding the tree structure.
				viewer.update(obj, null);
			}
		}
		
		private void closeSessionForActorNode(Object obj) {
			IActorRate rate = ((IActorNode) obj).getActorRate();
			if(rate != null){
				rate.getSession().close();
				viewer.update(obj, null);
			}
		}
	
		private void closeSessionForStepNode(Object obj) {
			IStepRate rate = ((IStepNode) obj).getStepRate();
			if(rate != null){
				// Unlike opening, closing a step session takes no argument.
				rate.getSession().close();
				viewer.update(obj, null);
			}
		}
		
		private void closeSessionForUseCaseNode(Object obj) {
			IUseCaseNode useCaseNode = (IUseCaseNode) obj;
			IStepNode[] stepNodes = contentProvider.getStepNodesForUseCaseNode(useCaseNode);
			for (int i = 0; i < stepNodes.length; i++) {
				closeSessionForStepNode(stepNodes[i]);
			}
			// The use-case label is updated after its steps, so any decoration derived from the
			// children reflects the closed sessions.
			viewer.update(obj, null);
		}

		@Override 
		public boolean isEnabled() {
			if(!isUserModerator()){
				return false;
			}else{
				ISelection selection = viewer.getSelection();
				if (selection instanceof IStructuredSelection) {
					IStructuredSelection ss = (IStructuredSelection) selection;
					for (Object obj : ss.toList()) {
						if(obj instanceof IAutoECBaseNode){
							IElementProgress progress = ((IAutoECBaseNode)obj).getProgress();
							// This is the opposite of the open rule: the session is open and the
							// progress is absent or not marked as implemented by the framework.
							if(progress != null && !progress.isImplementedByFramework() && ((IAutoECBaseNode)obj).isSessionOpened()){
								return true;
							}else if(progress == null && ((IAutoECBaseNode)obj).isSessionOpened()){
								return true;
							}
						}
						// A use-case node also enables closing when any of its step children has
						// an open session, even if the node's own isSessionOpened is false.
						if(obj instanceof IUseCaseNode){
							if(((IUseCaseNode)obj).isAnyChildrenOpened()){
								return true;
							}
						}
						if(obj instanceof IAutoECAbstractNode){
							return true;
						}
					}
					return false;
				}else{
					return false;
				}
			}
		}
		
		private boolean isUserModerator(){
	        IUCUser user = project == null ? null : project.getUsersManager().getAuthUser();
	        if(user != null && (user.hasRole("Moderator"))){
	        	return true;
	        }else{
	        	return false;
	        }
		}	
		
	}
	
	/**
	 * Sets the "implemented by framework" flag on the progress of selected steps, use cases (with
	 * their steps) and actors. E-factor and group nodes are ignored. It is limited to the
	 * "Estimations Expert" role.
	 */
	private class MarkFrameworkAction extends Action {
		public MarkFrameworkAction() {
			super(Messages.getString("AutoECExplorerView.implementationProvided"));
		}
		
		@Override
		public ImageDescriptor getImageDescriptor() {
			return null;
		}

		@Override
		public void run() {
			ISelection selection = viewer.getSelection();
			if (selection instanceof IStructuredSelection) {
				IStructuredSelection ss = (IStructuredSelection) selection;
				for (Object obj : ss.toList()) {
					if(obj instanceof IStepNode){
						markAsFramework((IStepNode)obj);
					}
					if(obj instanceof IUseCaseNode){
						markUseCaseAsFrameworkWithChildren((IUseCaseNode)obj);
					}
					if(obj instanceof IActorNode){
						markAsFramework((IActorNode)obj);
					}
				}
				IProjectEstimationsManager estManager = 
					(IProjectEstimationsManager) project.getProjectSingletonProxy(
						"org.velneza.auto_ec.projectEstimationManager"
					).getSingleton();
				
				// Only the progress controller is saved here; session state is not touched by this
				// action.
				estManager.getProgressControler().save();
				// refreshViewer schedules a UI job, so the full refresh runs after run returns.
				// The per-node label updates are immediate.
				refreshViewer();
				createPopupMenu();				
			}
		}
		
		/**
		 * Marks the steps first, and each step mark can already mark the parent use case once its
		 * last unmarked step is done. Example: with three unmarked steps, marking the third makes
		 * isAllChildrenMarked true and marks the use case. The call that follows then finds it
		 * marked and only updates its label.
		 */
		private void markUseCaseAsFrameworkWithChildren(IUseCaseNode node) {
			IStepNode[] stepNodes = contentProvider.getStepNodesForUseCaseNode(node);
			for (int i = 0; i < stepNodes.length; i++) {
				markAsFramework(stepNodes[i]);
			}
			markAsFramework(node);
		}

		/**
		 * The label is updated even when nothing changed, unlike the step and actor variants.
		 */
		private void markAsFramework(IUseCaseNode node) {
			IUseCase useCase = node.getUseCase();
			IElementProgress progress = useCase.getAdapter(IElementProgress.class);
			if(progress != null && (! progress.isImplementedByFramework())){
				progress.setImplementedByFramework(true);
			}
			viewer.update(node, null);
		}

		/**
		 * After a step, the parent is checked whether or not this step changed, so a step without
		 * progress can still complete its use case. The parent from the content provider is cast
		 * to IUseCaseNode.
		 */
		private void markAsFramework(IStepNode node) {
			IStep step = node.getStep();
			IElementProgress progress = step.getAdapter(IElementProgress.class);
			if(progress != null && (!progress.isImplementedByFramework())){
				progress.setImplementedByFramework(true);
				viewer.update(node, null);
			}
			if(isAllChildrenMarked((IUseCaseNode)contentProvider.getParent(node))){
				markAsFramework((IUseCaseNode)contentProvider.getParent(node));
			}
		}
		
		/**
		 * Steps without an IElementProgress adapter are skipped. A use case with no steps, or with
		 * only such steps, therefore counts as fully marked. Example: steps with progress flags
		 * true, absent, true give true.
		 */
		private boolean isAllChildrenMarked(IUseCaseNode node) {
			IStepNode[] stepNodes = contentProvider.getStepNodesForUseCaseNode(node);
			for (int i = 0; i < stepNodes.length; i++) {
				IElementProgress progress = stepNodes[i].getStep().getAdapter(IElementProgress.class);
				if(progress != null){
					if(! progress.isImplementedByFramework()){
						return false;
					}
				}
			}
			return true;
		}

		private void markAsFramework(IActorNode node) {
			IActor actor = node.getActor();
			IElementProgress progress = actor.getAdapter(IElementProgress.class);
			if(progress != null && (!progress.isImplementedByFramework())){
				progress.setImplementedByFramework(true);
				viewer.update(node, null);
			}
		}

		/**
		 * Enabled for experts when any selected base node has progress that is not yet marked.
		 * Nodes with null progress and group nodes never enable it.
		 */
		@Override 
		public boolean isEnabled() {
			if(!isUserExpert()){
				return false;
			}
			ISelection selection = viewer.getSelection();
			if (selection instanceof IStructuredSelection) {
				IStructuredSelection ss = (IStructuredSelection) selection;
				for (Object obj : ss.toList()) {
					if(obj instanceof IAutoECBaseNode){
						IElementProgress progress = ((IAutoECBaseNode)obj).getProgress();
						if(progress != null && (!progress.isImplementedByFramework())){
							return true;
						}
					}
				}
				return false;
			}else{
				return false;
			}
		}

		/**
		 * Same check as isUserModerator, but for the "Estimations Expert" role. It returns false
		 * while no project is selected.
		 */
		private boolean isUserExpert() {
	        IUCUser user = project == null ? null : project.getUsersManager().getAuthUser();
	        if(user != null && (user.hasRole("Estimations Expert"))){
	        	return true;
	        }else{
	        	return false;
	        }
		}
	}
	
	/**
	 * The reverse of MarkFrameworkAction: it clears the flag on selected steps, use cases with
	 * their steps, and actors, then saves progress and refreshes.
	 */
	private class UnmarkFrameworkAction extends Action {
		public UnmarkFrameworkAction() {
			super(Messages.getString("AutoECExplorerView.implementationNotProvided"));
		}
		
		@Override
		public ImageDescriptor getImageDescriptor() {
			return null;
		}

		@Override
		public void run() {
			ISelection selection = viewer.getSelection();
			if (selection instanceof IStructuredSelection) {
				IStructuredSelection ss = (IStructuredSelection) selection;
				for (Object obj : ss.toList()) {
					if(obj instanceof IStepNode){
						unmark((IStepNode)obj);
					}
					if(obj instanceof IUseCaseNode){
						unmarkUseCaseWithChildren((IUseCaseNode)obj);
					}
					if(obj instanceof IActorNode){
						unmark((IActorNode)obj);
					}
				}
				IProjectEstimationsManager estManager = 
					(IProjectEstimationsManager) project.getProjectSingletonProxy(
						"org.velneza.auto_ec.projectEstimationManager"
					).getSingleton();
				
				estManager.getProgressControler().save();
				refreshViewer();
				createPopupMenu();				
			}
		}
		
		/**
		 * Clearing every step also clears the use case through each step, so the final call mostly
		 * finds it already cleared.
		 */
		private void unmarkUseCaseWithChildren(IUseCaseNode node) {
			IStepNode[] stepNodes = contentProvider.getStepNodesForUseCaseNode(node);
			for (int i = 0; i < stepNodes.length; i++) {
				unmark(stepNodes[i]);
			}
			unmark(node);
		}

		private void unmark(IUseCaseNode node) {
			IUseCase useCase = node.getUseCase();
			IElementProgress progress = useCase.getAdapter(IElementProgress.class);
			if(progress != null && progress.isImplementedByFramework()){
				progress.setImplementedByFramework(false);
				viewer.update(node, null);
			}
			contentProvider.getParent(node);
		}

		/**
		 * Clearing one step always clears its parent use case, because a marked use case follows
		 * from all of its steps being marked. Example: in a fully marked use case with three
		 * steps, unmarking step two clears step two and the use case, while steps one and three
		 * stay marked.
		 */
		private void unmark(IStepNode node) {
			IStep step = node.getStep();
			IElementProgress progress = step.getAdapter(IElementProgress.class);
			if(progress != null && progress.isImplementedByFramework()){
				progress.setImplementedByFramework(false);
				viewer.update(node, null);
			}
			unmark((IUseCaseNode)contentProvider.getParent(node));
		}

		private void unmark(IActorNode node) {
			IActor actor = node.getActor();
			IElementProgress progress = actor.getAdapter(IElementProgress.class);
			if(progress != null && progress.isImplementedByFramework()){
				progress.setImplementedByFramework(false);
				viewer.update(node, null);
			}
		}

		/**
		 * Enabled for experts when any selected base node has progress that is currently marked.
		 */
		@Override 
		public boolean isEnabled() {
			if(!isUserExpert()){
				return false;
			}
			ISelection selection = viewer.getSelection();
			if (selection instanceof IStructuredSelection) {
				IStructuredSelection ss = (IStructuredSelection) selection;
				for (Object obj : ss.toList()) {
					if(obj instanceof IAutoECBaseNode){
						IElementProgress progress = ((IAutoECBaseNode)obj).getProgress();
						if(progress != null && progress.isImplementedByFramework()){
							return true;
						}
					}
				}
				return false;
			}else{
				return false;
			}
		}

		private boolean isUserExpert() {
	        IUCUser user = project == null ? null : project.getUsersManager().getAuthUser();
	        if(user != null && (user.hasRole("Estimations Expert"))){
	        	return true;
	        }else{
	        	return false;
	        }
		}
	}
	
	/**
	 * Opens the workbench's default editor on the resource behind each selected element. A step
	 * opens the resource of the use case that owns it.
	 */
	private class EditAction extends Action {
		public EditAction() {
			super(Messages.getString("AutoECExplorerView.editResource"));
		}
		
		@Override
		public ImageDescriptor getImageDescriptor() {
			return AutoECUIPlugin.getImageDescriptor("/icons/cview16/edit16.gif");
		}

		@Override
		public void run() {
			ISelection selection = viewer.getSelection();
			if (selection instanceof IStructuredSelection) {
				IStructuredSelection ss = (IStructuredSelection) selection;
				for (Object obj : ss.toList()) {
					if(obj instanceof IStepNode){
						IUseCase useCase = ((IStepNode)obj).getStep().getUseCase();
						openEditor(useCase.getCorrespondingResource());
					}
					if(obj instanceof IUseCaseNode){
						IUseCase useCase = ((IUseCaseNode)obj).getUseCase();
						openEditor(useCase.getCorrespondingResource());
					}
					if(obj instanceof IActorNode){
						IActor actor = ((IActorNode)obj).getActor();
						openEditor(actor.getCorrespondingResource());
					}
				}
			}
		}
		
		/**
		 * Resources that are not files, including a null resource, are ignored. The editor is
		 * activated, and an open failure is logged and printed instead of being thrown.
		 */
		private void openEditor(IResource resource) {
			if(resource instanceof IFile){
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
		 * Disabled if any selected object is a group node or an e-factor node. Otherwise it is
		 * enabled, including for an empty or non-structured selection.
		 */
		@Override 
		public boolean isEnabled() {
			ISelection selection = viewer.getSelection();
			if (selection instanceof IStructuredSelection) {
				IStructuredSelection ss = (IStructuredSelection) selection;
				for (Object obj : ss.toList()) {
					if(obj instanceof IAutoECAbstractNode){
						return false;
					}
					if(obj instanceof IEFactorNode){
						return false;
					}
				}
				return true;
			}else{
				return true;
			}
		}
	}
	
	/**
	 * Opens the rate editor on a list of nodes, titled with a node name and bound to the current
	 * project. It has no isEnabled override, so the menu always shows it as enabled.
	 */
	private class OpenRateEditorAction extends Action{
		public OpenRateEditorAction() {
			super(Messages.getString("AutoECExplorerView.editRate"));
		}
		
		@Override
		public ImageDescriptor getImageDescriptor() {
			return AutoECUIPlugin.getImageDescriptor("/icons/ctool16/rate_edit16.gif");
		}

		@Override
		public void run() {
			ISelection selection = viewer.getSelection();
			if (selection instanceof IStructuredSelection) {
				IStructuredSelection ss = (IStructuredSelection) selection;
				for (Object obj : ss.toList()) {
					if(obj instanceof IAutoECBaseNode){
						IAutoECBaseNode node = (IAutoECBaseNode) obj;
						openForIAutoECBaseNode(node);
					}
					if(obj instanceof IAutoECAbstractNode){
						IAutoECAbstractNode node = (IAutoECAbstractNode) obj;
						openForIAutoECAbstractNode (node);
					}
				}
			}			
		}
		
		/**
		 * Only the actor (ACTORS_NODE) and e-factor (EFACTORS_NODE) groups open a rate editor.
		 * Use-case groups (USE_CASES_NODE) open nothing.
		 */
		private void openForIAutoECAbstractNode(IAutoECAbstractNode node) {
			// A new list is used per call, so the actor and e-factor branches never share nodes.
			ArrayList<IAutoECBaseNode> nodes = new ArrayList<IAutoECBaseNode>();	
			if(node.getType() == IAutoECAbstractNode.ACTORS_NODE){
				Collections.addAll(nodes, contentProvider.getActorNodes());
				openEditor(nodes, node.getName());
			}
			if(node.getType() == IAutoECAbstractNode.EFACTORS_NODE){
				Collections.addAll(nodes, contentProvider.getEFactorsNodes());
				openEditor(nodes, node.getName());
			}
		}
		
		/**
		 * A use case opens one editor covering all of its step nodes under the use case's name. An
		 * actor, step or e-factor opens an editor on just itself.
		 */
		private void openForIAutoECBaseNode(IAutoECBaseNode node) {
			if(node instanceof IUseCaseNode){
				IUseCaseNode useCaseNode = (IUseCaseNode) node;
				ArrayList<IAutoECBaseNode> nodes = new ArrayList<IAutoECBaseNode>();
				Collections.addAll(nodes, contentProvider.getStepNodesForUseCaseNode(useCaseNode));
				openEditor(nodes, useCaseNode.getName());
			}				
			if(
				node instanceof IActorNode ||
				node instanceof IStepNode ||
				node instanceof IEFactorNode
			){
				openEditor(Collections.singletonList(node), node.getName());
			}
		}
	
		/**
		 * Uses the fixed rate editor id. A PartInitException is logged and printed, and the
		 * remaining selected nodes are still processed by the caller's loop.
		 */
		private void openEditor(List<IAutoECBaseNode> nodes, String name) {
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
	
	/**
	 * The view id under which this part is registered with the workbench.
	 */
	public static final String ID = "org.velneza.auto_ec.ui.effort_explorer";
	private TreeViewer viewer = null;
	private AutoECExplorerContentProvider contentProvider = null;
	private DecoratingLabelProvider labelProvider = null;
	private Label selectedProjectText;
	/**
	 * Replaced on every createPopupMenu call; the previous manager is disposed first.
	 */
	private MenuManager popupMenu = new MenuManager();
	/**
	 * Stays null until a project is chosen. While it is null, every role check returns false.
	 */
	private IUCProject project = null;

	private void initSelectedProject() {
		try {
			IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
			String lastOpenedProjectName = root.getPersistentProperty(new QualifiedName("org.velneza.auto_ec.ui","last_opened_project"));
			if ((lastOpenedProjectName != null) && (root.findMember(lastOpenedProjectName) != null)) {
				IResource resource = root.findMember(lastOpenedProjectName);
				IUCProject project = AutoECPlugin.getUCProjectForResource(resource);
				if (project != null) {
					setSelectedProject(project);
				}
			}
		} catch (CoreException e) {
			AutoECPlugin.log(e);
		}
	}
	
	/**
	 * The label is created before the tree, so in the one-column grid it sits above the tree. The
	 * listeners are registered last because their callbacks use the viewer. dispose removes the
	 * page and workspace listeners.
	 */
	@Override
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
		
		getSite().getPage().addPostSelectionListener(this);
		
		ResourcesPlugin.getWorkspace().addResourceChangeListener(this, IResourceChangeEvent.POST_CHANGE);

	}

    /**
     * Double-click calls run directly on a single OpenRateEditorAction instance, so it acts on
     * whatever is selected at the time of the click.
     */
    private void hookClickActions() {
    	final Action clickAction = new OpenRateEditorAction();
    	
    	viewer.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				clickAction.run();
			}
		});
    }
    
	/**
	 * SWT.MULTI allows multiple selection, which every action loops over. Hash lookup makes the
	 * viewer map elements to tree items through equals and hashCode. The view site is only the
	 * initial input, and it is replaced by the project once one is selected.
	 */
	private void createViewer(Composite parent) {
		viewer = new TreeViewer(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		contentProvider = new AutoECExplorerContentProvider(viewer);
		DecoratingLabelProvider externalLabelProvider = new DecoratingLabelProvider(
				new AutoECExplorerLabelProvider(), new AutoECExplorerDecorator());
		labelProvider = externalLabelProvider;
		
		viewer.setUseHashlookup(true);
		viewer.setContentProvider(contentProvider);
		viewer.setLabelProvider(labelProvider);
		viewer.setInput(getViewSite());

		GridData layoutData = new GridData();
		layoutData.grabExcessHorizontalSpace = true;
		layoutData.grabExcessVerticalSpace = true;
		layoutData.horizontalAlignment = GridData.FILL;
		layoutData.verticalAlignment = GridData.FILL;
		viewer.getControl().setLayoutData(layoutData);

        viewer.addSelectionChangedListener(this);
        
        
        createPopupMenu();
	}

	/**
	 * New action instances are created on each call, so enablement is read fresh when the menu is
	 * built. Entries are grouped as session actions, framework marking actions, then the rate
	 * editor and the resource editor.
	 */
	private void createPopupMenu() {
		if (popupMenu != null){
			popupMenu.dispose();
		}
		popupMenu = new MenuManager();
			
		popupMenu.add(new OpenSessionAction());
		popupMenu.add(new CloseSessionAction());
		popupMenu.add(new Separator());
		popupMenu.add(new MarkFrameworkAction());
		popupMenu.add(new UnmarkFrameworkAction());
		popupMenu.add(new Separator());
		popupMenu.add(new OpenRateEditorAction());
		popupMenu.add(new EditAction());		

		Menu menu = popupMenu.createContextMenu(viewer.getControl());
		viewer.getControl().setMenu(menu);			
	}

	/**
	 * The label shows a prompt until setSelectedProject replaces it with the project name.
	 */
	private void createSelectedProjectLabel(Composite parent) {
		selectedProjectText = new Label(parent, SWT.FLAT);
		selectedProjectText.setText(Messages.getString("AutoECExplorerView.pleaseSelectProject"));
	    GridData layoutData = new GridData();
	    layoutData.grabExcessHorizontalSpace = true;
	    layoutData.horizontalAlignment = GridData.FILL;
	    selectedProjectText.setLayoutData(layoutData);		
	}
	
	@Override
	public void setFocus() {
		viewer.getControl().setFocus();
	}
	
	public void selectionChanged(IWorkbenchPart part, ISelection selection) {
		getSelectedProject(selection);
	}
	
	/**
	 * Only the first selected element counts, and only if it is an IResource. Reselecting the
	 * current project does nothing. Expansion happens only when there are more than two top-level
	 * elements; for example, with three elements the use-case group node is expanded one level.
	 */
	private void getSelectedProject(ISelection selection) {
		if (selection instanceof IStructuredSelection) {
			IStructuredSelection structSelection = (IStructuredSelection) selection;
			Object selectedObject = structSelection.getFirstElement();
			if (selectedObject instanceof IResource) {
				IProject iProject = ((IResource)selectedObject).getProject();
				IUCProject project = iProject.getAdapter(IUCProject.class);
				if ((project != null) && (!project.equals(this.project))) {
					setSelectedProject(project);
					viewer.setInput(project);
					
					Object [] elements = contentProvider.getElements(project);
					if(elements.length > 2){
						Object obj = contentProvider.getParentAbstractUseCaseNode();
						if(
								obj != null 
								&& viewer != null
						){
					   		viewer.expandToLevel(obj, 1);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Moves the users-manager listener from the old project to the new one, so only role changes
	 * in the current project rebuild the menu. The argument must not be null.
	 */
	private void setSelectedProject(IUCProject project) {
		if (this.project != null) {
			this.project.getUsersManager().removeUsersManagerListener(this);
		}
		this.project = project;
		this.project.getUsersManager().addUsersManagerListener(this);
		selectedProjectText.setText(project.getElementName());
		createPopupMenu();
	}

	/**
	 * A login or role change can flip every action's enablement, so the menu is rebuilt.
	 */
	public void userStatusChange(IUsersEvent event) {
		createPopupMenu();
	}

	/**
	 * Returns 0 only for this same instance and 1 for anything else.
	 */
	public int compareTo(Object view) {
		if (this == view){
			return 0;
		}
		return 1;
	}

	/**
	 * Enablement depends on the tree selection, so every selection change rebuilds the menu.
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		createPopupMenu();
	}

	/**
	 * Receives POST_CHANGE events only, as registered in createPartControl, and does nothing while
	 * no project is selected. The delta check runs inside a workspace job, and the refresh is then
	 * handed to a UI job because SWT widgets must be touched on the UI thread.
	 */
	public void resourceChanged(IResourceChangeEvent event) {
		if(project!=null){
			final IResourceChangeEvent fEvent = event;
			WorkspaceJob cleanJob = new WorkspaceJob("Clearing projects") { //$NON-NLS-1$
				@Override
				public IStatus runInWorkspace(final IProgressMonitor monitor) throws CoreException {
					// The requirements path is built as the project path plus the requirements
					// folder path, joined with a slash. The Estimations folder path next to it
					// uses a fixed folder name.
					IPath pathRequirements = new Path(AutoECExplorerView.this.project.getPath()+"/"+AutoECExplorerView.this.project.getRequirementsFolder().getPath());
					IPath pathEstimations = new Path(AutoECExplorerView.this.project.getPath()+"/"+"Estimations");
					
					// refresh only if the requirements or estimations folder is affected
					if(fEvent.getDelta().findMember(pathRequirements) != null
							 || fEvent.getDelta().findMember(pathEstimations) != null){
						try{
							UIJob refreshJob = new UIJob("Refreshing view") {//$NON-NLS-1$
								@Override
								public IStatus runInUIThread(final IProgressMonitor monitor) {								
									viewer.refresh(true);
									return new Status(IStatus.OK, "org.velneza.auto_ec.ui", IStatus.OK, "Completed without any problems", null);
								}
							};
							refreshJob.schedule();
						}catch(Exception e){
							AutoECPlugin.log(e);
						}
					}
					// The job reports OK whether or not a refresh was scheduled.
					return new Status(IStatus.OK, "org.velneza", IStatus.OK, "Completed without any problems", null);
				}
			};
			cleanJob.schedule(); 
		}
	}

	/**
	 * Schedules a refresh on the UI thread, so it is safe to call from any thread. Passing true
	 * also updates the labels of existing elements, not just the structure.
	 */
	public void refreshViewer(){
		UIJob refreshJob = new UIJob("Refreshing view") {//$NON-NLS-1$
			@Override
			public IStatus runInUIThread(final IProgressMonitor monitor) {								
				viewer.refresh(true);
				return new Status(IStatus.OK, "org.velneza.auto_ec.ui", IStatus.OK, "Completed without any problems", null);
			}
		};
		
		refreshJob.schedule();
	}
	
	private void viewerUpdate(Object obj) {
	}
	
	/**
	 * Removes the workspace, page and users-manager listeners before the part is disposed, so no
	 * callback reaches a disposed viewer.
	 */
	@Override
	public void dispose(){
		ResourcesPlugin.getWorkspace().removeResourceChangeListener(this);
		getSite().getPage().removePostSelectionListener(this);
		if (this.project != null) {
			this.project.getUsersManager().removeUsersManagerListener(this);
		}
		super.dispose();
	}
	
	
}
