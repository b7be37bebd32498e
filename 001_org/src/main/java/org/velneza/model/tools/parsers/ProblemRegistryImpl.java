/*
 * Keeps the problem list, which is created on first access with a small capacity. The public field
 * stays null until getProblems or registerProblem is called.
 */
package org.velneza.model.tools.parsers;

import java.util.ArrayList;
import java.util.List;

import org.velneza.model.tools.IModelProblem;
import org.velneza.model.tools.IProblemRegistry;

public class ProblemRegistryImpl implements IProblemRegistry {
    public ArrayList<IModelProblem> problems;
    
    @Override
    public List<IModelProblem> getProblems() {
        if (problems == null)
            problems = new ArrayList<IModelProblem>(3);
        return problems;
    }
    
    @Override
    public void registerProblem(IModelProblem problem) {
        getProblems().add(problem);
    }
}
