/*
 * Labels a CheckboxTreeViewer showing the work planned for one increment, using the increment and
 * viewer given to the constructor. Use case nodes and the actor and use case group nodes are
 * prefixed with an hours figure, e.g. "[ 8.0h ]  Login". Each colour request first unchecks the
 * element in the viewer, then tries in order: framework-implemented dark gray, invalid step text
 * in a closed session dark red, wholly in this increment dark green, wholly in any increment dark
 * gray. Group nodes keep the default colour and a bold font.
 */
package org.velneza.auto_ec.ui.labelproviders;

import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.IColorProvider;
import org.eclipse.jface.viewers.IFontProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.velneza.auto_ec.model.increments.IIncrement;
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

public class AutoECIncrementsLabelProvider extends LabelProvider implements IColorProvider, IFontProvider {
	//the label provider is dependent on the tree viewer
	private CheckboxTreeViewer viewer = null;
	//it also depends on the increment for which we need the label
	private IIncrement increment = null;
	//public constructor
	public AutoECIncrementsLabelProvider(IIncrement increment, CheckboxTreeViewer viewer) {
		// Both are stored as given; the label and colour methods read the increment, and
		// getForeground calls the viewer on every request, so neither can be null once the viewer
		// starts asking for labels.
		this.increment = increment;
		this.viewer = viewer;
	}
	//get label text
	public String getText(Object element) {
		if(element instanceof IUseCaseNode)
			return createLabelForUseCase((IUseCaseNode)element);
		else if(element instanceof IStepNode)
			return ((IStepNode)element).getName();
		else if(element instanceof IAutoECAbstractNode) {
			IAutoECAbstractNode node = (IAutoECAbstractNode)element;
			// Only group types ACTORS_NODE and USE_CASES_NODE get an hours prefix. Any other group
			// falls back to the base label text.
			if(node.getType() == IAutoECAbstractNode.ACTORS_NODE) 
				return createLabelForActors((IAutoECAbstractNode)element);
			else if(node.getType() == IAutoECAbstractNode.USE_CASES_NODE)
				return createLabelForUseCases(node);
		}
		return super.getText(element);
	}
	//this function will create labels for use case nodes
	private String createLabelForUseCases(IAutoECAbstractNode node) {
		StringBuilder sb = new StringBuilder();
		// The increment totals the effort of its assigned use cases; because a double is appended,
		// 12.5 gives "[ 12.5h ]  " before the group name and a whole 3 gives "[ 3.0h ]  ".
		double usecases = increment.calculateEffortForIncrementAssignedUseCasesInHours();
		sb.append("[ ").append(usecases).append("h ]  ").append(node.getName());
		return sb.toString();
	}
	//this function will create labels for actor nodes
	private String createLabelForActors(IAutoECAbstractNode node) {
		StringBuilder sb = new StringBuilder();
		double actors = increment.calculateEffortForIncrementAssignedActorsInHours();
		sb.append("[ ").append(actors).append("h ]  ").append(node.getName());
		return sb.toString();
	}
	//this function will create label for use case nodes
	private String createLabelForUseCase(IUseCaseNode node) {
		StringBuilder sb = new StringBuilder();
		// The node is asked for the effort of its part assigned to this increment, rather than its
		// whole effort.
		double usecase_part = node.calculateEffortForAssignedPartInHours(increment);
		sb.append("[ ").append(usecase_part).append("h ]  ").append(node.getName());
		return sb.toString();
	}
	//get icon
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
		// Runs before any other check on every colour request, so each element the viewer styles
		// ends up unchecked, whatever colour follows.
		viewer.setChecked(element, false); //by default, all are unchecked
		// Group nodes return the default colour at once; for other base nodes only framework
		// implementation matters here, since an open session does not colour a node in this view.
		if(element instanceof AutoECEAbstractNode)
			return null; // use default foreground color
		else if(element instanceof IAutoECBaseNode) {
			IElementProgress progress = ((IAutoECBaseNode)element).getProgress();
			if(progress != null && progress.isImplementedByFramework())
				return Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY);
		}
		
		if(element instanceof IStepNode) {
			IStep step = ((IStepNode)element).getStep();
			IStepRate stepRate = ((IStepNode)element).getStepRate();
			if(stepRate.getSession().getElementText() != null && stepRate.getSession().isValidElementText(step.getAsText()) == false)
				if(((IStepNode)element).isSessionOpened() == false)
					return Display.getDefault().getSystemColor(SWT.COLOR_DARK_RED);
		}
			
		// Checked only after the red-step rule; green for this increment wins over gray for any
		// increment.
		if(checkIfPartOfGivenIncrment(element, increment))
			return Display.getDefault().getSystemColor(SWT.COLOR_DARK_GREEN);
		
		if(checkIfPartOfAnyIncrment(element))
			return Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY);
		
		return null;
	}
	//this function will check if a given element belongs to the increment
	private boolean checkIfPartOfGivenIncrment(Object element, IIncrement givenIncrement) {
		// Every step node of a use case must have its ID in the increment, so a use case with no
		// steps counts as contained; any element that is neither use case nor step also yields
		// true and is shown dark green unless an earlier rule applied.
		if(element instanceof IUseCaseNode) {
			IUseCaseNode ucNode = (IUseCaseNode)element;
			Object[] stepNodes = ucNode.getStepNodes();
			for(int i=0;i<ucNode.getStepNodes().length;i++) {
				IStepNode stepNode = (IStepNode)stepNodes[i];
				if(increment.containsElementWithID(stepNode.getID()) == false)
					return false;
			}
		}
		if(element instanceof IStepNode) {
			IStepNode stepNode = (IStepNode)element;
			if(increment.containsElementWithID(stepNode.getID()) == false)
				return false;
		}
		
		return true;
	}
	//this function will check if the node to which this element is attached is part of any increment
	private boolean checkIfPartOfAnyIncrment(Object element) {
		// Same all-steps rule, but each step is asked whether it belongs to any increment, so a
		// use case is gray only when every one of its steps is assigned somewhere.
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
