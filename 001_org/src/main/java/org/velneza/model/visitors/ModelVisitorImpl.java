/*
 * Turns a call with any IUCElement into the typed IModelVisitor overload. It tests the element
 * against each model type in a fixed order and calls the first type that matches. Because these
 * calls are virtual, subclass overrides such as BasicValidator's are the ones that run. The order
 * of the tests decides where an element that implements several types goes.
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
import org.velneza.model.IUCElement;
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

public abstract class ModelVisitorImpl implements IModelVisitor
{
	/**
	 * Only the first matching type is visited, so an element that also implements a later type is
	 * never visited under that type by this method.
	 */
	public Object visit( IUCElement object, Object data )
	{
		// Tested first, so a walk started on a project always enters visit(IUCProject).
		if ( object instanceof IUCProject )
			return visit( (IUCProject) object, data );
		
		if ( object instanceof IUseCase )
			return visit( (IUseCase) object, data );
		
		if ( object instanceof IPropertiesSection )
			return visit( (IPropertiesSection) object, data );
		
		if ( object instanceof IProperty )
			return visit( (IProperty) object, data );
		
		if ( object instanceof IPropertyName )
			return visit( (IPropertyName) object, data );
		
		if ( object instanceof IPropertyColonSeparator )
			return visit( (IPropertyColonSeparator) object, data );
		
		if ( object instanceof IPropertyValue )
			return visit( (IPropertyValue) object, data );
		
		if ( object instanceof ISummarySection )
			return visit( (ISummarySection) object, data );
		
		if ( object instanceof ISectionHeader )
			return visit( (ISectionHeader) object, data );
		
		// Tested before IText, so an element that is both goes to visit(ITextWithReferences).
		if ( object instanceof ITextWithReferences )
			return visit( (ITextWithReferences) object, data );
		
		if ( object instanceof IText )
			return visit( (IText) object, data );
		
		if ( object instanceof IReference )
			return visit( (IReference) object, data );
		
		if ( object instanceof IWhitespace )
			return visit( (IWhitespace) object, data );
		
		// Must stay before the IScenario test; otherwise a main scenario would reach
		// visit(IScenario) instead.
		if ( object instanceof IMainScenario )
			return visit( (IMainScenario) object, data );
		
		if ( object instanceof IScenario )
			return visit( (IScenario) object, data );
		
		if ( object instanceof IStep )
			return visit( (IStep) object, data );
		
		if ( object instanceof INumber )
			return visit( (INumber) object, data );
		
		if ( object instanceof INumberElement )
			return visit( (INumberElement) object, data );
		
		if ( object instanceof IExtensionSection )
			return visit( (IExtensionSection) object, data );
		
		if ( object instanceof IExtension )
			return visit( (IExtension) object, data );
		
		if ( object instanceof IUseCaseReference )
			return visit( (IUseCaseReference) object, data );
		
		if ( object instanceof IActor )
			return visit( (IActor) object, data );
		
		if ( object instanceof IDescriptionSection )
			return visit( (IDescriptionSection) object, data );
		
		// Screen is matched by its concrete class, unlike the interface tests around it.
		if ( object instanceof Screen )
			return visit( (Screen) object, data );
		
		if ( object instanceof IRequirementsFolder )
			return visit( (IRequirementsFolder) object, data );
		
		if( object instanceof IScreenFolder)
			return visit( (IScreenFolder) object, data );
		
		if( object instanceof ITemplate)
			return visit( (ITemplate) object, data );

		if( object instanceof IModule )
			return visit( (IModule) object, data );
		
		if( object instanceof ITemplatesFolder )
			return visit( (ITemplatesFolder) object, data );
		
		if( object instanceof IInformationObject )
			return visit( (IInformationObject) object, data );

		if( object instanceof IDataField)
			return visit( (IDataField) object, data );

		// Reached for element types that none of the tests above cover. The message is the
		// element's canonical class name, which is null for anonymous or local classes.
		throw new UnsupportedOperationException(object.getClass().getCanonicalName());
	}
	
}
