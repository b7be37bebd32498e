/*
 * Indirection that yields the increments controller on request.
 */
package org.velneza.auto_ec.model.increments;

public interface IIncrementsControlerProxy {
	public IIncrementsControler getControler();
}
