/*
 * Null-tolerant string checks, so callers need no null guard of their own.
 */
package com.torvinix.aa.lib;

public class Validator {

	/**
	 * Null and the empty string count as empty.
	 */
	public static boolean empty(String value) {
		return value == null || value.length() == 0;
	}

	/**
	 * Two nulls are equal; a null and a value are not.
	 */
	public static boolean equals(String value1, String value2) {
		if (value1 == null) return value2 == null;
		// value1 is known to be non-null here, so a null value2 simply gives false.
		return value1.equals(value2);
	}
}
