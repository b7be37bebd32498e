package org.velneza.ui.editors;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.velneza.ui.VelneZaUIPlugin;
import org.velneza.util.DisposalObligedResourcesManager;

public class ModelEditorColorProvider {
	
	/**
	 * Only RGB values are kept here. Colors come from getColor, so SUMMARY and DESCRIPTION share
	 * one Color.
	 */
	public static final RGB KEYWORD = new RGB(123, 6, 111);
	public static final RGB BACKGROUND = new RGB(255, 255, 255);
	public static final RGB POPUP_BACKGROUND = new RGB(0, 191, 255);
    public static final RGB HYPERLINK = new RGB(220, 20, 20);

	public static final RGB OTHER = new RGB(0, 0, 0);
	
	public static final RGB PROPERTIES = new RGB(0, 90, 0);
	public static final RGB SUMMARY = new RGB(0,0,128);
	public static final RGB DESCRIPTION = new RGB(0,0,128);
	public static final RGB MAIN_SCENARIO = new RGB(10, 80, 125);
	public static final RGB EXTENSIONS = new RGB(53, 98, 165);
	public static final RGB ALIAS = new RGB(14, 102, 153);
	
	
	/**
	 * Ensures that an RGB value has an existing corresponding color
	 * which can be used throughout the program and not create
	 * swt color resources which must be manually disposed of.
	 * 
	 * @param rgb the RGB value to be added as a color
	 * @return the color which should be used in a swt display
	 */
	public static Color getColor(RGB rgb) {
		// The manager keeps the Color, tied to the UI plug-in. Callers must not dispose it.
		return DisposalObligedResourcesManager.getColor(
				VelneZaUIPlugin.getDefault(), rgb);
	}
	
}
