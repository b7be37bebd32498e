package org.velneza.model.internal.newusecase;

public class ASTHyperlink extends SimpleNode {
  
  public String image = "";
  
  public ASTHyperlink(UseCaseParser p, int i) {
  }
}
