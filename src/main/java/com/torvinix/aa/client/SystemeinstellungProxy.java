/*
 * Client for the SessionService. close, getAttribute and setAttribute each send a BobjStandard
 * with user and session, plus any arguments, through invoke. Its namespace routing yields
 * endpointUrlPrefix + "/services/services/SessionService".
 */
package com.torvinix.aa.client;

import com.torvinix.aa.data.BobjStandard;

/**
 * Client functions for the SessionService web service
 */

public class SystemeinstellungProxy extends StandardProxy {

	static final String serviceName = "SessionService";
	static final String nameSpace = "http://session.service.torvinix.com";

	public static void close(String user, String sessionId) throws Exception {
		// The Boolean reply is discarded; only a thrown exception reports failure to the caller.
		invoke(serviceName, "close", nameSpace, new Object[] { new BobjStandard(user, sessionId) }, Boolean.class);
	}

	public static Object getAttribute(String user, String sessionId, String attributeName) throws Exception {
		return invoke(serviceName, "getAttribute", nameSpace, new Object[] { new BobjStandard(user, sessionId), attributeName }, Object.class);
	}

	public static void setAttribute(String user, String sessionId, String attributeName, Object value) throws Exception {
		invoke(serviceName, "setAttribute", nameSpace, new Object[] { new BobjStandard(user,sessionId), attributeName, value }, Boolean.class);
	}
}
