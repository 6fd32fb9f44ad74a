/*
 * Static client for the remote AnlaService. Each method packs the caller's user, session and
 * arguments into request beans and sends them through the inherited invoke, which routes by
 * namespace. For this namespace the segment between the first dot and ".torvinix.com" is
 * "service", so calls go to endpointUrlPrefix + "/services/services/AnlaService". Methods that
 * take a BobjAnla write user and session into that same object before sending, so the caller's
 * instance is changed.
 */
package com.torvinix.aa.client;

import com.torvinix.aa.data.BobjStandard;
import com.torvinix.aa.lib.Converter;
import com.torvinix.aa.lib.Entry;
import com.torvinix.aa.object.error.ValidationError;
import com.torvinix.service.anla.data.BobjAnla;

import java.util.List;

public class AnlaProxy extends StandardProxy {

	static final String serviceName = "AnlaService";
	static final String nameSpace = "http://anla.service.torvinix.com";

	public static BobjStandard insert(String user, String sessionId, BobjAnla anla) throws Exception {
		anla.setUser(user);
		anla.setSessionId(sessionId);

		// Unlike delete, the bean passes through Converter.castWidthDeficit before it is sent.
		return (BobjStandard) invoke(serviceName, "insert", nameSpace, Converter.castWidthDeficit(anla, BobjAnla.class), BobjStandard.class);
	}

	public static BobjStandard delete(String user, String sessionId, BobjAnla anla) throws Exception {
		anla.setUser(user);
		anla.setSessionId(sessionId);

		return (BobjStandard) invoke(serviceName, "delete", nameSpace, anla, BobjStandard.class);
	}

	public static String getDownloadUrlById(String user, String sessionId, String id) throws Exception {
		return (String) invoke(serviceName, "getDownloadUrlById", nameSpace, new BobjStandard(user, sessionId, id), String.class);
	}

	public static String getLocalDownloadUrlById(String user, String sessionId, String id) throws Exception {
		return (String) invoke(serviceName, "getLocalDownloadUrlById", nameSpace, new BobjStandard(user, sessionId, id), String.class);
	}

	public static BobjAnla getById(String user, String sessionId, String id) throws Exception {
		return (BobjAnla) invoke(serviceName, "getById", nameSpace, new BobjStandard(user, sessionId, id), BobjAnla.class);
	}

	public static ValidationError[] validate(String user, String sessionId, BobjAnla entityBean, List<Entry> list) throws Exception {
		entityBean.setUser(user);
		entityBean.setSessionId(sessionId);

		// The bean and the entry array travel as two separate operation parameters; a null list is
		// sent as null, not as an empty array.
		return (ValidationError[]) invoke(serviceName, "validate", nameSpace, new Object[] { entityBean, list == null ? null : list.toArray(new Entry[0]) }, ValidationError[].class);
	}
}
