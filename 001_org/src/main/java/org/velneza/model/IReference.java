package org.velneza.model;

/**
 * Represents simple referencec in a document of type
 * {#REF <reference_name>}, for example it can be simple
 * reference to some Actor or Use Case, {#REF Customer} or
 * {#REF uc1} or even simple reference to some informatin
 * object {#REF Catalog} and also external file reference
 * {#REF org.velneza.req/uc1}.
 * <p>
 * If used as interface for parameter of some method, then
 * just simple reference or text represented by {@link IText}
 * with kind equal to {@link IText#TEXT_REFERENCE} can be
 * passed.
 * </p>
 */

public interface IReference extends ITextModel, IText {

	/**
	 * Returns the label of simple reference without any
	 * special or reserved keywords or characters, for
	 * example for reference {#REF uc1} it will return
	 * just simple 'uc1' string. So, basically reference
	 * label is a reference name itself.
	 * @return reference label
	 */
	public String getReferenceLabel();

	/**
	 * Element that the reference label points to, such as the actor named Customer for {#REF
	 * Customer} or the use case for {#REF uc1}.
	 */
	public IUCElement getTarget();
}
