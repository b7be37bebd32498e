/*
 * Property as a parse node: a name child and a value child are handed to the property's setters,
 * and any other child type is printed to standard output. Every child, whatever its type, is also
 * kept in a node array.
 */
package org.velneza.model.internal.newusecase;

import org.velneza.model.impl.Property;

public class ASTProperty extends Property implements Node 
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
      // Grows to exactly i+1 slots, so skipped indices leave null entries that jjtGetNumChildren
      // still counts.
      children = new Node[i + 1];
    } else if (i >= children.length) {
      Node c[] = new Node[i + 1];
      System.arraycopy(children, 0, c, 0, children.length);
      children = c;
    }
    children[i] = n;
  }
  
  public Node jjtGetChild(int i) {
    // Throws when no child was added or when i is past the array.
    return children[i];
  }
  public int jjtGetNumChildren() {
    return (children == null) ? 0 : children.length;
  }
  
  public ASTProperty(int id) {
    super(null);
  }
  public ASTProperty(UseCaseParser p, int id) {
    super(null);
  }

  public void jjtAddChild(Node n, int i) {
    if (n instanceof ASTPropertyName) {
      setPropertyName((ASTPropertyName)n);
    } else if (n instanceof ASTPropertyValue) {
      setPropertyValue((ASTPropertyValue)n);
    } else {
      System.out.println(getClass().getName() + ".addChild(\n\t" + 
          n.getClass().getName() + ",\n\t" + 
          UseCaseParserTreeConstants.jjtNodeName[i] + ")");
    }
    // Runs for every child, so the node array also holds the name and value nodes.
    addChild(n, i);
  }

}
