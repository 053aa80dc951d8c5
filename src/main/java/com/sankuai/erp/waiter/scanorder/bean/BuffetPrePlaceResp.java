/*
 * Carries the result of a pre-order request: an order id as text, a failure flag with a response
 * code and tips, and one Dish entry per dish. Each Dish has its own code, status and message
 * besides its identifiers and quantities, so every entry can report a result apart from the
 * response-level code. Callers fill both levels through setters and read them back through
 * getters. Neither level does any checking, and both print themselves through JsonUtils.
 */
package com.sankuai.erp.waiter.scanorder.bean;

import com.sankuai.erp.platform.component.net.base.NoProGuard;
import com.sankuai.erp.waiter.util.JsonUtils;

import java.util.List;

/**
 * 预下单返回结果
 */
@NoProGuard
public class BuffetPrePlaceResp {

    //订单id
    private String dcOrderId;
    //是否失败
    private boolean failure;
    //提示信息
    private String tips;
    //响应码
    private int code;
    //菜品列表
    private List<Dish> dishes;

    public BuffetPrePlaceResp() {
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDcOrderId(String dcOrderId) {
        this.dcOrderId = dcOrderId;
    }

    public void setDishes(List<Dish> dishes) {
        this.dishes = dishes;
    }

    public void setFailure(boolean failure) {
        this.failure = failure;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getDcOrderId() {
        return dcOrderId;
    }

    public boolean isFailure() {
        return failure;
    }

    public String getTips() {
        return tips;
    }

    public int getCode() {
        return code;
    }

    public List<Dish> getDishes() {
        return dishes;
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }

    @NoProGuard
    public class Dish {
        private String dishNo;
        //流水号
        private String serialNo;
        /**
         * count and amount are separate ints, and nothing here derives one from the other or
         * checks that either is positive.
         */
        private int count;
        private int skuId;
        private int spuId;
        private int amount;
        /**
         * This per-dish result code is independent of the response-level code field, so the two
         * can differ.
         */
        private int code;
        //订单状态
        private String dcOrderStatus;
        private String message;
        private int type;

        public Dish() {
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setDcOrderStatus(String dcOrderStatus) {
            this.dcOrderStatus = dcOrderStatus;
        }

        public void setDishNo(String dishNo) {
            this.dishNo = dishNo;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public void setSpuId(int spuId) {
            this.spuId = spuId;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getAmount() {
            return amount;
        }

        public int getCode() {
            return code;
        }

        public int getCount() {
            return count;
        }

        public String getDishNo() {
            return dishNo;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public int getSkuId() {
            return skuId;
        }

        public int getSpuId() {
            return spuId;
        }

        public int getType() {
            return type;
        }

        public String getDcOrderStatus() {
            return dcOrderStatus;
        }

        public String getMessage() {
            return message;
        }

        @Override
        public String toString() {
            return JsonUtils.toJson(this);
        }
    }
}
