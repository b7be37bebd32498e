package org.velneza.screens.parts.properties;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.velneza.model.screens.IAttribute;
import org.velneza.model.screens.components.MultiGroup;

/**
 * Content of the key selection tree: the children of the multi-group that can be key attributes
 * (IAttribute), one level only.
 */
public class KeyContentProvider implements ITreeContentProvider {

	private static final Object[] NONE = new Object[0];

	public Object[] getElements(Object inputElement) {
		if (!(inputElement instanceof MultiGroup)) {
			return NONE;
		}
		List attributes = new ArrayList();
		for (Iterator iterator = ((MultiGroup) inputElement).getShapes().iterator(); iterator.hasNext();) {
			Object shape = iterator.next();
			// Only IAttribute children: the Key's list refuses any other type.
			if (shape instanceof IAttribute) {
				attributes.add(shape);
			}
		}
		return attributes.toArray();
	}

	public Object[] getChildren(Object parentElement) {
		return NONE;
	}

	public Object getParent(Object element) {
		return null;
	}

	public boolean hasChildren(Object element) {
		return false;
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
