package org.velneza.model;

/**
 * Represents a header of any section.
 */
public interface ISectionHeader extends ITextModel {
  /**
   * Title text of the header, e.g. "Properties" for a properties section.
   */
  public String getTitle();
}
