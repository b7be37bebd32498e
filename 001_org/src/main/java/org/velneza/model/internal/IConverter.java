package org.velneza.model.internal;

import org.velneza.model.impl.AbstractTextElement;
import org.velneza.model.tools.IProblemRegistry;

/**
 * Model converter converts Abstract Syntax Tree (AST) to model
 * element, validates them and registers all detected problems
 */
public interface IConverter {

	/**
	 * @return modelElement
	 */
	public AbstractTextElement getModelElement();

	/**
	 * Obtain problem registry
	 * @return problem registry
	 */
	public IProblemRegistry getProblemRegistry();
}
