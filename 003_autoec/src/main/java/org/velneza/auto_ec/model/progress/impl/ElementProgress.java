/*
 * Holds the progress record for one element: its ID, whether the framework implements it, and a
 * link back to the controller that stores it. The controller field is transient, so serialization
 * skips it, and ProgressControler.load sets it again on each record it reads.
 */
package org.velneza.auto_ec.model.progress.impl;

import org.velneza.auto_ec.model.progress.IElementProgress;
import org.velneza.auto_ec.model.progress.IProgressControler;

public class ElementProgress implements IElementProgress {
	// ID of element
	private String id = null;
	
	// Element is implemented by framework?
	private boolean	implByFramework = false;
	
	// progress controler
	private transient IProgressControler progressControler = null;

	/**
	 * Initialize
	 * 
	 * @param ID
	 * @param progressControler
	 */
	public ElementProgress(String ID, IProgressControler progressControler) {
		// The ID has no setter, so it stays equal to the key under which ProgressControler keeps
		// this record.
		this.id = ID;
		this.progressControler = progressControler;
	}
	
	@Override
	public String getID() {
		return this.id;
	}

	@Override
	public IProgressControler getProgressControler() {
		return this.progressControler;
	}
	
	@Override
	public void setProgressControler(IProgressControler progressControler) {
		this.progressControler = progressControler;
	}

	@Override
	public boolean isImplementedByFramework() {
		return implByFramework;
	}

	@Override
	public void setImplementedByFramework(boolean value) {
		this.implByFramework = value;
	}
}
