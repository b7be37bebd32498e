/*
 * Describes a planned increment of the use case model. It holds increment use cases, can add a use
 * case or remove one by ID, and tests whether an element ID belongs to it. It reports effort
 * computed from assigned actors or from assigned use cases, as a raw value or in hours, next to
 * settable available hours, and exposes its project and the increments controller proxy.
 * Implementations provide a public clone.
 */
package org.velneza.auto_ec.model.increments;

import java.util.Collection;

import org.eclipse.core.resources.IProject;
import org.velneza.model.IUCProject;
import org.velneza.model.usecase.IUseCase;

/**
 * 
 * UC model of the planned system increment.
 * 
 *
 */
public interface IIncrement extends Cloneable {
	
	public Collection<IIncrementUseCase> getIncrementUseCases();	
	public void setProject(IProject project);
	public String getID();
	public boolean containsElementWithID(String elementId);
	public int getEstimatedWorkInHours();
	public IUCProject getProject();
	public void addUseCase(IUseCase useCase);
	public void removeUseCase(String id);
	public double calculateEffortForIncrementAssignedActors();
	public int calculateEffortForIncrementAssignedActorsInHours();
	public double calculateEffortForIncrementAssignedUseCases();
	public int calculateEffortForIncrementAssignedUseCasesInHours();
	public int getAvailableHours();
	public void setAvailableHours(int hours);	
	public IIncrementUseCase getIncrementUseCase(String id);
	public IIncrementsControlerProxy getIncrementControlerProxy();
	public Object clone();
}
