/*
 * Holds one dish entry of a campaign rule as three int fields: a dish id, a preference price and a
 * preference value. It converts that entry to and from Thrift protocols. A byte of isset bits
 * records which fields have been assigned: setters, the all-args constructor and reads raise a
 * bit, while unset methods and clear() drop it. read() and write() choose a scheme from the
 * protocol. The standard scheme writes tagged fields and skips unknown or mistyped ones, while the
 * tuple scheme writes a 3-bit presence mask followed by only the present values. Java
 * serialization goes through the same read and write using the compact protocol.
 */
package com.sankuai.sjst.ls.bo.campaign.rule;

import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

@SuppressWarnings("all") public class CampaignRuleDishThrift implements org.apache.thrift.TBase<CampaignRuleDishThrift, CampaignRuleDishThrift._Fields>, java.io.Serializable, Cloneable, Comparable<CampaignRuleDishThrift> {
  /**
   * Struct name handed to writeStructBegin by the standard scheme.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("CampaignRuleDishThrift");

  /**
   * Each descriptor carries the wire name, the I32 wire type and the field id. Ids 1 to 3 must
   * agree with _Fields.findByThriftId and the case labels in the standard scheme's read loop.
   */
  private static final org.apache.thrift.protocol.TField DISH_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("dishId", org.apache.thrift.protocol.TType.I32, (short)1);
  private static final org.apache.thrift.protocol.TField PREFERENCE_PRICE_FIELD_DESC = new org.apache.thrift.protocol.TField("preferencePrice", org.apache.thrift.protocol.TType.I32, (short)2);
  private static final org.apache.thrift.protocol.TField PREFERENCE_VALUE_FIELD_DESC = new org.apache.thrift.protocol.TField("preferenceValue", org.apache.thrift.protocol.TType.I32, (short)3);

  /**
   * Both factories hold no state, and each getScheme call returns a new scheme object; scheme()
   * picks one per read or write.
   */
  private static final SchemeFactory STANDARD_SCHEME_FACTORY = new CampaignRuleDishThriftStandardSchemeFactory();
  private static final SchemeFactory TUPLE_SCHEME_FACTORY = new CampaignRuleDishThriftTupleSchemeFactory();

  /**
   * Assigning these public fields directly does not raise the isset bit. The standard scheme still
   * writes such a value, but the tuple scheme leaves it out until a setter marks it set.
   */
  public int dishId;
  public int preferencePrice;
  public int preferenceValue;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    DISH_ID((short)1, "dishId"),
    PREFERENCE_PRICE((short)2, "preferencePrice"),
    PREFERENCE_VALUE((short)3, "preferenceValue");

    /**
     * Filled by the enum's static block from each constant's wire name, so for example "dishId"
     * maps to DISH_ID.
     */
    private static final Map<java.lang.String, _Fields> byName = new HashMap<>();

    //simple get方法
    public static _Fields findByThriftId(int fieldId) {
      // Unknown ids such as 0 or 4 return null rather than throwing. Callers that require a field
      // use findByThriftIdOrThrow.
      switch(fieldId) {
        case 1: // DISH_ID
          return DISH_ID;
        case 2: // PREFERENCE_PRICE
          return PREFERENCE_PRICE;
        case 3: // PREFERENCE_VALUE
          return PREFERENCE_VALUE;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Exact, case-sensitive lookup by wire name; a name that is not registered gives null.
     */
    public static _Fields findByName(java.lang.String name) {
      return byName.get(name);
    }

    private final short _thriftId;
    private final java.lang.String _fieldName;

    _Fields(short thriftId, java.lang.String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return _thriftId;
    }

    public java.lang.String getFieldName() {
      return _fieldName;
    }

    static {
      // Enum static blocks run after all constants exist, so every constant is registered here.
      for(_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }
  }

  
  /**
   * Bit positions inside __isset_bitfield. A byte holds eight flags, so the three fields use bits
   * 0 to 2.
   */
  private static final int __DISHID_ISSET_ID = 0;
  private static final int __PREFERENCEPRICE_ISSET_ID = 1;
  private static final int __PREFERENCEVALUE_ISSET_ID = 2;
  /**
   * Starts at zero, so no field counts as set until a setter, the all-args constructor or a read
   * assigns it.
   */
  private byte __isset_bitfield = 0;
  /**
   * Read-only map from each field to its wire name, requirement level and I32 type. The static
   * block also registers it with FieldMetaData under this class.
   */
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    // DEFAULT requirement: validate() performs no checks for any field.
    tmpMap.put(_Fields.DISH_ID, new org.apache.thrift.meta_data.FieldMetaData("dishId", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.PREFERENCE_PRICE, new org.apache.thrift.meta_data.FieldMetaData("preferencePrice", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.PREFERENCE_VALUE, new org.apache.thrift.meta_data.FieldMetaData("preferenceValue", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(CampaignRuleDishThrift.class, metaDataMap);
  }

  /**
   * Leaves all three values at 0 with every isset bit clear.
   */
  public CampaignRuleDishThrift() {
  }

  public CampaignRuleDishThrift(
    int dishId,
    int preferencePrice,
    int preferenceValue)
  {
    // All three bits are raised even when a value is 0, so the tuple scheme sends all three.
    this();
    this.dishId = dishId;
    setDishIdIsSet(true);
    this.preferencePrice = preferencePrice;
    setPreferencePriceIsSet(true);
    this.preferenceValue = preferenceValue;
    setPreferenceValueIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public CampaignRuleDishThrift(CampaignRuleDishThrift other) {
    // Copying the bitfield keeps the same set and unset state. All fields are primitives, so the
    // copy shares nothing with other.
    __isset_bitfield = other.__isset_bitfield;
    this.dishId = other.dishId;
    this.preferencePrice = other.preferencePrice;
    this.preferenceValue = other.preferenceValue;
  }

  public CampaignRuleDishThrift deepCopy() {
    return new CampaignRuleDishThrift(this);
  }

  @Override
  public void clear() {
    // Values go back to 0 and all bits drop, so a later tuple write sends only an empty mask.
    setDishIdIsSet(false);
    this.dishId = 0;
    setPreferencePriceIsSet(false);
    this.preferencePrice = 0;
    setPreferenceValueIsSet(false);
    this.preferenceValue = 0;
  }

  public int getDishId() {
    return this.dishId;
  }

  /**
   * Returns this so calls can chain, for example new
   * CampaignRuleDishThrift().setDishId(5).setPreferencePrice(100).
   */
  public CampaignRuleDishThrift setDishId(int dishId) {
    this.dishId = dishId;
    setDishIdIsSet(true);
    return this;
  }

  /**
   * Only the bit is cleared. dishId keeps its last value, which getDishId still returns and the
   * standard scheme still writes.
   */
  public void unsetDishId() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __DISHID_ISSET_ID);
  }

  /** Returns true if field dishId is set (has been assigned a value) and false otherwise */
  public boolean isSetDishId() {
    return EncodingUtils.testBit(__isset_bitfield, __DISHID_ISSET_ID);
  }

  public void setDishIdIsSet(boolean value) {
    // Passing false clears the bit; clear() relies on this.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __DISHID_ISSET_ID, value);
  }

  public int getPreferencePrice() {
    return this.preferencePrice;
  }

  public CampaignRuleDishThrift setPreferencePrice(int preferencePrice) {
    this.preferencePrice = preferencePrice;
    setPreferencePriceIsSet(true);
    return this;
  }

  public void unsetPreferencePrice() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __PREFERENCEPRICE_ISSET_ID);
  }

  /** Returns true if field preferencePrice is set (has been assigned a value) and false otherwise */
  public boolean isSetPreferencePrice() {
    return EncodingUtils.testBit(__isset_bitfield, __PREFERENCEPRICE_ISSET_ID);
  }

  public void setPreferencePriceIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __PREFERENCEPRICE_ISSET_ID, value);
  }

  public int getPreferenceValue() {
    return this.preferenceValue;
  }

  public CampaignRuleDishThrift setPreferenceValue(int preferenceValue) {
    this.preferenceValue = preferenceValue;
    setPreferenceValueIsSet(true);
    return this;
  }

  public void unsetPreferenceValue() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __PREFERENCEVALUE_ISSET_ID);
  }

  /** Returns true if field preferenceValue is set (has been assigned a value) and false otherwise */
  public boolean isSetPreferenceValue() {
    return EncodingUtils.testBit(__isset_bitfield, __PREFERENCEVALUE_ISSET_ID);
  }

  public void setPreferenceValueIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __PREFERENCEVALUE_ISSET_ID, value);
  }

  /**
   * A null value unsets the field. A non-null value must be an Integer, because the cast throws
   * ClassCastException for any other type.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case DISH_ID:
      if (value == null) {
        unsetDishId();
      } else {
        setDishId((Integer)value);
      }
      break;

    case PREFERENCE_PRICE:
      if (value == null) {
        unsetPreferencePrice();
      } else {
        setPreferencePrice((Integer)value);
      }
      break;

    case PREFERENCE_VALUE:
      if (value == null) {
        unsetPreferenceValue();
      } else {
        setPreferenceValue((Integer)value);
      }
      break;

    }
  }

  /**
   * Returns the boxed current value whether or not the field is set, so an unset field yields 0 or
   * its last value.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case DISH_ID:
      return getDishId();

    case PREFERENCE_PRICE:
      return getPreferencePrice();

    case PREFERENCE_VALUE:
      return getPreferenceValue();

    }
    // Reached only if the switch matches no case. A null field instead throws NullPointerException
    // at the switch itself.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Unlike getFieldValue, a null field is rejected explicitly here.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case DISH_ID:
      return isSetDishId();
    case PREFERENCE_PRICE:
      return isSetPreferencePrice();
    case PREFERENCE_VALUE:
      return isSetPreferenceValue();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof CampaignRuleDishThrift)
      return this.equals((CampaignRuleDishThrift)that);
    return false;
  }

  /**
   * The present flags are constant true, so only the three int values are compared and isset bits
   * play no part. A struct with dishId unset at 0 equals one with dishId set to 0.
   */
  public boolean equals(CampaignRuleDishThrift that) {
    if (that == null)
      return false;
    if (this == that)
      return true;

    boolean this_present_dishId = true;
    boolean that_present_dishId = true;
    if (this_present_dishId || that_present_dishId) {
      if (!(this_present_dishId && that_present_dishId))
        return false;
      if (this.dishId != that.dishId)
        return false;
    }

    boolean this_present_preferencePrice = true;
    boolean that_present_preferencePrice = true;
    if (this_present_preferencePrice || that_present_preferencePrice) {
      if (!(this_present_preferencePrice && that_present_preferencePrice))
        return false;
      if (this.preferencePrice != that.preferencePrice)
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

    return true;
  }

  @Override
  public int hashCode() {
    // Folds the values with multiplier 8191. For example, dishId 1 gives 8192, then
    // preferencePrice 2 gives 8192*8191+2 = 67100674, and later products wrap in int arithmetic.
    // The result uses only the values, as equals does.
    int hashCode = 1;

    hashCode = hashCode * 8191 + dishId;

    hashCode = hashCode * 8191 + preferencePrice;

    hashCode = hashCode * 8191 + preferenceValue;

    return hashCode;
  }

  public int compareTo(CampaignRuleDishThrift other) {
    // Structs of different runtime classes are ordered by class name before any field is compared.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Fields are compared in id order. Boolean ordering puts false before true, so an unset field
    // sorts before a set one, and values are compared only when both are set.
    lastComparison = Boolean.valueOf(isSetDishId()).compareTo(other.isSetDishId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDishId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.dishId, other.dishId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPreferencePrice()).compareTo(other.isSetPreferencePrice());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPreferencePrice()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.preferencePrice, other.preferencePrice);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPreferenceValue()).compareTo(other.isSetPreferenceValue());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPreferenceValue()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.preferenceValue, other.preferenceValue);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Existing values are not cleared first, so a field absent from the input keeps its previous
   * value and bit.
   */
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    scheme(iprot).read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    scheme(oprot).write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints all three values regardless of isset bits. The first flag only decides where the
    // comma separators go.
    StringBuilder sb = new StringBuilder("CampaignRuleDishThrift(");
    boolean first = true;

    sb.append("dishId:");
    sb.append(this.dishId);
    first = false;
    if (!first) sb.append(", ");
    sb.append("preferencePrice:");
    sb.append(this.preferencePrice);
    first = false;
    if (!first) sb.append(", ");
    sb.append("preferenceValue:");
    sb.append(this.preferenceValue);
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * Called after every standard-scheme read and before every standard-scheme write, but it
   * currently checks nothing.
   */
  public void validate() throws org.apache.thrift.TException {
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Java serialization stores the struct in Thrift compact encoding, and any TException is
      // rethrown wrapped in an IOException.
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // Java serialization doesn't call the default constructor, so the isset bits are reset here.
      __isset_bitfield = 0;
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class CampaignRuleDishThriftStandardSchemeFactory implements SchemeFactory {
    public CampaignRuleDishThriftStandardScheme getScheme() {
      return new CampaignRuleDishThriftStandardScheme();
    }
  }

  private static class CampaignRuleDishThriftStandardScheme extends StandardScheme<CampaignRuleDishThrift> {

    public void read(org.apache.thrift.protocol.TProtocol iprot, CampaignRuleDishThrift struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      // Reads field headers until the STOP marker and dispatches each field by its numeric id.
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // DISH_ID
            // A known id with the wrong wire type is skipped, leaving the previous value and bit
            // unchanged.
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.dishId = iprot.readI32();
              struct.setDishIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // PREFERENCE_PRICE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.preferencePrice = iprot.readI32();
              struct.setPreferencePriceIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // PREFERENCE_VALUE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.preferenceValue = iprot.readI32();
              struct.setPreferenceValueIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown ids are skipped rather than rejected, so input carrying extra fields still
            // parses.
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, CampaignRuleDishThrift struct) throws org.apache.thrift.TException {
      // All three fields are written on every call, including unset ones at their current values,
      // followed by the STOP marker.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(DISH_ID_FIELD_DESC);
      oprot.writeI32(struct.dishId);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(PREFERENCE_PRICE_FIELD_DESC);
      oprot.writeI32(struct.preferencePrice);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(PREFERENCE_VALUE_FIELD_DESC);
      oprot.writeI32(struct.preferenceValue);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class CampaignRuleDishThriftTupleSchemeFactory implements SchemeFactory {
    public CampaignRuleDishThriftTupleScheme getScheme() {
      return new CampaignRuleDishThriftTupleScheme();
    }
  }

  private static class CampaignRuleDishThriftTupleScheme extends TupleScheme<CampaignRuleDishThrift> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, CampaignRuleDishThrift struct) throws org.apache.thrift.TException {
      // The cast requires a TTupleProtocol; any other protocol class reaching this scheme throws
      // ClassCastException.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i of the mask stands for field id i+1. With only dishId and preferenceValue set, bits
      // 0 and 2 are raised and exactly two ints follow.
      java.util.BitSet optionals = new java.util.BitSet();
      if (struct.isSetDishId()) {
        optionals.set(0);
      }
      if (struct.isSetPreferencePrice()) {
        optionals.set(1);
      }
      if (struct.isSetPreferenceValue()) {
        optionals.set(2);
      }
      // The mask is written as 3 bits, and read() must request the same width and then the values
      // in the same order.
      oprot.writeBitSet(optionals, 3);
      if (struct.isSetDishId()) {
        oprot.writeI32(struct.dishId);
      }
      if (struct.isSetPreferencePrice()) {
        oprot.writeI32(struct.preferencePrice);
      }
      if (struct.isSetPreferenceValue()) {
        oprot.writeI32(struct.preferenceValue);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, CampaignRuleDishThrift struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Fields whose bit is clear are left untouched, so their previous values and bits remain.
      java.util.BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.dishId = iprot.readI32();
        struct.setDishIdIsSet(true);
      }
      if (incoming.get(1)) {
        struct.preferencePrice = iprot.readI32();
        struct.setPreferencePriceIsSet(true);
      }
      if (incoming.get(2)) {
        struct.preferenceValue = iprot.readI32();
        struct.setPreferenceValueIsSet(true);
      }
    }
  }

  private static <S extends IScheme> S scheme(org.apache.thrift.protocol.TProtocol proto) {
    // A protocol that reports StandardScheme gets the standard scheme, and any other gets the
    // tuple scheme; the cast to S is unchecked.
    return (S) (org.apache.thrift.scheme.StandardScheme.class.equals(proto.getScheme()) ? STANDARD_SCHEME_FACTORY : TUPLE_SCHEME_FACTORY).getScheme();
  }
}
