/*
 * Builds the review tree for a project by visiting model elements. createNode passes the parent
 * node as the data argument and casts the visit result to INode. The project visit creates the
 * root with two grouping nodes, Actors and Requirements, filled from files in the requirements
 * folder. Use cases expand into steps and extensions, and steps expand into substeps, recursively.
 * Connection nodes record links from a use case to its actors and from a step to its following
 * steps. Visits for element kinds that get no node return null.
 */
package org.velneza.model.review;

import org.velneza.model.IFileModel;
import org.velneza.model.IModule;
import org.velneza.model.IPropertiesSection;
import org.velneza.model.IProperty;
import org.velneza.model.IPropertyColonSeparator;
import org.velneza.model.IPropertyName;
import org.velneza.model.IPropertyValue;
import org.velneza.model.IReference;
import org.velneza.model.IRequirementsFolder;
import org.velneza.model.ISectionHeader;
import org.velneza.model.IText;
import org.velneza.model.ITextWithReferences;
import org.velneza.model.IUCElement;
import org.velneza.model.IUCProject;
import org.velneza.model.IUCWorkbenchModelFile;
import org.velneza.model.IWhitespace;
import org.velneza.model.actor.IActor;
import org.velneza.model.actor.IDescriptionSection;
import org.velneza.model.iobj.IDataField;
import org.velneza.model.iobj.IInformationObject;
import org.velneza.model.screens.IScreenFolder;
import org.velneza.model.screens.Screen;
import org.velneza.model.templates.ITemplate;
import org.velneza.model.templates.ITemplatesFolder;
import org.velneza.model.usecase.IExtension;
import org.velneza.model.usecase.IExtensionSection;
import org.velneza.model.usecase.IMainScenario;
import org.velneza.model.usecase.INumber;
import org.velneza.model.usecase.INumberElement;
import org.velneza.model.usecase.IScenario;
import org.velneza.model.usecase.IStep;
import org.velneza.model.usecase.ISummarySection;
import org.velneza.model.usecase.IUseCase;
import org.velneza.model.usecase.IUseCaseReference;
import org.velneza.model.visitors.ModelVisitorImpl;

public class NodeFactory extends ModelVisitorImpl {

	IUCProject project;

	/**
	 * The project is kept so that createRootNode can start the tree from it.
	 */
	public NodeFactory(IUCProject project) {
		this.project = project;
	}

	protected IUCProject getProject() {
		return project;
	}

	/**
	 * The root has no parent, so null goes in as the data argument.
	 */
	public INode createRootNode() {
		return createNode(project, null);
		
		
		
	}

	/**
	 * The parent travels as the untyped data argument, and each overload that builds a node casts
	 * it back to INode. Element kinds whose visit returns null make this method return null.
	 */
	public INode createNode(IUCElement element, INode parent) {
		return (INode) visit(element, parent);

	}

	@Override
	public Object visit(IUCProject object, Object data) {
		// The project node always gets a null parent, whatever data holds, so it is always a root.
		ModelNode projectNode = new ProjectNode(null, object);
		

		ArtificialNode actorsNode = new ArtificialNode(projectNode, "Actors");
		ArtificialNode requirementsNode = new ArtificialNode(projectNode, "Requirements");
		
		
		// Only files whose model is an actor or a use case get a node; other files are skipped.
		// The two checks are independent, so a model matching both would appear under both groups.
		for (IUCElement child : object.getRequirementsFolder().getChildren()) {
			if (child instanceof IUCWorkbenchModelFile) {
				IFileModel model = ((IUCWorkbenchModelFile) child)
						.getCorrespondingModel();

				if (model instanceof IActor) {
					actorsNode.addChild(createNode(model, actorsNode));
				}
				
				if(model instanceof IUseCase){
						requirementsNode.addChild(createNode(model, requirementsNode));
				}
			}

		}

		// Actors is added before Requirements, so it comes first in the child list and in visit
		// order.
		projectNode.addChild(actorsNode);
		projectNode.addChild(requirementsNode);

		return projectNode;
	}

	@Override
	public Object visit(IUseCase object, Object data) {
		// A null use case yields null, which createNode hands back to its caller.
		ModelNode useCaseNode = null;

		if (object != null) {

			useCaseNode = new UseCaseNode((INode) data, object);

			
			
			// The primary actor link is added first, then one link per secondary actor in list
			// order. With no secondary actors, the use case has exactly one connection.
			useCaseNode.addConnection(new ConnectionNode(useCaseNode, object,
					object.getPrimaryActor()));
			for (IActor actor : object.getSecondaryActors()) {
				useCaseNode.addConnection(new ConnectionNode(useCaseNode,
						object, actor));
			}

			// Main scenario steps are added before extensions, so they come first in the children
			// and in traversal.
			for (IStep step : object.getMainScenario().getSteps()) {
				useCaseNode.addChild(createNode(step, useCaseNode));
			}

			for (IExtension extension : object.getExtensions()) {
				useCaseNode.addChild(createNode(extension, useCaseNode));
			}
			
			return useCaseNode;
		}
		return useCaseNode;
	}

	/**
	 * This visit and the others returning null give property, section, text, reference, folder,
	 * template, module, data and screen elements no node of their own.
	 */
	@Override
	public Object visit(IPropertiesSection object, Object data) {
		return null;
	}

	@Override
	public Object visit(IProperty object, Object data) {
		return null;
	}

	@Override
	public Object visit(IPropertyName object, Object data) {
		return null;
	}

	@Override
	public Object visit(IPropertyColonSeparator object, Object data) {
		return null;
	}

	@Override
	public Object visit(IPropertyValue object, Object data) {
		return null;
	}

	@Override
	public Object visit(ISummarySection object, Object data) {
		return null;
	}

	@Override
	public Object visit(ISectionHeader object, Object data) {
		return null;
	}

	@Override
	public Object visit(ITextWithReferences object, Object data) {
		return null;
	}

	@Override
	public Object visit(IText object, Object data) {
		return null;
	}

	@Override
	public Object visit(IReference object, Object data) {
		return null;
	}

	@Override
	public Object visit(IWhitespace object, Object data) {
		return null;
	}

	@Override
	public Object visit(IMainScenario object, Object data) {
		return null;
	}

	@Override
	public Object visit(IScenario object, Object data) {
		return null;
	}

	@Override
	public Object visit(IStep object, Object data) {
		// A step's children are its substeps, built recursively, so tree depth follows scenario
		// nesting. Following steps become connections, which count as one subnode each and are not
		// expanded.
		ModelNode stepNode = new ScenarioItemNode((INode) data, object);
		for (IStep substep : object.getSubScenario().getSteps()) {
			stepNode.addChild(createNode(substep, stepNode));

		}
		
		for (IStep followingStep : object.getFollowingSteps()) {
			stepNode.addConnection(new ConnectionNode(stepNode, object,
					followingStep));
		}
			
		return stepNode;
	}

	@Override
	public Object visit(INumber object, Object data) {
		return null;
	}

	@Override
	public Object visit(INumberElement object, Object data) {
		return null;
	}

	@Override
	public Object visit(IExtensionSection object, Object data) {
		return null;
	}

	@Override
	public Object visit(IExtension object, Object data) {
		// An extension becomes a scenario-item node like a step, with its scenario's steps as
		// children.
		ModelNode extensionNode = new ScenarioItemNode((INode) data, object);
		for (IStep step : object.getScenario().getSteps()) {
			extensionNode.addChild(createNode(step, extensionNode));
		}
		


		return extensionNode;
	}

	@Override
	public Object visit(IUseCaseReference object, Object data) {
		return null;
	}

	@Override
	public Object visit(IActor object, Object data) {
		// Actor nodes are leaves: no children or connections are attached.
		ModelNode actorNode = new ActorNode((INode) data, object);

		return actorNode;
	}

	@Override
	public Object visit(IDescriptionSection object, Object data) {
		return null;
	}

	@Override
	public Object visit(IRequirementsFolder object, Object data) {
		return null;
	}

	@Override
	public Object visit(IScreenFolder object, Object data) {
		return null;
	}

	@Override
	public Object visit(ITemplate object, Object data) {
		return null;
	}

	@Override
	public Object visit(IModule object, Object data) {
		return null;
	}

	@Override
	public Object visit(ITemplatesFolder object, Object data) {
		return null;
	}

	@Override
	public Object visit(IInformationObject object, Object data) {
		return null;
	}

	@Override
	public Object visit(IDataField object, Object data) {
		return null;
	}

	@Override
	public Object visit(Screen object, Object data) {
		return null;
	}


}
