package org.velneza.model.actor;

import java.util.Collection;

import org.velneza.model.IIdentifiable;
import org.velneza.model.ITextFileModel;
import org.velneza.model.ITextWithReferences;
import org.velneza.model.usecase.IUseCase;

/**
 * A model interface for working with actors.
 */
public interface IActor extends ITextFileModel, IIdentifiable, Comparable{
	
	// Compound String "ac" for Actor
	public static final String FILE_EXTENSION = "ac";

	/**
	 * Gets the name of this actor.
	 * @return
	 */
	public String getName();
	
	/**
	 * Gets the description of this actor made by the user.
	 * @return
	 */
	public ITextWithReferences getDescription();
	
	/**
	 * Gets the use cases the actor participates in.
	 * @return
	 */
	public Collection<IUseCase> getUseCases();
	
}
