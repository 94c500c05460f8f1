package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers for the baby birthday and the calendar pages.
 */
public class DateUtils {

    /**
     * Number of days of a month.
     *
     * @param year  年
     * @param month 月，1-12
     */
    public static int getDaysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // Without clear() the current day stays set: on 31 January, asking for February would roll
        // into March and give 31.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        // Calendar months count from 0, so month 1 becomes 0.
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Converts an ISO date-time such as "2019-05-02T16:00:00.000+0000" to the local date
     * "yyyy-MM-dd". A value that cannot be parsed keeps its date part, the text before "T".
     */
    public static String fromIsoDateTime(String isoDate) {
        // Z matches "+0000", XXX matches "+00:00" and "Z"; each offset style is tried with and
        // without milliseconds.
        String[] patterns = {"yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
                "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm:ssXXX"};
        // Older Android versions reject the X pattern letter with IllegalArgumentException, which
        // is why that exception is caught too.
        for (String pattern : patterns) {
            try {
                // New formatters per call, since SimpleDateFormat is not thread-safe. The output
                // is in the device time zone: "2019-05-02T16:00:00.000+0000" gives "2019-05-03" at
                // UTC+8.
                Date date = new SimpleDateFormat(pattern, Locale.US).parse(isoDate);
                return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
            } catch (ParseException | IllegalArgumentException e) {
                // try the next pattern
            }
        }
        // Example: "2019-05-02 16:00" has no "T" and is returned whole.
        int index = isoDate.indexOf('T');
        return index > 0 ? isoDate.substring(0, index) : isoDate;
    }

    /**
     * Reformats a date to the given pattern. Accepted input: a millisecond timestamp, or a date
     * starting with "yyyy-MM-dd" or "yyyy/MM/dd" (a time after it is ignored). Other text is
     * returned unchanged.
     */
    public static String formatDate(String date, String pattern) {
        if (date == null) {
            return "";
        }
        String value = date.trim();
        SimpleDateFormat out = new SimpleDateFormat(pattern, Locale.US);
        // Ten or more digits are read as milliseconds since the epoch.
        if (value.matches("\\d{10,}")) {
            return out.format(new Date(Long.parseLong(value)));
        }
        String[] inputs = {"yyyy-MM-dd", "yyyy/MM/dd"};
        for (String input : inputs) {
            try {
                // parse reads a matching prefix and ignores the rest, so "2019-05-02 16:00" works;
                // leniently, "2019-13-01" rolls over to 2020-01-01.
                return out.format(new SimpleDateFormat(input, Locale.US).parse(value));
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        // The original text is returned, untrimmed.
        return date;
    }
}
