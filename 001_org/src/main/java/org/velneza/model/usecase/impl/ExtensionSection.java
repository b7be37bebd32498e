/*
 * Section of a use case holding its extensions in an ordered list. Each added extension is put at
 * the front, its parent is rechecked, and text positions are updated.
 */
package org.velneza.model.usecase.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.velneza.model.impl.Section;
import org.velneza.model.usecase.IExtension;
import org.velneza.model.usecase.IExtensionSection;
import org.velneza.model.usecase.IUseCase;

public class ExtensionSection extends Section implements IExtensionSection {

	private ArrayList<IExtension> extensions;

	public ExtensionSection(UseCase parent) {
		super(parent);
		if (parent != null) {
			// Attaches this section to the use case at construction, so new sections are reachable
			// right away.
			parent.setExtensions(this);
		}
	}

	@Override
	protected void addChildrenToList(List children) {
		// The children are exactly the extensions, in list order.
		children.addAll(getModifiableExtensions());
	}

	protected ArrayList<IExtension> getModifiableExtensions() {
		if (extensions == null) {
			extensions = new ArrayList<IExtension>();
		}
		return extensions;
	}

	@Override
	public List<IExtension> getExtensions() {
		return Collections.unmodifiableList(getModifiableExtensions());
	}

	protected void addExtension(IExtension extension) {
		// Checked only when assertions are enabled. Otherwise a duplicate would be added a second
		// time.
		assert !getModifiableExtensions().contains(extension);
		// Inserting at index 0 means extensions built one after another end up in reverse order of
		// creation.
		getModifiableExtensions().add(0, (extension));
		if (extension instanceof Extension) {
			((Extension) extension).recheckParency(this);
		}
		updateTextPositions();
	}

	@Override
	public IUseCase getUseCase() {
		return (IUseCase) getCorrespondingFileModel();
	}

}
