/*
 * Maps each parse tree node kind to an int id and a printable name; a node stores its id and
 * SimpleNode.toString turns it back into a name.
 */
package org.velneza.model.internal.usecase;

/**
 * Node ids of the old use case format's parse tree; they index jjtNodeName.
 */
public interface ParserTreeConstants
{
  /**
   * The 26 ids run without gaps from 0 to 25, and each must equal the position of its name below.
   */
  public int JJTUSECASE = 0;
  public int JJTPROPERTIESSECTION = 1;
  public int JJTPROPERTIESHEADER = 2;
  public int JJTPROPERTY = 3;
  public int JJTPROPERTYSEPARATORCOLON = 4;
  public int JJTPROPERTYNAME = 5;
  public int JJTPROPERTYVALUE = 6;
  public int JJTSUMMARYSECTION = 7;
  public int JJTSUMMARYHEADER = 8;
  public int JJTSUMMARY = 9;
  public int JJTMAINSCENARIOSECTION = 10;
  public int JJTMAINSCENARIOHEADER = 11;
  public int JJTSCENARIO = 12;
  public int JJTSTEP = 13;
  public int JJTSTEPNUMBER = 14;
  public int JJTWHITESPACE = 15;
  public int JJTNUMBERELEMENT = 16;
  public int JJTSTEPTITLE = 17;
  public int JJTTEXTWHITESPACE = 18;
  public int JJTTEXTNEWLINE = 19;
  public int JJTTEXT = 20;
  public int JJTEXTENSIONSSECTION = 21;
  public int JJTEXTENSIONHEADER = 22;
  public int JJTEXTENSIONS = 23;
  public int JJTEXTENSIONELEMENT = 24;
  public int JJTREFERENCE = 25;


  /**
   * SimpleNode.toString reads jjtNodeName[id], so a node built with JJTSTEP (13) prints Step; an
   * id without a name at the same position throws ArrayIndexOutOfBoundsException or prints the
   * wrong name.
   */
  public String[] jjtNodeName = {
    "UseCase",
    "PropertiesSection",
    "PropertiesHeader",
    "Property",
    "PropertySeparatorColon",
    "PropertyName",
    "PropertyValue",
    "SummarySection",
    "SummaryHeader",
    "Summary",
    "MainScenarioSection",
    "MainScenarioHeader",
    "Scenario",
    "Step",
    "StepNumber",
    "Whitespace",
    "NumberElement",
    "StepTitle",
    "TextWhitespace",
    "TextNewLine",
    "Text",
    "ExtensionsSection",
    "ExtensionHeader",
    "Extensions",
    "ExtensionElement",
    "Reference",
  };
}
