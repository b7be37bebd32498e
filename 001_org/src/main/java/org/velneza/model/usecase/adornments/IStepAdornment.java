/*
 * Declares a serializable named text value attached to a step.
 */
package org.velneza.model.usecase.adornments;

import java.io.Serializable;

public interface IStepAdornment extends Serializable {

    public abstract String getName();

    public abstract String getValue();

}
