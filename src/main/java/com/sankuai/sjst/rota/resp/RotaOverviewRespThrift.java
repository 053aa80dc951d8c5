/*
 * Holds an overview response of up to five optional values (a Status, a list of RotaUserTOThrift,
 * two int counts and a long) and moves them across Thrift protocols and Java serialization. The
 * two object fields count as present when they are non-null. The three primitives record presence
 * in bits 0 to 2 of a shared BitSet, so every setter, unset method and reader must keep each value
 * and its bit in step. read and write look up a scheme factory in the static schemes map by the
 * protocol's scheme class. The standard scheme writes tagged fields and skips unknown ones, while
 * the tuple scheme writes a 5-bit presence mask and then only the present values, in id order.
 */
package com.sankuai.sjst.rota.resp;

import com.sankuai.sjst.ls.to.Status;
import com.sankuai.sjst.rota.to.RotaUserTOThrift;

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
 * Struct with five optional fields; equals, compareTo, toString and both schemes consult the isSet
 * methods rather than raw values, so a primitive whose bit is clear is treated as absent even if
 * it holds a number.
 */
public class RotaOverviewRespThrift implements TBase<RotaOverviewRespThrift, RotaOverviewRespThrift._Fields>, Serializable, Cloneable {
    private static final TStruct STRUCT_DESC = new TStruct("RotaOverviewRespThrift");
    /**
     * Field ids 1 to 5 in these descriptors must match the _Fields ids and the case labels in the
     * standard scheme's read switch, or written fields will be read into the wrong slot or
     * skipped.
     */
    private static final TField STATUS_FIELD_DESC = new TField("status", TType.STRUCT, (short)1);
    private static final TField ROTA_USERS_WITH_CHECKOUT_ORDER_FIELD_DESC = new TField("rotaUsersWithCheckoutOrder", TType.LIST, (short)2);
    private static final TField ROTA_USER_COUNT_FIELD_DESC = new TField("rotaUserCount", TType.I32, (short)3);
    private static final TField CHECKOUT_ORDER_SUM_FIELD_DESC = new TField("checkoutOrderSum", TType.I32, (short)4);
    private static final TField CLOSE_ROTA_TIME_FIELD_DESC = new TField("closeRotaTime", TType.I64, (short)5);
    /**
     * Present exactly when non-null; there is no separate bit for it.
     */
    public Status status;
    public List<RotaUserTOThrift> rotaUsersWithCheckoutOrder;
    /**
     * A primitive can't be null, and 0 is a legal count, so presence lives in bit 0 of
     * __isset_bit_vector instead.
     */
    public int rotaUserCount;
    public int checkoutOrderSum;
    public long closeRotaTime;
    /**
     * Bit 0 marks rotaUserCount, bit 1 checkoutOrderSum and bit 2 closeRotaTime; the accessors
     * below use the literal indexes 0, 1 and 2, so they and the constants that follow must agree.
     */
    private BitSet __isset_bit_vector;
    private static final int __ROTAUSERCOUNT_ISSET_ID = 0;
    private static final int __CHECKOUTORDERSUM_ISSET_ID = 1;
    private static final int __CLOSEROTATIME_ISSET_ID = 2;
    /**
     * Lists all five fields, each of which is declared OPTIONAL in metaDataMap.
     */
    private _Fields[] optionals;
    /**
     * Filled once in the static block and wrapped unmodifiable, so callers can read field names
     * and types but not change them.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * Maps a scheme class (StandardScheme or TupleScheme) to the factory whose scheme serializes
     * this struct; read and write index it with the protocol's getScheme().
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes;

    /**
     * Starts with every field unset; closeRotaTime is assigned 0 but bit 2 stays clear, so
     * isSetCloseRotaTime() is false until a setter runs.
     */
    public RotaOverviewRespThrift() {
        this.__isset_bit_vector = new BitSet(3);
        this.optionals = new _Fields[]{_Fields.STATUS, _Fields.ROTA_USERS_WITH_CHECKOUT_ORDER, _Fields.ROTA_USER_COUNT, _Fields.CHECKOUT_ORDER_SUM, _Fields.CLOSE_ROTA_TIME};
        this.closeRotaTime = 0L;
    }

    /**
     * Deep copy: presence bits are copied first, then Status and each list element are rebuilt
     * through their own copy constructors, so changes to the copy's nested structs never reach
     * other.
     */
    public RotaOverviewRespThrift(RotaOverviewRespThrift other) {
        this.__isset_bit_vector = new BitSet(3);
        this.optionals = new _Fields[]{_Fields.STATUS, _Fields.ROTA_USERS_WITH_CHECKOUT_ORDER, _Fields.ROTA_USER_COUNT, _Fields.CHECKOUT_ORDER_SUM, _Fields.CLOSE_ROTA_TIME};
        this.__isset_bit_vector.clear();
        // clear followed by or leaves this BitSet holding exactly other's bits, so the copy
        // reports the same primitive fields as set.
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        if (other.isSetStatus()) {
            this.status = new Status(other.status);
        }

        if (other.isSetRotaUsersWithCheckoutOrder()) {
            // A new ArrayList is built rather than sharing other's list, so adding to or removing
            // from one list leaves the other unchanged.
            List<RotaUserTOThrift> __this__rotaUsersWithCheckoutOrder = new ArrayList();
            Iterator iterator = other.rotaUsersWithCheckoutOrder.iterator();

            while(iterator.hasNext()) {
                RotaUserTOThrift other_element = (RotaUserTOThrift)iterator.next();
                __this__rotaUsersWithCheckoutOrder.add(new RotaUserTOThrift(other_element));
            }

            this.rotaUsersWithCheckoutOrder = __this__rotaUsersWithCheckoutOrder;
        }

        // Primitives are copied whether or not their bits are set; since the bits were already
        // copied, an unset value stays unset in the copy.
        this.rotaUserCount = other.rotaUserCount;
        this.checkoutOrderSum = other.checkoutOrderSum;
        this.closeRotaTime = other.closeRotaTime;
    }

    /**
     * Returns a fresh instance through the copy constructor, with the same deep-copy behaviour for
     * Status and the list.
     */
    public RotaOverviewRespThrift deepCopy() {
        return new RotaOverviewRespThrift(this);
    }

    /**
     * Returns the struct to its freshly constructed state: object fields become null and each
     * primitive has both its bit cleared and its value zeroed.
     */
    public void clear() {
        this.status = null;
        this.rotaUsersWithCheckoutOrder = null;
        this.setRotaUserCountIsSet(false);
        this.rotaUserCount = 0;
        this.setCheckoutOrderSumIsSet(false);
        this.checkoutOrderSum = 0;
        this.setCloseRotaTimeIsSet(false);
        this.closeRotaTime = 0L;
    }

    public Status getStatus() {
        return this.status;
    }

    /**
     * Returns this so setters can be chained; passing null here is the same as unsetStatus().
     */
    public RotaOverviewRespThrift setStatus(Status status) {
        this.status = status;
        return this;
    }

    public void unsetStatus() {
        this.status = null;
    }

    public boolean isSetStatus() {
        return this.status != null;
    }

    /**
     * Passing true does nothing, because status becomes present only when a non-null Status is
     * assigned; false drops the value.
     */
    public void setStatusIsSet(boolean value) {
        if (!value) {
            this.status = null;
        }

    }

    /**
     * Gives 0 both when the list is unset and when it is empty, so use
     * isSetRotaUsersWithCheckoutOrder() to tell those apart.
     */
    public int getRotaUsersWithCheckoutOrderSize() {
        return this.rotaUsersWithCheckoutOrder == null ? 0 : this.rotaUsersWithCheckoutOrder.size();
    }

    /**
     * Returns null, not an empty iterator, when the list is unset, so callers must check before
     * iterating.
     */
    public Iterator<RotaUserTOThrift> getRotaUsersWithCheckoutOrderIterator() {
        return this.rotaUsersWithCheckoutOrder == null ? null : this.rotaUsersWithCheckoutOrder.iterator();
    }

    /**
     * Creates the list on first use, which also makes the field count as set; a null elem is added
     * as-is.
     */
    public void addToRotaUsersWithCheckoutOrder(RotaUserTOThrift elem) {
        if (this.rotaUsersWithCheckoutOrder == null) {
            this.rotaUsersWithCheckoutOrder = new ArrayList();
        }

        this.rotaUsersWithCheckoutOrder.add(elem);
    }

    public List<RotaUserTOThrift> getRotaUsersWithCheckoutOrder() {
        return this.rotaUsersWithCheckoutOrder;
    }

    /**
     * Keeps the caller's list object itself, so later changes the caller makes to that list show
     * up here and in anything written from this struct.
     */
    public RotaOverviewRespThrift setRotaUsersWithCheckoutOrder(List<RotaUserTOThrift> rotaUsersWithCheckoutOrder) {
        this.rotaUsersWithCheckoutOrder = rotaUsersWithCheckoutOrder;
        return this;
    }

    public void unsetRotaUsersWithCheckoutOrder() {
        this.rotaUsersWithCheckoutOrder = null;
    }

    public boolean isSetRotaUsersWithCheckoutOrder() {
        return this.rotaUsersWithCheckoutOrder != null;
    }

    /**
     * As with status, true has no effect; only assigning a non-null list marks the field present.
     */
    public void setRotaUsersWithCheckoutOrderIsSet(boolean value) {
        if (!value) {
            this.rotaUsersWithCheckoutOrder = null;
        }

    }

    public int getRotaUserCount() {
        return this.rotaUserCount;
    }

    /**
     * Sets the value and bit 0 together; writing the field directly through the public member
     * would leave the bit unchanged and the value would not be serialized.
     */
    public RotaOverviewRespThrift setRotaUserCount(int rotaUserCount) {
        this.rotaUserCount = rotaUserCount;
        this.setRotaUserCountIsSet(true);
        return this;
    }

    /**
     * Clears only the bit: after setRotaUserCount(7) then unsetRotaUserCount(), getRotaUserCount()
     * still returns 7 but the value is no longer compared or written.
     */
    public void unsetRotaUserCount() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetRotaUserCount() {
        return this.__isset_bit_vector.get(0);
    }

    public void setRotaUserCountIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    public int getCheckoutOrderSum() {
        return this.checkoutOrderSum;
    }

    /**
     * Stores the value and sets bit 1, so the sum is written even when it is 0.
     */
    public RotaOverviewRespThrift setCheckoutOrderSum(int checkoutOrderSum) {
        this.checkoutOrderSum = checkoutOrderSum;
        this.setCheckoutOrderSumIsSet(true);
        return this;
    }

    public void unsetCheckoutOrderSum() {
        this.__isset_bit_vector.clear(1);
    }

    public boolean isSetCheckoutOrderSum() {
        return this.__isset_bit_vector.get(1);
    }

    public void setCheckoutOrderSumIsSet(boolean value) {
        this.__isset_bit_vector.set(1, value);
    }

    public long getCloseRotaTime() {
        return this.closeRotaTime;
    }

    /**
     * Stores the value and sets bit 2; unlike the constructor's assignment of 0, this call makes
     * the field present.
     */
    public RotaOverviewRespThrift setCloseRotaTime(long closeRotaTime) {
        this.closeRotaTime = closeRotaTime;
        this.setCloseRotaTimeIsSet(true);
        return this;
    }

    /**
     * Clears bit 2 and leaves the stored long untouched, as unsetRotaUserCount does for its field.
     */
    public void unsetCloseRotaTime() {
        this.__isset_bit_vector.clear(2);
    }

    public boolean isSetCloseRotaTime() {
        return this.__isset_bit_vector.get(2);
    }

    public void setCloseRotaTimeIsSet(boolean value) {
        this.__isset_bit_vector.set(2, value);
    }

    /**
     * Generic setter: null unsets the field, otherwise the value is cast to the field's type, so
     * an argument of the wrong type throws ClassCastException and a null field throws
     * NullPointerException from the switch.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch(field) {
            case STATUS:
                if (value == null) {
                    this.unsetStatus();
                } else {
                    this.setStatus((Status)value);
                }
                break;
            case ROTA_USERS_WITH_CHECKOUT_ORDER:
                if (value == null) {
                    this.unsetRotaUsersWithCheckoutOrder();
                } else {
                    this.setRotaUsersWithCheckoutOrder((List)value);
                }
                break;
            case ROTA_USER_COUNT:
                if (value == null) {
                    this.unsetRotaUserCount();
                } else {
                    // The Integer is unboxed into the int setter, which also sets bit 0.
                    this.setRotaUserCount((Integer)value);
                }
                break;
            case CHECKOUT_ORDER_SUM:
                if (value == null) {
                    this.unsetCheckoutOrderSum();
                } else {
                    this.setCheckoutOrderSum((Integer)value);
                }
                break;
            case CLOSE_ROTA_TIME:
                if (value == null) {
                    this.unsetCloseRotaTime();
                } else {
                    this.setCloseRotaTime((Long)value);
                }
        }

    }

    /**
     * Primitive fields come back boxed even when unset, so an unset rotaUserCount returns whatever
     * int it holds (0 by default) rather than null.
     */
    public Object getFieldValue(_Fields field) {
        switch(field) {
            case STATUS:
                return this.getStatus();
            case ROTA_USERS_WITH_CHECKOUT_ORDER:
                return this.getRotaUsersWithCheckoutOrder();
            case ROTA_USER_COUNT:
                return this.getRotaUserCount();
            case CHECKOUT_ORDER_SUM:
                return this.getCheckoutOrderSum();
            case CLOSE_ROTA_TIME:
                return this.getCloseRotaTime();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Rejects a null field explicitly with IllegalArgumentException instead of failing inside the
     * switch.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case STATUS:
                    return this.isSetStatus();
                case ROTA_USERS_WITH_CHECKOUT_ORDER:
                    return this.isSetRotaUsersWithCheckoutOrder();
                case ROTA_USER_COUNT:
                    return this.isSetRotaUserCount();
                case CHECKOUT_ORDER_SUM:
                    return this.isSetCheckoutOrderSum();
                case CLOSE_ROTA_TIME:
                    return this.isSetCloseRotaTime();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    public boolean equals(Object that) {
        // Any non-RotaOverviewRespThrift argument, including null, yields false.
        return that != null && that instanceof RotaOverviewRespThrift ? this.equals((RotaOverviewRespThrift)that) : false;
    }

    /**
     * Each field is compared only when set on both sides; set on one side and unset on the other
     * gives false, and unset on both sides skips the field. Two structs with different stored
     * rotaUserCount values but bit 0 clear on both are therefore equal.
     */
    public boolean equals(RotaOverviewRespThrift that) {
        if (that == null) {
            return false;
        } else {
            boolean this_present_status = this.isSetStatus();
            boolean that_present_status = that.isSetStatus();
            if (this_present_status || that_present_status) {
                if (!this_present_status || !that_present_status) {
                    return false;
                }

                if (!this.status.equals(that.status)) {
                    return false;
                }
            }

            boolean this_present_rotaUsersWithCheckoutOrder = this.isSetRotaUsersWithCheckoutOrder();
            boolean that_present_rotaUsersWithCheckoutOrder = that.isSetRotaUsersWithCheckoutOrder();
            if (this_present_rotaUsersWithCheckoutOrder || that_present_rotaUsersWithCheckoutOrder) {
                if (!this_present_rotaUsersWithCheckoutOrder || !that_present_rotaUsersWithCheckoutOrder) {
                    return false;
                }

                // List equality depends on RotaUserTOThrift.equals element by element, in order,
                // so the same users in a different order are not equal.
                if (!this.rotaUsersWithCheckoutOrder.equals(that.rotaUsersWithCheckoutOrder)) {
                    return false;
                }
            }

            boolean this_present_rotaUserCount = this.isSetRotaUserCount();
            boolean that_present_rotaUserCount = that.isSetRotaUserCount();
            if (this_present_rotaUserCount || that_present_rotaUserCount) {
                if (!this_present_rotaUserCount || !that_present_rotaUserCount) {
                    return false;
                }

                if (this.rotaUserCount != that.rotaUserCount) {
                    return false;
                }
            }

            boolean this_present_checkoutOrderSum = this.isSetCheckoutOrderSum();
            boolean that_present_checkoutOrderSum = that.isSetCheckoutOrderSum();
            if (this_present_checkoutOrderSum || that_present_checkoutOrderSum) {
                if (!this_present_checkoutOrderSum || !that_present_checkoutOrderSum) {
                    return false;
                }

                if (this.checkoutOrderSum != that.checkoutOrderSum) {
                    return false;
                }
            }

            boolean this_present_closeRotaTime = this.isSetCloseRotaTime();
            boolean that_present_closeRotaTime = that.isSetCloseRotaTime();
            if (this_present_closeRotaTime || that_present_closeRotaTime) {
                if (!this_present_closeRotaTime || !that_present_closeRotaTime) {
                    return false;
                }

                if (this.closeRotaTime != that.closeRotaTime) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Returns 0 for every instance, so objects that are equal always share a hash code.
     */
    public int hashCode() {
        return 0;
    }

    /**
     * Orders first by class name for different classes, then field by field in id order 1 to 5.
     * For each field, presence is compared first, and unset sorts before set because false
     * precedes true. Values are compared only when both are set. For example, if this has status
     * and other does not, Boolean true compared with false gives 1 and this sorts after.
     */
    public int compareTo(RotaOverviewRespThrift other) {
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(this.isSetStatus()).compareTo(other.isSetStatus());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetStatus()) {
                    lastComparison = TBaseHelper.compareTo(this.status, other.status);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetRotaUsersWithCheckoutOrder()).compareTo(other.isSetRotaUsersWithCheckoutOrder());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetRotaUsersWithCheckoutOrder()) {
                        // TBaseHelper compares the lists, so element order and list length both
                        // affect the result.
                        lastComparison = TBaseHelper.compareTo(this.rotaUsersWithCheckoutOrder, other.rotaUsersWithCheckoutOrder);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    lastComparison = Boolean.valueOf(this.isSetRotaUserCount()).compareTo(other.isSetRotaUserCount());
                    if (lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if (this.isSetRotaUserCount()) {
                            lastComparison = TBaseHelper.compareTo(this.rotaUserCount, other.rotaUserCount);
                            if (lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        lastComparison = Boolean.valueOf(this.isSetCheckoutOrderSum()).compareTo(other.isSetCheckoutOrderSum());
                        if (lastComparison != 0) {
                            return lastComparison;
                        } else {
                            if (this.isSetCheckoutOrderSum()) {
                                lastComparison = TBaseHelper.compareTo(this.checkoutOrderSum, other.checkoutOrderSum);
                                if (lastComparison != 0) {
                                    return lastComparison;
                                }
                            }

                            lastComparison = Boolean.valueOf(this.isSetCloseRotaTime()).compareTo(other.isSetCloseRotaTime());
                            if (lastComparison != 0) {
                                return lastComparison;
                            } else {
                                if (this.isSetCloseRotaTime()) {
                                    lastComparison = TBaseHelper.compareTo(this.closeRotaTime, other.closeRotaTime);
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

    /**
     * Returns null for ids outside 1 to 5 rather than throwing.
     */
    public RotaOverviewRespThrift._Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * If the protocol's scheme class has no entry in schemes, get returns null and this line
     * throws NullPointerException.
     */
    public void read(TProtocol iprot) throws TException {
        (schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        (schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    /**
     * Lists only set fields, with first tracking whether a separator is needed. With only
     * rotaUserCount set to 3, the result is RotaOverviewRespThrift(rotaUserCount:3).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("RotaOverviewRespThrift(");
        boolean first = true;
        if (this.isSetStatus()) {
            sb.append("status:");
            if (this.status == null) {
                sb.append("null");
            } else {
                sb.append(this.status);
            }

            first = false;
        } else {
            first = true;
        }

        // Status may be absent, so the comma decision uses first rather than assuming an earlier
        // field was printed.
        if (this.isSetRotaUsersWithCheckoutOrder()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("rotaUsersWithCheckoutOrder:");
            if (this.rotaUsersWithCheckoutOrder == null) {
                sb.append("null");
            } else {
                sb.append(this.rotaUsersWithCheckoutOrder);
            }

            first = false;
        }

        if (this.isSetRotaUserCount()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("rotaUserCount:");
            sb.append(this.rotaUserCount);
            first = false;
        }

        if (this.isSetCheckoutOrderSum()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("checkoutOrderSum:");
            sb.append(this.checkoutOrderSum);
            first = false;
        }

        if (this.isSetCloseRotaTime()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("closeRotaTime:");
            sb.append(this.closeRotaTime);
            first = false;
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Has no checks because no field is required; the standard scheme still calls it after reading
     * and before writing, so any added required field would be enforced here.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization stores the struct as compact-protocol bytes through write, wrapping any
     * TException in an IOException so the stream API can report it.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Deserialization does not run this class's constructors, so the BitSet must be created here
     * before read; without it, the first primitive setter would throw NullPointerException.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.__isset_bit_vector = new BitSet(1);
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    static {
        // Registers both scheme factories before any read or write can look them up.
        schemes = new HashMap();
        schemes.put(StandardScheme.class, new RotaOverviewRespThrift.RotaOverviewStandardSchemeFactory());
        schemes.put(TupleScheme.class, new RotaOverviewRespThrift.RotaOverviewTupleSchemeFactory());
        // An EnumMap keeps entries in _Fields declaration order; each field is marked OPTIONAL,
        // with the list described as a list of RotaUserTOThrift structs.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        tmpMap.put(RotaOverviewRespThrift._Fields.STATUS, new FieldMetaData("status", TFieldRequirementType.OPTIONAL, new StructMetaData(TType.STRUCT, Status.class)));
        tmpMap.put(RotaOverviewRespThrift._Fields.ROTA_USERS_WITH_CHECKOUT_ORDER, new FieldMetaData("rotaUsersWithCheckoutOrder", TFieldRequirementType.OPTIONAL, new ListMetaData(TType.LIST, new StructMetaData(TType.STRUCT, RotaUserTOThrift.class))));
        tmpMap.put(RotaOverviewRespThrift._Fields.ROTA_USER_COUNT, new FieldMetaData("rotaUserCount", TFieldRequirementType.OPTIONAL, new FieldValueMetaData(TType.I32)));
        tmpMap.put(RotaOverviewRespThrift._Fields.CHECKOUT_ORDER_SUM, new FieldMetaData("checkoutOrderSum", TFieldRequirementType.OPTIONAL, new FieldValueMetaData(TType.I32)));
        tmpMap.put(RotaOverviewRespThrift._Fields.CLOSE_ROTA_TIME, new FieldMetaData("closeRotaTime", TFieldRequirementType.OPTIONAL, new FieldValueMetaData(TType.I64)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the metadata under this class so it can be looked up by the struct's class.
        FieldMetaData.addStructMetaDataMap(RotaOverviewRespThrift.class, metaDataMap);
    }

    /**
     * Links each field's wire id to its name; the ids here drive fieldForId and must stay in line
     * with the field descriptors above.
     */
    public static enum _Fields implements TFieldIdEnum {
        STATUS((short)1, "status"),
        ROTA_USERS_WITH_CHECKOUT_ORDER((short)2, "rotaUsersWithCheckoutOrder"),
        ROTA_USER_COUNT((short)3, "rotaUserCount"),
        CHECKOUT_ORDER_SUM((short)4, "checkoutOrderSum"),
        CLOSE_ROTA_TIME((short)5, "closeRotaTime");

        /**
         * Filled in the enum's static block from each constant's field name, so findByName works
         * only after the enum class has initialised.
         */
        private static final Map<String, RotaOverviewRespThrift._Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Maps wire ids to constants; for example 4 gives CHECKOUT_ORDER_SUM and 6 gives null.
         */
        public static RotaOverviewRespThrift._Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return STATUS;
                case 2:
                    return ROTA_USERS_WITH_CHECKOUT_ORDER;
                case 3:
                    return ROTA_USER_COUNT;
                case 4:
                    return CHECKOUT_ORDER_SUM;
                case 5:
                    return CLOSE_ROTA_TIME;
                default:
                    return null;
            }
        }

        /**
         * Same lookup as findByThriftId, but an unknown id such as 9 throws
         * IllegalArgumentException naming that id.
         */
        public static RotaOverviewRespThrift._Fields findByThriftIdOrThrow(int fieldId) {
            RotaOverviewRespThrift._Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        /**
         * Exact, case-sensitive lookup by the wire name, such as "closeRotaTime"; any other string
         * returns null.
         */
        public static RotaOverviewRespThrift._Fields findByName(String name) {
            return (RotaOverviewRespThrift._Fields)byName.get(name);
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
            // Indexes every constant by its field name, so names must be unique or a later
            // constant would replace an earlier one.
            Iterator iterator = EnumSet.allOf(_Fields.class).iterator();

            while(iterator.hasNext()) {
                RotaOverviewRespThrift._Fields field = (RotaOverviewRespThrift._Fields)iterator.next();
                byName.put(field.getFieldName(), field);
            }

        }
    }

    /**
     * Writes no field ids or types, so reader and writer must agree on the same five fields in the
     * same order; a mismatch corrupts every value that follows.
     */
    private static class RotaOverviewTupleScheme extends TupleScheme<RotaOverviewRespThrift> {
        @Override
        public void write(TProtocol prot, RotaOverviewRespThrift struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // Bit i stands for the field with id i + 1, so bit 0 is status and bit 4 is
            // closeRotaTime.
            BitSet optionals = new BitSet();
            if (struct.isSetStatus()) {
                optionals.set(0);
            }

            if (struct.isSetRotaUsersWithCheckoutOrder()) {
                optionals.set(1);
            }

            if (struct.isSetRotaUserCount()) {
                optionals.set(2);
            }

            if (struct.isSetCheckoutOrderSum()) {
                optionals.set(3);
            }

            if (struct.isSetCloseRotaTime()) {
                optionals.set(4);
            }

            // Sends the presence mask as 5 bits; read must request the same width.
            oprot.writeBitSet(optionals, 5);
            if (struct.isSetStatus()) {
                struct.status.write(oprot);
            }

            Iterator iterator;
            // The list is sent as a bare count followed by the elements, with no element-type
            // header.
            if (struct.isSetRotaUsersWithCheckoutOrder()) {
                oprot.writeI32(struct.rotaUsersWithCheckoutOrder.size());
                iterator = struct.rotaUsersWithCheckoutOrder.iterator();

                while(iterator.hasNext()) {
                    RotaUserTOThrift element = (RotaUserTOThrift)iterator.next();
                    element.write(oprot);
                }
            }

            if (struct.isSetRotaUserCount()) {
                oprot.writeI32(struct.rotaUserCount);
            }

            if (struct.isSetCheckoutOrderSum()) {
                oprot.writeI32(struct.checkoutOrderSum);
            }

            if (struct.isSetCloseRotaTime()) {
                oprot.writeI64(struct.closeRotaTime);
            }

        }

        @Override
        public void read(TProtocol prot, RotaOverviewRespThrift struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            // Reads the same 5-bit mask, then the present values in the exact order write emitted
            // them.
            BitSet incoming = iprot.readBitSet(5);
            if (incoming.get(0)) {
                struct.status = new Status();
                struct.status.read(iprot);
                struct.setStatusIsSet(true);
            }

            int i;
            if (incoming.get(1)) {
                // Builds the list header from the count alone and assumes struct elements,
                // mirroring how write sent only the size.
                TList list = new TList(TType.STRUCT, iprot.readI32());
                struct.rotaUsersWithCheckoutOrder = new ArrayList(list.size);

                for(i = 0; i < list.size; ++i) {
                    RotaUserTOThrift element = new RotaUserTOThrift();
                    element.read(iprot);
                    struct.rotaUsersWithCheckoutOrder.add(element);
                }

                struct.setRotaUsersWithCheckoutOrderIsSet(true);
            }

            if (incoming.get(2)) {
                struct.rotaUserCount = iprot.readI32();
                struct.setRotaUserCountIsSet(true);
            }

            if (incoming.get(3)) {
                struct.checkoutOrderSum = iprot.readI32();
                struct.setCheckoutOrderSumIsSet(true);
            }

            if (incoming.get(4)) {
                struct.closeRotaTime = iprot.readI64();
                struct.setCloseRotaTimeIsSet(true);
            }

        }
    }

    /**
     * Hands out a new tuple scheme on every getScheme call.
     */
    private static class RotaOverviewTupleSchemeFactory implements SchemeFactory {
        @Override
        public RotaOverviewRespThrift.RotaOverviewTupleScheme getScheme() {
            return new RotaOverviewRespThrift.RotaOverviewTupleScheme();
        }
    }

    /**
     * Reads and writes field-tagged data, so fields may arrive in any order and unknown ones can
     * be skipped.
     */
    private static class RotaOverviewStandardScheme extends StandardScheme<RotaOverviewRespThrift> {
        @Override
        public void read(TProtocol iprot, RotaOverviewRespThrift struct) throws TException {
            iprot.readStructBegin();

            // Loops until a STOP field; if the same id appears twice, the later value replaces the
            // earlier.
            while(true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                int i;
                // A known id whose wire type doesn't match is skipped, like an unknown id, leaving
                // that field as it was before the read.
                switch(schemeField.id) {
                    case 1:
                        if (schemeField.type == TType.STRUCT) {
                            struct.status = new Status();
                            struct.status.read(iprot);
                            struct.setStatusIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == TType.LIST) {
                            TList list = iprot.readListBegin();
                            // The list is replaced, not appended to, so reading into a struct that
                            // already held users discards them.
                            struct.rotaUsersWithCheckoutOrder = new ArrayList(list.size);

                            for(i = 0; i < list.size; ++i) {
                                RotaUserTOThrift element = new RotaUserTOThrift();
                                element.read(iprot);
                                struct.rotaUsersWithCheckoutOrder.add(element);
                            }

                            iprot.readListEnd();
                            struct.setRotaUsersWithCheckoutOrderIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if (schemeField.type == TType.I32) {
                            struct.rotaUserCount = iprot.readI32();
                            struct.setRotaUserCountIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4:
                        if (schemeField.type == TType.I32) {
                            struct.checkoutOrderSum = iprot.readI32();
                            struct.setCheckoutOrderSumIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5:
                        if (schemeField.type == TType.I64) {
                            struct.closeRotaTime = iprot.readI64();
                            struct.setCloseRotaTimeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                // Closes every field, whether it was read or skipped, before the next
                // readFieldBegin.
                iprot.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol oprot, RotaOverviewRespThrift struct) throws TException {
            // Runs validate before any bytes are written, so a failed check leaves the output
            // untouched.
            struct.validate();
            oprot.writeStructBegin(RotaOverviewRespThrift.STRUCT_DESC);
            // For status, the null test and isSetStatus() amount to the same condition.
            if (struct.status != null && struct.isSetStatus()) {
                oprot.writeFieldBegin(RotaOverviewRespThrift.STATUS_FIELD_DESC);
                struct.status.write(oprot);
                oprot.writeFieldEnd();
            }

            Iterator iterator;
            if (struct.rotaUsersWithCheckoutOrder != null && struct.isSetRotaUsersWithCheckoutOrder()) {
                oprot.writeFieldBegin(RotaOverviewRespThrift.ROTA_USERS_WITH_CHECKOUT_ORDER_FIELD_DESC);
                oprot.writeListBegin(new TList(TType.STRUCT, struct.rotaUsersWithCheckoutOrder.size()));
                iterator = struct.rotaUsersWithCheckoutOrder.iterator();

                while(iterator.hasNext()) {
                    RotaUserTOThrift element = (RotaUserTOThrift)iterator.next();
                    element.write(oprot);
                }

                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }

            // Primitives are written only when their bit is set, so a count of 0 with its bit set
            // is sent while an unset count is omitted.
            if (struct.isSetRotaUserCount()) {
                oprot.writeFieldBegin(RotaOverviewRespThrift.ROTA_USER_COUNT_FIELD_DESC);
                oprot.writeI32(struct.rotaUserCount);
                oprot.writeFieldEnd();
            }

            if (struct.isSetCheckoutOrderSum()) {
                oprot.writeFieldBegin(RotaOverviewRespThrift.CHECKOUT_ORDER_SUM_FIELD_DESC);
                oprot.writeI32(struct.checkoutOrderSum);
                oprot.writeFieldEnd();
            }

            if (struct.isSetCloseRotaTime()) {
                oprot.writeFieldBegin(RotaOverviewRespThrift.CLOSE_ROTA_TIME_FIELD_DESC);
                oprot.writeI64(struct.closeRotaTime);
                oprot.writeFieldEnd();
            }

            // The stop marker ends the struct; the read loop depends on it to know when to return.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Returns a new standard scheme on each call.
     */
    private static class RotaOverviewStandardSchemeFactory implements SchemeFactory {
        @Override
        public RotaOverviewRespThrift.RotaOverviewStandardScheme getScheme() {
            return new RotaOverviewRespThrift.RotaOverviewStandardScheme();
        }
    }
}
