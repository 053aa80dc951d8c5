/*
 * Ordering modes identified by mode ids 2, 3 and 4, each with a description. fromModeId maps an id
 * back to its constant, and isValid reuses that lookup to check an id.
 */
package com.sankuai.sjst.ls.common.constant.order;

public enum DcOrderBaseMode {

    /**
     * 点餐类型，枚举类
     */
    SNACK_FIRST(2, "牌号先付"),
    DINNER_PREPAY(3, "桌台先付"),
    DINNER_POSTPAY(4, "桌台后付")
    ;

    DcOrderBaseMode(int modeId, String description) {
        this.modeId = modeId;
        this.description = description;
    }


    /**
     * 模式id
     */
    private int modeId;

    /**
     * 描述
     */
    private String description;


    public int getModeId() {
        return modeId;
    }

    /**
     * Enum constants are shared instances, so changing a mode id here changes what fromModeId and
     * isValid match everywhere.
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
     * 根据基础模式ID获取枚举对象
     * @param modeId 基础模式ID
     * @return 对应的枚举对象，如果找不到则返回null
     */
    public static DcOrderBaseMode fromModeId(final int modeId) {
        // Scans in declaration order; an id with no constant, such as 1, returns null.
        final DcOrderBaseMode[] arr = DcOrderBaseMode.values();
        for (final DcOrderBaseMode mode : arr) {
            if (modeId == mode.getModeId()) {
                return mode;
            }
        }
        return null;
    }

    /**
     * 判断基础模式id是否有效
     *
     * @param modeId 基础模式id
     * @return 有效返回 true
     */
    public static boolean isValid(final int modeId) {
        // Returns true only for ids 2, 3 and 4.
        return fromModeId(modeId) != null;
    }
}
