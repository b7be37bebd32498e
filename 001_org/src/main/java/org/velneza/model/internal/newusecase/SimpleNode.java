package org.velneza.model.internal.newusecase;

/**
 * Plain parse tree node for the token nodes (ASTExpressionToken, ASTHyperlink). It also keeps the
 * region (offset, length) of the text it was built from, which the parser sets when the node is
 * closed.
 */
public class SimpleNode implements Node {
  protected Node parent;
  protected Node[] children;
  protected int id;
  protected UseCaseParser parser;

  /**
   * Region of the node's text in the parsed input.
   */
  public int offset, length;

  public SimpleNode() {
  }

  public SimpleNode(int i) {
    id = i;
  }

  public SimpleNode(UseCaseParser p, int i) {
    this(i);
    parser = p;
  }

  public void jjtOpen() {
  }

  public void jjtClose() {
  }

  public void jjtSetParent(Node n) { parent = n; }
  public Node jjtGetParent() { return parent; }

  public void jjtAddChild(Node n, int i) {
    if (children == null) {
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
}
