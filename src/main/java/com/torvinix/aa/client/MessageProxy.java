/*
 * Sends a BobjMessage to the MessageService over the namespace-derived endpoint and returns its
 * String reply; the TYPE constants hold level keywords.
 */
package com.torvinix.aa.client;

import com.torvinix.aa.data.BobjMessage;

public class MessageProxy extends StandardProxy{
	public static final String TYPE_WARN = "warn";
	public static final String TYPE_INFO = "info";
	public static final String TYPE_ERROR = "error";
	public static final String TYPE_FATAL = "fatal";

	public static String getLoggedMsg(BobjMessage m) throws Exception {

		Object[] os = invokeService("MessageService", "getLoggedMsg", "http://message.service.torvinix.com", new Object[] { m }, new Class[] {String.class});

		return (String)os[0];
	}

}
