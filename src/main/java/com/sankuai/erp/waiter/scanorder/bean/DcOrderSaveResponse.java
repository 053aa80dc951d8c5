/*
 * Holds a result code, a failure flag, an order id string, a tips message and a list of dish rows
 * typed as the inner DcOrderDishTO. It is a passive holder, filled through setters and read
 * through getters, with no logic linking the fields. Both the outer class and the inner row build
 * toString with JsonUtils.toJson.
 */
package com.sankuai.erp.waiter.scanorder.bean;

import com.sankuai.erp.platform.component.net.base.NoProGuard;
import com.sankuai.erp.waiter.util.JsonUtils;

import java.io.Serializable;
import java.util.List;

@NoProGuard
public class DcOrderSaveResponse implements Serializable {

    /**
     * Boxed, so it stays null when never set, unlike failure, which defaults to false. Unboxing
     * getCode() into an int in that case throws a NullPointerException.
     */
    private Integer code;
    /**
     * code and failure are independent; nothing here keeps them consistent, so failure can read
     * false while code is null or any number.
     */
    private boolean failure;
    /**
     * A String, while DcOrderBase.id is a long, so any conversion between the two happens outside
     * these classes.
     */
    private String dcOrderId;
    private String tips;
    /**
     * Null until setDishes runs; the list is kept by the reference passed in.
     */
    private List<DcOrderDishTO> dishes;

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setDcOrderId(String dcOrderId) {
        this.dcOrderId = dcOrderId;
    }

    public void setDishes(List<DcOrderDishTO> dishes) {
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

    public Integer getCode() {
        return code;
    }

    public boolean isFailure() {
        return failure;
    }

    public String getTips() {
        return tips;
    }

    public List<DcOrderDishTO> getDishes() {
        return dishes;
    }

    /**
     * Like DcDish.Sku, this is a non-static inner class. Each row is bound to a
     * DcOrderSaveResponse instance and is created as response.new DcOrderDishTO().
     */
    @NoProGuard
    public class DcOrderDishTO implements Serializable {

        /**
         * Ids and prices are boxed Integers, unlike the int fields of DcDish.Sku, so a missing
         * value reads as null rather than 0. createdTime stays a primitive long with a default of
         * 0.
         */
        private Integer skuId;
        private Integer spuId;
        private Integer comboGroupId;
        private String skuNo;
        private String skuName;
        private String spuName;
        private String specs;
        private String attrs;
        private Integer actualPrice;
        private Integer price;
        /**
         * A Double, so it can hold fractional quantities such as 0.5, while DcDish.Sku.count is an
         * int. An int cast drops the fraction, so 1.5 becomes 1.
         */
        private Double count;
        private String userId;
        private long createdTime;
        private String dishNo;

        public void setActualPrice(Integer actualPrice) {
            this.actualPrice = actualPrice;
        }

        public void setAttrs(String attrs) {
            this.attrs = attrs;
        }

        public void setComboGroupId(Integer comboGroupId) {
            this.comboGroupId = comboGroupId;
        }

        public void setCount(Double count) {
            this.count = count;
        }

        public void setCreatedTime(long createdTime) {
            this.createdTime = createdTime;
        }

        public void setDishNo(String dishNo) {
            this.dishNo = dishNo;
        }

        public void setPrice(Integer price) {
            this.price = price;
        }

        public void setSkuId(Integer skuId) {
            this.skuId = skuId;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public void setSkuNo(String skuNo) {
            this.skuNo = skuNo;
        }

        public void setSpecs(String specs) {
            this.specs = specs;
        }

        public void setSpuId(Integer spuId) {
            this.spuId = spuId;
        }

        public void setSpuName(String spuName) {
            this.spuName = spuName;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public Integer getSkuId() {
            return skuId;
        }

        public Integer getComboGroupId() {
            return comboGroupId;
        }

        public String getSkuNo() {
            return skuNo;
        }

        public String getSkuName() {
            return skuName;
        }

        public Integer getSpuId() {
            return spuId;
        }

        public String getSpuName() {
            return spuName;
        }

        public String getSpecs() {
            return specs;
        }

        public String getAttrs() {
            return attrs;
        }

        public Double getCount() {
            return count;
        }

        public Integer getPrice() {
            return price;
        }

        public Integer getActualPrice() {
            return actualPrice;
        }

        public String getUserId() {
            return userId;
        }

        public long getCreatedTime() {
            return createdTime;
        }

        public String getDishNo() {
            return dishNo;
        }

        /**
         * Each call builds a fresh JSON string of this row through JsonUtils.toJson.
         */
        @Override
        public String toString() {
            return JsonUtils.toJson(this);
        }
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
