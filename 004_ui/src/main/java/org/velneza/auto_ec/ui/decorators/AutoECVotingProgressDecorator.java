/*
 * Selects the icon for a closed-session node in the voting progress view. It takes the node kind,
 * whether the node's progress is implemented by the framework and, for steps, whether the step
 * text passes the session's validation. These choose one of four GIFs under ICONS_PATH/obj16; an
 * open session or any other element returns null, so the image is not decorated.
 */
package org.velneza.auto_ec.ui.decorators;

import org.eclipse.jface.viewers.ILabelDecorator;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.velneza.auto_ec.model.progress.IElementProgress;
import org.velneza.auto_ec.model.rates.IStepRate;
import org.velneza.auto_ec.nodes.IActorNode;
import org.velneza.auto_ec.nodes.IAutoECBaseNode;
import org.velneza.auto_ec.nodes.IEFactorNode;
import org.velneza.auto_ec.nodes.IStepNode;
import org.velneza.auto_ec.nodes.IUseCaseNode;
import org.velneza.auto_ec.ui.AutoECUIPlugin;
import org.velneza.model.usecase.IStep;

public class AutoECVotingProgressDecorator extends LabelProvider implements ILabelDecorator {
	
	public Image decorateImage(Image image, Object element) {
		boolean sessionClosed = false;
		boolean implemented = false;
		boolean valid = true;

		String nodeType = "";
		
		// Example: a closed step whose text fails validation and has no implemented progress gives
		// "/icons/obj16/step_close_error.gif".
		if (element instanceof IAutoECBaseNode) {
			IAutoECBaseNode node = (IAutoECBaseNode) element;
			// The kind tests run in order and are not exclusive, so the last match sets nodeType.
			// If none match, the file name begins with "_close".
			if (node instanceof IUseCaseNode) {
				nodeType = "uc";
			}
			if (node instanceof IStepNode) {
				nodeType = "step";
			}
			if (node instanceof IEFactorNode) {
				nodeType = "ef";
			}
			if (node instanceof IActorNode) {
				nodeType = "actor";
			}
			if (!node.isSessionOpened()) {
				sessionClosed = true;
				IElementProgress progress = node.getProgress();
				// Without progress, or when the progress is not implemented by the framework,
				// implemented stays false.
				if (progress != null) if (progress.isImplementedByFramework()) implemented = true;
				if (node instanceof IStepNode) {
					IStepNode elementNode = (IStepNode) node;
					IStep element_ = elementNode.getStep();
					IStepRate elementRate = elementNode.getStepRate();
					// Only steps can turn valid false, and only when the session has element text
					// to compare against.
					if (elementRate.getSession().getElementText() != null) {
						if (!elementRate.getSession().isValidElementText(element_.getAsText())) {
							valid = false;
						}
					}
				}
			}
		}
		
		// All four results require a closed session; implemented picks the impl variant, and
		// invalid adds _error.
		if (sessionClosed) {
			if (implemented) {
				if (!valid) {
					// Implemented, but invalid.
					return AutoECUIPlugin.getImage(AutoECUIPlugin.ICONS_PATH + "obj16/" + nodeType + "_close_impl_error.gif");
				} else {
					// Implemented
					return AutoECUIPlugin.getImage(AutoECUIPlugin.ICONS_PATH + "obj16/" + nodeType + "_close_impl.gif");
				}
			} else {
				if (!valid) {
					// Not implemented, but invalid.
					return AutoECUIPlugin.getImage(AutoECUIPlugin.ICONS_PATH + "obj16/" + nodeType + "_close_error.gif");
				} else {
					// Generic
					return AutoECUIPlugin.getImage(AutoECUIPlugin.ICONS_PATH + "obj16/" + nodeType + "_close.gif");
				}
			}
		}	
		return null;
	}

	/**
	 * Text labels are never changed by this decorator.
	 */
	public String decorateText(String text, Object element) {
		return null;
	}
}
