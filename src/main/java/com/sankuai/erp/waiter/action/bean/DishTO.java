/*
 * Holds one ordered dish line as public fields that Gson writes and reads by name. A nested
 * builder collects the values and passes them, in order, to the all-argument constructor. The two
 * static converters move whole lists between this type and OrderDishTO through a JSON round trip
 * in JsonUtils, and return a fresh empty list when CollectionUtils reports the input empty. The
 * static constants and the source-only DishType annotation give named values, but nothing checks
 * them. Each guarded member first offers the call to PatchProxy and skips its own body when a
 * redirect takes it.
 */
package com.sankuai.erp.waiter.action.bean;

import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.net.base.NoProGuard;
import com.sankuai.erp.platform.util.CollectionUtils;
import com.sankuai.erp.waiter.util.JsonUtils;
import com.sankuai.sjst.ls.to.order.OrderDishTO;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * 菜品结构数据
 *
 */

@NoProGuard
public class DishTO {
    /**
     * Static redirect handle checked by every guarded member of DishTO. The nested builder keeps
     * its own separate handle.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and non-static, so Gson includes it in JSON. The constructor's unpatched path sets it
     * from its groupId argument.
     */
    public int groupId;
    /** 最小类型 简单菜 */
    public static final transient int DISH_TYPE_SIMPLE = -1;
    /** 最小类型 加价菜 */
    public static final transient int DISH_TYPE_SIDE_DISH = -2;
    /** 最小类型 固定套餐 */
    public static final transient int DISH_TYPE_COMBO_FIXED = -3;
    /** 最小类型 分组套餐 */
    public static final transient int DISH_TYPE_COMBO_GROUPED = -4;
    /** 最小类型 新套餐 */
    public static final transient int DISH_TYPE_COMBO_NEW = -5;

    /**
     * These constants and the type constants above are static, and Gson skips static fields, so
     * none of them appear in the JSON.
     */
    public static final transient int DISH_KEEP = 1;

    public static final transient int DISH_ORDERED = 2;

    public static final transient int DISH_CANCEL = 3;

    //非套餐菜
    @Deprecated
    public static final transient int PARENT_TYPE_NORMAL = 1;
    //加价菜
    @Deprecated
    public static final transient int PARENT_TYPE_SIDE = 2;
    //套餐
    @Deprecated
    public static final transient int PARENT_TYPE_COMBO = 3;
    //套餐
    @Deprecated
    public static final transient int PARENT_TYPE_NEW_COMBO = 4;


    /**
     * Retained only in source, so it is gone after compilation and gives no runtime or reflection
     * check on the field it marks. Its empty body lists no allowed values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DishType {

    }

    //指菜品的id
    public int spuId;
    // 菜品skuID
    public int skuId;
    //指菜id(点的那次菜生成的，也就是单个菜的dishNo， 不是菜品id)
    public String dishNo;
    //菜品状态
    public int status;
    //菜品数量
    public int count;
    //重量（记重时）
    public double weightCount;
    //若为记重菜，则为true
    public boolean weight;
    //重量/原本的数量
    public int spuCount;
    //品名
    public String spuName;
    //是否为暂不上菜
    public boolean laterServing;
    //做法抽象成json串
    public String attrs;
    //备注
    public String comment;

    /**
     * Still a constructor parameter and a builder field, so it is still copied and serialized like
     * any other field.
     */
    @Deprecated
    public boolean combo;
    /** 套餐下可单点菜品备注 */
    public String comboComment;

    //若为临时菜点true
    public boolean temporary;

    //是否必点 (新的套餐用来标记子菜是否必点)
    public boolean mandatoryDish;
    //规格
    public String specs;
    //菜品单价
    public int price;
    //实际购买单价，若不适用会员价，这个值和明细原价一致
    public int actualPrice;
    //若使用会员价，这个值记录会员明细价，否则为原价
    public int memberPrice;
    //指定打印机id
    public String printerId;
    //加价菜关联的菜品
    public String parentDishNo;
    /**
     * The DISH_TYPE_* constants give negative values from -1 to -5 for this field. The constructor
     * and the builder accept any int.
     */
    @DishType
    public int type;
    /**
     * Deprecated like the PARENT_TYPE_* values, but still copied by the constructor and the
     * builder.
     */
    @Deprecated
    public int parentType;
    //创建时间
    public long createdTime;
    //修改时间
    public long modifyTime;
    /** 品名 */
    public String name;

    /** 口味价格变化的菜，会存在该改变的价格 */
    public int deltaPrice;
    /** 加这个菜的员工Id */
    public int creator;
    /** 品名Id */
    public int cateId;
    /** Set by OrderDishBuilder after build(): unit, multi-unit line, combo batch number, extra price. */
    public String unit;
    /**
     * unit and these four fields are not constructor or builder parameters. A new DishTO from
     * either path holds null, false, null, null and 0 in them until code assigns them directly.
     */
    public boolean multiUnit;
    public String multiUnitInfo;
    public String batchNo;
    public int extraPrice;

    /**
     * Arguments are positional, and fourteen of them are ints, nine are Strings and five are
     * booleans. Swapping two of the same type still compiles and silently stores the values in the
     * wrong fields.
     */
    public DishTO(int spuId, int skuId, int groupId, String dishNo, int status, int count, double weightCount, boolean weight, int spuCount, String spuName, boolean laterServing, String attrs, String comment, boolean combo, String comboComment, boolean temporary, boolean mandatoryDish, String specs, int price, int actualPrice, int memberPrice, String printerId, String parentDishNo, int type, int parentType, long createdTime, long modifyTime, String name, int deltaPrice, int creator, int cateId) {
        // All 31 arguments are boxed for the redirect check, with booleans passed as Byte 1 or 0.
        // They are paired with a class array in the same order.
        if (PatchProxy.isSupportConstructor(new Object[]{new Integer(spuId), new Integer(skuId),
                new Integer(groupId), dishNo, new Integer(status), new Integer(count), new Double(weightCount),
                new Byte(weight ? (byte) 1 : (byte) 0), new Integer(spuCount), spuName,
                new Byte(laterServing ? (byte) 1 : (byte) 0), attrs, comment, new Byte(combo ? (byte) 1 : (byte) 0),
                comboComment, new Byte(temporary ? (byte) 1 : (byte) 0),
                new Byte(mandatoryDish ? (byte) 1 : (byte) 0), specs, new Integer(price), new Integer(actualPrice),
                new Integer(memberPrice), printerId, parentDishNo, new Integer(type), new Integer(parentType),
                new Long(createdTime), new Long(modifyTime), name, new Integer(deltaPrice), new Integer(creator),
                new Integer(cateId)}, this, changeQuickRedirect, false, "dd1802fbb383c4072c5661998e3f1089",
                new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, String.class, Integer.TYPE, Integer.TYPE,
                        Double.TYPE, Boolean.TYPE, Integer.TYPE, String.class, Boolean.TYPE, String.class,
                        String.class, Boolean.TYPE, String.class, Boolean.TYPE, Boolean.TYPE, String.class,
                        Integer.TYPE, Integer.TYPE, Integer.TYPE, String.class, String.class, Integer.TYPE,
                        Integer.TYPE, Long.TYPE, Long.TYPE, String.class, Integer.TYPE, Integer.TYPE,
                        Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(spuId), new Integer(skuId), new Integer(groupId),
                    dishNo, new Integer(status), new Integer(count), new Double(weightCount),
                    new Byte(weight ? (byte) 1 : (byte) 0), new Integer(spuCount), spuName,
                    new Byte(laterServing ? (byte) 1 : (byte) 0), attrs, comment,
                    new Byte(combo ? (byte) 1 : (byte) 0), comboComment, new Byte(temporary ? (byte) 1 : (byte) 0),
                    new Byte(mandatoryDish ? (byte) 1 : (byte) 0), specs, new Integer(price),
                    new Integer(actualPrice), new Integer(memberPrice), printerId, parentDishNo, new Integer(type),
                    new Integer(parentType), new Long(createdTime), new Long(modifyTime), name,
                    new Integer(deltaPrice), new Integer(creator), new Integer(cateId)}, this, changeQuickRedirect,
                    false, "dd1802fbb383c4072c5661998e3f1089",
                    new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, String.class, Integer.TYPE, Integer.TYPE,
                            Double.TYPE, Boolean.TYPE, Integer.TYPE, String.class, Boolean.TYPE, String.class,
                            String.class, Boolean.TYPE, String.class, Boolean.TYPE, Boolean.TYPE, String.class,
                            Integer.TYPE, Integer.TYPE, Integer.TYPE, String.class, String.class, Integer.TYPE,
                            Integer.TYPE, Long.TYPE, Long.TYPE, String.class, Integer.TYPE, Integer.TYPE,
                            Integer.TYPE}, Void.TYPE);
            // When the redirect has handled construction, this return skips every assignment
            // below, so all fields keep their Java defaults of 0, false or null.
            return;
        }
        // groupId ends up equal to the argument, because the later assignment from the argument
        // replaces this value.
        this.groupId = -1;
        this.spuId = spuId;
        this.skuId = skuId;
        this.groupId = groupId;
        this.dishNo = dishNo;
        this.status = status;
        this.count = count;
        this.weightCount = weightCount;
        this.weight = weight;
        this.spuCount = spuCount;
        this.spuName = spuName;
        this.laterServing = laterServing;
        this.attrs = attrs;
        this.comment = comment;
        this.combo = combo;
        this.comboComment = comboComment;
        this.temporary = temporary;
        this.mandatoryDish = mandatoryDish;
        this.specs = specs;
        this.price = price;
        this.actualPrice = actualPrice;
        this.memberPrice = memberPrice;
        this.printerId = printerId;
        this.parentDishNo = parentDishNo;
        this.type = type;
        this.parentType = parentType;
        this.createdTime = createdTime;
        this.modifyTime = modifyTime;
        this.name = name;
        this.deltaPrice = deltaPrice;
        this.creator = creator;
        this.cateId = cateId;
    }

    /**
     * Returns a new, independent builder on each call. Builders share nothing except their static
     * redirect handle.
     */
    public static DishTOBuilder builder() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "95c4a410f569ecf24882ab5c20a110b1", new Class[0], DishTOBuilder.class)) {
            return (DishTOBuilder) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect,
                    true, "95c4a410f569ecf24882ab5c20a110b1", new Class[0], DishTOBuilder.class);
        }
        return new DishTO.DishTOBuilder();
    }

    /**
     * 返回列表类型的序列化结果
     */
    public static List<OrderDishTO> convert2OrderDishTO(List<DishTO> itemList) {
        if (PatchProxy.isSupport(new Object[]{itemList}, null, changeQuickRedirect, true,
                "40067f77daaae7b34b2d7df74cf02f00", new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{itemList}, null, changeQuickRedirect,
                    true, "40067f77daaae7b34b2d7df74cf02f00", new Class[]{List.class}, List.class);
        }
        // Empty input short-circuits to a new mutable ArrayList, so callers get a list they can
        // add to. Whether null counts as empty is decided by CollectionUtils.
        if (CollectionUtils.isEmpty(itemList)) {
            return new ArrayList<>();
        }
        // Converts through text. The DishTO list is written to JSON and parsed back as
        // OrderDishTO, so fields are matched by JSON name and the result holds new objects, not
        // the inputs. The anonymous TypeToken subclass keeps the generic element type at runtime,
        // so elements are read as OrderDishTO rather than as generic maps. The raw List cast is
        // unchecked.
        String dishTOStr = JsonUtils.toJson(itemList);
        return (List) JsonUtils.fromJsonType(dishTOStr, new TypeToken<List<OrderDishTO>>() {}.getType());
    }

    /**
     * 返回列表类型的序列化结果
     */
    public static List<DishTO> convert2DishTO(List<OrderDishTO> itemList) {
        if (PatchProxy.isSupport(new Object[]{itemList}, null, changeQuickRedirect, true,
                "aaeadb2b081268d0c68d3e6631af4b0a", new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{itemList}, null, changeQuickRedirect,
                    true, "aaeadb2b081268d0c68d3e6631af4b0a", new Class[]{List.class}, List.class);
        }
        // Same empty-input rule as convert2OrderDishTO.
        if (CollectionUtils.isEmpty(itemList)) {
            return new ArrayList<>();
        }
        String dishTOStr = JsonUtils.toJson(itemList);
        // Reverse direction of the round trip above: new DishTO objects are built from the JSON
        // form of the OrderDishTO list.
        return (List) JsonUtils.fromJsonType(dishTOStr, new TypeToken<List<DishTO>>() {}.getType());
    }

    /**
     * Mutable collector for the 31 constructor values. Each setter stores its argument and returns
     * this so calls can be chained. Fields that are never set stay 0, false or null, and the
     * builder has no setters for unit, multiUnit, multiUnitInfo, batchNo or extraPrice.
     */
    public static class DishTOBuilder {
        /**
         * The builder's own redirect handle, separate from DishTO.changeQuickRedirect.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private int spuId;
        private int skuId;
        private int groupId;
        private String dishNo;
        private int status;
        private int count;
        private double weightCount;
        private boolean weight;
        private int spuCount;
        private String spuName;
        private boolean laterServing;
        private String attrs;
        private String comment;

        private boolean combo;
        private String comboComment;

        private boolean temporary;
        private boolean mandatoryDish;
        private String specs;
        private int price;
        private int actualPrice;
        //若使用会员价，这个值记录会员明细价，否则为原价
        private int memberPrice;
        private String printerId;
        private String parentDishNo;
        private int type;
        private int parentType;
        //创建/修改时间
        private long createdTime;
        private long modifyTime;
        /** 菜品名 */
        private String name;
        /** 口味价格变化的菜，会存在该改变的价格 */
        private int deltaPrice;
        /** 加这个菜的员工Id */
        private int creator;
        /** 品名Id */
        private int cateId;

        public DishTOBuilder() {
            if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false,
                    "b8bf5e8042984f702d9768cfe03cfd35", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "b8bf5e8042984f702d9768cfe03cfd35", new Class[0], Void.TYPE);
            }
        }


        public DishTO.DishTOBuilder actualPrice(int spuId) {
            this.actualPrice = spuId;
            return this;
        }

        public DishTO.DishTOBuilder attrs(String spuId) {
            this.attrs = spuId;
            return this;
        }

        /**
         * Can be called more than once. Each call makes a new DishTO from the current values, so
         * later setter calls do not change DishTOs already built. Example:
         * builder().count(2).build() gives count 2 and groupId 0, because the builder's unset
         * groupId of 0 is what the constructor stores.
         */
        public DishTO build() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                    "ba098aacaa387e1110c809520f8d356c", new Class[0], DishTO.class)) {
                return (DishTO) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "ba098aacaa387e1110c809520f8d356c", new Class[0], DishTO.class);
            }
            // Arguments must follow the constructor's parameter order exactly. Adding a field
            // means changing the builder field, this call and the constructor together.
            return new DishTO(this.spuId, this.skuId, this.groupId, this.dishNo, this.status
                    , this.count, this.weightCount, this.weight, this.spuCount, this.spuName
                    , this.laterServing, this.attrs, this.comment, this.combo, this.comboComment,
                    this.temporary, this.mandatoryDish, this.specs, this.price, this.actualPrice
                    , this.memberPrice, this.printerId, this.parentDishNo, this.type, this.parentType,
                    this.createdTime, this.modifyTime, this.name, this.deltaPrice, this.creator, this.cateId);
        }

        /** 设置品名Id */
        public DishTO.DishTOBuilder cateId(int cateId) {
            this.cateId = cateId;
            return this;
        }

        public DishTO.DishTOBuilder combo(boolean spuId) {
            this.combo = spuId;
            return this;
        }


        public DishTO.DishTOBuilder comboComment(String spuId) {
            this.comboComment = spuId;
            return this;
        }


        public DishTO.DishTOBuilder comment(String spuId) {
            this.comment = spuId;
            return this;
        }

        public DishTO.DishTOBuilder count(int spuId) {
            this.count = spuId;
            return this;
        }


        /**
         * Only this setter, modifyTime and weightCount check the redirect first, and each boxes
         * its long or double argument for that check.
         */
        public DishTO.DishTOBuilder createdTime(long spuId) {
            if (PatchProxy.isSupport(new Object[]{new Long(spuId)}, this, changeQuickRedirect, false,
                    "0ecf52a85fa4813d59d51b8f7d39bce6", new Class[]{Long.TYPE},
                    DishTO.DishTOBuilder.class)) {
                return (DishTO.DishTOBuilder) PatchProxy.accessDispatch(new Object[]{new Long(spuId)}, this,
                        changeQuickRedirect, false, "0ecf52a85fa4813d59d51b8f7d39bce6", new Class[]{Long.TYPE},
                        DishTO.DishTOBuilder.class);
            }
            this.createdTime = spuId;
            return this;
        }


        public DishTO.DishTOBuilder creator(int spuId) {
            this.creator = spuId;
            return this;
        }

        public DishTO.DishTOBuilder deltaPrice(int spuId) {
            this.deltaPrice = spuId;
            return this;
        }


        public DishTO.DishTOBuilder dishNo(String spuId) {
            this.dishNo = spuId;
            return this;
        }


        /**
         * Without this call, the built DishTO has groupId 0.
         */
        public DishTO.DishTOBuilder groupId(int spuId) {
            this.groupId = spuId;
            return this;
        }

        public DishTO.DishTOBuilder laterServing(boolean spuId) {
            this.laterServing = spuId;
            return this;
        }


        public DishTO.DishTOBuilder mandatoryDish(boolean spuId) {
            this.mandatoryDish = spuId;
            return this;
        }


        public DishTO.DishTOBuilder memberPrice(int spuId) {
            this.memberPrice = spuId;
            return this;
        }

        public DishTO.DishTOBuilder modifyTime(long spuId) {
            if (PatchProxy.isSupport(new Object[]{new Long(spuId)}, this, changeQuickRedirect, false,
                    "34a23050b5a385afc379d9f6da1fff42", new Class[]{Long.TYPE},
                    DishTO.DishTOBuilder.class)) {
                return (DishTO.DishTOBuilder) PatchProxy.accessDispatch(new Object[]{new Long(spuId)}, this,
                        changeQuickRedirect, false, "34a23050b5a385afc379d9f6da1fff42", new Class[]{Long.TYPE},
                        DishTO.DishTOBuilder.class);
            }
            this.modifyTime = spuId;
            return this;
        }


        public DishTO.DishTOBuilder name(String spuId) {
            this.name = spuId;
            return this;
        }


        public DishTO.DishTOBuilder parentDishNo(String spuId) {
            this.parentDishNo = spuId;
            return this;
        }

        public DishTO.DishTOBuilder parentType(int spuId) {
            this.parentType = spuId;
            return this;
        }


        public DishTO.DishTOBuilder price(int spuId) {
            this.price = spuId;
            return this;
        }


        public DishTO.DishTOBuilder printerId(String spuId) {
            this.printerId = spuId;
            return this;
        }


        public DishTO.DishTOBuilder skuId(int spuId) {
            this.skuId = spuId;
            return this;
        }


        public DishTO.DishTOBuilder specs(String spuId) {
            this.specs = spuId;
            return this;
        }


        public DishTO.DishTOBuilder spuCount(int spuId) {
            this.spuCount = spuId;
            return this;
        }


        public DishTO.DishTOBuilder spuId(int spuId) {
            this.spuId = spuId;
            return this;
        }


        public DishTO.DishTOBuilder spuName(String spuId) {
            this.spuName = spuId;
            return this;
        }


        public DishTO.DishTOBuilder status(int spuId) {
            this.status = spuId;
            return this;
        }


        public DishTO.DishTOBuilder temporary(boolean spuId) {
            this.temporary = spuId;
            return this;
        }


        /**
         * Lists every builder field in constructor order. String fields that were never set print
         * as null.
         */
        @Override
        public String toString() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                    "6f89004f906c619e1eaf610255da9e3b", new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "6f89004f906c619e1eaf610255da9e3b", new Class[0], String.class);
            }
            return "DishTO.DishTOBuilder(spuId=" + this.spuId +
                    ", skuId=" + this.skuId +
                    ", groupId=" + this.groupId +
                    ", dishNo=" + this.dishNo +
                    ", status=" + this.status +
                    ", count=" + this.count +
                    ", weightCount=" + this.weightCount +
                    ", weight=" + this.weight +
                    ", spuCount=" + this.spuCount +
                    ", spuName=" + this.spuName +
                    ", laterServing=" + this.laterServing +
                    ", attrs=" + this.attrs +
                    ", comment=" + this.comment +
                    ", combo=" + this.combo +
                    ", comboComment=" + this.comboComment +
                    ", temporary=" + this.temporary +
                    ", mandatoryDish=" + this.mandatoryDish +
                    ", specs=" + this.specs +
                    ", price=" + this.price +
                    ", actualPrice=" + this.actualPrice +
                    ", memberPrice=" + this.memberPrice +
                    ", printerId=" + this.printerId +
                    ", parentDishNo=" + this.parentDishNo +
                    ", type=" + this.type +
                    ", parentType=" + this.parentType +
                    ", createdTime=" + this.createdTime +
                    ", modifyTime=" + this.modifyTime +
                    ", name=" + this.name +
                    ", deltaPrice=" + this.deltaPrice +
                    ", creator=" + this.creator +
                    ", cateId=" + this.cateId + ")";
        }


        public DishTO.DishTOBuilder type(int spuId) {
            this.type = spuId;
            return this;
        }


        public DishTO.DishTOBuilder weight(boolean spuId) {
            this.weight = spuId;
            return this;
        }


        /**
         * Stored whatever the weight flag is, since nothing here ties the two together.
         */
        public DishTO.DishTOBuilder weightCount(double spuId) {
            if (PatchProxy.isSupport(new Object[]{new Double(spuId)}, this, changeQuickRedirect, false,
                    "a3faa958d241ba01d78217f4a993d6d9", new Class[]{Double.TYPE},
                    DishTO.DishTOBuilder.class)) {
                return (DishTO.DishTOBuilder) PatchProxy.accessDispatch(new Object[]{new Double(spuId)}, this,
                        changeQuickRedirect, false, "a3faa958d241ba01d78217f4a993d6d9", new Class[]{Double.TYPE},
                        DishTO.DishTOBuilder.class);
            }
            this.weightCount = spuId;
            return this;
        }
    }
}
