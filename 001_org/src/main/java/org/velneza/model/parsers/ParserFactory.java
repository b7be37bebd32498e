/*
 * Picks the model parser for a file type and wraps a workspace file in the workbench file class
 * that matches its extension. getParser and getFileElement are independent lookups, and both fall
 * back on a default: null for a parser, and a plain VelneZaFile for a file element.
 */
package org.velneza.model.parsers;

import org.eclipse.core.resources.IFile;
import org.velneza.VelneZaPlugin;
import org.velneza.model.IUCProject;
import org.velneza.model.IUCWorkbenchFile;
import org.velneza.model.UCElementType;
import org.velneza.model.impl.ActorFile;
import org.velneza.model.impl.VelneZaFile;
import org.velneza.model.impl.UseCaseFile;
import org.velneza.model.iobj.impl.InformationObjectFile;
import org.velneza.model.iobj.impl.InformationObjectParser;
import org.velneza.model.screens.ScreenFile;
import org.velneza.model.screens.impl.ScreenParser;
import org.velneza.model.tools.IModelParser;
import org.velneza.model.tools.parsers.ActorParser;
import org.velneza.model.tools.parsers.UseCaseParser;

/**
 * Class which returns appropriate parser based on type
 */
public class ParserFactory {
	
	/**
	 * @return model parser for the given file type, or null if there is none
	 */
	public static IModelParser getParser(UCElementType type, IUCProject project) {
		// Any type other than the four file types returns null, so callers must check the result.
		switch (type) {
		case UseCaseFile:
			return new UseCaseParser(project);
		case ActorFile: 
			return new ActorParser(project);
		case ScreenFile: 
			return new ScreenParser(project);
		case InformationObjectFile: 
			return new InformationObjectParser(project);
		default:
			return null;
		}
	}
	
	/**
	 * @return IUCWorkbenchFile matching the file extension
	 */
	public static IUCWorkbenchFile getFileElement(IFile file) {
		try {
			// Extensions are compared case-sensitively, so a file ending in .IOB falls through to
			// VelneZaFile; a file with no extension gives null here, which matches no branch.
			if ("ac".equals(file.getFileExtension())) {
				return new ActorFile(file);
			} else if ("uc".equals(file.getFileExtension())) {
				return new UseCaseFile(file);
			} else if ("iob".equals(file.getFileExtension())){
				return new InformationObjectFile(file);
			} else if ("scr".equals(file.getFileExtension())){
				return new ScreenFile(file);
			}
		} catch (Exception e) {
			// An exception from a constructor is logged, and the generic file is returned in its
			// place.
			VelneZaPlugin.log(e);
		}
		// Used for any extension not listed above.
		return new VelneZaFile(file);
	}
	
	
}
