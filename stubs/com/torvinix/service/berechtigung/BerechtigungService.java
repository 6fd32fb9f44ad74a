package com.torvinix.service.berechtigung;

import com.torvinix.aa.data.BobjBerechtigung;
import com.torvinix.aa.data.BobjPrincipal;
import com.torvinix.aa.data.BobjRolle;
import com.torvinix.aa.data.BobjStandard;
import com.torvinix.service.StubData;

import java.util.Arrays;

/**
 * Stand-in for the BerechtigungService: roles, rights and business names from stubdata.properties.
 */
public class BerechtigungService {

	/**
	 * Whether one of the user's roles grants aktion on techName.
	 */
	public Boolean checkPermission(BobjBerechtigung param0) {
		for (String rolle : StubData.list("rollen." + param0.getUser()))
			if (Arrays.asList(StubData.list("recht." + rolle + "." + param0.getTechName())).contains(param0.getAktion()))
				return true;
		return false;
	}

	public String getFachlichesObjekt(BobjStandard param0, String param1) {
		return StubData.get("fachlichesObjekt." + param1);
	}

	public BobjPrincipal getPrincipal(BobjPrincipal param0) {
		String loginId = param0.getLoginId();
		if (StubData.get("user." + loginId) == null) throw new IllegalArgumentException("Unbekannter Benutzer: " + loginId);
		BobjPrincipal principal = new BobjPrincipal();
		principal.setLoginId(loginId);
		principal.setUser(loginId);
		principal.setName12(StubData.get("name." + loginId));
		principal.setGparCode(StubData.get("gparCode." + loginId));
		String[] codes = StubData.list("rollen." + loginId);
		BobjRolle[] rollen = new BobjRolle[codes.length];
		for (int i = 0; i < codes.length; i++) {
			rollen[i] = new BobjRolle();
			rollen[i].setCode(codes[i]);
		}
		principal.setRollen(rollen);
		return principal;
	}
}
