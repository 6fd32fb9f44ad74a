/*
 * Holds a permission question, the action and the technical object's name, on top of the fields of
 * BobjStandard; the user constructor hands the user on to that base.
 */
package com.torvinix.aa.data;

/**
 * The question whether the user may carry out aktion on the technical object techName.
 */
public class BobjBerechtigung extends BobjStandard {

	private static final long serialVersionUID = 1L;

	public String aktion;
	public String techName;

	public BobjBerechtigung() {
		super();
	}

	public BobjBerechtigung(String user) {
		super(user);
	}

	public String getAktion() {
		return aktion;
	}
	public void setAktion(String aktion) {
		this.aktion = aktion;
	}
	public String getTechName() {
		return techName;
	}
	public void setTechName(String techName) {
		this.techName = techName;
	}
}
