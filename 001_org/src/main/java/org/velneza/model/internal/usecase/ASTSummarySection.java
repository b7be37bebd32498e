/*
 * SummarySection parse tree node; jjtAccept returns what visitor.visit gives for this node.
 */
package org.velneza.model.internal.usecase;

public class ASTSummarySection extends SimpleNode {
  public ASTSummarySection(int id) {
    super(id);
  }

  /** Accept the visitor. **/
  public Object jjtAccept(ParserVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }
}
