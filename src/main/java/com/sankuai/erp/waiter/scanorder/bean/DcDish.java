/*
 * Holds one dish entry of an order as plain data: dish-level ids, a name, combo figures and owner
 * fields on DcDish, plus a list of Sku rows, each with its own ids, prices, count, specs,
 * attributes, owner, timestamp and status codes. Values go in and out only through paired setters
 * and getters, which assign and return fields without any checks. Both levels build their toString
 * with JsonUtils.toJson. Sku is a non-static inner class, so every Sku instance is tied to the
 * DcDish it was created from.
 */
package com.sankuai.erp.waiter.scanorder.bean;

import com.sankuai.erp.platform.component.net.base.NoProGuard;
import com.sankuai.erp.waiter.util.JsonUtils;

import java.io.Serializable;
import java.util.List;

@NoProGuard
public class DcDish implements Serializable {

    private int spuId;
    private String spuName;
    /**
     * The three combo figures are plain ints set one by one and 0 until set; nothing here enforces
     * any relation among comboActualPrice, comboCount and comboPrice.
     */
    private int comboActualPrice;
    private int comboCount;
    private int comboPrice;
    private int kind;
    /**
     * Stored on its own: setSkues leaves it unchanged and nothing computes it from skues. It
     * matches skues.size() only when callers set both; a list of 3 Sku rows still shows skuesSize
     * 0 if setSkuesSize was never called.
     */
    private int skuesSize;
    /**
     * Each Sku keeps its own userId and userType, and nothing copies these dish-level values into
     * the rows.
     */
    private String userId;
    private int userType;
    /**
     * Null until setSkues runs. The caller's list is kept by reference, so later changes to that
     * list show through getSkues.
     */
    private List<Sku> skues;

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }

    public void setComboActualPrice(int comboActualPrice) {
        this.comboActualPrice = comboActualPrice;
    }

    public void setComboCount(int comboCount) {
        this.comboCount = comboCount;
    }

    public void setComboPrice(int comboPrice) {
        this.comboPrice = comboPrice;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setSkues(List<Sku> skues) {
        this.skues = skues;
    }

    public void setSkuesSize(int skuesSize) {
        this.skuesSize = skuesSize;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getSpuId() {
        return spuId;
    }

    public String getSpuName() {
        return spuName;
    }

    public int getComboActualPrice() {
        return comboActualPrice;
    }

    public int getComboCount() {
        return comboCount;
    }

    public int getComboPrice() {
        return comboPrice;
    }

    public int getKind() {
        return kind;
    }

    public int getSkuesSize() {
        return skuesSize;
    }

    public String getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    public List<Sku> getSkues() {
        return skues;
    }

    /**
     * Because Sku is a non-static inner class, code outside DcDish creates it as dish.new Sku(),
     * and each instance holds a hidden reference to that DcDish. Since both types are
     * Serializable, Java serialization of a Sku writes the enclosing DcDish along with it.
     */
    @NoProGuard
    public class Sku implements Serializable {

        private int skuId;
        private String skuNo;
        private String skuName;
        /**
         * spuId and spuName repeat fields of the enclosing DcDish but are separate copies, so
         * setting one level does not change the other.
         */
        private int spuId;
        private String spuName;
        private int comboGroupId;
        private int actualPrice;
        private int price;
        /**
         * A whole-number count, whereas DcOrderSaveResponse.DcOrderDishTO holds count as a Double.
         */
        private int count;
        private String specs;
        private String attrs;
        private String userId;
        private int userType;
        /**
         * Primitive fields such as createdTime, status and packageId start at 0, so an unset value
         * cannot be told apart from a real zero.
         */
        private long createdTime;
        private String dishNo;
        private int status;
        private int packageId;
        private int reasonType;

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public void setSkuNo(String skuNo) {
            this.skuNo = skuNo;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public void setSpuId(int spuId) {
            this.spuId = spuId;
        }

        public void setSpuName(String spuName) {
            this.spuName = spuName;
        }

        public void setComboGroupId(int comboGroupId) {
            this.comboGroupId = comboGroupId;
        }

        public void setActualPrice(int actualPrice) {
            this.actualPrice = actualPrice;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setSpecs(String specs) {
            this.specs = specs;
        }

        public void setAttrs(String attrs) {
            this.attrs = attrs;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public void setCreatedTime(long createdTime) {
            this.createdTime = createdTime;
        }

        public void setDishNo(String dishNo) {
            this.dishNo = dishNo;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setPackageId(int packageId) {
            this.packageId = packageId;
        }

        public void setReasonType(int reasonType) {
            this.reasonType = reasonType;
        }

        public int getSkuId() {
            return skuId;
        }

        public String getSkuNo() {
            return skuNo;
        }

        public String getSkuName() {
            return skuName;
        }

        public int getSpuId() {
            return spuId;
        }

        public String getSpuName() {
            return spuName;
        }

        public int getComboGroupId() {
            return comboGroupId;
        }

        public int getActualPrice() {
            return actualPrice;
        }

        public int getPrice() {
            return price;
        }

        public int getCount() {
            return count;
        }

        public String getSpecs() {
            return specs;
        }

        public String getAttrs() {
            return attrs;
        }

        public String getUserId() {
            return userId;
        }

        public int getUserType() {
            return userType;
        }

        public long getCreatedTime() {
            return createdTime;
        }

        public String getDishNo() {
            return dishNo;
        }

        public int getStatus() {
            return status;
        }

        public int getPackageId() {
            return packageId;
        }

        public int getReasonType() {
            return reasonType;
        }

        /**
         * Builds the text anew on each call by handing this row to JsonUtils.toJson, so its shape
         * follows that utility.
         */
        @Override
        public String toString() {
            return JsonUtils.toJson(this);
        }

    }

    /**
     * Delegates to JsonUtils.toJson on the whole dish, so the text's layout and contents follow
     * that utility rather than code written here.
     */
    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
