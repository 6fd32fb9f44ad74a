/*
 * Represents a logged-in principal for java.security.Principal, with getName returning the login
 * id. It carries identifiers, status values, a party code and an array of BobjRolle entries.
 * getRolle looks up a role by code and hasRolle builds on it, while the is* methods test gparCode
 * against fixed codes.
 */
package com.torvinix.aa.data;

import java.io.Serializable;
import java.security.Principal;

public class BobjPrincipal extends BobjStandard implements Principal, Serializable {

	private static final long serialVersionUID = 1L;
	
	public String dienId;
	public String loginId;
	public String name12;
	public String statusCode;
	public String statusDecode;
	/**
	 * This field hides ArcBusinessObject.id. getId and setId here read and write this field, while
	 * isNew and getActionCode in the superclass still read the inherited one.
	 */
	public String id;
	public String gparCode;
	
	/**
	 * This starts as an empty array, but setRollen can replace it with null, which getRolle
	 * handles.
	 */
	BobjRolle rollen[] = new BobjRolle[0];
	
	public boolean hasRolle(String code) {
		return (getRolle(code) != null);
	}
	/**
	 * Returns null when the role array is null or empty, or when code is null. Otherwise it scans
	 * in order and returns the first entry whose code equals the argument, so later duplicates are
	 * never returned.
	 */
	public BobjRolle getRolle(String code) {
		if ((getRollen() == null) || (getRollen().length == 0) || (code == null))
			return null;
		
		for (int i = 0; i < rollen.length; i++) 
			if (code.equals(rollen[i].code))
				return rollen[i];
		return null;
	}	
	/**
	 * Each of these checks returns false when gparCode is null and tests one fixed code value.
	 */
	public boolean isPerson() {return gparCode!=null && gparCode.equals("40");};
	public boolean isFirma() {return gparCode!=null && gparCode.equals("30");};
	public boolean isDienststelle() {return gparCode!=null && gparCode.equals("10");};
	public boolean isLehrgangsobjekt() {return gparCode!=null && gparCode.equals("20");};
	/**
	 * The login id serves as the Principal name, so a null loginId gives a null name.
	 */
	@Override
	public String getName() {
		return loginId;
	}

	public String getGparCode() {
		return gparCode;
	}
	public void setGparCode(String gparCode) {
		this.gparCode = gparCode;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getLoginId() {
		return loginId;
	}
	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}
	public String getName12() {
		return name12;
	}
	public void setName12(String name12) {
		this.name12 = name12;
	}
	public String getDienId() {
		return dienId;
	}
	public void setDienId(String dienId) {
		this.dienId = dienId;
	}
	public String getStatusCode() {
		return statusCode;
	}
	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}
	public String getStatusDecode() {
		return statusDecode;
	}
	public void setStatusDecode(String statusDecode) {
		this.statusDecode = statusDecode;
	}
	public BobjRolle[] getRollen() {
		return rollen;
	}
	public void setRollen(BobjRolle[] rollen) {
		this.rollen = rollen;
	}
	
}
