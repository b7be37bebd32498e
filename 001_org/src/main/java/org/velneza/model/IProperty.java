package org.velneza.model;

/**
 * There can be any number of properties and this property model is
 * introduced to support some operations on any single property. Since
 * there is so many properties we are distinguishing title property.
 *
 *
 */

public interface IProperty extends ITextModel {

	public String getName();

	public IPropertyName getPropertyName();

	public String getValue();

	public IPropertyValue getPropertyValue();

	public IPropertyColonSeparator getPropertySeparator();

	/**
	 * Kind of this property, one of the PropertyType constants below.
	 */
	public PropertyType getPropertyType();

  public static enum PropertyType {
    PROPERTY_ID("id"),
    PROPERTY_PRIMARY_ACTOR("primary actor"),
    PROPERTY_SECONDARY_ACTORS("secondary actors"),
    PROPERTY_LEVEL("level"),
    PROPERTY_TITLE("title"),		
    PROPERTY_OTHER("other");
    
    private String type;
    
    PropertyType(String type) {
      this.type = type;
    }
    
    /**
     * Returns the name as written in a file, e.g. "primary actor" for PROPERTY_PRIMARY_ACTOR,
     * rather than the constant name.
     */
    @Override
    public String toString() {
      return type;
    };
  }
}
