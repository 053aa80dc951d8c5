/*
 * Carries eleven optional fields (six counts and amounts, two maps of pay items, a map of long
 * lists and two lists of VIP pay details) and converts them to and from Thrift protocols. The six
 * primitive fields record presence in a shared bit vector, while the five containers count as
 * present exactly when they are non-null. Callers fill the object through chaining setters,
 * put/add helpers or the generic setFieldValue keyed by _Fields. read and write pick either the
 * tagged standard scheme or the bit-mask tuple scheme from the protocol's scheme class. Equality,
 * ordering, toString and both writers check presence first, so an unset field and a field holding
 * zero are treated differently.
 */
package com.sankuai.sjst.rota.to;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class RotaFreezeDataTOThrift implements org.apache.thrift.TBase<RotaFreezeDataTOThrift, RotaFreezeDataTOThrift._Fields>, java.io.Serializable, Cloneable   {
  /**
   * Struct name passed to writeStructBegin by the standard scheme's write; the field descriptors
   * below pair each wire name with its wire type and numeric id.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("RotaFreezeDataTOThrift");

  /**
   * The numeric ids 1 to 11 are what the standard scheme writes before each value and switches on
   * when reading, so they must stay in step with _Fields and the read switch; renaming the Java
   * field leaves the bytes unchanged, but changing an id or type does not.
   */
  private static final org.apache.thrift.protocol.TField CHECKOUT_ORDER_SUM_FIELD_DESC = new org.apache.thrift.protocol.TField("checkoutOrderSum", org.apache.thrift.protocol.TType.I32, (short)1);
  private static final org.apache.thrift.protocol.TField PAYED_SUM_FIELD_DESC = new org.apache.thrift.protocol.TField("payedSum", org.apache.thrift.protocol.TType.I32, (short)2);
  private static final org.apache.thrift.protocol.TField ACTUAL_CASH_FIELD_DESC = new org.apache.thrift.protocol.TField("actualCash", org.apache.thrift.protocol.TType.I32, (short)3);
  private static final org.apache.thrift.protocol.TField ASSET_AMOUNT_FIELD_DESC = new org.apache.thrift.protocol.TField("assetAmount", org.apache.thrift.protocol.TType.I64, (short)4);
  private static final org.apache.thrift.protocol.TField CASH_AMOUNT_FIELD_DESC = new org.apache.thrift.protocol.TField("cashAmount", org.apache.thrift.protocol.TType.I64, (short)5);
  private static final org.apache.thrift.protocol.TField REFUND_AMOUNT_FIELD_DESC = new org.apache.thrift.protocol.TField("refundAmount", org.apache.thrift.protocol.TType.I64, (short)6);
  /**
   * Map and list descriptors carry only the outer type; key, value and element types go out
   * separately through writeMapBegin and writeListBegin.
   */
  private static final org.apache.thrift.protocol.TField IN_COME_PAY_ITEM_MAP_FIELD_DESC = new org.apache.thrift.protocol.TField("inComePayItemMap", org.apache.thrift.protocol.TType.MAP, (short)7);
  private static final org.apache.thrift.protocol.TField CHARGE_PAY_ITEM_MAP_FIELD_DESC = new org.apache.thrift.protocol.TField("chargePayItemMap", org.apache.thrift.protocol.TType.MAP, (short)8);
  private static final org.apache.thrift.protocol.TField USER_BILL_DETAIL_MAP_FIELD_DESC = new org.apache.thrift.protocol.TField("userBillDetailMap", org.apache.thrift.protocol.TType.MAP, (short)9);
  private static final org.apache.thrift.protocol.TField VIP_IN_COME_LIST_FIELD_DESC = new org.apache.thrift.protocol.TField("vipInComeList", org.apache.thrift.protocol.TType.LIST, (short)10);
  private static final org.apache.thrift.protocol.TField VIP_REFUND_LIST_FIELD_DESC = new org.apache.thrift.protocol.TField("vipRefundList", org.apache.thrift.protocol.TType.LIST, (short)11);

  /**
   * Maps the scheme class a protocol reports to the factory for the matching reader and writer;
   * read and write index it with getScheme(), and a protocol reporting any other scheme class
   * finds no entry.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    // StandardScheme writes a header with id and type before each present field, which lets a
    // reader skip ids it does not know.
    schemes.put(StandardScheme.class, new StandardSchemeFactory());
    // TupleScheme writes a presence bit mask followed by bare values, so both sides must share the
    // same field list and order.
    schemes.put(TupleScheme.class, new TupleSchemeFactory());
  }

  /**
   * The primitives are public and can be assigned directly, but direct assignment leaves the
   * presence bit alone; only the setters or setXxxIsSet(true) mark them set, so write, equals and
   * toString ignore a value assigned any other way.
   */
  public int checkoutOrderSum; // optional
  public int payedSum; // optional
  public int actualCash; // optional
  public long assetAmount; // optional
  public long cashAmount; // optional
  public long refundAmount; // optional
  /**
   * Container fields have no presence bit: a non-null reference means set and null means unset, so
   * an empty map still counts as set and is written with zero entries.
   */
  public Map<Integer,RotaPayItemTOThrift> inComePayItemMap; // optional
  public Map<Integer,RotaPayItemTOThrift> chargePayItemMap; // optional
  /**
   * Each int key maps to a list of longs; the deep-copy constructor rebuilds these lists element
   * by element rather than sharing them.
   */
  public Map<Integer,List<Long>> userBillDetailMap; // optional
  public List<RotaVipPayTypeDetailTOThrift> vipInComeList; // optional
  public List<RotaVipPayTypeDetailTOThrift> vipRefundList; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Each constant pairs the wire id with the wire name; findByThriftId and the byName table both
     * resolve to these constants.
     */
    CHECKOUT_ORDER_SUM((short)1, "checkoutOrderSum"),
    PAYED_SUM((short)2, "payedSum"),
    ACTUAL_CASH((short)3, "actualCash"),
    ASSET_AMOUNT((short)4, "assetAmount"),
    CASH_AMOUNT((short)5, "cashAmount"),
    REFUND_AMOUNT((short)6, "refundAmount"),
    IN_COME_PAY_ITEM_MAP((short)7, "inComePayItemMap"),
    CHARGE_PAY_ITEM_MAP((short)8, "chargePayItemMap"),
    USER_BILL_DETAIL_MAP((short)9, "userBillDetailMap"),
    VIP_IN_COME_LIST((short)10, "vipInComeList"),
    VIP_REFUND_LIST((short)11, "vipRefundList");

    /**
     * Name index filled once by the static block below from every constant, so findByName is a
     * single hash lookup.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Unknown ids fall to the default branch and return null, which lets fieldForId report ids
      // this struct does not declare without throwing.
      switch(fieldId) {
        case 1: // CHECKOUT_ORDER_SUM
          return CHECKOUT_ORDER_SUM;
        case 2: // PAYED_SUM
          return PAYED_SUM;
        case 3: // ACTUAL_CASH
          return ACTUAL_CASH;
        case 4: // ASSET_AMOUNT
          return ASSET_AMOUNT;
        case 5: // CASH_AMOUNT
          return CASH_AMOUNT;
        case 6: // REFUND_AMOUNT
          return REFUND_AMOUNT;
        case 7: // IN_COME_PAY_ITEM_MAP
          return IN_COME_PAY_ITEM_MAP;
        case 8: // CHARGE_PAY_ITEM_MAP
          return CHARGE_PAY_ITEM_MAP;
        case 9: // USER_BILL_DETAIL_MAP
          return USER_BILL_DETAIL_MAP;
        case 10: // VIP_IN_COME_LIST
          return VIP_IN_COME_LIST;
        case 11: // VIP_REFUND_LIST
          return VIP_REFUND_LIST;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Wraps the lenient lookup: fieldId 12, for example, gives null there and becomes
      // IllegalArgumentException "Field 12 doesn't exist!" here.
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Exact, case-sensitive match on the wire name, so "payedSum" resolves while "PayedSum"
      // returns null.
      return byName.get(name);
    }

    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  // isset id assignments
  private static final int __CHECKOUTORDERSUM_ISSET_ID = 0;
  /**
   * Bit positions in __isset_bit_vector for the six primitive fields, numbered 0 to 5 in id order;
   * the containers need no bit because null marks them unset.
   */
  private static final int __PAYEDSUM_ISSET_ID = 1;
  private static final int __ACTUALCASH_ISSET_ID = 2;
  private static final int __ASSETAMOUNT_ISSET_ID = 3;
  private static final int __CASHAMOUNT_ISSET_ID = 4;
  private static final int __REFUNDAMOUNT_ISSET_ID = 5;
  /**
   * All bits start clear, so a fresh object reports every primitive unset even though each one
   * holds 0.
   */
  private BitSet __isset_bit_vector = new BitSet(6);
  private _Fields optionals[] = {_Fields.CHECKOUT_ORDER_SUM,_Fields.PAYED_SUM,_Fields.ACTUAL_CASH,_Fields.ASSET_AMOUNT,_Fields.CASH_AMOUNT,_Fields.REFUND_AMOUNT,_Fields.IN_COME_PAY_ITEM_MAP,_Fields.CHARGE_PAY_ITEM_MAP,_Fields.USER_BILL_DETAIL_MAP,_Fields.VIP_IN_COME_LIST,_Fields.VIP_REFUND_LIST};
  /**
   * Per-field name, requirement and type descriptions keyed by _Fields; the static block fills it,
   * makes it unmodifiable and registers it by class.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps entries in _Fields declaration order, which matches the id order.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.CHECKOUT_ORDER_SUM, new FieldMetaData("checkoutOrderSum", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.PAYED_SUM, new FieldMetaData("payedSum", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.ACTUAL_CASH, new FieldMetaData("actualCash", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.ASSET_AMOUNT, new FieldMetaData("assetAmount", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    tmpMap.put(_Fields.CASH_AMOUNT, new FieldMetaData("cashAmount", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    tmpMap.put(_Fields.REFUND_AMOUNT, new FieldMetaData("refundAmount", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    // Nested descriptors mirror the Java generics: I32 keys with RotaPayItemTOThrift struct
    // values.
    tmpMap.put(_Fields.IN_COME_PAY_ITEM_MAP, new FieldMetaData("inComePayItemMap", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new MapMetaData(org.apache.thrift.protocol.TType.MAP, 
            new FieldValueMetaData(org.apache.thrift.protocol.TType.I32), 
            new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, RotaPayItemTOThrift.class))));
    tmpMap.put(_Fields.CHARGE_PAY_ITEM_MAP, new FieldMetaData("chargePayItemMap", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new MapMetaData(org.apache.thrift.protocol.TType.MAP, 
            new FieldValueMetaData(org.apache.thrift.protocol.TType.I32), 
            new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, RotaPayItemTOThrift.class))));
    // Describes a map from I32 to a list of I64, matching Map<Integer,List<Long>>.
    tmpMap.put(_Fields.USER_BILL_DETAIL_MAP, new FieldMetaData("userBillDetailMap", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new MapMetaData(org.apache.thrift.protocol.TType.MAP, 
            new FieldValueMetaData(org.apache.thrift.protocol.TType.I32), 
            new ListMetaData(org.apache.thrift.protocol.TType.LIST, 
                new FieldValueMetaData(org.apache.thrift.protocol.TType.I64)))));
    // Both VIP lists are described as lists of RotaVipPayTypeDetailTOThrift structs.
    tmpMap.put(_Fields.VIP_IN_COME_LIST, new FieldMetaData("vipInComeList", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new ListMetaData(org.apache.thrift.protocol.TType.LIST, 
            new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, RotaVipPayTypeDetailTOThrift.class))));
    tmpMap.put(_Fields.VIP_REFUND_LIST, new FieldMetaData("vipRefundList", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new ListMetaData(org.apache.thrift.protocol.TType.LIST, 
            new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, RotaVipPayTypeDetailTOThrift.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registration lets generic Thrift code look up this class's field descriptions from the class
    // object.
    FieldMetaData.addStructMetaDataMap(RotaFreezeDataTOThrift.class, metaDataMap);
  }

  /**
   * Leaves every field unset: primitives at 0, presence bits clear and containers null.
   */
  public RotaFreezeDataTOThrift() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public RotaFreezeDataTOThrift(RotaFreezeDataTOThrift other) {
    // Copies the presence bits exactly, so a field unset in other stays unset here even though its
    // stored number is copied as well.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    // Primitives are copied whether or not they are set, keeping any stale value behind a clear
    // bit.
    this.checkoutOrderSum = other.checkoutOrderSum;
    this.payedSum = other.payedSum;
    this.actualCash = other.actualCash;
    this.assetAmount = other.assetAmount;
    this.cashAmount = other.cashAmount;
    this.refundAmount = other.refundAmount;
    // Only a non-null map is copied; a null one leaves this field null. Integer keys are immutable
    // and shared, while each value goes through the RotaPayItemTOThrift copy constructor instead
    // of being shared by reference.
    if (other.isSetInComePayItemMap()) {
      Map<Integer,RotaPayItemTOThrift> __this__inComePayItemMap = new HashMap<Integer,RotaPayItemTOThrift>();
      for (Map.Entry<Integer, RotaPayItemTOThrift> other_element : other.inComePayItemMap.entrySet()) {

        Integer other_element_key = other_element.getKey();
        RotaPayItemTOThrift other_element_value = other_element.getValue();

        Integer __this__inComePayItemMap_copy_key = other_element_key;

        RotaPayItemTOThrift __this__inComePayItemMap_copy_value = new RotaPayItemTOThrift(other_element_value);

        __this__inComePayItemMap.put(__this__inComePayItemMap_copy_key, __this__inComePayItemMap_copy_value);
      }
      this.inComePayItemMap = __this__inComePayItemMap;
    }
    // Same copy rule as the income map: a new HashMap, shared keys and each value passed through
    // the copy constructor.
    if (other.isSetChargePayItemMap()) {
      Map<Integer,RotaPayItemTOThrift> __this__chargePayItemMap = new HashMap<Integer,RotaPayItemTOThrift>();
      for (Map.Entry<Integer, RotaPayItemTOThrift> other_element : other.chargePayItemMap.entrySet()) {

        Integer other_element_key = other_element.getKey();
        RotaPayItemTOThrift other_element_value = other_element.getValue();

        Integer __this__chargePayItemMap_copy_key = other_element_key;

        RotaPayItemTOThrift __this__chargePayItemMap_copy_value = new RotaPayItemTOThrift(other_element_value);

        __this__chargePayItemMap.put(__this__chargePayItemMap_copy_key, __this__chargePayItemMap_copy_value);
      }
      this.chargePayItemMap = __this__chargePayItemMap;
    }
    // Each key gets a new ArrayList, so adding to or removing from a copied list leaves other's
    // list unchanged; the Long elements are immutable and shared.
    if (other.isSetUserBillDetailMap()) {
      Map<Integer,List<Long>> __this__userBillDetailMap = new HashMap<Integer,List<Long>>();
      for (Map.Entry<Integer, List<Long>> other_element : other.userBillDetailMap.entrySet()) {

        Integer other_element_key = other_element.getKey();
        List<Long> other_element_value = other_element.getValue();

        Integer __this__userBillDetailMap_copy_key = other_element_key;

        List<Long> __this__userBillDetailMap_copy_value = new ArrayList<Long>();
        for (Long other_element_value_element : other_element_value) {
          __this__userBillDetailMap_copy_value.add(other_element_value_element);
        }

        __this__userBillDetailMap.put(__this__userBillDetailMap_copy_key, __this__userBillDetailMap_copy_value);
      }
      this.userBillDetailMap = __this__userBillDetailMap;
    }
    // Builds a new list in the same order as other, with each element passed through the
    // RotaVipPayTypeDetailTOThrift copy constructor.
    if (other.isSetVipInComeList()) {
      List<RotaVipPayTypeDetailTOThrift> __this__vipInComeList = new ArrayList<RotaVipPayTypeDetailTOThrift>();
      for (RotaVipPayTypeDetailTOThrift other_element : other.vipInComeList) {
        __this__vipInComeList.add(new RotaVipPayTypeDetailTOThrift(other_element));
      }
      this.vipInComeList = __this__vipInComeList;
    }
    // Same copy rule and order as the income list.
    if (other.isSetVipRefundList()) {
      List<RotaVipPayTypeDetailTOThrift> __this__vipRefundList = new ArrayList<RotaVipPayTypeDetailTOThrift>();
      for (RotaVipPayTypeDetailTOThrift other_element : other.vipRefundList) {
        __this__vipRefundList.add(new RotaVipPayTypeDetailTOThrift(other_element));
      }
      this.vipRefundList = __this__vipRefundList;
    }
  }

  /**
   * Delegates to the copy constructor, giving the TBase contract its deep copy.
   */
  public RotaFreezeDataTOThrift deepCopy() {
    return new RotaFreezeDataTOThrift(this);
  }

  @Override
  public void clear() {
    // Each primitive has its bit cleared and its value zeroed, so a cleared object matches a
    // freshly constructed one for equals, toString and write.
    setCheckoutOrderSumIsSet(false);
    this.checkoutOrderSum = 0;
    setPayedSumIsSet(false);
    this.payedSum = 0;
    setActualCashIsSet(false);
    this.actualCash = 0;
    setAssetAmountIsSet(false);
    this.assetAmount = 0;
    setCashAmountIsSet(false);
    this.cashAmount = 0;
    setRefundAmountIsSet(false);
    this.refundAmount = 0;
    // Dropping the references unsets the containers; the old maps and lists are not emptied, so
    // any caller still holding them keeps their contents.
    this.inComePayItemMap = null;
    this.chargePayItemMap = null;
    this.userBillDetailMap = null;
    this.vipInComeList = null;
    this.vipRefundList = null;
  }

  public int getCheckoutOrderSum() {
    return this.checkoutOrderSum;
  }

  /**
   * Returns this so calls chain: new RotaFreezeDataTOThrift().setPayedSum(5).setActualCash(3)
   * leaves both fields set.
   */
  public RotaFreezeDataTOThrift setCheckoutOrderSum(int checkoutOrderSum) {
    this.checkoutOrderSum = checkoutOrderSum;
    setCheckoutOrderSumIsSet(true);
    return this;
  }

  /**
   * Clears only the bit; the stored number stays, so getCheckoutOrderSum still returns the old
   * value while isSet, equals and write treat the field as absent.
   */
  public void unsetCheckoutOrderSum() {
    __isset_bit_vector.clear(__CHECKOUTORDERSUM_ISSET_ID);
  }

  /** Returns true if field checkoutOrderSum is set (has been assigned a value) and false otherwise */
  public boolean isSetCheckoutOrderSum() {
    return __isset_bit_vector.get(__CHECKOUTORDERSUM_ISSET_ID);
  }

  /**
   * Lets code that assigns the public field directly mark it present afterwards, as both scheme
   * readers do.
   */
  public void setCheckoutOrderSumIsSet(boolean value) {
    __isset_bit_vector.set(__CHECKOUTORDERSUM_ISSET_ID, value);
  }

  /**
   * Returns the stored value whether or not it is set; use isSetPayedSum to tell a real 0 from an
   * absent field.
   */
  public int getPayedSum() {
    return this.payedSum;
  }

  public RotaFreezeDataTOThrift setPayedSum(int payedSum) {
    this.payedSum = payedSum;
    setPayedSumIsSet(true);
    return this;
  }

  public void unsetPayedSum() {
    __isset_bit_vector.clear(__PAYEDSUM_ISSET_ID);
  }

  /** Returns true if field payedSum is set (has been assigned a value) and false otherwise */
  public boolean isSetPayedSum() {
    return __isset_bit_vector.get(__PAYEDSUM_ISSET_ID);
  }

  public void setPayedSumIsSet(boolean value) {
    __isset_bit_vector.set(__PAYEDSUM_ISSET_ID, value);
  }

  public int getActualCash() {
    return this.actualCash;
  }

  /**
   * Like the other primitive setters, this assigns the value and then sets the presence bit before
   * returning this.
   */
  public RotaFreezeDataTOThrift setActualCash(int actualCash) {
    this.actualCash = actualCash;
    setActualCashIsSet(true);
    return this;
  }

  public void unsetActualCash() {
    __isset_bit_vector.clear(__ACTUALCASH_ISSET_ID);
  }

  /** Returns true if field actualCash is set (has been assigned a value) and false otherwise */
  public boolean isSetActualCash() {
    return __isset_bit_vector.get(__ACTUALCASH_ISSET_ID);
  }

  public void setActualCashIsSet(boolean value) {
    __isset_bit_vector.set(__ACTUALCASH_ISSET_ID, value);
  }

  public long getAssetAmount() {
    return this.assetAmount;
  }

  /**
   * The three long amounts follow the same rules as the int fields, using bits 3, 4 and 5.
   */
  public RotaFreezeDataTOThrift setAssetAmount(long assetAmount) {
    this.assetAmount = assetAmount;
    setAssetAmountIsSet(true);
    return this;
  }

  public void unsetAssetAmount() {
    __isset_bit_vector.clear(__ASSETAMOUNT_ISSET_ID);
  }

  /** Returns true if field assetAmount is set (has been assigned a value) and false otherwise */
  public boolean isSetAssetAmount() {
    return __isset_bit_vector.get(__ASSETAMOUNT_ISSET_ID);
  }

  public void setAssetAmountIsSet(boolean value) {
    __isset_bit_vector.set(__ASSETAMOUNT_ISSET_ID, value);
  }

  public long getCashAmount() {
    return this.cashAmount;
  }

  public RotaFreezeDataTOThrift setCashAmount(long cashAmount) {
    this.cashAmount = cashAmount;
    setCashAmountIsSet(true);
    return this;
  }

  /**
   * Clearing the bit keeps the number in cashAmount; only presence changes.
   */
  public void unsetCashAmount() {
    __isset_bit_vector.clear(__CASHAMOUNT_ISSET_ID);
  }

  /** Returns true if field cashAmount is set (has been assigned a value) and false otherwise */
  public boolean isSetCashAmount() {
    return __isset_bit_vector.get(__CASHAMOUNT_ISSET_ID);
  }

  public void setCashAmountIsSet(boolean value) {
    __isset_bit_vector.set(__CASHAMOUNT_ISSET_ID, value);
  }

  public long getRefundAmount() {
    return this.refundAmount;
  }

  public RotaFreezeDataTOThrift setRefundAmount(long refundAmount) {
    this.refundAmount = refundAmount;
    setRefundAmountIsSet(true);
    return this;
  }

  public void unsetRefundAmount() {
    __isset_bit_vector.clear(__REFUNDAMOUNT_ISSET_ID);
  }

  /** Returns true if field refundAmount is set (has been assigned a value) and false otherwise */
  public boolean isSetRefundAmount() {
    return __isset_bit_vector.get(__REFUNDAMOUNT_ISSET_ID);
  }

  public void setRefundAmountIsSet(boolean value) {
    __isset_bit_vector.set(__REFUNDAMOUNT_ISSET_ID, value);
  }

  /**
   * Null counts as size 0, so 0 here does not tell an unset map from a set but empty one;
   * isSetInComePayItemMap does.
   */
  public int getInComePayItemMapSize() {
    return (this.inComePayItemMap == null) ? 0 : this.inComePayItemMap.size();
  }

  /**
   * Creates the map on first use, which also marks the field set; the int key is boxed and any
   * existing entry for that key is replaced.
   */
  public void putToInComePayItemMap(int key, RotaPayItemTOThrift val) {
    if (this.inComePayItemMap == null) {
      this.inComePayItemMap = new HashMap<Integer,RotaPayItemTOThrift>();
    }
    this.inComePayItemMap.put(key, val);
  }

  /**
   * Returns the live map, not a copy, so changes made through it alter this object.
   */
  public Map<Integer,RotaPayItemTOThrift> getInComePayItemMap() {
    return this.inComePayItemMap;
  }

  /**
   * Stores the caller's reference without copying; passing null unsets the field.
   */
  public RotaFreezeDataTOThrift setInComePayItemMap(Map<Integer,RotaPayItemTOThrift> inComePayItemMap) {
    this.inComePayItemMap = inComePayItemMap;
    return this;
  }

  public void unsetInComePayItemMap() {
    this.inComePayItemMap = null;
  }

  /** Returns true if field inComePayItemMap is set (has been assigned a value) and false otherwise */
  public boolean isSetInComePayItemMap() {
    return this.inComePayItemMap != null;
  }

  /**
   * Only false has an effect, because container presence follows nullness; true cannot create a
   * map and leaves the field as it is.
   */
  public void setInComePayItemMapIsSet(boolean value) {
    if (!value) {
      this.inComePayItemMap = null;
    }
  }

  /**
   * Same null-as-zero sizing rule as the income map.
   */
  public int getChargePayItemMapSize() {
    return (this.chargePayItemMap == null) ? 0 : this.chargePayItemMap.size();
  }

  /**
   * Lazily creates the map, and a repeated key replaces its earlier value.
   */
  public void putToChargePayItemMap(int key, RotaPayItemTOThrift val) {
    if (this.chargePayItemMap == null) {
      this.chargePayItemMap = new HashMap<Integer,RotaPayItemTOThrift>();
    }
    this.chargePayItemMap.put(key, val);
  }

  public Map<Integer,RotaPayItemTOThrift> getChargePayItemMap() {
    return this.chargePayItemMap;
  }

  public RotaFreezeDataTOThrift setChargePayItemMap(Map<Integer,RotaPayItemTOThrift> chargePayItemMap) {
    this.chargePayItemMap = chargePayItemMap;
    return this;
  }

  public void unsetChargePayItemMap() {
    this.chargePayItemMap = null;
  }

  /** Returns true if field chargePayItemMap is set (has been assigned a value) and false otherwise */
  public boolean isSetChargePayItemMap() {
    return this.chargePayItemMap != null;
  }

  public void setChargePayItemMapIsSet(boolean value) {
    if (!value) {
      this.chargePayItemMap = null;
    }
  }

  public int getUserBillDetailMapSize() {
    return (this.userBillDetailMap == null) ? 0 : this.userBillDetailMap.size();
  }

  /**
   * The list is stored by reference, and a later call with the same key replaces the whole list
   * instead of appending to it.
   */
  public void putToUserBillDetailMap(int key, List<Long> val) {
    if (this.userBillDetailMap == null) {
      this.userBillDetailMap = new HashMap<Integer,List<Long>>();
    }
    this.userBillDetailMap.put(key, val);
  }

  public Map<Integer,List<Long>> getUserBillDetailMap() {
    return this.userBillDetailMap;
  }

  public RotaFreezeDataTOThrift setUserBillDetailMap(Map<Integer,List<Long>> userBillDetailMap) {
    this.userBillDetailMap = userBillDetailMap;
    return this;
  }

  public void unsetUserBillDetailMap() {
    this.userBillDetailMap = null;
  }

  /** Returns true if field userBillDetailMap is set (has been assigned a value) and false otherwise */
  public boolean isSetUserBillDetailMap() {
    return this.userBillDetailMap != null;
  }

  public void setUserBillDetailMapIsSet(boolean value) {
    if (!value) {
      this.userBillDetailMap = null;
    }
  }

  /**
   * Null counts as size 0, as for the maps.
   */
  public int getVipInComeListSize() {
    return (this.vipInComeList == null) ? 0 : this.vipInComeList.size();
  }

  /**
   * Returns null, not an empty iterator, when the list is unset, so callers must check before
   * looping.
   */
  public Iterator<RotaVipPayTypeDetailTOThrift> getVipInComeListIterator() {
    return (this.vipInComeList == null) ? null : this.vipInComeList.iterator();
  }

  /**
   * Creates an ArrayList on first use and appends in call order; that order is kept on the wire
   * and matters to equals.
   */
  public void addToVipInComeList(RotaVipPayTypeDetailTOThrift elem) {
    if (this.vipInComeList == null) {
      this.vipInComeList = new ArrayList<RotaVipPayTypeDetailTOThrift>();
    }
    this.vipInComeList.add(elem);
  }

  public List<RotaVipPayTypeDetailTOThrift> getVipInComeList() {
    return this.vipInComeList;
  }

  public RotaFreezeDataTOThrift setVipInComeList(List<RotaVipPayTypeDetailTOThrift> vipInComeList) {
    this.vipInComeList = vipInComeList;
    return this;
  }

  public void unsetVipInComeList() {
    this.vipInComeList = null;
  }

  /** Returns true if field vipInComeList is set (has been assigned a value) and false otherwise */
  public boolean isSetVipInComeList() {
    return this.vipInComeList != null;
  }

  public void setVipInComeListIsSet(boolean value) {
    if (!value) {
      this.vipInComeList = null;
    }
  }

  public int getVipRefundListSize() {
    return (this.vipRefundList == null) ? 0 : this.vipRefundList.size();
  }

  /**
   * Same null-for-unset rule as the income list iterator.
   */
  public Iterator<RotaVipPayTypeDetailTOThrift> getVipRefundListIterator() {
    return (this.vipRefundList == null) ? null : this.vipRefundList.iterator();
  }

  /**
   * Lazily creates the list and appends, keeping insertion order.
   */
  public void addToVipRefundList(RotaVipPayTypeDetailTOThrift elem) {
    if (this.vipRefundList == null) {
      this.vipRefundList = new ArrayList<RotaVipPayTypeDetailTOThrift>();
    }
    this.vipRefundList.add(elem);
  }

  public List<RotaVipPayTypeDetailTOThrift> getVipRefundList() {
    return this.vipRefundList;
  }

  public RotaFreezeDataTOThrift setVipRefundList(List<RotaVipPayTypeDetailTOThrift> vipRefundList) {
    this.vipRefundList = vipRefundList;
    return this;
  }

  public void unsetVipRefundList() {
    this.vipRefundList = null;
  }

  /** Returns true if field vipRefundList is set (has been assigned a value) and false otherwise */
  public boolean isSetVipRefundList() {
    return this.vipRefundList != null;
  }

  public void setVipRefundListIsSet(boolean value) {
    if (!value) {
      this.vipRefundList = null;
    }
  }

  /**
   * Generic setter keyed by _Fields: null unsets the field, otherwise the value is cast to the
   * field's boxed or container type, so passing a Long for PAYED_SUM throws ClassCastException.
   * Container casts are unchecked, so wrong element types only surface when the contents are used.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case CHECKOUT_ORDER_SUM:
      if (value == null) {
        unsetCheckoutOrderSum();
      } else {
        // Unboxes the Integer and calls the chaining setter, which also sets the presence bit.
        setCheckoutOrderSum((Integer)value);
      }
      break;

    case PAYED_SUM:
      if (value == null) {
        unsetPayedSum();
      } else {
        setPayedSum((Integer)value);
      }
      break;

    case ACTUAL_CASH:
      if (value == null) {
        unsetActualCash();
      } else {
        setActualCash((Integer)value);
      }
      break;

    case ASSET_AMOUNT:
      if (value == null) {
        unsetAssetAmount();
      } else {
        // The long fields expect a Long here; an Integer would fail the cast.
        setAssetAmount((Long)value);
      }
      break;

    case CASH_AMOUNT:
      if (value == null) {
        unsetCashAmount();
      } else {
        setCashAmount((Long)value);
      }
      break;

    case REFUND_AMOUNT:
      if (value == null) {
        unsetRefundAmount();
      } else {
        setRefundAmount((Long)value);
      }
      break;

    case IN_COME_PAY_ITEM_MAP:
      if (value == null) {
        unsetInComePayItemMap();
      } else {
        setInComePayItemMap((Map<Integer,RotaPayItemTOThrift>)value);
      }
      break;

    case CHARGE_PAY_ITEM_MAP:
      if (value == null) {
        unsetChargePayItemMap();
      } else {
        setChargePayItemMap((Map<Integer,RotaPayItemTOThrift>)value);
      }
      break;

    case USER_BILL_DETAIL_MAP:
      if (value == null) {
        unsetUserBillDetailMap();
      } else {
        setUserBillDetailMap((Map<Integer,List<Long>>)value);
      }
      break;

    case VIP_IN_COME_LIST:
      if (value == null) {
        unsetVipInComeList();
      } else {
        setVipInComeList((List<RotaVipPayTypeDetailTOThrift>)value);
      }
      break;

    case VIP_REFUND_LIST:
      if (value == null) {
        unsetVipRefundList();
      } else {
        setVipRefundList((List<RotaVipPayTypeDetailTOThrift>)value);
      }
      break;

    }
  }

  /**
   * Boxes primitives regardless of presence, so an unset PAYED_SUM still yields its stored number
   * (0 on a fresh object); containers come back as live references or null.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case CHECKOUT_ORDER_SUM:
      return Integer.valueOf(getCheckoutOrderSum());

    case PAYED_SUM:
      return Integer.valueOf(getPayedSum());

    case ACTUAL_CASH:
      return Integer.valueOf(getActualCash());

    case ASSET_AMOUNT:
      return Long.valueOf(getAssetAmount());

    case CASH_AMOUNT:
      return Long.valueOf(getCashAmount());

    case REFUND_AMOUNT:
      return Long.valueOf(getRefundAmount());

    case IN_COME_PAY_ITEM_MAP:
      return getInComePayItemMap();

    case CHARGE_PAY_ITEM_MAP:
      return getChargePayItemMap();

    case USER_BILL_DETAIL_MAP:
      return getUserBillDetailMap();

    case VIP_IN_COME_LIST:
      return getVipInComeList();

    case VIP_REFUND_LIST:
      return getVipRefundList();

    }
    // Reached only if the switch has no case for the constant; a null field throws
    // NullPointerException at the switch before getting here.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Unlike getFieldValue and setFieldValue, a null field is rejected explicitly with
    // IllegalArgumentException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case CHECKOUT_ORDER_SUM:
      return isSetCheckoutOrderSum();
    case PAYED_SUM:
      return isSetPayedSum();
    case ACTUAL_CASH:
      return isSetActualCash();
    case ASSET_AMOUNT:
      return isSetAssetAmount();
    case CASH_AMOUNT:
      return isSetCashAmount();
    case REFUND_AMOUNT:
      return isSetRefundAmount();
    case IN_COME_PAY_ITEM_MAP:
      return isSetInComePayItemMap();
    case CHARGE_PAY_ITEM_MAP:
      return isSetChargePayItemMap();
    case USER_BILL_DETAIL_MAP:
      return isSetUserBillDetailMap();
    case VIP_IN_COME_LIST:
      return isSetVipInComeList();
    case VIP_REFUND_LIST:
      return isSetVipRefundList();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Delegates to the typed overload for any RotaFreezeDataTOThrift instance; other types and
    // null are never equal.
    if (that == null)
      return false;
    if (that instanceof RotaFreezeDataTOThrift)
      return this.equals((RotaFreezeDataTOThrift)that);
    return false;
  }

  /**
   * Compares field by field: if exactly one side has a field set the objects differ, if both do
   * the values must match, and if neither does the field is skipped. So a with payedSum set to 0
   * and b with payedSum unset are unequal, while two objects with payedSum unset but different
   * stored numbers are equal.
   */
  public boolean equals(RotaFreezeDataTOThrift that) {
    if (that == null)
      return false;

    boolean this_present_checkoutOrderSum = true && this.isSetCheckoutOrderSum();
    boolean that_present_checkoutOrderSum = true && that.isSetCheckoutOrderSum();
    if (this_present_checkoutOrderSum || that_present_checkoutOrderSum) {
      if (!(this_present_checkoutOrderSum && that_present_checkoutOrderSum))
        return false;
      if (this.checkoutOrderSum != that.checkoutOrderSum)
        return false;
    }

    boolean this_present_payedSum = true && this.isSetPayedSum();
    boolean that_present_payedSum = true && that.isSetPayedSum();
    if (this_present_payedSum || that_present_payedSum) {
      if (!(this_present_payedSum && that_present_payedSum))
        return false;
      if (this.payedSum != that.payedSum)
        return false;
    }

    boolean this_present_actualCash = true && this.isSetActualCash();
    boolean that_present_actualCash = true && that.isSetActualCash();
    if (this_present_actualCash || that_present_actualCash) {
      if (!(this_present_actualCash && that_present_actualCash))
        return false;
      if (this.actualCash != that.actualCash)
        return false;
    }

    boolean this_present_assetAmount = true && this.isSetAssetAmount();
    boolean that_present_assetAmount = true && that.isSetAssetAmount();
    if (this_present_assetAmount || that_present_assetAmount) {
      if (!(this_present_assetAmount && that_present_assetAmount))
        return false;
      if (this.assetAmount != that.assetAmount)
        return false;
    }

    boolean this_present_cashAmount = true && this.isSetCashAmount();
    boolean that_present_cashAmount = true && that.isSetCashAmount();
    if (this_present_cashAmount || that_present_cashAmount) {
      if (!(this_present_cashAmount && that_present_cashAmount))
        return false;
      if (this.cashAmount != that.cashAmount)
        return false;
    }

    boolean this_present_refundAmount = true && this.isSetRefundAmount();
    boolean that_present_refundAmount = true && that.isSetRefundAmount();
    if (this_present_refundAmount || that_present_refundAmount) {
      if (!(this_present_refundAmount && that_present_refundAmount))
        return false;
      if (this.refundAmount != that.refundAmount)
        return false;
    }

    boolean this_present_inComePayItemMap = true && this.isSetInComePayItemMap();
    boolean that_present_inComePayItemMap = true && that.isSetInComePayItemMap();
    if (this_present_inComePayItemMap || that_present_inComePayItemMap) {
      if (!(this_present_inComePayItemMap && that_present_inComePayItemMap))
        return false;
      // Map.equals compares entries regardless of HashMap order, relying on
      // RotaPayItemTOThrift.equals for the values.
      if (!this.inComePayItemMap.equals(that.inComePayItemMap))
        return false;
    }

    boolean this_present_chargePayItemMap = true && this.isSetChargePayItemMap();
    boolean that_present_chargePayItemMap = true && that.isSetChargePayItemMap();
    if (this_present_chargePayItemMap || that_present_chargePayItemMap) {
      if (!(this_present_chargePayItemMap && that_present_chargePayItemMap))
        return false;
      if (!this.chargePayItemMap.equals(that.chargePayItemMap))
        return false;
    }

    boolean this_present_userBillDetailMap = true && this.isSetUserBillDetailMap();
    boolean that_present_userBillDetailMap = true && that.isSetUserBillDetailMap();
    if (this_present_userBillDetailMap || that_present_userBillDetailMap) {
      if (!(this_present_userBillDetailMap && that_present_userBillDetailMap))
        return false;
      // Inner lists compare element by element, so [10, 11] and [11, 10] under the same key make
      // the maps unequal.
      if (!this.userBillDetailMap.equals(that.userBillDetailMap))
        return false;
    }

    boolean this_present_vipInComeList = true && this.isSetVipInComeList();
    boolean that_present_vipInComeList = true && that.isSetVipInComeList();
    if (this_present_vipInComeList || that_present_vipInComeList) {
      if (!(this_present_vipInComeList && that_present_vipInComeList))
        return false;
      // List equality is element-wise and order-sensitive.
      if (!this.vipInComeList.equals(that.vipInComeList))
        return false;
    }

    boolean this_present_vipRefundList = true && this.isSetVipRefundList();
    boolean that_present_vipRefundList = true && that.isSetVipRefundList();
    if (this_present_vipRefundList || that_present_vipRefundList) {
      if (!(this_present_vipRefundList && that_present_vipRefundList))
        return false;
      if (!this.vipRefundList.equals(that.vipRefundList))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // A constant value is consistent with equals, since any two equal objects get the same hash.
    return 0;
  }

  /**
   * Orders by class name when the runtime classes differ, then field by field in id order. For
   * each field an unset value sorts before a set one because Boolean false compares below true,
   * and values are compared only when both are set; so a with checkoutOrderSum unset sorts before
   * b with checkoutOrderSum set to -5.
   */
  public int compareTo(RotaFreezeDataTOThrift other) {
    // A null other throws NullPointerException here.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetCheckoutOrderSum()).compareTo(other.isSetCheckoutOrderSum());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCheckoutOrderSum()) {
      // TBaseHelper compares the ints numerically; a nonzero result ends the comparison.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.checkoutOrderSum, other.checkoutOrderSum);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPayedSum()).compareTo(other.isSetPayedSum());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPayedSum()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.payedSum, other.payedSum);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetActualCash()).compareTo(other.isSetActualCash());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetActualCash()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.actualCash, other.actualCash);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAssetAmount()).compareTo(other.isSetAssetAmount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAssetAmount()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.assetAmount, other.assetAmount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCashAmount()).compareTo(other.isSetCashAmount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCashAmount()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.cashAmount, other.cashAmount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRefundAmount()).compareTo(other.isSetRefundAmount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRefundAmount()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.refundAmount, other.refundAmount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetInComePayItemMap()).compareTo(other.isSetInComePayItemMap());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetInComePayItemMap()) {
      // Map ordering is delegated to TBaseHelper, and its result decides only when nonzero.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.inComePayItemMap, other.inComePayItemMap);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetChargePayItemMap()).compareTo(other.isSetChargePayItemMap());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetChargePayItemMap()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.chargePayItemMap, other.chargePayItemMap);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetUserBillDetailMap()).compareTo(other.isSetUserBillDetailMap());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUserBillDetailMap()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.userBillDetailMap, other.userBillDetailMap);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetVipInComeList()).compareTo(other.isSetVipInComeList());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVipInComeList()) {
      // List ordering is likewise delegated to TBaseHelper; a nonzero result ends the comparison.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.vipInComeList, other.vipInComeList);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetVipRefundList()).compareTo(other.isSetVipRefundList());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVipRefundList()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.vipRefundList, other.vipRefundList);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Zero means every field has the same presence and, where set, equal values.
    return 0;
  }

  /**
   * Returns null for ids this struct does not declare.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // Looks up the factory by the protocol's scheme class: TTupleProtocol reports TupleScheme and
    // selects the tuple reader, while other protocols report StandardScheme; the factory makes a
    // new scheme object on each call.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    // Uses the same lookup as read, so the writer's protocol decides which layout goes out.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints only set fields, comma-separated in id order: payedSum 5 and actualCash 3 give
    // RotaFreezeDataTOThrift(payedSum:5, actualCash:3), and unset primitives are left out even
    // when nonzero.
    StringBuilder sb = new StringBuilder("RotaFreezeDataTOThrift(");
    // Suppresses the separator before whichever field is printed first.
    boolean first = true;
    if (isSetCheckoutOrderSum()) {
      sb.append("checkoutOrderSum:");
      sb.append(this.checkoutOrderSum);
      first = false;
    }
    if (isSetPayedSum()) {
      if (!first) sb.append(", ");
      sb.append("payedSum:");
      sb.append(this.payedSum);
      first = false;
    }
    if (isSetActualCash()) {
      if (!first) sb.append(", ");
      sb.append("actualCash:");
      sb.append(this.actualCash);
      first = false;
    }
    if (isSetAssetAmount()) {
      if (!first) sb.append(", ");
      sb.append("assetAmount:");
      sb.append(this.assetAmount);
      first = false;
    }
    if (isSetCashAmount()) {
      if (!first) sb.append(", ");
      sb.append("cashAmount:");
      sb.append(this.cashAmount);
      first = false;
    }
    if (isSetRefundAmount()) {
      if (!first) sb.append(", ");
      sb.append("refundAmount:");
      sb.append(this.refundAmount);
      first = false;
    }
    if (isSetInComePayItemMap()) {
      if (!first) sb.append(", ");
      sb.append("inComePayItemMap:");
      if (this.inComePayItemMap == null) {
        sb.append("null");
      } else {
        // Map and list contents print through their own toString, which in turn prints each nested
        // struct.
        sb.append(this.inComePayItemMap);
      }
      first = false;
    }
    if (isSetChargePayItemMap()) {
      if (!first) sb.append(", ");
      sb.append("chargePayItemMap:");
      if (this.chargePayItemMap == null) {
        sb.append("null");
      } else {
        sb.append(this.chargePayItemMap);
      }
      first = false;
    }
    if (isSetUserBillDetailMap()) {
      if (!first) sb.append(", ");
      sb.append("userBillDetailMap:");
      if (this.userBillDetailMap == null) {
        sb.append("null");
      } else {
        sb.append(this.userBillDetailMap);
      }
      first = false;
    }
    if (isSetVipInComeList()) {
      if (!first) sb.append(", ");
      sb.append("vipInComeList:");
      if (this.vipInComeList == null) {
        sb.append("null");
      } else {
        sb.append(this.vipInComeList);
      }
      first = false;
    }
    if (isSetVipRefundList()) {
      if (!first) sb.append(", ");
      sb.append("vipRefundList:");
      if (this.vipRefundList == null) {
        sb.append("null");
      } else {
        sb.append(this.vipRefundList);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Has no checks, so any combination of set and unset fields passes; the standard scheme calls it
   * after reading and before writing.
   */
  public void validate() throws org.apache.thrift.TException {
  }

  /**
   * Java serialization writes the compact Thrift encoding into the object stream instead of
   * default field serialization, so only set fields travel; a TException is wrapped in
   * IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // Deserialization skips field initializers, so the bit vector is recreated here.
      __isset_bit_vector = new BitSet(1);
      // Fields absent from the stream stay unset, and a Thrift failure surfaces as IOException.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class StandardSchemeFactory implements SchemeFactory {
    /**
     * Builds a fresh StandardSchemeImpl for each request.
     */
    public StandardScheme getScheme() {
      return new StandardSchemeImpl();
    }
  }

  private static class StandardSchemeImpl extends StandardScheme<RotaFreezeDataTOThrift> {

    /**
     * Reads fields until STOP in whatever order they arrive. Each known id with the expected type
     * is stored and marked set, while a known id with the wrong type or an unknown id is skipped,
     * so extra or mistyped fields do not stop the read. Fields missing from the input keep the
     * value and presence the struct already had.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, RotaFreezeDataTOThrift struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // STOP ends the struct and carries no id.
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // CHECKOUT_ORDER_SUM
            // A value whose wire type differs from I32 is consumed by skip and dropped, leaving
            // the field untouched.
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.checkoutOrderSum = iprot.readI32();
              struct.setCheckoutOrderSumIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // PAYED_SUM
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.payedSum = iprot.readI32();
              struct.setPayedSumIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // ACTUAL_CASH
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.actualCash = iprot.readI32();
              struct.setActualCashIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // ASSET_AMOUNT
            // Amount fields require I64; an I32 value sent under id 4 is skipped rather than
            // widened.
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.assetAmount = iprot.readI64();
              struct.setAssetAmountIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // CASH_AMOUNT
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.cashAmount = iprot.readI64();
              struct.setCashAmountIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // REFUND_AMOUNT
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.refundAmount = iprot.readI64();
              struct.setRefundAmountIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // IN_COME_PAY_ITEM_MAP
            if (schemeField.type == org.apache.thrift.protocol.TType.MAP) {
              {
                org.apache.thrift.protocol.TMap map = iprot.readMapBegin();
                // Replaces any existing map instead of merging into it. Capacity 2*size keeps the
                // table under HashMap's 0.75 load factor, so 4 entries start with capacity 8.
                struct.inComePayItemMap = new HashMap<Integer,RotaPayItemTOThrift>(2*map.size);
                for (int i = 0; i < map.size; ++i)
                {
                  int key;
                  RotaPayItemTOThrift value;
                  // Each entry is read in wire order: an i32 key, then a nested
                  // RotaPayItemTOThrift struct that reads itself from the same protocol.
                  key = iprot.readI32();
                  value = new RotaPayItemTOThrift();
                  value.read(iprot);
                  // A repeated key overwrites the earlier value, so the map can end up with fewer
                  // entries than map.size.
                  struct.inComePayItemMap.put(key, value);
                }
                iprot.readMapEnd();
              }
              // The map assigned above is what marks the field set; passing true here changes
              // nothing.
              struct.setInComePayItemMapIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // CHARGE_PAY_ITEM_MAP
            if (schemeField.type == org.apache.thrift.protocol.TType.MAP) {
              {
                org.apache.thrift.protocol.TMap map = iprot.readMapBegin();
                struct.chargePayItemMap = new HashMap<Integer,RotaPayItemTOThrift>(2*map.size);
                for (int i = 0; i < map.size; ++i)
                {
                  int key;
                  RotaPayItemTOThrift value;
                  key = iprot.readI32();
                  value = new RotaPayItemTOThrift();
                  value.read(iprot);
                  struct.chargePayItemMap.put(key, value);
                }
                iprot.readMapEnd();
              }
              struct.setChargePayItemMapIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // USER_BILL_DETAIL_MAP
            if (schemeField.type == org.apache.thrift.protocol.TType.MAP) {
              {
                org.apache.thrift.protocol.TMap map = iprot.readMapBegin();
                // Each value is an i64 list with its own begin and end markers inside the map
                // entry, so key 7 followed by list size 2 and values 10 and 11 stores 7 -> [10,
                // 11].
                struct.userBillDetailMap = new HashMap<Integer,List<Long>>(2*map.size);
                for (int i = 0; i < map.size; ++i)
                {
                  int key;
                  List<Long> value;
                  key = iprot.readI32();
                  {
                    org.apache.thrift.protocol.TList list = iprot.readListBegin();
                    value = new ArrayList<Long>(list.size);
                    for (int j = 0; j < list.size; ++j)
                    {
                      long element;
                      element = iprot.readI64();
                      value.add(element);
                    }
                    iprot.readListEnd();
                  }
                  struct.userBillDetailMap.put(key, value);
                }
                iprot.readMapEnd();
              }
              struct.setUserBillDetailMapIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // VIP_IN_COME_LIST
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                // Wire order is preserved, and each element is a nested struct read by its own
                // read method.
                struct.vipInComeList = new ArrayList<RotaVipPayTypeDetailTOThrift>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  RotaVipPayTypeDetailTOThrift element;
                  element = new RotaVipPayTypeDetailTOThrift();
                  element.read(iprot);
                  struct.vipInComeList.add(element);
                }
                iprot.readListEnd();
              }
              struct.setVipInComeListIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // VIP_REFUND_LIST
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                struct.vipRefundList = new ArrayList<RotaVipPayTypeDetailTOThrift>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  RotaVipPayTypeDetailTOThrift element;
                  element = new RotaVipPayTypeDetailTOThrift();
                  element.read(iprot);
                  struct.vipRefundList.add(element);
                }
                iprot.readListEnd();
              }
              struct.setVipRefundListIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Unknown ids are consumed by their type and dropped, so they are not sent again on
          // write.
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Runs for skipped fields too, keeping the field markers balanced.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Runs after the whole struct, including its STOP, has been consumed.
      struct.validate();
    }

    /**
     * Writes set fields in id order, each behind a field header, produces nothing for unset fields
     * and closes with a STOP marker.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot, RotaFreezeDataTOThrift struct) throws org.apache.thrift.TException {
      // Runs before any bytes are written.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Primitives go out only when their presence bit is set, whatever number they hold.
      if (struct.isSetCheckoutOrderSum()) {
        oprot.writeFieldBegin(CHECKOUT_ORDER_SUM_FIELD_DESC);
        oprot.writeI32(struct.checkoutOrderSum);
        oprot.writeFieldEnd();
      }
      if (struct.isSetPayedSum()) {
        oprot.writeFieldBegin(PAYED_SUM_FIELD_DESC);
        oprot.writeI32(struct.payedSum);
        oprot.writeFieldEnd();
      }
      if (struct.isSetActualCash()) {
        oprot.writeFieldBegin(ACTUAL_CASH_FIELD_DESC);
        oprot.writeI32(struct.actualCash);
        oprot.writeFieldEnd();
      }
      if (struct.isSetAssetAmount()) {
        oprot.writeFieldBegin(ASSET_AMOUNT_FIELD_DESC);
        oprot.writeI64(struct.assetAmount);
        oprot.writeFieldEnd();
      }
      if (struct.isSetCashAmount()) {
        oprot.writeFieldBegin(CASH_AMOUNT_FIELD_DESC);
        oprot.writeI64(struct.cashAmount);
        oprot.writeFieldEnd();
      }
      if (struct.isSetRefundAmount()) {
        oprot.writeFieldBegin(REFUND_AMOUNT_FIELD_DESC);
        oprot.writeI64(struct.refundAmount);
        oprot.writeFieldEnd();
      }
      // For containers the null check and the isSet test coincide, since isSet is itself a null
      // test.
      if (struct.inComePayItemMap != null) {
        if (struct.isSetInComePayItemMap()) {
          oprot.writeFieldBegin(IN_COME_PAY_ITEM_MAP_FIELD_DESC);
          {
            // The header records key type I32, value type STRUCT and the count from size() before
            // the loop, so the map must not change while it is being written.
            oprot.writeMapBegin(new org.apache.thrift.protocol.TMap(org.apache.thrift.protocol.TType.I32, org.apache.thrift.protocol.TType.STRUCT, struct.inComePayItemMap.size()));
            for (Map.Entry<Integer, RotaPayItemTOThrift> entry : struct.inComePayItemMap.entrySet())
            {
              oprot.writeI32(entry.getKey());
              // Each value writes itself, so every value in the map must be non-null.
              entry.getValue().write(oprot);
            }
            oprot.writeMapEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.chargePayItemMap != null) {
        if (struct.isSetChargePayItemMap()) {
          oprot.writeFieldBegin(CHARGE_PAY_ITEM_MAP_FIELD_DESC);
          {
            oprot.writeMapBegin(new org.apache.thrift.protocol.TMap(org.apache.thrift.protocol.TType.I32, org.apache.thrift.protocol.TType.STRUCT, struct.chargePayItemMap.size()));
            for (Map.Entry<Integer, RotaPayItemTOThrift> entry : struct.chargePayItemMap.entrySet())
            {
              oprot.writeI32(entry.getKey());
              entry.getValue().write(oprot);
            }
            oprot.writeMapEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.userBillDetailMap != null) {
        if (struct.isSetUserBillDetailMap()) {
          oprot.writeFieldBegin(USER_BILL_DETAIL_MAP_FIELD_DESC);
          {
            // Values are declared as LIST in the map header; each list then carries its own
            // element type and size.
            oprot.writeMapBegin(new org.apache.thrift.protocol.TMap(org.apache.thrift.protocol.TType.I32, org.apache.thrift.protocol.TType.LIST, struct.userBillDetailMap.size()));
            for (Map.Entry<Integer, List<Long>> entry : struct.userBillDetailMap.entrySet())
            {
              oprot.writeI32(entry.getKey());
              {
                // Each list gets a header with element type I64 and its size, so every list in the
                // map must be non-null.
                oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.I64, entry.getValue().size()));
                for (long element : entry.getValue())
                {
                  // Each Long is unboxed to long, so list elements must be non-null.
                  oprot.writeI64(element);
                }
                oprot.writeListEnd();
              }
            }
            oprot.writeMapEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.vipInComeList != null) {
        if (struct.isSetVipInComeList()) {
          oprot.writeFieldBegin(VIP_IN_COME_LIST_FIELD_DESC);
          {
            // The count comes from size() before the elements, and each element writes itself.
            oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.vipInComeList.size()));
            for (RotaVipPayTypeDetailTOThrift element : struct.vipInComeList)
            {
              element.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.vipRefundList != null) {
        if (struct.isSetVipRefundList()) {
          oprot.writeFieldBegin(VIP_REFUND_LIST_FIELD_DESC);
          {
            oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.vipRefundList.size()));
            for (RotaVipPayTypeDetailTOThrift element : struct.vipRefundList)
            {
              element.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      // STOP tells the reader that no more fields follow.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class TupleSchemeFactory implements SchemeFactory {
    /**
     * Builds a fresh TupleSchemeImpl for each request.
     */
    public TupleScheme getScheme() {
      return new TupleSchemeImpl();
    }
  }

  /**
   * Compact layout for TTupleProtocol: no field headers and no stop marker, only an 11-bit
   * presence mask followed by the set values in id order. Reader and writer must agree on the
   * field list and bit numbering, since nothing on the wire says which value belongs to which
   * field.
   */
  private static class TupleSchemeImpl extends TupleScheme<RotaFreezeDataTOThrift> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, RotaFreezeDataTOThrift struct) throws org.apache.thrift.TException {
      // The scheme lookup sends TTupleProtocol here; any other protocol would fail this cast.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit n stands for field id n+1, so bit 0 is checkoutOrderSum and bit 10 is vipRefundList.
      BitSet optionals = new BitSet();
      if (struct.isSetCheckoutOrderSum()) {
        optionals.set(0);
      }
      if (struct.isSetPayedSum()) {
        optionals.set(1);
      }
      if (struct.isSetActualCash()) {
        optionals.set(2);
      }
      if (struct.isSetAssetAmount()) {
        optionals.set(3);
      }
      if (struct.isSetCashAmount()) {
        optionals.set(4);
      }
      if (struct.isSetRefundAmount()) {
        optionals.set(5);
      }
      if (struct.isSetInComePayItemMap()) {
        optionals.set(6);
      }
      if (struct.isSetChargePayItemMap()) {
        optionals.set(7);
      }
      if (struct.isSetUserBillDetailMap()) {
        optionals.set(8);
      }
      if (struct.isSetVipInComeList()) {
        optionals.set(9);
      }
      if (struct.isSetVipRefundList()) {
        optionals.set(10);
      }
      // Writes exactly 11 bits. With only payedSum and vipRefundList set, bits 1 and 10 are on and
      // are followed by the payedSum i32 and then the list.
      oprot.writeBitSet(optionals, 11);
      // Values follow in the same order as the bits, and only for set fields.
      if (struct.isSetCheckoutOrderSum()) {
        oprot.writeI32(struct.checkoutOrderSum);
      }
      if (struct.isSetPayedSum()) {
        oprot.writeI32(struct.payedSum);
      }
      if (struct.isSetActualCash()) {
        oprot.writeI32(struct.actualCash);
      }
      if (struct.isSetAssetAmount()) {
        oprot.writeI64(struct.assetAmount);
      }
      if (struct.isSetCashAmount()) {
        oprot.writeI64(struct.cashAmount);
      }
      if (struct.isSetRefundAmount()) {
        oprot.writeI64(struct.refundAmount);
      }
      if (struct.isSetInComePayItemMap()) {
        {
          // Tuple containers carry only an i32 count before the entries, with no type bytes.
          oprot.writeI32(struct.inComePayItemMap.size());
          for (Map.Entry<Integer, RotaPayItemTOThrift> entry : struct.inComePayItemMap.entrySet())
          {
            oprot.writeI32(entry.getKey());
            entry.getValue().write(oprot);
          }
        }
      }
      if (struct.isSetChargePayItemMap()) {
        {
          oprot.writeI32(struct.chargePayItemMap.size());
          for (Map.Entry<Integer, RotaPayItemTOThrift> entry : struct.chargePayItemMap.entrySet())
          {
            oprot.writeI32(entry.getKey());
            entry.getValue().write(oprot);
          }
        }
      }
      if (struct.isSetUserBillDetailMap()) {
        {
          oprot.writeI32(struct.userBillDetailMap.size());
          for (Map.Entry<Integer, List<Long>> entry : struct.userBillDetailMap.entrySet())
          {
            oprot.writeI32(entry.getKey());
            {
              // Each inner list is likewise prefixed only by its i32 size.
              oprot.writeI32(entry.getValue().size());
              for (long element : entry.getValue())
              {
                oprot.writeI64(element);
              }
            }
          }
        }
      }
      if (struct.isSetVipInComeList()) {
        {
          // The list is written as its count followed by each element's own encoding.
          oprot.writeI32(struct.vipInComeList.size());
          for (RotaVipPayTypeDetailTOThrift element : struct.vipInComeList)
          {
            element.write(oprot);
          }
        }
      }
      if (struct.isSetVipRefundList()) {
        {
          oprot.writeI32(struct.vipRefundList.size());
          for (RotaVipPayTypeDetailTOThrift element : struct.vipRefundList)
          {
            element.write(oprot);
          }
        }
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, RotaFreezeDataTOThrift struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the 11-bit mask written above; a clear bit means the field is absent from the
      // stream, so it keeps the struct's current value and presence.
      BitSet incoming = iprot.readBitSet(11);
      if (incoming.get(0)) {
        // Values are read in the same bit order the writer used; reading them out of order would
        // misalign every later field.
        struct.checkoutOrderSum = iprot.readI32();
        struct.setCheckoutOrderSumIsSet(true);
      }
      if (incoming.get(1)) {
        struct.payedSum = iprot.readI32();
        struct.setPayedSumIsSet(true);
      }
      if (incoming.get(2)) {
        struct.actualCash = iprot.readI32();
        struct.setActualCashIsSet(true);
      }
      if (incoming.get(3)) {
        struct.assetAmount = iprot.readI64();
        struct.setAssetAmountIsSet(true);
      }
      if (incoming.get(4)) {
        struct.cashAmount = iprot.readI64();
        struct.setCashAmountIsSet(true);
      }
      if (incoming.get(5)) {
        struct.refundAmount = iprot.readI64();
        struct.setRefundAmountIsSet(true);
      }
      if (incoming.get(6)) {
        {
          // The TMap is built locally from the i32 count, since the key and value types are fixed
          // by the schema and are not sent.
          org.apache.thrift.protocol.TMap map = new org.apache.thrift.protocol.TMap(org.apache.thrift.protocol.TType.I32, org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
          // As in the standard reader, any existing map is replaced, and capacity is twice the
          // entry count.
          struct.inComePayItemMap = new HashMap<Integer,RotaPayItemTOThrift>(2*map.size);
          for (int i = 0; i < map.size; ++i)
          {
            int key;
            RotaPayItemTOThrift value;
            key = iprot.readI32();
            value = new RotaPayItemTOThrift();
            value.read(iprot);
            struct.inComePayItemMap.put(key, value);
          }
        }
        struct.setInComePayItemMapIsSet(true);
      }
      if (incoming.get(7)) {
        {
          org.apache.thrift.protocol.TMap map = new org.apache.thrift.protocol.TMap(org.apache.thrift.protocol.TType.I32, org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
          struct.chargePayItemMap = new HashMap<Integer,RotaPayItemTOThrift>(2*map.size);
          for (int i = 0; i < map.size; ++i)
          {
            int key;
            RotaPayItemTOThrift value;
            key = iprot.readI32();
            value = new RotaPayItemTOThrift();
            value.read(iprot);
            struct.chargePayItemMap.put(key, value);
          }
        }
        struct.setChargePayItemMapIsSet(true);
      }
      if (incoming.get(8)) {
        {
          org.apache.thrift.protocol.TMap map = new org.apache.thrift.protocol.TMap(org.apache.thrift.protocol.TType.I32, org.apache.thrift.protocol.TType.LIST, iprot.readI32());
          struct.userBillDetailMap = new HashMap<Integer,List<Long>>(2*map.size);
          for (int i = 0; i < map.size; ++i)
          {
            int key;
            List<Long> value;
            key = iprot.readI32();
            {
              // The inner list length comes from its own i32 prefix, with element type I64
              // assumed.
              org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.I64, iprot.readI32());
              value = new ArrayList<Long>(list.size);
              for (int j = 0; j < list.size; ++j)
              {
                long element;
                element = iprot.readI64();
                value.add(element);
              }
            }
            struct.userBillDetailMap.put(key, value);
          }
        }
        struct.setUserBillDetailMapIsSet(true);
      }
      if (incoming.get(9)) {
        {
          // The element count is read as an i32, and each element struct then reads itself.
          org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
          struct.vipInComeList = new ArrayList<RotaVipPayTypeDetailTOThrift>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            RotaVipPayTypeDetailTOThrift element;
            element = new RotaVipPayTypeDetailTOThrift();
            element.read(iprot);
            struct.vipInComeList.add(element);
          }
        }
        struct.setVipInComeListIsSet(true);
      }
      if (incoming.get(10)) {
        {
          // Same layout as the income list: a count followed by that many nested structs.
          org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
          struct.vipRefundList = new ArrayList<RotaVipPayTypeDetailTOThrift>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            RotaVipPayTypeDetailTOThrift element;
            element = new RotaVipPayTypeDetailTOThrift();
            element.read(iprot);
            struct.vipRefundList.add(element);
          }
        }
        struct.setVipRefundListIsSet(true);
      }
    }
  }

}
