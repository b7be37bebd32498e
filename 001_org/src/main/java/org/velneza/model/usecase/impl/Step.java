/*
 * A numbered step with a title, a sub-scenario and the extensions attached to it. References to
 * other elements are collected from the title's children. getFollowingSteps uses these references,
 * the containing scenario's order and the extensions to list every step that can come next.
 * Extensions register themselves through reRegisterExtension.
 */
package org.velneza.model.usecase.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.velneza.model.ITextModel;
import org.velneza.model.ITextWithReferences;
import org.velneza.model.IUCElement;
import org.velneza.model.impl.UseCaseFile;
import org.velneza.model.usecase.IExtension;
import org.velneza.model.usecase.IScenario;
import org.velneza.model.usecase.IStep;
import org.velneza.model.usecase.IUseCase;
import org.velneza.model.usecase.IUseCaseReference;
import org.velneza.model.usecase.adornments.StepAdornments;

public class Step extends AbstractScenarioItem implements IStep {

	private ITextWithReferences title;
	private Scenario subScenario;
	private List<IExtension> extensions;
	private ArrayList<IUseCaseReference> references;

	protected ArrayList<IUseCaseReference> getModifiableReferences() {
		if (references == null) {
			references = new ArrayList<IUseCaseReference>();
		}
		return references;
	}

	@Override
	public List<IUseCaseReference> getReferences() {
		return Collections.unmodifiableList(getModifiableReferences());
	}

	protected void addReference(UseCaseReference reference) {
		getModifiableReferences().add(reference);
	}

	protected void removeReference(IUseCaseReference reference) {
		getModifiableReferences().remove(reference);
	}

	public Step(IScenario parent) {
		super(parent);
		// Joining the scenario in the constructor appends the step and rechecks its parent.
		if (parent != null && parent instanceof Scenario) {
			((Scenario) parent).addStep(this);
		}
	}

	@Override
	protected void addChildrenToList(List children) {
		// Whitespace before the number comes first so the child order matches the text:
		// whitespace, number, title, sub-scenario.
		if (getWhitespaceBeforeNumber() != null) {
			children.add(getWhitespaceBeforeNumber());
		}
		super.addChildrenToList(children);
		if (title != null) {
			children.add(getTitle());
		}
		// getSubScenario creates an empty scenario when there is none, so a sub-scenario is always
		// listed.
		if (getSubScenario() != null) {
			children.add(getSubScenario());
		}
	}

	@Override
	public ITextWithReferences getTitle() {
		return title;
	}

	@Override
	public void setTitle(ITextWithReferences title) {
		this.title = title;
		updateTextPositions();
	}

	@Override
	public void setNumber(Number number) {
		super.setNumber(number);
	}

	public void updateReferences() {
		ArrayList<IUseCaseReference> useCaseReference = getModifiableReferences();
		// Rebuilt from scratch, so references removed from the title disappear. A title must be
		// set or a NullPointerException is thrown.
		useCaseReference.clear();
		for (ITextModel child : getTitle().getTextModelChildren()) {
			if (child instanceof UseCaseReference) {
				useCaseReference.add((UseCaseReference) child);
			}
		}
	}

	@Override
	public IScenario getScenario() {
		return getSubScenario();
	}

	@Override
	public void setScenario(Scenario scenario) {
		setSubScenario(scenario);
	}

	/**
	 * Returns a <code>Scenario</code> object that represents the subscenario.
	 * If the subscenario does not exist a new one is created.
	 */
	@Override
	public Scenario getSubScenario() {
		if (subScenario == null) {
			subScenario = new Scenario(this);
			// A freshly created sub-scenario has length zero, so it takes up no text.
			subScenario.setLength(0);
		}
		return subScenario;
	}

	public void setSubScenario(Scenario subScenario) {
		this.subScenario = subScenario;
	}

	/**
	 * Registers the given extension with this step unless it is already
	 * registered.
	 * 
	 * @param extension
	 */
	public void reRegisterExtension(Extension extension) {
		if (!getExtensions().contains(extension)) {
			// getExtensions has already created the list, so the field is not null here.
			extensions.add(extension);
		}
	}

	@Override
	public List<IExtension> getExtensions() {
		if (extensions == null) {
			// Extensions are few per step, hence the small initial capacity.
			extensions = new ArrayList<IExtension>(3);
		}
		return extensions;
	}

	@Override
	public UseCase getUseCase() {
		return (UseCase) getCorrespondingFileModel();
	}

	@Override
	public StepAdornments getAdornments() {
		return getUseCase().getAdornmentsRepository()
				.getStepAdornments(getUUID());
	}

	@Override
	public String getElementName() {
		return getNumber().getAsText();
	}

	@Override
	public List<IStep> getFollowingSteps() {
		// For example, step 2 with a reference to another use case file and one extension 2a gives
		// that use case's first main step, then step 3, then 2a's first step.
		List<IStep> followingSteps = new LinkedList<IStep>();

		// Scenarios after references
		if (getReferences().size() > 0) {

			for (IUseCaseReference reference : getReferences()) {
				IUCElement target = reference.getTarget();
				// Following steps can be plain steps
				if (target != null) {
					if (target instanceof IStep) {
						// A reference to a step points directly at where the flow continues.
						followingSteps.add((IStep) target);
					}
					// Following steps can be steps from other use cases ->
					// referenced use case
					if (target instanceof UseCaseFile) {
						// The file's model is cast to IUseCase, and that use case's main scenario
						// must exist.
						IUseCase targetUC = (IUseCase) ((UseCaseFile) target)
								.getCorrespondingModel();
						IStep firstStep = targetUC.getMainScenario()
								.getFirstStep();
						if (firstStep != null) {
							followingSteps.add(firstStep);
						}
						// After the referenced step comes the next step which
						// is a standard successor step
						addNextStep(followingSteps);
					}
				} else {
					// Unresolved reference: continue with the next step
					addNextStep(followingSteps);
				}
			}

		} else {
			// With no references, only the next step in order follows. At the end of a scenario
			// that is nothing.
			addNextStep(followingSteps);
		}

		// First steps of the extensions attached to this step
		for (IExtension ext : getExtensions()) {
			// Extensions with empty scenarios add nothing.
			IStep firstStep = ext.getScenario().getFirstStep();
			if (firstStep != null) {
				followingSteps.add(firstStep);
			}
		}

		return followingSteps;
	}

	// Returns the next step in the same scenario base.
	@Override
	public IStep getNextStep() {
		// A step with no scenario parent makes getContainingScenario return null, and this call
		// then throws.
		return getContainingScenario().getNextStep(this);
	}

	private void addNextStep(List<IStep> followingSteps) {
		IStep nextStep = getNextStep();
		if (nextStep != null) {
			followingSteps.add(nextStep);
		}
	}

	// Returns the scenario that directly contains the step
	@Override
	public IScenario getContainingScenario() {
		if (getParent() instanceof IScenario) {
			return (IScenario) getParent();
		}
		return null;
	}

}
