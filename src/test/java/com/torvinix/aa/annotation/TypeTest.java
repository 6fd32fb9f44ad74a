/*
 * Reads the Type annotation off a field by reflection, which works only because the annotation is
 * retained at run time, and checks that minLength is -1 when not given.
 */
package com.torvinix.aa.annotation;

import static org.junit.Assert.*;

import org.junit.Test;

public class TypeTest {

	@Type(value = DataType.DATUM, maxLength = 10)
	String datum;

	@Test
	public void theTypeIsReadableAtRunTime() throws Exception {
		Type type = TypeTest.class.getDeclaredField("datum").getAnnotation(Type.class);
		assertEquals(DataType.DATUM, type.value());
		assertEquals(10, type.maxLength());
		assertEquals(-1, type.minLength());
	}
}
