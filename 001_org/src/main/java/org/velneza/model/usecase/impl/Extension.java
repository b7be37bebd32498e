/*
 * An extension of a use case: a numbered title plus its own scenario, listed in an extension
 * section. It also links back to one or more steps it extends. reRegisterExtension keeps that link
 * two-way with Step, adding each side only once. Title and scenario are created on first access.
 */
package org.velneza.model.usecase.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.velneza.model.ITextWithReferences;
import org.velneza.model.impl.TextWithReferences;
import org.velneza.model.usecase.IExtension;
import org.velneza.model.usecase.IScenario;
import org.velneza.model.usecase.IStep;

public class Extension extends AbstractScenarioItem implements IExtension {

	private ITextWithReferences title;
	private Scenario scenario;
	private List<IStep> parentSteps;

	/**
	 * Created lazily with capacity 1, since most extensions extend a single step.
	 */
	private List<IStep> getParentStepsModifiable() {
		if (parentSteps == null) {
			parentSteps = new ArrayList<IStep>(1);
		}
		return parentSteps;
	}

	public Extension(ExtensionSection parent) {
		super(parent);
		if (parent != null) {
			// Registering in the constructor puts each new extension at the front of its section.
			parent.addExtension(this);
		}
	}

	@Override
	public List<IStep> getParentSteps() {
		return Collections.unmodifiableList(getParentStepsModifiable());
	}

	// Returns the first registered parent step
	@Override
	public IStep getParentStepSingle() {
		// Throws IndexOutOfBoundsException when no parent step has been registered yet.
		return getParentStepsModifiable().get(0);
	}

	@Override
	public void setNumber(Number number) {
		super.setNumber(number);
	}

	@Override
	protected void addChildrenToList(List children) {
		super.addChildrenToList(children);
		// The getters create an empty title and scenario when they are missing, so both are always
		// listed after the number.
		children.add(getTitle());
		children.add(getScenario());
	}

	@Override
	public ITextWithReferences getTitle() {
		if (title == null) {
			title = new TextWithReferences(this);
		}
		return title;
	}

	@Override
	public void setTitle(ITextWithReferences title) {
		this.title = title;
		updateTextPositions();
	}

	@Override
	public IScenario getScenario() {
		if (scenario == null) {
			scenario = new Scenario(this);
		}
		return scenario;
	}

	@Override
	public void setScenario(Scenario scenario) {
		this.scenario = scenario;
		updateTextPositions();
	}

	public void reRegisterExtension(Step parentStep) {
		// The contains check stops one step from being recorded twice when the link is
		// re-established.
		if (!getParentStepsModifiable().contains(parentStep)) {
			getParentStepsModifiable().add(parentStep);
		}
		// Step also ignores an extension it already holds, so calling this repeatedly has no
		// further effect.
		parentStep.reRegisterExtension(this);
	}

	@Override
	public UseCase getUseCase() {
		return (UseCase) getCorrespondingFileModel();
	}

	@Override
	public String getElementName() {
		// Requires a number to be set, otherwise a NullPointerException is thrown.
		return getNumber().getAsText();
	}

}
