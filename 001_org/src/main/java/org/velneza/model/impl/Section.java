/*
 * Base text section whose own first child is its header. The header is created on demand.
 */
package org.velneza.model.impl;

import java.util.List;

import org.velneza.model.ISection;
import org.velneza.model.ITextModel;

public class Section extends AbstractTextElement implements ISection {
	private SectionHeader	sectionHeader;

	public Section(ITextModel parent) {
		super(parent);
	}

	/**
	 * Adds the section header to the list of children.
	 */
	@Override
	protected void addChildrenToList(List children) {
		super.addChildrenToList(children);
		children.add(getSectionHeader());
	}

	/**
	 * @see org.velneza.model.ISection#setSectionHeader(org.velneza.model.impl.SectionHeader)
	 */
	@Override
	public void setSectionHeader(SectionHeader sectionHeader) {
		this.sectionHeader = sectionHeader;
		updateTextPositions();
	}

	/**
	 * @see org.velneza.model.ISection#getSectionHeader()
	 */
	@Override
	public SectionHeader getSectionHeader() {
		if (sectionHeader == null) {
			// The SectionHeader constructor calls setSectionHeader(this) itself, which also
			// recomputes text positions, so the field is already set before this assignment stores
			// the same object.
			sectionHeader = new SectionHeader(this);
		}
		return sectionHeader;
	}

	@Override
	public String getElementName() {
		return "";
	}
}
