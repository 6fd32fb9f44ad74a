/*
 * Session and authentication calls built as hand-written SOAP 1.2 envelopes. Each method escapes
 * its string arguments, fills a param0 element with session, user and a sid from a new
 * BobjStandard, and posts it to serviceUrl through SimpleWebServiceClient. close ignores the
 * reply, while checkAuthentication reads it as a boolean. An IOException is printed and rethrown
 * as a plain Exception.
 */
package com.torvinix.aa.client;

import com.torvinix.aa.data.BobjStandard;

import java.io.IOException;

/**
 * Diese Klasse stellt eine kleine Reihe von Webservices bereit, um User/Sessions zu verwalten.
 */
public class SimpleWebServiceProxy {
	/**
	 * Service names are appended with a slash, e.g. ".../services/services/SessionService".
	 */
	public static String serviceUrl = "http://localhost:8080/services/services";

	/**
	 * @param user
	 * @param sessionId
	 * 
	 * @throws Exception
	 */
	public static void SessionService_close(String user, String sessionId) throws Exception{
		StringBuffer body = new StringBuffer();

		body.append("<soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\" ");
		body.append("xmlns:aut=\"http://session.service.torvinix.com\" ");
		body.append("xmlns:xsd=\"http://data.service.torvinix.com/xsd\"><soap:Header/><soap:Body>");

		body.append("<aut:close><aut:param0>");

		body.append("<xsd:sessionId>");
		// For a null value escapeXml returns null, which StringBuffer.append writes as the text
		// "null".
		body.append(escapeXml(sessionId));
		body.append("</xsd:sessionId>");

		body.append("<xsd:user>");
		body.append(escapeXml(user));
		body.append("</xsd:user>");

		body.append("<xsd:sid>");
		body.append(new BobjStandard().getSid());
		body.append("</xsd:sid>");

		body.append("</aut:param0></aut:close>");

		body.append("</soap:Body></soap:Envelope>");

		String response = "";
		try {
			response = SimpleWebServiceClient.call(serviceUrl, "SessionService", "close", body.toString());
		} catch (IOException e) {
			System.out.println(e);
			System.out.println(response);
			throw new Exception(e.toString() + "\n" + response);
		}
	}
	
	public static boolean AuthenticationService_checkAuthentication(String user, String sessionId, String kennwort) throws Exception{
		StringBuffer body = new StringBuffer();

		body.append("<soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\" ");
		body.append("xmlns:aut=\"http://authentication.service.torvinix.com\" ");
		body.append("xmlns:xsd=\"http://data.service.torvinix.com/xsd\"><soap:Header/><soap:Body>");

		body.append("<aut:checkAuthentication><aut:param0>");

		body.append("<xsd:sessionId>");
		body.append(escapeXml(sessionId));
		body.append("</xsd:sessionId>");

		body.append("<xsd:user>");
		body.append(escapeXml(user));
		body.append("</xsd:user>");

		body.append("<xsd:kennwort>");
		body.append(escapeXml(kennwort));
		body.append("</xsd:kennwort>");
		
		body.append("<xsd:sid>");
		body.append(new BobjStandard().getSid());
		body.append("</xsd:sid>");

		body.append("</aut:param0></aut:checkAuthentication>");

		body.append("</soap:Body></soap:Envelope>");

		String response = "";
		try {
			response = SimpleWebServiceClient.call(serviceUrl, "AuthenticationService", "checkAuthentication", body.toString());
			// True only if the reply contains exactly "<ns:return>true</ns:return>"; any other
			// form, such as added whitespace, counts as false.
			return response.indexOf("<ns:return>true</ns:return>") > -1;
		} catch (IOException e) {
			System.out.println(e);
			System.out.println(response);
			throw new Exception(e.toString() + "\n" + response);
		}
	}

	// Escapes XML special characters so values cannot alter the SOAP envelope; null is passed through
	private static String escapeXml(String value) {
		if (value == null)
			return null;
		// "&" is replaced first so the ampersands of the entities added afterwards are not escaped
		// again: "a<b" becomes "a&lt;b", not "a&amp;lt;b".
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
	}
}
