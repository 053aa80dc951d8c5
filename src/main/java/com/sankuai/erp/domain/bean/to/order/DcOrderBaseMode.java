/*
 * Lists the order payment modes, each with a numeric id and a label, and fromModeId turns a stored
 * id back into its constant.
 */
package com.sankuai.erp.domain.bean.to.order;

/**
 * 点餐史支付模式
 */
public enum DcOrderBaseMode {

    SELF_CLOSE(1, "未开通"),
    SNACK_FIRST(2, "牌号先付"),
    DINNER_FIRST(3, "桌台先付"),
    DINNER_LAST(4, "桌台后付");

    private int modeId;
    private String description;

    private DcOrderBaseMode(int modeId, String description) {
        this.modeId = modeId;
        this.description = description;
    }


    public int getModeId() {
        return modeId;
    }

    /**
     * Changes the id on the shared enum constant itself, so fromModeId results change for every
     * caller in the process.
     */
    public void setModeId(int modeId) {
        this.modeId = modeId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 通过id返回枚举
     */
    public static DcOrderBaseMode fromModeId(int id) {
        // Returns the first constant whose id equals the argument, so 3 gives DINNER_FIRST, and
        // returns null for an unknown id such as 0.
        for (DcOrderBaseMode orderMode : DcOrderBaseMode.values()) {
            if (id == orderMode.getModeId()) {
                return orderMode;
            }
        }
        return null;
    }
}
