/*
 * Use case entry of an increment that holds increment steps, which can be added from model steps,
 * removed by ID or all cleared. It checks element membership, produces a use case node and is
 * cloneable.
 */
package org.velneza.auto_ec.model.increments;

import java.util.Collection;

import org.eclipse.core.resources.IProject;
import org.velneza.auto_ec.nodes.IUseCaseNode;
import org.velneza.model.usecase.IStep;

public interface IIncrementUseCase extends Cloneable {
	
	public Collection<IIncrementStep> getIncrementSteps();
	public void setProject(IProject project);
	public IUseCaseNode produceUseCaseNode();
	public String getID();
	public boolean containsElementWithID(String elementId);
	public void addStep(IStep step);
	public void removeStep(String elementId);
	public void removeAllSteps();
	public Object clone();	
}
