package org.velneza.auto_ec.nodes;

import org.velneza.auto_ec.model.rates.IActorRate;
import org.velneza.model.actor.IActor;

/**
 * AutoEC node that represents Actor.
 */
public interface IActorNode extends IAutoECBaseNode {
	/**
	 * Return actor.
	 * @return actor
	 */
	public IActor getActor();
	
	/**
	 * Set actor.
	 * @param actor actor
	 */
	public void setActor(IActor actor);
	
	/**
	 * Return actor rate.
	 * @return rate
	 */
	public IActorRate getActorRate();
	
	/**
	 * Return calculated effort for this actor.
	 * @return effort
	 */
	public double calculateEffort();
}
