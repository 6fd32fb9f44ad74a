/*
 * An exception message plus a key that is fixed at construction and has no setter; the proxies
 * build that key from class, method and parameter.
 */
package com.torvinix.aa.exception;

/**
 * An error with a key that names where it arose, e.g. "com.torvinix.aa.client.AnlaProxy.insert#".
 */
public class StandardException extends Exception {

	private static final long serialVersionUID = 1L;

	private String key;

	public StandardException(String message, String key) {
		super(message);
		this.key = key;
	}

	public String getKey() {
		return key;
	}
}
