/*
 * Lets a model element reach the use case owning it.
 */
package org.velneza.model.usecase;

public interface IUseCaseElement {
	IUseCase getUseCase();
}
