/*
 * Character region of an input string as offset and length, built from a token's span or merged
 * from two regions.
 */
package org.velneza.model.internal.actor;

import org.velneza.util.OffsetCounter;

public class RegionInformation {

	public int offset;
	public int length;

	public RegionInformation() {
		this.offset = 0;
		this.length = 0;
	}
	
	public RegionInformation(int offset, int length) {
		this.offset = offset;
		this.length = length;
	}

	public RegionInformation(String input, Token t) {
		offset = OffsetCounter.countLineOffset(input, t.beginLine - 1) 
				+ t.beginColumn - 1;
		length = (OffsetCounter.countLineOffset(input, t.endLine - 1) 
				+ t.endColumn - 1) - offset + 1;
	}
	
	public RegionInformation sum(RegionInformation r) {
		return RegionInformation.sum(this, r);
	}
	
	public static RegionInformation sum(RegionInformation r1, RegionInformation r2) {
		if (r1 == null && r2 == null) return null;
		if (r1 == null) return r2;
		if (r2 == null) return r1;
		
		RegionInformation result = new RegionInformation();
		result.offset = Math.min(r1.offset, r2.offset);
		// (5, 3) and (10, 2) merge to (5, 7), covering the gap between them.
		result.length = Math.max(r1.offset + r1.length, r2.offset + r2.length) - result.offset;
		return result;
	}
	
	@Override
	public String toString() {
		// Prints start and exclusive end, not the length.
		return new StringBuilder().append("(").append(offset).append(", ").append(offset + length).append(")").toString();
	}

	
}
