/*
 * Holds one menu item as a Gson-mapped bean: plain fields for id, name, code, unit, minimum order
 * count, image and description, plus nested lists of attributes and SKUs and nested extension and
 * sale-time objects. Data moves in and out only through plain getters and setters, with no checks
 * or copying. The only logic is in the constructor, which hands off to a Robust hot patch when one
 * is registered.
 */
package com.sankuai.erp.domain.bean.to.dish;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.business.envdata.dish.DishSkuTO;
import com.sankuai.erp.business.envdata.dish.DishSpuAttrTO;
import com.sankuai.erp.business.envdata.dish.DishSpuSaleTimeTO;

import java.util.List;

/**
 * 单品
 */

public class DishSpuTO {
    /**
     * Static hook for the Robust patching library; it is null until something assigns it, and
     * every PatchProxy call here passes it so that a loaded patch can take over the method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private int id; //单品ID
    private String name; //单品名称
    private String code; //商家外部编码
    private String unit; //单品单位
    /**
     * Primitive int, so an instance built from JSON without this key keeps 0 rather than
     * signalling a missing value.
     */
    private int minCount; //最小起售份数
    private String imgUrl; //图片URL
    private String desc;  //描述
    //属性列表
    @SerializedName("spuAttrList")
    private List<DishSpuAttrTO> spuAttrTOList;
    //单品扩展信息
    @SerializedName("spuExtend")
    private DishSpuExtendTO dishSpuExtendTO;
    //授时信息
    @SerializedName("spuSaleTime")
    private DishSpuSaleTimeTO dishSpuSaleTimeTO;
    //Sku 列表
    @SerializedName("dishSkuList")
    private List<DishSkuTO> dishSkuTOList;
    /**
     * Has no SerializedName, so Gson maps it by its own field name; when the JSON has no such key
     * it stays false.
     */
    private boolean showLimit;

    /**
     * Runs the patched constructor body only when PatchProxy reports a patch for it; otherwise the
     * object keeps Java defaults, meaning 0 for numbers, false for showLimit and null for the
     * strings, lists and nested objects.
     */
    public DishSpuTO() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false,
                "4f1e71791e320199cf8fbdad97fc6744", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "4f1e71791e320199cf8fbdad97fc6744", new Class[0], void.class);
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getMinCount() {
        return minCount;
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this bean; it is null
     * when nothing was set or the JSON had no spuAttrList key.
     */
    public List<DishSpuAttrTO> getSpuAttrTOList() {
        return spuAttrTOList;
    }

    /**
     * Stores the caller's list reference as is, with no null check or copy.
     */
    public void setSpuAttrTOList(List<DishSpuAttrTO> spuAttrTOList) {
        this.spuAttrTOList = spuAttrTOList;
    }

    public DishSpuExtendTO getDishSpuExtendTO() {
        return dishSpuExtendTO;
    }

    public void setDishSpuExtendTO(DishSpuExtendTO dishSpuExtendTO) {
        this.dishSpuExtendTO = dishSpuExtendTO;
    }

    public DishSpuSaleTimeTO getDishSpuSaleTimeTO() {
        return dishSpuSaleTimeTO;
    }

    public void setDishSpuSaleTimeTO(DishSpuSaleTimeTO dishSpuSaleTimeTO) {
        this.dishSpuSaleTimeTO = dishSpuSaleTimeTO;
    }

    /**
     * Same contract as the attribute list: returns the stored reference, null if the dishSkuList
     * key was absent or nothing was set.
     */
    public List<DishSkuTO> getDishSkuTOList() {
        return dishSkuTOList;
    }

    public void setDishSkuTOList(List<DishSkuTO> dishSkuTOList) {
        this.dishSkuTOList = dishSkuTOList;
    }

    public boolean isShowLimit() {
        return showLimit;
    }

    public void setShowLimit(boolean showLimit) {
        this.showLimit = showLimit;
    }
}
