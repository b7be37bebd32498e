/*
 * Supplies a JFace viewer with the text, icon, foreground colour and font of each explorer tree
 * element, choosing by the node interface the element implements. Text comes from the node names
 * and icons from plugin image paths. Colour reflects progress and rating session:
 * framework-implemented nodes are dark gray, nodes with an open session dark green, and steps
 * whose text fails validation in a closed session dark red. Group nodes of the AutoECEAbstractNode
 * class keep the default colour and are drawn in a bold 10pt font from the plugin font registry.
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

//This is a label provider for auto ec explorer
public class AutoECExplorerLabelProvider extends LabelProvider implements IColorProvider, IFontProvider {
	//get text
	public String getText(Object element) {
		// Each node kind exposes its own getName, so the first matching interface supplies the
		// label; anything unrecognised falls back to the base provider, which uses the element's
		// toString.
		if(element instanceof IUseCaseNode)
			return ((IUseCaseNode)element).getName();
		else if(element instanceof IStepNode)
			return ((IStepNode)element).getName();
		else if(element instanceof IActorNode)
			return ((IActorNode)element).getName();
		else if(element instanceof IAutoECAbstractNode)
			return ((IAutoECAbstractNode)element).getName();
		else if(element instanceof IEFactorNode)
			return ((IEFactorNode)element).getName();
		else
			return super.getText(element);
	}
	//get icon
	public Image getImage(Object element) {
		// Concrete node types are tested before the group node. A group's icon depends on its type
		// (USE_CASES_NODE, ACTORS_NODE or EFACTORS_NODE); any other type, and any unknown element,
		// gets no icon.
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
		// The concrete group class is tested first, so group nodes keep the viewer's default
		// colour even if they also implement IAutoECBaseNode; the progress check comes before the
		// session check, so a framework-implemented node with an open session stays dark gray.
		if(element instanceof AutoECEAbstractNode)
			return null; // use default foreground color
		else if(element instanceof IAutoECBaseNode) {
			IElementProgress progress = ((IAutoECBaseNode)element).getProgress();
			if(progress != null && progress.isImplementedByFramework())
				return Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY);
			else if(((IAutoECBaseNode)element).isSessionOpened())
				return Display.getDefault().getSystemColor(SWT.COLOR_DARK_GREEN);
		}
		
		// Reached only when no colour was chosen above. A step turns dark red when its rating
		// session has element text, the step's current text fails that session's validation, and
		// the step's session is not open.
		if(element instanceof IStepNode) {
			IStep step = ((IStepNode)element).getStep();
			IStepRate stepRate = ((IStepNode)element).getStepRate();
			if(stepRate.getSession().getElementText() != null && stepRate.getSession().isValidElementText(step.getAsText()) == false)
				if(((IStepNode)element).isSessionOpened() == false)
					return Display.getDefault().getSystemColor(SWT.COLOR_DARK_RED);
		}
		
		return null;
	}
	public Color getBackground(Object element) {
		return null;
	}
	//get font
	public Font getFont(Object element) {
		// Only instances of the group class are bold; every other element gets the viewer's
		// default font through null.
		if(element instanceof AutoECEAbstractNode)
			return AutoECUIPlugin.getFontRegistry().getBold("base_10pt");
		return null;
	}
}
