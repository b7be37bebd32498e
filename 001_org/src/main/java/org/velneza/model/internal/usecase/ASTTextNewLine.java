/*
 * TextNewLine parse tree node; the id passed in selects the name SimpleNode.toString prints.
 */
package org.velneza.model.internal.usecase;

public class ASTTextNewLine extends SimpleNode {
  public ASTTextNewLine(int id) {
    super(id);
  }

  /** Accept the visitor. **/
  public Object jjtAccept(ParserVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }
}
