/*
 * Labels a tree in which use case nodes show the hours not yet assigned and elements already fully
 * assigned to increments are grayed. Use case labels look like "[ 5.0h ]  Login", while steps and
 * group nodes show their names. Colour is chosen in order: framework-implemented dark gray, wholly
 * assigned light gray, invalid step text in a closed session dark red, otherwise the default.
 * Group nodes keep the default colour and a bold font.
 */
package org.velneza.auto_ec.ui.labelproviders;

import org.eclipse.jface.viewers.IColorProvider;
import org.eclipse.jface.viewers.IFontProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.velneza.auto_ec.model.progress.IElementProgress;
import org.velneza.auto_ec.model.rates.IStepRate;
import org.velneza.auto_ec.nodes.IActorNode;
import org.velneza.auto_ec.nodes.IAutoECAbstractNode;
import org.velneza.auto_ec.nodes.IAutoECBaseNode;
import org.velneza.auto_ec.nodes.IEFactorNode;
import org.velneza.auto_ec.nodes.IStepNode;
import org.velneza.auto_ec.nodes.IUseCaseNode;
import org.velneza.auto_ec.nodes.impl.AutoECEAbstractNode;
import org.velneza.auto_ec.ui.AutoECUIPlugin;
import org.velneza.model.usecase.IStep;

public class AutoECPendingLabelProvider extends LabelProvider implements IColorProvider, IFontProvider {
	//get text
	public String getText(Object element) {
		// Actor and EFactor nodes have no branch of their own; they get a name only through the
		// IAutoECAbstractNode branch if they implement it, otherwise the element's toString.
		if(element instanceof IUseCaseNode)
			return createLabelForUseCase((IUseCaseNode)element);
		else if(element instanceof IStepNode)
			return ((IStepNode)element).getName();
		else if(element instanceof IAutoECAbstractNode)
			return ((IAutoECAbstractNode)element).getName();
		else
			return super.getText(element);
	}
	//this function will create label for use case nodes
	private String createLabelForUseCase(IUseCaseNode node) {
		StringBuilder sb = new StringBuilder();
		// This provider holds no increment, so the node is asked for its not-assigned effort with
		// no argument.
		double usecase_not_assigned_part = node.calculateEffortForNotAssignedPartInHours();
		sb.append("[ ").append(usecase_not_assigned_part).append("h ]  ").append(node.getName());
		return sb.toString();
	}
	//get icon image
	public Image getImage(Object element) {
		if(element instanceof IUseCaseNode)
			return AutoECUIPlugin.getImage("/icons/obj16/uc.gif");
		else if(element instanceof IStepNode)
			return AutoECUIPlugin.getImage("/icons/obj16/step.gif");
		else if(element instanceof IActorNode)
			return AutoECUIPlugin.getImage("/icons/obj16/actor.gif");
		else if(element instanceof IEFactorNode)
			return AutoECUIPlugin.getImage("/icons/obj16/ef.gif");
		else if(element instanceof IAutoECAbstractNode) {
			IAutoECAbstractNode node = (IAutoECAbstractNode)element;
			if(node.getType() == IAutoECAbstractNode.USE_CASES_NODE)
				return AutoECUIPlugin.getImage("/icons/obj16/ucs.gif");
			else if(node.getType() == IAutoECAbstractNode.ACTORS_NODE)
				return AutoECUIPlugin.getImage("/icons/obj16/actors.gif");
			else if(node.getType() == IAutoECAbstractNode.EFACTORS_NODE)
				return AutoECUIPlugin.getImage("/icons/obj16/efs.gif");
		}
		return null;
	}
	public void dispose() {
		super.dispose();
	}
	//get color
	public Color getForeground(Object element) {
		if(element instanceof AutoECEAbstractNode)
			return null; // use default foreground color
		else if(element instanceof IAutoECBaseNode) {
			IElementProgress progress = ((IAutoECBaseNode)element).getProgress();
			if(progress != null && progress.isImplementedByFramework())
				return Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY);
		}
		
		// Membership is checked before the red-step rule, so a step already placed in an increment
		// is shown gray even when its text fails the session check.
		if(checkIfPartOfIncrmeent(element))
			return Display.getDefault().getSystemColor(SWT.COLOR_GRAY);
		
		if(element instanceof IStepNode) {
			IStep step = ((IStepNode)element).getStep();
			IStepRate stepRate = ((IStepNode)element).getStepRate();
			if(stepRate.getSession().getElementText() != null && stepRate.getSession().isValidElementText(step.getAsText()) == false)
				if(((IStepNode)element).isSessionOpened() == false)
					return Display.getDefault().getSystemColor(SWT.COLOR_DARK_RED);
		}
		
		return null;
	}
	//this function will check if the node to which this element is attached is part of any increment
	private boolean checkIfPartOfIncrmeent(Object element) {
		// A use case counts as assigned only if all of its steps are part of some increment; one
		// with no steps, and any element that is neither use case nor step, yields true and is
		// gray unless an earlier rule applied.
		if(element instanceof IUseCaseNode) {
			IUseCaseNode ucNode = (IUseCaseNode)element;
			Object[] stepNodes = ucNode.getStepNodes();
			for(int i=0;i<ucNode.getStepNodes().length;i++) {
				IStepNode stepNode = (IStepNode)stepNodes[i];
				if(stepNode.isPartOfAnyIncrement() == false)
					return false;
			}
		}
		if(element instanceof IStepNode) {
			IStepNode stepNode = (IStepNode)element;
			if(stepNode.isPartOfAnyIncrement() == false)
				return false;
		}
		
		return true;
	}
	public Color getBackground(Object element) {
		return null;
	}
	//get font
	public Font getFont(Object element) {
		if(element instanceof AutoECEAbstractNode)
			return AutoECUIPlugin.getFontRegistry().getBold("base_10pt");
		return null;
	}
}
