/*
 * Holds one member's identity, card number, contact details and trade number as public fields,
 * built either through the seven-argument constructor or through the nested builder. The builder
 * keeps its own copy of each value, each setter returns the same builder for chaining, and build
 * passes the current values to the constructor. Fields never set stay zero, null or false, so an
 * unset type is 0, which equals VIP_TYPE_ENTITY_CARD.
 */
package com.sankuai.erp.waiter.bean.ordernew;

import com.google.gson.annotations.SerializedName;
import com.sankuai.erp.platform.component.net.base.NoProGuard;

/**
 * 描述：VipTO
 */
@NoProGuard
public class VipTO {
    /**
     * VIP类型：实体卡
     */
    public static final int VIP_TYPE_ENTITY_CARD = 0;

    /**
     * VIP类型：虚拟卡
     */
    public static final int VIP_TYPE_VIRTUAL_CARD = 1;

    public long vipId;

    public String vipNo;

    public String name;

    public String mobile;

    public long tradeNo;

    /**
     * Gson reads and writes this field under the JSON key isVip2 rather than under the field name.
     */
    @SerializedName("isVip2")
    public boolean vipFromPos;

    /**
     * 会员类型
     *
     * @see VipTO#VIP_TYPE_ENTITY_CARD
     * @see VipTO#VIP_TYPE_VIRTUAL_CARD
     */
    public int type;

    public VipTO(long vipId, String vipNo, String name, String mobile, long tradeNo, boolean vipFromPos, int type) {
        this.vipId = vipId;
        this.vipNo = vipNo;
        this.name = name;
        this.mobile = mobile;
        this.tradeNo = tradeNo;
        this.vipFromPos = vipFromPos;
        this.type = type;
    }

    /**
     * Returns a new empty builder on each call, so separate callers never share builder state.
     */
    public static VipTOBuilder builder() {
        return new VipTOBuilder();
    }

    public static class VipTOBuilder {

        private long vipId;

        private String vipNo;

        private String name;

        private String mobile;

        private long tradeNo;

        private boolean vipFromPos;

        private int type;

        public VipTOBuilder() {
        }

        /**
         * Can be called more than once; each call makes a separate VipTO from the builder's
         * current values, and later setter calls do not change objects already built.
         */
        public VipTO build() {
            return new VipTO(vipId, vipNo, name, mobile, tradeNo, vipFromPos, type);
        }

        public VipTOBuilder mobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        public VipTOBuilder name(String name) {
            this.name = name;
            return this;
        }

        @Override
        public String toString() {
            return "VipTO.VipTOBuilder(" +
                    "vipId=" + vipId +
                    ", vipNo=" + vipNo +
                    ", name=" + name +
                    ", mobile=" + mobile +
                    ", tradeNo=" + tradeNo +
                    ", vipFromPos=" + vipFromPos +
                    ", type=" + type +
                    ")";
        }

        public VipTOBuilder tradeNo(long tradeNo) {
            this.tradeNo = tradeNo;
            return this;
        }

        public VipTOBuilder type(int type) {
            this.type = type;
            return this;
        }

        public VipTOBuilder vipFromPos(boolean vipFromPos) {
            this.vipFromPos = vipFromPos;
            return this;
        }

        public VipTOBuilder vipId(long vipId) {
            this.vipId = vipId;
            return this;
        }

        public VipTOBuilder vipNo(String vipNo) {
            this.vipNo = vipNo;
            return this;
        }
    }
}
