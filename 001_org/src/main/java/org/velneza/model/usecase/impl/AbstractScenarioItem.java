/*
 * Shared base for steps and extensions, adding whitespace before the number and a UUID identity.
 * The UUID is the key for the use case's adornment repository, and adornments give each item an
 * optional screen. setUUID must be called before adornments, screen or ID are read, otherwise a
 * null key reaches the repository.
 */
package org.velneza.model.usecase.impl;

import java.util.UUID;

import org.velneza.model.ITextModel;
import org.velneza.model.IWhitespace;
import org.velneza.model.screens.Screen;
import org.velneza.model.usecase.IScenarioItem;
import org.velneza.model.usecase.adornments.IStepAdornment;
import org.velneza.model.usecase.adornments.StepAdornments;

public abstract class AbstractScenarioItem extends AbstractNumberable implements
		IScenarioItem {

	private IWhitespace whitespaceBeforeNumber;
	
	private UUID uuid;

	public AbstractScenarioItem(ITextModel parent) {
		super(parent);
	}


	@Override
	public IScenarioItem getParentScenarioItem() {
		// Items sit in a Scenario whose owner may itself be a step or extension. Returns that
		// owner, or null when the parent is not a Scenario or the scenario's owner is not a
		// scenario item.
		if (getParent() instanceof Scenario) {
			Scenario scenario = (Scenario) getParent();
			if (scenario.getParent() instanceof IScenarioItem) {
				return (IScenarioItem) scenario.getParent();
			}
		}
		return null;
	}
	
	@Override
	public IWhitespace getWhitespaceBeforeNumber() {
		return whitespaceBeforeNumber;
	}
	
	public void setWhitespaceBeforeNumber(
			IWhitespace whitespaceBeforeNumber) {
		this.whitespaceBeforeNumber = whitespaceBeforeNumber;
		updateTextPositions();
	}

	@Override
	public StepAdornments getAdornments() {
		// Adornments are looked up each time rather than cached, so they reflect the repository's
		// current state.
		return getUseCase().getAdornmentsRepository().getStepAdornments(getUUID());
	}
	
	@Override
	public void saveAdornments() {
		getUseCase().getAdornmentsRepository().save();
	}
	
	@Override
	public Screen getScreen() {
		String screenName = getScreenName();
		if  (screenName != null) {
			// A screen name is resolved against the project's screen folder. Without a "Screen"
			// adornment no lookup happens and null is returned.
			return getUCProject().getScreenFolder().getScreenFile(screenName);
		}
		return null;
	}

	public String getScreenName() {
		IStepAdornment screen = getAdornments().get("Screen");
		if (screen != null) {
			return screen.getValue();
		}
		return null;
	}

	public void setUUID(UUID uuid) {
		this.uuid = uuid;
	}
	
	@Override
	public UUID getUUID() {
		return uuid;
	}
	
	@Override
	public String getID() {
		// For example, use case ID "UC1" and UUID u gives "UC1-u".
		return getUseCase().getID()+"-"+getUUID();
	}
}
