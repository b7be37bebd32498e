package org.velneza.model.usecase.adornments;

/**
 * A named value attached to a step, e.g. the screen shown in it. Written by
 * XStream into the .uc.ads file of the use case.
 */
public class BasicStepAdornment implements IStepAdornment {

	private static final long serialVersionUID = 1L;

	private String name;
	private String value;

	public BasicStepAdornment(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

}
