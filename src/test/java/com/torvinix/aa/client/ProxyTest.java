/*
 * Exercises the client proxies end to end against a local Axis2 SimpleHTTPServer that is started
 * once for the class, plus a bare JDK HttpServer for one header check. Every proxy finds its
 * server through static endpoint fields, and the setup points them at that server. Tests that
 * redirect a field to an unused port restore it in finally, since all tests share these statics.
 * Sessions are opened with login where a service requires one, and separate session ids keep the
 * session tests apart.
 */
package com.torvinix.aa.client;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;
import com.torvinix.aa.data.BobjMessage;
import com.torvinix.aa.data.BobjPrincipal;
import com.torvinix.aa.data.BobjStandard;
import com.torvinix.aa.lib.Converter;
import com.torvinix.aa.lib.Entry;
import com.torvinix.aa.object.error.ValidationError;
import com.torvinix.example.Example;
import com.torvinix.service.StubServer;
import com.torvinix.service.anla.data.BobjAnla;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;

import org.apache.axiom.om.OMText;
import org.apache.axis2.transport.http.SimpleHTTPServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The proxies as a caller uses them, against the stand-in services of stubs/.
 */
public class ProxyTest {

	/**
	 * Started before and stopped after all tests of the class.
	 */
	static SimpleHTTPServer server;
	static String url;
	/**
	 * A URL on a port that was free when chosen and has nothing bound, so connecting there fails.
	 */
	static String deadUrl;

	static int freePort() throws Exception {
		// Port 0 lets the operating system pick a free port; the socket is closed before returning
		// so the server can bind that port.
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	@BeforeClass
	public static void startStandIns() throws Exception {
		int port = freePort();
		server = StubServer.start(port);
		// The prefix must be set before url is derived from it, and the download URL test compares
		// against this same prefix.
		ArcProxy.endpointUrlPrefix = "http://localhost:" + port;
		url = ArcProxy.endpointUrlPrefix + "/services/services";
		// Global, local and simple-service endpoints all point at one server, so every proxy path
		// reaches it.
		ArcProxy.globalEndpointUrl = ArcProxy.localEndpointUrl = SimpleWebServiceProxy.serviceUrl = url;
		deadUrl = "http://localhost:" + freePort() + "/services/services";
	}

	@AfterClass
	public static void stopStandIns() {
		server.stop();
	}

	static String login(String sessionId) throws Exception {
		// Fails the calling test if the check does not succeed; returning the id lets callers
		// write sessionId = login(...).
		assertTrue(SimpleWebServiceProxy.AuthenticationService_checkAuthentication("anna", sessionId, "geheim"));
		return sessionId;
	}

	@Test
	public void checkAuthenticationIsTrueOnlyForAKnownUserWithHisPassword() throws Exception {
		login("s-auth");
		// A wrong password and an unknown user each give false rather than an exception; only an
		// unreachable server throws.
		assertFalse(SimpleWebServiceProxy.AuthenticationService_checkAuthentication("anna", "s-auth", "falsch"));
		assertFalse(SimpleWebServiceProxy.AuthenticationService_checkAuthentication("niemand", "s-auth", "geheim"));
		SimpleWebServiceProxy.serviceUrl = deadUrl;
		try {
			SimpleWebServiceProxy.AuthenticationService_checkAuthentication("anna", "s-auth", "geheim");
			fail("no server runs there");
		} catch (Exception expected) {
		} finally {
			// Restored even when the assertion fails, because later tests read this shared static.
			SimpleWebServiceProxy.serviceUrl = url;
		}
	}

	@Test
	public void sessionAttributesLastUntilTheSessionIsClosed() throws Exception {
		// The attribute lasts within the session until SystemeinstellungProxy.close, and
		// SessionService_close ends a session the same way. Each half uses its own session id, so
		// the first close cannot cause the second failure.
		String sessionId = login("s-attr");
		SystemeinstellungProxy.setAttribute("anna", sessionId, "farbe", "blau");
		assertEquals("blau", ((OMText) SystemeinstellungProxy.getAttribute("anna", sessionId, "farbe")).getText());
		SystemeinstellungProxy.close("anna", sessionId);
		assertAttributeFails(sessionId);

		sessionId = login("s-close");
		SimpleWebServiceProxy.SessionService_close("anna", sessionId);
		assertAttributeFails(sessionId);
	}

	static void assertAttributeFails(String sessionId) {
		try {
			SystemeinstellungProxy.getAttribute("anna", sessionId, "farbe");
			fail("the session is closed");
		} catch (Exception expected) {
			// The message is also the assertion text, so a different failure shows what was
			// actually thrown.
			assertTrue(expected.getMessage(), expected.getMessage().contains("Unbekannte Sitzung"));
		}
	}

	@Test
	public void callSendsRawSoapAndCallForStringGivesTheReturnText() throws Exception {
		// A hand-built SOAP 1.2 envelope whose param1 carries the technical name.
		String body = "<soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\" xmlns:b=\"http://berechtigung.service.torvinix.com\">"
				+ "<soap:Body><b:getFachlichesObjekt><b:param1>anla</b:param1></b:getFachlichesObjekt></soap:Body></soap:Envelope>";
		// call returns the whole response text, while callForString returns only the content of
		// the return element.
		assertTrue(SimpleWebServiceClient.call(url, "BerechtigungService", "getFachlichesObjekt", body).contains("<ns:return>Anlage</ns:return>"));
		assertEquals("Anlage", SimpleWebServiceClient.callForString(url, "BerechtigungService", "getFachlichesObjekt", body));
	}

	@Test
	public void callDeclaresSoapWithItsAction() throws Exception {
		// A one-element array lets the handler lambda hand the header back to the test thread.
		String[] contentType = new String[1];
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			contentType[0] = exchange.getRequestHeaders().getFirst("Content-Type");
			// Status 200 with length -1 answers with no body.
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		try {
			SimpleWebServiceClient.call("http://localhost:" + server.getAddress().getPort(), "BerechtigungService", "getFachlichesObjekt", "<a/>");
		} finally {
			// Stopped in finally so the port is released even if call throws; the handler stored
			// the header before answering, so it can be asserted afterwards.
			server.stop(0);
		}
		// The action parameter is "urn:" followed by the operation name.
		assertEquals("application/soap+xml;charset=UTF-8;action=\"urn:getFachlichesObjekt\"", contentType[0]);
	}

	@Test
	public void checkPermissionAsksTheUsersRoles() throws Exception {
		// Session "s" is never logged in here, so permission queries work without an open session.
		// The answer follows each user's roles, and an unknown user gets false instead of an
		// exception.
		assertTrue(BerechtigungProxy.checkPermission("anna", "s", "anla", BerechtigungProxy.ACTION_EDIT));
		assertTrue(BerechtigungProxy.checkPermission("bert", "s", "anla", BerechtigungProxy.ACTION_READ));
		assertFalse(BerechtigungProxy.checkPermission("bert", "s", "anla", BerechtigungProxy.ACTION_DELETE));
		assertFalse(BerechtigungProxy.checkPermission("niemand", "s", "anla", BerechtigungProxy.ACTION_READ));
	}

	@Test
	public void getFachlichesObjektNamesTheTechnicalObject() throws Exception {
		assertEquals("Anlage", BerechtigungProxy.getFachlichesObjekt("anna", "s", "anla"));
		// An unknown technical name gives null, not an exception.
		assertNull(BerechtigungProxy.getFachlichesObjekt("anna", "s", "unbekannt"));
	}

	@Test
	public void getPrincipalGivesTheUsersRolesAndKind() throws Exception {
		// The first user is a person with no other kind flag set and the second is a Dienststelle;
		// getRolle gives null for a role the principal lacks, and an unknown user throws.
		BobjPrincipal principal = BerechtigungProxy.getPrincipal("anna", "s");
		assertEquals("anna", principal.getName());
		assertEquals("Anna Muster", principal.getName12());
		assertTrue(principal.hasRolle("LESER"));
		assertEquals("SACHBEARBEITER", principal.getRolle("SACHBEARBEITER").getCode());
		assertNull(principal.getRolle("ADMIN"));
		assertTrue(principal.isPerson());
		assertFalse(principal.isFirma() || principal.isDienststelle() || principal.isLehrgangsobjekt());
		assertTrue(BerechtigungProxy.getPrincipal("bert", "s").isDienststelle());
		try {
			BerechtigungProxy.getPrincipal("niemand", "s");
			fail("unknown user");
		} catch (Exception expected) {
		}
	}

	/** A caller's own attachment class, with more than the service knows. */
	public static class Bericht extends BobjAnla {
		private static final long serialVersionUID = 1L;
		/**
		 * titel is the property BobjAnla lacks, so the conversion has to drop it.
		 */
		String titel = "Jahresbericht";
		public String getTitel() { return titel; }
		public void setTitel(String titel) { this.titel = titel; }
	}

	/**
	 * Inserts a Bericht through AnlaProxy and returns the new id, for tests that need a stored
	 * attachment.
	 */
	static String insert() throws Exception {
		Bericht anla = new Bericht();
		anla.setDateiname("bericht.txt");
		anla.setInhalt("Hallo".getBytes("UTF-8"));
		return AnlaProxy.insert("anna", "s", anla).getId();
	}

	@Test
	public void attachmentsAreStoredReadAndDeleted() throws Exception {
		// insert sends the caller's bean cut down to exactly a BobjAnla.
		Bericht bericht = new Bericht();
		bericht.setDateiname("bericht.txt");
		BobjAnla sent = Converter.castWidthDeficit(bericht, BobjAnla.class);
		// getClass is compared rather than instanceof, because a Bericht would also pass as a
		// BobjAnla.
		assertEquals(BobjAnla.class, sent.getClass());
		assertEquals("bericht.txt", sent.getDateiname());

		String id = insert();
		BobjAnla stored = AnlaProxy.getById("anna", "s", id);
		assertEquals("bericht.txt", stored.getDateiname());
		// The content comes back as the same UTF-8 bytes that insert sent.
		assertEquals("Hallo", new String(stored.getInhalt(), "UTF-8"));
		assertEquals(id, AnlaProxy.delete("anna", "s", stored).getId());
		// A deleted id reads as null, while deleting it again throws.
		assertNull(AnlaProxy.getById("anna", "s", id));
		try {
			AnlaProxy.delete("anna", "s", stored);
			fail("already deleted");
		} catch (Exception expected) {
		}
	}

	@Test
	public void downloadUrlsPointAtTheServer() throws Exception {
		String id = insert();
		// Both URLs are built from endpointUrlPrefix and the id, and the local one adds local=1,
		// e.g. prefix + "/anla/download?id=5&local=1".
		assertEquals(ArcProxy.endpointUrlPrefix + "/anla/download?id=" + id, AnlaProxy.getDownloadUrlById("anna", "s", id));
		assertEquals(ArcProxy.endpointUrlPrefix + "/anla/download?id=" + id + "&local=1", AnlaProxy.getLocalDownloadUrlById("anna", "s", id));
		try {
			// An id that was never inserted throws rather than giving a URL.
			AnlaProxy.getDownloadUrlById("anna", "s", "999999");
			fail("unknown id");
		} catch (Exception expected) {
		}
	}

	@Test
	public void validateReportsAnIdThatIsNoWholeNumberAndOverlongEntries() throws Exception {
		// Unlike the calls here that use "s", validate needs an opened session, as the last step
		// checks.
		String sessionId = login("s-valid");
		BobjAnla anla = new BobjAnla();
		// A fresh bean without an id passes; an id that is no whole number gives exactly one
		// not-integer error keyed "id".
		assertEquals(0, AnlaProxy.validate("anna", sessionId, anla, null).length);
		anla.setId("x1");
		assertArrayEquals(new ValidationError[] { ValidationError.getIsNotIntegerError("id", "x1") }, AnlaProxy.validate("anna", sessionId, anla, null));
		anla.setId("1");
		// 256 NUL characters replaced by x give one character more than the limit of 255 in the
		// expected error; the short titel entry raises nothing.
		String text = new String(new char[256]).replace('\0', 'x');
		List<Entry> entries = Arrays.asList(new Entry("titel", "Bericht"), new Entry("text", text));
		assertArrayEquals(new ValidationError[] { ValidationError.getIsBiggerThanMaxLengthError("text", text, 255) }, AnlaProxy.validate("anna", sessionId, anla, entries));
		try {
			// Session "s-zu" was never opened, so the call throws.
			AnlaProxy.validate("anna", "s-zu", anla, null);
			fail("the session is not open");
		} catch (Exception expected) {
		}
	}

	@Test
	public void getLoggedMsgGivesBackTheLoggedLine() throws Exception {
		BobjMessage message = new BobjMessage("anna", "E17", "Datei fehlt", "anla", MessageProxy.TYPE_ERROR);
		// The log line reads "[type] code object: text (user)", built from the BobjMessage
		// constructor arguments.
		assertEquals("[error] E17 anla: Datei fehlt (anna)", MessageProxy.getLoggedMsg(message));
	}

	@Test
	public void aKodierungProxySubclassReadsTheCodeList() throws Exception {
		Example.StatusKodierungProxy proxy = new Example.StatusKodierungProxy();
		// The service returns three entries, and getByCode finds code "20" among them.
		assertEquals(3, proxy.getAll("anna", "s", null, null, null).size());
		assertEquals("In Bearbeitung", proxy.getByCode("anna", "s", "20").getDecode());
		try {
			// StatusKodierungProxy does not override getAllInstance, and the inherited one throws
			// UnsupportedOperationException.
			proxy.getAllInstance("anna");
			fail("not supported");
		} catch (UnsupportedOperationException expected) {
		}
	}

	/**
	 * Target namespaces of the attachment and permission services, passed to the low-level invoke
	 * methods.
	 */
	static final String anla = "http://anla.service.torvinix.com";
	static final String berechtigung = "http://berechtigung.service.torvinix.com";

	@Test
	public void invokeServiceChoosesTheEndpoint() throws Exception {
		// The parameters are a BobjStandard followed by the technical name, and one String result
		// is expected.
		Object[] parameter = { new BobjStandard(), "anla" };
		Class<?>[] returnType = { String.class };
		// With the local endpoint dead, only calls that choose it fail. The two flag forms that
		// succeed go to another endpoint, while false,false goes to the local one and throws.
		// finally restores the endpoint for the other tests.
		ArcProxy.localEndpointUrl = deadUrl;
		try {
			assertEquals("Anlage", ArcProxy.invokeService("BerechtigungService", "getFachlichesObjekt", berechtigung, parameter, returnType, false, true)[0]);
			assertEquals("Anlage", ArcProxy.invokeService("BerechtigungService", "getFachlichesObjekt", berechtigung, parameter, returnType, true)[0]);
			ArcProxy.invokeService("BerechtigungService", "getFachlichesObjekt", berechtigung, parameter, returnType, false, false);
			fail("no server runs at the local endpoint");
		} catch (Exception expected) {
		} finally {
			ArcProxy.localEndpointUrl = url;
		}
	}

	@Test
	public void invokeWebServiceGivesRawTextsAndBase64Bytes() throws Exception {
		// invokeWebService takes the full service URL and gives each returned text as raw bytes;
		// invokeWebServiceForBytes decodes the base64 content of a freshly inserted attachment
		// back into its bytes.
		Object[] texts = ArcProxy.invokeWebService(url + "/BerechtigungService", "getFachlichesObjekt", berechtigung, new Object[] { new BobjStandard(), "anla" });
		assertEquals("Anlage", new String((byte[]) texts[0]));
		byte[] inhalt = ArcProxy.invokeWebServiceForBytes(url + "/AnlaService", "getInhaltById", anla, new Object[] { new BobjStandard("anna", "s", insert()) });
		assertEquals("Hallo", new String(inhalt, "UTF-8"));
	}

	@Test
	public void exceptionsCarryAKeyOfClassMethodAndParameter() {
		// The key is the class name, a dot, the method, "#" and the parameter; getParsedException
		// has no parameter, so its key ends with "#".
		assertEquals("com.torvinix.aa.client.AnlaProxy.insert#", ArcProxy.getParsedException(new Exception("x"), AnlaProxy.class, "insert").getKey());
		assertEquals("com.torvinix.aa.client.AnlaProxy.getById#7", ArcProxy.getStandardException(AnlaProxy.class, "getById", "7").getKey());
	}
}
