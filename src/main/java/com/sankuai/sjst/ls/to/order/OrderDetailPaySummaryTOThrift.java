/*
 * Holds an order payment summary as eight optional Thrift fields, six int amounts and two lists of
 * nested structs, and moves it to and from Thrift protocols. The int fields record presence in a
 * one-byte bitmask, while each list counts as present when it is non-null. equals, hashCode,
 * compareTo, toString and both wire formats look at presence first and at values second, so an
 * unset field is treated as absent whatever its stored value. read and write choose the
 * field-tagged standard scheme or the positional tuple scheme from the protocol, and Java
 * serialization reuses them over the compact protocol.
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
import org.apache.thrift.meta_data.StructMetaData;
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
 * Implementing TBase lets generic Thrift code read, write, copy and inspect instances by field id
 * through the nested _Fields enum. Comparable and equals agree in ignoring the stored values of
 * unset fields.
 */
public class OrderDetailPaySummaryTOThrift
implements Serializable,
Cloneable,
Comparable<OrderDetailPaySummaryTOThrift>,
TBase<OrderDetailPaySummaryTOThrift, OrderDetailPaySummaryTOThrift._Fields> {
    /**
     * Bit positions in __isset_bitfield for the six int fields, in field-id order. The accessors
     * below use the same positions as the literals 0 to 5, so both must change together if a field
     * is added or reordered.
     */
    private static final int __AMOUNT_ISSET_ID = 0;
    private static final int __ORDERCAMPAIGNBASEAMOUNT_ISSET_ID = 1;
    private static final int __ODDMENT_ISSET_ID = 2;
    private static final int __AUTOODDMENT_ISSET_ID = 3;
    private static final int __RECEIVABLE_ISSET_ID = 4;
    private static final int __RECEIVED_ISSET_ID = 5;
    /**
     * Holds all eight fields, matching the OPTIONAL requirement that every entry in metaDataMap
     * declares.
     */
    private static final _Fields[] optionals;
    /**
     * Struct name that the standard scheme passes to writeStructBegin.
     */
    private static final TStruct STRUCT_DESC;
    /**
     * Descriptors carrying each field's name, wire type and id. The standard writer emits these
     * ids and the reader's switch matches on the same numbers, so an id has to agree with whatever
     * peer reads or writes this struct.
     */
    private static final TField AMOUNT_FIELD_DESC;
    private static final TField ORDER_CAMPAIGN_BASE_AMOUNT_FIELD_DESC;
    private static final TField ODDMENT_FIELD_DESC;
    private static final TField AUTO_ODDMENT_FIELD_DESC;
    private static final TField RECEIVABLE_FIELD_DESC;
    private static final TField RECEIVED_FIELD_DESC;
    private static final TField CAMPAIGN_SUMMARY_LIST_FIELD_DESC;
    private static final TField PAY_LIST_FIELD_DESC;
    /**
     * scheme() picks one of these two factories on each read or write, and each call to a factory
     * builds a new scheme object.
     */
    private static final SchemeFactory STANDARD_SCHEME_FACTORY;
    private static final SchemeFactory TUPLE_SCHEME_FACTORY;
    /**
     * Assigning one of these public ints directly does not mark it present; without setX or
     * setXIsSet(true), write, equals, hashCode and toString treat the value as absent and it is
     * not sent.
     */
    public int amount;
    public int orderCampaignBaseAmount;
    public int oddment;
    public int autoOddment;
    public int receivable;
    public int received;
    /**
     * Presence for the two lists is simply non-null, so direct assignment of a list does make it
     * present, and assigning null removes it.
     */
    public List<OrderDetailCampaignGroupTOThrift> campaignSummaryList;
    public List<OrderDetailPayBaseTOThrift> payList;
    /**
     * One flag per int field at the positions given by the __*_ISSET_ID constants; a byte is wide
     * enough for the six flags.
     */
    private byte __isset_bitfield = 0;
    /**
     * Read-only map from each field to its name, OPTIONAL requirement and value type, filled in
     * the static block and registered with FieldMetaData.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    /**
     * Starts with nothing present: every int is 0 with its bit clear and both lists are null.
     */
    public OrderDetailPaySummaryTOThrift() {
    }

    /**
     * The copy gets its own presence mask and its own list objects, so setting, unsetting, adding
     * or removing on one instance does not change the other. Each list element is passed to its
     * class's one-argument constructor instead of being shared directly.
     */
    public OrderDetailPaySummaryTOThrift(OrderDetailPaySummaryTOThrift other) {
        // The whole mask is copied at once and the six ints are copied unconditionally, so an
        // unset field keeps its stale value on the copy but stays unset there.
        this.__isset_bitfield = other.__isset_bitfield;
        this.amount = other.amount;
        this.orderCampaignBaseAmount = other.orderCampaignBaseAmount;
        this.oddment = other.oddment;
        this.autoOddment = other.autoOddment;
        this.receivable = other.receivable;
        this.received = other.received;
        if (other.isSetCampaignSummaryList()) {
            // The new ArrayList is presized to the source length; an unset (null) source list is
            // skipped and stays null on the copy.
            ArrayList<OrderDetailCampaignGroupTOThrift> __this__campaignSummaryList = new ArrayList<OrderDetailCampaignGroupTOThrift>(other.campaignSummaryList.size());
            for (OrderDetailCampaignGroupTOThrift other_element : other.campaignSummaryList) {
                __this__campaignSummaryList.add(new OrderDetailCampaignGroupTOThrift(other_element));
            }
            this.campaignSummaryList = __this__campaignSummaryList;
        }
        if (other.isSetPayList()) {
            ArrayList<OrderDetailPayBaseTOThrift> __this__payList = new ArrayList<OrderDetailPayBaseTOThrift>(other.payList.size());
            for (OrderDetailPayBaseTOThrift other_element : other.payList) {
                __this__payList.add(new OrderDetailPayBaseTOThrift(other_element));
            }
            this.payList = __this__payList;
        }
    }

    /**
     * Same result as the copy constructor; TBase callers use this method to duplicate without
     * knowing the concrete class.
     */
    public OrderDetailPaySummaryTOThrift deepCopy() {
        return new OrderDetailPaySummaryTOThrift(this);
    }

    /**
     * Returns the instance to its freshly constructed state. Each int is both unflagged and
     * zeroed, so a later getX returns 0 rather than an old value, and the lists are dropped
     * instead of emptied.
     */
    public void clear() {
        this.setAmountIsSet(false);
        this.amount = 0;
        this.setOrderCampaignBaseAmountIsSet(false);
        this.orderCampaignBaseAmount = 0;
        this.setOddmentIsSet(false);
        this.oddment = 0;
        this.setAutoOddmentIsSet(false);
        this.autoOddment = 0;
        this.setReceivableIsSet(false);
        this.receivable = 0;
        this.setReceivedIsSet(false);
        this.received = 0;
        this.campaignSummaryList = null;
        this.payList = null;
    }

    /**
     * Returns the stored value whether or not it is present; an unset amount reads as 0 or as
     * whatever was stored before unsetAmount.
     */
    public int getAmount() {
        return this.amount;
    }

    /**
     * Sets bit 0 even when the value is 0, so an explicit 0 is sent and differs in equals from an
     * amount that was never set. Returns this so setters can be chained.
     */
    public OrderDetailPaySummaryTOThrift setAmount(int amount) {
        this.amount = amount;
        this.setAmountIsSet(true);
        return this;
    }

    /**
     * Only clears bit 0; the int keeps its value. For example, after setAmount(7) and
     * unsetAmount(), getAmount() still returns 7, but isSetAmount() is false and write omits the
     * field.
     */
    public void unsetAmount() {
        this.__isset_bitfield = (byte)EncodingUtils.clearBit((byte)this.__isset_bitfield, (int)0);
    }

    public boolean isSetAmount() {
        return EncodingUtils.testBit((byte)this.__isset_bitfield, (int)0);
    }

    /**
     * Lets the readers mark the field present after they assign amount directly; passing false
     * acts like unsetAmount.
     */
    public void setAmountIsSet(boolean value) {
        this.__isset_bitfield = (byte)EncodingUtils.setBit((byte)this.__isset_bitfield, (int)0, (boolean)value);
    }

    public int getOrderCampaignBaseAmount() {
        return this.orderCampaignBaseAmount;
    }

    /**
     * Marks bit 1 in the same way setAmount marks bit 0, including for an explicit 0.
     */
    public OrderDetailPaySummaryTOThrift setOrderCampaignBaseAmount(int orderCampaignBaseAmount) {
        this.orderCampaignBaseAmount = orderCampaignBaseAmount;
        this.setOrderCampaignBaseAmountIsSet(true);
        return this;
    }

    /**
     * Clears bit 1 and keeps the stored value.
     */
    public void unsetOrderCampaignBaseAmount() {
        this.__isset_bitfield = (byte)EncodingUtils.clearBit((byte)this.__isset_bitfield, (int)1);
    }

    public boolean isSetOrderCampaignBaseAmount() {
        return EncodingUtils.testBit((byte)this.__isset_bitfield, (int)1);
    }

    /**
     * The scheme readers call this with true after assigning the field directly.
     */
    public void setOrderCampaignBaseAmountIsSet(boolean value) {
        this.__isset_bitfield = (byte)EncodingUtils.setBit((byte)this.__isset_bitfield, (int)1, (boolean)value);
    }

    public int getOddment() {
        return this.oddment;
    }

    /**
     * Marks bit 2, so a later write includes oddment even when it is 0.
     */
    public OrderDetailPaySummaryTOThrift setOddment(int oddment) {
        this.oddment = oddment;
        this.setOddmentIsSet(true);
        return this;
    }

    /**
     * Clears bit 2; getOddment keeps returning the old value.
     */
    public void unsetOddment() {
        this.__isset_bitfield = (byte)EncodingUtils.clearBit((byte)this.__isset_bitfield, (int)2);
    }

    public boolean isSetOddment() {
        return EncodingUtils.testBit((byte)this.__isset_bitfield, (int)2);
    }

    public void setOddmentIsSet(boolean value) {
        this.__isset_bitfield = (byte)EncodingUtils.setBit((byte)this.__isset_bitfield, (int)2, (boolean)value);
    }

    public int getAutoOddment() {
        return this.autoOddment;
    }

    /**
     * Marks bit 3; chainable like the other setters.
     */
    public OrderDetailPaySummaryTOThrift setAutoOddment(int autoOddment) {
        this.autoOddment = autoOddment;
        this.setAutoOddmentIsSet(true);
        return this;
    }

    /**
     * Clears bit 3 without zeroing autoOddment.
     */
    public void unsetAutoOddment() {
        this.__isset_bitfield = (byte)EncodingUtils.clearBit((byte)this.__isset_bitfield, (int)3);
    }

    public boolean isSetAutoOddment() {
        return EncodingUtils.testBit((byte)this.__isset_bitfield, (int)3);
    }

    public void setAutoOddmentIsSet(boolean value) {
        this.__isset_bitfield = (byte)EncodingUtils.setBit((byte)this.__isset_bitfield, (int)3, (boolean)value);
    }

    public int getReceivable() {
        return this.receivable;
    }

    /**
     * Marks bit 4; chainable.
     */
    public OrderDetailPaySummaryTOThrift setReceivable(int receivable) {
        this.receivable = receivable;
        this.setReceivableIsSet(true);
        return this;
    }

    /**
     * Clears bit 4 and leaves receivable as it was.
     */
    public void unsetReceivable() {
        this.__isset_bitfield = (byte)EncodingUtils.clearBit((byte)this.__isset_bitfield, (int)4);
    }

    public boolean isSetReceivable() {
        return EncodingUtils.testBit((byte)this.__isset_bitfield, (int)4);
    }

    public void setReceivableIsSet(boolean value) {
        this.__isset_bitfield = (byte)EncodingUtils.setBit((byte)this.__isset_bitfield, (int)4, (boolean)value);
    }

    public int getReceived() {
        return this.received;
    }

    /**
     * Marks bit 5, the highest bit the mask uses.
     */
    public OrderDetailPaySummaryTOThrift setReceived(int received) {
        this.received = received;
        this.setReceivedIsSet(true);
        return this;
    }

    /**
     * Clears bit 5 and leaves received as it was.
     */
    public void unsetReceived() {
        this.__isset_bitfield = (byte)EncodingUtils.clearBit((byte)this.__isset_bitfield, (int)5);
    }

    public boolean isSetReceived() {
        return EncodingUtils.testBit((byte)this.__isset_bitfield, (int)5);
    }

    public void setReceivedIsSet(boolean value) {
        this.__isset_bitfield = (byte)EncodingUtils.setBit((byte)this.__isset_bitfield, (int)5, (boolean)value);
    }

    /**
     * Returns 0 both for a null list and for an empty one, so use isSetCampaignSummaryList to tell
     * them apart.
     */
    public int getCampaignSummaryListSize() {
        return this.campaignSummaryList == null ? 0 : this.campaignSummaryList.size();
    }

    /**
     * Returns null rather than an empty iterator when the list is unset, so callers must check
     * before looping.
     */
    public Iterator<OrderDetailCampaignGroupTOThrift> getCampaignSummaryListIterator() {
        return this.campaignSummaryList == null ? null : this.campaignSummaryList.iterator();
    }

    /**
     * Creates an ArrayList on first use, which also makes the field present. When a caller's list
     * was installed through the setter, the element is added to that same list object.
     */
    public void addToCampaignSummaryList(OrderDetailCampaignGroupTOThrift elem) {
        if (this.campaignSummaryList == null) {
            this.campaignSummaryList = new ArrayList<OrderDetailCampaignGroupTOThrift>();
        }
        this.campaignSummaryList.add(elem);
    }

    /**
     * Returns the live list, not a copy; changes made through it show up in this struct and in the
     * next write.
     */
    public List<OrderDetailCampaignGroupTOThrift> getCampaignSummaryList() {
        return this.campaignSummaryList;
    }

    /**
     * Stores the given reference without copying it; passing null is the same as
     * unsetCampaignSummaryList.
     */
    public OrderDetailPaySummaryTOThrift setCampaignSummaryList(List<OrderDetailCampaignGroupTOThrift> campaignSummaryList) {
        this.campaignSummaryList = campaignSummaryList;
        return this;
    }

    public void unsetCampaignSummaryList() {
        this.campaignSummaryList = null;
    }

    public boolean isSetCampaignSummaryList() {
        return this.campaignSummaryList != null;
    }

    /**
     * Only false has an effect here; true cannot make a list appear, so the list itself has to be
     * assigned before it counts as present.
     */
    public void setCampaignSummaryListIsSet(boolean value) {
        if (!value) {
            this.campaignSummaryList = null;
        }
    }

    /**
     * Returns 0 for both a null and an empty pay list.
     */
    public int getPayListSize() {
        return this.payList == null ? 0 : this.payList.size();
    }

    /**
     * Returns null when payList is unset.
     */
    public Iterator<OrderDetailPayBaseTOThrift> getPayListIterator() {
        return this.payList == null ? null : this.payList.iterator();
    }

    /**
     * Creates the ArrayList lazily on the first add, which makes payList present.
     */
    public void addToPayList(OrderDetailPayBaseTOThrift elem) {
        if (this.payList == null) {
            this.payList = new ArrayList<OrderDetailPayBaseTOThrift>();
        }
        this.payList.add(elem);
    }

    public List<OrderDetailPayBaseTOThrift> getPayList() {
        return this.payList;
    }

    /**
     * Keeps the caller's list object itself; null unsets the field.
     */
    public OrderDetailPaySummaryTOThrift setPayList(List<OrderDetailPayBaseTOThrift> payList) {
        this.payList = payList;
        return this;
    }

    public void unsetPayList() {
        this.payList = null;
    }

    public boolean isSetPayList() {
        return this.payList != null;
    }

    /**
     * As with the campaign list, only false changes anything: it drops the list.
     */
    public void setPayListIsSet(boolean value) {
        if (!value) {
            this.payList = null;
        }
    }

    /**
     * Generic setter used through the _Fields enum; a null value unsets the field instead of
     * storing anything. Int fields must receive an Integer, and any other type fails with
     * ClassCastException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case AMOUNT: {
                if (value == null) {
                    this.unsetAmount();
                    break;
                }
                // The Integer is unboxed into setAmount, which also marks the field present.
                this.setAmount((Integer)value);
                break;
            }
            case ORDER_CAMPAIGN_BASE_AMOUNT: {
                if (value == null) {
                    this.unsetOrderCampaignBaseAmount();
                    break;
                }
                this.setOrderCampaignBaseAmount((Integer)value);
                break;
            }
            case ODDMENT: {
                if (value == null) {
                    this.unsetOddment();
                    break;
                }
                this.setOddment((Integer)value);
                break;
            }
            case AUTO_ODDMENT: {
                if (value == null) {
                    this.unsetAutoOddment();
                    break;
                }
                this.setAutoOddment((Integer)value);
                break;
            }
            case RECEIVABLE: {
                if (value == null) {
                    this.unsetReceivable();
                    break;
                }
                this.setReceivable((Integer)value);
                break;
            }
            case RECEIVED: {
                if (value == null) {
                    this.unsetReceived();
                    break;
                }
                this.setReceived((Integer)value);
                break;
            }
            case CAMPAIGN_SUMMARY_LIST: {
                if (value == null) {
                    this.unsetCampaignSummaryList();
                    break;
                }
                // The cast is unchecked, so a list of another element type is accepted here and
                // fails only later, when an element is used as the expected struct.
                this.setCampaignSummaryList((List<OrderDetailCampaignGroupTOThrift>)value);
                break;
            }
            case PAY_LIST: {
                if (value == null) {
                    this.unsetPayList();
                    break;
                }
                this.setPayList((List<OrderDetailPayBaseTOThrift>)value);
            }
        }
    }

    /**
     * Generic getter that boxes the ints into Integer. As with the typed getters, it returns the
     * stored value even when the field is unset, so callers needing presence should call isSet
     * first.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case AMOUNT: {
                return this.getAmount();
            }
            case ORDER_CAMPAIGN_BASE_AMOUNT: {
                return this.getOrderCampaignBaseAmount();
            }
            case ODDMENT: {
                return this.getOddment();
            }
            case AUTO_ODDMENT: {
                return this.getAutoOddment();
            }
            case RECEIVABLE: {
                return this.getReceivable();
            }
            case RECEIVED: {
                return this.getReceived();
            }
            case CAMPAIGN_SUMMARY_LIST: {
                return this.getCampaignSummaryList();
            }
            case PAY_LIST: {
                return this.getPayList();
            }
        }
        // Reached only if the switch matched no constant.
        throw new IllegalStateException();
    }

    /**
     * Rejects a null field with IllegalArgumentException before the switch, and otherwise forwards
     * to the matching isSetX check.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case AMOUNT: {
                return this.isSetAmount();
            }
            case ORDER_CAMPAIGN_BASE_AMOUNT: {
                return this.isSetOrderCampaignBaseAmount();
            }
            case ODDMENT: {
                return this.isSetOddment();
            }
            case AUTO_ODDMENT: {
                return this.isSetAutoOddment();
            }
            case RECEIVABLE: {
                return this.isSetReceivable();
            }
            case RECEIVED: {
                return this.isSetReceived();
            }
            case CAMPAIGN_SUMMARY_LIST: {
                return this.isSetCampaignSummaryList();
            }
            case PAY_LIST: {
                return this.isSetPayList();
            }
        }
        throw new IllegalStateException();
    }

    /**
     * Accepts any object; anything that is not this type, or null, is unequal.
     */
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof OrderDetailPaySummaryTOThrift) {
            return this.equals((OrderDetailPaySummaryTOThrift)that);
        }
        return false;
    }

    /**
     * Compares field by field in id order and stops at the first difference. A field that is set
     * on only one side makes the two unequal; a field unset on both sides is skipped, so stale
     * values left by unsetX do not matter.
     */
    public boolean equals(OrderDetailPaySummaryTOThrift that) {
        if (that == null) {
            return false;
        }
        if (this == that) {
            return true;
        }
        // For example, if both sides have amount unset but hold 3 and 9 internally, this block is
        // skipped and the two can still be equal.
        boolean this_present_amount = this.isSetAmount();
        boolean that_present_amount = that.isSetAmount();
        if (this_present_amount || that_present_amount) {
            if (!this_present_amount || !that_present_amount) {
                return false;
            }
            if (this.amount != that.amount) {
                return false;
            }
        }
        boolean this_present_orderCampaignBaseAmount = this.isSetOrderCampaignBaseAmount();
        boolean that_present_orderCampaignBaseAmount = that.isSetOrderCampaignBaseAmount();
        if (this_present_orderCampaignBaseAmount || that_present_orderCampaignBaseAmount) {
            if (!this_present_orderCampaignBaseAmount || !that_present_orderCampaignBaseAmount) {
                return false;
            }
            if (this.orderCampaignBaseAmount != that.orderCampaignBaseAmount) {
                return false;
            }
        }
        boolean this_present_oddment = this.isSetOddment();
        boolean that_present_oddment = that.isSetOddment();
        if (this_present_oddment || that_present_oddment) {
            if (!this_present_oddment || !that_present_oddment) {
                return false;
            }
            if (this.oddment != that.oddment) {
                return false;
            }
        }
        boolean this_present_autoOddment = this.isSetAutoOddment();
        boolean that_present_autoOddment = that.isSetAutoOddment();
        if (this_present_autoOddment || that_present_autoOddment) {
            if (!this_present_autoOddment || !that_present_autoOddment) {
                return false;
            }
            if (this.autoOddment != that.autoOddment) {
                return false;
            }
        }
        boolean this_present_receivable = this.isSetReceivable();
        boolean that_present_receivable = that.isSetReceivable();
        if (this_present_receivable || that_present_receivable) {
            if (!this_present_receivable || !that_present_receivable) {
                return false;
            }
            if (this.receivable != that.receivable) {
                return false;
            }
        }
        boolean this_present_received = this.isSetReceived();
        boolean that_present_received = that.isSetReceived();
        if (this_present_received || that_present_received) {
            if (!this_present_received || !that_present_received) {
                return false;
            }
            if (this.received != that.received) {
                return false;
            }
        }
        boolean this_present_campaignSummaryList = this.isSetCampaignSummaryList();
        boolean that_present_campaignSummaryList = that.isSetCampaignSummaryList();
        if (this_present_campaignSummaryList || that_present_campaignSummaryList) {
            if (!this_present_campaignSummaryList || !that_present_campaignSummaryList) {
                return false;
            }
            // Uses List.equals, so order and length count and each element is compared with its
            // own equals.
            if (!this.campaignSummaryList.equals(that.campaignSummaryList)) {
                return false;
            }
        }
        boolean this_present_payList = this.isSetPayList();
        boolean that_present_payList = that.isSetPayList();
        if (this_present_payList || that_present_payList) {
            // Folds the same present-on-both then equal-values rule into one expression: both set
            // and equal lists give true, both set but different lists give false, and set on only
            // one side gives false.
            if (!(this_present_payList && that_present_payList ? !this.payList.equals(that.payList) : !this_present_payList || !that_present_payList)) return true;
            return false;
        }
        return true;
    }

    /**
     * Consistent with equals: each field adds a marker for present or absent, and only present
     * fields add their value, so stale values of unset fields do not affect the hash. Arithmetic
     * wraps on int overflow.
     */
    public int hashCode() {
        int hashCode = 1;
        // For example, with amount set to 5, hashCode becomes 1*8191+131071 = 139262, then
        // 139262*8191+5 = 1140695047; with amount unset, only 1*8191+524287 = 532478 is added at
        // this step.
        hashCode = hashCode * 8191 + (this.isSetAmount() ? 131071 : 524287);
        if (this.isSetAmount()) {
            hashCode = hashCode * 8191 + this.amount;
        }
        hashCode = hashCode * 8191 + (this.isSetOrderCampaignBaseAmount() ? 131071 : 524287);
        if (this.isSetOrderCampaignBaseAmount()) {
            hashCode = hashCode * 8191 + this.orderCampaignBaseAmount;
        }
        hashCode = hashCode * 8191 + (this.isSetOddment() ? 131071 : 524287);
        if (this.isSetOddment()) {
            hashCode = hashCode * 8191 + this.oddment;
        }
        hashCode = hashCode * 8191 + (this.isSetAutoOddment() ? 131071 : 524287);
        if (this.isSetAutoOddment()) {
            hashCode = hashCode * 8191 + this.autoOddment;
        }
        hashCode = hashCode * 8191 + (this.isSetReceivable() ? 131071 : 524287);
        if (this.isSetReceivable()) {
            hashCode = hashCode * 8191 + this.receivable;
        }
        hashCode = hashCode * 8191 + (this.isSetReceived() ? 131071 : 524287);
        if (this.isSetReceived()) {
            hashCode = hashCode * 8191 + this.received;
        }
        hashCode = hashCode * 8191 + (this.isSetCampaignSummaryList() ? 131071 : 524287);
        if (this.isSetCampaignSummaryList()) {
            // A list's hash depends on its order and on each element's hashCode.
            hashCode = hashCode * 8191 + this.campaignSummaryList.hashCode();
        }
        hashCode = hashCode * 8191 + (this.isSetPayList() ? 131071 : 524287);
        if (this.isSetPayList()) {
            hashCode = hashCode * 8191 + this.payList.hashCode();
        }
        return hashCode;
    }

    /**
     * Orders instances field by field in id order. On each field an unset side sorts before a set
     * side, and when both are set the values decide. Throws NullPointerException for a null
     * argument because getClass is called on it.
     */
    @Override
    public int compareTo(OrderDetailPaySummaryTOThrift other) {
        int lastComparison;
        // Objects of different runtime classes are ordered by class name, before any field is
        // compared.
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        }
        // Boolean.compareTo puts false before true, so an instance missing amount sorts before one
        // that has it.
        lastComparison = Boolean.valueOf(this.isSetAmount()).compareTo(other.isSetAmount());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // The value is compared only when both sides are set; presence was equal by the time this
        // line runs.
        if (this.isSetAmount() && (lastComparison = TBaseHelper.compareTo((int)this.amount, (int)other.amount)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(this.isSetOrderCampaignBaseAmount()).compareTo(other.isSetOrderCampaignBaseAmount());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetOrderCampaignBaseAmount() && (lastComparison = TBaseHelper.compareTo((int)this.orderCampaignBaseAmount, (int)other.orderCampaignBaseAmount)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(this.isSetOddment()).compareTo(other.isSetOddment());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetOddment() && (lastComparison = TBaseHelper.compareTo((int)this.oddment, (int)other.oddment)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(this.isSetAutoOddment()).compareTo(other.isSetAutoOddment());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetAutoOddment() && (lastComparison = TBaseHelper.compareTo((int)this.autoOddment, (int)other.autoOddment)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(this.isSetReceivable()).compareTo(other.isSetReceivable());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetReceivable() && (lastComparison = TBaseHelper.compareTo((int)this.receivable, (int)other.receivable)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(this.isSetReceived()).compareTo(other.isSetReceived());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetReceived() && (lastComparison = TBaseHelper.compareTo((int)this.received, (int)other.received)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(this.isSetCampaignSummaryList()).compareTo(other.isSetCampaignSummaryList());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // List ordering is delegated to TBaseHelper, which compares the lists in Thrift's own way,
        // element by element.
        if (this.isSetCampaignSummaryList() && (lastComparison = TBaseHelper.compareTo(this.campaignSummaryList, (List)other.campaignSummaryList)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(this.isSetPayList()).compareTo(other.isSetPayList());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetPayList() && (lastComparison = TBaseHelper.compareTo(this.payList, (List)other.payList)) != 0) {
            return lastComparison;
        }
        return 0;
    }

    /**
     * Returns null for an id outside 1 to 8 instead of throwing.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Fills this instance from the protocol with whichever scheme matches it. Fields missing from
     * the input keep their current values and presence, so call clear() first when reusing an
     * instance.
     */
    public void read(TProtocol iprot) throws TException {
        OrderDetailPaySummaryTOThrift.scheme((TProtocol)iprot).read((TProtocol)iprot, (OrderDetailPaySummaryTOThrift)this);
    }

    /**
     * Writes only the fields currently present, in the format of the scheme selected for the
     * protocol.
     */
    public void write(TProtocol oprot) throws TException {
        OrderDetailPaySummaryTOThrift.scheme((TProtocol)oprot).write((TProtocol)oprot, (OrderDetailPaySummaryTOThrift)this);
    }

    /**
     * Lists only present fields, comma-separated in id order. For example, with amount 5 and
     * received 3 set it yields "OrderDetailPaySummaryTOThrift(amount:5, received:3)", and with
     * nothing set it yields "OrderDetailPaySummaryTOThrift()".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("OrderDetailPaySummaryTOThrift(");
        boolean first2 = true;
        if (this.isSetAmount()) {
            sb.append("amount:");
            sb.append(this.amount);
            first2 = false;
        }
        if (this.isSetOrderCampaignBaseAmount()) {
            if (!first2) {
                sb.append(", ");
            }
            sb.append("orderCampaignBaseAmount:");
            sb.append(this.orderCampaignBaseAmount);
            first2 = false;
        }
        if (this.isSetOddment()) {
            if (!first2) {
                sb.append(", ");
            }
            sb.append("oddment:");
            sb.append(this.oddment);
            first2 = false;
        }
        if (this.isSetAutoOddment()) {
            if (!first2) {
                sb.append(", ");
            }
            sb.append("autoOddment:");
            sb.append(this.autoOddment);
            first2 = false;
        }
        if (this.isSetReceivable()) {
            if (!first2) {
                sb.append(", ");
            }
            sb.append("receivable:");
            sb.append(this.receivable);
            first2 = false;
        }
        if (this.isSetReceived()) {
            if (!first2) {
                sb.append(", ");
            }
            sb.append("received:");
            sb.append(this.received);
            first2 = false;
        }
        if (this.isSetCampaignSummaryList()) {
            if (!first2) {
                sb.append(", ");
            }
            sb.append("campaignSummaryList:");
            if (this.campaignSummaryList == null) {
                sb.append("null");
            } else {
                sb.append(this.campaignSummaryList);
            }
            first2 = false;
        }
        if (this.isSetPayList()) {
            if (!first2) {
                sb.append(", ");
            }
            sb.append("payList:");
            if (this.payList == null) {
                sb.append("null");
            } else {
                sb.append(this.payList);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Has no checks, since every field is optional. Both schemes call it, the standard reader
     * after the struct ends and the standard writer before it starts, so any required-field checks
     * added here would run at those points.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization is routed through Thrift's compact protocol, so the byte form is the
     * Thrift encoding and not the default Java field layout. A TException is rethrown wrapped in
     * an IOException, the only checked type this hook may throw.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        }
        catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Reverses writeObject by decoding compact-protocol bytes from the stream; decoding failures
     * surface as IOException.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Starts from an empty presence mask so that only the fields actually read are marked
            // present.
            this.__isset_bitfield = 0;
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        }
        catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * A protocol that reports StandardScheme gets the field-tagged format, and every other
     * protocol, such as TTupleProtocol, gets the tuple format. The unchecked cast lets read and
     * write use the result as whichever scheme type they need.
     */
    private static <S extends IScheme> S scheme(TProtocol proto) {
        return (S)((StandardScheme.class.equals(proto.getScheme()) ? STANDARD_SCHEME_FACTORY : TUPLE_SCHEME_FACTORY).getScheme());
    }

    static {
        // The descriptors below assign wire ids 1 to 8 in the same order as the _Fields constants
        // and the isset bits; that order also fixes the order of values in the tuple format.
        optionals = new _Fields[]{_Fields.AMOUNT, _Fields.ORDER_CAMPAIGN_BASE_AMOUNT, _Fields.ODDMENT, _Fields.AUTO_ODDMENT, _Fields.RECEIVABLE, _Fields.RECEIVED, _Fields.CAMPAIGN_SUMMARY_LIST, _Fields.PAY_LIST};
        STRUCT_DESC = new TStruct("OrderDetailPaySummaryTOThrift");
        AMOUNT_FIELD_DESC = new TField("amount", TType.I32, (short)1);
        ORDER_CAMPAIGN_BASE_AMOUNT_FIELD_DESC = new TField("orderCampaignBaseAmount", TType.I32, (short)2);
        ODDMENT_FIELD_DESC = new TField("oddment", TType.I32, (short)3);
        AUTO_ODDMENT_FIELD_DESC = new TField("autoOddment", TType.I32, (short)4);
        RECEIVABLE_FIELD_DESC = new TField("receivable", TType.I32, (short)5);
        RECEIVED_FIELD_DESC = new TField("received", TType.I32, (short)6);
        CAMPAIGN_SUMMARY_LIST_FIELD_DESC = new TField("campaignSummaryList", TType.LIST, (short)7);
        PAY_LIST_FIELD_DESC = new TField("payList", TType.LIST, (short)8);
        STANDARD_SCHEME_FACTORY = new OrderDetailPaySummaryTOThriftStandardSchemeFactory();
        TUPLE_SCHEME_FACTORY = new OrderDetailPaySummaryTOThriftTupleSchemeFactory();
        // An EnumMap keyed by _Fields keeps entries in declaration order; it is wrapped read-only
        // before publishing.
        EnumMap<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.AMOUNT, new FieldMetaData("amount", TFieldRequirementType.OPTIONAL, new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.ORDER_CAMPAIGN_BASE_AMOUNT, new FieldMetaData("orderCampaignBaseAmount", TFieldRequirementType.OPTIONAL, new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.ODDMENT, new FieldMetaData("oddment", TFieldRequirementType.OPTIONAL, new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.AUTO_ODDMENT, new FieldMetaData("autoOddment", TFieldRequirementType.OPTIONAL, new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.RECEIVABLE, new FieldMetaData("receivable", TFieldRequirementType.OPTIONAL, new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.RECEIVED, new FieldMetaData("received", TFieldRequirementType.OPTIONAL, new FieldValueMetaData(TType.I32)));
        // The list entries record their element struct class, so reflection-based tools can find
        // the nested types.
        tmpMap.put(_Fields.CAMPAIGN_SUMMARY_LIST, new FieldMetaData("campaignSummaryList", TFieldRequirementType.OPTIONAL, new ListMetaData(TType.LIST, new StructMetaData(TType.STRUCT, OrderDetailCampaignGroupTOThrift.class))));
        tmpMap.put(_Fields.PAY_LIST, new FieldMetaData("payList", TFieldRequirementType.OPTIONAL, new ListMetaData(TType.LIST, new StructMetaData(TType.STRUCT, OrderDetailPayBaseTOThrift.class))));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map under this class so that generic Thrift code can look up field
        // metadata by class.
        FieldMetaData.addStructMetaDataMap(OrderDetailPaySummaryTOThrift.class, (Map)metaDataMap);
    }

    /**
     * Ties each field to its wire id and name. The scheme readers also switch on the raw ids, so a
     * renumbered constant has to be matched there and in the static descriptors.
     */
    public static enum _Fields implements TFieldIdEnum
    {
        AMOUNT((short)1, "amount"),
        ORDER_CAMPAIGN_BASE_AMOUNT((short)2, "orderCampaignBaseAmount"),
        ODDMENT((short)3, "oddment"),
        AUTO_ODDMENT((short)4, "autoOddment"),
        RECEIVABLE((short)5, "receivable"),
        RECEIVED((short)6, "received"),
        CAMPAIGN_SUMMARY_LIST((short)7, "campaignSummaryList"),
        PAY_LIST((short)8, "payList");

        private static final Map<String, _Fields> byName;
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Returns null for an unknown id, which lets callers ignore fields they do not know.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1: {
                    return AMOUNT;
                }
                case 2: {
                    return ORDER_CAMPAIGN_BASE_AMOUNT;
                }
                case 3: {
                    return ODDMENT;
                }
                case 4: {
                    return AUTO_ODDMENT;
                }
                case 5: {
                    return RECEIVABLE;
                }
                case 6: {
                    return RECEIVED;
                }
                case 7: {
                    return CAMPAIGN_SUMMARY_LIST;
                }
                case 8: {
                    return PAY_LIST;
                }
            }
            return null;
        }

        /**
         * Variant for callers that treat an unknown id as an error; for example, id 9 throws
         * IllegalArgumentException with "Field 9 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = OrderDetailPaySummaryTOThrift._Fields.findByThriftId((int)fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return fields;
        }

        /**
         * Looks up by the exact field name, such as "payList"; an unknown or differently cased
         * name returns null.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        /**
         * Stores the wire id and name given in each constant's declaration.
         */
        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }

        static {
            // Fills the name index once, when the enum class initializes, from every constant, so
            // findByName can rely on it afterwards.
            byName = new HashMap<String, _Fields>();
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }
    }

    /**
     * Compact positional format: a bitmask of present fields comes first, then the present values
     * in id order, without field ids or type tags. Writer and reader must agree on field order and
     * count, so reordering fields breaks existing data.
     */
    private static class OrderDetailPaySummaryTOThriftTupleScheme
    extends TupleScheme<OrderDetailPaySummaryTOThrift> {
        private OrderDetailPaySummaryTOThriftTupleScheme() {
        }

        /**
         * For example, with only amount and received present, bits 0 and 5 are set and exactly two
         * i32 values follow.
         */
        public void write(TProtocol prot, OrderDetailPaySummaryTOThrift struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            BitSet optionals = new BitSet();
            if (struct.isSetAmount()) {
                optionals.set(0);
            }
            if (struct.isSetOrderCampaignBaseAmount()) {
                optionals.set(1);
            }
            if (struct.isSetOddment()) {
                optionals.set(2);
            }
            if (struct.isSetAutoOddment()) {
                optionals.set(3);
            }
            if (struct.isSetReceivable()) {
                optionals.set(4);
            }
            if (struct.isSetReceived()) {
                optionals.set(5);
            }
            if (struct.isSetCampaignSummaryList()) {
                optionals.set(6);
            }
            if (struct.isSetPayList()) {
                optionals.set(7);
            }
            // The width of 8 covers the eight fields, and read must use the same width.
            oprot.writeBitSet(optionals, 8);
            if (struct.isSetAmount()) {
                oprot.writeI32(struct.amount);
            }
            if (struct.isSetOrderCampaignBaseAmount()) {
                oprot.writeI32(struct.orderCampaignBaseAmount);
            }
            if (struct.isSetOddment()) {
                oprot.writeI32(struct.oddment);
            }
            if (struct.isSetAutoOddment()) {
                oprot.writeI32(struct.autoOddment);
            }
            if (struct.isSetReceivable()) {
                oprot.writeI32(struct.receivable);
            }
            if (struct.isSetReceived()) {
                oprot.writeI32(struct.received);
            }
            if (struct.isSetCampaignSummaryList()) {
                // A list is written as an i32 count followed by its elements. An empty list still
                // sets its bit, so the reader gets an empty list rather than an unset field.
                oprot.writeI32(struct.campaignSummaryList.size());
                for (OrderDetailCampaignGroupTOThrift element : struct.campaignSummaryList) {
                    element.write((TProtocol)oprot);
                }
            }
            if (struct.isSetPayList()) {
                oprot.writeI32(struct.payList.size());
                for (OrderDetailPayBaseTOThrift element : struct.payList) {
                    element.write((TProtocol)oprot);
                }
            }
        }

        /**
         * Mirrors write exactly: a bit that is not set leaves that field untouched, so prior
         * values in a reused instance survive.
         */
        public void read(TProtocol prot, OrderDetailPaySummaryTOThrift struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            // Reads the same 8-bit mask the writer produced; the bits map to fields in id order.
            BitSet incoming = iprot.readBitSet(8);
            if (incoming.get(0)) {
                struct.amount = iprot.readI32();
                struct.setAmountIsSet(true);
            }
            if (incoming.get(1)) {
                struct.orderCampaignBaseAmount = iprot.readI32();
                struct.setOrderCampaignBaseAmountIsSet(true);
            }
            if (incoming.get(2)) {
                struct.oddment = iprot.readI32();
                struct.setOddmentIsSet(true);
            }
            if (incoming.get(3)) {
                struct.autoOddment = iprot.readI32();
                struct.setAutoOddmentIsSet(true);
            }
            if (incoming.get(4)) {
                struct.receivable = iprot.readI32();
                struct.setReceivableIsSet(true);
            }
            if (incoming.get(5)) {
                struct.received = iprot.readI32();
                struct.setReceivedIsSet(true);
            }
            if (incoming.get(6)) {
                // The element type is not on the wire in this format, so the header is built
                // locally from the count alone.
                TList campaignSummaryListHeader = new TList(TType.STRUCT, iprot.readI32());
                struct.campaignSummaryList = new ArrayList<OrderDetailCampaignGroupTOThrift>(campaignSummaryListHeader.size);
                for (int i = 0; i < campaignSummaryListHeader.size; ++i) {
                    OrderDetailCampaignGroupTOThrift element = new OrderDetailCampaignGroupTOThrift();
                    element.read((TProtocol)iprot);
                    struct.campaignSummaryList.add(element);
                }
                // Has no effect, because the list was already assigned above and true does nothing
                // in this setter.
                struct.setCampaignSummaryListIsSet(true);
            }
            if (incoming.get(7)) {
                TList payListHeader = new TList(TType.STRUCT, iprot.readI32());
                struct.payList = new ArrayList<OrderDetailPayBaseTOThrift>(payListHeader.size);
                for (int i = 0; i < payListHeader.size; ++i) {
                    OrderDetailPayBaseTOThrift element = new OrderDetailPayBaseTOThrift();
                    element.read((TProtocol)iprot);
                    struct.payList.add(element);
                }
                struct.setPayListIsSet(true);
            }
        }
    }

    /**
     * Returns a new tuple scheme for each call from scheme().
     */
    private static class OrderDetailPaySummaryTOThriftTupleSchemeFactory
    implements SchemeFactory {
        private OrderDetailPaySummaryTOThriftTupleSchemeFactory() {
        }

        public OrderDetailPaySummaryTOThriftTupleScheme getScheme() {
            return new OrderDetailPaySummaryTOThriftTupleScheme();
        }
    }

    /**
     * Tagged format in which each field carries its id and wire type, so readers can skip fields
     * they do not know and any set of optional fields can be present.
     */
    private static class OrderDetailPaySummaryTOThriftStandardScheme
    extends StandardScheme<OrderDetailPaySummaryTOThrift> {
        private OrderDetailPaySummaryTOThriftStandardScheme() {
        }

        /**
         * Reads fields until STOP, in any order. A field that appears twice keeps the last value
         * read, and a field that never appears keeps whatever the instance already held.
         */
        public void read(TProtocol iprot, OrderDetailPaySummaryTOThrift struct) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                // a STOP field ends the struct
                if (schemeField.type == TType.STOP) {
                    iprot.readStructEnd();
                    // Runs validate once the whole struct has been consumed; it has no checks at
                    // present.
                    struct.validate();
                    return;
                }
                // Dispatches on the wire id; each case accepts the field only when its wire type
                // also matches.
                switch (schemeField.id) {
                    case 1: {
                        if (schemeField.type == TType.I32) {
                            struct.amount = iprot.readI32();
                            struct.setAmountIsSet(true);
                            break;
                        }
                        // On a type mismatch the value is skipped instead of misread, leaving the
                        // field unchanged so the stream stays aligned for the next field.
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                    case 2: {
                        if (schemeField.type == TType.I32) {
                            struct.orderCampaignBaseAmount = iprot.readI32();
                            struct.setOrderCampaignBaseAmountIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                    case 3: {
                        if (schemeField.type == TType.I32) {
                            struct.oddment = iprot.readI32();
                            struct.setOddmentIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                    case 4: {
                        if (schemeField.type == TType.I32) {
                            struct.autoOddment = iprot.readI32();
                            struct.setAutoOddmentIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                    case 5: {
                        if (schemeField.type == TType.I32) {
                            struct.receivable = iprot.readI32();
                            struct.setReceivableIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                    case 6: {
                        if (schemeField.type == TType.I32) {
                            struct.received = iprot.readI32();
                            struct.setReceivedIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                    case 7: {
                        if (schemeField.type == TType.LIST) {
                            // The header gives the element count that presizes the ArrayList; its
                            // element type is not checked before each element reads itself.
                            TList campaignSummaryListHeader = iprot.readListBegin();
                            struct.campaignSummaryList = new ArrayList<OrderDetailCampaignGroupTOThrift>(campaignSummaryListHeader.size);
                            for (int i = 0; i < campaignSummaryListHeader.size; ++i) {
                                OrderDetailCampaignGroupTOThrift element = new OrderDetailCampaignGroupTOThrift();
                                element.read(iprot);
                                struct.campaignSummaryList.add(element);
                            }
                            iprot.readListEnd();
                            struct.setCampaignSummaryListIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                    case 8: {
                        if (schemeField.type == TType.LIST) {
                            TList payListHeader = iprot.readListBegin();
                            struct.payList = new ArrayList<OrderDetailPayBaseTOThrift>(payListHeader.size);
                            for (int i = 0; i < payListHeader.size; ++i) {
                                OrderDetailPayBaseTOThrift element = new OrderDetailPayBaseTOThrift();
                                element.read(iprot);
                                struct.payList.add(element);
                            }
                            iprot.readListEnd();
                            struct.setPayListIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                    // Ids this struct does not know are skipped, so input written with extra
                    // fields can still be read.
                    default: {
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                }
                // Closes each field before the loop reads the next header, including after a skip.
                iprot.readFieldEnd();
            }
        }

        /**
         * Writes only the present fields, in id order, then a STOP marker; fields that are absent
         * leave no bytes at all.
         */
        public void write(TProtocol oprot, OrderDetailPaySummaryTOThrift struct) throws TException {
            // Checks run before any bytes are written, so a failure here leaves the output
            // untouched.
            struct.validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (struct.isSetAmount()) {
                oprot.writeFieldBegin(AMOUNT_FIELD_DESC);
                oprot.writeI32(struct.amount);
                oprot.writeFieldEnd();
            }
            if (struct.isSetOrderCampaignBaseAmount()) {
                oprot.writeFieldBegin(ORDER_CAMPAIGN_BASE_AMOUNT_FIELD_DESC);
                oprot.writeI32(struct.orderCampaignBaseAmount);
                oprot.writeFieldEnd();
            }
            if (struct.isSetOddment()) {
                oprot.writeFieldBegin(ODDMENT_FIELD_DESC);
                oprot.writeI32(struct.oddment);
                oprot.writeFieldEnd();
            }
            if (struct.isSetAutoOddment()) {
                oprot.writeFieldBegin(AUTO_ODDMENT_FIELD_DESC);
                oprot.writeI32(struct.autoOddment);
                oprot.writeFieldEnd();
            }
            if (struct.isSetReceivable()) {
                oprot.writeFieldBegin(RECEIVABLE_FIELD_DESC);
                oprot.writeI32(struct.receivable);
                oprot.writeFieldEnd();
            }
            if (struct.isSetReceived()) {
                oprot.writeFieldBegin(RECEIVED_FIELD_DESC);
                oprot.writeI32(struct.received);
                oprot.writeFieldEnd();
            }
            if (struct.campaignSummaryList != null && struct.isSetCampaignSummaryList()) {
                oprot.writeFieldBegin(CAMPAIGN_SUMMARY_LIST_FIELD_DESC);
                // The list header records the element type as STRUCT and the current size,
                // followed by each element's own encoding.
                oprot.writeListBegin(new TList(TType.STRUCT, struct.campaignSummaryList.size()));
                for (OrderDetailCampaignGroupTOThrift element : struct.campaignSummaryList) {
                    element.write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            if (struct.payList != null && struct.isSetPayList()) {
                oprot.writeFieldBegin(PAY_LIST_FIELD_DESC);
                oprot.writeListBegin(new TList(TType.STRUCT, struct.payList.size()));
                for (OrderDetailPayBaseTOThrift element : struct.payList) {
                    element.write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            // The STOP marker is what ends the reader's loop.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Returns a new standard scheme each time scheme() selects it.
     */
    private static class OrderDetailPaySummaryTOThriftStandardSchemeFactory
    implements SchemeFactory {
        private OrderDetailPaySummaryTOThriftStandardSchemeFactory() {
        }

        public OrderDetailPaySummaryTOThriftStandardScheme getScheme() {
            return new OrderDetailPaySummaryTOThriftStandardScheme();
        }
    }

}
