/*
 * Carries a message with type, code and two text/object pairs on top of BobjStandard. Its
 * constructors put sid back to internalCode, so checkInternalCode passes for messages built
 * through them.
 */
package com.torvinix.aa.data;

public class BobjMessage extends BobjStandard {

	private static final long serialVersionUID = 1L;

	public String type;
	public String techMsg;
	public String techObjekt;
	public String fachMsg;
	public String fachObjekt;
	public String code;
	
	/**
	 * The sid is set to BobjStandard.internalCode, so checkInternalCode passes for messages
	 * built this way.
	 */
	public BobjMessage(String user) {
			this.sid = internalCode;
			this.user = user;
	}
	
	/**
	 * sid keeps the internalCode value from the BobjStandard field initializer, so
	 * checkInternalCode is also true here.
	 */
	public BobjMessage() {
		super();
	}
	
	/**
	 * Only the technical text and object are filled here. fachMsg and fachObjekt stay null until
	 * they are set.
	 */
	public BobjMessage(String user, String code, String techMsg, String techObjekt, String type) {
		this.sid = internalCode;
		this.user = user;
		this.code = code;
		this.techMsg = techMsg;
		this.techObjekt = techObjekt;
		this.type = type;
	}

	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getTechMsg() {
		return techMsg;
	}
	public void setTechMsg(String techMsg) {
		this.techMsg = techMsg;
	}
	public String getTechObjekt() {
		return techObjekt;
	}
	public void setTechObjekt(String techObjekt) {
		this.techObjekt = techObjekt;
	}
	public String getFachMsg() {
		return fachMsg;
	}
	public void setFachMsg(String fachMsg) {
		this.fachMsg = fachMsg;
	}
	public String getFachObjekt() {
		return fachObjekt;
	}
	public void setFachObjekt(String fachObjekt) {
		this.fachObjekt = fachObjekt;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

}
