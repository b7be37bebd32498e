package org.velneza.auto_ec.model.rates;

/**
 * The element is used to describe information about actor's rate
 */
public interface IActorRate extends IElementRate {

}
