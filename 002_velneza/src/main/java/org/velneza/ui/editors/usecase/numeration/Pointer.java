/*
 * Hands out hierarchical numbers such as "2.1.", keeping one counter per level; level is -1 until
 * the first call.
 */
package org.velneza.ui.editors.usecase.numeration;

import java.util.Arrays;

public class Pointer {

	public int pointers[];
	public int level;
	
	public Pointer(int maxLength) {
		pointers = new int[maxLength + 1];
		clear();
	}

	public void clear() {
		level = -1;
		
		Arrays.fill(pointers, 1);
	}
	
	/**
	 * Starting from clear: next(0) gives "1.", next(0) gives "2.", next(1) gives "2.1.", and then
	 * next(0) gives "3." because deeper counters are reset to 1.
	 */
	public String next(int level) {
		if(level < 0)
			level = 0;
		
		if(level <= this.level)
			pointers[level]++;
		
		while(this.level > level) {
			pointers[this.level] = 1;
			this.level--;
		}
		this.level = level;
		
		return getNumber();
	}
	
	protected String getNumber() {
		String s = new String();
		for(int i = 0; i <= level; i++) {
			s = new StringBuilder(s).append(pointers[i]).append(".").toString();
		}
		return s;
	}

}
