/*
 * Describes what the rates form page edits: a list of estimation nodes, a display name, the
 * project and an optional icon. getNodes first rebinds each actor, use case and step node to the
 * model currently held by its workbench file. getFirstNode and getLength read the list as it
 * stands. Equality and hashing depend only on the full name, ignoring case. doSave persists the
 * authenticated user's votes through the project estimation manager.
 */
package org.velneza.auto_ec.ui.editors.rates;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;
import org.velneza.auto_ec.model.IProjectEstimationsManager;
import org.velneza.auto_ec.nodes.IActorNode;
import org.velneza.auto_ec.nodes.IAutoECBaseNode;
import org.velneza.auto_ec.nodes.IStepNode;
import org.velneza.auto_ec.nodes.IUseCaseNode;
import org.velneza.model.IUCProject;
import org.velneza.model.IUCWorkbenchFile;
import org.velneza.model.IUCWorkbenchModelFile;
import org.velneza.model.actor.IActor;
import org.velneza.model.usecase.IStep;
import org.velneza.model.usecase.IUseCase;
import org.velneza.users.IUCUser;

/**
 * Represents {@link IEditorInput} for Effort Estimation form page {@link RatesFormPage}
 */
public class RateEditorInput implements IEditorInput {

	private List<IAutoECBaseNode> nodes = null;
	private String name = ""; //$NON-NLS-1$
	private IUCProject project = null;
	private ImageDescriptor imageDesc = null;

	public RateEditorInput(List<IAutoECBaseNode> nodes, String name, IUCProject project) {
		// Keeps the caller's list itself, so later refreshes in update mutate nodes of that list.
		// The array constructors copy into a new ArrayList instead.
		this.nodes = nodes;
		this.name = name;
		this.project = project;
	}
	
	public RateEditorInput(IAutoECBaseNode nodes[], String name, IUCProject project) {
		this.nodes = new ArrayList<IAutoECBaseNode>();
		
		Collections.addAll(this.nodes, nodes);
		
		this.name = name;
		this.project = project;
	}
	
	public RateEditorInput(List<IAutoECBaseNode> nodes, String name, IUCProject project, ImageDescriptor imageDesc) {
		this(nodes, name, project);
		this.imageDesc = imageDesc;
	}
	
	public RateEditorInput(IAutoECBaseNode nodes[], String name, IUCProject project, ImageDescriptor imageDesc) {
		this(nodes, name, project);
		this.imageDesc = imageDesc;
	}
	
	/**
	 * Each branch is independent, so a node implementing several node interfaces is refreshed by
	 * each matching branch.
	 */
	private void update()
	{
		for (IAutoECBaseNode node:nodes)
		{
			if(node instanceof IActorNode)
			{
				IActorNode actorNode = (IActorNode)node;
				IActor actor = actorNode.getActor();
				// When the resource has no workbench file adapter, or the file holds a different
				// model type, the node keeps its current object.
				IUCWorkbenchModelFile model = 
				(IUCWorkbenchModelFile)actor.getCorrespondingResource().getAdapter(IUCWorkbenchFile.class);
		    
				if(model != null)
				{
					if(model.getCorrespondingModel() instanceof IActor)
					{
						IActor newActor = (IActor)model.getCorrespondingModel();
						actorNode.setActor(newActor);
					}
				}
			}
		
			if(node instanceof IUseCaseNode)
			{
				IUseCaseNode useCaseNode = (IUseCaseNode)node;
				IUseCase useCase = useCaseNode.getUseCase();
				IUCWorkbenchModelFile model = 
				(IUCWorkbenchModelFile)useCase.getCorrespondingResource().getAdapter(IUCWorkbenchFile.class);
		    
				if(model != null)
				{
					if(model.getCorrespondingModel() instanceof IUseCase)
					{
						IUseCase newUseCase = (IUseCase)model.getCorrespondingModel();
						useCaseNode.setUseCase(newUseCase);
					}
				}		
			}
		
			if(node instanceof IStepNode)
			{
				IStepNode stepNode = (IStepNode)node;
				IStep step = stepNode.getStep();
				// A step is refreshed through its use case's file and looked up by UUID in the
				// fresh use case. With no UUID or no match, the old step stays.
				IUCWorkbenchModelFile model = 
				(IUCWorkbenchModelFile)step.getUseCase().getCorrespondingResource().getAdapter(IUCWorkbenchFile.class);
				
				if(model != null)
				{
					if(model.getCorrespondingModel() instanceof IUseCase)
					{
						IUseCase useCase = (IUseCase)model.getCorrespondingModel();
						if(step.getUUID() != null)
						{
							IStep newStep = (IStep)useCase.getScenarioItemByID(step.getUUID().toString());
							if(newStep != null)
							{
								stepNode.setStep(newStep);
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Does not call update, so it returns the node as last refreshed.
	 */
	public IAutoECBaseNode getFirstNode()
	{
		if(nodes.size() > 0)
		{
			return nodes.get(0);
		}else
		{
			return null;
		}
	}
	
	public int getLength()
	{
		return nodes.size();
	}
	
	public Collection<IAutoECBaseNode> getNodes()
	{
		update();
		return nodes;
	}
	
	/**
	 * @return always <code>false</code>
	 */
	public boolean exists() {
		return false;
	}

	/**
	 * @return image description for new form page
	 */
	public ImageDescriptor getImageDescriptor() {
		return imageDesc;
	}

	/**
	 * @return name, shortened if longer than 20 characters
	 */
	public String getName() {
		// For example, a 25-character name returns its first 19 characters plus "...", which is 22
		// characters in all.
		if(name.length() <= 20) 
		{
			return name;
		}else 
		{
			return name.substring(0, 19) + "..."; //$NON-NLS-1$
		}		
	}

	public String getFullName() {
		return name;
	}
	
	/**
	 * @return null
	 */
	public IPersistableElement getPersistable() {
		return null;
	}

	/**
	 * @return full name
	 */
	public String getToolTipText() {
		return name;
	}

	/**
	 * @return null because of no adapter objects
	 */
	@SuppressWarnings("unchecked")
	public Object getAdapter(Class adapter) {
		return null;
	}

	/**
	 * @return current project
	 */
	public IUCProject getIUCProject() {
		return project;
	}

	public boolean equals(Object obj)
	{
		if(obj == null || !(obj instanceof RateEditorInput))
		{
			return false;
		}else
		{
			// Compares only full names ignoring case, so two inputs with different nodes but the
			// same name are equal.
			return ((RateEditorInput)obj).getFullName().equalsIgnoreCase(this.getFullName());
		}		
	}
	
	public int hashCode()
	{
		String fullName = getFullName();
		int h = 0;
		for (int i = 0; i < fullName.length(); i++)
		{
			// Folding each character through upper then lower case matches how equalsIgnoreCase
			// compares characters, so equal inputs hash alike. For example, "Ab" and "aB" both
			// give 31 * 97 + 98 = 3105.
			h = 31 * h + Character.toLowerCase(Character.toUpperCase(fullName.charAt(i)));
		}
		return h;
	}
	
	/**
	 * Save votes for current authorized user and project.
	 */
	public void doSave(IProgressMonitor monitor)
	{
		IUCUser authUser = project.getUsersManager().getAuthUser();
		
		IProjectEstimationsManager estManager = (IProjectEstimationsManager)(
		project.getProjectSingletonProxy(
		"org.velneza.auto_ec.projectEstimationManager").getSingleton()); //$NON-NLS-1$
		
		// Users without this role save nothing here.
		if(authUser.hasRole("Estimations Expert")) //$NON-NLS-1$
		{
			// Votes are looked up by user name and saved as one set.
			estManager.getExpertVotes(authUser.getUserName()).save();
		}	
	}
}
