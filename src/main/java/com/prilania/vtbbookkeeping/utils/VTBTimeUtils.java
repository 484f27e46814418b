package com.prilania.vtbbookkeeping.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and times as the app shows and stores them.
 */
public class VTBTimeUtils {

    /** Today as "yyyy-MM-dd". */
    public static String getCurrentTime() {
        return getCurrentDateOnPattern("yyyy-MM-dd");
    }

    /** This month as "yyyy-MM". */
    public static String getCurrentDateOnMM() {
        return getCurrentDateOnPattern("yyyy-MM");
    }

    /**
     * Uses the device's default clock and time zone, so "today" follows the device.
     */
    public static String getCurrentDateOnPattern(String pattern) {
        return dateToStrOnPattern(new Date(), pattern);
    }

    /**
     * SimpleDateFormat is not thread-safe, so a new one is built per call and never shared. The
     * default locale decides how the digits and names are written.
     */
    public static String dateToStrOnPattern(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static long currentDateParserLong() {
        // Milliseconds since the epoch, not the start of the day.
        return System.currentTimeMillis();
    }

    /** A time in ms as "HH:mm". */
    public static String formatDateTime(long time) {
        return formatDateTime(time, "HH:mm");
    }

    public static String formatDateTime(long time, String pattern) {
        return dateToStrOnPattern(new Date(time), pattern);
    }
}
