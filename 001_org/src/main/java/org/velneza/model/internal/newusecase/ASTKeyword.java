package org.velneza.model.internal.newusecase;

public class ASTKeyword extends ASTExpressionToken {
  public ASTKeyword(UseCaseParser p, int i) {
    super(p, i);
  }
}
