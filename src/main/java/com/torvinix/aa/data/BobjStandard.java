/*
 * Adds a sid marker to ArcBusinessObject, defaulting to internalCode, which checkInternalCode
 * compares against. Its constructors optionally fill in user, session id and id.
 */
package com.torvinix.aa.data;

public class BobjStandard extends ArcBusinessObject {

	private static final long serialVersionUID = 1L;

	protected final static String internalCode = "U09346IHDELW3JN798R3OI78V6DQ47SBCOJHYZ3Y7CP79O0";
	/**
	 * This is public and also writable through setSid. Any other value, including null, makes
	 * checkInternalCode false.
	 */
	public String sid = internalCode;

	/**
	 * equals is called on the constant, so a null sid gives false rather than an exception.
	 */
	public boolean checkInternalCode() {
		if (internalCode.equals(sid))
			return true;
		else
			return false;
	}	
	
	public BobjStandard() {
		super();
	}
	
	public BobjStandard(String user) {
		super();
		this.user = user;
	}
	
	public BobjStandard(String user, String sessionId) {
		super();
		this.user = user;
		this.sessionId = sessionId;
	}

	public BobjStandard(String user, String sessionId, String id) {
		super();
		this.user = user;
		this.id = id;
		this.sessionId = sessionId;
	}
	
	public String getSid() {
		return sid;
	}
	public void setSid(String sid) {
		this.sid = sid;
	}
	
}
