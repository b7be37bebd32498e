package org.velneza.ui.views;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.AbstractTreeViewer;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.model.BaseWorkbenchContentProvider;
import org.velneza.model.IRequirementsFolder;
import org.velneza.model.IUCElement;
import org.velneza.model.IUCProject;
import org.velneza.model.IUCWorkbenchModelFile;
import org.velneza.model.UCElementType;

/**
 * Usecase world is enabled only in requirements folder.
 */
public class UCProjectContentProvider extends BaseWorkbenchContentProvider implements IResourceChangeListener {
	private Map<IRequirementsFolder, RequirementsContent> vFolders = Collections.synchronizedMap(new HashMap<IRequirementsFolder, RequirementsContent>());
	private Viewer viewer;
	private boolean hierarchicalContent;
	private IWorkspace workspace;
	
	/**
	 * Set whether the hierarchical content is enabled.
	 * When set to false, it actually means that requirements folder does not
	 * have any virtual folders any more  - it shows just a flat list of files
	 * @param enabled
	 */
	public void setHierarchicalContent(boolean enabled) {
		// Calling this with the current value only drops the cached virtual-folder contents, so
		// they are rebuilt the next time the requirements folder's children are asked for.
		if (hierarchicalContent != enabled) {
			hierarchicalContent = enabled;
			if (workspace != null) {
				// The tree is refreshed only once a workspace input is set; before that only the
				// flag changes.
				//refresh the requirements folder
				//walk through all projects and refresh their requirements folders
				// well, currently only refresh expanded tree nodes
				Runnable runnable = new Runnable() {
					public void run() {
						// Assumes the viewer is a TreeViewer. Only expanded requirements folders
						// are refreshed; collapsed ones pick up the new mode when next expanded.
						TreeViewer treeViewer =  (TreeViewer) viewer;
						Object[] expandedElements = treeViewer.getExpandedElements();
						for (Object o : expandedElements) {
							if (o instanceof IFolder)  {
								IResource r = (IResource)o;
								IUCProject project = r.getProject().getAdapter(IUCProject.class);
								if (project != null && project.getResourceType(r) == UCElementType.RequirementsFolder) {
									treeViewer.refresh(o);
								}
							}
						}
					}
				};
				runRunnables(Collections.singletonList(runnable));
			}
		} else {
			vFolders.clear();
		}
	}
	
	private Runnable getRefreshRunnable(final IResource resource ) {
		return new Runnable() {
			public void run() {
				((StructuredViewer) viewer).refresh(resource);
			}			
		};
	}
	
	public void resourceChanged(IResourceChangeEvent event) {
		IResourceDelta delta = event.getDelta();
	    try {
	    	UCProjectDeltaVisitor visitor = new UCProjectDeltaVisitor();
	        delta.accept(visitor);
	        List<Runnable> runnables = visitor.getTasks();
	        runRunnables(runnables);
	    } catch (CoreException e) {
	    	e.printStackTrace();
    	}
	}
	
	private void runRunnables(final List<Runnable> runnables) {
		Control ctrl = viewer.getControl();
		// On the UI thread the updates run at once. From any other thread they are queued with
		// asyncExec, and the control is checked again because it may be disposed before they run.
		if (ctrl.getDisplay().getThread() == Thread.currentThread()) {
			runUpdates(runnables);
		} else {
			ctrl.getDisplay().asyncExec(new Runnable() {
				public void run() {
					Control ctrl = viewer.getControl();
					if (ctrl != null && !ctrl.isDisposed()) {
						runUpdates(runnables);
					}		
				}
			});
		}
	}
	
	private void runUpdates(List<Runnable> runnables) {
		for (Runnable r : runnables) {
			r.run();
		}
	}
	
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		super.inputChanged(viewer, oldInput, newInput);
		this.viewer = viewer;
		//check if we need to change workspace listener
		IWorkspace oldWorkspace = null;
		IWorkspace newWorkspace = null;
		if (oldInput instanceof IWorkspace) {
			oldWorkspace = (IWorkspace) oldInput;
		} else if (oldInput instanceof IContainer) {
			oldWorkspace = ((IContainer) oldInput).getWorkspace();
		}
		if (newInput instanceof IWorkspace) {
			newWorkspace = (IWorkspace) newInput;
		} else if (newInput instanceof IContainer) {
			newWorkspace = ((IContainer) newInput).getWorkspace();
		}
		if (oldWorkspace != newWorkspace) {
			if (oldWorkspace != null) {
				oldWorkspace.removeResourceChangeListener(this);
			}
			if (newWorkspace != null) {
				// Only POST_CHANGE events are received, so the deltas describe a finished change.
				newWorkspace.addResourceChangeListener(this, IResourceChangeEvent.POST_CHANGE);
			}
			workspace = newWorkspace;
		}
		// Every input change throws away the virtual-folder cache, even when the workspace stays
		// the same.
		vFolders.clear();
	}
	
	private IRequirementsFolder findRequirementsFolder(IResource resource) {
		assert resource != null;
		IProject pr = resource.getProject();
		if (pr != null) {
			IUCProject project = pr.getAdapter(IUCProject.class);
			if (project != null) {
				// A resource counts only if it lies inside the requirements folder and adapts to a
				// model element other than OtherFile.
				if (project.getRequirementsFolder().contains(resource)) {
					IUCElement elementByIResource = resource.getAdapter(IUCElement.class);
					if (elementByIResource!=null && elementByIResource.getElementType() != UCElementType.OtherFile) {
						return project.getRequirementsFolder();
					}
				}
			}
		}
		return null;
	}
	
	private IRequirementsFolder getRequirementsFolder(Object resource) {
		IRequirementsFolder folder = null;
		if (resource instanceof IFolder)  {
			IUCProject ucProject = ((IFolder) resource).getProject().getAdapter(IUCProject.class);
			if (ucProject != null) {
				IResource reqResource = ucProject.getRequirementsFolder().getUnderlyingResource();
				// Only the requirements folder itself matches; its subfolders and all other
				// resources give null.
				if (reqResource.equals(resource)) {
					folder = ucProject.getRequirementsFolder();
				}
			}
		}
		return folder;
	}
	
	public Object[] getChildren(Object element) {
		Object[] res = new Object[0];
		IRequirementsFolder rFolder = getRequirementsFolder(element);
		// Virtual folders are shown only when hierarchical content is on. Otherwise the
		// requirements folder falls through to the normal workbench children.
		if (rFolder != null && hierarchicalContent) {
			res = getRequirementsFullContent(rFolder);
		} else if (element instanceof IUCVirtualFolder)  {
			res = ((IUCVirtualFolder) element).getContent(); 
		} else if (element instanceof IFile) {
			// Model files inside the requirements folder are leaves; other files keep their
			// adapter's children.
			IRequirementsFolder folder = findRequirementsFolder((IResource)element);
			if (folder == null) {
				res = super.getChildren(element);
			}
		} else {
			res = super.getChildren(element);
		}
		return res;
	}
	
	private Object[] getRequirementsFullContent(IRequirementsFolder rFolder) {
		assert rFolder != null;
		LinkedList<Object> list = new LinkedList<Object>();
		try {
			IUCVirtualFolder[] virtuals = getVirtualFolders(rFolder);
			// The members include phantom resources.
			IResource[] resources = rFolder.getIFolder().members(true);
			list.addAll(Arrays.asList(virtuals));
			//walk through the resources
			for (IResource r : resources) {
				boolean inVirtual = false;
				for (IUCVirtualFolder vF : virtuals) {
					// A resource held by any virtual folder is shown only under that folder, not
					// again at the top level.
					if (vF.contains(r)) {
						inVirtual = true;
						break;
					}
				}
				if (!inVirtual) {
					list.add(r);
				}
			}
		} catch (CoreException e) {
			// If the members cannot be read, the list is still empty, so no children are shown.
			e.printStackTrace();
		}
		return list.toArray();
	}
	
	
	private IUCVirtualFolder[] getVirtualFolders(IRequirementsFolder folder) {
		assert folder != null;
		// The cache entry is built on first use for each requirements folder, and is cleared by
		// inputChanged and setHierarchicalContent.
		synchronized (vFolders) {
			if (!vFolders.containsKey(folder)) {
				vFolders.put(folder, new RequirementsContent(folder.getUCProject()));
			}
			return vFolders.get(folder).getContent();
		}
	}
	
	
	private class UCProjectDeltaVisitor implements IResourceDeltaVisitor {
		private List<Runnable> runnables;

		UCProjectDeltaVisitor() {
			runnables=new LinkedList<Runnable>();
		}
		
		
		/*
		 * (non-Javadoc)
		 * @see org.eclipse.core.resources.IResourceDeltaVisitor#visit(org.eclipse.core.resources.IResourceDelta)
		 */
		public boolean visit(IResourceDelta delta) throws CoreException {
			// Returning false stops the visitor from descending into children.
			Control ctrl = viewer.getControl();
			// If the control is closed then stop the visitor..
			if ((ctrl == null) || ctrl.isDisposed())
				return false;
			IResource resource = delta.getResource();
			int changeFlags = delta.getFlags();
			//if the file is within requirements folder - serve it specially
			if (hierarchicalContent ) {
				if (findRequirementsFolder(resource) != null) {
					// True means a virtual folder refresh already covers this resource, so its
					// subtree is skipped.
					if (serveRequirementsResource(resource, changeFlags)) {
						//if virtual folder contained it - change, add, remove was processed
						return false;
					} //if belonged only to files - then process add, remove as usual
				} else {
					getRequirementsFolder(resource);
				}
			}
			IResourceDelta[] affectedChildren = delta
					.getAffectedChildren(IResourceDelta.CHANGED);
			for (int i = 0; i < affectedChildren.length; i++) {
				// a child has changed its type - refresh the whole resource
                if ((affectedChildren[i].getFlags() & IResourceDelta.TYPE) != 0) {
                	runnables.add(getRefreshRunnable(resource));
                	return false;
                }
			} // for

			// if the resource was replaced, then have
			// the viewer refresh itself.
			if ((changeFlags & IResourceDelta.REPLACED) != 0) {
				runnables.add(getRefreshRunnable(resource));
				return false;
			} // if

			//if the resource was opened, synchronized, changed type or description
			if ((changeFlags & (IResourceDelta.OPEN | IResourceDelta.SYNC | IResourceDelta.TYPE | IResourceDelta.DESCRIPTION))!=0) {
				// These changes affect only the label, so an update is enough and the structure is
				// kept.
				runnables.add(getUpdateRunnable(resource));
			}
			getAddOrDeleteChanges(delta);
			boolean result = true;
			// Files have no children to visit.
			if (resource instanceof IFile) {
				result = false;
			}
			return result;
		}
		
		private void getAddOrDeleteChanges(IResourceDelta delta) {
			IResourceDelta[] addedChildren = delta.getAffectedChildren(IResourceDelta.ADDED);
			IResourceDelta[] removedChildren = delta.getAffectedChildren(IResourceDelta.REMOVED);
			if (addedChildren.length == 0 && removedChildren.length == 0) {
				return;
			}
			Integer[] moved = new Integer[1];
			// This is non-null only when the delta's own resource is the requirements folder.
			IRequirementsFolder rFolder =  getRequirementsFolder(delta.getResource());
			final Object[] addedObjects = getFilteredResources(addedChildren, rFolder, moved);
			// The same array is reused. Its slot is read after each call, before the next call
			// overwrites it.
			int numMovedFrom = moved[0];
			final Object[] removedObjects = getFilteredResources(removedChildren, rFolder, moved);
			int numMovedTo = moved[0];
			// Redraw is paused only when both lists hold moved resources, so the add and remove of
			// a move appear as one repaint.
			final boolean hasRename = numMovedFrom > 0 && numMovedTo > 0;
			final IResource resource = delta.getResource();
			Runnable addAndRemove = new Runnable() {
				public void run() {
					if (viewer instanceof AbstractTreeViewer) {
						AbstractTreeViewer treeViewer = (AbstractTreeViewer) viewer;
						if (hasRename) {
							treeViewer.getControl().setRedraw(false);
						}
						try {
							// now do the add and remove
							if (addedObjects.length > 0) {
								// The additions are applied before the removals.
								treeViewer.add(resource, addedObjects);
							}
							if (removedObjects.length > 0) {
								treeViewer.remove(removedObjects);
							}
						} finally {
							// Attempt to ensure that redraw always gets turned on...
							if (hasRename) {
								treeViewer.getControl().setRedraw(true);
							}
						}
					} else {
						((StructuredViewer) viewer).refresh(resource);
					}
				}
			};
			runnables.add(addAndRemove);
		}

		/**
		 * Return the resources of the given deltas which are not contained
		 * in any virtual folder of the requirements folder.
		 * The number of moved resources is stored in movedArr[0].
		 * 
		 * @return the filtered resources
		 */
		private Object[] getFilteredResources(IResourceDelta[] deltas, IRequirementsFolder folder, Integer[] movedArr) {
			int moved = 0;
			ArrayList<IResource> res = new ArrayList<IResource>(deltas.length);
			for (IResourceDelta d : deltas) {
				IResource resource = d.getResource();
				boolean contains = false;
				// Resources shown inside a virtual folder are left out here; refreshing that
				// folder places them.
				if (folder != null && folder.contains(resource) && hierarchicalContent) {
					IUCVirtualFolder[] virtualFolders = getVirtualFolders(folder);
					//we will ask if contains without considering type - maybe we don't properly parse it?!
					for (IUCVirtualFolder f : virtualFolders) {
						if (f.contains(resource)) {
							contains = true;
							break;
						}
					}
				}
				if (!contains) {
					if ((d.getFlags() & (IResourceDelta.MOVED_FROM | IResourceDelta.MOVED_TO)) != 0) {
						moved++;
					}
					res.add(resource);
				}
			}
			movedArr[0] = moved;
			return res.toArray();
		}
		
		//true = served by a virtual folder, no further processing needed
		private boolean serveRequirementsResource(IResource resource, int changeFlags) {
			
			if (resource instanceof IFile) {
				IUCWorkbenchModelFile fileElement = resource.getAdapter(IUCWorkbenchModelFile.class);
				if (fileElement != null) {
					UCElementType elementType = fileElement.getElementType();
					IRequirementsFolder folder = findRequirementsFolder(resource);
					assert folder != null : "this method should be only called for requirements folder content";
					//ok see if it belongs to user cases
					//for that we will use virtual folder and see if it belongs
					RequirementsContent content = vFolders.get(folder);
					// With no cache entry the virtual folders were never built, so the file is
					// handled as a plain resource.
					if (content == null) {
						return false;
					}
					
					for (IUCVirtualFolder v : content.getContent()) {
						if (v.contains(resource)) {
							//so it belongs to it
							runnables.add(getRefreshRunnable(v));
							// Use case files also go through the normal add and remove handling; a
							// match in any other virtual folder ends processing.
							if (v == content.getVirtualFolder(UseCasesVirtualFolder.class)) {
								//so look up if it is also for others
								return false;
							} else {
								return true;
							}
						}
					}
				}
			}
			return false;
		}
		
		private Runnable getRefreshRunnable(final IUCVirtualFolder virtualFolder ) {
			return new Runnable() {
				public void run() {
					((StructuredViewer) viewer).refresh(virtualFolder);
				}			
			};
		}
		
		private Runnable getUpdateRunnable(final IResource resource ) {
			return new Runnable() {
				public void run() {
					((StructuredViewer) viewer).update(resource, null);
				}			
			};
		}
		
		private Runnable getRefreshRunnable(final IResource resource ) {
			return new Runnable() {
				public void run() {
					((StructuredViewer) viewer).refresh(resource);
				}			
			};}

		/**
		 * Return the collected work.
		 * 
		 * @return the list of runnables
		 */
		public List<Runnable> getTasks() {
			return runnables;
		}
	}
}
