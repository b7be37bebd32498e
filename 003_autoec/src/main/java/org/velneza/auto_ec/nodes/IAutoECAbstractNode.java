package org.velneza.auto_ec.nodes;

/**
 * Seven AH abstract node (not realy existing node): USE-CASES, ACTORS or EFACTORS.
 */
public interface IAutoECAbstractNode {
	/**
	 * Unknown, abstract node type. 
	 */
	public static final int NULL_NODE = 0;
	
	/**
	 * USE-CASES abstract node type.
	 */
	public static final int USE_CASES_NODE = 1;
	
	/**
	 * ACTORS abstract node type.
	 */
	public static final int ACTORS_NODE = 2;
	
	/**
	 * EFACTOR node abstract type.
	 */
	public static final int EFACTORS_NODE = 3;

	/**
	 * Return name of abstract node (implementation dependent).
	 * @return name
	 */
	public String getName();
	
	/**
	 * Return type of abstract node: USE_CASES_NODE, ACTORS_NODE or EFACTORS_NODE.
	 * @return type
	 */
	public int getType();
}
