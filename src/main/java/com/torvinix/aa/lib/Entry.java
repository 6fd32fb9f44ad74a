/*
 * A serializable key and value pair with bean accessors; the no-argument constructor and the
 * setters let it be filled property by property.
 */
package com.torvinix.aa.lib;

import java.io.Serializable;

/**
 * A key with its value. A bean, so that entries can be sent to a service.
 */
public class Entry implements Serializable {

	private static final long serialVersionUID = 1L;

	String key;
	String value;

	public Entry() { }

	public Entry(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
}
