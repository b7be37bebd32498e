package org.velneza.model.impl;

import org.velneza.model.ISection;
import org.velneza.model.ISectionHeader;

public class SectionHeader extends AbstractTextElement implements ISectionHeader {
	protected String	title;

	public SectionHeader(ISection parent) {
		super(parent);
		// Registers with the parent section, replacing any existing header.
		parent.setSectionHeader(this);
	}

	@Override
	public String getAsText() {
		String result = "";
		// A null title reads as "" here, but getTitle still returns null.
		if (title != null) {
			result = title;
		}
		return result;
	}

	/**
	 * Returns title of the section.
	 * 
	 * @return title of the section.
	 */
	@Override
	public String getTitle() {
		return title;
	}

	/**
	 * Sets title of the section.
	 * 
	 * @param title
	 *            title of the section.
	 */
	public void setTitle(String title) {
		this.title = title;
		updateTextPositions();
	}

	@Override
	public String getElementName() {
		return "";
	}
}
