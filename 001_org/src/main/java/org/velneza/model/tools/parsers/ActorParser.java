/*
 * Parses actor files. Each parseModel builds a new generated parser over the content, runs its
 * Actor rule and returns the resulting ASTActor as the file model. It also hands the parser's
 * collected exceptions to the base class so they are reported as problems.
 */
package org.velneza.model.tools.parsers;

import java.io.StringReader;

import org.velneza.model.IUCProject;
import org.velneza.model.impl.FileModel;
import org.velneza.model.internal.actor.ASTActor;

public class ActorParser extends AbstractModelParser {
	private org.velneza.model.internal.actor.ActorParser parser;	
	
	public ActorParser(IUCProject project) {
		super(project);
	}
	
	@Override
	protected FileModel parseModel(String content) throws Exception {
		setUpParser(content);
		ASTActor astActor = parser.Actor();
		exceptions = parser.exceptions;		
		return astActor;
	}
	
	protected void setUpParser(String content) {
		parser = new org.velneza.model.internal.actor.ActorParser(new StringReader(content));
		parser.setInput(content);
	}		
}
