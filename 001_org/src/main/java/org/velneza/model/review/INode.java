/*
 * Contract for the nodes of the review tree. It covers tree navigation, a per-node visit count and
 * seconds count, subnode coverage figures, and visitor traversal.
 */
package org.velneza.model.review;

import java.util.List;

import org.velneza.model.IIdentifiable;

public interface INode {
	
	int getNumberOfSubnodes();
	
	int getNumberOfVisits();	
	
	float getPercentageOfVisits();
	
	boolean isVisited();
	
	int getNumberOfSubnodesVisited();
	
	String getID();
	
	List<INode> getChildren();
	
	List<ConnectionNode> getConnections();
	
	INode getParent();

	IIdentifiable getModelElement();

	void visit();

	void setNumberOfVisits(int i);

	/**
	 * Returns the path from the node up to the root, the node first.
	 */
	Object[] getNodesToParent();
	
	void accept(INodeVisitor visitor, Object data);

	public static final String VISIT_PROPERTIES = "VISIT";
	public static final String SECONDS_PROPERTIES = "SECONDS";

	void increaseNumberOfSeconds();
	
	void setNumberOfSeconds(long i);

	long getNumberOfSeconds();

	/**
	 * Adds the seconds of all children, recursively, to the node's own seconds.
	 */
	long getNumberOfSecondsWithChildren();
	
	

}
