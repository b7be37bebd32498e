/*
 * The use case's main scenario, which adds an optional section header before its steps. Creating
 * one attaches it to the use case, and the header is made lazily on first request.
 */
package org.velneza.model.usecase.impl;

import java.util.List;

import org.velneza.model.impl.SectionHeader;
import org.velneza.model.usecase.IMainScenario;

public class MainScenario extends Scenario implements IMainScenario {

	private SectionHeader sectionHeader;

	public MainScenario(UseCase parent) {
		super(parent);
		if (parent != null) {
			parent.setMainScenario(this);
		}
	}
	
	@Override
	public SectionHeader getSectionHeader() {
		if(sectionHeader==null){
			sectionHeader = new SectionHeader(this);
		}
		return sectionHeader;
	}


	@Override
	public void setSectionHeader(SectionHeader sectionHeader) {
		this.sectionHeader = sectionHeader;
		// The header must not be null. Its parent is rechecked to point at this scenario before
		// positions are recomputed.
		sectionHeader.recheckParency(this);
		updateTextPositions();
	}

	@Override
	protected void addChildrenToList(List children) {
		// The header comes first so it precedes the steps in the text. It is checked directly to
		// avoid creating one just to list it.
		if (sectionHeader != null) {
			children.add(sectionHeader);
		}
		super.addChildrenToList(children);
	}
}
