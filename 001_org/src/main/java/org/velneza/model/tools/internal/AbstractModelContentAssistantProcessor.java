/*
 * Base for content-assist processors that work as model visitors. getPropositions stores the
 * offset, model and result set in fields and then visits the model, so subclass visit methods can
 * read them through the getters and add suggestions to the set. Each call overwrites the fields.
 */
package org.velneza.model.tools.internal;

import java.util.Set;

import org.velneza.model.ITextModel;
import org.velneza.model.tools.IModelContentAssistantProcessor;
import org.velneza.model.visitors.BasicModelVisitor;
import org.velneza.model.visitors.IModelVisitor;

public abstract class AbstractModelContentAssistantProcessor extends BasicModelVisitor implements IModelContentAssistantProcessor, IModelVisitor {
	private int globalOffset;
	private ITextModel model;
	private Set<String> propositions;
	
	public void getPropositions(Set<String> propositions, int globalOffset, ITextModel model) {
		this.globalOffset = globalOffset;
		this.model = model;
		this.propositions = propositions;
		this.visit(model, null);
	}

	public int getGlobalOffset() {
		return globalOffset;
	}

	public ITextModel getModel() {
		return model;
	}
	
	public Set<String> getPropositions() {
		return propositions;
	}
	
	/**
	 * Walks back from the last character while it is '\r' or '\n'. Null gives 0. For "ab\r\n" the
	 * loop stops at index 1, giving 4 - 1 - 1 = 2. A string of only newlines ends with i at -1,
	 * giving its full length.
	 */
	public static int countTrailingNewLines(String string) {
		if(string == null) {
			return 0;
		}
		
		int i = string.length() - 1;

		for (; i >= 0; i--) {
			char ch = string.charAt(i);
			if(ch != '\n' && ch != '\r') {
				break;
			}
		}
		
		return string.length() - 1 - i;		
	}
}
