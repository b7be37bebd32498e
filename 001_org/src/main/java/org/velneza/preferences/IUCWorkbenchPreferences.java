package org.velneza.preferences;

/**
 * Constant definitions for plug-in preferences
 */
public interface IUCWorkbenchPreferences {
	
	
	public static final String TEX_PATH = "TEX_PATH";

}
