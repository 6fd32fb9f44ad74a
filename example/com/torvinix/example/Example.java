/*
 * Runs one pass over the client proxies in a fixed order, using the user, password and session id
 * from the arguments. The password check comes first, and nothing else runs if it fails. Then come
 * the permission, principal and technical-object queries, a session attribute written and read
 * back, and an attachment that is inserted, read, validated, given download links and deleted. A
 * log message and a code list follow, and the session is closed last. Every call carries the same
 * user and session id. The close comes last because attributes of a closed session can no longer
 * be read.
 */
package com.torvinix.example;

import com.torvinix.aa.client.AnlaProxy;
import com.torvinix.aa.client.BerechtigungProxy;
import com.torvinix.aa.client.KodierungProxy;
import com.torvinix.aa.client.MessageProxy;
import com.torvinix.aa.client.SimpleWebServiceProxy;
import com.torvinix.aa.client.SystemeinstellungProxy;
import com.torvinix.aa.data.BobjKodierung;
import com.torvinix.aa.data.BobjMessage;
import com.torvinix.aa.data.BobjPrincipal;
import com.torvinix.aa.data.BobjRolle;
import com.torvinix.aa.object.error.ValidationError;
import com.torvinix.service.anla.data.BobjAnla;

import org.apache.axiom.om.OMText;

import java.util.List;
import java.util.Map;

/**
 * Calls each service once with the proxies' default settings and prints the answers.
 * Arguments: user, password, session id (defaults: anna, geheim, example-session).
 */
public class Example {

	/**
	 * A code list, read through KodierungProxy.
	 */
	public static class StatusKodierungProxy extends KodierungProxy {

		/**
		 * The id and value arguments are not passed on: only user, session id and additionalParams
		 * reach the KodierungService getAll operation, so every call gets the whole list.
		 */
		public List<BobjKodierung> getAll(String user, String sessionId, String id, String value, Map<String, String> additionalParams) throws Exception {
			return invokeKodierungService("KodierungService", "getAll", "http://kodierung.service.torvinix.com", user, sessionId, additionalParams);
		}

		/**
		 * Fetches the whole list again on each call and returns the first entry whose code equals
		 * the argument, or null when none does; a null argument matches nothing.
		 */
		public BobjKodierung getByCode(String user, String sessionId, String code) throws Exception {
			for (BobjKodierung kodierung : getAll(user, sessionId, null, null, null))
				if (kodierung.getCode().equals(code)) return kodierung;
			return null;
		}

		/**
		 * Same scan as getByCode, matched on the decoded text instead of the code.
		 */
		public BobjKodierung getByDecode(String user, String sessionId, String decode) throws Exception {
			for (BobjKodierung kodierung : getAll(user, sessionId, null, null, null))
				if (kodierung.getDecode().equals(decode)) return kodierung;
			return null;
		}
	}

	public static void main(String[] args) throws Exception {
		// Each missing trailing argument falls back to its default, so a single argument replaces
		// only the user.
		String user = args.length > 0 ? args[0] : "anna";
		String kennwort = args.length > 1 ? args[1] : "geheim";
		String sessionId = args.length > 2 ? args[2] : "example-session";

		boolean angemeldet = SimpleWebServiceProxy.AuthenticationService_checkAuthentication(user, sessionId, kennwort);
		System.out.println("Kennwort richtig: " + angemeldet);
		// A false result ends the run before any call that needs the session.
		if (!angemeldet) return;
		System.out.println("Darf Anlagen einfügen: " + BerechtigungProxy.checkPermission(user, sessionId, "anla", BerechtigungProxy.ACTION_INSERT));
		BobjPrincipal principal = BerechtigungProxy.getPrincipal(user, sessionId);
		System.out.print("Principal: " + principal.getName() + ", " + principal.getName12() + ", Person: " + principal.isPerson() + ", Rollen:");
		for (BobjRolle rolle : principal.getRollen()) System.out.print(" " + rolle.getCode());
		System.out.println();
		System.out.println("Fachliches Objekt zu anla: " + BerechtigungProxy.getFachlichesObjekt(user, sessionId, "anla"));

		SystemeinstellungProxy.setAttribute(user, sessionId, "sprache", "de");
		// The attribute comes back as an Axiom text node.
		System.out.println("Attribut sprache: " + ((OMText) SystemeinstellungProxy.getAttribute(user, sessionId, "sprache")).getText());

		BobjAnla anla = new BobjAnla();
		anla.setDateiname("bericht.txt");
		anla.setInhalt("Hallo".getBytes("UTF-8"));
		// The id assigned by insert is put on the local bean so that validate and delete below
		// refer to the stored attachment.
		String id = AnlaProxy.insert(user, sessionId, anla).getId();
		anla.setId(id);
		System.out.println("Anlage gespeichert, id: " + id);
		System.out.println("Anlage gelesen: " + AnlaProxy.getById(user, sessionId, id).getDateiname());
		// Null means no additional entries to check; an empty array means no errors were found.
		ValidationError[] errors = AnlaProxy.validate(user, sessionId, anla, null);
		System.out.println("Prüfung: " + errors.length + " Fehler");
		for (ValidationError error : errors) System.out.println("  " + error.getKey() + ": " + error.getText());
		System.out.println("Download: " + AnlaProxy.getDownloadUrlById(user, sessionId, id));
		System.out.println("Lokaler Download: " + AnlaProxy.getLocalDownloadUrlById(user, sessionId, id));
		System.out.println("Anlage gelöscht, id: " + AnlaProxy.delete(user, sessionId, anla).getId());

		System.out.println("Protokolliert: " + MessageProxy.getLoggedMsg(new BobjMessage(user, "A100", "Beispiel gelaufen", "anla", MessageProxy.TYPE_INFO)));

		for (BobjKodierung kodierung : new StatusKodierungProxy().getAll(user, sessionId, null, null, null))
			System.out.println("Kodierung " + kodierung.getCode() + ": " + kodierung.getDecode());

		// Ends the session; attribute reads under this session id fail afterwards.
		SystemeinstellungProxy.close(user, sessionId);
		System.out.println("Sitzung geschlossen");
	}
}
