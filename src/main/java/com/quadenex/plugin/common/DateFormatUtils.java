/*
 * Parses date and time strings in fixed patterns and reformats them for display: the date helpers
 * read "yyyy-MM-dd", the time helpers read "HH:mm:ss", and getRelativeTime reads both joined by a
 * space. Each call builds fresh SimpleDateFormat objects with Locale.US, so month names and AM/PM
 * markers stay English whatever the device language. Input that the pattern cannot read throws
 * ParseException to the caller.
 */
package com.quadenex.plugin.common;

import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtils {

    public static String getDay(String date) throws ParseException {
        Date dateToParse = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date);
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd", Locale.US);
        return outputFormat.format(dateToParse);
    }

    public static String getMonth(String date) throws ParseException {
        Date dateToParse = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date);
        SimpleDateFormat outputFormat = new SimpleDateFormat("MM", Locale.US);
        return outputFormat.format(dateToParse);
    }


    /**
     * Turns a "yyyy-MM-dd" string into day, abbreviated English month and four-digit year, so a
     * month field of 07 comes out as "Jul".
     */
    public static String formatDate(String date) throws ParseException {
        Date dateToParse = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date);
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        return outputFormat.format(dateToParse);
    }


    public static String getYear(String date) throws ParseException {
        Date dateToParse = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date);
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy", Locale.US);
        return outputFormat.format(dateToParse);
    }

    /**
     * Needs "yyyy-MM-dd HH:mm:ss", read in the device's default time zone. Returns a phrase
     * relative to the current clock at minute resolution, with abbreviated units and no year.
     */
    public static CharSequence getRelativeTime(String date) throws ParseException {
        Date time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date);

        long now = System.currentTimeMillis();
        return DateUtils.getRelativeTimeSpanString(time.getTime(), now, DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_ABBREV_ALL);
    }

    public static String getHour(String time) throws ParseException {
        Date timeToParse = new SimpleDateFormat("HH:mm:ss", Locale.US).parse(time);
        SimpleDateFormat outputFormat = new SimpleDateFormat("HH", Locale.US);

        return outputFormat.format(timeToParse);
    }

    /**
     * Converts 24-hour input to a 12-hour clock with a marker: "14:05:00" becomes "2:05 PM" and
     * "00:30:00" becomes "12:30 AM".
     */
    public static String formatTime(String time) throws ParseException {
        Date timeToParse = new SimpleDateFormat("HH:mm:ss", Locale.US).parse(time);
        SimpleDateFormat outputFormat = new SimpleDateFormat("h:mm a", Locale.US);

        return outputFormat.format(timeToParse);


    }
}
