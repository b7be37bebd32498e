package org.velneza.model.tools.impl;

import org.velneza.model.ITextModel;
import org.velneza.model.tools.IModelProblem;

/**
 * A problem found while parsing or validating a model, tied either to a model
 * element or to an explicit span of the text.
 */
public class ModelProblem implements IModelProblem {

	private final ITextModel modelElement;
	private final int offset;
	private final int length;
	private final String message;
	private final int severity;
	private final ProblemType problemType;

	/**
	 * Offset and length are read from the element when asked for, since they are
	 * final only after parsing.
	 */
	public ModelProblem(ITextModel modelElement, String message, int severity, ProblemType problemType) {
		this(modelElement, 0, 0, message, severity, problemType);
	}

	/**
	 * @param problemType may be null
	 */
	public ModelProblem(int offset, int length, String message, int severity, ProblemType problemType) {
		this(null, offset, length, message, severity, problemType);
	}

	private ModelProblem(ITextModel modelElement, int offset, int length, String message, int severity,
			ProblemType problemType) {
		this.modelElement = modelElement;
		this.offset = offset;
		this.length = length;
		this.message = message == null ? "" : message;
		this.severity = severity;
		this.problemType = problemType;
	}

	public ProblemType getProblemType() {
		return problemType;
	}

	public int getOffset() {
		return modelElement == null ? offset : modelElement.getOffset();
	}

	public int getLength() {
		return modelElement == null ? length : modelElement.getLength();
	}

	public ITextModel getModelElement() {
		return modelElement;
	}

	public String getMessage() {
		return message;
	}

	public int getSeverity() {
		return severity;
	}

}
