package org.velneza.model.impl;

import org.velneza.model.IReference;
import org.velneza.model.IText;
import org.velneza.model.IUCElement;
import org.velneza.model.IUCProject;
import org.velneza.model.supporting.ITextable;

/**
 * Reference text such as "[Login]", resolved to a model file by its alias.
 */
public class Reference extends AbstractTextElement implements IText, IReference {
	protected String text;

	IUCProject		project;

	public Reference(ITextable parent, String text) {
		super(parent);
		this.text = text;
	}

	public Reference(ITextable parent) {
		this(parent, "");
	}

	@Override
	public String getAsText() {
		// Null text reads as "".
		if (text == null) {
			text = new String();
		}
		return text;
	}

	/**
	 * Returns text reference as it is used. (include square brackets)
	 * @return text reference which used.
	 */
	@Override
	public String getText() {
		return getAsText().trim();
	}

	/**
	 * Sets text of the reference. (include square brackets)
	 * @param value text of the reference which used.
	 */
	public void setText(String value) {
		this.text = value;
		updateTextPositions();
	}

	/**
	 * Implementation of the IReference interface.
	 * (non-Javadoc)
	 * 
	 * @see org.velneza.model.IReference#getReferenceLabel()
	 */
	@Override
	public String getReferenceLabel() {
		// "[Login]" gives "Login", and "Login" is returned as is. Text of 0 or 1 characters gives
		// "", as does "[]".
		if (text.length() > 1) {
			if (text.charAt(0) == '[' && text.charAt(text.length() - 1) == ']') {
				return text.substring(1, text.length() - 1);
			} else {
				return text;
			}
		} else {
			return "";
		}
	}

	/**
	 * Resolves reference
	 * @return IUCElement referred by reference
	 */
	@Override
	public IUCElement getTarget() {
		// Without a project there is no target, and null is returned.
		if (getUCProject() != null) {
			return getUCProject().getIUCWorkbenchModelFileByAlias(getReferenceLabel());
		} else {
			return null;
		}
	}

	@Override
	public String getElementName() {
		return "";
	}

	@Override
	public String getTextKind() {
		return "reference";
	}

}
