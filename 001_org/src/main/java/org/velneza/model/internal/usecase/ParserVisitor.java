/*
 * Declares one visit overload per parse-tree node class of the use-case grammar, so a visitor
 * implementation receives each node at the method matching its class. Every overload takes the
 * node and an untyped data argument and returns an untyped result. This lets an implementation
 * pass the current parent model element, or any other context such as a collecting list, down the
 * tree as it walks it.
 */
package org.velneza.model.internal.usecase;

public interface ParserVisitor
{
  
  /**
   * Fallback for nodes without a more specific overload; the implementation decides whether such
   * nodes and their children are walked at all.
   */
  public java.lang.Object visit(SimpleNode node, java.lang.Object data);
  /**
   * Root of the tree and the first node visited, so an implementation can set up here any state
   * that later overloads rely on.
   */
  public java.lang.Object visit(org.velneza.model.internal.usecase.ASTUseCase node, java.lang.Object data);
  public java.lang.Object visit(org.velneza.model.internal.usecase.ASTPropertiesSection node, java.lang.Object data);
  public java.lang.Object visit(org.velneza.model.internal.usecase.ASTPropertiesHeader node, java.lang.Object data);
  public java.lang.Object visit(org.velneza.model.internal.usecase.ASTProperty node, java.lang.Object data);
  public java.lang.Object visit(org.velneza.model.internal.usecase.ASTPropertySeparatorColon node, java.lang.Object data);
  public java.lang.Object visit(org.velneza.model.internal.usecase.ASTPropertyName node, java.lang.Object data);
  public java.lang.Object visit(org.velneza.model.internal.usecase.ASTPropertyValue node, java.lang.Object data);
  public java.lang.Object visit(org.velneza.model.internal.usecase.ASTSummarySection node, java.lang.Object data);
  public java.lang.Object visit(org.velneza.model.internal.usecase.ASTSummaryHeader node, java.lang.Object data);
  public java.lang.Object visit(org.velneza.model.internal.usecase.ASTSummary node, java.lang.Object data);
  public java.lang.Object visit(org.velneza.model.internal.usecase.ASTMainScenarioSection node, java.lang.Object data);
  public java.lang.Object visit(org.velneza.model.internal.usecase.ASTMainScenarioHeader node, java.lang.Object data);
  public java.lang.Object visit(org.velneza.model.internal.usecase.ASTScenario node, java.lang.Object data);
  public java.lang.Object visit(org.velneza.model.internal.usecase.ASTStep node, java.lang.Object data);
  public java.lang.Object visit(org.velneza.model.internal.usecase.ASTStepNumber node, java.lang.Object data);
  /**
   * Whitespace nodes have their own overload, separate from whitespace inside text, so leading
   * whitespace can be handled apart from text content.
   */
  public java.lang.Object visit(org.velneza.model.internal.usecase.ASTWhitespace node, java.lang.Object data);
  public java.lang.Object visit(org.velneza.model.internal.usecase.ASTNumberElement node, java.lang.Object data);
  public java.lang.Object visit(org.velneza.model.internal.usecase.ASTStepTitle node, java.lang.Object data);
  public java.lang.Object visit(org.velneza.model.internal.usecase.ASTTextWhitespace node, java.lang.Object data);
  public java.lang.Object visit(org.velneza.model.internal.usecase.ASTTextNewLine node, java.lang.Object data);
  public java.lang.Object visit(org.velneza.model.internal.usecase.ASTText node, java.lang.Object data);
  public java.lang.Object visit(org.velneza.model.internal.usecase.ASTExtensionsSection node, java.lang.Object data);
  public java.lang.Object visit(org.velneza.model.internal.usecase.ASTExtensionHeader node, java.lang.Object data);
  public java.lang.Object visit(org.velneza.model.internal.usecase.ASTExtensions node, java.lang.Object data);
  public java.lang.Object visit(org.velneza.model.internal.usecase.ASTExtensionElement node, java.lang.Object data);
  public java.lang.Object visit(org.velneza.model.internal.usecase.ASTReference node, java.lang.Object data);

}
