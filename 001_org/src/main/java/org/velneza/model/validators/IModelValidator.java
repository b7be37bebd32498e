/*
 * Model visitor that gathers the problems it finds into a list that can be read back.
 */
package org.velneza.model.validators;

import java.util.List;

import org.velneza.model.tools.IModelProblem;
import org.velneza.model.visitors.IModelVisitor;

public interface IModelValidator extends IModelVisitor {
	List<IModelProblem> getProblems();
}
