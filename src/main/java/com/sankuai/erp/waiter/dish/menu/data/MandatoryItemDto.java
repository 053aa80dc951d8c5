/*
 * Serializable record for one item entry: its name, price, amount, counting mode, the scenes it
 * applies to, and whether it is enabled or changeable by the customer. Apart from plain getters
 * and setters, its only logic is getCalculatedByShowName, which turns the counting mode into a
 * one-character display label. The class declares string constants for the counting modes, item
 * types and scene names, plus int codes for the scenes; only the two counting-mode strings are
 * used by code here.
 */
package com.sankuai.erp.waiter.dish.menu.data;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

public class MandatoryItemDto implements Serializable {
    public static final String CALCULATE_TYPE_PER_PERSON = "PER_PERSON";
    public static final String CALCULATE_TYPE_PER_TABLE = "PER_TABLE";
    public static final String SCENE_TYPE_MULTI = "MULTI";
    public static final int SCENE_TYPE_MULTI_INT = 2;
    public static final String SCENE_TYPE_POS = "POS";
    public static final int SCENE_TYPE_POS_INT = 0;
    public static final String SCENE_TYPE_QR_CODE = "QR_CODE";
    public static final int SCENE_TYPE_QR_CODE_INT = 1;
    public static final String TYPE_BINDING_DISH = "BINDING_DISH";
    public static final String TYPE_CUSTOMIZED = "CUSTOMIZED";
    public static ChangeQuickRedirect changeQuickRedirect;
    private int amount;
    /**
     * Expected to hold CALCULATE_TYPE_PER_PERSON or CALCULATE_TYPE_PER_TABLE; any other value,
     * including null, is still stored but displays as an empty label.
     */
    private String calculatedBy;
    private long createAt;
    private boolean enabled;
    private boolean mutableByCustomer;
    private String name;
    private int price;
    /**
     * Stored as given; the list is not checked against the SCENE_TYPE constants.
     */
    private List<String> scenarios;
    private String skuId;
    private String spuId;
    private String type;

    public MandatoryItemDto() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "c587f91eb05583ef2bc701a0e61331c7", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c587f91eb05583ef2bc701a0e61331c7", new Class[0], Void.TYPE);
        }
    }

    public int getAmount() {
        return this.amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getCalculatedBy() {
        return this.calculatedBy;
    }

    public String getCalculatedByShowName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "19e186ef89412243082b37826903d339", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "19e186ef89412243082b37826903d339", new Class[0], String.class);
        }
        // Compares against string literals equal to the CALCULATE_TYPE constants, so changing a
        // constant's value would not change this mapping. TextUtils.equals tolerates null, so an
        // unset calculatedBy falls through to the empty label. Example: PER_PERSON gives 人,
        // PER_TABLE gives 桌, and PER_ROOM gives an empty string.
        if (TextUtils.equals(this.calculatedBy, "PER_PERSON")) {
            return "人";
        }
        return TextUtils.equals(this.calculatedBy, "PER_TABLE") ? "桌" : "";
    }

    public void setCalculatedBy(String calculatedBy) {
        this.calculatedBy = calculatedBy;
    }

    public long getCreateAt() {
        return this.createAt;
    }

    public void setCreateAt(long createAt) {
        // The primitive is boxed to a Long only to fill PatchProxy's argument array; unlike the
        // other setters here, this one can be redirected by a patch.
        if (PatchProxy.isSupport(new Object[]{new Long(createAt)}, this, changeQuickRedirect, false, "4a0fb81e2106b544a0bf9e2af3e47f67", new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(createAt)}, this, changeQuickRedirect, false, "4a0fb81e2106b544a0bf9e2af3e47f67", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.createAt = createAt;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isMutableByCustomer() {
        return this.mutableByCustomer;
    }

    public void setMutableByCustomer(boolean mutableByCustomer) {
        this.mutableByCustomer = mutableByCustomer;
    }

    public int getPrice() {
        return this.price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getSkuId() {
        return this.skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSpuId() {
        return this.spuId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getScenarios() {
        return this.scenarios;
    }

    public void setScenarios(List<String> scenarios) {
        this.scenarios = scenarios;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
