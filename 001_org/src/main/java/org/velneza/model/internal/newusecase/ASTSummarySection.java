/*
 * Summary section whose text is a multi-line expression child. Its node parent is also used to
 * find the owning use case, and the model child list holds just that text. As a parse node it
 * reports no children.
 */
package org.velneza.model.internal.newusecase;

import java.util.List;

import org.velneza.model.ITextWithReferences;
import org.velneza.model.impl.Section;
import org.velneza.model.usecase.ISummarySection;
import org.velneza.model.usecase.IUseCase;

public class ASTSummarySection extends Section implements ISummarySection, Node {
    private Node parent = null;
    private ITextWithReferences textWithReferences; 
    
    public ASTSummarySection(UseCaseParser p, int i) {
        super(null);
    }

    public void jjtAddChild(Node n, int i) {
        // A later multi-line expression child replaces an earlier one.
        if (n instanceof ASTMultiLineExpression) {
            textWithReferences = (ASTMultiLineExpression)n;
        } else {
            // Any other child is only printed and then discarded.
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
        return parent;
    }

    public void jjtOpen() {
    }

    public void jjtSetParent(Node n) {
        parent = n;
    }

    public ITextWithReferences getSummary() {
        return textWithReferences;
    }

    public IUseCase getUseCase() {
        // Null when the parent is not an IUseCase, including before jjtSetParent has been called.
        return (parent instanceof IUseCase) ? (IUseCase)parent : null;
    }

    @SuppressWarnings("rawtypes")
    @Override
    protected void addChildrenToList(List children) {
        // Before any summary text arrives, the model child list stays empty.
        if (textWithReferences != null) {
            children.add(textWithReferences);
        }
    }
}
