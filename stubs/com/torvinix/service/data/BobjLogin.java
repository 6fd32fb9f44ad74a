package com.torvinix.service.data;

import com.torvinix.aa.data.BobjStandard;

/**
 * Stand-in: the log in that AuthenticationService reads, user and session with the password.
 */
public class BobjLogin extends BobjStandard {

	private static final long serialVersionUID = 1L;

	String kennwort;

	public String getKennwort() {
		return kennwort;
	}
	public void setKennwort(String kennwort) {
		this.kennwort = kennwort;
	}
}
