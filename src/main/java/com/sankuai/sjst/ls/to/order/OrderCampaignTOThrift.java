/*
 * Holds one order-campaign record as a Thrift struct of 24 fields and converts it to and from any
 * Thrift protocol. Sixteen primitive fields record whether they were assigned through bits in one
 * shared short bitfield, while the eight string and list fields count as set whenever they are
 * non-null. The constructors, setters, clear, equality, ordering and both wire schemes all read
 * that same notion of set. read and write pick either a tagged standard scheme or a positional
 * tuple scheme from the protocol in use, and Java serialization is routed through the same Thrift
 * encoding with the compact protocol.
 */
package com.sankuai.sjst.ls.to.order;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Implementing TBase lets Thrift's generic protocol code drive this struct through read, write,
 * fieldForId and the _Fields enum. Comparable gives a field-by-field ordering that puts unset
 * fields before set ones. Serializable is backed by the private writeObject and readObject below,
 * so Java serialization produces Thrift bytes rather than default field-by-field Java encoding.
 */
public class OrderCampaignTOThrift implements Serializable, Cloneable, Comparable<OrderCampaignTOThrift>, TBase<OrderCampaignTOThrift,OrderCampaignTOThrift._Fields>{
    /**
     * The standard scheme passes this descriptor to writeStructBegin. With the protocols in plain
     * use the name is not part of what is put on the wire, so renaming it does not break readers.
     */
    private static final TStruct STRUCT_DESC = new TStruct("OrderCampaignTOThrift");

    /**
     * Each descriptor pairs a field name with its wire type and numeric id. The ids must match the
     * case labels in the standard scheme's read and the ids in _Fields. If a wire type here
     * changed while read kept checking the old one, incoming values for that field would fail the
     * type test and be skipped.
     */
    private static final TField ID_FIELD_DESC = new TField("id", TType.I64, (short)1);
    private static final TField ORDER_ID_FIELD_DESC = new TField("orderId", TType.STRING, (short)2);
    private static final TField SOURCE_FIELD_DESC = new TField("source", TType.I32, (short)3);
    private static final TField CAMPAIGN_ID_FIELD_DESC = new TField("campaignId", TType.I64, (short)4);
    private static final TField TYPE_FIELD_DESC = new TField("type", TType.I32, (short)5);
    private static final TField REDUCE_TYPE_FIELD_DESC = new TField("reduceType", TType.I32, (short)6);
    private static final TField REDUCE_RULE_FIELD_DESC = new TField("reduceRule", TType.STRING, (short)7);
    private static final TField CAMPAIGN_NAME_FIELD_DESC = new TField("campaignName", TType.STRING, (short)8);
    private static final TField REDUCE_AMOUNT_FIELD_DESC = new TField("reduceAmount", TType.I32, (short)9);
    private static final TField CREATED_TIME_FIELD_DESC = new TField("createdTime", TType.I64, (short)10);
    private static final TField MODIFY_TIME_FIELD_DESC = new TField("modifyTime", TType.I64, (short)11);
    private static final TField TARGET_TYPE_FIELD_DESC = new TField("targetType", TType.I32, (short)12);
    private static final TField PREFERENCE_TYPE_FIELD_DESC = new TField("preferenceType", TType.I32, (short)13);
    private static final TField PREFERENCE_VALUE_FIELD_DESC = new TField("preferenceValue", TType.I32, (short)14);
    /**
     * For list fields the descriptor carries only the LIST type. The element type, I32 or STRING,
     * is given separately when the writer opens the list header.
     */
    private static final TField CONDITION_SERIAL_NO_FIELD_DESC = new TField("conditionSerialNo", TType.LIST, (short)15);
    private static final TField PREFERENCE_SERIAL_NO_FIELD_DESC = new TField("preferenceSerialNo", TType.LIST, (short)16);
    private static final TField CONDITION_DISH_IDS_FIELD_DESC = new TField("conditionDishIds", TType.LIST, (short)17);
    private static final TField PREFERENCE_DISH_IDS_FIELD_DESC = new TField("preferenceDishIds", TType.LIST, (short)18);
    private static final TField IS_TARGET_EXCLUSION_FIELD_DESC = new TField("isTargetExclusion", TType.BOOL, (short)19);
    private static final TField STATUS_FIELD_DESC = new TField("status", TType.I32, (short)20);
    private static final TField IS_CANCELED_FIELD_DESC = new TField("isCanceled", TType.BOOL, (short)21);
    private static final TField CAMPAIGN_REASON_FIELD_DESC = new TField("campaignReason", TType.STRING, (short)22);
    private static final TField TRADE_NO_FIELD_DESC = new TField("tradeNo", TType.I64, (short)23);
    private static final TField CHANNEL_FIELD_DESC = new TField("channel", TType.I32, (short)24);

    /**
     * Both factories are shared by every instance. scheme() asks one of them for a scheme, and
     * each getScheme call builds a fresh scheme object, so no scheme state carries over between
     * calls.
     */
    private static final SchemeFactory STANDARD_SCHEME_FACTORY = new OrderCampaignTOThriftStandardSchemeFactory();
    private static final SchemeFactory TUPLE_SCHEME_FACTORY = new OrderCampaignTOThriftTupleSchemeFactory();

    // 活动主表ID
    public long id;
    // 订单ID
    public String orderId;
    // 订单类型
    public int source;
    // 营销活动id
    public long campaignId;
    // 活动类型
    public int type;
    // 优惠规则类型
    public int reduceType;
    // 优惠规则
    public String reduceRule;
    // 活动名称
    public String campaignName;
    // 满减金额
    public int reduceAmount;
    // 创建时间
    public long createdTime;
    // 更新时间
    public long modifyTime;
    // 商品精准营销标识
    public int targetType;
    // 优惠形式
    public int preferenceType;
    // 优惠形式：金额/折扣
    public int preferenceValue;
    // 条件组合
    public List<Integer> conditionSerialNo;
    // 优惠组合
    public List<Integer> preferenceSerialNo;
    // 条件商品id
    public List<String> conditionDishIds;
    // 优惠商品id
    public List<String> preferenceDishIds;
    // 是否兼容活动
    public boolean isTargetExclusion;
    // 活动使用状态
    public int status;
    // 是否退款
    public boolean isCanceled;
    // 退款原因
    public String campaignReason;
    // 交易平台订单No
    public long tradeNo;
    // 来源平台
    public int channel;

    // isset id assignments
    private static final int __ID_ISSET_ID = 0;
    /**
     * Each constant is a bit position in __isset_bitfield, one per primitive field, numbered 0 to
     * 15 in declaration order. The sixteen positions fill all bits of a short, so a seventeenth
     * primitive field would not fit unless the bitfield type grew. String and list fields have no
     * position here, because for them null means unset.
     */
    private static final int __SOURCE_ISSET_ID = 1;
    private static final int __CAMPAIGNID_ISSET_ID = 2;
    private static final int __TYPE_ISSET_ID = 3;
    private static final int __REDUCETYPE_ISSET_ID = 4;
    private static final int __REDUCEAMOUNT_ISSET_ID = 5;
    private static final int __CREATEDTIME_ISSET_ID = 6;
    private static final int __MODIFYTIME_ISSET_ID = 7;
    private static final int __TARGETTYPE_ISSET_ID = 8;
    private static final int __PREFERENCETYPE_ISSET_ID = 9;
    private static final int __PREFERENCEVALUE_ISSET_ID = 10;
    private static final int __ISTARGETEXCLUSION_ISSET_ID = 11;
    private static final int __STATUS_ISSET_ID = 12;
    private static final int __ISCANCELED_ISSET_ID = 13;
    private static final int __TRADENO_ISSET_ID = 14;
    private static final int __CHANNEL_ISSET_ID = 15;
    /**
     * Starts at zero, so a new object has no primitive field marked set even though the values
     * read 0 or false. For example, after setId and setStatus, bits 0 and 12 are on and the short
     * holds 1 + 4096 = 4097. The copy constructor copies this value whole, and readObject resets
     * it.
     */
    private short __isset_bitfield = 0;
    /**
     * Maps every field to its declared requirement and wire type. Every field is registered as
     * DEFAULT, so validate has nothing to enforce. The map is built once in the static block below
     * and cannot be modified afterwards.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        // An EnumMap iterates in _Fields declaration order, which is the same as ascending field
        // id, so anything walking the metadata sees fields in wire order.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.ID, new FieldMetaData("id", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.I64)));
        tmpMap.put(_Fields.ORDER_ID, new FieldMetaData("orderId", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.SOURCE, new FieldMetaData("source", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.CAMPAIGN_ID, new FieldMetaData("campaignId", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.I64)));
        tmpMap.put(_Fields.TYPE, new FieldMetaData("type", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.REDUCE_TYPE, new FieldMetaData("reduceType", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.REDUCE_RULE, new FieldMetaData("reduceRule", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.CAMPAIGN_NAME, new FieldMetaData("campaignName", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.REDUCE_AMOUNT, new FieldMetaData("reduceAmount", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.CREATED_TIME, new FieldMetaData("createdTime", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.I64)));
        tmpMap.put(_Fields.MODIFY_TIME, new FieldMetaData("modifyTime", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.I64)));
        tmpMap.put(_Fields.TARGET_TYPE, new FieldMetaData("targetType", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.PREFERENCE_TYPE, new FieldMetaData("preferenceType", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.PREFERENCE_VALUE, new FieldMetaData("preferenceValue", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.I32)));
        // List fields are described by a ListMetaData whose inner FieldValueMetaData gives the
        // element type: I32 for the two serial-number lists and STRING for the two id lists.
        tmpMap.put(_Fields.CONDITION_SERIAL_NO, new FieldMetaData("conditionSerialNo", TFieldRequirementType.DEFAULT,
                new ListMetaData(TType.LIST,
                        new FieldValueMetaData(TType.I32))));
        tmpMap.put(_Fields.PREFERENCE_SERIAL_NO, new FieldMetaData("preferenceSerialNo", TFieldRequirementType.DEFAULT,
                new ListMetaData(TType.LIST,
                        new FieldValueMetaData(TType.I32))));
        tmpMap.put(_Fields.CONDITION_DISH_IDS, new FieldMetaData("conditionDishIds", TFieldRequirementType.DEFAULT,
                new ListMetaData(TType.LIST,
                        new FieldValueMetaData(TType.STRING))));
        tmpMap.put(_Fields.PREFERENCE_DISH_IDS, new FieldMetaData("preferenceDishIds", TFieldRequirementType.DEFAULT,
                new ListMetaData(TType.LIST,
                        new FieldValueMetaData(TType.STRING))));
        tmpMap.put(_Fields.IS_TARGET_EXCLUSION, new FieldMetaData("isTargetExclusion", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.BOOL)));
        tmpMap.put(_Fields.STATUS, new FieldMetaData("status", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.IS_CANCELED, new FieldMetaData("isCanceled", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.BOOL)));
        tmpMap.put(_Fields.CAMPAIGN_REASON, new FieldMetaData("campaignReason", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.TRADE_NO, new FieldMetaData("tradeNo", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.I64)));
        tmpMap.put(_Fields.CHANNEL, new FieldMetaData("channel", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.I32)));
        // The map is wrapped read-only before publication, so callers cannot add or replace
        // metadata. It is then registered with FieldMetaData under this class, which lets Thrift
        // look up the field metadata by class alone.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(OrderCampaignTOThrift.class, metaDataMap);
    }

    /**
     * Leaves every primitive at 0 or false with its isset bit clear, and every string and list
     * null. Every field therefore starts unset, and isSet returns false for each of them.
     */
    public OrderCampaignTOThrift() {
    }

    /**
     * Takes all 24 values in field-id order. Strings and lists are stored as the references passed
     * in, so a null argument leaves that field unset and a list passed here stays shared with the
     * caller.
     */
    public OrderCampaignTOThrift(
            long id,
            String orderId,
            int source,
            long campaignId,
            int type,
            int reduceType,
            String reduceRule,
            String campaignName,
            int reduceAmount,
            long createdTime,
            long modifyTime,
            int targetType,
            int preferenceType,
            int preferenceValue,
            List<Integer> conditionSerialNo,
            List<Integer> preferenceSerialNo,
            List<String> conditionDishIds,
            List<String> preferenceDishIds,
            boolean isTargetExclusion,
            int status,
            boolean isCanceled,
            String campaignReason,
            long tradeNo,
            int channel)
    {
        // The call to this() keeps one starting state for all instances: the bitfield is zero
        // before the isset bits below are turned on one by one.
        this();
        // Every primitive is marked set right after its assignment, even when the value is 0 or
        // false. A struct built this way therefore writes all 16 primitive fields in both schemes,
        // while the tuple scheme still omits any null string or list.
        this.id = id;
        setIdIsSet(true);
        this.orderId = orderId;
        this.source = source;
        setSourceIsSet(true);
        this.campaignId = campaignId;
        setCampaignIdIsSet(true);
        this.type = type;
        setTypeIsSet(true);
        this.reduceType = reduceType;
        setReduceTypeIsSet(true);
        this.reduceRule = reduceRule;
        this.campaignName = campaignName;
        this.reduceAmount = reduceAmount;
        setReduceAmountIsSet(true);
        this.createdTime = createdTime;
        setCreatedTimeIsSet(true);
        this.modifyTime = modifyTime;
        setModifyTimeIsSet(true);
        this.targetType = targetType;
        setTargetTypeIsSet(true);
        this.preferenceType = preferenceType;
        setPreferenceTypeIsSet(true);
        this.preferenceValue = preferenceValue;
        setPreferenceValueIsSet(true);
        this.conditionSerialNo = conditionSerialNo;
        this.preferenceSerialNo = preferenceSerialNo;
        this.conditionDishIds = conditionDishIds;
        this.preferenceDishIds = preferenceDishIds;
        this.isTargetExclusion = isTargetExclusion;
        setIsTargetExclusionIsSet(true);
        this.status = status;
        setStatusIsSet(true);
        this.isCanceled = isCanceled;
        setIsCanceledIsSet(true);
        this.campaignReason = campaignReason;
        this.tradeNo = tradeNo;
        setTradeNoIsSet(true);
        this.channel = channel;
        setChannelIsSet(true);
    }

    /**
     * Copies the isset bitfield first, so each primitive keeps the same set state as the source.
     * Primitive values are copied whether set or not. Strings are shared because they are
     * immutable. Each set list is copied into a new ArrayList, so adding to or removing from one
     * object's list does not change the other's; the Integer and String elements themselves are
     * shared. Unset string and list fields stay null.
     */
    public OrderCampaignTOThrift(OrderCampaignTOThrift other) {
        __isset_bitfield = other.__isset_bitfield;
        this.id = other.id;
        if (other.isSetOrderId()) {
            this.orderId = other.orderId;
        }
        this.source = other.source;
        this.campaignId = other.campaignId;
        this.type = other.type;
        this.reduceType = other.reduceType;
        if (other.isSetReduceRule()) {
            this.reduceRule = other.reduceRule;
        }
        if (other.isSetCampaignName()) {
            this.campaignName = other.campaignName;
        }
        this.reduceAmount = other.reduceAmount;
        this.createdTime = other.createdTime;
        this.modifyTime = other.modifyTime;
        this.targetType = other.targetType;
        this.preferenceType = other.preferenceType;
        this.preferenceValue = other.preferenceValue;
        if (other.isSetConditionSerialNo()) {
            // For example, if other holds conditionSerialNo [3, 5], this copy gets its own
            // two-element list, and a later addToConditionSerialNo(7) on the copy leaves other's
            // list at [3, 5].
            List<Integer> conditionSerialNoCopy = new ArrayList<Integer>(other.conditionSerialNo);
            this.conditionSerialNo = conditionSerialNoCopy;
        }
        if (other.isSetPreferenceSerialNo()) {
            List<Integer> preferenceSerialNoCopy = new ArrayList<Integer>(other.preferenceSerialNo);
            this.preferenceSerialNo = preferenceSerialNoCopy;
        }
        if (other.isSetConditionDishIds()) {
            List<String> conditionDishIdsCopy = new ArrayList<String>(other.conditionDishIds);
            this.conditionDishIds = conditionDishIdsCopy;
        }
        if (other.isSetPreferenceDishIds()) {
            List<String> preferenceDishIdsCopy = new ArrayList<String>(other.preferenceDishIds);
            this.preferenceDishIds = preferenceDishIdsCopy;
        }
        this.isTargetExclusion = other.isTargetExclusion;
        this.status = other.status;
        this.isCanceled = other.isCanceled;
        if (other.isSetCampaignReason()) {
            this.campaignReason = other.campaignReason;
        }
        this.tradeNo = other.tradeNo;
        this.channel = other.channel;
    }

    /**
     * Returns a new instance built by the copy constructor, so its depth is exactly what that
     * constructor copies: new list containers, with shared strings and list elements.
     */
    public OrderCampaignTOThrift deepCopy() {
        return new OrderCampaignTOThrift(this);
    }

    @Override
    public void clear() {
        setIdIsSet(false);
        this.id = 0;
        this.orderId = null;
        setSourceIsSet(false);
        this.source = 0;
        setCampaignIdIsSet(false);
        this.campaignId = 0;
        setTypeIsSet(false);
        this.type = 0;
        setReduceTypeIsSet(false);
        this.reduceType = 0;
        this.reduceRule = null;
        this.campaignName = null;
        setReduceAmountIsSet(false);
        this.reduceAmount = 0;
        setCreatedTimeIsSet(false);
        this.createdTime = 0;
        setModifyTimeIsSet(false);
        this.modifyTime = 0;
        setTargetTypeIsSet(false);
        this.targetType = 0;
        setPreferenceTypeIsSet(false);
        this.preferenceType = 0;
        setPreferenceValueIsSet(false);
        this.preferenceValue = 0;
        this.conditionSerialNo = null;
        this.preferenceSerialNo = null;
        this.conditionDishIds = null;
        this.preferenceDishIds = null;
        setIsTargetExclusionIsSet(false);
        this.isTargetExclusion = false;
        setStatusIsSet(false);
        this.status = 0;
        setIsCanceledIsSet(false);
        this.isCanceled = false;
        this.campaignReason = null;
        setTradeNoIsSet(false);
        this.tradeNo = 0;
        setChannelIsSet(false);
        this.channel = 0;
    }

    /**
     * 活动主表ID
     */
    public long getId() {
        // Returns the stored value whether or not the field is set. A never-assigned id reads 0,
        // and after unsetId it still reads the last value given. Use isSetId to tell an absent id
        // from a real zero.
        return this.id;
    }

    /**
     * 活动主表ID
     */
    public OrderCampaignTOThrift setId(long id) {
        // Sets the value and its isset bit together and returns this, so setters can be chained,
        // for example new OrderCampaignTOThrift().setId(7).setStatus(1).
        this.id = id;
        setIdIsSet(true);
        return this;
    }

    public void unsetId() {
        // Only clears bit 0 and leaves id as it was. After setId(42) then unsetId(), getId() still
        // returns 42 and the standard scheme still writes 42, while isSetId() is false and the
        // tuple scheme omits the field.
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ID_ISSET_ID);
    }

    /**
     * Returns true if field id is set (has been assigned a value) and false otherwise
     */
    public boolean isSetId() {
        // Tests bit __ID_ISSET_ID of the shared bitfield. The compareTo method and the tuple
        // writer both use this to decide whether id takes part.
        return EncodingUtils.testBit(__isset_bitfield, __ID_ISSET_ID);
    }

    public void setIdIsSet(boolean value) {
        // With true it turns on bit 0, with false it turns it off. Other bits are left untouched,
        // so flags of other fields never interfere with each other.
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ID_ISSET_ID, value);
    }

    /**
     * 订单ID
     */
    public String getOrderId() {
        // Returns the held reference, or null when the field is unset.
        return this.orderId;
    }

    /**
     * 订单ID
     */
    public OrderCampaignTOThrift setOrderId(String orderId) {
        // Passing null here makes the field unset, because for string fields set means non-null.
        // No separate flag needs updating.
        this.orderId = orderId;
        return this;
    }

    public void unsetOrderId() {
        // Nulling the reference is the whole unset operation for a string field. It then counts as
        // absent for equals, hashCode, compareTo and both writers.
        this.orderId = null;
    }

    /**
     * Returns true if field orderId is set (has been assigned a value) and false otherwise
     */
    public boolean isSetOrderId() {
        // Any non-null reference counts as set. This is the test that equals, hashCode, compareTo
        // and both schemes use for orderId.
        return this.orderId != null;
    }

    public void setOrderIdIsSet(boolean value) {
        // Only false has an effect, clearing the string. Calling it with true changes nothing,
        // which is why the readers can call it with true after assigning a non-null string.
        if (!value) {
            this.orderId = null;
        }
    }

    /**
     * 订单类型
     */
    public int getSource() {
        // As with every primitive getter, the value is returned even when the bit is clear, so 0
        // may mean never assigned. Check isSetSource when that difference matters.
        return this.source;
    }

    /**
     * 订单类型
     */
    public OrderCampaignTOThrift setSource(int source) {
        // Each primitive setter follows this pattern: store the value, turn on the field's bit,
        // return this. A value of 0 assigned here still counts as set, unlike a null string.
        this.source = source;
        setSourceIsSet(true);
        return this;
    }

    public void unsetSource() {
        // Clears bit 1 but keeps the stored number, so equals and hashCode, which ignore isset
        // bits for primitives, still treat source as present with that value.
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SOURCE_ISSET_ID);
    }

    /**
     * Returns true if field source is set (has been assigned a value) and false otherwise
     */
    public boolean isSetSource() {
        // Bit 1 of the bitfield. In the tuple scheme this flag decides whether optionals bit 2 is
        // written and whether the number follows.
        return EncodingUtils.testBit(__isset_bitfield, __SOURCE_ISSET_ID);
    }

    public void setSourceIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SOURCE_ISSET_ID, value);
    }

    /**
     * 营销活动id
     */
    public long getCampaignId() {
        // Returns the long value held, 0 if never assigned.
        return this.campaignId;
    }

    /**
     * 营销活动id
     */
    public OrderCampaignTOThrift setCampaignId(long campaignId) {
        // Stores the id and turns on bit 2 so that compareTo and the tuple writer include it.
        this.campaignId = campaignId;
        setCampaignIdIsSet(true);
        return this;
    }

    public void unsetCampaignId() {
        // Only the flag is cleared. The id stays in the field and is still written by the standard
        // scheme, which writes campaignId unconditionally.
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __CAMPAIGNID_ISSET_ID);
    }

    /**
     * Returns true if field campaignId is set (has been assigned a value) and false otherwise
     */
    public boolean isSetCampaignId() {
        return EncodingUtils.testBit(__isset_bitfield, __CAMPAIGNID_ISSET_ID);
    }

    public void setCampaignIdIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CAMPAIGNID_ISSET_ID, value);
    }

    /**
     * 活动类型
     */
    public int getType() {
        return this.type;
    }

    /**
     * 活动类型
     */
    public OrderCampaignTOThrift setType(int type) {
        // Sets type and bit 3. A struct whose type was never assigned still sends 0 for it through
        // the standard scheme.
        this.type = type;
        setTypeIsSet(true);
        return this;
    }

    public void unsetType() {
        // Clears bit 3 only. Because compareTo orders unset before set, an object whose type was
        // unset sorts before one whose type is set, whatever the numbers are.
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __TYPE_ISSET_ID);
    }

    /**
     * Returns true if field type is set (has been assigned a value) and false otherwise
     */
    public boolean isSetType() {
        return EncodingUtils.testBit(__isset_bitfield, __TYPE_ISSET_ID);
    }

    public void setTypeIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __TYPE_ISSET_ID, value);
    }

    /**
     * 优惠规则类型
     */
    public int getReduceType() {
        return this.reduceType;
    }

    /**
     * 优惠规则类型
     */
    public OrderCampaignTOThrift setReduceType(int reduceType) {
        // Stores the value and marks bit 4.
        this.reduceType = reduceType;
        setReduceTypeIsSet(true);
        return this;
    }

    public void unsetReduceType() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __REDUCETYPE_ISSET_ID);
    }

    /**
     * Returns true if field reduceType is set (has been assigned a value) and false otherwise
     */
    public boolean isSetReduceType() {
        return EncodingUtils.testBit(__isset_bitfield, __REDUCETYPE_ISSET_ID);
    }

    public void setReduceTypeIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __REDUCETYPE_ISSET_ID, value);
    }

    /**
     * 优惠规则
     */
    public String getReduceRule() {
        // Returns the reference as is, which may be null.
        return this.reduceRule;
    }

    /**
     * 优惠规则
     */
    public OrderCampaignTOThrift setReduceRule(String reduceRule) {
        // Storing null unsets the field, since set-ness for strings is just a non-null check.
        this.reduceRule = reduceRule;
        return this;
    }

    public void unsetReduceRule() {
        this.reduceRule = null;
    }

    /**
     * Returns true if field reduceRule is set (has been assigned a value) and false otherwise
     */
    public boolean isSetReduceRule() {
        // True for any non-null string. When false, the standard writer emits no field 7 at all
        // and the tuple writer leaves bit 6 clear.
        return this.reduceRule != null;
    }

    public void setReduceRuleIsSet(boolean value) {
        // Only false has an effect. Passing true cannot mark a null string as set, because the
        // only record of set-ness for this field is the reference itself.
        if (!value) {
            this.reduceRule = null;
        }
    }

    /**
     * 活动名称
     */
    public String getCampaignName() {
        return this.campaignName;
    }

    /**
     * 活动名称
     */
    public OrderCampaignTOThrift setCampaignName(String campaignName) {
        // A null argument leaves campaignName unset and also removes it from the output of both
        // schemes.
        this.campaignName = campaignName;
        return this;
    }

    public void unsetCampaignName() {
        this.campaignName = null;
    }

    /**
     * Returns true if field campaignName is set (has been assigned a value) and false otherwise
     */
    public boolean isSetCampaignName() {
        // Non-null means set. Both equals and hashCode check this before calling methods on the
        // string, which keeps them from dereferencing null.
        return this.campaignName != null;
    }

    public void setCampaignNameIsSet(boolean value) {
        if (!value) {
            this.campaignName = null;
        }
    }

    /**
     * 满减金额
     */
    public int getReduceAmount() {
        return this.reduceAmount;
    }

    /**
     * 满减金额
     */
    public OrderCampaignTOThrift setReduceAmount(int reduceAmount) {
        // Stores the amount and sets bit 5.
        this.reduceAmount = reduceAmount;
        setReduceAmountIsSet(true);
        return this;
    }

    public void unsetReduceAmount() {
        // Clears bit 5. The number stays and still affects equals and hashCode.
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __REDUCEAMOUNT_ISSET_ID);
    }

    /**
     * Returns true if field reduceAmount is set (has been assigned a value) and false otherwise
     */
    public boolean isSetReduceAmount() {
        return EncodingUtils.testBit(__isset_bitfield, __REDUCEAMOUNT_ISSET_ID);
    }

    public void setReduceAmountIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __REDUCEAMOUNT_ISSET_ID, value);
    }

    /**
     * 创建时间
     */
    public long getCreatedTime() {
        // Returns the stored long, 0 when never assigned.
        return this.createdTime;
    }

    /**
     * 创建时间
     */
    public OrderCampaignTOThrift setCreatedTime(long createdTime) {
        // Stores the time and marks bit 6.
        this.createdTime = createdTime;
        setCreatedTimeIsSet(true);
        return this;
    }

    public void unsetCreatedTime() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __CREATEDTIME_ISSET_ID);
    }

    /**
     * Returns true if field createdTime is set (has been assigned a value) and false otherwise
     */
    public boolean isSetCreatedTime() {
        return EncodingUtils.testBit(__isset_bitfield, __CREATEDTIME_ISSET_ID);
    }

    public void setCreatedTimeIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CREATEDTIME_ISSET_ID, value);
    }

    /**
     * 更新时间
     */
    public long getModifyTime() {
        return this.modifyTime;
    }

    /**
     * 更新时间
     */
    public OrderCampaignTOThrift setModifyTime(long modifyTime) {
        // Stores the value and marks bit 7, the highest bit of the short's low byte.
        this.modifyTime = modifyTime;
        setModifyTimeIsSet(true);
        return this;
    }

    public void unsetModifyTime() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __MODIFYTIME_ISSET_ID);
    }

    /**
     * Returns true if field modifyTime is set (has been assigned a value) and false otherwise
     */
    public boolean isSetModifyTime() {
        return EncodingUtils.testBit(__isset_bitfield, __MODIFYTIME_ISSET_ID);
    }

    public void setModifyTimeIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __MODIFYTIME_ISSET_ID, value);
    }

    /**
     * 商品精准营销标识
     */
    public int getTargetType() {
        // Returns the value, which reads 0 both when unset and when set to 0.
        return this.targetType;
    }

    /**
     * 商品精准营销标识
     */
    public OrderCampaignTOThrift setTargetType(int targetType) {
        // Marks bit 8 together with the value.
        this.targetType = targetType;
        setTargetTypeIsSet(true);
        return this;
    }

    public void unsetTargetType() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __TARGETTYPE_ISSET_ID);
    }

    /**
     * Returns true if field targetType is set (has been assigned a value) and false otherwise
     */
    public boolean isSetTargetType() {
        return EncodingUtils.testBit(__isset_bitfield, __TARGETTYPE_ISSET_ID);
    }

    public void setTargetTypeIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __TARGETTYPE_ISSET_ID, value);
    }

    /**
     * 优惠形式
     */
    public int getPreferenceType() {
        return this.preferenceType;
    }

    /**
     * 优惠形式
     */
    public OrderCampaignTOThrift setPreferenceType(int preferenceType) {
        // Stores the value and marks bit 9.
        this.preferenceType = preferenceType;
        setPreferenceTypeIsSet(true);
        return this;
    }

    public void unsetPreferenceType() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __PREFERENCETYPE_ISSET_ID);
    }

    /**
     * Returns true if field preferenceType is set (has been assigned a value) and false otherwise
     */
    public boolean isSetPreferenceType() {
        return EncodingUtils.testBit(__isset_bitfield, __PREFERENCETYPE_ISSET_ID);
    }

    public void setPreferenceTypeIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __PREFERENCETYPE_ISSET_ID, value);
    }

    /**
     * 优惠形式：金额/折扣
     */
    public int getPreferenceValue() {
        return this.preferenceValue;
    }

    /**
     * 优惠形式：金额/折扣
     */
    public OrderCampaignTOThrift setPreferenceValue(int preferenceValue) {
        // Stores the value and marks bit 10.
        this.preferenceValue = preferenceValue;
        setPreferenceValueIsSet(true);
        return this;
    }

    public void unsetPreferenceValue() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __PREFERENCEVALUE_ISSET_ID);
    }

    /**
     * Returns true if field preferenceValue is set (has been assigned a value) and false otherwise
     */
    public boolean isSetPreferenceValue() {
        return EncodingUtils.testBit(__isset_bitfield, __PREFERENCEVALUE_ISSET_ID);
    }

    public void setPreferenceValueIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __PREFERENCEVALUE_ISSET_ID, value);
    }

    public int getConditionSerialNoSize() {
        // Returns 0 for a null list as well as for an empty one, so the size alone cannot tell
        // unset from empty; isSetConditionSerialNo does.
        return (this.conditionSerialNo == null) ? 0 : this.conditionSerialNo.size();
    }

    public Iterator<Integer> getConditionSerialNoIterator() {
        // Returns null rather than an empty iterator when the list is unset, so a caller must
        // check the result before looping.
        return (this.conditionSerialNo == null) ? null : this.conditionSerialNo.iterator();
    }

    public void addToConditionSerialNo(int elem) {
        // Creates the list on first use, so adding one element to an unset field makes it set. For
        // example, two calls with 4 and 9 on a fresh object give [4, 9].
        if (this.conditionSerialNo == null) {
            this.conditionSerialNo = new ArrayList<Integer>();
        }
        // The int is boxed to an Integer. Elements keep insertion order, and duplicates are kept.
        this.conditionSerialNo.add(elem);
    }

    /**
     * 条件组合
     */
    public List<Integer> getConditionSerialNo() {
        // Returns the internal list itself, not a copy. Changes made through it show up in this
        // object and in anything written from it afterwards.
        return this.conditionSerialNo;
    }

    /**
     * 条件组合
     */
    public OrderCampaignTOThrift setConditionSerialNo(List<Integer> conditionSerialNo) {
        // Keeps the caller's list by reference. A null argument unsets the field, and an empty
        // list counts as set.
        this.conditionSerialNo = conditionSerialNo;
        return this;
    }

    public void unsetConditionSerialNo() {
        this.conditionSerialNo = null;
    }

    /**
     * Returns true if field conditionSerialNo is set (has been assigned a value) and false otherwise
     */
    public boolean isSetConditionSerialNo() {
        // An empty but non-null list counts as set, so the standard writer sends a zero-length
        // list for it and the tuple writer sends a zero count. Only null is left out.
        return this.conditionSerialNo != null;
    }

    public void setConditionSerialNoIsSet(boolean value) {
        // Only false has an effect and drops the list. True is a no-op, since a list becomes set
        // only by being assigned or created through addTo.
        if (!value) {
            this.conditionSerialNo = null;
        }
    }

    public int getPreferenceSerialNoSize() {
        // Null gives 0, the same as an empty list.
        return (this.preferenceSerialNo == null) ? 0 : this.preferenceSerialNo.size();
    }

    public Iterator<Integer> getPreferenceSerialNoIterator() {
        // Null when the list is unset.
        return (this.preferenceSerialNo == null) ? null : this.preferenceSerialNo.iterator();
    }

    public void addToPreferenceSerialNo(int elem) {
        // Lazy creation matches addToConditionSerialNo: the first added element turns the field
        // from unset to set.
        if (this.preferenceSerialNo == null) {
            this.preferenceSerialNo = new ArrayList<Integer>();
        }
        this.preferenceSerialNo.add(elem);
    }

    /**
     * 优惠组合
     */
    public List<Integer> getPreferenceSerialNo() {
        // Returns the live list, so mutations through it affect this object.
        return this.preferenceSerialNo;
    }

    /**
     * 优惠组合
     */
    public OrderCampaignTOThrift setPreferenceSerialNo(List<Integer> preferenceSerialNo) {
        // Stores the caller's reference, with no copy.
        this.preferenceSerialNo = preferenceSerialNo;
        return this;
    }

    public void unsetPreferenceSerialNo() {
        this.preferenceSerialNo = null;
    }

    /**
     * Returns true if field preferenceSerialNo is set (has been assigned a value) and false otherwise
     */
    public boolean isSetPreferenceSerialNo() {
        // Non-null, including empty, means set.
        return this.preferenceSerialNo != null;
    }

    public void setPreferenceSerialNoIsSet(boolean value) {
        if (!value) {
            this.preferenceSerialNo = null;
        }
    }

    public int getConditionDishIdsSize() {
        // Returns 0 for both null and empty.
        return (this.conditionDishIds == null) ? 0 : this.conditionDishIds.size();
    }

    public Iterator<String> getConditionDishIdsIterator() {
        // May return null. Check before iterating.
        return (this.conditionDishIds == null) ? null : this.conditionDishIds.iterator();
    }

    public void addToConditionDishIds(String elem) {
        // Creates an ArrayList the first time, then appends. A null String element is accepted
        // here.
        if (this.conditionDishIds == null) {
            this.conditionDishIds = new ArrayList<String>();
        }
        this.conditionDishIds.add(elem);
    }

    /**
     * 条件商品id
     */
    public List<String> getConditionDishIds() {
        // Returns the internal list, which may be null.
        return this.conditionDishIds;
    }

    /**
     * 条件商品id
     */
    public OrderCampaignTOThrift setConditionDishIds(List<String> conditionDishIds) {
        // Shares the caller's list. Later changes to that list are seen here.
        this.conditionDishIds = conditionDishIds;
        return this;
    }

    public void unsetConditionDishIds() {
        this.conditionDishIds = null;
    }

    /**
     * Returns true if field conditionDishIds is set (has been assigned a value) and false otherwise
     */
    public boolean isSetConditionDishIds() {
        // Set means non-null. In the standard read this list is replaced wholesale when field 17
        // arrives.
        return this.conditionDishIds != null;
    }

    public void setConditionDishIdsIsSet(boolean value) {
        if (!value) {
            this.conditionDishIds = null;
        }
    }

    public int getPreferenceDishIdsSize() {
        // Returns 0 when unset or empty.
        return (this.preferenceDishIds == null) ? 0 : this.preferenceDishIds.size();
    }

    public Iterator<String> getPreferenceDishIdsIterator() {
        // Returns null when the list is unset.
        return (this.preferenceDishIds == null) ? null : this.preferenceDishIds.iterator();
    }

    public void addToPreferenceDishIds(String elem) {
        // Appends, creating the list first when the field is unset.
        if (this.preferenceDishIds == null) {
            this.preferenceDishIds = new ArrayList<String>();
        }
        this.preferenceDishIds.add(elem);
    }

    /**
     * 优惠商品id
     */
    public List<String> getPreferenceDishIds() {
        // Returns the live list or null.
        return this.preferenceDishIds;
    }

    /**
     * 优惠商品id
     */
    public OrderCampaignTOThrift setPreferenceDishIds(List<String> preferenceDishIds) {
        // Stores the reference. A null argument clears the field.
        this.preferenceDishIds = preferenceDishIds;
        return this;
    }

    public void unsetPreferenceDishIds() {
        this.preferenceDishIds = null;
    }

    /**
     * Returns true if field preferenceDishIds is set (has been assigned a value) and false otherwise
     */
    public boolean isSetPreferenceDishIds() {
        // True whenever the list is non-null.
        return this.preferenceDishIds != null;
    }

    public void setPreferenceDishIdsIsSet(boolean value) {
        if (!value) {
            this.preferenceDishIds = null;
        }
    }

    /**
     * 是否兼容活动
     */
    public boolean isIsTargetExclusion() {
        // Returns the flag value. An unset flag reads false, the same as an explicit false.
        return this.isTargetExclusion;
    }

    /**
     * 是否兼容活动
     */
    public OrderCampaignTOThrift setIsTargetExclusion(boolean isTargetExclusion) {
        // Stores the boolean and marks bit 11, so an explicit false still counts as set.
        this.isTargetExclusion = isTargetExclusion;
        setIsTargetExclusionIsSet(true);
        return this;
    }

    public void unsetIsTargetExclusion() {
        // Clears bit 11 but keeps the boolean, which equals and hashCode still use.
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ISTARGETEXCLUSION_ISSET_ID);
    }

    /**
     * Returns true if field isTargetExclusion is set (has been assigned a value) and false otherwise
     */
    public boolean isSetIsTargetExclusion() {
        return EncodingUtils.testBit(__isset_bitfield, __ISTARGETEXCLUSION_ISSET_ID);
    }

    public void setIsTargetExclusionIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ISTARGETEXCLUSION_ISSET_ID, value);
    }

    /**
     * 活动使用状态
     */
    public int getStatus() {
        // Returns the stored status, 0 when never assigned.
        return this.status;
    }

    /**
     * 活动使用状态
     */
    public OrderCampaignTOThrift setStatus(int status) {
        // Marks bit 12. Setting status alone on a fresh object leaves the bitfield at 4096.
        this.status = status;
        setStatusIsSet(true);
        return this;
    }

    public void unsetStatus() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __STATUS_ISSET_ID);
    }

    /**
     * Returns true if field status is set (has been assigned a value) and false otherwise
     */
    public boolean isSetStatus() {
        return EncodingUtils.testBit(__isset_bitfield, __STATUS_ISSET_ID);
    }

    public void setStatusIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __STATUS_ISSET_ID, value);
    }

    /**
     * 是否退款
     */
    public boolean isIsCanceled() {
        // Returns the boolean, false when never assigned.
        return this.isCanceled;
    }

    /**
     * 是否退款
     */
    public OrderCampaignTOThrift setIsCanceled(boolean isCanceled) {
        // Marks bit 13 with the value, so setIsCanceled(false) is distinct from never assigned as
        // far as isSetIsCanceled and compareTo are concerned.
        this.isCanceled = isCanceled;
        setIsCanceledIsSet(true);
        return this;
    }

    public void unsetIsCanceled() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ISCANCELED_ISSET_ID);
    }

    /**
     * Returns true if field isCanceled is set (has been assigned a value) and false otherwise
     */
    public boolean isSetIsCanceled() {
        return EncodingUtils.testBit(__isset_bitfield, __ISCANCELED_ISSET_ID);
    }

    public void setIsCanceledIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ISCANCELED_ISSET_ID, value);
    }

    /**
     * 退款原因
     */
    public String getCampaignReason() {
        return this.campaignReason;
    }

    /**
     * 退款原因
     */
    public OrderCampaignTOThrift setCampaignReason(String campaignReason) {
        // A null argument leaves campaignReason unset and out of both encodings.
        this.campaignReason = campaignReason;
        return this;
    }

    public void unsetCampaignReason() {
        this.campaignReason = null;
    }

    /**
     * Returns true if field campaignReason is set (has been assigned a value) and false otherwise
     */
    public boolean isSetCampaignReason() {
        // Non-null means set.
        return this.campaignReason != null;
    }

    public void setCampaignReasonIsSet(boolean value) {
        if (!value) {
            this.campaignReason = null;
        }
    }

    /**
     * 交易平台订单No
     */
    public long getTradeNo() {
        return this.tradeNo;
    }

    /**
     * 交易平台订单No
     */
    public OrderCampaignTOThrift setTradeNo(long tradeNo) {
        // Stores the long and marks bit 14.
        this.tradeNo = tradeNo;
        setTradeNoIsSet(true);
        return this;
    }

    public void unsetTradeNo() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __TRADENO_ISSET_ID);
    }

    /**
     * Returns true if field tradeNo is set (has been assigned a value) and false otherwise
     */
    public boolean isSetTradeNo() {
        return EncodingUtils.testBit(__isset_bitfield, __TRADENO_ISSET_ID);
    }

    public void setTradeNoIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __TRADENO_ISSET_ID, value);
    }

    /**
     * 来源平台
     */
    public int getChannel() {
        return this.channel;
    }

    /**
     * 来源平台
     */
    public OrderCampaignTOThrift setChannel(int channel) {
        // Stores the value and marks bit 15, the top bit of the short bitfield.
        this.channel = channel;
        setChannelIsSet(true);
        return this;
    }

    public void unsetChannel() {
        // Clears bit 15. Since this is the sign bit of the short, the bitfield can read as
        // negative while channel is set, which does not affect the per-bit tests.
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __CHANNEL_ISSET_ID);
    }

    /**
     * Returns true if field channel is set (has been assigned a value) and false otherwise
     */
    public boolean isSetChannel() {
        return EncodingUtils.testBit(__isset_bitfield, __CHANNEL_ISSET_ID);
    }

    public void setChannelIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CHANNEL_ISSET_ID, value);
    }

    /**
     * Generic setter used by code that works through _Fields. A null value calls the matching
     * unset method. Otherwise the value is cast to the field's boxed type and passed to the typed
     * setter, so a value of the wrong boxed type, such as an Integer for ID, throws
     * ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case ID:
                if (value == null) {
                    unsetId();
                } else {
                    // Unboxes the Long into the long setter, which also marks the field set.
                    setId((Long)value);
                }
                break;

            case ORDER_ID:
                if (value == null) {
                    unsetOrderId();
                } else {
                    setOrderId((String)value);
                }
                break;

            case SOURCE:
                if (value == null) {
                    unsetSource();
                } else {
                    setSource((Integer)value);
                }
                break;

            case CAMPAIGN_ID:
                if (value == null) {
                    unsetCampaignId();
                } else {
                    setCampaignId((Long)value);
                }
                break;

            case TYPE:
                if (value == null) {
                    unsetType();
                } else {
                    setType((Integer)value);
                }
                break;

            case REDUCE_TYPE:
                if (value == null) {
                    unsetReduceType();
                } else {
                    setReduceType((Integer)value);
                }
                break;

            case REDUCE_RULE:
                if (value == null) {
                    unsetReduceRule();
                } else {
                    setReduceRule((String)value);
                }
                break;

            case CAMPAIGN_NAME:
                if (value == null) {
                    unsetCampaignName();
                } else {
                    setCampaignName((String)value);
                }
                break;

            case REDUCE_AMOUNT:
                if (value == null) {
                    unsetReduceAmount();
                } else {
                    setReduceAmount((Integer)value);
                }
                break;

            case CREATED_TIME:
                if (value == null) {
                    unsetCreatedTime();
                } else {
                    setCreatedTime((Long)value);
                }
                break;

            case MODIFY_TIME:
                if (value == null) {
                    unsetModifyTime();
                } else {
                    setModifyTime((Long)value);
                }
                break;

            case TARGET_TYPE:
                if (value == null) {
                    unsetTargetType();
                } else {
                    setTargetType((Integer)value);
                }
                break;

            case PREFERENCE_TYPE:
                if (value == null) {
                    unsetPreferenceType();
                } else {
                    setPreferenceType((Integer)value);
                }
                break;

            case PREFERENCE_VALUE:
                if (value == null) {
                    unsetPreferenceValue();
                } else {
                    setPreferenceValue((Integer)value);
                }
                break;

            case CONDITION_SERIAL_NO:
                if (value == null) {
                    unsetConditionSerialNo();
                } else {
                    // The list cast is unchecked, so a list holding non-Integer elements is
                    // accepted here. The mismatch only surfaces later, for example as a
                    // ClassCastException when a writer iterates it as ints.
                    setConditionSerialNo((List<Integer>)value);
                }
                break;

            case PREFERENCE_SERIAL_NO:
                if (value == null) {
                    unsetPreferenceSerialNo();
                } else {
                    setPreferenceSerialNo((List<Integer>)value);
                }
                break;

            case CONDITION_DISH_IDS:
                if (value == null) {
                    unsetConditionDishIds();
                } else {
                    setConditionDishIds((List<String>)value);
                }
                break;

            case PREFERENCE_DISH_IDS:
                if (value == null) {
                    unsetPreferenceDishIds();
                } else {
                    setPreferenceDishIds((List<String>)value);
                }
                break;

            case IS_TARGET_EXCLUSION:
                if (value == null) {
                    unsetIsTargetExclusion();
                } else {
                    // Unboxes the Boolean. setIsTargetExclusion then marks bit 11.
                    setIsTargetExclusion((Boolean)value);
                }
                break;

            case STATUS:
                if (value == null) {
                    unsetStatus();
                } else {
                    setStatus((Integer)value);
                }
                break;

            case IS_CANCELED:
                if (value == null) {
                    unsetIsCanceled();
                } else {
                    setIsCanceled((Boolean)value);
                }
                break;

            case CAMPAIGN_REASON:
                if (value == null) {
                    unsetCampaignReason();
                } else {
                    setCampaignReason((String)value);
                }
                break;

            case TRADE_NO:
                if (value == null) {
                    unsetTradeNo();
                } else {
                    setTradeNo((Long)value);
                }
                break;

            case CHANNEL:
                if (value == null) {
                    unsetChannel();
                } else {
                    setChannel((Integer)value);
                }
                break;

        }
    }

    /**
     * Returns each field boxed. For an unset primitive it still returns the stored number or
     * boolean, never null, so callers must use isSet to detect absence. A null field argument
     * throws NullPointerException from the switch itself.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case ID:
                return getId();

            case ORDER_ID:
                return getOrderId();

            case SOURCE:
                return getSource();

            case CAMPAIGN_ID:
                return getCampaignId();

            case TYPE:
                return getType();

            case REDUCE_TYPE:
                return getReduceType();

            case REDUCE_RULE:
                return getReduceRule();

            case CAMPAIGN_NAME:
                return getCampaignName();

            case REDUCE_AMOUNT:
                return getReduceAmount();

            case CREATED_TIME:
                return getCreatedTime();

            case MODIFY_TIME:
                return getModifyTime();

            case TARGET_TYPE:
                return getTargetType();

            case PREFERENCE_TYPE:
                return getPreferenceType();

            case PREFERENCE_VALUE:
                return getPreferenceValue();

            case CONDITION_SERIAL_NO:
                return getConditionSerialNo();

            case PREFERENCE_SERIAL_NO:
                return getPreferenceSerialNo();

            case CONDITION_DISH_IDS:
                return getConditionDishIds();

            case PREFERENCE_DISH_IDS:
                return getPreferenceDishIds();

            case IS_TARGET_EXCLUSION:
                return isIsTargetExclusion();

            case STATUS:
                return getStatus();

            case IS_CANCELED:
                return isIsCanceled();

            case CAMPAIGN_REASON:
                return getCampaignReason();

            case TRADE_NO:
                return getTradeNo();

            case CHANNEL:
                return getChannel();

        }
        // Reached only if the switch matched no case, which does not happen for any of the 24
        // constants above.
        throw new IllegalStateException();
    }

    /**
     * Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise
     */
    public boolean isSet(_Fields field) {
        // Rejects a null field explicitly with IllegalArgumentException, unlike getFieldValue,
        // where null fails inside the switch.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case ID:
                return isSetId();
            case ORDER_ID:
                return isSetOrderId();
            case SOURCE:
                return isSetSource();
            case CAMPAIGN_ID:
                return isSetCampaignId();
            case TYPE:
                return isSetType();
            case REDUCE_TYPE:
                return isSetReduceType();
            case REDUCE_RULE:
                return isSetReduceRule();
            case CAMPAIGN_NAME:
                return isSetCampaignName();
            case REDUCE_AMOUNT:
                return isSetReduceAmount();
            case CREATED_TIME:
                return isSetCreatedTime();
            case MODIFY_TIME:
                return isSetModifyTime();
            case TARGET_TYPE:
                return isSetTargetType();
            case PREFERENCE_TYPE:
                return isSetPreferenceType();
            case PREFERENCE_VALUE:
                return isSetPreferenceValue();
            case CONDITION_SERIAL_NO:
                return isSetConditionSerialNo();
            case PREFERENCE_SERIAL_NO:
                return isSetPreferenceSerialNo();
            case CONDITION_DISH_IDS:
                return isSetConditionDishIds();
            case PREFERENCE_DISH_IDS:
                return isSetPreferenceDishIds();
            case IS_TARGET_EXCLUSION:
                return isSetIsTargetExclusion();
            case STATUS:
                return isSetStatus();
            case IS_CANCELED:
                return isSetIsCanceled();
            case CAMPAIGN_REASON:
                return isSetCampaignReason();
            case TRADE_NO:
                return isSetTradeNo();
            case CHANNEL:
                return isSetChannel();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        // Accepts any object. Anything that is not an OrderCampaignTOThrift, including null, is
        // unequal; otherwise it defers to the typed overload.
        if (that == null)
            return false;
        if (that instanceof OrderCampaignTOThrift)
            return this.equals((OrderCampaignTOThrift)that);
        return false;
    }

    /**
     * Compares field by field in id order and returns false at the first difference. An identical
     * reference short-circuits to true.
     */
    public boolean equals(OrderCampaignTOThrift that) {
        if (that == null)
            return false;
        if (this == that)
            return true;

        // For every primitive field presence is fixed at true on both sides, so isset bits are
        // ignored and only values are compared. Two objects with status 0, one set and one unset,
        // are equal here even though compareTo ranks them differently.
        boolean this_present_id = true;
        boolean that_present_id = true;
        if (this_present_id || that_present_id) {
            if (!(this_present_id && that_present_id))
                return false;
            if (this.id != that.id)
                return false;
        }

        // Strings are present only when non-null. Both null counts as a match, one null counts as
        // a mismatch, and otherwise String.equals decides. The presence check guarantees equals is
        // never called on null.
        boolean this_present_orderId = true && this.isSetOrderId();
        boolean that_present_orderId = true && that.isSetOrderId();
        if (this_present_orderId || that_present_orderId) {
            if (!(this_present_orderId && that_present_orderId))
                return false;
            if (!this.orderId.equals(that.orderId))
                return false;
        }

        boolean this_present_source = true;
        boolean that_present_source = true;
        if (this_present_source || that_present_source) {
            if (!(this_present_source && that_present_source))
                return false;
            if (this.source != that.source)
                return false;
        }

        boolean this_present_campaignId = true;
        boolean that_present_campaignId = true;
        if (this_present_campaignId || that_present_campaignId) {
            if (!(this_present_campaignId && that_present_campaignId))
                return false;
            if (this.campaignId != that.campaignId)
                return false;
        }

        boolean this_present_type = true;
        boolean that_present_type = true;
        if (this_present_type || that_present_type) {
            if (!(this_present_type && that_present_type))
                return false;
            if (this.type != that.type)
                return false;
        }

        boolean this_present_reduceType = true;
        boolean that_present_reduceType = true;
        if (this_present_reduceType || that_present_reduceType) {
            if (!(this_present_reduceType && that_present_reduceType))
                return false;
            if (this.reduceType != that.reduceType)
                return false;
        }

        boolean this_present_reduceRule = true && this.isSetReduceRule();
        boolean that_present_reduceRule = true && that.isSetReduceRule();
        if (this_present_reduceRule || that_present_reduceRule) {
            if (!(this_present_reduceRule && that_present_reduceRule))
                return false;
            if (!this.reduceRule.equals(that.reduceRule))
                return false;
        }

        boolean this_present_campaignName = true && this.isSetCampaignName();
        boolean that_present_campaignName = true && that.isSetCampaignName();
        if (this_present_campaignName || that_present_campaignName) {
            if (!(this_present_campaignName && that_present_campaignName))
                return false;
            if (!this.campaignName.equals(that.campaignName))
                return false;
        }

        boolean this_present_reduceAmount = true;
        boolean that_present_reduceAmount = true;
        if (this_present_reduceAmount || that_present_reduceAmount) {
            if (!(this_present_reduceAmount && that_present_reduceAmount))
                return false;
            if (this.reduceAmount != that.reduceAmount)
                return false;
        }

        boolean this_present_createdTime = true;
        boolean that_present_createdTime = true;
        if (this_present_createdTime || that_present_createdTime) {
            if (!(this_present_createdTime && that_present_createdTime))
                return false;
            if (this.createdTime != that.createdTime)
                return false;
        }

        boolean this_present_modifyTime = true;
        boolean that_present_modifyTime = true;
        if (this_present_modifyTime || that_present_modifyTime) {
            if (!(this_present_modifyTime && that_present_modifyTime))
                return false;
            if (this.modifyTime != that.modifyTime)
                return false;
        }

        boolean this_present_targetType = true;
        boolean that_present_targetType = true;
        if (this_present_targetType || that_present_targetType) {
            if (!(this_present_targetType && that_present_targetType))
                return false;
            if (this.targetType != that.targetType)
                return false;
        }

        boolean this_present_preferenceType = true;
        boolean that_present_preferenceType = true;
        if (this_present_preferenceType || that_present_preferenceType) {
            if (!(this_present_preferenceType && that_present_preferenceType))
                return false;
            if (this.preferenceType != that.preferenceType)
                return false;
        }

        boolean this_present_preferenceValue = true;
        boolean that_present_preferenceValue = true;
        if (this_present_preferenceValue || that_present_preferenceValue) {
            if (!(this_present_preferenceValue && that_present_preferenceValue))
                return false;
            if (this.preferenceValue != that.preferenceValue)
                return false;
        }

        // Lists are compared with List.equals, which is element by element in order, so [1, 2] and
        // [2, 1] are unequal, and an empty list differs from a null one.
        boolean this_present_conditionSerialNo = true && this.isSetConditionSerialNo();
        boolean that_present_conditionSerialNo = true && that.isSetConditionSerialNo();
        if (this_present_conditionSerialNo || that_present_conditionSerialNo) {
            if (!(this_present_conditionSerialNo && that_present_conditionSerialNo))
                return false;
            if (!this.conditionSerialNo.equals(that.conditionSerialNo))
                return false;
        }

        boolean this_present_preferenceSerialNo = true && this.isSetPreferenceSerialNo();
        boolean that_present_preferenceSerialNo = true && that.isSetPreferenceSerialNo();
        if (this_present_preferenceSerialNo || that_present_preferenceSerialNo) {
            if (!(this_present_preferenceSerialNo && that_present_preferenceSerialNo))
                return false;
            if (!this.preferenceSerialNo.equals(that.preferenceSerialNo))
                return false;
        }

        boolean this_present_conditionDishIds = true && this.isSetConditionDishIds();
        boolean that_present_conditionDishIds = true && that.isSetConditionDishIds();
        if (this_present_conditionDishIds || that_present_conditionDishIds) {
            if (!(this_present_conditionDishIds && that_present_conditionDishIds))
                return false;
            if (!this.conditionDishIds.equals(that.conditionDishIds))
                return false;
        }

        boolean this_present_preferenceDishIds = true && this.isSetPreferenceDishIds();
        boolean that_present_preferenceDishIds = true && that.isSetPreferenceDishIds();
        if (this_present_preferenceDishIds || that_present_preferenceDishIds) {
            if (!(this_present_preferenceDishIds && that_present_preferenceDishIds))
                return false;
            if (!this.preferenceDishIds.equals(that.preferenceDishIds))
                return false;
        }

        boolean this_present_isTargetExclusion = true;
        boolean that_present_isTargetExclusion = true;
        if (this_present_isTargetExclusion || that_present_isTargetExclusion) {
            if (!(this_present_isTargetExclusion && that_present_isTargetExclusion))
                return false;
            if (this.isTargetExclusion != that.isTargetExclusion)
                return false;
        }

        boolean this_present_status = true;
        boolean that_present_status = true;
        if (this_present_status || that_present_status) {
            if (!(this_present_status && that_present_status))
                return false;
            if (this.status != that.status)
                return false;
        }

        boolean this_present_isCanceled = true;
        boolean that_present_isCanceled = true;
        if (this_present_isCanceled || that_present_isCanceled) {
            if (!(this_present_isCanceled && that_present_isCanceled))
                return false;
            if (this.isCanceled != that.isCanceled)
                return false;
        }

        boolean this_present_campaignReason = true && this.isSetCampaignReason();
        boolean that_present_campaignReason = true && that.isSetCampaignReason();
        if (this_present_campaignReason || that_present_campaignReason) {
            if (!(this_present_campaignReason && that_present_campaignReason))
                return false;
            if (!this.campaignReason.equals(that.campaignReason))
                return false;
        }

        boolean this_present_tradeNo = true;
        boolean that_present_tradeNo = true;
        if (this_present_tradeNo || that_present_tradeNo) {
            if (!(this_present_tradeNo && that_present_tradeNo))
                return false;
            if (this.tradeNo != that.tradeNo)
                return false;
        }

        boolean this_present_channel = true;
        boolean that_present_channel = true;
        if (this_present_channel || that_present_channel) {
            if (!(this_present_channel && that_present_channel))
                return false;
            if (this.channel != that.channel)
                return false;
        }

        // Reached only when all 24 fields matched under the rules above.
        return true;
    }

    @Override
    public int hashCode() {
        // Built from the same inputs that equals uses, so equal objects get equal hashes:
        // primitive values regardless of isset bits, plus a presence marker and content hash for
        // each string and list. Each step multiplies the running value by 8191 before adding, so
        // field order matters.
        int hashCode = 1;

        // Longs are folded to an int through TBaseHelper.hashCode before mixing.
        hashCode = hashCode * 8191 + TBaseHelper.hashCode(id);

        // Adds one constant when orderId is set and another when it is null, so an absent string
        // and a present one contribute differently even before the content hash is added.
        hashCode = hashCode * 8191 + ((true && (isSetOrderId())) ? 131071 : 524287);
        // The string's own hash is mixed in only when it is non-null. For a null orderId the step
        // is hashCode * 8191 + 524287 and nothing more.
        if (true && (isSetOrderId()))
            hashCode = hashCode * 8191 + orderId.hashCode();

        // An int field is added directly after the multiply.
        hashCode = hashCode * 8191 + source;

        hashCode = hashCode * 8191 + TBaseHelper.hashCode(campaignId);

        hashCode = hashCode * 8191 + type;

        hashCode = hashCode * 8191 + reduceType;

        hashCode = hashCode * 8191 + ((true && (isSetReduceRule())) ? 131071 : 524287);
        if (true && (isSetReduceRule()))
            hashCode = hashCode * 8191 + reduceRule.hashCode();

        hashCode = hashCode * 8191 + ((true && (isSetCampaignName())) ? 131071 : 524287);
        if (true && (isSetCampaignName()))
            hashCode = hashCode * 8191 + campaignName.hashCode();

        hashCode = hashCode * 8191 + reduceAmount;

        hashCode = hashCode * 8191 + TBaseHelper.hashCode(createdTime);

        hashCode = hashCode * 8191 + TBaseHelper.hashCode(modifyTime);

        hashCode = hashCode * 8191 + targetType;

        hashCode = hashCode * 8191 + preferenceType;

        hashCode = hashCode * 8191 + preferenceValue;

        // Lists follow the same rule as strings: a presence constant, then List.hashCode for a
        // non-null list, which depends on element order.
        hashCode = hashCode * 8191 + ((true && (isSetConditionSerialNo())) ? 131071 : 524287);
        if (true && (isSetConditionSerialNo()))
            hashCode = hashCode * 8191 + conditionSerialNo.hashCode();

        hashCode = hashCode * 8191 + ((true && (isSetPreferenceSerialNo())) ? 131071 : 524287);
        if (true && (isSetPreferenceSerialNo()))
            hashCode = hashCode * 8191 + preferenceSerialNo.hashCode();

        hashCode = hashCode * 8191 + ((true && (isSetConditionDishIds())) ? 131071 : 524287);
        if (true && (isSetConditionDishIds()))
            hashCode = hashCode * 8191 + conditionDishIds.hashCode();

        hashCode = hashCode * 8191 + ((true && (isSetPreferenceDishIds())) ? 131071 : 524287);
        if (true && (isSetPreferenceDishIds()))
            hashCode = hashCode * 8191 + preferenceDishIds.hashCode();

        // Booleans have no numeric hash here, so true adds 131071 and false adds 524287.
        hashCode = hashCode * 8191 + ((isTargetExclusion) ? 131071 : 524287);

        hashCode = hashCode * 8191 + status;

        hashCode = hashCode * 8191 + ((isCanceled) ? 131071 : 524287);

        hashCode = hashCode * 8191 + ((true && (isSetCampaignReason())) ? 131071 : 524287);
        if (true && (isSetCampaignReason()))
            hashCode = hashCode * 8191 + campaignReason.hashCode();

        hashCode = hashCode * 8191 + TBaseHelper.hashCode(tradeNo);

        hashCode = hashCode * 8191 + channel;

        // All arithmetic is int, so overflow wraps around without error. The result is still
        // deterministic for equal inputs.
        return hashCode;
    }

    @Override
    public int compareTo(OrderCampaignTOThrift other) {
        // Objects of different runtime classes are ordered by class name. A null other throws
        // NullPointerException from other.getClass().
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        // Holds the result of the latest step. Every field is checked in id order and the first
        // nonzero result is returned.
        int lastComparison = 0;

        // Boolean ordering puts false before true, so an object with id unset sorts before one
        // with id set, whatever the values are.
        lastComparison = Boolean.valueOf(isSetId()).compareTo(other.isSetId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // When this point is reached both sides have the same flag, so values are compared only
        // when both are set. Two unset ids count as equal even if their stored numbers differ.
        if (isSetId()) {
            lastComparison = TBaseHelper.compareTo(this.id, other.id);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // For strings the flag is non-null, so a null orderId sorts before any non-null one.
        lastComparison = Boolean.valueOf(isSetOrderId()).compareTo(other.isSetOrderId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOrderId()) {
            lastComparison = TBaseHelper.compareTo(this.orderId, other.orderId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSource()).compareTo(other.isSetSource());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSource()) {
            lastComparison = TBaseHelper.compareTo(this.source, other.source);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCampaignId()).compareTo(other.isSetCampaignId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCampaignId()) {
            lastComparison = TBaseHelper.compareTo(this.campaignId, other.campaignId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetType()).compareTo(other.isSetType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetType()) {
            lastComparison = TBaseHelper.compareTo(this.type, other.type);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetReduceType()).compareTo(other.isSetReduceType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetReduceType()) {
            lastComparison = TBaseHelper.compareTo(this.reduceType, other.reduceType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetReduceRule()).compareTo(other.isSetReduceRule());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetReduceRule()) {
            lastComparison = TBaseHelper.compareTo(this.reduceRule, other.reduceRule);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCampaignName()).compareTo(other.isSetCampaignName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCampaignName()) {
            lastComparison = TBaseHelper.compareTo(this.campaignName, other.campaignName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetReduceAmount()).compareTo(other.isSetReduceAmount());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetReduceAmount()) {
            lastComparison = TBaseHelper.compareTo(this.reduceAmount, other.reduceAmount);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCreatedTime()).compareTo(other.isSetCreatedTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCreatedTime()) {
            lastComparison = TBaseHelper.compareTo(this.createdTime, other.createdTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetModifyTime()).compareTo(other.isSetModifyTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetModifyTime()) {
            lastComparison = TBaseHelper.compareTo(this.modifyTime, other.modifyTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetTargetType()).compareTo(other.isSetTargetType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTargetType()) {
            lastComparison = TBaseHelper.compareTo(this.targetType, other.targetType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPreferenceType()).compareTo(other.isSetPreferenceType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPreferenceType()) {
            lastComparison = TBaseHelper.compareTo(this.preferenceType, other.preferenceType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPreferenceValue()).compareTo(other.isSetPreferenceValue());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPreferenceValue()) {
            lastComparison = TBaseHelper.compareTo(this.preferenceValue, other.preferenceValue);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetConditionSerialNo()).compareTo(other.isSetConditionSerialNo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetConditionSerialNo()) {
            // List comparison is delegated to TBaseHelper.compareTo for lists.
            lastComparison = TBaseHelper.compareTo(this.conditionSerialNo, other.conditionSerialNo);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPreferenceSerialNo()).compareTo(other.isSetPreferenceSerialNo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPreferenceSerialNo()) {
            lastComparison = TBaseHelper.compareTo(this.preferenceSerialNo, other.preferenceSerialNo);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetConditionDishIds()).compareTo(other.isSetConditionDishIds());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetConditionDishIds()) {
            lastComparison = TBaseHelper.compareTo(this.conditionDishIds, other.conditionDishIds);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPreferenceDishIds()).compareTo(other.isSetPreferenceDishIds());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPreferenceDishIds()) {
            lastComparison = TBaseHelper.compareTo(this.preferenceDishIds, other.preferenceDishIds);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetIsTargetExclusion()).compareTo(other.isSetIsTargetExclusion());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetIsTargetExclusion()) {
            // Booleans are compared through TBaseHelper, and only when both sides have the flag
            // set.
            lastComparison = TBaseHelper.compareTo(this.isTargetExclusion, other.isTargetExclusion);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetStatus()).compareTo(other.isSetStatus());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetStatus()) {
            lastComparison = TBaseHelper.compareTo(this.status, other.status);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetIsCanceled()).compareTo(other.isSetIsCanceled());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetIsCanceled()) {
            lastComparison = TBaseHelper.compareTo(this.isCanceled, other.isCanceled);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCampaignReason()).compareTo(other.isSetCampaignReason());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCampaignReason()) {
            lastComparison = TBaseHelper.compareTo(this.campaignReason, other.campaignReason);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetTradeNo()).compareTo(other.isSetTradeNo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTradeNo()) {
            lastComparison = TBaseHelper.compareTo(this.tradeNo, other.tradeNo);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetChannel()).compareTo(other.isSetChannel());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetChannel()) {
            lastComparison = TBaseHelper.compareTo(this.channel, other.channel);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Zero means every field matched in both set state and, where set, value. Because equals
        // ignores primitive flags, a zero here and a true from equals do not always go together.
        return 0;
    }

    public _Fields fieldForId(int fieldId) {
        // Maps a wire id to its _Fields constant, or to null for an id not defined here.
        return _Fields.findByThriftId(fieldId);
    }

    public void read(TProtocol iprot) throws TException {
        // Delegates to the standard or tuple scheme chosen from the protocol. Reading does not
        // clear the object first, so any field absent from the input keeps its current value and
        // flag.
        scheme(iprot).read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        // Writes through the scheme that matches the protocol. The standard scheme calls validate
        // before writing; the tuple scheme does not.
        scheme(oprot).write(oprot, this);
    }

    @Override
    public String toString() {
        // Prints every field in id order. Primitives are printed with their current value even
        // when unset; strings and lists print "null" when unset, and lists use their own toString,
        // such as [1, 2].
        StringBuilder sb = new StringBuilder("OrderCampaignTOThrift(");
        boolean first = true;

        sb.append("id:");
        sb.append(this.id);
        // After the first field the flag is always false, so each later field gets a ", "
        // separator before its name.
        first = false;
        if (!first) sb.append(", ");
        sb.append("orderId:");
        if (this.orderId == null) {
            sb.append("null");
        } else {
            sb.append(this.orderId);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("source:");
        sb.append(this.source);
        first = false;
        if (!first) sb.append(", ");
        sb.append("campaignId:");
        sb.append(this.campaignId);
        first = false;
        if (!first) sb.append(", ");
        sb.append("type:");
        sb.append(this.type);
        first = false;
        if (!first) sb.append(", ");
        sb.append("reduceType:");
        sb.append(this.reduceType);
        first = false;
        if (!first) sb.append(", ");
        sb.append("reduceRule:");
        if (this.reduceRule == null) {
            sb.append("null");
        } else {
            sb.append(this.reduceRule);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("campaignName:");
        if (this.campaignName == null) {
            sb.append("null");
        } else {
            sb.append(this.campaignName);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("reduceAmount:");
        sb.append(this.reduceAmount);
        first = false;
        if (!first) sb.append(", ");
        sb.append("createdTime:");
        sb.append(this.createdTime);
        first = false;
        if (!first) sb.append(", ");
        sb.append("modifyTime:");
        sb.append(this.modifyTime);
        first = false;
        if (!first) sb.append(", ");
        sb.append("targetType:");
        sb.append(this.targetType);
        first = false;
        if (!first) sb.append(", ");
        sb.append("preferenceType:");
        sb.append(this.preferenceType);
        first = false;
        if (!first) sb.append(", ");
        sb.append("preferenceValue:");
        sb.append(this.preferenceValue);
        first = false;
        if (!first) sb.append(", ");
        sb.append("conditionSerialNo:");
        if (this.conditionSerialNo == null) {
            sb.append("null");
        } else {
            sb.append(this.conditionSerialNo);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("preferenceSerialNo:");
        if (this.preferenceSerialNo == null) {
            sb.append("null");
        } else {
            sb.append(this.preferenceSerialNo);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("conditionDishIds:");
        if (this.conditionDishIds == null) {
            sb.append("null");
        } else {
            sb.append(this.conditionDishIds);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("preferenceDishIds:");
        if (this.preferenceDishIds == null) {
            sb.append("null");
        } else {
            sb.append(this.preferenceDishIds);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("isTargetExclusion:");
        sb.append(this.isTargetExclusion);
        first = false;
        if (!first) sb.append(", ");
        sb.append("status:");
        sb.append(this.status);
        first = false;
        if (!first) sb.append(", ");
        sb.append("isCanceled:");
        sb.append(this.isCanceled);
        first = false;
        if (!first) sb.append(", ");
        sb.append("campaignReason:");
        if (this.campaignReason == null) {
            sb.append("null");
        } else {
            sb.append(this.campaignReason);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("tradeNo:");
        sb.append(this.tradeNo);
        first = false;
        if (!first) sb.append(", ");
        sb.append("channel:");
        sb.append(this.channel);
        first = false;
        // Closes the parenthesis opened in the StringBuilder's initial text.
        sb.append(")");
        return sb.toString();
    }

    /**
     * Performs no checks, so writing and reading succeed whatever fields are set or missing.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization of this object writes the Thrift compact encoding into the object stream
     * instead of default field serialization.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            // TCompactProtocol uses the standard scheme, so the tagged field-by-field layout is
            // what goes into the stream.
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            // Thrift errors are rethrown as IOException, the exception type the serialization
            // hooks declare.
            throw new IOException(te);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Clears every primitive flag before reading, so afterwards only fields present in the
            // stream are marked set.
            __isset_bitfield = 0;
            // Reads back the compact encoding that writeObject produced. Strings and lists missing
            // from the stream stay null.
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    @SuppressWarnings("unchecked")
    private static <S extends IScheme> S scheme(TProtocol proto) {
        // A protocol whose scheme is StandardScheme gets the tagged scheme, and every other
        // protocol gets the tuple scheme. A new scheme object is made on each call, since the
        // factories build one per getScheme.
        return (S) (StandardScheme.class.equals(proto.getScheme()) ? STANDARD_SCHEME_FACTORY : TUPLE_SCHEME_FACTORY).getScheme();
    }

    /**
     * Ties each field's numeric wire id to its name. TBase uses it to address fields through
     * setFieldValue, getFieldValue and isSet.
     */
    public enum _Fields implements TFieldIdEnum {
        ID((short)1, "id"),
        ORDER_ID((short)2, "orderId"),
        SOURCE((short)3, "source"),
        CAMPAIGN_ID((short)4, "campaignId"),
        TYPE((short)5, "type"),
        REDUCE_TYPE((short)6, "reduceType"),
        REDUCE_RULE((short)7, "reduceRule"),
        CAMPAIGN_NAME((short)8, "campaignName"),
        REDUCE_AMOUNT((short)9, "reduceAmount"),
        CREATED_TIME((short)10, "createdTime"),
        MODIFY_TIME((short)11, "modifyTime"),
        TARGET_TYPE((short)12, "targetType"),
        PREFERENCE_TYPE((short)13, "preferenceType"),
        PREFERENCE_VALUE((short)14, "preferenceValue"),
        CONDITION_SERIAL_NO((short)15, "conditionSerialNo"),
        PREFERENCE_SERIAL_NO((short)16, "preferenceSerialNo"),
        CONDITION_DISH_IDS((short)17, "conditionDishIds"),
        PREFERENCE_DISH_IDS((short)18, "preferenceDishIds"),
        IS_TARGET_EXCLUSION((short)19, "isTargetExclusion"),
        STATUS((short)20, "status"),
        IS_CANCELED((short)21, "isCanceled"),
        CAMPAIGN_REASON((short)22, "campaignReason"),
        TRADE_NO((short)23, "tradeNo"),
        CHANNEL((short)24, "channel");

        /**
         * Lookup table from field name to constant, filled once when the enum class is
         * initialized.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            // Walks every constant and indexes it by name. The names are unique, so no entry
            // overwrites another.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        private final short _thriftId;
        private final String _fieldName;

        _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }

        /**
         * A switch over the ids 1 to 24. Any other id, including 0 or a negative value, returns
         * null.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return ID;
                case 2:
                    return ORDER_ID;
                case 3:
                    return SOURCE;
                case 4:
                    return CAMPAIGN_ID;
                case 5:
                    return TYPE;
                case 6:
                    return REDUCE_TYPE;
                case 7:
                    return REDUCE_RULE;
                case 8:
                    return CAMPAIGN_NAME;
                case 9:
                    return REDUCE_AMOUNT;
                case 10:
                    return CREATED_TIME;
                case 11:
                    return MODIFY_TIME;
                case 12:
                    return TARGET_TYPE;
                case 13:
                    return PREFERENCE_TYPE;
                case 14:
                    return PREFERENCE_VALUE;
                case 15:
                    return CONDITION_SERIAL_NO;
                case 16:
                    return PREFERENCE_SERIAL_NO;
                case 17:
                    return CONDITION_DISH_IDS;
                case 18:
                    return PREFERENCE_DISH_IDS;
                case 19:
                    return IS_TARGET_EXCLUSION;
                case 20:
                    return STATUS;
                case 21:
                    return IS_CANCELED;
                case 22:
                    return CAMPAIGN_REASON;
                case 23:
                    return TRADE_NO;
                case 24:
                    return CHANNEL;
                default:
                    return null;
            }
        }

        /**
         * Same lookup as findByThriftId but throws IllegalArgumentException when no field has the
         * id, for example "Field 25 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Returns null for an unknown name and also for a null name, since HashMap.get accepts a
         * null key.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        public short getThriftFieldId() {
            return _thriftId;
        }

        public String getFieldName() {
            return _fieldName;
        }
    }

    /**
     * Supplies the tagged scheme used for protocols whose scheme is StandardScheme.
     */
    private static class OrderCampaignTOThriftStandardSchemeFactory implements SchemeFactory {
        public OrderCampaignTOThriftStandardScheme getScheme() {
            return new OrderCampaignTOThriftStandardScheme();
        }
    }

    /**
     * Encodes each field with its id and type tag, so readers can skip fields they do not know and
     * accept fields in any order.
     */
    private static class OrderCampaignTOThriftStandardScheme extends StandardScheme<OrderCampaignTOThrift> {

        /**
         * Fills the given struct in place. Each field found overwrites the current value and marks
         * the field set; fields not in the input are left as they were.
         */
        public void read(TProtocol iprot, OrderCampaignTOThrift struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            while (true)
            {
                // Reads field headers until the STOP marker. The order of fields in the input does
                // not matter, and a repeated id simply overwrites the earlier value.
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) {
                    break;
                }
                // Dispatches on the wire id. Each case accepts the value only when the wire type
                // matches the declared type.
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type == TType.I64) {
                            struct.id = iprot.readI64();
                            struct.setIdIsSet(true);
                        } else {
                            // On a type mismatch the value is skipped rather than read, which
                            // keeps the stream aligned and leaves the field as it was.
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == TType.STRING) {
                            struct.orderId = iprot.readString();
                            // The string is already non-null, which is what makes it set. This
                            // call with true changes nothing.
                            struct.setOrderIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if (schemeField.type == TType.I32) {
                            struct.source = iprot.readI32();
                            struct.setSourceIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4:
                        if (schemeField.type == TType.I64) {
                            struct.campaignId = iprot.readI64();
                            struct.setCampaignIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5:
                        if (schemeField.type == TType.I32) {
                            struct.type = iprot.readI32();
                            struct.setTypeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6:
                        if (schemeField.type == TType.I32) {
                            struct.reduceType = iprot.readI32();
                            struct.setReduceTypeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7:
                        if (schemeField.type == TType.STRING) {
                            struct.reduceRule = iprot.readString();
                            struct.setReduceRuleIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 8:
                        if (schemeField.type == TType.STRING) {
                            struct.campaignName = iprot.readString();
                            struct.setCampaignNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 9:
                        if (schemeField.type == TType.I32) {
                            struct.reduceAmount = iprot.readI32();
                            struct.setReduceAmountIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 10:
                        if (schemeField.type == TType.I64) {
                            struct.createdTime = iprot.readI64();
                            struct.setCreatedTimeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 11:
                        if (schemeField.type == TType.I64) {
                            struct.modifyTime = iprot.readI64();
                            struct.setModifyTimeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 12:
                        if (schemeField.type == TType.I32) {
                            struct.targetType = iprot.readI32();
                            struct.setTargetTypeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 13:
                        if (schemeField.type == TType.I32) {
                            struct.preferenceType = iprot.readI32();
                            struct.setPreferenceTypeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 14:
                        if (schemeField.type == TType.I32) {
                            struct.preferenceValue = iprot.readI32();
                            struct.setPreferenceValueIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 15:
                        if (schemeField.type == TType.LIST) {
                            {
                                // Reads the list header holding the element count, then exactly
                                // that many i32 values.
                                TList list = iprot.readListBegin();
                                // Replaces any existing list with a new one sized from the header.
                                // A negative size from the stream would make the ArrayList
                                // constructor throw IllegalArgumentException.
                                struct.conditionSerialNo = new ArrayList<Integer>(list.size);
                                int element;
                                for (int i = 0; i < list.size; ++i)
                                {
                                    element = iprot.readI32();
                                    struct.conditionSerialNo.add(element);
                                }
                                iprot.readListEnd();
                            }
                            // The new list is non-null, so the field already counts as set. This
                            // call with true is a no-op.
                            struct.setConditionSerialNoIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 16:
                        if (schemeField.type == TType.LIST) {
                            {
                                TList list = iprot.readListBegin();
                                struct.preferenceSerialNo = new ArrayList<Integer>(list.size);
                                int element;
                                for (int i = 0; i < list.size; ++i)
                                {
                                    element = iprot.readI32();
                                    struct.preferenceSerialNo.add(element);
                                }
                                iprot.readListEnd();
                            }
                            struct.setPreferenceSerialNoIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 17:
                        if (schemeField.type == TType.LIST) {
                            {
                                TList list = iprot.readListBegin();
                                // String lists are read the same way, one string per element in
                                // stream order.
                                struct.conditionDishIds = new ArrayList<String>(list.size);
                                String element;
                                for (int i = 0; i < list.size; ++i)
                                {
                                    element = iprot.readString();
                                    struct.conditionDishIds.add(element);
                                }
                                iprot.readListEnd();
                            }
                            struct.setConditionDishIdsIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 18:
                        if (schemeField.type == TType.LIST) {
                            {
                                TList list = iprot.readListBegin();
                                struct.preferenceDishIds = new ArrayList<String>(list.size);
                                String element;
                                for (int i = 0; i < list.size; ++i)
                                {
                                    element = iprot.readString();
                                    struct.preferenceDishIds.add(element);
                                }
                                iprot.readListEnd();
                            }
                            struct.setPreferenceDishIdsIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 19:
                        if (schemeField.type == TType.BOOL) {
                            struct.isTargetExclusion = iprot.readBool();
                            struct.setIsTargetExclusionIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 20:
                        if (schemeField.type == TType.I32) {
                            struct.status = iprot.readI32();
                            struct.setStatusIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 21:
                        if (schemeField.type == TType.BOOL) {
                            struct.isCanceled = iprot.readBool();
                            struct.setIsCanceledIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 22:
                        if (schemeField.type == TType.STRING) {
                            struct.campaignReason = iprot.readString();
                            struct.setCampaignReasonIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 23:
                        if (schemeField.type == TType.I64) {
                            struct.tradeNo = iprot.readI64();
                            struct.setTradeNoIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 24:
                        if (schemeField.type == TType.I32) {
                            struct.channel = iprot.readI32();
                            struct.setChannelIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        // Ids not handled above are skipped, so input carrying extra fields is
                        // consumed and the extra values are dropped.
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                // Closes each field before the next header is read.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // Runs the empty validate once reading is done.
            struct.validate();
        }

        public void write(TProtocol oprot, OrderCampaignTOThrift struct) throws TException {
            // Validation comes before anything is written, so a struct that failed it would leave
            // no partial output.
            struct.validate();
            oprot.writeStructBegin(STRUCT_DESC);
            // id is written even when its bit is clear, so the reader always receives it and marks
            // it set. Every primitive field below is written unconditionally in the same way.
            oprot.writeFieldBegin(ID_FIELD_DESC);
            oprot.writeI64(struct.id);
            oprot.writeFieldEnd();
            // Strings are written only when non-null. The inner isSet test is the same non-null
            // check, so a null string leaves no field 2 in the output.
            if (struct.orderId != null) {
                if (struct.isSetOrderId()) {
                    oprot.writeFieldBegin(ORDER_ID_FIELD_DESC);
                    oprot.writeString(struct.orderId);
                    oprot.writeFieldEnd();
                }
            }
            oprot.writeFieldBegin(SOURCE_FIELD_DESC);
            oprot.writeI32(struct.source);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(CAMPAIGN_ID_FIELD_DESC);
            oprot.writeI64(struct.campaignId);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(TYPE_FIELD_DESC);
            oprot.writeI32(struct.type);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(REDUCE_TYPE_FIELD_DESC);
            oprot.writeI32(struct.reduceType);
            oprot.writeFieldEnd();
            if (struct.reduceRule != null) {
                if (struct.isSetReduceRule()) {
                    oprot.writeFieldBegin(REDUCE_RULE_FIELD_DESC);
                    oprot.writeString(struct.reduceRule);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.campaignName != null) {
                if (struct.isSetCampaignName()) {
                    oprot.writeFieldBegin(CAMPAIGN_NAME_FIELD_DESC);
                    oprot.writeString(struct.campaignName);
                    oprot.writeFieldEnd();
                }
            }
            oprot.writeFieldBegin(REDUCE_AMOUNT_FIELD_DESC);
            oprot.writeI32(struct.reduceAmount);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(CREATED_TIME_FIELD_DESC);
            oprot.writeI64(struct.createdTime);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(MODIFY_TIME_FIELD_DESC);
            oprot.writeI64(struct.modifyTime);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(TARGET_TYPE_FIELD_DESC);
            oprot.writeI32(struct.targetType);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(PREFERENCE_TYPE_FIELD_DESC);
            oprot.writeI32(struct.preferenceType);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(PREFERENCE_VALUE_FIELD_DESC);
            oprot.writeI32(struct.preferenceValue);
            oprot.writeFieldEnd();
            if (struct.conditionSerialNo != null) {
                if (struct.isSetConditionSerialNo()) {
                    oprot.writeFieldBegin(CONDITION_SERIAL_NO_FIELD_DESC);
                    {
                        // The list header records the element type and count taken from the
                        // current list size. The loop must then write exactly that many elements.
                        oprot.writeListBegin(new TList(TType.I32, struct.conditionSerialNo.size()));
                        // Each Integer is unboxed as it is written, so a null element would throw
                        // NullPointerException here.
                        for (int element : struct.conditionSerialNo)
                        {
                            oprot.writeI32(element);
                        }
                        oprot.writeListEnd();
                    }
                    oprot.writeFieldEnd();
                }
            }
            if (struct.preferenceSerialNo != null) {
                if (struct.isSetPreferenceSerialNo()) {
                    oprot.writeFieldBegin(PREFERENCE_SERIAL_NO_FIELD_DESC);
                    {
                        oprot.writeListBegin(new TList(TType.I32, struct.preferenceSerialNo.size()));
                        for (int element : struct.preferenceSerialNo)
                        {
                            oprot.writeI32(element);
                        }
                        oprot.writeListEnd();
                    }
                    oprot.writeFieldEnd();
                }
            }
            if (struct.conditionDishIds != null) {
                if (struct.isSetConditionDishIds()) {
                    oprot.writeFieldBegin(CONDITION_DISH_IDS_FIELD_DESC);
                    {
                        oprot.writeListBegin(new TList(TType.STRING, struct.conditionDishIds.size()));
                        for (String element : struct.conditionDishIds)
                        {
                            oprot.writeString(element);
                        }
                        oprot.writeListEnd();
                    }
                    oprot.writeFieldEnd();
                }
            }
            if (struct.preferenceDishIds != null) {
                if (struct.isSetPreferenceDishIds()) {
                    oprot.writeFieldBegin(PREFERENCE_DISH_IDS_FIELD_DESC);
                    {
                        oprot.writeListBegin(new TList(TType.STRING, struct.preferenceDishIds.size()));
                        for (String element : struct.preferenceDishIds)
                        {
                            oprot.writeString(element);
                        }
                        oprot.writeListEnd();
                    }
                    oprot.writeFieldEnd();
                }
            }
            // Booleans are always written, false included.
            oprot.writeFieldBegin(IS_TARGET_EXCLUSION_FIELD_DESC);
            oprot.writeBool(struct.isTargetExclusion);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(STATUS_FIELD_DESC);
            oprot.writeI32(struct.status);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(IS_CANCELED_FIELD_DESC);
            oprot.writeBool(struct.isCanceled);
            oprot.writeFieldEnd();
            if (struct.campaignReason != null) {
                if (struct.isSetCampaignReason()) {
                    oprot.writeFieldBegin(CAMPAIGN_REASON_FIELD_DESC);
                    oprot.writeString(struct.campaignReason);
                    oprot.writeFieldEnd();
                }
            }
            oprot.writeFieldBegin(TRADE_NO_FIELD_DESC);
            oprot.writeI64(struct.tradeNo);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(CHANNEL_FIELD_DESC);
            oprot.writeI32(struct.channel);
            oprot.writeFieldEnd();
            // The STOP marker ends the field sequence. read relies on it to leave its loop.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class OrderCampaignTOThriftTupleSchemeFactory implements SchemeFactory {
        public OrderCampaignTOThriftTupleScheme getScheme() {
            return new OrderCampaignTOThriftTupleScheme();
        }
    }

    /**
     * Writes a 24-bit presence mask followed by the values of the set fields in fixed id order,
     * with no ids or type tags. Reader and writer must agree exactly on this layout and field
     * order.
     */
    private static class OrderCampaignTOThriftTupleScheme extends TupleScheme<OrderCampaignTOThrift> {

        @Override
        public void write(TProtocol prot, OrderCampaignTOThrift struct) throws TException {
            // The tuple scheme is chosen only for protocols that are not standard-scheme
            // protocols. The cast needs a TTupleProtocol and throws ClassCastException for any
            // other protocol.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit i stands for the field with id i + 1. For example, a struct with only id and
            // channel set produces bits 0 and 23.
            BitSet optionals = new BitSet();
            // Unlike the standard scheme, presence follows the isset bits, so an unset primitive
            // is not written even though it holds a value.
            if (struct.isSetId()) {
                optionals.set(0);
            }
            if (struct.isSetOrderId()) {
                optionals.set(1);
            }
            if (struct.isSetSource()) {
                optionals.set(2);
            }
            if (struct.isSetCampaignId()) {
                optionals.set(3);
            }
            if (struct.isSetType()) {
                optionals.set(4);
            }
            if (struct.isSetReduceType()) {
                optionals.set(5);
            }
            if (struct.isSetReduceRule()) {
                optionals.set(6);
            }
            if (struct.isSetCampaignName()) {
                optionals.set(7);
            }
            if (struct.isSetReduceAmount()) {
                optionals.set(8);
            }
            if (struct.isSetCreatedTime()) {
                optionals.set(9);
            }
            if (struct.isSetModifyTime()) {
                optionals.set(10);
            }
            if (struct.isSetTargetType()) {
                optionals.set(11);
            }
            if (struct.isSetPreferenceType()) {
                optionals.set(12);
            }
            if (struct.isSetPreferenceValue()) {
                optionals.set(13);
            }
            if (struct.isSetConditionSerialNo()) {
                optionals.set(14);
            }
            if (struct.isSetPreferenceSerialNo()) {
                optionals.set(15);
            }
            if (struct.isSetConditionDishIds()) {
                optionals.set(16);
            }
            if (struct.isSetPreferenceDishIds()) {
                optionals.set(17);
            }
            if (struct.isSetIsTargetExclusion()) {
                optionals.set(18);
            }
            if (struct.isSetStatus()) {
                optionals.set(19);
            }
            if (struct.isSetIsCanceled()) {
                optionals.set(20);
            }
            if (struct.isSetCampaignReason()) {
                optionals.set(21);
            }
            if (struct.isSetTradeNo()) {
                optionals.set(22);
            }
            if (struct.isSetChannel()) {
                optionals.set(23);
            }
            // Writes the mask sized for 24 fields, which must match readBitSet(24) in read.
            oprot.writeBitSet(optionals, 24);
            // Values follow in the same order as the mask bits. With only id and channel set, the
            // output is the mask, then the i64 id, then the i32 channel.
            if (struct.isSetId()) {
                oprot.writeI64(struct.id);
            }
            if (struct.isSetOrderId()) {
                oprot.writeString(struct.orderId);
            }
            if (struct.isSetSource()) {
                oprot.writeI32(struct.source);
            }
            if (struct.isSetCampaignId()) {
                oprot.writeI64(struct.campaignId);
            }
            if (struct.isSetType()) {
                oprot.writeI32(struct.type);
            }
            if (struct.isSetReduceType()) {
                oprot.writeI32(struct.reduceType);
            }
            if (struct.isSetReduceRule()) {
                oprot.writeString(struct.reduceRule);
            }
            if (struct.isSetCampaignName()) {
                oprot.writeString(struct.campaignName);
            }
            if (struct.isSetReduceAmount()) {
                oprot.writeI32(struct.reduceAmount);
            }
            if (struct.isSetCreatedTime()) {
                oprot.writeI64(struct.createdTime);
            }
            if (struct.isSetModifyTime()) {
                oprot.writeI64(struct.modifyTime);
            }
            if (struct.isSetTargetType()) {
                oprot.writeI32(struct.targetType);
            }
            if (struct.isSetPreferenceType()) {
                oprot.writeI32(struct.preferenceType);
            }
            if (struct.isSetPreferenceValue()) {
                oprot.writeI32(struct.preferenceValue);
            }
            if (struct.isSetConditionSerialNo()) {
                {
                    // A list goes out as an i32 count followed by its elements, without an
                    // element-type tag. The count is the size taken just before the loop.
                    oprot.writeI32(struct.conditionSerialNo.size());
                    for (int element : struct.conditionSerialNo)
                    {
                        oprot.writeI32(element);
                    }
                }
            }
            if (struct.isSetPreferenceSerialNo()) {
                {
                    oprot.writeI32(struct.preferenceSerialNo.size());
                    for (int element : struct.preferenceSerialNo)
                    {
                        oprot.writeI32(element);
                    }
                }
            }
            if (struct.isSetConditionDishIds()) {
                {
                    oprot.writeI32(struct.conditionDishIds.size());
                    for (String element : struct.conditionDishIds)
                    {
                        // A null String element is passed straight to writeString.
                        oprot.writeString(element);
                    }
                }
            }
            if (struct.isSetPreferenceDishIds()) {
                {
                    oprot.writeI32(struct.preferenceDishIds.size());
                    for (String element : struct.preferenceDishIds)
                    {
                        oprot.writeString(element);
                    }
                }
            }
            if (struct.isSetIsTargetExclusion()) {
                oprot.writeBool(struct.isTargetExclusion);
            }
            if (struct.isSetStatus()) {
                oprot.writeI32(struct.status);
            }
            if (struct.isSetIsCanceled()) {
                oprot.writeBool(struct.isCanceled);
            }
            if (struct.isSetCampaignReason()) {
                oprot.writeString(struct.campaignReason);
            }
            if (struct.isSetTradeNo()) {
                oprot.writeI64(struct.tradeNo);
            }
            if (struct.isSetChannel()) {
                oprot.writeI32(struct.channel);
            }
        }

        @Override
        public void read(TProtocol prot, OrderCampaignTOThrift struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the 24-bit mask. Only fields whose bit is on are read, in the same order the
            // writer used.
            BitSet incoming = iprot.readBitSet(24);
            // Fields whose bit is off are not touched, so they keep whatever value and flag the
            // struct already had.
            if (incoming.get(0)) {
                struct.id = iprot.readI64();
                struct.setIdIsSet(true);
            }
            if (incoming.get(1)) {
                // The string read is non-null, so the setOrderIdIsSet(true) that follows changes
                // nothing.
                struct.orderId = iprot.readString();
                struct.setOrderIdIsSet(true);
            }
            if (incoming.get(2)) {
                struct.source = iprot.readI32();
                struct.setSourceIsSet(true);
            }
            if (incoming.get(3)) {
                struct.campaignId = iprot.readI64();
                struct.setCampaignIdIsSet(true);
            }
            if (incoming.get(4)) {
                struct.type = iprot.readI32();
                struct.setTypeIsSet(true);
            }
            if (incoming.get(5)) {
                struct.reduceType = iprot.readI32();
                struct.setReduceTypeIsSet(true);
            }
            if (incoming.get(6)) {
                struct.reduceRule = iprot.readString();
                struct.setReduceRuleIsSet(true);
            }
            if (incoming.get(7)) {
                struct.campaignName = iprot.readString();
                struct.setCampaignNameIsSet(true);
            }
            if (incoming.get(8)) {
                struct.reduceAmount = iprot.readI32();
                struct.setReduceAmountIsSet(true);
            }
            if (incoming.get(9)) {
                struct.createdTime = iprot.readI64();
                struct.setCreatedTimeIsSet(true);
            }
            if (incoming.get(10)) {
                struct.modifyTime = iprot.readI64();
                struct.setModifyTimeIsSet(true);
            }
            if (incoming.get(11)) {
                struct.targetType = iprot.readI32();
                struct.setTargetTypeIsSet(true);
            }
            if (incoming.get(12)) {
                struct.preferenceType = iprot.readI32();
                struct.setPreferenceTypeIsSet(true);
            }
            if (incoming.get(13)) {
                struct.preferenceValue = iprot.readI32();
                struct.setPreferenceValueIsSet(true);
            }
            if (incoming.get(14)) {
                {
                    // The count comes from a bare i32 rather than a list header, and a TList is
                    // built locally only to carry that count and the element type.
                    TList list = new TList(TType.I32, iprot.readI32());
                    // Sized from the received count. A negative count would make the ArrayList
                    // constructor throw IllegalArgumentException.
                    struct.conditionSerialNo = new ArrayList<Integer>(list.size);
                    int element;
                    for (int i = 0; i < list.size; ++i)
                    {
                        element = iprot.readI32();
                        struct.conditionSerialNo.add(element);
                    }
                }
                // The list is already non-null, so this call has no effect.
                struct.setConditionSerialNoIsSet(true);
            }
            if (incoming.get(15)) {
                {
                    TList list = new TList(TType.I32, iprot.readI32());
                    struct.preferenceSerialNo = new ArrayList<Integer>(list.size);
                    int element;
                    for (int i = 0; i < list.size; ++i)
                    {
                        element = iprot.readI32();
                        struct.preferenceSerialNo.add(element);
                    }
                }
                struct.setPreferenceSerialNoIsSet(true);
            }
            if (incoming.get(16)) {
                {
                    // Same layout as the integer lists: an i32 count, then that many strings.
                    TList list = new TList(TType.STRING, iprot.readI32());
                    struct.conditionDishIds = new ArrayList<String>(list.size);
                    String element;
                    for (int i = 0; i < list.size; ++i)
                    {
                        element = iprot.readString();
                        struct.conditionDishIds.add(element);
                    }
                }
                struct.setConditionDishIdsIsSet(true);
            }
            if (incoming.get(17)) {
                {
                    TList list = new TList(TType.STRING, iprot.readI32());
                    struct.preferenceDishIds = new ArrayList<String>(list.size);
                    String element;
                    for (int i = 0; i < list.size; ++i)
                    {
                        element = iprot.readString();
                        struct.preferenceDishIds.add(element);
                    }
                }
                struct.setPreferenceDishIdsIsSet(true);
            }
            if (incoming.get(18)) {
                struct.isTargetExclusion = iprot.readBool();
                struct.setIsTargetExclusionIsSet(true);
            }
            if (incoming.get(19)) {
                struct.status = iprot.readI32();
                struct.setStatusIsSet(true);
            }
            if (incoming.get(20)) {
                struct.isCanceled = iprot.readBool();
                struct.setIsCanceledIsSet(true);
            }
            if (incoming.get(21)) {
                struct.campaignReason = iprot.readString();
                struct.setCampaignReasonIsSet(true);
            }
            if (incoming.get(22)) {
                struct.tradeNo = iprot.readI64();
                struct.setTradeNoIsSet(true);
            }
            if (incoming.get(23)) {
                // channel is the last value in the layout. Nothing follows it in the tuple
                // encoding.
                struct.channel = iprot.readI32();
                struct.setChannelIsSet(true);
            }
        }

    }

}
