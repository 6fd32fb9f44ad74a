/*
 * Checks ValidationError's factory texts, the number format of its limits, and its equality.
 */
package com.torvinix.aa.object.error;

import static org.junit.Assert.*;

import org.junit.Test;

public class ValidationErrorTest {

	@Test
	public void factoriesGiveKeyAndText() {
		ValidationError error = ValidationError.getIsNotFloatError("betrag", "1,2x");
		// The key is the field name and the text quotes the offending value; the length error
		// shows the actual length 6 against the limit 5.
		assertEquals("betrag", error.getKey());
		assertEquals("Der angegebene Wert \"1,2x\" ist keine Kommazahl.", error.getText());
		assertEquals("Es wurden zu viele Zeichen angegeben \"6\". Maximal sind 5 Zeichen zulässig.",
				ValidationError.getIsBiggerThanMaxLengthError("name", "abcdef", 5).getText());
	}

	@Test
	public void limitsAreShownWithADecimalComma() {
		// Float limits print with a decimal comma and whole ones without decimals, e.g. 2.5f as
		// 2,5 and 5f as 5.
		assertTrue(ValidationError.getIsBiggerThanMaxValueError("n", "3", 2.5f).getText().endsWith("Der Maximalwert ist 2,5."));
		assertTrue(ValidationError.getIsBiggerThanMaxValueError("n", "6", 5f).getText().endsWith("Der Maximalwert ist 5."));
		assertTrue(ValidationError.getIsSmallerThanMinValueError("n", "-2", -1.5f).getText().endsWith("Der Minimalwert ist -1,5."));
	}

	@Test
	public void errorsAreEqualByClassKeyAndText() {
		// Equality needs the same class, key and text: a factory error equals a hand-built one
		// with matching text, while an anonymous subclass is unequal and so is null.
		assertEquals(ValidationError.getIsNotIntegerError("id", "x"), new ValidationError("id", "Der angegebene Wert \"x\" ist keine Ganzzahl."));
		assertEquals(new ValidationError(), new ValidationError());
		assertNotEquals(new ValidationError("id", "a"), new ValidationError("id", "b"));
		assertNotEquals(new ValidationError("id", "a"), new ValidationError("id", "a") {
			private static final long serialVersionUID = 1L;
		});
		assertFalse(new ValidationError().equals(null));
	}
}
