/*
 * Checks DateUtil's conversions between day.month.year texts, times and the full year-month-day
 * timestamp text, along with its two-digit-year rule, its thread safety and its errors.
 */
package com.torvinix.aa.lib.util;

import static org.junit.Assert.*;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;

public class DateUtilTest {

	@Test
	public void valuesAreFormattedByTheirLength() throws Exception {
		// Inputs come out in the requested format: a date with a time becomes a full timestamp
		// with zero seconds and milliseconds, a date alone gets 00:00 as its time, and an empty
		// string stays empty.
		assertEquals("12:30", DateUtil.toTimeFormat("12:30"));
		assertEquals("24.12.2024", DateUtil.toDateFormat("24.12.2024"));
		assertEquals("2024-12-24 13:45:00.000", DateUtil.toFullFormat("24.12.2024 13:45"));
		assertEquals("2024-12-24 13:45:10.250", DateUtil.toFullFormat("2024-12-24 13:45:10.250"));
		assertEquals("24.12.2024 00:00", DateUtil.toDateTimeFormat("24.12.2024"));
		assertEquals("24.12.2024 13:45", DateUtil.toDateTimeFormat("24.12.2024 13:45"));
		assertEquals("", DateUtil.toFullFormat(""));
	}

	@Test
	public void twoDigitYearsAbove30AreOfTheLastCentury() throws Exception {
		// Single-digit days and months are padded to two digits; years 24 and 30 go to the 2000s,
		// while 31 gives 1931.
		assertEquals("01.02.2024", DateUtil.toDateFormat("1.2.24"));
		assertEquals("01.02.2030", DateUtil.toDateFormat("1.2.30"));
		assertEquals("01.02.1931", DateUtil.toDateFormat("1.2.31"));
	}

	@Test
	public void aDateAndATimeAreJoined() throws Exception {
		assertEquals("2024-12-24 13:45:00.000", DateUtil.toFullFormat("24.12.2024", "13:45"));
		// An empty time gives midnight, while a null date gives null.
		assertEquals("2024-12-24 00:00:00.000", DateUtil.toFullFormat("24.12.2024", ""));
		assertNull(DateUtil.toFullFormat(null, "13:45"));
	}

	@Test
	public void threadsParsingAtOnceGetTheirOwnDates() throws Exception {
		ExecutorService pool = Executors.newFixedThreadPool(8);
		List<Future<Boolean>> same = new ArrayList<Future<Boolean>>();
		// 2000 parse-and-format round trips run on 8 threads, and each must give back its own
		// date, which a formatter shared without guarding could break.
		for (int i = 0; i < 2000; i++) {
			final String date = String.format("%02d.03.2021", 1 + i % 28);
			same.add(pool.submit(() -> date.equals(DateUtil.toDateFormat(DateUtil.parseDate(date)))));
		}
		for (Future<Boolean> result : same) assertTrue(result.get());
		pool.shutdown();
	}

	@Test
	public void wrongValuesThrow() {
		String tooLong = "2024-12-24 13:45:10.250 Uhr";
		// The message quotes the rejected input in brackets.
		try {
			DateUtil.parse(tooLong);
			fail("too long");
		} catch (ParseException e) {
			assertEquals("Das angegebene Datum hat ein ungültiges Format. [" + tooLong + "]", e.getMessage());
		}
		try {
			// Day 32 is rejected rather than rolled over into February.
			DateUtil.parse("32.01.2024");
			fail("no such day");
		} catch (ParseException expected) {
		}
	}
}
