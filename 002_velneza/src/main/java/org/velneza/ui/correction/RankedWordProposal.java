package org.velneza.ui.correction;

/**
 * A correction proposal; a lower rank is a better proposal.
 */
public class RankedWordProposal implements Comparable<RankedWordProposal> {
	private final String text;
	private final int rank;

	public RankedWordProposal(String text, int rank) {
		this.text = text;
		this.rank = rank;
	}

	public String getText() {
		return text;
	}

	public int compareTo(RankedWordProposal other) {
		// Equal ranks are ordered alphabetically, so that no proposal is dropped from a set.
		return rank != other.rank ? rank - other.rank : text.compareTo(other.text);
	}
}
