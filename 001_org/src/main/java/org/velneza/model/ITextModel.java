package org.velneza.model;

import java.util.Collection;
import java.util.List;

import org.velneza.model.supporting.IRegion;

/**
 * The root interface of text based model also
 * having offset and length.
 *
 */
public interface ITextModel extends IUCElement, IRegion {

	/**
	 * Parent in the text model tree, narrowing IUCElement.getParent to a text model. Every text
	 * model covers a region given by offset and length. Children together are expected to cover
	 * the parent's text, and gaps are filled by IWhitespace models. After a child's length or
	 * offset changes, updateTextLengths or updateTextOffsets must be called so containing models
	 * can recompute their regions. Note that getModelElementByOffset works with offsets relative
	 * to getOffset, while setOffset takes an absolute document offset, so callers must convert
	 * between the two.
	 */
	public ITextModel getParent();

	/**
	 * Gets the models text. Note that it is usually obtained by
	 * combining interior model children. Interior model children can
	 * and actually usually is formatted text, i.e. spaces + paragraphs
	 *
	 * @return model content as a string elements separated by spaces.
	 *
	 */
	public String getAsText();

	/**
	 * Return the corresponding file model in which this model is placed,
	 * if such model exists. The model is determined to be part of file
	 * model if it is part of children tree which root is the file model
	 * element.
	 *
	 * @return file model in which the model is or null.
	 */
	public IFileModel getCorrespondingFileModel();

	/**
	 * Returns model by relative offset - getOffet().
	 * Returns model element that has children that includes the offset directly.
	 * # If the model has children without any further deep then it will return the
	 * model itself.
	 * # If the model has children with level greater than 1 then it will try
	 * to find actual child model of lowest level that has teh offset in its content
	 * # If the model will return null, then null is also returned.
	 *
	 * @return model element by position or null
	 */
	public ITextModel getModelElementByOffset(int offset);

  /**
   * Just an extension of base {@link #getModelElementByOffset(int)} method to support filtering
   * in case when text model can be e.g. whitespace.
   * @param offset in the document
   * @param includeOnly include only one of listed info models. If list is null, then no filter is applied
   * @return
   */
  public ITextModel getModelElementByOffset(int offset, List< Class> includeOnly);

	/**
	 * Same as {@link #getModelElementByOffset(int)} but collects all elements from
	 * the root that contains the offset.
	 * @return collection of models or empty collection if offset is not contained
	 */
	public Collection<ITextModel> getModelElementsByOffset(int offset);

	/**
	 * Tells whether the model contains specified offset
	 * within it. This offset is relative to 0
	 *
	 * @param offset
	 * @return true if model contains the offset, false otherwise.
	 */
	public boolean containsOffset(int offset);

	/**
	 * Get all text model children.
	 * @return collection of all children text based models.
	 */
	public Collection<ITextModel> getTextModelChildren();

	/**
	 * Notify model that length of some of its children was recalculated.
	 *
	 * Check for pattern chain of responsibility
	 *
	 */
	public void updateTextLengths();

	/**
	 * Notify model that offset of some of its children was recalculated.
	 *
	 * Check for pattern chain of responsibility
	 *
	 */
	public void updateTextOffsets();

	/**
	 * Set the length of the model
	 * @param length
	 */
	public void setLength(int length);

	/**
	 * Set absolute offset of the document. Note that
	 * in case when document is modified with nested
	 * delete/add operation. Then any offset for model
	 * which is in some extended range or is same as deleted
	 * remains the same.
	 * @param offset
	 */
	public void setOffset(int offset);

	/**
	 * Return normalized short value of the model. Attempt to strip
	 * any special text formatting symbols and shorten content.
	 * @return short normalized content of the model.
	 */
	public String getShortValue();

}
