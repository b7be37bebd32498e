/*
 * Property-sheet source that reads and writes an edit part's EMF model by numeric feature id.
 * Subclass constructors call the add methods to build an ordered descriptor list, with each
 * descriptor keyed by an Integer id. The sheet passes that id back to getPropertyValue and
 * setPropertyValue, which go through eGet and eSet on the model. Booleans travel as combo indexes,
 * 0 for true and 1 for false, to match BooleanPropertyDescriptor.
 */
package org.velneza.screens.parts.properties;

import java.util.ArrayList;

import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.gef.EditPart;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

public class AbstractPropertySource implements IPropertySource {

	/**
	 * Kept in add order, so a chain such as ButtonPropertySource yields ShapePropertySource's
	 * entries, then Name, then Text.
	 */
	private ArrayList<IPropertyDescriptor> descriptors;	
	
	private EditPart editPart;
	
	public AbstractPropertySource(EditPart editPart) {
		this.editPart = editPart;
		descriptors = new ArrayList<IPropertyDescriptor>();
	}
	
	public Object getEditableValue() {
		// The source itself stands as the editable value.
		return this;
	}

	public IPropertyDescriptor[] getPropertyDescriptors() {
		return descriptors.toArray(new IPropertyDescriptor[descriptors.size()]);
	}
	

	public Object getPropertyValue(Object id) {
		// The number is a feature id of the model's own class, so 9 can mean a different feature
		// on an image than on a component.
		Integer featureId = (Integer) id;
		if ( featureId != null) {
			Object o = getModel().eGet(featureId, true, true);
			if (o instanceof Boolean) {
				// Example: Boolean true becomes index 0 and false becomes index 1, the positions
				// of those labels in the combo.
				return o.toString().matches("true") ? new Integer(0) : new Integer(1);
			}
			return o;
		} 
		return null;
	}
	
	public boolean isPropertySet(Object id) {
		// Every property is reported as set, and resetPropertyValue does nothing.
		return true;
	}

	public void resetPropertyValue(Object id) {
	}

	public void setPropertyValue(Object id, Object value) {
		Integer featureId = (Integer) id;
		if ( featureId != null) {
			// Boolean edits arrive already converted back to Boolean by BooleanCellEditor, but an
			// undo hands back the Integer index that getPropertyValue made of a boolean.
			if (value instanceof Integer && getModel().eGet(featureId, true, true) instanceof Boolean) {
				// Index 0 gives true and any other index gives false.
				value = Boolean.valueOf(((Integer) value).intValue() == 0);
			}
			getModel().eSet(featureId, value);
		} 
	}
	
	public void addBooleanProperty(int featureId, String category, String text) {
		BooleanPropertyDescriptor bDescriptor =
			new BooleanPropertyDescriptor(new Integer(featureId), text);
		bDescriptor.setCategory(category);
		descriptors.add(bDescriptor);
	}
	
	public void addTextProperty(int featureId, String category, String text) {
		TextPropertyDescriptor textDescriptor =
			new TextPropertyDescriptor(new Integer(featureId), text);
			textDescriptor.setCategory(category);
			descriptors.add(textDescriptor);
	}
	
	public void addNumberProperty(int featureId, String category, String text) {
		NumberPropertyDescriptor numDescriptor =
			new NumberPropertyDescriptor(new Integer(featureId), text);
			numDescriptor.setCategory(category);
			descriptors.add(numDescriptor);
	}
	
	public void addImageFileProperty(int featureId, String category, String text) {
		ImageFilePropertyDescriptor imgDescriptor =
			new ImageFilePropertyDescriptor(new Integer(featureId), text, editPart);
		imgDescriptor.setCategory(category);
		descriptors.add(imgDescriptor);
	}
	
	/**
	 * Unlike the other adders, this one takes the edit part from the caller and passes it to the
	 * descriptor in place of this source's own.
	 */
	public void addKeyProperty(int featureId, String category, String text, EditPart editPart) {
		KeyPropertyDescriptor keyDescriptor =
			new KeyPropertyDescriptor(new Integer(featureId), text, editPart);
		keyDescriptor.setCategory(category);
		descriptors.add(keyDescriptor);
	}

	public EObjectImpl getModel() {
		// The edit part's model must be an EObjectImpl for eGet and eSet by feature id.
		return (EObjectImpl) editPart.getModel();
	}
}
