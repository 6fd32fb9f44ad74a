/*
 * Converts between strings and Dates in four patterns: a full timestamp, day.month.year with hours
 * and minutes, the date alone and the time alone. parse picks a pattern from the input's length
 * and separators, and the to*Format methods run the input through parse or a specific parse
 * method, then print it in their target pattern. Empty input is handed back unchanged, or as null
 * from the parse methods, instead of raising an error.
 */
package com.torvinix.aa.lib.util;

import com.torvinix.aa.lib.Message;
import com.torvinix.aa.lib.Validator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The shared SimpleDateFormat instances are non-lenient and, not being thread-safe, used only under
 * the class lock. Each format's string length drives the parse dispatch below.
 */
public class DateUtil {

	// +++ Fields
	static public final String fullFormatString = "yyyy-MM-dd HH:mm:ss.SSS";
	static public final String dateTimeFormatString = "dd.MM.yyyy HH:mm";
	static public final String dateFormatString = "dd.MM.yyyy";
	static public final String timeFormatString = "HH:mm";

	// yyyy-MM-dd HH:mm:ss.SSS
	static public final SimpleDateFormat fullFormat = new SimpleDateFormat(fullFormatString);
	static public final SimpleDateFormat dateTimeFormat = new SimpleDateFormat(dateTimeFormatString);
	static public final SimpleDateFormat dateFormat = new SimpleDateFormat(dateFormatString);
	static public final SimpleDateFormat timeFormat = new SimpleDateFormat(timeFormatString);

	// +++ Init
	static {
		// Non-lenient parsing rejects out-of-range fields, so 32.01.2024 throws a ParseException
		// instead of rolling over into February.
		fullFormat.setLenient(false);
		dateTimeFormat.setLenient(false);
		dateFormat.setLenient(false);
		timeFormat.setLenient(false);
	}

	static public synchronized String toFullFormat(Date date) throws ParseException {
		return fullFormat.format(date);
	}
	
	/**
	 * Joins the day of dateValue with the hour and minute of timeValue by printing both and
	 * reparsing them as one date-time, e.g. 03.04.2024 and 14:05 give 2024-04-03 14:05:00.000,
	 * dropping seconds and milliseconds; an empty timeValue yields the parsed date alone, midnight
	 * for a date-only value.
	 */
	static public synchronized String toFullFormat(String dateValue, String timeValue) throws ParseException {
		if (Validator.empty(dateValue)) return dateValue;
		Date date = parse(dateValue);
		Date time = parse(timeValue);
		if (time == null) return fullFormat.format(new Date(date.getTime()));
		return fullFormat.format(parseDateTime(dateFormat.format(date) + " " + timeFormat.format(time)));
	}

	/**
	 * Up to five characters are read as HH:mm; longer input must be a full timestamp, whose hour
	 * and minute are kept.
	 */
	static public synchronized String toTimeFormat(String value) throws ParseException {
		if (Validator.empty(value)) return value;
		return timeFormat.format(parseTime(value));
	}
	
	/**
	 * Goes through parseDate, so two-digit years are accepted and 5.3.24 becomes 05.03.2024.
	 */
	static public synchronized String toDateFormat(String value) throws ParseException {
		if (Validator.empty(value)) return value;
		return dateFormat.format(parseDate(value));
	}
	
	static public synchronized String toDateFormat(Date date) throws ParseException {
		if (date == null) return null;
		return dateFormat.format(date);
	}

	static public synchronized String toDateTimeFormat(String value) throws ParseException {
		if (Validator.empty(value)) return value;
		// This goes through parse, so a date, a date with time or a full value is accepted.
		return dateTimeFormat.format(parse(value));
	}
	
	static public synchronized String toFullFormat(String value) throws ParseException {
		if (Validator.empty(value)) return value;
		return fullFormat.format(parse(value));
	}
	
	static public synchronized Date parse(String value) throws ParseException {
		if (Validator.empty(value)) return null;
		// Checks run from the shortest pattern to the longest: 12:30 is a time, 1.2.24 a date,
		// 01.02.2024 12:30 a date-time and anything up to 23 characters a full timestamp; a short
		// value lacking the expected separator falls through to the next, longer pattern.
		if (value.length() <= timeFormatString.length() && value.indexOf(":") != -1) {
			return parseTime(value);
		}
		if (value.length() <= dateFormatString.length() && value.indexOf(".") != -1) {
			return parseDate(value);
		}
		if (value.length() <= dateTimeFormatString.length()) {
			return parseDateTime(value);
		}
		if (value.length() <= fullFormatString.length()) {
			return parseFull(value);
		}
		// Longer input throws with the error-wrongDateFormat text and the value at error offset 0.
		throw new ParseException(Message.getText("error-wrongDateFormat") + " [" + value + "]", 0);
	}
	
	static public synchronized Date parseDateTime(String value) throws ParseException {
		if (Validator.empty(value)) return null;
		Date date = null;
		if (value.length() <= dateTimeFormatString.length()) {
			date = dateTimeFormat.parse(value);
		} 
		else {
			// Values over 16 characters go to parseDate, which reads them as a full timestamp.
			date = parseDate(value);
		}
		return new Date(date.getTime());
	}
	
	static public synchronized Date parseDate(String value) throws ParseException {
		if (Validator.empty(value)) return null;
		Date date = null;
		if (value.length() <= dateFormatString.length()) {
			String[] parts = value.split("\\.");
			if (parts.length == 3 && parts[2].length() <= 2) {
				// Two-digit years are widened: above 30 means 19xx, otherwise 20xx, so 1.1.31
				// gives 1931 and 1.1.30 gives 2030; a non-numeric year part throws
				// NumberFormatException rather than ParseException.
				int year = Integer.parseInt(parts[2]);
				if (year > 30) year += 1900; else year += 2000;
				value = parts[0] + "." + parts[1] + "." + String.valueOf(year);
			}
			date = dateFormat.parse(value);
		} 
		else {
			// Values over ten characters are read as full timestamps.
			date = fullFormat.parse(value);
		}
		return new Date(date.getTime());
	}
	
	static public synchronized Date parseTime(String value) throws ParseException {
		if (Validator.empty(value)) return null;
		if (value.length() <= timeFormatString.length()) {
			// A time-only parse lands on 1 January 1970 in the default time zone, since
			// SimpleDateFormat takes missing date fields from the epoch.
			return new Date(timeFormat.parse(value).getTime());
		} 
		else {
			return new Date(fullFormat.parse(value).getTime());
		}
	}
	
	static public synchronized Date parseFull(String value) throws ParseException {
		if (Validator.empty(value)) return null;
		return new Date(fullFormat.parse(value).getTime());
	}
}
