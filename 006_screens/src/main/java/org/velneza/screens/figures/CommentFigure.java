package org.velneza.screens.figures;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.velneza.screens.ScreensPlugin;
import org.velneza.util.DisposalObligedResourcesManager;

public class CommentFigure extends LabeledFigure {

	/**
	 * One colour instance shared by every comment figure, so no single figure may dispose it.
	 */
	public static Color color = DisposalObligedResourcesManager.getColor(
			ScreensPlugin.getDefault(),
			new RGB(255, 255, 206));

	// e folosit pentru crearea unui nou comment

	public CommentFigure() {
		// Used for a new comment: a default "Comment" label at (10,10), 100x30, on the shared pale
		// background.
		nameLabel = new Label("Comment");

		this.setBackgroundColor(color);
		this.setForegroundColor(ColorConstants.black);
		this.setOpaque(true);
		add(nameLabel, new Rectangle(10, 10, 100, 30));
	}

	//constructorul este folosit pt crearea unui comment al carui nume e cunoscut
	public CommentFigure(Label nameLabel) {
		this.nameLabel = nameLabel;
		add(this.nameLabel);
	}

	private Label nameLabel;

	
	//linia care incojoara un comment este valoarea 2 daca comment-ul e selectat
	//si 1 altfel
	public void setSelected(boolean isSelected) {
		LineBorder lineBorder = (LineBorder) getBorder();
		if (isSelected)
			lineBorder.setWidth(2);
		else
			lineBorder.setWidth(1);
	}

}
