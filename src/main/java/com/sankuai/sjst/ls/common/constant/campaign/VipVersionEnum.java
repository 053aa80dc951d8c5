package com.sankuai.sjst.ls.common.constant.campaign;

/**
 * 会员版本, the codes of CRMSettingTO.crmVersion: 1 小美 (the POS computes the member offers), 2 大美.
 */
public enum VipVersionEnum {
    XIAO_MEI(1),
    DA_MEI(2),
    ;

    private int code;

    VipVersionEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
