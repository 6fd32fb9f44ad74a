/*
 * Represents one failed validation as a key plus a message text, on top of ProcessingError. Each
 * static factory creates an instance through the no-argument constructor, then sets the key it was
 * given and a German message that may embed the offending value, a length or a limit;
 * getIsNotFloatError instead takes its text from Message.getText. Two errors count as equal when
 * runtime class, key and text all match.
 */
package com.torvinix.aa.object.error;

import com.liferay.portal.kernel.util.Validator;
import com.torvinix.aa.lib.Message;

public class ValidationError extends ProcessingError {

	private static final long serialVersionUID = 1L;
	/**
	 * Set by every factory from its key argument and compared together with text in equals.
	 */
	private String key;
	private String text;
	
	
	/**
	 * Requires the exact same runtime class, so a subclass instance never equals a plain
	 * ValidationError even with matching key and text; key and text are then compared through
	 * Liferay's Validator.equals.
	 */
	public boolean equals(Object object) {
		if (object == null) return false;
		if (!object.getClass().equals(this.getClass())) return false;
		ValidationError compare = (ValidationError) object;
		if (!Validator.equals(compare.getKey(), this.getKey())) return false;
		if (!Validator.equals(compare.getText(), this.getText())) return false;
		return true;
	}
	
	/**
	 * The text reports tokenCount as the characters given and maxToken as the allowed maximum;
	 * unlike getIsBiggerThanMaxLengthError, the count is passed in rather than measured from a
	 * string.
	 */
	public static ValidationError getToManyTokenError(String key, int maxToken, int tokenCount) {
		ValidationError error = new ValidationError();
		error.setKey(key);
		error.setText("Es wurden zu viele Zeichen angegeben \"" + tokenCount + "\". Maximal sind " + maxToken + " Zeichen zulässig.");
		return error;
	}
	
	public static ValidationError getIsNotIntegerError(String key, String value) {
		ValidationError error = new ValidationError();
		error.setKey(key);
		// The value is concatenated as given, so a null value appears as the word null in the
		// message, as in the other value-quoting factories.
		error.setText("Der angegebene Wert \"" + value + "\" ist keine Ganzzahl.");
		return error;
	}
	
	public static ValidationError getIsNotFloatError(String key, String value) {
		ValidationError error = new ValidationError();
		error.setKey(key);
		// The value is passed as an argument to the error-isNotFloat message text rather than
		// concatenated here.
		error.setText(Message.getText("error-isNotFloat", value));
		return error;
	}
	
	public static ValidationError getIsNotDateError(String key, String value) {
		ValidationError error = new ValidationError();
		error.setKey(key);
		error.setText("Der angegebene Wert \"" + value + "\" ist kein gültiges Datum.");
		return error;
	}
	
	public static ValidationError getIsNotTimeError(String key, String value) {
		ValidationError error = new ValidationError();
		error.setKey(key);
		error.setText("Der angegebene Wert \"" + value + "\" ist keine gültige Uhrzeit.");
		return error;
	}
	
	public static ValidationError getIsNotEmailError(String key, String value) {
		ValidationError error = new ValidationError();
		error.setKey(key);
		error.setText("Der angegebene Wert \"" + value + "\" ist keine gültige E-Mail-Adresse.");
		return error;
	}
	
	/**
	 * This and the factories through getLoginIdUnableToChangeError take only a key and set a fixed
	 * message with no value in it.
	 */
	public static ValidationError getWrongPasswordRepeatError(String key) {
		ValidationError error = new ValidationError();
		error.setKey(key);
		error.setText("Neues Kennwort und Kennwortwiederholung stimmen nicht überein. Kennwort kann nicht geändert werden.");
		return error;
	}
	
	public static ValidationError getWrongEmailRepeatError(String key) {
		ValidationError error = new ValidationError();
		error.setKey(key);
		error.setText("Die E-Mail-Adresse und ihre Wiederholung stimmen nicht überein.");
		return error;
	}
	
	public static ValidationError getMissingTelNumberError(String key) {
		ValidationError error = new ValidationError();
		error.setKey(key);
		error.setText("Sie müssen eine Telefon- oder eine Mobiltelefonnummer angeben.");
		return error;
	}
	
	public static ValidationError getPasswordChangeError(String key) {
		ValidationError error = new ValidationError();
		error.setKey(key);
		error.setText("Sie können Ihr Kennwort nur dann ändern, wenn Sie Ihr aktuelles Kennwort eingegeben haben.");
		return error;
	}
	
	public static ValidationError getLoginIdAlreadyExistsError(String key) {
		ValidationError error = new ValidationError();
		error.setKey(key);
		error.setText("Die eingegebene Benutzerkennung wird bereits verwendet.");
		return error;
	}
	
	public static ValidationError getLoginIdUnableToChangeError(String key) {
		ValidationError error = new ValidationError();
		error.setKey(key);
		error.setText("Die Benutzerangaben sind nicht vollständig. Eine Änderung der Zugangsdaten ist nicht zulässig.");
		return error;
	}
	
	public static ValidationError getIsBiggerThanMaxLengthError(String key, String value, int maxLength) {
		ValidationError error = new ValidationError();
		error.setKey(key);
		// Measures value.length(), so value must be non-null; e.g. a 12-character value with
		// maxLength 10 reports 12 against a maximum of 10.
		error.setText("Es wurden zu viele Zeichen angegeben \"" + value.length() + "\". Maximal sind " + maxLength + " Zeichen zulässig.");
		return error;
	}
	
	public static ValidationError getIsShorterThanMinLengthError(String key, String value, int minLength) {
		ValidationError error = new ValidationError();
		error.setKey(key);
		// As with the maximum, value must be non-null; a 3-character value with minLength 8
		// reports 3 against 8.
		error.setText("Es wurden zu wenig Zeichen angegeben \"" + value.length() + "\". Mindestens sind " + minLength + " Zeichen erforderlich.");
		return error;
	}
	
	public static ValidationError getIsBiggerThanMaxValueError(String key, String value, float maxValue) {
		// Prints the limit with a decimal comma: 2.5 gives 2,5, while a whole value such as 100.0
		// first becomes 100,0 and is then replaced by 100. Because the int cast saturates, 1.0E10
		// fails the whole-number test and stays 1,0E10.
		String number = "" + maxValue;
		number = number.replaceAll("\\.", ",");
		if ((int) maxValue == maxValue) number = "" + (int) maxValue;
		ValidationError error = new ValidationError();
		error.setKey(key);
		error.setText("Es wurde ein zu hoher Wert angegeben \"" + value + "\". Der Maximalwert ist " + number + ".");
		return error;
	}

	public static ValidationError getIsSmallerThanMinValueError(String key, String value, float minValue) {
		// Same formatting as the maximum, e.g. -0.5 becomes -0,5 and 0.0 becomes 0.
		String number = "" + minValue;
		number = number.replaceAll("\\.", ",");
		if ((int) minValue == minValue) number = "" + (int) minValue;
		ValidationError error = new ValidationError();
		error.setKey(key);
		error.setText("Es wurde ein zu niedriger Wert angegeben \"" + value + "\". Der Minimalwert ist " + number + ".");
		return error;
	}
	
	/**
	 * Leaves key and text null; the factories fill both through the setters.
	 */
	public ValidationError() { }

	public ValidationError(String key, String text) {
		this.key = key;
		this.text = text;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

}
