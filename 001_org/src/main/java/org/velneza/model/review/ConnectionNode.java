/*
 * Records a link from one model element to another, such as a use case to an actor or a step to a
 * following step.
 */
package org.velneza.model.review;

import org.velneza.model.IIdentifiable;

public class ConnectionNode extends AbstractNode implements INode {

	IIdentifiable sourceElement;
	IIdentifiable destinationElement;
	
	

	public ConnectionNode(INode parent, IIdentifiable sourceNode, IIdentifiable destinationNode) {
		super(parent);
		this.sourceElement = sourceNode;
		this.destinationElement = destinationNode;
	}

	/**
	 * Both fields are declared IIdentifiable, so the first branch runs whenever both are non-null.
	 * It joins the two IDs with a bar: source A and destination B give "A|B".
	 */
	public String getID() {
		if(sourceElement instanceof IIdentifiable && destinationElement instanceof IIdentifiable){
			
			IIdentifiable source = sourceElement;
			IIdentifiable destination = destinationElement;
			return source.getID() + "|" + destination.getID();
		}
		else
			return sourceElement.getElementName() + "|" + destinationElement.getElementName();
		
		
		
	}

	/**
	 * The destination stands as the node's model element, so a use-case-to-actor link reports the
	 * actor.
	 */
	public IIdentifiable getModelElement() {
		return destinationElement;
		
	}

	
	

}
