/*
 * A label decorator that leaves text and images unchanged but reports problem-marker changes.
 * While any label listener is registered, a workspace POST_CHANGE listener gathers the resources
 * whose problem markers changed and fires one LabelProviderChangedEvent for them. The first
 * addListener registers that workspace listener, and it is removed when the last label listener
 * leaves or on dispose. computeDecoration returns 4 for an existing resource with problem markers
 * on it or below it, and 0 otherwise.
 */
package org.velneza.ui.views;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IMarkerDelta;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ILabelDecorator;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.LabelProviderChangedEvent;
import org.eclipse.swt.graphics.Image;

public class UCLabelDecorator implements ILabelDecorator {

	private boolean useNewRegistry= true;
	// Copied on write, as workspace events iterate it on other threads while listeners come and go.
	private CopyOnWriteArrayList<ILabelProviderListener> listeners;
	/**
	 * Null while not registered with the workspace; it also guards against registering twice.
	 */
	private IResourceChangeListener problemChangedListener;
	
	public UCLabelDecorator() {
		super();
	}

	public Image decorateImage(Image image, Object element) {
		return image;
	}

	public String decorateText(String text, Object element) {
		return text;
	}

	public void addListener(ILabelProviderListener listener) {
		if (listeners == null) {
			listeners= new CopyOnWriteArrayList<ILabelProviderListener>();
		}
		listeners.add(listener);
		if (problemChangedListener == null) {
			problemChangedListener= new IResourceChangeListener() {
				public void resourceChanged(IResourceChangeEvent event) {
					// Passing true includes subtypes of the problem marker type.
					IMarkerDelta[] markerDelta = event.findMarkerDeltas(IMarker.PROBLEM, true);
					ArrayList<IResource> changedResources = new ArrayList<IResource>(markerDelta.length);
					for (int i = 0; i < markerDelta.length; i++) {
						changedResources.add(markerDelta[i].getResource());
					}
					// An event is fired even when no marker changed, and then it carries an empty
					// array.
					fireProblemsChanged(changedResources.toArray());
				}
			};
			ResourcesPlugin.getWorkspace().addResourceChangeListener(problemChangedListener, IResourceChangeEvent.POST_CHANGE);
		}
	}

	/**
	 * Only unregisters from the workspace; the label listener list is left as it is.
	 */
	public void dispose() {
		if (problemChangedListener != null) {
			ResourcesPlugin.getWorkspace().removeResourceChangeListener(problemChangedListener);
			problemChangedListener= null;
		}
	}

	public boolean isLabelProperty(Object element, String property) {
		// Every property is treated as affecting labels.
		return true;
	}

	public void removeListener(ILabelProviderListener listener) {
		if (listeners != null) {
			listeners.remove(listener);
			// Example: add two listeners and remove one, and the workspace listener stays. Remove
			// the second and it is unregistered. A later addListener registers a fresh one.
			if (listeners.isEmpty() && problemChangedListener != null) {
				ResourcesPlugin.getWorkspace().removeResourceChangeListener(problemChangedListener);
				problemChangedListener= null;
			}
		}
	}

	public int computeDecoration(Object element) {
		 IMarker[] markers= (IMarker[]) null;
		 if (element instanceof IResource) {
			 IResource resource= (IResource) element;
			 try {
				 // A missing resource returns 0 before findMarkers, which throws for resources
				 // that do not exist.
				 if (!resource.exists())
					 return 0;
				 if (resource instanceof IProject) {
					 // A closed project returns 0 without searching for markers.
					 if (((IProject) resource).isOpen()) {
						 markers = resource.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_INFINITE);
						 if (markers != null && markers.length > 0) {
							 return 4;
						 }
					 }
					 return 0;
				 } else {
					 // DEPTH_INFINITE counts markers on any descendant as well.
					 markers = resource.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_INFINITE);
					 if (markers == null || markers.length == 0) {
						 return 0;
					 }
					 return 4;
				 }
			 } catch (CoreException e) {
				 // project does not exist or is not open or this is a container
				 // which has been hidden
				 e.printStackTrace();
				 return 0;
			 }
		 }
		return 0;
	}

	private void fireProblemsChanged(Object[] changedResources) {
		if (listeners == null || listeners.isEmpty())
			return;
		LabelProviderChangedEvent event= new LabelProviderChangedEvent(this, changedResources);
		// Iterates a snapshot, so listeners added or removed during delivery do not disturb the
		// loop.
		for (ILabelProviderListener l : listeners) {
			l.labelProviderChanged(event);
		}
	}
}
