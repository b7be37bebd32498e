/*
 * Collects model problems as they are registered and returns them as a list.
 */
package org.velneza.model.tools;

import java.util.List;

public interface IProblemRegistry {

    public void registerProblem(IModelProblem problem);
    public List<IModelProblem> getProblems();

}
