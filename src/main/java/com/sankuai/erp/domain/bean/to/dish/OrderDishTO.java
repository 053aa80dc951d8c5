/*
 * Carries one ordered dish line: the SKU and its SPU, the quantity, remarks, its position in the
 * order list, combo grouping, type, status, creator and timestamps. Most accessors only read or
 * write a field. setCount, setCreatedTime and setModifyTime, like the constructor, first ask
 * Robust's PatchProxy whether a hot patch covers them. When a patch does, it runs in place of the
 * assignment, so the field changes only if the patch writes it.
 */
package com.sankuai.erp.domain.bean.to.dish;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 点单信息
 */

public class OrderDishTO {
    /**
     * Static Robust hook shared by all instances; it is null until assigned and is passed to each
     * PatchProxy check below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private int skuId; //skuId
    /**
     * Held as a double, so fractional amounts such as 1.5 are kept exactly as given instead of
     * being rounded to whole units.
     */
    private double count; //点单数量
    private String comment; //点单备注
    private int serialNo; //该点单在点单列表的序号
    private int spuId; //skuId对应的spuId
    private boolean isCombo; //是否是套餐, true-套餐
    private int type; //点单类型
    private boolean serving;
    private int groupId; //groupId相同的表示同一组单品，比如套菜
    private int status; //点单状态

    private int creator;
    private long createdTime;
    private long modifyTime;
    private int spuCount;
    private String comboComment;

    private String attrs;

    /**
     * With no patch registered, the constructor leaves every field at its Java default: 0, 0.0,
     * false or null.
     */
    public OrderDishTO() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false,
                "b08b6001498ba9a6fa6a6478d7c74a88", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "b08b6001498ba9a6fa6a6478d7c74a88", new Class[0], void.class);
        }
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public double getCount() {
        return count;
    }

    /**
     * The primitive is boxed into a Double for PatchProxy's argument array. If a patch matches,
     * this.count is not assigned here at all, so any stored value comes only from the patch.
     */
    public void setCount(double count) {
        if (PatchProxy.isSupport(new Object[]{new Double(count)}, this, changeQuickRedirect, false,
                "01471723a45cf701a356bce87ab9d0d8", new Class[]{double.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Double(count)}, this, changeQuickRedirect, false,
                    "01471723a45cf701a356bce87ab9d0d8", new Class[]{double.class}, void.class);
        } else {
            this.count = count;
        }
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(int serialNo) {
        this.serialNo = serialNo;
    }

    public int getSpuId() {
        return spuId;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

    /**
     * The accessors drop the field's "is" prefix, giving isCombo() and setCombo(), while the field
     * itself is still named isCombo.
     */
    public boolean isCombo() {
        return isCombo;
    }

    /**
     * The parameter is named combo, so the bare field name isCombo on the left is unambiguous
     * without this.
     */
    public void setCombo(boolean combo) {
        isCombo = combo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isServing() {
        return serving;
    }

    public void setServing(boolean serving) {
        this.serving = serving;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCreator() {
        return creator;
    }

    public void setCreator(int creator) {
        this.creator = creator;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    /**
     * The long is boxed into a Long for the patch check. As in setCount, the field is written only
     * in the else branch when no patch applies.
     */
    public void setCreatedTime(long createdTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(createdTime)}, this, changeQuickRedirect, false,
                "edaaea69981815a34a1f7b0c11c9a3b0", new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(createdTime)}, this, changeQuickRedirect, false,
                    "edaaea69981815a34a1f7b0c11c9a3b0", new Class[]{long.class}, void.class);
        } else {
            this.createdTime = createdTime;
        }
    }

    public long getModifyTime() {
        return modifyTime;
    }

    /**
     * Follows the same pattern as setCreatedTime: the patch runs in place of the assignment, and
     * modifyTime changes only when no patch matches.
     */
    public void setModifyTime(long modifyTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(modifyTime)}, this, changeQuickRedirect, false,
                "186c47493658065e9674391460cc1b9e", new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(modifyTime)}, this, changeQuickRedirect, false,
                    "186c47493658065e9674391460cc1b9e", new Class[]{long.class}, void.class);
        } else {
            this.modifyTime = modifyTime;
        }
    }

    public int getSpuCount() {
        return spuCount;
    }

    public void setSpuCount(int spuCount) {
        this.spuCount = spuCount;
    }

    public String getAttrs() {
        return attrs;
    }

    /**
     * The attribute text is stored and returned as a single string, with no parsing or validation
     * in this class.
     */
    public void setAttrs(String attrs) {
        this.attrs = attrs;
    }

    public String getComboComment() {
        return comboComment;
    }

    public void setComboComment(String comboComment) {
        this.comboComment = comboComment;
    }
}
