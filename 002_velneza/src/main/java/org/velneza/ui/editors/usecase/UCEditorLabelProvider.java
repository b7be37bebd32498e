/*
 * Picks the outline icon and label for each use case model element by testing its type in a fixed
 * order, where the first match wins. Sections get fixed icons and names, properties are told apart
 * by their property type, and steps and extensions are built from their number and title. Section
 * headers are named after their parent section through getSectionHeader. Anything not matched gets
 * null for both icon and text.
 */
package org.velneza.ui.editors.usecase;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.velneza.model.IPropertiesSection;
import org.velneza.model.IProperty;
import org.velneza.model.IPropertyName;
import org.velneza.model.IPropertyValue;
import org.velneza.model.IReference;
import org.velneza.model.ISectionHeader;
import org.velneza.model.IText;
import org.velneza.model.ITextModel;
import org.velneza.model.ITextWithReferences;
import org.velneza.model.IWhitespace;
import org.velneza.model.actor.IDescriptionSection;
import org.velneza.model.usecase.IExtension;
import org.velneza.model.usecase.IExtensionSection;
import org.velneza.model.usecase.IMainScenario;
import org.velneza.model.usecase.INumberElement;
import org.velneza.model.usecase.IScenario;
import org.velneza.model.usecase.IStep;
import org.velneza.model.usecase.ISummarySection;
import org.velneza.model.usecase.IUseCase;
import org.velneza.model.usecase.IUseCaseReference;
import org.velneza.ui.VelneZaUIPlugin;

class UCEditorLabelProvider extends LabelProvider implements ILabelProvider {

	@Override
	public Image getImage(Object element) {

		// The order of these tests decides the icon for an element that implements several of the
		// tested types.
		if (element instanceof IPropertiesSection)
			return getIconImage("prop.gif");
		
		if (element instanceof ISummarySection)
			return getIconImage("summary.gif");
		
		if (element instanceof IMainScenario)
			return getIconImage("mainScenario.gif");
		
		if (element instanceof IExtensionSection)
			return getIconImage("ext.gif");

		if (element instanceof IProperty) {

			IProperty property = (IProperty)element;			
			// The "other" property type shares the id icon, and any type not listed falls back to
			// the default property icon.
			switch (property.getPropertyType()) {
			case PROPERTY_ID:
				return getIconImage("id.gif");
			case PROPERTY_PRIMARY_ACTOR:
				return getIconImage("primActor.gif");
			case PROPERTY_SECONDARY_ACTORS:
				return getIconImage("secActor.gif");
			case PROPERTY_LEVEL:
				return getIconImage("level.gif");
			case PROPERTY_TITLE:
				return getIconImage("title.gif");
			case PROPERTY_OTHER:
				return getIconImage("id.gif");
			default:
				return getIconImage("property_default.gif");
			}
		}
		
		// Text with references is tested before steps and extensions, so an element of both kinds
		// shows the summary icon.
		if (element instanceof ITextWithReferences)
			return getIconImage("sum.gif");

		if (element instanceof IStep)
			return getIconImage("step.gif");

		if (element instanceof IExtension)
			return getIconImage("step.gif");

		if (element instanceof ISectionHeader)
			return getIconImage("sectionName.gif");
		
		return null;
	}
	
	/**
	 * Icons are looked up under icons/full/outline through the plugin's image access.
	 */
	private Image getIconImage(String name) {
		String path = "icons/full/outline/" + name;
		return VelneZaUIPlugin.getImage(path, true);
	}

	@Override
	public String getText(Object element) {
		
		if (element instanceof IUseCase)
			return ((IUseCase)element).getTitle();

		if (element instanceof IPropertiesSection)
			return "Properties";
				
		if (element instanceof ISummarySection) 
			return "Summary";
		
		if (element instanceof IMainScenario)
			return "Main scenario";
		
		if (element instanceof IExtensionSection)
			return "Extensions";

		if (element instanceof IProperty) {			
			
			IProperty property = (IProperty)element;
			
			// Standard properties show only their value, so a title "Withdraw cash" reads
			// "Withdraw cash". Other properties show the name and value, so name "Scope" with
			// value "Bank" reads "Scope: Bank".
			switch (property.getPropertyType()) {
			case PROPERTY_ID:
			case PROPERTY_PRIMARY_ACTOR:
			case PROPERTY_SECONDARY_ACTORS:
			case PROPERTY_LEVEL:
			case PROPERTY_TITLE:
				return property.getValue();
			default:
				return property.getName() + ": " + property.getValue();	
			}
		}
		
		if (element instanceof IPropertyName)
			return "name: \"" + ((IPropertyName)element).getName() + "\"";

		if (element instanceof IPropertyValue)
			return "value: \"" + ((IPropertyValue)element).getValue() + "\"";
		
		if (element instanceof ITextWithReferences)
			return ((ITextWithReferences)element).getShortValue();
		
		// A header is labelled after the section that contains it, not after its own text.
		if (element instanceof ISectionHeader)
			return getSectionHeader(((ISectionHeader)element).getParent());
		
		if (element instanceof IExtension) {
			return ((IExtension)element).getNumber() + " " + ((IExtension)element).getTitle().getValue();
		}

		if (element instanceof IScenario)
			return "Scenario";
		
		// Both reference kinds are read through the IReference cast.
		if (element instanceof IReference
			|| element instanceof IUseCaseReference)
			return "Ref: " + ((IReference)element).getText();
		
		if (element instanceof IDescriptionSection)
			return "Describtion: ";

		// Plain text is tested before steps, so an element of both kinds is labelled by its
		// trimmed short value.
		if (element instanceof IText)
			return ((IText)element).getShortValue().trim();
		
		if (element instanceof IStep) {
			// The final character of the joined string is dropped, so number "2" with title text
			// "Pay." gives the label "2 Pay".
			String stepTitle = ((IStep)element).getNumber() + " " + ((IStep)element).getTitle().getAsText();
			return stepTitle.substring(0, stepTitle.length() - 1);
		}
		
		if (element instanceof INumberElement) {			
			return ((INumberElement)element).getAsText();
		}

		if (element instanceof IWhitespace)
			return "whitespace";
		
		// Any remaining text model gets a generic label, and objects outside the model get null.
		if (element instanceof ITextModel) 
			return "other";
		
		return null;
	}
	
	@Override
	public void dispose() {}

	@Override
	public boolean isLabelProperty(Object element, String property) {
		// Returning false tells the viewer that no property change requires a label refresh.
		return false;
	}
	
	/**
	 * Returns String corresponding to given element, which is a section header parent,
	 * for UseCase is one of the useCase section
	 * 
	 * @param element - parent of section header
	 * @return String describing parent of section header
	 */
	protected String getSectionHeader(Object element) {
		// Maps a header's parent to a section name; any other parent gets a generic header label.
		if (element instanceof IPropertiesSection)
			return "Properties section";
		
		if (element instanceof ISummarySection)
			return "Summary section";
		
		if (element instanceof IMainScenario)
			return "Main scenario section";
		
		if (element instanceof IExtensionSection)
			return "Extensions section";
		
		return "Secion header";
	}

}
