package org.velneza.model.usecase.impl;

import org.velneza.VelneZaException;
import org.velneza.model.usecase.INumberElement;

/**
 * An element of a <em>number</em> prefixing a step or an extension. Step
 * numbers consist of numeric elements, for example "{@code 1.2.}"; extension
 * numbers end with a letter element, for example "{@code 1a.}".
 * 
 */
public class NumberElement extends AbstractUseCaseElement implements
		INumberElement {

	protected int value;
	protected boolean isAlpha;

	public static INumberElement buildElement(Number parent, String value)
			throws VelneZaException {
		String numberText = "";
		// Input of length 0 or 1 leaves numberText empty. The empty text fails both parsing and the
		// length check below, so a VelneZaException is thrown.
		if (value.length() > 1) {
			try {
				// Keeps the text before the last '.'. If there is none, substring throws
				// and only a message is printed, leaving numberText empty.
				numberText = value.substring(0, value.lastIndexOf('.'));
			} catch (StringIndexOutOfBoundsException e) {
				System.out.println("number cannot be found");
			}
		}

		NumberElement result = new NumberElement(parent);
		int i = 0;
		try {
			i = Integer.parseInt(numberText);
		} catch (NumberFormatException e) {
			// Non-numeric text is accepted only as one character, mapped relative to 'A'. "B"
			// gives 2 and marks the element alpha.
			if (numberText.length() != 1) {
				throw new VelneZaException("Bad value for number: " + value);
			}

			i = alphaToNumber(numberText.charAt(0));
			result.setAlpha(true);
		}
		result.setValue(i);
		return result;
	}

	public NumberElement(Number parent) {
		super(parent);
		if (parent != null) {
			parent.setLastElement(this);
		}
	}

	@Override
	public String getAsText() {
		if (isAlpha()) {
			// Inverse of alphaToNumber. Alpha value 2 prints "B.", and numeric 12 prints "12.".
			return numberToAlpha(value) + ".";
		} else {
			return Integer.toString(value) + ".";
		}
	}

	@Override
	public boolean isAlpha() {
		return isAlpha;
	}

	public void setAlpha(boolean isAlpha) {
		this.isAlpha = isAlpha;
		updateTextPositions();
	}

	@Override
	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
		updateTextPositions();
	}

	public void setValue(char value) {
		// Same mapping as alphaToNumber, but the isAlpha flag is left unchanged.
		this.value = (value - 'A') + 1;
		updateTextPositions();
	}

	private static int alphaToNumber(char alpha) {
		char base = 'A';
		return (alpha - base + 1);
	}

	private static char numberToAlpha(int number) {
		char base = 'A';
		return (char) (base + number - 1);
	}

	/**
	 * Indicates whether the sent NumberElement value is exactly one number
	 * higher compared to this.
	 * 
	 * @param number
	 *            Number to check
	 * @return Returns <code>true</code> if the sent parameter is one number
	 *         higher than this, otherwise returns <code>false</code>.
	 */
	@Override
	public boolean isOneBefore(INumberElement number) {
		// Compares values only and ignores isAlpha, so "1." counts as one before "B.".
		if (number.getValue() - getValue() == 1) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public String getElementName() {
		return "";
	}

}
