/*
 * Declares a vote that has an integer rate and a date, which sessions use to place the vote in
 * time. It also declares named integer constants: a NULL marker, transaction flags, complexity
 * levels 0 to 5, and simple, average and complex grades.
 */
package org.velneza.auto_ec.model.votes;

import java.io.Serializable;
import java.util.Date;

/**
 * represents a vote. It has an associated rate
 *
 *
 */
public abstract interface IVote extends Serializable {

	public static final int NULL = -1;

	public static final int TRANSACTION = 1;
	public static final int NOT_TRANSACTION = 0;

	public static final int COMPLEXITY_0 = 0;
	public static final int COMPLEXITY_1 = 1;
	public static final int COMPLEXITY_2 = 2;
	public static final int COMPLEXITY_3 = 3;
	public static final int COMPLEXITY_4 = 4;
	public static final int COMPLEXITY_5 = 5;
	
	public static final int SIMPLE = 1;
	public static final int AVERAGE = 2;
	public static final int COMPLEX = 3;
	
	public int getRate();
	
	public Date getDate();
	
}
