/*
 * Abstract base for code-list clients. Subclasses implement lookup by code, lookup by decoded
 * value and listing. They can fetch a whole list through invokeKodierungService, which sends only
 * a BobjStandard with user and session to the named service and turns the returned array into a
 * List.
 */
package com.torvinix.aa.client;

import com.torvinix.aa.data.BobjKodierung;
import com.torvinix.aa.data.BobjStandard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public abstract class KodierungProxy extends StandardProxy  {
	abstract public BobjKodierung getByCode(String user, String sessionId, String code) throws Exception;

	abstract public BobjKodierung getByDecode(String user, String sessionId, String decode) throws Exception;

	abstract public List<BobjKodierung> getAll(String user, String sessionId, String id, String value, Map<String,String> additionalParams) throws Exception;

	public List<BobjKodierung> invokeKodierungService(String serviceName, String methodName, String nameSpace, String user, String sessionId, Map<String,String> additionalParams) throws Exception {
		Object[] parameter = new Object[] { new BobjStandard(user, sessionId) };

		// Uses invokeService's defaults, i.e. the namespace-derived endpoint.
		Object[] results = invokeService(serviceName, methodName, nameSpace, parameter, new Class[] { BobjKodierung[].class });

		// A null array becomes an empty list; otherwise Arrays.asList gives a fixed-size view over
		// the array, so callers cannot add or remove entries.
		if(results[0] != null)
			return Arrays.asList( (BobjKodierung[]) results[0] );
		else
			return new ArrayList<BobjKodierung>(0);
	}

	public List<BobjKodierung> getAllInstance(String user) throws Exception {
		throw new UnsupportedOperationException("Diese Funktion wird zurzeit noch nicht unterstützt.");
	}

	public List<BobjKodierung> getAllInstance(String user, Map<String, String> additionalParams) throws Exception {
		throw new UnsupportedOperationException("Diese Funktion wird zurzeit noch nicht unterstützt.");
	}
}
