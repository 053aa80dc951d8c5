/*
 * Defines one order's basic record as a Thrift struct with 40 fields, numbered 1 to 40, and lets
 * it be copied, compared, printed and sent through Thrift protocols. The ten String fields count
 * as present when they are non-null. The thirty int, long and boolean fields count as present by
 * their own bit in a private BitSet, which setters, unset methods, clear() and both readers keep
 * up to date. read and write look up the protocol's scheme class in a static map and hand the
 * object to one of two nested codecs. The standard codec tags each field with its id and type and
 * skips ids it does not know. The tuple codec writes a 40-bit presence mask followed by the
 * present values in id order. Java serialization goes through the same write and read path using
 * the compact protocol.
 */
package com.sankuai.sjst.ls.to.order;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * 订单基本信息
 */
public class OrderBaseTOThrift implements Serializable, Cloneable, TBase<OrderBaseTOThrift, OrderBaseTOThrift._Fields> {
  /**
   * Struct descriptor passed to writeStructBegin by the standard codec. Protocols that write
   * struct names take "OrderBaseTOThrift" from here, so renaming the class does not change what
   * goes on the wire.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("OrderBaseTOThrift");

  /**
   * Each field descriptor pairs a wire name with a Thrift type and a numeric id. The standard
   * codec writes the id and type before each value, and readers match on the id, not the name.
   * Changing an id here without changing the matching case in the standard reader, findByThriftId
   * and the tuple bit order breaks exchange with existing peers.
   */
  private static final org.apache.thrift.protocol.TField LOCAL_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("localId", org.apache.thrift.protocol.TType.STRING, (short)1);
  private static final org.apache.thrift.protocol.TField ORDER_NO_FIELD_DESC = new org.apache.thrift.protocol.TField("orderNo", org.apache.thrift.protocol.TType.STRING, (short)2);
  private static final org.apache.thrift.protocol.TField TENANT_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("tenantId", org.apache.thrift.protocol.TType.I32, (short)3);
  private static final org.apache.thrift.protocol.TField POI_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("poiId", org.apache.thrift.protocol.TType.I32, (short)4);
  private static final org.apache.thrift.protocol.TField BUSINESS_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("businessType", org.apache.thrift.protocol.TType.I32, (short)5);
  private static final org.apache.thrift.protocol.TField TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("type", org.apache.thrift.protocol.TType.I32, (short)6);
  private static final org.apache.thrift.protocol.TField STATUS_FIELD_DESC = new org.apache.thrift.protocol.TField("status", org.apache.thrift.protocol.TType.I32, (short)7);
  private static final org.apache.thrift.protocol.TField ROTA_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("rotaId", org.apache.thrift.protocol.TType.STRING, (short)8);
  private static final org.apache.thrift.protocol.TField TABLE_NO_FIELD_DESC = new org.apache.thrift.protocol.TField("tableNo", org.apache.thrift.protocol.TType.STRING, (short)9);
  private static final org.apache.thrift.protocol.TField CUSTOMER_COUNT_FIELD_DESC = new org.apache.thrift.protocol.TField("customerCount", org.apache.thrift.protocol.TType.I32, (short)10);
  private static final org.apache.thrift.protocol.TField AMOUNT_FIELD_DESC = new org.apache.thrift.protocol.TField("amount", org.apache.thrift.protocol.TType.I32, (short)11);
  private static final org.apache.thrift.protocol.TField RECEIVABLE_FIELD_DESC = new org.apache.thrift.protocol.TField("receivable", org.apache.thrift.protocol.TType.I32, (short)12);
  private static final org.apache.thrift.protocol.TField DISH_DISCOUNT_PRICE_FIELD_DESC = new org.apache.thrift.protocol.TField("dishDiscountPrice", org.apache.thrift.protocol.TType.I32, (short)13);
  private static final org.apache.thrift.protocol.TField CAMPAIGN_DISCOUNT_PRICE_FIELD_DESC = new org.apache.thrift.protocol.TField("campaignDiscountPrice", org.apache.thrift.protocol.TType.I32, (short)14);
  private static final org.apache.thrift.protocol.TField CHANGE_ODDMENT_FIELD_DESC = new org.apache.thrift.protocol.TField("changeOddment", org.apache.thrift.protocol.TType.I32, (short)15);
  private static final org.apache.thrift.protocol.TField PAYED_FIELD_DESC = new org.apache.thrift.protocol.TField("payed", org.apache.thrift.protocol.TType.I32, (short)16);
  private static final org.apache.thrift.protocol.TField ODDMENT_FIELD_DESC = new org.apache.thrift.protocol.TField("oddment", org.apache.thrift.protocol.TType.I32, (short)17);
  private static final org.apache.thrift.protocol.TField AUTO_ODDMENT_FIELD_DESC = new org.apache.thrift.protocol.TField("autoOddment", org.apache.thrift.protocol.TType.I32, (short)18);
  /**
   * The time fields (orderTime, payTime, createdTime, modifyTime, checkoutTime, refundTime,
   * cancelTime) are the only I64 fields. Their readers check for I64, so a peer that sends one of
   * them as I32 has that field skipped rather than widened.
   */
  private static final org.apache.thrift.protocol.TField ORDER_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("orderTime", org.apache.thrift.protocol.TType.I64, (short)19);
  private static final org.apache.thrift.protocol.TField PAY_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("payTime", org.apache.thrift.protocol.TType.I64, (short)20);
  private static final org.apache.thrift.protocol.TField COMMENT_FIELD_DESC = new org.apache.thrift.protocol.TField("comment", org.apache.thrift.protocol.TType.STRING, (short)21);
  private static final org.apache.thrift.protocol.TField ORDER_VERSION_FIELD_DESC = new org.apache.thrift.protocol.TField("orderVersion", org.apache.thrift.protocol.TType.I32, (short)22);
  private static final org.apache.thrift.protocol.TField CREATED_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("createdTime", org.apache.thrift.protocol.TType.I64, (short)23);
  private static final org.apache.thrift.protocol.TField CREATOR_FIELD_DESC = new org.apache.thrift.protocol.TField("creator", org.apache.thrift.protocol.TType.I32, (short)24);
  private static final org.apache.thrift.protocol.TField MODIFY_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("modifyTime", org.apache.thrift.protocol.TType.I64, (short)25);
  private static final org.apache.thrift.protocol.TField MODIFIER_FIELD_DESC = new org.apache.thrift.protocol.TField("modifier", org.apache.thrift.protocol.TType.I32, (short)26);
  /**
   * isSynchronized is the only BOOL field. Its presence still has its own isset bit, so an unset
   * false and a set false can be told apart through isSetIsSynchronized.
   */
  private static final org.apache.thrift.protocol.TField IS_SYNCHRONIZED_FIELD_DESC = new org.apache.thrift.protocol.TField("isSynchronized", org.apache.thrift.protocol.TType.BOOL, (short)27);
  private static final org.apache.thrift.protocol.TField SERIAL_NO_FIELD_DESC = new org.apache.thrift.protocol.TField("serialNo", org.apache.thrift.protocol.TType.I32, (short)28);
  private static final org.apache.thrift.protocol.TField CASHIER_FIELD_DESC = new org.apache.thrift.protocol.TField("cashier", org.apache.thrift.protocol.TType.I32, (short)29);
  private static final org.apache.thrift.protocol.TField DEVICE_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("deviceId", org.apache.thrift.protocol.TType.I32, (short)30);
  private static final org.apache.thrift.protocol.TField SOURCE_FIELD_DESC = new org.apache.thrift.protocol.TField("source", org.apache.thrift.protocol.TType.I32, (short)31);
  private static final org.apache.thrift.protocol.TField VERSION_CODE_FIELD_DESC = new org.apache.thrift.protocol.TField("versionCode", org.apache.thrift.protocol.TType.I32, (short)32);
  private static final org.apache.thrift.protocol.TField USER_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("userId", org.apache.thrift.protocol.TType.STRING, (short)33);
  private static final org.apache.thrift.protocol.TField CREATOR_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("creatorName", org.apache.thrift.protocol.TType.STRING, (short)34);
  private static final org.apache.thrift.protocol.TField MODIFIER_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("modifierName", org.apache.thrift.protocol.TType.STRING, (short)35);
  private static final org.apache.thrift.protocol.TField CASHIER_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("cashierName", org.apache.thrift.protocol.TType.STRING, (short)36);
  private static final org.apache.thrift.protocol.TField CHECKOUT_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("checkoutTime", org.apache.thrift.protocol.TType.I64, (short)37);
  private static final org.apache.thrift.protocol.TField REFUND_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("refundTime", org.apache.thrift.protocol.TType.I64, (short)38);
  private static final org.apache.thrift.protocol.TField CANCEL_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("cancelTime", org.apache.thrift.protocol.TType.I64, (short)39);
  /**
   * Field id 40 is the highest. The tuple codec's mask width of 40 depends on this, one bit per id
   * from 1 to 40.
   */
  private static final org.apache.thrift.protocol.TField PICK_UP_NO_FIELD_DESC = new org.apache.thrift.protocol.TField("pickUpNo", org.apache.thrift.protocol.TType.STRING, (short)40);

  /**
   * Maps a scheme class to the factory for this struct's codec. read and write call
   * protocol.getScheme() and use the result as the key. The map is filled once in the static block
   * below and only read afterwards.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
  static {
    // Protocols that report StandardScheme, which the compact protocol used by writeObject does,
    // get the field-tagged codec that can skip unknown fields.
    schemes.put(StandardScheme.class, new OrderBaseTOThriftStandardSchemeFactory());
    // TTupleProtocol reports TupleScheme and gets the compact mask-plus-values codec. Both sides
    // of a tuple exchange need the same field list, because no ids or types are written.
    schemes.put(TupleScheme.class, new OrderBaseTOThriftTupleSchemeFactory());
  }

  /**
   * 本地ID
   */
  public String localId;
  /**
   * 订单号
   */
  public String orderNo;
  /**
   * 租户Id
   */
  public int tenantId;
  /**
   * 餐厅Id
   */
  public int poiId;
  /**
   * 行业类型
   */
  public int businessType;
  /**
   * 订单分类编码
   */
  public int type;
  /**
   * 订单状态
   */
  public int status;
  /**
   * 就餐点ID
   */
  public String rotaId;
  /**
   * 桌号
   */
  public String tableNo;
  /**
   * 客户数
   */
  public int customerCount;
  /**
   * 订单金额
   */
  public int amount;
  /**
   * 应收金额
   */
  public int receivable;
  /**
   * 菜品折扣价格
   */
  public int dishDiscountPrice;
  /**
   * 活动折扣价格
   */
  public int campaignDiscountPrice;
  /**
   * 抹零价格
   */
  public int changeOddment;
  /**
   * 已付金额
   */
  public int payed;
  /**
   * Thrift id 17 and isset bit 12. Like the other ints, it defaults to 0 and only counts as
   * present once a setter, the full constructor or a reader sets its bit.
   */
  public int oddment;
  /**
   * 自动抹零
   */
  public int autoOddment;
  /**
   * 订单时间
   */
  public long orderTime;
  /**
   * 支付时间
   */
  public long payTime;
  /**
   * 订单餐注
   */
  public String comment;
  /**
   * 订单版本号
   */
  public int orderVersion;
  /**
   * 创建时间
   */
  public long createdTime;
  /**
   * 创建人
   */
  public int creator;
  /**
   * 修改时间
   */
  public long modifyTime;
  /**
   * 修改人
   */
  public int modifier;
  /**
   * 同步状态
   */
  public boolean isSynchronized;
  /**
   * 订单编号
   */
  public int serialNo;
  /**
   * 收银员
   */
  public int cashier;
  /**
   * 设备ID
   */
  public int deviceId;
  /**
   * 订单来源
   */
  public int source;
  /**
   * 订单版本
   */
  public int versionCode;
  /**
   * 用户id
   */
  public String userId;
  /**
   * 创建者姓名
   */
  public String creatorName;
  /**
   * 修改者姓名
   */
  public String modifierName;
  /**
   * 收银员姓名
   */
  public String cashierName;
  /**
   * 结账时间
   */
  public long checkoutTime;
  /**
   * 退款时间
   */
  public long refundTime;
  /**
   * 作废时间
   */
  public long cancelTime;
  /**
   * 取餐号
   */
  public String pickUpNo;

  /**
   * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
   */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * 本地ID
     */
    LOCAL_ID((short)1, "localId"),
    /**
     * 订单号
     */
    ORDER_NO((short)2, "orderNo"),
    /**
     * 租户Id
     */
    TENANT_ID((short)3, "tenantId"),
    /**
     * 餐厅Id
     */
    POI_ID((short)4, "poiId"),
    /**
     * 行业类型
     */
    BUSINESS_TYPE((short)5, "businessType"),
    /**
     * 订单分类编码
     */
    TYPE((short)6, "type"),
    /**
     * 订单状态
     */
    STATUS((short)7, "status"),
    /**
     * 就餐点ID
     */
    ROTA_ID((short)8, "rotaId"),
    /**
     * 桌号
     */
    TABLE_NO((short)9, "tableNo"),
    /**
     * 客户数
     */
    CUSTOMER_COUNT((short)10, "customerCount"),
    /**
     * 订单金额
     */
    AMOUNT((short)11, "amount"),
    /**
     * 应收金额
     */
    RECEIVABLE((short)12, "receivable"),
    /**
     * 菜品折扣价格
     */
    DISH_DISCOUNT_PRICE((short)13, "dishDiscountPrice"),
    /**
     * 活动折扣价格
     */
    CAMPAIGN_DISCOUNT_PRICE((short)14, "campaignDiscountPrice"),
    /**
     * 抹零价格
     */
    CHANGE_ODDMENT((short)15, "changeOddment"),
    /**
     * 已付金额
     */
    PAYED((short)16, "payed"),
    /**
     * Id 17 links this constant to the oddment field in findByThriftId, the metadata map and the
     * standard reader's case 17.
     */
    ODDMENT((short)17, "oddment"),
    /**
     * 自动抹零
     */
    AUTO_ODDMENT((short)18, "autoOddment"),
    /**
     * 订单时间
     */
    ORDER_TIME((short)19, "orderTime"),
    /**
     * 支付时间
     */
    PAY_TIME((short)20, "payTime"),
    /**
     * 订单餐注
     */
    COMMENT((short)21, "comment"),
    /**
     * 订单版本号
     */
    ORDER_VERSION((short)22, "orderVersion"),
    /**
     * 创建时间
     */
    CREATED_TIME((short)23, "createdTime"),
    /**
     * 创建人
     */
    CREATOR((short)24, "creator"),
    /**
     * 修改时间
     */
    MODIFY_TIME((short)25, "modifyTime"),
    /**
     * 修改人
     */
    MODIFIER((short)26, "modifier"),
    /**
     * 同步状态
     */
    IS_SYNCHRONIZED((short)27, "isSynchronized"),
    /**
     * 订单编号
     */
    SERIAL_NO((short)28, "serialNo"),
    /**
     * 收银员
     */
    CASHIER((short)29, "cashier"),
    /**
     * 设备ID
     */
    DEVICE_ID((short)30, "deviceId"),
    /**
     * 订单来源
     */
    SOURCE((short)31, "source"),
    /**
     * 订单版本
     */
    VERSION_CODE((short)32, "versionCode"),
    /**
     * 用户id
     */
    USER_ID((short)33, "userId"),
    /**
     * 创建者姓名
     */
    CREATOR_NAME((short)34, "creatorName"),
    /**
     * 修改者姓名
     */
    MODIFIER_NAME((short)35, "modifierName"),
    /**
     * 收银员姓名
     */
    CASHIER_NAME((short)36, "cashierName"),
    /**
     * 结账时间
     */
    CHECKOUT_TIME((short)37, "checkoutTime"),
    /**
     * 退款时间
     */
    REFUND_TIME((short)38, "refundTime"),
    /**
     * 作废时间
     */
    CANCEL_TIME((short)39, "cancelTime"),
    /**
     * 取餐号
     */
    PICK_UP_NO((short)40, "pickUpNo");

    /**
     * Reverse index from wire name to constant, built once when the enum class initializes. Keys
     * are the camel-case names, so findByName("pickUpNo") returns PICK_UP_NO while
     * findByName("PICK_UP_NO") returns null.
     */
    private static final Map<String, _Fields> byName = new HashMap<>();

    static {
      // EnumSet.allOf walks the constants in declaration order. Because every field name is
      // distinct, each put adds a new key and none is overwritten, giving 40 entries.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // A switch over the literal ids rather than a lookup into values(), so the result does not
      // depend on the order in which the constants are declared. For example, 17 returns ODDMENT,
      // while 0, 41 or a negative id falls through to null.
      switch(fieldId) {
        case 1: // LOCAL_ID
          return LOCAL_ID;
        case 2: // ORDER_NO
          return ORDER_NO;
        case 3: // TENANT_ID
          return TENANT_ID;
        case 4: // POI_ID
          return POI_ID;
        case 5: // BUSINESS_TYPE
          return BUSINESS_TYPE;
        case 6: // TYPE
          return TYPE;
        case 7: // STATUS
          return STATUS;
        case 8: // ROTA_ID
          return ROTA_ID;
        case 9: // TABLE_NO
          return TABLE_NO;
        case 10: // CUSTOMER_COUNT
          return CUSTOMER_COUNT;
        case 11: // AMOUNT
          return AMOUNT;
        case 12: // RECEIVABLE
          return RECEIVABLE;
        case 13: // DISH_DISCOUNT_PRICE
          return DISH_DISCOUNT_PRICE;
        case 14: // CAMPAIGN_DISCOUNT_PRICE
          return CAMPAIGN_DISCOUNT_PRICE;
        case 15: // CHANGE_ODDMENT
          return CHANGE_ODDMENT;
        case 16: // PAYED
          return PAYED;
        case 17: // ODDMENT
          return ODDMENT;
        case 18: // AUTO_ODDMENT
          return AUTO_ODDMENT;
        case 19: // ORDER_TIME
          return ORDER_TIME;
        case 20: // PAY_TIME
          return PAY_TIME;
        case 21: // COMMENT
          return COMMENT;
        case 22: // ORDER_VERSION
          return ORDER_VERSION;
        case 23: // CREATED_TIME
          return CREATED_TIME;
        case 24: // CREATOR
          return CREATOR;
        case 25: // MODIFY_TIME
          return MODIFY_TIME;
        case 26: // MODIFIER
          return MODIFIER;
        case 27: // IS_SYNCHRONIZED
          return IS_SYNCHRONIZED;
        case 28: // SERIAL_NO
          return SERIAL_NO;
        case 29: // CASHIER
          return CASHIER;
        case 30: // DEVICE_ID
          return DEVICE_ID;
        case 31: // SOURCE
          return SOURCE;
        case 32: // VERSION_CODE
          return VERSION_CODE;
        case 33: // USER_ID
          return USER_ID;
        case 34: // CREATOR_NAME
          return CREATOR_NAME;
        case 35: // MODIFIER_NAME
          return MODIFIER_NAME;
        case 36: // CASHIER_NAME
          return CASHIER_NAME;
        case 37: // CHECKOUT_TIME
          return CHECKOUT_TIME;
        case 38: // REFUND_TIME
          return REFUND_TIME;
        case 39: // CANCEL_TIME
          return CANCEL_TIME;
        case 40: // PICK_UP_NO
          return PICK_UP_NO;
        default:
          // A null result tells callers such as fieldForId that the id is not part of this struct.
          // The standard reader uses its own switch instead and skips such ids.
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Wraps the lenient lookup for callers that treat an unknown id as a programming error.
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) {
        // For example, an id of 41 produces the message "Field 41 doesn't exist!". No constant is
        // returned in that case.
        throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      }
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Returns null for an unknown or differently cased name, and also for a null name, because
      // HashMap accepts null as a key and none is stored.
      return byName.get(name);
    }

    /**
     * Fixed per constant at construction. The id written on the wire and the name in the
     * descriptors must agree with this pair.
     */
    private final short _thriftId;
    private final String _fieldName;

    /**
     * Both values come from the constant declarations above and are never changed afterwards, so
     * the lookups stay stable for the lifetime of the class.
     */
    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    /**
     * <p>Getter for property 'thriftFieldId'.</p>
     *
     * @return a short object
     */
    public short getThriftFieldId() {
      // Returned as a short because Thrift field ids are 16-bit, matching the (short) casts in the
      // field descriptors.
      return _thriftId;
    }

    /**
     * <p>Getter for property 'fieldName'.</p>
     *
     * @return a {@link java.lang.String} object
     */
    public String getFieldName() {
      // This name is the key byName uses, so findByName(c.getFieldName()) returns c for every
      // constant c.
      return _fieldName;
    }
  }

  // isset id assignments
  private static final int __TENANTID_ISSET_ID = 0;
  /**
   * Each primitive field owns one bit index, from 0 for tenantId up to 29 for cancelTime. These
   * indices are separate from the Thrift ids and from the tuple mask positions, so poiId uses bit
   * 1 here but mask bit 3 in the tuple codec.
   */
  private static final int __POIID_ISSET_ID = 1;
  private static final int __BUSINESSTYPE_ISSET_ID = 2;
  private static final int __TYPE_ISSET_ID = 3;
  private static final int __STATUS_ISSET_ID = 4;
  private static final int __CUSTOMERCOUNT_ISSET_ID = 5;
  private static final int __AMOUNT_ISSET_ID = 6;
  private static final int __RECEIVABLE_ISSET_ID = 7;
  private static final int __DISHDISCOUNTPRICE_ISSET_ID = 8;
  private static final int __CAMPAIGNDISCOUNTPRICE_ISSET_ID = 9;
  private static final int __CHANGEODDMENT_ISSET_ID = 10;
  private static final int __PAYED_ISSET_ID = 11;
  private static final int __ODDMENT_ISSET_ID = 12;
  private static final int __AUTOODDMENT_ISSET_ID = 13;
  private static final int __ORDERTIME_ISSET_ID = 14;
  private static final int __PAYTIME_ISSET_ID = 15;
  private static final int __ORDERVERSION_ISSET_ID = 16;
  private static final int __CREATEDTIME_ISSET_ID = 17;
  private static final int __CREATOR_ISSET_ID = 18;
  private static final int __MODIFYTIME_ISSET_ID = 19;
  private static final int __MODIFIER_ISSET_ID = 20;
  /**
   * The boolean field gets a presence bit like the numeric ones, because its value false cannot by
   * itself show whether it was ever assigned.
   */
  private static final int __ISSYNCHRONIZED_ISSET_ID = 21;
  private static final int __SERIALNO_ISSET_ID = 22;
  private static final int __CASHIER_ISSET_ID = 23;
  private static final int __DEVICEID_ISSET_ID = 24;
  private static final int __SOURCE_ISSET_ID = 25;
  private static final int __VERSIONCODE_ISSET_ID = 26;
  private static final int __CHECKOUTTIME_ISSET_ID = 27;
  private static final int __REFUNDTIME_ISSET_ID = 28;
  /**
   * 29 is the last index, so 30 bits cover every int, long and boolean field. A new primitive
   * field needs the next index, and the BitSet grows as needed.
   */
  private static final int __CANCELTIME_ISSET_ID = 29;
  /**
   * One presence bit per primitive field. Setters turn bits on, unset methods and clear() turn
   * them off, and the copy constructor ORs in another instance's bits. String fields have no bit
   * here and count as present when non-null.
   */
  private BitSet __isset_bit_vector = new BitSet(30);

  /**
   * Public, read-only description of every field, keyed by constant. Thrift utilities can use it
   * to learn a field's name, requirement and wire type without reflection.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;

  static {
    // An EnumMap keeps entries in constant order, so iterating the finished map visits fields from
    // id 1 to id 40.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
    // Every field is registered with requirement DEFAULT. That is why validate has nothing to
    // check and why neither codec rejects an instance whose fields are unset.
    tmpMap.put(_Fields.LOCAL_ID, new FieldMetaData("localId", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.ORDER_NO, new FieldMetaData("orderNo", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.TENANT_ID, new FieldMetaData("tenantId", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.POI_ID, new FieldMetaData("poiId", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.BUSINESS_TYPE, new FieldMetaData("businessType", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.TYPE, new FieldMetaData("type", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.STATUS, new FieldMetaData("status", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.ROTA_ID, new FieldMetaData("rotaId", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.TABLE_NO, new FieldMetaData("tableNo", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.CUSTOMER_COUNT, new FieldMetaData("customerCount", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.AMOUNT, new FieldMetaData("amount", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.RECEIVABLE, new FieldMetaData("receivable", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.DISH_DISCOUNT_PRICE, new FieldMetaData("dishDiscountPrice", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.CAMPAIGN_DISCOUNT_PRICE, new FieldMetaData("campaignDiscountPrice", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.CHANGE_ODDMENT, new FieldMetaData("changeOddment", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.PAYED, new FieldMetaData("payed", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.ODDMENT, new FieldMetaData("oddment", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.AUTO_ODDMENT, new FieldMetaData("autoOddment", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.ORDER_TIME, new FieldMetaData("orderTime", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    tmpMap.put(_Fields.PAY_TIME, new FieldMetaData("payTime", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    tmpMap.put(_Fields.COMMENT, new FieldMetaData("comment", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.ORDER_VERSION, new FieldMetaData("orderVersion", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.CREATED_TIME, new FieldMetaData("createdTime", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    tmpMap.put(_Fields.CREATOR, new FieldMetaData("creator", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.MODIFY_TIME, new FieldMetaData("modifyTime", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    tmpMap.put(_Fields.MODIFIER, new FieldMetaData("modifier", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    // The metadata type here, BOOL, agrees with the descriptor and with readBool and writeBool in
    // both codecs. All four need to change together if the type changes.
    tmpMap.put(_Fields.IS_SYNCHRONIZED, new FieldMetaData("isSynchronized", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.SERIAL_NO, new FieldMetaData("serialNo", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.CASHIER, new FieldMetaData("cashier", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.DEVICE_ID, new FieldMetaData("deviceId", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.SOURCE, new FieldMetaData("source", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.VERSION_CODE, new FieldMetaData("versionCode", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.USER_ID, new FieldMetaData("userId", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.CREATOR_NAME, new FieldMetaData("creatorName", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.MODIFIER_NAME, new FieldMetaData("modifierName", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.CASHIER_NAME, new FieldMetaData("cashierName", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.CHECKOUT_TIME, new FieldMetaData("checkoutTime", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    tmpMap.put(_Fields.REFUND_TIME, new FieldMetaData("refundTime", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    tmpMap.put(_Fields.CANCEL_TIME, new FieldMetaData("cancelTime", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    tmpMap.put(_Fields.PICK_UP_NO, new FieldMetaData("pickUpNo", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    // Wrapped as unmodifiable so callers of the public map cannot add or remove entries. A put on
    // it throws UnsupportedOperationException.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map in Thrift's global struct registry under this class, so
    // FieldMetaData.getStructMetaDataMap(OrderBaseTOThrift.class) returns the same map once this
    // class has been initialized.
    FieldMetaData.addStructMetaDataMap(OrderBaseTOThrift.class, metaDataMap);
  }

  /**
   * <p>Constructor for OrderBaseTOThrift.</p>
   */
  public OrderBaseTOThrift() {
  }

  /**
   * <p>Constructor for OrderBaseTOThrift.</p>
   *
   * @param localId a {@link java.lang.String} object
   * @param orderNo a {@link java.lang.String} object
   * @param tenantId a int
   * @param poiId a int
   * @param businessType a int
   * @param type a int
   * @param status a int
   * @param rotaId a {@link java.lang.String} object
   * @param tableNo a {@link java.lang.String} object
   * @param customerCount a int
   * @param amount a int
   * @param receivable a int
   * @param dishDiscountPrice a int
   * @param campaignDiscountPrice a int
   * @param changeOddment a int
   * @param payed a int
   * @param oddment a int
   * @param autoOddment a int
   * @param orderTime a long
   * @param payTime a long
   * @param comment a {@link java.lang.String} object
   * @param orderVersion a int
   * @param createdTime a long
   * @param creator a int
   * @param modifyTime a long
   * @param modifier a int
   * @param isSynchronized a boolean
   * @param serialNo a int
   * @param cashier a int
   * @param deviceId a int
   * @param source a int
   * @param versionCode a int
   * @param userId a {@link java.lang.String} object
   * @param creatorName a {@link java.lang.String} object
   * @param modifierName a {@link java.lang.String} object
   * @param cashierName a {@link java.lang.String} object
   * @param checkoutTime a long
   * @param refundTime a long
   * @param cancelTime a long
   * @param pickUpNo a {@link java.lang.String} object
   */
  public OrderBaseTOThrift(
    String localId,
    String orderNo,
    int tenantId,
    int poiId,
    int businessType,
    int type,
    int status,
    String rotaId,
    String tableNo,
    int customerCount,
    int amount,
    int receivable,
    int dishDiscountPrice,
    int campaignDiscountPrice,
    int changeOddment,
    int payed,
    int oddment,
    int autoOddment,
    long orderTime,
    long payTime,
    String comment,
    int orderVersion,
    long createdTime,
    int creator,
    long modifyTime,
    int modifier,
    boolean isSynchronized,
    int serialNo,
    int cashier,
    int deviceId,
    int source,
    int versionCode,
    String userId,
    String creatorName,
    String modifierName,
    String cashierName,
    long checkoutTime,
    long refundTime,
    long cancelTime,
    String pickUpNo)
  {
    // Runs the empty constructor first, which leaves the field initializer's empty presence BitSet
    // in place before any bit is set below.
    this();
    // String arguments are stored as given. Passing null leaves that field unset, because presence
    // for strings means non-null.
    this.localId = localId;
    this.orderNo = orderNo;
    this.tenantId = tenantId;
    // Each primitive assignment is followed by setting its bit, so after this constructor every
    // one of the 30 primitive fields reports present, including those passed as 0 or false.
    setTenantIdIsSet(true);
    this.poiId = poiId;
    setPoiIdIsSet(true);
    this.businessType = businessType;
    setBusinessTypeIsSet(true);
    this.type = type;
    setTypeIsSet(true);
    this.status = status;
    setStatusIsSet(true);
    // rotaId and tableNo have no bit to set; a non-null argument is all that makes them count as
    // present.
    this.rotaId = rotaId;
    this.tableNo = tableNo;
    this.customerCount = customerCount;
    setCustomerCountIsSet(true);
    this.amount = amount;
    setAmountIsSet(true);
    this.receivable = receivable;
    setReceivableIsSet(true);
    this.dishDiscountPrice = dishDiscountPrice;
    setDishDiscountPriceIsSet(true);
    this.campaignDiscountPrice = campaignDiscountPrice;
    setCampaignDiscountPriceIsSet(true);
    this.changeOddment = changeOddment;
    setChangeOddmentIsSet(true);
    this.payed = payed;
    setPayedIsSet(true);
    this.oddment = oddment;
    setOddmentIsSet(true);
    this.autoOddment = autoOddment;
    setAutoOddmentIsSet(true);
    this.orderTime = orderTime;
    setOrderTimeIsSet(true);
    this.payTime = payTime;
    setPayTimeIsSet(true);
    this.comment = comment;
    this.orderVersion = orderVersion;
    setOrderVersionIsSet(true);
    this.createdTime = createdTime;
    setCreatedTimeIsSet(true);
    this.creator = creator;
    setCreatorIsSet(true);
    this.modifyTime = modifyTime;
    setModifyTimeIsSet(true);
    this.modifier = modifier;
    setModifierIsSet(true);
    // The boolean is marked present whatever its value. With false passed in,
    // isSetIsSynchronized() still returns true and the tuple codec still writes it.
    this.isSynchronized = isSynchronized;
    setIsSynchronizedIsSet(true);
    this.serialNo = serialNo;
    setSerialNoIsSet(true);
    this.cashier = cashier;
    setCashierIsSet(true);
    this.deviceId = deviceId;
    setDeviceIdIsSet(true);
    this.source = source;
    setSourceIsSet(true);
    this.versionCode = versionCode;
    setVersionCodeIsSet(true);
    this.userId = userId;
    this.creatorName = creatorName;
    this.modifierName = modifierName;
    this.cashierName = cashierName;
    this.checkoutTime = checkoutTime;
    setCheckoutTimeIsSet(true);
    this.refundTime = refundTime;
    setRefundTimeIsSet(true);
    this.cancelTime = cancelTime;
    setCancelTimeIsSet(true);
    // pickUpNo is the last field, id 40. After the constructor, presence of the ten String fields
    // depends only on which arguments were non-null.
    this.pickUpNo = pickUpNo;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public OrderBaseTOThrift(OrderBaseTOThrift other) {
    // The new instance's BitSet is cleared and then ORed with the source's bits, so the copy
    // reports the same set and unset primitive fields as the source at the moment of copying.
    __isset_bit_vector.clear();
    // Copying the bits by OR, rather than sharing the other BitSet, keeps later setIsSet calls on
    // either object from affecting the other.
    __isset_bit_vector.or(other.__isset_bit_vector);
    // Strings are copied only when present, so a null stays null. The same String reference is
    // assigned, and because Strings are immutable neither object can change the other's text.
    if (other.isSetLocalId()) {
      this.localId = other.localId;
    }
    if (other.isSetOrderNo()) {
      this.orderNo = other.orderNo;
    }
    // Primitives are copied whether or not their bit is set, so an unset field keeps the same
    // leftover value in the copy as in the source, for example an unset amount that still holds
    // 500.
    this.tenantId = other.tenantId;
    this.poiId = other.poiId;
    this.businessType = other.businessType;
    this.type = other.type;
    this.status = other.status;
    if (other.isSetRotaId()) {
      this.rotaId = other.rotaId;
    }
    if (other.isSetTableNo()) {
      this.tableNo = other.tableNo;
    }
    this.customerCount = other.customerCount;
    this.amount = other.amount;
    this.receivable = other.receivable;
    this.dishDiscountPrice = other.dishDiscountPrice;
    this.campaignDiscountPrice = other.campaignDiscountPrice;
    this.changeOddment = other.changeOddment;
    this.payed = other.payed;
    this.oddment = other.oddment;
    this.autoOddment = other.autoOddment;
    this.orderTime = other.orderTime;
    this.payTime = other.payTime;
    if (other.isSetComment()) {
      this.comment = other.comment;
    }
    this.orderVersion = other.orderVersion;
    this.createdTime = other.createdTime;
    this.creator = other.creator;
    this.modifyTime = other.modifyTime;
    this.modifier = other.modifier;
    // Booleans, like the other primitives, copy the raw value and rely on the bits already ORed in
    // for presence.
    this.isSynchronized = other.isSynchronized;
    this.serialNo = other.serialNo;
    this.cashier = other.cashier;
    this.deviceId = other.deviceId;
    this.source = other.source;
    this.versionCode = other.versionCode;
    if (other.isSetUserId()) {
      this.userId = other.userId;
    }
    if (other.isSetCreatorName()) {
      this.creatorName = other.creatorName;
    }
    if (other.isSetModifierName()) {
      this.modifierName = other.modifierName;
    }
    if (other.isSetCashierName()) {
      this.cashierName = other.cashierName;
    }
    this.checkoutTime = other.checkoutTime;
    this.refundTime = other.refundTime;
    this.cancelTime = other.cancelTime;
    // After the last field both objects hold equal values and equal presence. Under the
    // field-by-field rule of equals(OrderBaseTOThrift), the copy equals the source.
    if (other.isSetPickUpNo()) {
      this.pickUpNo = other.pickUpNo;
    }
  }

  /**
   * <p>deepCopy.</p>
   *
   * @return a {@link OrderBaseTOThrift} object.
   */
  public OrderBaseTOThrift deepCopy() {
    // Delegates to the copy constructor. The result is a new, independent object of this class,
    // typed here as OrderBaseTOThrift.
    return new OrderBaseTOThrift(this);
  }

  /**
   * <p>clear.</p>
   */
  public void clear() {
    // Resets the instance to the state of a freshly built one. Useful before reusing an object
    // with a reader, because both codecs overwrite only fields that appear in the input and leave
    // the others untouched.
    this.localId = null;
    this.orderNo = null;
    // Each primitive first has its bit cleared and is then zeroed, so after clear() isSetX() is
    // false and getX() returns 0 for all 30 primitive fields.
    setTenantIdIsSet(false);
    this.tenantId = 0;
    setPoiIdIsSet(false);
    this.poiId = 0;
    setBusinessTypeIsSet(false);
    this.businessType = 0;
    setTypeIsSet(false);
    this.type = 0;
    setStatusIsSet(false);
    this.status = 0;
    // Nulling a String field is what makes it unset; there is no separate bit to clear.
    this.rotaId = null;
    this.tableNo = null;
    setCustomerCountIsSet(false);
    this.customerCount = 0;
    setAmountIsSet(false);
    this.amount = 0;
    setReceivableIsSet(false);
    this.receivable = 0;
    setDishDiscountPriceIsSet(false);
    this.dishDiscountPrice = 0;
    setCampaignDiscountPriceIsSet(false);
    this.campaignDiscountPrice = 0;
    setChangeOddmentIsSet(false);
    this.changeOddment = 0;
    setPayedIsSet(false);
    this.payed = 0;
    setOddmentIsSet(false);
    this.oddment = 0;
    setAutoOddmentIsSet(false);
    this.autoOddment = 0;
    setOrderTimeIsSet(false);
    this.orderTime = 0;
    setPayTimeIsSet(false);
    this.payTime = 0;
    this.comment = null;
    setOrderVersionIsSet(false);
    this.orderVersion = 0;
    setCreatedTimeIsSet(false);
    this.createdTime = 0;
    setCreatorIsSet(false);
    this.creator = 0;
    setModifyTimeIsSet(false);
    this.modifyTime = 0;
    setModifierIsSet(false);
    this.modifier = 0;
    setIsSynchronizedIsSet(false);
    // The boolean goes back to false with its bit cleared, the same state as a new instance.
    this.isSynchronized = false;
    setSerialNoIsSet(false);
    this.serialNo = 0;
    setCashierIsSet(false);
    this.cashier = 0;
    setDeviceIdIsSet(false);
    this.deviceId = 0;
    setSourceIsSet(false);
    this.source = 0;
    setVersionCodeIsSet(false);
    this.versionCode = 0;
    this.userId = null;
    this.creatorName = null;
    this.modifierName = null;
    this.cashierName = null;
    setCheckoutTimeIsSet(false);
    this.checkoutTime = 0;
    setRefundTimeIsSet(false);
    this.refundTime = 0;
    setCancelTimeIsSet(false);
    this.cancelTime = 0;
    // pickUpNo is the last field reset. After this line every String is null, every primitive is 0
    // or false, and no presence bit is set.
    this.pickUpNo = null;
  }

  /**
   * <p>Getter for the field <code>localId</code>.</p>
   *
   * @return a {@link java.lang.String} object.
   */
  public String getLocalId() {
    return this.localId;
  }

  /**
   * <p>Setter for the field <code>localId</code>.</p>
   *
   * @param localId a {@link java.lang.String} object.
   */
  public OrderBaseTOThrift setLocalId(String localId) {
    // String setters take null as well. setLocalId(null) has the same effect as unsetLocalId().
    // Returning this allows calls to be chained.
    this.localId = localId;
    return this;
  }

  /**
   * <p>unsetLocalId.</p>
   */
  public void unsetLocalId() {
    // There is no bit for a String field, so unsetting it just drops the value.
    this.localId = null;
  }

  /**
   * Returns true if field localId is set (has been assigned a value) and false otherwise
   *
   * @return a boolean
   */
  public boolean isSetLocalId() {
    // Presence for String fields is derived from the value. An empty string "" still counts as set
    // and is written by both codecs.
    return this.localId != null;
  }

  /**
   * <p>setLocalIdIsSet.</p>
   *
   * @param value a boolean
   */
  public void setLocalIdIsSet(boolean value) {
    // Only false has an effect: it nulls the field. Passing true does nothing, because a String
    // becomes present only by assigning a non-null value. The readers call this with true right
    // after storing the value they read.
    if (!value) {
      this.localId = null;
    }
  }

  /**
   * <p>Getter for the field <code>orderNo</code>.</p>
   *
   * @return a {@link java.lang.String} object.
   */
  public String getOrderNo() {
    return this.orderNo;
  }

  /**
   * <p>Setter for the field <code>orderNo</code>.</p>
   *
   * @param orderNo a {@link java.lang.String} object.
   */
  public OrderBaseTOThrift setOrderNo(String orderNo) {
    this.orderNo = orderNo;
    return this;
  }

  /**
   * <p>unsetOrderNo.</p>
   */
  public void unsetOrderNo() {
    this.orderNo = null;
  }

  /**
   * Returns true if field orderNo is set (has been assigned a value) and false otherwise
   *
   * @return a boolean
   */
  public boolean isSetOrderNo() {
    return this.orderNo != null;
  }

  /**
   * <p>setOrderNoIsSet.</p>
   *
   * @param value a boolean
   */
  public void setOrderNoIsSet(boolean value) {
    if (!value) {
      this.orderNo = null;
    }
  }

  /**
   * <p>Getter for the field <code>tenantId</code>.</p>
   *
   * @return a int
   */
  public int getTenantId() {
    return this.tenantId;
  }

  /**
   * <p>Setter for the field <code>tenantId</code>.</p>
   *
   * @param tenantId a int
   */
  public OrderBaseTOThrift setTenantId(int tenantId) {
    // Stores the value and marks it present in one call. This pair is the normal way for callers
    // to assign a primitive field.
    this.tenantId = tenantId;
    // Without this bit the tuple codec would leave the value out and compareTo would treat the
    // field as missing, even though the value is stored.
    setTenantIdIsSet(true);
    return this;
  }

  /**
   * <p>unsetTenantId.</p>
   */
  public void unsetTenantId() {
    // Clears only the presence bit. tenantId keeps its old value, so getTenantId() still returns
    // it and the standard codec, which ignores bits, still writes it.
    __isset_bit_vector.clear(__TENANTID_ISSET_ID);
  }

  /**
   * Returns true if field tenantId is set (has been assigned a value) and false otherwise
   *
   * @return a boolean
   */
  public boolean isSetTenantId() {
    // Reads bit 0 of the presence BitSet. A new instance reports false here even though tenantId
    // already reads as 0.
    return __isset_bit_vector.get(__TENANTID_ISSET_ID);
  }

  /**
   * <p>setTenantIdIsSet.</p>
   *
   * @param value a boolean
   */
  public void setTenantIdIsSet(boolean value) {
    // BitSet.set(index, value) handles both directions, so callers use this to mark the field
    // present or absent without touching the value.
    __isset_bit_vector.set(__TENANTID_ISSET_ID, value);
  }

  /**
   * <p>Getter for the field <code>poiId</code>.</p>
   *
   * @return a int
   */
  public int getPoiId() {
    return this.poiId;
  }

  /**
   * <p>Setter for the field <code>poiId</code>.</p>
   *
   * @param poiId a int
   */
  public OrderBaseTOThrift setPoiId(int poiId) {
    this.poiId = poiId;
    setPoiIdIsSet(true);
    return this;
  }

  /**
   * <p>unsetPoiId.</p>
   */
  public void unsetPoiId() {
    __isset_bit_vector.clear(__POIID_ISSET_ID);
  }

  /**
   * Returns true if field poiId is set (has been assigned a value) and false otherwise
   *
   * @return a boolean
   */
  public boolean isSetPoiId() {
    return __isset_bit_vector.get(__POIID_ISSET_ID);
  }

  /**
   * <p>setPoiIdIsSet.</p>
   *
   * @param value a boolean
   */
  public void setPoiIdIsSet(boolean value) {
    __isset_bit_vector.set(__POIID_ISSET_ID, value);
  }

  /**
   * <p>Getter for the field <code>businessType</code>.</p>
   *
   * @return a int
   */
  public int getBusinessType() {
    return this.businessType;
  }

  /**
   * <p>Setter for the field <code>businessType</code>.</p>
   *
   * @param businessType a int
   */
  public OrderBaseTOThrift setBusinessType(int businessType) {
    this.businessType = businessType;
    setBusinessTypeIsSet(true);
    return this;
  }

  /**
   * <p>unsetBusinessType.</p>
   */
  public void unsetBusinessType() {
    __isset_bit_vector.clear(__BUSINESSTYPE_ISSET_ID);
  }

  /**
   * Returns true if field businessType is set (has been assigned a value) and false otherwise
   *
   * @return a boolean
   */
  public boolean isSetBusinessType() {
    return __isset_bit_vector.get(__BUSINESSTYPE_ISSET_ID);
  }

  /**
   * <p>setBusinessTypeIsSet.</p>
   *
   * @param value a boolean
   */
  public void setBusinessTypeIsSet(boolean value) {
    __isset_bit_vector.set(__BUSINESSTYPE_ISSET_ID, value);
  }

  /**
   * <p>Getter for the field <code>type</code>.</p>
   *
   * @return a int
   */
  public int getType() {
    return this.type;
  }

  /**
   * <p>Setter for the field <code>type</code>.</p>
   *
   * @param type a int
   */
  public OrderBaseTOThrift setType(int type) {
    this.type = type;
    setTypeIsSet(true);
    return this;
  }

  /**
   * <p>unsetType.</p>
   */
  public void unsetType() {
    __isset_bit_vector.clear(__TYPE_ISSET_ID);
  }

  /**
   * Returns true if field type is set (has been assigned a value) and false otherwise
   *
   * @return a boolean
   */
  public boolean isSetType() {
    return __isset_bit_vector.get(__TYPE_ISSET_ID);
  }

  /**
   * <p>setTypeIsSet.</p>
   *
   * @param value a boolean
   */
  public void setTypeIsSet(boolean value) {
    __isset_bit_vector.set(__TYPE_ISSET_ID, value);
  }

  /**
   * <p>Getter for the field <code>status</code>.</p>
   *
   * @return a int
   */
  public int getStatus() {
    return this.status;
  }

  /**
   * <p>Setter for the field <code>status</code>.</p>
   *
   * @param status a int
   */
  public OrderBaseTOThrift setStatus(int status) {
    this.status = status;
    setStatusIsSet(true);
    return this;
  }

  /**
   * <p>unsetStatus.</p>
   */
  public void unsetStatus() {
    __isset_bit_vector.clear(__STATUS_ISSET_ID);
  }

  /**
   * Returns true if field status is set (has been assigned a value) and false otherwise
   *
   * @return a boolean
   */
  public boolean isSetStatus() {
    return __isset_bit_vector.get(__STATUS_ISSET_ID);
  }

  /**
   * <p>setStatusIsSet.</p>
   *
   * @param value a boolean
   */
  public void setStatusIsSet(boolean value) {
    __isset_bit_vector.set(__STATUS_ISSET_ID, value);
  }

  /**
   * <p>Getter for the field <code>rotaId</code>.</p>
   *
   * @return a {@link java.lang.String} object.
   */
  public String getRotaId() {
    return this.rotaId;
  }

  /**
   * <p>Setter for the field <code>rotaId</code>.</p>
   *
   * @param rotaId a {@link java.lang.String} object.
   */
  public OrderBaseTOThrift setRotaId(String rotaId) {
    this.rotaId = rotaId;
    return this;
  }

  /**
   * <p>unsetRotaId.</p>
   */
  public void unsetRotaId() {
    this.rotaId = null;
  }

  /**
   * Returns true if field rotaId is set (has been assigned a value) and false otherwise
   *
   * @return a boolean
   */
  public boolean isSetRotaId() {
    return this.rotaId != null;
  }

  /**
   * <p>setRotaIdIsSet.</p>
   *
   * @param value a boolean
   */
  public void setRotaIdIsSet(boolean value) {
    if (!value) {
      this.rotaId = null;
    }
  }

  /**
   * <p>Getter for the field <code>tableNo</code>.</p>
   *
   * @return a {@link java.lang.String} object.
   */
  public String getTableNo() {
    return this.tableNo;
  }

  /**
   * <p>Setter for the field <code>tableNo</code>.</p>
   *
   * @param tableNo a {@link java.lang.String} object.
   */
  public OrderBaseTOThrift setTableNo(String tableNo) {
    this.tableNo = tableNo;
    return this;
  }

  /**
   * <p>unsetTableNo.</p>
   */
  public void unsetTableNo() {
    this.tableNo = null;
  }

  /**
   * Returns true if field tableNo is set (has been assigned a value) and false otherwise
   *
   * @return a boolean
   */
  public boolean isSetTableNo() {
    return this.tableNo != null;
  }

  /**
   * <p>setTableNoIsSet.</p>
   *
   * @param value a boolean
   */
  public void setTableNoIsSet(boolean value) {
    if (!value) {
      this.tableNo = null;
    }
  }

  /**
   * <p>Getter for the field <code>customerCount</code>.</p>
   *
   * @return a int
   */
  public int getCustomerCount() {
    return this.customerCount;
  }

  /**
   * <p>Setter for the field <code>customerCount</code>.</p>
   *
   * @param customerCount a int
   */
  public OrderBaseTOThrift setCustomerCount(int customerCount) {
    this.customerCount = customerCount;
    setCustomerCountIsSet(true);
    return this;
  }

  /**
   * <p>unsetCustomerCount.</p>
   */
  public void unsetCustomerCount() {
    __isset_bit_vector.clear(__CUSTOMERCOUNT_ISSET_ID);
  }

  /**
   * Returns true if field customerCount is set (has been assigned a value) and false otherwise
   *
   * @return a boolean
   */
  public boolean isSetCustomerCount() {
    return __isset_bit_vector.get(__CUSTOMERCOUNT_ISSET_ID);
  }

  /**
   * <p>setCustomerCountIsSet.</p>
   *
   * @param value a boolean
   */
  public void setCustomerCountIsSet(boolean value) {
    __isset_bit_vector.set(__CUSTOMERCOUNT_ISSET_ID, value);
  }

  /**
   * <p>Getter for the field <code>amount</code>.</p>
   *
   * @return a int
   */
  public int getAmount() {
    return this.amount;
  }

  /**
   * <p>Setter for the field <code>amount</code>.</p>
   *
   * @param amount a int
   */
  public OrderBaseTOThrift setAmount(int amount) {
    // Example: setAmount(500) stores 500 and sets bit 6. A later unsetAmount() clears the bit but
    // getAmount() still returns 500 until clear() or another setter changes it.
    this.amount = amount;
    setAmountIsSet(true);
    return this;
  }

  /**
   * <p>unsetAmount.</p>
   */
  public void unsetAmount() {
    // After this call the tuple codec omits amount, while the standard codec still writes its
    // stored value. The two codecs can therefore carry different field sets for the same object.
    __isset_bit_vector.clear(__AMOUNT_ISSET_ID);
  }

  /**
   * Returns true if field amount is set (has been assigned a value) and false otherwise
   *
   * @return a boolean
   */
  public boolean isSetAmount() {
    return __isset_bit_vector.get(__AMOUNT_ISSET_ID);
  }

  /**
   * <p>setAmountIsSet.</p>
   *
   * @param value a boolean
   */
  public void setAmountIsSet(boolean value) {
    __isset_bit_vector.set(__AMOUNT_ISSET_ID, value);
  }

  /**
   * <p>Getter for the field <code>receivable</code>.</p>
   *
   * @return a int
   */
  public int getReceivable() {
    return this.receivable;
  }

  /**
   * <p>Setter for the field <code>receivable</code>.</p>
   *
   * @param receivable a int
   */
  public OrderBaseTOThrift setReceivable(int receivable) {
    this.receivable = receivable;
    setReceivableIsSet(true);
    return this;
  }

  /**
   * <p>unsetReceivable.</p>
   */
  public void unsetReceivable() {
    __isset_bit_vector.clear(__RECEIVABLE_ISSET_ID);
  }

  /**
   * Returns true if field receivable is set (has been assigned a value) and false otherwise
   *
   * @return a boolean
   */
  public boolean isSetReceivable() {
    return __isset_bit_vector.get(__RECEIVABLE_ISSET_ID);
  }

  /**
   * <p>setReceivableIsSet.</p>
   *
   * @param value a boolean
   */
  public void setReceivableIsSet(boolean value) {
    __isset_bit_vector.set(__RECEIVABLE_ISSET_ID, value);
  }

  /**
   * <p>Getter for the field <code>dishDiscountPrice</code>.</p>
   *
   * @return a int
   */
  public int getDishDiscountPrice() {
    return this.dishDiscountPrice;
  }

  /**
   * <p>Setter for the field <code>dishDiscountPrice</code>.</p>
   *
   * @param dishDiscountPrice a int
   */
  public OrderBaseTOThrift setDishDiscountPrice(int dishDiscountPrice) {
    this.dishDiscountPrice = dishDiscountPrice;
    setDishDiscountPriceIsSet(true);
    return this;
  }

  /**
   * <p>unsetDishDiscountPrice.</p>
   */
  public void unsetDishDiscountPrice() {
    __isset_bit_vector.clear(__DISHDISCOUNTPRICE_ISSET_ID);
  }

  /**
   * Returns true if field dishDiscountPrice is set (has been assigned a value) and false otherwise
   *
   * @return a boolean
   */
  public boolean isSetDishDiscountPrice() {
    return __isset_bit_vector.get(__DISHDISCOUNTPRICE_ISSET_ID);
  }

  /**
   * <p>setDishDiscountPriceIsSet.</p>
   *
   * @param value a boolean
   */
  public void setDishDiscountPriceIsSet(boolean value) {
    __isset_bit_vector.set(__DISHDISCOUNTPRICE_ISSET_ID, value);
  }

  /**
   * <p>Getter for the field <code>campaignDiscountPrice</code>.</p>
   *
   * @return a int
   */
  public int getCampaignDiscountPrice() {
    return this.campaignDiscountPrice;
  }

  /**
   * <p>Setter for the field <code>campaignDiscountPrice</code>.</p>
   *
   * @param campaignDiscountPrice a int
   */
  public OrderBaseTOThrift setCampaignDiscountPrice(int campaignDiscountPrice) {
    this.campaignDiscountPrice = campaignDiscountPrice;
    setCampaignDiscountPriceIsSet(true);
    return this;
  }

  /**
   * <p>unsetCampaignDiscountPrice.</p>
   */
  public void unsetCampaignDiscountPrice() {
    __isset_bit_vector.clear(__CAMPAIGNDISCOUNTPRICE_ISSET_ID);
  }

  /**
   * Returns true if field campaignDiscountPrice is set (has been assigned a value) and false otherwise
   *
   * @return a boolean
   */
  public boolean isSetCampaignDiscountPrice() {
    return __isset_bit_vector.get(__CAMPAIGNDISCOUNTPRICE_ISSET_ID);
  }

  /**
   * <p>setCampaignDiscountPriceIsSet.</p>
   *
   * @param value a boolean
   */
  public void setCampaignDiscountPriceIsSet(boolean value) {
    __isset_bit_vector.set(__CAMPAIGNDISCOUNTPRICE_ISSET_ID, value);
  }

  /**
   * <p>Getter for the field <code>changeOddment</code>.</p>
   *
   * @return a int
   */
  public int getChangeOddment() {
    return this.changeOddment;
  }

  /**
   * <p>Setter for the field <code>changeOddment</code>.</p>
   *
   * @param changeOddment a int
   */
  public OrderBaseTOThrift setChangeOddment(int changeOddment) {
    this.changeOddment = changeOddment;
    setChangeOddmentIsSet(true);
    return this;
  }

  /**
   * <p>unsetChangeOddment.</p>
   */
  public void unsetChangeOddment() {
    __isset_bit_vector.clear(__CHANGEODDMENT_ISSET_ID);
  }

  /**
   * Returns true if field changeOddment is set (has been assigned a value) and false otherwise
   *
   * @return a boolean
   */
  public boolean isSetChangeOddment() {
    return __isset_bit_vector.get(__CHANGEODDMENT_ISSET_ID);
  }

  /**
   * <p>setChangeOddmentIsSet.</p>
   *
   * @param value a boolean
   */
  public void setChangeOddmentIsSet(boolean value) {
    __isset_bit_vector.set(__CHANGEODDMENT_ISSET_ID, value);
  }

  /**
   * <p>Getter for the field <code>payed</code>.</p>
   *
   * @return a int
   */
  public int getPayed() {
    return this.payed;
  }

  /**
   * <p>Setter for the field <code>payed</code>.</p>
   *
   * @param payed a int
   */
  public OrderBaseTOThrift setPayed(int payed) {
    this.payed = payed;
    setPayedIsSet(true);
    return this;
  }

  /**
   * <p>unsetPayed.</p>
   */
  public void unsetPayed() {
    __isset_bit_vector.clear(__PAYED_ISSET_ID);
  }

  /**
   * Returns true if field payed is set (has been assigned a value) and false otherwise
   *
   * @return a boolean
   */
  public boolean isSetPayed() {
    return __isset_bit_vector.get(__PAYED_ISSET_ID);
  }

  /**
   * <p>setPayedIsSet.</p>
   *
   * @param value a boolean
   */
  public void setPayedIsSet(boolean value) {
    __isset_bit_vector.set(__PAYED_ISSET_ID, value);
  }

  /**
   * <p>Getter for the field <code>oddment</code>.</p>
   *
   * @return a int
   */
  public int getOddment() {
    return this.oddment;
  }

  /**
   * <p>Setter for the field <code>oddment</code>.</p>
   *
   * @param oddment a int
   */
  public OrderBaseTOThrift setOddment(int oddment) {
    this.oddment = oddment;
    setOddmentIsSet(true);
    return this;
  }

  /**
   * <p>unsetOddment.</p>
   */
  public void unsetOddment() {
    __isset_bit_vector.clear(__ODDMENT_ISSET_ID);
  }

  /**
   * Returns true if field oddment is set (has been assigned a value) and false otherwise
   *
   * @return a boolean
   */
  public boolean isSetOddment() {
    return __isset_bit_vector.get(__ODDMENT_ISSET_ID);
  }

  /**
   * <p>setOddmentIsSet.</p>
   *
   * @param value a boolean
   */
  public void setOddmentIsSet(boolean value) {
    __isset_bit_vector.set(__ODDMENT_ISSET_ID, value);
  }

  /**
   * <p>Getter for the field <code>autoOddment</code>.</p>
   *
   * @return a int
   */
  public int getAutoOddment() {
    return this.autoOddment;
  }

  /**
   * <p>Setter for the field <code>autoOddment</code>.</p>
   *
   * @param autoOddment a int
   */
  public OrderBaseTOThrift setAutoOddment(int autoOddment) {
    this.autoOddment = autoOddment;
    setAutoOddmentIsSet(true);
    return this;
  }

  /**
   * <p>unsetAutoOddment.</p>
   */
  public void unsetAutoOddment() {
    __isset_bit_vector.clear(__AUTOODDMENT_ISSET_ID);
  }

  /**
   * Returns true if field autoOddment is set (has been assigned a value) and false otherwise
   *
   * @return a boolean
   */
  public boolean isSetAutoOddment() {
    return __isset_bit_vector.get(__AUTOODDMENT_ISSET_ID);
  }

  /**
   * <p>setAutoOddmentIsSet.</p>
   *
   * @param value a boolean
   */
  public void setAutoOddmentIsSet(boolean value) {
    __isset_bit_vector.set(__AUTOODDMENT_ISSET_ID, value);
  }

  /**
   * <p>Getter for the field <code>orderTime</code>.</p>
   *
   * @return a long
   */
  public long getOrderTime() {
    return this.orderTime;
  }

  /**
   * <p>Setter for the field <code>orderTime</code>.</p>
   *
   * @param orderTime a long
   */
  public OrderBaseTOThrift setOrderTime(long orderTime) {
    // Times are kept as raw long values. Nothing here converts units or checks the range; any long
    // is accepted and written as I64.
    this.orderTime = orderTime;
    setOrderTimeIsSet(true);
    return this;
  }

  /**
   * <p>unsetOrderTime.</p>
   */
  public void unsetOrderTime() {
    __isset_bit_vector.clear(__ORDERTIME_ISSET_ID);
  }

  /**
   * Returns true if field orderTime is set (has been assigned a value) and false otherwise
   *
   * @return a boolean
   */
  public boolean isSetOrderTime() {
    return __isset_bit_vector.get(__ORDERTIME_ISSET_ID);
  }

  /**
   * <p>setOrderTimeIsSet.</p>
   *
   * @param value a boolean
   */
  public void setOrderTimeIsSet(boolean value) {
    __isset_bit_vector.set(__ORDERTIME_ISSET_ID, value);
  }

  /**
   * <p>Getter for the field <code>payTime</code>.</p>
   *
   * @return a long
   */
  public long getPayTime() {
    return this.payTime;
  }

  /**
   * <p>Setter for the field <code>payTime</code>.</p>
   *
   * @param payTime a long
   */
  public OrderBaseTOThrift setPayTime(long payTime) {
    this.payTime = payTime;
    setPayTimeIsSet(true);
    return this;
  }

  /**
   * <p>unsetPayTime.</p>
   */
  public void unsetPayTime() {
    __isset_bit_vector.clear(__PAYTIME_ISSET_ID);
  }

  /**
   * Returns true if field payTime is set (has been assigned a value) and false otherwise
   *
   * @return a boolean
   */
  public boolean isSetPayTime() {
    return __isset_bit_vector.get(__PAYTIME_ISSET_ID);
  }

  /**
   * <p>setPayTimeIsSet.</p>
   *
   * @param value a boolean
   */
  public void setPayTimeIsSet(boolean value) {
    __isset_bit_vector.set(__PAYTIME_ISSET_ID, value);
  }

  /**
   * <p>Getter for the field <code>comment</code>.</p>
   *
   * @return a {@link java.lang.String} object.
   */
  public String getComment() {
    return this.comment;
  }

  /**
   * <p>Setter for the field <code>comment</code>.</p>
   *
   * @param comment a {@link java.lang.String} object.
   */
  public OrderBaseTOThrift setComment(String comment) {
    this.comment = comment;
    return this;
  }

  /**
   * <p>unsetComment.</p>
   */
  public void unsetComment() {
    this.comment = null;
  }

  /**
   * Returns true if field comment is set (has been assigned a value) and false otherwise
   *
   * @return a boolean
   */
  public boolean isSetComment() {
    return this.comment != null;
  }

  /**
   * <p>setCommentIsSet.</p>
   *
   * @param value a boolean
   */
  public void setCommentIsSet(boolean value) {
    if (!value) {
      this.comment = null;
    }
  }

  /**
   * <p>Getter for the field <code>orderVersion</code>.</p>
   *
   * @return a int
   */
  public int getOrderVersion() {
    return this.orderVersion;
  }

  /**
   * <p>Setter for the field <code>orderVersion</code>.</p>
   *
   * @param orderVersion a int
   */
  public OrderBaseTOThrift setOrderVersion(int orderVersion) {
    this.orderVersion = orderVersion;
    setOrderVersionIsSet(true);
    return this;
  }

  /**
   * <p>unsetOrderVersion.</p>
   */
  public void unsetOrderVersion() {
    __isset_bit_vector.clear(__ORDERVERSION_ISSET_ID);
  }

  /**
   * Returns true if field orderVersion is set (has been assigned a value) and false otherwise
   *
   * @return a boolean
   */
  public boolean isSetOrderVersion() {
    return __isset_bit_vector.get(__ORDERVERSION_ISSET_ID);
  }

  /**
   * <p>setOrderVersionIsSet.</p>
   *
   * @param value a boolean
   */
  public void setOrderVersionIsSet(boolean value) {
    __isset_bit_vector.set(__ORDERVERSION_ISSET_ID, value);
  }

  /**
   * <p>Getter for the field <code>createdTime</code>.</p>
   *
   * @return a long
   */
  public long getCreatedTime() {
    return this.createdTime;
  }

  /**
   * <p>Setter for the field <code>createdTime</code>.</p>
   *
   * @param createdTime a long
   */
  public OrderBaseTOThrift setCreatedTime(long createdTime) {
    this.createdTime = createdTime;
    setCreatedTimeIsSet(true);
    return this;
  }

  /**
   * <p>unsetCreatedTime.</p>
   */
  public void unsetCreatedTime() {
    __isset_bit_vector.clear(__CREATEDTIME_ISSET_ID);
  }

  /**
   * Returns true if field createdTime is set (has been assigned a value) and false otherwise
   *
   * @return a boolean
   */
  public boolean isSetCreatedTime() {
    return __isset_bit_vector.get(__CREATEDTIME_ISSET_ID);
  }

  /**
   * <p>setCreatedTimeIsSet.</p>
   *
   * @param value a boolean
   */
  public void setCreatedTimeIsSet(boolean value) {
    __isset_bit_vector.set(__CREATEDTIME_ISSET_ID, value);
  }

  /**
   * <p>Getter for the field <code>creator</code>.</p>
   *
   * @return a int
   */
  public int getCreator() {
    return this.creator;
  }

  /**
   * <p>Setter for the field <code>creator</code>.</p>
   *
   * @param creator a int
   */
  public OrderBaseTOThrift setCreator(int creator) {
    this.creator = creator;
    setCreatorIsSet(true);
    return this;
  }

  /**
   * <p>unsetCreator.</p>
   */
  public void unsetCreator() {
    __isset_bit_vector.clear(__CREATOR_ISSET_ID);
  }

  /**
   * Returns true if field creator is set (has been assigned a value) and false otherwise
   *
   * @return a boolean
   */
  public boolean isSetCreator() {
    return __isset_bit_vector.get(__CREATOR_ISSET_ID);
  }

  /**
   * <p>setCreatorIsSet.</p>
   *
   * @param value a boolean
   */
  public void setCreatorIsSet(boolean value) {
    __isset_bit_vector.set(__CREATOR_ISSET_ID, value);
  }

  /**
   * <p>Getter for the field <code>modifyTime</code>.</p>
   *
   * @return a long
   */
  public long getModifyTime() {
    return this.modifyTime;
  }

  /**
   * <p>Setter for the field <code>modifyTime</code>.</p>
   *
   * @param modifyTime a long
   */
  public OrderBaseTOThrift setModifyTime(long modifyTime) {
    this.modifyTime = modifyTime;
    setModifyTimeIsSet(true);
    return this;
  }

  /**
   * <p>unsetModifyTime.</p>
   */
  public void unsetModifyTime() {
    __isset_bit_vector.clear(__MODIFYTIME_ISSET_ID);
  }

  /**
   * Returns true if field modifyTime is set (has been assigned a value) and false otherwise
   *
   * @return a boolean
   */
  public boolean isSetModifyTime() {
    return __isset_bit_vector.get(__MODIFYTIME_ISSET_ID);
  }

  /**
   * <p>setModifyTimeIsSet.</p>
   *
   * @param value a boolean
   */
  public void setModifyTimeIsSet(boolean value) {
    __isset_bit_vector.set(__MODIFYTIME_ISSET_ID, value);
  }

  /**
   * <p>Getter for the field <code>modifier</code>.</p>
   *
   * @return a int
   */
  public int getModifier() {
    return this.modifier;
  }

  /**
   * <p>Setter for the field <code>modifier</code>.</p>
   *
   * @param modifier a int
   */
  public OrderBaseTOThrift setModifier(int modifier) {
    this.modifier = modifier;
    setModifierIsSet(true);
    return this;
  }

  /**
   * <p>unsetModifier.</p>
   */
  public void unsetModifier() {
    __isset_bit_vector.clear(__MODIFIER_ISSET_ID);
  }

  /**
   * Returns true if field modifier is set (has been assigned a value) and false otherwise
   *
   * @return a boolean
   */
  public boolean isSetModifier() {
    return __isset_bit_vector.get(__MODIFIER_ISSET_ID);
  }

  /**
   * <p>setModifierIsSet.</p>
   *
   * @param value a boolean
   */
  public void setModifierIsSet(boolean value) {
    __isset_bit_vector.set(__MODIFIER_ISSET_ID, value);
  }

  /**
   * <p>isIsSynchronized.</p>
   *
   * @return a boolean
   */
  public boolean isIsSynchronized() {
    // Named isIsSynchronized because the field is already called isSynchronized and boolean
    // getters take an "is" prefix. getFieldValue uses this accessor for IS_SYNCHRONIZED.
    return this.isSynchronized;
  }

  /**
   * <p>Setter for the field <code>isSynchronized</code>.</p>
   *
   * @param isSynchronized a boolean
   */
  public OrderBaseTOThrift setIsSynchronized(boolean isSynchronized) {
    // Setting false through this method still marks the field present, which is different from a
    // new instance where it is false and unset.
    this.isSynchronized = isSynchronized;
    setIsSynchronizedIsSet(true);
    return this;
  }

  /**
   * <p>unsetIsSynchronized.</p>
   */
  public void unsetIsSynchronized() {
    // Bit 21 is cleared but the stored boolean is kept. isIsSynchronized() keeps returning the
    // last value assigned.
    __isset_bit_vector.clear(__ISSYNCHRONIZED_ISSET_ID);
  }

  /**
   * Returns true if field isSynchronized is set (has been assigned a value) and false otherwise
   *
   * @return a boolean
   */
  public boolean isSetIsSynchronized() {
    return __isset_bit_vector.get(__ISSYNCHRONIZED_ISSET_ID);
  }

  /**
   * <p>setIsSynchronizedIsSet.</p>
   *
   * @param value a boolean
   */
  public void setIsSynchronizedIsSet(boolean value) {
    __isset_bit_vector.set(__ISSYNCHRONIZED_ISSET_ID, value);
  }

  /**
   * <p>Getter for the field <code>serialNo</code>.</p>
   *
   * @return a int
   */
  public int getSerialNo() {
    return this.serialNo;
  }

  /**
   * <p>Setter for the field <code>serialNo</code>.</p>
   *
   * @param serialNo a int
   */
  public OrderBaseTOThrift setSerialNo(int serialNo) {
    this.serialNo = serialNo;
    setSerialNoIsSet(true);
    return this;
  }

  /**
   * <p>unsetSerialNo.</p>
   */
  public void unsetSerialNo() {
    __isset_bit_vector.clear(__SERIALNO_ISSET_ID);
  }

  /**
   * Returns true if field serialNo is set (has been assigned a value) and false otherwise
   *
   * @return a boolean
   */
  public boolean isSetSerialNo() {
    return __isset_bit_vector.get(__SERIALNO_ISSET_ID);
  }

  /**
   * <p>setSerialNoIsSet.</p>
   *
   * @param value a boolean
   */
  public void setSerialNoIsSet(boolean value) {
    __isset_bit_vector.set(__SERIALNO_ISSET_ID, value);
  }

  /**
   * <p>Getter for the field <code>cashier</code>.</p>
   *
   * @return a int
   */
  public int getCashier() {
    return this.cashier;
  }

  /**
   * <p>Setter for the field <code>cashier</code>.</p>
   *
   * @param cashier a int
   */
  public OrderBaseTOThrift setCashier(int cashier) {
    this.cashier = cashier;
    setCashierIsSet(true);
    return this;
  }

  /**
   * <p>unsetCashier.</p>
   */
  public void unsetCashier() {
    __isset_bit_vector.clear(__CASHIER_ISSET_ID);
  }

  /**
   * Returns true if field cashier is set (has been assigned a value) and false otherwise
   *
   * @return a boolean
   */
  public boolean isSetCashier() {
    return __isset_bit_vector.get(__CASHIER_ISSET_ID);
  }

  /**
   * <p>setCashierIsSet.</p>
   *
   * @param value a boolean
   */
  public void setCashierIsSet(boolean value) {
    __isset_bit_vector.set(__CASHIER_ISSET_ID, value);
  }

  /**
   * <p>Getter for the field <code>deviceId</code>.</p>
   *
   * @return a int
   */
  public int getDeviceId() {
    return this.deviceId;
  }

  /**
   * <p>Setter for the field <code>deviceId</code>.</p>
   *
   * @param deviceId a int
   */
  public OrderBaseTOThrift setDeviceId(int deviceId) {
    this.deviceId = deviceId;
    setDeviceIdIsSet(true);
    return this;
  }

  /**
   * <p>unsetDeviceId.</p>
   */
  public void unsetDeviceId() {
    __isset_bit_vector.clear(__DEVICEID_ISSET_ID);
  }

  /**
   * Returns true if field deviceId is set (has been assigned a value) and false otherwise
   *
   * @return a boolean
   */
  public boolean isSetDeviceId() {
    return __isset_bit_vector.get(__DEVICEID_ISSET_ID);
  }

  /**
   * <p>setDeviceIdIsSet.</p>
   *
   * @param value a boolean
   */
  public void setDeviceIdIsSet(boolean value) {
    __isset_bit_vector.set(__DEVICEID_ISSET_ID, value);
  }

  /**
   * <p>Getter for the field <code>source</code>.</p>
   *
   * @return a int
   */
  public int getSource() {
    return this.source;
  }

  /**
   * <p>Setter for the field <code>source</code>.</p>
   *
   * @param source a int
   */
  public OrderBaseTOThrift setSource(int source) {
    this.source = source;
    setSourceIsSet(true);
    return this;
  }

  /**
   * <p>unsetSource.</p>
   */
  public void unsetSource() {
    __isset_bit_vector.clear(__SOURCE_ISSET_ID);
  }

  /**
   * Returns true if field source is set (has been assigned a value) and false otherwise
   *
   * @return a boolean
   */
  public boolean isSetSource() {
    return __isset_bit_vector.get(__SOURCE_ISSET_ID);
  }

  /**
   * <p>setSourceIsSet.</p>
   *
   * @param value a boolean
   */
  public void setSourceIsSet(boolean value) {
    __isset_bit_vector.set(__SOURCE_ISSET_ID, value);
  }

  /**
   * <p>Getter for the field <code>versionCode</code>.</p>
   *
   * @return a int
   */
  public int getVersionCode() {
    return this.versionCode;
  }

  /**
   * <p>Setter for the field <code>versionCode</code>.</p>
   *
   * @param versionCode a int
   */
  public OrderBaseTOThrift setVersionCode(int versionCode) {
    this.versionCode = versionCode;
    setVersionCodeIsSet(true);
    return this;
  }

  /**
   * <p>unsetVersionCode.</p>
   */
  public void unsetVersionCode() {
    __isset_bit_vector.clear(__VERSIONCODE_ISSET_ID);
  }

  /**
   * Returns true if field versionCode is set (has been assigned a value) and false otherwise
   *
   * @return a boolean
   */
  public boolean isSetVersionCode() {
    return __isset_bit_vector.get(__VERSIONCODE_ISSET_ID);
  }

  /**
   * <p>setVersionCodeIsSet.</p>
   *
   * @param value a boolean
   */
  public void setVersionCodeIsSet(boolean value) {
    __isset_bit_vector.set(__VERSIONCODE_ISSET_ID, value);
  }

  /**
   * <p>Getter for the field <code>userId</code>.</p>
   *
   * @return a {@link java.lang.String} object.
   */
  public String getUserId() {
    return this.userId;
  }

  /**
   * <p>Setter for the field <code>userId</code>.</p>
   *
   * @param userId a {@link java.lang.String} object.
   */
  public OrderBaseTOThrift setUserId(String userId) {
    // The value is stored as given, with no trimming or format check. Any non-null string,
    // including "", makes userId present.
    this.userId = userId;
    return this;
  }

  /**
   * <p>unsetUserId.</p>
   */
  public void unsetUserId() {
    this.userId = null;
  }

  /**
   * Returns true if field userId is set (has been assigned a value) and false otherwise
   *
   * @return a boolean
   */
  public boolean isSetUserId() {
    return this.userId != null;
  }

  /**
   * <p>setUserIdIsSet.</p>
   *
   * @param value a boolean
   */
  public void setUserIdIsSet(boolean value) {
    if (!value) {
      this.userId = null;
    }
  }

  /**
   * <p>Getter for the field <code>creatorName</code>.</p>
   *
   * @return a {@link java.lang.String} object.
   */
  public String getCreatorName() {
    return this.creatorName;
  }

  /**
   * <p>Setter for the field <code>creatorName</code>.</p>
   *
   * @param creatorName a {@link java.lang.String} object.
   */
  public OrderBaseTOThrift setCreatorName(String creatorName) {
    this.creatorName = creatorName;
    return this;
  }

  /**
   * <p>unsetCreatorName.</p>
   */
  public void unsetCreatorName() {
    this.creatorName = null;
  }

  /**
   * Returns true if field creatorName is set (has been assigned a value) and false otherwise
   *
   * @return a boolean
   */
  public boolean isSetCreatorName() {
    return this.creatorName != null;
  }

  /**
   * <p>setCreatorNameIsSet.</p>
   *
   * @param value a boolean
   */
  public void setCreatorNameIsSet(boolean value) {
    if (!value) {
      this.creatorName = null;
    }
  }

  /**
   * <p>Getter for the field <code>modifierName</code>.</p>
   *
   * @return a {@link java.lang.String} object.
   */
  public String getModifierName() {
    return this.modifierName;
  }

  /**
   * <p>Setter for the field <code>modifierName</code>.</p>
   *
   * @param modifierName a {@link java.lang.String} object.
   */
  public OrderBaseTOThrift setModifierName(String modifierName) {
    this.modifierName = modifierName;
    return this;
  }

  /**
   * <p>unsetModifierName.</p>
   */
  public void unsetModifierName() {
    this.modifierName = null;
  }

  /**
   * Returns true if field modifierName is set (has been assigned a value) and false otherwise
   *
   * @return a boolean
   */
  public boolean isSetModifierName() {
    return this.modifierName != null;
  }

  /**
   * <p>setModifierNameIsSet.</p>
   *
   * @param value a boolean
   */
  public void setModifierNameIsSet(boolean value) {
    if (!value) {
      this.modifierName = null;
    }
  }

  /**
   * <p>Getter for the field <code>cashierName</code>.</p>
   *
   * @return a {@link java.lang.String} object.
   */
  public String getCashierName() {
    return this.cashierName;
  }

  /**
   * <p>Setter for the field <code>cashierName</code>.</p>
   *
   * @param cashierName a {@link java.lang.String} object.
   */
  public OrderBaseTOThrift setCashierName(String cashierName) {
    this.cashierName = cashierName;
    return this;
  }

  /**
   * <p>unsetCashierName.</p>
   */
  public void unsetCashierName() {
    this.cashierName = null;
  }

  /**
   * Returns true if field cashierName is set (has been assigned a value) and false otherwise
   *
   * @return a boolean
   */
  public boolean isSetCashierName() {
    return this.cashierName != null;
  }

  /**
   * <p>setCashierNameIsSet.</p>
   *
   * @param value a boolean
   */
  public void setCashierNameIsSet(boolean value) {
    if (!value) {
      this.cashierName = null;
    }
  }

  /**
   * <p>Getter for the field <code>checkoutTime</code>.</p>
   *
   * @return a long
   */
  public long getCheckoutTime() {
    return this.checkoutTime;
  }

  /**
   * <p>Setter for the field <code>checkoutTime</code>.</p>
   *
   * @param checkoutTime a long
   */
  public OrderBaseTOThrift setCheckoutTime(long checkoutTime) {
    this.checkoutTime = checkoutTime;
    setCheckoutTimeIsSet(true);
    return this;
  }

  /**
   * <p>unsetCheckoutTime.</p>
   */
  public void unsetCheckoutTime() {
    __isset_bit_vector.clear(__CHECKOUTTIME_ISSET_ID);
  }

  /**
   * Returns true if field checkoutTime is set (has been assigned a value) and false otherwise
   *
   * @return a boolean
   */
  public boolean isSetCheckoutTime() {
    return __isset_bit_vector.get(__CHECKOUTTIME_ISSET_ID);
  }

  /**
   * <p>setCheckoutTimeIsSet.</p>
   *
   * @param value a boolean
   */
  public void setCheckoutTimeIsSet(boolean value) {
    __isset_bit_vector.set(__CHECKOUTTIME_ISSET_ID, value);
  }

  /**
   * <p>Getter for the field <code>refundTime</code>.</p>
   *
   * @return a long
   */
  public long getRefundTime() {
    return this.refundTime;
  }

  /**
   * <p>Setter for the field <code>refundTime</code>.</p>
   *
   * @param refundTime a long
   */
  public OrderBaseTOThrift setRefundTime(long refundTime) {
    this.refundTime = refundTime;
    setRefundTimeIsSet(true);
    return this;
  }

  /**
   * <p>unsetRefundTime.</p>
   */
  public void unsetRefundTime() {
    __isset_bit_vector.clear(__REFUNDTIME_ISSET_ID);
  }

  /**
   * Returns true if field refundTime is set (has been assigned a value) and false otherwise
   *
   * @return a boolean
   */
  public boolean isSetRefundTime() {
    return __isset_bit_vector.get(__REFUNDTIME_ISSET_ID);
  }

  /**
   * <p>setRefundTimeIsSet.</p>
   *
   * @param value a boolean
   */
  public void setRefundTimeIsSet(boolean value) {
    __isset_bit_vector.set(__REFUNDTIME_ISSET_ID, value);
  }

  /**
   * <p>Getter for the field <code>cancelTime</code>.</p>
   *
   * @return a long
   */
  public long getCancelTime() {
    return this.cancelTime;
  }

  /**
   * <p>Setter for the field <code>cancelTime</code>.</p>
   *
   * @param cancelTime a long
   */
  public OrderBaseTOThrift setCancelTime(long cancelTime) {
    // Like the other time setters, the new value replaces the old one and the field is marked
    // present at bit 29, the last primitive index.
    this.cancelTime = cancelTime;
    setCancelTimeIsSet(true);
    return this;
  }

  /**
   * <p>unsetCancelTime.</p>
   */
  public void unsetCancelTime() {
    __isset_bit_vector.clear(__CANCELTIME_ISSET_ID);
  }

  /**
   * Returns true if field cancelTime is set (has been assigned a value) and false otherwise
   *
   * @return a boolean
   */
  public boolean isSetCancelTime() {
    return __isset_bit_vector.get(__CANCELTIME_ISSET_ID);
  }

  /**
   * <p>setCancelTimeIsSet.</p>
   *
   * @param value a boolean
   */
  public void setCancelTimeIsSet(boolean value) {
    __isset_bit_vector.set(__CANCELTIME_ISSET_ID, value);
  }

  /**
   * <p>Getter for the field <code>pickUpNo</code>.</p>
   *
   * @return a {@link java.lang.String} object.
   */
  public String getPickUpNo() {
    return this.pickUpNo;
  }

  /**
   * <p>Setter for the field <code>pickUpNo</code>.</p>
   *
   * @param pickUpNo a {@link java.lang.String} object.
   */
  public OrderBaseTOThrift setPickUpNo(String pickUpNo) {
    this.pickUpNo = pickUpNo;
    return this;
  }

  /**
   * <p>unsetPickUpNo.</p>
   */
  public void unsetPickUpNo() {
    this.pickUpNo = null;
  }

  /**
   * Returns true if field pickUpNo is set (has been assigned a value) and false otherwise
   *
   * @return a boolean
   */
  public boolean isSetPickUpNo() {
    return this.pickUpNo != null;
  }

  /**
   * <p>setPickUpNoIsSet.</p>
   *
   * @param value a boolean
   */
  public void setPickUpNoIsSet(boolean value) {
    // Same rule as the other String fields: true is ignored and false clears the pick-up number.
    if (!value) {
      this.pickUpNo = null;
    }
  }

  /**
   * <p>setFieldValue.</p>
   *
   * @param field a {@link _Fields} object.
   * @param value a {@link java.lang.Object} object.
   */
  public void setFieldValue(_Fields field, Object value) {
    // Generic setter keyed by field constant. A null value unsets the field; any other value is
    // cast to the field's boxed type and passed to the typed setter, so presence is handled
    // exactly as in direct calls. A null field throws NullPointerException from the enum switch.
    switch (field) {
    case LOCAL_ID:
      // A null value is the only way to unset a field through this method. For primitives it
      // clears the bit and leaves the stored number as it was.
      if (value == null) {
        unsetLocalId();
      } else {
        // The cast requires a String. Passing an Integer for LOCAL_ID throws ClassCastException
        // before anything is changed.
        setLocalId((String)value);
      }
      break;

    case ORDER_NO:
      if (value == null) {
        unsetOrderNo();
      } else {
        setOrderNo((String)value);
      }
      break;

    case TENANT_ID:
      if (value == null) {
        unsetTenantId();
      } else {
        // The value must be an Integer. A Long such as 5L for TENANT_ID throws ClassCastException
        // rather than being narrowed.
        setTenantId((Integer)value);
      }
      break;

    case POI_ID:
      if (value == null) {
        unsetPoiId();
      } else {
        setPoiId((Integer)value);
      }
      break;

    case BUSINESS_TYPE:
      if (value == null) {
        unsetBusinessType();
      } else {
        setBusinessType((Integer)value);
      }
      break;

    case TYPE:
      if (value == null) {
        unsetType();
      } else {
        setType((Integer)value);
      }
      break;

    case STATUS:
      if (value == null) {
        unsetStatus();
      } else {
        setStatus((Integer)value);
      }
      break;

    case ROTA_ID:
      if (value == null) {
        unsetRotaId();
      } else {
        setRotaId((String)value);
      }
      break;

    case TABLE_NO:
      if (value == null) {
        unsetTableNo();
      } else {
        setTableNo((String)value);
      }
      break;

    case CUSTOMER_COUNT:
      if (value == null) {
        unsetCustomerCount();
      } else {
        setCustomerCount((Integer)value);
      }
      break;

    case AMOUNT:
      if (value == null) {
        unsetAmount();
      } else {
        setAmount((Integer)value);
      }
      break;

    case RECEIVABLE:
      if (value == null) {
        unsetReceivable();
      } else {
        setReceivable((Integer)value);
      }
      break;

    case DISH_DISCOUNT_PRICE:
      if (value == null) {
        unsetDishDiscountPrice();
      } else {
        setDishDiscountPrice((Integer)value);
      }
      break;

    case CAMPAIGN_DISCOUNT_PRICE:
      if (value == null) {
        unsetCampaignDiscountPrice();
      } else {
        setCampaignDiscountPrice((Integer)value);
      }
      break;

    case CHANGE_ODDMENT:
      if (value == null) {
        unsetChangeOddment();
      } else {
        setChangeOddment((Integer)value);
      }
      break;

    case PAYED:
      if (value == null) {
        unsetPayed();
      } else {
        setPayed((Integer)value);
      }
      break;

    case ODDMENT:
      if (value == null) {
        unsetOddment();
      } else {
        setOddment((Integer)value);
      }
      break;

    case AUTO_ODDMENT:
      if (value == null) {
        unsetAutoOddment();
      } else {
        setAutoOddment((Integer)value);
      }
      break;

    case ORDER_TIME:
      if (value == null) {
        unsetOrderTime();
      } else {
        // Time fields need a Long. A plain int literal such as 5 autoboxes to Integer, so
        // setFieldValue(ORDER_TIME, 5) throws ClassCastException; 5L works.
        setOrderTime((Long)value);
      }
      break;

    case PAY_TIME:
      if (value == null) {
        unsetPayTime();
      } else {
        setPayTime((Long)value);
      }
      break;

    case COMMENT:
      if (value == null) {
        unsetComment();
      } else {
        setComment((String)value);
      }
      break;

    case ORDER_VERSION:
      if (value == null) {
        unsetOrderVersion();
      } else {
        setOrderVersion((Integer)value);
      }
      break;

    case CREATED_TIME:
      if (value == null) {
        unsetCreatedTime();
      } else {
        setCreatedTime((Long)value);
      }
      break;

    case CREATOR:
      if (value == null) {
        unsetCreator();
      } else {
        setCreator((Integer)value);
      }
      break;

    case MODIFY_TIME:
      if (value == null) {
        unsetModifyTime();
      } else {
        setModifyTime((Long)value);
      }
      break;

    case MODIFIER:
      if (value == null) {
        unsetModifier();
      } else {
        setModifier((Integer)value);
      }
      break;

    case IS_SYNCHRONIZED:
      if (value == null) {
        unsetIsSynchronized();
      } else {
        // A Boolean is unboxed into the primitive and the field is marked present, matching
        // setIsSynchronized.
        setIsSynchronized((Boolean)value);
      }
      break;

    case SERIAL_NO:
      if (value == null) {
        unsetSerialNo();
      } else {
        setSerialNo((Integer)value);
      }
      break;

    case CASHIER:
      if (value == null) {
        unsetCashier();
      } else {
        setCashier((Integer)value);
      }
      break;

    case DEVICE_ID:
      if (value == null) {
        unsetDeviceId();
      } else {
        setDeviceId((Integer)value);
      }
      break;

    case SOURCE:
      if (value == null) {
        unsetSource();
      } else {
        setSource((Integer)value);
      }
      break;

    case VERSION_CODE:
      if (value == null) {
        unsetVersionCode();
      } else {
        setVersionCode((Integer)value);
      }
      break;

    case USER_ID:
      if (value == null) {
        unsetUserId();
      } else {
        setUserId((String)value);
      }
      break;

    case CREATOR_NAME:
      if (value == null) {
        unsetCreatorName();
      } else {
        setCreatorName((String)value);
      }
      break;

    case MODIFIER_NAME:
      if (value == null) {
        unsetModifierName();
      } else {
        setModifierName((String)value);
      }
      break;

    case CASHIER_NAME:
      if (value == null) {
        unsetCashierName();
      } else {
        setCashierName((String)value);
      }
      break;

    case CHECKOUT_TIME:
      if (value == null) {
        unsetCheckoutTime();
      } else {
        setCheckoutTime((Long)value);
      }
      break;

    case REFUND_TIME:
      if (value == null) {
        unsetRefundTime();
      } else {
        setRefundTime((Long)value);
      }
      break;

    case CANCEL_TIME:
      if (value == null) {
        unsetCancelTime();
      } else {
        setCancelTime((Long)value);
      }
      break;

    case PICK_UP_NO:
      if (value == null) {
        unsetPickUpNo();
      } else {
        setPickUpNo((String)value);
      }
      // Each case ends in break, so one call changes exactly one field. Constants with no case
      // would be ignored without an error, but each of the 40 constants has one.
      break;

    }
  }

  /**
   * <p>getFieldValue.</p>
   *
   * @param field a {@link _Fields} object.
   * @return a {@link java.lang.Object} object.
   */
  public Object getFieldValue(_Fields field) {
    // Returns the current value boxed as Integer, Long, Boolean or String whether or not the field
    // is set. Callers that need to tell an unset field from a 0 or false should check isSet(field)
    // first. A null field throws NullPointerException from the switch.
    switch (field) {
    case LOCAL_ID:
      return this.getLocalId();

    case ORDER_NO:
      return this.getOrderNo();

    case TENANT_ID:
      // Autoboxing turns the int into an Integer. An unset tenantId comes back as 0, not null.
      return this.getTenantId();

    case POI_ID:
      return this.getPoiId();

    case BUSINESS_TYPE:
      return this.getBusinessType();

    case TYPE:
      return this.getType();

    case STATUS:
      return this.getStatus();

    case ROTA_ID:
      return this.getRotaId();

    case TABLE_NO:
      return this.getTableNo();

    case CUSTOMER_COUNT:
      return this.getCustomerCount();

    case AMOUNT:
      return this.getAmount();

    case RECEIVABLE:
      return this.getReceivable();

    case DISH_DISCOUNT_PRICE:
      return this.getDishDiscountPrice();

    case CAMPAIGN_DISCOUNT_PRICE:
      return this.getCampaignDiscountPrice();

    case CHANGE_ODDMENT:
      return this.getChangeOddment();

    case PAYED:
      return this.getPayed();

    case ODDMENT:
      return this.getOddment();

    case AUTO_ODDMENT:
      return this.getAutoOddment();

    case ORDER_TIME:
      return this.getOrderTime();

    case PAY_TIME:
      return this.getPayTime();

    case COMMENT:
      return this.getComment();

    case ORDER_VERSION:
      return this.getOrderVersion();

    case CREATED_TIME:
      return this.getCreatedTime();

    case CREATOR:
      return this.getCreator();

    case MODIFY_TIME:
      return this.getModifyTime();

    case MODIFIER:
      return this.getModifier();

    case IS_SYNCHRONIZED:
      // Uses the is-prefixed getter, so the Boolean returned is false for both an unset field and
      // one set to false.
      return this.isIsSynchronized();

    case SERIAL_NO:
      return this.getSerialNo();

    case CASHIER:
      return this.getCashier();

    case DEVICE_ID:
      return this.getDeviceId();

    case SOURCE:
      return this.getSource();

    case VERSION_CODE:
      return this.getVersionCode();

    case USER_ID:
      return this.getUserId();

    case CREATOR_NAME:
      return this.getCreatorName();

    case MODIFIER_NAME:
      return this.getModifierName();

    case CASHIER_NAME:
      return this.getCashierName();

    case CHECKOUT_TIME:
      return this.getCheckoutTime();

    case REFUND_TIME:
      return this.getRefundTime();

    case CANCEL_TIME:
      return this.getCancelTime();

    case PICK_UP_NO:
      return this.getPickUpNo();

    }
    // Reached only if a constant has no case above. Since all 40 constants return from the switch,
    // this exception marks the switch and the enum getting out of step.
    throw new IllegalStateException();
  }

  /**
   * Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise
   *
   * @param field a {@link _Fields} object.
   * @return a boolean
   */
  public boolean isSet(_Fields field) {
    // Unlike setFieldValue and getFieldValue, a null field is rejected here with
    // IllegalArgumentException before the switch would throw NullPointerException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    // String fields answer by a null check and primitive fields by their bit, through the same
    // isSetX methods the codecs use.
    switch (field) {
    case LOCAL_ID:
      return isSetLocalId();
    case ORDER_NO:
      return isSetOrderNo();
    case TENANT_ID:
      return isSetTenantId();
    case POI_ID:
      return isSetPoiId();
    case BUSINESS_TYPE:
      return isSetBusinessType();
    case TYPE:
      return isSetType();
    case STATUS:
      return isSetStatus();
    case ROTA_ID:
      return isSetRotaId();
    case TABLE_NO:
      return isSetTableNo();
    case CUSTOMER_COUNT:
      return isSetCustomerCount();
    case AMOUNT:
      return isSetAmount();
    case RECEIVABLE:
      return isSetReceivable();
    case DISH_DISCOUNT_PRICE:
      return isSetDishDiscountPrice();
    case CAMPAIGN_DISCOUNT_PRICE:
      return isSetCampaignDiscountPrice();
    case CHANGE_ODDMENT:
      return isSetChangeOddment();
    case PAYED:
      return isSetPayed();
    case ODDMENT:
      return isSetOddment();
    case AUTO_ODDMENT:
      return isSetAutoOddment();
    case ORDER_TIME:
      return isSetOrderTime();
    case PAY_TIME:
      return isSetPayTime();
    case COMMENT:
      return isSetComment();
    case ORDER_VERSION:
      return isSetOrderVersion();
    case CREATED_TIME:
      return isSetCreatedTime();
    case CREATOR:
      return isSetCreator();
    case MODIFY_TIME:
      return isSetModifyTime();
    case MODIFIER:
      return isSetModifier();
    case IS_SYNCHRONIZED:
      return isSetIsSynchronized();
    case SERIAL_NO:
      return isSetSerialNo();
    case CASHIER:
      return isSetCashier();
    case DEVICE_ID:
      return isSetDeviceId();
    case SOURCE:
      return isSetSource();
    case VERSION_CODE:
      return isSetVersionCode();
    case USER_ID:
      return isSetUserId();
    case CREATOR_NAME:
      return isSetCreatorName();
    case MODIFIER_NAME:
      return isSetModifierName();
    case CASHIER_NAME:
      return isSetCashierName();
    case CHECKOUT_TIME:
      return isSetCheckoutTime();
    case REFUND_TIME:
      return isSetRefundTime();
    case CANCEL_TIME:
      return isSetCancelTime();
    case PICK_UP_NO:
      return isSetPickUpNo();
    }
    // As in getFieldValue, this is reached only for a constant with no case.
    throw new IllegalStateException();
  }

  /** {@inheritDoc} */
  @Override
  public boolean equals(Object that) {
    // A null argument gives false straight away. Any other type gives false as well, so only
    // another OrderBaseTOThrift can be equal.
    if (that == null)
      return false;
    // The cast picks the typed overload below, which compares the fields one by one.
    if (that instanceof OrderBaseTOThrift)
      return this.equals((OrderBaseTOThrift)that);
    return false;
  }

  /**
   * Walks the fields in id order and returns false at the first difference. String fields must be
   * both null or both equal by String.equals. Primitive fields are compared by value only, because
   * their presence flags are fixed to true.
   */
  @SuppressWarnings("RedundantIfStatement")
  public boolean equals(OrderBaseTOThrift that) {
    // Guards the typed overload when it is called directly with null, because the checks below
    // would otherwise dereference that.
    if (that == null)
      return false;

    // For Strings, presence is non-null. The leading true has no effect on the result.
    boolean thisPresentLocalId = true && this.isSetLocalId();
    boolean thatPresentLocalId = true && that.isSetLocalId();
    if (thisPresentLocalId || thatPresentLocalId) {
      // Exactly one side present means unequal: null versus "abc" returns false, while null versus
      // null skips the block.
      if (!(thisPresentLocalId && thatPresentLocalId))
        return false;
      // Reached only when both sides are non-null, so the equals call cannot hit null. The
      // comparison is case-sensitive: "A1" differs from "a1".
      if (!this.localId.equals(that.localId))
        return false;
    }

    boolean thisPresentOrderNo = true && this.isSetOrderNo();
    boolean thatPresentOrderNo = true && that.isSetOrderNo();
    if (thisPresentOrderNo || thatPresentOrderNo) {
      if (!(thisPresentOrderNo && thatPresentOrderNo))
        return false;
      if (!this.orderNo.equals(that.orderNo))
        return false;
    }

    // Both flags are fixed to true, so the block always runs and the isset bit plays no part. An
    // unset tenantId holding 0 equals a set tenantId of 0.
    boolean thisPresentTenantId = true;
    boolean thatPresentTenantId = true;
    if (thisPresentTenantId || thatPresentTenantId) {
      if (!(thisPresentTenantId && thatPresentTenantId))
        return false;
      // A plain int comparison. For the long time fields the same != compares all 64 bits.
      if (this.tenantId != that.tenantId)
        return false;
    }

    boolean thisPresentPoiId = true;
    boolean thatPresentPoiId = true;
    if (thisPresentPoiId || thatPresentPoiId) {
      if (!(thisPresentPoiId && thatPresentPoiId))
        return false;
      if (this.poiId != that.poiId)
        return false;
    }

    boolean thisPresentBusinessType = true;
    boolean thatPresentBusinessType = true;
    if (thisPresentBusinessType || thatPresentBusinessType) {
      if (!(thisPresentBusinessType && thatPresentBusinessType))
        return false;
      if (this.businessType != that.businessType)
        return false;
    }

    boolean thisPresentType = true;
    boolean thatPresentType = true;
    if (thisPresentType || thatPresentType) {
      if (!(thisPresentType && thatPresentType))
        return false;
      if (this.type != that.type)
        return false;
    }

    boolean thisPresentStatus = true;
    boolean thatPresentStatus = true;
    if (thisPresentStatus || thatPresentStatus) {
      if (!(thisPresentStatus && thatPresentStatus))
        return false;
      if (this.status != that.status)
        return false;
    }

    boolean thisPresentRotaId = true && this.isSetRotaId();
    boolean thatPresentRotaId = true && that.isSetRotaId();
    if (thisPresentRotaId || thatPresentRotaId) {
      if (!(thisPresentRotaId && thatPresentRotaId))
        return false;
      if (!this.rotaId.equals(that.rotaId))
        return false;
    }

    boolean thisPresentTableNo = true && this.isSetTableNo();
    boolean thatPresentTableNo = true && that.isSetTableNo();
    if (thisPresentTableNo || thatPresentTableNo) {
      if (!(thisPresentTableNo && thatPresentTableNo))
        return false;
      if (!this.tableNo.equals(that.tableNo))
        return false;
    }

    boolean thisPresentCustomerCount = true;
    boolean thatPresentCustomerCount = true;
    if (thisPresentCustomerCount || thatPresentCustomerCount) {
      if (!(thisPresentCustomerCount && thatPresentCustomerCount))
        return false;
      if (this.customerCount != that.customerCount)
        return false;
    }

    boolean thisPresentAmount = true;
    boolean thatPresentAmount = true;
    if (thisPresentAmount || thatPresentAmount) {
      if (!(thisPresentAmount && thatPresentAmount))
        return false;
      if (this.amount != that.amount)
        return false;
    }

    boolean thisPresentReceivable = true;
    boolean thatPresentReceivable = true;
    if (thisPresentReceivable || thatPresentReceivable) {
      if (!(thisPresentReceivable && thatPresentReceivable))
        return false;
      if (this.receivable != that.receivable)
        return false;
    }

    boolean thisPresentDishDiscountPrice = true;
    boolean thatPresentDishDiscountPrice = true;
    if (thisPresentDishDiscountPrice || thatPresentDishDiscountPrice) {
      if (!(thisPresentDishDiscountPrice && thatPresentDishDiscountPrice))
        return false;
      if (this.dishDiscountPrice != that.dishDiscountPrice)
        return false;
    }

    boolean thisPresentCampaignDiscountPrice = true;
    boolean thatPresentCampaignDiscountPrice = true;
    if (thisPresentCampaignDiscountPrice || thatPresentCampaignDiscountPrice) {
      if (!(thisPresentCampaignDiscountPrice && thatPresentCampaignDiscountPrice))
        return false;
      if (this.campaignDiscountPrice != that.campaignDiscountPrice)
        return false;
    }

    boolean thisPresentChangeOddment = true;
    boolean thatPresentChangeOddment = true;
    if (thisPresentChangeOddment || thatPresentChangeOddment) {
      if (!(thisPresentChangeOddment && thatPresentChangeOddment))
        return false;
      if (this.changeOddment != that.changeOddment)
        return false;
    }

    boolean thisPresentPayed = true;
    boolean thatPresentPayed = true;
    if (thisPresentPayed || thatPresentPayed) {
      if (!(thisPresentPayed && thatPresentPayed))
        return false;
      if (this.payed != that.payed)
        return false;
    }

    boolean thisPresentOddment = true;
    boolean thatPresentOddment = true;
    if (thisPresentOddment || thatPresentOddment) {
      if (!(thisPresentOddment && thatPresentOddment))
        return false;
      if (this.oddment != that.oddment)
        return false;
    }

    boolean thisPresentAutoOddment = true;
    boolean thatPresentAutoOddment = true;
    if (thisPresentAutoOddment || thatPresentAutoOddment) {
      if (!(thisPresentAutoOddment && thatPresentAutoOddment))
        return false;
      if (this.autoOddment != that.autoOddment)
        return false;
    }

    boolean thisPresentOrderTime = true;
    boolean thatPresentOrderTime = true;
    if (thisPresentOrderTime || thatPresentOrderTime) {
      if (!(thisPresentOrderTime && thatPresentOrderTime))
        return false;
      if (this.orderTime != that.orderTime)
        return false;
    }

    boolean thisPresentPayTime = true;
    boolean thatPresentPayTime = true;
    if (thisPresentPayTime || thatPresentPayTime) {
      if (!(thisPresentPayTime && thatPresentPayTime))
        return false;
      if (this.payTime != that.payTime)
        return false;
    }

    boolean thisPresentComment = true && this.isSetComment();
    boolean thatPresentComment = true && that.isSetComment();
    if (thisPresentComment || thatPresentComment) {
      if (!(thisPresentComment && thatPresentComment))
        return false;
      if (!this.comment.equals(that.comment))
        return false;
    }

    boolean thisPresentOrderVersion = true;
    boolean thatPresentOrderVersion = true;
    if (thisPresentOrderVersion || thatPresentOrderVersion) {
      if (!(thisPresentOrderVersion && thatPresentOrderVersion))
        return false;
      if (this.orderVersion != that.orderVersion)
        return false;
    }

    boolean thisPresentCreatedTime = true;
    boolean thatPresentCreatedTime = true;
    if (thisPresentCreatedTime || thatPresentCreatedTime) {
      if (!(thisPresentCreatedTime && thatPresentCreatedTime))
        return false;
      if (this.createdTime != that.createdTime)
        return false;
    }

    boolean thisPresentCreator = true;
    boolean thatPresentCreator = true;
    if (thisPresentCreator || thatPresentCreator) {
      if (!(thisPresentCreator && thatPresentCreator))
        return false;
      if (this.creator != that.creator)
        return false;
    }

    boolean thisPresentModifyTime = true;
    boolean thatPresentModifyTime = true;
    if (thisPresentModifyTime || thatPresentModifyTime) {
      if (!(thisPresentModifyTime && thatPresentModifyTime))
        return false;
      if (this.modifyTime != that.modifyTime)
        return false;
    }

    boolean thisPresentModifier = true;
    boolean thatPresentModifier = true;
    if (thisPresentModifier || thatPresentModifier) {
      if (!(thisPresentModifier && thatPresentModifier))
        return false;
      if (this.modifier != that.modifier)
        return false;
    }

    // The boolean follows the primitive rule: only the stored value counts, not whether
    // isSynchronized was ever set.
    boolean thisPresentIsSynchronized = true;
    boolean thatPresentIsSynchronized = true;
    if (thisPresentIsSynchronized || thatPresentIsSynchronized) {
      if (!(thisPresentIsSynchronized && thatPresentIsSynchronized))
        return false;
      // Two instances that differ only in isSynchronized, one true and one false, are unequal at
      // this point.
      if (this.isSynchronized != that.isSynchronized)
        return false;
    }

    boolean thisPresentSerialNo = true;
    boolean thatPresentSerialNo = true;
    if (thisPresentSerialNo || thatPresentSerialNo) {
      if (!(thisPresentSerialNo && thatPresentSerialNo))
        return false;
      if (this.serialNo != that.serialNo)
        return false;
    }

    boolean thisPresentCashier = true;
    boolean thatPresentCashier = true;
    if (thisPresentCashier || thatPresentCashier) {
      if (!(thisPresentCashier && thatPresentCashier))
        return false;
      if (this.cashier != that.cashier)
        return false;
    }

    boolean thisPresentDeviceId = true;
    boolean thatPresentDeviceId = true;
    if (thisPresentDeviceId || thatPresentDeviceId) {
      if (!(thisPresentDeviceId && thatPresentDeviceId))
        return false;
      if (this.deviceId != that.deviceId)
        return false;
    }

    boolean thisPresentSource = true;
    boolean thatPresentSource = true;
    if (thisPresentSource || thatPresentSource) {
      if (!(thisPresentSource && thatPresentSource))
        return false;
      if (this.source != that.source)
        return false;
    }

    boolean thisPresentVersionCode = true;
    boolean thatPresentVersionCode = true;
    if (thisPresentVersionCode || thatPresentVersionCode) {
      if (!(thisPresentVersionCode && thatPresentVersionCode))
        return false;
      if (this.versionCode != that.versionCode)
        return false;
    }

    boolean thisPresentUserId = true && this.isSetUserId();
    boolean thatPresentUserId = true && that.isSetUserId();
    if (thisPresentUserId || thatPresentUserId) {
      if (!(thisPresentUserId && thatPresentUserId))
        return false;
      if (!this.userId.equals(that.userId))
        return false;
    }

    boolean thisPresentCreatorName = true && this.isSetCreatorName();
    boolean thatPresentCreatorName = true && that.isSetCreatorName();
    if (thisPresentCreatorName || thatPresentCreatorName) {
      if (!(thisPresentCreatorName && thatPresentCreatorName))
        return false;
      if (!this.creatorName.equals(that.creatorName))
        return false;
    }

    boolean thisPresentModifierName = true && this.isSetModifierName();
    boolean thatPresentModifierName = true && that.isSetModifierName();
    if (thisPresentModifierName || thatPresentModifierName) {
      if (!(thisPresentModifierName && thatPresentModifierName))
        return false;
      if (!this.modifierName.equals(that.modifierName))
        return false;
    }

    boolean thisPresentCashierName = true && this.isSetCashierName();
    boolean thatPresentCashierName = true && that.isSetCashierName();
    if (thisPresentCashierName || thatPresentCashierName) {
      if (!(thisPresentCashierName && thatPresentCashierName))
        return false;
      if (!this.cashierName.equals(that.cashierName))
        return false;
    }

    boolean thisPresentCheckoutTime = true;
    boolean thatPresentCheckoutTime = true;
    if (thisPresentCheckoutTime || thatPresentCheckoutTime) {
      if (!(thisPresentCheckoutTime && thatPresentCheckoutTime))
        return false;
      if (this.checkoutTime != that.checkoutTime)
        return false;
    }

    boolean thisPresentRefundTime = true;
    boolean thatPresentRefundTime = true;
    if (thisPresentRefundTime || thatPresentRefundTime) {
      if (!(thisPresentRefundTime && thatPresentRefundTime))
        return false;
      if (this.refundTime != that.refundTime)
        return false;
    }

    boolean thisPresentCancelTime = true;
    boolean thatPresentCancelTime = true;
    if (thisPresentCancelTime || thatPresentCancelTime) {
      if (!(thisPresentCancelTime && thatPresentCancelTime))
        return false;
      if (this.cancelTime != that.cancelTime)
        return false;
    }

    boolean thisPresentPickUpNo = true && this.isSetPickUpNo();
    boolean thatPresentPickUpNo = true && that.isSetPickUpNo();
    if (thisPresentPickUpNo || thatPresentPickUpNo) {
      if (!(thisPresentPickUpNo && thatPresentPickUpNo))
        return false;
      if (!this.pickUpNo.equals(that.pickUpNo))
        return false;
    }

    // Reached only when every one of the 40 fields passed its check.
    return true;
  }

  /** {@inheritDoc} */
  @Override
  public int hashCode() {
    return 0;
  }

  /** {@inheritDoc} */
  @Override
  public int compareTo(OrderBaseTOThrift other) {
    // Orders first by class name when the runtime classes differ, for example when a subclass is
    // involved. A null argument throws NullPointerException at other.getClass().
    if (!getClass().equals(other.getClass())) {
      // String.compareTo on the class names gives a fixed, lexicographic order between different
      // classes.
      return getClass().getName().compareTo(other.getClass().getName());
    }

    // Holds each step's result. The method returns at the first nonzero value, so earlier field
    // ids take precedence over later ones.
    int lastComparison = 0;

    // Presence is compared before values. Boolean ordering puts false before true, so an instance
    // with localId null sorts before one whose localId is "A" (result -1).
    lastComparison = Boolean.valueOf(isSetLocalId()).compareTo(other.isSetLocalId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Reached only when both sides agree on presence, so checking this side alone is enough to
    // know that both values are there.
    if (isSetLocalId()) {
      // For Strings this is lexicographic: "A10" sorts before "A9" because '1' comes before '9'.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.localId, other.localId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOrderNo()).compareTo(other.isSetOrderNo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOrderNo()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.orderNo, other.orderNo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTenantId()).compareTo(other.isSetTenantId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTenantId()) {
      // For ints this is numeric. Here, unlike in equals, an unset tenantId sorts before a set
      // tenantId of 0, because the presence step above already returned -1.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.tenantId, other.tenantId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPoiId()).compareTo(other.isSetPoiId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPoiId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.poiId, other.poiId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBusinessType()).compareTo(other.isSetBusinessType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBusinessType()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.businessType, other.businessType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetType()).compareTo(other.isSetType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetType()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.type, other.type);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStatus()).compareTo(other.isSetStatus());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStatus()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.status, other.status);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRotaId()).compareTo(other.isSetRotaId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRotaId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.rotaId, other.rotaId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTableNo()).compareTo(other.isSetTableNo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTableNo()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.tableNo, other.tableNo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCustomerCount()).compareTo(other.isSetCustomerCount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCustomerCount()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.customerCount, other.customerCount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAmount()).compareTo(other.isSetAmount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAmount()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.amount, other.amount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetReceivable()).compareTo(other.isSetReceivable());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetReceivable()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.receivable, other.receivable);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDishDiscountPrice()).compareTo(other.isSetDishDiscountPrice());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDishDiscountPrice()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.dishDiscountPrice, other.dishDiscountPrice);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCampaignDiscountPrice()).compareTo(other.isSetCampaignDiscountPrice());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCampaignDiscountPrice()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.campaignDiscountPrice, other.campaignDiscountPrice);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetChangeOddment()).compareTo(other.isSetChangeOddment());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetChangeOddment()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.changeOddment, other.changeOddment);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPayed()).compareTo(other.isSetPayed());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPayed()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.payed, other.payed);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOddment()).compareTo(other.isSetOddment());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOddment()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.oddment, other.oddment);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAutoOddment()).compareTo(other.isSetAutoOddment());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAutoOddment()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.autoOddment, other.autoOddment);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOrderTime()).compareTo(other.isSetOrderTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOrderTime()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.orderTime, other.orderTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPayTime()).compareTo(other.isSetPayTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPayTime()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.payTime, other.payTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetComment()).compareTo(other.isSetComment());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetComment()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.comment, other.comment);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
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
    lastComparison = Boolean.valueOf(isSetCreatedTime()).compareTo(other.isSetCreatedTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCreatedTime()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.createdTime, other.createdTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCreator()).compareTo(other.isSetCreator());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCreator()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.creator, other.creator);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetModifyTime()).compareTo(other.isSetModifyTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetModifyTime()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.modifyTime, other.modifyTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetModifier()).compareTo(other.isSetModifier());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetModifier()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.modifier, other.modifier);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIsSynchronized()).compareTo(other.isSetIsSynchronized());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIsSynchronized()) {
      // Booleans order false before true, so with both fields present, false sorts first.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.isSynchronized, other.isSynchronized);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSerialNo()).compareTo(other.isSetSerialNo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSerialNo()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.serialNo, other.serialNo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCashier()).compareTo(other.isSetCashier());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCashier()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.cashier, other.cashier);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDeviceId()).compareTo(other.isSetDeviceId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDeviceId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.deviceId, other.deviceId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSource()).compareTo(other.isSetSource());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSource()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.source, other.source);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetVersionCode()).compareTo(other.isSetVersionCode());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVersionCode()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.versionCode, other.versionCode);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetUserId()).compareTo(other.isSetUserId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUserId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.userId, other.userId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCreatorName()).compareTo(other.isSetCreatorName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCreatorName()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.creatorName, other.creatorName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetModifierName()).compareTo(other.isSetModifierName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetModifierName()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.modifierName, other.modifierName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCashierName()).compareTo(other.isSetCashierName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCashierName()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.cashierName, other.cashierName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCheckoutTime()).compareTo(other.isSetCheckoutTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCheckoutTime()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.checkoutTime, other.checkoutTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRefundTime()).compareTo(other.isSetRefundTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRefundTime()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.refundTime, other.refundTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCancelTime()).compareTo(other.isSetCancelTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCancelTime()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.cancelTime, other.cancelTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPickUpNo()).compareTo(other.isSetPickUpNo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPickUpNo()) {
      // pickUpNo is the last key compared, id 40. Two instances that agree on every earlier field
      // are ordered by this value.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.pickUpNo, other.pickUpNo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Zero means every field agreed both in presence and in value.
    return 0;
  }

  /** {@inheritDoc} */
  public _Fields fieldForId(int fieldId) {
    // Uses the lenient lookup, so an unknown id gives null rather than an exception.
    return _Fields.findByThriftId(fieldId);
  }

  /** {@inheritDoc} */
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // The protocol's scheme class picks the codec: StandardScheme or TupleScheme. A new codec
    // object is made for each call, and it fills this instance in place.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  /** {@inheritDoc} */
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    // Uses the same lookup as read, so an object written and read through the same protocol type
    // goes through matching codecs.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /** {@inheritDoc} */
  @Override
  public String toString() {
    // Lists every field in id order as name:value pairs, including unset primitives, which print
    // as 0 or false. Strings are printed in full with no quoting, and null ones print as null.
    StringBuilder sb = new StringBuilder("OrderBaseTOThrift(");

    sb.append("localId:");
    // The explicit null check prints the word null rather than leaving the value out, so every
    // field name appears in the output.
    if (this.localId == null) {
      sb.append("null");
    } else {
      sb.append(this.localId);
    }
    sb.append(", ");
    sb.append("orderNo:");
    if (this.orderNo == null) {
      sb.append("null");
    } else {
      sb.append(this.orderNo);
    }
    sb.append(", ");
    sb.append("tenantId:");
    // Primitives are appended without looking at their bit, so an unset tenantId prints
    // tenantId:0, the same as one set to 0.
    sb.append(this.tenantId);
    sb.append(", ");
    sb.append("poiId:");
    sb.append(this.poiId);
    sb.append(", ");
    sb.append("businessType:");
    sb.append(this.businessType);
    sb.append(", ");
    sb.append("type:");
    sb.append(this.type);
    sb.append(", ");
    sb.append("status:");
    sb.append(this.status);
    sb.append(", ");
    sb.append("rotaId:");
    if (this.rotaId == null) {
      sb.append("null");
    } else {
      sb.append(this.rotaId);
    }
    sb.append(", ");
    sb.append("tableNo:");
    if (this.tableNo == null) {
      sb.append("null");
    } else {
      sb.append(this.tableNo);
    }
    sb.append(", ");
    sb.append("customerCount:");
    sb.append(this.customerCount);
    sb.append(", ");
    sb.append("amount:");
    sb.append(this.amount);
    sb.append(", ");
    sb.append("receivable:");
    sb.append(this.receivable);
    sb.append(", ");
    sb.append("dishDiscountPrice:");
    sb.append(this.dishDiscountPrice);
    sb.append(", ");
    sb.append("campaignDiscountPrice:");
    sb.append(this.campaignDiscountPrice);
    sb.append(", ");
    sb.append("changeOddment:");
    sb.append(this.changeOddment);
    sb.append(", ");
    sb.append("payed:");
    sb.append(this.payed);
    sb.append(", ");
    sb.append("oddment:");
    sb.append(this.oddment);
    sb.append(", ");
    sb.append("autoOddment:");
    sb.append(this.autoOddment);
    sb.append(", ");
    sb.append("orderTime:");
    sb.append(this.orderTime);
    sb.append(", ");
    sb.append("payTime:");
    sb.append(this.payTime);
    sb.append(", ");
    sb.append("comment:");
    if (this.comment == null) {
      sb.append("null");
    } else {
      sb.append(this.comment);
    }
    sb.append(", ");
    sb.append("orderVersion:");
    sb.append(this.orderVersion);
    sb.append(", ");
    sb.append("createdTime:");
    sb.append(this.createdTime);
    sb.append(", ");
    sb.append("creator:");
    sb.append(this.creator);
    sb.append(", ");
    sb.append("modifyTime:");
    sb.append(this.modifyTime);
    sb.append(", ");
    sb.append("modifier:");
    sb.append(this.modifier);
    sb.append(", ");
    sb.append("isSynchronized:");
    // Prints true or false. An unset boolean shows as false.
    sb.append(this.isSynchronized);
    sb.append(", ");
    sb.append("serialNo:");
    sb.append(this.serialNo);
    sb.append(", ");
    sb.append("cashier:");
    sb.append(this.cashier);
    sb.append(", ");
    sb.append("deviceId:");
    sb.append(this.deviceId);
    sb.append(", ");
    sb.append("source:");
    sb.append(this.source);
    sb.append(", ");
    sb.append("versionCode:");
    sb.append(this.versionCode);
    sb.append(", ");
    sb.append("userId:");
    if (this.userId == null) {
      sb.append("null");
    } else {
      sb.append(this.userId);
    }
    sb.append(", ");
    sb.append("creatorName:");
    if (this.creatorName == null) {
      sb.append("null");
    } else {
      sb.append(this.creatorName);
    }
    sb.append(", ");
    sb.append("modifierName:");
    if (this.modifierName == null) {
      sb.append("null");
    } else {
      sb.append(this.modifierName);
    }
    sb.append(", ");
    sb.append("cashierName:");
    if (this.cashierName == null) {
      sb.append("null");
    } else {
      sb.append(this.cashierName);
    }
    sb.append(", ");
    sb.append("checkoutTime:");
    sb.append(this.checkoutTime);
    sb.append(", ");
    sb.append("refundTime:");
    sb.append(this.refundTime);
    sb.append(", ");
    sb.append("cancelTime:");
    sb.append(this.cancelTime);
    sb.append(", ");
    sb.append("pickUpNo:");
    if (this.pickUpNo == null) {
      sb.append("null");
    } else {
      sb.append(this.pickUpNo);
    }
    // The closing parenthesis matches the one opened with the class name, giving
    // "OrderBaseTOThrift(localId:..., pickUpNo:...)".
    sb.append(")");
    // A new String on each call. Nothing is cached, so later field changes show up in the next
    // call.
    return sb.toString();
  }

  /** {@inheritDoc} */
  public void validate() throws org.apache.thrift.TException {
  }

  /**
   * Java serialization hook. Instead of writing fields one by one, it encodes the whole struct
   * with Thrift's compact protocol over the object stream, which resolves to the standard codec.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // The standard codec writes all 30 primitive fields whatever their bits, so after readObject
      // they all come back marked present.
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      // Thrift failures are wrapped so callers of ObjectOutputStream see the IOException that the
      // serialization contract declares.
      throw new java.io.IOException(te);
    }
  }

  /**
   * Counterpart of writeObject. It decodes the compact encoding into this instance, which Java
   * deserialization creates without running the field initializers.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
      __isset_bit_vector = new BitSet(1);
      // A BitSet grows when bits are set, so the initial size of 1 still holds all 30 presence
      // bits. Fields missing from the stream stay at their Java defaults.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      // Decoding errors, such as a truncated stream, surface as IOException wrapping the Thrift
      // exception.
      throw new java.io.IOException(te);
    }
  }

  /**
   * Returns a new standard codec on each call. The codec holds no state, so a new instance per
   * read or write is enough.
   */
  private static class OrderBaseTOThriftStandardSchemeFactory implements SchemeFactory {
    /**
     * The narrower return type lets the static map hand back a codec already bound to this struct
     * type.
     */
    public OrderBaseTOThriftStandardScheme getScheme() {
      return new OrderBaseTOThriftStandardScheme();
    }
  }

  /**
   * Field-tagged codec: each value goes out with its id and type, and the reader matches on id.
   * That allows skipping fields it does not know and tolerating fields that are missing.
   */
  private static class OrderBaseTOThriftStandardScheme extends StandardScheme<OrderBaseTOThrift> {

    public void read(org.apache.thrift.protocol.TProtocol iprot, OrderBaseTOThrift struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      // Opens the struct frame; readStructEnd below closes it once the STOP marker has been read.
      iprot.readStructBegin();
      // The loop ends only on a STOP field. Truncated input makes the protocol throw instead of
      // looping forever.
      while (true) {
        // Each header carries the field's type and id. The type decides both the check below and
        // how many bytes skip would have to consume.
        schemeField = iprot.readFieldBegin();
        // STOP is the end marker that the writer emits with writeFieldStop. Nothing after it
        // belongs to this struct.
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) {
          break;
        }
        // Dispatch is by numeric id, not by name. A renamed field on the other side still lands
        // here as long as its id is the same.
        switch (schemeField.id) {
          case 1: // LOCAL_ID
            // If the id matches but the type does not, the value is skipped. For example, a
            // localId sent as I32 is dropped and localId keeps its previous value.
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              // Stores the decoded string directly in the public field, which is enough to make it
              // count as present.
              struct.localId = iprot.readString();
              // For a String field this call with true changes nothing. Presence already follows
              // from the non-null value just stored.
              struct.setLocalIdIsSet(true);
            } else {
              // skip consumes the whole value according to its wire type, so the next
              // readFieldBegin starts at the following field header.
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // ORDER_NO
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.orderNo = iprot.readString();
              struct.setOrderNoIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // TENANT_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              // Stores the int and then sets bit 0, so a tenantId of 0 received from a peer
              // reports present, unlike the default 0 of a new instance.
              struct.tenantId = iprot.readI32();
              struct.setTenantIdIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // POI_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.poiId = iprot.readI32();
              struct.setPoiIdIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // BUSINESS_TYPE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.businessType = iprot.readI32();
              struct.setBusinessTypeIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // TYPE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.type = iprot.readI32();
              struct.setTypeIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // STATUS
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.status = iprot.readI32();
              struct.setStatusIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // ROTA_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.rotaId = iprot.readString();
              struct.setRotaIdIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // TABLE_NO
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.tableNo = iprot.readString();
              struct.setTableNoIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // CUSTOMER_COUNT
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.customerCount = iprot.readI32();
              struct.setCustomerCountIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // AMOUNT
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.amount = iprot.readI32();
              struct.setAmountIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // RECEIVABLE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.receivable = iprot.readI32();
              struct.setReceivableIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 13: // DISH_DISCOUNT_PRICE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.dishDiscountPrice = iprot.readI32();
              struct.setDishDiscountPriceIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 14: // CAMPAIGN_DISCOUNT_PRICE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.campaignDiscountPrice = iprot.readI32();
              struct.setCampaignDiscountPriceIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 15: // CHANGE_ODDMENT
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.changeOddment = iprot.readI32();
              struct.setChangeOddmentIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 16: // PAYED
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.payed = iprot.readI32();
              struct.setPayedIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 17: // ODDMENT
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.oddment = iprot.readI32();
              struct.setOddmentIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 18: // AUTO_ODDMENT
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.autoOddment = iprot.readI32();
              struct.setAutoOddmentIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 19: // ORDER_TIME
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.orderTime = iprot.readI64();
              struct.setOrderTimeIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 20: // PAY_TIME
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.payTime = iprot.readI64();
              struct.setPayTimeIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 21: // COMMENT
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.comment = iprot.readString();
              struct.setCommentIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 22: // ORDER_VERSION
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.orderVersion = iprot.readI32();
              struct.setOrderVersionIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 23: // CREATED_TIME
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.createdTime = iprot.readI64();
              struct.setCreatedTimeIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 24: // CREATOR
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.creator = iprot.readI32();
              struct.setCreatorIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 25: // MODIFY_TIME
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.modifyTime = iprot.readI64();
              struct.setModifyTimeIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 26: // MODIFIER
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.modifier = iprot.readI32();
              struct.setModifierIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 27: // IS_SYNCHRONIZED
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              // A BOOL value sets both the field and its presence bit, so a received false becomes
              // a set false.
              struct.isSynchronized = iprot.readBool();
              struct.setIsSynchronizedIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 28: // SERIAL_NO
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.serialNo = iprot.readI32();
              struct.setSerialNoIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 29: // CASHIER
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.cashier = iprot.readI32();
              struct.setCashierIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 30: // DEVICE_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.deviceId = iprot.readI32();
              struct.setDeviceIdIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 31: // SOURCE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.source = iprot.readI32();
              struct.setSourceIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 32: // VERSION_CODE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.versionCode = iprot.readI32();
              struct.setVersionCodeIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 33: // USER_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.userId = iprot.readString();
              struct.setUserIdIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 34: // CREATOR_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.creatorName = iprot.readString();
              struct.setCreatorNameIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 35: // MODIFIER_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.modifierName = iprot.readString();
              struct.setModifierNameIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 36: // CASHIER_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.cashierName = iprot.readString();
              struct.setCashierNameIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 37: // CHECKOUT_TIME
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.checkoutTime = iprot.readI64();
              struct.setCheckoutTimeIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 38: // REFUND_TIME
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.refundTime = iprot.readI64();
              struct.setRefundTimeIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 39: // CANCEL_TIME
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.cancelTime = iprot.readI64();
              struct.setCancelTimeIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 40: // PICK_UP_NO
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.pickUpNo = iprot.readString();
              struct.setPickUpNoIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids outside 1 to 40, for example from a peer whose field list is longer, are consumed
          // and ignored rather than rejected.
          default:
            // skip is also how unknown nested structs or lists are consumed, so the reader stays
            // aligned with the field headers that follow.
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Closes each field so the protocol can finish any framing of its own before the next
        // header is read.
        iprot.readFieldEnd();
      }
      // Matches readStructBegin. It is called only after the STOP marker has ended the loop.
      iprot.readStructEnd();

      // validate has an empty body, so a struct read with no fields at all is accepted as it is.
      struct.validate();
    }

    /**
     * Writes fields in ascending id order. Strings are written only when non-null; all 30
     * primitives are written every time, with their isset bits ignored.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot, OrderBaseTOThrift struct) throws org.apache.thrift.TException {
      // validate has no checks, so writing never fails on unset fields.
      struct.validate();

      // Must come before the first field and be balanced by writeStructEnd; the protocol uses the
      // pair to frame the struct.
      oprot.writeStructBegin(STRUCT_DESC);
      // A null String is left out entirely rather than written as an empty value, so the reader
      // keeps its own value for that field.
      if (struct.localId != null) {
        oprot.writeFieldBegin(LOCAL_ID_FIELD_DESC);
        oprot.writeString(struct.localId);
        oprot.writeFieldEnd();
      }
      if (struct.orderNo != null) {
        oprot.writeFieldBegin(ORDER_NO_FIELD_DESC);
        oprot.writeString(struct.orderNo);
        oprot.writeFieldEnd();
      }
      // tenantId is written even if unset, so the reader receives 0 and marks it present. Unlike
      // the tuple codec, this codec cannot send an unset primitive as absent.
      oprot.writeFieldBegin(TENANT_ID_FIELD_DESC);
      oprot.writeI32(struct.tenantId);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(POI_ID_FIELD_DESC);
      oprot.writeI32(struct.poiId);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(BUSINESS_TYPE_FIELD_DESC);
      oprot.writeI32(struct.businessType);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(TYPE_FIELD_DESC);
      oprot.writeI32(struct.type);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(STATUS_FIELD_DESC);
      oprot.writeI32(struct.status);
      oprot.writeFieldEnd();
      if (struct.rotaId != null) {
        oprot.writeFieldBegin(ROTA_ID_FIELD_DESC);
        oprot.writeString(struct.rotaId);
        oprot.writeFieldEnd();
      }
      if (struct.tableNo != null) {
        oprot.writeFieldBegin(TABLE_NO_FIELD_DESC);
        oprot.writeString(struct.tableNo);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(CUSTOMER_COUNT_FIELD_DESC);
      oprot.writeI32(struct.customerCount);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(AMOUNT_FIELD_DESC);
      oprot.writeI32(struct.amount);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(RECEIVABLE_FIELD_DESC);
      oprot.writeI32(struct.receivable);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(DISH_DISCOUNT_PRICE_FIELD_DESC);
      oprot.writeI32(struct.dishDiscountPrice);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(CAMPAIGN_DISCOUNT_PRICE_FIELD_DESC);
      oprot.writeI32(struct.campaignDiscountPrice);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(CHANGE_ODDMENT_FIELD_DESC);
      oprot.writeI32(struct.changeOddment);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(PAYED_FIELD_DESC);
      oprot.writeI32(struct.payed);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(ODDMENT_FIELD_DESC);
      oprot.writeI32(struct.oddment);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(AUTO_ODDMENT_FIELD_DESC);
      oprot.writeI32(struct.autoOddment);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(ORDER_TIME_FIELD_DESC);
      oprot.writeI64(struct.orderTime);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(PAY_TIME_FIELD_DESC);
      oprot.writeI64(struct.payTime);
      oprot.writeFieldEnd();
      if (struct.comment != null) {
        oprot.writeFieldBegin(COMMENT_FIELD_DESC);
        oprot.writeString(struct.comment);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(ORDER_VERSION_FIELD_DESC);
      oprot.writeI32(struct.orderVersion);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(CREATED_TIME_FIELD_DESC);
      oprot.writeI64(struct.createdTime);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(CREATOR_FIELD_DESC);
      oprot.writeI32(struct.creator);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(MODIFY_TIME_FIELD_DESC);
      oprot.writeI64(struct.modifyTime);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(MODIFIER_FIELD_DESC);
      oprot.writeI32(struct.modifier);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(IS_SYNCHRONIZED_FIELD_DESC);
      // The boolean is always written, so a receiver cannot tell an unset isSynchronized from one
      // set to false.
      oprot.writeBool(struct.isSynchronized);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(SERIAL_NO_FIELD_DESC);
      oprot.writeI32(struct.serialNo);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(CASHIER_FIELD_DESC);
      oprot.writeI32(struct.cashier);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(DEVICE_ID_FIELD_DESC);
      oprot.writeI32(struct.deviceId);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(SOURCE_FIELD_DESC);
      oprot.writeI32(struct.source);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(VERSION_CODE_FIELD_DESC);
      oprot.writeI32(struct.versionCode);
      oprot.writeFieldEnd();
      if (struct.userId != null) {
        oprot.writeFieldBegin(USER_ID_FIELD_DESC);
        oprot.writeString(struct.userId);
        oprot.writeFieldEnd();
      }
      if (struct.creatorName != null) {
        oprot.writeFieldBegin(CREATOR_NAME_FIELD_DESC);
        oprot.writeString(struct.creatorName);
        oprot.writeFieldEnd();
      }
      if (struct.modifierName != null) {
        oprot.writeFieldBegin(MODIFIER_NAME_FIELD_DESC);
        oprot.writeString(struct.modifierName);
        oprot.writeFieldEnd();
      }
      if (struct.cashierName != null) {
        oprot.writeFieldBegin(CASHIER_NAME_FIELD_DESC);
        oprot.writeString(struct.cashierName);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(CHECKOUT_TIME_FIELD_DESC);
      oprot.writeI64(struct.checkoutTime);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(REFUND_TIME_FIELD_DESC);
      oprot.writeI64(struct.refundTime);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(CANCEL_TIME_FIELD_DESC);
      oprot.writeI64(struct.cancelTime);
      oprot.writeFieldEnd();
      if (struct.pickUpNo != null) {
        oprot.writeFieldBegin(PICK_UP_NO_FIELD_DESC);
        oprot.writeString(struct.pickUpNo);
        oprot.writeFieldEnd();
      }
      // The STOP marker is what ends the reader's loop. Without it the reader would run on into
      // unrelated bytes.
      oprot.writeFieldStop();
      // Closes the frame opened by writeStructBegin, after the STOP marker.
      oprot.writeStructEnd();
    }

  }

  /**
   * Supplies a new tuple codec for each read or write; the codec keeps no state between calls.
   */
  private static class OrderBaseTOThriftTupleSchemeFactory implements SchemeFactory {
    public OrderBaseTOThriftTupleScheme getScheme() {
      return new OrderBaseTOThriftTupleScheme();
    }
  }

  /**
   * Compact codec for TTupleProtocol: a fixed-width presence mask, then the present values in
   * field order with no ids or types. Reader and writer must share exactly the same field list and
   * order.
   */
  private static class OrderBaseTOThriftTupleScheme extends TupleScheme<OrderBaseTOThrift> {

    /**
     * Builds the mask from the isSet methods and then writes the values in the same order. Unlike
     * the standard codec, unset primitives are left out here.
     */
    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, OrderBaseTOThrift struct) throws org.apache.thrift.TException {
      // The cast requires a TTupleProtocol. Through the scheme map this codec is only chosen for
      // protocols that report TupleScheme.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i stands for field id i+1: bit 0 for localId up to bit 39 for pickUpNo. These
      // positions differ from the isset indices.
      BitSet optionals = new BitSet();
      // Presence for Strings is non-null, so an empty string still sets its bit and is written.
      if (struct.isSetLocalId()) {
        optionals.set(0);
      }
      if (struct.isSetOrderNo()) {
        optionals.set(1);
      }
      // Here the isset bit decides inclusion. An unset tenantId is left out and the reader keeps
      // its current value for that field.
      if (struct.isSetTenantId()) {
        optionals.set(2);
      }
      if (struct.isSetPoiId()) {
        optionals.set(3);
      }
      if (struct.isSetBusinessType()) {
        optionals.set(4);
      }
      if (struct.isSetType()) {
        optionals.set(5);
      }
      if (struct.isSetStatus()) {
        optionals.set(6);
      }
      if (struct.isSetRotaId()) {
        optionals.set(7);
      }
      if (struct.isSetTableNo()) {
        optionals.set(8);
      }
      if (struct.isSetCustomerCount()) {
        optionals.set(9);
      }
      if (struct.isSetAmount()) {
        optionals.set(10);
      }
      if (struct.isSetReceivable()) {
        optionals.set(11);
      }
      if (struct.isSetDishDiscountPrice()) {
        optionals.set(12);
      }
      if (struct.isSetCampaignDiscountPrice()) {
        optionals.set(13);
      }
      if (struct.isSetChangeOddment()) {
        optionals.set(14);
      }
      if (struct.isSetPayed()) {
        optionals.set(15);
      }
      if (struct.isSetOddment()) {
        optionals.set(16);
      }
      if (struct.isSetAutoOddment()) {
        optionals.set(17);
      }
      if (struct.isSetOrderTime()) {
        optionals.set(18);
      }
      if (struct.isSetPayTime()) {
        optionals.set(19);
      }
      if (struct.isSetComment()) {
        optionals.set(20);
      }
      if (struct.isSetOrderVersion()) {
        optionals.set(21);
      }
      if (struct.isSetCreatedTime()) {
        optionals.set(22);
      }
      if (struct.isSetCreator()) {
        optionals.set(23);
      }
      if (struct.isSetModifyTime()) {
        optionals.set(24);
      }
      if (struct.isSetModifier()) {
        optionals.set(25);
      }
      if (struct.isSetIsSynchronized()) {
        optionals.set(26);
      }
      if (struct.isSetSerialNo()) {
        optionals.set(27);
      }
      if (struct.isSetCashier()) {
        optionals.set(28);
      }
      if (struct.isSetDeviceId()) {
        optionals.set(29);
      }
      if (struct.isSetSource()) {
        optionals.set(30);
      }
      if (struct.isSetVersionCode()) {
        optionals.set(31);
      }
      if (struct.isSetUserId()) {
        optionals.set(32);
      }
      if (struct.isSetCreatorName()) {
        optionals.set(33);
      }
      if (struct.isSetModifierName()) {
        optionals.set(34);
      }
      if (struct.isSetCashierName()) {
        optionals.set(35);
      }
      if (struct.isSetCheckoutTime()) {
        optionals.set(36);
      }
      if (struct.isSetRefundTime()) {
        optionals.set(37);
      }
      if (struct.isSetCancelTime()) {
        optionals.set(38);
      }
      if (struct.isSetPickUpNo()) {
        optionals.set(39);
      }
      // Writes the 40-bit mask, which the tuple protocol packs into ceil(40/8) = 5 bytes. For
      // example, with only localId and amount set, bits 0 and 10 are on and two values follow.
      oprot.writeBitSet(optionals, 40);
      // The values follow in mask order. Each guard repeats the test used to build the mask, so
      // the values line up with the bits the reader will see.
      if (struct.isSetLocalId()) {
        oprot.writeString(struct.localId);
      }
      if (struct.isSetOrderNo()) {
        oprot.writeString(struct.orderNo);
      }
      // Written as a bare I32 with no id or type tag. The reader knows it is tenantId only because
      // bit 2 is set and the earlier values have been consumed.
      if (struct.isSetTenantId()) {
        oprot.writeI32(struct.tenantId);
      }
      if (struct.isSetPoiId()) {
        oprot.writeI32(struct.poiId);
      }
      if (struct.isSetBusinessType()) {
        oprot.writeI32(struct.businessType);
      }
      if (struct.isSetType()) {
        oprot.writeI32(struct.type);
      }
      if (struct.isSetStatus()) {
        oprot.writeI32(struct.status);
      }
      if (struct.isSetRotaId()) {
        oprot.writeString(struct.rotaId);
      }
      if (struct.isSetTableNo()) {
        oprot.writeString(struct.tableNo);
      }
      if (struct.isSetCustomerCount()) {
        oprot.writeI32(struct.customerCount);
      }
      if (struct.isSetAmount()) {
        oprot.writeI32(struct.amount);
      }
      if (struct.isSetReceivable()) {
        oprot.writeI32(struct.receivable);
      }
      if (struct.isSetDishDiscountPrice()) {
        oprot.writeI32(struct.dishDiscountPrice);
      }
      if (struct.isSetCampaignDiscountPrice()) {
        oprot.writeI32(struct.campaignDiscountPrice);
      }
      if (struct.isSetChangeOddment()) {
        oprot.writeI32(struct.changeOddment);
      }
      if (struct.isSetPayed()) {
        oprot.writeI32(struct.payed);
      }
      if (struct.isSetOddment()) {
        oprot.writeI32(struct.oddment);
      }
      if (struct.isSetAutoOddment()) {
        oprot.writeI32(struct.autoOddment);
      }
      if (struct.isSetOrderTime()) {
        oprot.writeI64(struct.orderTime);
      }
      if (struct.isSetPayTime()) {
        oprot.writeI64(struct.payTime);
      }
      if (struct.isSetComment()) {
        oprot.writeString(struct.comment);
      }
      if (struct.isSetOrderVersion()) {
        oprot.writeI32(struct.orderVersion);
      }
      if (struct.isSetCreatedTime()) {
        oprot.writeI64(struct.createdTime);
      }
      if (struct.isSetCreator()) {
        oprot.writeI32(struct.creator);
      }
      if (struct.isSetModifyTime()) {
        oprot.writeI64(struct.modifyTime);
      }
      if (struct.isSetModifier()) {
        oprot.writeI32(struct.modifier);
      }
      if (struct.isSetIsSynchronized()) {
        oprot.writeBool(struct.isSynchronized);
      }
      if (struct.isSetSerialNo()) {
        oprot.writeI32(struct.serialNo);
      }
      if (struct.isSetCashier()) {
        oprot.writeI32(struct.cashier);
      }
      if (struct.isSetDeviceId()) {
        oprot.writeI32(struct.deviceId);
      }
      if (struct.isSetSource()) {
        oprot.writeI32(struct.source);
      }
      if (struct.isSetVersionCode()) {
        oprot.writeI32(struct.versionCode);
      }
      if (struct.isSetUserId()) {
        oprot.writeString(struct.userId);
      }
      if (struct.isSetCreatorName()) {
        oprot.writeString(struct.creatorName);
      }
      if (struct.isSetModifierName()) {
        oprot.writeString(struct.modifierName);
      }
      if (struct.isSetCashierName()) {
        oprot.writeString(struct.cashierName);
      }
      if (struct.isSetCheckoutTime()) {
        oprot.writeI64(struct.checkoutTime);
      }
      if (struct.isSetRefundTime()) {
        oprot.writeI64(struct.refundTime);
      }
      if (struct.isSetCancelTime()) {
        oprot.writeI64(struct.cancelTime);
      }
      if (struct.isSetPickUpNo()) {
        oprot.writeString(struct.pickUpNo);
      }
    }

    /**
     * Reads the mask, then one value for each set bit, in the same order as write, and fills
     * struct in place. Fields whose bits are clear are not touched.
     */
    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, OrderBaseTOThrift struct) throws org.apache.thrift.TException {
      // The cast needs a TTupleProtocol. Any other protocol reaching this codec throws
      // ClassCastException.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The width must be 40 on both sides. Reading a different width would misplace bits and
      // shift every value after them.
      BitSet incoming = iprot.readBitSet(40);
      // Bits are checked in ascending order because values were written in that order. Checking
      // them in any other order would assign bytes to the wrong fields.
      if (incoming.get(0)) {
        struct.localId = iprot.readString();
        struct.setLocalIdIsSet(true);
      }
      if (incoming.get(1)) {
        struct.orderNo = iprot.readString();
        struct.setOrderNoIsSet(true);
      }
      // Reads an I32 only because bit 2 is set, then marks tenantId present. With the bit clear,
      // tenantId and its presence bit are left as they were.
      if (incoming.get(2)) {
        struct.tenantId = iprot.readI32();
        struct.setTenantIdIsSet(true);
      }
      if (incoming.get(3)) {
        struct.poiId = iprot.readI32();
        struct.setPoiIdIsSet(true);
      }
      if (incoming.get(4)) {
        struct.businessType = iprot.readI32();
        struct.setBusinessTypeIsSet(true);
      }
      if (incoming.get(5)) {
        struct.type = iprot.readI32();
        struct.setTypeIsSet(true);
      }
      if (incoming.get(6)) {
        struct.status = iprot.readI32();
        struct.setStatusIsSet(true);
      }
      if (incoming.get(7)) {
        struct.rotaId = iprot.readString();
        struct.setRotaIdIsSet(true);
      }
      if (incoming.get(8)) {
        struct.tableNo = iprot.readString();
        struct.setTableNoIsSet(true);
      }
      if (incoming.get(9)) {
        struct.customerCount = iprot.readI32();
        struct.setCustomerCountIsSet(true);
      }
      if (incoming.get(10)) {
        struct.amount = iprot.readI32();
        struct.setAmountIsSet(true);
      }
      if (incoming.get(11)) {
        struct.receivable = iprot.readI32();
        struct.setReceivableIsSet(true);
      }
      if (incoming.get(12)) {
        struct.dishDiscountPrice = iprot.readI32();
        struct.setDishDiscountPriceIsSet(true);
      }
      if (incoming.get(13)) {
        struct.campaignDiscountPrice = iprot.readI32();
        struct.setCampaignDiscountPriceIsSet(true);
      }
      if (incoming.get(14)) {
        struct.changeOddment = iprot.readI32();
        struct.setChangeOddmentIsSet(true);
      }
      if (incoming.get(15)) {
        struct.payed = iprot.readI32();
        struct.setPayedIsSet(true);
      }
      if (incoming.get(16)) {
        struct.oddment = iprot.readI32();
        struct.setOddmentIsSet(true);
      }
      if (incoming.get(17)) {
        struct.autoOddment = iprot.readI32();
        struct.setAutoOddmentIsSet(true);
      }
      if (incoming.get(18)) {
        struct.orderTime = iprot.readI64();
        struct.setOrderTimeIsSet(true);
      }
      if (incoming.get(19)) {
        struct.payTime = iprot.readI64();
        struct.setPayTimeIsSet(true);
      }
      if (incoming.get(20)) {
        struct.comment = iprot.readString();
        struct.setCommentIsSet(true);
      }
      if (incoming.get(21)) {
        struct.orderVersion = iprot.readI32();
        struct.setOrderVersionIsSet(true);
      }
      if (incoming.get(22)) {
        struct.createdTime = iprot.readI64();
        struct.setCreatedTimeIsSet(true);
      }
      if (incoming.get(23)) {
        struct.creator = iprot.readI32();
        struct.setCreatorIsSet(true);
      }
      if (incoming.get(24)) {
        struct.modifyTime = iprot.readI64();
        struct.setModifyTimeIsSet(true);
      }
      if (incoming.get(25)) {
        struct.modifier = iprot.readI32();
        struct.setModifierIsSet(true);
      }
      // A present boolean is read and marked present, so a received false is kept as a set false.
      if (incoming.get(26)) {
        struct.isSynchronized = iprot.readBool();
        struct.setIsSynchronizedIsSet(true);
      }
      if (incoming.get(27)) {
        struct.serialNo = iprot.readI32();
        struct.setSerialNoIsSet(true);
      }
      if (incoming.get(28)) {
        struct.cashier = iprot.readI32();
        struct.setCashierIsSet(true);
      }
      if (incoming.get(29)) {
        struct.deviceId = iprot.readI32();
        struct.setDeviceIdIsSet(true);
      }
      if (incoming.get(30)) {
        struct.source = iprot.readI32();
        struct.setSourceIsSet(true);
      }
      if (incoming.get(31)) {
        struct.versionCode = iprot.readI32();
        struct.setVersionCodeIsSet(true);
      }
      if (incoming.get(32)) {
        struct.userId = iprot.readString();
        struct.setUserIdIsSet(true);
      }
      if (incoming.get(33)) {
        struct.creatorName = iprot.readString();
        struct.setCreatorNameIsSet(true);
      }
      if (incoming.get(34)) {
        struct.modifierName = iprot.readString();
        struct.setModifierNameIsSet(true);
      }
      if (incoming.get(35)) {
        struct.cashierName = iprot.readString();
        struct.setCashierNameIsSet(true);
      }
      if (incoming.get(36)) {
        struct.checkoutTime = iprot.readI64();
        struct.setCheckoutTimeIsSet(true);
      }
      if (incoming.get(37)) {
        struct.refundTime = iprot.readI64();
        struct.setRefundTimeIsSet(true);
      }
      if (incoming.get(38)) {
        struct.cancelTime = iprot.readI64();
        struct.setCancelTimeIsSet(true);
      }
      // pickUpNo is the last value in the tuple. When bit 39 is set, reading it uses up the last
      // bytes this struct wrote.
      if (incoming.get(39)) {
        struct.pickUpNo = iprot.readString();
        struct.setPickUpNoIsSet(true);
      }
    }
  }

}
