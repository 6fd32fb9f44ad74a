/*
 * Looks up texts by key in one bundle, which is loaded once when the class initialises, for the
 * default locale.
 */
package com.torvinix.aa.lib;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Texts from the resource bundle com/torvinix/aa/lib/Message.properties.
 */
public class Message {

	private static final ResourceBundle bundle = ResourceBundle.getBundle("com.torvinix.aa.lib.Message");

	public static String getText(String key) {
		// An unknown key makes getString throw MissingResourceException.
		return bundle.getString(key);
	}

	/**
	 * The value takes the place of {0} in the text.
	 */
	public static String getText(String key, String value) {
		return MessageFormat.format(bundle.getString(key), value);
	}
}
