/*
 * Declares the per-project service that hands out estimation data: rates for environmental
 * factors, use case steps and actors, progress per element, votes per expert, and proxies to the
 * increments and sessions controllers. It is a project singleton that also listens to the users
 * manager, so an implementation receives user events, and it must be comparable.
 */
package org.velneza.auto_ec.model;

import org.velneza.auto_ec.model.increments.IIncrementsControlerProxy;
import org.velneza.auto_ec.model.progress.IElementProgress;
import org.velneza.auto_ec.model.progress.IProgressControler;
import org.velneza.auto_ec.model.rates.IActorRate;
import org.velneza.auto_ec.model.rates.IEFactorsRate;
import org.velneza.auto_ec.model.rates.IStepRate;
import org.velneza.auto_ec.model.rates.IStepsRates;
import org.velneza.auto_ec.model.sessions.ISessionsControlerProxy;
import org.velneza.auto_ec.model.votes.IElementVotes;
import org.velneza.auto_ec.model.votes.IExpertVotes;
import org.velneza.model.IIdentifiable;
import org.velneza.model.IUCProjectSingleton;
import org.velneza.model.actor.IActor;
import org.velneza.model.usecase.IStep;
import org.velneza.model.usecase.IUseCase;
import org.velneza.users.IUCUser;
import org.velneza.users.IUsersManagerListener;

public interface IProjectEstimationsManager extends IUCProjectSingleton, IUsersManagerListener, Comparable {
	
	/**
	 * Constant key identifying this manager.
	 */
	public static final String ID = "org.velneza.auto_ec.projectEstimationManager";
	/**
	 * Names of the project folders the implementation creates at init when they are absent, one
	 * for estimation data and one for increments.
	 */
	public static final String ESTIMATIONS_FOLDER_NAME = "Estimations";
	public static final String INCREMENTS_FOLDER_NAME = "Increments";
	
	public IEFactorsRate getEFactorsRate();
	public IStepsRates geStepsRates(IUseCase usecase);
	public IActorRate getActorRate(IActor actor);
	public IStepRate getStepRate(IStep step);
	
	public IElementProgress getElementProgress(IIdentifiable element);
	
	public IIncrementsControlerProxy getIncrementsControlerProxy();
	
	public IExpertVotes getExpertVotes(String userName);
	/**
	 * Replaces one expert's votes on the element with this ID.
	 */
	public void updateElementVotes(String elementID, IUCUser expert, IElementVotes elementVotes);
	public ISessionsControlerProxy getSessionsControlerProxy();
	public IProgressControler getProgressControler();
}
