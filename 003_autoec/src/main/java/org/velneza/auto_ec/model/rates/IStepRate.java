package org.velneza.auto_ec.model.rates;

/**
 * The element is used to describe information about use case's step rate
 */
public interface IStepRate extends IElementRate {
}
