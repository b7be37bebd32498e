/*
 * Declares one visit overload for each kind of model element, from the project and its folders
 * down to properties, text, scenario steps, number parts, actors, screens, templates and
 * information objects. Each overload takes the element and an opaque data argument and returns an
 * Object. ModelVisitorImpl maps a generic element onto these overloads, and BasicModelVisitor
 * implements every one of them as a plain walk over children.
 */
package org.velneza.model.visitors;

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
import org.velneza.model.IUCProject;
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

/**
 * These interface defines all logical elements of the Use Case document.
 * 
 * One class in the document model hierarchy should correspond to only one element in IModelVisitor interface, however multiple classes might correspond to the same element. 
 */
public interface IModelVisitor
{
	/**
	 * Called for each use case document; BasicValidator overrides it to run its document-level
	 * checks.
	 */
	Object visit( IUseCase object, Object data );
	
	/*
	 * PROPERTIES SECTION.
	 */
	Object visit( IPropertiesSection object, Object data );
	
	Object visit( IProperty object, Object data );
	
	Object visit( IPropertyName object, Object data );
	
	Object visit( IPropertyColonSeparator object, Object data );
	
	Object visit( IPropertyValue object, Object data );
	
	
	/*
	 * OTHER DOCUMENT ELEMENTS.
	 */
	Object visit( ISummarySection object, Object data );
	
	Object visit( ISectionHeader object, Object data );
	
	/**
	 * The generic dispatch tests this type before IText, so an element that is both arrives here.
	 */
	Object visit( ITextWithReferences object, Object data );
	
	Object visit( IText object, Object data);
	
	Object visit( IReference object, Object data );
	
	Object visit( IWhitespace object, Object data );
	
	
	/*
	 * SCENARIOS AND STEPS.
	 */
	Object visit( IMainScenario object, Object data );
	
	/**
	 * The generic dispatch sends scenarios that are also main scenarios to visit(IMainScenario)
	 * instead.
	 */
	Object visit( IScenario object, Object data );
	
	Object visit( IStep object, Object data );
	
	Object visit( INumber object, Object data );
	
	Object visit( INumberElement object, Object data );
	
	
	/*
	 * EXTENSIONS.
	 */
	Object visit( IExtensionSection object, Object data );
	
	Object visit( IExtension object, Object data );
	
	/**
	 * BasicValidator reports unresolved references while it visits the owning Step, not through
	 * this overload.
	 */
	Object visit( IUseCaseReference object, Object data );
	
	
	/*
	 * ACTORS.
	 */
	Object visit( IActor object, Object data );
	
	Object visit( IDescriptionSection object, Object data );
	
	
	/*
	 * SCREENS
	 */
	Object visit( Screen object, Object data );
	
	
	/*
	 * FOLDERS
	 */
	Object visit( IRequirementsFolder object, Object data );

	Object visit( IScreenFolder object, Object data );
	
	Object visit( ITemplate object, Object data );

	Object visit( IModule object, Object data );
	
	Object visit( ITemplatesFolder object, Object data );
	
	
	/*
	 * PROJECT ELEMENTS
	 */
	Object visit( IUCProject object, Object data );
	
	
	/*
	 * INFORMATION OBJECTS
	 */
	Object visit( IInformationObject object, Object data );
	

	Object visit( IDataField object, Object data );

}
