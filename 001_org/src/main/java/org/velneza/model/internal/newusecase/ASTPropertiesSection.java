/*
 * Properties section as a parse node. Each ASTProperty child is put at the front of the section's
 * properties, and other child types are printed to standard output. Every child, of any type, is
 * also recorded in a node array, and that array supplies the model child list.
 */
package org.velneza.model.internal.newusecase;

import java.util.List;

import org.velneza.model.impl.PropertiesSection;

public class ASTPropertiesSection extends PropertiesSection implements Node 
{
  private Node parent = null;
  protected Node [] children;
  
  public Node jjtGetParent() {
    return parent;
  }
  public void jjtSetParent(Node n) {
    parent = n;
  }
  public void jjtOpen() {
  }
  public void jjtClose() {
  }
  public void addChild(Node n, int i) {
    if (children == null) {
      // Grows to exactly i+1 slots; slots never filled stay null.
      children = new Node[i + 1];
    } else if (i >= children.length) {
      Node c[] = new Node[i + 1];
      System.arraycopy(children, 0, c, 0, children.length);
      children = c;
    }
    children[i] = n;
  }
  
  @SuppressWarnings("rawtypes")
  protected void addChildrenToList(List children) {
    if (this.children != null) {
      // Null slots left by non-consecutive indices are added to the list as nulls.
      for (Node c : this.children) {
        children.add(c);
      }
    }
  }
  
  public Node jjtGetChild(int i) {
    return children[i];
  }
  public int jjtGetNumChildren() {
    return (children == null) ? 0 : children.length;
  }
  
  /**
   * Both constructors ignore their arguments and start with no model parent.
   */
  public ASTPropertiesSection(int id) {
    super(null);
  }
  public ASTPropertiesSection(UseCaseParser p, int id) {
    super(null);
  }

  public void jjtAddChild(Node n, int i) {
    if (n instanceof ASTProperty) {
      ASTProperty p = (ASTProperty) n;
      // Front insertion means properties end up in the reverse of the order in which they were
      // added.
      addPropertyAtBeginning(p);
    } else {
      System.out.println(getClass().getName() + ".addChild(\n\t" + 
          n.getClass().getName() + ",\n\t" + 
          UseCaseParserTreeConstants.jjtNodeName[i] + ")");
    }
    // Recorded for every child type, including ones that were only printed.
    addChild(n, i);
  }
  
}
