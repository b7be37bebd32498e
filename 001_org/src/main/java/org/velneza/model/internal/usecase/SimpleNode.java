package org.velneza.model.internal.usecase;

/**
 * Base of the old use case format's parse tree nodes. A node knows the first and the last token it
 * was built from, so it can give the source text it spans (allText).
 */
public class SimpleNode implements Node {
  protected Node parent;
  protected Node[] children;
  protected int id;

  /**
   * First and last token of the node; all tokens in between are chained through Token.next.
   */
  protected Token firstToken, lastToken;

  public SimpleNode(int i) {
    id = i;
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

  public void jjtSetFirstToken(Token token) { firstToken = token; }
  public void jjtSetLastToken(Token token) { lastToken = token; }

  /** Accept the visitor. **/
  public Object jjtAccept(ParserVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }

  /** Accept the visitor for the children, in order. **/
  public Object childrenAccept(ParserVisitor visitor, Object data) {
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        children[i].jjtAccept(visitor, data);
      }
    }
    return data;
  }

  /**
   * Returns the source text the node spans: the images of its tokens from the first to the last.
   * A node without tokens gives "".
   */
  public String allText() {
    StringBuffer result = new StringBuffer();
    if (firstToken != null && lastToken != null) {
      for (Token t = firstToken; t != null; t = t.next) {
        result.append(t.image);
        if (t == lastToken) {
          break;
        }
      }
    }
    return result.toString();
  }

  /**
   * Returns the source text the node spans, without the surrounding blanks and line end when
   * trim is set (section headers).
   */
  public String allText(boolean trim) {
    return trim ? allText().trim() : allText();
  }

  public String toString() { return ParserTreeConstants.jjtNodeName[id]; }
}
