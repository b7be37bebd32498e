/*
 * One line of text, serving both as a parse node and as a model text element. Each token child
 * becomes a Text and each hyperlink child a UseCaseReference. Both kinds get the child's offset
 * and length and are inserted at the front of the text list. The line's value is the concatenation
 * of those texts, and every child node is also recorded in an array.
 */
package org.velneza.model.internal.newusecase;

import java.util.ArrayList;
import java.util.List;

import org.velneza.model.IText;
import org.velneza.model.ITextModel;
import org.velneza.model.ITextWithReferences;
import org.velneza.model.impl.AbstractTextElement;
import org.velneza.model.impl.Text;
import org.velneza.model.usecase.impl.UseCaseReference;

public class ASTOneLineExpression extends AbstractTextElement implements ITextWithReferences, Node
{
  private Node parent = null;
  /**
   * Because every insertion is at index 0, the list ends up in the reverse of the order in which
   * jjtAddChild was called.
   */
  private ArrayList<IText> texts = new ArrayList<IText>();
  protected Node [] children;
  
  public ASTOneLineExpression(UseCaseParser p, int i) {
    super(null);
  }

  public void jjtAddChild(Node n, int i) {
    if (n instanceof ASTExpressionToken) {
      // ASTKeyword is a subclass of ASTExpressionToken, so keywords also take this branch.
      addTextAtBeginning( region(new Text(this, ((ASTExpressionToken) n).image), (SimpleNode) n) );
    } else if (n instanceof ASTHyperlink) {
      UseCaseReference reference = new UseCaseReference(this);
      reference.setText(((ASTHyperlink) n).image);
      addTextAtBeginning( region(reference, (SimpleNode) n) );
    } else {
      // Other child types add no text; they are only printed, though addChild below still records
      // them.
      System.out.println(getClass().getName() + ".addChild(\n\t" + 
          n.getClass().getName() + ",\n\t" + 
          n.toString() + ")");
    }
    addChild(n, i);
  }

  /**
   * Gives the text the region of the node it was made from.
   */
  private IText region(AbstractTextElement text, SimpleNode n) {
    // Copies the region straight from the parse node's offset and length fields.
    text.setOffset(n.offset);
    text.setLength(n.length);
    return (IText) text;
  }

  /**
   * The texts are the children, so that references are found in the model.
   */
  @SuppressWarnings({ "rawtypes", "unchecked" })
  @Override
  protected void addChildrenToList(List children) {
    children.addAll(texts);
  }

  public List<IText> getTexts() {
    return texts;
  }

  public String getElementName() {
    return "";
  }

  public void addText(IText text) {
    texts.add(text);
  }

  public void addTextAtBeginning(IText text) {
    texts.add(0, text);
  }

  public String getValue() {
    String value = "";
    for (IText t : getTexts()) {
      // Texts are joined with no separator, so texts "a" and "b" give "ab", and an empty list
      // gives an empty value.
      value += t.getAsText();
    }
    return value;
  }

  public void removeText(IText text) {
    // Removes only the first element equal to the argument; removing an absent text changes
    // nothing.
    texts.remove(text);
  }
  
  public void jjtClose() {
  }
  
  /**
   * Grows the array to exactly i+1 slots. Unfilled slots stay null and still count in
   * jjtGetNumChildren.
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

  /**
   * The parent node is also the model parent, through which the texts find their file model.
   */
  public void jjtSetParent(Node n) {
    parent = n;
    // A parent that is not an ITextModel is kept only as the node parent, and the model parent is
    // left unchanged.
    if (n instanceof ITextModel) {
      setParent((ITextModel) n);
    }
  }
  
  
  public String getAsText() {
    return getValue();
  }
}
