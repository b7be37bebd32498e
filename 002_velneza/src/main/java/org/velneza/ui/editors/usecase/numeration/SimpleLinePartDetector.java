/*
 * Detects plain step lines: skips leading spaces and tabs, accepts an empty prefix, reads a number
 * made of digit groups each ended by a dot, then a postfix "{[id]}" followed by one space or tab.
 * getPostfix builds a new postfix around a random UUID.
 */
package org.velneza.ui.editors.usecase.numeration;

import java.util.UUID;

public class SimpleLinePartDetector extends LinePartDetector {

	@Override
	public boolean begin() {
		while(isWhitespace(getC()))
			;
		ungetC();
		return true;
	}

	@Override
	public boolean prefix() {
		return true;
	}

	@Override
	public boolean number() {
		int numberCount = 0;
		while(true) {
			int digitCount = 0;
			char c;
			while(Character.isDigit((c = getC()))) {
				digitCount++;
			}
			if(digitCount <= 0) {
				if(numberCount > 0) {
					ungetC();
					return true;
				} else {
					ungetC();
					return false;
				}
			}
			
			if(!isDot(c)) {
				if(numberCount > 0) {
					ungetC();
					return true;
				} else {
					ungetC();
					return false;
				}
			} else {
				numberCount++;
			}
		}
	}
	
	/**
	 * Works like number but returns how many characters the complete groups took, or -1 if there
	 * are none: "10.3.A" gives 5 and stops at "A".
	 */
	public int numberWithLen() {
		int numberCount = 0;
		int sum = 0;		
		String s = new String(""); 
		while(true) {
			int digitCount = 0;
			char c;
			while(Character.isDigit((c = getC()))) {
				digitCount++;
				s = new StringBuilder(s).append(c).toString();
			}
			if(digitCount <= 0) {
				if(numberCount > 0) {
					ungetC();
					return sum;
				} else {
					ungetC();
					return -1;
				}
			}
			
			if(!isDot(c)) {
				if(numberCount > 0) {
					ungetC();
					return sum;
				} else {
					ungetC();
					return -1;
				}
			} else {
				numberCount++;
				s = new StringBuilder(s).append(c).toString();
				sum += digitCount + 1;
			}
		}
	}

	public static String postfixRegexp = "\\{\\[[a-z0-9-]*\\]\\}[ \t]";
	
	@Override
	public boolean postfix() {
		String s = new String();
		char c;
		do {
			c = getC();
			s = new StringBuilder(s).append(c).toString();
		} while (!isWhitespace(c) && s.length() < 70);
		
		if(s.matches(postfixRegexp))
			return true;
		
		for(int i = 0; i < s.length(); i++)
			ungetC();
		return false;
	} 

	@Override
	public String getPostfix() {
		return new StringBuilder("{[").append(UUID.randomUUID().toString()).append("]}").append(" ").toString();
	}

}
