/*
 * Holds one pickup-list entry of seven values (three strings, three ints, one long) and moves it
 * to and from Thrift protocols in two wire layouts. Field-by-field reads and writes go through a
 * standard scheme with field ids, while a tuple scheme writes the same values positionally. read
 * and write pick one of the two by looking up the protocol's scheme class in a shared static map.
 * The three strings count as set when non-null, and the four primitives track set-ness in a shared
 * bit vector. That bit vector is what the copy constructor, clear, compareTo and the standard
 * reader's required-field checks consult.
 */
package com.sankuai.sjst.ls.to.order;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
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
 * Every field is public and mutable, so callers may assign them directly; assigning a primitive
 * field that way does not touch its set bit, unlike the fluent setters.
 */
public class CallPickupListItem implements Serializable, Cloneable, TBase<CallPickupListItem, CallPickupListItem._Fields> {
    /**
     * Struct name written by the standard scheme at the start of each encoded struct.
     */
    private static final TStruct STRUCT_DESC = new TStruct("CallPickupListItem");

    /**
     * Each descriptor pairs a wire field id with its Thrift type; the standard reader's switch on
     * ids 1 to 7 and the checks on TType must stay in step with these seven entries.
     */
    private static final TField ORDER_ID_FIELD_DESC = new TField("orderId", TType.STRING, (short)1);
    private static final TField ORDER_VERSION_FIELD_DESC = new TField("orderVersion", TType.I32, (short)2);
    private static final TField NO_FIELD_DESC = new TField("no", TType.STRING, (short)3);
    private static final TField NO_TYPE_NAME_FIELD_DESC = new TField("noTypeName", TType.STRING, (short)4);
    private static final TField TYPE_FIELD_DESC = new TField("type", TType.I32, (short)5);
    private static final TField DISH_COUNT_FIELD_DESC = new TField("dishCount", TType.I32, (short)6);
    private static final TField ORDER_TIME_FIELD_DESC = new TField("orderTime", TType.I64, (short)7);

    /**
     * Keyed by the scheme class a protocol reports, so read and write can find the factory for
     * either layout; only the two entries added below exist.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    public String orderId;
    public int orderVersion;
    public String no;
    public String noTypeName;
    public int type;
    public int dishCount;
    public long orderTime;

    static {
        // This block must come after the map's declaration so that the map exists when the
        // factories are inserted.
        schemes.put(StandardScheme.class, new CallPickupListItemStandardSchemeFactory());
        schemes.put(TupleScheme.class, new CallPickupListItemTupleSchemeFactory());
    }

    /**
     * Bit positions inside the set-bit vector; the accessors below use the literals 0 to 3, which
     * must keep matching these constants.
     */
    private static final int __ORDERVERSION_ISSET_ID = 0;
    private static final int __TYPE_ISSET_ID = 1;
    private static final int __DISHCOUNT_ISSET_ID = 2;
    private static final int __ORDERTIME_ISSET_ID = 3;
    /**
     * Only the four primitives have bits here; the three strings use null to mean unset.
     */
    private BitSet __isset_bit_vector = new BitSet(4);
    /**
     * Immutable per-field metadata filled in the static block further down, which also registers
     * it globally for this class.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    /**
     * Leaves the strings null, the primitives zero and every set bit clear, so validate would
     * reject the result until the strings are filled.
     */
    public CallPickupListItem() {
    }

    /**
     * Copies field by field; the strings are shared rather than duplicated, which works because
     * Java strings are immutable.
     */
    public CallPickupListItem(CallPickupListItem other) {
        this.__isset_bit_vector.clear();
        // Clearing first and then OR-ing makes this bit vector an exact copy of the other's four
        // flags.
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        if (other.isSetOrderId()) {
            this.orderId = other.orderId;
        }

        // Primitives are copied whether or not their bit is set, so an unset value such as 0
        // travels along with the cleared bit.
        this.orderVersion = other.orderVersion;
        if (other.isSetNo()) {
            this.no = other.no;
        }

        if (other.isSetNoTypeName()) {
            this.noTypeName = other.noTypeName;
        }

        this.type = other.type;
        this.dishCount = other.dishCount;
        this.orderTime = other.orderTime;
    }

    /**
     * Marks all four primitives as set; each string counts as set only if the argument passed is
     * non-null.
     */
    public CallPickupListItem(String orderId, int orderVersion, String no, String noTypeName, int type, int dishCount, long orderTime) {
        this();
        this.orderId = orderId;
        this.orderVersion = orderVersion;
        this.setOrderVersionIsSet(true);
        this.no = no;
        this.noTypeName = noTypeName;
        this.type = type;
        this.setTypeIsSet(true);
        this.dishCount = dishCount;
        this.setDishCountIsSet(true);
        this.orderTime = orderTime;
        this.setOrderTimeIsSet(true);
    }

    /**
     * Same result as the copy constructor: a new object with its own bit vector but the same
     * string references.
     */
    public CallPickupListItem deepCopy() {
        return new CallPickupListItem(this);
    }

    /**
     * Clears every set bit and resets the values, so afterwards isSet is false for all seven
     * fields and the object reads as freshly constructed.
     */
    public void clear() {
        this.orderId = null;
        this.setOrderVersionIsSet(false);
        this.orderVersion = 0;
        this.no = null;
        this.noTypeName = null;
        this.setTypeIsSet(false);
        this.type = 0;
        this.setDishCountIsSet(false);
        this.dishCount = 0;
        this.setOrderTimeIsSet(false);
        this.orderTime = 0L;
    }

    public String getOrderId() {
        return this.orderId;
    }

    /**
     * Returns this so calls can be chained; passing null leaves the field unset.
     */
    public CallPickupListItem setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    /**
     * For string fields unsetting simply nulls the reference, which is also what isSetOrderId
     * checks.
     */
    public void unsetOrderId() {
        this.orderId = null;
    }

    public boolean isSetOrderId() {
        return this.orderId != null;
    }

    /**
     * Passing true does nothing, because a string only becomes set by being given a non-null
     * value.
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
     * Setting the value also raises bit 0, which the standard reader and compareTo rely on.
     */
    public CallPickupListItem setOrderVersion(int orderVersion) {
        this.orderVersion = orderVersion;
        this.setOrderVersionIsSet(true);
        return this;
    }

    /**
     * Clears only the flag; the int keeps its last value, and getOrderVersion still returns it.
     */
    public void unsetOrderVersion() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetOrderVersion() {
        return this.__isset_bit_vector.get(0);
    }

    /**
     * Lets the schemes mark the field after assigning it directly; raising the flag without
     * assigning leaves whatever int was there, 0 by default.
     */
    public void setOrderVersionIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    public String getNo() {
        return this.no;
    }

    public CallPickupListItem setNo(String no) {
        this.no = no;
        return this;
    }

    public void unsetNo() {
        this.no = null;
    }

    public boolean isSetNo() {
        return this.no != null;
    }

    public void setNoIsSet(boolean value) {
        if (!value) {
            this.no = null;
        }

    }

    public String getNoTypeName() {
        return this.noTypeName;
    }

    public CallPickupListItem setNoTypeName(String noTypeName) {
        this.noTypeName = noTypeName;
        return this;
    }

    public void unsetNoTypeName() {
        this.noTypeName = null;
    }

    public boolean isSetNoTypeName() {
        return this.noTypeName != null;
    }

    public void setNoTypeNameIsSet(boolean value) {
        if (!value) {
            this.noTypeName = null;
        }

    }

    public int getType() {
        return this.type;
    }

    /**
     * Like the other primitive setters, this raises the matching bit, here bit 1.
     */
    public CallPickupListItem setType(int type) {
        this.type = type;
        this.setTypeIsSet(true);
        return this;
    }

    /**
     * The stored int is kept; only the presence flag at position 1 drops.
     */
    public void unsetType() {
        this.__isset_bit_vector.clear(1);
    }

    public boolean isSetType() {
        return this.__isset_bit_vector.get(1);
    }

    public void setTypeIsSet(boolean value) {
        this.__isset_bit_vector.set(1, value);
    }

    public int getDishCount() {
        return this.dishCount;
    }

    public CallPickupListItem setDishCount(int dishCount) {
        this.dishCount = dishCount;
        this.setDishCountIsSet(true);
        return this;
    }

    public void unsetDishCount() {
        this.__isset_bit_vector.clear(2);
    }

    public boolean isSetDishCount() {
        return this.__isset_bit_vector.get(2);
    }

    public void setDishCountIsSet(boolean value) {
        this.__isset_bit_vector.set(2, value);
    }

    public long getOrderTime() {
        return this.orderTime;
    }

    public CallPickupListItem setOrderTime(long orderTime) {
        this.orderTime = orderTime;
        this.setOrderTimeIsSet(true);
        return this;
    }

    public void unsetOrderTime() {
        this.__isset_bit_vector.clear(3);
    }

    public boolean isSetOrderTime() {
        return this.__isset_bit_vector.get(3);
    }

    public void setOrderTimeIsSet(boolean value) {
        this.__isset_bit_vector.set(3, value);
    }

    /**
     * Generic setter keyed by field enum: null unsets the field, and any other value is cast to
     * that field's Java type, so a wrong type throws ClassCastException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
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
                    // Unboxes an Integer, so a Long or another boxed type here throws rather than
                    // converting.
                    this.setOrderVersion((Integer)value);
                }
                break;
            case NO:
                if (value == null) {
                    this.unsetNo();
                } else {
                    this.setNo((String)value);
                }
                break;
            case NO_TYPE_NAME:
                if (value == null) {
                    this.unsetNoTypeName();
                } else {
                    this.setNoTypeName((String)value);
                }
                break;
            case TYPE:
                if (value == null) {
                    this.unsetType();
                } else {
                    this.setType((Integer)value);
                }
                break;
            case DISH_COUNT:
                if (value == null) {
                    this.unsetDishCount();
                } else {
                    this.setDishCount((Integer)value);
                }
                break;
            case ORDER_TIME:
                if (value == null) {
                    this.unsetOrderTime();
                } else {
                    this.setOrderTime((Long)value);
                }
        }

    }

    /**
     * Returns each value whether set or not; primitives come back boxed, so an unset dishCount
     * yields Integer 0, not null.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case ORDER_ID:
                return this.getOrderId();
            case ORDER_VERSION:
                return this.getOrderVersion();
            case NO:
                return this.getNo();
            case NO_TYPE_NAME:
                return this.getNoTypeName();
            case TYPE:
                return this.getType();
            case DISH_COUNT:
                return this.getDishCount();
            case ORDER_TIME:
                return this.getOrderTime();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * A null field throws IllegalArgumentException; the default branch is reached only by an enum
     * constant not listed in the switch.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch (field) {
                case ORDER_ID:
                    return this.isSetOrderId();
                case ORDER_VERSION:
                    return this.isSetOrderVersion();
                case NO:
                    return this.isSetNo();
                case NO_TYPE_NAME:
                    return this.isSetNoTypeName();
                case TYPE:
                    return this.isSetType();
                case DISH_COUNT:
                    return this.isSetDishCount();
                case ORDER_TIME:
                    return this.isSetOrderTime();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    /**
     * Anything that is null or not this type is unequal; otherwise the typed overload below
     * decides.
     */
    public boolean equals(Object that) {
        return that != null && that instanceof CallPickupListItem ? this.equals((CallPickupListItem)that) : false;
    }

    /**
     * Compares the three strings by presence and then content, and always compares the four
     * primitives by value, ignoring their set bits.
     */
    public boolean equals(CallPickupListItem that) {
        if (that == null) {
            return false;
        } else {
            boolean this_present_orderId = this.isSetOrderId();
            boolean that_present_orderId = that.isSetOrderId();
            // Two null ids match, one null and one non-null do not, and two non-null ids must be
            // equal.
            if (!this_present_orderId && !that_present_orderId || this_present_orderId && that_present_orderId && this.orderId.equals(that.orderId)) {
                // Both presence flags are constant true, so the guards below never return early
                // and orderVersion is always compared directly.
                boolean this_present_orderVersion = true;
                boolean that_present_orderVersion = true;
                if (this_present_orderVersion || that_present_orderVersion) {
                    if (!this_present_orderVersion || !that_present_orderVersion) {
                        return false;
                    }

                    if (this.orderVersion != that.orderVersion) {
                        return false;
                    }
                }

                boolean this_present_no = this.isSetNo();
                boolean that_present_no = that.isSetNo();
                if (!this_present_no && !that_present_no || this_present_no && that_present_no && this.no.equals(that.no)) {
                    boolean this_present_noTypeName = this.isSetNoTypeName();
                    boolean that_present_noTypeName = that.isSetNoTypeName();
                    if (!this_present_noTypeName && !that_present_noTypeName || this_present_noTypeName && that_present_noTypeName && this.noTypeName.equals(that.noTypeName)) {
                        // As with orderVersion, type, dishCount and orderTime are compared by
                        // value even when a set bit is clear, so an unset 0 equals a set 0.
                        boolean this_present_type = true;
                        boolean that_present_type = true;
                        if (this_present_type || that_present_type) {
                            if (!this_present_type || !that_present_type) {
                                return false;
                            }

                            if (this.type != that.type) {
                                return false;
                            }
                        }

                        boolean this_present_dishCount = true;
                        boolean that_present_dishCount = true;
                        if (this_present_dishCount || that_present_dishCount) {
                            if (!this_present_dishCount || !that_present_dishCount) {
                                return false;
                            }

                            if (this.dishCount != that.dishCount) {
                                return false;
                            }
                        }

                        boolean this_present_orderTime = true;
                        boolean that_present_orderTime = true;
                        if (this_present_orderTime || that_present_orderTime) {
                            if (!this_present_orderTime || !that_present_orderTime) {
                                return false;
                            }

                            if (this.orderTime != that.orderTime) {
                                return false;
                            }
                        }

                        // Reached only when all seven fields matched.
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Orders field by field in id order; for each, an unset field sorts before a set one, and two
     * set fields compare by value.
     */
    public int compareTo(CallPickupListItem other) {
        // Only differs for subclasses; then the class names decide, so the field comparison never
        // mixes types.
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            // Boolean false sorts before true, so if this id is null and the other's is "A", the
            // result is -1 here.
            lastComparison = Boolean.valueOf(this.isSetOrderId()).compareTo(other.isSetOrderId());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                // Both sides have the same set-ness at this point, so checking this side alone
                // suffices.
                if (this.isSetOrderId()) {
                    lastComparison = TBaseHelper.compareTo(this.orderId, other.orderId);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                // Unlike equals, the primitives are ordered by their set bits first, so two
                // objects that are equal can still compare nonzero when only one has a bit set.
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

                    lastComparison = Boolean.valueOf(this.isSetNo()).compareTo(other.isSetNo());
                    if (lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if (this.isSetNo()) {
                            lastComparison = TBaseHelper.compareTo(this.no, other.no);
                            if (lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        lastComparison = Boolean.valueOf(this.isSetNoTypeName()).compareTo(other.isSetNoTypeName());
                        if (lastComparison != 0) {
                            return lastComparison;
                        } else {
                            if (this.isSetNoTypeName()) {
                                lastComparison = TBaseHelper.compareTo(this.noTypeName, other.noTypeName);
                                if (lastComparison != 0) {
                                    return lastComparison;
                                }
                            }

                            lastComparison = Boolean.valueOf(this.isSetType()).compareTo(other.isSetType());
                            if (lastComparison != 0) {
                                return lastComparison;
                            } else {
                                if (this.isSetType()) {
                                    lastComparison = TBaseHelper.compareTo(this.type, other.type);
                                    if (lastComparison != 0) {
                                        return lastComparison;
                                    }
                                }

                                lastComparison = Boolean.valueOf(this.isSetDishCount()).compareTo(other.isSetDishCount());
                                if (lastComparison != 0) {
                                    return lastComparison;
                                } else {
                                    if (this.isSetDishCount()) {
                                        lastComparison = TBaseHelper.compareTo(this.dishCount, other.dishCount);
                                        if (lastComparison != 0) {
                                            return lastComparison;
                                        }
                                    }

                                    lastComparison = Boolean.valueOf(this.isSetOrderTime()).compareTo(other.isSetOrderTime());
                                    if (lastComparison != 0) {
                                        return lastComparison;
                                    } else {
                                        if (this.isSetOrderTime()) {
                                            lastComparison = TBaseHelper.compareTo(this.orderTime, other.orderTime);
                                            if (lastComparison != 0) {
                                                return lastComparison;
                                            }
                                        }

                                        // All seven fields tie in set-ness and value.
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

    /**
     * Returns null for an id outside 1 to 7.
     */
    public CallPickupListItem._Fields fieldForId(int fieldId) {
        return CallPickupListItem._Fields.findByThriftId(fieldId);
    }

    /**
     * Picks standard or tuple reading by the scheme class the protocol reports, creating a fresh
     * scheme object through its factory on each call.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * The same lookup as read; the standard writer validates first, so a null string field makes
     * it throw before anything is written.
     */
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Prints every primitive even when its bit is clear, so 0 in the output may mean either unset
     * or a real zero.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("CallPickupListItem(");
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
        sb.append("no:");
        if (this.no == null) {
            sb.append("null");
        } else {
            sb.append(this.no);
        }

        sb.append(", ");
        sb.append("noTypeName:");
        if (this.noTypeName == null) {
            sb.append("null");
        } else {
            sb.append(this.noTypeName);
        }

        sb.append(", ");
        sb.append("type:");
        sb.append(this.type);
        sb.append(", ");
        sb.append("dishCount:");
        sb.append(this.dishCount);
        sb.append(", ");
        sb.append("orderTime:");
        sb.append(this.orderTime);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks only that the three strings are non-null, in id order, and reports the first missing
     * one; the primitives are checked by the standard reader instead.
     */
    public void validate() throws TException {
        if (this.orderId == null) {
            throw new TProtocolException("Required field 'orderId' was not present! Struct: " + this.toString());
        } else if (this.no == null) {
            throw new TProtocolException("Required field 'no' was not present! Struct: " + this.toString());
        } else if (this.noTypeName == null) {
            throw new TProtocolException("Required field 'noTypeName' was not present! Struct: " + this.toString());
        }
    }

    /**
     * Java serialization stores the Thrift compact-protocol encoding instead of the default field
     * layout; TException is wrapped as IOException to fit the serialization signature.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Rebuilds the object by reading the compact encoding that writeObject produced.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Deserialization does not run field initializers, so the bit vector would otherwise
            // be null when the read marks fields set; BitSet grows past its initial size when bits
            // 1 to 3 are set.
            this.__isset_bit_vector = new BitSet(1);
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    static {
        // EnumMap keeps entries in the enum's declaration order, which is id order.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        tmpMap.put(_Fields.ORDER_ID, new FieldMetaData("orderId", TFieldRequirementType.REQUIRED, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.ORDER_VERSION, new FieldMetaData("orderVersion", TFieldRequirementType.REQUIRED, new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.NO, new FieldMetaData("no", TFieldRequirementType.REQUIRED, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.NO_TYPE_NAME, new FieldMetaData("noTypeName", TFieldRequirementType.REQUIRED, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.TYPE, new FieldMetaData("type", TFieldRequirementType.REQUIRED, new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.DISH_COUNT, new FieldMetaData("dishCount", TFieldRequirementType.REQUIRED, new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.ORDER_TIME, new FieldMetaData("orderTime", TFieldRequirementType.REQUIRED, new FieldValueMetaData(TType.I64)));
        // Wrapped so callers cannot change the shared metadata.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the metadata against this class so Thrift's metadata lookups can find it by
        // class.
        FieldMetaData.addStructMetaDataMap(CallPickupListItem.class, metaDataMap);
    }

    /**
     * Maps each field between its wire id, its name and an enum constant; the ids 1 to 7 must
     * match the descriptors and the readers' switch.
     */
    public static enum _Fields implements TFieldIdEnum {
        ORDER_ID((short)1, "orderId"),
        ORDER_VERSION((short)2, "orderVersion"),
        NO((short)3, "no"),
        NO_TYPE_NAME((short)4, "noTypeName"),
        TYPE((short)5, "type"),
        DISH_COUNT((short)6, "dishCount"),
        ORDER_TIME((short)7, "orderTime");

        /**
         * Filled from every constant in the static block at the end of the enum.
         */
        private static final Map<String, _Fields> byName = new HashMap<>();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * A plain switch rather than a map lookup; any id without a case yields null.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return ORDER_ID;
                case 2:
                    return ORDER_VERSION;
                case 3:
                    return NO;
                case 4:
                    return NO_TYPE_NAME;
                case 5:
                    return TYPE;
                case 6:
                    return DISH_COUNT;
                case 7:
                    return ORDER_TIME;
                default:
                    return null;
            }
        }

        /**
         * Same lookup as findByThriftId, but an unknown id such as 8 throws
         * IllegalArgumentException instead of returning null.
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
         * Matches the exact field name, such as "dishCount"; any other string returns null.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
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
            // The constants already exist when this block runs, so allOf sees all seven and each
            // name is stored once.
            Iterator<_Fields> iterator = EnumSet.allOf(_Fields.class).iterator();

            while(iterator.hasNext()) {
                _Fields field = iterator.next();
                byName.put(field.getFieldName(), field);
            }

        }
    }

    /**
     * Registered in the schemes map under TupleScheme; getScheme hands out a new tuple scheme on
     * each call.
     */
    private static class CallPickupListItemTupleSchemeFactory implements SchemeFactory {
        private CallPickupListItemTupleSchemeFactory() {
        }

        public CallPickupListItem.CallPickupListItemTupleScheme getScheme() {
            return new CallPickupListItem.CallPickupListItemTupleScheme();
        }
    }

    /**
     * Writes the seven values in a fixed order with no field ids, markers or presence data, so the
     * reader must expect exactly this order and set of fields.
     */
    private static class CallPickupListItemTupleScheme extends TupleScheme<CallPickupListItem> {
        private CallPickupListItemTupleScheme() {
        }

        /**
         * Unlike the standard writer this does not call validate, and it writes every primitive
         * whatever its set bit says.
         */
        public void write(TProtocol prot, CallPickupListItem struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            oprot.writeString(struct.orderId);
            oprot.writeI32(struct.orderVersion);
            oprot.writeString(struct.no);
            oprot.writeString(struct.noTypeName);
            oprot.writeI32(struct.type);
            oprot.writeI32(struct.dishCount);
            oprot.writeI64(struct.orderTime);
        }

        /**
         * Reads back in the same order as write and marks every field set, because the tuple
         * layout always carries all seven.
         */
        public void read(TProtocol prot, CallPickupListItem struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            struct.orderId = iprot.readString();
            // For a string this marks nothing; the field counts as set because readString gave it
            // a value.
            struct.setOrderIdIsSet(true);
            struct.orderVersion = iprot.readI32();
            struct.setOrderVersionIsSet(true);
            struct.no = iprot.readString();
            struct.setNoIsSet(true);
            struct.noTypeName = iprot.readString();
            struct.setNoTypeNameIsSet(true);
            struct.type = iprot.readI32();
            struct.setTypeIsSet(true);
            struct.dishCount = iprot.readI32();
            struct.setDishCountIsSet(true);
            struct.orderTime = iprot.readI64();
            struct.setOrderTimeIsSet(true);
        }
    }

    /**
     * Registered in the schemes map under StandardScheme; each getScheme call returns a new
     * instance.
     */
    private static class CallPickupListItemStandardSchemeFactory implements SchemeFactory {
        private CallPickupListItemStandardSchemeFactory() {
        }

        public CallPickupListItem.CallPickupListItemStandardScheme getScheme() {
            return new CallPickupListItem.CallPickupListItemStandardScheme();
        }
    }

    /**
     * Encodes each field with its id and type, so a reader can skip fields it does not know and
     * accept them in any order.
     */
    private static class CallPickupListItemStandardScheme extends StandardScheme<CallPickupListItem> {
        private CallPickupListItemStandardScheme() {
        }

        /**
         * Loops over field headers until a STOP marker, storing each known field, and then checks
         * that every required field arrived.
         */
        public void read(TProtocol iprot, CallPickupListItem struct) throws TException {
            iprot.readStructBegin();

            while(true) {
                TField schemeField = iprot.readFieldBegin();
                // End of struct: fields still missing are detected only here, after the whole
                // struct has been consumed.
                if (schemeField.type == TType.STOP) {
                    iprot.readStructEnd();
                    // The primitives are checked by their set bits because their zero defaults
                    // cannot show absence; the strings are checked by validate below.
                    if (!struct.isSetOrderVersion()) {
                        throw new TProtocolException("Required field 'orderVersion' was not found in serialized data! Struct: " + this.toString());
                    }

                    if (!struct.isSetType()) {
                        throw new TProtocolException("Required field 'type' was not found in serialized data! Struct: " + this.toString());
                    }

                    if (!struct.isSetDishCount()) {
                        throw new TProtocolException("Required field 'dishCount' was not found in serialized data! Struct: " + this.toString());
                    }

                    if (!struct.isSetOrderTime()) {
                        throw new TProtocolException("Required field 'orderTime' was not found in serialized data! Struct: " + this.toString());
                    }

                    // Throws if any of the three strings stayed null, for example when field 3
                    // never appeared.
                    struct.validate();
                    return;
                }

                // Dispatches on wire id; each case also checks the wire type before reading.
                switch (schemeField.id) {
                    case 1:
                        // A known id arriving with an unexpected type is skipped rather than
                        // stored, leaving the field unset so the checks at STOP report it.
                        if (schemeField.type == TType.STRING) {
                            struct.orderId = iprot.readString();
                            struct.setOrderIdIsSet(true);
                        } else {
                            // Skipping consumes the value, so the stream stays aligned for the
                            // next field header.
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
                        if (schemeField.type == TType.STRING) {
                            struct.no = iprot.readString();
                            struct.setNoIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4:
                        if (schemeField.type == TType.STRING) {
                            struct.noTypeName = iprot.readString();
                            struct.setNoTypeNameIsSet(true);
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
                            struct.dishCount = iprot.readI32();
                            struct.setDishCountIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7:
                        if (schemeField.type == TType.I64) {
                            struct.orderTime = iprot.readI64();
                            struct.setOrderTimeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Unknown ids, such as fields sent by a newer peer, are skipped and ignored.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                // Each field read, whether stored or skipped, must close with readFieldEnd before
                // the next header.
                iprot.readFieldEnd();
            }
        }

        /**
         * Writes fields in id order, each with its descriptor, and ends with a STOP marker so the
         * standard reader knows where the struct ends.
         */
        public void write(TProtocol oprot, CallPickupListItem struct) throws TException {
            // Validation runs before any output, so a null string throws without leaving a
            // half-written struct.
            struct.validate();
            oprot.writeStructBegin(CallPickupListItem.STRUCT_DESC);
            if (struct.orderId != null) {
                oprot.writeFieldBegin(CallPickupListItem.ORDER_ID_FIELD_DESC);
                oprot.writeString(struct.orderId);
                oprot.writeFieldEnd();
            }

            // Primitives are written even when their set bit is clear; an unset orderVersion goes
            // out as its stored value, 0 by default.
            oprot.writeFieldBegin(CallPickupListItem.ORDER_VERSION_FIELD_DESC);
            oprot.writeI32(struct.orderVersion);
            oprot.writeFieldEnd();
            if (struct.no != null) {
                oprot.writeFieldBegin(CallPickupListItem.NO_FIELD_DESC);
                oprot.writeString(struct.no);
                oprot.writeFieldEnd();
            }

            if (struct.noTypeName != null) {
                oprot.writeFieldBegin(CallPickupListItem.NO_TYPE_NAME_FIELD_DESC);
                oprot.writeString(struct.noTypeName);
                oprot.writeFieldEnd();
            }

            oprot.writeFieldBegin(CallPickupListItem.TYPE_FIELD_DESC);
            oprot.writeI32(struct.type);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(CallPickupListItem.DISH_COUNT_FIELD_DESC);
            oprot.writeI32(struct.dishCount);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(CallPickupListItem.ORDER_TIME_FIELD_DESC);
            oprot.writeI64(struct.orderTime);
            oprot.writeFieldEnd();
            // The STOP marker is what ends the reader's loop; without it the reader would keep
            // reading headers past the struct.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
}
