package org.velneza.auto_ec.nodes;

import org.velneza.auto_ec.model.progress.IElementProgress;

/**
 * Seven AH base node (act as root for other nodes).
 */
public interface IAutoECBaseNode extends Comparable {
	/**
	 * Return ID.
	 * @return ID
	 */
	public String getID();

	/**
	 * Return node name.
	 * @return name
	 */
	public String getName();

	/**
	 * Return description of this node (implementation dependent).
	 * @return description
	 */
	public String getDescription();

	/**
	 * Return human-readable text representation of ID.
	 * @return text id
	 */
	public String getTextID();

	/**
	 * Check whether the rating session of this node is open.
	 *
	 * @return true if the session is open.
	 */
	public boolean isSessionOpened();

	/**
	 * Return progress information for node (can be null if node doesn't have any progress information assigned).
	 * @return IElementProgress for this node
	 */
	public IElementProgress getProgress();
}
