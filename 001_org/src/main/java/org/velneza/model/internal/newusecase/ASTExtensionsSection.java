/*
 * Builds the extensions section from extension-step nodes as the parser hands them over. Ordinary
 * steps are buffered until an extension step arrives. That extension then claims the whole buffer:
 * level by level, the buffered steps are placed into its scenario or into nested sub-scenarios. As
 * a parse node it is a stub that reports no children and no parent. Its model children are the
 * extensions.
 */
package org.velneza.model.internal.newusecase;

import java.util.ArrayList;
import java.util.List;

import org.velneza.model.usecase.IExtension;
import org.velneza.model.usecase.IScenario;
import org.velneza.model.usecase.IScenarioItem;
import org.velneza.model.usecase.IStep;
import org.velneza.model.usecase.impl.ExtensionSection;
import org.velneza.model.usecase.impl.Scenario;

public class ASTExtensionsSection extends ExtensionSection implements Node
{
  /**
   * Ordinary steps received since the last extension step, newest at index 0. The buffer is
   * emptied each time an extension step claims it.
   */
  private List<ASTStep> stepsBuffer = new ArrayList<ASTStep>(); //(newest, newer, ..., old, older, oldest)
  /**
   * Every item received, newest first, with each extension step placed just ahead of the steps it
   * claimed.
   */
  private List<IScenarioItem> extensionsSteps = new ArrayList<IScenarioItem>();
  
  public ASTExtensionsSection(UseCaseParser p, int i) {
    super(null);
  }

  public void jjtAddChild(Node n, int i) {
    // Every child must be an ASTExtensionStep; any other node type throws ClassCastException here.
    ASTExtensionStep newStep = (ASTExtensionStep) n; 
    newStep.recheckParency(this);
    if (newStep.isExtension()) {
      IExtension newExtension = (IExtension) newStep.getAdapter(IExtension.class);
      // Must run before the buffer is cleared, because assignSteps reads the buffer.
      assignSteps(newExtension);
      extensionsSteps.addAll(0, stepsBuffer);
      extensionsSteps.add(0, newStep);
      stepsBuffer.clear();
      addExtension(newExtension);
    } else {
      stepsBuffer.add(0, newStep);
    }
  }

  public void assignSteps(IExtension newExt) {
    // When the extension's scenario is not a Scenario implementation, no steps are placed, and the
    // caller still clears the buffer.
    if ( ! (newExt.getScenario() instanceof Scenario)) {
      return;
    }
    Scenario scenario = (Scenario) newExt.getScenario();
    int stepLevel = newExt.getNumber().getLevel();
    // The buffer is walked from index 0, so a nested step finds its parent only if that parent was
    // added earlier in this same loop.
    for (ASTStep newStep : stepsBuffer) {
      int level = newStep.getNumber().getLevel();
      if (level == stepLevel+1) {
        scenario.addStep(newStep);
        continue;
      }
      if (scenario.getLastStep() == null) {
        continue;
      }
      IStep lastStep = scenario.getLastStep();
      IStep parentStep = lastStep;
      // Descends one sub-scenario per level above stepLevel+2. For example, with stepLevel 2 a
      // level-5 step descends once, from the last step into that step's last sub-step, and stops
      // at level 4.
      while (level > stepLevel + 2 && parentStep != null) {
        parentStep = parentStep.getScenario().getLastStep();
        level--;
      }
      // A step whose parent number does not match the located step is dropped without any message.
      if (parentStep != null && newStep.getNumber().getParentNumber().equals(parentStep.getNumber())) {
        IScenario subscenario = parentStep.getScenario();
        if (subscenario instanceof Scenario) {
          Scenario subscenarioImpl = (Scenario) subscenario;
          subscenarioImpl.addStep(newStep);
        }
      }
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
    return null;
  }

  public void jjtOpen() {
  }

  public void jjtSetParent(Node n) {
  }

  /**
   * The children are the extensions, which hold their steps; so the extensions are set up (linked
   * to their steps) like the other model elements.
   */
  @SuppressWarnings({ "rawtypes", "unchecked" })
  protected void addChildrenToList(List children) {
    children.addAll(getExtensions());
  }
}
