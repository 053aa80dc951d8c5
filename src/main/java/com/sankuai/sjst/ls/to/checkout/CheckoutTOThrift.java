/*
 * Holds an order id and version, lists of pays, dishes, campaigns and dish-coupon rules, and
 * single nested structs for debtor, base, vip and several rule objects, as a Thrift struct that
 * any Thrift protocol can write and read. Each reference field counts as set when it is non-null,
 * while the one int field, orderVersion, keeps its set state in a bit of __isset_bitfield. Reading
 * and writing go through scheme(), which picks either the field-tagged standard format or the
 * positional tuple format from the protocol. Equality, hashing, ordering, deep copy, toString and
 * Java serialization all walk the same thirteen fields in id order.
 */
package com.sankuai.sjst.ls.to.checkout;

import com.sankuai.sjst.ls.bo.campaign.config.CampaignBaseBOThrift;
import com.sankuai.sjst.ls.bo.campaign.rule.OrderDiscountRuleThrift;
import com.sankuai.sjst.ls.bo.crm.DishCouponRuleThrift;
import com.sankuai.sjst.ls.bo.crm.FullCouponRuleThrift;
import com.sankuai.sjst.ls.bo.crm.PointRuleThrift;
import com.sankuai.sjst.ls.to.order.OrderBaseTOThrift;
import com.sankuai.sjst.ls.to.order.OrderCampaignTOThrift;
import com.sankuai.sjst.ls.to.order.OrderDebtorTOThrift;
import com.sankuai.sjst.ls.to.order.OrderDishTOThrift;
import com.sankuai.sjst.ls.to.order.OrderPayTOThrift;
import com.sankuai.sjst.ls.to.order.OrderVipTOThrift;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * Implements TBase so generic Thrift code can read, write, copy and inspect it by _Fields.
 * Comparable ordering follows compareTo below. Java serialization is routed through
 * writeObject/readObject, which reuse the Thrift compact protocol instead of default
 * field-by-field serialization.
 */
public class CheckoutTOThrift
        implements org.apache.thrift.TBase<CheckoutTOThrift, CheckoutTOThrift._Fields>, java.io.Serializable, Cloneable, Comparable<CheckoutTOThrift> {
  /**
   * Struct name passed to writeStructBegin by the standard scheme; the tuple scheme writes no
   * struct header at all.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("CheckoutTOThrift");

  /**
   * Each descriptor pairs a field name with its wire type and numeric id, and the standard writer
   * emits it before the field's value. The standard reader matches on both id and type, so these
   * ids must stay equal to the ones in _Fields, findByThriftId and the case labels of both
   * schemes.
   */
  private static final org.apache.thrift.protocol.TField ORDER_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("orderId", org.apache.thrift.protocol.TType.STRING, (short)1);
  private static final org.apache.thrift.protocol.TField ORDER_VERSION_FIELD_DESC = new org.apache.thrift.protocol.TField("orderVersion", org.apache.thrift.protocol.TType.I32, (short)2);
  /**
   * LIST descriptors record only the container type; the element type STRUCT goes into the list
   * header that the standard writer emits separately.
   */
  private static final org.apache.thrift.protocol.TField ORDER_PAYS_FIELD_DESC = new org.apache.thrift.protocol.TField("orderPays", org.apache.thrift.protocol.TType.LIST, (short)3);
  private static final org.apache.thrift.protocol.TField ORDER_DEBTOR_FIELD_DESC = new org.apache.thrift.protocol.TField("orderDebtor", org.apache.thrift.protocol.TType.STRUCT, (short)4);
  private static final org.apache.thrift.protocol.TField ORDER_DISHES_FIELD_DESC = new org.apache.thrift.protocol.TField("orderDishes", org.apache.thrift.protocol.TType.LIST, (short)5);
  private static final org.apache.thrift.protocol.TField ORDER_CAMPAIGNS_FIELD_DESC = new org.apache.thrift.protocol.TField("orderCampaigns", org.apache.thrift.protocol.TType.LIST, (short)6);
  private static final org.apache.thrift.protocol.TField ORDER_BASE_FIELD_DESC = new org.apache.thrift.protocol.TField("orderBase", org.apache.thrift.protocol.TType.STRUCT, (short)7);
  private static final org.apache.thrift.protocol.TField ORDER_VIP_FIELD_DESC = new org.apache.thrift.protocol.TField("orderVip", org.apache.thrift.protocol.TType.STRUCT, (short)8);
  private static final org.apache.thrift.protocol.TField CRM_CAMPAIGN_RULE_FIELD_DESC = new org.apache.thrift.protocol.TField("crmCampaignRule", org.apache.thrift.protocol.TType.STRUCT, (short)9);
  private static final org.apache.thrift.protocol.TField VIP_POINT_RULE_FIELD_DESC = new org.apache.thrift.protocol.TField("vipPointRule", org.apache.thrift.protocol.TType.STRUCT, (short)10);
  private static final org.apache.thrift.protocol.TField VIP_FULL_COUPON_RULE_FIELD_DESC = new org.apache.thrift.protocol.TField("vipFullCouponRule", org.apache.thrift.protocol.TType.STRUCT, (short)11);
  private static final org.apache.thrift.protocol.TField VIP_DISH_COUPON_RULES_FIELD_DESC = new org.apache.thrift.protocol.TField("vipDishCouponRules", org.apache.thrift.protocol.TType.LIST, (short)12);
  private static final org.apache.thrift.protocol.TField VIP_ORDER_DISCOUNT_RULE_FIELD_DESC = new org.apache.thrift.protocol.TField("vipOrderDiscountRule", org.apache.thrift.protocol.TType.STRUCT, (short)13);

  /**
   * Shared, stateless factories; scheme() chooses one per protocol, and each getScheme call
   * returns a fresh scheme object.
   */
  private static final org.apache.thrift.scheme.SchemeFactory STANDARD_SCHEME_FACTORY = new CheckoutTOThriftStandardSchemeFactory();
  private static final org.apache.thrift.scheme.SchemeFactory TUPLE_SCHEME_FACTORY = new CheckoutTOThriftTupleSchemeFactory();

  /**
   * Public fields may be assigned directly. For reference fields that is enough to mark them set,
   * since set state is a null test, but a direct assignment to orderVersion leaves its isset bit
   * as it was.
   */
  public String orderId;
  /**
   * Defaults to 0. Whether it counts as set is kept in __isset_bitfield rather than in the value,
   * so 0 can be a genuinely set value.
   */
  public int orderVersion;
  /**
   * Each list field may be null (unset) or empty (set, with zero elements); the two differ on the
   * wire, in equals and in hashCode.
   */
  public List<OrderPayTOThrift> orderPays;
  public OrderDebtorTOThrift orderDebtor;
  public List<OrderDishTOThrift> orderDishes;
  public List<OrderCampaignTOThrift> orderCampaigns;
  public OrderBaseTOThrift orderBase;
  public OrderVipTOThrift orderVip;
  public CampaignBaseBOThrift crmCampaignRule;
  public PointRuleThrift vipPointRule;
  public FullCouponRuleThrift vipFullCouponRule;
  public List<DishCouponRuleThrift> vipDishCouponRules;
  public OrderDiscountRuleThrift vipOrderDiscountRule;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {

      /**
       * Each constant carries the numeric id used on the wire and the name used by findByName; ids
       * 1 to 13 must match the *_FIELD_DESC descriptors and the case labels in both schemes.
       */
      ORDER_ID((short)1, "orderId"),
      ORDER_VERSION((short)2, "orderVersion"),
      ORDER_PAYS((short)3, "orderPays"),
      ORDER_DEBTOR((short)4, "orderDebtor"),
      ORDER_DISHES((short)5, "orderDishes"),
      ORDER_CAMPAIGNS((short)6, "orderCampaigns"),
      ORDER_BASE((short)7, "orderBase"),
      ORDER_VIP((short)8, "orderVip"),
      CRM_CAMPAIGN_RULE((short)9, "crmCampaignRule"),
      VIP_POINT_RULE((short)10, "vipPointRule"),
      VIP_FULL_COUPON_RULE((short)11, "vipFullCouponRule"),
      VIP_DISH_COUPON_RULES((short)12, "vipDishCouponRules"),
      VIP_ORDER_DISCOUNT_RULE((short)13, "vipOrderDiscountRule");

      /**
       * Filled once from every constant in the static block below and keyed by the exact field
       * name, so lookups are case-sensitive.
       */
      private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

      static {
        // EnumSet.allOf yields the constants in declaration order, and because the names are
        // distinct each put adds a new key.
        for (_Fields field : EnumSet.allOf(_Fields.class)) {
            byName.put(field.getFieldName(), field);
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, or null if its not found.
       */
      public static _Fields findByThriftId(int fieldId) {
          // A switch on the id, so any id outside 1 to 13, including 0 and negatives, reaches
          // default and yields null rather than throwing.
          switch(fieldId) {
              case 1: // ORDER_ID
                  return ORDER_ID;
              case 2: // ORDER_VERSION
                  return ORDER_VERSION;
              case 3: // ORDER_PAYS
                  return ORDER_PAYS;
              case 4: // ORDER_DEBTOR
                  return ORDER_DEBTOR;
              case 5: // ORDER_DISHES
                  return ORDER_DISHES;
              case 6: // ORDER_CAMPAIGNS
                  return ORDER_CAMPAIGNS;
              case 7: // ORDER_BASE
                  return ORDER_BASE;
              case 8: // ORDER_VIP
                  return ORDER_VIP;
              case 9: // CRM_CAMPAIGN_RULE
                  return CRM_CAMPAIGN_RULE;
              case 10: // VIP_POINT_RULE
                  return VIP_POINT_RULE;
              case 11: // VIP_FULL_COUPON_RULE
                  return VIP_FULL_COUPON_RULE;
              case 12: // VIP_DISH_COUPON_RULES
                  return VIP_DISH_COUPON_RULES;
              case 13: // VIP_ORDER_DISCOUNT_RULE
                  return VIP_ORDER_DISCOUNT_RULE;
              default:
                  return null;
          }
      }

      /**
       * Find the _Fields constant that matches fieldId, throwing an exception
       * if it is not found.
       */
      public static _Fields findByThriftIdOrThrow(int fieldId) {
          // Example: findByThriftIdOrThrow(14) gets null from findByThriftId and throws
          // IllegalArgumentException with a message naming field 14.
          _Fields fields = findByThriftId(fieldId);
          if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
          return fields;
      }

      /**
       * Find the _Fields constant that matches name, or null if its not found.
       */
      public static _Fields findByName(String name) {
          // HashMap.get returns null for an unknown name and also for a null name, because HashMap
          // permits looking up a null key.
          return byName.get(name);
      }

      /**
       * Fixed per constant; getThriftFieldId and getFieldName expose them to Thrift's generic
       * field handling.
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

  // isset id assignments
  private static final int __ORDERVERSION_ISSET_ID = 0;
  /**
   * One bit per primitive field. Only bit 0 (__ORDERVERSION_ISSET_ID) is used, for orderVersion;
   * reference fields never touch this byte.
   */
  private byte __isset_bitfield = 0;
  /**
   * Maps every field to its requirement level and type tree. It is built once in the static block
   * below and exposed read-only.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // All thirteen fields use DEFAULT requirement, so validate never rejects a missing field; it
    // only recurses into nested structs.
    tmpMap.put(_Fields.ORDER_ID, new FieldMetaData("orderId", org.apache.thrift.TFieldRequirementType.DEFAULT, 
            new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.ORDER_VERSION, new FieldMetaData("orderVersion", org.apache.thrift.TFieldRequirementType.DEFAULT, 
            new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    // Each list field nests a ListMetaData around a StructMetaData that names the element class,
    // so generic tools can walk down to the element type.
    tmpMap.put(_Fields.ORDER_PAYS, new FieldMetaData("orderPays", org.apache.thrift.TFieldRequirementType.DEFAULT, 
            new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
                new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, OrderPayTOThrift.class))));
    tmpMap.put(_Fields.ORDER_DEBTOR, new FieldMetaData("orderDebtor", org.apache.thrift.TFieldRequirementType.DEFAULT, 
            new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, OrderDebtorTOThrift.class)));
    tmpMap.put(_Fields.ORDER_DISHES, new FieldMetaData("orderDishes", org.apache.thrift.TFieldRequirementType.DEFAULT, 
            new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
                new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, OrderDishTOThrift.class))));
    tmpMap.put(_Fields.ORDER_CAMPAIGNS, new FieldMetaData("orderCampaigns", org.apache.thrift.TFieldRequirementType.DEFAULT, 
            new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
                new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, OrderCampaignTOThrift.class))));
    tmpMap.put(_Fields.ORDER_BASE, new FieldMetaData("orderBase", org.apache.thrift.TFieldRequirementType.DEFAULT, 
            new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, OrderBaseTOThrift.class)));
    tmpMap.put(_Fields.ORDER_VIP, new FieldMetaData("orderVip", org.apache.thrift.TFieldRequirementType.DEFAULT, 
            new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, OrderVipTOThrift.class)));
    tmpMap.put(_Fields.CRM_CAMPAIGN_RULE, new FieldMetaData("crmCampaignRule", org.apache.thrift.TFieldRequirementType.DEFAULT, 
            new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, CampaignBaseBOThrift.class)));
    tmpMap.put(_Fields.VIP_POINT_RULE, new FieldMetaData("vipPointRule", org.apache.thrift.TFieldRequirementType.DEFAULT, 
            new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, PointRuleThrift.class)));
    tmpMap.put(_Fields.VIP_FULL_COUPON_RULE, new FieldMetaData("vipFullCouponRule", org.apache.thrift.TFieldRequirementType.DEFAULT, 
            new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, FullCouponRuleThrift.class)));
    tmpMap.put(_Fields.VIP_DISH_COUPON_RULES, new FieldMetaData("vipDishCouponRules", org.apache.thrift.TFieldRequirementType.DEFAULT, 
            new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
                new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, DishCouponRuleThrift.class))));
    tmpMap.put(_Fields.VIP_ORDER_DISCOUNT_RULE, new FieldMetaData("vipOrderDiscountRule", org.apache.thrift.TFieldRequirementType.DEFAULT, 
            new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, OrderDiscountRuleThrift.class)));
    // Wrapped as unmodifiable so callers cannot alter the shared map after class initialization.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map with Thrift's FieldMetaData under this class, so lookups by class, such as
    // FieldMetaData.getStructMetaDataMap(CheckoutTOThrift.class), find it once this class has been
    // initialized.
    FieldMetaData.addStructMetaDataMap(CheckoutTOThrift.class, metaDataMap);
  }

  /**
   * Leaves every reference field null and orderVersion at 0 with its bit clear, so no field counts
   * as set.
   */
  public CheckoutTOThrift() {
  }

  public CheckoutTOThrift(
          String orderId,
          int orderVersion,
          List<OrderPayTOThrift> orderPays,
          OrderDebtorTOThrift orderDebtor,
          List<OrderDishTOThrift> orderDishes,
          List<OrderCampaignTOThrift> orderCampaigns,
          OrderBaseTOThrift orderBase,
          OrderVipTOThrift orderVip,
          CampaignBaseBOThrift crmCampaignRule,
          PointRuleThrift vipPointRule,
          FullCouponRuleThrift vipFullCouponRule,
          List<DishCouponRuleThrift> vipDishCouponRules,
          OrderDiscountRuleThrift vipOrderDiscountRule)
  {
    // Calling this() first makes the all-fields constructor start from the same empty state as the
    // no-argument one.
    this();
    this.orderId = orderId;
    this.orderVersion = orderVersion;
    // Marks orderVersion set even when 0 is passed, whereas each reference argument counts as set
    // only if it is non-null.
    setOrderVersionIsSet(true);
    // Lists and nested structs are stored by reference, not copied, so later changes made through
    // the caller's references appear here too.
    this.orderPays = orderPays;
    this.orderDebtor = orderDebtor;
    this.orderDishes = orderDishes;
    this.orderCampaigns = orderCampaigns;
    this.orderBase = orderBase;
    this.orderVip = orderVip;
    this.crmCampaignRule = crmCampaignRule;
    this.vipPointRule = vipPointRule;
    this.vipFullCouponRule = vipFullCouponRule;
    this.vipDishCouponRules = vipDishCouponRules;
    this.vipOrderDiscountRule = vipOrderDiscountRule;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public CheckoutTOThrift(CheckoutTOThrift other) {
    // Copying the whole byte keeps orderVersion's set or unset state exactly as in other; the int
    // value itself is then copied without any check.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetOrderId()) {
      // Strings are immutable, so sharing the reference is enough for a deep copy.
      this.orderId = other.orderId;
    }
    this.orderVersion = other.orderVersion;
    if (other.isSetOrderPays()) {
      // The new list is presized to the source size and each element goes through its own copy
      // constructor, so the copy shares neither list nor elements with other. A set but empty
      // source list becomes a new empty list that is still set.
      List<OrderPayTOThrift> __this__orderPays = new ArrayList<OrderPayTOThrift>(other.orderPays.size());
      for (OrderPayTOThrift other_element : other.orderPays) {
        __this__orderPays.add(new OrderPayTOThrift(other_element));
      }
      this.orderPays = __this__orderPays;
    }
    if (other.isSetOrderDebtor()) {
      // Nested structs are copied through their own copy constructors; a null source leaves the
      // field null, i.e. unset.
      this.orderDebtor = new OrderDebtorTOThrift(other.orderDebtor);
    }
    if (other.isSetOrderDishes()) {
      List<OrderDishTOThrift> __this__orderDishes = new ArrayList<OrderDishTOThrift>(other.orderDishes.size());
      for (OrderDishTOThrift other_element : other.orderDishes) {
        __this__orderDishes.add(new OrderDishTOThrift(other_element));
      }
      this.orderDishes = __this__orderDishes;
    }
    if (other.isSetOrderCampaigns()) {
      List<OrderCampaignTOThrift> __this__orderCampaigns = new ArrayList<OrderCampaignTOThrift>(other.orderCampaigns.size());
      for (OrderCampaignTOThrift other_element : other.orderCampaigns) {
        __this__orderCampaigns.add(new OrderCampaignTOThrift(other_element));
      }
      this.orderCampaigns = __this__orderCampaigns;
    }
    if (other.isSetOrderBase()) {
      this.orderBase = new OrderBaseTOThrift(other.orderBase);
    }
    if (other.isSetOrderVip()) {
      this.orderVip = new OrderVipTOThrift(other.orderVip);
    }
    if (other.isSetCrmCampaignRule()) {
      this.crmCampaignRule = new CampaignBaseBOThrift(other.crmCampaignRule);
    }
    if (other.isSetVipPointRule()) {
      this.vipPointRule = new PointRuleThrift(other.vipPointRule);
    }
    if (other.isSetVipFullCouponRule()) {
      this.vipFullCouponRule = new FullCouponRuleThrift(other.vipFullCouponRule);
    }
    if (other.isSetVipDishCouponRules()) {
      List<DishCouponRuleThrift> __this__vipDishCouponRules = new ArrayList<DishCouponRuleThrift>(other.vipDishCouponRules.size());
      for (DishCouponRuleThrift other_element : other.vipDishCouponRules) {
        __this__vipDishCouponRules.add(new DishCouponRuleThrift(other_element));
      }
      this.vipDishCouponRules = __this__vipDishCouponRules;
    }
    if (other.isSetVipOrderDiscountRule()) {
      this.vipOrderDiscountRule = new OrderDiscountRuleThrift(other.vipOrderDiscountRule);
    }
  }

  /**
   * Same as the copy constructor: every set list and nested struct is rebuilt, so changes to the
   * copy do not reach this object.
   */
  public CheckoutTOThrift deepCopy() {
    return new CheckoutTOThrift(this);
  }

  /**
   * Returns the object to the state of a fresh instance: orderVersion's bit is cleared as well as
   * its value reset to 0, and every reference field becomes null.
   */
  public void clear() {
    this.orderId = null;
    setOrderVersionIsSet(false);
    this.orderVersion = 0;
    this.orderPays = null;
    this.orderDebtor = null;
    this.orderDishes = null;
    this.orderCampaigns = null;
    this.orderBase = null;
    this.orderVip = null;
    this.crmCampaignRule = null;
    this.vipPointRule = null;
    this.vipFullCouponRule = null;
    this.vipDishCouponRules = null;
    this.vipOrderDiscountRule = null;
  }

  public String getOrderId() {
    return this.orderId;
  }

  /**
   * Setters return this so calls can be chained, for example new
   * CheckoutTOThrift().setOrderId(id).setOrderVersion(3).
   */
  public CheckoutTOThrift setOrderId(String orderId) {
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
   * Passing true does nothing, because set state follows the null test; only false has an effect,
   * clearing the field. The scheme readers call it with true just after assigning a non-null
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
   * Unlike the reference setters, this must also turn on the isset bit, since an int cannot be
   * null to signal absence.
   */
  public CheckoutTOThrift setOrderVersion(int orderVersion) {
    this.orderVersion = orderVersion;
    setOrderVersionIsSet(true);
    return this;
  }

  public void unsetOrderVersion() {
    // Clears only the bit; the int keeps its last value, which the standard writer still sends and
    // which equals, hashCode and toString still use.
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __ORDERVERSION_ISSET_ID);
  }

  /** Returns true if field orderVersion is set (has been assigned a value) and false otherwise */
  public boolean isSetOrderVersion() {
    // Example: after setOrderVersion(5) the bitfield is 1 and this returns true; after
    // unsetOrderVersion it is 0 and this returns false, while getOrderVersion still gives 5.
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __ORDERVERSION_ISSET_ID);
  }

  public void setOrderVersionIsSet(boolean value) {
    // EncodingUtils.setBit returns a new byte with bit 0 set or cleared; the result must be stored
    // back because a byte is passed by value.
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __ORDERVERSION_ISSET_ID, value);
  }

  /**
   * A null list reports size 0, the same as an empty one, so use isSetOrderPays to tell unset from
   * empty.
   */
  public int getOrderPaysSize() {
    return (this.orderPays == null) ? 0 : this.orderPays.size();
  }

  public java.util.Iterator<OrderPayTOThrift> getOrderPaysIterator() {
    // Returns null rather than an empty iterator when the list is unset, so callers must check
    // before iterating.
    return (this.orderPays == null) ? null : this.orderPays.iterator();
  }

  public void addToOrderPays(OrderPayTOThrift elem) {
    // Creates the list on first add, which also makes the field count as set.
    if (this.orderPays == null) {
      this.orderPays = new ArrayList<OrderPayTOThrift>();
    }
    // The stored list may be one supplied through setOrderPays or the constructors; if that list
    // does not support add, this call fails.
    this.orderPays.add(elem);
  }

  /**
   * Returns the live list, not a copy, so changes through it change this struct directly.
   */
  public List<OrderPayTOThrift> getOrderPays() {
    return this.orderPays;
  }

  public CheckoutTOThrift setOrderPays(List<OrderPayTOThrift> orderPays) {
    // Stores the given reference as is; passing null unsets the field.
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

  public OrderDebtorTOThrift getOrderDebtor() {
    return this.orderDebtor;
  }

  /**
   * Struct setters store the reference without checks; nested structs are validated only when
   * validate runs, which the standard scheme does on read and write.
   */
  public CheckoutTOThrift setOrderDebtor(OrderDebtorTOThrift orderDebtor) {
    this.orderDebtor = orderDebtor;
    return this;
  }

  public void unsetOrderDebtor() {
    this.orderDebtor = null;
  }

  /** Returns true if field orderDebtor is set (has been assigned a value) and false otherwise */
  public boolean isSetOrderDebtor() {
    return this.orderDebtor != null;
  }

  public void setOrderDebtorIsSet(boolean value) {
    if (!value) {
      this.orderDebtor = null;
    }
  }

  public int getOrderDishesSize() {
    return (this.orderDishes == null) ? 0 : this.orderDishes.size();
  }

  public java.util.Iterator<OrderDishTOThrift> getOrderDishesIterator() {
    return (this.orderDishes == null) ? null : this.orderDishes.iterator();
  }

  public void addToOrderDishes(OrderDishTOThrift elem) {
    if (this.orderDishes == null) {
      this.orderDishes = new ArrayList<OrderDishTOThrift>();
    }
    this.orderDishes.add(elem);
  }

  public List<OrderDishTOThrift> getOrderDishes() {
    return this.orderDishes;
  }

  public CheckoutTOThrift setOrderDishes(List<OrderDishTOThrift> orderDishes) {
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

  public int getOrderCampaignsSize() {
    return (this.orderCampaigns == null) ? 0 : this.orderCampaigns.size();
  }

  public java.util.Iterator<OrderCampaignTOThrift> getOrderCampaignsIterator() {
    return (this.orderCampaigns == null) ? null : this.orderCampaigns.iterator();
  }

  public void addToOrderCampaigns(OrderCampaignTOThrift elem) {
    if (this.orderCampaigns == null) {
      this.orderCampaigns = new ArrayList<OrderCampaignTOThrift>();
    }
    this.orderCampaigns.add(elem);
  }

  public List<OrderCampaignTOThrift> getOrderCampaigns() {
    return this.orderCampaigns;
  }

  public CheckoutTOThrift setOrderCampaigns(List<OrderCampaignTOThrift> orderCampaigns) {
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

  public OrderBaseTOThrift getOrderBase() {
    return this.orderBase;
  }

  public CheckoutTOThrift setOrderBase(OrderBaseTOThrift orderBase) {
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

  public void setOrderBaseIsSet(boolean value) {
    if (!value) {
      this.orderBase = null;
    }
  }

  public OrderVipTOThrift getOrderVip() {
    return this.orderVip;
  }

  public CheckoutTOThrift setOrderVip(OrderVipTOThrift orderVip) {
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

  public CampaignBaseBOThrift getCrmCampaignRule() {
    return this.crmCampaignRule;
  }

  public CheckoutTOThrift setCrmCampaignRule(CampaignBaseBOThrift crmCampaignRule) {
    this.crmCampaignRule = crmCampaignRule;
    return this;
  }

  public void unsetCrmCampaignRule() {
    this.crmCampaignRule = null;
  }

  /** Returns true if field crmCampaignRule is set (has been assigned a value) and false otherwise */
  public boolean isSetCrmCampaignRule() {
    return this.crmCampaignRule != null;
  }

  public void setCrmCampaignRuleIsSet(boolean value) {
    if (!value) {
      this.crmCampaignRule = null;
    }
  }

  public PointRuleThrift getVipPointRule() {
    return this.vipPointRule;
  }

  public CheckoutTOThrift setVipPointRule(PointRuleThrift vipPointRule) {
    this.vipPointRule = vipPointRule;
    return this;
  }

  public void unsetVipPointRule() {
    this.vipPointRule = null;
  }

  /** Returns true if field vipPointRule is set (has been assigned a value) and false otherwise */
  public boolean isSetVipPointRule() {
    return this.vipPointRule != null;
  }

  public void setVipPointRuleIsSet(boolean value) {
    if (!value) {
      this.vipPointRule = null;
    }
  }

  public FullCouponRuleThrift getVipFullCouponRule() {
    return this.vipFullCouponRule;
  }

  public CheckoutTOThrift setVipFullCouponRule(FullCouponRuleThrift vipFullCouponRule) {
    this.vipFullCouponRule = vipFullCouponRule;
    return this;
  }

  public void unsetVipFullCouponRule() {
    this.vipFullCouponRule = null;
  }

  /** Returns true if field vipFullCouponRule is set (has been assigned a value) and false otherwise */
  public boolean isSetVipFullCouponRule() {
    return this.vipFullCouponRule != null;
  }

  public void setVipFullCouponRuleIsSet(boolean value) {
    if (!value) {
      this.vipFullCouponRule = null;
    }
  }

  public int getVipDishCouponRulesSize() {
    return (this.vipDishCouponRules == null) ? 0 : this.vipDishCouponRules.size();
  }

  public java.util.Iterator<DishCouponRuleThrift> getVipDishCouponRulesIterator() {
    return (this.vipDishCouponRules == null) ? null : this.vipDishCouponRules.iterator();
  }

  public void addToVipDishCouponRules(DishCouponRuleThrift elem) {
    if (this.vipDishCouponRules == null) {
      this.vipDishCouponRules = new ArrayList<DishCouponRuleThrift>();
    }
    this.vipDishCouponRules.add(elem);
  }

  public List<DishCouponRuleThrift> getVipDishCouponRules() {
    return this.vipDishCouponRules;
  }

  public CheckoutTOThrift setVipDishCouponRules(List<DishCouponRuleThrift> vipDishCouponRules) {
    this.vipDishCouponRules = vipDishCouponRules;
    return this;
  }

  public void unsetVipDishCouponRules() {
    this.vipDishCouponRules = null;
  }

  /** Returns true if field vipDishCouponRules is set (has been assigned a value) and false otherwise */
  public boolean isSetVipDishCouponRules() {
    return this.vipDishCouponRules != null;
  }

  public void setVipDishCouponRulesIsSet(boolean value) {
    if (!value) {
      this.vipDishCouponRules = null;
    }
  }

  public OrderDiscountRuleThrift getVipOrderDiscountRule() {
    return this.vipOrderDiscountRule;
  }

  public CheckoutTOThrift setVipOrderDiscountRule(OrderDiscountRuleThrift vipOrderDiscountRule) {
    this.vipOrderDiscountRule = vipOrderDiscountRule;
    return this;
  }

  public void unsetVipOrderDiscountRule() {
    this.vipOrderDiscountRule = null;
  }

  /** Returns true if field vipOrderDiscountRule is set (has been assigned a value) and false otherwise */
  public boolean isSetVipOrderDiscountRule() {
    return this.vipOrderDiscountRule != null;
  }

  public void setVipOrderDiscountRuleIsSet(boolean value) {
    if (!value) {
      this.vipOrderDiscountRule = null;
    }
  }

  /**
   * Generic setter used through TBase. A null value unsets the field; any other value is cast to
   * the field's type, so a value of the wrong type throws ClassCastException.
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
        // Unboxes the Integer and goes through setOrderVersion, so this path also turns on the
        // isset bit.
        setOrderVersion((Integer)value);
      }
      break;

    case ORDER_PAYS:
      if (value == null) {
        unsetOrderPays();
      } else {
        // Unchecked cast: only the List itself is checked at runtime, so elements of another type
        // get through here and fail later when used as OrderPayTOThrift.
        setOrderPays((List<OrderPayTOThrift>)value);
      }
      break;

    case ORDER_DEBTOR:
      if (value == null) {
        unsetOrderDebtor();
      } else {
        setOrderDebtor((OrderDebtorTOThrift)value);
      }
      break;

    case ORDER_DISHES:
      if (value == null) {
        unsetOrderDishes();
      } else {
        setOrderDishes((List<OrderDishTOThrift>)value);
      }
      break;

    case ORDER_CAMPAIGNS:
      if (value == null) {
        unsetOrderCampaigns();
      } else {
        setOrderCampaigns((List<OrderCampaignTOThrift>)value);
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

    case CRM_CAMPAIGN_RULE:
      if (value == null) {
        unsetCrmCampaignRule();
      } else {
        setCrmCampaignRule((CampaignBaseBOThrift)value);
      }
      break;

    case VIP_POINT_RULE:
      if (value == null) {
        unsetVipPointRule();
      } else {
        setVipPointRule((PointRuleThrift)value);
      }
      break;

    case VIP_FULL_COUPON_RULE:
      if (value == null) {
        unsetVipFullCouponRule();
      } else {
        setVipFullCouponRule((FullCouponRuleThrift)value);
      }
      break;

    case VIP_DISH_COUPON_RULES:
      if (value == null) {
        unsetVipDishCouponRules();
      } else {
        setVipDishCouponRules((List<DishCouponRuleThrift>)value);
      }
      break;

    case VIP_ORDER_DISCOUNT_RULE:
      if (value == null) {
        unsetVipOrderDiscountRule();
      } else {
        setVipOrderDiscountRule((OrderDiscountRuleThrift)value);
      }
      break;

    }
  }

  /**
   * Returns the field value as an Object. orderVersion comes back boxed as an Integer even when
   * its bit is clear, and unset reference fields come back as null.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case ORDER_ID:
      return getOrderId();

    case ORDER_VERSION:
      return getOrderVersion();

    case ORDER_PAYS:
      return getOrderPays();

    case ORDER_DEBTOR:
      return getOrderDebtor();

    case ORDER_DISHES:
      return getOrderDishes();

    case ORDER_CAMPAIGNS:
      return getOrderCampaigns();

    case ORDER_BASE:
      return getOrderBase();

    case ORDER_VIP:
      return getOrderVip();

    case CRM_CAMPAIGN_RULE:
      return getCrmCampaignRule();

    case VIP_POINT_RULE:
      return getVipPointRule();

    case VIP_FULL_COUPON_RULE:
      return getVipFullCouponRule();

    case VIP_DISH_COUPON_RULES:
      return getVipDishCouponRules();

    case VIP_ORDER_DISCOUNT_RULE:
      return getVipOrderDiscountRule();

    }
    // Every one of the thirteen constants returns above, so this is reached for none of them; a
    // null field fails earlier at the switch with NullPointerException.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Rejects null explicitly, so the switch below always receives a real constant.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case ORDER_ID:
      return isSetOrderId();
    case ORDER_VERSION:
      return isSetOrderVersion();
    case ORDER_PAYS:
      return isSetOrderPays();
    case ORDER_DEBTOR:
      return isSetOrderDebtor();
    case ORDER_DISHES:
      return isSetOrderDishes();
    case ORDER_CAMPAIGNS:
      return isSetOrderCampaigns();
    case ORDER_BASE:
      return isSetOrderBase();
    case ORDER_VIP:
      return isSetOrderVip();
    case CRM_CAMPAIGN_RULE:
      return isSetCrmCampaignRule();
    case VIP_POINT_RULE:
      return isSetVipPointRule();
    case VIP_FULL_COUPON_RULE:
      return isSetVipFullCouponRule();
    case VIP_DISH_COUPON_RULES:
      return isSetVipDishCouponRules();
    case VIP_ORDER_DISCOUNT_RULE:
      return isSetVipOrderDiscountRule();
    }
    // Unreached for any of the thirteen constants, each of which returns in the switch above.
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    // Anything that is not a CheckoutTOThrift, and null, is unequal; a matching object goes to the
    // typed overload for the field comparison.
    if (that instanceof CheckoutTOThrift)
      return this.equals((CheckoutTOThrift)that);
    return false;
  }

  /**
   * Compares fields in id order and returns false at the first difference.
   */
  public boolean equals(CheckoutTOThrift that) {
    if (that == null)
      return false;
    // The identity check returns at once when an object is compared with itself, without walking
    // the fields.
    if (this == that)
      return true;

    // The `true &&` form reduces to isSet. A field set on only one side makes the objects unequal;
    // a field set on both sides is compared with equals.
    boolean this_present_orderId = true && this.isSetOrderId();
    boolean that_present_orderId = true && that.isSetOrderId();
    if (this_present_orderId || that_present_orderId) {
      if (!(this_present_orderId && that_present_orderId))
        return false;
      if (!this.orderId.equals(that.orderId))
        return false;
    }

    // orderVersion is treated as present on both sides, so its value is compared regardless of
    // either object's isset bit; two objects that differ only in that bit are equal here.
    boolean this_present_orderVersion = true;
    boolean that_present_orderVersion = true;
    if (this_present_orderVersion || that_present_orderVersion) {
      if (!(this_present_orderVersion && that_present_orderVersion))
        return false;
      if (this.orderVersion != that.orderVersion)
        return false;
    }

    boolean this_present_orderPays = true && this.isSetOrderPays();
    boolean that_present_orderPays = true && that.isSetOrderPays();
    if (this_present_orderPays || that_present_orderPays) {
      if (!(this_present_orderPays && that_present_orderPays))
        return false;
      // List equality goes element by element in order using each element's equals; an empty list
      // and a null one differ because null counts as unset.
      if (!this.orderPays.equals(that.orderPays))
        return false;
    }

    boolean this_present_orderDebtor = true && this.isSetOrderDebtor();
    boolean that_present_orderDebtor = true && that.isSetOrderDebtor();
    if (this_present_orderDebtor || that_present_orderDebtor) {
      if (!(this_present_orderDebtor && that_present_orderDebtor))
        return false;
      if (!this.orderDebtor.equals(that.orderDebtor))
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

    boolean this_present_orderCampaigns = true && this.isSetOrderCampaigns();
    boolean that_present_orderCampaigns = true && that.isSetOrderCampaigns();
    if (this_present_orderCampaigns || that_present_orderCampaigns) {
      if (!(this_present_orderCampaigns && that_present_orderCampaigns))
        return false;
      if (!this.orderCampaigns.equals(that.orderCampaigns))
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

    boolean this_present_crmCampaignRule = true && this.isSetCrmCampaignRule();
    boolean that_present_crmCampaignRule = true && that.isSetCrmCampaignRule();
    if (this_present_crmCampaignRule || that_present_crmCampaignRule) {
      if (!(this_present_crmCampaignRule && that_present_crmCampaignRule))
        return false;
      if (!this.crmCampaignRule.equals(that.crmCampaignRule))
        return false;
    }

    boolean this_present_vipPointRule = true && this.isSetVipPointRule();
    boolean that_present_vipPointRule = true && that.isSetVipPointRule();
    if (this_present_vipPointRule || that_present_vipPointRule) {
      if (!(this_present_vipPointRule && that_present_vipPointRule))
        return false;
      if (!this.vipPointRule.equals(that.vipPointRule))
        return false;
    }

    boolean this_present_vipFullCouponRule = true && this.isSetVipFullCouponRule();
    boolean that_present_vipFullCouponRule = true && that.isSetVipFullCouponRule();
    if (this_present_vipFullCouponRule || that_present_vipFullCouponRule) {
      if (!(this_present_vipFullCouponRule && that_present_vipFullCouponRule))
        return false;
      if (!this.vipFullCouponRule.equals(that.vipFullCouponRule))
        return false;
    }

    boolean this_present_vipDishCouponRules = true && this.isSetVipDishCouponRules();
    boolean that_present_vipDishCouponRules = true && that.isSetVipDishCouponRules();
    if (this_present_vipDishCouponRules || that_present_vipDishCouponRules) {
      if (!(this_present_vipDishCouponRules && that_present_vipDishCouponRules))
        return false;
      if (!this.vipDishCouponRules.equals(that.vipDishCouponRules))
        return false;
    }

    boolean this_present_vipOrderDiscountRule = true && this.isSetVipOrderDiscountRule();
    boolean that_present_vipOrderDiscountRule = true && that.isSetVipOrderDiscountRule();
    if (this_present_vipOrderDiscountRule || that_present_vipOrderDiscountRule) {
      if (!(this_present_vipOrderDiscountRule && that_present_vipOrderDiscountRule))
        return false;
      if (!this.vipOrderDiscountRule.equals(that.vipOrderDiscountRule))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Built in the same field order as equals, so objects equal there hash alike. Integer overflow
    // wraps silently, which is harmless for a hash.
    int hashCode = 1;

    // For each reference field, multiply by 8191 and add a presence marker, 131071 when set or
    // 524287 when not, then mix in the value's hash only if set. Example: with orderId set, the
    // first step gives 1*8191+131071 = 139262, which is then multiplied by 8191 and added to
    // orderId.hashCode().
    hashCode = hashCode * 8191 + ((isSetOrderId()) ? 131071 : 524287);
    if (isSetOrderId())
      hashCode = hashCode * 8191 + orderId.hashCode();

    // orderVersion is mixed in by value alone with no presence marker, matching equals, which also
    // ignores its isset bit.
    hashCode = hashCode * 8191 + orderVersion;

    // List.hashCode depends on element order and on each element's hashCode, so it stays
    // consistent with the list equals above.
    hashCode = hashCode * 8191 + ((isSetOrderPays()) ? 131071 : 524287);
    if (isSetOrderPays())
      hashCode = hashCode * 8191 + orderPays.hashCode();

    hashCode = hashCode * 8191 + ((isSetOrderDebtor()) ? 131071 : 524287);
    if (isSetOrderDebtor())
      hashCode = hashCode * 8191 + orderDebtor.hashCode();

    hashCode = hashCode * 8191 + ((isSetOrderDishes()) ? 131071 : 524287);
    if (isSetOrderDishes())
      hashCode = hashCode * 8191 + orderDishes.hashCode();

    hashCode = hashCode * 8191 + ((isSetOrderCampaigns()) ? 131071 : 524287);
    if (isSetOrderCampaigns())
      hashCode = hashCode * 8191 + orderCampaigns.hashCode();

    hashCode = hashCode * 8191 + ((isSetOrderBase()) ? 131071 : 524287);
    if (isSetOrderBase())
      hashCode = hashCode * 8191 + orderBase.hashCode();

    hashCode = hashCode * 8191 + ((isSetOrderVip()) ? 131071 : 524287);
    if (isSetOrderVip())
      hashCode = hashCode * 8191 + orderVip.hashCode();

    hashCode = hashCode * 8191 + ((isSetCrmCampaignRule()) ? 131071 : 524287);
    if (isSetCrmCampaignRule())
      hashCode = hashCode * 8191 + crmCampaignRule.hashCode();

    hashCode = hashCode * 8191 + ((isSetVipPointRule()) ? 131071 : 524287);
    if (isSetVipPointRule())
      hashCode = hashCode * 8191 + vipPointRule.hashCode();

    hashCode = hashCode * 8191 + ((isSetVipFullCouponRule()) ? 131071 : 524287);
    if (isSetVipFullCouponRule())
      hashCode = hashCode * 8191 + vipFullCouponRule.hashCode();

    hashCode = hashCode * 8191 + ((isSetVipDishCouponRules()) ? 131071 : 524287);
    if (isSetVipDishCouponRules())
      hashCode = hashCode * 8191 + vipDishCouponRules.hashCode();

    hashCode = hashCode * 8191 + ((isSetVipOrderDiscountRule()) ? 131071 : 524287);
    if (isSetVipOrderDiscountRule())
      hashCode = hashCode * 8191 + vipOrderDiscountRule.hashCode();

    return hashCode;
  }

  @Override
  public int compareTo(CheckoutTOThrift other) {
    // Objects of different runtime classes are ordered by class name and never compared field by
    // field.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so an object with a field unset sorts before one
    // with it set; values are compared only when both sides have the field set.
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
    // Unlike equals, ordering here checks orderVersion's isset bit before comparing its value.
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
    lastComparison = Boolean.valueOf(isSetOrderDebtor()).compareTo(other.isSetOrderDebtor());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOrderDebtor()) {
      // Nested structs are compared through Thrift's helper, which calls their own compareTo.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.orderDebtor, other.orderDebtor);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOrderDishes()).compareTo(other.isSetOrderDishes());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOrderDishes()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.orderDishes, other.orderDishes);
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
    lastComparison = Boolean.valueOf(isSetCrmCampaignRule()).compareTo(other.isSetCrmCampaignRule());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCrmCampaignRule()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.crmCampaignRule, other.crmCampaignRule);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetVipPointRule()).compareTo(other.isSetVipPointRule());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVipPointRule()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.vipPointRule, other.vipPointRule);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetVipFullCouponRule()).compareTo(other.isSetVipFullCouponRule());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVipFullCouponRule()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.vipFullCouponRule, other.vipFullCouponRule);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetVipDishCouponRules()).compareTo(other.isSetVipDishCouponRules());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVipDishCouponRules()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.vipDishCouponRules, other.vipDishCouponRules);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetVipOrderDiscountRule()).compareTo(other.isSetVipOrderDiscountRule());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVipOrderDiscountRule()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.vipOrderDiscountRule, other.vipOrderDiscountRule);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Zero only when every field matches in both presence and value.
    return 0;
  }

  /**
   * Lets generic Thrift code map a wire id to a field; ids this struct does not know give null.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Delegates to the scheme chosen for iprot. Fields present in the input overwrite this object's
   * values, and fields absent from it keep whatever they held before.
   */
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    scheme(iprot).read(iprot, this);
  }

  /**
   * Uses the same scheme selection as read; the standard path validates before writing, the tuple
   * path does not.
   */
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    scheme(oprot).write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints every field, showing unset reference fields as null and orderVersion even when its
    // bit is clear; nested values print through their own toString.
    StringBuilder sb = new StringBuilder("CheckoutTOThrift(");
    boolean first = true;

    sb.append("orderId:");
    if (this.orderId == null) {
      sb.append("null");
    } else {
      sb.append(this.orderId);
    }
    // `first` is set to false after each field, so every later field gets a leading comma and
    // space.
    first = false;
    if (!first) sb.append(", ");
    sb.append("orderVersion:");
    sb.append(this.orderVersion);
    first = false;
    if (!first) sb.append(", ");
    sb.append("orderPays:");
    if (this.orderPays == null) {
      sb.append("null");
    } else {
      sb.append(this.orderPays);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("orderDebtor:");
    if (this.orderDebtor == null) {
      sb.append("null");
    } else {
      sb.append(this.orderDebtor);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("orderDishes:");
    if (this.orderDishes == null) {
      sb.append("null");
    } else {
      sb.append(this.orderDishes);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("orderCampaigns:");
    if (this.orderCampaigns == null) {
      sb.append("null");
    } else {
      sb.append(this.orderCampaigns);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("orderBase:");
    if (this.orderBase == null) {
      sb.append("null");
    } else {
      sb.append(this.orderBase);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("orderVip:");
    if (this.orderVip == null) {
      sb.append("null");
    } else {
      sb.append(this.orderVip);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("crmCampaignRule:");
    if (this.crmCampaignRule == null) {
      sb.append("null");
    } else {
      sb.append(this.crmCampaignRule);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("vipPointRule:");
    if (this.vipPointRule == null) {
      sb.append("null");
    } else {
      sb.append(this.vipPointRule);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("vipFullCouponRule:");
    if (this.vipFullCouponRule == null) {
      sb.append("null");
    } else {
      sb.append(this.vipFullCouponRule);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("vipDishCouponRules:");
    if (this.vipDishCouponRules == null) {
      sb.append("null");
    } else {
      sb.append(this.vipDishCouponRules);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("vipOrderDiscountRule:");
    if (this.vipOrderDiscountRule == null) {
      sb.append("null");
    } else {
      sb.append(this.vipOrderDiscountRule);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks only nested structs, each through its own validate; no field here is required, and list
   * elements are not validated from here.
   */
  public void validate() throws org.apache.thrift.TException {
    // check for sub-struct validity
    if (orderDebtor != null) {
      orderDebtor.validate();
    }
    if (orderBase != null) {
      orderBase.validate();
    }
    if (orderVip != null) {
      orderVip.validate();
    }
    if (crmCampaignRule != null) {
      crmCampaignRule.validate();
    }
    if (vipPointRule != null) {
      vipPointRule.validate();
    }
    if (vipFullCouponRule != null) {
      vipFullCouponRule.validate();
    }
    if (vipOrderDiscountRule != null) {
      vipOrderDiscountRule.validate();
    }
  }

  /**
   * Java serialization writes the object as Thrift compact-protocol bytes on the object stream
   * instead of default field serialization; a TException is wrapped in IOException so the
   * serialization API can report it.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // TCompactProtocol reports the standard scheme, so this path writes tagged fields and runs
      // validate first.
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // Java deserialization does not run this class's constructors or field initializers, so the
      // bitfield is cleared explicitly before the read turns bits on for the fields present.
      __isset_bitfield = 0;
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      // A failed read may already have filled some fields before the error surfaces as
      // IOException.
      throw new java.io.IOException(te);
    }
  }

  @SuppressWarnings("unchecked")
  private static <S extends org.apache.thrift.scheme.IScheme> S scheme(org.apache.thrift.protocol.TProtocol proto) {
    // Protocols whose scheme is StandardScheme get the tagged field-by-field format; any other
    // scheme, such as the tuple protocol's, gets the positional tuple format.
    return (org.apache.thrift.scheme.StandardScheme.class.equals(proto.getScheme()) ? STANDARD_SCHEME_FACTORY : TUPLE_SCHEME_FACTORY).getScheme();
  }

  /**
   * Returns a new, stateless scheme on every call; nothing is cached between calls.
   */
  private static class CheckoutTOThriftStandardSchemeFactory implements SchemeFactory {
    public CheckoutTOThriftStandardScheme getScheme() {
      return new CheckoutTOThriftStandardScheme();
    }
  }

  /**
   * Field-tagged format: each present field is written with its id and type, so a reader can
   * accept fields in any order and skip ids it does not know.
   */
  private static class CheckoutTOThriftStandardScheme extends StandardScheme<CheckoutTOThrift> {

    /**
     * Reads fields until STOP in whatever order they arrive, checking both id and wire type before
     * decoding each one.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, CheckoutTOThrift struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // STOP ends the struct's field sequence; the writer below emits it with writeFieldStop.
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        // A known id arriving with an unexpected wire type is skipped rather than failing, leaving
        // that field as it was.
        switch (schemeField.id) {
          case 1: // ORDER_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.orderId = iprot.readString();
              // For reference fields this call has no effect after a non-null assignment; it is
              // kept so every case follows the same assign-then-mark pattern.
              struct.setOrderIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // ORDER_VERSION
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.orderVersion = iprot.readI32();
              struct.setOrderVersionIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // ORDER_PAYS
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                // Presized from the count in the list header, and each element is read into a
                // fresh struct in wire order; a count of 0 leaves an empty list that still counts
                // as set.
                struct.orderPays = new ArrayList<OrderPayTOThrift>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  OrderPayTOThrift elem;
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
          case 4: // ORDER_DEBTOR
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              // A new struct is created before reading, so any previous value is replaced, not
              // merged into.
              struct.orderDebtor = new OrderDebtorTOThrift();
              struct.orderDebtor.read(iprot);
              struct.setOrderDebtorIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // ORDER_DISHES
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                struct.orderDishes = new ArrayList<OrderDishTOThrift>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  OrderDishTOThrift elem;
                  elem = new OrderDishTOThrift();
                  elem.read(iprot);
                  struct.orderDishes.add(elem);
                }
                iprot.readListEnd();
              }
              struct.setOrderDishesIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // ORDER_CAMPAIGNS
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                struct.orderCampaigns = new ArrayList<OrderCampaignTOThrift>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  OrderCampaignTOThrift elem;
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
          case 7: // ORDER_BASE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.orderBase = new OrderBaseTOThrift();
              struct.orderBase.read(iprot);
              struct.setOrderBaseIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // ORDER_VIP
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.orderVip = new OrderVipTOThrift();
              struct.orderVip.read(iprot);
              struct.setOrderVipIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // CRM_CAMPAIGN_RULE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.crmCampaignRule = new CampaignBaseBOThrift();
              struct.crmCampaignRule.read(iprot);
              struct.setCrmCampaignRuleIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // VIP_POINT_RULE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.vipPointRule = new PointRuleThrift();
              struct.vipPointRule.read(iprot);
              struct.setVipPointRuleIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // VIP_FULL_COUPON_RULE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.vipFullCouponRule = new FullCouponRuleThrift();
              struct.vipFullCouponRule.read(iprot);
              struct.setVipFullCouponRuleIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // VIP_DISH_COUPON_RULES
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                struct.vipDishCouponRules = new ArrayList<DishCouponRuleThrift>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  DishCouponRuleThrift elem;
                  elem = new DishCouponRuleThrift();
                  elem.read(iprot);
                  struct.vipDishCouponRules.add(elem);
                }
                iprot.readListEnd();
              }
              struct.setVipDishCouponRulesIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 13: // VIP_ORDER_DISCOUNT_RULE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.vipOrderDiscountRule = new OrderDiscountRuleThrift();
              struct.vipOrderDiscountRule.read(iprot);
              struct.setVipOrderDiscountRuleIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown ids are skipped whole using their wire type, so input that carries extra
            // fields still reads.
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Validation runs after all fields are read, so nested structs are checked in their final
      // state; if it fails, this object has already been filled.
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, CheckoutTOThrift struct) throws org.apache.thrift.TException {
      // Validation runs before anything is written, so an invalid nested struct aborts the write
      // with no bytes emitted for this struct.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Null fields are left out entirely, and a reader then leaves its own value for them as it
      // was.
      if (struct.orderId != null) {
        oprot.writeFieldBegin(ORDER_ID_FIELD_DESC);
        oprot.writeString(struct.orderId);
        oprot.writeFieldEnd();
      }
      // orderVersion is written without checking its isset bit, so a reader of this format always
      // receives field 2 and turns its bit on.
      oprot.writeFieldBegin(ORDER_VERSION_FIELD_DESC);
      oprot.writeI32(struct.orderVersion);
      oprot.writeFieldEnd();
      if (struct.orderPays != null) {
        oprot.writeFieldBegin(ORDER_PAYS_FIELD_DESC);
        {
          // The list header records element type STRUCT and the size taken before the loop; each
          // element then writes itself in list order.
          oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.orderPays.size()));
          for (OrderPayTOThrift elem : struct.orderPays)
          {
            elem.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      if (struct.orderDebtor != null) {
        oprot.writeFieldBegin(ORDER_DEBTOR_FIELD_DESC);
        struct.orderDebtor.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.orderDishes != null) {
        oprot.writeFieldBegin(ORDER_DISHES_FIELD_DESC);
        {
          oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.orderDishes.size()));
          for (OrderDishTOThrift elem : struct.orderDishes)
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
      if (struct.crmCampaignRule != null) {
        oprot.writeFieldBegin(CRM_CAMPAIGN_RULE_FIELD_DESC);
        struct.crmCampaignRule.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.vipPointRule != null) {
        oprot.writeFieldBegin(VIP_POINT_RULE_FIELD_DESC);
        struct.vipPointRule.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.vipFullCouponRule != null) {
        oprot.writeFieldBegin(VIP_FULL_COUPON_RULE_FIELD_DESC);
        struct.vipFullCouponRule.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.vipDishCouponRules != null) {
        oprot.writeFieldBegin(VIP_DISH_COUPON_RULES_FIELD_DESC);
        {
          oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.vipDishCouponRules.size()));
          for (DishCouponRuleThrift elem : struct.vipDishCouponRules)
          {
            elem.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      if (struct.vipOrderDiscountRule != null) {
        oprot.writeFieldBegin(VIP_ORDER_DISCOUNT_RULE_FIELD_DESC);
        struct.vipOrderDiscountRule.write(oprot);
        oprot.writeFieldEnd();
      }
      // The STOP marker ends the field sequence; the standard reader's loop breaks on it.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Counterpart factory for the tuple format, chosen by scheme() when the protocol does not report
   * the standard scheme.
   */
  private static class CheckoutTOThriftTupleSchemeFactory implements SchemeFactory {
    public CheckoutTOThriftTupleScheme getScheme() {
      return new CheckoutTOThriftTupleScheme();
    }
  }

  /**
   * Positional format: a 13-bit presence mask followed by the present values in id order, with no
   * ids or types, so writer and reader must agree on the exact field list and order.
   */
  private static class CheckoutTOThriftTupleScheme extends TupleScheme<CheckoutTOThrift> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, CheckoutTOThrift struct) throws org.apache.thrift.TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i is set when the field with id i+1 is present; for example, with only orderId and
      // orderDishes set, bits 0 and 4 are on.
      BitSet optionals = new BitSet();
      if (struct.isSetOrderId()) {
        optionals.set(0);
      }
      // Here orderVersion is sent only when its isset bit is on, unlike in the standard writer.
      if (struct.isSetOrderVersion()) {
        optionals.set(1);
      }
      if (struct.isSetOrderPays()) {
        optionals.set(2);
      }
      if (struct.isSetOrderDebtor()) {
        optionals.set(3);
      }
      if (struct.isSetOrderDishes()) {
        optionals.set(4);
      }
      if (struct.isSetOrderCampaigns()) {
        optionals.set(5);
      }
      if (struct.isSetOrderBase()) {
        optionals.set(6);
      }
      if (struct.isSetOrderVip()) {
        optionals.set(7);
      }
      if (struct.isSetCrmCampaignRule()) {
        optionals.set(8);
      }
      if (struct.isSetVipPointRule()) {
        optionals.set(9);
      }
      if (struct.isSetVipFullCouponRule()) {
        optionals.set(10);
      }
      if (struct.isSetVipDishCouponRules()) {
        optionals.set(11);
      }
      if (struct.isSetVipOrderDiscountRule()) {
        optionals.set(12);
      }
      // Writes the mask at a fixed width of 13 bits, which the reader reads back with
      // readBitSet(13).
      oprot.writeBitSet(optionals, 13);
      if (struct.isSetOrderId()) {
        oprot.writeString(struct.orderId);
      }
      if (struct.isSetOrderVersion()) {
        oprot.writeI32(struct.orderVersion);
      }
      if (struct.isSetOrderPays()) {
        {
          // A list is sent as a bare I32 count followed by its elements; no element type is
          // written, because the reader knows it from the position.
          oprot.writeI32(struct.orderPays.size());
          for (OrderPayTOThrift elem : struct.orderPays)
          {
            elem.write(oprot);
          }
        }
      }
      if (struct.isSetOrderDebtor()) {
        // Nested structs write themselves with the same protocol, so they also use their own tuple
        // format.
        struct.orderDebtor.write(oprot);
      }
      if (struct.isSetOrderDishes()) {
        {
          oprot.writeI32(struct.orderDishes.size());
          for (OrderDishTOThrift elem : struct.orderDishes)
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
      if (struct.isSetOrderBase()) {
        struct.orderBase.write(oprot);
      }
      if (struct.isSetOrderVip()) {
        struct.orderVip.write(oprot);
      }
      if (struct.isSetCrmCampaignRule()) {
        struct.crmCampaignRule.write(oprot);
      }
      if (struct.isSetVipPointRule()) {
        struct.vipPointRule.write(oprot);
      }
      if (struct.isSetVipFullCouponRule()) {
        struct.vipFullCouponRule.write(oprot);
      }
      if (struct.isSetVipDishCouponRules()) {
        {
          oprot.writeI32(struct.vipDishCouponRules.size());
          for (DishCouponRuleThrift elem : struct.vipDishCouponRules)
          {
            elem.write(oprot);
          }
        }
      }
      if (struct.isSetVipOrderDiscountRule()) {
        struct.vipOrderDiscountRule.write(oprot);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, CheckoutTOThrift struct) throws org.apache.thrift.TException {
      // Casts to TTupleProtocol for the bit-set read; scheme() routes here whenever the protocol's
      // scheme is not StandardScheme.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the same 13-bit width the writer used; each bit then decides whether the next value
      // in the stream belongs to that field.
      BitSet incoming = iprot.readBitSet(13);
      if (incoming.get(0)) {
        struct.orderId = iprot.readString();
        struct.setOrderIdIsSet(true);
      }
      if (incoming.get(1)) {
        struct.orderVersion = iprot.readI32();
        struct.setOrderVersionIsSet(true);
      }
      if (incoming.get(2)) {
        {
          // The count is read as a bare I32 and wrapped in a TList only to reuse its size; the
          // element type is fixed to STRUCT.
          org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
          struct.orderPays = new ArrayList<OrderPayTOThrift>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            OrderPayTOThrift elem;
            elem = new OrderPayTOThrift();
            elem.read(iprot);
            struct.orderPays.add(elem);
          }
        }
        struct.setOrderPaysIsSet(true);
      }
      if (incoming.get(3)) {
        struct.orderDebtor = new OrderDebtorTOThrift();
        struct.orderDebtor.read(iprot);
        struct.setOrderDebtorIsSet(true);
      }
      if (incoming.get(4)) {
        {
          org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
          struct.orderDishes = new ArrayList<OrderDishTOThrift>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            OrderDishTOThrift elem;
            elem = new OrderDishTOThrift();
            elem.read(iprot);
            struct.orderDishes.add(elem);
          }
        }
        struct.setOrderDishesIsSet(true);
      }
      if (incoming.get(5)) {
        {
          org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
          struct.orderCampaigns = new ArrayList<OrderCampaignTOThrift>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            OrderCampaignTOThrift elem;
            elem = new OrderCampaignTOThrift();
            elem.read(iprot);
            struct.orderCampaigns.add(elem);
          }
        }
        struct.setOrderCampaignsIsSet(true);
      }
      if (incoming.get(6)) {
        struct.orderBase = new OrderBaseTOThrift();
        struct.orderBase.read(iprot);
        struct.setOrderBaseIsSet(true);
      }
      if (incoming.get(7)) {
        struct.orderVip = new OrderVipTOThrift();
        struct.orderVip.read(iprot);
        struct.setOrderVipIsSet(true);
      }
      if (incoming.get(8)) {
        struct.crmCampaignRule = new CampaignBaseBOThrift();
        struct.crmCampaignRule.read(iprot);
        struct.setCrmCampaignRuleIsSet(true);
      }
      if (incoming.get(9)) {
        struct.vipPointRule = new PointRuleThrift();
        struct.vipPointRule.read(iprot);
        struct.setVipPointRuleIsSet(true);
      }
      if (incoming.get(10)) {
        struct.vipFullCouponRule = new FullCouponRuleThrift();
        struct.vipFullCouponRule.read(iprot);
        struct.setVipFullCouponRuleIsSet(true);
      }
      if (incoming.get(11)) {
        {
          org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
          struct.vipDishCouponRules = new ArrayList<DishCouponRuleThrift>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            DishCouponRuleThrift elem;
            elem = new DishCouponRuleThrift();
            elem.read(iprot);
            struct.vipDishCouponRules.add(elem);
          }
        }
        struct.setVipDishCouponRulesIsSet(true);
      }
      // No validate call follows in this format, unlike the end of the standard reader.
      if (incoming.get(12)) {
        struct.vipOrderDiscountRule = new OrderDiscountRuleThrift();
        struct.vipOrderDiscountRule.read(iprot);
        struct.setVipOrderDiscountRuleIsSet(true);
      }
    }
  }

}
