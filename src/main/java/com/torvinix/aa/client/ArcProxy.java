/*
 * Base for the static web-service proxies: builds an Axis2 RPC call per request and picks the
 * endpoint URL from flags and the namespace. The invoke overloads wrap a single parameter or
 * return type and delegate to invokeService, which chooses the global, namespace-derived or local
 * URL, appends the service name and hands over to invokeWebService. There a new RPCServiceClient
 * sends a blocking request and either maps the reply to the requested types or, when no types are
 * given, returns each child element's text as bytes. The endpoint fields are shared mutable
 * statics read on every call.
 */
package com.torvinix.aa.client;

import com.torvinix.aa.exception.StandardException;

import java.util.ArrayList;
import java.util.Iterator;

import javax.xml.namespace.QName;

import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.util.Base64;
import org.apache.axis2.AxisFault;
import org.apache.axis2.addressing.EndpointReference;
import org.apache.axis2.client.Options;
import org.apache.axis2.rpc.client.RPCServiceClient;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * Diese Klasse stellt dynamisch die Webservice-Verbindungen nach folgendem Schema bereit:
 * <br><b>Endpoint-URL</b>: <i>http://<i>host</i></i>/<i>module</i>/services
 * <br><b>Namespace</b>: <i>&lt;http://</i>-<i>namespace</i>.<i>module</i>.torvinix.com<i>&gt;</i>
 * <br><i>
 * <br>host</i> - bezeichnet den Namen des Host, z.B. localhost
 * <br><i>module</i> - bezeichnet den Namen des Moduls, wie z.B. anla, aa oder crm, in dem die Services liegen
 * <br><i>namespace</i> - bestimmt einen konfigurierbaren Wert und bezeichnet z.B. security oder whatever
 * <br>
 */
public class ArcProxy {

	/**
	 * endpointUrl and globalEndpointUrl are built from this value once, at class initialization,
	 * so reassigning it later only affects the namespace-derived URLs built in invokeService.
	 */
	public static String endpointUrlPrefix = "http://127.0.0.1:8080";
	public static String endpointUrl = endpointUrlPrefix + "/services/services";
	public static String globalEndpointUrl = endpointUrlPrefix + "/services/services";
	/**
	 * Copies endpointUrl at initialization; later changes to endpointUrl do not reach it.
	 */
	public static String localEndpointUrl = endpointUrl;

	public static Log log = LogFactory.getLog(ArcProxy.class);

	/**
	 * Hinweis: serviceName darf keinen fuehrenden oder nachstehenden slash haben
	 * 
	 * @param serviceName
	 * @return - Object
	 * @throws Exception
	 */
	@SuppressWarnings("rawtypes")
	protected static Object invoke(String serviceName, String methodName, String namespace, Object parameter, Class returnClass) throws Exception {
		return invoke(serviceName, methodName, namespace, new Object[] { parameter }, returnClass);
	}

	@SuppressWarnings("rawtypes")
	protected static Object invoke(String serviceName, String methodName, String namespace, Object[] parameter, Class returnClass) throws Exception {
		// Always takes the namespace-derived endpoint (global false, prefixed true) and returns
		// only the first result, or null when the reply has none.
		Object[] results = invokeService(serviceName, methodName, namespace, parameter, new Class[] { returnClass }, false, true);

		if (results != null && results.length >= 1) {
			return results[0];
		}
		return null;
	}

	@SuppressWarnings("rawtypes")
	protected static Object[] invokeService(String serviceName, String methodName, String namespace, Object[] parameter, Class[] returnType) throws Exception {
		return invokeService(serviceName, methodName, namespace, parameter, returnType, false, true);
	}

	/**
	 * Hinweis: serviceName darf keinen fuehrenden oder nachstehenden slash haben
	 * 
	 * @param serviceName
	 * @param global
	 * @return - Object[]
	 * @throws Exception
	 */
	@SuppressWarnings("rawtypes")
	protected static Object[] invokeService(String serviceName, String methodName, String namespace, Object[] parameter, Class[] returnType, boolean global) throws Exception {
		return invokeService(serviceName, methodName, namespace, parameter, returnType, global, true);
	}

	@SuppressWarnings("rawtypes")
	protected static Object[] invokeService(String serviceName, String methodName, String namespace, Object[] parameter, Class[] returnType, boolean global, boolean prefixed)
			throws Exception {

		String url = "";
		if (global) {
			url = globalEndpointUrl;
		} else {
			if (prefixed) {
				String prefix = namespace.substring(namespace.indexOf(".") + 1, namespace.indexOf(".torvinix.com"));

				// "service" maps to the "services" path, so the example above resolves to
				// endpointUrlPrefix + "/services/services".
				if (prefix.equals("service"))
					prefix = "services";

				url = endpointUrlPrefix + "/" + prefix + "/services";
			} else {
				url = localEndpointUrl;
			}
		}

		return invokeWebService(url + "/" + serviceName, methodName, namespace, parameter, returnType);
	}

	protected static Object[] invokeWebService(String endpointUrl, String methodName, String nameSpace, Object[] parameter) throws Exception {
		return invokeWebService(endpointUrl, methodName, nameSpace, parameter, null);
	}

	protected static byte[] invokeWebServiceForBytes(String endpointUrl, String methodName, String nameSpace, Object[] parameter) throws Exception {
		Object[] results = invokeWebService(endpointUrl, methodName, nameSpace, parameter, null);
		if (results != null && results.length >= 1) {
			if (results[0] != null && ((byte[]) results[0]).length >= 1) {
				byte[] buf = (byte[]) results[0];
				// The element holds Base64 text turned into bytes with the platform default
				// charset in invokeWebService; it is read back the same way and decoded to raw
				// bytes.
				return Base64.decode(new String(buf));
			} else {
				return null;
			}
		}

		return null;
	}

	@SuppressWarnings("rawtypes")
	protected static Object[] invokeWebService(String endpointUrl, String methodName, String nameSpace, Object[] parameter, Class[] returnType) throws Exception {
		try {
			// A new client and Options are built for every call, so the settings below apply only
			// to this request.
			RPCServiceClient rpcServiceClient = new RPCServiceClient();
			EndpointReference targetEndpoint = new EndpointReference(endpointUrl);
			Options options = rpcServiceClient.getOptions();
			// 300000 ms allows each blocking call up to five minutes.
			options.setTimeOutInMilliSeconds(300000);
			options.setTo(targetEndpoint);
			QName operation = new QName(nameSpace, methodName);

			if (nameSpace.endsWith("/")) {
				options.setAction(nameSpace + methodName);
			} else {
				options.setAction(nameSpace + "/" + methodName);
			}

			if (returnType == null) {
				OMElement result = rpcServiceClient.invokeBlocking(operation, parameter);

				Iterator it = result.getChildElements();
				
				ArrayList<byte[]> resultList = new ArrayList<byte[]>(1);
				OMElement temp = null;
				if (it != null) {
					while (it.hasNext()) {
						temp = (OMElement) it.next();
						// Children with null text are skipped, so the array can be shorter than
						// the number of child elements.
						if(temp != null && temp.getText() != null)
							resultList.add(temp.getText().getBytes());
					}

				}

				return resultList.toArray(new Object[0]);
			} else {
				return rpcServiceClient.invokeBlocking(operation, parameter, returnType);
			}
		} catch (AxisFault e) {
			// Only AxisFault is caught: it is logged with the call's URL, method and namespace and
			// rethrown as a plain Exception carrying just its message; other exceptions pass
			// through unchanged.
			log.error("Fehler bei Serviceaufruf: " + endpointUrl + " - method:" + methodName + " - namespace:" + nameSpace);
			throw new Exception(e.getLocalizedMessage());
		}
	}

	@SuppressWarnings("rawtypes")
	protected static StandardException getParsedException(Exception e, Class cl, String methodName) {
		// Key format, e.g. "com.torvinix.aa.client.AnlaProxy.insert#".
		String key = cl.getName() + "." + methodName + "#";

		// The message names class and method and appends the caught exception's toString.
		return new StandardException("Fehler in " + cl.getName() + "." + methodName + ".\n" + e.toString(), key);
	}

	@SuppressWarnings("rawtypes")
	protected static StandardException getStandardException(Class cl, String methodName, String parameter) {
		// Same key as getParsedException with the parameter appended, e.g.
		// "...AnlaProxy.insert#42"; the message repeats the key in parentheses.
		String key = cl.getName() + "." + methodName + "#" + parameter;
		return new StandardException("Fehler in " + cl.getName() + "." + methodName + " (" + key + ").\n", key);
	}
}
