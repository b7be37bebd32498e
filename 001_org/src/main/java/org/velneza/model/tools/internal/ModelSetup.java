/*
 * Visitor run on a freshly parsed model that links its objects and adds problems to a list the
 * caller supplies. Extensions and steps re-register with their use case before their children are
 * visited. Each extension is then attached to the step whose number is its parent number, or
 * reported as orphaned. Properties sections rebuild their name map and report duplicates, and use
 * cases are checked for non-empty Title and ID properties. Nothing is returned from any visit.
 */
package org.velneza.model.tools.internal;

import java.util.List;

import org.velneza.model.IPropertiesSection;
import org.velneza.model.IProperty;
import org.velneza.model.impl.PropertiesSection;
import org.velneza.model.tools.IModelProblem;
import org.velneza.model.tools.impl.ModelProblem;
import org.velneza.model.usecase.IExtension;
import org.velneza.model.usecase.IScenarioItem;
import org.velneza.model.usecase.IStep;
import org.velneza.model.usecase.IUseCase;
import org.velneza.model.usecase.impl.Extension;
import org.velneza.model.usecase.impl.Step;
import org.velneza.model.visitors.BasicModelVisitor;

public class ModelSetup extends BasicModelVisitor {
	private List<IModelProblem> problems;
	
	public ModelSetup(List<IModelProblem> problems) {
		this.problems = problems;
	}

	@Override
	public Object visit(IExtension object, Object data) {
		Extension extension = (Extension) object;
		// re-register the extension with its use case
		extension.getUseCase().reRegisterStep(extension);
		super.visit(extension, data);

		// The parent is found through the use case by the extension's parent number. If the lookup
		// gives null or an item that is not a Step, an orphan-extension error is added instead of
		// linking.
		IScenarioItem step = extension.getUseCase().getStepByNumber(extension.getNumber().getParentNumber());
		if (step != null && step instanceof Step) {
			Step parentStep = (Step) step;
			extension.reRegisterExtension(parentStep);
		} else {
			problems.add(new ModelProblem(extension.getNumber(), "Extension doesn't have a corresponding step", IModelProblem.SEVERITY_ERROR, IModelProblem.ProblemType.ORPHAN_EXTENSION));
		}

		return null;
	}
	
	@Override
	public Object visit(IPropertiesSection object, Object data) {
		PropertiesSection propertiesSection = (PropertiesSection) object;
		super.visit(propertiesSection, data);

		// The name map is emptied first so that names from an earlier setup run do not remain,
		// then refilled in property order.
		propertiesSection.getPropertyNames().clear();
		for (IProperty property : propertiesSection.getProperties()) {
			// A property whose lowercased name is already a key is reported as a duplicate and is
			// not put in the map.
			if(propertiesSection.getPropertyNames().containsKey(property.getName().toLowerCase())) {
				problems.add(new ModelProblem(property, String.format("Properties section contains already property '%s'", property.getName()), IModelProblem.SEVERITY_ERROR, IModelProblem.ProblemType.DUPLICATED_PROPERTY));
			} else {
				propertiesSection.getPropertyNames().put(property.getName(), property);
			}
		}
		
		return null;
	}
	
	@Override
	public Object visit(IStep object, Object data) {
		Step step = (Step) object;
		step.getUseCase().reRegisterStep(step);
		super.visit(step, data);
		// References are updated only after the step's children have been visited.
		step.updateReferences();
		return null;
	}
	
	@Override
	public Object visit(IUseCase object, Object data) {
		// Children are visited before the checks, so problems from nested objects come before this
		// use case's own problems in the list.
		super.visit(object, data);
		
		IProperty titleProperty = object.getPropertiesSection().getProperty("Title");		
		// A missing Title is reported on the properties section. A present Title with an empty
		// value is reported on the property itself.
		if(titleProperty == null) {
			problems.add(new ModelProblem(object.getPropertiesSection(), "The use case has no 'Title' property", IModelProblem.SEVERITY_ERROR, IModelProblem.ProblemType.OBJECT_HAS_NO_TITLE_PROPERTY));
		} else if(titleProperty.getValue().length() == 0) {			
			problems.add(new ModelProblem(titleProperty, "Title cannot be empty", IModelProblem.SEVERITY_ERROR, IModelProblem.ProblemType.OBJECT_HAS_EMPTY_TITLE));
		}

		// The same two checks are applied to the ID property.
		IProperty idProperty = object.getPropertiesSection().getProperty("ID");		
		if(idProperty == null) {
			problems.add(new ModelProblem(object.getPropertiesSection(), "The use case has no 'ID' property", IModelProblem.SEVERITY_ERROR, IModelProblem.ProblemType.OBJECT_HAS_NO_TITLE_PROPERTY));
		} else if(idProperty.getValue().length() == 0) {			
			problems.add(new ModelProblem(idProperty, "ID cannot be empty", IModelProblem.SEVERITY_ERROR, IModelProblem.ProblemType.OBJECT_HAS_EMPTY_ID));
		}
		
		return null;
	}
}
