/*
 * Builds the actor outline tree: the actor at the root, its properties and description sections
 * beneath it, single properties under the properties section, and only the reference elements
 * under the description section. getParent walks the same links upward, while getElements and
 * hasChildren both reuse getChildren. Leaf nodes get empty arrays.
 */
package org.velneza.ui.editors.actor.outline;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.velneza.model.IPropertiesSection;
import org.velneza.model.IProperty;
import org.velneza.model.IReference;
import org.velneza.model.IUCElement;
import org.velneza.model.actor.IActor;
import org.velneza.model.actor.IDescriptionSection;

public class ActorEditorContentProvider implements ITreeContentProvider {

	@Override
	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof IActor) {
			IActor actor = (IActor)parentElement;
			// The second child is the parent of the actor's description, so it gets children only
			// if it is an IDescriptionSection.
			return new Object[] { actor.getPropertiesSection(), actor.getDescription().getParent() };
		} else if (parentElement instanceof IPropertiesSection) {
			IPropertiesSection propertiesSection = (IPropertiesSection)parentElement;
			return propertiesSection.getProperties().toArray();
		} else if (parentElement instanceof IProperty) {
			return new Object[] { };	
		} else if (parentElement instanceof IDescriptionSection) {
			IDescriptionSection description = (IDescriptionSection)parentElement;
			// The capacity is the full child count, an upper bound because only references are
			// kept; five children including two references give a two-element array.
			List<IUCElement> references = new ArrayList<IUCElement>(description.getDescription().getChildren().size()); 
			for (IUCElement e : description.getDescription().getChildren()) {
				if (e instanceof IReference) {
					references.add(e);
				}
			}
			return references.toArray();
        }  else if (parentElement instanceof IReference) {
    		return new Object[] { };	
        } else {
			// Elements of any other type are leaves with an empty array.
			return new Object[] { };
		}
	}

	@Override
	public Object getParent(Object element) {
		if (element instanceof IPropertiesSection) {
			IPropertiesSection ps = (IPropertiesSection)element;
			return ps.getParent();
		} else if (element instanceof IProperty) {
			IProperty p = (IProperty)element;
			return p.getParent();
		} else if (element instanceof IDescriptionSection) {
			IDescriptionSection d = (IDescriptionSection)element;
			return d.getParent();
		} else if (element instanceof IReference) {
			IReference r = (IReference)element;
			// Goes up two levels, matching getChildren, which lists references found among the
			// children of the section's description rather than of the section itself.
			return r.getParent().getParent();
		}
		
		// Actors and elements of unknown type have no parent here, so null marks the root.
		return null;
	}

	@Override
	public boolean hasChildren(Object element) {
		// Builds the whole child array only to test its length, so for a description section this
		// rescans its children on every call.
		if (getChildren(element).length > 0) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	@Override
	public void dispose() {
		
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

	}

}
