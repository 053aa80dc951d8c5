package com.sankuai.erp.waiter.campaign;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.TimeZone;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * When a campaign of the store configuration applies: its dates, its daily hours and its weekdays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CampaignDateRangeTest {

    private static long at(int year, int month, int day, int hour, int minute) {
        // the store's clock: the POS runs on China time
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        calendar.clear();
        calendar.set(year, month, day, hour, minute);
        return calendar.getTimeInMillis();
    }

    @Test
    public void appliesOnlyWithinItsDatesHoursAndWeekdays() {
        // 2026-12-16 is a Wednesday (day 3), 2026-12-17 a Thursday
        CampaignDateRange lunch = CampaignDateRange.builder()
                .setStartDate("20261201", "yyyyMMdd").setEndDate("20261231", "yyyyMMdd")
                .setStartTime("11:00").setEndTime("14:00")
                .setWeekdays("1,3,5").build();
        assertTrue(lunch.isActiveAt(at(2026, Calendar.DECEMBER, 16, 12, 30)));
        assertFalse(lunch.isActiveAt(at(2026, Calendar.DECEMBER, 16, 15, 0)));
        assertFalse(lunch.isActiveAt(at(2026, Calendar.DECEMBER, 17, 12, 30)));
        assertFalse(lunch.isActiveAt(at(2027, Calendar.JANUARY, 6, 12, 30)));

        CampaignDateRange wednesdays = CampaignDateRange.builder()
                .setStartDate("20261201", "yyyyMMdd").setEndDate("20261231", "yyyyMMdd")
                .setStartTime("00:00").setEndTime("23:59")
                .setWeekdays("3").build();
        assertTrue(wednesdays.isActiveAt(at(2026, Calendar.DECEMBER, 16, 9, 0)));
        assertFalse(wednesdays.isActiveAt(at(2026, Calendar.DECEMBER, 17, 9, 0)));
    }
}
