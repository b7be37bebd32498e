/*
 * Whitespace parse tree node; jjtAccept passes itself and data to visitor.visit, returning its
 * result.
 */
package org.velneza.model.internal.usecase;

public class ASTWhitespace extends SimpleNode {
  public ASTWhitespace(int id) {
    super(id);
  }

  /** Accept the visitor. **/
  public Object jjtAccept(ParserVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }
}
