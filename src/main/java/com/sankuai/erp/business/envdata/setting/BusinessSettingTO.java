/*
 * Carries the cashier-side business settings: integer codes and switches, two lists of nested
 * records, and a list of display-mode codes. Every accessor is a plain read or write of one
 * private field, so values are whatever the producer assigned and no range is enforced. One nested
 * record pairs a tail digit with a discount; the other groups comment strings under a type code.
 * Both are reached only through their lists. Each of those lists has a separate size field that
 * the class never derives from the list.
 */
package com.sankuai.erp.business.envdata.setting;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 营业设置(收银设置)
 */
public class BusinessSettingTO {
    /**
     * Static hook passed to PatchProxy by the constructor; it is shared by all instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stored as an int like most switches here, so 0 is both the default and the producer's value
     * for 0; any setting left unset reads as 0.
     */
    private int showUserFavoriteDishes;

    /**
     * 点菜模式
     */
    private int orderMode;
    /**
     * 清台方式分钟数
     */
    private int clearingTime;
    /**
     * No accessor ties autoCleanTable to clearingTime or isNeedTableNO; each value is stored
     * exactly as given.
     */
    private int autoCleanTable;
    private int isNeedTableNO;
    /**
     * 抹零类型
     */
    private int oddmentType;
    /**
     * 不吉利尾数打折
     */
    private List<OminousMantissaDiscountsBean> ominousMantissaDiscounts;
    /**
     * tableOrderMode and orderMode are separate fields; setting one leaves the other unchanged.
     */
    private int tableOrderMode;
    /**
     * 自助收银 1：开启 0：关闭
     */
    private int selfCheckout;
    /**
     * tempDish is an int code with no range check; any value, negative included, is kept as given.
     */
    private int tempDish;
    /**
     * 运营备注
     */
    private List<OperationCommentsBean> operationComments;
    /**
     * 收银模式 投屏展示方式
     * 1 为二维码
     * 2 为页面
     */
    private List<Integer> dcModes;
    /**
     * 二维码投屏方式 1，由pos生成，投屏内容是链接
     * 2，由服务生成，投屏的是服务生成的二维码。
     */
    private int dcCodeType;
    /**
     * 付费模式 点菜付费：1 付款码+收银付费：2
     */
    private int payModel;
    /**
     * 热门菜最近几天销量
     */
    private int hotDishesPeriod;
    /**
     * 热门菜数量
     */
    private int hotDishesCount;
    /**
     * operationComments集合大小
     */
    private int operationCommentsSize;
    /**
     * ominousMantissaDiscounts集合大小
     */
    private int ominousMantissaDiscountsSize;

    /**
     * Patch hook as in the other transfer objects; without a patch, every int is 0 and every list
     * is null until its setter runs.
     */
    public BusinessSettingTO() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false,
                "07706e23ee9e91678bfc61b31aeed567", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "07706e23ee9e91678bfc61b31aeed567", new Class[0], void.class);
        }
    }

    /**
     * Returns the list itself, so a caller that adds a code, say 2 beside 1, changes this settings
     * object too; it is null until setDcModes runs.
     */
    public List<Integer> getDcModes() {
        return dcModes;
    }

    public void setDcModes(List<Integer> dcModes) {
        this.dcModes = dcModes;
    }

    public int getDcCodeType() {
        return dcCodeType;
    }

    /**
     * Stores the code as given; nothing here checks that it is one of the two values listed on the
     * field.
     */
    public void setDcCodeType(int dcCodeType) {
        this.dcCodeType = dcCodeType;
    }

    public int getPayModel() {
        return payModel;
    }

    public void setPayModel(int payModel) {
        this.payModel = payModel;
    }

    public int getHotDishesPeriod() {
        return hotDishesPeriod;
    }

    /**
     * hotDishesPeriod and hotDishesCount are independent; values such as 7 and 10, or 0 and -1,
     * are stored as given, with no check that either is positive.
     */
    public void setHotDishesPeriod(int hotDishesPeriod) {
        this.hotDishesPeriod = hotDishesPeriod;
    }

    public int getHotDishesCount() {
        return hotDishesCount;
    }

    public void setHotDishesCount(int hotDishesCount) {
        this.hotDishesCount = hotDishesCount;
    }

    public int getShowUserFavoriteDishes() {
        return showUserFavoriteDishes;
    }

    public void setShowUserFavoriteDishes(int showUserFavoriteDishes) {
        this.showUserFavoriteDishes = showUserFavoriteDishes;
    }

    public int getTableOrderMode() {
        return tableOrderMode;
    }

    public void setTableOrderMode(int tableOrderMode) {
        this.tableOrderMode = tableOrderMode;
    }

    public int getSelfCheckout() {
        return selfCheckout;
    }

    public void setSelfCheckout(int selfCheckout) {
        this.selfCheckout = selfCheckout;
    }

    /**
     * Returns only the stored count; with three beans in operationComments this still reads 0
     * until setOperationCommentsSize(3) is called.
     */
    public int getOperationCommentsSize() {
        return operationCommentsSize;
    }

    public void setOperationCommentsSize(int operationCommentsSize) {
        this.operationCommentsSize = operationCommentsSize;
    }

    public int getOminousMantissaDiscountsSize() {
        return ominousMantissaDiscountsSize;
    }

    public void setOminousMantissaDiscountsSize(int ominousMantissaDiscountsSize) {
        this.ominousMantissaDiscountsSize = ominousMantissaDiscountsSize;
    }

    public int getOddmentType() {
        return oddmentType;
    }

    public void setOddmentType(int oddmentType) {
        this.oddmentType = oddmentType;
    }

    public int getIsNeedTableNO() {
        return isNeedTableNO;
    }

    public void setIsNeedTableNO(int isNeedTableNO) {
        this.isNeedTableNO = isNeedTableNO;
    }

    public int getAutoCleanTable() {
        return autoCleanTable;
    }

    public void setAutoCleanTable(int autoCleanTable) {
        this.autoCleanTable = autoCleanTable;
    }

    public int getClearingTime() {
        return clearingTime;
    }

    public void setClearingTime(int clearingTime) {
        this.clearingTime = clearingTime;
    }

    public int getOrderMode() {
        return orderMode;
    }

    public void setOrderMode(int orderMode) {
        this.orderMode = orderMode;
    }

    public List<OperationCommentsBean> getOperationComments() {
        return operationComments;
    }

    public void setOperationComments(List<OperationCommentsBean> operationComments) {
        this.operationComments = operationComments;
    }

    public List<OminousMantissaDiscountsBean> getOminousMantissaDiscounts() {
        return ominousMantissaDiscounts;
    }

    /**
     * Keeps the caller's list rather than a copy, so later edits to that list are visible here.
     */
    public void setOminousMantissaDiscounts(List<OminousMantissaDiscountsBean> ominousMantissaDiscounts) {
        this.ominousMantissaDiscounts = ominousMantissaDiscounts;
    }

    public int getTempDish() {
        return tempDish;
    }

    public void setTempDish(int tempDish) {
        this.tempDish = tempDish;
    }

    /**
     * 不吉利尾数数据
     */
    public static class OminousMantissaDiscountsBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 尾数
         */
        private int mantissa;
        /**
         * 折扣
         */
        private int discount;

        /**
         * Same patch hook; without a patch, mantissa and discount start at 0.
         */
        public OminousMantissaDiscountsBean() {
            if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false,
                    "a4ace9e61afb37bdabf9428d1ce22355", new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "a4ace9e61afb37bdabf9428d1ce22355", new Class[0], void.class);
            }
        }

        public int getMantissa() {
            return mantissa;
        }

        public void setMantissa(int mantissa) {
            this.mantissa = mantissa;
        }

        /**
         * discount is an int, so a fractional rate can be stored only if the producer scales it to
         * a whole number.
         */
        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }
    }

    /**
     * 运营备注
     */
    public static class OperationCommentsBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 存储comments的集合大小
         */
        private int commentsSize;
        /**
         * 点菜:0 收银:1
         */
        private int type;
        /**
         * 运营备注集合
         */
        private List<String> comments;

        /**
         * Same patch hook; without a patch, commentsSize and type are 0 and comments is null.
         */
        public OperationCommentsBean() {
            if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false,
                    "a0d0d2fee556bcf668f6181474d1e4af", new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "a0d0d2fee556bcf668f6181474d1e4af", new Class[0], void.class);
            }
        }

        public int getCommentsSize() {
            return commentsSize;
        }

        /**
         * commentsSize is kept apart from comments; setComments does not update it.
         */
        public void setCommentsSize(int commentsSize) {
            this.commentsSize = commentsSize;
        }

        public int getType() {
            return type;
        }

        /**
         * Stores the type code as given; nothing here checks it against the two values listed on
         * the field.
         */
        public void setType(int type) {
            this.type = type;
        }

        public List<String> getComments() {
            return comments;
        }

        public void setComments(List<String> comments) {
            this.comments = comments;
        }
    }
}
