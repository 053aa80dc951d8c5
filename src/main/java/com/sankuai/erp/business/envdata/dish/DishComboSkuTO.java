package com.sankuai.erp.business.envdata.dish;

/**
 * A sku inside a combo or a combo group: amount, combo price and the price difference a choice adds.
 */
public class DishComboSkuTO {
    private int skuId;
    private int amount;
    private int comboPrice;
    private int priceDifference;
    private boolean defaultSku;

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getComboPrice() {
        return comboPrice;
    }

    public void setComboPrice(int comboPrice) {
        this.comboPrice = comboPrice;
    }

    public int getPriceDifference() {
        return priceDifference;
    }

    public void setPriceDifference(int priceDifference) {
        this.priceDifference = priceDifference;
    }

    public boolean getDefaultSku() {
        return defaultSku;
    }

    public void setDefaultSku(boolean defaultSku) {
        this.defaultSku = defaultSku;
    }
}
