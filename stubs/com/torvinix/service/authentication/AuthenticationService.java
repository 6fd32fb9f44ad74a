package com.torvinix.service.authentication;

import com.torvinix.service.StubData;
import com.torvinix.service.data.BobjLogin;

import java.util.HashMap;

/**
 * Stand-in for the AuthenticationService: checks a password against stubdata.properties.
 */
public class AuthenticationService {

	/**
	 * True only for a known user whose password matches; the user's session begins with it.
	 */
	public Boolean checkAuthentication(BobjLogin param0) {
		String kennwort = StubData.get("user." + param0.getUser());
		if (kennwort == null || !kennwort.equals(param0.getKennwort())) return false;
		StubData.sessions.put(param0.getSessionId(), new HashMap<String, String>());
		return true;
	}
}
