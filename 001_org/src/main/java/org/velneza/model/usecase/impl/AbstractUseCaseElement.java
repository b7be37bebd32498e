/*
 * Base for text elements inside a use case file, resolving the owning use case from the element's
 * file model.
 */
package org.velneza.model.usecase.impl;

import org.velneza.model.ITextModel;
import org.velneza.model.impl.AbstractTextElement;
import org.velneza.model.usecase.IUseCase;
import org.velneza.model.usecase.IUseCaseElement;

public abstract class AbstractUseCaseElement extends AbstractTextElement implements IUseCaseElement
{

	public AbstractUseCaseElement(ITextModel parent)
	{
		super(parent);
	}


	@Override
	public IUseCase getUseCase()
	{
		// Throws ClassCastException if the file model is not an IUseCase.
		return (IUseCase)getCorrespondingFileModel();
	}

}
