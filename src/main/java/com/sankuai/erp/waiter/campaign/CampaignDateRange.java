/*
 * Decides whether an instant lies inside a campaign's sale window, which is made of a date span, a
 * daily time-of-day span and an optional weekday mask. DateRangeBuilder collects the bounds,
 * either as raw millisecond values or as strings it parses, and build() passes them to the
 * constructors, which store them and fill dayIndexMap. isActiveAt then checks the instant against
 * the combined start and end instants, then the time of day, then the weekday bit. The string
 * setters store Long.MIN_VALUE for an empty value to lift all checks, and a weekday mask of 0
 * means every day.
 */
package com.sankuai.erp.waiter.campaign;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.CollectionUtils;
import com.sankuai.erp.platform.util.DateUtils;
import com.sankuai.erp.platform.util.BitUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class CampaignDateRange {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "CampaignConfigDate";
    /**
     * startDate and endDate are instants in epoch milliseconds, while startTime and endTime are
     * milliseconds since the start of the day, as parseTime produces.
     */
    private long startDate;
    private long endDate;
    private long startTime;
    private long endTime;
    /**
     * Filled by initDayMap in the five-argument constructor. isActiveAt dereferences it whenever
     * weekdays is non-zero.
     */
    private HashMap<Integer, Integer> dayIndexMap;
    /**
     * Bit mask built by the builder's setWeekdays, where 0 turns the weekday check off.
     */
    private int weekdays;

    /**
     * Runs the five-argument constructor first, since Java requires this(...) to come first. This
     * body does not store tag.
     */
    public CampaignDateRange(long startDate, long endDate, long startTime, long endTime, int weekdays, DateRangeTag tag) {
        this(startDate, endDate, startTime, endTime, weekdays);
        if (PatchProxy.isSupportConstructor(new Object[]{new Long(startDate), new Long(endDate), new Long(startTime), new Long(endTime), new Integer(weekdays), tag}, this, changeQuickRedirect, false, "f1412b86374e0a2eb1a2eb6329a38e66", new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, Long.TYPE, Integer.TYPE, DateRangeTag.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(startDate), new Long(endDate), new Long(startTime), new Long(endTime), new Integer(weekdays), tag}, this, changeQuickRedirect, false, "f1412b86374e0a2eb1a2eb6329a38e66", new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, Long.TYPE, Integer.TYPE, DateRangeTag.class}, Void.TYPE);
        }
    }

    /**
     * Keeps the values exactly as given, with no ordering or sentinel checks. initDayMap must run
     * here because isActiveAt reads dayIndexMap.
     */
    public CampaignDateRange(long startDate, long endDate, long startTime, long endTime, int weekdays) {
        if (PatchProxy.isSupportConstructor(new Object[]{new Long(startDate), new Long(endDate), new Long(startTime), new Long(endTime), new Integer(weekdays)}, this, changeQuickRedirect, false, "34b524c614cfea0537942a62e10ff42d", new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, Long.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(startDate), new Long(endDate), new Long(startTime), new Long(endTime), new Integer(weekdays)}, this, changeQuickRedirect, false, "34b524c614cfea0537942a62e10ff42d", new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, Long.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.startDate = startDate;
        this.endDate = endDate;
        this.startTime = startTime;
        this.endTime = endTime;
        this.weekdays = weekdays;
        initDayMap();
    }

    // Maps Calendar day-of-week values to weekday bit indexes (Monday = 1 ... Sunday = 7).
    public void initDayMap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6b994df9ace0ecc87e655f8f7e72a10b", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6b994df9ace0ecc87e655f8f7e72a10b", new Class[0], Void.TYPE);
            return;
        }
        // Calendar numbers days with SUNDAY = 1 through SATURDAY = 7, so Calendar.MONDAY (2) maps
        // to 1 and Calendar.SUNDAY (1) maps to 7. The map is rebuilt from scratch, so a repeat
        // call restores the same seven entries.
        this.dayIndexMap = new HashMap();
        this.dayIndexMap.put(Integer.valueOf(Calendar.MONDAY), 1);
        this.dayIndexMap.put(Integer.valueOf(Calendar.TUESDAY), 2);
        this.dayIndexMap.put(Integer.valueOf(Calendar.WEDNESDAY), 3);
        this.dayIndexMap.put(Integer.valueOf(Calendar.THURSDAY), 4);
        this.dayIndexMap.put(Integer.valueOf(Calendar.FRIDAY), 5);
        this.dayIndexMap.put(Integer.valueOf(Calendar.SATURDAY), 6);
        this.dayIndexMap.put(Integer.valueOf(Calendar.SUNDAY), 7);
    }

    /**
     * time is in epoch milliseconds. The method returns false at the first failing check, and true
     * if every check passes or the sentinel guard skips them all, the weekday test included.
     */
    public boolean isActiveAt(long time) {
        if (PatchProxy.isSupport(new Object[]{new Long(time)}, this, changeQuickRedirect, false, "2737af929258416d4bf508431d32bc5b", new Class[]{Long.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Long(time)}, this, changeQuickRedirect, false, "2737af929258416d4bf508431d32bc5b", new Class[]{Long.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // An unset bound (Long.MIN_VALUE) means no restriction at all.
        if (Long.MIN_VALUE != this.startDate && Long.MIN_VALUE != this.endDate && Long.MIN_VALUE != this.startTime && Long.MIN_VALUE != this.endTime) {
            // The outer window runs from startDate + startTime to endDate + endTime, and both ends
            // are inclusive. For example, with startTime 09:00 (32,400,000 ms) and endTime 18:00
            // (64,800,000 ms), 08:59 on the start day and 18:01 on the end day both fail here.
            if (this.startDate + this.startTime > time || this.endDate + this.endTime < time) {
                return false;
            }
            // timeOfDay is the offset from DateUtils.startOfDay(time), so the daily window applies
            // on every date in the span, both ends inclusive. With the window above, 12:30 on any
            // day in the span gives 45,000,000 ms and passes.
            long timeOfDay = time - DateUtils.startOfDay(time);
            if (this.startTime > timeOfDay || this.endTime < timeOfDay) {
                return false;
            }
            // A day index of 0 means the Calendar value was not found in dayIndexMap, and it skips
            // the weekday test instead of failing it. Otherwise the mask is shifted right by the
            // index and its low bit must be 1. setWeekdays fills the mask through
            // BitUtils.oneShiftedBy, so both sides must use the same numbering, Monday = 1 through
            // Sunday = 7.
            if (this.weekdays != 0) {
                int dayOfWeek = this.dayIndexMap.containsKey(Integer.valueOf(DateUtils.getDayOfWeek(time))) ? this.dayIndexMap.get(Integer.valueOf(DateUtils.getDayOfWeek(time))).intValue() : 0;
                if (dayOfWeek > 0 && 1 != (BitUtils.shiftRight(this.weekdays, dayOfWeek) & 1)) {
                    return false;
                }
            }

        }
        return true;
    }

    /**
     * Returns a fresh, mutable builder on each call.
     */
    public static DateRangeBuilder builder() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "92ee2f078079c0215fb26a479b74bf6c", new Class[0], DateRangeBuilder.class) ? (DateRangeBuilder) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "92ee2f078079c0215fb26a479b74bf6c", new Class[0], DateRangeBuilder.class) : new DateRangeBuilder();
    }

    /**
     * Each setter overwrites its field and returns this for chaining, so the last call for a field
     * wins. Fields that are never set stay 0 rather than Long.MIN_VALUE, so isActiveAt still
     * enforces them. Only an empty or null string passed to a string setter lifts a bound.
     */
    public static final class DateRangeBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private long startDate;
        private long endDate;
        private long startTime;
        private long endTime;
        private int weekdays;

        public DateRangeBuilder() {
            if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "4f8f7761cabb4f5086fd44099b57862c", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4f8f7761cabb4f5086fd44099b57862c", new Class[0], Void.TYPE);
            }
        }

        public DateRangeBuilder setStartDate(String date, String dateFormat) {
            if (PatchProxy.isSupport(new Object[]{date, dateFormat}, this, changeQuickRedirect, false, "f4cc2b6495fb2baef0f5de3d7924ce9f", new Class[]{String.class, String.class}, DateRangeBuilder.class)) {
                return (DateRangeBuilder) PatchProxy.accessDispatch(new Object[]{date, dateFormat}, this, changeQuickRedirect, false, "f4cc2b6495fb2baef0f5de3d7924ce9f", new Class[]{String.class, String.class}, DateRangeBuilder.class);
            }
            // TextUtils.isEmpty is true for both null and "", and either one gives the
            // Long.MIN_VALUE sentinel. Any other value becomes the millisecond value of
            // DateUtils.parseDate's result for the given pattern.
            this.startDate = TextUtils.isEmpty(date) ? Long.MIN_VALUE : DateUtils.parseDate(date, dateFormat).getTime();
            return this;
        }

        /**
         * The raw setter stores the value as is, so passing Long.MIN_VALUE lifts the bound just as
         * an empty string does.
         */
        public DateRangeBuilder setStartDate(long startDate) {
            if (PatchProxy.isSupport(new Object[]{new Long(startDate)}, this, changeQuickRedirect, false, "db71967c6551b79d6b9be384dea7e985", new Class[]{Long.TYPE}, DateRangeBuilder.class)) {
                return (DateRangeBuilder) PatchProxy.accessDispatch(new Object[]{new Long(startDate)}, this, changeQuickRedirect, false, "db71967c6551b79d6b9be384dea7e985", new Class[]{Long.TYPE}, DateRangeBuilder.class);
            }
            this.startDate = startDate;
            return this;
        }

        public DateRangeBuilder setEndDate(String date, String dateFormat) {
            if (PatchProxy.isSupport(new Object[]{date, dateFormat}, this, changeQuickRedirect, false, "a8c0ad5884f307eeccb846604f1da513", new Class[]{String.class, String.class}, DateRangeBuilder.class)) {
                return (DateRangeBuilder) PatchProxy.accessDispatch(new Object[]{date, dateFormat}, this, changeQuickRedirect, false, "a8c0ad5884f307eeccb846604f1da513", new Class[]{String.class, String.class}, DateRangeBuilder.class);
            }
            // Follows the same sentinel rule as setStartDate(String).
            this.endDate = TextUtils.isEmpty(date) ? Long.MIN_VALUE : DateUtils.parseDate(date, dateFormat).getTime();
            return this;
        }

        public DateRangeBuilder setEndDate(long endDate) {
            if (PatchProxy.isSupport(new Object[]{new Long(endDate)}, this, changeQuickRedirect, false, "8c7c4e613dd059dbbcf4d819a4fd08e6", new Class[]{Long.TYPE}, DateRangeBuilder.class)) {
                return (DateRangeBuilder) PatchProxy.accessDispatch(new Object[]{new Long(endDate)}, this, changeQuickRedirect, false, "8c7c4e613dd059dbbcf4d819a4fd08e6", new Class[]{Long.TYPE}, DateRangeBuilder.class);
            }
            this.endDate = endDate;
            return this;
        }

        public DateRangeBuilder setStartTime(String time) {
            if (PatchProxy.isSupport(new Object[]{time}, this, changeQuickRedirect, false, "2b6743c0359aaebdbc6d4d6fcd1d9e45", new Class[]{String.class}, DateRangeBuilder.class)) {
                return (DateRangeBuilder) PatchProxy.accessDispatch(new Object[]{time}, this, changeQuickRedirect, false, "2b6743c0359aaebdbc6d4d6fcd1d9e45", new Class[]{String.class}, DateRangeBuilder.class);
            }
            // Empty or null gives Long.MIN_VALUE. A non-empty time that fails to parse becomes 0
            // through parseTime, which keeps the bound in force at midnight.
            this.startTime = TextUtils.isEmpty(time) ? Long.MIN_VALUE : parseTime(time);
            return this;
        }

        public DateRangeBuilder setStartTime(long startTime) {
            if (PatchProxy.isSupport(new Object[]{new Long(startTime)}, this, changeQuickRedirect, false, "60b1d7565ad6296735ff6aeb034da4ff", new Class[]{Long.TYPE}, DateRangeBuilder.class)) {
                return (DateRangeBuilder) PatchProxy.accessDispatch(new Object[]{new Long(startTime)}, this, changeQuickRedirect, false, "60b1d7565ad6296735ff6aeb034da4ff", new Class[]{Long.TYPE}, DateRangeBuilder.class);
            }
            this.startTime = startTime;
            return this;
        }

        public DateRangeBuilder setEndTime(String time) {
            if (PatchProxy.isSupport(new Object[]{time}, this, changeQuickRedirect, false, "d7999a0b59c698d7aa072e0dab9e2848", new Class[]{String.class}, DateRangeBuilder.class)) {
                return (DateRangeBuilder) PatchProxy.accessDispatch(new Object[]{time}, this, changeQuickRedirect, false, "d7999a0b59c698d7aa072e0dab9e2848", new Class[]{String.class}, DateRangeBuilder.class);
            }
            // A malformed non-empty end time becomes 0 (midnight) rather than the sentinel, so
            // isActiveAt then rejects every time of day after midnight.
            this.endTime = TextUtils.isEmpty(time) ? Long.MIN_VALUE : parseTime(time);
            return this;
        }

        public DateRangeBuilder setEndTime(long endTime) {
            if (PatchProxy.isSupport(new Object[]{new Long(endTime)}, this, changeQuickRedirect, false, "4210a3dcdd9cb9b37ef1b06c60fbd9fe", new Class[]{Long.TYPE}, DateRangeBuilder.class)) {
                return (DateRangeBuilder) PatchProxy.accessDispatch(new Object[]{new Long(endTime)}, this, changeQuickRedirect, false, "4210a3dcdd9cb9b37ef1b06c60fbd9fe", new Class[]{Long.TYPE}, DateRangeBuilder.class);
            }
            this.endTime = endTime;
            return this;
        }

        // Parses "HH:mm" or "HH:mm:ss" into milliseconds since midnight; 0 on malformed input.
        private long parseTime(String time) {
            if (PatchProxy.isSupport(new Object[]{time}, this, changeQuickRedirect, false, "d59684a86eae8cfb2cacedb6be979c0d", new Class[]{String.class}, Long.TYPE)) {
                return ((Long) PatchProxy.accessDispatch(new Object[]{time}, this, changeQuickRedirect, false, "d59684a86eae8cfb2cacedb6be979c0d", new Class[]{String.class}, Long.TYPE)).longValue();
            } else if (TextUtils.isEmpty(time) || !time.contains(":")) {
                return 0L;
            } else {
                // Parts beyond the third are ignored. For example, "9:" splits into one part and
                // returns 0, "09:30" gives (9*3600 + 30*60)*1000 = 34,200,000, and "09:30:15"
                // gives 34,215,000.
                String[] split = time.split(":");
                if (split.length < 2) {
                    return 0L;
                }
                try {
                    // The sum is computed in int and widened to long on return. A non-numeric part
                    // throws NumberFormatException, which is logged together with the input and
                    // yields 0.
                    return ((Integer.parseInt(split[0], 10) * 3600) + (Integer.parseInt(split[1], 10) * 60) + (split.length != 2 ? Integer.parseInt(split[2]) : 0)) * 1000;
                } catch (NumberFormatException e) {
                    ErpLog.error(CampaignDateRange.TAG, "可售时间解析错误" + time);
                    return 0L;
                }
            }
        }

        /**
         * Resets the mask, then ORs in BitUtils.oneShiftedBy for each comma-separated number, so
         * "1,3,5" sets the bits for days 1, 3 and 5. A token that Integer.parseInt rejects, such
         * as " 3" with its space, is logged and skipped while the rest still apply. An empty or
         * null string leaves the mask at 0, which means every day.
         */
        public DateRangeBuilder setWeekdays(String weekdays) {
            if (PatchProxy.isSupport(new Object[]{weekdays}, this, changeQuickRedirect, false, "4fb60a5c8217718cbbb7142638a78e8e", new Class[]{String.class}, DateRangeBuilder.class)) {
                return (DateRangeBuilder) PatchProxy.accessDispatch(new Object[]{weekdays}, this, changeQuickRedirect, false, "4fb60a5c8217718cbbb7142638a78e8e", new Class[]{String.class}, DateRangeBuilder.class);
            }
            this.weekdays = 0;
            if (!TextUtils.isEmpty(weekdays)) {
                for (String str : weekdays.split(",")) {
                    try {
                        this.weekdays = BitUtils.oneShiftedBy(Integer.parseInt(str)) | this.weekdays;
                    } catch (NumberFormatException e) {
                        ErpLog.error(CampaignDateRange.TAG, "weekdays(String weekdays) -> " + e.getMessage());
                    }
                }
            }
            return this;
        }

        /**
         * Applies the same reset-then-OR as the string form, and a duplicate day sets the same bit
         * again with no effect.
         */
        public DateRangeBuilder setWeekdays(List<Integer> weekdays) {
            if (PatchProxy.isSupport(new Object[]{weekdays}, this, changeQuickRedirect, false, "d0fd6fff31a24f464821430194cd1c82", new Class[]{List.class}, DateRangeBuilder.class)) {
                return (DateRangeBuilder) PatchProxy.accessDispatch(new Object[]{weekdays}, this, changeQuickRedirect, false, "d0fd6fff31a24f464821430194cd1c82", new Class[]{List.class}, DateRangeBuilder.class);
            }
            this.weekdays = 0;
            if (!CollectionUtils.isEmpty(weekdays)) {
                for (Integer num : weekdays) {
                    this.weekdays = BitUtils.oneShiftedBy(num) | this.weekdays;
                }
            }
            return this;
        }

        /**
         * Hands over startDate, endDate, startTime, endTime and weekdays, in that order, with a
         * null tag. The primitive fields are copied, so later setter calls on this builder affect
         * only later build() results.
         */
        public CampaignDateRange build() {
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8383695c01a18a89cbf3eeca802c355d", new Class[0], CampaignDateRange.class) ? (CampaignDateRange) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8383695c01a18a89cbf3eeca802c355d", new Class[0], CampaignDateRange.class) : new CampaignDateRange(this.startDate, this.endDate, this.startTime, this.endTime, this.weekdays, null);
        }
    }
}
