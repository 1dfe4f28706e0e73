/*
 * Turns Date objects or epoch milliseconds into text through commons-lang3 FastDateFormat. A
 * missing value (a null Date, or millis of zero or less) yields a default string, which is empty
 * unless one is given. The Fallback variants instead format the second value when the first is
 * missing. Formatters come from the constants, from a caller-supplied instance, or from
 * FastDateFormat.getInstance for a pattern string.
 */
package com.lantalor.metalsrecycling.utils;

import java.util.Date;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.commons.lang3.time.FastDateFormat;

public final class DateFormatHelper extends DateFormatUtils {
	private static final String EMPTY_STRING = "";
	/**
	 * Aliases the inherited ISO_DATE_FORMAT, the year-month-day pattern without time, used
	 * whenever no formatter or pattern is passed.
	 */
	public static final FastDateFormat ISO_DATE_FORMATTER =  DateFormatHelper.ISO_DATE_FORMAT;
	/**
	 * Drops seconds, so an instant at 14:05:59 prints as 14:05.
	 */
	public static final FastDateFormat MINUTE_FORMAT = FastDateFormat.getInstance("yyyy-MM-dd HH:mm");
	public static final FastDateFormat DATE_FORMAT = FastDateFormat.getInstance("yyyy-MM-dd");
	/** Formatter with pattern like `yyyy-MM-dd-HH-mm-ss`. */
	public static final FastDateFormat DASHED_DATETIME_FORMAT = FastDateFormat.getInstance("yyyy-MM-dd-HH-mm-ss");
	/** Formatter with pattern like `yyyy/MM/dd HH:mm:ss`. */
	public static final FastDateFormat SLASH_DATETIME_FORMAT = FastDateFormat.getInstance("yyyy/MM/dd HH:mm:ss");
	/** Formatter with pattern like `yyyy/MM/dd`. */
	public static final FastDateFormat SLASH_DATE_FORMAT = FastDateFormat.getInstance("yyyy/MM/dd");
	/** Formatter with pattern like `HH:mm`. */
	public static final FastDateFormat TIME_FORMAT = FastDateFormat.getInstance("HH:mm");
	/** Formatter with pattern like `MM/dd`. */
	public static final FastDateFormat MONTH_DAY_FORMAT = FastDateFormat.getInstance("MM/dd");
	/** Formatter with pattern like `yyyy-MM`. */
	public static final FastDateFormat YEAR_MONTH_FORMAT = FastDateFormat.getInstance("yyyy-MM");

	private DateFormatHelper() {
	}

	public static String formatDate(Date date) {
		return formatDateOr(date, EMPTY_STRING);
	}
	
	public static String formatDateOr(Date date, String defaultDate) {
		return date != null ? ISO_DATE_FORMATTER.format(date) : defaultDate; 
	}
	
	public static String formatDateWith(Date date, FastDateFormat formatter) {
		return formatDateOrWith(date, EMPTY_STRING, formatter);
	}

	public static String formatDateOnly(Date date) {
		return formatDateOrWith(date, EMPTY_STRING, DATE_FORMAT);
	}
	
	/**
	 * getInstance looks up a formatter for the pattern on each call, and is reached only when date
	 * is non-null, so a null date never touches the pattern.
	 */
	public static String formatDateWithPattern(Date date, String defaultDate, String pattern) {
		return date != null ?  FastDateFormat.getInstance(pattern).format(date) : defaultDate;
	}
	
	public static String formatDateOrWith(Date date, String defaultDate, FastDateFormat formatter) {
		return date != null ? formatter.format(date) : defaultDate; 
	}
	
	public static String formatDateFallback(Date date1, Date date2) {
		// Only the null check on date1 picks the value; date2 is formatted as is.
		return ISO_DATE_FORMATTER.format(date1 != null ? date1 : date2);
	}
	
	public static String formatDateFallbackPattern(Date date1, Date date2, String pattern) {
		return FastDateFormat.getInstance(pattern).format(date1 != null ? date1 : date2);
	}
	
	public static String formatDateFallbackWith(Date date1, Date date2, FastDateFormat formatter) {
		return formatter.format(date1 != null ? date1 : date2);
	}
	
	public static String formatMillis(long date) {
		return formatMillisOr(date, EMPTY_STRING);
	}

	public static String formatMillisWith(long millis, FastDateFormat formatter) {
		return formatMillisOrWith(millis, EMPTY_STRING, formatter);
	}
	
	public static String formatMillisOr(long millis, String defaultDate) {
		// Zero and negative millis both count as missing, so formatMillisOr(0, "-") returns "-"
		// even though 0 is a real instant.
		return millis > 0 ? ISO_DATE_FORMATTER.format(millis) : defaultDate; 
	}
	
	public static String formatMillisOrWith(long millis, String defaultDate, FastDateFormat formatter) {
		return millis > 0 ? formatter.format(millis) : defaultDate;
	}
	
	public static String formatMillisOrPattern(long millis,  String defaultDate, String pattern) {
		return millis > 0 ? FastDateFormat.getInstance(pattern).format(millis) : defaultDate;
	}
	
	public static String formatMillisFallback(long millis1, long millis2) {
		// Same rule as the Or variants: millis1 wins only when positive, e.g. (0, 1000) formats
		// 1000.
		return ISO_DATE_FORMATTER.format(millis1 > 0 ? millis1 : millis2);
	}
	
	public static String formatMillisFallbackPattern(long millis1, long millis2, String pattern) {
		return FastDateFormat.getInstance(pattern).format(millis1 > 0 ? millis1 : millis2);
	}
	
	public static String formatMillisFallbackWith(long millis1, long millis2, FastDateFormat formatter) {
		return formatter.format(millis1 > 0 ? millis1 : millis2);
	}
	
}
