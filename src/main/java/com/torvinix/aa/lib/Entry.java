package com.torvinix.aa.lib;

import java.io.Serializable;

/**
 * A key with its value.
 */
public class Entry implements Serializable {

	private static final long serialVersionUID = 1L;

	String key;
	String value;

	public Entry(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}
	public String getValue() {
		return value;
	}
}
