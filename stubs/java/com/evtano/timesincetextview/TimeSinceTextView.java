// Stand-in for TimeSinceTextView: shows how long ago a date was, in the largest unit that fits.
package com.evtano.timesincetextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Date;

public class TimeSinceTextView extends TextView {
    private static final long[] SECONDS = {365 * 86400, 30 * 86400, 7 * 86400, 86400, 3600, 60, 1};
    private static final int[] PLURALS = {R.plurals.tstv_timespan_years, R.plurals.tstv_timespan_months,
            R.plurals.tstv_timespan_weeks, R.plurals.tstv_timespan_days, R.plurals.tstv_timespan_hours,
            R.plurals.tstv_timespan_minutes, R.plurals.tstv_timespan_seconds};

    public TimeSinceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDate(Date date) {
        long seconds = (System.currentTimeMillis() - date.getTime()) / 1000;
        for (int i = 0; i < SECONDS.length; i++) {
            if (seconds >= SECONDS[i]) {
                int count = (int) (seconds / SECONDS[i]);
                setText(getResources().getQuantityString(PLURALS[i], count, count));
                return;
            }
        }
        setText(R.string.tstv_timespan_now);
    }
}
