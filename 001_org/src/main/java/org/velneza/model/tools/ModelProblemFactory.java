/*
 * Creates model problems so that callers do not depend on the concrete ModelProblem class.
 */
package org.velneza.model.tools;

import org.velneza.model.ITextModel;
import org.velneza.model.tools.impl.ModelProblem;

public class ModelProblemFactory {

    /**
     * Use this form when the problem is tied to a model element rather than to a known text range.
     */
    public static IModelProblem createModelProblem(ITextModel modelElement,
                                                   String message,
                                                   int severity,
                                                   IModelProblem.ProblemType problemType) {
        return new ModelProblem(modelElement, message, severity, problemType);
    }

    /**
     * Use this form when only a text span is known; offset and length locate the problem directly.
     */
    public static IModelProblem createModelProblem(int offset,
                                                   int length,
                                                   String message,
                                                   int severity,
                                                   IModelProblem.ProblemType problemType) {
        return new ModelProblem(offset, length, message, severity, problemType);
    }

}
