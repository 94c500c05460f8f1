package com.ximalaya.preschoolmathematics.android.widget;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Month arithmetic for the check-in calendar. Months are given as "yyyy-M" (or "yyyy-MM") and
 * returned as "yyyy-MM".
 */
public class DateCalculationUtil {

    /**
     * Two-digit month, e.g. 5 gives "05".
     */
    public static String getMount(int month) {
        // 5 gives "05"; 12 stays "12".
        return String.format(Locale.US, "%02d", month);
    }

    /**
     * The month after the given one.
     */
    public static String addMonth(String date) {
        // A negative count moves forward: addMonth("2019-12") gives "2020-01".
        return dateMinusMonth(date, -1);
    }

    /**
     * The month before the given one.
     */
    public static String subMonth(String date) {
        return dateMinusMonth(date, 1);
    }

    /**
     * The month that lies months before the given one; "2019-13" counts as January 2020. A value
     * that cannot be read is returned unchanged.
     */
    public static String dateMinusMonth(String date, int months) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.US);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(date));
        } catch (ParseException e) {
            return date;
        }
        // Calendar.add carries into the year: subMonth("2020-01") gives "2019-12".
        calendar.add(Calendar.MONTH, -months);
        return format.format(calendar.getTime());
    }
}
