/*
 * Summary section of a use case wrapping a single text with references. The constructor attaches
 * it to the use case, and the summary text is created on first access.
 */
package org.velneza.model.usecase.impl;

import java.util.List;

import org.velneza.model.ITextWithReferences;
import org.velneza.model.impl.Section;
import org.velneza.model.impl.TextWithReferences;
import org.velneza.model.usecase.ISummarySection;
import org.velneza.model.usecase.IUseCase;

public class SummarySection extends Section implements ISummarySection {

	protected ITextWithReferences summary;

	public SummarySection(UseCase parent) {
		super(parent);
		// The parent must not be null: the section registers itself with the use case, unlike the
		// other sections that check for null first.
		parent.setSummarySection(this);
	}

	@Override
	protected void addChildrenToList(List children) {
		super.addChildrenToList(children);
		// getSummary creates an empty summary if it is missing, so the summary is always listed
		// after the superclass's children.
		children.add(getSummary());
	}

	@Override
	public ITextWithReferences getSummary() {
		if (summary == null) {
			summary = new TextWithReferences(this);
		}
		return summary;
	}

	public void setSummary(ITextWithReferences summary) {
		this.summary = summary;
		// Positions are recomputed because the new summary may have a different length.
		updateTextPositions();
	}

	@Override
	public IUseCase getUseCase() {
		return (IUseCase) getCorrespondingFileModel();
	}
}
