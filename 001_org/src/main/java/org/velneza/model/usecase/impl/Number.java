package org.velneza.model.usecase.impl;

import java.util.List;

import org.velneza.model.ITextModel;
import org.velneza.model.usecase.INumber;
import org.velneza.model.usecase.supporting.INumberable;

/**
 * A number that prefixes a step or an extension, for example "1.2." for a
 * step or "1a." for an extension.
 * 
 */
public class Number extends AbstractNumberable implements INumber {

	/**
	 * The final element of this number. The leading elements form the sub number, stored as this
	 * number's own number. Example: for 1.2. the last element is 2 and the sub number is 1.
	 */
	protected NumberElement lastElement;

	// Number is extension prefix if its last number element is generated
	// from alphanumeric character, for example "1a.NUMBER" has an extension
	// prefix but "1.2.NUMBER" does not
	protected boolean isExtensionNumber;

	@Override
	public int hashCode() {
		// Every number shares one hash code, which stays consistent with the recursive equals
		// below.
		return 0;
	}

	public Number(INumberable parent, boolean isExtensionNumber) {
		super(parent);
		this.isExtensionNumber = isExtensionNumber;
		if (parent != null) {
			// Construction alone attaches this number to its parent.
			parent.setNumber(this);
		}
	}

	@Override
	protected void addChildrenToList(List children) {
		super.addChildrenToList(children);
		if (lastElement != null) {
			children.add(lastElement);
		}
	}

	@Override
	public INumber getParentNumber() {
		return getNumber();
	}

	public ITextModel getParentModelElement() {
		// Walks up through enclosing Numbers to the first ancestor that is not a Number.
		if (getParent() instanceof Number) {
			return ((Number) getParent()).getParentModelElement();
		} else {
			return getParent();
		}
	}

	@Override
	public NumberElement getLastElement() {
		return lastElement;
	}

	public void setLastElement(NumberElement lastElement) {
		this.lastElement = lastElement;
		updateTextPositions();
	}

	@Override
	public int getLevel() {
		// Counts elements recursively through sub numbers. 1.2.3. gives 3, and 1a. gives 2.
		int level = 0;
		INumber subNum = getSubNumber();
		if (subNum != null) {
			level += subNum.getLevel();
		}

		if (getLastElement() != null) {
			level++;
		}
		return level;
	}

	/**
	 * Find out whether this number is the first child of the given
	 * <code>number</code>.
	 * 
	 * @return Returns <code>true</code> if the given <code>number</code> is
	 *         the parent number of this number and this number's last element
	 *         is 1. For example number 1.1.1 is the proper first child of 1.1,
	 *         but number 1.1.2 is not.
	 */
	@Override
	public boolean isProperFirstChildOf(INumber number) {
		if (!number.isParentOf(this)) {
			return false;
		}

		// Assumes the last element is set.
		if (getLastElement().getValue() != 1) {
			return false;
		}

		return true;
	}

	@Override
	public boolean isParentOf(INumber number) {
		return equals(number.getParentNumber());
	}

	@Override
	public boolean isPredecessorAtTheSameLevel(Number number) {
		// True when the argument's last element is one less than this one's and both share an
		// equal parent number; two null parent numbers also count. Example: this 1.3, argument
		// 1.2 gives true.
		if (!number.getLastElement().isOneBefore(getLastElement())) {
			return false;
		} else {
			if (getParentNumber() != null) {
				return getParentNumber().equals(number.getParentNumber());
			} else if (number.getParentNumber() == null) {
				return true;
			} else {
				return false;
			}
		}

	}

	@Override
	public boolean isSuccesorAtTheSameLevel(INumber number) {
		return number.isPredecessorAtTheSameLevel(this);
	}

	@Override
	public boolean equals(Object number) {
		if (number == null) {
			return false;
		}
		if (!(number instanceof Number)) {
			return false;
		}
		INumber comp = (INumber) number;
		// The cheap level check runs first. Then the alpha flag and value of the last element are
		// compared, then the parent numbers recursively. 1a. and 1.1. both have level 2 but differ
		// in the alpha flag.
		if (getLevel() != comp.getLevel()) {
			return false;
		}
		if (comp.getLastElement().isAlpha() == getLastElement().isAlpha()
				&& comp.getLastElement().getValue() == getLastElement()
						.getValue()) {
			if (getParentNumber() != null) {
				return getParentNumber().equals(comp.getParentNumber());
			} else if (comp.getParentNumber() == null) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	@Override
	public Number getSubNumber() {
		return getNumber();
	}

	/**
	 * This method returns true if the number represents a number prefix of an
	 * extension. Number prefix is extension prefix if its last element is
	 * generated from an alphanumeric character, for example "1a.NUMBER" is an
	 * extension prefix, "1.NUMBER" and "1.1.NUMBER" are not.
	 */
	@Override
	public boolean isExtensionNumber() {
		// Derived from the last element; throws if no last element is set.
		return getLastElement().isAlpha();
	}

	@Override
	public String getElementName() {
		return "";
	}
}
