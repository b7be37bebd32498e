package org.velneza.fileconversion;

/**
 * Basic class each change from document should implement.
 * 
 * 
 *
 */
public interface ITextChange {
	/**
	 * @return offset at which change is performed, measured
	 * 		from the beginning of the document
	 */
	public int getOffset();
	
	/**
	 * @return the length of the changed region 
	 */
	public int getLength();
	
	/**
	 * @return the text which is in the <code>getOffset</code>
	 * location with <code>getLength</code> number of characters.
	 */
	public String getText();
}
