/*
 * Holds the state that review tree nodes share: a parent link, child and connection lists created
 * on first use, a visit counter and a seconds counter. Subnode totals are recomputed from children
 * (recursively) and connections whenever the flag isNumberOfSubnodesCalculated is false. Traversal
 * through accept is depth first: the node, then its children, then its connections.
 */
package org.velneza.model.review;

import java.util.LinkedList;
import java.util.List;

public abstract class AbstractNode implements INode {

	int numberOfVisits;
	/**
	 * Raised by one on each increaseNumberOfSeconds call, or replaced by setNumberOfSeconds.
	 */
	long numberOfSeconds = 0l;
	int numberOfSubnodes;
	int numberOfSubnodesVisited;
	boolean isNumberOfSubnodesCalculated;
	List<INode> children;
	List<ConnectionNode> connections;
	INode parent;

	public AbstractNode(INode parent) {
		this.parent = parent;
		
	}

	public int getNumberOfSubnodes() {
		if (!isNumberOfSubnodesCalculated)
			calculateNumberOfSubnodes();
		return numberOfSubnodes;
	}

	public int getNumberOfVisits() {
		return numberOfVisits;
	}

	public void visit() {
		numberOfVisits++;
	}

	public int getNumberOfSubnodesVisited() {
		if (!isNumberOfSubnodesCalculated)
			calculateNumberOfSubnodes();

		return numberOfSubnodesVisited;
	}

	/**
	 * The next recalculation overwrites this value while the calculated flag stays false.
	 */
	protected void setNumberOfSubnodesVisited(int numberOfSubnodesVisited) {
		this.numberOfSubnodesVisited = numberOfSubnodesVisited;
	}

	/**
	 * The added one in both places counts the node itself, so the denominator is never zero.
	 * Example: the node is visited and has 3 subnodes, 2 of them visited, giving (2+1)/(3+1) =
	 * 0.75. An unvisited leaf gives 0.0 and a visited leaf gives 1.0.
	 */
	public float getPercentageOfVisits() {
		float numberOfVisited = getNumberOfSubnodesVisited();
		if (isVisited())
			numberOfVisited++;

		return numberOfVisited / (getNumberOfSubnodes() + 1);

	}

	public boolean isVisited() {
		if (getNumberOfVisits() > 0)
			return true;
		return false;
	}

	/**
	 * Each child counts as itself plus its own subnodes. Its own visit is checked separately,
	 * because a child's visited-subnode figure leaves the child out. Each connection counts as one
	 * and is not descended. Example: two leaf children with one visited, plus one visited
	 * connection, give 3 subnodes and 2 visited.
	 */
	private void calculateNumberOfSubnodes() {
		numberOfSubnodes = 0;
		numberOfSubnodesVisited = 0;

		for (INode node : getChildren()) {
			numberOfSubnodes += node.getNumberOfSubnodes() + 1;
			numberOfSubnodesVisited += node.getNumberOfSubnodesVisited();
			if (node.isVisited())
				numberOfSubnodesVisited++;
		}

		for (INode node : getConnections()) {
			numberOfSubnodes++;
			if (node.isVisited())
				numberOfSubnodesVisited++;
		}

	}

	

	protected void addChild(INode child) {
		getChildren().add(child);

	}

	protected void addConnection(ConnectionNode connectionNode) {
		getConnections().add(connectionNode);

	}



	public List<INode> getChildren() {
		if (children == null)
			children = new LinkedList<INode>();
		return children;
	}

	public INode getParent() {
		return parent;
	}

	public List<ConnectionNode> getConnections() {
		if (connections == null)
			connections = new LinkedList<ConnectionNode>();
		return connections;
	}

	/**
	 * The array runs from this node up to the root, with this node at index 0.
	 */
	public Object[] getNodesToParent() {
		List<INode> nodes = new LinkedList<INode>();

		nodes.add(this);
		INode iter = this;
		while (iter.getParent() != null) {
			nodes.add(iter.getParent());

			iter = iter.getParent();

		}

		return nodes.toArray();
	}

	/**
	 * The visitor's return value is ignored. Connections are visited after all children and their
	 * subtrees.
	 */
	public void accept(INodeVisitor visitor, Object data) {
		visitor.visit(this, data);

		for (INode child : getChildren()) {
			child.accept(visitor, data);
		}

		for (ConnectionNode connection : getConnections()) {
			connection.accept(visitor, data);
		}
	}

	public void setNumberOfVisits(int numberOfVisits) {
		this.numberOfVisits = numberOfVisits;
		
	}

	public long getNumberOfSeconds() {
		return numberOfSeconds;
	}

	/**
	 * Only children are summed, recursively; seconds on connection nodes are not included.
	 */
	public long getNumberOfSecondsWithChildren() {
		long ns = getNumberOfSeconds();
		for(INode child : getChildren()) {
			ns += child.getNumberOfSecondsWithChildren();
		}
		return ns;
	}

	public void increaseNumberOfSeconds() {
		numberOfSeconds++;
		
	}

	public void setNumberOfSeconds(long numberOfSeconds) {
		this.numberOfSeconds = numberOfSeconds;
	}

}
