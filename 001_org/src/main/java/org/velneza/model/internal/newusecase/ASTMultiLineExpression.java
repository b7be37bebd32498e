package org.velneza.model.internal.newusecase;

/**
 * Text over several lines (the summary). Its token children include the line ends, so the value
 * keeps the line breaks.
 */
public class ASTMultiLineExpression extends ASTOneLineExpression
{
  public ASTMultiLineExpression(UseCaseParser p, int i) {
    super(p, i);
  }
}
