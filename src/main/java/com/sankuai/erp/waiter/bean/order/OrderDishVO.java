/*
 * Holds one ordered dish as a display row and builds the text shown under it. Each instance
 * carries a viewType, which defaults to VIEW_TYPE_CELL, along with the dish's quantity, price,
 * status and ordering data; a combo dish lists its sub-dishes in comboItems as instances of this
 * same class. setSerialComment is the only public method that does more than get or set a field.
 * It turns the JSON attrs string and plain comment of this dish, or of each combo item, into
 * showComment through getSerialAttrs and getComboDishComment. Fill name, count or weight, specs,
 * attrs, comment and comboItems before calling it, because showComment is recomputed only on that
 * call.
 */
package com.sankuai.erp.waiter.bean.order;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.sankuai.erp.platform.util.CollectionUtils;
import com.sankuai.erp.waiter.base.ComponentHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderDishVO {
    /**
     * 标识 item 类型（CELL），设置订单明细展示类型
     */
    public static final int VIEW_TYPE_CELL = 1;

    private String dishId;
    private int price;
    private int actualPrice;
    private int spuId;
    private boolean isCombo;
    private String name;
    private String specs;
    private int dishStatus;//状态
    private int count;
    private boolean isWeight;
    /**
     * Sub-dishes of a combo; when null or empty, setSerialComment formats this dish's own
     * attributes and comment instead.
     */
    private ArrayList<OrderDishVO> comboItems;
    private String spuName;
    /**
     * Quantity shown instead of count in combo sub-dish text when isWeight is true; it is set
     * through setWeight(double), while setWeight(boolean) sets the isWeight flag.
     */
    private double weight;
    private String parentDishId;//父菜品id
    private int creator;//点菜人id
    private boolean isServeLater;//是否待上
    /**
     * Overwritten by setSerialComment with the derived text, so a value given through
     * setShowComment lasts only until the next call to it.
     */
    private String showComment;
    private boolean isCancelDish;
    private boolean isParentDish;//是否父菜品

    private long createdTime;
    private String orderNo;
    private String orderComment;
    private String tableCreatorName;
    private long openTableTime;

    private int spuCount;
    /**
     * JSON object text of label-to-value pairs, parsed again on each use by getAttrsMap; null or
     * empty means no attributes.
     */
    private String attrs;//属性列表
    private String comment;//备注，非属性
    private int skuId;
    private int preferentialDisplayType;//优惠信息展示类型
    private String creatorName;

    private String comboComment;
    private boolean isAttachedDish;

    /**
     * 标识是否为活动相关的菜品
     */
    private boolean isCampaignRelated;

    /**
     * Every new row starts as VIEW_TYPE_CELL, so header, section and footer rows must change
     * viewType afterwards.
     */
    public OrderDishVO() {
        viewType = 1;
        preferentialDisplayType = 0;
    }

    public String getDishId() {
        return dishId;
    }

    public void setDishId(String dishId) {
        this.dishId = dishId;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getSpuId() {
        return spuId;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

    public boolean isCombo() {
        return isCombo;
    }

    public void setCombo(boolean combo) {
        isCombo = combo;
    }

    public int getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(int actualPrice) {
        this.actualPrice = actualPrice;
    }

    public int getPreferentialDisplayType() {
        return preferentialDisplayType;
    }

    public void setPreferentialDisplayType(int preferentialDisplayType) {
        this.preferentialDisplayType = preferentialDisplayType;
    }

    public String getParentDishId() {
        return parentDishId;
    }

    public void setParentDishId(String parentDishId) {
        this.parentDishId = parentDishId;
    }

    public int getCreator() {
        return creator;
    }

    public void setCreator(int creator) {
        this.creator = creator;
    }

    public boolean isServeLater() {
        return isServeLater;
    }

    public void setServeLater(boolean serveLater) {
        isServeLater = serveLater;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDishStatus() {
        return dishStatus;
    }

    public void setDishStatus(int dishStatus) {
        this.dishStatus = dishStatus;
    }

    public String getSpecs() {
        return specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public String getShowComment() {
        return showComment;
    }

    public void setShowComment(String showComment) {
        this.showComment = showComment;
    }


    public boolean isCancelDish() {
        return isCancelDish;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public void setCancelDish(boolean cancelDish) {
        isCancelDish = cancelDish;
    }

    public boolean isWeight() {
        return isWeight;
    }

    /**
     * This overload takes a boolean and sets the isWeight flag, while setWeight(double) stores the
     * weight value; the argument's type picks which one runs.
     */
    public void setWeight(boolean weight) {
        isWeight = weight;
    }

    public ArrayList<OrderDishVO> getComboItems() {
        return comboItems;
    }

    public void setComboItems(ArrayList<OrderDishVO> comboItems) {
        this.comboItems = comboItems;
    }

    public String getSpuName() {
        return spuName;
    }

    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }

    /**
     * Row kind for the list, matching the constants VIEW_TYPE_HEADER 0, VIEW_TYPE_CELL 1,
     * VIEW_TYPE_SECTION 2 and VIEW_TYPE_FOOTER 3; setViewType stores any int without checking it.
     */
    private int viewType;

    public static final int VIEW_TYPE_HEADER = 0;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public String getOrderComment() {
        return orderComment;
    }

    public void setOrderComment(String orderComment) {
        this.orderComment = orderComment;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public long getOpenTableTime() {
        return openTableTime;
    }

    public void setOpenTableTime(long openTableTime) {
        this.openTableTime = openTableTime;
    }

    public String getTableCreatorName() {
        return tableCreatorName;
    }

    public void setTableCreatorName(String tableCreatorName) {
        this.tableCreatorName = tableCreatorName;
    }

    public static final int VIEW_TYPE_SECTION = 2;

    public static final int VIEW_TYPE_FOOTER = 3;

    public int getSpuCount() {
        return spuCount;
    }

    public void setSpuCount(int spuCount) {
        this.spuCount = spuCount;
    }


    public String getAttrs() {
        return attrs;
    }

    public void setAttrs(String attrs) {
        this.attrs = attrs;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getComboComment() {
        return comboComment;
    }

    public void setComboComment(String comboComment) {
        this.comboComment = comboComment;
    }

    public boolean isParentDish() {
        return isParentDish;
    }

    public void setParentDish(boolean parentDish) {
        isParentDish = parentDish;
    }

    public boolean isAttachedDish() {
        return isAttachedDish;
    }

    public void setAttachedDish(boolean attachedDish) {
        isAttachedDish = attachedDish;
    }


    /**
     * 获取属性的Map
     */
    private Map<String, String> getAttrsMap() {
        // Parses with the shared Gson from ComponentHolder into a HashMap; empty attrs yields
        // null, and a parse error is not caught here, so it reaches callers such as
        // setSerialComment.
        return TextUtils.isEmpty(attrs) ? null : (Map<String, String>) ComponentHolder.getComponent().getGson().fromJson(attrs,
                new TypeToken<HashMap<String, String>>() {
                }.getType());
    }

    /**
     * 拼接属性和备注
     */
    private String getSerialAttrs() {
        StringBuilder stringBuilder = new StringBuilder();
        Map<String, String> attrsLab2ValueMap = getAttrsMap();
        if (!CollectionUtils.isEmpty(attrsLab2ValueMap)) {
            List<String> attrsLabel = new ArrayList<>();
            // Labels come out in HashMap key order, not the order they had in the JSON, so the
            // attribute sequence in the text can differ from the source.
            attrsLabel.addAll(attrsLab2ValueMap.keySet());

            for (int i = 0; i < attrsLabel.size(); i++) {
                // The separator goes only between pairs, so a single attribute has none.
                if (0 != i) {
                    stringBuilder.append("、");
                }
                stringBuilder.append(attrsLabel.get(i)).append(":").append
                        (attrsLab2ValueMap.get(attrsLabel.get(i)));
            }
        }

        // The plain comment follows the attributes, with a separator only if something is already
        // written; for example attrs {"Spice":"mild"} and comment "no salt" give "Spice:mild、no
        // salt", and both empty give an empty string.
        if (!TextUtils.isEmpty(comment)) {
            if (0 != stringBuilder.length()) {
                stringBuilder.append("、");
            }
            stringBuilder.append(comment);
        }
        return stringBuilder.toString();
    }

    /**
     * 获取套餐子菜品的描述信息。
     * <p>
     * 子菜品描述信息：名称 + "*" + 数量（称重菜则为重量）+ 规格 + 属性 + 备注，若规格为空，则使用“份”
     *
     * @return 子菜品的描述信息
     */
    private String getComboDishComment() {
        StringBuilder sb = new StringBuilder();
        sb.append(name);
        // Weighed dishes show the double weight, so name "Rice", weight 0.5 and empty specs give
        // "Rice*0.5份"; otherwise count is used, so count 2 gives "Rice*2份". A null name is
        // appended as the text "null".
        if (isWeight()) {
            sb.append("*").append(weight);
        } else {
            sb.append("*").append(count);
        }
        String specsStr = TextUtils.isEmpty(specs) ? "份" : specs;
        sb.append(specsStr);

        // The sub-dish's own attributes and comment are joined after its specs with the same
        // separator.
        String attrsComment = getSerialAttrs();
        if (!TextUtils.isEmpty(attrsComment)) {
            sb.append("、").append(attrsComment);
        }

        String comboDishComment = sb.toString();
        return TextUtils.isEmpty(comboDishComment) ? "" : comboDishComment;
    }

    /**
     * 序列化当前菜品的备注。
     * 1.无套餐子菜品：传入备注 + "\r\n" + 菜品属性 + 菜品备注
     * 2.有套餐子菜品：传入备注 + "\r\n" + 子菜品 1 + ";\t" + 子菜品 2 ...，子菜品带属性时换行
     *
     * @param unionComment 套餐备注
     */
    public void setSerialComment(String unionComment) {
        StringBuilder sb = new StringBuilder();
        // The passed combo comment goes first, on its own line ended by CRLF, but only when it is
        // not empty.
        if (!TextUtils.isEmpty(unionComment)) {
            sb.append(unionComment).append("\r\n");
        }
        // Without combo items the text is just this dish's own attributes and comment.
        if (CollectionUtils.isEmpty(comboItems)) {
            String attrs = getSerialAttrs();
            sb.append(attrs);
        } else {
            // Remembers whether the last written item had attributes, so that the next separator
            // also breaks the line.
            boolean hasAt = false;
            for (int i = 0; i < comboItems.size(); i++) {
                OrderDishVO comboItem = comboItems.get(i);
                String comboItemComment = comboItem.getComboDishComment();
                if (TextUtils.isEmpty(comboItemComment)) {
                    continue;
                }
                // Items after the first are joined by ";\t", with a CRLF added when either the
                // previous or the current item has attributes, and hasAt is then cleared. For
                // example, plain A, then B with attrs S:m, then plain C give
                // "A*1份;\t\r\nB*1份、S:m;\t\r\nC*1份".
                if (0 != i) {
                    sb.append(";\t");
                    if (hasAt || !TextUtils.isEmpty(comboItem.getSerialAttrs())) {
                        sb.append("\r\n");
                        hasAt = false;
                    }
                }
                sb.append(comboItem.getComboDishComment());
                if (!TextUtils.isEmpty(comboItem.getSerialAttrs())) {
                    hasAt = true;
                }
            }
        }
        // The result replaces showComment; with no prefix and nothing to format, it becomes an
        // empty string.
        showComment = sb.toString();
        showComment = TextUtils.isEmpty(showComment) ? "" : showComment;
    }

    /**
     * @return 当前菜品是否为活动相关菜品
     */
    public boolean isCampaignRelated() {
        return isCampaignRelated;
    }

    /**
     * 设置当前菜品是否为活动相关菜品
     *
     * @param campaignRelated 是否为活动相关菜品
     */
    public void setCampaignRelated(boolean campaignRelated) {
        isCampaignRelated = campaignRelated;
    }
}
