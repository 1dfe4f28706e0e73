/*
 * Computes the bounds of the current day, week, month, quarter and year, and of the day or month
 * around a given Date, as Date values in the default time zone. Each start comes from
 * getDayStartCalendarOffset, which truncates a fresh Calendar to midnight, and is then shifted
 * back to the period's first day. Each matching end adds one period to that start and subtracts
 * one millisecond. getQuarterStartDate and getQuarterEndDate reach quarter bounds differently:
 * they pick fixed months and reparse formatted strings through the two shared SimpleDateFormat
 * fields, to whole-second precision.
 */
package com.lantalor.metalsrecycling.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.apache.commons.lang3.time.DateUtils;

/**
 * This utility class provides some helper method to manipulate {@link java.util.Date} and
 * {@link java.util.Calendar} objects, such as get today's start or get tomorrow's start of a day.
 * This class is extended from DateUtils in Apache commons-lang3 library.
 * @see DateUtils
 */
public final class CalendarRangeUtils extends DateUtils {
	
    /**
     * Used both as the days added for a week end and as the modulus that keeps the Monday offset
     * within 0..6.
     */
    private static final int WEEK_DAYS = 7;
    private static final int QUARTER_MONTHS = 3;
    private static final SimpleDateFormat DATE_ONLY_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    private static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private CalendarRangeUtils() {
	}

	public static Date getTodayStart() {
		return getDayStartCalendar(null).getTime();
	}
	
	public static Date getTodayEnd() {
		
		Calendar c = getDayStartCalendar(null);
		c.add(Calendar.DATE, 1);
		// Next midnight minus one millisecond gives 23:59:59.999 of the same day, so a range test
		// with an inclusive end covers the whole day.
		c.add(Calendar.MILLISECOND, -1);
		
		return c.getTime();
	}		

    public static Date getWeekStart() {
    	return getWeekStartCalendar().getTime();
    }
    
    public static Date getWeekEnd() {
    	
		Calendar c = getWeekStartCalendar();
		c.add(Calendar.DAY_OF_WEEK, WEEK_DAYS);
    	c.add(Calendar.MILLISECOND, -1);
    	
    	return c.getTime();
    }
    
    private static Calendar getWeekStartCalendar() {
    	
    	Calendar c = getDayStartCalendar(null);
    	// DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7, so the shift counts days back to
    	// Monday. Wednesday (4) gives (4-2+7)%7 = 2, and Sunday (1) gives 6, landing on the Monday
    	// before it.
    	c.add(Calendar.DAY_OF_WEEK, -((c.get(Calendar.DAY_OF_WEEK) - Calendar.MONDAY + WEEK_DAYS) % WEEK_DAYS));
    	
    	return c;
    }
    
    public static Date getMonthStart() {
    	return getMonthStartCalendar().getTime();
    }
    
    public static Date getMonthEnd() {
    	
		Calendar c = getMonthStartCalendar();
		c.add(Calendar.MONTH, 1);
    	c.add(Calendar.MILLISECOND, -1);
    	
    	return c.getTime();
    }

	public static Date getMonthStartOf(Date date) {
		return getMonthStartCalendarOf(date).getTime();
	}
    
	public static Date getMonthEndOf(Date date) {

		Calendar c = getMonthStartCalendarOf(date);
		c.add(Calendar.MONTH, 1);
		c.add(Calendar.MILLISECOND, -1);

		return c.getTime();
	}
    
    private static Calendar getMonthStartCalendar() {
    	
    	Calendar c = getDayStartCalendar(null);
    	// Moving back by day-of-month minus one lands on the first: on the 17th the shift is -16.
    	c.add(Calendar.DATE, -c.get(Calendar.DAY_OF_MONTH)+1);
    	
    	return c;
    }

	private static Calendar getMonthStartCalendarOf(Date date) {

		Calendar c = getDayStartCalendar(date);
		c.add(Calendar.DATE, -c.get(Calendar.DAY_OF_MONTH) + 1);

		return c;
	}
    
    public static Date getQuarterStart() {
    	return getQuarterStartCalendar().getTime();
    }
    
    public static Date getQuarterEnd() {
    	
		Calendar c = getQuarterStartCalendar();
		c.add(Calendar.MONTH, QUARTER_MONTHS);
    	c.add(Calendar.MILLISECOND, -1);
    	
    	return c.getTime();
    }
    
    private static Calendar getQuarterStartCalendar() {
    	
    	Calendar c = getMonthStartCalendar();
    	// MONTH is zero-based, so the remainder by three counts months into the quarter. August
    	// (7) gives 1, stepping back to July; the day is already the first, so no month-length
    	// rollover occurs.
    	c.add(Calendar.MONTH, -(c.get(Calendar.MONTH)%QUARTER_MONTHS));
    	
    	return c;
    }
    
    public static Date getYearStart() {
    	return getYearStartCalendar().getTime();
    }
    
    public static Date getYearEnd() {
    	
		Calendar c = getYearStartCalendar();
		c.add(Calendar.YEAR, 1);
    	c.add(Calendar.MILLISECOND, -1);
    	
    	return c.getTime();
    }

    private static Calendar getYearStartCalendar() {
    	
    	Calendar c = getDayStartCalendar(null);
    	c.add(Calendar.DAY_OF_YEAR, -c.get(Calendar.DAY_OF_YEAR)+1);
    	
    	return c;
    }
    
    public static Date getDayStartOf(Date date) {
    	return getDayStartCalendar(date).getTime();
    }
    
    public static Date getDayEndOf(Date date) {

		Calendar c = getDayStartCalendar(date);
		c.add(Calendar.DATE, 1);
		c.add(Calendar.MILLISECOND, -1);

		return c.getTime();
	}

	public static Date getPreviousDayStart(Date date) {
		return getPreviousDayStartCalendar(date).getTime();
	}

	public static Date getPreviousDayEnd(Date date) {

		Calendar c = getPreviousDayStartCalendar(date);
		c.add(Calendar.DATE, 1);
		c.add(Calendar.MILLISECOND, -1);

		return c.getTime();
	}


	/**
	 * A null date means now. Midnight is reached by setting each time field to zero in the default
	 * time zone. A new Calendar is returned on every call, so callers may shift it further.
	 */
	private static Calendar getDayStartCalendar(Date date) {
		return getDayStartCalendarOffset(date, 0);
	}

	private static Calendar getPreviousDayStartCalendar(Date date) {
		return getDayStartCalendarOffset(date, -1);
	}

	private static Calendar getDayStartCalendarOffsetPrivate(Date date, int offset) {
		return getDayStartCalendarOffset(date, offset);
	}
	
	public static Date getDayStartOffset(Date date, int offset) {
		return getDayStartCalendarOffsetPrivate(date, offset).getTime();
	}
	
	public static Date getDayStartOffsetCopy(Date date, int offset) {
		return getDayStartCalendarOffset(date, offset).getTime();
	}

	/**
	 * Public so callers get a Calendar they can keep adjusting. A null date means now; offset shifts
	 * it by that many days before truncating, so -1 gives the previous day's midnight.
	 */
	public static Calendar getDayStartCalendarOffset(Date date, int offset) {

		Calendar c = Calendar.getInstance();
		if (date != null) {
			c.setTime(date);
		}
		// The shift happens before the time fields are cleared and rolls across month and year
		// ends, so offset -1 on the first of a month yields midnight on the last day of the
		// previous month.
		c.add(Calendar.DATE, offset);

		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);

		return c;
	}

	public static Date now() {
		return new Date();
	}

	public static int getMonthMaxDay(Date date) {
		Calendar calendar = new GregorianCalendar();
		calendar.clear();
		calendar.setTime(date);
		// Clearing first leaves no stale fields; getActualMaximum reports the real length of that
		// date's month, e.g. 29 for a February in a leap year and 30 for April.
		return calendar.getActualMaximum(Calendar.DATE);

	}

	/**
	 * s1 is the text and s2 the SimpleDateFormat pattern; a ParseException is printed and null is
	 * returned instead.
	 */
	public static Date parseDate(String s1,String s2){
		SimpleDateFormat sdf = new SimpleDateFormat(s2);
		Date date = null;
		try {
			date = sdf.parse(s1);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * 功能描述：当前季度的开始日期
	 *
	 * @return
	 */
	public static synchronized Date getQuarterStartDate() {
		// Both quarter methods lock the class, so the shared SimpleDateFormat fields are never
		// used by two of these calls at once. The one-based month picks the quarter's first month,
		// e.g. May (5) sets MONTH to 3, April.
		Calendar localCalendar=Calendar.getInstance();
		int month = localCalendar.get(Calendar.MONTH)+1;
		Date quarterStart = null;
		try {
			if (month >= 1 && month <= 3){
				localCalendar.set(Calendar.MONTH, 0);
			}else if (month >= 4 && month <= 6){
				localCalendar.set(Calendar.MONTH, 3);
			}else if (month >= 7 && month <= 9){
				localCalendar.set(Calendar.MONTH, 6);
			}else if (month >= 10 && month <= 12){
				localCalendar.set(Calendar.MONTH, 9);
			}
			localCalendar.set(Calendar.DATE,1);
			// Formatting to yyyy-MM-dd drops the time, and reparsing with 00:00:00 yields
			// midnight; any failure is printed and null is returned.
			quarterStart = DATE_TIME_FORMAT.parse(DATE_ONLY_FORMAT.format(localCalendar.getTime()) + " 00:00:00");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return quarterStart;
	}

	/**
	 * 功能描述：当前季度的结束日期
	 *
	 * @return
	 */
	public static synchronized Date getQuarterEndDate() {
		Calendar localCalendar=Calendar.getInstance();
		int month = localCalendar.get(Calendar.MONTH)+1;
		Date quarterEnd = null;
		try {
			if (month >= 1 && month <= 3){
				// MONTH and DATE are both set before any field is read, so the calendar resolves
				// them together and today's day of month does not carry into the new month.
				localCalendar.set(Calendar.MONTH, 2);
				localCalendar.set(Calendar.DATE,31);
			}else if (month >= 4 && month <= 6){
				localCalendar.set(Calendar.MONTH, 5);
				localCalendar.set(Calendar.DATE,30);
			}else if (month >= 7 && month <= 9){
				localCalendar.set(Calendar.MONTH, 8);
				localCalendar.set(Calendar.DATE,30);
			}else if (month >= 10 && month <= 12){
				localCalendar.set(Calendar.MONTH, 11);
				localCalendar.set(Calendar.DATE,31);
			}
			// The fixed 23:59:59 leaves milliseconds at zero, unlike getQuarterEnd, which ends at
			// .999.
			quarterEnd = DATE_TIME_FORMAT.parse(DATE_ONLY_FORMAT.format(localCalendar.getTime()) + " 23:59:59");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return quarterEnd;
	}
}
