/*
 * Holds one step's adornments in a map keyed by adornment name, created on first use, plus a
 * random UUID set by the field initializer. Adding an adornment under a name already present
 * replaces the earlier one, and getAdornments hands out a read-only view of the values.
 */
package org.velneza.model.usecase.adornments;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.UUID;

public class StepAdornments implements Serializable{
	private static final long serialVersionUID = 3258693225673142323L;
	private HashMap<String, IStepAdornment> adornments;
	private UUID uuid = UUID.randomUUID();
	
	/**
	 * Every accessor goes through here, so a null map never reaches callers.
	 */
	protected HashMap<String, IStepAdornment> getAdornmentsModifiable(){
		if(adornments==null){
			adornments = new HashMap<String, IStepAdornment>(3);
		}
		return adornments;
	}
	
	public IStepAdornment get(String name){
		return getAdornmentsModifiable().get(name);
	}
	
	public void add(IStepAdornment adornment){
		getAdornmentsModifiable().put(adornment.getName(),adornment);
	}
	
	public void remove(String name){
		getAdornmentsModifiable().remove(name);
	}
	
	public Collection<IStepAdornment> getAdornments(){
		return Collections.unmodifiableCollection(getAdornmentsModifiable().values());
	}
	
	/** 
	 * The UUID survives step renumbering.
	 */
	public UUID getUUID(){
		return uuid;
	}
	
	@Override
	public String toString(){
		StringBuffer result = new StringBuffer();
		result.append(getUUID());
		result.append(":  ");
		for (IStepAdornment ad : getAdornmentsModifiable().values()){
			result.append(ad.getName());
			result.append(": ");
			result.append(ad.getValue());
			result.append("; ");
		}
		return result.toString();
	}
	
	public String getScreen(){
		// Same text as IScenarioItem.SCREEN; with no adornment of that name the result is an empty
		// string.
		IStepAdornment screen = get("Screen");
		if(screen !=null){
			return screen.getValue();
		}else{
			return "";
		}
	}
}
