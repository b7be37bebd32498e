/*
 * Represents one environment factor of a project by its id, E1 to E8. Display names come from a
 * map that all instances share and that is filled on the first construction. The factor's rating
 * is looked up by id in the rates adapted from the project's underlying resource.
 */
package org.velneza.auto_ec.nodes.impl;

import java.util.HashMap;

import org.velneza.auto_ec.model.progress.IElementProgress;
import org.velneza.auto_ec.model.rates.IEFactorRate;
import org.velneza.auto_ec.model.rates.IEFactorsRate;
import org.velneza.auto_ec.nodes.IAutoECBaseNode;
import org.velneza.auto_ec.nodes.IEFactorNode;
import org.velneza.model.IUCProject;

/**
 * Simple implementation of IEFactorNode interface.
 */
public class EFactorNode implements IEFactorNode {
	private IUCProject project = null;
	private String id = null;
	/**
	 * Static and shared by every instance; the null check in the constructor fills it once. An id
	 * outside E1 to E8 has no entry, so its name lookups return null.
	 */
	private static HashMap<String, String> efactorsNames = null;

	public EFactorNode(IUCProject project, String id) {
		this.project = project;
		this.id = id;
		if(efactorsNames == null){
			efactorsNames = new HashMap<String, String>();
			efactorsNames.put("E1", Messages.EFactorNode_e1); //$NON-NLS-1$
			efactorsNames.put("E2", Messages.EFactorNode_e2); //$NON-NLS-1$
			efactorsNames.put("E3", Messages.EFactorNode_e3); //$NON-NLS-1$
			efactorsNames.put("E4", Messages.EFactorNode_e4); //$NON-NLS-1$
			efactorsNames.put("E5", Messages.EFactorNode_e5); //$NON-NLS-1$
			efactorsNames.put("E6", Messages.EFactorNode_e6); //$NON-NLS-1$
			efactorsNames.put("E7", Messages.EFactorNode_e7); //$NON-NLS-1$
			efactorsNames.put("E8", Messages.EFactorNode_e8); //$NON-NLS-1$
		}
	}

	@Override
	public IUCProject getUCProject() {
		return this.project;
	}

	@Override
	public String getID() {
		return this.id;
	}

	@Override
	public String getName() {
		// Example: id E3 gives E3: followed by its message; an unknown id such as E9 gives E9:
		// null.
		return this.id + ": " + efactorsNames.get(this.id); //$NON-NLS-1$
	}

	@Override
	public boolean isSessionOpened() {
		IEFactorsRate rates = project.getUnderlyingResource().getAdapter(IEFactorsRate.class);
		// Either the rates adapter or this factor's entry may be missing, and either case counts
		// as a closed session.
		if(rates != null && rates.getRateForFactor(id) != null){
			return rates.getRateForFactor(id).getSession().isOpen();
		}
		return false;
	}

	@Override
	public IEFactorRate getEFactorRate() {
		IEFactorsRate rates = project.getUnderlyingResource().getAdapter(IEFactorsRate.class);
		if(rates != null){
			return rates.getRateForFactor(this.id);
		}
		return null;
	}

	@Override
	public IElementProgress getProgress() {
		// Factors carry no progress information, which the interface allows.
		return null;
	}

	@Override
	public String getTextID() {
		return this.id;
	}

	@Override
	public String getDescription() {
		return efactorsNames.get(this.id);
	}

	@Override
	public int compareTo(Object obj) {
		if(obj != null && (obj instanceof IAutoECBaseNode)){
			IAutoECBaseNode node = (IAutoECBaseNode) obj;
			// Returns 0 only for equal ids and -1 otherwise in both directions, so it reports
			// equality but gives no ordering.
			return node.getID().equals(this.getID()) ? 0 : -1;
		}
		return -1;
	}
	
	@Override
	public String toString() {
		return getID();
	}
}
