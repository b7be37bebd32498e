/*
 * Configures AbstractRenumerator for sections whose lines carry a prefix such as "2.A." before the
 * step number, turns the prefix trigger on, and matches links like "[2.A.1.]".
 */
package org.velneza.ui.editors.usecase.numeration;

public class ExtensionsScenarioRenumerator extends AbstractRenumerator {

	@Override
	public String getNumbersSeparator() {
		return "\\.";
	}

	private class ExtensionsSectionLinePartDetector extends SimpleLinePartDetector {
		
		@Override
		public boolean prefix() {
			if(!number())
				return false;
			if(!Character.isLetter(getC())) {
				ungetC();
				return false;
			}
			if(!isDot(getC())) {
				ungetC();
				return false;
			}
			
			int undoCounter = 0;
			int numberLength;
			do {
				numberLength = numberWithLen();
				if(numberLength <= 0) {
					return true;
				}
				
				undoCounter = numberLength;
				if(!Character.isLetter(getC())) {
					ungetC();
					for(int i = 0; i < undoCounter; i++)
						ungetC();
					return true;
				}
				undoCounter++;
				if(!isDot(getC())) {
					ungetC();
					for(int i = 0; i < undoCounter; i++)
						ungetC();
					return true;
				}
				undoCounter++;
			} while(true);
		}
	}
	
	private LinePartDetector linePartDetector = new ExtensionsSectionLinePartDetector();

	@Override
	public LinePartDetector getLinePartDetector() {
		return linePartDetector;
	}

	@Override
	public boolean isPrefixTrigger() {
		return true;
	}

	@Override
	public String getLinkRegEx() {
		return "\\[([0-9]+\\.)+[A-Z]\\.([0-9]+\\.)+\\]";
	}
}
