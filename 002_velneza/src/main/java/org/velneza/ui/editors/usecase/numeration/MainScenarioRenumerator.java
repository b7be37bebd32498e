/*
 * Configures AbstractRenumerator for plain step lines: dot separator, a SimpleLinePartDetector
 * with an empty prefix, no prefix trigger, and links like "[1.2.]".
 */
package org.velneza.ui.editors.usecase.numeration;

public class MainScenarioRenumerator extends AbstractRenumerator {

	@Override
	public String getNumbersSeparator() {
		return "\\.";
	}

	private LinePartDetector linePartDetector = new SimpleLinePartDetector();

	@Override
	public LinePartDetector getLinePartDetector() {
		return linePartDetector;
	}

	@Override
	public boolean isPrefixTrigger() {
		return false;
	}

	@Override
	public String getLinkRegEx() {
		return "\\[([0-9]+\\.)+\\]";
	}
}
