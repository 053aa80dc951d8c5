/*
 * Thrift struct for a call-list result: a status struct, a required 64-bit totalCallCount and an
 * optional paged callList. Reads and writes look up the protocol's scheme class in a static map
 * and hand off to one of two nested schemes. The standard scheme writes tagged fields and accepts
 * them in any order; the tuple scheme writes them by position behind a presence bitset. Presence
 * of the two struct fields means non-null, while the primitive count keeps its own flag in a
 * BitSet. Java serialization is routed through the Thrift compact protocol.
 */
package com.sankuai.sjst.ls.to.order;

import com.sankuai.sjst.ls.to.Status;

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
import org.apache.thrift.meta_data.StructMetaData;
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

public class CallListResultVO implements Serializable, Cloneable, TBase<CallListResultVO, CallListResultVO._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("CallListResultVO");

    /**
     * Field ids 1 to 3 here must match both the _Fields constants and the case labels in the
     * standard scheme's read switch, or fields would be written under one id and skipped when read
     * back.
     */
    private static final TField STATUS_FIELD_DESC = new TField("status", TType.STRUCT, (short)1);
    private static final TField TOTAL_CALL_COUNT_FIELD_DESC = new TField("totalCallCount", TType.I64, (short)2);
    private static final TField CALL_LIST_FIELD_DESC = new TField("callList", TType.STRUCT, (short)3);

    /**
     * Keyed by the scheme class a protocol reports; only StandardScheme and TupleScheme are
     * registered, so read and write support just those two.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    public Status status;
    public long totalCallCount;
    public CallPickupListPaging callList;

    static {
        schemes.put(StandardScheme.class, new CallListResultVOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new CallListResultVOTupleSchemeFactory());
        Map map = new EnumMap(_Fields.class);
        map.put(_Fields.STATUS, new FieldMetaData("status", TFieldRequirementType.DEFAULT, new StructMetaData(TType.STRUCT, Status.class)));
        // Only totalCallCount is REQUIRED; the standard reader enforces it, while status (DEFAULT)
        // and callList (OPTIONAL) may be absent.
        map.put(_Fields.TOTAL_CALL_COUNT, new FieldMetaData("totalCallCount", TFieldRequirementType.REQUIRED, new FieldValueMetaData(TType.I64)));
        map.put(_Fields.CALL_LIST, new FieldMetaData("callList", TFieldRequirementType.OPTIONAL, new StructMetaData(TType.STRUCT, CallPickupListPaging.class)));
        metaDataMap = Collections.unmodifiableMap(map);
        // Registers this field metadata in Thrift's global per-class registry so generic tooling
        // can look it up by struct class.
        FieldMetaData.addStructMetaDataMap(CallListResultVO.class, metaDataMap);
    }

    /**
     * A long cannot be null, so bit 0 records whether totalCallCount has been assigned; status and
     * callList track presence by being non-null instead.
     */
    private BitSet __isset_bit_vector = new BitSet(1);
    private static final int __TOTALCALLCOUNT_ISSET_ID = 0;
    private _Fields[] optionals = {_Fields.CALL_LIST};

    public CallListResultVO() {
    }

    /**
     * Deep copy: the isset bits are copied with clear then or, and each nested struct present in
     * the source is rebuilt through its own copy constructor, so the copy shares no mutable struct
     * with the source.
     */
    public CallListResultVO(CallListResultVO other) {
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        if (other.isSetStatus()) {
            this.status = new Status(other.status);
        }
        this.totalCallCount = other.totalCallCount;
        if (other.isSetCallList()) {
            this.callList = new CallPickupListPaging(other.callList);
        }
    }

    /**
     * Marks the count as set even when it is 0, so the required field counts as present; callList
     * stays null.
     */
    public CallListResultVO(Status status, long totalCallCount) {
        this();
        this.status = status;
        this.totalCallCount = totalCallCount;
        this.setTotalCallCountIsSet(true);
    }

    public CallListResultVO deepCopy() {
        return new CallListResultVO(this);
    }

    /**
     * Both the flag and the value are reset, leaving the count unset at 0 and both structs null.
     */
    public void clear() {
        this.status = null;
        this.setTotalCallCountIsSet(false);
        this.totalCallCount = 0L;
        this.callList = null;
    }

    public Status getStatus() {
        return this.status;
    }

    public CallListResultVO setStatus(Status status) {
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
     * Passing true does nothing, because presence for a reference field is just non-null; readers
     * assign the value first and then call this with true.
     */
    public void setStatusIsSet(boolean value) {
        if (!value) {
            this.status = null;
        }

    }

    public long getTotalCallCount() {
        return this.totalCallCount;
    }

    /**
     * Every path that assigns the count through this setter also raises the isset bit, so a later
     * serialize treats it as present.
     */
    public CallListResultVO setTotalCallCount(long totalCallCount) {
        this.totalCallCount = totalCallCount;
        this.setTotalCallCountIsSet(true);
        return this;
    }

    /**
     * Only the flag is cleared; the stored number keeps its old value and is still returned by
     * getTotalCallCount.
     */
    public void unsetTotalCallCount() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetTotalCallCount() {
        return this.__isset_bit_vector.get(0);
    }

    public void setTotalCallCountIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    public CallPickupListPaging getCallList() {
        return this.callList;
    }

    public CallListResultVO setCallList(CallPickupListPaging callList) {
        this.callList = callList;
        return this;
    }

    public void unsetCallList() {
        this.callList = null;
    }

    public boolean isSetCallList() {
        return this.callList != null;
    }

    public void setCallListIsSet(boolean value) {
        if (!value) {
            this.callList = null;
        }

    }

    /**
     * Generic setter used by reflection-style Thrift code: a null value unsets the field, anything
     * else is cast to the field's type, so a value of the wrong type fails with
     * ClassCastException.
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
            case TOTAL_CALL_COUNT:
                if (value == null) {
                    this.unsetTotalCallCount();
                } else {
                    // The value must be a boxed Long; it is unboxed here, for example Long 5
                    // stores 5 and sets the isset bit.
                    this.setTotalCallCount((Long)value);
                }
                break;
            case CALL_LIST:
                if (value == null) {
                    this.unsetCallList();
                } else {
                    this.setCallList((CallPickupListPaging)value);
                }
        }

    }

    /**
     * The count is returned boxed and is returned even when unset, in which case it is whatever
     * value remains stored, 0 by default.
     */
    public Object getFieldValue(_Fields field) {
        switch(field) {
            case STATUS:
                return this.getStatus();
            case TOTAL_CALL_COUNT:
                return this.getTotalCallCount();
            case CALL_LIST:
                return this.getCallList();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * A null field throws IllegalArgumentException rather than reporting false.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case STATUS:
                    return this.isSetStatus();
                case TOTAL_CALL_COUNT:
                    return this.isSetTotalCallCount();
                case CALL_LIST:
                    return this.isSetCallList();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    public boolean equals(Object that) {
        return that != null && that instanceof CallListResultVO ? this.equals((CallListResultVO)that) : false;
    }

    /**
     * Two unset struct fields compare equal, one set and one unset do not, and set ones are
     * compared with their own equals.
     */
    public boolean equals(CallListResultVO that) {
        if (that == null) {
            return false;
        } else {
            boolean thisHasStatus = this.isSetStatus();
            boolean thatHasStatus = that.isSetStatus();
            if (!thisHasStatus && !thatHasStatus || thisHasStatus && thatHasStatus && this.status.equals(that.status)) {
                // The count is compared by value alone, ignoring its isset flag, so an unset count
                // of 0 equals a set count of 0.
                if (this.totalCallCount != that.totalCallCount) {
                    return false;
                } else {
                    boolean thisHasCallList = this.isSetCallList();
                    boolean thatHasCallList = that.isSetCallList();
                    return !thisHasCallList && !thatHasCallList || thisHasCallList && thatHasCallList && this.callList.equals(that.callList);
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
     * Orders by status, then totalCallCount, then callList; for each field an unset value sorts
     * before a set one, because Boolean false compares below true, and values are compared only
     * when both sides are set.
     */
    public int compareTo(CallListResultVO other) {
        if (!this.getClass().equals(other.getClass())) {
            // Different runtime classes are ordered by class name, so objects of unrelated
            // subclasses still get a stable order.
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int result;
            result = Boolean.valueOf(this.isSetStatus()).compareTo(other.isSetStatus());
            if (result != 0) {
                return result;
            } else {
                if (this.isSetStatus()) {
                    result = TBaseHelper.compareTo(this.status, other.status);
                    if (result != 0) {
                        return result;
                    }
                }

                result = Boolean.valueOf(this.isSetTotalCallCount()).compareTo(other.isSetTotalCallCount());
                if (result != 0) {
                    return result;
                } else {
                    if (this.isSetTotalCallCount()) {
                        result = TBaseHelper.compareTo(this.totalCallCount, other.totalCallCount);
                        if (result != 0) {
                            return result;
                        }
                    }

                    result = Boolean.valueOf(this.isSetCallList()).compareTo(other.isSetCallList());
                    if (result != 0) {
                        return result;
                    } else {
                        if (this.isSetCallList()) {
                            result = TBaseHelper.compareTo(this.callList, other.callList);
                            if (result != 0) {
                                return result;
                            }
                        }

                        return 0;
                    }
                }
            }
        }
    }

    /**
     * Returns null for any id other than 1, 2 or 3.
     */
    public _Fields fieldForId(int fieldId) {
        return CallListResultVO._Fields.findByThriftId(fieldId);
    }

    /**
     * The protocol's getScheme result picks the factory, and a fresh scheme instance does the
     * actual decoding into this object.
     */
    public void read(TProtocol protocol) throws TException {
        ((SchemeFactory)schemes.get(protocol.getScheme())).getScheme().read(protocol, this);
    }

    public void write(TProtocol protocol) throws TException {
        ((SchemeFactory)schemes.get(protocol.getScheme())).getScheme().write(protocol, this);
    }

    /**
     * status is always printed, as null when absent, and the count is printed even when unset;
     * callList appears only when set.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("CallListResultVO(");
        builder.append("status:");
        if (this.status == null) {
            builder.append("null");
        } else {
            builder.append(this.status);
        }

        builder.append(", ");
        builder.append("totalCallCount:");
        builder.append(this.totalCallCount);
        if (this.isSetCallList()) {
            builder.append(", ");
            builder.append("callList:");
            if (this.callList == null) {
                builder.append("null");
            } else {
                builder.append(this.callList);
            }
        }

        builder.append(")");
        return builder.toString();
    }

    /**
     * Empty, so no required-field check happens on write; the standard reader checks
     * totalCallCount itself.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization writes the Thrift compact encoding instead of default field
     * serialization, and Thrift failures surface as IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Deserialization does not run this class's field initializers, so the BitSet must be created
     * here before read sets bits on it; otherwise it would be null.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.__isset_bit_vector = new BitSet(1);
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    private static class CallListResultVOTupleScheme extends TupleScheme<CallListResultVO> {
        private CallListResultVOTupleScheme() {
        }

        /**
         * Layout: the count as I64, then a 2-bit presence mask (bit 0 status, bit 1 callList),
         * then each present struct in that order. For example status set and callList null writes
         * the count, the mask with only bit 0, then status alone.
         */
        public void write(TProtocol protocol, CallListResultVO struct) throws TException {
            TTupleProtocol tupleProtocol = (TTupleProtocol)protocol;
            // The required count is written with no presence bit, so the reader always expects it
            // first.
            tupleProtocol.writeI64(struct.totalCallCount);
            BitSet optionalsSet = new BitSet();
            if (struct.isSetStatus()) {
                optionalsSet.set(0);
            }

            if (struct.isSetCallList()) {
                optionalsSet.set(1);
            }

            // The bit count 2 must match readBitSet(2) in read; the tuple format carries no field
            // ids, so any change in order or width breaks decoding of existing data.
            tupleProtocol.writeBitSet(optionalsSet, 2);
            if (struct.isSetStatus()) {
                struct.status.write(tupleProtocol);
            }

            if (struct.isSetCallList()) {
                struct.callList.write(tupleProtocol);
            }

        }

        /**
         * Mirrors write exactly: count, 2-bit mask, then status and callList only where their bit
         * is set.
         */
        public void read(TProtocol protocol, CallListResultVO struct) throws TException {
            TTupleProtocol tupleProtocol = (TTupleProtocol)protocol;
            struct.totalCallCount = tupleProtocol.readI64();
            // The count is always present in this format, so its flag is raised without any check.
            struct.setTotalCallCountIsSet(true);
            BitSet incoming = tupleProtocol.readBitSet(2);
            if (incoming.get(0)) {
                struct.status = new Status();
                struct.status.read(tupleProtocol);
                struct.setStatusIsSet(true);
            }

            if (incoming.get(1)) {
                struct.callList = new CallPickupListPaging();
                struct.callList.read(tupleProtocol);
                struct.setCallListIsSet(true);
            }

        }
    }

    private static class CallListResultVOTupleSchemeFactory implements SchemeFactory {
        private CallListResultVOTupleSchemeFactory() {
        }

        public CallListResultVOTupleScheme getScheme() {
            return new CallListResultVOTupleScheme();
        }
    }

    private static class CallListResultVOStandardScheme extends StandardScheme<CallListResultVO> {
        private CallListResultVOStandardScheme() {
        }

        /**
         * Loops over tagged fields until the STOP marker, so fields may arrive in any order; an id
         * with an unexpected wire type, or an unknown id, is skipped instead of failing, which
         * lets newer writers add fields.
         */
        public void read(TProtocol protocol, CallListResultVO struct) throws TException {
            protocol.readStructBegin();

            while(true) {
                TField field = protocol.readFieldBegin();
                if (field.type == TType.STOP) {
                    protocol.readStructEnd();
                    // Enforces the REQUIRED count: data ending without field 2 throws
                    // TProtocolException, even if status and callList were read.
                    if (!struct.isSetTotalCallCount()) {
                        throw new TProtocolException("Required field 'totalCallCount' was not found in serialized data! Struct: " + this.toString());
                    }

                    struct.validate();
                    return;
                }

                // A repeated id simply overwrites the earlier value, so the last occurrence wins.
                switch(field.id) {
                    case 1:
                        if (field.type == TType.STRUCT) {
                            struct.status = new Status();
                            struct.status.read(protocol);
                            struct.setStatusIsSet(true);
                        } else {
                            TProtocolUtil.skip(protocol, field.type);
                        }
                        break;
                    case 2:
                        if (field.type == TType.I64) {
                            struct.totalCallCount = protocol.readI64();
                            struct.setTotalCallCountIsSet(true);
                        } else {
                            TProtocolUtil.skip(protocol, field.type);
                        }
                        break;
                    case 3:
                        if (field.type == TType.STRUCT) {
                            struct.callList = new CallPickupListPaging();
                            struct.callList.read(protocol);
                            struct.setCallListIsSet(true);
                        } else {
                            TProtocolUtil.skip(protocol, field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(protocol, field.type);
                }

                protocol.readFieldEnd();
            }
        }

        /**
         * Writes status and callList only when non-null, always writes the count, and ends with
         * the field stop marker the reader loops until.
         */
        public void write(TProtocol protocol, CallListResultVO struct) throws TException {
            struct.validate();
            protocol.writeStructBegin(CallListResultVO.STRUCT_DESC);
            if (struct.status != null) {
                protocol.writeFieldBegin(CallListResultVO.STATUS_FIELD_DESC);
                struct.status.write(protocol);
                protocol.writeFieldEnd();
            }

            protocol.writeFieldBegin(CallListResultVO.TOTAL_CALL_COUNT_FIELD_DESC);
            protocol.writeI64(struct.totalCallCount);
            protocol.writeFieldEnd();
            // Presence of callList is just non-null, so both conditions agree and an absent list
            // is omitted rather than written empty.
            if (struct.callList != null && struct.isSetCallList()) {
                protocol.writeFieldBegin(CallListResultVO.CALL_LIST_FIELD_DESC);
                struct.callList.write(protocol);
                protocol.writeFieldEnd();
            }

            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    private static class CallListResultVOStandardSchemeFactory implements SchemeFactory {
        private CallListResultVOStandardSchemeFactory() {
        }

        public CallListResultVOStandardScheme getScheme() {
            return new CallListResultVOStandardScheme();
        }
    }

    /**
     * Maps each field to its Thrift id and name; lookups by id go through a switch, lookups by
     * name through the byName map.
     */
    public static enum _Fields implements TFieldIdEnum {
        STATUS((short)1, "status"),
        TOTAL_CALL_COUNT((short)2, "totalCallCount"),
        CALL_LIST((short)3, "callList");

        private static final Map<String, _Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Unknown ids yield null, which fieldForId passes on unchanged.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return STATUS;
                case 2:
                    return TOTAL_CALL_COUNT;
                case 3:
                    return CALL_LIST;
                default:
                    return null;
            }
        }

        /**
         * Same lookup as findByThriftId but turns an unknown id into IllegalArgumentException
         * naming that id.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields field = findByThriftId(fieldId);
            if (field == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return field;
            }
        }

        /**
         * Returns null for any name other than status, totalCallCount or callList.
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
            // An enum's static block runs after all its constants are constructed, so every
            // constant is present when byName is filled here.
            Iterator iterator = EnumSet.allOf(_Fields.class).iterator();

            while(iterator.hasNext()) {
                _Fields field = (_Fields)iterator.next();
                byName.put(field.getFieldName(), field);
            }

        }
    }
}
