/*
 * Formats a date for a last-update label. Each call picks a date pattern by comparing the date's
 * calendar fields with now, then places the result in the caller's pattern. parse always returns
 * null.
 */
package wang.chihiro.smile.app.util;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Puts a date into a pattern such as "更新于 %s": time alone today, with the day this year, else with the year.
 */
public class DynamicTimeFormat extends DateFormat {
    private final String mPattern;

    public DynamicTimeFormat(String pattern) {
        mPattern = pattern;
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition fieldPosition) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        // Calendar fields are compared, not elapsed time: 23:59 yesterday gives MM-dd HH:mm, and
        // 31 December seen on 1 January gives the year too.
        String form = then.get(Calendar.YEAR) != now.get(Calendar.YEAR) ? "yyyy-MM-dd HH:mm"
                : then.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR) ? "MM-dd HH:mm" : "HH:mm";
        // mPattern needs exactly one %s: with "更新于 %s" and a time of 09:05 today, the result is
        // "更新于 09:05".
        return toAppendTo.append(String.format(mPattern, new SimpleDateFormat(form, Locale.getDefault()).format(date)));
    }

    @Override
    public Date parse(String source, ParsePosition pos) {
        return null;
    }
}
