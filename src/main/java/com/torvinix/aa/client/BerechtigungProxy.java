/*
 * Client for the BerechtigungService. checkPermission and getPrincipal pass global=true and so use
 * globalEndpointUrl + "/BerechtigungService". getFachlichesObjekt goes through invoke and its
 * namespace-derived routing. Each call builds a fresh request bean from user and session.
 */
package com.torvinix.aa.client;

import com.torvinix.aa.data.BobjBerechtigung;
import com.torvinix.aa.data.BobjPrincipal;
import com.torvinix.aa.data.BobjStandard;

public class BerechtigungProxy extends StandardProxy {

	/**
	 * Action names passed as aktion to checkPermission.
	 */
	public static final String ACTION_READ = "lesen";
	public static final String ACTION_EDIT = "ändern";
	public static final String ACTION_INSERT = "einfügen";
	public static final String ACTION_DELETE = "löschen";

	static final String serviceName = "BerechtigungService";
	static final String nameSpace = "http://berechtigung.service.torvinix.com";

	public static boolean checkPermission(String user, String sessionId, String techname, String aktion) throws Exception {		
		BobjBerechtigung b = new BobjBerechtigung(user);
		b.setUser(user);
		b.setSessionId(sessionId);
		b.setAktion(aktion);
		b.setTechName(techname);

		// The first result is cast and unboxed directly, so an empty reply or a null element
		// throws instead of yielding false.
		return (Boolean) invokeService(serviceName, "checkPermission", nameSpace, new Object[] {b}, new Class[] { Boolean.class }, true)[0];
	}

	public static String getFachlichesObjekt(String user, String sessionId, String techName) throws Exception {
		return (String) invoke(serviceName, "getFachlichesObjekt", nameSpace, new Object[] { new BobjStandard(user,sessionId), techName }, String.class);
	}

	public static BobjPrincipal getPrincipal(String user, String sessionId) throws Exception {
		BobjPrincipal p = new BobjPrincipal();
		p.setSessionId(sessionId);
		p.setUser(user);
		p.setLoginId(user);
		Object[] os = invokeService(serviceName, "getPrincipal", nameSpace, new Object[] { p }, new Class[] {BobjPrincipal.class}, true); 

		if(os != null && os.length >= 1)
			return (BobjPrincipal) os[0];

		// Falls back to an empty principal when the reply holds no element.
		return new BobjPrincipal();
	}
}
