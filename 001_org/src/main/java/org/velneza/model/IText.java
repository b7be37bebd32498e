package org.velneza.model;

/**
 * Represents some text, can be normal or reference in
 * the content of use case or other markdown files.
 *
 * It does not matter if the text supports markdown and
 * also some special tags {#REF xxx}.
 *
 * Normal text - just text.
 *
 * Reference text {#REF ...}
 *
 *
 */

public interface IText extends ITextModel {
	
	/** The kind of normal text */
	public static final String TEXT_NORMAL = "normal";
	
	/** The kind of reference text */
	public static final String TEXT_REFERENCE = "reference";

	public String getText();

	/**
	 * Either TEXT_NORMAL or TEXT_REFERENCE; reference texts have the form {#REF name}.
	 */
	public String getTextKind();

}
