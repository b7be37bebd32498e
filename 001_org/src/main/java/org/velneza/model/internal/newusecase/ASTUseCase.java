/*
 * Root use case node. Each section child is set on the use case model and reparented to it. When
 * the extensions section arrives, each extension is also added to the step whose number is the
 * extension's parent number. As a parse node it reports no parent and no children.
 */
package org.velneza.model.internal.newusecase;

import org.velneza.model.usecase.IExtension;
import org.velneza.model.usecase.IScenarioItem;
import org.velneza.model.usecase.impl.Step;
import org.velneza.model.usecase.impl.UseCase;

public class ASTUseCase extends UseCase implements Node {

  public ASTUseCase(int id) {
    super(null);
  }
  public ASTUseCase(UseCaseParser p, int id) {
    super(null);
  }

  public void jjtAddChild(Node n, int i) {
    if (n instanceof ASTPropertiesSection) {
      ASTPropertiesSection properties = (ASTPropertiesSection)n;
      setPropertiesSection(properties);
      // Parentage is rechecked after the section is set, so the section's model parent becomes
      // this use case.
      properties.recheckParency(this);
    } else if (n instanceof ASTSummarySection) {
      ASTSummarySection summary = (ASTSummarySection)n;
      setSummarySection(summary);
      summary.recheckParency(this);
    } else if (n instanceof ASTMainScenarioSection) {
      ASTMainScenarioSection mainScenario = (ASTMainScenarioSection)n;
      setMainScenario(mainScenario);
      mainScenario.recheckParency(this);
    } else if (n instanceof ASTExtensionsSection) {
      ASTExtensionsSection extensions = (ASTExtensionsSection)n;
      setExtensions(extensions);
      extensions.recheckParency(this);
      
      // assign extensions to its steps
      for (IExtension e : getExtensions()) {
        IScenarioItem item = getStepByNumber(e.getNumber().getParentNumber());
        // An extension whose parent number finds no Step item is left unlinked, without a message.
        if (item instanceof Step) {
          Step step = (Step) item;
          step.getExtensions().add(e);
        }
      }
    } else {
      // Unknown child types are only printed and are not kept.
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
    // Treated as the tree's root: it never reports a parent, and jjtSetParent stores nothing.
    return null;
  }

  public void jjtOpen() {
  }

  public void jjtSetParent(Node n) {
  }
}
