/*
 * Holds the model of one use case file: its summary, main scenario and extensions sections, plus
 * properties read by name from the inherited properties section. Scenario items register by number
 * string through reRegisterStep, and the number and UUID lookups read that registry. Actors are
 * resolved through project aliases. Referenced use cases are gathered by walking step references
 * recursively through the main and extension scenarios. A textual level maps onto a rank so that
 * isOnLevel can compare it.
 */
package org.velneza.model.usecase.impl;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.UUID;

import org.velneza.model.IFileModel;
import org.velneza.model.IProperty;
import org.velneza.model.ITextWithReferences;
import org.velneza.model.IUCElement;
import org.velneza.model.IUCWorkbenchModelFile;
import org.velneza.model.UCElementType;
import org.velneza.model.actor.IActor;
import org.velneza.model.impl.FileModel;
import org.velneza.model.impl.UseCaseFile;
import org.velneza.model.tools.IModelContentAssistantProcessor;
import org.velneza.model.usecase.IExtension;
import org.velneza.model.usecase.IExtensionSection;
import org.velneza.model.usecase.IMainScenario;
import org.velneza.model.usecase.INumber;
import org.velneza.model.usecase.IScenario;
import org.velneza.model.usecase.IScenarioItem;
import org.velneza.model.usecase.IStep;
import org.velneza.model.usecase.ISummarySection;
import org.velneza.model.usecase.IUseCase;
import org.velneza.model.usecase.IUseCaseReference;
import org.velneza.model.usecase.adornments.IStepAdornmentRepository;
import org.velneza.model.usecase.adornments.StepAdornmentRepository;

public class UseCase extends FileModel implements IUseCase {

	/**
	 * Name of the Primary Actor property.
	 */
	public static final String PRIMARY_ACTOR_PROPERTY_NAME = "Primary Actor"; 
	/**
	 * Name of the Secondary Actors property.
	 */
	public static final String SECONDARY_ACTORS_PROPERTY_NAME = "Secondary Actors"; 
	/**
	 * Name of the Level property.
	 */
	public static final String LEVEL_PROPERTY_NAME = "Level"; 
	/**
	 * Summary of the use case.
	 */
	protected ISummarySection summarySection;
	/**
	 * Main scenario of the use case.
	 */
	protected IMainScenario mainScenario;
	/**
	 * Extensions section of the use case.
	 */
	protected IExtensionSection extensions;
	/**
	 * Adornments repository.
	 */
	protected IStepAdornmentRepository adornmentsRepository;
	/**
	 * Hash map of all steps and extensions mapped
	 * by their numbers
	 */
	private HashMap<String, IScenarioItem> stepsByNumbers;
	
	/**
	 * Name of the Title property.
	 */
	public static final String TITLE_PROPERTY_NAME = "Title";

	/**
	 * Sections are not built here. Each is created on first access by its getter or supplied by a
	 * setter.
	 */
	public UseCase(IUCWorkbenchModelFile file) {
		super(file);
	}
	
	@Override
	public String getLevel(){
		return getPropertyValue(LEVEL_PROPERTY_NAME);
	}
	
	public IProperty getLevelProperty(){
		return getPropertiesSection().getProperty(LEVEL_PROPERTY_NAME);
	}
	
	@Override
	public IActor getPrimaryActor() {
		String actorName = getPrimaryActorName();
		return retrieveActor(actorName);
	}
	
	/**
	 * Returns null when there is no project, the alias is unknown, or the aliased file's model is
	 * not an actor.
	 */
	protected IActor retrieveActor(String actorName) {
		if (getUCProject() != null){
			IUCWorkbenchModelFile actorFileElement = getUCProject().getIUCWorkbenchModelFileByAlias(actorName);
			if (actorFileElement != null){
				IFileModel model = actorFileElement.getCorrespondingModel();
				if (model instanceof IActor){
					return (IActor)model;
				}
			}
		}
		
		return null;
	}
	
	@Override
	public String getPrimaryActorName() {
		return getPropertyValue(PRIMARY_ACTOR_PROPERTY_NAME);
	}
	
	public IProperty getPrimaryActorProperty(){
		return getPropertiesSection().getProperty(UseCase.PRIMARY_ACTOR_PROPERTY_NAME);
	}
	
	@Override
	public List<IActor> getSecondaryActors(){
		List<IActor> result = new LinkedList<IActor>();
		List<String> actorNames = this.getSecondaryActorNames();
		for(String actorName: actorNames){
			// An unresolved name adds a null entry, so the list always has as many entries as
			// there are names.
			result.add(this.retrieveActor(actorName));
		}
		return result;
	}

	@Override
	public List<String> getSecondaryActorNames() {
		List<String> result = new LinkedList<String>();
		// the property value is a comma separated list of actor names
		String secondaryActorsPropertyValue = getPropertyValue(SECONDARY_ACTORS_PROPERTY_NAME);
		// Tokens are not trimmed, and empty tokens are skipped. "A, B" yields "A" and " B", while
		// "A,,B" yields two names. A missing property gives an empty list.
		if (secondaryActorsPropertyValue != null){
			StringTokenizer tokenizer = new StringTokenizer(secondaryActorsPropertyValue,",");
			while(tokenizer.hasMoreTokens()){
				String actorName = tokenizer.nextToken();
				result.add(actorName);
			}
			return result;
		}
		else {
			return result;
		}
	}
	
	public IProperty getSecondaryActorsProperty(){
		return getPropertiesSection().getProperty(UseCase.SECONDARY_ACTORS_PROPERTY_NAME);
	}

	
	@Override
	public String getTitle(){
		return getPropertyValue(TITLE_PROPERTY_NAME);
	}
	
	public IProperty getTitleProperty(){
		return getPropertiesSection().getProperty(TITLE_PROPERTY_NAME);
	}
	
	/**
	 * The registry is created lazily on first use. It maps a number string to a step or extension.
	 */
	protected HashMap<String, IScenarioItem> getStepsByNumbersModifiable(){
		if (stepsByNumbers==null)
			stepsByNumbers = new HashMap<String, IScenarioItem>(5);
		return stepsByNumbers;
	}
	
	@Override
	public Collection<IScenarioItem> getScenarioItems(){
		return getStepsByNumbers().values();
	}
	
	public Map<String, IScenarioItem> getStepsByNumbers(){
		// This is a read-only view over the live map, so later registrations show through it.
		return Collections.unmodifiableMap(getStepsByNumbersModifiable());
	}
	
	@Override
	public IScenarioItem getStepByNumber(String number){
		return getStepsByNumbersModifiable().get(number);
	}
	
	public IScenarioItem getStepByNumber(INumber number){
		// Lookup uses the number's string form, which must match the key written by
		// reRegisterStep.
		return getStepsByNumbersModifiable().get(number.toString());
	}
	
	@Override
	public IScenarioItem getScenarioItemByNumber(String number){
		return getStepsByNumbersModifiable().get(number);
	}
	
	@Override
	protected void addChildrenToList(List children) {
		// Only sections already created are listed. A getter call creates an empty section, which
		// is then listed from that point on.
		super.addChildrenToList(children);
		
		if(summarySection != null)
			children.add(getSummarySection());
		if (mainScenario != null){
			children.add(getMainScenario());
		}
		if (extensions != null)
			children.add(getExtensionSection());
		
	}

	public IExtensionSection getExtensionSection(){
		if (extensions == null)
			extensions = new ExtensionSection(this);
		return extensions;
	}
	
	@Override
	public List<IExtension> getExtensions(){
		return getExtensionSection().getExtensions();
	}
	
	@Override
	public IMainScenario getMainScenario(){
		if (mainScenario == null){
			mainScenario = new MainScenario(this);
		}
		return mainScenario;
	}
	
	@Override
	public ITextWithReferences getSummary(){
		if (getSummarySection() != null){
			return getSummarySection().getSummary();
		}else return null;
	}
	
	public ISummarySection getSummarySection(){
		if (summarySection == null)
			summarySection = new SummarySection(this);
		return summarySection;
	}
	
	protected void setSummarySection(ISummarySection summary){
		this.summarySection = summary;
	}
	
	public void setMainScenario(IMainScenario mainScenario){
		this.mainScenario = mainScenario;
	}
	
	public void setExtensions(IExtensionSection extensions) {
		this.extensions = extensions;
		
	}

	@Override
	public void setScenario(Scenario scenario) {
		setMainScenario((MainScenario)scenario);
	}

	@Override
	public IScenario getScenario() {
		return getMainScenario();
	}

	public void reRegisterStep(IScenarioItem stepOrExtension) {
		// Items with an empty number string are not registered. Otherwise the item replaces
		// whatever held that number before.
		if (stepOrExtension.getNumber().toString().length() > 0){
			if (getStepsByNumbersModifiable().containsKey(stepOrExtension.getNumber().toString())){
				getStepsByNumbersModifiable().remove(stepOrExtension.getNumber().toString());
			}
			getStepsByNumbersModifiable().put(stepOrExtension.getNumber().toString(), stepOrExtension);
		}
	}

	@Override
	public IUseCase getUseCase() {
		return (IUseCase)this.getCorrespondingFileModel();
	}

	@Override
	public Set<String> getAliases() {
		Set<String> result = new HashSet<String>(1);
		// The only alias is the use case ID, and the set is empty when there is no ID.
		if (getID()!= null)
			result.add(getID());
		return result;
	}

	@Override
	public IStepAdornmentRepository getAdornmentsRepository() {
		if(adornmentsRepository == null){
			adornmentsRepository = new StepAdornmentRepository(this);
		}
		return adornmentsRepository;
	}

	@Override
	protected IModelContentAssistantProcessor getContentAssistantContributor() {
		return new UCModelContentAssistantProcessor();
	}

	@Override
	public String getElementName() {
		return getID();
	}

	@Override
	public UCElementType getElementType() {
		return UCElementType.UseCase;
	}

	@Override
	public IScenarioItem getScenarioItemByID(String id) {
		// UUID.fromString throws IllegalArgumentException for a malformed id.
		return getScenarioItemByUUID(UUID.fromString(id));
	}
	
	private IScenarioItem getScenarioItemByUUID(UUID uuid){
		// Linear scan over registered items; items without a UUID are skipped.
		for(IScenarioItem step: getStepsByNumbersModifiable().values()){
			if (step.getUUID()!=null && step.getUUID().equals(uuid))
				return step;
		}
		return null;
	}
	

	@Override
	public Collection<IUseCase> getReferedUseCases(boolean all) {
		// Combines references from the main scenario with those from every extension scenario into
		// one ID-ordered set.
		Set<IUseCase> refferedUC = getRefferedUC(getScenario());
		for(IExtension ex : getExtensions()){
			refferedUC.addAll(getRefferedUC(ex.getScenario()));
		}
		
		return refferedUC;
	}

	private Set<IUseCase> getRefferedUC(IScenario scenario) {
		assert(scenario != null);
		// The set is ordered by ID, so two use cases with equal IDs are kept only once.
		TreeSet<IUseCase> resSet = new TreeSet<IUseCase>(new Comparator<IUseCase>() {

			@Override
			public int compare(IUseCase o1, IUseCase o2) {
				return o1.getID().compareTo(o2.getID());
			}
			
		});
		
		List<IStep> steps = scenario.getSteps();
		for(IStep s : steps){
			List<IUseCaseReference> references = s.getReferences();
			for(IUseCaseReference ucRef : references){
				IUCElement target = ucRef.getTarget();
				// Only use case file targets other than this model count. A target whose model is
				// not a use case is skipped by the caught cast failure.
				if (target instanceof UseCaseFile && target != this){
					try{
						IUseCase uc = (IUseCase) ((UseCaseFile)target).getCorrespondingModel();
						if (uc != null && uc != this) resSet.add(uc);
					}catch(ClassCastException e){
						//this is not Use Case reference
					}
				}
			}
				
			IScenario subscenario = s.getScenario();
			// Recursion descends only into sub-scenarios that have steps.
			if (subscenario.getSteps().size()>0){
				resSet.addAll(getRefferedUC(subscenario));
			}
		}
		
		return resSet;
	}

	private int convertLevel(String name){
		
		// Ranks are Business 0, User 1 and Subfunction 2. Any other text, or a missing level,
		// gives 3.
		if("Business".equals(name))	
			return 0;
		else if("User".equals(name))
			return 1;
		else if("Subfunction".equals(name))
			return 2;
		else return 3;	
	}
	
	boolean isOnLevel(int value) {
		// True when this use case ranks at or below the given depth. For example, "User" (1)
		// passes for 0 and 1 but fails for 2.
		if(convertLevel(getLevel()) >= value)
			return true;
		return false;
	}
	
	
}
