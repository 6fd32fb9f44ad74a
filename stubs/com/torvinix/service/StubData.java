package com.torvinix.service;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in: the data of the stand-in services (stubdata.properties) and the state they share
 * while StubServer runs. Not part of the library.
 */
public class StubData {

	static final Properties data = new Properties();

	/** Attributes of each open session, by session id. */
	public static final Map<String, Map<String, String>> sessions = Collections.synchronizedMap(new HashMap<String, Map<String, String>>());

	/** The address the server answers at, e.g. http://localhost:8080. */
	public static String serverUrl;

	static {
		try (Reader reader = new InputStreamReader(StubData.class.getResourceAsStream("/stubdata.properties"), "UTF-8")) {
			data.load(reader);
		} catch (Exception e) {
			throw new IllegalStateException("stubdata.properties cannot be read", e);
		}
	}

	/** The attributes of an open session; an unknown session throws. */
	public static Map<String, String> session(String sessionId) {
		Map<String, String> session = sessions.get(sessionId);
		if (session == null) throw new IllegalStateException("Unbekannte Sitzung: " + sessionId);
		return session;
	}

	public static String get(String key) {
		return data.getProperty(key);
	}

	/** The comma separated values under key; none when the key is missing. */
	public static String[] list(String key) {
		String value = get(key);
		return value == null ? new String[0] : value.split(",");
	}
}
