/*
 * A node tied to one model element. The subclasses narrow the element type through casting
 * getters.
 */
package org.velneza.model.review;

import org.velneza.model.IIdentifiable;

public class ModelNode extends AbstractNode implements INode {
	
	IIdentifiable modelElement;

	public ModelNode(INode parent, IIdentifiable modelElement) {
		super(parent);
		this.modelElement = modelElement;
	}

	/**
	 * modelElement is declared IIdentifiable, so the test holds for any non-null element, and the
	 * ID comes from getID.
	 */
	public String getID() {
		if(modelElement instanceof IIdentifiable){
			
			IIdentifiable ident = modelElement;
			return ident.getID();
		}
		else
			return modelElement.getElementName();
		
		
	}

	public IIdentifiable getModelElement() {
		return modelElement;
	}
	
	

}
