/*
 * Adds a single code field to BobjStandard; a principal's roles are looked up by this code.
 */
package com.torvinix.aa.data;

/**
 * A role of a principal, named by its code.
 */
public class BobjRolle extends BobjStandard {

	private static final long serialVersionUID = 1L;

	public String code;

	public BobjRolle() {
		super();
	}

	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
}
