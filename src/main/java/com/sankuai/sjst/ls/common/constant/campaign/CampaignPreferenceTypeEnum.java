/*
 * Preference types, each with a numeric code and a Chinese description; vipPayTypes gathers the
 * coupon and member-point codes into one list.
 */
package com.sankuai.sjst.ls.common.constant.campaign;

import java.util.ArrayList;
import java.util.List;

public enum CampaignPreferenceTypeEnum {

    //1减免 、2买送、3打折 、4优惠券，5特价
    REDUCTION(1, "减免"),
    FREE(2, "买送"),
    DISCOUNT(3, "打折"),
    COUPON(4, "优惠券"),
    SPECIAL(5, "特价"),
    CUSTOM_FREE(6, "免单"),
    CUSTOM_DISCOUNT(7, "自定义打折"),
    SECOND_DISCOUNT(8, "第二份打折"),
    SECOND_REDUCTION(9, "第二份减免"),
    POINT(10, "会员积分"),
    MULTI_DISCOUNT(11, "方案折扣"),
    FULL_REDUCE(12, "满减"),
    ;

    private int code;
    private String description;

    CampaignPreferenceTypeEnum(int code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * Builds a new list on each call, so a caller may change it without affecting others; the
     * result is [4, 10].
     */
    public static List<Integer> vipPayTypes() {
        List<Integer> vipPayTypes = new ArrayList<>();
        vipPayTypes.add(COUPON.code);
        vipPayTypes.add(POINT.code);
        return vipPayTypes;
    }

    public int getCode() {
        return code;
    }

    /**
     * Enum constants are single shared instances, so a value set here is seen by every user of
     * that constant.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
