package org.velneza.auto_ec.nodes;

import org.velneza.auto_ec.model.rates.IEFactorRate;
import org.velneza.model.IUCProject;

/**
 * Seven AH node which represents an environment factor (EFactor).
 */
public interface IEFactorNode extends IAutoECBaseNode {
	/**
	 * Return project for this node.
	 * @return project
	 */
	public IUCProject getUCProject();
	
	/**
	 * Return rate for this factor.
	 * @return IEFactorRate
	 */
	public IEFactorRate getEFactorRate();
}
