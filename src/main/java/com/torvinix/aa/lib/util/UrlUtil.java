/*
 * Appends name=value to a URL, joined by & when it already contains ? and by ? otherwise; null
 * arguments or an empty value return the URL unchanged.
 */
package com.torvinix.aa.lib.util;

public class UrlUtil {

	public static String getExtendedByParameter(String url, String parameterName, String value) {
		if (url == null || value == null || value.length() == 0 || parameterName == null) return url;
		return url + (url.indexOf("?") != -1 ? "&" : "?") + parameterName + "=" + value;
	}
}
