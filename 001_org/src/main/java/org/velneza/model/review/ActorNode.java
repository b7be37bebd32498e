/*
 * A tree node that wraps an actor. getActor casts the stored model element back to IActor.
 */
package org.velneza.model.review;

import org.velneza.model.actor.IActor;

public class ActorNode extends ModelNode{

	public ActorNode(INode parent, IActor actor) {
		super(parent, actor);
	}
	
	public IActor getActor() {
		return ((IActor)getModelElement());
	}

}
