/*
 * Actor model element that is also a parse-tree node: the tree builder hands it a properties
 * section and a description section, and the actor answers name, alias, description and use-case
 * queries from them. Properties are looked up lazily and cached. The Node navigation methods
 * return nothing, so the model getters are the only way into its content.
 */
package org.velneza.model.internal.actor;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

import org.velneza.model.IProperty;
import org.velneza.model.ITextWithReferences;
import org.velneza.model.UCElementType;
import org.velneza.model.actor.IActor;
import org.velneza.model.actor.IDescriptionSection;
import org.velneza.model.impl.FileModel;
import org.velneza.model.tools.IModelContentAssistantProcessor;
import org.velneza.model.usecase.IUseCase;

public class ASTActor extends FileModel implements Node, IActor {

	protected int id;
	
	
	protected IProperty nameProperty;
	protected IProperty aliasesProperty;
	
	protected IDescriptionSection description;

	/**
	 * The parent is left null; id is kept but not read in this class.
	 */
	public ASTActor(int id) {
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
	}

	@Override
	public Node jjtGetParent() {
		return null;
	}

	/**
	 * Children are sorted by type; the index i is ignored and nodes of any other type are dropped.
	 */
	@Override
	public void jjtAddChild(Node n, int i) {
		if (n instanceof ASTPropertiesSection) {
			this.setPropertiesSection((ASTPropertiesSection) n);
		} else if (n instanceof ASTDescriptionSection) {
			this.setDescription((ASTDescriptionSection) n);
		}
	}

	@Override
	public Node jjtGetChild(int i) {
		return null;
	}

	@Override
	public int jjtGetNumChildren() {
		return 0;
	}

	@Override
	public IProperty getIDProperty() {
		return getNameProperty();
	}


	public IProperty getNameProperty() {
		// The lookup result is cached, but a missing property (null) is looked up again on each
		// call.
		if (nameProperty == null) {
			nameProperty = getPropertiesSection().getProperty("name");
		}
		return nameProperty;
	}

	@Override
	public Set<String> getAliases() {
		Set<String> result = new HashSet<String>(3);
		if (getName() != null) {
			result.add(getName());
		}
		if (getAliasesProperty() != null) {
			String aliases = getAliasesProperty().getValue();

			// Comma and semicolon both split aliases, so "Bob, Rob;Robert" yields Bob, Rob and
			// Robert next to the name. A blank entry such as ", ," becomes an empty string after
			// trim, and an alias equal to the name collapses in the set.
			StringTokenizer tokenizer = new StringTokenizer(aliases, ",;");
			while (tokenizer.hasMoreTokens()) {
				result.add(tokenizer.nextToken().trim());
			}
			return result;
		}
		return result;
	}

	public IProperty getAliasesProperty() {
		if (aliasesProperty == null) {
			aliasesProperty = getPropertiesSection().getProperty("aliases");
		}
		return aliasesProperty;
	}


	@SuppressWarnings("unchecked")
	@Override
	protected void addChildrenToList(List children) {
		super.addChildrenToList(children);
		children.add(description);
	}



	@Override
	public String getName() {
		if (getNameProperty() == null)
			return null;
		return getNameProperty().getValue();
	}

	public IDescriptionSection getDescriptionSection() {
		return description;
	}

	@Override
	public ITextWithReferences getDescription() {
		// Needs a description section to have been set by the tree builder.
		return getDescriptionSection().getDescription();
	}

	@Override
	public String getElementName() {
		return getName();
	}

	@Override
	public Collection<IUseCase> getUseCases() {
		return getUCProject().getReferencesRepository().getUseCasesForActor(this);
	}

	@Override
	public UCElementType getElementType() {
		return UCElementType.Actor;
	}

	@Override
	protected IModelContentAssistantProcessor getContentAssistantContributor() {
		return null;
	}

	@Override
	public void updateTextPositions() {
	}


	/**
	 * Set description
	 * @param description the description to set
	 */
	public void setDescription(ASTDescriptionSection description) {
		this.description = description;
		// The section is linked back to this actor before positions are refreshed.
		description.recheckParency(this);
		updateTextPositions();
	}

	@Override
	public int compareTo(Object obj) {
		if (obj != null && obj instanceof IActor) {
			IActor actor = (IActor) obj;
			// Only matching IDs give 0. Other actors are ordered by ID; anything else, including
			// null, gives -1.
			if (actor.getID().equals(this.getID()))
				return 0;
			// Unequal IDs are ordered by their string form, so the order is lexicographic.
			return this.getID().toString().compareTo(actor.getID().toString());
		} else
			return -1;
	}

}
