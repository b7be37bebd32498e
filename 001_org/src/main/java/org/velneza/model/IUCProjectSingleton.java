package org.velneza.model;

/**
 * Project singleton that is initialized on first use of
 * the project. During initialization it is provided with project
 * reference. The projet reference is provided within any constructor
 * that simplifies use ot call project singleton init facility. There
 * is also several steps in post initialization.
 */
public interface IUCProjectSingleton {

	/**
	 * Receives the owning project when the singleton is first used; doPostInit runs after this for
	 * the remaining setup steps.
	 */
	public void init(IUCProject project);

	public void doPostInit();
}
