/*
 * Declares a text section whose header is read as ISectionHeader but set as the concrete
 * SectionHeader.
 */
package org.velneza.model;

import org.velneza.model.impl.SectionHeader;

/**
 * Represents any section.
 */

public interface ISection extends ITextModel {

  public ISectionHeader getSectionHeader();

  public void setSectionHeader(SectionHeader sectionHeader);

}
