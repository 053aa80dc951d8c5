/*
 * Holds the criteria for one order list query: status, payment type, business type, dine-in or
 * takeout type, a zero-based page, search text and a time window. A value of -1 in a numeric
 * criterion means no restriction. The constructor and clear() both set those -1 defaults; clear()
 * also rewinds the page and empties the text, while resetPage() rewinds only the page so a changed
 * filter starts again from the first page. setBusinessType translates a small selector code into a
 * stored business type, and equals compares filters field by field, using safeEquals for the
 * nullable search text.
 */
package com.sankuai.erp.business.order;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 订单过滤条件
 */
public class OrderFilterTO {
    //------------------------------------------------------------------------------------------------------------------
    // Static variables and initializers,变量和初始化块
    //------------------------------------------------------------------------------------------------------------------
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Sentinel that matches the -1 the constructor and clear() put into searchBeginTime and
     * searchEndTime.
     */
    public static final int DEFAULT_TIME = -1;
    /**
     * Same -1 as the default of type, so a new filter has type TYPE_ALL.
     */
    public static final int TYPE_ALL = -1;
    public static final int TYPE_OUTSIDE = 200;
    public static final int TYPE_INSINDE = 100;
    public static final int PAGE_SIZE = 10;
    /**
     * Selector code accepted by setBusinessType, which turns it into -1; it is never the stored
     * business type.
     */
    public static final int ORDER_TYPE_ALL = 0;
    /**
     * Stored business type values from the field comment. setBusinessType takes codes 1 and 2
     * rather than these, and reads the number it stores from OrderBaseEnum.
     */
    public static final int ORDER_TYPE_DINNER = 11;
    public static final int ORDER_TYPE_SNACK = 12;


    //------------------------------------------------------------------------------------------------------------------
    // Other fields,属性
    //------------------------------------------------------------------------------------------------------------------
    /**
     * -1 表示全部的订单。
     */
    private int orderStatus;

    /**
     * 支持的支付方式 -1表示全部都查询
     */
    private int payType;

    /**
     * 业务类型 默认-1代表全部，11正餐，12 快餐
     */
    private int businessType;

    /**
     * 类型 默认-1代表全部，100，堂食，200外卖
     */
    private int type;

    /**
     * 从0开始。0代表第一页的数据
     */
    private long page;

    /**
     * 关键字
     */
    private String searchText;

    /**
     * 查询时间起始
     */
    private long searchBeginTime;

    /**
     * 查询时间结束
     */
    private long searchEndTime;

    //------------------------------------------------------------------------------------------------------------------
    // Constructors,构造器
    //------------------------------------------------------------------------------------------------------------------

    public OrderFilterTO() {
        // If the call is dispatched, the return skips the -1 defaults below, and the numeric
        // criteria stay 0 instead of the "all" value.
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "e95d170e8af98a0833d3ebd4e59481b8", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e95d170e8af98a0833d3ebd4e59481b8", new Class[0], Void.TYPE);
            return;
        }
        // page is left at 0, the first page, and searchText stays null; clear() sets the text to
        // an empty string instead.
        this.orderStatus = -1;
        this.payType = -1;
        this.businessType = -1;
        this.type = -1;
        this.searchBeginTime = -1;
        this.searchEndTime = -1;
    }

    //------------------------------------------------------------------------------------------------------------------
    // Getters and setters(property accessors),属性的存取器
    //------------------------------------------------------------------------------------------------------------------

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getBusinessType() {
        return businessType;
    }

    /**
     * Takes a selector code, not a stored value. Code 0 (ORDER_TYPE_ALL) becomes -1, 1 becomes the
     * dinner number and 2 the snack number from OrderBaseEnum. Any other code, 11 and 12 included,
     * matches no branch and leaves businessType unchanged: after setBusinessType(1), a call to
     * setBusinessType(12) keeps the dinner number.
     */
    public void setBusinessType(int businessTypeCode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(businessTypeCode)}, this, changeQuickRedirect, false, "c53aa988676d4d145177c0c5c5a6eaa7", new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(businessTypeCode)}, this, changeQuickRedirect, false, "c53aa988676d4d145177c0c5c5a6eaa7", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if (businessTypeCode == ORDER_TYPE_ALL) {
            this.businessType = -1;
        } else if (businessTypeCode == 1) {
            this.businessType = OrderBaseEnum.BUSINESS_DINNER.getNum();
        } else if (businessTypeCode == 2) {
            this.businessType = OrderBaseEnum.BUSINESS_SNACK.getNum();
        }
    }

    public long getPage() {
        return page;
    }

    /**
     * Not range-checked; a negative or very large page is stored as given.
     */
    public void setPage(long page) {
        if (PatchProxy.isSupport(new Object[]{new Long(page)}, this, changeQuickRedirect, false, "b3d0d27498b15344747bb72a9c00655f", new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(page)}, this, changeQuickRedirect, false, "b3d0d27498b15344747bb72a9c00655f", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.page = page;
        }
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    /**
     * Compares page, payType, orderStatus, type, both time bounds and searchText. businessType is
     * not compared, so two filters that differ only in it are equal. A null or non-OrderFilterTO
     * argument goes to Object.equals, which tests identity, and so gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "4dc153fe51e5665cfb0102a6fb23982a", new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "4dc153fe51e5665cfb0102a6fb23982a", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        if (!(obj instanceof OrderFilterTO)) {
            return super.equals(obj);
        }
        // searchText goes through safeEquals because it can be null. A new filter (null text) and
        // a cleared one (empty text) are therefore unequal even when every other field matches.
        if (this.page != ((OrderFilterTO) obj).getPage() || this.payType != ((OrderFilterTO) obj).getPayType() || this.orderStatus != ((OrderFilterTO) obj).getOrderStatus() || this.type != ((OrderFilterTO) obj).getType() || this.searchBeginTime != ((OrderFilterTO) obj).getSearchBeginTime() || this.searchEndTime != ((OrderFilterTO) obj).getSearchEndTime() || !safeEquals(this.searchText, ((OrderFilterTO) obj).getSearchText())) {
            return false;
        }
        return true;
    }

    public long getSearchBeginTime() {
        return searchBeginTime;
    }

    /**
     * No check that the begin time comes before the end time; -1 for either bound is the unset
     * value the constructor uses.
     */
    public void setSearchBeginTime(long searchBeginTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(searchBeginTime)}, this, changeQuickRedirect, false, "ca87d26e33b6e27c6442487d9aaff9ec", new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(searchBeginTime)}, this, changeQuickRedirect, false, "ca87d26e33b6e27c6442487d9aaff9ec", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.searchBeginTime = searchBeginTime;
        }
    }

    public long getSearchEndTime() {
        return searchEndTime;
    }

    public void setSearchEndTime(long searchEndTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(searchEndTime)}, this, changeQuickRedirect, false, "f4d78778d77a2dda1a5a66406f1c938b", new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(searchEndTime)}, this, changeQuickRedirect, false, "f4d78778d77a2dda1a5a66406f1c938b", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.searchEndTime = searchEndTime;
        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    //------------------------------------------------------------------------------------------------------------------
    // Other methods,公共方法
    //------------------------------------------------------------------------------------------------------------------
    public void clear() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "331bdcfd51bcf0cc8a7a1136f3495633", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "331bdcfd51bcf0cc8a7a1136f3495633", new Class[0], Void.TYPE);
            return;
        }
        // Restores the constructor defaults and also sets page to 0 and searchText to an empty
        // string, so a cleared filter and a newly built one differ only in searchText.
        this.orderStatus = -1;
        this.payType = -1;
        this.type = -1;
        this.businessType = -1;
        this.page = 0;
        this.searchBeginTime = -1;
        this.searchEndTime = -1;
        this.searchText = "";
    }

    public void resetPage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "872a0a9edc491727cf3d7e3b83272cab", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "872a0a9edc491727cf3d7e3b83272cab", new Class[0], Void.TYPE);
        } else {
            // Rewinds to page 0 and keeps every other criterion, so the same filter can be run
            // again from its first page.
            this.page = 0;
        }
    }

    /**
     * Null-safe equality. If both are null the result is true; if only obj1 is null it is false;
     * otherwise obj1.equals(obj2) decides. For example, safeEquals(null, null) is true and
     * safeEquals("a", null) is false.
     */
    public static boolean safeEquals(Object obj1, Object obj2) {
        if (PatchProxy.isSupport(new Object[]{obj1, obj2}, null, changeQuickRedirect, true, "94e34d9a123b93ec88f6246a262cdd0d", new Class[]{Object.class, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{obj1, obj2}, null, changeQuickRedirect, true, "94e34d9a123b93ec88f6246a262cdd0d", new Class[]{Object.class, Object.class}, Boolean.TYPE)).booleanValue();
        } else if (obj1 == null) {
            if (obj2 == null) {
                return true;
            }
        } else if (obj1.equals(obj2)) {
            return true;
        }
        return false;
    }
}
