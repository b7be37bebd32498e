package org.velneza.model.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.velneza.model.IText;
import org.velneza.model.ITextModel;
import org.velneza.model.ITextWithReferences;

/**
 * An ordered sequence of text pieces, plain text and references alike.
 */
public class TextWithReferences extends AbstractTextElement implements ITextWithReferences {

	public TextWithReferences(ITextModel parent) {
		super(parent);
	}

	private ArrayList<IText> texts = new ArrayList<IText>();

	protected List<IText> getModifiableTexts() {
		return texts;
	}

	/**
	 * Returns unmodifiable list of the texts of this element.
	 * @return unmodifiable list of the texts of this element.
	 */
	@Override
	public List<IText> getTexts() {
		// A read-only view; later adds and removes show through it.
		return Collections.unmodifiableList(texts);
	}

	/**
	 * @return trimmed text of this element.
	 */
	@Override
	public String getValue() {
		return getAsText().trim();
	}

	@Override
	public void addText(IText text) {
		getModifiableTexts().add(text);
	}

	@Override
	public void addTextAtBeginning(IText text) {
		getModifiableTexts().add(0, text);
	}

	@Override
	public void removeText(IText text) {
		// Removes only the first element equal to the given text.
		getModifiableTexts().remove(text);
	}

	/**
	 * Adds the texts of this element to the list of children.
	 */
	@Override
	protected void addChildrenToList(List children) {
		super.addChildrenToList(children);
		// Texts follow the superclass children, in list order.
		children.addAll(getModifiableTexts());
	}

	@Override
	public String getElementName() {
		return "";
	}
}
