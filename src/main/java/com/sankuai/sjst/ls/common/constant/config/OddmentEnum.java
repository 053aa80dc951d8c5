/*
 * Ways of handling the small remainder of an amount, each with a code and a description: none,
 * floor, round, ceiling, and two rounding modes that apply only to cash. Static helpers map a code
 * back to its constant and tell whether a mode is cash-only, given either the constant or its
 * code.
 */
package com.sankuai.sjst.ls.common.constant.config;

public enum OddmentEnum {

    /**
     * 零头处理方式枚举<br>
     * 用于表示后台对金额零头的自定义处理方式
     */
    ODDMENT_NONE(1, "不处理"),
    ODDMENT_FLOOR(2, "抹零处理，退位"),
    ODDMENT_ROUND(3, "四舍五入"),
    ODDMENT_CEIL(4, "进位"),
    ODDMENT_ROUND_TO_YUAN_ONLY_CASH(5, "四舍五入到元（仅现金支付时生效）"),
    ODDMENT_ROUND_TO_JIAO_ONLY_CASH(6, "四舍五入到角（仅现金支付时生效）");

    /**
     * 映射代码
     */
    private final int code;

    /**
     * 映射描述
     */
    private final String description;

    OddmentEnum(int code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * 获取枚举代码
     * @return 枚举代码
     */
    public int getCode() {
        return this.code;
    }

    /**
     * 获取枚举描述
     * @return 枚举描述
     */
    public String getDescription() {
        return this.description;
    }

    /**
     * 根据枚举代码，查找枚举值
     * @param code 代码
     * @return 枚举值
     */
    public static OddmentEnum getOddmenEnum(int code) {
        // Linear scan over the six constants. An unknown code such as 0 or 7 yields null, so
        // callers must check the result.
        for (OddmentEnum oe : OddmentEnum.values()) {
            if (oe.getCode() == code) {
                return oe;
            }
        }
        return null;
    }

    /**
     * 指定零头处理模式（OddmentEnum）是否仅现金支付有效
     *
     * @param oe 指定零头处理模式
     * @return 如果指定模式为现金支付下生成, 则返回true, 否则返回false.
     */
    public static boolean effectiveInCashOnly(final OddmentEnum oe) {
        // Reference comparison works because each enum constant is unique; a null argument returns
        // false.
        return oe == ODDMENT_ROUND_TO_YUAN_ONLY_CASH || oe == ODDMENT_ROUND_TO_JIAO_ONLY_CASH;
    }

    /**
     * 指定零头处理模式的枚举代码oddmentCode是否仅现金支付有效
     *
     * @param oddmentCode 指定零头处理模式的枚举代码
     * @return 如果指定模式为现金支付下生成, 则返回true, 否则返回false.
     */
    public static boolean effectiveInCashOnly(final Integer oddmentCode) {
        // The Integer is unboxed for the comparison with int, so a null oddmentCode throws
        // NullPointerException instead of returning false. Example: 5 and 6 return true, 3 returns
        // false.
        return oddmentCode == ODDMENT_ROUND_TO_YUAN_ONLY_CASH.getCode()
                || oddmentCode == ODDMENT_ROUND_TO_JIAO_ONLY_CASH.getCode();
    }
}
