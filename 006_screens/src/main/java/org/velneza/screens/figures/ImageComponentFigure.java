/*
 * Image figure framed by a 5-pixel black border. The border insets the drawn image by 5 pixels on
 * every side.
 */
package org.velneza.screens.figures;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.ImageFigure;
import org.eclipse.draw2d.LineBorder;

public class ImageComponentFigure extends ImageFigure {
	public ImageComponentFigure() {
		setBorder(new LineBorder(ColorConstants.black, 5));
	}
}
