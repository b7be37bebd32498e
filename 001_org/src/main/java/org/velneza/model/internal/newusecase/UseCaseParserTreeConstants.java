/*
 * Numbers the syntax-tree node kinds of a use-case parser from 0 to 15 and gives each number a
 * printable name.
 */
package org.velneza.model.internal.newusecase;

public interface UseCaseParserTreeConstants
{
  public int JJTUSECASE = 0;
  public int JJTPROPERTIESSECTION = 1;
  public int JJTPROPERTY = 2;
  public int JJTPROPERTYNAME = 3;
  public int JJTPROPERTYVALUE = 4;
  public int JJTSUMMARYSECTION = 5;
  public int JJTVOID = 6;
  public int JJTMAINSCENARIOSECTION = 7;
  public int JJTSTEP = 8;
  public int JJTEXTENSIONSSECTION = 9;
  public int JJTEXTENSIONSTEP = 10;
  public int JJTONELINEEXPRESSION = 11;
  public int JJTMULTILINEEXPRESSION = 12;
  public int JJTHYPERLINK = 13;
  public int JJTEXPRESSIONTOKEN = 14;
  public int JJTKEYWORD = 15;


  /**
   * Indexed by the constants above, so entry order must match their values: JJTSTEP is 8 and
   * jjtNodeName[8] is "Step". A new kind needs both a constant and a name at that index.
   */
  public String[] jjtNodeName = {
    "UseCase",
    "PropertiesSection",
    "Property",
    "PropertyName",
    "PropertyValue",
    "SummarySection",
    "void",
    "MainScenarioSection",
    "Step",
    "ExtensionsSection",
    "ExtensionStep",
    "OneLineExpression",
    "MultiLineExpression",
    "Hyperlink",
    "ExpressionToken",
    "Keyword",
  };
}
