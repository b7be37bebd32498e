/*
 * Base edit part for screen shapes that listens to its EMF model directly. activate adds the part
 * to the model's adapter list and deactivate removes it. In between, notifyChanged turns SET
 * notifications into a visual refresh, and single ADD or REMOVE notifications into child edit-part
 * changes followed by refreshChildren and refreshVisuals. Visual refresh copies the Shape's x, y,
 * width and height into the parent's layout constraint. Subclass constructors fill propertySource,
 * which getAdapter hands to the property sheet.
 */
package org.velneza.screens.parts;

import java.beans.PropertyChangeEvent;
import java.util.Iterator;
import java.util.List;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.tools.DirectEditManager;
import org.eclipse.ui.views.properties.IPropertySource;
import org.velneza.model.screens.components.Shape;

public abstract class PropertyAwarePart extends AbstractGraphicalEditPart implements Adapter {

	/**
	 * Assigned by subclass constructors; ScreenPart assigns none, so getAdapter returns null for
	 * it.
	 */
	protected IPropertySource propertySource;
	protected DirectEditManager manager;
	
	/**
	 * replace the getAdapter for accommodate the PropertySheetPage
	 * 
	 */
	public Object getAdapter(Class key) {
		// The property sheet asks the selected part for IPropertySource; every other key goes to
		// the default lookup.
		if (key == IPropertySource.class) {
			return getPropertySource();
		}
		
		return super.getAdapter(key);
	}

	public IPropertySource getPropertySource() {
		return propertySource;
	}
	
	@Override
	public void activate() {
		// super.activate runs first so the part is active before it starts receiving model
		// notifications.
		super.activate();
		EObject eObject = (EObject) getModel();
		hookIntoModel(eObject);
	}
	
	@Override
    public void deactivate() {
        super.deactivate();
        EObject eObject = (EObject) getModel();
        // Removing the adapter stops notifications to a deactivated part; without it the model
        // would keep refreshing a part no longer in the viewer.
        unhookFromModel(eObject);
    }
	
	private void hookIntoModel(EObject model) {
		if (model != null) {
			model.eAdapters().add(this);
			System.out.println(model.eAdapters().size());
			
		}
	}
	
	private void unhookFromModel(EObject model) {
		if (model != null) {
			model.eAdapters().remove(this);
		}
	}
	
	
	/**
	 * Only single-value SET, ADD and REMOVE events are handled; other event types such as
	 * ADD_MANY, REMOVE_MANY, MOVE or UNSET cause no refresh.
	 */
	public void notifyChanged(Notification notification) {
		int type = notification.getEventType();
		switch(type) {
		
		
		case Notification.SET:
			refreshVisuals();
			break;
			
		case Notification.ADD:
			// childAdded inserts the new part itself; refreshChildren then reconciles the part
			// list against getModelChildren, and refreshVisuals re-applies this part's bounds.
			childAdded(notification.getNewValue());
			refreshChildren();
			refreshVisuals();
			break;
		case Notification.REMOVE:
			childRemoved(notification.getOldValue());
			refreshChildren();
			refreshVisuals();
			break;
		}
		
	}

	/**
	 * Creates a part for the added model object through the viewer's factory and inserts it at the
	 * object's position in getModelChildren. For example, a value that is now third in that list
	 * goes in at index 2. A null value is rejected.
	 */
	protected void childAdded(Object newValue) {
		
		if ((newValue == null)) {
			throw new IllegalStateException("Exactly one of old or new values must be non-null for CHILD event");
		}
		
		EditPart editPart = createChild(newValue);
		int modelIndex = getModelChildren().indexOf(newValue);
		addChild(editPart, modelIndex);
		refreshVisuals();
	}
	
	protected void childRemoved(Object oldValue) {
		
		if ((oldValue == null)) {
			throw new IllegalStateException("Exactly one of old or new values must be non-null for CHILD event");
		}
		
		// Children are matched by identity against the removed model object; the first match is
		// removed, and nothing happens if no part matches.
		List children = getChildren();
		Iterator iter = children.iterator();
		EditPart partToRemove = null;

		while (iter.hasNext()) {
			EditPart part = (EditPart) iter.next();
			
			if (part.getModel() == oldValue) {
				partToRemove = part;
				break;
			}
		}
		if (partToRemove != null) {
			removeChild(partToRemove);
		}
	}
	
	protected void handleChildChange(PropertyChangeEvent evt) {
		Object newValue = evt.getNewValue();
		Object oldValue = evt.getOldValue();

		// Exclusive-or demands exactly one non-null value. Old null and new set means an add, old
		// set and new null means a removal, and both null or both set throw.
		if (!((oldValue != null) ^ (newValue != null))) {
			throw new IllegalStateException("Exactly one of old or new values must be non-null for CHILD event");
		}
		if (newValue == null) {
			// if value removed
			List children = getChildren();
			Iterator iter = children.iterator();
			EditPart partToRemove = null;

			while (iter.hasNext()) {
				EditPart part = (EditPart) iter.next();
				if (part.getModel() == oldValue) {
					partToRemove = part;
					break;
				}
			}
			if (partToRemove != null) {
				removeChild(partToRemove);
			}
			return;
		}
		// if value added
		EditPart editPart = createChild(newValue);
		int modelIndex = getModelChildren().indexOf(newValue);
		addChild(editPart, modelIndex);
	}

	@Override
	public boolean isAdapterForType(Object type) {
		return false;
	}

	@Override
	protected void refreshVisuals() {
		// Requires a graphical parent and a Shape model; ScreenPart overrides this method for the
		// screen itself.
		AbstractGraphicalEditPart parent = (AbstractGraphicalEditPart) getParent();
		Shape model = (Shape) getModel();
		int h = model.getHeight();
		int w = model.getWidth();
		int x = model.getX();
		int y = model.getY();
		// Example: x 10, y 20, width 100 and height 30 give the constraint (10, 20, 100, 30),
		// which the parent's layout uses to place the figure.
		Rectangle constraint 
				= new Rectangle(x, y, w, h);
		parent.setLayoutConstraint(this, getFigure(), constraint);
		super.refreshVisuals();
	}

	/**
	 * The part records no notifier, so this returns null even while it is registered on a model.
	 */
	public Notifier getTarget() {
		return null;
	}

	/**
	 * Ignored; the shown code reaches the model through getModel instead.
	 */
	public void setTarget(Notifier newTarget) {
		
	}
}
