/*
 * Wraps a message, and optionally a cause, in an ERROR status with code 0 under the org.velneza
 * plug-in id, and can tag the failure with a model problem type that callers read back through
 * getProblemType.
 */
package org.velneza;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.velneza.model.tools.IModelProblem;

public class VelneZaException extends CoreException {

	private static final long serialVersionUID = 3978430200092438582L;
	/**
	 * Stays null unless a constructor taking a problem type or setProblemType sets it, so readers
	 * must handle a missing type.
	 */
	IModelProblem.ProblemType problemType;

	public VelneZaException(String message) {
		// Every constructor wraps an ERROR status with code 0 under the org.velneza plug-in
		// id.
		super(new Status(IStatus.ERROR, "org.velneza", 0,
				message, null));
	}

	public VelneZaException(String message, IModelProblem.ProblemType problemType) {
		super(new Status(IStatus.ERROR, "org.velneza", 0,
				message, null));
		setProblemType(problemType);
	}

	public VelneZaException(String message, Throwable ioex) {
		super(new Status(IStatus.ERROR, "org.velneza", 0,
				message, ioex));
	}

	public VelneZaException(String message, Throwable ioex,
			IModelProblem.ProblemType problemType) {
		super(new Status(IStatus.ERROR, "org.velneza", 0,
				message, ioex));
		setProblemType(problemType);
	}

	public IModelProblem.ProblemType getProblemType() {
		return problemType;
	}

	public void setProblemType(IModelProblem.ProblemType problemType) {
		this.problemType = problemType;
	}
}
