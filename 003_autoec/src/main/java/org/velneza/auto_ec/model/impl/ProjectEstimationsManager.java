/*
 * Implements the estimation manager for one project. init stores the project and its users-manager
 * proxy and schedules creation of the Estimations and Increments folders, and doPostInit then
 * registers for user events. A rate query collects, for an element ID, the votes of every user
 * with the "Estimations Expert" role and wraps them with the sessions controller proxy. Expert
 * votes, progress and the two controller proxies are created on first request and reused
 * afterwards, and the sessions and increments controllers are shared per project ID through static
 * registries.
 */
package org.velneza.auto_ec.model.impl;

import java.util.HashMap;
import java.util.Set;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.velneza.auto_ec.AutoECPlugin;
import org.velneza.auto_ec.model.IProjectEstimationsManager;
import org.velneza.auto_ec.model.increments.IIncrementsControler;
import org.velneza.auto_ec.model.increments.IIncrementsControlerProxy;
import org.velneza.auto_ec.model.increments.impl.IncrementsControler;
import org.velneza.auto_ec.model.increments.impl.IncrementsControlerProxy;
import org.velneza.auto_ec.model.increments.impl.IncrementsControlersRegistry;
import org.velneza.auto_ec.model.progress.IElementProgress;
import org.velneza.auto_ec.model.progress.IProgressControler;
import org.velneza.auto_ec.model.progress.impl.ProgressControler;
import org.velneza.auto_ec.model.rates.IActorRate;
import org.velneza.auto_ec.model.rates.IEFactorRate;
import org.velneza.auto_ec.model.rates.IEFactorsRate;
import org.velneza.auto_ec.model.rates.IStepRate;
import org.velneza.auto_ec.model.rates.IStepsRates;
import org.velneza.auto_ec.model.rates.impl.ActorRate;
import org.velneza.auto_ec.model.rates.impl.EFactorRate;
import org.velneza.auto_ec.model.rates.impl.EFactorsRate;
import org.velneza.auto_ec.model.rates.impl.StepRate;
import org.velneza.auto_ec.model.rates.impl.StepsRates;
import org.velneza.auto_ec.model.sessions.ISessionsControler;
import org.velneza.auto_ec.model.sessions.ISessionsControlerProxy;
import org.velneza.auto_ec.model.sessions.impl.SessionsControler;
import org.velneza.auto_ec.model.sessions.impl.SessionsControlerProxy;
import org.velneza.auto_ec.model.sessions.impl.SessionsControlersRegistry;
import org.velneza.auto_ec.model.votes.IElementVotes;
import org.velneza.auto_ec.model.votes.IExpertVotes;
import org.velneza.auto_ec.model.votes.impl.ExpertVotes;
import org.velneza.model.IIdentifiable;
import org.velneza.model.IUCElement;
import org.velneza.model.IUCProject;
import org.velneza.model.IUCProjectSingletonProxy;
import org.velneza.model.actor.IActor;
import org.velneza.model.usecase.IStep;
import org.velneza.model.usecase.IUseCase;
import org.velneza.nature.VelneZaProjectNature;
import org.velneza.users.IUCUser;
import org.velneza.users.IUsersEvent;
import org.velneza.users.IUsersManager;

public class ProjectEstimationsManager implements IProjectEstimationsManager {

	private IUCProject project = null;
	private IUCProjectSingletonProxy usersManagerProxy = null;		
	private ISessionsControlerProxy sessionsControlerProxy = null;
	private IProgressControler progressControler = null;
	/**
	 * Votes cache keyed by user name; entries are added only by getExpertVotes and never removed
	 * here.
	 */
	private HashMap<String, IExpertVotes> expertVotes = new HashMap<String, IExpertVotes>();	
	private IncrementsControlerProxy incrementsControlerProxy = null;
	
	/**
	 * Returns null when the user is unknown or lacks the Estimations Expert role; otherwise it
	 * creates the user's ExpertVotes on the first call and returns that same object on later
	 * calls.
	 */
	public IExpertVotes getExpertVotes(String userName){
		IUCUser user = ((IUsersManager)usersManagerProxy.getSingleton()).getUser(userName);
		if (user == null) return null;
		if (!user.hasRole("Estimations Expert")) return null;
		
		if (!expertVotes.containsKey(userName)){
			expertVotes.put(userName, new ExpertVotes(userName, project));
		}	
		return expertVotes.get(userName);
	}
	
	/**
	 * Maps each expert to their votes on one element ID and leaves out experts with no vote for
	 * it, so an element nobody voted on yields an empty map, not null.
	 */
	private HashMap<IUCUser, IElementVotes> getVotesForElement(String id){
		HashMap<IUCUser, IElementVotes> result = new HashMap<IUCUser, IElementVotes>();
		Set<IUCUser> experts = ((IUsersManager)usersManagerProxy.getSingleton()).getUsersWithRole("Estimations Expert");
		for(IUCUser user: experts){
			// Going through getExpertVotes also creates and caches the votes object for each
			// expert reached here.
			IElementVotes vote = getExpertVotes(user.getUserName()).getVotesForElement(id);
			if (vote != null){
				result.put(user, vote);
			}
		}		
		return result;
	}
	
	/**
	 * Initializes the manager for the given project
	 * 
	 * {@inheritDoc}
	 */
	public void init(IUCProject project) {
		this.project = project;
		
		// doPostInit dereferences usersManagerProxy, so init must run before it.
		initUsersManager();
		// in a resource change notification the folders are created right after it
		VelneZaProjectNature.runWhenUnlocked("Creating the estimation folders", project.getIProject(), new IWorkspaceRunnable() {
			public void run(IProgressMonitor monitor) {
				initEstimationsFolder();
				initIncrementsFolder();
			}
		});
	}
	
	/**
	 * Called only from getProgressControler, which creates the controller on first use.
	 */
	private void initProgress(){
		progressControler = new ProgressControler(project);
	}
	
	private void initEstimationsFolder(){
		IFolder estimationsFolder = project.getIProject().getFolder(ESTIMATIONS_FOLDER_NAME);
		// An existing folder is left as it is; a creation failure is printed and logged but not
		// rethrown, so the scheduled run continues to the increments folder.
		if (!estimationsFolder.exists()){
			try{
				estimationsFolder.create(true, true, null);
			}
			catch(CoreException e){
				e.printStackTrace();
				AutoECPlugin.log(e);
			}
		}
	}
		
	private void initIncrementsFolder(){
		IFolder incrementsFolder = project.getIProject().getFolder(INCREMENTS_FOLDER_NAME);
		// Same pattern as the estimations folder.
		if (!incrementsFolder.exists()){
			try{
				incrementsFolder.create(true, true, null);
			}
			catch(CoreException e){
				e.printStackTrace();
				AutoECPlugin.log(e);
			}
		}
	}
	
	private void initUsersManager(){
		usersManagerProxy = project.getUsersManagerProxy();		
	}
	
	/**
	 * Handles user status change event fired by users manager
	 * 
	 * {@inheritDoc}
	 */
	public void userStatusChange(IUsersEvent event) {
		// Only USER_REMOVED removes the user's votes folder; every other type is ignored.
		if (event.getType() == IUsersEvent.USER_REMOVED){
			// remove user's votes folder
			try{
				// If getExpertVotes returns null (unknown user or no expert role), this call
				// throws and the catch below absorbs it.
				this.getExpertVotes(event.getUser().getUserName()).removeVotesFolder();
			}
			catch(Exception e){}; // if this is user's votes folder does not exist yet
		}
	}

	/* (non-Javadoc)
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	public int compareTo(Object obj) {
		// Returns 0 only for this very instance and -1 for any other object, whether it is a
		// manager or not.
		if (!(obj instanceof IProjectEstimationsManager)){
			return -1;
		}
		if (this == (IProjectEstimationsManager)obj){
			return 0;
		}
		return -1;
	}

	/* (non-Javadoc)
	 * @see org.velneza.auto_ec.model.IProjectEstimationsManager#getEFactorsRate()
	 */
	public IEFactorsRate getEFactorsRate() {
		// Builds a fresh map on every call, with one entry per ID in IEFactorRate.E_IDS, each
		// rated from the current expert votes.
		HashMap<String,IEFactorRate> rates = new HashMap<String,IEFactorRate>();
		for(int i = 0;i<IEFactorRate.E_IDS.length;i++){
			String id = IEFactorRate.E_IDS[i];
			IEFactorRate fr = getFactorRate(id);
			rates.put(id, fr);
		}
		return new EFactorsRate(rates);
	}

	private IEFactorRate getFactorRate(String id) {
		return new EFactorRate(id, getVotesForElement(id), this.getSessionsControlerProxy());		
	}

	/* (non-Javadoc)
	 * @see org.velneza.auto_ec.model.IProjectEstimationsManager#geStepsRates(org.velneza.model.usecase.IUseCase)
	 */
	public IStepsRates geStepsRates(IUseCase usecase) {
		HashMap<String,IStepRate> rates = new HashMap<String,IStepRate>();
		// Only scenario items that are steps count; rates are keyed by step ID, so when two steps
		// share an ID the later one wins.
		for (IUCElement element: usecase.getScenarioItems()){
			if (element instanceof IStep){
				IStep step = (IStep)element;
				IStepRate rate = getStepRate(step);
				if (rate == null) continue;
				rates.put(step.getID(), rate);				
			}
		}
		return new StepsRates(rates);
	}

	/* (non-Javadoc)
	 * @see org.velneza.auto_ec.model.IProjectEstimationsManager#getActorRate(org.velneza.model.actor.IActor)
	 */
	public IActorRate getActorRate(IActor actor) {
		// Like getStepRate, this builds a new rate object on every call from all experts' votes on
		// the actor's ID, with no caching.
		return new ActorRate(actor.getID(), getVotesForElement(actor.getID()), this.getSessionsControlerProxy());
	}

	/* (non-Javadoc)
	 * @see org.velneza.auto_ec.model.IProjectEstimationsManager#getStepRate(org.velneza.model.usecase.IStep)
	 */
	public IStepRate getStepRate(IStep step) {
		return new StepRate(step.getID(),getVotesForElement(step.getID()), this.getSessionsControlerProxy());		
	}

	public IElementProgress getElementProgress(IIdentifiable element) {
		// Goes through getProgressControler so the controller exists before the lookup.
		return this.getProgressControler().getProgressFor(element.getID());
	}
	 
	public IProgressControler getProgressControler() {
		if (progressControler == null){
			this.initProgress();
		}
		return progressControler;
	}
	
	public ISessionsControlerProxy getSessionsControlerProxy(){
		// The first call makes sure a sessions controller is registered for this project's ID,
		// reusing one that is already registered, and then caches a proxy that refers to it by ID.
		if (sessionsControlerProxy == null){
			if (!SessionsControlersRegistry.containsControlerFor(project.getID())){
				ISessionsControler sessionsControler = new SessionsControler(project);
				SessionsControlersRegistry.registerControler(this.project.getID(), sessionsControler);
			}
			sessionsControlerProxy = new SessionsControlerProxy(project.getID());
		}
		return sessionsControlerProxy;
	}

	public IIncrementsControlerProxy getIncrementsControlerProxy() {
		// Same lazy scheme as the sessions proxy, with the increments controller built from the
		// workspace project.
		if (incrementsControlerProxy == null){
			if(!IncrementsControlersRegistry.containsControlerFor(project.getID())){
				IIncrementsControler incrementsControler = new IncrementsControler(project.getIProject());
				IncrementsControlersRegistry.registerControler(project.getID(), incrementsControler);
			}
			incrementsControlerProxy = new IncrementsControlerProxy(project.getID());
		}
		return incrementsControlerProxy;
	}

	public void doPostInit() {
		// register to listen to users events
		((IUsersManager)usersManagerProxy.getSingleton()).addUsersManagerListener(this);
	}

	public void updateElementVotes(String id, IUCUser expert, IElementVotes elementVotes) {
		// obtain user's votes
		IExpertVotes givenExpertVotes = this.expertVotes.get(expert.getUserName());
		// set votes for the element
		givenExpertVotes.setVotesForElement(id, elementVotes);		
	}
}
