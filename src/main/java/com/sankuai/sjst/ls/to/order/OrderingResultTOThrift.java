/*
 * Holds a Thrift struct with eight fields (ids 1, 2 and 4 to 9, with no id 3) and converts it to
 * and from Thrift protocols and Java serialization. read and write hand the work to scheme(),
 * which picks a scheme from the protocol. The standard scheme writes tagged fields and skips
 * unknown or mistyped ones on read. The tuple scheme writes an 8-bit presence mask and then only
 * the present values in a fixed order, so both ends must share that layout. A reference field
 * counts as set when it is non-null, while the int orderVersion is tracked by bit 0 of
 * __isset_bitfield; copying, compareTo and the tuple scheme consult that bit, but equals,
 * hashCode, toString and the standard writer use orderVersion as it stands.
 */
package com.sankuai.sjst.ls.to.order;

import com.sankuai.sjst.order.checkout.to.TableInfoTOThrift;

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
 * 点单结果信息
 */
public class OrderingResultTOThrift implements Serializable, Cloneable, Comparable<OrderingResultTOThrift>, TBase<OrderingResultTOThrift, OrderingResultTOThrift._Fields> {
    /**
     * Bit position of orderVersion's set flag inside __isset_bitfield; the orderVersion accessors
     * below address the same bit 0.
     */
    private static final int __ORDERVERSION_ISSET_ID = 0;
    /**
     * Struct name passed to writeStructBegin by the standard scheme.
     */
    private static final TStruct STRUCT_DESC = new TStruct("OrderingResultTOThrift");
    /**
     * Each descriptor pairs a field's name, wire type and numeric id for the standard scheme's
     * field headers; the ids must stay in step with _Fields and with the cases in the standard
     * read switch, or fields would land in the wrong member or be skipped.
     */
    private static final TField ORDER_ID_FIELD_DESC = new TField("orderId", TType.STRING, (short)1);
    private static final TField ORDER_VERSION_FIELD_DESC = new TField("orderVersion", TType.I32, (short)2);
    private static final TField ORDER_BASE_FIELD_DESC = new TField("orderBase", TType.STRUCT, (short)4);
    private static final TField ORDER_VIP_FIELD_DESC = new TField("orderVip", TType.STRUCT, (short)5);
    private static final TField ORDER_DISHES_FIELD_DESC = new TField("orderDishes", TType.LIST, (short)6);
    private static final TField ORDER_PAYS_FIELD_DESC = new TField("orderPays", TType.LIST, (short)7);
    private static final TField ORDER_CAMPAIGNS_FIELD_DESC = new TField("orderCampaigns", TType.LIST, (short)8);
    private static final TField ORDER_TABLE_FIELD_DESC = new TField("orderTable", TType.STRUCT, (short)9);
    /**
     * Factories chosen by scheme(); each getScheme call on them returns a fresh scheme object.
     */
    private static final SchemeFactory STANDARD_SCHEME_FACTORY = new OrderingResultTOThriftStandardSchemeFactory();
    private static final SchemeFactory TUPLE_SCHEME_FACTORY = new OrderingResultTOThriftTupleSchemeFactory();
    /**
     * Public fields can be assigned directly, bypassing the setters; for every reference field a
     * null value is what makes it count as unset.
     */
    public String orderId;
    /**
     * A primitive cannot be null, so whether orderVersion was provided is kept in bit 0 of
     * __isset_bitfield; the value itself defaults to 0.
     */
    public int orderVersion;
    public OrderBaseTOThrift orderBase;
    public OrderVipTOThrift orderVip;
    /**
     * The list fields hold whatever list the caller supplied; the setters store the reference
     * without copying it.
     */
    public List<OrderDishTOThrift> orderDishes;
    public List<OrderPayTOThrift> orderPays;
    public List<OrderCampaignTOThrift> orderCampaigns;
    public TableInfoTOThrift orderTable;
    /**
     * Set flags for primitive fields; only bit 0 (orderVersion) is used here.
     */
    private byte __isset_bitfield = 0;
    /**
     * Read-only field metadata keyed by _Fields, filled once in the static initializer below.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    /**
     * Leaves every field unset: references null, orderVersion 0 with its flag clear.
     */
    public OrderingResultTOThrift() {
    }

    /**
     * Stores each argument as given, so a null argument leaves that field unset, while
     * orderVersion is always marked set, even when it is 0.
     */
    public OrderingResultTOThrift(String orderId, int orderVersion, OrderBaseTOThrift orderBase, OrderVipTOThrift orderVip, List<OrderDishTOThrift> orderDishes, List<OrderPayTOThrift> orderPays, List<OrderCampaignTOThrift> orderCampaigns, TableInfoTOThrift orderTable) {
        this();
        this.orderId = orderId;
        this.orderVersion = orderVersion;
        this.setOrderVersionIsSet(true);
        this.orderBase = orderBase;
        this.orderVip = orderVip;
        this.orderDishes = orderDishes;
        this.orderPays = orderPays;
        this.orderCampaigns = orderCampaigns;
        this.orderTable = orderTable;
    }

    /**
     * Copies the flag byte first so orderVersion's set state carries over, then copies only the
     * fields that are set in other. Strings are shared because they are immutable; nested structs
     * and every list element are rebuilt through their copy constructors, so the new object holds
     * its own list objects. A set but empty list becomes a new empty list that still counts as
     * set.
     */
    public OrderingResultTOThrift(OrderingResultTOThrift other) {
        this.__isset_bitfield = other.__isset_bitfield;
        if (other.isSetOrderId()) {
            this.orderId = other.orderId;
        }

        // Copied without a check because its set flag already arrived with the flag byte above.
        this.orderVersion = other.orderVersion;
        if (other.isSetOrderBase()) {
            this.orderBase = new OrderBaseTOThrift(other.orderBase);
        }

        if (other.isSetOrderVip()) {
            this.orderVip = new OrderVipTOThrift(other.orderVip);
        }

        List<OrderDishTOThrift> __this__orderDishes;
        if (other.isSetOrderDishes()) {
            // Presized to the source length so adding the copied elements needs no regrowth.
            __this__orderDishes = new ArrayList(other.orderDishes.size());
            Iterator dishIterator = other.orderDishes.iterator();

            while(dishIterator.hasNext()) {
                OrderDishTOThrift other_element = (OrderDishTOThrift)dishIterator.next();
                __this__orderDishes.add(new OrderDishTOThrift(other_element));
            }

            this.orderDishes = __this__orderDishes;
        }

        List<OrderPayTOThrift> __this__orderPays;
        if (other.isSetOrderPays()) {
            __this__orderPays = new ArrayList(other.orderPays.size());
            Iterator payIterator = other.orderPays.iterator();

            while(payIterator.hasNext()) {
                OrderPayTOThrift other_element = (OrderPayTOThrift)payIterator.next();
                __this__orderPays.add(new OrderPayTOThrift(other_element));
            }

            this.orderPays = __this__orderPays;
        }

        List<OrderCampaignTOThrift> __this__orderCampaigns;
        if (other.isSetOrderCampaigns()) {
            __this__orderCampaigns = new ArrayList(other.orderCampaigns.size());
            Iterator campaignIterator = other.orderCampaigns.iterator();

            while(campaignIterator.hasNext()) {
                OrderCampaignTOThrift other_element = (OrderCampaignTOThrift)campaignIterator.next();
                __this__orderCampaigns.add(new OrderCampaignTOThrift(other_element));
            }

            this.orderCampaigns = __this__orderCampaigns;
        }

        if (other.isSetOrderTable()) {
            this.orderTable = new TableInfoTOThrift(other.orderTable);
        }

    }

    /**
     * Delegates to the copy constructor, so a copy has the same set flags and its own lists.
     */
    public OrderingResultTOThrift deepCopy() {
        return new OrderingResultTOThrift(this);
    }

    /**
     * Returns the object to the no-argument state; orderVersion is also zeroed because toString
     * and the standard writer print or send the value whether or not its flag is set.
     */
    public void clear() {
        this.orderId = null;
        this.setOrderVersionIsSet(false);
        this.orderVersion = 0;
        this.orderBase = null;
        this.orderVip = null;
        this.orderDishes = null;
        this.orderPays = null;
        this.orderCampaigns = null;
        this.orderTable = null;
    }

    public String getOrderId() {
        return this.orderId;
    }

    /**
     * Chainable; passing null makes the field unset, the same as unsetOrderId.
     */
    public OrderingResultTOThrift setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public void unsetOrderId() {
        this.orderId = null;
    }

    public boolean isSetOrderId() {
        return this.orderId != null;
    }

    /**
     * Set-ness of a reference field is its non-nullness, so only false has an effect; true does
     * nothing, and a value must be assigned to make the field set.
     */
    public void setOrderIdIsSet(boolean value) {
        if (!value) {
            this.orderId = null;
        }

    }

    public int getOrderVersion() {
        return this.orderVersion;
    }

    /**
     * Also raises the set flag, so isSetOrderVersion turns true even for 0.
     */
    public OrderingResultTOThrift setOrderVersion(int orderVersion) {
        this.orderVersion = orderVersion;
        this.setOrderVersionIsSet(true);
        return this;
    }

    /**
     * Clears only the flag; getOrderVersion still returns the old value and the standard writer
     * still sends it.
     */
    public void unsetOrderVersion() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 0);
    }

    public boolean isSetOrderVersion() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    /**
     * EncodingUtils sets or clears bit 0 of the byte and leaves the other bits untouched.
     */
    public void setOrderVersionIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
    }

    public OrderBaseTOThrift getOrderBase() {
        return this.orderBase;
    }

    public OrderingResultTOThrift setOrderBase(OrderBaseTOThrift orderBase) {
        this.orderBase = orderBase;
        return this;
    }

    public void unsetOrderBase() {
        this.orderBase = null;
    }

    public boolean isSetOrderBase() {
        return this.orderBase != null;
    }

    public void setOrderBaseIsSet(boolean value) {
        if (!value) {
            this.orderBase = null;
        }

    }

    public OrderVipTOThrift getOrderVip() {
        return this.orderVip;
    }

    public OrderingResultTOThrift setOrderVip(OrderVipTOThrift orderVip) {
        this.orderVip = orderVip;
        return this;
    }

    public void unsetOrderVip() {
        this.orderVip = null;
    }

    public boolean isSetOrderVip() {
        return this.orderVip != null;
    }

    public void setOrderVipIsSet(boolean value) {
        if (!value) {
            this.orderVip = null;
        }

    }

    /**
     * Reports 0 both for an unset list and for an empty one; use isSetOrderDishes to tell them
     * apart.
     */
    public int getOrderDishesSize() {
        return this.orderDishes == null ? 0 : this.orderDishes.size();
    }

    /**
     * Returns null, not an empty iterator, when the list is unset, so callers must check before
     * iterating.
     */
    public Iterator<OrderDishTOThrift> getOrderDishesIterator() {
        return this.orderDishes == null ? null : this.orderDishes.iterator();
    }

    /**
     * Creates the list on first use, so adding one element also makes the field set.
     */
    public void addToOrderDishes(OrderDishTOThrift elem) {
        if (this.orderDishes == null) {
            this.orderDishes = new ArrayList();
        }

        this.orderDishes.add(elem);
    }

    public List<OrderDishTOThrift> getOrderDishes() {
        return this.orderDishes;
    }

    /**
     * Keeps the caller's list itself; later changes made through either reference are seen by
     * both.
     */
    public OrderingResultTOThrift setOrderDishes(List<OrderDishTOThrift> orderDishes) {
        this.orderDishes = orderDishes;
        return this;
    }

    public void unsetOrderDishes() {
        this.orderDishes = null;
    }

    public boolean isSetOrderDishes() {
        return this.orderDishes != null;
    }

    public void setOrderDishesIsSet(boolean value) {
        if (!value) {
            this.orderDishes = null;
        }

    }

    /**
     * Same rule as the dishes list: 0 for unset or empty.
     */
    public int getOrderPaysSize() {
        return this.orderPays == null ? 0 : this.orderPays.size();
    }

    /**
     * Null when unset, as with the dishes iterator.
     */
    public Iterator<OrderPayTOThrift> getOrderPaysIterator() {
        return this.orderPays == null ? null : this.orderPays.iterator();
    }

    /**
     * Lazily creates the list, so the first add marks the field set.
     */
    public void addToOrderPays(OrderPayTOThrift elem) {
        if (this.orderPays == null) {
            this.orderPays = new ArrayList();
        }

        this.orderPays.add(elem);
    }

    public List<OrderPayTOThrift> getOrderPays() {
        return this.orderPays;
    }

    /**
     * Stores the caller's list reference without copying.
     */
    public OrderingResultTOThrift setOrderPays(List<OrderPayTOThrift> orderPays) {
        this.orderPays = orderPays;
        return this;
    }

    public void unsetOrderPays() {
        this.orderPays = null;
    }

    public boolean isSetOrderPays() {
        return this.orderPays != null;
    }

    public void setOrderPaysIsSet(boolean value) {
        if (!value) {
            this.orderPays = null;
        }

    }

    /**
     * 0 for an unset or empty campaigns list.
     */
    public int getOrderCampaignsSize() {
        return this.orderCampaigns == null ? 0 : this.orderCampaigns.size();
    }

    public Iterator<OrderCampaignTOThrift> getOrderCampaignsIterator() {
        return this.orderCampaigns == null ? null : this.orderCampaigns.iterator();
    }

    /**
     * Creates the campaigns list on the first add.
     */
    public void addToOrderCampaigns(OrderCampaignTOThrift elem) {
        if (this.orderCampaigns == null) {
            this.orderCampaigns = new ArrayList();
        }

        this.orderCampaigns.add(elem);
    }

    public List<OrderCampaignTOThrift> getOrderCampaigns() {
        return this.orderCampaigns;
    }

    public OrderingResultTOThrift setOrderCampaigns(List<OrderCampaignTOThrift> orderCampaigns) {
        this.orderCampaigns = orderCampaigns;
        return this;
    }

    public void unsetOrderCampaigns() {
        this.orderCampaigns = null;
    }

    public boolean isSetOrderCampaigns() {
        return this.orderCampaigns != null;
    }

    public void setOrderCampaignsIsSet(boolean value) {
        if (!value) {
            this.orderCampaigns = null;
        }

    }

    public TableInfoTOThrift getOrderTable() {
        return this.orderTable;
    }

    /**
     * Chainable; null makes the table field unset.
     */
    public OrderingResultTOThrift setOrderTable(TableInfoTOThrift orderTable) {
        this.orderTable = orderTable;
        return this;
    }

    public void unsetOrderTable() {
        this.orderTable = null;
    }

    public boolean isSetOrderTable() {
        return this.orderTable != null;
    }

    public void setOrderTableIsSet(boolean value) {
        if (!value) {
            this.orderTable = null;
        }

    }

    /**
     * Generic setter keyed by field: a null value unsets the field, anything else is cast to the
     * field's type, so a value of the wrong type throws ClassCastException. A null field throws
     * NullPointerException from the switch.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch(field) {
            case ORDER_ID:
                if (value == null) {
                    this.unsetOrderId();
                } else {
                    this.setOrderId((String)value);
                }
                break;
            case ORDER_VERSION:
                if (value == null) {
                    this.unsetOrderVersion();
                } else {
                    // Unboxes the Integer and goes through setOrderVersion, so the set flag is
                    // raised as well.
                    this.setOrderVersion((Integer)value);
                }
                break;
            case ORDER_BASE:
                if (value == null) {
                    this.unsetOrderBase();
                } else {
                    this.setOrderBase((OrderBaseTOThrift)value);
                }
                break;
            case ORDER_VIP:
                if (value == null) {
                    this.unsetOrderVip();
                } else {
                    this.setOrderVip((OrderVipTOThrift)value);
                }
                break;
            case ORDER_DISHES:
                if (value == null) {
                    this.unsetOrderDishes();
                } else {
                    // The raw cast does not check element types; elements of the wrong type only
                    // fail when later read as the list's element type.
                    this.setOrderDishes((List)value);
                }
                break;
            case ORDER_PAYS:
                if (value == null) {
                    this.unsetOrderPays();
                } else {
                    this.setOrderPays((List)value);
                }
                break;
            case ORDER_CAMPAIGNS:
                if (value == null) {
                    this.unsetOrderCampaigns();
                } else {
                    this.setOrderCampaigns((List)value);
                }
                break;
            case ORDER_TABLE:
                if (value == null) {
                    this.unsetOrderTable();
                } else {
                    this.setOrderTable((TableInfoTOThrift)value);
                }
        }

    }

    /**
     * Returns the current value whether or not the field is set; for orderVersion that is a boxed
     * Integer, which is 0 when unset, so callers that care should ask isSet first.
     */
    public Object getFieldValue(_Fields field) {
        switch(field) {
            case ORDER_ID:
                return this.getOrderId();
            case ORDER_VERSION:
                return this.getOrderVersion();
            case ORDER_BASE:
                return this.getOrderBase();
            case ORDER_VIP:
                return this.getOrderVip();
            case ORDER_DISHES:
                return this.getOrderDishes();
            case ORDER_PAYS:
                return this.getOrderPays();
            case ORDER_CAMPAIGNS:
                return this.getOrderCampaigns();
            case ORDER_TABLE:
                return this.getOrderTable();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Rejects a null field with IllegalArgumentException before dispatching to the per-field
     * check.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case ORDER_ID:
                    return this.isSetOrderId();
                case ORDER_VERSION:
                    return this.isSetOrderVersion();
                case ORDER_BASE:
                    return this.isSetOrderBase();
                case ORDER_VIP:
                    return this.isSetOrderVip();
                case ORDER_DISHES:
                    return this.isSetOrderDishes();
                case ORDER_PAYS:
                    return this.isSetOrderPays();
                case ORDER_CAMPAIGNS:
                    return this.isSetOrderCampaigns();
                case ORDER_TABLE:
                    return this.isSetOrderTable();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    /**
     * Any object that is not an OrderingResultTOThrift compares unequal; others go to the typed
     * overload.
     */
    public boolean equals(Object that) {
        return that == null ? false : (that instanceof OrderingResultTOThrift ? this.equals((OrderingResultTOThrift)that) : false);
    }

    /**
     * For each reference field: both unset counts as a match, exactly one set means unequal, and
     * both set compares with the field's own equals. For example, two objects whose orderId fields
     * are null and "A" differ at the first check, before any other field is looked at.
     */
    public boolean equals(OrderingResultTOThrift that) {
        if (that == null) {
            return false;
        } else if (this == that) {
            return true;
        } else {
            boolean this_present_orderId = this.isSetOrderId();
            boolean that_present_orderId = that.isSetOrderId();
            if (this_present_orderId || that_present_orderId) {
                if (!this_present_orderId || !that_present_orderId) {
                    return false;
                }

                if (!this.orderId.equals(that.orderId)) {
                    return false;
                }
            }

            // Compared by value without looking at the flag, so an unset orderVersion of 0 matches
            // a set orderVersion of 0.
            if (this.orderVersion != that.orderVersion) {
                return false;
            }

            boolean this_present_orderBase = this.isSetOrderBase();
            boolean that_present_orderBase = that.isSetOrderBase();
            if (this_present_orderBase || that_present_orderBase) {
                if (!this_present_orderBase || !that_present_orderBase) {
                    return false;
                }

                if (!this.orderBase.equals(that.orderBase)) {
                    return false;
                }
            }

            boolean this_present_orderVip = this.isSetOrderVip();
            boolean that_present_orderVip = that.isSetOrderVip();
            if (this_present_orderVip || that_present_orderVip) {
                if (!this_present_orderVip || !that_present_orderVip) {
                    return false;
                }

                if (!this.orderVip.equals(that.orderVip)) {
                    return false;
                }
            }

            boolean this_present_orderDishes = this.isSetOrderDishes();
            boolean that_present_orderDishes = that.isSetOrderDishes();
            if (this_present_orderDishes || that_present_orderDishes) {
                if (!this_present_orderDishes || !that_present_orderDishes) {
                    return false;
                }

                // List.equals requires the same size and pairwise equal elements in the same
                // order.
                if (!this.orderDishes.equals(that.orderDishes)) {
                    return false;
                }
            }

            boolean this_present_orderPays = this.isSetOrderPays();
            boolean that_present_orderPays = that.isSetOrderPays();
            if (this_present_orderPays || that_present_orderPays) {
                if (!this_present_orderPays || !that_present_orderPays) {
                    return false;
                }

                if (!this.orderPays.equals(that.orderPays)) {
                    return false;
                }
            }

            boolean this_present_orderCampaigns = this.isSetOrderCampaigns();
            boolean that_present_orderCampaigns = that.isSetOrderCampaigns();
            if (this_present_orderCampaigns || that_present_orderCampaigns) {
                if (!this_present_orderCampaigns || !that_present_orderCampaigns) {
                    return false;
                }

                if (!this.orderCampaigns.equals(that.orderCampaigns)) {
                    return false;
                }
            }

            boolean this_present_orderTable = this.isSetOrderTable();
            boolean that_present_orderTable = that.isSetOrderTable();
            if (this_present_orderTable || that_present_orderTable) {
                if (!this_present_orderTable || !that_present_orderTable) {
                    return false;
                }

                if (!this.orderTable.equals(that.orderTable)) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Each reference field adds a marker (131071 when set, 524287 when unset) and, when set, its
     * own hash, each step multiplying by 8191. With orderId unset the first step gives 1 * 8191 +
     * 524287 = 532478; with it set the marker step gives 1 * 8191 + 131071 = 139262 before the
     * string's hash is folded in. Int arithmetic wraps on overflow.
     */
    public int hashCode() {
        int hashCode = 1;
        hashCode = hashCode * 8191 + (this.isSetOrderId() ? 131071 : 524287);
        if (this.isSetOrderId()) {
            hashCode = hashCode * 8191 + this.orderId.hashCode();
        }

        // Added directly with no marker, matching equals, which also ignores the flag for this
        // field.
        hashCode = hashCode * 8191 + this.orderVersion;
        hashCode = hashCode * 8191 + (this.isSetOrderBase() ? 131071 : 524287);
        if (this.isSetOrderBase()) {
            hashCode = hashCode * 8191 + this.orderBase.hashCode();
        }

        hashCode = hashCode * 8191 + (this.isSetOrderVip() ? 131071 : 524287);
        if (this.isSetOrderVip()) {
            hashCode = hashCode * 8191 + this.orderVip.hashCode();
        }

        hashCode = hashCode * 8191 + (this.isSetOrderDishes() ? 131071 : 524287);
        if (this.isSetOrderDishes()) {
            hashCode = hashCode * 8191 + this.orderDishes.hashCode();
        }

        hashCode = hashCode * 8191 + (this.isSetOrderPays() ? 131071 : 524287);
        if (this.isSetOrderPays()) {
            hashCode = hashCode * 8191 + this.orderPays.hashCode();
        }

        hashCode = hashCode * 8191 + (this.isSetOrderCampaigns() ? 131071 : 524287);
        if (this.isSetOrderCampaigns()) {
            hashCode = hashCode * 8191 + this.orderCampaigns.hashCode();
        }

        hashCode = hashCode * 8191 + (this.isSetOrderTable() ? 131071 : 524287);
        if (this.isSetOrderTable()) {
            hashCode = hashCode * 8191 + this.orderTable.hashCode();
        }

        return hashCode;
    }

    /**
     * Objects of a different class order by class name. Otherwise fields are compared in id order:
     * first whether each side is set, where unset sorts before set because Boolean false precedes
     * true, then the values through TBaseHelper when both are set; the first non-zero result is
     * returned. For example, if only this object has orderId, Boolean.TRUE compared with FALSE
     * gives 1 and this object sorts after the other.
     */
    public int compareTo(OrderingResultTOThrift other) {
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(this.isSetOrderId()).compareTo(other.isSetOrderId());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetOrderId()) {
                    lastComparison = TBaseHelper.compareTo(this.orderId, other.orderId);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                // Unlike equals, this step looks at orderVersion's set flag before its value.
                lastComparison = Boolean.valueOf(this.isSetOrderVersion()).compareTo(other.isSetOrderVersion());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetOrderVersion()) {
                        lastComparison = TBaseHelper.compareTo(this.orderVersion, other.orderVersion);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    lastComparison = Boolean.valueOf(this.isSetOrderBase()).compareTo(other.isSetOrderBase());
                    if (lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if (this.isSetOrderBase()) {
                            lastComparison = TBaseHelper.compareTo(this.orderBase, other.orderBase);
                            if (lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        lastComparison = Boolean.valueOf(this.isSetOrderVip()).compareTo(other.isSetOrderVip());
                        if (lastComparison != 0) {
                            return lastComparison;
                        } else {
                            if (this.isSetOrderVip()) {
                                lastComparison = TBaseHelper.compareTo(this.orderVip, other.orderVip);
                                if (lastComparison != 0) {
                                    return lastComparison;
                                }
                            }

                            lastComparison = Boolean.valueOf(this.isSetOrderDishes()).compareTo(other.isSetOrderDishes());
                            if (lastComparison != 0) {
                                return lastComparison;
                            } else {
                                if (this.isSetOrderDishes()) {
                                    lastComparison = TBaseHelper.compareTo(this.orderDishes, other.orderDishes);
                                    if (lastComparison != 0) {
                                        return lastComparison;
                                    }
                                }

                                lastComparison = Boolean.valueOf(this.isSetOrderPays()).compareTo(other.isSetOrderPays());
                                if (lastComparison != 0) {
                                    return lastComparison;
                                } else {
                                    if (this.isSetOrderPays()) {
                                        lastComparison = TBaseHelper.compareTo(this.orderPays, other.orderPays);
                                        if (lastComparison != 0) {
                                            return lastComparison;
                                        }
                                    }

                                    lastComparison = Boolean.valueOf(this.isSetOrderCampaigns()).compareTo(other.isSetOrderCampaigns());
                                    if (lastComparison != 0) {
                                        return lastComparison;
                                    } else {
                                        if (this.isSetOrderCampaigns()) {
                                            lastComparison = TBaseHelper.compareTo(this.orderCampaigns, other.orderCampaigns);
                                            if (lastComparison != 0) {
                                                return lastComparison;
                                            }
                                        }

                                        lastComparison = Boolean.valueOf(this.isSetOrderTable()).compareTo(other.isSetOrderTable());
                                        if (lastComparison != 0) {
                                            return lastComparison;
                                        } else {
                                            if (this.isSetOrderTable()) {
                                                lastComparison = TBaseHelper.compareTo(this.orderTable, other.orderTable);
                                                if (lastComparison != 0) {
                                                    return lastComparison;
                                                }
                                            }

                                            return 0;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null for any id without a field, which includes 3.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * The scheme is chosen from the protocol in use; the nested struct and list reads happen
     * inside the scheme.
     */
    public void read(TProtocol iprot) throws TException {
        scheme(iprot).read(iprot, this);
    }

    /**
     * Writing also goes through scheme(), so standard protocols get tagged fields and tuple
     * protocols get the compact layout.
     */
    public void write(TProtocol oprot) throws TException {
        scheme(oprot).write(oprot, this);
    }

    /**
     * Prints every field, set or not: unset references show as null and an unset orderVersion
     * shows its stored value; nested values use their own toString.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("OrderingResultTOThrift(");
        sb.append("orderId:");
        if (this.orderId == null) {
            sb.append("null");
        } else {
            sb.append(this.orderId);
        }

        sb.append(", ");
        sb.append("orderVersion:");
        sb.append(this.orderVersion);
        sb.append(", ");
        sb.append("orderBase:");
        if (this.orderBase == null) {
            sb.append("null");
        } else {
            sb.append(this.orderBase);
        }

        sb.append(", ");
        sb.append("orderVip:");
        if (this.orderVip == null) {
            sb.append("null");
        } else {
            sb.append(this.orderVip);
        }

        sb.append(", ");
        sb.append("orderDishes:");
        if (this.orderDishes == null) {
            sb.append("null");
        } else {
            sb.append(this.orderDishes);
        }

        sb.append(", ");
        sb.append("orderPays:");
        if (this.orderPays == null) {
            sb.append("null");
        } else {
            sb.append(this.orderPays);
        }

        sb.append(", ");
        sb.append("orderCampaigns:");
        if (this.orderCampaigns == null) {
            sb.append("null");
        } else {
            sb.append(this.orderCampaigns);
        }

        sb.append(", ");
        sb.append("orderTable:");
        if (this.orderTable == null) {
            sb.append("null");
        } else {
            sb.append(this.orderTable);
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * No field of this struct is checked here; only the nested base, VIP and table structs are
     * validated when present, and list elements are not visited. The standard scheme calls this
     * after reading and before writing.
     */
    public void validate() throws TException {
        if (this.orderBase != null) {
            this.orderBase.validate();
        }

        if (this.orderVip != null) {
            this.orderVip.validate();
        }

        if (this.orderTable != null) {
            this.orderTable.validate();
        }

    }

    /**
     * Java serialization writes the struct in Thrift's compact protocol over the object stream; a
     * TException is wrapped because this hook may only throw IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Mirror of writeObject: reads the compact encoding from the object stream into this instance.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Clears the flag byte first, so orderVersion is marked set only if the stream carries
            // it.
            this.__isset_bitfield = 0;
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * A protocol whose scheme is StandardScheme gets the standard scheme; every other protocol
     * gets the tuple scheme. The cast to S is unchecked.
     */
    private static <S extends IScheme> S scheme(TProtocol proto) {
        return (S)(((SchemeFactory)(StandardScheme.class.equals(proto.getScheme()) ? STANDARD_SCHEME_FACTORY : TUPLE_SCHEME_FACTORY)).getScheme());
    }

    static {
        // Registers name, requirement and type for each of the eight fields; all use the DEFAULT
        // requirement. The map is wrapped read-only and registered under this class so Thrift's
        // metadata lookups can find it.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        tmpMap.put(OrderingResultTOThrift._Fields.ORDER_ID, new FieldMetaData("orderId", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(OrderingResultTOThrift._Fields.ORDER_VERSION, new FieldMetaData("orderVersion", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32)));
        tmpMap.put(OrderingResultTOThrift._Fields.ORDER_BASE, new FieldMetaData("orderBase", TFieldRequirementType.DEFAULT, new StructMetaData(TType.STRUCT, OrderBaseTOThrift.class)));
        tmpMap.put(OrderingResultTOThrift._Fields.ORDER_VIP, new FieldMetaData("orderVip", TFieldRequirementType.DEFAULT, new StructMetaData(TType.STRUCT, OrderVipTOThrift.class)));
        tmpMap.put(OrderingResultTOThrift._Fields.ORDER_DISHES, new FieldMetaData("orderDishes", TFieldRequirementType.DEFAULT, new ListMetaData(TType.LIST, new StructMetaData(TType.STRUCT, OrderDishTOThrift.class))));
        tmpMap.put(OrderingResultTOThrift._Fields.ORDER_PAYS, new FieldMetaData("orderPays", TFieldRequirementType.DEFAULT, new ListMetaData(TType.LIST, new StructMetaData(TType.STRUCT, OrderPayTOThrift.class))));
        tmpMap.put(OrderingResultTOThrift._Fields.ORDER_CAMPAIGNS, new FieldMetaData("orderCampaigns", TFieldRequirementType.DEFAULT, new ListMetaData(TType.LIST, new StructMetaData(TType.STRUCT, OrderCampaignTOThrift.class))));
        tmpMap.put(OrderingResultTOThrift._Fields.ORDER_TABLE, new FieldMetaData("orderTable", TFieldRequirementType.DEFAULT, new StructMetaData(TType.STRUCT, TableInfoTOThrift.class)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(OrderingResultTOThrift.class, metaDataMap);
    }

    /**
     * Links each field's numeric wire id to its name, for lookups by either.
     */
    public static enum _Fields implements TFieldIdEnum {
        ORDER_ID((short)1, "orderId"),
        ORDER_VERSION((short)2, "orderVersion"),
        ORDER_BASE((short)4, "orderBase"),
        ORDER_VIP((short)5, "orderVip"),
        ORDER_DISHES((short)6, "orderDishes"),
        ORDER_PAYS((short)7, "orderPays"),
        ORDER_CAMPAIGNS((short)8, "orderCampaigns"),
        ORDER_TABLE((short)9, "orderTable");

        /**
         * Filled by the enum's static block, which runs after all constants exist.
         */
        private static final Map<String, _Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Maps a wire id to its constant; for example 4 gives ORDER_BASE, while 3, 0 or 10 give
         * null.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return ORDER_ID;
                case 2:
                    return ORDER_VERSION;
                case 3:
                default:
                    return null;
                case 4:
                    return ORDER_BASE;
                case 5:
                    return ORDER_VIP;
                case 6:
                    return ORDER_DISHES;
                case 7:
                    return ORDER_PAYS;
                case 8:
                    return ORDER_CAMPAIGNS;
                case 9:
                    return ORDER_TABLE;
            }
        }

        /**
         * Same lookup, but an unknown id throws IllegalArgumentException naming the id instead of
         * returning null.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        /**
         * Exact, case-sensitive match on the names listed above; an unknown name gives null.
         */
        public static _Fields findByName(String name) {
            return (_Fields)byName.get(name);
        }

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
            // Indexes every constant by its field name so findByName works for all eight.
            Iterator fieldIterator = EnumSet.allOf(_Fields.class).iterator();

            while(fieldIterator.hasNext()) {
                _Fields field = (_Fields)fieldIterator.next();
                byName.put(field.getFieldName(), field);
            }

        }
    }

    /**
     * Compact layout with no field headers or type tags: a presence mask followed by the present
     * values in field order. The reader depends on exactly this order, so write and read must
     * change together.
     */
    private static class OrderingResultTOThriftTupleScheme extends TupleScheme<OrderingResultTOThrift> {
        private OrderingResultTOThriftTupleScheme() {
        }

        public void write(TProtocol prot, OrderingResultTOThrift struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // Bit n stands for the n-th field in declaration order, 0 for orderId through 7 for
            // orderTable.
            BitSet optionals = new BitSet();
            if (struct.isSetOrderId()) {
                optionals.set(0);
            }

            if (struct.isSetOrderVersion()) {
                optionals.set(1);
            }

            if (struct.isSetOrderBase()) {
                optionals.set(2);
            }

            if (struct.isSetOrderVip()) {
                optionals.set(3);
            }

            if (struct.isSetOrderDishes()) {
                optionals.set(4);
            }

            if (struct.isSetOrderPays()) {
                optionals.set(5);
            }

            if (struct.isSetOrderCampaigns()) {
                optionals.set(6);
            }

            if (struct.isSetOrderTable()) {
                optionals.set(7);
            }

            // Writes the eight presence bits before any value. For example, with only orderId and
            // orderDishes set, bits 0 and 4 are on, followed by the string, the dish count and the
            // dish structs.
            oprot.writeBitSet(optionals, 8);
            if (struct.isSetOrderId()) {
                oprot.writeString(struct.orderId);
            }

            // Here orderVersion is written only when its flag is set, unlike the standard scheme,
            // which always writes it.
            if (struct.isSetOrderVersion()) {
                oprot.writeI32(struct.orderVersion);
            }

            if (struct.isSetOrderBase()) {
                struct.orderBase.write(oprot);
            }

            if (struct.isSetOrderVip()) {
                struct.orderVip.write(oprot);
            }

            Iterator iter;
            if (struct.isSetOrderDishes()) {
                // Lists are written as a plain I32 count followed by the elements, with no
                // element-type header; the reader assumes struct elements.
                oprot.writeI32(struct.orderDishes.size());
                iter = struct.orderDishes.iterator();

                while(iter.hasNext()) {
                    OrderDishTOThrift dish = (OrderDishTOThrift)iter.next();
                    dish.write(oprot);
                }
            }

            if (struct.isSetOrderPays()) {
                oprot.writeI32(struct.orderPays.size());
                iter = struct.orderPays.iterator();

                while(iter.hasNext()) {
                    OrderPayTOThrift pay = (OrderPayTOThrift)iter.next();
                    pay.write(oprot);
                }
            }

            if (struct.isSetOrderCampaigns()) {
                oprot.writeI32(struct.orderCampaigns.size());
                iter = struct.orderCampaigns.iterator();

                while(iter.hasNext()) {
                    OrderCampaignTOThrift campaign = (OrderCampaignTOThrift)iter.next();
                    campaign.write(oprot);
                }
            }

            if (struct.isSetOrderTable()) {
                struct.orderTable.write(oprot);
            }

        }

        /**
         * Consumes values in the same order the writer produced them, guided by the presence mask;
         * unlike the standard reader it does not call validate.
         */
        public void read(TProtocol prot, OrderingResultTOThrift struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            // Reads the same eight-bit mask written by write; each set bit means one value follows
            // in order.
            BitSet incoming = iprot.readBitSet(8);
            TList list;
            if (incoming.get(0)) {
                struct.orderId = iprot.readString();
                // The field is already set by the assignment above; for reference fields setting
                // the flag to true does nothing.
                struct.setOrderIdIsSet(true);
            }

            if (incoming.get(1)) {
                struct.orderVersion = iprot.readI32();
                struct.setOrderVersionIsSet(true);
            }

            if (incoming.get(2)) {
                struct.orderBase = new OrderBaseTOThrift();
                struct.orderBase.read(iprot);
                struct.setOrderBaseIsSet(true);
            }

            if (incoming.get(3)) {
                struct.orderVip = new OrderVipTOThrift();
                struct.orderVip.read(iprot);
                struct.setOrderVipIsSet(true);
            }

            int i;
            if (incoming.get(4)) {
                // Rebuilds the list header locally from the count, since the tuple layout carries
                // no element type.
                list = new TList(TType.STRUCT, iprot.readI32());
                struct.orderDishes = new ArrayList(list.size);

                for(i = 0; i < list.size; ++i) {
                    OrderDishTOThrift dish = new OrderDishTOThrift();
                    dish.read(iprot);
                    struct.orderDishes.add(dish);
                }

                struct.setOrderDishesIsSet(true);
            }

            if (incoming.get(5)) {
                list = new TList(TType.STRUCT, iprot.readI32());
                struct.orderPays = new ArrayList(list.size);

                for(i = 0; i < list.size; ++i) {
                    OrderPayTOThrift pay = new OrderPayTOThrift();
                    pay.read(iprot);
                    struct.orderPays.add(pay);
                }

                struct.setOrderPaysIsSet(true);
            }

            if (incoming.get(6)) {
                list = new TList(TType.STRUCT, iprot.readI32());
                struct.orderCampaigns = new ArrayList(list.size);

                for(i = 0; i < list.size; ++i) {
                    OrderCampaignTOThrift campaign = new OrderCampaignTOThrift();
                    campaign.read(iprot);
                    struct.orderCampaigns.add(campaign);
                }

                struct.setOrderCampaignsIsSet(true);
            }

            if (incoming.get(7)) {
                struct.orderTable = new TableInfoTOThrift();
                struct.orderTable.read(iprot);
                struct.setOrderTableIsSet(true);
            }

        }
    }

    /**
     * Supplies tuple schemes to scheme(); each call creates a new instance.
     */
    private static class OrderingResultTOThriftTupleSchemeFactory implements SchemeFactory {
        private OrderingResultTOThriftTupleSchemeFactory() {
        }

        public OrderingResultTOThriftTupleScheme getScheme() {
            return new OrderingResultTOThriftTupleScheme();
        }
    }

    /**
     * Tagged layout: every present field carries an id and a type, so readers can skip fields they
     * do not recognise.
     */
    private static class OrderingResultTOThriftStandardScheme extends StandardScheme<OrderingResultTOThrift> {
        private OrderingResultTOThriftStandardScheme() {
        }

        /**
         * Reads field headers in any order until STOP, filling the matching members.
         */
        public void read(TProtocol iprot, OrderingResultTOThrift struct) throws TException {
            iprot.readStructBegin();

            while(true) {
                TField schemeField = iprot.readFieldBegin();
                // A STOP header ends the struct; nested structs are validated only once every
                // field has been read.
                if (schemeField.type == TType.STOP) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                // Dispatches on the field id. If the wire type does not match the expected type
                // the value is skipped, leaving that field as it was; ids with no field, including
                // 3, are skipped as well.
                switch(schemeField.id) {
                    case 1:
                        if (schemeField.type == TType.STRING) {
                            struct.orderId = iprot.readString();
                            struct.setOrderIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == TType.I32) {
                            struct.orderVersion = iprot.readI32();
                            struct.setOrderVersionIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    case 4:
                        if (schemeField.type == TType.STRUCT) {
                            struct.orderBase = new OrderBaseTOThrift();
                            struct.orderBase.read(iprot);
                            struct.setOrderBaseIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5:
                        if (schemeField.type == TType.STRUCT) {
                            struct.orderVip = new OrderVipTOThrift();
                            struct.orderVip.read(iprot);
                            struct.setOrderVipIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6:
                        if (schemeField.type == TType.LIST) {
                            // The list header supplies the element count; its element type is not
                            // checked, so elements are read as structs.
                            TList dishList = iprot.readListBegin();
                            struct.orderDishes = new ArrayList(dishList.size);

                            for(int i = 0; i < dishList.size; ++i) {
                                OrderDishTOThrift dish = new OrderDishTOThrift();
                                dish.read(iprot);
                                struct.orderDishes.add(dish);
                            }

                            iprot.readListEnd();
                            struct.setOrderDishesIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7:
                        if (schemeField.type == TType.LIST) {
                            TList payList = iprot.readListBegin();
                            struct.orderPays = new ArrayList(payList.size);

                            for(int i = 0; i < payList.size; ++i) {
                                OrderPayTOThrift pay = new OrderPayTOThrift();
                                pay.read(iprot);
                                struct.orderPays.add(pay);
                            }

                            iprot.readListEnd();
                            struct.setOrderPaysIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 8:
                        if (schemeField.type == TType.LIST) {
                            TList campaignList = iprot.readListBegin();
                            struct.orderCampaigns = new ArrayList(campaignList.size);

                            for(int i = 0; i < campaignList.size; ++i) {
                                OrderCampaignTOThrift campaign = new OrderCampaignTOThrift();
                                campaign.read(iprot);
                                struct.orderCampaigns.add(campaign);
                            }

                            iprot.readListEnd();
                            struct.setOrderCampaignsIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 9:
                        if (schemeField.type == TType.STRUCT) {
                            struct.orderTable = new TableInfoTOThrift();
                            struct.orderTable.read(iprot);
                            struct.setOrderTableIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                }

                // Called after every field, skipped ones included, to keep the protocol's field
                // framing balanced.
                iprot.readFieldEnd();
            }
        }

        /**
         * Validates before writing anything, so a failing nested struct throws before any bytes
         * reach the protocol.
         */
        public void write(TProtocol oprot, OrderingResultTOThrift struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(OrderingResultTOThrift.STRUCT_DESC);
            // Null reference fields are left out entirely, so a reader leaves them unset.
            if (struct.orderId != null) {
                oprot.writeFieldBegin(OrderingResultTOThrift.ORDER_ID_FIELD_DESC);
                oprot.writeString(struct.orderId);
                oprot.writeFieldEnd();
            }

            // Written even when its flag is clear, so a reader of this output always sees
            // orderVersion as set, with 0 when it was never assigned.
            oprot.writeFieldBegin(OrderingResultTOThrift.ORDER_VERSION_FIELD_DESC);
            oprot.writeI32(struct.orderVersion);
            oprot.writeFieldEnd();
            if (struct.orderBase != null) {
                oprot.writeFieldBegin(OrderingResultTOThrift.ORDER_BASE_FIELD_DESC);
                struct.orderBase.write(oprot);
                oprot.writeFieldEnd();
            }

            if (struct.orderVip != null) {
                oprot.writeFieldBegin(OrderingResultTOThrift.ORDER_VIP_FIELD_DESC);
                struct.orderVip.write(oprot);
                oprot.writeFieldEnd();
            }

            Iterator iter;
            if (struct.orderDishes != null) {
                oprot.writeFieldBegin(OrderingResultTOThrift.ORDER_DISHES_FIELD_DESC);
                // The list header records the element type STRUCT and the count, which the reader
                // uses to know how many elements follow.
                oprot.writeListBegin(new TList(TType.STRUCT, struct.orderDishes.size()));
                iter = struct.orderDishes.iterator();

                while(iter.hasNext()) {
                    OrderDishTOThrift dish = (OrderDishTOThrift)iter.next();
                    dish.write(oprot);
                }

                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }

            if (struct.orderPays != null) {
                oprot.writeFieldBegin(OrderingResultTOThrift.ORDER_PAYS_FIELD_DESC);
                oprot.writeListBegin(new TList(TType.STRUCT, struct.orderPays.size()));
                iter = struct.orderPays.iterator();

                while(iter.hasNext()) {
                    OrderPayTOThrift pay = (OrderPayTOThrift)iter.next();
                    pay.write(oprot);
                }

                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }

            if (struct.orderCampaigns != null) {
                oprot.writeFieldBegin(OrderingResultTOThrift.ORDER_CAMPAIGNS_FIELD_DESC);
                oprot.writeListBegin(new TList(TType.STRUCT, struct.orderCampaigns.size()));
                iter = struct.orderCampaigns.iterator();

                while(iter.hasNext()) {
                    OrderCampaignTOThrift campaign = (OrderCampaignTOThrift)iter.next();
                    campaign.write(oprot);
                }

                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }

            if (struct.orderTable != null) {
                oprot.writeFieldBegin(OrderingResultTOThrift.ORDER_TABLE_FIELD_DESC);
                struct.orderTable.write(oprot);
                oprot.writeFieldEnd();
            }

            // The stop marker ends the field sequence that the reader's loop waits for.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Supplies standard schemes to scheme(); each call creates a new instance.
     */
    private static class OrderingResultTOThriftStandardSchemeFactory implements SchemeFactory {
        private OrderingResultTOThriftStandardSchemeFactory() {
        }

        public OrderingResultTOThriftStandardScheme getScheme() {
            return new OrderingResultTOThriftStandardScheme();
        }
    }
}
