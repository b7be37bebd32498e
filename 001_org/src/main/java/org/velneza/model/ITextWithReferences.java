package org.velneza.model;

import java.util.List;

import org.velneza.model.supporting.ITextable;

/**
 * Model representing any text that supports the {#REF } tags.
 * Usually any text section supports {#REF } tags and because
 * of that this interface can be found in many places.
 *
 *
 */

public interface ITextWithReferences extends ITextModel, ITextable {

  /**
   * Pieces of this text, each of kind TEXT_NORMAL or TEXT_REFERENCE.
   */
  public List<IText> getTexts();

}
