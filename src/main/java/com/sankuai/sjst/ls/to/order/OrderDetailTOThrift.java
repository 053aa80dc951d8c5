/*
 * Holds the details of one order for Apache Thrift transport: an order id string, four nested
 * structs, nine lists of nested structs and a pay summary struct, all optional, with null meaning
 * unset. Callers fill an instance through chained setters, lazily created addTo lists, or
 * generically through the _Fields enum with setFieldValue and getFieldValue. read and write ask
 * the protocol which encoding to use. The standard scheme writes tagged fields and validates
 * nested structs; the tuple scheme writes a 15-bit presence bitmap followed by the present values
 * in id order. equals, hashCode, compareTo and toString all visit the fields in id order and treat
 * presence as part of the value, and Java serialization is routed through the compact protocol.
 */
package com.sankuai.sjst.ls.to.order;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each of the fifteen fields is a public reference whose null value stands for unset, so there are
 * no separate presence flags and every presence check reduces to a null test. Field ids 1 to 15
 * fix the wire order, the tuple bit positions (id minus one) and the order in which equals,
 * hashCode, compareTo and toString visit fields, so renumbering a field changes all of these
 * together.
 */
public class OrderDetailTOThrift implements org.apache.thrift.TBase<OrderDetailTOThrift, OrderDetailTOThrift._Fields>, java.io.Serializable, Cloneable, Comparable<OrderDetailTOThrift> {
  /**
   * Struct name handed to writeStructBegin at the start of every standard-scheme write.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("OrderDetailTOThrift");

  /**
   * Each descriptor pairs a field name with its wire type and numeric id. The standard writer
   * emits the type and id before the value, and the reader matches incoming fields by id alone, so
   * the id, not the name, must stay stable for peers to agree.
   */
  private static final org.apache.thrift.protocol.TField ORDER_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("orderId", org.apache.thrift.protocol.TType.STRING, (short)1);
  private static final org.apache.thrift.protocol.TField ORDER_BASE_FIELD_DESC = new org.apache.thrift.protocol.TField("orderBase", org.apache.thrift.protocol.TType.STRUCT, (short)2);
  private static final org.apache.thrift.protocol.TField TABLE_FIELD_DESC = new org.apache.thrift.protocol.TField("table", org.apache.thrift.protocol.TType.STRUCT, (short)3);
  private static final org.apache.thrift.protocol.TField ORDER_VIP_FIELD_DESC = new org.apache.thrift.protocol.TField("orderVip", org.apache.thrift.protocol.TType.STRUCT, (short)4);
  private static final org.apache.thrift.protocol.TField ORDER_INVOICE_FIELD_DESC = new org.apache.thrift.protocol.TField("orderInvoice", org.apache.thrift.protocol.TType.STRUCT, (short)5);
  /**
   * List descriptors carry only TType.LIST; the element type STRUCT and the element count are
   * written separately by writeListBegin in the standard scheme.
   */
  private static final org.apache.thrift.protocol.TField ORDER_PAY_VOLIST_FIELD_DESC = new org.apache.thrift.protocol.TField("orderPayVOList", org.apache.thrift.protocol.TType.LIST, (short)6);
  private static final org.apache.thrift.protocol.TField DISH_LIST_FIELD_DESC = new org.apache.thrift.protocol.TField("dishList", org.apache.thrift.protocol.TType.LIST, (short)7);
  private static final org.apache.thrift.protocol.TField CANCEL_DISH_LOG_LIST_FIELD_DESC = new org.apache.thrift.protocol.TField("cancelDishLogList", org.apache.thrift.protocol.TType.LIST, (short)8);
  private static final org.apache.thrift.protocol.TField ANTI_CHECKOUT_LOG_LIST_FIELD_DESC = new org.apache.thrift.protocol.TField("antiCheckoutLogList", org.apache.thrift.protocol.TType.LIST, (short)9);
  private static final org.apache.thrift.protocol.TField BACK_ORDER_LOG_LIST_FIELD_DESC = new org.apache.thrift.protocol.TField("backOrderLogList", org.apache.thrift.protocol.TType.LIST, (short)10);
  private static final org.apache.thrift.protocol.TField CANCEL_ORDER_LOG_LIST_FIELD_DESC = new org.apache.thrift.protocol.TField("cancelOrderLogList", org.apache.thrift.protocol.TType.LIST, (short)11);
  private static final org.apache.thrift.protocol.TField MANUAL_ORDER_PAYS_FIELD_DESC = new org.apache.thrift.protocol.TField("manualOrderPays", org.apache.thrift.protocol.TType.LIST, (short)12);
  private static final org.apache.thrift.protocol.TField DISH_GROUP_LIST_FIELD_DESC = new org.apache.thrift.protocol.TField("dishGroupList", org.apache.thrift.protocol.TType.LIST, (short)13);
  private static final org.apache.thrift.protocol.TField ORDER_REFUNDS_FIELD_DESC = new org.apache.thrift.protocol.TField("orderRefunds", org.apache.thrift.protocol.TType.LIST, (short)14);
  private static final org.apache.thrift.protocol.TField PAY_SUMMARY_FIELD_DESC = new org.apache.thrift.protocol.TField("paySummary", org.apache.thrift.protocol.TType.STRUCT, (short)15);

  /**
   * Each factory hands out a fresh scheme object on every call, and scheme() picks between the two
   * factories per protocol, so neither factory keeps state between calls.
   */
  private static final org.apache.thrift.scheme.SchemeFactory STANDARD_SCHEME_FACTORY = new OrderDetailTOThriftStandardSchemeFactory();
  private static final org.apache.thrift.scheme.SchemeFactory TUPLE_SCHEME_FACTORY = new OrderDetailTOThriftTupleSchemeFactory();

  /**
   * Lists all fifteen fields, matching the OPTIONAL requirement given to every entry in
   * metaDataMap; since no field is required, an empty struct is acceptable to write.
   */
  private static final _Fields optionals[] = {_Fields.ORDER_ID, _Fields.ORDER_BASE, _Fields.TABLE, _Fields.ORDER_VIP,
      _Fields.ORDER_INVOICE, _Fields.ORDER_PAY_VOLIST, _Fields.DISH_LIST, _Fields.CANCEL_DISH_LOG_LIST,
      _Fields.ANTI_CHECKOUT_LOG_LIST, _Fields.BACK_ORDER_LOG_LIST, _Fields.CANCEL_ORDER_LOG_LIST,
      _Fields.MANUAL_ORDER_PAYS, _Fields.DISH_GROUP_LIST, _Fields.ORDER_REFUNDS, _Fields.PAY_SUMMARY};

  /**
   * null means absent: isSetOrderId tests only this reference, and both schemes leave the field
   * out when it is null. An empty string counts as set and is written.
   */
  public String orderId; // optional
  /**
   * Nested structs are held by reference. Setters store the caller's object as given, while the
   * copy constructor builds new instances through each type's own copy constructor.
   */
  public OrderBaseTOThrift orderBase; // optional
  public OrderTableTOThrift table; // optional
  public OrderVipTOThrift orderVip; // optional
  public OrderInvoiceTOThrift orderInvoice; // optional
  /**
   * An empty list is distinct from null. An empty list is set and is written with a zero count,
   * while a null list is left out entirely. setOrderPayVOList stores the caller's list itself, so
   * later changes made through that reference appear here.
   */
  public List<OrderPayTOThrift> orderPayVOList; // optional
  public List<OrderDishTOThrift> dishList; // optional
  public List<OrderDishLogTOThrift> cancelDishLogList; // optional
  public List<OrderLogTOThrift> antiCheckoutLogList; // optional
  public List<OrderLogTOThrift> backOrderLogList; // optional
  public List<OrderLogTOThrift> cancelOrderLogList; // optional
  public List<OrderPayTOThrift> manualOrderPays; // optional
  public List<OrderDetailDishGroupTOThrift> dishGroupList; // optional
  public List<OrderRefundTOThrift> orderRefunds; // optional
  public OrderDetailPaySummaryTOThrift paySummary; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Constants are declared in id order 1 to 15. Each one carries the id and the wire name also
     * used by the field descriptors and by metaDataMap, and the lookup helpers below rely on these
     * pairs matching.
     */
    ORDER_ID((short)1, "orderId"),
    ORDER_BASE((short)2, "orderBase"),
    TABLE((short)3, "table"),
    ORDER_VIP((short)4, "orderVip"),
    ORDER_INVOICE((short)5, "orderInvoice"),
    ORDER_PAY_VOLIST((short)6, "orderPayVOList"),
    DISH_LIST((short)7, "dishList"),
    CANCEL_DISH_LOG_LIST((short)8, "cancelDishLogList"),
    ANTI_CHECKOUT_LOG_LIST((short)9, "antiCheckoutLogList"),
    BACK_ORDER_LOG_LIST((short)10, "backOrderLogList"),
    CANCEL_ORDER_LOG_LIST((short)11, "cancelOrderLogList"),
    MANUAL_ORDER_PAYS((short)12, "manualOrderPays"),
    DISH_GROUP_LIST((short)13, "dishGroupList"),
    ORDER_REFUNDS((short)14, "orderRefunds"),
    PAY_SUMMARY((short)15, "paySummary");

    /**
     * Name-to-constant index for findByName. It is filled once in the static block below and only
     * read afterwards.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // Indexes every constant by its wire name; the names are distinct, so no entry overwrites
      // another.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Maps a numeric id to its constant. For example, id 7 yields DISH_LIST, while 0, 16 or any
      // other id outside 1..15 falls to the default and yields null, which callers must check;
      // fieldForId passes that null on unchanged.
      switch(fieldId) {
        case 1: // ORDER_ID
          return ORDER_ID;
        case 2: // ORDER_BASE
          return ORDER_BASE;
        case 3: // TABLE
          return TABLE;
        case 4: // ORDER_VIP
          return ORDER_VIP;
        case 5: // ORDER_INVOICE
          return ORDER_INVOICE;
        case 6: // ORDER_PAY_VOLIST
          return ORDER_PAY_VOLIST;
        case 7: // DISH_LIST
          return DISH_LIST;
        case 8: // CANCEL_DISH_LOG_LIST
          return CANCEL_DISH_LOG_LIST;
        case 9: // ANTI_CHECKOUT_LOG_LIST
          return ANTI_CHECKOUT_LOG_LIST;
        case 10: // BACK_ORDER_LOG_LIST
          return BACK_ORDER_LOG_LIST;
        case 11: // CANCEL_ORDER_LOG_LIST
          return CANCEL_ORDER_LOG_LIST;
        case 12: // MANUAL_ORDER_PAYS
          return MANUAL_ORDER_PAYS;
        case 13: // DISH_GROUP_LIST
          return DISH_GROUP_LIST;
        case 14: // ORDER_REFUNDS
          return ORDER_REFUNDS;
        case 15: // PAY_SUMMARY
          return PAY_SUMMARY;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Same lookup as findByThriftId, but an unknown id such as 16 becomes an
      // IllegalArgumentException naming that id instead of a null return.
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Needs an exact, case-sensitive match on the wire name, such as "dishList". An unknown name
      // or a null name gives null, because HashMap.get returns null for a missing key.
      return byName.get(name);
    }

    /**
     * The numeric id and wire name are fixed at construction; getThriftFieldId and getFieldName
     * expose them to generic code working through TFieldIdEnum.
     */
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

  /**
   * Read-only map from each field to its requirement and type description, including the element
   * struct class for each list; generic Thrift tooling can reach it through the registration
   * below.
   */
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps entries in enum order, so iterating metaDataMap visits the fields by ascending
    // id.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.ORDER_ID, new org.apache.thrift.meta_data.FieldMetaData("orderId", org.apache.thrift.TFieldRequirementType.OPTIONAL,
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    // Single-struct fields use StructMetaData with the concrete class, which is how generic code
    // learns that id 2 holds an OrderBaseTOThrift.
    tmpMap.put(_Fields.ORDER_BASE, new org.apache.thrift.meta_data.FieldMetaData("orderBase", org.apache.thrift.TFieldRequirementType.OPTIONAL,
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, OrderBaseTOThrift.class)));
    tmpMap.put(_Fields.TABLE, new org.apache.thrift.meta_data.FieldMetaData("table", org.apache.thrift.TFieldRequirementType.OPTIONAL,
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, OrderTableTOThrift.class)));
    tmpMap.put(_Fields.ORDER_VIP, new org.apache.thrift.meta_data.FieldMetaData("orderVip", org.apache.thrift.TFieldRequirementType.OPTIONAL,
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, OrderVipTOThrift.class)));
    tmpMap.put(_Fields.ORDER_INVOICE, new org.apache.thrift.meta_data.FieldMetaData("orderInvoice", org.apache.thrift.TFieldRequirementType.OPTIONAL,
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, OrderInvoiceTOThrift.class)));
    // List fields nest a StructMetaData inside a ListMetaData, recording both the container and
    // the element class OrderPayTOThrift.
    tmpMap.put(_Fields.ORDER_PAY_VOLIST, new org.apache.thrift.meta_data.FieldMetaData("orderPayVOList", org.apache.thrift.TFieldRequirementType.OPTIONAL,
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST,
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, OrderPayTOThrift.class))));
    tmpMap.put(_Fields.DISH_LIST, new org.apache.thrift.meta_data.FieldMetaData("dishList", org.apache.thrift.TFieldRequirementType.OPTIONAL,
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST,
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, OrderDishTOThrift.class))));
    tmpMap.put(_Fields.CANCEL_DISH_LOG_LIST, new org.apache.thrift.meta_data.FieldMetaData("cancelDishLogList", org.apache.thrift.TFieldRequirementType.OPTIONAL,
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST,
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, OrderDishLogTOThrift.class))));
    tmpMap.put(_Fields.ANTI_CHECKOUT_LOG_LIST, new org.apache.thrift.meta_data.FieldMetaData("antiCheckoutLogList", org.apache.thrift.TFieldRequirementType.OPTIONAL,
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST,
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, OrderLogTOThrift.class))));
    // The anti-checkout, back-order and cancel-order lists share OrderLogTOThrift as their element
    // class, so only the field id and name tell them apart on the wire.
    tmpMap.put(_Fields.BACK_ORDER_LOG_LIST, new org.apache.thrift.meta_data.FieldMetaData("backOrderLogList", org.apache.thrift.TFieldRequirementType.OPTIONAL,
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST,
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, OrderLogTOThrift.class))));
    tmpMap.put(_Fields.CANCEL_ORDER_LOG_LIST, new org.apache.thrift.meta_data.FieldMetaData("cancelOrderLogList", org.apache.thrift.TFieldRequirementType.OPTIONAL,
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST,
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, OrderLogTOThrift.class))));
    tmpMap.put(_Fields.MANUAL_ORDER_PAYS, new org.apache.thrift.meta_data.FieldMetaData("manualOrderPays", org.apache.thrift.TFieldRequirementType.OPTIONAL,
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST,
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, OrderPayTOThrift.class))));
    tmpMap.put(_Fields.DISH_GROUP_LIST, new org.apache.thrift.meta_data.FieldMetaData("dishGroupList", org.apache.thrift.TFieldRequirementType.OPTIONAL,
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST,
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, OrderDetailDishGroupTOThrift.class))));
    tmpMap.put(_Fields.ORDER_REFUNDS, new org.apache.thrift.meta_data.FieldMetaData("orderRefunds", org.apache.thrift.TFieldRequirementType.OPTIONAL,
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST,
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, OrderRefundTOThrift.class))));
    tmpMap.put(_Fields.PAY_SUMMARY, new org.apache.thrift.meta_data.FieldMetaData("paySummary", org.apache.thrift.TFieldRequirementType.OPTIONAL,
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, OrderDetailPaySummaryTOThrift.class)));
    // unmodifiableMap makes any put or remove on metaDataMap throw UnsupportedOperationException,
    // so the shared description cannot be altered at runtime.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map under this class in FieldMetaData's global registry, so lookups by class
    // succeed once this class has been initialised.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(OrderDetailTOThrift.class, metaDataMap);
  }

  /**
   * Leaves every field null, so a new instance has nothing set and writes as an empty struct.
   */
  public OrderDetailTOThrift() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public OrderDetailTOThrift(OrderDetailTOThrift other) {
    // Copies field by field and tests presence on other first, so unset fields stay null here.
    // other must be non-null because its isSet methods are called on it. The String is shared
    // rather than copied, since strings are immutable.
    if (other.isSetOrderId()) {
      this.orderId = other.orderId;
    }
    if (other.isSetOrderBase()) {
      // The nested struct is rebuilt through its own copy constructor rather than shared, so this
      // copy holds a distinct object from other.orderBase.
      this.orderBase = new OrderBaseTOThrift(other.orderBase);
    }
    if (other.isSetTable()) {
      // table and the other single structs follow the same rule: each is copied only when set,
      // through its own copy constructor.
      this.table = new OrderTableTOThrift(other.table);
    }
    if (other.isSetOrderVip()) {
      this.orderVip = new OrderVipTOThrift(other.orderVip);
    }
    if (other.isSetOrderInvoice()) {
      this.orderInvoice = new OrderInvoiceTOThrift(other.orderInvoice);
    }
    if (other.isSetOrderPayVOList()) {
      // The new list is presized to the source length, and each element is copied with its copy
      // constructor in the same order. For example, a list of three payments yields a new
      // ArrayList of three new OrderPayTOThrift instances.
      List<OrderPayTOThrift> __this__orderPayVOList = new ArrayList<OrderPayTOThrift>(other.orderPayVOList.size());
      for (OrderPayTOThrift other_element : other.orderPayVOList) {
        __this__orderPayVOList.add(new OrderPayTOThrift(other_element));
      }
      this.orderPayVOList = __this__orderPayVOList;
    }
    if (other.isSetDishList()) {
      List<OrderDishTOThrift> __this__dishList = new ArrayList<OrderDishTOThrift>(other.dishList.size());
      for (OrderDishTOThrift other_element : other.dishList) {
        __this__dishList.add(new OrderDishTOThrift(other_element));
      }
      this.dishList = __this__dishList;
    }
    if (other.isSetCancelDishLogList()) {
      List<OrderDishLogTOThrift> __this__cancelDishLogList = new ArrayList<OrderDishLogTOThrift>(other.cancelDishLogList.size());
      for (OrderDishLogTOThrift other_element : other.cancelDishLogList) {
        __this__cancelDishLogList.add(new OrderDishLogTOThrift(other_element));
      }
      this.cancelDishLogList = __this__cancelDishLogList;
    }
    if (other.isSetAntiCheckoutLogList()) {
      List<OrderLogTOThrift> __this__antiCheckoutLogList = new ArrayList<OrderLogTOThrift>(other.antiCheckoutLogList.size());
      for (OrderLogTOThrift other_element : other.antiCheckoutLogList) {
        __this__antiCheckoutLogList.add(new OrderLogTOThrift(other_element));
      }
      this.antiCheckoutLogList = __this__antiCheckoutLogList;
    }
    if (other.isSetBackOrderLogList()) {
      List<OrderLogTOThrift> __this__backOrderLogList = new ArrayList<OrderLogTOThrift>(other.backOrderLogList.size());
      for (OrderLogTOThrift other_element : other.backOrderLogList) {
        __this__backOrderLogList.add(new OrderLogTOThrift(other_element));
      }
      this.backOrderLogList = __this__backOrderLogList;
    }
    if (other.isSetCancelOrderLogList()) {
      List<OrderLogTOThrift> __this__cancelOrderLogList = new ArrayList<OrderLogTOThrift>(other.cancelOrderLogList.size());
      for (OrderLogTOThrift other_element : other.cancelOrderLogList) {
        __this__cancelOrderLogList.add(new OrderLogTOThrift(other_element));
      }
      this.cancelOrderLogList = __this__cancelOrderLogList;
    }
    if (other.isSetManualOrderPays()) {
      List<OrderPayTOThrift> __this__manualOrderPays = new ArrayList<OrderPayTOThrift>(other.manualOrderPays.size());
      for (OrderPayTOThrift other_element : other.manualOrderPays) {
        __this__manualOrderPays.add(new OrderPayTOThrift(other_element));
      }
      this.manualOrderPays = __this__manualOrderPays;
    }
    if (other.isSetDishGroupList()) {
      List<OrderDetailDishGroupTOThrift> __this__dishGroupList = new ArrayList<OrderDetailDishGroupTOThrift>(other.dishGroupList.size());
      for (OrderDetailDishGroupTOThrift other_element : other.dishGroupList) {
        __this__dishGroupList.add(new OrderDetailDishGroupTOThrift(other_element));
      }
      this.dishGroupList = __this__dishGroupList;
    }
    if (other.isSetOrderRefunds()) {
      List<OrderRefundTOThrift> __this__orderRefunds = new ArrayList<OrderRefundTOThrift>(other.orderRefunds.size());
      for (OrderRefundTOThrift other_element : other.orderRefunds) {
        __this__orderRefunds.add(new OrderRefundTOThrift(other_element));
      }
      this.orderRefunds = __this__orderRefunds;
    }
    if (other.isSetPaySummary()) {
      // paySummary is copied last, matching its position as id 15 after all the lists.
      this.paySummary = new OrderDetailPaySummaryTOThrift(other.paySummary);
    }
  }

  /**
   * Returns a copy made by the copy constructor above; copying an empty struct gives another empty
   * struct.
   */
  public OrderDetailTOThrift deepCopy() {
    return new OrderDetailTOThrift(this);
  }

  @Override
  public void clear() {
    // Returns the struct to its freshly constructed state by nulling every reference, which is the
    // same as unsetting each field. Lists the caller still holds are untouched; only this struct's
    // references are dropped.
    this.orderId = null;
    this.orderBase = null;
    this.table = null;
    this.orderVip = null;
    this.orderInvoice = null;
    this.orderPayVOList = null;
    this.dishList = null;
    this.cancelDishLogList = null;
    this.antiCheckoutLogList = null;
    this.backOrderLogList = null;
    this.cancelOrderLogList = null;
    this.manualOrderPays = null;
    this.dishGroupList = null;
    this.orderRefunds = null;
    this.paySummary = null;
  }

  public String getOrderId() {
    return this.orderId;
  }

  /**
   * Returns this so setters can be chained, for example new
   * OrderDetailTOThrift().setOrderId(id).setTable(t). Passing null has the same effect as
   * unsetOrderId.
   */
  public OrderDetailTOThrift setOrderId(String orderId) {
    this.orderId = orderId;
    return this;
  }

  /**
   * Clears presence by nulling the reference; there is no separate flag to reset.
   */
  public void unsetOrderId() {
    this.orderId = null;
  }

  /** Returns true if field orderId is set (has been assigned a value) and false otherwise */
  public boolean isSetOrderId() {
    // Presence is exactly non-null. The schemes, equals, hashCode, compareTo and toString all go
    // through this check.
    return this.orderId != null;
  }

  /**
   * Only false has an effect, nulling the field. true changes nothing, because presence follows
   * from a non-null value, so the readers call this with true only after the value has been
   * assigned.
   */
  public void setOrderIdIsSet(boolean value) {
    if (!value) {
      this.orderId = null;
    }
  }

  public OrderBaseTOThrift getOrderBase() {
    return this.orderBase;
  }

  /**
   * Stores the given object itself without copying, so the struct and the caller then share one
   * OrderBaseTOThrift.
   */
  public OrderDetailTOThrift setOrderBase(OrderBaseTOThrift orderBase) {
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
   * Same rule as setOrderIdIsSet: false nulls orderBase, and true leaves it as it is.
   */
  public void setOrderBaseIsSet(boolean value) {
    if (!value) {
      this.orderBase = null;
    }
  }

  /**
   * Returns the stored reference, so changes made to the returned table alter this struct
   * directly.
   */
  public OrderTableTOThrift getTable() {
    return this.table;
  }

  public OrderDetailTOThrift setTable(OrderTableTOThrift table) {
    this.table = table;
    return this;
  }

  public void unsetTable() {
    this.table = null;
  }

  /** Returns true if field table is set (has been assigned a value) and false otherwise */
  public boolean isSetTable() {
    return this.table != null;
  }

  public void setTableIsSet(boolean value) {
    if (!value) {
      this.table = null;
    }
  }

  public OrderVipTOThrift getOrderVip() {
    return this.orderVip;
  }

  public OrderDetailTOThrift setOrderVip(OrderVipTOThrift orderVip) {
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

  public OrderInvoiceTOThrift getOrderInvoice() {
    return this.orderInvoice;
  }

  public OrderDetailTOThrift setOrderInvoice(OrderInvoiceTOThrift orderInvoice) {
    this.orderInvoice = orderInvoice;
    return this;
  }

  /**
   * unsetOrderInvoice and setOrderInvoice(null) both leave orderInvoice null, which keeps it out
   * of every write.
   */
  public void unsetOrderInvoice() {
    this.orderInvoice = null;
  }

  /** Returns true if field orderInvoice is set (has been assigned a value) and false otherwise */
  public boolean isSetOrderInvoice() {
    return this.orderInvoice != null;
  }

  public void setOrderInvoiceIsSet(boolean value) {
    if (!value) {
      this.orderInvoice = null;
    }
  }

  /**
   * Reports 0 both for an unset list and for an empty one, so callers who must tell the two apart
   * need isSetOrderPayVOList.
   */
  public int getOrderPayVOListSize() {
    return (this.orderPayVOList == null) ? 0 : this.orderPayVOList.size();
  }

  /**
   * Returns null rather than an empty iterator when the list is unset, so callers must check
   * before looping; when the list is set, it iterates the live list.
   */
  public java.util.Iterator<OrderPayTOThrift> getOrderPayVOListIterator() {
    return (this.orderPayVOList == null) ? null : this.orderPayVOList.iterator();
  }

  /**
   * Creates an ArrayList on first use, so adding to an unset field makes it set; for example, two
   * calls on a fresh struct leave a list of size 2. The element is added as given, null included.
   */
  public void addToOrderPayVOList(OrderPayTOThrift elem) {
    if (this.orderPayVOList == null) {
      this.orderPayVOList = new ArrayList<OrderPayTOThrift>();
    }
    this.orderPayVOList.add(elem);
  }

  /**
   * Hands out the live list, not a copy, so adding through it changes this struct and what it
   * later writes.
   */
  public List<OrderPayTOThrift> getOrderPayVOList() {
    return this.orderPayVOList;
  }

  /**
   * Keeps the caller's list reference. If that list is fixed-size or unmodifiable, later
   * addToOrderPayVOList calls will throw when they try to add.
   */
  public OrderDetailTOThrift setOrderPayVOList(List<OrderPayTOThrift> orderPayVOList) {
    this.orderPayVOList = orderPayVOList;
    return this;
  }

  public void unsetOrderPayVOList() {
    this.orderPayVOList = null;
  }

  /** Returns true if field orderPayVOList is set (has been assigned a value) and false otherwise */
  public boolean isSetOrderPayVOList() {
    return this.orderPayVOList != null;
  }

  public void setOrderPayVOListIsSet(boolean value) {
    if (!value) {
      this.orderPayVOList = null;
    }
  }

  /**
   * Same null-as-zero rule as getOrderPayVOListSize, applied to the dish list.
   */
  public int getDishListSize() {
    return (this.dishList == null) ? 0 : this.dishList.size();
  }

  public java.util.Iterator<OrderDishTOThrift> getDishListIterator() {
    return (this.dishList == null) ? null : this.dishList.iterator();
  }

  /**
   * Creates the dish list lazily, so the first added dish also marks dishList as set.
   */
  public void addToDishList(OrderDishTOThrift elem) {
    if (this.dishList == null) {
      this.dishList = new ArrayList<OrderDishTOThrift>();
    }
    this.dishList.add(elem);
  }

  public List<OrderDishTOThrift> getDishList() {
    return this.dishList;
  }

  public OrderDetailTOThrift setDishList(List<OrderDishTOThrift> dishList) {
    this.dishList = dishList;
    return this;
  }

  public void unsetDishList() {
    this.dishList = null;
  }

  /** Returns true if field dishList is set (has been assigned a value) and false otherwise */
  public boolean isSetDishList() {
    return this.dishList != null;
  }

  public void setDishListIsSet(boolean value) {
    if (!value) {
      this.dishList = null;
    }
  }

  /**
   * cancelDishLogList holds OrderDishLogTOThrift elements, unlike the three OrderLogTOThrift lists
   * that follow; its size reads 0 when unset.
   */
  public int getCancelDishLogListSize() {
    return (this.cancelDishLogList == null) ? 0 : this.cancelDishLogList.size();
  }

  public java.util.Iterator<OrderDishLogTOThrift> getCancelDishLogListIterator() {
    return (this.cancelDishLogList == null) ? null : this.cancelDishLogList.iterator();
  }

  /**
   * The first added cancel-dish log creates the list and so makes field id 8 present in the next
   * write.
   */
  public void addToCancelDishLogList(OrderDishLogTOThrift elem) {
    if (this.cancelDishLogList == null) {
      this.cancelDishLogList = new ArrayList<OrderDishLogTOThrift>();
    }
    this.cancelDishLogList.add(elem);
  }

  public List<OrderDishLogTOThrift> getCancelDishLogList() {
    return this.cancelDishLogList;
  }

  public OrderDetailTOThrift setCancelDishLogList(List<OrderDishLogTOThrift> cancelDishLogList) {
    this.cancelDishLogList = cancelDishLogList;
    return this;
  }

  public void unsetCancelDishLogList() {
    this.cancelDishLogList = null;
  }

  /** Returns true if field cancelDishLogList is set (has been assigned a value) and false otherwise */
  public boolean isSetCancelDishLogList() {
    return this.cancelDishLogList != null;
  }

  public void setCancelDishLogListIsSet(boolean value) {
    if (!value) {
      this.cancelDishLogList = null;
    }
  }

  /**
   * antiCheckoutLogList, backOrderLogList and cancelOrderLogList all hold OrderLogTOThrift, so one
   * log object can be added to more than one of them; nothing in this class keeps them apart.
   */
  public int getAntiCheckoutLogListSize() {
    return (this.antiCheckoutLogList == null) ? 0 : this.antiCheckoutLogList.size();
  }

  public java.util.Iterator<OrderLogTOThrift> getAntiCheckoutLogListIterator() {
    return (this.antiCheckoutLogList == null) ? null : this.antiCheckoutLogList.iterator();
  }

  public void addToAntiCheckoutLogList(OrderLogTOThrift elem) {
    if (this.antiCheckoutLogList == null) {
      this.antiCheckoutLogList = new ArrayList<OrderLogTOThrift>();
    }
    this.antiCheckoutLogList.add(elem);
  }

  public List<OrderLogTOThrift> getAntiCheckoutLogList() {
    return this.antiCheckoutLogList;
  }

  public OrderDetailTOThrift setAntiCheckoutLogList(List<OrderLogTOThrift> antiCheckoutLogList) {
    this.antiCheckoutLogList = antiCheckoutLogList;
    return this;
  }

  public void unsetAntiCheckoutLogList() {
    this.antiCheckoutLogList = null;
  }

  /** Returns true if field antiCheckoutLogList is set (has been assigned a value) and false otherwise */
  public boolean isSetAntiCheckoutLogList() {
    return this.antiCheckoutLogList != null;
  }

  public void setAntiCheckoutLogListIsSet(boolean value) {
    if (!value) {
      this.antiCheckoutLogList = null;
    }
  }

  /**
   * Size reads 0 for an unset back-order log list as well as for an empty one.
   */
  public int getBackOrderLogListSize() {
    return (this.backOrderLogList == null) ? 0 : this.backOrderLogList.size();
  }

  public java.util.Iterator<OrderLogTOThrift> getBackOrderLogListIterator() {
    return (this.backOrderLogList == null) ? null : this.backOrderLogList.iterator();
  }

  public void addToBackOrderLogList(OrderLogTOThrift elem) {
    if (this.backOrderLogList == null) {
      this.backOrderLogList = new ArrayList<OrderLogTOThrift>();
    }
    this.backOrderLogList.add(elem);
  }

  public List<OrderLogTOThrift> getBackOrderLogList() {
    return this.backOrderLogList;
  }

  public OrderDetailTOThrift setBackOrderLogList(List<OrderLogTOThrift> backOrderLogList) {
    this.backOrderLogList = backOrderLogList;
    return this;
  }

  public void unsetBackOrderLogList() {
    this.backOrderLogList = null;
  }

  /** Returns true if field backOrderLogList is set (has been assigned a value) and false otherwise */
  public boolean isSetBackOrderLogList() {
    return this.backOrderLogList != null;
  }

  public void setBackOrderLogListIsSet(boolean value) {
    if (!value) {
      this.backOrderLogList = null;
    }
  }

  public int getCancelOrderLogListSize() {
    return (this.cancelOrderLogList == null) ? 0 : this.cancelOrderLogList.size();
  }

  public java.util.Iterator<OrderLogTOThrift> getCancelOrderLogListIterator() {
    return (this.cancelOrderLogList == null) ? null : this.cancelOrderLogList.iterator();
  }

  /**
   * Lazily creates the cancel-order log list, so the first add makes field id 11 present.
   */
  public void addToCancelOrderLogList(OrderLogTOThrift elem) {
    if (this.cancelOrderLogList == null) {
      this.cancelOrderLogList = new ArrayList<OrderLogTOThrift>();
    }
    this.cancelOrderLogList.add(elem);
  }

  public List<OrderLogTOThrift> getCancelOrderLogList() {
    return this.cancelOrderLogList;
  }

  public OrderDetailTOThrift setCancelOrderLogList(List<OrderLogTOThrift> cancelOrderLogList) {
    this.cancelOrderLogList = cancelOrderLogList;
    return this;
  }

  public void unsetCancelOrderLogList() {
    this.cancelOrderLogList = null;
  }

  /** Returns true if field cancelOrderLogList is set (has been assigned a value) and false otherwise */
  public boolean isSetCancelOrderLogList() {
    return this.cancelOrderLogList != null;
  }

  public void setCancelOrderLogListIsSet(boolean value) {
    if (!value) {
      this.cancelOrderLogList = null;
    }
  }

  /**
   * manualOrderPays uses the same element type as orderPayVOList, but it is a separate field with
   * id 12 and is written, compared and hashed on its own.
   */
  public int getManualOrderPaysSize() {
    return (this.manualOrderPays == null) ? 0 : this.manualOrderPays.size();
  }

  public java.util.Iterator<OrderPayTOThrift> getManualOrderPaysIterator() {
    return (this.manualOrderPays == null) ? null : this.manualOrderPays.iterator();
  }

  public void addToManualOrderPays(OrderPayTOThrift elem) {
    if (this.manualOrderPays == null) {
      this.manualOrderPays = new ArrayList<OrderPayTOThrift>();
    }
    this.manualOrderPays.add(elem);
  }

  public List<OrderPayTOThrift> getManualOrderPays() {
    return this.manualOrderPays;
  }

  public OrderDetailTOThrift setManualOrderPays(List<OrderPayTOThrift> manualOrderPays) {
    this.manualOrderPays = manualOrderPays;
    return this;
  }

  public void unsetManualOrderPays() {
    this.manualOrderPays = null;
  }

  /** Returns true if field manualOrderPays is set (has been assigned a value) and false otherwise */
  public boolean isSetManualOrderPays() {
    return this.manualOrderPays != null;
  }

  public void setManualOrderPaysIsSet(boolean value) {
    if (!value) {
      this.manualOrderPays = null;
    }
  }

  public int getDishGroupListSize() {
    return (this.dishGroupList == null) ? 0 : this.dishGroupList.size();
  }

  public java.util.Iterator<OrderDetailDishGroupTOThrift> getDishGroupListIterator() {
    return (this.dishGroupList == null) ? null : this.dishGroupList.iterator();
  }

  /**
   * Adding the first dish group creates the list and marks id 13 present; tuple writes then set
   * bit 12.
   */
  public void addToDishGroupList(OrderDetailDishGroupTOThrift elem) {
    if (this.dishGroupList == null) {
      this.dishGroupList = new ArrayList<OrderDetailDishGroupTOThrift>();
    }
    this.dishGroupList.add(elem);
  }

  public List<OrderDetailDishGroupTOThrift> getDishGroupList() {
    return this.dishGroupList;
  }

  public OrderDetailTOThrift setDishGroupList(List<OrderDetailDishGroupTOThrift> dishGroupList) {
    this.dishGroupList = dishGroupList;
    return this;
  }

  public void unsetDishGroupList() {
    this.dishGroupList = null;
  }

  /** Returns true if field dishGroupList is set (has been assigned a value) and false otherwise */
  public boolean isSetDishGroupList() {
    return this.dishGroupList != null;
  }

  public void setDishGroupListIsSet(boolean value) {
    if (!value) {
      this.dishGroupList = null;
    }
  }

  /**
   * Refund count, 0 when unset. The refunds are written as id 14 in the standard scheme and under
   * bit 13 in the tuple scheme.
   */
  public int getOrderRefundsSize() {
    return (this.orderRefunds == null) ? 0 : this.orderRefunds.size();
  }

  public java.util.Iterator<OrderRefundTOThrift> getOrderRefundsIterator() {
    return (this.orderRefunds == null) ? null : this.orderRefunds.iterator();
  }

  public void addToOrderRefunds(OrderRefundTOThrift elem) {
    if (this.orderRefunds == null) {
      this.orderRefunds = new ArrayList<OrderRefundTOThrift>();
    }
    this.orderRefunds.add(elem);
  }

  public List<OrderRefundTOThrift> getOrderRefunds() {
    return this.orderRefunds;
  }

  public OrderDetailTOThrift setOrderRefunds(List<OrderRefundTOThrift> orderRefunds) {
    this.orderRefunds = orderRefunds;
    return this;
  }

  public void unsetOrderRefunds() {
    this.orderRefunds = null;
  }

  /** Returns true if field orderRefunds is set (has been assigned a value) and false otherwise */
  public boolean isSetOrderRefunds() {
    return this.orderRefunds != null;
  }

  public void setOrderRefundsIsSet(boolean value) {
    if (!value) {
      this.orderRefunds = null;
    }
  }

  public OrderDetailPaySummaryTOThrift getPaySummary() {
    return this.paySummary;
  }

  /**
   * paySummary is the last field, id 15 and tuple bit 14; storing null here leaves it unset.
   */
  public OrderDetailTOThrift setPaySummary(OrderDetailPaySummaryTOThrift paySummary) {
    this.paySummary = paySummary;
    return this;
  }

  public void unsetPaySummary() {
    this.paySummary = null;
  }

  /** Returns true if field paySummary is set (has been assigned a value) and false otherwise */
  public boolean isSetPaySummary() {
    return this.paySummary != null;
  }

  public void setPaySummaryIsSet(boolean value) {
    if (!value) {
      this.paySummary = null;
    }
  }

  /**
   * Generic setter keyed by _Fields. A null value unsets the field; any other value is cast to the
   * field's declared type, so a wrong type fails with ClassCastException before anything is
   * stored. A null field argument fails at the switch with NullPointerException.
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

    case ORDER_BASE:
      if (value == null) {
        unsetOrderBase();
      } else {
        setOrderBase((OrderBaseTOThrift)value);
      }
      break;

    case TABLE:
      if (value == null) {
        unsetTable();
      } else {
        setTable((OrderTableTOThrift)value);
      }
      break;

    case ORDER_VIP:
      if (value == null) {
        unsetOrderVip();
      } else {
        setOrderVip((OrderVipTOThrift)value);
      }
      break;

    case ORDER_INVOICE:
      if (value == null) {
        unsetOrderInvoice();
      } else {
        setOrderInvoice((OrderInvoiceTOThrift)value);
      }
      break;

    case ORDER_PAY_VOLIST:
      if (value == null) {
        unsetOrderPayVOList();
      } else {
        // This list cast is unchecked: only the outer List type is verified here, so a list
        // holding another element type is accepted and fails later, when an element is used as
        // OrderPayTOThrift, for instance while writing.
        setOrderPayVOList((List<OrderPayTOThrift>)value);
      }
      break;

    case DISH_LIST:
      if (value == null) {
        unsetDishList();
      } else {
        setDishList((List<OrderDishTOThrift>)value);
      }
      break;

    case CANCEL_DISH_LOG_LIST:
      if (value == null) {
        unsetCancelDishLogList();
      } else {
        setCancelDishLogList((List<OrderDishLogTOThrift>)value);
      }
      break;

    case ANTI_CHECKOUT_LOG_LIST:
      if (value == null) {
        unsetAntiCheckoutLogList();
      } else {
        setAntiCheckoutLogList((List<OrderLogTOThrift>)value);
      }
      break;

    case BACK_ORDER_LOG_LIST:
      if (value == null) {
        unsetBackOrderLogList();
      } else {
        setBackOrderLogList((List<OrderLogTOThrift>)value);
      }
      break;

    case CANCEL_ORDER_LOG_LIST:
      if (value == null) {
        unsetCancelOrderLogList();
      } else {
        setCancelOrderLogList((List<OrderLogTOThrift>)value);
      }
      break;

    case MANUAL_ORDER_PAYS:
      if (value == null) {
        unsetManualOrderPays();
      } else {
        setManualOrderPays((List<OrderPayTOThrift>)value);
      }
      break;

    case DISH_GROUP_LIST:
      if (value == null) {
        unsetDishGroupList();
      } else {
        setDishGroupList((List<OrderDetailDishGroupTOThrift>)value);
      }
      break;

    case ORDER_REFUNDS:
      if (value == null) {
        unsetOrderRefunds();
      } else {
        setOrderRefunds((List<OrderRefundTOThrift>)value);
      }
      break;

    case PAY_SUMMARY:
      if (value == null) {
        unsetPaySummary();
      } else {
        setPaySummary((OrderDetailPaySummaryTOThrift)value);
      }
      break;

    }
  }

  /**
   * Generic getter mirroring setFieldValue. It returns the stored reference, so an unset field
   * yields null and a list comes back live.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case ORDER_ID:
      return getOrderId();

    case ORDER_BASE:
      return getOrderBase();

    case TABLE:
      return getTable();

    case ORDER_VIP:
      return getOrderVip();

    case ORDER_INVOICE:
      return getOrderInvoice();

    // List fields come back as the live list, so changes made through the returned object change
    // this struct.
    case ORDER_PAY_VOLIST:
      return getOrderPayVOList();

    case DISH_LIST:
      return getDishList();

    case CANCEL_DISH_LOG_LIST:
      return getCancelDishLogList();

    case ANTI_CHECKOUT_LOG_LIST:
      return getAntiCheckoutLogList();

    case BACK_ORDER_LOG_LIST:
      return getBackOrderLogList();

    case CANCEL_ORDER_LOG_LIST:
      return getCancelOrderLogList();

    case MANUAL_ORDER_PAYS:
      return getManualOrderPays();

    case DISH_GROUP_LIST:
      return getDishGroupList();

    case ORDER_REFUNDS:
      return getOrderRefunds();

    case PAY_SUMMARY:
      return getPaySummary();

    }
    // Reached only if a constant has no case in the switch above; every current constant returns
    // first.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Rejects a null field explicitly with IllegalArgumentException, whereas getFieldValue and
    // setFieldValue fail at the switch with NullPointerException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case ORDER_ID:
      return isSetOrderId();
    case ORDER_BASE:
      return isSetOrderBase();
    case TABLE:
      return isSetTable();
    case ORDER_VIP:
      return isSetOrderVip();
    case ORDER_INVOICE:
      return isSetOrderInvoice();
    case ORDER_PAY_VOLIST:
      return isSetOrderPayVOList();
    case DISH_LIST:
      return isSetDishList();
    case CANCEL_DISH_LOG_LIST:
      return isSetCancelDishLogList();
    case ANTI_CHECKOUT_LOG_LIST:
      return isSetAntiCheckoutLogList();
    case BACK_ORDER_LOG_LIST:
      return isSetBackOrderLogList();
    case CANCEL_ORDER_LOG_LIST:
      return isSetCancelOrderLogList();
    case MANUAL_ORDER_PAYS:
      return isSetManualOrderPays();
    case DISH_GROUP_LIST:
      return isSetDishGroupList();
    case ORDER_REFUNDS:
      return isSetOrderRefunds();
    case PAY_SUMMARY:
      return isSetPaySummary();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Accepts only instances of this class and then defers to the typed overload; null or any
    // other type is unequal.
    if (that == null)
      return false;
    if (that instanceof OrderDetailTOThrift)
      return this.equals((OrderDetailTOThrift)that);
    return false;
  }

  /**
   * Compares field by field in id order and stops at the first difference. For each field, both
   * absent counts as equal, exactly one present is unequal, and both present defers to the value's
   * own equals.
   */
  public boolean equals(OrderDetailTOThrift that) {
    if (that == null)
      return false;
    if (this == that)
      return true;

    // The leading true && has no effect on the result; the flag is just the presence test.
    boolean this_present_orderId = true && this.isSetOrderId();
    boolean that_present_orderId = true && that.isSetOrderId();
    // Entered when at least one side has orderId; the inner test then returns false when only one
    // side has it.
    if (this_present_orderId || that_present_orderId) {
      if (!(this_present_orderId && that_present_orderId))
        return false;
      if (!this.orderId.equals(that.orderId))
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

    boolean this_present_table = true && this.isSetTable();
    boolean that_present_table = true && that.isSetTable();
    if (this_present_table || that_present_table) {
      if (!(this_present_table && that_present_table))
        return false;
      if (!this.table.equals(that.table))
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

    boolean this_present_orderInvoice = true && this.isSetOrderInvoice();
    boolean that_present_orderInvoice = true && that.isSetOrderInvoice();
    if (this_present_orderInvoice || that_present_orderInvoice) {
      if (!(this_present_orderInvoice && that_present_orderInvoice))
        return false;
      if (!this.orderInvoice.equals(that.orderInvoice))
        return false;
    }

    boolean this_present_orderPayVOList = true && this.isSetOrderPayVOList();
    boolean that_present_orderPayVOList = true && that.isSetOrderPayVOList();
    if (this_present_orderPayVOList || that_present_orderPayVOList) {
      if (!(this_present_orderPayVOList && that_present_orderPayVOList))
        return false;
      // List.equals compares sizes and then elements pairwise in order, so the same payments in a
      // different order make the structs unequal.
      if (!this.orderPayVOList.equals(that.orderPayVOList))
        return false;
    }

    boolean this_present_dishList = true && this.isSetDishList();
    boolean that_present_dishList = true && that.isSetDishList();
    if (this_present_dishList || that_present_dishList) {
      if (!(this_present_dishList && that_present_dishList))
        return false;
      if (!this.dishList.equals(that.dishList))
        return false;
    }

    boolean this_present_cancelDishLogList = true && this.isSetCancelDishLogList();
    boolean that_present_cancelDishLogList = true && that.isSetCancelDishLogList();
    if (this_present_cancelDishLogList || that_present_cancelDishLogList) {
      if (!(this_present_cancelDishLogList && that_present_cancelDishLogList))
        return false;
      if (!this.cancelDishLogList.equals(that.cancelDishLogList))
        return false;
    }

    boolean this_present_antiCheckoutLogList = true && this.isSetAntiCheckoutLogList();
    boolean that_present_antiCheckoutLogList = true && that.isSetAntiCheckoutLogList();
    if (this_present_antiCheckoutLogList || that_present_antiCheckoutLogList) {
      if (!(this_present_antiCheckoutLogList && that_present_antiCheckoutLogList))
        return false;
      if (!this.antiCheckoutLogList.equals(that.antiCheckoutLogList))
        return false;
    }

    boolean this_present_backOrderLogList = true && this.isSetBackOrderLogList();
    boolean that_present_backOrderLogList = true && that.isSetBackOrderLogList();
    if (this_present_backOrderLogList || that_present_backOrderLogList) {
      if (!(this_present_backOrderLogList && that_present_backOrderLogList))
        return false;
      if (!this.backOrderLogList.equals(that.backOrderLogList))
        return false;
    }

    boolean this_present_cancelOrderLogList = true && this.isSetCancelOrderLogList();
    boolean that_present_cancelOrderLogList = true && that.isSetCancelOrderLogList();
    if (this_present_cancelOrderLogList || that_present_cancelOrderLogList) {
      if (!(this_present_cancelOrderLogList && that_present_cancelOrderLogList))
        return false;
      if (!this.cancelOrderLogList.equals(that.cancelOrderLogList))
        return false;
    }

    boolean this_present_manualOrderPays = true && this.isSetManualOrderPays();
    boolean that_present_manualOrderPays = true && that.isSetManualOrderPays();
    if (this_present_manualOrderPays || that_present_manualOrderPays) {
      if (!(this_present_manualOrderPays && that_present_manualOrderPays))
        return false;
      if (!this.manualOrderPays.equals(that.manualOrderPays))
        return false;
    }

    boolean this_present_dishGroupList = true && this.isSetDishGroupList();
    boolean that_present_dishGroupList = true && that.isSetDishGroupList();
    if (this_present_dishGroupList || that_present_dishGroupList) {
      if (!(this_present_dishGroupList && that_present_dishGroupList))
        return false;
      if (!this.dishGroupList.equals(that.dishGroupList))
        return false;
    }

    boolean this_present_orderRefunds = true && this.isSetOrderRefunds();
    boolean that_present_orderRefunds = true && that.isSetOrderRefunds();
    if (this_present_orderRefunds || that_present_orderRefunds) {
      if (!(this_present_orderRefunds && that_present_orderRefunds))
        return false;
      if (!this.orderRefunds.equals(that.orderRefunds))
        return false;
    }

    boolean this_present_paySummary = true && this.isSetPaySummary();
    boolean that_present_paySummary = true && that.isSetPaySummary();
    if (this_present_paySummary || that_present_paySummary) {
      if (!(this_present_paySummary && that_present_paySummary))
        return false;
      // paySummary is checked last, and a difference only there still makes the structs unequal.
      if (!this.paySummary.equals(that.paySummary))
        return false;
    }

    // Reached only when all fifteen fields matched, including fields absent on both sides.
    return true;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and folds in each field in id order. Each step multiplies by 8191 and adds a
    // presence marker, 131071 when set and 524287 when not; when the field is set, it multiplies
    // again and adds the value's hash. int arithmetic wraps on overflow, and the result stays
    // deterministic.
    int hashCode = 1;

    // Worked start: with orderId set, the first step gives 1*8191+131071 = 139262; with it unset,
    // 1*8191+524287 = 532478. Set and unset fields therefore push the hash apart before any value
    // is mixed in.
    hashCode = hashCode * 8191 + ((isSetOrderId()) ? 131071 : 524287);
    // With orderId set, the next step is 139262*8191 = 1140695042, then orderId.hashCode() is
    // added, wrapping if the sum passes the int range.
    if (isSetOrderId())
      hashCode = hashCode * 8191 + orderId.hashCode();

    hashCode = hashCode * 8191 + ((isSetOrderBase()) ? 131071 : 524287);
    if (isSetOrderBase())
      hashCode = hashCode * 8191 + orderBase.hashCode();

    hashCode = hashCode * 8191 + ((isSetTable()) ? 131071 : 524287);
    if (isSetTable())
      hashCode = hashCode * 8191 + table.hashCode();

    hashCode = hashCode * 8191 + ((isSetOrderVip()) ? 131071 : 524287);
    if (isSetOrderVip())
      hashCode = hashCode * 8191 + orderVip.hashCode();

    hashCode = hashCode * 8191 + ((isSetOrderInvoice()) ? 131071 : 524287);
    if (isSetOrderInvoice())
      hashCode = hashCode * 8191 + orderInvoice.hashCode();

    hashCode = hashCode * 8191 + ((isSetOrderPayVOList()) ? 131071 : 524287);
    // The list hash depends on element order and each element's hashCode, matching the
    // order-sensitive list comparison in equals.
    if (isSetOrderPayVOList())
      hashCode = hashCode * 8191 + orderPayVOList.hashCode();

    hashCode = hashCode * 8191 + ((isSetDishList()) ? 131071 : 524287);
    if (isSetDishList())
      hashCode = hashCode * 8191 + dishList.hashCode();

    hashCode = hashCode * 8191 + ((isSetCancelDishLogList()) ? 131071 : 524287);
    if (isSetCancelDishLogList())
      hashCode = hashCode * 8191 + cancelDishLogList.hashCode();

    hashCode = hashCode * 8191 + ((isSetAntiCheckoutLogList()) ? 131071 : 524287);
    if (isSetAntiCheckoutLogList())
      hashCode = hashCode * 8191 + antiCheckoutLogList.hashCode();

    hashCode = hashCode * 8191 + ((isSetBackOrderLogList()) ? 131071 : 524287);
    if (isSetBackOrderLogList())
      hashCode = hashCode * 8191 + backOrderLogList.hashCode();

    hashCode = hashCode * 8191 + ((isSetCancelOrderLogList()) ? 131071 : 524287);
    if (isSetCancelOrderLogList())
      hashCode = hashCode * 8191 + cancelOrderLogList.hashCode();

    hashCode = hashCode * 8191 + ((isSetManualOrderPays()) ? 131071 : 524287);
    if (isSetManualOrderPays())
      hashCode = hashCode * 8191 + manualOrderPays.hashCode();

    hashCode = hashCode * 8191 + ((isSetDishGroupList()) ? 131071 : 524287);
    if (isSetDishGroupList())
      hashCode = hashCode * 8191 + dishGroupList.hashCode();

    hashCode = hashCode * 8191 + ((isSetOrderRefunds()) ? 131071 : 524287);
    if (isSetOrderRefunds())
      hashCode = hashCode * 8191 + orderRefunds.hashCode();

    hashCode = hashCode * 8191 + ((isSetPaySummary()) ? 131071 : 524287);
    if (isSetPaySummary())
      hashCode = hashCode * 8191 + paySummary.hashCode();

    // Equal structs give equal hashes, because both methods visit the same fields with the same
    // presence rules.
    return hashCode;
  }

  @Override
  public int compareTo(OrderDetailTOThrift other) {
    // Different runtime classes, such as a subclass, are ordered by class name instead of by
    // field, while same-class pairs go on to the field comparison. A null other fails here with
    // NullPointerException.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Presence is compared before value. Boolean false orders before true, so a struct without
    // orderId comes first; unset versus set gives -1, and the method returns at once.
    lastComparison = Boolean.valueOf(isSetOrderId()).compareTo(other.isSetOrderId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOrderId()) {
      // Both sides are set here because the presence comparison above was 0, and the helper
      // compares the two strings by their natural order.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.orderId, other.orderId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOrderBase()).compareTo(other.isSetOrderBase());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOrderBase()) {
      // Nested structs compare through TBaseHelper, which needs them to be Comparable; the first
      // nonzero result decides the whole ordering.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.orderBase, other.orderBase);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTable()).compareTo(other.isSetTable());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTable()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.table, other.table);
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
    lastComparison = Boolean.valueOf(isSetOrderInvoice()).compareTo(other.isSetOrderInvoice());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOrderInvoice()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.orderInvoice, other.orderInvoice);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOrderPayVOList()).compareTo(other.isSetOrderPayVOList());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOrderPayVOList()) {
      // Lists go through TBaseHelper's list comparison, which compares sizes before elements. The
      // first field that differs in id order decides, so later fields matter only when all earlier
      // ones tie.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.orderPayVOList, other.orderPayVOList);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDishList()).compareTo(other.isSetDishList());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDishList()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.dishList, other.dishList);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCancelDishLogList()).compareTo(other.isSetCancelDishLogList());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCancelDishLogList()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.cancelDishLogList, other.cancelDishLogList);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAntiCheckoutLogList()).compareTo(other.isSetAntiCheckoutLogList());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAntiCheckoutLogList()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.antiCheckoutLogList, other.antiCheckoutLogList);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBackOrderLogList()).compareTo(other.isSetBackOrderLogList());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBackOrderLogList()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.backOrderLogList, other.backOrderLogList);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCancelOrderLogList()).compareTo(other.isSetCancelOrderLogList());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCancelOrderLogList()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.cancelOrderLogList, other.cancelOrderLogList);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetManualOrderPays()).compareTo(other.isSetManualOrderPays());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetManualOrderPays()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.manualOrderPays, other.manualOrderPays);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDishGroupList()).compareTo(other.isSetDishGroupList());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDishGroupList()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.dishGroupList, other.dishGroupList);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOrderRefunds()).compareTo(other.isSetOrderRefunds());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOrderRefunds()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.orderRefunds, other.orderRefunds);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPaySummary()).compareTo(other.isSetPaySummary());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPaySummary()) {
      // paySummary is the last tie-breaker in the chain.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.paySummary, other.paySummary);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Returns 0 only when every field has the same presence and, where present, compares equal.
    return 0;
  }

  /**
   * Maps a wire id to its constant for generic TBase callers; an unknown id comes back as null
   * rather than throwing.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Reads this struct from iprot through the scheme the protocol selects. Fields absent from the
   * input keep their current values, so reading into a reused instance without clear() can mix old
   * and new data.
   */
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    scheme(iprot).read(iprot, this);
  }

  /**
   * Writes through the protocol's scheme. Both schemes leave out every unset field, and the
   * standard scheme also validates nested structs first.
   */
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    scheme(oprot).write(oprot, this);
  }

  @Override
  public String toString() {
    // Lists only the set fields, in id order, separated by ", ". For example, a struct with just
    // orderId "A1" prints OrderDetailTOThrift(orderId:A1). Nested structs and lists print through
    // their own toString.
    StringBuilder sb = new StringBuilder("OrderDetailTOThrift(");
    boolean first = true;

    if (isSetOrderId()) {
      sb.append("orderId:");
      if (this.orderId == null) {
        sb.append("null");
      } else {
        sb.append(this.orderId);
      }
      first = false;
    }
    if (isSetOrderBase()) {
      // The first flag suppresses the separator before whichever set field is printed first, which
      // need not be orderId.
      if (!first) sb.append(", ");
      sb.append("orderBase:");
      if (this.orderBase == null) {
        sb.append("null");
      } else {
        sb.append(this.orderBase);
      }
      first = false;
    }
    if (isSetTable()) {
      if (!first) sb.append(", ");
      sb.append("table:");
      if (this.table == null) {
        sb.append("null");
      } else {
        sb.append(this.table);
      }
      first = false;
    }
    if (isSetOrderVip()) {
      if (!first) sb.append(", ");
      sb.append("orderVip:");
      if (this.orderVip == null) {
        sb.append("null");
      } else {
        sb.append(this.orderVip);
      }
      first = false;
    }
    if (isSetOrderInvoice()) {
      if (!first) sb.append(", ");
      sb.append("orderInvoice:");
      if (this.orderInvoice == null) {
        sb.append("null");
      } else {
        sb.append(this.orderInvoice);
      }
      first = false;
    }
    if (isSetOrderPayVOList()) {
      if (!first) sb.append(", ");
      sb.append("orderPayVOList:");
      if (this.orderPayVOList == null) {
        sb.append("null");
      } else {
        sb.append(this.orderPayVOList);
      }
      first = false;
    }
    if (isSetDishList()) {
      if (!first) sb.append(", ");
      sb.append("dishList:");
      if (this.dishList == null) {
        sb.append("null");
      } else {
        sb.append(this.dishList);
      }
      first = false;
    }
    if (isSetCancelDishLogList()) {
      if (!first) sb.append(", ");
      sb.append("cancelDishLogList:");
      if (this.cancelDishLogList == null) {
        sb.append("null");
      } else {
        sb.append(this.cancelDishLogList);
      }
      first = false;
    }
    if (isSetAntiCheckoutLogList()) {
      if (!first) sb.append(", ");
      sb.append("antiCheckoutLogList:");
      if (this.antiCheckoutLogList == null) {
        sb.append("null");
      } else {
        sb.append(this.antiCheckoutLogList);
      }
      first = false;
    }
    if (isSetBackOrderLogList()) {
      if (!first) sb.append(", ");
      sb.append("backOrderLogList:");
      if (this.backOrderLogList == null) {
        sb.append("null");
      } else {
        sb.append(this.backOrderLogList);
      }
      first = false;
    }
    if (isSetCancelOrderLogList()) {
      if (!first) sb.append(", ");
      sb.append("cancelOrderLogList:");
      if (this.cancelOrderLogList == null) {
        sb.append("null");
      } else {
        sb.append(this.cancelOrderLogList);
      }
      first = false;
    }
    if (isSetManualOrderPays()) {
      if (!first) sb.append(", ");
      sb.append("manualOrderPays:");
      if (this.manualOrderPays == null) {
        sb.append("null");
      } else {
        sb.append(this.manualOrderPays);
      }
      first = false;
    }
    if (isSetDishGroupList()) {
      if (!first) sb.append(", ");
      sb.append("dishGroupList:");
      if (this.dishGroupList == null) {
        sb.append("null");
      } else {
        sb.append(this.dishGroupList);
      }
      first = false;
    }
    if (isSetOrderRefunds()) {
      if (!first) sb.append(", ");
      sb.append("orderRefunds:");
      if (this.orderRefunds == null) {
        sb.append("null");
      } else {
        sb.append(this.orderRefunds);
      }
      first = false;
    }
    if (isSetPaySummary()) {
      if (!first) sb.append(", ");
      sb.append("paySummary:");
      if (this.paySummary == null) {
        sb.append("null");
      } else {
        sb.append(this.paySummary);
      }
      first = false;
    }
    // With nothing set, no field text is appended and the result is OrderDetailTOThrift().
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks only the five single-struct fields, delegating to their own validate; the nine list
   * fields are not walked. With no required fields of its own, an empty struct passes.
   */
  public void validate() throws org.apache.thrift.TException {
    // check for sub-struct validity
    if (orderBase != null) {
      orderBase.validate();
    }
    if (table != null) {
      table.validate();
    }
    if (orderVip != null) {
      orderVip.validate();
    }
    if (orderInvoice != null) {
      orderInvoice.validate();
    }
    if (paySummary != null) {
      paySummary.validate();
    }
  }

  /**
   * Java serialization path: the struct is encoded with the compact protocol straight onto the
   * object stream, and a Thrift failure is rethrown as IOException to fit the writeObject
   * signature.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Mirror of writeObject, decoding with the compact protocol; both sides must use the same
   * protocol or the bytes will not parse. Deserialization runs no constructor of this class, so
   * the fields start null until reading fills them.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  // Standard scheme for standard protocols, tuple scheme otherwise
  private static <S extends org.apache.thrift.scheme.IScheme> S scheme(org.apache.thrift.protocol.TProtocol proto) {
    // Chooses the standard scheme when the protocol reports StandardScheme and the tuple scheme
    // otherwise. The base TProtocol reports StandardScheme and TTupleProtocol reports TupleScheme,
    // so the compact protocol used for Java serialization takes the tagged path.
    return (S) (org.apache.thrift.scheme.StandardScheme.class.equals(proto.getScheme()) ? STANDARD_SCHEME_FACTORY : TUPLE_SCHEME_FACTORY).getScheme();
  }

  /**
   * Creates a new reader/writer on each call; it holds no state between calls.
   */
  private static class OrderDetailTOThriftStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public OrderDetailTOThriftStandardScheme getScheme() {
      return new OrderDetailTOThriftStandardScheme();
    }
  }

  /**
   * Tagged encoding: each present field goes out with its type and id, so readers can skip fields
   * they do not know and fields may arrive in any order.
   */
  private static class OrderDetailTOThriftStandardScheme extends org.apache.thrift.scheme.StandardScheme<OrderDetailTOThrift> {

    /**
     * Reads field headers until a STOP marker and dispatches on the id. A field whose wire type
     * does not match the expected one, or whose id is unknown, is skipped rather than treated as
     * an error. validate runs once all fields are in.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, OrderDetailTOThrift struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // STOP ends the field list, and this break is the only normal exit from the loop.
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        // Dispatch uses the numeric id alone; the field name is not consulted.
        switch (schemeField.id) {
          case 1: // ORDER_ID
            // Type guard: an orderId sent with another wire type, say I32, is skipped, and orderId
            // keeps whatever value it had.
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.orderId = iprot.readString();
              struct.setOrderIdIsSet(true);
            } else { 
              // TProtocolUtil.skip consumes the whole value of the given type, nested contents
              // included, so the stream stays aligned for the next header.
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // ORDER_BASE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              // A fresh instance is read into and replaces any earlier orderBase, so if id 2
              // appears twice in one stream, the last one wins.
              struct.orderBase = new OrderBaseTOThrift();
              struct.orderBase.read(iprot);
              struct.setOrderBaseIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // TABLE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.table = new OrderTableTOThrift();
              struct.table.read(iprot);
              struct.setTableIsSet(true);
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
          case 5: // ORDER_INVOICE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.orderInvoice = new OrderInvoiceTOThrift();
              struct.orderInvoice.read(iprot);
              struct.setOrderInvoiceIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // ORDER_PAY_VOLIST
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                // readListBegin yields the element count, and the loop then reads exactly that
                // many structs; for example, a count of 3 builds three OrderPayTOThrift objects.
                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                // The wire count doubles as initial capacity, and the new list replaces whatever
                // orderPayVOList held, so a repeated field is not appended to the earlier one.
                struct.orderPayVOList = new ArrayList<OrderPayTOThrift>(list.size);
                OrderPayTOThrift elem;
                for (int i = 0; i < list.size; ++i)
                {
                  elem = new OrderPayTOThrift();
                  elem.read(iprot);
                  struct.orderPayVOList.add(elem);
                }
                // readListEnd closes the list before presence is noted, keeping begin and end
                // calls paired for protocols that track nesting.
                iprot.readListEnd();
              }
              // Has no further effect, since the assignment above already made the field non-null.
              struct.setOrderPayVOListIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // DISH_LIST
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                struct.dishList = new ArrayList<OrderDishTOThrift>(list.size);
                OrderDishTOThrift elem;
                for (int i = 0; i < list.size; ++i)
                {
                  elem = new OrderDishTOThrift();
                  elem.read(iprot);
                  struct.dishList.add(elem);
                }
                iprot.readListEnd();
              }
              struct.setDishListIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // CANCEL_DISH_LOG_LIST
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                struct.cancelDishLogList = new ArrayList<OrderDishLogTOThrift>(list.size);
                OrderDishLogTOThrift elem;
                for (int i = 0; i < list.size; ++i)
                {
                  elem = new OrderDishLogTOThrift();
                  elem.read(iprot);
                  struct.cancelDishLogList.add(elem);
                }
                iprot.readListEnd();
              }
              struct.setCancelDishLogListIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // ANTI_CHECKOUT_LOG_LIST
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                struct.antiCheckoutLogList = new ArrayList<OrderLogTOThrift>(list.size);
                OrderLogTOThrift elem;
                for (int i = 0; i < list.size; ++i)
                {
                  elem = new OrderLogTOThrift();
                  elem.read(iprot);
                  struct.antiCheckoutLogList.add(elem);
                }
                iprot.readListEnd();
              }
              struct.setAntiCheckoutLogListIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // BACK_ORDER_LOG_LIST
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                struct.backOrderLogList = new ArrayList<OrderLogTOThrift>(list.size);
                OrderLogTOThrift elem;
                for (int i = 0; i < list.size; ++i)
                {
                  elem = new OrderLogTOThrift();
                  elem.read(iprot);
                  struct.backOrderLogList.add(elem);
                }
                iprot.readListEnd();
              }
              struct.setBackOrderLogListIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // CANCEL_ORDER_LOG_LIST
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                struct.cancelOrderLogList = new ArrayList<OrderLogTOThrift>(list.size);
                OrderLogTOThrift elem;
                for (int i = 0; i < list.size; ++i)
                {
                  elem = new OrderLogTOThrift();
                  elem.read(iprot);
                  struct.cancelOrderLogList.add(elem);
                }
                iprot.readListEnd();
              }
              struct.setCancelOrderLogListIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // MANUAL_ORDER_PAYS
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                struct.manualOrderPays = new ArrayList<OrderPayTOThrift>(list.size);
                OrderPayTOThrift elem;
                for (int i = 0; i < list.size; ++i)
                {
                  elem = new OrderPayTOThrift();
                  elem.read(iprot);
                  struct.manualOrderPays.add(elem);
                }
                iprot.readListEnd();
              }
              struct.setManualOrderPaysIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 13: // DISH_GROUP_LIST
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                struct.dishGroupList = new ArrayList<OrderDetailDishGroupTOThrift>(list.size);
                OrderDetailDishGroupTOThrift elem;
                for (int i = 0; i < list.size; ++i)
                {
                  elem = new OrderDetailDishGroupTOThrift();
                  elem.read(iprot);
                  struct.dishGroupList.add(elem);
                }
                iprot.readListEnd();
              }
              struct.setDishGroupListIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 14: // ORDER_REFUNDS
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                struct.orderRefunds = new ArrayList<OrderRefundTOThrift>(list.size);
                OrderRefundTOThrift elem;
                for (int i = 0; i < list.size; ++i)
                {
                  elem = new OrderRefundTOThrift();
                  elem.read(iprot);
                  struct.orderRefunds.add(elem);
                }
                iprot.readListEnd();
              }
              struct.setOrderRefundsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 15: // PAY_SUMMARY
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              // paySummary is a single struct again and is read into a fresh object, like the
              // fields with ids 2 to 5.
              struct.paySummary = new OrderDetailPaySummaryTOThrift();
              struct.paySummary.read(iprot);
              struct.setPaySummaryIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids outside 1..15 are skipped whole, so data from a peer that sends extra fields can
          // still be read.
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // readFieldEnd runs after every field, matched or skipped, closing each readFieldBegin.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Validation follows the complete read, so nested structs are checked in their final state;
      // a failure throws after this struct has already been filled.
      struct.validate();
    }

    /**
     * Validates before any bytes go out, so a nested validate failure aborts the write before the
     * struct header is written.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot, OrderDetailTOThrift struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Both conditions amount to the same non-null test. A null field is simply left out, and
      // readers then keep that field unset.
      if (struct.orderId != null) {
        if (struct.isSetOrderId()) {
          oprot.writeFieldBegin(ORDER_ID_FIELD_DESC);
          oprot.writeString(struct.orderId);
          oprot.writeFieldEnd();
        }
      }
      if (struct.orderBase != null) {
        if (struct.isSetOrderBase()) {
          oprot.writeFieldBegin(ORDER_BASE_FIELD_DESC);
          // The nested struct writes itself through its own write method, between the field begin
          // and end calls.
          struct.orderBase.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.table != null) {
        if (struct.isSetTable()) {
          oprot.writeFieldBegin(TABLE_FIELD_DESC);
          struct.table.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.orderVip != null) {
        if (struct.isSetOrderVip()) {
          oprot.writeFieldBegin(ORDER_VIP_FIELD_DESC);
          struct.orderVip.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.orderInvoice != null) {
        if (struct.isSetOrderInvoice()) {
          oprot.writeFieldBegin(ORDER_INVOICE_FIELD_DESC);
          struct.orderInvoice.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.orderPayVOList != null) {
        if (struct.isSetOrderPayVOList()) {
          oprot.writeFieldBegin(ORDER_PAY_VOLIST_FIELD_DESC);
          {
            // The list header records STRUCT as the element type along with the current size, and
            // the loop then writes exactly that many elements, so the list must not change size
            // while it is being written.
            oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.orderPayVOList.size()));
            for (OrderPayTOThrift elem : struct.orderPayVOList)
            {
              elem.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.dishList != null) {
        if (struct.isSetDishList()) {
          oprot.writeFieldBegin(DISH_LIST_FIELD_DESC);
          {
            oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.dishList.size()));
            for (OrderDishTOThrift elem : struct.dishList)
            {
              elem.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.cancelDishLogList != null) {
        if (struct.isSetCancelDishLogList()) {
          oprot.writeFieldBegin(CANCEL_DISH_LOG_LIST_FIELD_DESC);
          {
            oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.cancelDishLogList.size()));
            for (OrderDishLogTOThrift elem : struct.cancelDishLogList)
            {
              elem.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.antiCheckoutLogList != null) {
        if (struct.isSetAntiCheckoutLogList()) {
          oprot.writeFieldBegin(ANTI_CHECKOUT_LOG_LIST_FIELD_DESC);
          {
            oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.antiCheckoutLogList.size()));
            for (OrderLogTOThrift elem : struct.antiCheckoutLogList)
            {
              elem.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.backOrderLogList != null) {
        if (struct.isSetBackOrderLogList()) {
          oprot.writeFieldBegin(BACK_ORDER_LOG_LIST_FIELD_DESC);
          {
            oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.backOrderLogList.size()));
            for (OrderLogTOThrift elem : struct.backOrderLogList)
            {
              elem.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.cancelOrderLogList != null) {
        if (struct.isSetCancelOrderLogList()) {
          oprot.writeFieldBegin(CANCEL_ORDER_LOG_LIST_FIELD_DESC);
          {
            oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.cancelOrderLogList.size()));
            for (OrderLogTOThrift elem : struct.cancelOrderLogList)
            {
              elem.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.manualOrderPays != null) {
        if (struct.isSetManualOrderPays()) {
          oprot.writeFieldBegin(MANUAL_ORDER_PAYS_FIELD_DESC);
          {
            oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.manualOrderPays.size()));
            for (OrderPayTOThrift elem : struct.manualOrderPays)
            {
              elem.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.dishGroupList != null) {
        if (struct.isSetDishGroupList()) {
          oprot.writeFieldBegin(DISH_GROUP_LIST_FIELD_DESC);
          {
            oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.dishGroupList.size()));
            for (OrderDetailDishGroupTOThrift elem : struct.dishGroupList)
            {
              elem.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.orderRefunds != null) {
        if (struct.isSetOrderRefunds()) {
          oprot.writeFieldBegin(ORDER_REFUNDS_FIELD_DESC);
          {
            oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.orderRefunds.size()));
            for (OrderRefundTOThrift elem : struct.orderRefunds)
            {
              elem.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.paySummary != null) {
        if (struct.isSetPaySummary()) {
          oprot.writeFieldBegin(PAY_SUMMARY_FIELD_DESC);
          struct.paySummary.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      // The field STOP marker ends the struct; the standard reader's loop waits for it.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Factory for the positional encoding, used when the protocol is a TTupleProtocol.
   */
  private static class OrderDetailTOThriftTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public OrderDetailTOThriftTupleScheme getScheme() {
      return new OrderDetailTOThriftTupleScheme();
    }
  }

  /**
   * Positional encoding without field headers: a presence bitmap comes first, then the present
   * values in id order. Both ends must agree exactly on field order and types, because no value
   * can be recognised or skipped on its own.
   */
  private static class OrderDetailTOThriftTupleScheme extends org.apache.thrift.scheme.TupleScheme<OrderDetailTOThrift> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, OrderDetailTOThrift struct) throws org.apache.thrift.TException {
      // The cast means this scheme works only with TTupleProtocol, and scheme() routes only such
      // protocols here.
      org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // Bit i marks field id i+1; for example, a struct with only orderId and dishList set gets
      // bits 0 and 6.
      BitSet optionals = new BitSet();
      if (struct.isSetOrderId()) {
        optionals.set(0);
      }
      if (struct.isSetOrderBase()) {
        optionals.set(1);
      }
      if (struct.isSetTable()) {
        optionals.set(2);
      }
      if (struct.isSetOrderVip()) {
        optionals.set(3);
      }
      if (struct.isSetOrderInvoice()) {
        optionals.set(4);
      }
      if (struct.isSetOrderPayVOList()) {
        optionals.set(5);
      }
      if (struct.isSetDishList()) {
        optionals.set(6);
      }
      if (struct.isSetCancelDishLogList()) {
        optionals.set(7);
      }
      if (struct.isSetAntiCheckoutLogList()) {
        optionals.set(8);
      }
      if (struct.isSetBackOrderLogList()) {
        optionals.set(9);
      }
      if (struct.isSetCancelOrderLogList()) {
        optionals.set(10);
      }
      if (struct.isSetManualOrderPays()) {
        optionals.set(11);
      }
      if (struct.isSetDishGroupList()) {
        optionals.set(12);
      }
      if (struct.isSetOrderRefunds()) {
        optionals.set(13);
      }
      if (struct.isSetPaySummary()) {
        optionals.set(14);
      }
      // Writes the 15 presence bits ahead of any value, and the reader pulls the same 15 bits
      // before reading values, so the width must match the field count on both ends.
      oprot.writeBitSet(optionals, 15);
      // Values follow in the same order as the bits, with no tags, so skipping or reordering any
      // of these blocks shifts every later value for the reader.
      if (struct.isSetOrderId()) {
        oprot.writeString(struct.orderId);
      }
      if (struct.isSetOrderBase()) {
        // The nested struct writes itself onto the same tuple protocol, directly after the bitmap
        // and any earlier values.
        struct.orderBase.write(oprot);
      }
      if (struct.isSetTable()) {
        struct.table.write(oprot);
      }
      if (struct.isSetOrderVip()) {
        struct.orderVip.write(oprot);
      }
      if (struct.isSetOrderInvoice()) {
        struct.orderInvoice.write(oprot);
      }
      if (struct.isSetOrderPayVOList()) {
        {
          // Lists carry only an I32 count followed by the elements; no element type is written,
          // since both ends know it.
          oprot.writeI32(struct.orderPayVOList.size());
          for (OrderPayTOThrift elem : struct.orderPayVOList)
          {
            elem.write(oprot);
          }
        }
      }
      if (struct.isSetDishList()) {
        {
          oprot.writeI32(struct.dishList.size());
          for (OrderDishTOThrift elem : struct.dishList)
          {
            elem.write(oprot);
          }
        }
      }
      if (struct.isSetCancelDishLogList()) {
        {
          oprot.writeI32(struct.cancelDishLogList.size());
          for (OrderDishLogTOThrift elem : struct.cancelDishLogList)
          {
            elem.write(oprot);
          }
        }
      }
      if (struct.isSetAntiCheckoutLogList()) {
        {
          oprot.writeI32(struct.antiCheckoutLogList.size());
          for (OrderLogTOThrift elem : struct.antiCheckoutLogList)
          {
            elem.write(oprot);
          }
        }
      }
      if (struct.isSetBackOrderLogList()) {
        {
          oprot.writeI32(struct.backOrderLogList.size());
          for (OrderLogTOThrift elem : struct.backOrderLogList)
          {
            elem.write(oprot);
          }
        }
      }
      if (struct.isSetCancelOrderLogList()) {
        {
          oprot.writeI32(struct.cancelOrderLogList.size());
          for (OrderLogTOThrift elem : struct.cancelOrderLogList)
          {
            elem.write(oprot);
          }
        }
      }
      if (struct.isSetManualOrderPays()) {
        {
          oprot.writeI32(struct.manualOrderPays.size());
          for (OrderPayTOThrift elem : struct.manualOrderPays)
          {
            elem.write(oprot);
          }
        }
      }
      if (struct.isSetDishGroupList()) {
        {
          oprot.writeI32(struct.dishGroupList.size());
          for (OrderDetailDishGroupTOThrift elem : struct.dishGroupList)
          {
            elem.write(oprot);
          }
        }
      }
      if (struct.isSetOrderRefunds()) {
        {
          oprot.writeI32(struct.orderRefunds.size());
          for (OrderRefundTOThrift elem : struct.orderRefunds)
          {
            elem.write(oprot);
          }
        }
      }
      // The write ends after paySummary with no stop marker, because the bitmap already fixes
      // which values follow.
      if (struct.isSetPaySummary()) {
        struct.paySummary.write(oprot);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, OrderDetailTOThrift struct) throws org.apache.thrift.TException {
      // Reads the 15-bit bitmap, then reads one value per set bit in the same order as write; a
      // cleared bit leaves that field untouched.
      org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(15);
      // Bit 0 corresponds to orderId, id 1, matching optionals.set(0) on the write side.
      if (incoming.get(0)) {
        struct.orderId = iprot.readString();
        struct.setOrderIdIsSet(true);
      }
      if (incoming.get(1)) {
        // A fresh nested instance is read from the same protocol before presence is noted.
        struct.orderBase = new OrderBaseTOThrift();
        struct.orderBase.read(iprot);
        struct.setOrderBaseIsSet(true);
      }
      if (incoming.get(2)) {
        struct.table = new OrderTableTOThrift();
        struct.table.read(iprot);
        struct.setTableIsSet(true);
      }
      if (incoming.get(3)) {
        struct.orderVip = new OrderVipTOThrift();
        struct.orderVip.read(iprot);
        struct.setOrderVipIsSet(true);
      }
      if (incoming.get(4)) {
        struct.orderInvoice = new OrderInvoiceTOThrift();
        struct.orderInvoice.read(iprot);
        struct.setOrderInvoiceIsSet(true);
      }
      if (incoming.get(5)) {
        {
          // The count comes from a bare I32, and wrapping it in a TList of STRUCT only reuses that
          // count for the capacity and the loop; for example, 2 reads two OrderPayTOThrift values.
          org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
          struct.orderPayVOList = new ArrayList<OrderPayTOThrift>(list.size);
          OrderPayTOThrift elem;
          for (int i = 0; i < list.size; ++i)
          {
            elem = new OrderPayTOThrift();
            elem.read(iprot);
            struct.orderPayVOList.add(elem);
          }
        }
        // Presence is already implied by the non-null list assigned above.
        struct.setOrderPayVOListIsSet(true);
      }
      if (incoming.get(6)) {
        {
          org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
          struct.dishList = new ArrayList<OrderDishTOThrift>(list.size);
          OrderDishTOThrift elem;
          for (int i = 0; i < list.size; ++i)
          {
            elem = new OrderDishTOThrift();
            elem.read(iprot);
            struct.dishList.add(elem);
          }
        }
        struct.setDishListIsSet(true);
      }
      if (incoming.get(7)) {
        {
          org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
          struct.cancelDishLogList = new ArrayList<OrderDishLogTOThrift>(list.size);
          OrderDishLogTOThrift elem;
          for (int i = 0; i < list.size; ++i)
          {
            elem = new OrderDishLogTOThrift();
            elem.read(iprot);
            struct.cancelDishLogList.add(elem);
          }
        }
        struct.setCancelDishLogListIsSet(true);
      }
      if (incoming.get(8)) {
        {
          org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
          struct.antiCheckoutLogList = new ArrayList<OrderLogTOThrift>(list.size);
          OrderLogTOThrift elem;
          for (int i = 0; i < list.size; ++i)
          {
            elem = new OrderLogTOThrift();
            elem.read(iprot);
            struct.antiCheckoutLogList.add(elem);
          }
        }
        struct.setAntiCheckoutLogListIsSet(true);
      }
      if (incoming.get(9)) {
        {
          org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
          struct.backOrderLogList = new ArrayList<OrderLogTOThrift>(list.size);
          OrderLogTOThrift elem;
          for (int i = 0; i < list.size; ++i)
          {
            elem = new OrderLogTOThrift();
            elem.read(iprot);
            struct.backOrderLogList.add(elem);
          }
        }
        struct.setBackOrderLogListIsSet(true);
      }
      if (incoming.get(10)) {
        {
          org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
          struct.cancelOrderLogList = new ArrayList<OrderLogTOThrift>(list.size);
          OrderLogTOThrift elem;
          for (int i = 0; i < list.size; ++i)
          {
            elem = new OrderLogTOThrift();
            elem.read(iprot);
            struct.cancelOrderLogList.add(elem);
          }
        }
        struct.setCancelOrderLogListIsSet(true);
      }
      if (incoming.get(11)) {
        {
          org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
          struct.manualOrderPays = new ArrayList<OrderPayTOThrift>(list.size);
          OrderPayTOThrift elem;
          for (int i = 0; i < list.size; ++i)
          {
            elem = new OrderPayTOThrift();
            elem.read(iprot);
            struct.manualOrderPays.add(elem);
          }
        }
        struct.setManualOrderPaysIsSet(true);
      }
      if (incoming.get(12)) {
        {
          org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
          struct.dishGroupList = new ArrayList<OrderDetailDishGroupTOThrift>(list.size);
          OrderDetailDishGroupTOThrift elem;
          for (int i = 0; i < list.size; ++i)
          {
            elem = new OrderDetailDishGroupTOThrift();
            elem.read(iprot);
            struct.dishGroupList.add(elem);
          }
        }
        struct.setDishGroupListIsSet(true);
      }
      if (incoming.get(13)) {
        {
          org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
          struct.orderRefunds = new ArrayList<OrderRefundTOThrift>(list.size);
          OrderRefundTOThrift elem;
          for (int i = 0; i < list.size; ++i)
          {
            elem = new OrderRefundTOThrift();
            elem.read(iprot);
            struct.orderRefunds.add(elem);
          }
        }
        struct.setOrderRefundsIsSet(true);
      }
      // The last bit, 14, maps to paySummary, id 15. This read path ends without calling validate,
      // unlike the standard read.
      if (incoming.get(14)) {
        struct.paySummary = new OrderDetailPaySummaryTOThrift();
        struct.paySummary.read(iprot);
        struct.setPaySummaryIsSet(true);
      }
    }
  }

}
