/*
 * Property value filled from a one-line expression child: it copies that expression's concatenated
 * text and its region. Any other child is printed to standard output, and every child is recorded
 * in a node array.
 */
package org.velneza.model.internal.newusecase;

import org.velneza.model.impl.PropertyValue;

public class ASTPropertyValue extends PropertyValue implements Node 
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
      // Grows to exactly i+1 slots; unfilled slots stay null.
      children = new Node[i + 1];
    } else if (i >= children.length) {
      Node c[] = new Node[i + 1];
      System.arraycopy(children, 0, c, 0, children.length);
      children = c;
    }
    children[i] = n;
  }
  
  public Node jjtGetChild(int i) {
    return children[i];
  }
  public int jjtGetNumChildren() {
    return (children == null) ? 0 : children.length;
  }
  
  public ASTPropertyValue(int id) {
    super(null);
  }
  public ASTPropertyValue(UseCaseParser p, int id) {
    super(null);
  }

  public void jjtAddChild(Node n, int i) {
    if (n instanceof ASTOneLineExpression) {
      ASTOneLineExpression oneLineExpr = (ASTOneLineExpression)n;
      // The text is taken as a string at this moment, so later changes to the expression's texts
      // do not reach this value.
      setValue(oneLineExpr.getValue());
      // Region copied from the expression, so the value covers the same span of the source.
      setOffset(oneLineExpr.getOffset());
      setLength(oneLineExpr.getLength());
    } else {
      System.out.println(getClass().getName() + ".addChild(\n\t" + 
          n.getClass().getName() + ",\n\t" + 
          UseCaseParserTreeConstants.jjtNodeName[i] + ")");
    }
    addChild(n, i);
  }

}
