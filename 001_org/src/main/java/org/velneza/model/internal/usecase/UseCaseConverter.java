/*
 * Builds a use-case model from a parsed use-case tree by visiting its nodes, and registers format
 * problems such as unnumbered steps or malformed numbers with the problem registry.
 * visit(ASTUseCase) must run first, because it creates the useCase and propertiesSection that
 * later visits attach to. The data argument carries the current parent model element, such as a
 * Property, SummarySection, MainScenario, Step, Extension or text container, or a list that
 * collects number strings. Nesting of steps is decided by comparing each number's level with that
 * of previousStep, using scenarioStack for main-scenario steps and extensionHelperStack for
 * extension steps.
 */
package org.velneza.model.internal.usecase;

import java.util.ArrayList;
import java.util.Stack;
import java.util.UUID;

import org.eclipse.core.resources.IFile;
import org.velneza.VelneZaException;
import org.velneza.model.IUCProject;
import org.velneza.model.IUCWorkbenchModelFile;
import org.velneza.model.impl.AbstractTextElement;
import org.velneza.model.impl.PropertiesSection;
import org.velneza.model.impl.Property;
import org.velneza.model.impl.PropertyColonSeparator;
import org.velneza.model.impl.PropertyName;
import org.velneza.model.impl.PropertyValue;
import org.velneza.model.impl.SectionHeader;
import org.velneza.model.impl.Text;
import org.velneza.model.impl.TextWithReferences;
import org.velneza.model.impl.Whitespace;
import org.velneza.model.internal.ConverterImpl;
import org.velneza.model.internal.IConverter;
import org.velneza.model.supporting.ITextable;
import org.velneza.model.tools.IModelProblem;
import org.velneza.model.tools.IProblemRegistry;
import org.velneza.model.tools.impl.ModelProblem;
import org.velneza.model.usecase.INumberElement;
import org.velneza.model.usecase.ISummarySection;
import org.velneza.model.usecase.impl.AbstractScenarioItem;
import org.velneza.model.usecase.impl.Extension;
import org.velneza.model.usecase.impl.ExtensionSection;
import org.velneza.model.usecase.impl.MainScenario;
import org.velneza.model.usecase.impl.Number;
import org.velneza.model.usecase.impl.NumberElement;
import org.velneza.model.usecase.impl.Scenario;
import org.velneza.model.usecase.impl.Step;
import org.velneza.model.usecase.impl.SummarySection;
import org.velneza.model.usecase.impl.UseCase;
import org.velneza.model.usecase.impl.UseCaseReference;
import org.velneza.model.usecase.supporting.INumberable;
import org.velneza.model.usecase.supporting.INumberableScenarioable;
import org.velneza.model.usecase.supporting.IScenarioable;
import org.velneza.model.usecase.supporting.ITitleable;

public class UseCaseConverter extends ConverterImpl implements ParserVisitor, ParserTreeConstants, IConverter
{

  /**
   * UseCase that is created by converter. 
   */
  private UseCase               useCase;

  /**
   * Created anew for each parsed use case and shared by the header and property visits, which
   * attach to it instead of receiving it through data.
   */
  private PropertiesSection     propertiesSection;

  /**
   * Set when the extensions section is visited; extension elements use it as parent for new
   * extensions and as the offset for their problem markers.
   */
  private ExtensionSection      extensionSection;

  public UseCaseConverter(IProblemRegistry problemRegistry, IUCProject project, IFile file)
  {
    super(problemRegistry, project, file);
    this.problemRegistry = problemRegistry;
    this.project = project;
  }

  /**
   * Top element is the scenario that receives newly built main-scenario steps; it grows when
   * numbering goes one level deeper and shrinks when numbering comes back out.
   */
  private Stack<Scenario>     scenarioStack     = new Stack<Scenario>();
  /**
   * Chain of extensions and extension steps that own the next nested extension step; it is cleared
   * whenever a new lettered extension starts.
   */
  private Stack<IScenarioable> extensionHelperStack = new Stack<IScenarioable>();
  /**
   * Last step or extension built, the reference point for level comparisons; it is reset to null
   * when the extensions section starts.
   */
  private INumberableScenarioable         previousStep;

  /**
   * Nodes without a specific overload create nothing, and their children are not visited.
   */
  @Override
  public Object visit(SimpleNode node, Object data)
  {
    return null;
  }

  /**
   * Creates a new UseCase, connects propertySection with UseCase
   */
  @Override
  public Object visit(ASTUseCase node, Object data)
  {
    IUCWorkbenchModelFile fileElement;

    // Always create new UseCase
    if (getProject() != null)
    {
      // With a project present, the model file is obtained by adapting the resource file; without
      // one, the use case is built with no file element.
      fileElement = getFile().getAdapter(IUCWorkbenchModelFile.class);
    }
    else
    {
      fileElement = null;
    }
    // Each visit of the root replaces the previous use case, so the converter holds only the last
    // model built.
    useCase = new UseCase(fileElement);

    // Create a properties section and attach the section to UseCase
    propertiesSection = new PropertiesSection(useCase);
    useCase.setPropertiesSection(propertiesSection);

    // Children get the original data; they reach the new use case and properties section through
    // fields.
    return node.childrenAccept(this, data);
  }

  /**
   * Delegates to children nodes
   */
  @Override
  public Object visit(ASTPropertiesSection node, Object data)
  {
    // Delegate all work to children
    return node.childrenAccept(this, data);
  }

  /**
   * Creates a new SectionHeader, attaches the SectionHeader to PropertiesSection,
   * Gets the title and passes it to the section header
   */
  @Override
  public Object visit(ASTPropertiesHeader node, Object data)
  {
    // The header is tied to the section only through its constructor argument; its title is the
    // node's full text.
    SectionHeader header = new SectionHeader(propertiesSection);
    String allText = node.allText();
    header.setTitle(allText);
    return null;
  }

  /**
   * Creates a new Property and attach it to PropertiesSection 
   */
  @Override
  public Object visit(ASTProperty node, Object data)
  {
    // The property is registered before its children run and is then passed as data, so the name,
    // colon and value visits fill it in.
    Property property = new Property(propertiesSection);
    propertiesSection.addProperty(property);
    Object result = node.childrenAccept(this, property);
    return result;
  }

  @Override
  public Object visit(ASTPropertyName node, Object data)
  {
    // Expects data to be the Property created by visit(ASTProperty); the cast fails for any other
    // parent.
    Property parent = (Property) data;
    assert data != null;
    String allText = node.allText();
    PropertyName name = new PropertyName(parent);
    parent.setPropertyName(name);
    name.setName(allText);
    return null;
  }

  @Override
  public Object visit(ASTPropertySeparatorColon node, Object data)
  {
    Property parent = (Property) data;
    assert data != null;
    // The separator only needs to exist under its property; nothing further is set on it.
    new PropertyColonSeparator(parent);
    return null;
  }

  @Override
  public Object visit(ASTPropertyValue node, Object data)
  {
    Property parent = (Property) data;
    assert data != null;
    String allText = node.allText();
    PropertyValue value = new PropertyValue(parent);
    parent.setPropertyValue(value);
    value.setValue(allText);
    return null;
  }

  @Override
  public Object visit(ASTSummarySection node, Object data)
  {
    // The summary section is handed down as data, so its header and summary visits cast data back
    // to SummarySection.
    final ISummarySection summary = new SummarySection(useCase);
    Object result = node.childrenAccept(this, summary);
    return result;
  }

  @Override
  public Object visit(ASTSummaryHeader node, Object data)
  {
    final SummarySection parent = (SummarySection) data;
    final SectionHeader header = new SectionHeader(parent);
    header.setTitle(node.allText(true));
    return null;
  }

  @Override
  public Object visit(ASTSummary node, Object data)
  {
    final SummarySection parent = (SummarySection) data;
    // Summary content is kept as a single Text piece inside a TextWithReferences, because the
    // summary node's children are not visited here.
    final TextWithReferences content = new TextWithReferences(parent);
    parent.setSummary(content);
    final Text text = new Text(content);
    content.addText(text);
    text.setText(node.allText());
    return null;
  }

  @Override
  public Object visit(ASTMainScenarioSection node, Object data)
  {
    final MainScenario mainScenario = new MainScenario(useCase);
    // Pushing the main scenario makes it the default parent for top-level steps in visit(ASTStep).
    scenarioStack.push(mainScenario);
    Object result = node.childrenAccept(this, mainScenario);
    return result;
  }

  @Override
  public Object visit(ASTMainScenarioHeader node, Object data)
  {
    final MainScenario parent = (MainScenario) data;
    final SectionHeader header = new SectionHeader(parent);
    header.setTitle(node.allText(true));
    Object result = node.childrenAccept(this, parent);
    return result;
  }

  @Override
  public Object visit(ASTScenario node, Object data)
  {
    // Steps inside a scenario pick their parent from scenarioStack, not from data.
    return node.childrenAccept(this, data);
  }

  @Override
  public Object visit(ASTStep node, Object data)
  {
    Scenario parent;
    // When the stack has been emptied, the step falls back to the scenario that holds the previous
    // step.
    if (scenarioStack.isEmpty())
    {
      parent = (Scenario) previousStep.getParent();
    }
    else
    {
      parent = scenarioStack.lastElement();
    }

    // The step is first built under the current scenario, and its children fill in whitespace,
    // number and title; it may be moved below once its number level is known.
    final Step step = new Step(parent);
    node.childrenAccept(this, step);

    // Checking if the step has a number
    if (step.getNumber() == null)
    {
      // A missing number or title is reported, but the step stays in the model.
      getProblemRegistry().registerProblem(
          new ModelProblem(step, "Step does not have a number", IModelProblem.SEVERITY_ERROR, IModelProblem.ProblemType.STEP_WITHOUT_A_NUMBER));
    }

    // Checking if the step has a title
    if (step.getTitle() == null)
    {
      getProblemRegistry()
          .registerProblem(
              new ModelProblem(step, "Step does not have a title", IModelProblem.SEVERITY_ERROR, IModelProblem.ProblemType.STEP_WITHOUT_A_TITLE));
    }

    // Nesting is adjusted only when both this step and the previous one carry a number; otherwise
    // the step stays where it was built.
    if (previousStep != null && previousStep.getNumber() != null && step.getNumber() != null)
    {

      // A positive value means this step is shallower than the previous one, -1 means exactly one
      // level deeper, and 0 keeps the current scenario; a jump of two or more levels deeper
      // matches neither branch and leaves the step in place.
      int noOfLevels = previousStep.getNumber().getLevel() - step.getNumber().getLevel();

      if (noOfLevels == -1)
      {
        // Going one level deeper, e.g. previous level 1 and current level 2 give -1, so the
        // previous step's own scenario becomes the new top and receives this step.
        scenarioStack.push((Scenario) previousStep.getScenario());
        parent.removeStep(step);
        ((Scenario) previousStep.getScenario()).addStep(step);
      }
      if (noOfLevels > 0)
      {
        // Coming back out, e.g. previous level 3 and current level 1 give 2, so two scenarios are
        // popped and the step is re-added to the scenario then on top, or to the previous step's
        // parent if the stack has run empty.
        while (noOfLevels > 0)
        {
          noOfLevels--;
          parent.removeStep(step);
          parent = scenarioStack.pop();
          if (scenarioStack.isEmpty())
          {
            parent = (Scenario) previousStep.getParent();
          }
          else
          {
            parent = scenarioStack.lastElement();
          }
        }
        parent.addStep(step);

      }

    }
    // Recorded even when unnumbered, so the next step compares against this one.
    previousStep = step;
    return null;
  }

  @Override
  public Object visit(ASTWhitespace node, Object data)
  {
    // Only scenario items record leading whitespace; under any other data the node is ignored.
    if (data instanceof AbstractScenarioItem)
    {
      AbstractScenarioItem scenarioItem = (AbstractScenarioItem) data;
      Whitespace w = new Whitespace(scenarioItem);
      w.setWhitespace(node.allText());
      scenarioItem.setWhitespaceBeforeNumber(w);
    }
    return null;
  }

  @Override
  public Object visit(ASTStepNumber node, Object data)
  {
    // Inside an extension element the data is the collecting list, so children are only forwarded
    // for visit(ASTNumberElement) to append their strings.
    if (!(data instanceof INumberable))
    {
      node.childrenAccept(this, data);
      return null;
    }
    INumberable parent = (INumberable) data;
    ArrayList<String> numbers = new ArrayList<String>();
    // Each ASTNumberElement child appends its text to this list in order.
    node.childrenAccept(this, numbers);

    if (data instanceof AbstractScenarioItem)
    {
      String rawStepNumber = node.allText();
      AbstractScenarioItem item = (AbstractScenarioItem)data;
      try
      {
        // The UUID is read from between the {[ and ]} markers in the raw number text; when ]} is
        // missing, the end index is -1, substring throws, and the item keeps no UUID.
        UUID uuid = UUID.fromString(rawStepNumber.substring(rawStepNumber.indexOf("{[")+2, rawStepNumber.indexOf("]}")));
        item.setUUID(uuid);
      }
      catch(StringIndexOutOfBoundsException e)
      {
        // if UUID was not found, then ignore it
        System.out.println("UUID not found");
      }
    }

    // The extension flag tells the Number and all its nested levels whether they belong to an
    // extension.
    Number number = new Number(parent, (parent instanceof Extension));
    buildNumber(number, numbers, numbers.size(), (parent instanceof Extension));
    return null;
  }

  public void buildNumber(Number parent, ArrayList<String> numbers, int length, boolean extensionNumber)
  {
    // Positions are updated once, after the whole nested Number tree is built.
    buildNumberInternal(parent, numbers, length, extensionNumber);

    parent.updateTextPositions();
  }

  protected void buildNumberInternal(Number parent, ArrayList<String> numbers, int length, boolean extensionNumber)
  {
    // Recursion builds the nesting first: for the strings a, b, c the outermost Number gets c, its
    // child b and the innermost a, and the innermost element is built before the outer ones.
    if (length > 1)
    {
      Number number = new Number(parent, extensionNumber);
      buildNumberInternal(number, numbers, length - 1, extensionNumber);
    }
    try
    {
      NumberElement.buildElement(parent, numbers.get(length - 1));
    }
    catch (VelneZaException ex)
    {
      // A malformed element is reported at the end of the Number built so far, spanning the
      // element's text length, and building continues.
      getProblemRegistry().registerProblem(
          new ModelProblem(parent.getLength() + parent.getOffset(), numbers.get(length - 1).length(), ex.getMessage(), IModelProblem.SEVERITY_ERROR,
              ex.getProblemType()));
    }

  }

  @Override
  public Object visit(ASTNumberElement node, Object data)
  {
    // Expects data to be the list created in visit(ASTStepNumber) or visit(ASTExtensionElement);
    // the text is appended, not parsed.
    ArrayList<String> list = (ArrayList<String>) data;
    String allText = node.allText();
    list.add(allText);
    return null;
  }

  @Override
  public Object visit(ASTStepTitle node, Object data)
  {
    // Titles are recorded only for titleable items; the title container is then passed as data, so
    // text, whitespace, newline and reference children append to it in order.
    if (!(data instanceof ITitleable))
    {
      return null;
    }
    ITitleable step = (ITitleable) data;
    TextWithReferences title = new TextWithReferences(step);
    step.setTitle(title);
    node.childrenAccept(this, title);
    return null;
  }

  public UseCase getUseCase()
  {
    return useCase;
  }

  @Override
  public AbstractTextElement getModelElement()
  {
    return getUseCase();
  }

  
  
  @Override
  public Object visit(ASTExtensionsSection node, Object data)
  {
    // A new ExtensionSection is created per visit and passed down as data for the header and
    // extension visits.
    extensionSection = new ExtensionSection(useCase);
    previousStep = null;
    
    node.childrenAccept(this, extensionSection);
    return null;
  }

  @Override
  public Object visit(ASTExtensionHeader node, Object data)
  {
    SectionHeader header = new SectionHeader((ExtensionSection)data);
    header.setTitle(node.allText());
    return null;
  }

  @Override
  public Object visit(ASTExtensions node, Object data)
  {
    node.childrenAccept(this, data);
    
    return null;
  }

  @Override
  public Object visit(ASTExtensionElement node, Object data)
  {
    ArrayList<String> numbers = new ArrayList<String>();    
    // First pass: children get the list, so only number strings are collected; the model element
    // is built in a second pass below.
    node.childrenAccept(this, numbers);
    
    // Only the last element of the number decides what kind of entry this is; the list size serves
    // as the level.
    String lastNumber = numbers.get(numbers.size()-1);
    INumberElement lastElement = null;
    try
    {
      // Built with no parent only to classify the element; a format error leaves lastElement null,
      // and the whole element is skipped after the problem is reported.
      lastElement = NumberElement.buildElement(null, lastNumber);
    }
    catch (VelneZaException e)
    {
      getProblemRegistry().registerProblem(new ModelProblem(extensionSection.getOffset() + extensionSection.getLength(), lastNumber.length(), "Number is not formatted properly",
          IModelProblem.SEVERITY_ERROR, IModelProblem.ProblemType.NUMBER_NOT_FORMATTED_PROPERLY));           
    }
    if(lastElement == null)
    {
      return null;
    }       
    
    if(lastElement.isAlpha())
    {
      // A lettered element starts a new extension: the helper stack is reset, the children are
      // visited again with the extension as data to fill in its number and title, and it then
      // becomes the only entry on the stack.
      extensionHelperStack.clear();
      IScenarioable parent = new Extension(extensionSection); 
      node.childrenAccept(this, parent);   
      extensionHelperStack.push(parent);
  
      previousStep = (INumberableScenarioable) parent;
    }
    else if(previousStep!=null)
    {
      // A numbered element is a step inside the current extension chain; with an empty chain a
      // problem is reported, and the element is dropped below if no parent is found.
      IScenarioable parent = extensionHelperStack.isEmpty() ? null : extensionHelperStack.lastElement();
      if(parent == null)
      {
        getProblemRegistry().registerProblem(
            new ModelProblem(previousStep, "Here should go an extension", IModelProblem.SEVERITY_ERROR,
                IModelProblem.ProblemType.HERE_SHOULD_GO_AN_EXTENSION_ONLY));
      }
      // The level is the number of collected strings, e.g. previous level 2 and three strings give
      // -1, so the previous item becomes parent; previous level 3 and one string give 2, so the
      // chain is popped twice.
      int diffOfLevels = previousStep.getNumber().getLevel() - numbers.size();
      if(diffOfLevels == -1)
      {
        extensionHelperStack.push((IScenarioable) previousStep);
        parent = (IScenarioable) previousStep;
      }
      else if(diffOfLevels > 0)
      {
        while(diffOfLevels > 0)
        {
          diffOfLevels--;
          if(extensionHelperStack.isEmpty())
          {
            parent = (IScenarioable) previousStep;
          }
          else
          {
            parent = extensionHelperStack.pop();
            if(extensionHelperStack.size() != 0)
            {
              parent = extensionHelperStack.lastElement();
            }
            else
            {
              // Popping the last entry leaves parent as the popped item and records a problem
              // directly on the problem list.
              ModelProblem problem = new ModelProblem(parent, "Bad extension number", IModelProblem.SEVERITY_ERROR,
                  IModelProblem.ProblemType.NUMBER_NOT_FORMATTED_PROPERLY);
              getProblemRegistry().getProblems().add(problem);
            }
          }
        }          
      }     
      if(parent == null)
      {
        return null;
      }
      // The step goes into the parent's scenario and becomes the reference for the next element
      // before its children are visited again to fill it.
      Step step = new Step(parent.getScenario());      
      previousStep = step;
      
      node.childrenAccept(this, step);
    }
    else
    {
      // A numbered element with no preceding extension or step is reported as malformed and
      // ignored.
      getProblemRegistry().registerProblem(
          new ModelProblem(extensionSection.getOffset() + extensionSection.getLength(), lastNumber.length(), "Number is not formatted properly", IModelProblem.SEVERITY_ERROR,
              IModelProblem.ProblemType.NUMBER_NOT_FORMATTED_PROPERLY));    
    }
    return null;
  }

  @Override
  public Object visit(ASTTextWhitespace node, Object data)
  {
    // Each text piece is appended to the current container in document order, and data is passed
    // unchanged to the children.
    ITextable textable = (ITextable)data;
    Text text = new Text(textable);
    textable.addText(text);
    text.setText(node.allText());
    
    node.childrenAccept(this, data);
    
    return null;
  }
  
  @Override
  public Object visit(ASTTextNewLine node, Object data)
  {
    ITextable textable = (ITextable)data;
    Text text = new Text(textable);
    textable.addText(text);
    text.setText(node.allText());
    
    node.childrenAccept(this, data);
    
    return null;
  }
  
  @Override
  public Object visit(ASTText node, Object data)
  {
    ITextable textable = (ITextable)data;
    Text text = new Text(textable);
    textable.addText(text);
    text.setText(node.allText());
    
    node.childrenAccept(this, data);
    return null;
  }
  
  @Override
  public Object visit(ASTReference node, Object data)
  {
    ITextable textable = (ITextable)data;
    UseCaseReference reference = new UseCaseReference(textable);
    textable.addText(reference);  
    String text = node.allText();    
    reference.setText(text);   
    // A reference must be at least two characters long and enclosed in brackets, e.g. [Login]
    // passes while Login or [ gets a warning; the reference is kept either way.
    if(text.length()<2 || text.charAt(0)!='[' || text.charAt(text.length()-1)!=']')
    {
      getProblemRegistry().getProblems().add(new ModelProblem(reference, "Reference not formatted properly: " + text,
          IModelProblem.SEVERITY_WARNING, IModelProblem.ProblemType.BAD_REFERENCE));      
    }
    node.childrenAccept(this, data);
    
    return node.childrenAccept(this, data);
  }
}
