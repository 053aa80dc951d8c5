/*
 * Holds one order payment record as a Thrift struct of 26 numbered fields and moves it to and from
 * a Thrift protocol. Primitive fields record presence in __isset_bit_vector, one bit each, while
 * String and nested-struct fields count as present when non-null. read and write pick a scheme
 * from the static schemes map by the protocol's scheme class. The standard scheme writes tagged
 * fields and tolerates unknown ones; the tuple scheme writes a presence bitmap and then bare
 * values. Java serialization reuses write and read over TCompactProtocol, and copy, equals,
 * compareTo and toString walk the fields in id order.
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
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class OrderPayTOThrift implements Serializable, Cloneable, TBase<OrderPayTOThrift, OrderPayTOThrift._Fields> {
	/**
	 * Each __*_ISSET_ID constant gives one primitive field its bit in __isset_bit_vector. The
	 * accessors below use the same numbers as literals (unsetChannel clears bit 11, for example),
	 * so renumbering a field means changing both places.
	 */
	private static final int __CHANNEL_ISSET_ID = 11;
	private static final int __CREATEDTIME_ISSET_ID = 7;
	private static final int __DEBTINDIVIDUAL_ISSET_ID = 9;
	private static final int __ID_ISSET_ID = 0;
	private static final int __MANUAL_ISSET_ID = 15;
	private static final int __MODIFYTIME_ISSET_ID = 8;
	private static final int __ONLINE_ISSET_ID = 6;
	private static final int __PAYED_ISSET_ID = 4;
	private static final int __PAYTYPEID_ISSET_ID = 3;
	private static final int __POIID_ISSET_ID = 2;
	private static final int __REFUNDOPERATOR_ISSET_ID = 13;
	private static final int __REFUNDTIME_ISSET_ID = 14;
	private static final int __REFUNDWAY_ISSET_ID = 12;
	private static final int __STATUS_ISSET_ID = 5;
	private static final int __TENANTID_ISSET_ID = 1;
	private static final int __TYPE_ISSET_ID = 10;
	/**
	 * STRUCT_DESC and the *_FIELD_DESC descriptors carry the name, wire type and field id that the
	 * standard scheme writes ahead of each value. The ids must match both _Fields and the case
	 * labels in the standard read. If they drift apart, a peer would skip the value or store it in
	 * the wrong field.
	 */
	private static final TStruct STRUCT_DESC = new TStruct("OrderPayTOThrift");
	private static final TField ID_FIELD_DESC = new TField("id", TType.I64, (short) 1);
	private static final TField ORDER_ID_FIELD_DESC = new TField("orderId", TType.STRING, (short) 2);
	private static final TField TENANT_ID_FIELD_DESC = new TField("tenantId", TType.I32, (short) 3);
	private static final TField POI_ID_FIELD_DESC = new TField("poiId", TType.I32, (short) 4);
	private static final TField PAY_TYPE_ID_FIELD_DESC = new TField("payTypeId", TType.I32, (short) 5);
	private static final TField PAY_TYPE_NAME_FIELD_DESC = new TField("payTypeName", TType.STRING, (short) 6);
	private static final TField PAYED_FIELD_DESC = new TField("payed", TType.I32, (short) 7);
	private static final TField STATUS_FIELD_DESC = new TField("status", TType.I32, (short) 8);
	private static final TField ONLINE_FIELD_DESC = new TField("online", TType.BOOL, (short) 9);
	private static final TField TRADE_NO_FIELD_DESC = new TField("tradeNo", TType.STRING, (short) 10);
	private static final TField CREATED_TIME_FIELD_DESC = new TField("createdTime", TType.I64, (short) 11);
	private static final TField MODIFY_TIME_FIELD_DESC = new TField("modifyTime", TType.I64, (short) 12);
	private static final TField DEVICE_ID_FIELD_DESC = new TField("deviceId", TType.STRING, (short) 13);
	private static final TField AUTHOR_ID_FIELD_DESC = new TField("authorId", TType.STRING, (short) 14);
	private static final TField AUTHOR_NAME_FIELD_DESC = new TField("authorName", TType.STRING, (short) 15);
	private static final TField DEBT_INDIVIDUAL_FIELD_DESC = new TField("debtIndividual", TType.I32, (short) 16);
	private static final TField TYPE_FIELD_DESC = new TField("type", TType.I32, (short) 17);
	private static final TField EXTRA_FIELD_DESC = new TField("extra", TType.STRING, (short) 18);
	private static final TField DEBTOR_FIELD_DESC = new TField("debtor", TType.STRUCT, (short) 19);
	private static final TField CHANNEL_FIELD_DESC = new TField("channel", TType.I32, (short) 20);
	private static final TField REFUND_REASON_FIELD_DESC = new TField("refundReason", TType.STRING, (short) 21);
	private static final TField REFUND_WAY_FIELD_DESC = new TField("refundWay", TType.I32, (short) 22);
	private static final TField REFUND_OPERATOR_FIELD_DESC = new TField("refundOperator", TType.I32, (short) 23);
	private static final TField REFUND_TIME_FIELD_DESC = new TField("refundTime", TType.I64, (short) 24);
	private static final TField COUPON_FIELD_DESC = new TField("coupon", TType.STRUCT, (short) 25);
	private static final TField MANUAL_FIELD_DESC = new TField("manual", TType.I32, (short) 26);
	/**
	 * Maps a protocol's scheme class to the factory for this struct. read and write look up the
	 * class returned by the protocol's getScheme here, so only StandardScheme and TupleScheme
	 * protocols are handled.
	 */
	private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
	/**
	 * Per-field metadata keyed by _Fields. It is exposed read-only and registered with
	 * FieldMetaData, so library code can inspect this struct's fields by class alone.
	 */
	public static final Map<_Fields, FieldMetaData> metaDataMap;

	static {
		// Both factories are registered in the static initializer, so they are in the map before
		// any instance can call read or write.
		schemes.put(StandardScheme.class, new OrderPayTOThriftStandardSchemeFactory());
		schemes.put(TupleScheme.class, new OrderPayTOThriftTupleSchemeFactory());
		// EnumMap iterates in _Fields declaration order, which is also field-id order, so metadata
		// walkers see the fields 1 to 26 in sequence.
		Map<_Fields, FieldMetaData> localMap = new EnumMap<>(_Fields.class);
		// Every field is registered with the DEFAULT requirement, so none is mandatory on the
		// wire; this matches validate, which checks nothing.
		localMap.put(_Fields.ID, new FieldMetaData("id", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I64)));
		localMap.put(_Fields.ORDER_ID, new FieldMetaData("orderId", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
		localMap.put(_Fields.TENANT_ID, new FieldMetaData("tenantId", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32)));
		localMap.put(_Fields.POI_ID, new FieldMetaData("poiId", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32)));
		localMap.put(_Fields.PAY_TYPE_ID, new FieldMetaData("payTypeId", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32)));
		localMap.put(_Fields.PAY_TYPE_NAME,
				new FieldMetaData("payTypeName", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
		localMap.put(_Fields.PAYED, new FieldMetaData("payed", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32)));
		localMap.put(_Fields.STATUS, new FieldMetaData("status", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32)));
		localMap.put(_Fields.ONLINE, new FieldMetaData("online", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.BOOL)));
		localMap.put(_Fields.TRADE_NO, new FieldMetaData("tradeNo", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
		localMap.put(_Fields.CREATED_TIME,
				new FieldMetaData("createdTime", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I64)));
		localMap.put(_Fields.MODIFY_TIME,
				new FieldMetaData("modifyTime", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I64)));
		localMap.put(_Fields.DEVICE_ID, new FieldMetaData("deviceId", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
		localMap.put(_Fields.AUTHOR_ID, new FieldMetaData("authorId", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
		localMap.put(_Fields.AUTHOR_NAME,
				new FieldMetaData("authorName", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
		localMap.put(_Fields.DEBT_INDIVIDUAL,
				new FieldMetaData("debtIndividual", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32)));
		localMap.put(_Fields.TYPE, new FieldMetaData("type", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32)));
		localMap.put(_Fields.EXTRA, new FieldMetaData("extra", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
		// Nested struct fields use StructMetaData naming the nested class, which lets metadata
		// walkers descend into DebtorTOThrift and CouponThrift.
		localMap.put(_Fields.DEBTOR,
				new FieldMetaData("debtor", TFieldRequirementType.DEFAULT, new StructMetaData(TType.STRUCT, DebtorTOThrift.class)));
		localMap.put(_Fields.CHANNEL, new FieldMetaData("channel", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32)));
		localMap.put(_Fields.REFUND_REASON,
				new FieldMetaData("refundReason", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
		localMap.put(_Fields.REFUND_WAY, new FieldMetaData("refundWay", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32)));
		localMap.put(_Fields.REFUND_OPERATOR,
				new FieldMetaData("refundOperator", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32)));
		localMap.put(_Fields.REFUND_TIME,
				new FieldMetaData("refundTime", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I64)));
		localMap.put(_Fields.COUPON,
				new FieldMetaData("coupon", TFieldRequirementType.DEFAULT, new StructMetaData(TType.STRUCT, CouponThrift.class)));
		localMap.put(_Fields.MANUAL, new FieldMetaData("manual", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32)));
		// The map is wrapped as unmodifiable after filling, so code that reads the shared public
		// metadata cannot alter it.
		metaDataMap = Collections.unmodifiableMap(localMap);
		// Registers this class's map in the library-wide registry, where FieldMetaData can return
		// it for OrderPayTOThrift.class.
		FieldMetaData.addStructMetaDataMap(OrderPayTOThrift.class, metaDataMap);
	}

	/**
	 * Holds one presence bit per primitive field, because a primitive 0 or false cannot by itself
	 * tell "unset" from "set to zero". String and struct fields need no bit, since null already
	 * marks them unset. BitSet grows on demand; 16 is only the starting size.
	 */
	private BitSet __isset_bit_vector = new BitSet(16);
	/**
	 * The value fields are public and can be assigned directly. Doing that for a primitive leaves
	 * its isset bit unchanged, so isSet, compareTo and the tuple scheme still treat the field as
	 * unset.
	 */
	public long id;
	public String orderId;
	public int tenantId;
	public int poiId;
	public int payTypeId;
	public String payTypeName;
	public int payed;
	public int status;
	public boolean online;
	public String tradeNo;
	public long createdTime;
	public long modifyTime;
	public String deviceId;
	public String authorId;
	public String authorName;
	public int debtIndividual;
	public int type;
	public String extra;
	public DebtorTOThrift debtor;
	public int channel;
	public String refundReason;
	public int refundWay;
	public int refundOperator;
	public long refundTime;
	public CouponThrift coupon;
	public int manual;

	/**
	 * Leaves every primitive at its Java default with no isset bit and every reference null, so
	 * all 26 fields start unset.
	 */
	public OrderPayTOThrift() {
	}

	/**
	 * Copies presence bits first and then values. Primitive values are copied whether or not their
	 * bits are set. Strings are shared because they are immutable, while debtor and coupon are
	 * rebuilt with their own copy constructors so the two objects do not share those children.
	 */
	public OrderPayTOThrift(OrderPayTOThrift other) {
		this.__isset_bit_vector.clear();
		// OR-ing into an empty set yields exactly the other object's bits, so each primitive's set
		// or unset state carries over.
		this.__isset_bit_vector.or(other.__isset_bit_vector);
		this.id = other.id;
		// A reference field is copied only when non-null; otherwise it stays null here, which
		// marks it unset just as in the source.
		if (other.isSetOrderId()) {
			this.orderId = other.orderId;
		}
		this.tenantId = other.tenantId;
		this.poiId = other.poiId;
		this.payTypeId = other.payTypeId;
		if (other.isSetPayTypeName()) {
			this.payTypeName = other.payTypeName;
		}
		this.payed = other.payed;
		this.status = other.status;
		this.online = other.online;
		if (other.isSetTradeNo()) {
			this.tradeNo = other.tradeNo;
		}
		this.createdTime = other.createdTime;
		this.modifyTime = other.modifyTime;
		if (other.isSetDeviceId()) {
			this.deviceId = other.deviceId;
		}
		if (other.isSetAuthorId()) {
			this.authorId = other.authorId;
		}
		if (other.isSetAuthorName()) {
			this.authorName = other.authorName;
		}
		this.debtIndividual = other.debtIndividual;
		this.type = other.type;
		if (other.isSetExtra()) {
			this.extra = other.extra;
		}
		if (other.isSetDebtor()) {
			// Copies the debtor through its copy constructor, so later changes to other.debtor do
			// not show up in this object.
			this.debtor = new DebtorTOThrift(other.debtor);
		}
		this.channel = other.channel;
		if (other.isSetRefundReason()) {
			this.refundReason = other.refundReason;
		}
		this.refundWay = other.refundWay;
		this.refundOperator = other.refundOperator;
		this.refundTime = other.refundTime;
		if (other.isSetCoupon()) {
			this.coupon = new CouponThrift(other.coupon);
		}
		this.manual = other.manual;
	}

	/**
	 * Marks every primitive field as set, even when 0 or false is passed, while String and struct
	 * arguments count as set only if non-null. For example, passing id 0L and orderId null leaves
	 * id present with value 0 and orderId absent. Struct arguments are stored by reference, not
	 * copied.
	 */
	public OrderPayTOThrift(long id, String orderId, int tenantId, int poiId, int payTypeId, String payTypeName,
			int payed, int status, boolean online, String tradeNo, long createdTime, long modifyTime,
			String deviceId, String authorId, String authorName, int debtIndividual, int type, String extra,
			DebtorTOThrift debtor, int channel, String refundReason, int refundWay, int refundOperator,
			long refundTime, CouponThrift coupon, int manual) {
		// this() runs the no-arg constructor. Field initializers have already created the bit
		// vector by then, so the setXxxIsSet calls that follow have a vector to mark.
		this();
		this.id = id;
		setIdIsSet(true);
		this.orderId = orderId;
		this.tenantId = tenantId;
		setTenantIdIsSet(true);
		this.poiId = poiId;
		setPoiIdIsSet(true);
		this.payTypeId = payTypeId;
		setPayTypeIdIsSet(true);
		this.payTypeName = payTypeName;
		this.payed = payed;
		setPayedIsSet(true);
		this.status = status;
		setStatusIsSet(true);
		this.online = online;
		setOnlineIsSet(true);
		this.tradeNo = tradeNo;
		this.createdTime = createdTime;
		setCreatedTimeIsSet(true);
		this.modifyTime = modifyTime;
		setModifyTimeIsSet(true);
		this.deviceId = deviceId;
		this.authorId = authorId;
		this.authorName = authorName;
		this.debtIndividual = debtIndividual;
		setDebtIndividualIsSet(true);
		this.type = type;
		setTypeIsSet(true);
		this.extra = extra;
		this.debtor = debtor;
		this.channel = channel;
		setChannelIsSet(true);
		this.refundReason = refundReason;
		this.refundWay = refundWay;
		setRefundWayIsSet(true);
		this.refundOperator = refundOperator;
		setRefundOperatorIsSet(true);
		this.refundTime = refundTime;
		setRefundTimeIsSet(true);
		this.coupon = coupon;
		this.manual = manual;
		setManualIsSet(true);
	}

	/**
	 * Delegates to the copy constructor, so debtor and coupon are duplicated while strings are
	 * shared.
	 */
	@Override
	public OrderPayTOThrift deepCopy() {
		return new OrderPayTOThrift(this);
	}

	/**
	 * Resets each field to its Java default and drops its isset bit, leaving the object in the
	 * same state as after the no-arg constructor. Reference fields become null, which is their
	 * unset marker.
	 */
	@Override
	public void clear() {
		setIdIsSet(false);
		this.id = 0L;
		this.orderId = null;
		setTenantIdIsSet(false);
		this.tenantId = 0;
		setPoiIdIsSet(false);
		this.poiId = 0;
		setPayTypeIdIsSet(false);
		this.payTypeId = 0;
		this.payTypeName = null;
		setPayedIsSet(false);
		this.payed = 0;
		setStatusIsSet(false);
		this.status = 0;
		setOnlineIsSet(false);
		this.online = false;
		this.tradeNo = null;
		setCreatedTimeIsSet(false);
		this.createdTime = 0L;
		setModifyTimeIsSet(false);
		this.modifyTime = 0L;
		this.deviceId = null;
		this.authorId = null;
		this.authorName = null;
		setDebtIndividualIsSet(false);
		this.debtIndividual = 0;
		setTypeIsSet(false);
		this.type = 0;
		this.extra = null;
		this.debtor = null;
		setChannelIsSet(false);
		this.channel = 0;
		this.refundReason = null;
		setRefundWayIsSet(false);
		this.refundWay = 0;
		setRefundOperatorIsSet(false);
		this.refundOperator = 0;
		setRefundTimeIsSet(false);
		this.refundTime = 0L;
		this.coupon = null;
		setManualIsSet(false);
		this.manual = 0;
	}

	/**
	 * Returns the stored value even when unset, in which case it reads as the last stored number
	 * or 0; call isSetId to tell the two cases apart.
	 */
	public long getId() {
		return this.id;
	}

	/**
	 * Stores the value and sets bit 0. Each setter returns this so calls can chain: new
	 * OrderPayTOThrift().setId(5L).setTenantId(3) leaves bits 0 and 1 set.
	 */
	public OrderPayTOThrift setId(long id) {
		this.id = id;
		setIdIsSet(true);
		return this;
	}

	/**
	 * Clears only the presence bit; the id value stays, so getId still returns the old number
	 * while isSetId reports false.
	 */
	public void unsetId() {
		this.__isset_bit_vector.clear(0);
	}

	public boolean isSetId() {
		return this.__isset_bit_vector.get(0);
	}

	/**
	 * BitSet.set(index, boolean) sets or clears bit 0 in one call, depending on value.
	 */
	public void setIdIsSet(boolean value) {
		this.__isset_bit_vector.set(0, value);
	}

	public String getOrderId() {
		return this.orderId;
	}

	/**
	 * Passing null makes the field unset, since a String field is present exactly when it is
	 * non-null.
	 */
	public OrderPayTOThrift setOrderId(String orderId) {
		this.orderId = orderId;
		return this;
	}

	public void unsetOrderId() {
		this.orderId = null;
	}

	/**
	 * Presence for String fields is just a null test; there is no bit for them.
	 */
	public boolean isSetOrderId() {
		return this.orderId != null;
	}

	/**
	 * Passing true has no effect, because presence follows the value itself; only false acts, by
	 * nulling the string. The schemes call this with true after assigning a value, which leaves
	 * that value in place.
	 */
	public void setOrderIdIsSet(boolean value) {
		if (!value) {
			this.orderId = null;
		}
	}

	public int getTenantId() {
		return this.tenantId;
	}

	public OrderPayTOThrift setTenantId(int tenantId) {
		this.tenantId = tenantId;
		setTenantIdIsSet(true);
		return this;
	}

	/**
	 * Clears bit 1 only; the tenantId value itself is kept.
	 */
	public void unsetTenantId() {
		this.__isset_bit_vector.clear(1);
	}

	public boolean isSetTenantId() {
		return this.__isset_bit_vector.get(1);
	}

	public void setTenantIdIsSet(boolean value) {
		this.__isset_bit_vector.set(1, value);
	}

	public int getPoiId() {
		return this.poiId;
	}

	public OrderPayTOThrift setPoiId(int poiId) {
		this.poiId = poiId;
		setPoiIdIsSet(true);
		return this;
	}

	/**
	 * Clears bit 2 only; getPoiId still returns the last value.
	 */
	public void unsetPoiId() {
		this.__isset_bit_vector.clear(2);
	}

	public boolean isSetPoiId() {
		return this.__isset_bit_vector.get(2);
	}

	public void setPoiIdIsSet(boolean value) {
		this.__isset_bit_vector.set(2, value);
	}

	public int getPayTypeId() {
		return this.payTypeId;
	}

	public OrderPayTOThrift setPayTypeId(int payTypeId) {
		this.payTypeId = payTypeId;
		setPayTypeIdIsSet(true);
		return this;
	}

	/**
	 * Clears bit 3 only; payTypeId keeps its value.
	 */
	public void unsetPayTypeId() {
		this.__isset_bit_vector.clear(3);
	}

	public boolean isSetPayTypeId() {
		return this.__isset_bit_vector.get(3);
	}

	public void setPayTypeIdIsSet(boolean value) {
		this.__isset_bit_vector.set(3, value);
	}

	public String getPayTypeName() {
		return this.payTypeName;
	}

	/**
	 * Follows the same rule as orderId: a null argument leaves the field unset.
	 */
	public OrderPayTOThrift setPayTypeName(String payTypeName) {
		this.payTypeName = payTypeName;
		return this;
	}

	public void unsetPayTypeName() {
		this.payTypeName = null;
	}

	public boolean isSetPayTypeName() {
		return this.payTypeName != null;
	}

	/**
	 * Only false has an effect here, as with the other String fields.
	 */
	public void setPayTypeNameIsSet(boolean value) {
		if (!value) {
			this.payTypeName = null;
		}
	}

	public int getPayed() {
		return this.payed;
	}

	public OrderPayTOThrift setPayed(int payed) {
		this.payed = payed;
		setPayedIsSet(true);
		return this;
	}

	/**
	 * Clears bit 4 only; the payed value is kept.
	 */
	public void unsetPayed() {
		this.__isset_bit_vector.clear(4);
	}

	public boolean isSetPayed() {
		return this.__isset_bit_vector.get(4);
	}

	public void setPayedIsSet(boolean value) {
		this.__isset_bit_vector.set(4, value);
	}

	public int getStatus() {
		return this.status;
	}

	public OrderPayTOThrift setStatus(int status) {
		this.status = status;
		setStatusIsSet(true);
		return this;
	}

	/**
	 * Clears bit 5 only; the status value is kept.
	 */
	public void unsetStatus() {
		this.__isset_bit_vector.clear(5);
	}

	public boolean isSetStatus() {
		return this.__isset_bit_vector.get(5);
	}

	public void setStatusIsSet(boolean value) {
		this.__isset_bit_vector.set(5, value);
	}

	/**
	 * Named isOnline because the field is boolean. A false result can mean either unset or set to
	 * false; isSetOnline tells which.
	 */
	public boolean isOnline() {
		return this.online;
	}

	public OrderPayTOThrift setOnline(boolean online) {
		this.online = online;
		setOnlineIsSet(true);
		return this;
	}

	/**
	 * Clears bit 6 only; the online value is kept.
	 */
	public void unsetOnline() {
		this.__isset_bit_vector.clear(6);
	}

	public boolean isSetOnline() {
		return this.__isset_bit_vector.get(6);
	}

	public void setOnlineIsSet(boolean value) {
		this.__isset_bit_vector.set(6, value);
	}

	public String getTradeNo() {
		return this.tradeNo;
	}

	/**
	 * A null tradeNo marks the field unset, and write then omits it from the standard encoding.
	 */
	public OrderPayTOThrift setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
		return this;
	}

	public void unsetTradeNo() {
		this.tradeNo = null;
	}

	public boolean isSetTradeNo() {
		return this.tradeNo != null;
	}

	public void setTradeNoIsSet(boolean value) {
		if (!value) {
			this.tradeNo = null;
		}
	}

	public long getCreatedTime() {
		return this.createdTime;
	}

	public OrderPayTOThrift setCreatedTime(long createdTime) {
		this.createdTime = createdTime;
		setCreatedTimeIsSet(true);
		return this;
	}

	/**
	 * Clears bit 7 only; createdTime keeps its value.
	 */
	public void unsetCreatedTime() {
		this.__isset_bit_vector.clear(7);
	}

	public boolean isSetCreatedTime() {
		return this.__isset_bit_vector.get(7);
	}

	public void setCreatedTimeIsSet(boolean value) {
		this.__isset_bit_vector.set(7, value);
	}

	public long getModifyTime() {
		return this.modifyTime;
	}

	public OrderPayTOThrift setModifyTime(long modifyTime) {
		this.modifyTime = modifyTime;
		setModifyTimeIsSet(true);
		return this;
	}

	/**
	 * Clears bit 8 only; modifyTime keeps its value.
	 */
	public void unsetModifyTime() {
		this.__isset_bit_vector.clear(8);
	}

	public boolean isSetModifyTime() {
		return this.__isset_bit_vector.get(8);
	}

	public void setModifyTimeIsSet(boolean value) {
		this.__isset_bit_vector.set(8, value);
	}

	public String getDeviceId() {
		return this.deviceId;
	}

	public OrderPayTOThrift setDeviceId(String deviceId) {
		this.deviceId = deviceId;
		return this;
	}

	public void unsetDeviceId() {
		this.deviceId = null;
	}

	public boolean isSetDeviceId() {
		return this.deviceId != null;
	}

	public void setDeviceIdIsSet(boolean value) {
		if (!value) {
			this.deviceId = null;
		}
	}

	public String getAuthorId() {
		return this.authorId;
	}

	/**
	 * Like the other String setters, null here means absent rather than a stored value.
	 */
	public OrderPayTOThrift setAuthorId(String authorId) {
		this.authorId = authorId;
		return this;
	}

	public void unsetAuthorId() {
		this.authorId = null;
	}

	public boolean isSetAuthorId() {
		return this.authorId != null;
	}

	public void setAuthorIdIsSet(boolean value) {
		if (!value) {
			this.authorId = null;
		}
	}

	public String getAuthorName() {
		return this.authorName;
	}

	public OrderPayTOThrift setAuthorName(String authorName) {
		this.authorName = authorName;
		return this;
	}

	public void unsetAuthorName() {
		this.authorName = null;
	}

	public boolean isSetAuthorName() {
		return this.authorName != null;
	}

	public void setAuthorNameIsSet(boolean value) {
		if (!value) {
			this.authorName = null;
		}
	}

	public int getDebtIndividual() {
		return this.debtIndividual;
	}

	public OrderPayTOThrift setDebtIndividual(int debtIndividual) {
		this.debtIndividual = debtIndividual;
		setDebtIndividualIsSet(true);
		return this;
	}

	/**
	 * Clears bit 9 only; debtIndividual keeps its value.
	 */
	public void unsetDebtIndividual() {
		this.__isset_bit_vector.clear(9);
	}

	public boolean isSetDebtIndividual() {
		return this.__isset_bit_vector.get(9);
	}

	public void setDebtIndividualIsSet(boolean value) {
		this.__isset_bit_vector.set(9, value);
	}

	public int getType() {
		return this.type;
	}

	public OrderPayTOThrift setType(int type) {
		this.type = type;
		setTypeIsSet(true);
		return this;
	}

	/**
	 * Clears bit 10 only; type keeps its value.
	 */
	public void unsetType() {
		this.__isset_bit_vector.clear(10);
	}

	public boolean isSetType() {
		return this.__isset_bit_vector.get(10);
	}

	public void setTypeIsSet(boolean value) {
		this.__isset_bit_vector.set(10, value);
	}

	public String getExtra() {
		return this.extra;
	}

	public OrderPayTOThrift setExtra(String extra) {
		this.extra = extra;
		return this;
	}

	public void unsetExtra() {
		this.extra = null;
	}

	public boolean isSetExtra() {
		return this.extra != null;
	}

	public void setExtraIsSet(boolean value) {
		if (!value) {
			this.extra = null;
		}
	}

	public DebtorTOThrift getDebtor() {
		return this.debtor;
	}

	/**
	 * Stores the given reference, not a copy, so later changes to the passed object show through
	 * this one. A null argument unsets the field.
	 */
	public OrderPayTOThrift setDebtor(DebtorTOThrift debtor) {
		this.debtor = debtor;
		return this;
	}

	public void unsetDebtor() {
		this.debtor = null;
	}

	public boolean isSetDebtor() {
		return this.debtor != null;
	}

	public void setDebtorIsSet(boolean value) {
		if (!value) {
			this.debtor = null;
		}
	}

	public int getChannel() {
		return this.channel;
	}

	public OrderPayTOThrift setChannel(int channel) {
		this.channel = channel;
		setChannelIsSet(true);
		return this;
	}

	/**
	 * Clears bit 11 only; channel keeps its value.
	 */
	public void unsetChannel() {
		this.__isset_bit_vector.clear(11);
	}

	public boolean isSetChannel() {
		return this.__isset_bit_vector.get(11);
	}

	public void setChannelIsSet(boolean value) {
		this.__isset_bit_vector.set(11, value);
	}

	public String getRefundReason() {
		return this.refundReason;
	}

	public OrderPayTOThrift setRefundReason(String refundReason) {
		this.refundReason = refundReason;
		return this;
	}

	public void unsetRefundReason() {
		this.refundReason = null;
	}

	public boolean isSetRefundReason() {
		return this.refundReason != null;
	}

	public void setRefundReasonIsSet(boolean value) {
		if (!value) {
			this.refundReason = null;
		}
	}

	public int getRefundWay() {
		return this.refundWay;
	}

	public OrderPayTOThrift setRefundWay(int refundWay) {
		this.refundWay = refundWay;
		setRefundWayIsSet(true);
		return this;
	}

	/**
	 * Clears bit 12 only; refundWay keeps its value.
	 */
	public void unsetRefundWay() {
		this.__isset_bit_vector.clear(12);
	}

	public boolean isSetRefundWay() {
		return this.__isset_bit_vector.get(12);
	}

	public void setRefundWayIsSet(boolean value) {
		this.__isset_bit_vector.set(12, value);
	}

	public int getRefundOperator() {
		return this.refundOperator;
	}

	public OrderPayTOThrift setRefundOperator(int refundOperator) {
		this.refundOperator = refundOperator;
		setRefundOperatorIsSet(true);
		return this;
	}

	/**
	 * Clears bit 13 only; refundOperator keeps its value.
	 */
	public void unsetRefundOperator() {
		this.__isset_bit_vector.clear(13);
	}

	public boolean isSetRefundOperator() {
		return this.__isset_bit_vector.get(13);
	}

	public void setRefundOperatorIsSet(boolean value) {
		this.__isset_bit_vector.set(13, value);
	}

	public long getRefundTime() {
		return this.refundTime;
	}

	public OrderPayTOThrift setRefundTime(long refundTime) {
		this.refundTime = refundTime;
		setRefundTimeIsSet(true);
		return this;
	}

	/**
	 * Clears bit 14 only; refundTime keeps its value.
	 */
	public void unsetRefundTime() {
		this.__isset_bit_vector.clear(14);
	}

	public boolean isSetRefundTime() {
		return this.__isset_bit_vector.get(14);
	}

	public void setRefundTimeIsSet(boolean value) {
		this.__isset_bit_vector.set(14, value);
	}

	public CouponThrift getCoupon() {
		return this.coupon;
	}

	/**
	 * Stores the reference without copying, the same as setDebtor.
	 */
	public OrderPayTOThrift setCoupon(CouponThrift coupon) {
		this.coupon = coupon;
		return this;
	}

	public void unsetCoupon() {
		this.coupon = null;
	}

	public boolean isSetCoupon() {
		return this.coupon != null;
	}

	public void setCouponIsSet(boolean value) {
		if (!value) {
			this.coupon = null;
		}
	}

	public int getManual() {
		return this.manual;
	}

	public OrderPayTOThrift setManual(int manual) {
		this.manual = manual;
		setManualIsSet(true);
		return this;
	}

	/**
	 * Clears bit 15, the highest index in use, which is why the vector is sized for 16 bits.
	 */
	public void unsetManual() {
		this.__isset_bit_vector.clear(15);
	}

	public boolean isSetManual() {
		return this.__isset_bit_vector.get(15);
	}

	public void setManualIsSet(boolean value) {
		this.__isset_bit_vector.set(15, value);
	}

	/**
	 * Generic setter keyed by _Fields. A null value unsets the field; any other value is cast to
	 * the expected wrapper type and passed to the typed setter, which also sets the isset bit for
	 * primitives. The cast needs the exact wrapper type: an Integer passed for ID throws
	 * ClassCastException at the cast to Long.
	 */
	@Override
	public void setFieldValue(_Fields field, Object value) {
		switch (field) {
			case ID: {
				if (value == null) {
					unsetId();
				} else {
					// The cast yields a Long, which is then unboxed to long for setId.
					setId((Long) value);
				}
				break;
			}
			case ORDER_ID: {
				if (value == null) {
					unsetOrderId();
				} else {
					setOrderId((String) value);
				}
				break;
			}
			case TENANT_ID: {
				if (value == null) {
					unsetTenantId();
				} else {
					setTenantId((Integer) value);
				}
				break;
			}
			case POI_ID: {
				if (value == null) {
					unsetPoiId();
				} else {
					setPoiId((Integer) value);
				}
				break;
			}
			case PAY_TYPE_ID: {
				if (value == null) {
					unsetPayTypeId();
				} else {
					setPayTypeId((Integer) value);
				}
				break;
			}
			case PAY_TYPE_NAME: {
				if (value == null) {
					unsetPayTypeName();
				} else {
					setPayTypeName((String) value);
				}
				break;
			}
			case PAYED: {
				if (value == null) {
					unsetPayed();
				} else {
					setPayed((Integer) value);
				}
				break;
			}
			case STATUS: {
				if (value == null) {
					unsetStatus();
				} else {
					setStatus((Integer) value);
				}
				break;
			}
			case ONLINE: {
				if (value == null) {
					unsetOnline();
				} else {
					setOnline((Boolean) value);
				}
				break;
			}
			case TRADE_NO: {
				if (value == null) {
					unsetTradeNo();
				} else {
					setTradeNo((String) value);
				}
				break;
			}
			case CREATED_TIME: {
				if (value == null) {
					unsetCreatedTime();
				} else {
					setCreatedTime((Long) value);
				}
				break;
			}
			case MODIFY_TIME: {
				if (value == null) {
					unsetModifyTime();
				} else {
					setModifyTime((Long) value);
				}
				break;
			}
			case DEVICE_ID: {
				if (value == null) {
					unsetDeviceId();
				} else {
					setDeviceId((String) value);
				}
				break;
			}
			case AUTHOR_ID: {
				if (value == null) {
					unsetAuthorId();
				} else {
					setAuthorId((String) value);
				}
				break;
			}
			case AUTHOR_NAME: {
				if (value == null) {
					unsetAuthorName();
				} else {
					setAuthorName((String) value);
				}
				break;
			}
			case DEBT_INDIVIDUAL: {
				if (value == null) {
					unsetDebtIndividual();
				} else {
					setDebtIndividual((Integer) value);
				}
				break;
			}
			case TYPE: {
				if (value == null) {
					unsetType();
				} else {
					setType((Integer) value);
				}
				break;
			}
			case EXTRA: {
				if (value == null) {
					unsetExtra();
				} else {
					setExtra((String) value);
				}
				break;
			}
			case DEBTOR: {
				if (value == null) {
					unsetDebtor();
				} else {
					setDebtor((DebtorTOThrift) value);
				}
				break;
			}
			case CHANNEL: {
				if (value == null) {
					unsetChannel();
				} else {
					setChannel((Integer) value);
				}
				break;
			}
			case REFUND_REASON: {
				if (value == null) {
					unsetRefundReason();
				} else {
					setRefundReason((String) value);
				}
				break;
			}
			case REFUND_WAY: {
				if (value == null) {
					unsetRefundWay();
				} else {
					setRefundWay((Integer) value);
				}
				break;
			}
			case REFUND_OPERATOR: {
				if (value == null) {
					unsetRefundOperator();
				} else {
					setRefundOperator((Integer) value);
				}
				break;
			}
			case REFUND_TIME: {
				if (value == null) {
					unsetRefundTime();
				} else {
					setRefundTime((Long) value);
				}
				break;
			}
			case COUPON: {
				if (value == null) {
					unsetCoupon();
				} else {
					setCoupon((CouponThrift) value);
				}
				break;
			}
			case MANUAL: {
				if (value == null) {
					unsetManual();
				} else {
					setManual((Integer) value);
				}
				break;
			}
			// This branch is never reached, because every one of the 26 constants has a case
			// above. A null field instead throws NullPointerException at the switch itself.
			default:
				break;
		}
	}

	/**
	 * Returns the stored value boxed, without checking presence, so an unset int field comes back
	 * as its last value or 0. The IllegalStateException after the switch is reached only for a
	 * constant without a case.
	 */
	@Override
	public Object getFieldValue(_Fields field) {
		switch (field) {
			case ID:
				return getId();
			case ORDER_ID:
				return getOrderId();
			case TENANT_ID:
				return getTenantId();
			case POI_ID:
				return getPoiId();
			case PAY_TYPE_ID:
				return getPayTypeId();
			case PAY_TYPE_NAME:
				return getPayTypeName();
			case PAYED:
				return getPayed();
			case STATUS:
				return getStatus();
			case ONLINE:
				return isOnline();
			case TRADE_NO:
				return getTradeNo();
			case CREATED_TIME:
				return getCreatedTime();
			case MODIFY_TIME:
				return getModifyTime();
			case DEVICE_ID:
				return getDeviceId();
			case AUTHOR_ID:
				return getAuthorId();
			case AUTHOR_NAME:
				return getAuthorName();
			case DEBT_INDIVIDUAL:
				return getDebtIndividual();
			case TYPE:
				return getType();
			case EXTRA:
				return getExtra();
			case DEBTOR:
				return getDebtor();
			case CHANNEL:
				return getChannel();
			case REFUND_REASON:
				return getRefundReason();
			case REFUND_WAY:
				return getRefundWay();
			case REFUND_OPERATOR:
				return getRefundOperator();
			case REFUND_TIME:
				return getRefundTime();
			case COUPON:
				return getCoupon();
			case MANUAL:
				return getManual();
		}
		throw new IllegalStateException();
	}

	/**
	 * Dispatches to the per-field isSet method. Primitive fields answer from their bit and
	 * reference fields from a null test. A null field is rejected with IllegalArgumentException
	 * before the switch.
	 */
	@Override
	public boolean isSet(_Fields field) {
		if (field == null) {
			throw new IllegalArgumentException();
		}
		switch (field) {
			case ID:
				return isSetId();
			case ORDER_ID:
				return isSetOrderId();
			case TENANT_ID:
				return isSetTenantId();
			case POI_ID:
				return isSetPoiId();
			case PAY_TYPE_ID:
				return isSetPayTypeId();
			case PAY_TYPE_NAME:
				return isSetPayTypeName();
			case PAYED:
				return isSetPayed();
			case STATUS:
				return isSetStatus();
			case ONLINE:
				return isSetOnline();
			case TRADE_NO:
				return isSetTradeNo();
			case CREATED_TIME:
				return isSetCreatedTime();
			case MODIFY_TIME:
				return isSetModifyTime();
			case DEVICE_ID:
				return isSetDeviceId();
			case AUTHOR_ID:
				return isSetAuthorId();
			case AUTHOR_NAME:
				return isSetAuthorName();
			case DEBT_INDIVIDUAL:
				return isSetDebtIndividual();
			case TYPE:
				return isSetType();
			case EXTRA:
				return isSetExtra();
			case DEBTOR:
				return isSetDebtor();
			case CHANNEL:
				return isSetChannel();
			case REFUND_REASON:
				return isSetRefundReason();
			case REFUND_WAY:
				return isSetRefundWay();
			case REFUND_OPERATOR:
				return isSetRefundOperator();
			case REFUND_TIME:
				return isSetRefundTime();
			case COUPON:
				return isSetCoupon();
			case MANUAL:
				return isSetManual();
		}
		throw new IllegalStateException();
	}

	/**
	 * The instanceof test is false for null and for other classes, and either case gives false;
	 * matches go to the typed overload.
	 */
	@Override
	public boolean equals(Object that) {
		if ((that == null) || (!(that instanceof OrderPayTOThrift))) {
			return false;
		}
		return equals((OrderPayTOThrift) that);
	}

	/**
	 * Compares the 26 fields in id order and returns false at the first difference. Primitive
	 * fields count as always present (both flags are fixed true), so only their values matter and
	 * isset bits are ignored: an object with id unset and one with id set to 0 compare equal here.
	 * Reference fields must be both null, or both non-null and equal.
	 */
	public boolean equals(OrderPayTOThrift that) {
		if (that == null) {
			return false;
		}
		// With both flags fixed true, the outer test always passes and the inner presence test
		// never returns, so only the value comparison below decides.
		boolean this_present_id = true;
		boolean that_present_id = true;
		if ((this_present_id) || (that_present_id)) {
			if ((!this_present_id) || (!that_present_id)) {
				return false;
			}
			if (this.id != that.id) {
				return false;
			}
		}
		// For a reference field, both null passes, one null returns false, and both non-null are
		// compared with String.equals.
		boolean this_present_orderId = isSetOrderId();
		boolean that_present_orderId = that.isSetOrderId();
		if ((this_present_orderId) || (that_present_orderId)) {
			if ((!this_present_orderId) || (!that_present_orderId)) {
				return false;
			}
			if (!this.orderId.equals(that.orderId)) {
				return false;
			}
		}
		boolean this_present_tenantId = true;
		boolean that_present_tenantId = true;
		if ((this_present_tenantId) || (that_present_tenantId)) {
			if ((!this_present_tenantId) || (!that_present_tenantId)) {
				return false;
			}
			if (this.tenantId != that.tenantId) {
				return false;
			}
		}
		boolean this_present_poiId = true;
		boolean that_present_poiId = true;
		if ((this_present_poiId) || (that_present_poiId)) {
			if ((!this_present_poiId) || (!that_present_poiId)) {
				return false;
			}
			if (this.poiId != that.poiId) {
				return false;
			}
		}
		boolean this_present_payTypeId = true;
		boolean that_present_payTypeId = true;
		if ((this_present_payTypeId) || (that_present_payTypeId)) {
			if ((!this_present_payTypeId) || (!that_present_payTypeId)) {
				return false;
			}
			if (this.payTypeId != that.payTypeId) {
				return false;
			}
		}
		boolean this_present_payTypeName = isSetPayTypeName();
		boolean that_present_payTypeName = that.isSetPayTypeName();
		if ((this_present_payTypeName) || (that_present_payTypeName)) {
			if ((!this_present_payTypeName) || (!that_present_payTypeName)) {
				return false;
			}
			if (!this.payTypeName.equals(that.payTypeName)) {
				return false;
			}
		}
		boolean this_present_payed = true;
		boolean that_present_payed = true;
		if ((this_present_payed) || (that_present_payed)) {
			if ((!this_present_payed) || (!that_present_payed)) {
				return false;
			}
			if (this.payed != that.payed) {
				return false;
			}
		}
		boolean this_present_status = true;
		boolean that_present_status = true;
		if ((this_present_status) || (that_present_status)) {
			if ((!this_present_status) || (!that_present_status)) {
				return false;
			}
			if (this.status != that.status) {
				return false;
			}
		}
		boolean this_present_online = true;
		boolean that_present_online = true;
		if ((this_present_online) || (that_present_online)) {
			if ((!this_present_online) || (!that_present_online)) {
				return false;
			}
			if (this.online != that.online) {
				return false;
			}
		}
		boolean this_present_tradeNo = isSetTradeNo();
		boolean that_present_tradeNo = that.isSetTradeNo();
		if ((this_present_tradeNo) || (that_present_tradeNo)) {
			if ((!this_present_tradeNo) || (!that_present_tradeNo)) {
				return false;
			}
			if (!this.tradeNo.equals(that.tradeNo)) {
				return false;
			}
		}
		boolean this_present_createdTime = true;
		boolean that_present_createdTime = true;
		if ((this_present_createdTime) || (that_present_createdTime)) {
			if ((!this_present_createdTime) || (!that_present_createdTime)) {
				return false;
			}
			if (this.createdTime != that.createdTime) {
				return false;
			}
		}
		boolean this_present_modifyTime = true;
		boolean that_present_modifyTime = true;
		if ((this_present_modifyTime) || (that_present_modifyTime)) {
			if ((!this_present_modifyTime) || (!that_present_modifyTime)) {
				return false;
			}
			if (this.modifyTime != that.modifyTime) {
				return false;
			}
		}
		boolean this_present_deviceId = isSetDeviceId();
		boolean that_present_deviceId = that.isSetDeviceId();
		if ((this_present_deviceId) || (that_present_deviceId)) {
			if ((!this_present_deviceId) || (!that_present_deviceId)) {
				return false;
			}
			if (!this.deviceId.equals(that.deviceId)) {
				return false;
			}
		}
		boolean this_present_authorId = isSetAuthorId();
		boolean that_present_authorId = that.isSetAuthorId();
		if ((this_present_authorId) || (that_present_authorId)) {
			if ((!this_present_authorId) || (!that_present_authorId)) {
				return false;
			}
			if (!this.authorId.equals(that.authorId)) {
				return false;
			}
		}
		boolean this_present_authorName = isSetAuthorName();
		boolean that_present_authorName = that.isSetAuthorName();
		if ((this_present_authorName) || (that_present_authorName)) {
			if ((!this_present_authorName) || (!that_present_authorName)) {
				return false;
			}
			if (!this.authorName.equals(that.authorName)) {
				return false;
			}
		}
		boolean this_present_debtIndividual = true;
		boolean that_present_debtIndividual = true;
		if ((this_present_debtIndividual) || (that_present_debtIndividual)) {
			if ((!this_present_debtIndividual) || (!that_present_debtIndividual)) {
				return false;
			}
			if (this.debtIndividual != that.debtIndividual) {
				return false;
			}
		}
		boolean this_present_type = true;
		boolean that_present_type = true;
		if ((this_present_type) || (that_present_type)) {
			if ((!this_present_type) || (!that_present_type)) {
				return false;
			}
			if (this.type != that.type) {
				return false;
			}
		}
		boolean this_present_extra = isSetExtra();
		boolean that_present_extra = that.isSetExtra();
		if ((this_present_extra) || (that_present_extra)) {
			if ((!this_present_extra) || (!that_present_extra)) {
				return false;
			}
			if (!this.extra.equals(that.extra)) {
				return false;
			}
		}
		boolean this_present_debtor = isSetDebtor();
		boolean that_present_debtor = that.isSetDebtor();
		if ((this_present_debtor) || (that_present_debtor)) {
			if ((!this_present_debtor) || (!that_present_debtor)) {
				return false;
			}
			// Delegates to DebtorTOThrift's own equals for the nested comparison.
			if (!this.debtor.equals(that.debtor)) {
				return false;
			}
		}
		boolean this_present_channel = true;
		boolean that_present_channel = true;
		if ((this_present_channel) || (that_present_channel)) {
			if ((!this_present_channel) || (!that_present_channel)) {
				return false;
			}
			if (this.channel != that.channel) {
				return false;
			}
		}
		boolean this_present_refundReason = isSetRefundReason();
		boolean that_present_refundReason = that.isSetRefundReason();
		if ((this_present_refundReason) || (that_present_refundReason)) {
			if ((!this_present_refundReason) || (!that_present_refundReason)) {
				return false;
			}
			if (!this.refundReason.equals(that.refundReason)) {
				return false;
			}
		}
		boolean this_present_refundWay = true;
		boolean that_present_refundWay = true;
		if ((this_present_refundWay) || (that_present_refundWay)) {
			if ((!this_present_refundWay) || (!that_present_refundWay)) {
				return false;
			}
			if (this.refundWay != that.refundWay) {
				return false;
			}
		}
		boolean this_present_refundOperator = true;
		boolean that_present_refundOperator = true;
		if ((this_present_refundOperator) || (that_present_refundOperator)) {
			if ((!this_present_refundOperator) || (!that_present_refundOperator)) {
				return false;
			}
			if (this.refundOperator != that.refundOperator) {
				return false;
			}
		}
		boolean this_present_refundTime = true;
		boolean that_present_refundTime = true;
		if ((this_present_refundTime) || (that_present_refundTime)) {
			if ((!this_present_refundTime) || (!that_present_refundTime)) {
				return false;
			}
			if (this.refundTime != that.refundTime) {
				return false;
			}
		}
		boolean this_present_coupon = isSetCoupon();
		boolean that_present_coupon = that.isSetCoupon();
		if ((this_present_coupon) || (that_present_coupon)) {
			if ((!this_present_coupon) || (!that_present_coupon)) {
				return false;
			}
			// Delegates to CouponThrift's equals in the same way as for debtor.
			if (!this.coupon.equals(that.coupon)) {
				return false;
			}
		}
		boolean this_present_manual = true;
		boolean that_present_manual = true;
		if ((this_present_manual) || (that_present_manual)) {
			if ((!this_present_manual) || (!that_present_manual)) {
				return false;
			}
			if (this.manual != that.manual) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns 0 for every instance. This keeps the hashCode contract with equals, since equal
	 * objects get equal codes, but it reads no field.
	 */
	@Override
	public int hashCode() {
		return 0;
	}

	/**
	 * Orders first by class name when the classes differ, then field by field in id order. For
	 * each field, unset sorts before set, and when both are set their values are compared through
	 * TBaseHelper. Here primitive isset bits count, whereas equals ignores them. Example: this
	 * with id set to 5 against other with id unset gives true.compareTo(false) = 1, so this sorts
	 * after other.
	 */
	@Override
	public int compareTo(OrderPayTOThrift other) {
		int lastComparison;
		// A null other throws NullPointerException here, at other.getClass().
		if (!getClass().equals(other.getClass())) {
			return getClass().getName().compareTo(other.getClass().getName());
		}
		lastComparison = Boolean.valueOf(isSetId()).compareTo(other.isSetId());
		if (lastComparison != 0) {
			return lastComparison;
		}
		// Values are compared only when both sides are set, which the presence check just above
		// guarantees when this side is set. The assignment inside the condition keeps the result
		// for the return.
		if ((isSetId())
				&& ((lastComparison = TBaseHelper.compareTo(this.id, other.id)) != 0)) {
			return lastComparison;
		}
		lastComparison = Boolean.valueOf(isSetOrderId()).compareTo(other.isSetOrderId());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if ((isSetOrderId())
				&& ((lastComparison = TBaseHelper.compareTo(this.orderId, other.orderId)) != 0)) {
			return lastComparison;
		}
		lastComparison = Boolean.valueOf(isSetTenantId()).compareTo(other.isSetTenantId());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if ((isSetTenantId())
				&& ((lastComparison = TBaseHelper.compareTo(this.tenantId, other.tenantId)) != 0)) {
			return lastComparison;
		}
		lastComparison = Boolean.valueOf(isSetPoiId()).compareTo(other.isSetPoiId());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if ((isSetPoiId())
				&& ((lastComparison = TBaseHelper.compareTo(this.poiId, other.poiId)) != 0)) {
			return lastComparison;
		}
		lastComparison = Boolean.valueOf(isSetPayTypeId()).compareTo(other.isSetPayTypeId());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if ((isSetPayTypeId())
				&& ((lastComparison = TBaseHelper.compareTo(this.payTypeId, other.payTypeId)) != 0)) {
			return lastComparison;
		}
		lastComparison = Boolean.valueOf(isSetPayTypeName()).compareTo(other.isSetPayTypeName());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if ((isSetPayTypeName())
				&& ((lastComparison = TBaseHelper.compareTo(this.payTypeName, other.payTypeName)) != 0)) {
			return lastComparison;
		}
		lastComparison = Boolean.valueOf(isSetPayed()).compareTo(other.isSetPayed());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if ((isSetPayed())
				&& ((lastComparison = TBaseHelper.compareTo(this.payed, other.payed)) != 0)) {
			return lastComparison;
		}
		lastComparison = Boolean.valueOf(isSetStatus()).compareTo(other.isSetStatus());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if ((isSetStatus())
				&& ((lastComparison = TBaseHelper.compareTo(this.status, other.status)) != 0)) {
			return lastComparison;
		}
		lastComparison = Boolean.valueOf(isSetOnline()).compareTo(other.isSetOnline());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if ((isSetOnline())
				&& ((lastComparison = TBaseHelper.compareTo(this.online, other.online)) != 0)) {
			return lastComparison;
		}
		lastComparison = Boolean.valueOf(isSetTradeNo()).compareTo(other.isSetTradeNo());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if ((isSetTradeNo())
				&& ((lastComparison = TBaseHelper.compareTo(this.tradeNo, other.tradeNo)) != 0)) {
			return lastComparison;
		}
		lastComparison = Boolean.valueOf(isSetCreatedTime()).compareTo(other.isSetCreatedTime());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if ((isSetCreatedTime())
				&& ((lastComparison = TBaseHelper.compareTo(this.createdTime, other.createdTime)) != 0)) {
			return lastComparison;
		}
		lastComparison = Boolean.valueOf(isSetModifyTime()).compareTo(other.isSetModifyTime());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if ((isSetModifyTime())
				&& ((lastComparison = TBaseHelper.compareTo(this.modifyTime, other.modifyTime)) != 0)) {
			return lastComparison;
		}
		lastComparison = Boolean.valueOf(isSetDeviceId()).compareTo(other.isSetDeviceId());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if ((isSetDeviceId())
				&& ((lastComparison = TBaseHelper.compareTo(this.deviceId, other.deviceId)) != 0)) {
			return lastComparison;
		}
		lastComparison = Boolean.valueOf(isSetAuthorId()).compareTo(other.isSetAuthorId());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if ((isSetAuthorId())
				&& ((lastComparison = TBaseHelper.compareTo(this.authorId, other.authorId)) != 0)) {
			return lastComparison;
		}
		lastComparison = Boolean.valueOf(isSetAuthorName()).compareTo(other.isSetAuthorName());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if ((isSetAuthorName())
				&& ((lastComparison = TBaseHelper.compareTo(this.authorName, other.authorName)) != 0)) {
			return lastComparison;
		}
		lastComparison = Boolean.valueOf(isSetDebtIndividual()).compareTo(other.isSetDebtIndividual());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if ((isSetDebtIndividual())
				&& ((lastComparison = TBaseHelper.compareTo(this.debtIndividual, other.debtIndividual)) != 0)) {
			return lastComparison;
		}
		lastComparison = Boolean.valueOf(isSetType()).compareTo(other.isSetType());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if ((isSetType())
				&& ((lastComparison = TBaseHelper.compareTo(this.type, other.type)) != 0)) {
			return lastComparison;
		}
		lastComparison = Boolean.valueOf(isSetExtra()).compareTo(other.isSetExtra());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if ((isSetExtra())
				&& ((lastComparison = TBaseHelper.compareTo(this.extra, other.extra)) != 0)) {
			return lastComparison;
		}
		lastComparison = Boolean.valueOf(isSetDebtor()).compareTo(other.isSetDebtor());
		if (lastComparison != 0) {
			return lastComparison;
		}
		// For nested structs, TBaseHelper defers to the nested struct's own compareTo.
		if ((isSetDebtor())
				&& ((lastComparison = TBaseHelper.compareTo(this.debtor, other.debtor)) != 0)) {
			return lastComparison;
		}
		lastComparison = Boolean.valueOf(isSetChannel()).compareTo(other.isSetChannel());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if ((isSetChannel())
				&& ((lastComparison = TBaseHelper.compareTo(this.channel, other.channel)) != 0)) {
			return lastComparison;
		}
		lastComparison = Boolean.valueOf(isSetRefundReason()).compareTo(other.isSetRefundReason());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if ((isSetRefundReason())
				&& ((lastComparison = TBaseHelper.compareTo(this.refundReason, other.refundReason)) != 0)) {
			return lastComparison;
		}
		lastComparison = Boolean.valueOf(isSetRefundWay()).compareTo(other.isSetRefundWay());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if ((isSetRefundWay())
				&& ((lastComparison = TBaseHelper.compareTo(this.refundWay, other.refundWay)) != 0)) {
			return lastComparison;
		}
		lastComparison = Boolean.valueOf(isSetRefundOperator()).compareTo(other.isSetRefundOperator());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if ((isSetRefundOperator())
				&& ((lastComparison = TBaseHelper.compareTo(this.refundOperator, other.refundOperator)) != 0)) {
			return lastComparison;
		}
		lastComparison = Boolean.valueOf(isSetRefundTime()).compareTo(other.isSetRefundTime());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if ((isSetRefundTime())
				&& ((lastComparison = TBaseHelper.compareTo(this.refundTime, other.refundTime)) != 0)) {
			return lastComparison;
		}
		lastComparison = Boolean.valueOf(isSetCoupon()).compareTo(other.isSetCoupon());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if ((isSetCoupon())
				&& ((lastComparison = TBaseHelper.compareTo(this.coupon, other.coupon)) != 0)) {
			return lastComparison;
		}
		lastComparison = Boolean.valueOf(isSetManual()).compareTo(other.isSetManual());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if ((isSetManual())
				&& ((lastComparison = TBaseHelper.compareTo(this.manual, other.manual)) != 0)) {
			return lastComparison;
		}
		return 0;
	}

	/**
	 * Returns null for an unknown id rather than throwing; findByThriftIdOrThrow is the variant
	 * that throws.
	 */
	@Override
	public _Fields fieldForId(int fieldId) {
		return _Fields.findByThriftId(fieldId);
	}

	/**
	 * Chooses the scheme from the protocol's scheme class. A protocol reporting any other class
	 * makes the lookup return null, and the call then fails with NullPointerException. The factory
	 * hands out a new scheme object on each call.
	 */
	@Override
	public void read(TProtocol iprot) throws TException {
		schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
	}

	/**
	 * Uses the same lookup as read, so the struct is written in whichever encoding the protocol
	 * expects.
	 */
	@Override
	public void write(TProtocol oprot) throws TException {
		schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
	}

	/**
	 * Lists all fields in id order as name:value, printing primitives whether set or not and null
	 * references as "null"; nested structs use their own toString. A fresh instance, for example,
	 * begins "OrderPayTOThrift(id:0, orderId:null, tenantId:0".
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("OrderPayTOThrift(");
		sb.append("id:");
		sb.append(this.id);
		sb.append(", ");
		sb.append("orderId:");
		if (this.orderId == null) {
			sb.append("null");
		} else {
			sb.append(this.orderId);
		}
		sb.append(", ");
		sb.append("tenantId:");
		sb.append(this.tenantId);
		sb.append(", ");
		sb.append("poiId:");
		sb.append(this.poiId);
		sb.append(", ");
		sb.append("payTypeId:");
		sb.append(this.payTypeId);
		sb.append(", ");
		sb.append("payTypeName:");
		if (this.payTypeName == null) {
			sb.append("null");
		} else {
			sb.append(this.payTypeName);
		}
		sb.append(", ");
		sb.append("payed:");
		sb.append(this.payed);
		sb.append(", ");
		sb.append("status:");
		sb.append(this.status);
		sb.append(", ");
		sb.append("online:");
		sb.append(this.online);
		sb.append(", ");
		sb.append("tradeNo:");
		if (this.tradeNo == null) {
			sb.append("null");
		} else {
			sb.append(this.tradeNo);
		}
		sb.append(", ");
		sb.append("createdTime:");
		sb.append(this.createdTime);
		sb.append(", ");
		sb.append("modifyTime:");
		sb.append(this.modifyTime);
		sb.append(", ");
		sb.append("deviceId:");
		if (this.deviceId == null) {
			sb.append("null");
		} else {
			sb.append(this.deviceId);
		}
		sb.append(", ");
		sb.append("authorId:");
		if (this.authorId == null) {
			sb.append("null");
		} else {
			sb.append(this.authorId);
		}
		sb.append(", ");
		sb.append("authorName:");
		if (this.authorName == null) {
			sb.append("null");
		} else {
			sb.append(this.authorName);
		}
		sb.append(", ");
		sb.append("debtIndividual:");
		sb.append(this.debtIndividual);
		sb.append(", ");
		sb.append("type:");
		sb.append(this.type);
		sb.append(", ");
		sb.append("extra:");
		if (this.extra == null) {
			sb.append("null");
		} else {
			sb.append(this.extra);
		}
		sb.append(", ");
		sb.append("debtor:");
		if (this.debtor == null) {
			sb.append("null");
		} else {
			sb.append(this.debtor);
		}
		sb.append(", ");
		sb.append("channel:");
		sb.append(this.channel);
		sb.append(", ");
		sb.append("refundReason:");
		if (this.refundReason == null) {
			sb.append("null");
		} else {
			sb.append(this.refundReason);
		}
		sb.append(", ");
		sb.append("refundWay:");
		sb.append(this.refundWay);
		sb.append(", ");
		sb.append("refundOperator:");
		sb.append(this.refundOperator);
		sb.append(", ");
		sb.append("refundTime:");
		sb.append(this.refundTime);
		sb.append(", ");
		sb.append("coupon:");
		if (this.coupon == null) {
			sb.append("null");
		} else {
			sb.append(this.coupon);
		}
		sb.append(", ");
		sb.append("manual:");
		sb.append(this.manual);
		sb.append(")");
		return sb.toString();
	}

	/**
	 * The body is empty, so read and write accept any combination of present and absent fields,
	 * matching the DEFAULT requirement on every field.
	 */
	public void validate() throws TException {
	}

	/**
	 * Java serialization hook that replaces default field serialization with the Thrift encoding.
	 * TCompactProtocol reports the standard scheme, so tagged fields are written to the object
	 * stream. TException is wrapped because this hook may only throw IOException.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		try {
			write(new TCompactProtocol(new TIOStreamTransport(out)));
		} catch (TException te) {
			throw new IOException(te);
		}
	}

	/**
	 * Deserialization does not run this class's constructors or field initializers, so
	 * __isset_bit_vector would be null. It is recreated before read sets bits; BitSet grows past
	 * its starting size of 1 as bits up to 15 are set.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		try {
			this.__isset_bit_vector = new BitSet(1);
			read(new TCompactProtocol(new TIOStreamTransport(in)));
		} catch (TException te) {
			throw new IOException(te);
		}
	}

	/**
	 * Maps each field to its wire id and name. The ids run 1 to 26 without gaps, in declaration
	 * order.
	 */
	public enum _Fields implements TFieldIdEnum {
		ID((short) 1, "id"), ORDER_ID((short) 2, "orderId"),
		TENANT_ID((short) 3, "tenantId"), POI_ID((short) 4, "poiId"),
		PAY_TYPE_ID((short) 5, "payTypeId"), PAY_TYPE_NAME((short) 6, "payTypeName"),
		PAYED((short) 7, "payed"), STATUS((short) 8, "status"), ONLINE((short) 9, "online"),
		TRADE_NO((short) 10, "tradeNo"), CREATED_TIME((short) 11, "createdTime"),
		MODIFY_TIME((short) 12, "modifyTime"), DEVICE_ID((short) 13, "deviceId"),
		AUTHOR_ID((short) 14, "authorId"), AUTHOR_NAME((short) 15, "authorName"),
		DEBT_INDIVIDUAL((short) 16, "debtIndividual"), TYPE((short) 17, "type"),
		EXTRA((short) 18, "extra"), DEBTOR((short) 19, "debtor"), CHANNEL((short) 20, "channel"),
		REFUND_REASON((short) 21, "refundReason"), REFUND_WAY((short) 22, "refundWay"),
		REFUND_OPERATOR((short) 23, "refundOperator"), REFUND_TIME((short) 24, "refundTime"),
		COUPON((short) 25, "coupon"), MANUAL((short) 26, "manual");

		/**
		 * Filled once from getFieldName in the static initializer. Lookups are exact-match, and an
		 * unknown name gives null.
		 */
		private static final Map<String, _Fields> byName = new HashMap<>();
		private final short _thriftId;
		private final String _fieldName;

		static {
			// The enum's static initializer runs after all constants are constructed, so every
			// name is available when the map is filled.
			for (_Fields field : EnumSet.allOf(_Fields.class)) {
				byName.put(field.getFieldName(), field);
			}
		}

		/**
		 * Maps a wire id to its constant and returns null for ids outside 1 to 26, such as 0 or
		 * 27. The standard read uses its own switch and skips such ids itself.
		 */
		public static _Fields findByThriftId(int fieldId) {
			switch (fieldId) {
				case 1:
					return ID;
				case 2:
					return ORDER_ID;
				case 3:
					return TENANT_ID;
				case 4:
					return POI_ID;
				case 5:
					return PAY_TYPE_ID;
				case 6:
					return PAY_TYPE_NAME;
				case 7:
					return PAYED;
				case 8:
					return STATUS;
				case 9:
					return ONLINE;
				case 10:
					return TRADE_NO;
				case 11:
					return CREATED_TIME;
				case 12:
					return MODIFY_TIME;
				case 13:
					return DEVICE_ID;
				case 14:
					return AUTHOR_ID;
				case 15:
					return AUTHOR_NAME;
				case 16:
					return DEBT_INDIVIDUAL;
				case 17:
					return TYPE;
				case 18:
					return EXTRA;
				case 19:
					return DEBTOR;
				case 20:
					return CHANNEL;
				case 21:
					return REFUND_REASON;
				case 22:
					return REFUND_WAY;
				case 23:
					return REFUND_OPERATOR;
				case 24:
					return REFUND_TIME;
				case 25:
					return COUPON;
				case 26:
					return MANUAL;
			}
			return null;
		}

		/**
		 * Throws instead of returning null; for id 27 the message reads "Field 27 doesn't exist!".
		 */
		public static _Fields findByThriftIdOrThrow(int fieldId) {
			_Fields fields = findByThriftId(fieldId);
			if (fields == null) {
				throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
			}
			return fields;
		}

		public static _Fields findByName(String name) {
			return byName.get(name);
		}

		_Fields(short thriftId, String fieldName) {
			this._thriftId = thriftId;
			this._fieldName = fieldName;
		}

		@Override
		public short getThriftFieldId() {
			return this._thriftId;
		}

		@Override
		public String getFieldName() {
			return this._fieldName;
		}
	}

	/**
	 * Returns a new standard scheme on each call; schemes maps StandardScheme.class to this
	 * factory.
	 */
	private static class OrderPayTOThriftStandardSchemeFactory implements SchemeFactory {
		@Override
		public OrderPayTOThriftStandardScheme getScheme() {
			return new OrderPayTOThriftStandardScheme();
		}
	}

	/**
	 * Tagged encoding: each field is written with a header holding its type and id, and a stop
	 * marker ends the struct. Reading accepts fields in any order and skips unknown ids or
	 * mismatched types, so peers with different field sets can still exchange this struct.
	 */
	private static class OrderPayTOThriftStandardScheme extends StandardScheme<OrderPayTOThrift> {
		@Override
		public void read(TProtocol iprot, OrderPayTOThrift struct) throws TException {
			iprot.readStructBegin();
			while (true) {
				TField schemeField = iprot.readFieldBegin();
				if (schemeField.type == TType.STOP) {
					break;
				}
				switch (schemeField.id) {
					case 1:
						if (schemeField.type == TType.I64) {
							struct.id = iprot.readI64();
							// The bit is set after the value is read, so isSetId reports the field
							// as present.
							struct.setIdIsSet(true);
						} else {
							TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 2:
						if (schemeField.type == TType.STRING) {
							struct.orderId = iprot.readString();
							// The isset call is a no-op for a String; presence comes from the
							// non-null value just assigned.
							struct.setOrderIdIsSet(true);
						} else {
							TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 3:
						if (schemeField.type == TType.I32) {
							struct.tenantId = iprot.readI32();
							struct.setTenantIdIsSet(true);
						} else {
							TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 4:
						if (schemeField.type == TType.I32) {
							struct.poiId = iprot.readI32();
							struct.setPoiIdIsSet(true);
						} else {
							TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 5:
						if (schemeField.type == TType.I32) {
							struct.payTypeId = iprot.readI32();
							struct.setPayTypeIdIsSet(true);
						} else {
							TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 6:
						if (schemeField.type == TType.STRING) {
							struct.payTypeName = iprot.readString();
							struct.setPayTypeNameIsSet(true);
						} else {
							TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 7:
						if (schemeField.type == TType.I32) {
							struct.payed = iprot.readI32();
							struct.setPayedIsSet(true);
						} else {
							TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 8:
						if (schemeField.type == TType.I32) {
							struct.status = iprot.readI32();
							struct.setStatusIsSet(true);
						} else {
							TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 9:
						if (schemeField.type == TType.BOOL) {
							struct.online = iprot.readBool();
							struct.setOnlineIsSet(true);
						} else {
							TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 10:
						if (schemeField.type == TType.STRING) {
							struct.tradeNo = iprot.readString();
							struct.setTradeNoIsSet(true);
						} else {
							TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 11:
						if (schemeField.type == TType.I64) {
							struct.createdTime = iprot.readI64();
							struct.setCreatedTimeIsSet(true);
						} else {
							TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 12:
						if (schemeField.type == TType.I64) {
							struct.modifyTime = iprot.readI64();
							struct.setModifyTimeIsSet(true);
						} else {
							TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 13:
						if (schemeField.type == TType.STRING) {
							struct.deviceId = iprot.readString();
							struct.setDeviceIdIsSet(true);
						} else {
							TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 14:
						if (schemeField.type == TType.STRING) {
							struct.authorId = iprot.readString();
							struct.setAuthorIdIsSet(true);
						} else {
							TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 15:
						if (schemeField.type == TType.STRING) {
							struct.authorName = iprot.readString();
							struct.setAuthorNameIsSet(true);
						} else {
							TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 16:
						if (schemeField.type == TType.I32) {
							struct.debtIndividual = iprot.readI32();
							struct.setDebtIndividualIsSet(true);
						} else {
							TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 17:
						if (schemeField.type == TType.I32) {
							struct.type = iprot.readI32();
							struct.setTypeIsSet(true);
						} else {
							TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 18:
						if (schemeField.type == TType.STRING) {
							struct.extra = iprot.readString();
							struct.setExtraIsSet(true);
						} else {
							TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 19:
						if (schemeField.type == TType.STRUCT) {
							// A fresh DebtorTOThrift replaces any existing one and reads its own
							// nested struct body from the same protocol.
							struct.debtor = new DebtorTOThrift();
							struct.debtor.read(iprot);
							struct.setDebtorIsSet(true);
						} else {
							TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 20:
						if (schemeField.type == TType.I32) {
							struct.channel = iprot.readI32();
							struct.setChannelIsSet(true);
						} else {
							TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 21:
						if (schemeField.type == TType.STRING) {
							struct.refundReason = iprot.readString();
							struct.setRefundReasonIsSet(true);
						} else {
							TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 22:
						if (schemeField.type == TType.I32) {
							struct.refundWay = iprot.readI32();
							struct.setRefundWayIsSet(true);
						} else {
							TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 23:
						if (schemeField.type == TType.I32) {
							struct.refundOperator = iprot.readI32();
							struct.setRefundOperatorIsSet(true);
						} else {
							TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 24:
						if (schemeField.type == TType.I64) {
							struct.refundTime = iprot.readI64();
							struct.setRefundTimeIsSet(true);
						} else {
							TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 25:
						if (schemeField.type == TType.STRUCT) {
							// Same handling as debtor: a new CouponThrift reads the nested struct
							// that follows.
							struct.coupon = new CouponThrift();
							struct.coupon.read(iprot);
							struct.setCouponIsSet(true);
						} else {
							TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 26:
						if (schemeField.type == TType.I32) {
							struct.manual = iprot.readI32();
							struct.setManualIsSet(true);
						} else {
							TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					// An unknown field id is skipped as a whole, nested content included, so newer
					// peers can send extra fields.
					default:
						TProtocolUtil.skip(iprot, schemeField.type);
				}
				// readFieldEnd runs after every field, skipped ones included, which keeps the
				// protocol's field bookkeeping balanced.
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
			// Runs after the whole struct has been read; with the empty validate, any field
			// combination passes.
			struct.validate();
		}

		@Override
		public void write(TProtocol oprot, OrderPayTOThrift struct) throws TException {
			struct.validate();

			oprot.writeStructBegin(OrderPayTOThrift.STRUCT_DESC);
			oprot.writeFieldBegin(OrderPayTOThrift.ID_FIELD_DESC);
			oprot.writeI64(struct.id);
			oprot.writeFieldEnd();
			if (struct.orderId != null) {
				oprot.writeFieldBegin(OrderPayTOThrift.ORDER_ID_FIELD_DESC);
				oprot.writeString(struct.orderId);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldBegin(OrderPayTOThrift.TENANT_ID_FIELD_DESC);
			oprot.writeI32(struct.tenantId);
			oprot.writeFieldEnd();
			oprot.writeFieldBegin(OrderPayTOThrift.POI_ID_FIELD_DESC);
			oprot.writeI32(struct.poiId);
			oprot.writeFieldEnd();
			oprot.writeFieldBegin(OrderPayTOThrift.PAY_TYPE_ID_FIELD_DESC);
			oprot.writeI32(struct.payTypeId);
			oprot.writeFieldEnd();
			if (struct.payTypeName != null) {
				oprot.writeFieldBegin(OrderPayTOThrift.PAY_TYPE_NAME_FIELD_DESC);
				oprot.writeString(struct.payTypeName);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldBegin(OrderPayTOThrift.PAYED_FIELD_DESC);
			oprot.writeI32(struct.payed);
			oprot.writeFieldEnd();
			oprot.writeFieldBegin(OrderPayTOThrift.STATUS_FIELD_DESC);
			oprot.writeI32(struct.status);
			oprot.writeFieldEnd();
			oprot.writeFieldBegin(OrderPayTOThrift.ONLINE_FIELD_DESC);
			oprot.writeBool(struct.online);
			oprot.writeFieldEnd();
			if (struct.tradeNo != null) {
				oprot.writeFieldBegin(OrderPayTOThrift.TRADE_NO_FIELD_DESC);
				oprot.writeString(struct.tradeNo);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldBegin(OrderPayTOThrift.CREATED_TIME_FIELD_DESC);
			oprot.writeI64(struct.createdTime);
			oprot.writeFieldEnd();
			oprot.writeFieldBegin(OrderPayTOThrift.MODIFY_TIME_FIELD_DESC);
			oprot.writeI64(struct.modifyTime);
			oprot.writeFieldEnd();
			if (struct.deviceId != null) {
				oprot.writeFieldBegin(OrderPayTOThrift.DEVICE_ID_FIELD_DESC);
				oprot.writeString(struct.deviceId);
				oprot.writeFieldEnd();
			}
			if (struct.authorId != null) {
				oprot.writeFieldBegin(OrderPayTOThrift.AUTHOR_ID_FIELD_DESC);
				oprot.writeString(struct.authorId);
				oprot.writeFieldEnd();
			}
			if (struct.authorName != null) {
				oprot.writeFieldBegin(OrderPayTOThrift.AUTHOR_NAME_FIELD_DESC);
				oprot.writeString(struct.authorName);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldBegin(OrderPayTOThrift.DEBT_INDIVIDUAL_FIELD_DESC);
			oprot.writeI32(struct.debtIndividual);
			oprot.writeFieldEnd();
			oprot.writeFieldBegin(OrderPayTOThrift.TYPE_FIELD_DESC);
			oprot.writeI32(struct.type);
			oprot.writeFieldEnd();
			if (struct.extra != null) {
				oprot.writeFieldBegin(OrderPayTOThrift.EXTRA_FIELD_DESC);
				oprot.writeString(struct.extra);
				oprot.writeFieldEnd();
			}
			if (struct.debtor != null) {
				oprot.writeFieldBegin(OrderPayTOThrift.DEBTOR_FIELD_DESC);
				// The nested struct writes its own fields and stop marker between this field's
				// begin and end calls.
				struct.debtor.write(oprot);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldBegin(OrderPayTOThrift.CHANNEL_FIELD_DESC);
			oprot.writeI32(struct.channel);
			oprot.writeFieldEnd();
			if (struct.refundReason != null) {
				oprot.writeFieldBegin(OrderPayTOThrift.REFUND_REASON_FIELD_DESC);
				oprot.writeString(struct.refundReason);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldBegin(OrderPayTOThrift.REFUND_WAY_FIELD_DESC);
			oprot.writeI32(struct.refundWay);
			oprot.writeFieldEnd();
			oprot.writeFieldBegin(OrderPayTOThrift.REFUND_OPERATOR_FIELD_DESC);
			oprot.writeI32(struct.refundOperator);
			oprot.writeFieldEnd();
			oprot.writeFieldBegin(OrderPayTOThrift.REFUND_TIME_FIELD_DESC);
			oprot.writeI64(struct.refundTime);
			oprot.writeFieldEnd();
			if (struct.coupon != null) {
				oprot.writeFieldBegin(OrderPayTOThrift.COUPON_FIELD_DESC);
				struct.coupon.write(oprot);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldBegin(OrderPayTOThrift.MANUAL_FIELD_DESC);
			oprot.writeI32(struct.manual);
			oprot.writeFieldEnd();
			// The stop marker ends the field list; the reader's loop breaks when it reads it.
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}
	}

	/**
	 * Returns a new tuple scheme on each call; schemes maps TupleScheme.class to this factory.
	 */
	private static class OrderPayTOThriftTupleSchemeFactory implements SchemeFactory {
		@Override
		public OrderPayTOThriftTupleScheme getScheme() {
			return new OrderPayTOThriftTupleScheme();
		}
	}

	/**
	 * Positional encoding: a 26-bit presence bitmap comes first, then only the present values, in
	 * fixed field order and with no per-field headers. Writer and reader must agree exactly on the
	 * field list and order, since there is no way to skip an unknown field. The cast to
	 * TTupleProtocol relies on this scheme being chosen only for tuple protocols.
	 */
	private static class OrderPayTOThriftTupleScheme extends TupleScheme<OrderPayTOThrift> {
		@Override
		public void write(TProtocol prot, OrderPayTOThrift struct) throws TException {
			TTupleProtocol oprot = (TTupleProtocol) prot;
			// Bitmap positions are field id minus one (id 1 is bit 0, manual with id 26 is bit
			// 25). This differs from __isset_bit_vector, where manual is bit 15.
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
			if (struct.isSetPayTypeId()) {
				optionals.set(4);
			}
			if (struct.isSetPayTypeName()) {
				optionals.set(5);
			}
			if (struct.isSetPayed()) {
				optionals.set(6);
			}
			if (struct.isSetStatus()) {
				optionals.set(7);
			}
			if (struct.isSetOnline()) {
				optionals.set(8);
			}
			if (struct.isSetTradeNo()) {
				optionals.set(9);
			}
			if (struct.isSetCreatedTime()) {
				optionals.set(10);
			}
			if (struct.isSetModifyTime()) {
				optionals.set(11);
			}
			if (struct.isSetDeviceId()) {
				optionals.set(12);
			}
			if (struct.isSetAuthorId()) {
				optionals.set(13);
			}
			if (struct.isSetAuthorName()) {
				optionals.set(14);
			}
			if (struct.isSetDebtIndividual()) {
				optionals.set(15);
			}
			if (struct.isSetType()) {
				optionals.set(16);
			}
			if (struct.isSetExtra()) {
				optionals.set(17);
			}
			if (struct.isSetDebtor()) {
				optionals.set(18);
			}
			if (struct.isSetChannel()) {
				optionals.set(19);
			}
			if (struct.isSetRefundReason()) {
				optionals.set(20);
			}
			if (struct.isSetRefundWay()) {
				optionals.set(21);
			}
			if (struct.isSetRefundOperator()) {
				optionals.set(22);
			}
			if (struct.isSetRefundTime()) {
				optionals.set(23);
			}
			if (struct.isSetCoupon()) {
				optionals.set(24);
			}
			if (struct.isSetManual()) {
				optionals.set(25);
			}
			// Writes the bitmap in the bytes needed for 26 bits, which is 4. If only id and manual
			// are set, bits 0 and 25 are on and just those two values follow.
			oprot.writeBitSet(optionals, 26);
			// Values follow in the same order as the bitmap bits; the reader depends on that order
			// to know which bytes belong to which field.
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
			if (struct.isSetPayTypeId()) {
				oprot.writeI32(struct.payTypeId);
			}
			if (struct.isSetPayTypeName()) {
				oprot.writeString(struct.payTypeName);
			}
			if (struct.isSetPayed()) {
				oprot.writeI32(struct.payed);
			}
			if (struct.isSetStatus()) {
				oprot.writeI32(struct.status);
			}
			if (struct.isSetOnline()) {
				oprot.writeBool(struct.online);
			}
			if (struct.isSetTradeNo()) {
				oprot.writeString(struct.tradeNo);
			}
			if (struct.isSetCreatedTime()) {
				oprot.writeI64(struct.createdTime);
			}
			if (struct.isSetModifyTime()) {
				oprot.writeI64(struct.modifyTime);
			}
			if (struct.isSetDeviceId()) {
				oprot.writeString(struct.deviceId);
			}
			if (struct.isSetAuthorId()) {
				oprot.writeString(struct.authorId);
			}
			if (struct.isSetAuthorName()) {
				oprot.writeString(struct.authorName);
			}
			if (struct.isSetDebtIndividual()) {
				oprot.writeI32(struct.debtIndividual);
			}
			if (struct.isSetType()) {
				oprot.writeI32(struct.type);
			}
			if (struct.isSetExtra()) {
				oprot.writeString(struct.extra);
			}
			if (struct.isSetDebtor()) {
				// The nested struct's write picks the tuple scheme from the same protocol, so
				// debtor is tuple-encoded too.
				struct.debtor.write(oprot);
			}
			if (struct.isSetChannel()) {
				oprot.writeI32(struct.channel);
			}
			if (struct.isSetRefundReason()) {
				oprot.writeString(struct.refundReason);
			}
			if (struct.isSetRefundWay()) {
				oprot.writeI32(struct.refundWay);
			}
			if (struct.isSetRefundOperator()) {
				oprot.writeI32(struct.refundOperator);
			}
			if (struct.isSetRefundTime()) {
				oprot.writeI64(struct.refundTime);
			}
			if (struct.isSetCoupon()) {
				struct.coupon.write(oprot);
			}
			if (struct.isSetManual()) {
				oprot.writeI32(struct.manual);
			}
		}

		@Override
		public void read(TProtocol prot, OrderPayTOThrift struct) throws TException {
			TTupleProtocol iprot = (TTupleProtocol) prot;
			// The width must be the writer's 26, or the bitmap would take a different number of
			// bytes and every value after it would be misread.
			BitSet incoming = iprot.readBitSet(26);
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
				struct.payTypeId = iprot.readI32();
				struct.setPayTypeIdIsSet(true);
			}
			if (incoming.get(5)) {
				struct.payTypeName = iprot.readString();
				struct.setPayTypeNameIsSet(true);
			}
			if (incoming.get(6)) {
				struct.payed = iprot.readI32();
				struct.setPayedIsSet(true);
			}
			if (incoming.get(7)) {
				struct.status = iprot.readI32();
				struct.setStatusIsSet(true);
			}
			if (incoming.get(8)) {
				struct.online = iprot.readBool();
				struct.setOnlineIsSet(true);
			}
			if (incoming.get(9)) {
				struct.tradeNo = iprot.readString();
				struct.setTradeNoIsSet(true);
			}
			if (incoming.get(10)) {
				struct.createdTime = iprot.readI64();
				struct.setCreatedTimeIsSet(true);
			}
			if (incoming.get(11)) {
				struct.modifyTime = iprot.readI64();
				struct.setModifyTimeIsSet(true);
			}
			if (incoming.get(12)) {
				struct.deviceId = iprot.readString();
				struct.setDeviceIdIsSet(true);
			}
			if (incoming.get(13)) {
				struct.authorId = iprot.readString();
				struct.setAuthorIdIsSet(true);
			}
			if (incoming.get(14)) {
				struct.authorName = iprot.readString();
				struct.setAuthorNameIsSet(true);
			}
			if (incoming.get(15)) {
				struct.debtIndividual = iprot.readI32();
				struct.setDebtIndividualIsSet(true);
			}
			if (incoming.get(16)) {
				struct.type = iprot.readI32();
				struct.setTypeIsSet(true);
			}
			if (incoming.get(17)) {
				struct.extra = iprot.readString();
				struct.setExtraIsSet(true);
			}
			if (incoming.get(18)) {
				// A new DebtorTOThrift reads its own tuple encoding from the same protocol, in
				// step with the writer's debtor.write.
				struct.debtor = new DebtorTOThrift();
				struct.debtor.read(iprot);
				struct.setDebtorIsSet(true);
			}
			if (incoming.get(19)) {
				struct.channel = iprot.readI32();
				struct.setChannelIsSet(true);
			}
			if (incoming.get(20)) {
				struct.refundReason = iprot.readString();
				struct.setRefundReasonIsSet(true);
			}
			if (incoming.get(21)) {
				struct.refundWay = iprot.readI32();
				struct.setRefundWayIsSet(true);
			}
			if (incoming.get(22)) {
				struct.refundOperator = iprot.readI32();
				struct.setRefundOperatorIsSet(true);
			}
			if (incoming.get(23)) {
				struct.refundTime = iprot.readI64();
				struct.setRefundTimeIsSet(true);
			}
			if (incoming.get(24)) {
				struct.coupon = new CouponThrift();
				// Mirrors the coupon branch of the tuple write, reading the nested struct in
				// place.
				struct.coupon.read(iprot);
				struct.setCouponIsSet(true);
			}
			if (incoming.get(25)) {
				struct.manual = iprot.readI32();
				struct.setManualIsSet(true);
			}
		}
	}
}
