package com.torvinix.service;

import org.apache.axis2.context.ConfigurationContext;
import org.apache.axis2.context.ConfigurationContextFactory;
import org.apache.axis2.description.AxisService;
import org.apache.axis2.transport.http.SimpleHTTPServer;

/**
 * Stand-in: hosts the stand-in services of stubs/ with Axis2's SimpleHTTPServer at
 * http://localhost:port/services/services/ServiceName, in place of the real services.
 */
public class StubServer {

	static final String[] services = {
			"com.torvinix.service.authentication.AuthenticationService",
			"com.torvinix.service.session.SessionService",
			"com.torvinix.service.berechtigung.BerechtigungService",
			"com.torvinix.service.message.MessageService",
			"com.torvinix.service.anla.AnlaService",
			"com.torvinix.service.kodierung.KodierungService" };

	public static SimpleHTTPServer start(int port) throws Exception {
		ConfigurationContext context = ConfigurationContextFactory.createConfigurationContextFromFileSystem(null, null);
		context.setContextRoot("services");
		context.setServicePath("services");
		for (String className : services) {
			AxisService service = AxisService.createService(className, context.getAxisConfiguration());
			// Qualified elements give the <ns:return> that the hand-built SOAP calls look for.
			service.setElementFormDefault(true);
			context.getAxisConfiguration().addService(service);
		}
		StubData.serverUrl = "http://localhost:" + port;
		SimpleHTTPServer server = new SimpleHTTPServer(context, port);
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		start(port);
		System.out.println("Stand-in services at " + StubData.serverUrl + "/services/services");
	}
}
