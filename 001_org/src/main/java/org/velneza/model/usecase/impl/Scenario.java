/*
 * Ordered list of steps owned by a step, an extension or a use case. Adding or removing a step
 * rechecks that step's parent and recomputes text positions. The navigation methods find
 * neighbours by their index in the list and return null at either end or for unknown steps.
 */
package org.velneza.model.usecase.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.velneza.model.usecase.IScenario;
import org.velneza.model.usecase.IStep;
import org.velneza.model.usecase.supporting.IScenarioable;

public class Scenario extends AbstractUseCaseElement implements IScenario {

	private List<IStep> steps;

	public Scenario(IScenarioable parent) {
		super(parent);
		if (parent != null) {
			// Registers with the owner so it points back to this scenario. Step stores it as its
			// sub-scenario.
			parent.setScenario(this);
		}
	}

	@Override
	protected void addChildrenToList(List children) {
		super.addChildrenToList(children);
		children.addAll(getModifiableSteps());
	}

	protected List<IStep> getModifiableSteps() {
		if (steps == null) {
			steps = new ArrayList<IStep>();
		}
		return steps;
	}

	@Override
	public List<IStep> getSteps() {
		return Collections.unmodifiableList(getModifiableSteps());
	}

	public IStep getStep(int index) {
		// Reads the field directly, so the list must already have been created by another access.
		// An index out of range throws.
		return steps.get(index);
	}

	public void addStep(IStep step) {
		// Duplicates are rejected only when assertions are enabled.
		assert !getModifiableSteps().contains(step);
		getModifiableSteps().add(step);
		if (step instanceof Step) {
			((Step) step).recheckParency(this);
		}
		updateTextPositions();
	}

	public void addStepAtBeginning(IStep step) {
		assert !getModifiableSteps().contains(step);
		getModifiableSteps().add(0, step);
		if (step instanceof Step) {
			((Step) step).recheckParency(this);
		}
		updateTextPositions();
	}

	public void removeStep(Step step) {
		if (getModifiableSteps().contains(step)) {
			// The step's parent is cleared only if it was actually present. Removing an unknown
			// step changes nothing.
			getModifiableSteps().remove(step);
			step.recheckParency(null);
			updateTextPositions();
		}
	}

	@Override
	public IStep getLastStep() {

		if (getModifiableSteps().size() == 0) {
			return null;
		} else {
			return getModifiableSteps().get(getModifiableSteps().size() - 1);
		}
	}

	@Override
	public IStep getFirstStep() {
		if (getModifiableSteps().size() == 0) {
			return null;
		} else {
			return getStep(0);
		}
	}

	@Override
	public String getElementName() {
		return "";
	}

	@Override
	public IStep getNextStep(IStep currentStep) {
		if (getModifiableSteps().contains(currentStep)) {
			// For example, with steps [1, 2, 3], the next step after 3 gives pos 3, and size 3 is
			// not greater, so the result is null.
			int pos = getModifiableSteps().indexOf(currentStep);
			pos++;
			if (getModifiableSteps().size() > pos) {
				return getModifiableSteps().get(pos);
			}
		}
		return null;
	}

	@Override
	public IStep getPreviousStep(IStep currentStep) {
		if (getModifiableSteps().contains(currentStep)) {
			int pos = getModifiableSteps().indexOf(currentStep);
			pos--;
			// The first step gives pos -1, so the result is null.
			if (pos >= 0) {
				return getModifiableSteps().get(pos);
			}
		}
		return null;
	}

}
