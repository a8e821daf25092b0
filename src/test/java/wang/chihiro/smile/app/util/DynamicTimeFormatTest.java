package wang.chihiro.smile.app.util;

import java.text.DateFormat;
import java.util.Calendar;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class DynamicTimeFormatTest {
    @Test
    public void showsTimeAloneTodayThenTheDayThenTheYear() {
        DateFormat format = new DynamicTimeFormat("更新于 %s");
        Calendar date = Calendar.getInstance();
        assertTrue(format.format(date.getTime()).matches("更新于 \\d\\d:\\d\\d"));
        // Day 2 when today is day 1, so the date always leaves today but stays in this year.
        date.set(Calendar.DAY_OF_YEAR, date.get(Calendar.DAY_OF_YEAR) == 1 ? 2 : 1);
        assertTrue(format.format(date.getTime()).matches("更新于 \\d\\d-\\d\\d \\d\\d:\\d\\d"));
        date.add(Calendar.YEAR, -1);
        assertTrue(format.format(date.getTime()).matches("更新于 \\d{4}-\\d\\d-\\d\\d .*"));
    }
}
