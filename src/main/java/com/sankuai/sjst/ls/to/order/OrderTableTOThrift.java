/*
 * Holds one struct of nine optional fields and converts it to and from Thrift protocols and Java
 * serialization. The seven numeric fields record whether they are present in a shared bit field,
 * and the two strings count as present when non-null. equals, hashCode, compareTo, toString and
 * both wire encodings all skip or distinguish fields by that presence. read and write choose an
 * encoding from the protocol: the standard scheme tags each set field with its id and type, and
 * the tuple scheme writes a nine-bit presence mask followed by the set values in id order.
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
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Mutable Thrift struct with public fields; writing a numeric field directly does not mark it
 * present, so callers should go through the setters, or call the matching IsSet method, if the
 * value must count in equals, hashCode or serialization.
 */
public class OrderTableTOThrift implements TBase<OrderTableTOThrift, OrderTableTOThrift._Fields>, Serializable, Cloneable, Comparable<OrderTableTOThrift> {
    /**
     * Struct name passed to writeStructBegin by the standard scheme.
     */
    private static final TStruct STRUCT_DESC = new TStruct("OrderTableTOThrift");
    /**
     * Each field descriptor pairs a wire name with a Thrift type and field id; the ids 1 to 9 here
     * must match the cases in _Fields.findByThriftId and in the standard scheme's read switch.
     */
    private static final TField ID_FIELD_DESC = new TField("id", org.apache.thrift.protocol.TType.I64, (short)1);
    private static final TField ORDER_ID_FIELD_DESC = new TField("orderId", org.apache.thrift.protocol.TType.STRING, (short)2);
    private static final TField TENANT_ID_FIELD_DESC = new TField("tenantId", org.apache.thrift.protocol.TType.I32, (short)3);
    private static final TField POI_ID_FIELD_DESC = new TField("poiId", org.apache.thrift.protocol.TType.I32, (short)4);
    private static final TField TABLE_ID_FIELD_DESC = new TField("tableId", org.apache.thrift.protocol.TType.I32, (short)5);
    private static final TField VIRTUAL_ID_FIELD_DESC = new TField("virtualId", org.apache.thrift.protocol.TType.I32, (short)6);
    private static final TField TABLE_NO_FIELD_DESC = new TField("tableNo", org.apache.thrift.protocol.TType.STRING, (short)7);
    private static final TField CREATED_TIME_FIELD_DESC = new TField("createdTime", org.apache.thrift.protocol.TType.I64, (short)8);
    private static final TField MODIFY_TIME_FIELD_DESC = new TField("modifyTime", org.apache.thrift.protocol.TType.I64, (short)9);

    /**
     * Scheme factories are shared by every instance; each getScheme call builds a new scheme
     * object.
     */
    private static final SchemeFactory STANDARD_SCHEME_FACTORY = new OrderTableTOThriftStandardSchemeFactory();
    private static final SchemeFactory TUPLE_SCHEME_FACTORY = new OrderTableTOThriftTupleSchemeFactory();

    /**
     * Numeric fields hold 0 while unset; presence lives in __isset_bitfield, not in the value.
     */
    public long id;
    /**
     * Null means absent; isSetOrderId tests only for non-null.
     */
    public String orderId;
    public int tenantId;
    public int poiId;
    public int tableId;
    public int virtualId;
    /**
     * Null means absent; isSetTableNo tests only for non-null.
     */
    public String tableNo;
    public long createdTime;
    public long modifyTime;

    /**
     * Maps between field ids, field names and the enum constants that the generic accessors and
     * metaDataMap are keyed by.
     */
    public enum _Fields implements TFieldIdEnum {
        ID((short)1, "id"),
        ORDER_ID((short)2, "orderId"),
        TENANT_ID((short)3, "tenantId"),
        POI_ID((short)4, "poiId"),
        TABLE_ID((short)5, "tableId"),
        VIRTUAL_ID((short)6, "virtualId"),
        TABLE_NO((short)7, "tableNo"),
        CREATED_TIME((short)8, "createdTime"),
        MODIFY_TIME((short)9, "modifyTime");

        /**
         * Filled once in the static block below from each constant's field name, so findByName is
         * a single map lookup.
         */
        private static final Map<String, _Fields> byName = new HashMap<>();

        static {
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
         * Returns null for any id outside 1 to 9; the standard reader handles unknown ids through
         * its own switch instead of calling this.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return ID;
                case 2:
                    return ORDER_ID;
                case 3:
                    return TENANT_ID;
                case 4:
                    return POI_ID;
                case 5:
                    return TABLE_ID;
                case 6:
                    return VIRTUAL_ID;
                case 7:
                    return TABLE_NO;
                case 8:
                    return CREATED_TIME;
                case 9:
                    return MODIFY_TIME;
                default:
                    return null;
            }
        }

        /**
         * Same lookup as findByThriftId, but an unknown id such as 10 throws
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
         * Lookup is by wire name such as "tableNo", not by constant name such as "TABLE_NO"; an
         * unknown name returns null.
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
     * Bit positions inside __isset_bitfield for the seven numeric fields; the accessors below use
     * the same positions 0 to 6 as literals, so a change here must be mirrored there.
     */
    private static final int __ID_ISSET_ID = 0;
    private static final int __TENANTID_ISSET_ID = 1;
    private static final int __POIID_ISSET_ID = 2;
    private static final int __TABLEID_ISSET_ID = 3;
    private static final int __VIRTUALID_ISSET_ID = 4;
    private static final int __CREATEDTIME_ISSET_ID = 5;
    private static final int __MODIFYTIME_ISSET_ID = 6;
    /**
     * Seven presence bits fit in one byte; for example, after setId and setPoiId only bits 0 and 2
     * are set, giving the value 5.
     */
    private byte __isset_bitfield = 0;
    private static final _Fields[] optionals = new _Fields[]{
        _Fields.ID,
        _Fields.ORDER_ID,
        _Fields.TENANT_ID,
        _Fields.POI_ID,
        _Fields.TABLE_ID,
        _Fields.VIRTUAL_ID,
        _Fields.TABLE_NO,
        _Fields.CREATED_TIME,
        _Fields.MODIFY_TIME
    };

    /**
     * Per-field metadata keyed by _Fields, made read-only after the static block fills it.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        // EnumMap keeps entries in declaration order, which matches field id order.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        // The requirement byte 2 is Thrift's optional requirement type, and it is used for all
        // nine fields.
        tmpMap.put(_Fields.ID,
                new FieldMetaData(
                        "id",
                        (byte)2,
                        new FieldValueMetaData(
                                org.apache.thrift.protocol.TType.I64)));
        tmpMap.put(_Fields.ORDER_ID,
                new FieldMetaData(
                        "orderId",
                        (byte)2,
                        new FieldValueMetaData(
                                org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.TENANT_ID,
                new FieldMetaData(
                        "tenantId",
                        (byte)2,
                        new FieldValueMetaData(
                                org.apache.thrift.protocol.TType.I32)));
        tmpMap.put(_Fields.POI_ID,
                new FieldMetaData(
                        "poiId",
                        (byte)2,
                        new FieldValueMetaData(
                                org.apache.thrift.protocol.TType.I32)));
        tmpMap.put(_Fields.TABLE_ID,
                new FieldMetaData(
                        "tableId",
                        (byte)2,
                        new FieldValueMetaData(
                                org.apache.thrift.protocol.TType.I32)));
        tmpMap.put(_Fields.VIRTUAL_ID,
                new FieldMetaData(
                        "virtualId",
                        (byte)2,
                        new FieldValueMetaData(
                                org.apache.thrift.protocol.TType.I32)));
        tmpMap.put(_Fields.TABLE_NO,
                new FieldMetaData(
                        "tableNo",
                        (byte)2,
                        new FieldValueMetaData(
                                org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.CREATED_TIME,
                new FieldMetaData(
                        "createdTime",
                        (byte)2,
                        new FieldValueMetaData(
                                org.apache.thrift.protocol.TType.I64)));
        tmpMap.put(_Fields.MODIFY_TIME,
                new FieldMetaData(
                        "modifyTime",
                        (byte)2,
                        new FieldValueMetaData(
                                org.apache.thrift.protocol.TType.I64)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map with the Thrift library so it can be looked up by class.
        FieldMetaData.addStructMetaDataMap(OrderTableTOThrift.class, metaDataMap);
    }

    public OrderTableTOThrift() {
    }

    /**
     * Copies presence bits and values from other; other must be non-null. Strings are immutable,
     * so sharing the references gives an independent copy.
     */
    public OrderTableTOThrift(OrderTableTOThrift other) {
        // Copying the whole byte carries over all seven numeric presence flags at once, so unset
        // numeric fields stay unset in the copy.
        __isset_bitfield = other.__isset_bitfield;
        this.id = other.id;
        if (other.isSetOrderId()) {
            this.orderId = other.orderId;
        }

        this.tenantId = other.tenantId;
        this.poiId = other.poiId;
        this.tableId = other.tableId;
        this.virtualId = other.virtualId;
        if (other.isSetTableNo()) {
            this.tableNo = other.tableNo;
        }

        this.createdTime = other.createdTime;
        this.modifyTime = other.modifyTime;
    }

    /**
     * Every field is a primitive or a String, so the copy constructor already produces an
     * independent object.
     */
    public OrderTableTOThrift deepCopy() {
        return new OrderTableTOThrift(this);
    }

    /**
     * Returns the struct to its freshly constructed state: every presence bit cleared, numbers
     * zeroed, strings nulled.
     */
    public void clear() {
        this.setIdIsSet(false);
        this.id = 0L;
        // Setting the string to null also marks it unset, because presence for strings is the null
        // test.
        this.orderId = null;
        this.setTenantIdIsSet(false);
        this.tenantId = 0;
        this.setPoiIdIsSet(false);
        this.poiId = 0;
        this.setTableIdIsSet(false);
        this.tableId = 0;
        this.setVirtualIdIsSet(false);
        this.virtualId = 0;
        this.tableNo = null;
        this.setCreatedTimeIsSet(false);
        this.createdTime = 0L;
        this.setModifyTimeIsSet(false);
        this.modifyTime = 0L;
    }

    public long getId() {
        return this.id;
    }

    /**
     * Stores the value and marks it present, so setId(0) differs from never setting id in equals
     * and on the wire. Returns this so setter calls can be chained.
     */
    public OrderTableTOThrift setId(long id) {
        this.id = id;
        this.setIdIsSet(true);
        return this;
    }

    /**
     * Clears only the presence bit; the stored number stays as it was, but getId still returns it.
     */
    public void unsetId() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 0);
    }

    public boolean isSetId() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    public void setIdIsSet(boolean set) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, set);
    }

    public String getOrderId() {
        return this.orderId;
    }

    /**
     * No presence bit to update; passing null here has the same effect as unsetOrderId.
     */
    public OrderTableTOThrift setOrderId(String orderId) {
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
     * Only false has an effect, by nulling the string; true leaves the field as it is, since
     * presence follows from a non-null value.
     */
    public void setOrderIdIsSet(boolean set) {
        if (!set) {
            this.orderId = null;
        }

    }

    public int getTenantId() {
        return this.tenantId;
    }

    /**
     * Same pattern as setId, using presence bit 1.
     */
    public OrderTableTOThrift setTenantId(int tenantId) {
        this.tenantId = tenantId;
        this.setTenantIdIsSet(true);
        return this;
    }

    public void unsetTenantId() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 1);
    }

    public boolean isSetTenantId() {
        return EncodingUtils.testBit(this.__isset_bitfield, 1);
    }

    public void setTenantIdIsSet(boolean set) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 1, set);
    }

    public int getPoiId() {
        return this.poiId;
    }

    /**
     * Same pattern as setId, using presence bit 2.
     */
    public OrderTableTOThrift setPoiId(int poiId) {
        this.poiId = poiId;
        this.setPoiIdIsSet(true);
        return this;
    }

    public void unsetPoiId() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 2);
    }

    public boolean isSetPoiId() {
        return EncodingUtils.testBit(this.__isset_bitfield, 2);
    }

    public void setPoiIdIsSet(boolean set) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 2, set);
    }

    public int getTableId() {
        return this.tableId;
    }

    /**
     * Same pattern as setId, using presence bit 3.
     */
    public OrderTableTOThrift setTableId(int tableId) {
        this.tableId = tableId;
        this.setTableIdIsSet(true);
        return this;
    }

    public void unsetTableId() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 3);
    }

    public boolean isSetTableId() {
        return EncodingUtils.testBit(this.__isset_bitfield, 3);
    }

    public void setTableIdIsSet(boolean set) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 3, set);
    }

    public int getVirtualId() {
        return this.virtualId;
    }

    /**
     * Same pattern as setId, using presence bit 4.
     */
    public OrderTableTOThrift setVirtualId(int virtualId) {
        this.virtualId = virtualId;
        this.setVirtualIdIsSet(true);
        return this;
    }

    public void unsetVirtualId() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 4);
    }

    public boolean isSetVirtualId() {
        return EncodingUtils.testBit(this.__isset_bitfield, 4);
    }

    public void setVirtualIdIsSet(boolean set) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 4, set);
    }

    public String getTableNo() {
        return this.tableNo;
    }

    /**
     * Like setOrderId, presence follows from a non-null value, so setTableNo(null) unsets the
     * field.
     */
    public OrderTableTOThrift setTableNo(String tableNo) {
        this.tableNo = tableNo;
        return this;
    }

    public void unsetTableNo() {
        this.tableNo = null;
    }

    public boolean isSetTableNo() {
        return this.tableNo != null;
    }

    /**
     * As with setOrderIdIsSet, true is a no-op and false nulls the string.
     */
    public void setTableNoIsSet(boolean set) {
        if (!set) {
            this.tableNo = null;
        }

    }

    public long getCreatedTime() {
        return this.createdTime;
    }

    /**
     * Same pattern as setId, using presence bit 5.
     */
    public OrderTableTOThrift setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
        this.setCreatedTimeIsSet(true);
        return this;
    }

    public void unsetCreatedTime() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 5);
    }

    public boolean isSetCreatedTime() {
        return EncodingUtils.testBit(this.__isset_bitfield, 5);
    }

    public void setCreatedTimeIsSet(boolean set) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 5, set);
    }

    public long getModifyTime() {
        return this.modifyTime;
    }

    /**
     * Same pattern as setId, using presence bit 6.
     */
    public OrderTableTOThrift setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
        this.setModifyTimeIsSet(true);
        return this;
    }

    public void unsetModifyTime() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 6);
    }

    public boolean isSetModifyTime() {
        return EncodingUtils.testBit(this.__isset_bitfield, 6);
    }

    public void setModifyTimeIsSet(boolean set) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 6, set);
    }

    /**
     * Generic setter keyed by _Fields: null unsets the field, and any other value is cast to the
     * field's boxed type. A value of the wrong type, such as a Long for TENANT_ID, throws
     * ClassCastException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch(field) {
            case ID:
                if (value == null) {
                    this.unsetId();
                } else {
                    // Unboxes the Long and goes through setId, so the presence bit is set as well.
                    this.setId((Long)value);
                }
                break;
            case ORDER_ID:
                if (value == null) {
                    this.unsetOrderId();
                } else {
                    this.setOrderId((String)value);
                }
                break;
            case TENANT_ID:
                if (value == null) {
                    this.unsetTenantId();
                } else {
                    this.setTenantId((Integer)value);
                }
                break;
            case POI_ID:
                if (value == null) {
                    this.unsetPoiId();
                } else {
                    this.setPoiId((Integer)value);
                }
                break;
            case TABLE_ID:
                if (value == null) {
                    this.unsetTableId();
                } else {
                    this.setTableId((Integer)value);
                }
                break;
            case VIRTUAL_ID:
                if (value == null) {
                    this.unsetVirtualId();
                } else {
                    this.setVirtualId((Integer)value);
                }
                break;
            case TABLE_NO:
                if (value == null) {
                    this.unsetTableNo();
                } else {
                    this.setTableNo((String)value);
                }
                break;
            case CREATED_TIME:
                if (value == null) {
                    this.unsetCreatedTime();
                } else {
                    this.setCreatedTime((Long)value);
                }
                break;
            case MODIFY_TIME:
                if (value == null) {
                    this.unsetModifyTime();
                } else {
                    this.setModifyTime((Long)value);
                }
        }

    }

    /**
     * Boxes numeric values and returns them even when unset, so an unset tenantId comes back as
     * Integer 0; use isSet to tell the cases apart.
     */
    public Object getFieldValue(_Fields field) {
        switch(field) {
            case ID:
                return this.getId();
            case ORDER_ID:
                return this.getOrderId();
            case TENANT_ID:
                return this.getTenantId();
            case POI_ID:
                return this.getPoiId();
            case TABLE_ID:
                return this.getTableId();
            case VIRTUAL_ID:
                return this.getVirtualId();
            case TABLE_NO:
                return this.getTableNo();
            case CREATED_TIME:
                return this.getCreatedTime();
            case MODIFY_TIME:
                return this.getModifyTime();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * A null field throws IllegalArgumentException before the switch is reached.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case ID:
                    return this.isSetId();
                case ORDER_ID:
                    return this.isSetOrderId();
                case TENANT_ID:
                    return this.isSetTenantId();
                case POI_ID:
                    return this.isSetPoiId();
                case TABLE_ID:
                    return this.isSetTableId();
                case VIRTUAL_ID:
                    return this.isSetVirtualId();
                case TABLE_NO:
                    return this.isSetTableNo();
                case CREATED_TIME:
                    return this.isSetCreatedTime();
                case MODIFY_TIME:
                    return this.isSetModifyTime();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    /**
     * Anything that is not an OrderTableTOThrift, including null, is unequal.
     */
    public boolean equals(Object that) {
        return that == null ? false : (that instanceof OrderTableTOThrift ? this.equals((OrderTableTOThrift)that) : false);
    }

    /**
     * Compares field by field in id order: two unset fields match, a field set on one side only
     * makes the structs unequal, and two set fields must hold equal values.
     */
    public boolean equals(OrderTableTOThrift that) {
        if (that == null) {
            return false;
        } else if (this == that) {
            return true;
        } else {
            boolean this_present_id = this.isSetId();
            boolean that_present_id = that.isSetId();
            if (this_present_id || that_present_id) {
                // Reached when at least one side has id; if the other side lacks it, for example
                // this has setId(0) and that never set id, the structs differ even though both
                // hold 0.
                if (!this_present_id || !that_present_id) {
                    return false;
                }

                if (this.id != that.id) {
                    return false;
                }
            }

            boolean this_present_orderId = this.isSetOrderId();
            boolean that_present_orderId = that.isSetOrderId();
            if (this_present_orderId || that_present_orderId) {
                if (!this_present_orderId || !that_present_orderId) {
                    return false;
                }

                // Both strings are non-null here because presence was confirmed on both sides just
                // above.
                if (!this.orderId.equals(that.orderId)) {
                    return false;
                }
            }

            boolean this_present_tenantId = this.isSetTenantId();
            boolean that_present_tenantId = that.isSetTenantId();
            if (this_present_tenantId || that_present_tenantId) {
                if (!this_present_tenantId || !that_present_tenantId) {
                    return false;
                }

                if (this.tenantId != that.tenantId) {
                    return false;
                }
            }

            boolean this_present_poiId = this.isSetPoiId();
            boolean that_present_poiId = that.isSetPoiId();
            if (this_present_poiId || that_present_poiId) {
                if (!this_present_poiId || !that_present_poiId) {
                    return false;
                }

                if (this.poiId != that.poiId) {
                    return false;
                }
            }

            boolean this_present_tableId = this.isSetTableId();
            boolean that_present_tableId = that.isSetTableId();
            if (this_present_tableId || that_present_tableId) {
                if (!this_present_tableId || !that_present_tableId) {
                    return false;
                }

                if (this.tableId != that.tableId) {
                    return false;
                }
            }

            boolean this_present_virtualId = this.isSetVirtualId();
            boolean that_present_virtualId = that.isSetVirtualId();
            if (this_present_virtualId || that_present_virtualId) {
                if (!this_present_virtualId || !that_present_virtualId) {
                    return false;
                }

                if (this.virtualId != that.virtualId) {
                    return false;
                }
            }

            boolean this_present_tableNo = this.isSetTableNo();
            boolean that_present_tableNo = that.isSetTableNo();
            if (this_present_tableNo || that_present_tableNo) {
                if (!this_present_tableNo || !that_present_tableNo) {
                    return false;
                }

                if (!this.tableNo.equals(that.tableNo)) {
                    return false;
                }
            }

            boolean this_present_createdTime = this.isSetCreatedTime();
            boolean that_present_createdTime = that.isSetCreatedTime();
            if (this_present_createdTime || that_present_createdTime) {
                if (!this_present_createdTime || !that_present_createdTime) {
                    return false;
                }

                if (this.createdTime != that.createdTime) {
                    return false;
                }
            }

            boolean this_present_modifyTime = this.isSetModifyTime();
            boolean that_present_modifyTime = that.isSetModifyTime();
            if (this_present_modifyTime || that_present_modifyTime) {
                if (!this_present_modifyTime || !that_present_modifyTime) {
                    return false;
                }

                if (this.modifyTime != that.modifyTime) {
                    return false;
                }
            }

            // Every field matched in both presence and value.
            return true;
        }
    }

    /**
     * Folds each field's presence, and its value when set, into a running hash so it stays
     * consistent with equals, which also ignores the values of unset fields.
     */
    public int hashCode() {
        int hashCode = 1;
        // A presence marker is mixed in for every field, so a set zero hashes differently from an
        // unset field; for an empty struct this first step gives 1 * 8191 + 524287 = 532478, and
        // later steps wrap in int arithmetic.
        hashCode = hashCode * 8191 + (this.isSetId() ? 131071 : 524287);
        if (this.isSetId()) {
            // Long values pass through TBaseHelper.hashCode to reduce them to an int.
            hashCode = hashCode * 8191 + TBaseHelper.hashCode(this.id);
        }

        hashCode = hashCode * 8191 + (this.isSetOrderId() ? 131071 : 524287);
        if (this.isSetOrderId()) {
            hashCode = hashCode * 8191 + this.orderId.hashCode();
        }

        hashCode = hashCode * 8191 + (this.isSetTenantId() ? 131071 : 524287);
        if (this.isSetTenantId()) {
            // int values are added directly with no further hashing.
            hashCode = hashCode * 8191 + this.tenantId;
        }

        hashCode = hashCode * 8191 + (this.isSetPoiId() ? 131071 : 524287);
        if (this.isSetPoiId()) {
            hashCode = hashCode * 8191 + this.poiId;
        }

        hashCode = hashCode * 8191 + (this.isSetTableId() ? 131071 : 524287);
        if (this.isSetTableId()) {
            hashCode = hashCode * 8191 + this.tableId;
        }

        hashCode = hashCode * 8191 + (this.isSetVirtualId() ? 131071 : 524287);
        if (this.isSetVirtualId()) {
            hashCode = hashCode * 8191 + this.virtualId;
        }

        hashCode = hashCode * 8191 + (this.isSetTableNo() ? 131071 : 524287);
        if (this.isSetTableNo()) {
            hashCode = hashCode * 8191 + this.tableNo.hashCode();
        }

        hashCode = hashCode * 8191 + (this.isSetCreatedTime() ? 131071 : 524287);
        if (this.isSetCreatedTime()) {
            hashCode = hashCode * 8191 + TBaseHelper.hashCode(this.createdTime);
        }

        hashCode = hashCode * 8191 + (this.isSetModifyTime() ? 131071 : 524287);
        if (this.isSetModifyTime()) {
            hashCode = hashCode * 8191 + TBaseHelper.hashCode(this.modifyTime);
        }

        return hashCode;
    }

    /**
     * Orders by each field's presence first and then by value, in id order, stopping at the first
     * difference. other must be non-null, because other.getClass() is called first.
     */
    public int compareTo(OrderTableTOThrift other) {
        // Different runtime classes, for example a subclass, are ordered by class name instead of
        // by field contents.
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            // Boolean ordering puts false first, so a struct without id sorts before one with id,
            // whatever the other fields hold.
            lastComparison = Boolean.valueOf(this.isSetId()).compareTo(other.isSetId());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetId()) {
                    // Values are compared only when both sides have the field, since the presence
                    // check above already returned on any mismatch.
                    lastComparison = TBaseHelper.compareTo(this.id, other.id);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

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

                    lastComparison = Boolean.valueOf(this.isSetTenantId()).compareTo(other.isSetTenantId());
                    if (lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if (this.isSetTenantId()) {
                            lastComparison = TBaseHelper.compareTo(this.tenantId, other.tenantId);
                            if (lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        lastComparison = Boolean.valueOf(this.isSetPoiId()).compareTo(other.isSetPoiId());
                        if (lastComparison != 0) {
                            return lastComparison;
                        } else {
                            if (this.isSetPoiId()) {
                                lastComparison = TBaseHelper.compareTo(this.poiId, other.poiId);
                                if (lastComparison != 0) {
                                    return lastComparison;
                                }
                            }

                            lastComparison = Boolean.valueOf(this.isSetTableId()).compareTo(other.isSetTableId());
                            if (lastComparison != 0) {
                                return lastComparison;
                            } else {
                                if (this.isSetTableId()) {
                                    lastComparison = TBaseHelper.compareTo(this.tableId, other.tableId);
                                    if (lastComparison != 0) {
                                        return lastComparison;
                                    }
                                }

                                lastComparison = Boolean.valueOf(this.isSetVirtualId()).compareTo(other.isSetVirtualId());
                                if (lastComparison != 0) {
                                    return lastComparison;
                                } else {
                                    if (this.isSetVirtualId()) {
                                        lastComparison = TBaseHelper.compareTo(this.virtualId, other.virtualId);
                                        if (lastComparison != 0) {
                                            return lastComparison;
                                        }
                                    }

                                    lastComparison = Boolean.valueOf(this.isSetTableNo()).compareTo(other.isSetTableNo());
                                    if (lastComparison != 0) {
                                        return lastComparison;
                                    } else {
                                        if (this.isSetTableNo()) {
                                            lastComparison = TBaseHelper.compareTo(this.tableNo, other.tableNo);
                                            if (lastComparison != 0) {
                                                return lastComparison;
                                            }
                                        }

                                        lastComparison = Boolean.valueOf(this.isSetCreatedTime()).compareTo(other.isSetCreatedTime());
                                        if (lastComparison != 0) {
                                            return lastComparison;
                                        } else {
                                            if (this.isSetCreatedTime()) {
                                                lastComparison = TBaseHelper.compareTo(this.createdTime, other.createdTime);
                                                if (lastComparison != 0) {
                                                    return lastComparison;
                                                }
                                            }

                                            lastComparison = Boolean.valueOf(this.isSetModifyTime()).compareTo(other.isSetModifyTime());
                                            if (lastComparison != 0) {
                                                return lastComparison;
                                            } else {
                                                if (this.isSetModifyTime()) {
                                                    lastComparison = TBaseHelper.compareTo(this.modifyTime, other.modifyTime);
                                                    if (lastComparison != 0) {
                                                        return lastComparison;
                                                    }
                                                }

                                                // All nine fields tied in both presence and value.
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
    }

    /**
     * Returns null for an unknown id, just as findByThriftId does.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Decoding is delegated to whichever scheme matches the protocol; see scheme below.
     */
    public void read(TProtocol iprot) throws TException {
        scheme(iprot).read(iprot, this);
    }

    /**
     * Encoding is delegated to the scheme selected for this protocol.
     */
    public void write(TProtocol oprot) throws TException {
        scheme(oprot).write(oprot, this);
    }

    /**
     * Lists only fields that are present, separated by ", "; for example, id 5 and tableNo "A3"
     * give OrderTableTOThrift(id:5, tableNo:A3), and an empty struct gives OrderTableTOThrift().
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("OrderTableTOThrift(");
        // Tracks whether a separator is needed before the next present field.
        boolean first = true;
        if (this.isSetId()) {
            sb.append("id:");
            sb.append(this.id);
            first = false;
        }

        if (this.isSetOrderId()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("orderId:");
            if (this.orderId == null) {
                sb.append("null");
            } else {
                sb.append(this.orderId);
            }

            first = false;
        }

        if (this.isSetTenantId()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("tenantId:");
            sb.append(this.tenantId);
            first = false;
        }

        if (this.isSetPoiId()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("poiId:");
            sb.append(this.poiId);
            first = false;
        }

        if (this.isSetTableId()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("tableId:");
            sb.append(this.tableId);
            first = false;
        }

        if (this.isSetVirtualId()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("virtualId:");
            sb.append(this.virtualId);
            first = false;
        }

        if (this.isSetTableNo()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("tableNo:");
            if (this.tableNo == null) {
                sb.append("null");
            } else {
                sb.append(this.tableNo);
            }

            first = false;
        }

        if (this.isSetCreatedTime()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("createdTime:");
            sb.append(this.createdTime);
            first = false;
        }

        if (this.isSetModifyTime()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("modifyTime:");
            sb.append(this.modifyTime);
        }

        // The closing parenthesis is appended even when no field was printed.
        sb.append(")");
        return sb.toString();
    }

    /**
     * All fields are optional, so there is nothing to check; both schemes still call this after
     * reading or before writing.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization writes the Thrift compact encoding of the struct straight into the object
     * stream.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            // A compact protocol is not a tuple protocol, so scheme picks the standard,
            // field-tagged encoding.
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            // Wrapping is needed because writeObject may only throw IOException.
            throw new IOException(e);
        }
    }

    /**
     * Restores state from the compact encoding written by writeObject.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Presence bits start cleared, so only fields found in the stream end up marked set.
            this.__isset_bitfield = 0;
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    // Standard scheme for StandardScheme protocols, tuple scheme for everything else
    private static <S extends IScheme> S scheme(TProtocol proto) {
        // A fresh scheme object is built on every call, and the unchecked cast relies on the
        // caller's expected scheme type.
        return (S) (StandardScheme.class.equals(proto.getScheme()) ? STANDARD_SCHEME_FACTORY : TUPLE_SCHEME_FACTORY)
                .getScheme();
    }

    private static class OrderTableTOThriftTupleSchemeFactory implements SchemeFactory {
        public OrderTableTOThriftTupleScheme getScheme() {
            return new OrderTableTOThriftTupleScheme();
        }
    }

    /**
     * Compact encoding with no field headers: both sides must agree on the nine-field layout,
     * because values are told apart only by their position after the presence mask.
     */
    private static class OrderTableTOThriftTupleScheme extends TupleScheme<OrderTableTOThrift> {
        public void write(TProtocol prot, OrderTableTOThrift struct) throws TException {
            // This scheme is chosen only when the protocol does not report StandardScheme, and the
            // cast throws ClassCastException if that protocol is not a TTupleProtocol.
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // Bit i stands for the field with id i + 1; for example, setting only id and tableNo
            // sets bits 0 and 6.
            BitSet optionals = new BitSet();
            if (struct.isSetId()) {
                optionals.set(0);
            }

            if (struct.isSetOrderId()) {
                optionals.set(1);
            }

            if (struct.isSetTenantId()) {
                optionals.set(2);
            }

            if (struct.isSetPoiId()) {
                optionals.set(3);
            }

            if (struct.isSetTableId()) {
                optionals.set(4);
            }

            if (struct.isSetVirtualId()) {
                optionals.set(5);
            }

            if (struct.isSetTableNo()) {
                optionals.set(6);
            }

            if (struct.isSetCreatedTime()) {
                optionals.set(7);
            }

            if (struct.isSetModifyTime()) {
                optionals.set(8);
            }

            // Always writes exactly nine bits, even when no field is set, so the reader can read a
            // fixed-size mask.
            oprot.writeBitSet(optionals, 9);
            // Values follow in the same bit order used above; only set fields are written, so with
            // id and tableNo set the stream holds the mask, an i64 and then a string.
            if (struct.isSetId()) {
                oprot.writeI64(struct.id);
            }

            if (struct.isSetOrderId()) {
                oprot.writeString(struct.orderId);
            }

            if (struct.isSetTenantId()) {
                oprot.writeI32(struct.tenantId);
            }

            if (struct.isSetPoiId()) {
                oprot.writeI32(struct.poiId);
            }

            if (struct.isSetTableId()) {
                oprot.writeI32(struct.tableId);
            }

            if (struct.isSetVirtualId()) {
                oprot.writeI32(struct.virtualId);
            }

            if (struct.isSetTableNo()) {
                oprot.writeString(struct.tableNo);
            }

            if (struct.isSetCreatedTime()) {
                oprot.writeI64(struct.createdTime);
            }

            if (struct.isSetModifyTime()) {
                oprot.writeI64(struct.modifyTime);
            }

        }

        /**
         * Mirrors write: reads the nine-bit mask, then one value for each set bit in the same
         * order. Fields whose bit is clear keep whatever value and presence the struct already
         * had.
         */
        public void read(TProtocol prot, OrderTableTOThrift struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            // The width 9 must match the writer's writeBitSet call, or every following value is
            // misread.
            BitSet incoming = iprot.readBitSet(9);
            // Assigns the field directly and then sets the presence bit, because a direct field
            // write does not mark it present.
            if (incoming.get(0)) {
                struct.id = iprot.readI64();
                struct.setIdIsSet(true);
            }

            if (incoming.get(1)) {
                struct.orderId = iprot.readString();
                struct.setOrderIdIsSet(true);
            }

            if (incoming.get(2)) {
                struct.tenantId = iprot.readI32();
                struct.setTenantIdIsSet(true);
            }

            if (incoming.get(3)) {
                struct.poiId = iprot.readI32();
                struct.setPoiIdIsSet(true);
            }

            if (incoming.get(4)) {
                struct.tableId = iprot.readI32();
                struct.setTableIdIsSet(true);
            }

            if (incoming.get(5)) {
                struct.virtualId = iprot.readI32();
                struct.setVirtualIdIsSet(true);
            }

            if (incoming.get(6)) {
                struct.tableNo = iprot.readString();
                struct.setTableNoIsSet(true);
            }

            if (incoming.get(7)) {
                struct.createdTime = iprot.readI64();
                struct.setCreatedTimeIsSet(true);
            }

            if (incoming.get(8)) {
                struct.modifyTime = iprot.readI64();
                struct.setModifyTimeIsSet(true);
            }

        }
    }

    private static class OrderTableTOThriftStandardSchemeFactory implements SchemeFactory {
        public OrderTableTOThriftStandardScheme getScheme() {
            return new OrderTableTOThriftStandardScheme();
        }
    }

    /**
     * Self-describing encoding: each set field carries its id and type, and a stop marker ends the
     * struct, so fields may arrive in any order and unknown ones can be skipped.
     */
    private static class OrderTableTOThriftStandardScheme extends StandardScheme<OrderTableTOThrift> {
        /**
         * Loops over field headers until the stop marker and fills any field whose id and type
         * match. Fields missing from the input keep their previous values.
         */
        public void read(TProtocol iprot, OrderTableTOThrift struct) throws TException {
            iprot.readStructBegin();

            // Ends only on the stop marker or when the protocol throws.
            while(true) {
                TField schemeField = iprot.readFieldBegin();
                // The stop marker closes the struct, after which validate runs.
                if (schemeField.type == org.apache.thrift.protocol.TType.STOP) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                // Dispatches on the numeric field id from the wire, not on the field name.
                switch(schemeField.id) {
                    case 1:
                        // A known id with an unexpected wire type is skipped rather than read, so
                        // the field stays as it was and decoding continues with the next header.
                        if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
                            struct.id = iprot.readI64();
                            struct.setIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.orderId = iprot.readString();
                            struct.setOrderIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.tenantId = iprot.readI32();
                            struct.setTenantIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4:
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.poiId = iprot.readI32();
                            struct.setPoiIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5:
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.tableId = iprot.readI32();
                            struct.setTableIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6:
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.virtualId = iprot.readI32();
                            struct.setVirtualIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7:
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.tableNo = iprot.readString();
                            struct.setTableNoIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 8:
                        if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
                            struct.createdTime = iprot.readI64();
                            struct.setCreatedTimeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 9:
                        if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
                            struct.modifyTime = iprot.readI64();
                            struct.setModifyTimeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Ids not listed here, for example 10, are skipped by their wire type, so the
                    // remaining fields still decode.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                // Each field, whether read or skipped, is closed before the next header is read.
                iprot.readFieldEnd();
            }
        }

        /**
         * Writes only present fields, in id order, each framed by a field header, and finishes
         * with the stop marker that read loops until.
         */
        public void write(TProtocol oprot, OrderTableTOThrift struct) throws TException {
            // validate runs before anything is written.
            struct.validate();
            oprot.writeStructBegin(OrderTableTOThrift.STRUCT_DESC);
            if (struct.isSetId()) {
                oprot.writeFieldBegin(OrderTableTOThrift.ID_FIELD_DESC);
                oprot.writeI64(struct.id);
                oprot.writeFieldEnd();
            }

            // Strings are written only when non-null; a null string is left out instead of being
            // encoded.
            if (struct.orderId != null && struct.isSetOrderId()) {
                oprot.writeFieldBegin(OrderTableTOThrift.ORDER_ID_FIELD_DESC);
                oprot.writeString(struct.orderId);
                oprot.writeFieldEnd();
            }

            if (struct.isSetTenantId()) {
                oprot.writeFieldBegin(OrderTableTOThrift.TENANT_ID_FIELD_DESC);
                oprot.writeI32(struct.tenantId);
                oprot.writeFieldEnd();
            }

            if (struct.isSetPoiId()) {
                oprot.writeFieldBegin(OrderTableTOThrift.POI_ID_FIELD_DESC);
                oprot.writeI32(struct.poiId);
                oprot.writeFieldEnd();
            }

            if (struct.isSetTableId()) {
                oprot.writeFieldBegin(OrderTableTOThrift.TABLE_ID_FIELD_DESC);
                oprot.writeI32(struct.tableId);
                oprot.writeFieldEnd();
            }

            if (struct.isSetVirtualId()) {
                oprot.writeFieldBegin(OrderTableTOThrift.VIRTUAL_ID_FIELD_DESC);
                oprot.writeI32(struct.virtualId);
                oprot.writeFieldEnd();
            }

            if (struct.tableNo != null && struct.isSetTableNo()) {
                oprot.writeFieldBegin(OrderTableTOThrift.TABLE_NO_FIELD_DESC);
                oprot.writeString(struct.tableNo);
                oprot.writeFieldEnd();
            }

            if (struct.isSetCreatedTime()) {
                oprot.writeFieldBegin(OrderTableTOThrift.CREATED_TIME_FIELD_DESC);
                oprot.writeI64(struct.createdTime);
                oprot.writeFieldEnd();
            }

            if (struct.isSetModifyTime()) {
                oprot.writeFieldBegin(OrderTableTOThrift.MODIFY_TIME_FIELD_DESC);
                oprot.writeI64(struct.modifyTime);
                oprot.writeFieldEnd();
            }

            // The stop marker is required: the reader's loop ends only when it sees it.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
}
