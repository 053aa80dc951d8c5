/*
 * Turns a dish sale-time transfer object into a SpuSaleTime record. Ids come from the caller, and
 * each schedule field is converted: weekdays into an int bitmask, begin and end dates from
 * yyyyMMdd text through DateUtils.parseDate(...).getTime(), and begin and end times from
 * "HH:mm:ss" text into milliseconds. Missing dates and unreadable times become 0 rather than null.
 * Each method first checks PatchProxy and dispatches there when a replacement is installed.
 */
package com.sankuai.erp.waiter.util;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.business.envdata.dish.DishSpuSaleTimeTO;
import com.sankuai.erp.domain.dao.SpuSaleTime;
import com.sankuai.erp.platform.util.BitUtils;
import com.sankuai.erp.platform.util.CollectionUtils;
import com.sankuai.erp.platform.util.DateUtils;

import java.util.List;

public class SaleTimeConverter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SaleTimeConverter() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "11bb86e0444a474bdf9cb210ddf778d8", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "11bb86e0444a474bdf9cb210ddf778d8", new Class[0], void.class);
        }
    }

    /**
     * DishSpuSaleTimeTO转SpuSaleTime
     */
    public static SpuSaleTime toSpuSaleTime(DishSpuSaleTimeTO spuSaleTimeTO,
                                            int bizDishId,
                                            int bizTenantId,
                                            int bizPoiId,
                                            int categoryId,
                                            long versionNo) {
        if (PatchProxy.isSupport(new Object[]{spuSaleTimeTO, new Integer(bizDishId), new Integer(bizTenantId), new Integer(bizPoiId), new Integer(categoryId), new Long(versionNo)}, null, changeQuickRedirect, true, "ff497e39e8f324fcb3fe7d46bdd5edeb", new Class[]{DishSpuSaleTimeTO.class, int.class, int.class, int.class, int.class, long.class}, SpuSaleTime.class)) {
            return (SpuSaleTime) PatchProxy.accessDispatch(new Object[]{spuSaleTimeTO, new Integer(bizDishId), new Integer(bizTenantId), new Integer(bizPoiId), new Integer(categoryId), new Long(versionNo)}, null, changeQuickRedirect, true, "ff497e39e8f324fcb3fe7d46bdd5edeb", new Class[]{DishSpuSaleTimeTO.class, int.class, int.class, int.class, int.class, long.class}, SpuSaleTime.class);
        }
        // A null input gives null, not an empty record.
        if (spuSaleTimeTO == null) {
            return null;
        }
        SpuSaleTime spuSaleTime = new SpuSaleTime();
        // categoryId is stored as the menu id and bizDishId as the spu id.
        spuSaleTime.setMenuId(categoryId);
        spuSaleTime.setSpuId(bizDishId);
        spuSaleTime.setTenantId(bizTenantId);
        spuSaleTime.setPoiId(bizPoiId);
        spuSaleTime.setSaleWeek(weekdaysToBitmask(spuSaleTimeTO.getWeekdays()));
        // versionNo serves as both the create time and the modify time.
        spuSaleTime.setCreateTime(versionNo);
        spuSaleTime.setModifyTime(versionNo);
        if (!TextUtils.isEmpty(spuSaleTimeTO.getBeginDate())) {
            // A non-empty date string is parsed with pattern yyyyMMdd, while an empty or null one
            // stores 0.
            spuSaleTime.setSaleBeginDate(DateUtils.parseDate(spuSaleTimeTO.getBeginDate(), "yyyyMMdd").getTime());
        } else {
            spuSaleTime.setSaleBeginDate(0L);
        }
        if (!TextUtils.isEmpty(spuSaleTimeTO.getEndDate())) {
            spuSaleTime.setSaleEndDate(DateUtils.parseDate(spuSaleTimeTO.getEndDate(), "yyyyMMdd").getTime());
        } else {
            spuSaleTime.setSaleEndDate(0L);
        }
        // Each time string goes through timeToMillis, which returns 0 for anything it cannot read.
        spuSaleTime.setSaleBeginTime(timeToMillis(spuSaleTimeTO.getBeginTime()));
        spuSaleTime.setSaleEndTime(timeToMillis(spuSaleTimeTO.getEndTime()));
        return spuSaleTime;
    }

    /**
     * 每周的多天转换为位图
     * @param spuSaleTimeWeekdays 配置的每周的多天
     * @return 位图表示
     */
    private static Integer weekdaysToBitmask(List<Integer> spuSaleTimeWeekdays) {
        if (PatchProxy.isSupport(new Object[]{spuSaleTimeWeekdays}, null, changeQuickRedirect, true, "fc8a2a8c6387237cb3e621fcbe8de852", new Class[]{List.class}, Integer.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{spuSaleTimeWeekdays}, null, changeQuickRedirect, true, "fc8a2a8c6387237cb3e621fcbe8de852", new Class[]{List.class}, Integer.class);
        }
        // A null or empty weekday list counts as every day. 254 is binary 11111110, with bits 1
        // through 7 set and bit 0 clear.
        if (CollectionUtils.isEmpty(spuSaleTimeWeekdays)) {
            // Default to all days
            return 254;
        }

        int bitmask = 0;
        // Each weekday ORs in the bit from BitUtils.oneShiftedBy, so repeated days change nothing
        // and list order does not matter.
        for (Integer weekday : spuSaleTimeWeekdays) {
            bitmask |= BitUtils.oneShiftedBy(weekday);
        }

        return bitmask;
    }

    /**
     * "09:09:09" 转换成毫秒值的格式
     * @param timeText 时，分，秒格式的时间字符串
     */
    private static long timeToMillis(String timeText) {
        if (PatchProxy.isSupport(new Object[]{timeText}, null, changeQuickRedirect, true, "65595a0d04438fc5e2b70b7d85b31e50", new Class[]{String.class}, Long.TYPE)) {
            return (long) PatchProxy.accessDispatch(new Object[]{timeText}, null, changeQuickRedirect, true, "65595a0d04438fc5e2b70b7d85b31e50", new Class[]{String.class}, Long.TYPE);
        }
        // Text with no colon at all returns 0 before any split.
        if (TextUtils.isEmpty(timeText) || !timeText.contains(":")) {
            return 0;
        }
        String[] array = timeText.split(":");
        // Fewer than three parts, e.g. "12:30", gives 0, and any parts after the third are
        // ignored.
        if (array.length < 3) {
            return 0;
        }
        long millisTime = 0;
        try {
            int hour = Integer.valueOf(array[0]);
            int minute = Integer.valueOf(array[1]);
            int second = Integer.valueOf(array[2]);
            // "09:09:09" gives (9*3600 + 9*60 + 9) * 1000 = 32,949,000. Leading zeros parse fine;
            // a non-numeric part drops into the catch and leaves 0.
            millisTime = (hour * 60 * 60 + minute * 60 + second) * 1000;
        } catch (NumberFormatException e) {
            // IGNORE EXCEPTION
        }
        return millisTime;
    }
}
