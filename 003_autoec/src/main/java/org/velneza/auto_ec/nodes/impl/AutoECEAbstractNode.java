/*
 * Names one of the fixed group nodes of the tree from its type code.
 */
package org.velneza.auto_ec.nodes.impl;

import org.velneza.auto_ec.nodes.IAutoECAbstractNode;

/**
 * Simple implementation of IAutoECAbstractNode interface.
 */
public class AutoECEAbstractNode implements IAutoECAbstractNode {
	private int type = NULL_NODE;
	/**
	 * Ordered to match the type constants: index 1 is use cases, 2 actors, 3 environment factors,
	 * and 0 is the fallback.
	 */
	private static final String[] typesNames = {Messages.AutoECEAbstractNode_none, Messages.AutoECEAbstractNode_useCases, Messages.AutoECEAbstractNode_actors, Messages.AutoECEAbstractNode_envFactors};
	
	public AutoECEAbstractNode(int type) {
		this.type = type;
	}

	@Override
	public String getName() {
		// Type 2 gives the actors name; 0, negatives and anything above 3 fall back to index 0.
		if(type > 0 && type < typesNames.length){
			return typesNames[type];
		}
		return typesNames[0];
	}

	@Override
	public int getType() {
		return this.type;
	}
	
	@Override
	public String toString() {
		return getName();
	}
}
