/*
 * Concatenates parts via StringBuilder.append, which writes each part's String.valueOf form; no
 * parts give an empty result.
 */
package com.torvinix.aa.lib.util;

public class StringUtil {

	/**
	 * Joins the parts in their order; a null part is written as "null".
	 */
	public static String create(Object... parts) {
		StringBuilder result = new StringBuilder();
		for (Object part : parts) result.append(part);
		return result.toString();
	}
}
