package com.torvinix.aa.lib.util;

import static org.junit.Assert.*;

import java.text.ParseException;

import org.junit.Test;

public class DateUtilTest {

	@Test
	public void valuesAreFormattedByTheirLength() throws Exception {
		assertEquals("12:30", DateUtil.toTimeFormat("12:30"));
		assertEquals("24.12.2024", DateUtil.toDateFormat("24.12.2024"));
		assertEquals("2024-12-24 13:45:00.000", DateUtil.toFullFormat("24.12.2024 13:45"));
		assertEquals("2024-12-24 13:45:10.250", DateUtil.toFullFormat("2024-12-24 13:45:10.250"));
		assertEquals("24.12.2024 00:00", DateUtil.toDateTimeFormat("24.12.2024"));
		assertEquals("", DateUtil.toFullFormat(""));
	}

	@Test
	public void twoDigitYearsAbove30AreOfTheLastCentury() throws Exception {
		assertEquals("01.02.2024", DateUtil.toDateFormat("1.2.24"));
		assertEquals("01.02.2030", DateUtil.toDateFormat("1.2.30"));
		assertEquals("01.02.1931", DateUtil.toDateFormat("1.2.31"));
	}

	@Test
	public void aDateAndATimeAreJoined() throws Exception {
		assertEquals("2024-12-24 13:45:00.000", DateUtil.toFullFormat("24.12.2024", "13:45"));
		assertEquals("2024-12-24 00:00:00.000", DateUtil.toFullFormat("24.12.2024", ""));
		assertNull(DateUtil.toFullFormat(null, "13:45"));
	}

	@Test
	public void wrongValuesThrow() {
		String tooLong = "2024-12-24 13:45:10.250 Uhr";
		try {
			DateUtil.parse(tooLong);
			fail("too long");
		} catch (ParseException e) {
			assertEquals("Das angegebene Datum hat ein ungültiges Format. [" + tooLong + "]", e.getMessage());
		}
		try {
			DateUtil.parse("32.01.2024");
			fail("no such day");
		} catch (ParseException expected) {
		}
	}
}
