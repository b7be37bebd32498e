/*
 * Default depth-first walk over the model. Every visit overload passes this visitor and the
 * unchanged data argument to the element's childrenAccept, then returns null. The generic
 * visit(IUCElement) inherited from ModelVisitorImpl satisfies IUCElementVisitor and routes an
 * element to the matching overload here. Subclasses such as BasicValidator override single
 * overloads to add checks and call super to keep descending; an override that skips super stops
 * the walk below that element. Because every result is null, any findings must be kept in visitor
 * state or in the data object.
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

public class BasicModelVisitor extends ModelVisitorImpl implements IUCElementVisitor, IModelVisitor {

	public Object visit( IUseCase object, Object data ) {
		object.childrenAccept( this, data );
		return null;
	}

	public Object visit( IPropertiesSection object, Object data ) {
		object.childrenAccept( this, data );
		return null;
	}

	public Object visit( IProperty object, Object data ) {
		object.childrenAccept( this, data );
		return null;
	}

	public Object visit( IPropertyName object, Object data ) {
		object.childrenAccept( this, data );
		return null;
	}

	public Object visit( IPropertyColonSeparator object, Object data ) {
		object.childrenAccept( this, data );
		return null;
	}

	public Object visit( IPropertyValue object, Object data ) {
		object.childrenAccept( this, data );
		return null;
	}

	public Object visit( ISummarySection object, Object data ) {
		object.childrenAccept( this, data );
		return null;
	}

	public Object visit( ISectionHeader object, Object data ) {
		object.childrenAccept( this, data );
		return null;
	}

	public Object visit( ITextWithReferences object, Object data ) {
		object.childrenAccept( this, data );
		return null;
	}

	public Object visit( IText object, Object data ) {
		object.childrenAccept( this, data );
		return null;
	}

	public Object visit( IReference object, Object data ) {
		object.childrenAccept( this, data );
		return null;
	}

	public Object visit( IWhitespace object, Object data ) {
		object.childrenAccept( this, data );
		return null;
	}

	/**
	 * Kept separate from visit(IScenario). The generic dispatch tests IMainScenario first, so a
	 * main scenario lands here unless a subclass redirects it.
	 */
	public Object visit( IMainScenario object, Object data ) {
		object.childrenAccept( this, data );
		return null;
	}

	public Object visit( IScenario object, Object data ) {
		object.childrenAccept( this, data );
		return null;
	}

	public Object visit( IStep object, Object data ) {
		object.childrenAccept( this, data );
		return null;
	}

	public Object visit( INumber object, Object data ) {
		object.childrenAccept( this, data );
		return null;
	}

	public Object visit( INumberElement object, Object data ) {
		object.childrenAccept( this, data );
		return null;
	}

	public Object visit( IExtensionSection object, Object data ) {
		object.childrenAccept( this, data );
		return null;
	}

	public Object visit( IExtension object, Object data ) {
		object.childrenAccept( this, data );
		return null;
	}

	/**
	 * References get no special handling here; BasicValidator checks whether they resolved while
	 * it visits the owning Step.
	 */
	public Object visit( IUseCaseReference object, Object data ) {
		object.childrenAccept( this, data );
		return null;
	}

	/**
	 * BasicValidator checks the actor's name first and then calls this to walk the actor's
	 * children.
	 */
	public Object visit( IActor object, Object data ) {
		object.childrenAccept( this, data );
		return null;
	}
	

	public Object visit( IDescriptionSection object, Object data ) {
		object.childrenAccept( this, data );
		return null;
	}

	
	/**
	 * The project root. ModelVisitorImpl tests for it before any other type, so a walk started on
	 * a project enters here.
	 */
	public Object visit( IUCProject object, Object data ) {
		object.childrenAccept( this, data );
		return null;
	}

	/**
	 * Takes the concrete Screen class rather than an interface, to match the IModelVisitor
	 * signature.
	 */
	@Override
	public Object visit( Screen object, Object data )
	{
		object.childrenAccept( this, data );
		return null;
	}

	@Override
	public Object visit( IRequirementsFolder object, Object data )
	{
		object.childrenAccept( this, data );
		return null;
	}

	@Override
	public Object visit( IScreenFolder object, Object data )
	{
		object.childrenAccept( this, data );
		return null;
	}

	@Override
	public Object visit( ITemplate object, Object data )
	{
		object.childrenAccept( this, data );
		return null;
	}

	@Override
	public Object visit( IModule object, Object data )
	{
		object.childrenAccept( this, data );
		return null;
	}

	@Override
	public Object visit( ITemplatesFolder object, Object data )
	{
		object.childrenAccept( this, data );
		return null;
	}

	@Override
	public Object visit( IInformationObject object, Object data )
	{
		object.childrenAccept( this, data );
		return null;
	}

	@Override
	public Object visit( IDataField object, Object data )
	{
		object.childrenAccept( this, data );
		return null;
	}
}
