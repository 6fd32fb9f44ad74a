/*
 * Posts a prebuilt SOAP 1.2 envelope over HttpURLConnection to endpoint + "/" + className and
 * returns the response body as text. callForString then cuts out the content of the first
 * ns:return element.
 */
package com.torvinix.aa.client;

import com.torvinix.aa.lib.util.StringUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class SimpleWebServiceClient {

	public static String call(String endpoint, String className, String actionName, String requestData) throws IOException
	{
		StringBuffer response = new StringBuffer();	       
		HttpURLConnection httpConn = (HttpURLConnection) new URL(endpoint + "/" + className).openConnection();
		byte[] b = requestData.getBytes("UTF-8");

		httpConn.setRequestProperty("Content-Length", String.valueOf(b.length));
		// SOAP 1.2 carries the action inside the content type, here as urn:actionName, rather than
		// in a separate header.
		httpConn.setRequestProperty("Content-Type", StringUtil.create("application/soap+xml;charset=UTF-8;action=\"urn:", actionName, "\""));
		httpConn.setRequestMethod("POST");
		httpConn.setDoOutput(true);
		httpConn.setDoInput(true);
		OutputStream out = httpConn.getOutputStream();
		out.write(b);
		out.close();

		// Read XML response
		BufferedReader rd = new BufferedReader(new InputStreamReader(httpConn.getInputStream(), "UTF-8"));
		String line;
		// Each line gets a trailing newline, so any non-empty result ends with "\n".
		while ((line = rd.readLine()) != null)
		{
			response.append(line);
			response.append("\n");
		}
		rd.close();
		return response.toString();
	}

	public static String callForString(String endpoint, String className, String actionName, String requestData) throws IOException
	{
		String result = call(endpoint, className, actionName, requestData);

		if(result != null)
		{
			// 11 is the length of "<ns:return>", e.g. "<ns:return>abc</ns:return>" gives "abc"; if
			// the start tag is missing, cutting starts at index 10, and a missing end tag makes
			// substring throw.
			result = result.substring(result.indexOf("<ns:return>")+11);
			result = result.substring(0,result.indexOf("</ns:return>"));
		}

		return result;
	}
}
