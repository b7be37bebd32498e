package org.velneza.model;

/**
 * Sometimes components of system requires
 * use to lazily load particula service because
 * the service is not needed when startin the
 * system.
 * <p>
 * For such singletons this proxy can be generated
 * that serves for some lazy initialization.
 * <p>
 * So any implementing instance of this class should
 * store instance of some singleton instance to which
 * this proxy acts as mediator.
 */

public interface IUCProjectSingletonProxy {

	/**
	 * Returns the wrapped singleton, which may be created and initialised on the first call.
	 */
	public IUCProjectSingleton getSingleton();

}
