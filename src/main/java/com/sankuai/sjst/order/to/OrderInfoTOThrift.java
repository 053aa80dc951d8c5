/*
 * Holds one order as an Apache Thrift struct and converts it to and from any Thrift protocol. The
 * struct has ten fields: orderId, orderVersion, orderBase, orderVip, orderDishes, orderPays,
 * orderCampaigns, oddmentPrice, orderQRCodeUrl and orderTable. An object field counts as set when
 * it is non-null. The two int fields instead keep a set flag in one shared byte, which the
 * setters, clear, the constructors and both readers update. read and write hand off to one of two
 * schemes chosen from the protocol: a standard scheme that tags every value with its field id and
 * wire type, and a tuple scheme that sends a ten-bit presence mask followed by bare values.
 * equals, hashCode, compareTo and toString all walk the fields in id order, and Java serialization
 * reuses the same write and read path.
 */
package com.sankuai.sjst.order.to;

import com.sankuai.sjst.ls.to.order.OrderBaseTOThrift;
import com.sankuai.sjst.ls.to.order.OrderCampaignTOThrift;
import com.sankuai.sjst.ls.to.order.OrderDishTOThrift;
import com.sankuai.sjst.ls.to.order.OrderPayTOThrift;
import com.sankuai.sjst.ls.to.order.OrderVipTOThrift;
import com.sankuai.sjst.order.checkout.to.TableInfoTOThrift;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * Implementing TBase lets generic Thrift code read, write, deep-copy and inspect instances through
 * the _Fields keys. Java serialization goes through writeObject and readObject further down, which
 * write and read Thrift bytes instead of calling the default field serialization.
 */
public class OrderInfoTOThrift implements java.io.Serializable, Cloneable, Comparable<OrderInfoTOThrift>, TBase<OrderInfoTOThrift, OrderInfoTOThrift._Fields> {
  /**
   * Struct name handed to writeStructBegin by the standard writer; it frames the field list that
   * the reader opens with readStructBegin.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("OrderInfoTOThrift");

  /**
   * Each descriptor pairs a field name with its wire type and numeric id. The standard writer
   * sends the id and type before each value, and the standard reader switches on the same ids 1 to
   * 10. An id changed here must also change in _Fields, findByThriftId and the reader's case
   * labels.
   */
  private static final org.apache.thrift.protocol.TField ORDER_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("orderId", org.apache.thrift.protocol.TType.STRING, (short)1);
  private static final org.apache.thrift.protocol.TField ORDER_VERSION_FIELD_DESC = new org.apache.thrift.protocol.TField("orderVersion", org.apache.thrift.protocol.TType.I32, (short)2);
  private static final org.apache.thrift.protocol.TField ORDER_BASE_FIELD_DESC = new org.apache.thrift.protocol.TField("orderBase", org.apache.thrift.protocol.TType.STRUCT, (short)3);
  private static final org.apache.thrift.protocol.TField ORDER_VIP_FIELD_DESC = new org.apache.thrift.protocol.TField("orderVip", org.apache.thrift.protocol.TType.STRUCT, (short)4);
  /**
   * LIST marks only the container type; the element type, STRUCT, is supplied separately when each
   * list header is written.
   */
  private static final org.apache.thrift.protocol.TField ORDER_DISHES_FIELD_DESC = new org.apache.thrift.protocol.TField("orderDishes", org.apache.thrift.protocol.TType.LIST, (short)5);
  private static final org.apache.thrift.protocol.TField ORDER_PAYS_FIELD_DESC = new org.apache.thrift.protocol.TField("orderPays", org.apache.thrift.protocol.TType.LIST, (short)6);
  private static final org.apache.thrift.protocol.TField ORDER_CAMPAIGNS_FIELD_DESC = new org.apache.thrift.protocol.TField("orderCampaigns", org.apache.thrift.protocol.TType.LIST, (short)7);
  /**
   * oddmentPrice and orderVersion are the only I32 fields; they are the two that need flag bits
   * instead of null checks.
   */
  private static final org.apache.thrift.protocol.TField ODDMENT_PRICE_FIELD_DESC = new org.apache.thrift.protocol.TField("oddmentPrice", org.apache.thrift.protocol.TType.I32, (short)8);
  private static final org.apache.thrift.protocol.TField ORDER_QRCODE_URL_FIELD_DESC = new org.apache.thrift.protocol.TField("orderQRCodeUrl", org.apache.thrift.protocol.TType.STRING, (short)9);
  private static final org.apache.thrift.protocol.TField ORDER_TABLE_FIELD_DESC = new org.apache.thrift.protocol.TField("orderTable", org.apache.thrift.protocol.TType.STRUCT, (short)10);

  /**
   * Each factory builds a new scheme object on every getScheme call; scheme() picks which factory
   * to ask, once per read or write.
   */
  private static final SchemeFactory STANDARD_SCHEME_FACTORY = new OrderInfoTOThriftStandardSchemeFactory();
  private static final SchemeFactory TUPLE_SCHEME_FACTORY = new OrderInfoTOThriftTupleSchemeFactory();

  /**
   * These fields are public and can be assigned directly. A direct assignment to orderVersion or
   * oddmentPrice bypasses __isset_bitfield, so the tuple writer and compareTo still see the old
   * flag until the matching setter or setXIsSet is called.
   */
  public String orderId;
  /**
   * Set state lives in bit 0 of __isset_bitfield, so a value of 0 can still count as set.
   */
  public int orderVersion;
  public OrderBaseTOThrift orderBase;
  public OrderVipTOThrift orderVip;
  /**
   * Each list field is set exactly when it is non-null; an empty list counts as set and is written
   * with a count of zero.
   */
  public List<OrderDishTOThrift> orderDishes;
  public List<OrderPayTOThrift> orderPays;
  public List<OrderCampaignTOThrift> orderCampaigns;
  /**
   * Like orderVersion, a primitive whose set state is bit 1 of __isset_bitfield rather than a null
   * check.
   */
  public int oddmentPrice;
  public String orderQRCodeUrl;
  public TableInfoTOThrift orderTable;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Each constant carries its wire id and field name. The ids must match the TField descriptors
     * above and the case labels in findByThriftId and in both readers' orderings.
     */
    ORDER_ID((short)1, "orderId"),
    ORDER_VERSION((short)2, "orderVersion"),
    ORDER_BASE((short)3, "orderBase"),
    ORDER_VIP((short)4, "orderVip"),
    ORDER_DISHES((short)5, "orderDishes"),
    ORDER_PAYS((short)6, "orderPays"),
    ORDER_CAMPAIGNS((short)7, "orderCampaigns"),
    ODDMENT_PRICE((short)8, "oddmentPrice"),
    ORDER_QRCODE_URL((short)9, "orderQRCodeUrl"),
    ORDER_TABLE((short)10, "orderTable");

    /**
     * Name-to-constant index filled once in the static block below from every constant; a name not
     * in the enum looks up to null.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // EnumSet.allOf visits all ten constants, so every field name is indexed before any lookup
      // can run.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // A switch over the wire ids; any id outside 1 to 10 falls to default and yields null rather
      // than an exception.
      switch(fieldId) {
        case 1: // ORDER_ID
          return ORDER_ID;
        case 2: // ORDER_VERSION
          return ORDER_VERSION;
        case 3: // ORDER_BASE
          return ORDER_BASE;
        case 4: // ORDER_VIP
          return ORDER_VIP;
        case 5: // ORDER_DISHES
          return ORDER_DISHES;
        case 6: // ORDER_PAYS
          return ORDER_PAYS;
        case 7: // ORDER_CAMPAIGNS
          return ORDER_CAMPAIGNS;
        case 8: // ODDMENT_PRICE
          return ODDMENT_PRICE;
        case 9: // ORDER_QRCODE_URL
          return ORDER_QRCODE_URL;
        case 10: // ORDER_TABLE
          return ORDER_TABLE;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Wraps findByThriftId. For example, fieldId 11 gives null there and ends here in
      // IllegalArgumentException with the message "Field 11 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Exact, case-sensitive match on the Thrift field name, e.g. "orderQRCodeUrl"; anything else
      // returns null.
      return byName.get(name);
    }

    private final short _thriftId;
    private final String _fieldName;

    /**
     * Called once per constant at class load; the id and name never change afterwards.
     */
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
  private static final int __ORDERVERSION_ISSET_ID = 0;
  /**
   * Bit positions inside __isset_bitfield: bit 0 tracks orderVersion and bit 1 tracks
   * oddmentPrice.
   */
  private static final int __ODDMENTPRICE_ISSET_ID = 1;
  /**
   * Set flags for the two int fields, since an int cannot be null to signal absence. It starts at
   * 0, so a new object reports both as unset even though both values read 0.
   */
  private byte __isset_bitfield = 0;
  /**
   * Maps each _Fields constant to its name, requirement and value type. All ten entries use
   * DEFAULT requirement, which is why validate has no required-field checks to make.
   */
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps its entries in _Fields declaration order, which here is also field id order.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.ORDER_ID, new org.apache.thrift.meta_data.FieldMetaData("orderId", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.ORDER_VERSION, new org.apache.thrift.meta_data.FieldMetaData("orderVersion", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.ORDER_BASE, new org.apache.thrift.meta_data.FieldMetaData("orderBase", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT        , OrderBaseTOThrift.class)));
    tmpMap.put(_Fields.ORDER_VIP, new org.apache.thrift.meta_data.FieldMetaData("orderVip", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT        , OrderVipTOThrift.class)));
    // Nested metadata: a list whose elements are OrderDishTOThrift structs; the pays and campaigns
    // entries below follow the same shape.
    tmpMap.put(_Fields.ORDER_DISHES, new org.apache.thrift.meta_data.FieldMetaData("orderDishes", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST        , 
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT        , OrderDishTOThrift.class))));
    tmpMap.put(_Fields.ORDER_PAYS, new org.apache.thrift.meta_data.FieldMetaData("orderPays", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST        , 
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT        , OrderPayTOThrift.class))));
    tmpMap.put(_Fields.ORDER_CAMPAIGNS, new org.apache.thrift.meta_data.FieldMetaData("orderCampaigns", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST        , 
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT        , OrderCampaignTOThrift.class))));
    tmpMap.put(_Fields.ODDMENT_PRICE, new org.apache.thrift.meta_data.FieldMetaData("oddmentPrice", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.ORDER_QRCODE_URL, new org.apache.thrift.meta_data.FieldMetaData("orderQRCodeUrl", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.ORDER_TABLE, new org.apache.thrift.meta_data.FieldMetaData("orderTable", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT        , TableInfoTOThrift.class)));
    // The map is published read-only, then registered with FieldMetaData under this class so
    // generic code can find it from the class alone.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(OrderInfoTOThrift.class, metaDataMap);
  }

  /**
   * Leaves every object field null and both flag bits clear, so isSet returns false for all ten
   * fields.
   */
  public OrderInfoTOThrift() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public OrderInfoTOThrift(OrderInfoTOThrift other) {
    // The whole flag byte is copied first, so the copy reports orderVersion and oddmentPrice as
    // set exactly when the source does.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetOrderId()) {
      // Strings are immutable, so sharing the reference gives the same result as copying.
      this.orderId = other.orderId;
    }
    // Copied whether or not its flag is set; together with the copied flag byte, value and flag
    // stay in step.
    this.orderVersion = other.orderVersion;
    if (other.isSetOrderBase()) {
      // Nested structs go through their own copy constructors so later changes to the copy leave
      // the source untouched.
      this.orderBase = new OrderBaseTOThrift(other.orderBase);
    }
    if (other.isSetOrderVip()) {
      this.orderVip = new OrderVipTOThrift(other.orderVip);
    }
    if (other.isSetOrderDishes()) {
      // The list is rebuilt at the source's size and filled, in order, with copies made by each
      // element's copy constructor, so the two objects share no list or element.
      List<OrderDishTOThrift> copiedDishes = new ArrayList<OrderDishTOThrift>(other.orderDishes.size());
      for (OrderDishTOThrift other_element : other.orderDishes) {
        copiedDishes.add(new OrderDishTOThrift(other_element));
      }
      this.orderDishes = copiedDishes;
    }
    if (other.isSetOrderPays()) {
      List<OrderPayTOThrift> copiedPays = new ArrayList<OrderPayTOThrift>(other.orderPays.size());
      for (OrderPayTOThrift other_element : other.orderPays) {
        copiedPays.add(new OrderPayTOThrift(other_element));
      }
      this.orderPays = copiedPays;
    }
    if (other.isSetOrderCampaigns()) {
      List<OrderCampaignTOThrift> copiedCampaigns = new ArrayList<OrderCampaignTOThrift>(other.orderCampaigns.size());
      for (OrderCampaignTOThrift other_element : other.orderCampaigns) {
        copiedCampaigns.add(new OrderCampaignTOThrift(other_element));
      }
      this.orderCampaigns = copiedCampaigns;
    }
    this.oddmentPrice = other.oddmentPrice;
    if (other.isSetOrderQRCodeUrl()) {
      this.orderQRCodeUrl = other.orderQRCodeUrl;
    }
    if (other.isSetOrderTable()) {
      this.orderTable = new TableInfoTOThrift(other.orderTable);
    }
  }

  /**
   * Builds a fully populated instance from all ten values in field id order.
   */
  public OrderInfoTOThrift(
          String orderId,
      int orderVersion,
      OrderBaseTOThrift orderBase,
      OrderVipTOThrift orderVip,
      List<OrderDishTOThrift> orderDishes,
      List<OrderPayTOThrift> orderPays,
      List<OrderCampaignTOThrift> orderCampaigns,
      int oddmentPrice,
      String orderQRCodeUrl,
      TableInfoTOThrift orderTable)
  {
    this();
    this.orderId = orderId;
    this.orderVersion = orderVersion;
    // Both int flags are raised even when the values passed are 0, while an object argument counts
    // as set only if it is non-null.
    setOrderVersionIsSet(true);
    this.orderBase = orderBase;
    this.orderVip = orderVip;
    // Lists and nested structs passed in are stored by reference, not copied, so the caller's
    // later changes show up here.
    this.orderDishes = orderDishes;
    this.orderPays = orderPays;
    this.orderCampaigns = orderCampaigns;
    this.oddmentPrice = oddmentPrice;
    setOddmentPriceIsSet(true);
    this.orderQRCodeUrl = orderQRCodeUrl;
    this.orderTable = orderTable;
  }

  /**
   * Equivalent to the copy constructor; TBase callers use it to get an instance that shares no
   * mutable state with this one.
   */
  public OrderInfoTOThrift deepCopy() {
    return new OrderInfoTOThrift(this);
  }

  /**
   * Returns the object to the state of a new instance: object fields null, both flag bits cleared
   * and both ints zeroed.
   */
  public void clear() {
    this.orderId = null;
    setOrderVersionIsSet(false);
    this.orderVersion = 0;
    this.orderBase = null;
    this.orderVip = null;
    this.orderDishes = null;
    this.orderPays = null;
    this.orderCampaigns = null;
    setOddmentPriceIsSet(false);
    this.oddmentPrice = 0;
    this.orderQRCodeUrl = null;
    this.orderTable = null;
  }

  public String getOrderId() {
    return this.orderId;
  }

  /**
   * Returns this so setters can be chained; passing null has the same effect as unsetOrderId.
   */
  public OrderInfoTOThrift setOrderId(String orderId) {
    this.orderId = orderId;
    return this;
  }

  public void unsetOrderId() {
    this.orderId = null;
  }

  /** Returns true if field orderId is set (has been assigned a value) and false otherwise */
  public boolean isSetOrderId() {
    return this.orderId != null;
  }

  /**
   * Only false has an effect, by nulling the field; true does nothing, because set state follows
   * from a non-null value.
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
   * Stores the value and raises bit 0, so even setOrderVersion(0) makes the field count as set.
   */
  public OrderInfoTOThrift setOrderVersion(int orderVersion) {
    this.orderVersion = orderVersion;
    setOrderVersionIsSet(true);
    return this;
  }

  public void unsetOrderVersion() {
    // Clears only the flag; the old number stays in orderVersion, is still returned by
    // getOrderVersion and is still compared by equals.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ORDERVERSION_ISSET_ID);
  }

  /** Returns true if field orderVersion is set (has been assigned a value) and false otherwise */
  public boolean isSetOrderVersion() {
    // Tests bit 0 of the flag byte rather than the value, so a stored 0 can be either set or
    // unset.
    return EncodingUtils.testBit(__isset_bitfield, __ORDERVERSION_ISSET_ID);
  }

  public void setOrderVersionIsSet(boolean value) {
    // setBit returns a new byte with bit 0 forced to value; the result must be stored back because
    // a byte is passed by value.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ORDERVERSION_ISSET_ID, value);
  }

  public OrderBaseTOThrift getOrderBase() {
    return this.orderBase;
  }

  /**
   * Keeps the caller's object itself, not a copy.
   */
  public OrderInfoTOThrift setOrderBase(OrderBaseTOThrift orderBase) {
    this.orderBase = orderBase;
    return this;
  }

  public void unsetOrderBase() {
    this.orderBase = null;
  }

  /** Returns true if field orderBase is set (has been assigned a value) and false otherwise */
  public boolean isSetOrderBase() {
    return this.orderBase != null;
  }

  /**
   * As with orderId, only false changes anything, by nulling the field.
   */
  public void setOrderBaseIsSet(boolean value) {
    if (!value) {
      this.orderBase = null;
    }
  }

  public OrderVipTOThrift getOrderVip() {
    return this.orderVip;
  }

  public OrderInfoTOThrift setOrderVip(OrderVipTOThrift orderVip) {
    this.orderVip = orderVip;
    return this;
  }

  public void unsetOrderVip() {
    this.orderVip = null;
  }

  /** Returns true if field orderVip is set (has been assigned a value) and false otherwise */
  public boolean isSetOrderVip() {
    return this.orderVip != null;
  }

  public void setOrderVipIsSet(boolean value) {
    if (!value) {
      this.orderVip = null;
    }
  }

  /**
   * Treats an unset list as empty: returns 0 when orderDishes is null.
   */
  public int getOrderDishesSize() {
    return (this.orderDishes == null) ? 0 : this.orderDishes.size();
  }

  public java.util.Iterator<OrderDishTOThrift> getOrderDishesIterator() {
    // Unlike the size method, returns null rather than an empty iterator when the list is unset,
    // so callers must check before iterating.
    return (this.orderDishes == null) ? null : this.orderDishes.iterator();
  }

  /**
   * Creates an ArrayList on first use, which also makes the field count as set. A list supplied
   * earlier through setOrderDishes is appended to in place, so the caller holding that list sees
   * the new element too.
   */
  public void addToOrderDishes(OrderDishTOThrift elem) {
    if (this.orderDishes == null) {
      this.orderDishes = new ArrayList<OrderDishTOThrift>();
    }
    this.orderDishes.add(elem);
  }

  public List<OrderDishTOThrift> getOrderDishes() {
    return this.orderDishes;
  }

  /**
   * Stores the caller's list itself; changes made through either reference show in both.
   */
  public OrderInfoTOThrift setOrderDishes(List<OrderDishTOThrift> orderDishes) {
    this.orderDishes = orderDishes;
    return this;
  }

  public void unsetOrderDishes() {
    this.orderDishes = null;
  }

  /** Returns true if field orderDishes is set (has been assigned a value) and false otherwise */
  public boolean isSetOrderDishes() {
    return this.orderDishes != null;
  }

  public void setOrderDishesIsSet(boolean value) {
    if (!value) {
      this.orderDishes = null;
    }
  }

  /**
   * Same null handling as orderDishes: 0 for an unset list.
   */
  public int getOrderPaysSize() {
    return (this.orderPays == null) ? 0 : this.orderPays.size();
  }

  public java.util.Iterator<OrderPayTOThrift> getOrderPaysIterator() {
    // Returns null, not an empty iterator, when orderPays is unset.
    return (this.orderPays == null) ? null : this.orderPays.iterator();
  }

  /**
   * Lazily creates the list on first add, which also marks the field set.
   */
  public void addToOrderPays(OrderPayTOThrift elem) {
    if (this.orderPays == null) {
      this.orderPays = new ArrayList<OrderPayTOThrift>();
    }
    this.orderPays.add(elem);
  }

  public List<OrderPayTOThrift> getOrderPays() {
    return this.orderPays;
  }

  /**
   * Keeps the caller's list by reference.
   */
  public OrderInfoTOThrift setOrderPays(List<OrderPayTOThrift> orderPays) {
    this.orderPays = orderPays;
    return this;
  }

  public void unsetOrderPays() {
    this.orderPays = null;
  }

  /** Returns true if field orderPays is set (has been assigned a value) and false otherwise */
  public boolean isSetOrderPays() {
    return this.orderPays != null;
  }

  public void setOrderPaysIsSet(boolean value) {
    if (!value) {
      this.orderPays = null;
    }
  }

  /**
   * Same null handling as orderDishes: 0 for an unset list.
   */
  public int getOrderCampaignsSize() {
    return (this.orderCampaigns == null) ? 0 : this.orderCampaigns.size();
  }

  public java.util.Iterator<OrderCampaignTOThrift> getOrderCampaignsIterator() {
    // Returns null, not an empty iterator, when orderCampaigns is unset.
    return (this.orderCampaigns == null) ? null : this.orderCampaigns.iterator();
  }

  /**
   * Lazily creates the list on first add, which also marks the field set.
   */
  public void addToOrderCampaigns(OrderCampaignTOThrift elem) {
    if (this.orderCampaigns == null) {
      this.orderCampaigns = new ArrayList<OrderCampaignTOThrift>();
    }
    this.orderCampaigns.add(elem);
  }

  public List<OrderCampaignTOThrift> getOrderCampaigns() {
    return this.orderCampaigns;
  }

  /**
   * Keeps the caller's list by reference.
   */
  public OrderInfoTOThrift setOrderCampaigns(List<OrderCampaignTOThrift> orderCampaigns) {
    this.orderCampaigns = orderCampaigns;
    return this;
  }

  public void unsetOrderCampaigns() {
    this.orderCampaigns = null;
  }

  /** Returns true if field orderCampaigns is set (has been assigned a value) and false otherwise */
  public boolean isSetOrderCampaigns() {
    return this.orderCampaigns != null;
  }

  public void setOrderCampaignsIsSet(boolean value) {
    if (!value) {
      this.orderCampaigns = null;
    }
  }

  public int getOddmentPrice() {
    return this.oddmentPrice;
  }

  /**
   * Raises bit 1 of the flag byte. For example, setOddmentPrice(0) leaves the value at 0 but now
   * makes the tuple writer send it.
   */
  public OrderInfoTOThrift setOddmentPrice(int oddmentPrice) {
    this.oddmentPrice = oddmentPrice;
    setOddmentPriceIsSet(true);
    return this;
  }

  public void unsetOddmentPrice() {
    // Clears bit 1 only; the stored number is kept and still appears in equals, hashCode and
    // toString.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ODDMENTPRICE_ISSET_ID);
  }

  /** Returns true if field oddmentPrice is set (has been assigned a value) and false otherwise */
  public boolean isSetOddmentPrice() {
    // Tests bit 1 of the flag byte, independent of the stored value.
    return EncodingUtils.testBit(__isset_bitfield, __ODDMENTPRICE_ISSET_ID);
  }

  public void setOddmentPriceIsSet(boolean value) {
    // setBit returns the updated byte, which replaces the field.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ODDMENTPRICE_ISSET_ID, value);
  }

  public String getOrderQRCodeUrl() {
    return this.orderQRCodeUrl;
  }

  /**
   * Passing null here is the same as unsetOrderQRCodeUrl.
   */
  public OrderInfoTOThrift setOrderQRCodeUrl(String orderQRCodeUrl) {
    this.orderQRCodeUrl = orderQRCodeUrl;
    return this;
  }

  public void unsetOrderQRCodeUrl() {
    this.orderQRCodeUrl = null;
  }

  /** Returns true if field orderQRCodeUrl is set (has been assigned a value) and false otherwise */
  public boolean isSetOrderQRCodeUrl() {
    return this.orderQRCodeUrl != null;
  }

  public void setOrderQRCodeUrlIsSet(boolean value) {
    if (!value) {
      this.orderQRCodeUrl = null;
    }
  }

  public TableInfoTOThrift getOrderTable() {
    return this.orderTable;
  }

  /**
   * Stores the caller's TableInfoTOThrift by reference.
   */
  public OrderInfoTOThrift setOrderTable(TableInfoTOThrift orderTable) {
    this.orderTable = orderTable;
    return this;
  }

  public void unsetOrderTable() {
    this.orderTable = null;
  }

  /** Returns true if field orderTable is set (has been assigned a value) and false otherwise */
  public boolean isSetOrderTable() {
    return this.orderTable != null;
  }

  public void setOrderTableIsSet(boolean value) {
    if (!value) {
      this.orderTable = null;
    }
  }

  /**
   * Generic setter keyed by _Fields. A null value unsets the field. Any other value is cast to the
   * field's type, so passing the wrong type throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case ORDER_ID:
      if (value == null) {
        unsetOrderId();
      } else {
        setOrderId((String)value);
      }
      break;

    case ORDER_VERSION:
      if (value == null) {
        unsetOrderVersion();
      } else {
        // The Integer is unboxed and handed to setOrderVersion, which also raises the flag.
        setOrderVersion((Integer)value);
      }
      break;

    case ORDER_BASE:
      if (value == null) {
        unsetOrderBase();
      } else {
        setOrderBase((OrderBaseTOThrift)value);
      }
      break;

    case ORDER_VIP:
      if (value == null) {
        unsetOrderVip();
      } else {
        setOrderVip((OrderVipTOThrift)value);
      }
      break;

    case ORDER_DISHES:
      if (value == null) {
        unsetOrderDishes();
      } else {
        // The cast is unchecked: element types are not verified here, only when elements are later
        // read as OrderDishTOThrift.
        setOrderDishes((List<OrderDishTOThrift>)value);
      }
      break;

    case ORDER_PAYS:
      if (value == null) {
        unsetOrderPays();
      } else {
        setOrderPays((List<OrderPayTOThrift>)value);
      }
      break;

    case ORDER_CAMPAIGNS:
      if (value == null) {
        unsetOrderCampaigns();
      } else {
        setOrderCampaigns((List<OrderCampaignTOThrift>)value);
      }
      break;

    case ODDMENT_PRICE:
      if (value == null) {
        unsetOddmentPrice();
      } else {
        // Same unboxing path as orderVersion; the setter raises bit 1.
        setOddmentPrice((Integer)value);
      }
      break;

    case ORDER_QRCODE_URL:
      if (value == null) {
        unsetOrderQRCodeUrl();
      } else {
        setOrderQRCodeUrl((String)value);
      }
      break;

    case ORDER_TABLE:
      if (value == null) {
        unsetOrderTable();
      } else {
        setOrderTable((TableInfoTOThrift)value);
      }
      break;

    }
  }

  /**
   * The int fields come back boxed as Integer whether or not their flag is set, while unset object
   * fields come back null.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case ORDER_ID:
      return getOrderId();

    case ORDER_VERSION:
      return getOrderVersion();

    case ORDER_BASE:
      return getOrderBase();

    case ORDER_VIP:
      return getOrderVip();

    case ORDER_DISHES:
      return getOrderDishes();

    case ORDER_PAYS:
      return getOrderPays();

    case ORDER_CAMPAIGNS:
      return getOrderCampaigns();

    case ODDMENT_PRICE:
      return getOddmentPrice();

    case ORDER_QRCODE_URL:
      return getOrderQRCodeUrl();

    case ORDER_TABLE:
      return getOrderTable();

    }
    // Every constant returns above, so this is reached only if _Fields gains a constant without a
    // case here.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Unlike getFieldValue and setFieldValue, a null key is checked explicitly and becomes
    // IllegalArgumentException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case ORDER_ID:
      return isSetOrderId();
    case ORDER_VERSION:
      return isSetOrderVersion();
    case ORDER_BASE:
      return isSetOrderBase();
    case ORDER_VIP:
      return isSetOrderVip();
    case ORDER_DISHES:
      return isSetOrderDishes();
    case ORDER_PAYS:
      return isSetOrderPays();
    case ORDER_CAMPAIGNS:
      return isSetOrderCampaigns();
    case ODDMENT_PRICE:
      return isSetOddmentPrice();
    case ORDER_QRCODE_URL:
      return isSetOrderQRCodeUrl();
    case ORDER_TABLE:
      return isSetOrderTable();
    }
    // Reached only if a _Fields constant has no case in the switch above.
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // A null argument and any non-OrderInfoTOThrift object are both unequal; other arguments go to
    // the typed overload.
    if (that == null)
      return false;
    if (that instanceof OrderInfoTOThrift)
      return this.equals((OrderInfoTOThrift)that);
    return false;
  }

  /**
   * Compares the fields in id order and stops at the first difference. An object field must be
   * absent on both sides, or present and equal on both; lists compare through List.equals, so
   * size, order and each element matter.
   */
  public boolean equals(OrderInfoTOThrift that) {
    if (that == null)
      return false;
    if (this == that)
      return true;

    boolean this_present_orderId = true && this.isSetOrderId();
    boolean that_present_orderId = true && that.isSetOrderId();
    if (this_present_orderId || that_present_orderId) {
      if (!(this_present_orderId && that_present_orderId))
        return false;
      // Reached only when both sides are set, so neither orderId here is null.
      if (!this.orderId.equals(that.orderId))
        return false;
    }

    // For the int fields presence is fixed at true, so the values are compared whatever the flags
    // say. For example, an unset orderVersion of 0 equals a set orderVersion of 0 here.
    boolean this_present_orderVersion = true;
    boolean that_present_orderVersion = true;
    if (this_present_orderVersion || that_present_orderVersion) {
      if (!(this_present_orderVersion && that_present_orderVersion))
        return false;
      if (this.orderVersion != that.orderVersion)
        return false;
    }

    boolean this_present_orderBase = true && this.isSetOrderBase();
    boolean that_present_orderBase = true && that.isSetOrderBase();
    if (this_present_orderBase || that_present_orderBase) {
      if (!(this_present_orderBase && that_present_orderBase))
        return false;
      if (!this.orderBase.equals(that.orderBase))
        return false;
    }

    boolean this_present_orderVip = true && this.isSetOrderVip();
    boolean that_present_orderVip = true && that.isSetOrderVip();
    if (this_present_orderVip || that_present_orderVip) {
      if (!(this_present_orderVip && that_present_orderVip))
        return false;
      if (!this.orderVip.equals(that.orderVip))
        return false;
    }

    boolean this_present_orderDishes = true && this.isSetOrderDishes();
    boolean that_present_orderDishes = true && that.isSetOrderDishes();
    if (this_present_orderDishes || that_present_orderDishes) {
      if (!(this_present_orderDishes && that_present_orderDishes))
        return false;
      if (!this.orderDishes.equals(that.orderDishes))
        return false;
    }

    boolean this_present_orderPays = true && this.isSetOrderPays();
    boolean that_present_orderPays = true && that.isSetOrderPays();
    if (this_present_orderPays || that_present_orderPays) {
      if (!(this_present_orderPays && that_present_orderPays))
        return false;
      if (!this.orderPays.equals(that.orderPays))
        return false;
    }

    boolean this_present_orderCampaigns = true && this.isSetOrderCampaigns();
    boolean that_present_orderCampaigns = true && that.isSetOrderCampaigns();
    if (this_present_orderCampaigns || that_present_orderCampaigns) {
      if (!(this_present_orderCampaigns && that_present_orderCampaigns))
        return false;
      if (!this.orderCampaigns.equals(that.orderCampaigns))
        return false;
    }

    // Same as orderVersion: the values are compared and the flag bits are ignored.
    boolean this_present_oddmentPrice = true;
    boolean that_present_oddmentPrice = true;
    if (this_present_oddmentPrice || that_present_oddmentPrice) {
      if (!(this_present_oddmentPrice && that_present_oddmentPrice))
        return false;
      if (this.oddmentPrice != that.oddmentPrice)
        return false;
    }

    boolean this_present_orderQRCodeUrl = true && this.isSetOrderQRCodeUrl();
    boolean that_present_orderQRCodeUrl = true && that.isSetOrderQRCodeUrl();
    if (this_present_orderQRCodeUrl || that_present_orderQRCodeUrl) {
      if (!(this_present_orderQRCodeUrl && that_present_orderQRCodeUrl))
        return false;
      if (!this.orderQRCodeUrl.equals(that.orderQRCodeUrl))
        return false;
    }

    boolean this_present_orderTable = true && this.isSetOrderTable();
    boolean that_present_orderTable = true && that.isSetOrderTable();
    if (this_present_orderTable || that_present_orderTable) {
      if (!(this_present_orderTable && that_present_orderTable))
        return false;
      if (!this.orderTable.equals(that.orderTable))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Builds the hash as hashCode*8191 plus one part per step, in field order. An object field
    // adds 131071 when set or 524287 when unset, then its own hash if set. The ints add their raw
    // value with no flag step, in line with equals. With orderId unset, the first step gives
    // 1*8191+524287 = 532478. Adding orderVersion 3 then gives 532478*8191+3, which wraps in int
    // arithmetic to 66560005.
    int hashCode = 1;

    hashCode = hashCode * 8191 + ((isSetOrderId()) ? 131071 : 524287);
    if (isSetOrderId())
      hashCode = hashCode * 8191 + orderId.hashCode();

    hashCode = hashCode * 8191 + orderVersion;

    hashCode = hashCode * 8191 + ((isSetOrderBase()) ? 131071 : 524287);
    if (isSetOrderBase())
      hashCode = hashCode * 8191 + orderBase.hashCode();

    hashCode = hashCode * 8191 + ((isSetOrderVip()) ? 131071 : 524287);
    if (isSetOrderVip())
      hashCode = hashCode * 8191 + orderVip.hashCode();

    hashCode = hashCode * 8191 + ((isSetOrderDishes()) ? 131071 : 524287);
    if (isSetOrderDishes())
      hashCode = hashCode * 8191 + orderDishes.hashCode();

    hashCode = hashCode * 8191 + ((isSetOrderPays()) ? 131071 : 524287);
    if (isSetOrderPays())
      hashCode = hashCode * 8191 + orderPays.hashCode();

    hashCode = hashCode * 8191 + ((isSetOrderCampaigns()) ? 131071 : 524287);
    if (isSetOrderCampaigns())
      hashCode = hashCode * 8191 + orderCampaigns.hashCode();

    hashCode = hashCode * 8191 + oddmentPrice;

    hashCode = hashCode * 8191 + ((isSetOrderQRCodeUrl()) ? 131071 : 524287);
    if (isSetOrderQRCodeUrl())
      hashCode = hashCode * 8191 + orderQRCodeUrl.hashCode();

    hashCode = hashCode * 8191 + ((isSetOrderTable()) ? 131071 : 524287);
    if (isSetOrderTable())
      hashCode = hashCode * 8191 + orderTable.hashCode();

    return hashCode;
  }

  @Override
  public int compareTo(OrderInfoTOThrift other) {
    // Objects of different runtime classes are ordered by class name; a null argument throws
    // NullPointerException at other.getClass().
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // For each field in id order, an unset field sorts before a set one, because Boolean false
    // orders before true. Two set values are then compared with TBaseHelper, and the first nonzero
    // result is returned.
    lastComparison = Boolean.valueOf(isSetOrderId()).compareTo(other.isSetOrderId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOrderId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.orderId, other.orderId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Here the int fields go by their flag first, unlike equals, so an unset orderVersion sorts
    // before a set one whatever the two values are.
    lastComparison = Boolean.valueOf(isSetOrderVersion()).compareTo(other.isSetOrderVersion());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOrderVersion()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.orderVersion, other.orderVersion);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOrderBase()).compareTo(other.isSetOrderBase());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOrderBase()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.orderBase, other.orderBase);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOrderVip()).compareTo(other.isSetOrderVip());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOrderVip()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.orderVip, other.orderVip);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOrderDishes()).compareTo(other.isSetOrderDishes());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOrderDishes()) {
      // Lists are compared through TBaseHelper, which in turn relies on each element being
      // Comparable.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.orderDishes, other.orderDishes);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOrderPays()).compareTo(other.isSetOrderPays());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOrderPays()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.orderPays, other.orderPays);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOrderCampaigns()).compareTo(other.isSetOrderCampaigns());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOrderCampaigns()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.orderCampaigns, other.orderCampaigns);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // oddmentPrice follows the same flag-then-value order as orderVersion.
    lastComparison = Boolean.valueOf(isSetOddmentPrice()).compareTo(other.isSetOddmentPrice());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOddmentPrice()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.oddmentPrice, other.oddmentPrice);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOrderQRCodeUrl()).compareTo(other.isSetOrderQRCodeUrl());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOrderQRCodeUrl()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.orderQRCodeUrl, other.orderQRCodeUrl);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOrderTable()).compareTo(other.isSetOrderTable());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOrderTable()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.orderTable, other.orderTable);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Zero only when every field matched in both set state and value.
    return 0;
  }

  /**
   * Lets generic TBase code map a wire id to a _Fields constant; an unknown id gives null.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Delegates to the scheme that matches the protocol. Nothing is cleared first, so any field
   * absent from the input keeps the value this object already held.
   */
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    scheme(iprot).read(iprot, this);
  }

  /**
   * Delegates to the matching scheme; both schemes call into this object's nested structs and list
   * elements to write themselves.
   */
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    scheme(oprot).write(oprot, this);
  }

  @Override
  public String toString() {
    // Ints are printed even when unset, and null object fields print as "null". A new object
    // prints its orderVersion and oddmentPrice as 0, its other fields as null. Lists print through
    // List.toString, so each element's own toString runs.
    StringBuilder sb = new StringBuilder("OrderInfoTOThrift(");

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
    sb.append("oddmentPrice:");
    sb.append(this.oddmentPrice);
    sb.append(", ");
    sb.append("orderQRCodeUrl:");
    if (this.orderQRCodeUrl == null) {
      sb.append("null");
    } else {
      sb.append(this.orderQRCodeUrl);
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
   * No field is required, so the only checks are the three nested structs' own validate calls; the
   * elements of the three lists are not visited here.
   */
  public void validate() throws org.apache.thrift.TException {
    // check for sub-struct validity
    if (orderBase != null) {
      orderBase.validate();
    }
    if (orderVip != null) {
      orderVip.validate();
    }
    if (orderTable != null) {
      orderTable.validate();
    }
  }

  /**
   * Java serialization writes the struct as compact-protocol bytes straight into the object stream
   * instead of the default field layout. A TException is wrapped as the cause of an IOException,
   * since writeObject may only throw IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // deserialization skips the constructors, so the isset flags are reset here
      __isset_bitfield = 0;
      // The readers only ever raise flags and never lower them, so without the reset above a flag
      // could be left set for a field the stream does not carry.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  // the standard scheme for standard protocols, the tuple scheme for any other
  private static <S extends IScheme> S scheme(TProtocol proto) {
    // The cast is unchecked and S is inferred at each call site. Each call asks the chosen factory
    // for a new scheme object.
    return (S) (StandardScheme.class.equals(proto.getScheme()) ? STANDARD_SCHEME_FACTORY : TUPLE_SCHEME_FACTORY).getScheme();
  }

  /**
   * Supplies the field-tagged scheme used for standard protocols.
   */
  private static class OrderInfoTOThriftStandardSchemeFactory implements SchemeFactory {
    public OrderInfoTOThriftStandardScheme getScheme() {
      return new OrderInfoTOThriftStandardScheme();
    }
  }

  /**
   * Field-tagged encoding: each value carries its id and wire type, so fields may arrive in any
   * order or be missing.
   */
  private static class OrderInfoTOThriftStandardScheme extends StandardScheme<OrderInfoTOThrift> {

    /**
     * Reads field headers until STOP. A field id is handled only when its wire type matches. A
     * known id with an unexpected type, or an unknown id, is skipped with TProtocolUtil.skip, so
     * input carrying other fields still parses. validate runs once at the end.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, OrderInfoTOThrift struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // STOP ends this struct's field list; apart from exceptions it is the loop's only exit.
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // ORDER_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.orderId = iprot.readString();
              // For object fields setXIsSet(true) changes nothing; presence already follows from
              // the non-null value just assigned.
              struct.setOrderIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // ORDER_VERSION
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.orderVersion = iprot.readI32();
              // Raising the flag here is what makes the int read from the stream count as set
              // afterwards.
              struct.setOrderVersionIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // ORDER_BASE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              // A fresh nested struct reads its own fields from the same stream, so nested data is
              // consumed before the next field header.
              struct.orderBase = new OrderBaseTOThrift();
              struct.orderBase.read(iprot);
              struct.setOrderBaseIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // ORDER_VIP
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.orderVip = new OrderVipTOThrift();
              struct.orderVip.read(iprot);
              struct.setOrderVipIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // ORDER_DISHES
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                // The count from the list header sizes the new ArrayList and bounds the loop. An
                // earlier list in this object is replaced, not appended to.
                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                struct.orderDishes = new ArrayList<OrderDishTOThrift>(list.size);
                OrderDishTOThrift elem;
                for (int i = 0; i < list.size; ++i)
                {
                  elem = new OrderDishTOThrift();
                  // Each element reads its own fields from the stream before it is added, so the
                  // list keeps the wire order.
                  elem.read(iprot);
                  struct.orderDishes.add(elem);
                }
                // readListEnd pairs with readListBegin above.
                iprot.readListEnd();
              }
              struct.setOrderDishesIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // ORDER_PAYS
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                struct.orderPays = new ArrayList<OrderPayTOThrift>(list.size);
                OrderPayTOThrift elem;
                for (int i = 0; i < list.size; ++i)
                {
                  elem = new OrderPayTOThrift();
                  elem.read(iprot);
                  struct.orderPays.add(elem);
                }
                iprot.readListEnd();
              }
              struct.setOrderPaysIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // ORDER_CAMPAIGNS
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                struct.orderCampaigns = new ArrayList<OrderCampaignTOThrift>(list.size);
                OrderCampaignTOThrift elem;
                for (int i = 0; i < list.size; ++i)
                {
                  elem = new OrderCampaignTOThrift();
                  elem.read(iprot);
                  struct.orderCampaigns.add(elem);
                }
                iprot.readListEnd();
              }
              struct.setOrderCampaignsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // ODDMENT_PRICE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.oddmentPrice = iprot.readI32();
              struct.setOddmentPriceIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // ORDER_QRCODE_URL
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.orderQRCodeUrl = iprot.readString();
              struct.setOrderQRCodeUrlIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // ORDER_TABLE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.orderTable = new TableInfoTOThrift();
              struct.orderTable.read(iprot);
              struct.setOrderTableIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown ids are skipped over according to their wire type, leaving the stream
            // positioned at the next field header.
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Closes every field, including skipped ones, before the next header is read.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Runs after the fields have been assigned, so a nested struct that fails its own check
      // throws with this object already partly or fully filled.
      struct.validate();
    }

    /**
     * validate runs first, so an invalid nested struct throws before any byte is written.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot, OrderInfoTOThrift struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // A null object field is left out entirely, and the reader then leaves that field as it was.
      if (struct.orderId != null) {
        oprot.writeFieldBegin(ORDER_ID_FIELD_DESC);
        oprot.writeString(struct.orderId);
        oprot.writeFieldEnd();
      }
      // The int fields are written whatever their flag says, so a reader of this output always
      // marks them set, even when this side had them unset.
      oprot.writeFieldBegin(ORDER_VERSION_FIELD_DESC);
      oprot.writeI32(struct.orderVersion);
      oprot.writeFieldEnd();
      if (struct.orderBase != null) {
        oprot.writeFieldBegin(ORDER_BASE_FIELD_DESC);
        struct.orderBase.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.orderVip != null) {
        oprot.writeFieldBegin(ORDER_VIP_FIELD_DESC);
        struct.orderVip.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.orderDishes != null) {
        oprot.writeFieldBegin(ORDER_DISHES_FIELD_DESC);
        {
          // The list header records STRUCT as the element type and the current size; each element
          // then writes itself in order.
          oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.orderDishes.size()));
          for (OrderDishTOThrift elem : struct.orderDishes)
          {
            elem.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      if (struct.orderPays != null) {
        oprot.writeFieldBegin(ORDER_PAYS_FIELD_DESC);
        {
          oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.orderPays.size()));
          for (OrderPayTOThrift elem : struct.orderPays)
          {
            elem.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      if (struct.orderCampaigns != null) {
        oprot.writeFieldBegin(ORDER_CAMPAIGNS_FIELD_DESC);
        {
          oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.orderCampaigns.size()));
          for (OrderCampaignTOThrift elem : struct.orderCampaigns)
          {
            elem.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(ODDMENT_PRICE_FIELD_DESC);
      oprot.writeI32(struct.oddmentPrice);
      oprot.writeFieldEnd();
      if (struct.orderQRCodeUrl != null) {
        oprot.writeFieldBegin(ORDER_QRCODE_URL_FIELD_DESC);
        oprot.writeString(struct.orderQRCodeUrl);
        oprot.writeFieldEnd();
      }
      if (struct.orderTable != null) {
        oprot.writeFieldBegin(ORDER_TABLE_FIELD_DESC);
        struct.orderTable.write(oprot);
        oprot.writeFieldEnd();
      }
      // The STOP marker is what ends the reader's loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Supplies the compact positional scheme used for every protocol that is not a StandardScheme
   * protocol.
   */
  private static class OrderInfoTOThriftTupleSchemeFactory implements SchemeFactory {
    public OrderInfoTOThriftTupleScheme getScheme() {
      return new OrderInfoTOThriftTupleScheme();
    }
  }

  /**
   * Positional encoding with no field ids or types. The writer and reader must agree on field
   * order and on the ten-bit mask. Changing the order or count on one side only shifts every later
   * value out of place.
   */
  private static class OrderInfoTOThriftTupleScheme extends TupleScheme<OrderInfoTOThrift> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, OrderInfoTOThrift struct) throws org.apache.thrift.TException {
      // This scheme is chosen only for non-standard protocols, and the cast requires that protocol
      // to be a TTupleProtocol.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i is set when the field with id i+1 is present. For example, with only orderId and
      // oddmentPrice set, bits 0 and 7 are set.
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
      if (struct.isSetOddmentPrice()) {
        optionals.set(7);
      }
      if (struct.isSetOrderQRCodeUrl()) {
        optionals.set(8);
      }
      if (struct.isSetOrderTable()) {
        optionals.set(9);
      }
      // Exactly 10 bits are sent; the values follow in the same bit order.
      oprot.writeBitSet(optionals, 10);
      if (struct.isSetOrderId()) {
        oprot.writeString(struct.orderId);
      }
      // Unlike the standard writer, the int fields are sent only when their flag is set, so an
      // unset orderVersion arrives on the other side unset.
      if (struct.isSetOrderVersion()) {
        oprot.writeI32(struct.orderVersion);
      }
      if (struct.isSetOrderBase()) {
        struct.orderBase.write(oprot);
      }
      if (struct.isSetOrderVip()) {
        struct.orderVip.write(oprot);
      }
      if (struct.isSetOrderDishes()) {
        {
          // A list goes out as its I32 size followed by each element's own encoding, with no
          // element type marker.
          oprot.writeI32(struct.orderDishes.size());
          for (OrderDishTOThrift elem : struct.orderDishes)
          {
            elem.write(oprot);
          }
        }
      }
      if (struct.isSetOrderPays()) {
        {
          oprot.writeI32(struct.orderPays.size());
          for (OrderPayTOThrift elem : struct.orderPays)
          {
            elem.write(oprot);
          }
        }
      }
      if (struct.isSetOrderCampaigns()) {
        {
          oprot.writeI32(struct.orderCampaigns.size());
          for (OrderCampaignTOThrift elem : struct.orderCampaigns)
          {
            elem.write(oprot);
          }
        }
      }
      if (struct.isSetOddmentPrice()) {
        oprot.writeI32(struct.oddmentPrice);
      }
      if (struct.isSetOrderQRCodeUrl()) {
        oprot.writeString(struct.orderQRCodeUrl);
      }
      if (struct.isSetOrderTable()) {
        struct.orderTable.write(oprot);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, OrderInfoTOThrift struct) throws org.apache.thrift.TException {
      // No validate call is made on this path, unlike the standard reader.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the same 10-bit mask. Each set bit means the matching value comes next in the
      // stream, in bit order; clear bits leave their fields untouched.
      BitSet incoming = iprot.readBitSet(10);
      if (incoming.get(0)) {
        struct.orderId = iprot.readString();
        // No-op for an object field; presence follows from the non-null string just read.
        struct.setOrderIdIsSet(true);
      }
      if (incoming.get(1)) {
        struct.orderVersion = iprot.readI32();
        // Raising the flag keeps the int's set state the same as it was on the writing side.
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
      if (incoming.get(4)) {
        {
          // The count is read as an I32 and wrapped in a TList only to size the ArrayList and
          // bound the loop.
          org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
          struct.orderDishes = new ArrayList<OrderDishTOThrift>(list.size);
          OrderDishTOThrift elem;
          for (int i = 0; i < list.size; ++i)
          {
            elem = new OrderDishTOThrift();
            // Each element decodes itself from the same tuple stream, in the order written.
            elem.read(iprot);
            struct.orderDishes.add(elem);
          }
        }
        struct.setOrderDishesIsSet(true);
      }
      if (incoming.get(5)) {
        {
          org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
          struct.orderPays = new ArrayList<OrderPayTOThrift>(list.size);
          OrderPayTOThrift elem;
          for (int i = 0; i < list.size; ++i)
          {
            elem = new OrderPayTOThrift();
            elem.read(iprot);
            struct.orderPays.add(elem);
          }
        }
        struct.setOrderPaysIsSet(true);
      }
      if (incoming.get(6)) {
        {
          org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
          struct.orderCampaigns = new ArrayList<OrderCampaignTOThrift>(list.size);
          OrderCampaignTOThrift elem;
          for (int i = 0; i < list.size; ++i)
          {
            elem = new OrderCampaignTOThrift();
            elem.read(iprot);
            struct.orderCampaigns.add(elem);
          }
        }
        struct.setOrderCampaignsIsSet(true);
      }
      if (incoming.get(7)) {
        // Read only when bit 7 was sent, so absent input leaves both value and flag as they were.
        struct.oddmentPrice = iprot.readI32();
        struct.setOddmentPriceIsSet(true);
      }
      if (incoming.get(8)) {
        struct.orderQRCodeUrl = iprot.readString();
        struct.setOrderQRCodeUrlIsSet(true);
      }
      if (incoming.get(9)) {
        // A fresh TableInfoTOThrift replaces any earlier one and reads its own tuple encoding.
        struct.orderTable = new TableInfoTOThrift();
        struct.orderTable.read(iprot);
        struct.setOrderTableIsSet(true);
      }
    }
  }

}
