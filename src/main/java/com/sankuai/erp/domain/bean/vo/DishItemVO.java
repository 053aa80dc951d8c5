/*
 * Models one dish line of an order for display and editing. It can be built from a catalog DishVO,
 * from another DishItemVO, from a failed-order ShowVO, from a selling-off record matched against
 * SKU/SPU lists, or from a stored OrderDish row. Static helpers filter lists by variety (1, 2 or
 * 3). addAndMergeSerialNo takes a running serial counter: when a new dish matches an existing
 * line, that line's count is bumped; otherwise the dish gets the next serial number and the caller
 * receives the advanced counter. Several equality methods compare different field sets per
 * variety: equals includes serialNo, equalsWithoutSerialNo drives merging, and equalsBySellingOff
 * drives getDishItemVO lookups.
 */
package com.sankuai.erp.domain.bean.vo;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.sankuai.erp.domain.bean.to.action.FailOrderDishTO;
import com.sankuai.erp.domain.dao.DishSellingOff;
import com.sankuai.erp.domain.dao.DishSku;
import com.sankuai.erp.domain.dao.DishSpu;
import com.sankuai.erp.domain.dao.OrderDish;
import com.sankuai.erp.domain.support.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DishItemVO extends DishVO {


    /**
     * 不进行整单操作
     */
    public static final int SELECT_TYPE_NONE = 0;
    /**
     * 点击选中，选中某一个商品
     */
    public static final int SELECT_TYPE_SINGLE = 1;
    /**
     * 批量选中，全选
     */
    public static final int SELECT_TYPE_BATCH_TRUE = 3;
    /**
     * 全不选
     */
    public static final int SELECT_TYPE_BATCH_FALSE = 2;

    /** 退菜 */
    public static final int TPPE_RETRET = 305;
    /** 赠菜 */
    public static final int TPPE_GIVEN = 306;

    /**
     * Order this line belongs to; filled by the OrderDish factory and carried over by the
     * DishItemVO copy constructor.
     */
    private String orderId;

    /**
     * Position of the line on the order. It is assigned by addAndMergeSerialNo and its helpers,
     * and is -1 when a stored OrderDish has none. equals and equalsWithoutPriceAndWithoutName
     * compare it; equalsWithoutSerialNo does not.
     */
    private Integer serialNo;

    /**
     * Taken from OrderDish.getServing() and carried over by the DishItemVO copy constructor.
     */
    private Integer serving;

    /**
     * 备注内容
     */
    private String comment;

    /**
     * 菜品状态
     */
    private Integer status;

    /**
     * Holds one of the SELECT_TYPE_* constants; every constructor starts it at SELECT_TYPE_NONE,
     * and only the DishItemVO copy constructor then overwrites it with the source's value.
     */
    private int selectType;

    /**
     * 退赠类型
     */
    private Integer reviseType;

    /**
     * 修改的价格
     */
    private Integer revisePrice;

    /**
     * 由于那些原因退款/赠菜
     */
    private String reason;

    /**
     * Every constructor starts it at 100; only the DishItemVO copy constructor then replaces it
     * with the source's value.
     */
    private Integer discount;

    /**
     * Copied only by the DishItemVO copy constructor; the other constructors leave it at 0.
     */
    private int batchCount;

    /**
     * Id of the stored order row. Set by the OrderDish factory and the DishItemVO copy
     * constructor, and cleared by resetOrderDishId.
     */
    private Long orderDishId;

    /**
     * Only the DishVO-based constructor sets this, to CommonUtils.currentTimeMillis() at
     * construction.
     */
    private Long time;

    /**
     * Parsed from OrderDish.getAttrs() through CommonUtils.parseMap. The DishItemVO copy
     * constructor gives the copy its own HashMap when the source map is not empty.
     */
    private Map<String, String> attrsMap;

    /**
     * Becomes 0 when the stored OrderDish has no creator.
     */
    private int creator;

    private long createdTime;

    /**
     * Defaults shared by all constructors: reviseType 0, discount 100, nothing selected.
     */
    public DishItemVO() {
        this.reviseType = 0;
        this.discount = 100;
        selectType = SELECT_TYPE_NONE;
    }

    /**
     * Fills only name, count, comment and type, plus a new DishSellingOff holding the show item's
     * selling-off number; ids, price and variety stay null.
     */
    public DishItemVO(FailOrderDishTO.ShowVO showVO) {
        this.reviseType = 0;
        this.discount = 100;
        this.selectType = SELECT_TYPE_NONE;
        this.name = showVO.getName();
        this.count = showVO.getNum();
        this.comment = showVO.getComment();
        this.type = showVO.getType();
        this.off = new DishSellingOff();
        this.off.setSellingOffNum(showVO.getSellingOff());
    }

    /**
     * Copies the catalog fields of a DishVO. revisePrice starts equal to price, and no
     * order-specific fields (orderId, serialNo, orderDishId) are set.
     */
    public DishItemVO(DishVO vo) {
        this.reviseType = 0;
        this.discount = 100;
        this.selectType = SELECT_TYPE_NONE;
        this.skuId = vo.skuId;
        this.skuNo = vo.skuNo;
        this.spuId = vo.spuId;
        this.name = vo.name;
        this.menuId = vo.menuId;
        this.type = vo.type;
        this.desc = vo.desc;
        this.img = vo.img;
        this.specs = vo.specs;
        this.code = vo.code;
        this.unit = vo.unit;
        this.minCount = vo.minCount;
        this.showLimit = vo.showLimit;
        this.price = vo.price;
        this.revisePrice = vo.price;
        this.memberPrice = vo.memberPrice;
        this.poiId = vo.poiId;
        this.variety = vo.variety;
        this.off = vo.off;
        this.cateIdList = vo.cateIdList;
        this.count = vo.count;
        this.weightCount = vo.weightCount;
        this.tenantId = vo.tenantId;
        this.spuSaleTime = vo.spuSaleTime;
        this.time = CommonUtils.currentTimeMillis();
        // An empty or null list is reused as is. A non-empty list is rebuilt from ComboSkuVO
        // copies, so later changes to this item's combo entries do not reach the source DishVO's
        // entries.
        if (CommonUtils.isEmpty(vo.comboSkuVOList)) {
            this.comboSkuVOList = vo.getComboSkuVOList();
        } else {
            this.comboSkuVOList = new ArrayList<>();
            for (ComboSkuVO skuVO : vo.comboSkuVOList) {
                ComboSkuVO comboSkuVO = new ComboSkuVO(skuVO);
                this.comboSkuVOList.add(comboSkuVO);
            }
        }
    }

    /**
     * Full copy including order fields. reviseType, discount and selectType get the usual defaults
     * first and are then overwritten by the source's values. off and cateIdList are shared by
     * reference, while the combo list and attrsMap are duplicated below.
     */
    public DishItemVO(DishItemVO vo) {
        this.reviseType = 0;
        this.discount = 100;
        this.selectType = SELECT_TYPE_NONE;
        this.orderDishId = vo.orderDishId;
        this.skuId = vo.skuId;
        this.skuNo = vo.skuNo;
        this.spuId = vo.spuId;
        this.name = vo.name;
        this.menuId = vo.menuId;
        this.type = vo.type;
        this.desc = vo.desc;
        this.img = vo.img;
        this.specs = vo.specs;
        this.code = vo.code;
        this.unit = vo.unit;
        this.minCount = vo.minCount;
        this.showLimit = vo.showLimit;
        this.price = vo.price;
        this.memberPrice = vo.memberPrice;
        this.tenantId = vo.tenantId;
        this.poiId = vo.poiId;
        this.variety = vo.variety;
        this.off = vo.off;
        this.cateIdList = vo.cateIdList;
        this.count = vo.count;
        this.weightCount = vo.weightCount;
        this.reviseType = vo.reviseType;
        this.revisePrice = vo.revisePrice;
        this.orderId = vo.orderId;
        this.serialNo = vo.serialNo;
        this.serving = vo.serving;
        this.status = vo.status;
        this.comment = vo.comment;
        this.selectType = vo.selectType;
        this.discount = vo.discount;
        this.reason = vo.reason;
        this.batchCount = vo.batchCount;
        this.spuSaleTime = vo.spuSaleTime;
        this.creator = vo.creator;
        this.createdTime = vo.createdTime;
        if (CommonUtils.isEmpty(vo.comboSkuVOList)) {
            this.comboSkuVOList = vo.getComboSkuVOList();
        } else {
            this.comboSkuVOList = new ArrayList<>();
            for (ComboSkuVO skuVO : vo.comboSkuVOList) {
                ComboSkuVO comboSkuVO = new ComboSkuVO(skuVO);
                this.comboSkuVOList.add(comboSkuVO);
            }
        }
        // A non-empty map is copied into a new HashMap so put/remove on either object stays
        // separate. The String values themselves are shared.
        if (CommonUtils.isEmptyMap(vo.attrsMap)) {
            this.attrsMap = vo.attrsMap;
        } else {
            this.attrsMap = new HashMap<>();
            this.attrsMap.putAll(vo.attrsMap);
        }
    }

    /**
     * 构造此DishItemVO
     * @param off 沽清数据
     * @param skuList 菜品SKU列表
     * @param spuList 菜品SPU列表
     * @return 返回DishItemVO
     */
    public static DishItemVO newInstance(
            @NonNull final DishSellingOff off,
            final List<DishSku> skuList,
            final List<DishSpu> spuList) {
        // Returns null when no catalog entry matches, or when the selling-off number is the -100
        // value checked below.
        final DishItemVO dishItemVO = new DishItemVO();
        // For a combo, the selling-off entryId is an SPU id. For a single dish it is a SKU id, and
        // the SKU's spuId is then used to pull the SPU attributes as well.
        if (off.isCombo()) {
            for (DishSpu dishSpu : spuList) {
                if (CommonUtils.isEqual(off.getEntryId(), dishSpu.getSpuId())) {
                    dishItemVO.setDishSpuAttr(dishSpu);
                    break;
                }
            }
            // The combo path needs spuId, name and type to have been filled by a matching SPU; if
            // they were not, there is no usable item.
            if (!CommonUtils.allNotNull(dishItemVO.getSpuId(), dishItemVO.getName(), dishItemVO.getType())) {
                return null;
            }
        } else {
            for (DishSku dishSku : skuList) {
                if (CommonUtils.isEqual(off.getEntryId(), dishSku.getSkuId())) {
                    final Integer spuId = dishSku.getSpuId();
                    dishItemVO.setDishSkuAttr(dishSku);
                    for (DishSpu dishSpu : spuList) {
                        if (CommonUtils.isEqual(spuId, dishSpu.getSpuId())) {
                            dishItemVO.setDishSpuAttr(dishSpu);
                            break;
                        }
                    }
                    break;
                }
            }
            // The single-dish path also needs skuId, so a SKU whose SPU is missing from spuList
            // still yields null.
            if (!CommonUtils.allNotNull(dishItemVO.getSpuId(), dishItemVO.getName(), dishItemVO.getType(), dishItemVO.getSkuId())) {
                return null;
            }
        }
        // 沽清数量为 -100 时返回 null
        if (!CommonUtils.isEqual(off.getSellingOffNum(), Double.valueOf(-100.0))) {
            // Weighed dishes keep the exact double. Others are truncated by intValue, e.g. 2.7
            // becomes count 2.
            if (dishItemVO.isWeigh()) {
                dishItemVO.setWeightCount(off.getSellingOffNum());
            } else {
                dishItemVO.setCount(off.getSellingOffNum().intValue());
            }
        } else {
            return null;
        }
        return dishItemVO;
    }

    /**
     * 获取非套餐菜品列表
     * @param list 菜品列表
     * @return 非套餐菜品列表
     */
    public static List<DishItemVO> getDishItemVOListByNormal(List<DishItemVO> list) {
        // Keeps items whose variety equals 1, in list order. The returned list is new, but it
        // holds the same item objects, so changing an item changes the source list too.
        List<DishItemVO> resultList = new ArrayList<>();
        for (DishItemVO dishItemVO : list) {
            if (CommonUtils.isEqual(dishItemVO.getVariety(), 1)) {
                resultList.add(dishItemVO);
            }
        }
        return resultList;
    }

    /**
     * 得到固定套餐商品列表
     *
     * @param list 菜品列表
     * @return 固定套餐品列表
     */
    public static List<DishItemVO> getDishItemVOListByFixed(List<DishItemVO> list) {
        // Same filter as the normal one, with variety 2; these are the combo rows that the
        // OrderDish factory builds when groupId is -1.
        List<DishItemVO> resultList = new ArrayList<>();
        for (DishItemVO dishItemVO : list) {
            if (CommonUtils.isEqual(dishItemVO.getVariety(), 2)) {
                resultList.add(dishItemVO);
            }
        }
        return resultList;
    }

    /**
     * 得到套餐列表
     *
     * @param list 菜品列表
     * @return 套餐列表
     */
    public static List<DishItemVO> getDishItemVOListByCombo(List<DishItemVO> list) {
        // Same filter with variety 3; the OrderDish factory builds these for combo rows that have
        // a groupId.
        List<DishItemVO> resultList = new ArrayList<>();
        for (DishItemVO dishItemVO : list) {
            if (CommonUtils.isEqual(dishItemVO.getVariety(), 3)) {
                resultList.add(dishItemVO);
            }
        }
        return resultList;
    }

    /**
     * 获取相同的item
     * @param list 成员列表
     * @param dish 要查找的dish对象
     * @return 返回查找到的商品
     */
    public static DishItemVO getDishItemVO(final List<DishItemVO> list, final DishItemVO dish) {
        // Returns the first item that equalsBySellingOff reports as equal. That test compares only
        // spuId, plus skuId for variety 1, so price, name and comment differences are ignored.
        if (dish == null) {
            return null;
        }
        if (CommonUtils.isEmpty(list)) {
            return null;
        }
        for (DishItemVO dishItemVO : list) {
            if (dish.equalsBySellingOff(dishItemVO)) {
                return dishItemVO;
            }
        }
        return null;
    }

    /**
     * 添加并合并菜品数量，同时给菜品增加序号，添加时会给菜品增加序号
     * @param list 待添加到的列表
     * @param dish 待添加的菜品
     * @param serialNo 当前的SerialNo
     * @return 当前的SerialNo序号
     */
    public static int addAndMergeSerialNo(@NonNull List<DishItemVO> list, DishItemVO dish, int serialNo) {
        // A null dish changes nothing and returns serialNo unchanged. None of these methods
        // inserts dish into list; they only set its serial number or bump an existing line's
        // count.
        if (dish == null) {
            return serialNo;
        }
        if (CommonUtils.isEmpty(list)) {
            // No items to merge with, so the dish takes the current number. For example, serialNo
            // 5 gives the dish 5 and returns 6.
            dish.setSerialNo(serialNo);
            serialNo++;
            return serialNo;
        }
        // A null variety is handled as variety 1. A value outside 1..3 hits default, so dish gets
        // no serial number and the counter is returned unchanged.
        int variety = CommonUtils.defaultIfNull(dish.getVariety(), 1);
        switch (variety) {
            case 1:
                serialNo = mergeSerialNoByNormal(list, dish, serialNo);
                break;
            case 2:
                serialNo = mergeSerialNoByFixed(list, dish, serialNo);
                break;
            case 3:
                serialNo = mergeSerialNoByCombo(list, dish, serialNo);
                break;
            default: break;
        }
        return serialNo;
    }

    /**
     * Merging only looks at variety-1 items in list. The counter advances only when dish becomes a
     * new line.
     */
    private static int mergeSerialNoByNormal(List<DishItemVO> list, DishItemVO dish, int serialNo) {
        List<DishItemVO> dishItemVOList = getDishItemVOListByNormal(list);
        // type 为 2 的菜品不合并，直接分配序号
        if (CommonUtils.isEmpty(dishItemVOList) || 2 == dish.getType()) {
            dish.setSerialNo(serialNo);
            serialNo++;
            return serialNo;
        }
        // A match adds exactly 1 to the existing line's count, whatever dish's own count is. For
        // example, existing count 2 becomes 3. dish keeps no serial number and the counter is
        // returned unchanged.
        for (DishItemVO itemVO2 : dishItemVOList) {
            if (dish.equalsWithoutSerialNo(itemVO2)) {
                itemVO2.setCount(itemVO2.getCount() + 1);
                return serialNo;
            }
        }
        dish.setSerialNo(serialNo);
        serialNo++;
        return serialNo;
    }

    /**
     * Same flow as the normal merge, but limited to variety-2 items and with no type-based
     * exception.
     */
    private static int mergeSerialNoByFixed(List<DishItemVO> list, DishItemVO dish, int serialNo) {
        List<DishItemVO> dishItemVOList = getDishItemVOListByFixed(list);
        if (CommonUtils.isEmpty(dishItemVOList)) {
            dish.setSerialNo(serialNo);
            serialNo++;
            return serialNo;
        }
        for (DishItemVO itemVO2 : dishItemVOList) {
            if (dish.equalsWithoutSerialNo(itemVO2)) {
                itemVO2.setCount(itemVO2.getCount() + 1);
                return serialNo;
            }
        }
        dish.setSerialNo(serialNo);
        serialNo++;
        return serialNo;
    }

    /**
     * Same flow limited to variety-3 items. Here equalsWithoutSerialNo also requires
     * equalsComboSkuList to match, so combos whose combo SKU lists differ become separate lines.
     */
    private static int mergeSerialNoByCombo(List<DishItemVO> list, DishItemVO dish, int serialNo) {
        List<DishItemVO> dishItemVOList = getDishItemVOListByCombo(list);
        if (CommonUtils.isEmpty(dishItemVOList)) {
            dish.setSerialNo(serialNo);
            serialNo++;
            return serialNo;
        }
        for (DishItemVO itemVO2 : dishItemVOList) {
            if (dish.equalsWithoutSerialNo(itemVO2)) {
                itemVO2.setCount(itemVO2.getCount() + 1);
                return serialNo;
            }
        }
        dish.setSerialNo(serialNo);
        serialNo++;
        return serialNo;
    }

    /**
     * 新建对象
     * @param dishVO DishVO
     * @return DishItemVO
     */
    public static DishItemVO newInstance(DishVO dishVO) {
        DishItemVO instance = new DishItemVO(dishVO);
        // Sets revisePrice to the DishVO's price, the same value the constructor already copied.
        instance.setRevisePrice(dishVO.getPrice());
        return instance;
    }

    /**
     * 新建对象
     * @param item OrderDish对象
     * @return DishItemVO对象
     */
    public static DishItemVO newInstance(OrderDish item) {
        // Maps a stored order row. Missing spuId, serialNo and skuId become -1, missing counts
        // become 0, and a missing creator becomes 0.
        DishItemVO dishItemVO = new DishItemVO();
        dishItemVO.setOrderDishId(item.getId());
        dishItemVO.setOrderId(item.getOrderId());
        dishItemVO.setSpuId(CommonUtils.defaultIfNull(item.getSpuId(), -1));
        dishItemVO.setSerialNo(CommonUtils.defaultIfNull(item.getSerialNo(), -1));
        dishItemVO.setAttrsMap(CommonUtils.parseMap(item.getAttrs()));
        dishItemVO.setStatus(item.getStatus());
        dishItemVO.setReviseType(item.getReviseType());
        dishItemVO.setServing(item.getServing());
        dishItemVO.setType(item.getType());
        dishItemVO.setCreator(CommonUtils.defaultIfNull(item.getCreator(), 0));
        dishItemVO.setCreatedTime(item.getCreatedTime());
        // 是否是套餐 1--套餐,0单品
        int isCombo = CommonUtils.defaultIfNull(item.getIsCombo(), 0);
        // Single dish: variety 1, with SKU-level data, price and revised price. weightCount is set
        // only when the row reports isWeight().
        if (isCombo == 0) {
            dishItemVO.setOrderDishId(item.getId());
            dishItemVO.setSkuId(CommonUtils.defaultIfNull(item.getSkuId(), -1));
            dishItemVO.setVariety(1);
            dishItemVO.setCount(CommonUtils.defaultIfNull(item.getCount(), 0));
            dishItemVO.setPrice(item.getPrice());
            dishItemVO.setRevisePrice(item.getRevisedPrice());
            if (item.isWeight()) {
                dishItemVO.setWeightCount(item.getWeightCount());
            }
            dishItemVO.setSkuNo(item.getSkuNo());
            dishItemVO.setSpecs(item.getSpecs());
            dishItemVO.setName(item.getName());
            dishItemVO.setComment(item.getComment());
        } else {
            // A combo row with no groupId (null becomes -1) is mapped to variety 2, and one with a
            // groupId to variety 3. Both take count, name and comment from the SPU/combo-level
            // fields and leave price and skuId unset.
            int groupId = CommonUtils.defaultIfNull(item.getGroupId(), -1);
            if (-1 == groupId) {
                dishItemVO.setVariety(2);
                dishItemVO.setCount(CommonUtils.defaultIfNull(item.getSpuCount(), 0));
                dishItemVO.setName(item.getSpuName());
                dishItemVO.setComment(item.getComboComment());
            } else {
                dishItemVO.setVariety(3);
                dishItemVO.setCount(CommonUtils.defaultIfNull(item.getSpuCount(), 0));
                dishItemVO.setName(item.getSpuName());
                dishItemVO.setComment(item.getComboComment());
            }
        }
        return dishItemVO;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Integer getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(Integer serialNo) {
        this.serialNo = serialNo;
    }

    public Integer getServing() {
        return serving;
    }

    public void setServing(Integer serving) {
        this.serving = serving;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    public Integer getReviseType() {
        return reviseType;
    }

    public void setReviseType(Integer reviseType) {
        this.reviseType = reviseType;
    }

    public Integer getRevisePrice() {
        return revisePrice;
    }

    public void setRevisePrice(Integer revisePrice) {
        this.revisePrice = revisePrice;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public Integer getDiscount() {
        return discount;
    }

    public void setDiscount(Integer discount) {
        this.discount = discount;
    }

    public int getBatchCount() {
        return batchCount;
    }

    public void setBatchCount(int batchCount) {
        this.batchCount = batchCount;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public Long getOrderDishId() {
        return orderDishId;
    }

    public void setOrderDishId(Long orderDishId) {
        this.orderDishId = orderDishId;
    }

    public Map<String, String> getAttrsMap() {
        return attrsMap;
    }

    public void setAttrsMap(Map<String, String> attrsMap) {
        this.attrsMap = attrsMap;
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

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    /**
     * Relies on ComboSkuVO.equals through List.contains. A null or empty combo list gives false.
     */
    public boolean isContainComboSku(@NonNull ComboSkuVO vo) {
        boolean result = false;
        if (!CommonUtils.isEmpty(comboSkuVOList)) {
            result = comboSkuVOList.contains(vo);
        }
        return result;
    }

    /**
     * 重置 OrderDishId
     */
    public void resetOrderDishId() {
        // Clears this line's id and, for non-variety-1 items with combo entries, each entry's id
        // too. Variety-1 items leave their combo list untouched.
        setOrderDishId(null);
        boolean result = !CommonUtils.isEqual(getVariety(), 1)
                && !CommonUtils.isEmpty(getComboSkuVOList());
        if (result) {
            for (ComboSkuVO comboSkuVO : getComboSkuVOList()) {
                comboSkuVO.setOrderDishId(null);
            }
        }

    }

    /**
     * Two items are equal only if both have the same non-null variety. Then spuId, name, comment
     * (via equalsWithComment), price and serialNo must all match, and variety 1 also needs skuId.
     * Two distinct objects with variety outside 1..3 are never equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof DishItemVO) {
            DishItemVO temp = (DishItemVO) o;
            if (this.getVariety() != null && CommonUtils.isEqual(this.getVariety(), temp.getVariety())) {
                switch (this.getVariety()) {
                    case 1:
                        return CommonUtils.isEqual(this.getSpuId(), temp.getSpuId())
                                && CommonUtils.isEqual(this.getSkuId(), temp.getSkuId())
                                && CommonUtils.isEqual(this.getName(), temp.getName())
                                && equalsWithComment(temp)
                                && CommonUtils.isEqual(this.getPrice(), temp.getPrice())
                                && CommonUtils.isEqual(this.getSerialNo(), temp.getSerialNo());

                    case 2:
                        return CommonUtils.isEqual(this.getSpuId(), temp.getSpuId())
                                && CommonUtils.isEqual(this.getName(), temp.getName())
                                && equalsWithComment(temp)
                                && CommonUtils.isEqual(this.getPrice(), temp.getPrice())
                                && CommonUtils.isEqual(this.getSerialNo(), temp.getSerialNo());

                    case 3:
                        return CommonUtils.isEqual(this.getSpuId(), temp.getSpuId())
                                && CommonUtils.isEqual(this.getName(), temp.getName())
                                && equalsWithComment(temp)
                                && CommonUtils.isEqual(this.getPrice(), temp.getPrice())
                                && CommonUtils.isEqual(this.getSerialNo(), temp.getSerialNo());
                    default:
                        break;
                }
            }
        }
        return false;
    }

    /**
     * Like equals but ignores name and price, while still requiring the same serialNo. It calls
     * temp.getVariety() without a null check on temp.
     */
    public boolean equalsWithoutPriceAndWithoutName(DishItemVO temp) {
        if (this == temp) {
            return true;
        }
        if (this.getVariety() != null && CommonUtils.isEqual(this.getVariety(), temp.getVariety())) {
            switch (this.getVariety()) {
                case 1:
                    return CommonUtils.isEqual(this.getSpuId(), temp.getSpuId())
                            && CommonUtils.isEqual(this.getSkuId(), temp.getSkuId())
                            && equalsWithComment(temp)
                            && CommonUtils.isEqual(this.getSerialNo(), temp.getSerialNo());

                case 2:
                    return CommonUtils.isEqual(this.getSpuId(), temp.getSpuId())
                            && equalsWithComment(temp)
                            && CommonUtils.isEqual(this.getSerialNo(), temp.getSerialNo());

                case 3:
                    return CommonUtils.isEqual(this.getSpuId(), temp.getSpuId())
                            && equalsWithComment(temp)
                            && CommonUtils.isEqual(this.getSerialNo(), temp.getSerialNo());
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * Like equals but ignores serialNo. The merge helpers use it to decide whether a newly added
     * dish is the same line as an existing one.
     */
    public boolean equalsWithoutSerialNo(DishItemVO temp) {
        if (this == temp) {
            return true;
        }
        if (this.getVariety() != null && CommonUtils.isEqual(this.getVariety(), temp.getVariety())) {
            switch (this.getVariety()) {
                case 1:
                    return CommonUtils.isEqual(this.getSpuId(), temp.getSpuId())
                            && CommonUtils.isEqual(this.getSkuId(), temp.getSkuId())
                            && CommonUtils.isEqual(this.getName(), temp.getName())
                            && equalsWithComment(temp)
                            && CommonUtils.isEqual(this.getPrice(), temp.getPrice());

                case 2:
                    return CommonUtils.isEqual(this.getSpuId(), temp.getSpuId())
                            && CommonUtils.isEqual(this.getName(), temp.getName())
                            && equalsWithComment(temp)
                            && CommonUtils.isEqual(this.getPrice(), temp.getPrice());

                case 3:
                    return CommonUtils.isEqual(this.getSpuId(), temp.getSpuId())
                            && CommonUtils.isEqual(this.getName(), temp.getName())
                            && equalsWithComment(temp)
                            && CommonUtils.isEqual(this.getPrice(), temp.getPrice())
                            && equalsComboSkuList(temp);
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * Coarsest match: variety-1 items need the same spuId and skuId, variety 2 and 3 only the same
     * spuId. Comment, name, price and serialNo are ignored.
     */
    public boolean equalsBySellingOff(DishItemVO temp) {
        if (this == temp) {
            return true;
        }
        if (this.getVariety() != null && CommonUtils.isEqual(this.getVariety(), temp.getVariety())) {
            switch (this.getVariety()) {
                case 1:
                    return CommonUtils.isEqual(this.getSpuId(), temp.getSpuId())
                            && CommonUtils.isEqual(this.getSkuId(), temp.getSkuId());
                case 2:
                case 3:
                    return CommonUtils.isEqual(this.getSpuId(), temp.getSpuId());
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * Null and empty comments count as the same: null vs "" is true, while "spicy" vs null and
     * null vs "spicy" are both false. Non-empty comments must match exactly via TextUtils.equals.
     * A null temp is never equal.
     */
    public boolean equalsWithComment(DishItemVO temp) {
        if (temp == null) {
            return false;
        }
        if (TextUtils.isEmpty(comment)) {
            if (!TextUtils.isEmpty(temp.comment)) {
                return false;
            }
        } else {
            return TextUtils.equals(comment, temp.comment);
        }
        return true;
    }
}
