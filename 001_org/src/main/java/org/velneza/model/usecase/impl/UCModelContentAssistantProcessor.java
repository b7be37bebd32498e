/*
 * Builds content-assist proposals for a use case document by visiting the model node at the cursor
 * and adding strings to the inherited proposition set. Most node visitors climb to their parent
 * until a node can decide what fits. Properties, section headers, free text, property values and
 * the extension section produce proposals. A node passes control to its parent when the cursor
 * lies past its text, and trailing newlines are not counted as part of that text. The cursor
 * position comes from getGlobalOffset, and use case data comes from getRoot and the project.
 */
package org.velneza.model.usecase.impl;

import java.util.HashSet;
import java.util.Set;

import org.velneza.model.IPropertiesSection;
import org.velneza.model.IProperty;
import org.velneza.model.IPropertyColonSeparator;
import org.velneza.model.IPropertyName;
import org.velneza.model.IPropertyValue;
import org.velneza.model.IReference;
import org.velneza.model.ISectionHeader;
import org.velneza.model.IText;
import org.velneza.model.ITextModel;
import org.velneza.model.ITextWithReferences;
import org.velneza.model.IWhitespace;
import org.velneza.model.UCElementType;
import org.velneza.model.actor.IActor;
import org.velneza.model.actor.IDescriptionSection;
import org.velneza.model.impl.PropertyValue;
import org.velneza.model.tools.internal.AbstractModelContentAssistantProcessor;
import org.velneza.model.usecase.IExtension;
import org.velneza.model.usecase.IExtensionSection;
import org.velneza.model.usecase.IMainScenario;
import org.velneza.model.usecase.INumber;
import org.velneza.model.usecase.INumberElement;
import org.velneza.model.usecase.IScenario;
import org.velneza.model.usecase.IStep;
import org.velneza.model.usecase.ISummarySection;
import org.velneza.model.usecase.IUseCase;
import org.velneza.model.usecase.IUseCaseReference;

/**
 * Implementation of model Content Assistant processor
 * interface for the Use Case Model.
 * 
 */
public class UCModelContentAssistantProcessor extends AbstractModelContentAssistantProcessor {
	/** 
	 * Processor for {@link org.velneza.model.usecase.IUseCase} objects.
	 * Proposes the headers of sections that are not present yet.
	 * 
	 * @return null
	 */
	@Override
	public Object visit(IUseCase object, Object data) {

		// Offers a header for each of the four sections whose header has zero length, meaning the
		// header is not in the text yet.
		UseCase useCase = (UseCase)object;
		
		if (useCase.getMainScenario().getSectionHeader().getLength() == 0){
			getPropositions().add("Main Scenario:\n");
		}
		
		if (useCase.getSummarySection().getSectionHeader().getLength() == 0){
			getPropositions().add("Summary:\n");
		}
		
		if (useCase.getExtensionSection().getSectionHeader().getLength() == 0){
			getPropositions().add("Extensions:\n");
		}
		
		if (useCase.getPropertiesSection().getSectionHeader().getLength() == 0){
			getPropositions().add("Properties:\n");
		}
		

		return null;
	}

	@Override
	public Object visit(IPropertiesSection object, Object data) {
		// When the cursor sits exactly at the end of the properties section, the missing section
		// headers are also offered. The missing properties are still added below.
		if (getGlobalOffset() == (object.getLength()+object.getOffset())){
			visit(object.getParent(), null);
		}
		
		// Each property absent from the section is offered as a name followed by a colon and
		// space, ready for a value to be typed.
		if (object.getProperty(UseCase.TITLE_PROPERTY_NAME) == null){
			getPropositions().add("Title: ");
		}
		if (object.getProperty("ID") == null){
			getPropositions().add("ID: ");
		}
		if (object.getProperty(UseCase.PRIMARY_ACTOR_PROPERTY_NAME) == null){
			getPropositions().add("Primary Actor: ");
		}
		if (object.getProperty(UseCase.SECONDARY_ACTORS_PROPERTY_NAME) == null){
			getPropositions().add("Secondary Actors: ");
		}
		if (object.getProperty(UseCase.LEVEL_PROPERTY_NAME) == null){
			getPropositions().add("Level: ");
		}
		
		return null;
	}

	@Override
	public Object visit(IProperty object, Object data) {
		// Name, separator and value all end up here, so proposals for a property always depend on
		// its value node and the cursor position.
		visit(object.getPropertyValue(), data);
		return null;
	}

	@Override
	public Object visit(IPropertyName object, Object data) {
		// The name and colon nodes climb to the property, which forwards to the value.
		visit(object.getParent(), data);
		return null;
	}

	@Override
	public Object visit(IPropertyColonSeparator object, Object data) {
		visit(object.getParent(), data);

		return null;
	}

	@Override
	public Object visit(IPropertyValue object, Object data) {
		PropertyValue propertyValue = (PropertyValue)object;
		int globalOffset = getGlobalOffset();
		// The value end excludes trailing newlines, so a cursor on the next line counts as past
		// the value. For example, offset 40 with length 12 and one trailing newline gives an end
		// of 51.
		int propertyEndOffset = (propertyValue.getOffset() + propertyValue.getLength()-countTrailingNewLines(propertyValue.getAsText()));
		if  (globalOffset > (propertyEndOffset)){
			// Past the value, control climbs two levels to the grandparent, and value-specific
			// proposals are skipped.
			visit(propertyValue.getParent().getParent(), null);
			return null;
		}else if ((UseCase.PRIMARY_ACTOR_PROPERTY_NAME.toLowerCase().equals(propertyValue.getProperty().getName())) || 
				(UseCase.SECONDARY_ACTORS_PROPERTY_NAME.toLowerCase().equals(propertyValue.getProperty().getName()))) {

			// Both actor properties offer every actor name in the project's requirements folder.
			getPropositions().addAll(getActorNames());
			if(UseCase.SECONDARY_ACTORS_PROPERTY_NAME.toLowerCase().equals(propertyValue.getProperty().getName())) {
				// A secondary actor list does not offer the name already given as primary actor.
				getPropositions().remove(getRoot().getPrimaryActorName());
			}
		}
		if("ID".toLowerCase().equals(propertyValue.getProperty().getName())) {
			String filename = getRoot().getFile().getCorrespondingResource().getName();
			// The ID proposal is the file name with its last three characters removed. For
			// example, a 9-character name yields its first 6 characters.
			getPropositions().add(filename.substring(0, filename.length()-3));
		}
		if(UseCase.LEVEL_PROPERTY_NAME.toLowerCase().equals(propertyValue.getProperty().getName())) {
			getPropositions().add("Business");
			getPropositions().add("User");
			getPropositions().add("Subfunction");
		}

		return null;
	}

	@Override
	public Object visit(ISummarySection object, Object data) {
		visit(object.getParent(), data);
		return null;
	}

	@Override
	public Object visit(ISectionHeader object, Object data) {

		// A header proposes nothing by itself. When the cursor is beyond the header text, the
		// section is asked instead.
		if (getGlobalOffset() > (object.getOffset() + object.getLength()-countTrailingNewLines(object.getAsText())))
			visit(object.getParent(), null);
		return null;
	}

	@Override
	public Object visit(ITextWithReferences object, Object data) {
		visit(object.getParent(), data);

		return null;
	}

	@Override
	public Object visit(IText object, Object data) {
		UseCase uc = getRoot();
		// When the cursor is inside the text, three kinds of proposals are added: step references,
		// actor aliases and use case IDs.
		if (getGlobalOffset() > (object.getOffset() + object.getLength()-countTrailingNewLines(object.getAsText()))){
			visit(object.getParent(), null);
			return null;
		}else{
			Set<String> stepNumbers = uc.getStepsByNumbers().keySet();
			for (String stepNo: stepNumbers){
				// Only items that are Steps become bracketed references such as "[3]". Extension
				// numbers held in the same map are left out.
				if (uc.getScenarioItemByNumber(stepNo) instanceof Step)
					getPropositions().add("[" + stepNo + "]");
			}			
			
			// Actor aliases are added unbracketed, and every use case in the requirements folder
			// is added as "[ID]".
			getPropositions().addAll(getRoot().getUCProject().getAliasRepository().getAliasesByElementType(UCElementType.Actor));
			
			for (IUseCase useCase: getRoot().getUCProject().getRequirementsFolder().getUseCases()){
				getPropositions().add("[" + useCase.getID() + "]");
			}
		}
		return null;

	}

	@Override
	public Object visit(IReference object, Object data) {
		visit(object.getParent(), data);
		return null;
	}

	@Override
	public Object visit(IWhitespace object, Object data) {
		visit(object.getParent(), data);
		return null;
	}

	@Override
	public Object visit(IMainScenario object, Object data) {
		visit(object.getParent(), data);

		return null;
	}
	
	@Override
	public Object visit(IScenario object, Object data) {
		visit(object.getParent(),data);
		return null;
	}

	@Override
	public Object visit(IStep object, Object data) {
		visit(object.getParent(), data);
		return null;
	}

	@Override
	public Object visit(INumber object, Object data) {
		visit(object.getParent(), data);

		return null;
	}

	@Override
	public Object visit(INumberElement object, Object data) {
		visit(object.getParent(), data);

		return null;
	}

	@Override
	public Object visit(IExtensionSection object, Object data) {

		// Candidate extension numbers are taken from the main scenario steps, whatever the cursor
		// position inside the section.
		processScenario(object.getUseCase().getMainScenario());

		return null;
	}

	/**
	 * Walks the steps depth-first through their sub-scenarios and offers one next-free extension
	 * number per step.
	 */
	protected void processScenario(IScenario scenario){
		for (IStep step: scenario.getSteps()){
			if (step.getExtensions().size()>0){
				IExtension lastExtension = step.getExtensions().get(step.getExtensions().size()-1);
				String lastNumber = lastExtension.getNumber().getLastElement().getAsText();
				// next extension letter after the last existing one
				char lastNumberInc = (char)(lastNumber.charAt(0)+1);
				StringBuffer number = new StringBuffer();
				number.append(step.getNumber().getAsText()).append(lastNumberInc).append(". ");
				getPropositions().add(number.toString());
			}else{
				// A step without extensions starts its lettering at "A", using the number's string
				// form.
				getPropositions().add(step.getNumber() + "A. ");
			}
			
			processScenario(step.getSubScenario());
		}
	}
	
	@Override
	public Object visit(IExtension object, Object data) {
		visit(object.getParent(), data);
		return null;
	}

	@Override
	public Object visit(IUseCaseReference object, Object data) {
		visit(object.getParent(), data);
		return null;
	}

	@Override
	public Object visit(IActor object, Object data) {
		// An actor is cast to a text model to reach its parent.
		visit(((ITextModel)object).getParent(), data);
		return null;
	}

	@Override
	public Object visit(IDescriptionSection object, Object data) {
		visit(object.getParent(), data);
		return null;
	}

	/**
	 * The file model behind the processed model is assumed to be a UseCase, and the cast fails
	 * otherwise.
	 */
	protected UseCase getRoot(){
		return (UseCase)this.getModel().getCorrespondingFileModel();
	}
	
	private Set<String> getActorNames(){
		// A set is used, so actors that share a name are proposed once.
		Set<String> actors = new HashSet<String>();
		for(IActor actor: getModel().getUCProject().getRequirementsFolder().getActors())
			actors.add(actor.getName());
		return actors;
	}
}
