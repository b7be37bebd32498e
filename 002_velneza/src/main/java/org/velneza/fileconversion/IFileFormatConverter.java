package org.velneza.fileconversion;

import java.util.List;

/**
 * Convert other file formats to Use Case Workbench's
 * internal documentation format.
 * 
 * 
 */
public interface IFileFormatConverter {
	// TODO: add conversion information type class, which will
	// include some metadata about conversion
	/**
	 * Convert provided data and record the resulting changes.
	 */
	public void convert(String content);

	/**
	 * @return number of changes to original content
	 */
	public int getChangesCount();
	
	/**
	 * @return all changes from original content as list.
	 */
	public List<ITextChange> getChanges();
}
