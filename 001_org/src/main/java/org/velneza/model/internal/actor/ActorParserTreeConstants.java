/*
 * Parse-tree node type ids for the actor grammar, numbered from 0 in step with the name table
 * below.
 */
package org.velneza.model.internal.actor;

public interface ActorParserTreeConstants
{
  public int JJTACTOR = 0;
  public int JJTPROPERTIESSECTION = 1;
  public int JJTVOID = 2;
  public int JJTPROPERTY = 3;
  public int JJTPROPERTYNAME = 4;
  public int JJTPROPERTYVALUE = 5;
  public int JJTDESCRIPTIONSECTION = 6;
  public int JJTTEXT = 7;
  public int JJTREFERENCE = 8;


  /**
   * Indexed by those ids, so JJTPROPERTY (3) names "Property".
   */
  public String[] jjtNodeName = {
    "Actor",
    "PropertiesSection",
    "void",
    "Property",
    "PropertyName",
    "PropertyValue",
    "DescriptionSection",
    "Text",
    "Reference",
  };
}
