/*
 * Abstract base for menu entries: subclasses supply identity, titles, prices, counts and the
 * sale-time window, and the base adds defaults, three-decimal price rounding and computeFlags.
 * computeFlags combines a sale-time check and a purchase-limit check against a PricingContext into
 * a bitmask, where 0x01 marks an entry outside its sale time and 0x02 marks a limit hit;
 * hasFlagOne, hasFlagTwo and isFlagZero read that mask. The sale time is created lazily through
 * createSaleTime and cached in the public saleTime field, so a value assigned to that field first
 * takes precedence.
 */
package com.sankuai.erp.waiter.dish.menu.data;

import com.sankuai.erp.domain.dao.SpuSaleTime;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.DateUtils;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class BaseMenuInfo {

    private static final String TAG = "BaseMenuInfo";

    private static final int FLAG_BIT_1 = 0x01;
    private static final int FLAG_BIT_2 = 0x02;


    public int status;
    public MenuCateModel rule;
    public boolean deleted;
    /**
     * 售卖时间段
     */
    public SpuSaleTime saleTime;
    public boolean selected;


    public BaseMenuInfo() {
        // An unassigned price therefore reads as -2147483648.0 from getPrice, not zero.
        this.price = Integer.MIN_VALUE;
    }

    @SuppressWarnings("unchecked")
    public <T extends BaseMenuInfo> T asType(Class<T> clazz) {
        // Unchecked cast: erasure means nothing is checked here, so a wrong class fails with
        // ClassCastException where the caller uses the result.
        return (T) this;
    }


    public double price;


    protected CampaignPreferenceItem parent;


    /**
     * 类型
     */
    public abstract int getType();

    public abstract String getTitle(boolean unitAttached);

    public abstract String getSubtitle(boolean unitAttached);

    public abstract double getUnitPrice(PricingContext pricing);

    public abstract SpuSaleTime createSaleTime();

    public abstract int getGroupId();

    public abstract String getCode();

    public abstract String getName();

    public abstract int getMaxCount();

    public abstract int getMinCount();

    public abstract double getBasePrice();


    /**
     * 价格, 保留三位小数
     */
    public double getPrice() {
        // Math.round rounds halves up: 12.34567 becomes 12345.67, rounds to 12346 and returns
        // 12.346.
        return Math.round(price * 1000d) / 1000d;
    }


    public boolean isPromotion() {
        return false;
    }

    public boolean isSoldOut() {
        return false;
    }

    public boolean isOnSale() {
        return MenuCateModel.isSpuType(status);
    }

    public List<String> getAttrValues(String name) {
        return null;
    }

    public int getCount() {
        return 0;
    }


    public Map<String, List<String>> getAttributes() {
        return null;
    }


    public boolean isTemporary() {
        return false;
    }

    /**
     * Creates the window on first use and caches it; if createSaleTime returns null it is called
     * again next time, and a null window counts as always on sale.
     */
    private SpuSaleTime getSaleTime() {
        if (saleTime == null) {
            this.saleTime = createSaleTime();
        }
        return saleTime;
    }

    public boolean isSpecial() {
        return getType() == 2;
    }

    public String getDescription() {
        return null;
    }


    public final int getRank() {
        return (int) PriceUtils.getSellCount(this);
    }


    public String getLabel() {
        return null;
    }

    public final int getLimitFor(PricingContext pricing) {
        return (int) getAmountFor(pricing);
    }


    public final double getAmountFor(PricingContext pricing) {
        return PriceUtils.calculatePrice(this, pricing);
    }


    /**
     * These read the mask from computeFlags: 0 means no restriction, FLAG_BIT_1 is the
     * out-of-sale-time bit and FLAG_BIT_2 the limit bit, so a value of 3 passes both has-tests.
     */
    public boolean isFlagZero(int flags) {
        return flags == 0;
    }

    public boolean hasFlagOne(int flags) {
        return (flags & FLAG_BIT_1) != 0;
    }

    public boolean hasFlagTwo(int flags) {
        return (flags & FLAG_BIT_2) != 0;
    }


    public boolean isFixed() {
        return false;
    }


    public List<? extends BaseMenuInfo> getChildren() {
        return Collections.emptyList();
    }


    public boolean isGroup() {
        return false;
    }

    public void setParent(CampaignPreferenceItem parent) {
        this.parent = parent;
    }


    public CampaignPreferenceItem getParent() {
        return parent;
    }


    /**
     * Checks three windows in order: the absolute span from begin date plus time to end date plus
     * time, then the time of day, then the weekday mask; any failure returns false, while a null
     * window or a logged exception returns true and leaves the entry available.
     */
    private boolean isInSaleTime(SpuSaleTime saleTime) {
        if (saleTime == null) {
            return true;
        }

        try {
            long currentTime = DateUtils.currentServerTimeMillis();
            long begin = saleTime.getSaleBeginDate() + saleTime.getSaleBeginTime();
            long end = saleTime.getSaleEndDate() + saleTime.getSaleEndTime();

            if (currentTime < begin || currentTime > end) {
                return false;
            }

            long beginToday = DateUtils.startOfDay(currentTime);
            long currentTimeInDay = currentTime - beginToday;

            // Both bounds are millisecond offsets into the day: with begin 36000000 (10:00) and
            // end 50400000 (14:00), 15:00 gives 54000000 and fails.
            if (saleTime.getSaleBeginTime() > currentTimeInDay || saleTime.getSaleEndTime() < currentTimeInDay) {
                return false;
            }

            if (saleTime.getSaleWeek() <= 0) {
                return true;
            }

            // 星期对应的位掩码
            int flag;
            int dayOfWeek = DateUtils.getDayOfWeek(currentTime);
            switch (dayOfWeek) {
                case Calendar.MONDAY:
                    flag = 0x02;
                    break;
                case Calendar.TUESDAY:
                    flag = 0x04;
                    break;
                case Calendar.WEDNESDAY:
                    flag = 0x08;
                    break;
                case Calendar.THURSDAY:
                    flag = 0x10;
                    break;
                case Calendar.FRIDAY:
                    flag = 0x20;
                    break;
                case Calendar.SATURDAY:
                    flag = 0x40;
                    break;
                case Calendar.SUNDAY:
                    flag = 0x80;
                    break;
                default:
                    flag = 0x01;
                    break;
            }

            // A non-positive mask allows every day; otherwise Monday maps to 0x02 up to Sunday at
            // 0x80, so a mask of 0x22 allows only Monday and Friday, and a dayOfWeek outside the
            // Calendar constants maps to 0x01.
            return (flag & saleTime.getSaleWeek()) != 0;
        } catch (Exception e) {
            ErpLog.error(TAG, "Exception:" + e.getMessage());
            return true;
        }
    }


    public int computeFlags(PricingContext pricing) {

        //售卖时间限制
        SpuSaleTime saleTime = getSaleTime();
        // lowerBound is saved before getAmountFor runs and restored below, so the comparisons use
        // the value the caller passed in, whatever the price calculation does to the context.
        int solidIndex = pricing.lowerBound;


        //非时间为1, 默认为0
        int flag1 = pricing.hasFlag(1) && !isInSaleTime(saleTime) ? 1 << 0 : 0;


        //限购金额
        double buyingLimit = getAmountFor(pricing);
        //限售标志
        int flag2 = buyingLimit == 0 ? 1 << 1 : 0;


        pricing.lowerBound = solidIndex;
        // With no positive lower bound, a positive limit is checked against the rank: limit 3 plus
        // a group value of 2 is below a rank of 6, so 0x02 is set; ORing keeps the bit if the
        // zero-limit test already set it.
        if (pricing.lowerBound <= 0) {
            int rank = getRank();
            if (buyingLimit > 0) {
                if (isOnSale()) {
                    // On-sale entries add their group's value from limits and the others add it
                    // from counts, both looked up by getGroupId.
                    if (buyingLimit + pricing.limits.get(getGroupId()) < rank) {
                        //限售标志
                        flag2 |= 1 << 1;
                    }
                } else {
                    if (buyingLimit + pricing.counts.get(getGroupId()) < rank) {
                        //限售标志
                        flag2 |= 1 << 1;
                    }
                }
            }
        } else {
            //限售标志
            if (buyingLimit > 0 && buyingLimit < pricing.lowerBound) {
                // With a positive lower bound, only a limit strictly between 0 and the bound sets
                // the bit: bound 5 with limit 2 sets it, limit 5 does not; a negative limit never
                // sets it in either branch.
                flag2 |= 1 << 1;
            }
        }


        return flag1 | flag2;
    }

}
