/*
 * Main scenario built from parsed step nodes. Steps are only buffered as they arrive; jjtClose
 * arranges them into a tree. Level-1 steps go directly into this scenario, and deeper steps go
 * into the sub-scenario of the step whose number is their parent number. The section header is
 * created on first request unless one was set. The model child list is taken from the buffer.
 */
package org.velneza.model.internal.newusecase;

import java.util.ArrayList;
import java.util.List;

import org.velneza.model.ISectionHeader;
import org.velneza.model.impl.SectionHeader;
import org.velneza.model.usecase.IMainScenario;
import org.velneza.model.usecase.IScenario;
import org.velneza.model.usecase.IStep;
import org.velneza.model.usecase.impl.Scenario;

public class ASTMainScenarioSection extends Scenario implements IMainScenario, Node {
  private Node parent;
  protected Node [] children;
  private ISectionHeader sectionHeader;
  /**
   * Every step received, newest at index 0. jjtClose does not clear it, so addChildrenToList still
   * reads it afterwards.
   */
  private List<ASTStep> stepsBuffer = new ArrayList<ASTStep>(); //(newest, newer, ..., old, older, oldest)
  
  public ASTMainScenarioSection(UseCaseParser p, int i) {
    super(null);
  }

  public void jjtAddChild(Node n, int i) {
    ASTStep newStep = (ASTStep) n; 
    newStep.recheckParency(this);
    // No placement happens here, so getLastStep stays empty until jjtClose.
    stepsBuffer.add(0, newStep);
  }
  
  public ISectionHeader getSectionHeader() {
    // The default header is kept once created, so later calls return the same object until
    // setSectionHeader replaces it.
    if (sectionHeader == null) {
      SectionHeader newHeader = new SectionHeader(this);
      newHeader.setTitle("Main Scenario");
      sectionHeader = newHeader;
    }
    return sectionHeader;
  }

  public void setSectionHeader(SectionHeader sectionHeader) {
    this.sectionHeader = sectionHeader;
    // A null argument throws NullPointerException here, after the field has already been set.
    sectionHeader.recheckParency(this);
  }
  
  public void jjtClose() {
    // Iterates from index 0, so a nested step is placed only if its parent step was placed earlier
    // in this loop.
    for (ASTStep newStep : stepsBuffer) {
      int level = newStep.getNumber().getLevel();
      // if level 1 add directly to this scenario
      if (level == 1) {
        addStep(newStep);
        continue;
      }
      // else check last child scenario
      if (getLastStep() == null) {
        continue;
      }
      // traverse down same levels                
      IStep lastStep = getLastStep();
      IStep parentStep = lastStep;
      // A level-2 step does not descend and is checked against the last top-level step. A level-3
      // step descends once, to the last step inside that step's scenario. The local level counter
      // is what stops the descent.
      while (level > 2 && parentStep != null) {
        parentStep = parentStep.getScenario().getLastStep();
        level--;
      }
      // check parent's number corresponds to step parent's number
      if (parentStep != null && newStep.getNumber().getParentNumber().equals(parentStep.getNumber())) {
        IScenario scenario = parentStep.getScenario();
        if (scenario instanceof Scenario) {
          Scenario scenarioImpl = (Scenario) scenario;
          scenarioImpl.addStep(newStep);
        }
      }
    }
  }

  /**
   * Grows the array to exactly i+1 slots when i is beyond its end. Skipped slots stay null, and
   * jjtGetNumChildren still counts them.
   */
  public void addChild(Node n, int i) {
    if (children == null) {
      children = new Node[i + 1];
    } else if (i >= children.length) {
      Node c[] = new Node[i + 1];
      System.arraycopy(children, 0, c, 0, children.length);
      children = c;
    }
    children[i] = n;
  }

  public Node jjtGetChild(int i) {
    // Throws when no child has been added yet or when i is past the array.
    return children[i];
  }

  public int jjtGetNumChildren() {
    return (children == null) ? 0 : children.length;
  }

  public Node jjtGetParent() {
    return parent;
  }

  public void jjtOpen() {
  }

  public void jjtSetParent(Node n) {
    parent = n;
  }

  @SuppressWarnings("rawtypes")
  protected void addChildrenToList(List children) {
    // Reports only the level-1 steps of the buffer, newest first, not the nested step tree.
    for (ASTStep step : stepsBuffer) {
      if (step.getNumber().getLevel() == 1) {
        children.add(step);
      }
    }
  }

}
