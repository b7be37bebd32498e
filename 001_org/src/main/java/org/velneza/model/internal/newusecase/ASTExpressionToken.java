/*
 * Parse-tree node for one expression token; ASTOneLineExpression reads its image text, and each
 * child added to it is printed to standard output before being stored by the superclass.
 */
package org.velneza.model.internal.newusecase;

public class ASTExpressionToken extends SimpleNode {
  
  public String image = "";
  
  public ASTExpressionToken(UseCaseParser p, int i) {
  }

  public void jjtAddChild(Node n, int i) {
    System.out.println(
                       getClass().getName() + ".addChild(\n\t" + 
                       n.getClass().getName() + ",\n\t" + 
                       UseCaseParserTreeConstants.jjtNodeName[i] + ")");
    super.jjtAddChild(n, i);
  }
}
