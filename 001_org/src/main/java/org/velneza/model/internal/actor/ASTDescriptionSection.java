/*
 * Description section node of an actor. It collects the reference and text pieces that the tree
 * builder adds into one text-with-references object and reports that object as its model child.
 * Its parent must be an ASTActor.
 */
package org.velneza.model.internal.actor;

import java.util.List;

import org.velneza.model.ITextWithReferences;
import org.velneza.model.actor.IDescriptionSection;
import org.velneza.model.impl.Section;
import org.velneza.model.impl.TextWithReferences;

public class ASTDescriptionSection extends Section implements Node,
		IDescriptionSection {

	protected int id;

	protected ITextWithReferences description;

	public ASTDescriptionSection(int id) {
		super(null);
		this.id = id;
	}

	@Override
	public void jjtOpen() {
	}

	@Override
	public void jjtClose() {
	}

	@Override
	public void jjtSetParent(Node n) {
		// Any other parent type fails the cast with ClassCastException.
		setParent((ASTActor) n);
	}

	@Override
	public Node jjtGetParent() {
		return (ASTActor) getParent();
	}

	@Override
	public void jjtAddChild(Node n, int i) {
		// Children are delivered last-first, so prepending keeps the pieces in text order; other
		// node types are ignored.
		if (n instanceof ASTReference)
			getDescription().addTextAtBeginning((ASTReference) n);
		else if (n instanceof ASTText)
			getDescription().addTextAtBeginning((ASTText) n);
	}

	@Override
	public Node jjtGetChild(int i) {
		return null;
	}

	@Override
	public int jjtGetNumChildren() {
		return 0;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void addChildrenToList(List children) {
		super.addChildrenToList(children);
		children.add(getDescription());
	}

	@Override
	public ITextWithReferences getDescription() {
		// Created on first use so children can be added before any setter runs.
		if (description == null)
			description = new TextWithReferences(this);
		return description;
	}

	public void setDescription(ITextWithReferences description) {
		this.description = description;
		updateTextPositions();
	}

	@Override
	public String getElementName() {
		return "";
	}

}
