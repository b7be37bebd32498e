/*
 * Step as a parse node. Its one-line expression child becomes the title, and the step's end offset
 * is derived from that expression. No children are reported, and the node parent is the model
 * parent whenever that parent is also a Node.
 */
package org.velneza.model.internal.newusecase;

import org.velneza.model.ITextModel;
import org.velneza.model.usecase.impl.Step;

public class ASTStep extends Step implements Node {
  
  public ASTStep(UseCaseParser p, int i) {
    super(null);
  }

  public void jjtAddChild(Node n, int i) {
    if (n instanceof ASTOneLineExpression) {
      ASTOneLineExpression expr = (ASTOneLineExpression)n;
      setTitle(expr);
      // End offset is one past the expression's end: offset 10 and length 5 give 16. It must be
      // computed before the length is set to zero on the next line, or it would use 0.
      setEndOffset(expr.getOffset() + expr.getLength() + 1);
      expr.setLength(0);
    } else {
      // Other children are only printed and are not stored anywhere.
      System.out.println(getClass().getName() + ".addChild(\n\t" + 
                         n.getClass().getName() + ",\n\t" + 
                         UseCaseParserTreeConstants.jjtNodeName[i] + ")");
    }
  }

  public void jjtClose() {
  }

  public Node jjtGetChild(int i) {
    return null;
  }

  public int jjtGetNumChildren() {
    return 0;
  }

  public Node jjtGetParent() {
    // Reports a parent only when the model parent is also a Node; otherwise null.
    ITextModel parent = getParent();
    return (parent instanceof Node) ? (Node)parent : null;
  }

  public void jjtOpen() {
  }

  public void jjtSetParent(Node n) {
    // A non-model node leaves the model parent unchanged.
    if (n instanceof ITextModel) {
      setParent((ITextModel)n);
    }
  }
}
