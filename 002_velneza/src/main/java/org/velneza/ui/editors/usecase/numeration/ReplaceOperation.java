package org.velneza.ui.editors.usecase.numeration;

/**
 * A replacement planned by a renumerator. The natural order is by descending
 * offset, and at one offset the longer replacement (a deletion) first, so
 * applying them in order leaves the offsets of the later ones valid.
 */
public class ReplaceOperation implements Comparable<ReplaceOperation> {

	int offset;
	int length;
	String text;
	
	public ReplaceOperation(int offset, int length, String text) {
		this.offset = offset;
		this.length = length;
		this.text = text;
	}

	public int compareTo(ReplaceOperation other) {
		if (offset != other.offset)
			return other.offset < offset ? -1 : 1;
		return Integer.compare(other.length, length);
	}
}
