/*
 * Reconciles actor documents by giving the generic model reconciling strategy a parser for actor
 * files, and it adds no partitions of its own.
 */
package org.velneza.ui.editors.actor;

import org.eclipse.jface.text.reconciler.IReconcilingStrategy;
import org.eclipse.jface.text.reconciler.IReconcilingStrategyExtension;
import org.velneza.model.UCElementType;
import org.velneza.model.parsers.ParserFactory;
import org.velneza.model.tools.IModelParser;
import org.velneza.ui.editors.ModelEditor;
import org.velneza.ui.editors.ModelReconcilingStrategy;

public class ActorReconcilingStrategy extends ModelReconcilingStrategy implements IReconcilingStrategy, IReconcilingStrategyExtension {
	
	/**
	 * This initialiser runs after super(editor) has returned, and getParser hands out this one
	 * parser instance on every call.
	 */
	protected IModelParser parser = ParserFactory.getParser(UCElementType.ActorFile, getProject());
	
	public ActorReconcilingStrategy(ModelEditor editor) {
		super(editor);
	}
	
	@Override
	protected IModelParser getParser() {
		return this.parser;
	}

	@Override
	protected void addProprietaryPartitions() {
		return;
	}

}
