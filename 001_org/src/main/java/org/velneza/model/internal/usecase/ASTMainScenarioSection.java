/*
 * MainScenarioSection parse tree node; jjtAccept hands itself to visitor.visit and returns that
 * result unchanged.
 */
package org.velneza.model.internal.usecase;

public class ASTMainScenarioSection extends SimpleNode {
  public ASTMainScenarioSection(int id) {
    super(id);
  }

  /** Accept the visitor. **/
  public Object jjtAccept(ParserVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }
}
