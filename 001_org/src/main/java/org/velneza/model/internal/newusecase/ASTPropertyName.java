package org.velneza.model.internal.newusecase;

import org.velneza.model.impl.PropertyName;

/**
 * Name of a property. The parser sets the name from the text the node spans; the node has no
 * children.
 */
public class ASTPropertyName extends PropertyName implements Node 
{
  private Node parent = null;
  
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
  public void jjtAddChild(Node n, int i) {
  }
  public Node jjtGetChild(int i) {
    return null;
  }
  public int jjtGetNumChildren() {
    return 0;
  }
  
  public ASTPropertyName(int id) {
    super(null);
  }
  public ASTPropertyName(UseCaseParser p, int id) {
    super(null);
  }
}
