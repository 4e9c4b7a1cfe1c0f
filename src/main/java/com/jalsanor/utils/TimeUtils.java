package com.jalsanor.utils;

import android.content.Context;
import android.text.format.DateUtils;

import java.util.Calendar;
import java.util.Locale;

/**
 * Time helpers. Points in time are milliseconds since the epoch throughout; callers holding server
 * times in seconds multiply by 1000 first.
 */
public class TimeUtils {
    /**
     * No real timestamp lies within the first day of 1970, so formatTime reads a smaller value as
     * a duration in seconds.
     */
    private static final long DURATION_LIMIT = DateUtils.DAY_IN_MILLIS;

    /**
     * Formats a point in time for a list row: only the time for today, date and time otherwise,
     * in the device's locale.
     * <p>
     * The blood oxygen countdown passes its elapsed seconds here as well; any value below one day
     * in milliseconds is shown as that duration, "mm:ss", or "h:mm:ss" from one hour on, e.g. 75
     * gives "01:15".
     */
    public static String formatTime(Context context, long time) {
        // Only 0 up to 86,399,999 counts as a duration. Negative values go on to date formatting.
        if (time >= 0 && time < DURATION_LIMIT) {
            return formatDuration(time);
        }
        // "Today" is judged in the device's time zone.
        if (DateUtils.isToday(time)) {
            return DateUtils.formatDateTime(context, time, DateUtils.FORMAT_SHOW_TIME);
        }
        return formatDateTime(context, time);
    }

    /**
     * Numeric date with year, and time, in the device's locale.
     */
    public static String formatDateTime(Context context, long time) {
        return DateUtils.formatDateTime(context, time, DateUtils.FORMAT_SHOW_DATE
                | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_SHOW_TIME);
    }

    /**
     * Time relative to now in minutes, hours or days, e.g. "5 minutes ago" or "Yesterday"; older
     * than a week gives the date.
     */
    public static String formatRelativeTime(Context context, long time) {
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS).toString();
    }

    private static String formatDuration(long seconds) {
        // The input is in seconds, e.g. 3725 gives 1 h, 2 min, 5 s and "1:02:05".
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, secs);
    }

    public static boolean isThisYear(long time) {
        Calendar calendar = Calendar.getInstance();
        // The current year is read before setTimeInMillis, because the same calendar is reused.
        int thisYear = calendar.get(Calendar.YEAR);
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.YEAR) == thisYear;
    }

    /**
     * True when both times fall on the same calendar day in the device's time zone.
     */
    public static boolean isSameDay(long time1, long time2) {
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(time1);
        Calendar second = Calendar.getInstance();
        second.setTimeInMillis(time2);
        // The year is compared too, because DAY_OF_YEAR repeats every year.
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 00:00:00.000 of the day of time.
     */
    public static long startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Local midnight, so on a day with a daylight saving change the day is not 24 h long.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 23:59:59.999 of the day of time, the last millisecond a range up to "today" includes.
     */
    public static long endOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }

    /**
     * Same result as endOfDay.
     */
    public static long getEndOfDay(long time) {
        return endOfDay(time);
    }

    /**
     * Milliseconds of a local date and time. month is zero-based as in Calendar, so 0 is January.
     */
    public static long toTimestamp(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        // Clearing drops the current milliseconds. Without it the result would carry the
        // milliseconds of now.
        calendar.clear();
        // Calendar is lenient, so out-of-range fields roll over, e.g. month 12 gives January of
        // the next year.
        calendar.set(year, month, day, hour, minute, second);
        return calendar.getTimeInMillis();
    }

    /**
     * Total seconds of a duration, e.g. 1 day 2 h 3 min 4 s gives 93784.
     */
    public static int toSeconds(int days, int hours, int minutes, int seconds) {
        // Int arithmetic holds up to 24,855 days (2^31 / 86,400).
        return ((days * 24 + hours) * 60 + minutes) * 60 + seconds;
    }
}
