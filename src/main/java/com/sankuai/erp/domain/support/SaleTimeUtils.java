/*
 * Decides whether a dish can be sold now from a stored sale window, and converts incoming
 * sale-time data into that stored form. buildSpuSaleTime turns the date and time strings into
 * millisecond values, writing 0 for any that are missing, and turns the weekday list into a bit
 * mask. isOnSale later reads those fields back and checks the current time against the date range,
 * the time-of-day range and the weekday bit. Missing or zero bounds mean no restriction.
 */
package com.sankuai.erp.domain.support;

import android.text.TextUtils;

import com.sankuai.erp.business.envdata.dish.DishSpuSaleTimeTO;
import com.sankuai.erp.domain.dao.SpuSaleTime;

import java.util.Calendar;
import java.util.List;

public class SaleTimeUtils {

    /**
     * A null record means no sale-time restriction, so the dish counts as on sale.
     */
    public static boolean isOnSale(SpuSaleTime spuSaleTime) {
        if (spuSaleTime != null) {
            return isWithinSaleTime(spuSaleTime.getSaleBeginDate(), spuSaleTime.getSaleEndDate(),
                                    spuSaleTime.getSaleBeginTime(), spuSaleTime.getSaleEndTime(),
                                    spuSaleTime.getSaleWeek());
        }
        return true;
    }

    /**
     * 判断当前系统时间是否在有效的销售时间内
     *
     * @param saleBeginDate 销售日期开始
     * @param saleEndDate 销售日期结束
     * @param saleBeginTime 销售时间开始
     * @param saleEndTime 销售时间结束
     * @param saleWeekMask 以该位在指定星期是否有销售，1-周1；2-周2，依次类推
     */
    private static boolean isWithinSaleTime(Long saleBeginDate, Long saleEndDate, Long saleBeginTime,
                                            Long saleEndTime, Integer saleWeekMask) {
        // A single unset bound disables the whole check, including the weekday mask, because the
        // method returns before reaching it.
        if (saleBeginDate == null || 0 == saleBeginDate || saleBeginTime == null || 0 == saleBeginTime
            || saleEndDate == null || 0 == saleEndDate || saleEndTime == null || 0 == saleEndTime) {
            // 其中之一未设置，认为有效
            return true;
        }
        long currentTime = CommonUtils.currentTimeMillis();
        // Both date bounds are inclusive; outside them the result is false without looking at the
        // time of day.
        if (saleBeginDate <= currentTime && saleEndDate >= currentTime) {
            // Formatting and reparsing with the same pattern keeps only the time of day, on the
            // same base date as the bounds that buildSpuSaleTime parses with HH:mm:ss, so the two
            // can be compared.
            String timeString = CommonUtils.formatTime(currentTime);
            // Format Time: HH:mm:ss
            long time = CommonUtils.parseDate(timeString, "HH:mm:ss").getTime();
            if (saleBeginTime <= time && saleEndTime >= time) {
                int dayOfWeek = CommonUtils.getDayOfWeek(currentTime);
                int weekDay = 0;
                // 周日星期值为1，逻辑上改为7
                switch (dayOfWeek) {
                    case Calendar.MONDAY:
                        weekDay = 1;
                        break;
                    case Calendar.TUESDAY:
                        weekDay = 2;
                        break;
                    case Calendar.WEDNESDAY:
                        weekDay = 3;
                        break;
                    case Calendar.THURSDAY:
                        weekDay = 4;
                        break;
                    case Calendar.FRIDAY:
                        weekDay = 5;
                        break;
                    case Calendar.SATURDAY:
                        weekDay = 6;
                        break;
                    case Calendar.SUNDAY:
                        weekDay = 7;
                        break;
                    default:
                        break;
                }
                // weekDay stays 0 only if getDayOfWeek returns a value outside the Calendar
                // constants, and that case, like a null mask, passes. The test reads bit weekDay
                // of the mask: 254 has bits 1 to 7 set, so a Wednesday (3) passes.
                if (weekDay != 0 && saleWeekMask != null) {
                    return 1 == (1 & CommonUtils.shiftRight(saleWeekMask, weekDay));
                }
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 解析星期的位掩码，1-周1，2-周2，依次类推
     */
    private static Integer toWeekMask(List<Integer> weekDays) {
        // When CommonUtils.isAnyEmpty reports the list empty, the result is 254, with bits 1 to 7
        // set, meaning every day of the week.
        if (CommonUtils.isAnyEmpty(weekDays)) {
            return 254; // 11111110
        } else {
            // OR makes repeated days harmless.
            Integer weekMask = 0;
            for(Integer week: weekDays){
                // Each day n sets its own bit through powerOfTwo, so [1, 3] marks Monday and
                // Wednesday.
                weekMask |= CommonUtils.powerOfTwo(week);
            }
            return weekMask;
        }
    }

    /**
     * 构造销售时间对象
     */
    public static SpuSaleTime buildSpuSaleTime(DishSpuSaleTimeTO saleTime, int spuId, int tenantId, int poiId,
                                               int menuId, long currentTime) {
        // A null input returns null, which isOnSale treats as always on sale.
        if (saleTime != null) {
            SpuSaleTime dishSpuSaleTime = new SpuSaleTime();
            dishSpuSaleTime.setMenuId(menuId);
            dishSpuSaleTime.setSpuId(spuId);
            dishSpuSaleTime.setTenantId(tenantId);
            dishSpuSaleTime.setPoiId(poiId);
            dishSpuSaleTime.setSaleWeek(toWeekMask(saleTime.getWeekdays()));
            dishSpuSaleTime.setCreateTime(currentTime);
            dishSpuSaleTime.setModifyTime(currentTime);
            // Empty strings store 0L, which isWithinSaleTime treats as unset, so one blank bound
            // disables the date, time and weekday checks together.
            if (!TextUtils.isEmpty(saleTime.getBeginDate())) {
                dishSpuSaleTime.setSaleBeginDate(CommonUtils.parseDate(saleTime.getBeginDate(), "yyyyMMdd").getTime());
            } else {
                dishSpuSaleTime.setSaleBeginDate(0L);
            }
            if (!TextUtils.isEmpty(saleTime.getEndDate())) {
                dishSpuSaleTime.setSaleEndDate(CommonUtils.parseDate(saleTime.getEndDate(), "yyyyMMdd").getTime());
            } else {
                dishSpuSaleTime.setSaleEndDate(0L);
            }
            if (!TextUtils.isEmpty(saleTime.getBeginTime())) {
                dishSpuSaleTime.setSaleBeginTime(CommonUtils.parseDate(saleTime.getBeginTime(), "HH:mm:ss").getTime());
            } else {
                dishSpuSaleTime.setSaleBeginTime(0L);
            }
            if (!TextUtils.isEmpty(saleTime.getEndTime())) {
                dishSpuSaleTime.setSaleEndTime(CommonUtils.parseDate(saleTime.getEndTime(), "HH:mm:ss").getTime());
            } else {
                dishSpuSaleTime.setSaleEndTime(0L);
            }
            return dishSpuSaleTime;
        }
        return null;
    }
}
