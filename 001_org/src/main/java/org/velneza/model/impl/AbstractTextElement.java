package org.velneza.model.impl;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.resources.IResource;
import org.velneza.model.IFileModel;
import org.velneza.model.ITextModel;
import org.velneza.model.IUCElement;
import org.velneza.model.IUCProject;
import org.velneza.model.UCElementType;

/**
 * A super-class for implementing text model classes. A text model covers a region
 * (offset and length) of its file.
 * @see IUCElement
 */
public abstract class AbstractTextElement extends AbstractUCElement implements ITextModel{

	//A useful empty list.
	protected static List<AbstractTextElement> NO_CHILDREN = new LinkedList<AbstractTextElement>();

	private int startOffset = 0;
	private int length = 0;
	private ITextModel parent;
	/**
	 * Cached file model, filled on the first lookup through the parent.
	 */
	FileModel modelRoot;

	/**
	 * Constructs a generic model with the specified parent.
	 * @param parent The model this model belongs to.
	 */
	public AbstractTextElement(ITextModel parent){
		this.parent = parent;
		if(parent != null){
			// A new element starts right after its parent's current end. A parent at offset 10
			// with length 5 gives 15. Its own length stays 0 until set.
			startOffset = parent.getOffset()+parent.getLength();
		} 
	}

	public ITextModel getParent() {
		return parent;
	}

	public void setParent(ITextModel parent) {
		this.parent = parent;
	}

	/**
	 * Both child getters build a fresh list from addChildrenToList on every call. Callers may
	 * modify it, and repeated calls repeat the work.
	 */
	public Collection<IUCElement> getChildren(){
		List<IUCElement> result = new LinkedList<IUCElement>();
		addChildrenToList(result);
		return result;
	}
	
	public Collection<ITextModel> getTextModelChildren(){
		List<ITextModel> result = new LinkedList<ITextModel>();
		addChildrenToList(result);
		return result;
	}
	
	public void recheckParency(ITextModel parent) {
		// The comparison is by identity, so only a different parent object replaces the current
		// one.
		if(getParent() != parent){
			setParent(parent);
		}
	}
	
	/**
	 * Adds the children elements of this model that are directly contained in the corresponding file
	 * to the given list. The default adds nothing.
	 * @param children The list to add the child models to.
	 */
	protected void addChildrenToList(List children){}

	public int getOffset() {
		return startOffset;
	}

	public void setOffset(int offset) {
		this.startOffset = offset;
	}

	public int getLength() {
		return length;
	}

	public void setLength(int newLength) {
		this.length = newLength;
	}


	public void setEndOffset(int offset) {
		// Length is end minus start: start 10 and end 25 gives 15. An end before the start gives a
		// negative length.
		length = offset-startOffset;
	}

	/**
	 * The default behavior is to combine the text of all the children. For elements that don't have 
	 * children, override this method and return their textual representation instead.
	 */
	public String getAsText(){
		StringBuffer result = new StringBuffer(5);
		Collection<ITextModel> children = getTextModelChildren();
		for(ITextModel child : children){
			result.append(child.getAsText());
		}
		return result.toString();
	}
	
	public void updateTextPositions(){
	}
	
	public void updateTextPositions2(){
		// Lengths must be settled before offsets, because each child's offset is built from the
		// lengths of the siblings before it.
		updateTextLengths();
		updateTextOffsets();
	}

	/* (non-Javadoc)
	 * @see org.velneza.model.ITextModel#updateTextLengths()
	 */
	public void updateTextLengths() {
		// A parent's length is the sum of its children's, after each child is updated first.
		// Children of 3 and 4 give 7. A leaf takes the length of its text.
		if(getTextModelChildren().size() != 0){
			int length = 0;
			for(ITextModel child : getTextModelChildren()){
				child.updateTextLengths();
				length += child.getLength();
			}
			this.setLength(length);
		} else {
			this.setLength(this.getAsText().length());
		}
	}

	/* (non-Javadoc)
	 * @see org.velneza.model.ITextModel#updateTextOffsets()
	 */
	public void updateTextOffsets() {
		int offset = this.getOffset();
		for(ITextModel child : getTextModelChildren()){
			// Children are laid out back to back from this element's offset. At offset 10 with
			// lengths 3 and 4, the children start at 10 and 13.
			child.setOffset(offset);
			child.updateTextOffsets();
			offset += child.getLength();
		}
	}

	public void updateParentLength() {
		AbstractTextElement elementParent = (AbstractTextElement)getParent();
		if(elementParent != null){
			// The parent only grows, never shrinks. It is stretched to this element's end,
			// measured from the parent's start. A parent at 10 and a child at 18 with length 5
			// give a parent length of 13.
			if(elementParent.getLength() < getOffset()-elementParent.getOffset()+getLength()){
				elementParent.setLength(getOffset()-elementParent.getOffset()+getLength());
			}
			//Recursively update the parent's parents.
			elementParent.updateParentLength();
		}
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString(){
		return this.getAsText();
	}

	/**
	 * Gets the file model this element belongs to, looked up through the parent and cached.
	 */
	public IFileModel getCorrespondingFileModel(){
		if(modelRoot == null)
			modelRoot = (FileModel)getParent().getCorrespondingFileModel();
		return modelRoot;
	}
	
	/**
	 * Retrieves the element covering the selected offset.
	 * @param offset
	 * @return
	 */
	public ITextModel getModelElementByOffset(int offset) {
		ITextModel result = null;
		for(ITextModel element : getTextModelChildren()){
			// Zero-length children are skipped. When several children contain the offset, the last
			// one in order wins.
			if(element.containsOffset(offset) && element.getLength() != 0){
				result = element.getModelElementByOffset(offset);
			}
		}
		
		// Falls back to this element only when it covers the offset itself; otherwise the result
		// is null.
		if(result == null && this.containsOffset(offset)){
			result = this;
		}
		
		return result;
	}

	public ITextModel getModelElementByOffset(int offset, List<Class> preferredTypes){
		return null;
	}
	
	public Collection<ITextModel> getModelElementsByOffset(int offset){
		return null;
	}

	/**
	 * Returns whether the offset is covered by this element.
	 * @param offset The offset to check for
	 * @return True if the offset between the start offset and the end offset otherwise false.
	 */
	public boolean containsOffset(int offset) {
		// The range is half-open. An element at 10 with length 5 covers 10 to 14, and a
		// zero-length element covers nothing.
		if(getOffset() <= offset && offset < getOffset()+getLength()){
			return true;
		}
		return false;
	}

	public boolean exists() {
		// Passes off the exists query to the underlying file
		return getCorrespondingFileModel().exists();
	}

	public IUCProject getUCProject() {
		if(getUnderlyingResource() != null){
			return getUnderlyingResource().getProject().getAdapter(IUCProject.class);
		}
		return null;
	}

	public UCElementType getElementType() {
		return UCElementType.Other;
	}
	
	public String getShortValue(){
		return getShortValue(20);
	}
	
	public String getShortValue(int charCount){
		String text = getAsText();
		// Text of charCount characters or more is cut to charCount and gets "..." appended.
		// Shorter text is returned unchanged.
		if(text.length() < charCount){
			return text;
		} else {
			return text.substring(0, (text.length() < charCount ? text.length() : charCount))+"...";
		}
	}

	@Override
	public IResource getUnderlyingResource() {
		IResource resource = getCorrespondingFileModel().getUnderlyingResource();
		return resource;
	}
}
