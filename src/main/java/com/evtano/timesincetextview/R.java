package com.evtano.timesincetextview;

public final class R {
    public static final class attr {
        public static final int tstv_abbreviated = 2130903484;
    }

    public static final class plurals {
        public static final int tstv_timespan_days = 2131558400;
        public static final int tstv_timespan_days_abbr = 2131558401;
        public static final int tstv_timespan_hours = 2131558402;
        public static final int tstv_timespan_hours_abbr = 2131558403;
        public static final int tstv_timespan_minutes = 2131558404;
        public static final int tstv_timespan_minutes_abbr = 2131558405;
        public static final int tstv_timespan_months = 2131558406;
        public static final int tstv_timespan_months_abbr = 2131558407;
        public static final int tstv_timespan_seconds = 2131558408;
        public static final int tstv_timespan_seconds_abbr = 2131558409;
        public static final int tstv_timespan_weeks = 2131558410;
        public static final int tstv_timespan_weeks_abbr = 2131558411;
        public static final int tstv_timespan_years = 2131558412;
        public static final int tstv_timespan_years_abbr = 2131558413;
    }

    public static final class string {
        public static final int tstv_timespan_now = 2131623988;
    }

    public static final class styleable {
        public static final int TimeSinceTextView_tstv_abbreviated = 0;
        public static final int[] TimeSinceTextView = {R.attr.tstv_abbreviated};
    }
}
