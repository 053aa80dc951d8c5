/*
 * Holds a request struct with three optional fields: a nested UserIdsTOThrift and two booleans. It
 * reads and writes them through Thrift protocols. The nested field counts as present when it is
 * non-null, while each boolean has a flag bit in __isset_bit_vector because a primitive false
 * cannot mark absence. Setters, copy, equality, ordering and both serializers consult these
 * presence checks rather than the raw values. read and write pick a standard or tuple scheme by
 * the protocol's scheme class. Java serialization is routed through the compact protocol.
 */
package com.sankuai.sjst.rota.req;

import com.sankuai.sjst.rota.to.UserIdsTOThrift;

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

public class RotaShiftReqThrift implements TBase<RotaShiftReqThrift, RotaShiftReqThrift._Fields>, java.io.Serializable, Cloneable
{

	private static final TStruct STRUCT_DESC = new TStruct("RotaShiftReqThrift");
	/**
	 * Field ids 1, 2 and 3 here must agree with _Fields, findByThriftId and the case labels in the
	 * standard scheme's read switch, or fields are written under one id and skipped on read.
	 */
	private static final TField USER_IDS_JSON_FIELD_DESC = new TField("userIdsJson", TType.STRUCT, (short) 1);
	private static final TField IS_PRINT_FIELD_DESC = new TField("isPrint", TType.BOOL, (short) 2);
	private static final TField IS_PRINT_DISH_CATEGORY_FIELD_DESC = new TField("isPrintDishCategory", TType.BOOL, (short) 3);

	/**
	 * read and write look up the factory by the protocol's getScheme() class, so only these two
	 * scheme kinds are registered.
	 */
	private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
	static {
		schemes.put(StandardScheme.class, new RotaShiftReqStandardSchemeFactory());
		schemes.put(TupleScheme.class, new RotaShiftReqTupleSchemeFactory());
	}

	/**
	 * Presence of this field is its non-null state; it has no bit in __isset_bit_vector.
	 */
	public UserIdsTOThrift userIdsJson;
	/**
	 * Presence is bit 0 of __isset_bit_vector; the value may hold a stale true after unsetIsPrint,
	 * so check isSetIsPrint first.
	 */
	public boolean isPrint;
	/**
	 * Presence is bit 1 of __isset_bit_vector, with the same stale-value rule as isPrint.
	 */
	public boolean isPrintDishCategory;

	public enum _Fields implements TFieldIdEnum
	{
		USER_IDS_JSON((short) 1, "userIdsJson"),
		IS_PRINT((short) 2, "isPrint"),
		IS_PRINT_DISH_CATEGORY((short) 3, "isPrintDishCategory");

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

		/**
		 * Ids other than 1 to 3 give null; findByThriftIdOrThrow turns that null into an
		 * IllegalArgumentException naming the id.
		 */
		public static _Fields findByThriftId(int fieldId) {
			switch(fieldId) {
			case 1:
				return USER_IDS_JSON;
			case 2:
				return IS_PRINT;
			case 3:
				return IS_PRINT_DISH_CATEGORY;
			default:
				return null;
			}
		}

		public static _Fields findByThriftIdOrThrow(int fieldId) {
			_Fields fields = findByThriftId(fieldId);
			if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
			return fields;
		}

		public static _Fields findByName(String name) {
			return byName.get(name);
		}

		/**
		 * Filled by the static block below from each constant's field name, so findByName returns
		 * null for any other string.
		 */
		private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

		static {
			for (_Fields field : EnumSet.allOf(_Fields.class)) {
				byName.put(field.getFieldName(), field);
			}
		}
	}

	// isset id assignments
	private static final int __ISPRINT_ISSET_ID = 0;
	private static final int __ISPRINTDISHCATEGORY_ISSET_ID = 1;
	/**
	 * Bit positions come from the two ISSET_ID constants, 0 for isPrint and 1 for
	 * isPrintDishCategory.
	 */
	private BitSet __isset_bit_vector = new BitSet(2);

	/**
	 * Every field is OPTIONAL. The map is wrapped unmodifiable and registered with FieldMetaData
	 * under this class.
	 */
	public static final Map<_Fields, FieldMetaData> metaDataMap;
	static {
		Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
		tmpMap.put(_Fields.USER_IDS_JSON, new FieldMetaData("userIdsJson", TFieldRequirementType.OPTIONAL,
				new StructMetaData(TType.STRUCT, UserIdsTOThrift.class)));
		tmpMap.put(_Fields.IS_PRINT, new FieldMetaData("isPrint", TFieldRequirementType.OPTIONAL,
				new FieldValueMetaData(TType.BOOL)));
		tmpMap.put(_Fields.IS_PRINT_DISH_CATEGORY, new FieldMetaData("isPrintDishCategory", TFieldRequirementType.OPTIONAL,
				new FieldValueMetaData(TType.BOOL)));
		metaDataMap = Collections.unmodifiableMap(tmpMap);
		FieldMetaData.addStructMetaDataMap(RotaShiftReqThrift.class, metaDataMap);
	  
	}

	private _Fields optionals[] = {_Fields.USER_IDS_JSON,_Fields.IS_PRINT,_Fields.IS_PRINT_DISH_CATEGORY};

	public RotaShiftReqThrift() {  }

	/**
	 * clear then or makes this object's presence bits an exact copy of other's. The nested struct
	 * is copied through its copy constructor only when present. Both booleans are copied by value
	 * even when unset, which keeps stale values but leaves them flagged absent.
	 */
	public RotaShiftReqThrift(RotaShiftReqThrift other) {
		__isset_bit_vector.clear();
		__isset_bit_vector.or(other.__isset_bit_vector);
		if (other.isSetUserIdsJson()) {
			this.userIdsJson = new UserIdsTOThrift(other.userIdsJson);
		}
		this.isPrint = other.isPrint;
		this.isPrintDishCategory = other.isPrintDishCategory;
	}

	public RotaShiftReqThrift deepCopy() {
		return new RotaShiftReqThrift(this);
	}

	@Override
	public void clear() {
		this.userIdsJson = null;
		setIsPrintIsSet(false);
		this.isPrint = false;
		setIsPrintDishCategoryIsSet(false);
		this.isPrintDishCategory = false;
	}

	public UserIdsTOThrift getUserIdsJson() {
		return this.userIdsJson;
	}

	public RotaShiftReqThrift setUserIdsJson(UserIdsTOThrift userIdsJson) {
		this.userIdsJson = userIdsJson;
		return this;
	}

	public void unsetUserIdsJson() {
		this.userIdsJson = null;
	}

	public boolean isSetUserIdsJson() {
		return this.userIdsJson != null;
	}

	/**
	 * Passing true has no effect here; the field becomes present only by assigning a non-null
	 * struct.
	 */
	public void setUserIdsJsonIsSet(boolean value) {
		if (!value) {
			this.userIdsJson = null;
		}
	}

	public boolean isIsPrint() {
		return this.isPrint;
	}

	public RotaShiftReqThrift setIsPrint(boolean isPrint) {
		this.isPrint = isPrint;
		setIsPrintIsSet(true);
		return this;
	}

	/**
	 * Only the flag is cleared and the value stays. equals, compareTo, toString and both writers
	 * ignore it once the flag is off.
	 */
	public void unsetIsPrint() {
		__isset_bit_vector.clear(__ISPRINT_ISSET_ID);
	}

	/** Returns true if field isPrint is set (has been assigned a value) and false otherwise */
	public boolean isSetIsPrint() {
		return __isset_bit_vector.get(__ISPRINT_ISSET_ID);
	}

	public void setIsPrintIsSet(boolean value) {
		__isset_bit_vector.set(__ISPRINT_ISSET_ID, value);
	}

	public boolean isIsPrintDishCategory() {
		return this.isPrintDishCategory;
	}

	public RotaShiftReqThrift setIsPrintDishCategory(boolean isPrintDishCategory) {
		this.isPrintDishCategory = isPrintDishCategory;
		setIsPrintDishCategoryIsSet(true);
		return this;
	}

	public void unsetIsPrintDishCategory() {
		__isset_bit_vector.clear(__ISPRINTDISHCATEGORY_ISSET_ID);
	}

	/** Returns true if field isPrintDishCategory is set (has been assigned a value) and false otherwise */
	public boolean isSetIsPrintDishCategory() {
		return __isset_bit_vector.get(__ISPRINTDISHCATEGORY_ISSET_ID);
	}

	public void setIsPrintDishCategoryIsSet(boolean value) {
		__isset_bit_vector.set(__ISPRINTDISHCATEGORY_ISSET_ID, value);
	}

	/**
	 * A null value unsets the field. Otherwise the value is cast to the field's type, so a wrong
	 * type throws ClassCastException. A Boolean is unboxed and its setter also raises the presence
	 * bit.
	 */
	public void setFieldValue(_Fields field, Object value) {
		switch (field) {
		case USER_IDS_JSON:
			if (value == null) {
				unsetUserIdsJson();
			} else {
				setUserIdsJson((UserIdsTOThrift)value);
			}
			break;

		case IS_PRINT:
			if (value == null) {
				unsetIsPrint();
			} else {
				setIsPrint((Boolean)value);
			}
			break;

		case IS_PRINT_DISH_CATEGORY:
			if (value == null) {
				unsetIsPrintDishCategory();
			} else {
				setIsPrintDishCategory((Boolean)value);
			}
			break;

		}
	}

	/**
	 * Booleans are boxed without checking presence; an unset isPrint returns its current value,
	 * false after clear.
	 */
	public Object getFieldValue(_Fields field) {
		switch (field) {
		case USER_IDS_JSON:
			return getUserIdsJson();

		case IS_PRINT:
			return Boolean.valueOf(isIsPrint());

		case IS_PRINT_DISH_CATEGORY:
			return Boolean.valueOf(isIsPrintDishCategory());

		}
		throw new IllegalStateException();
	}

	/** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
	public boolean isSet(_Fields field) {
		if (field == null) {
			throw new IllegalArgumentException();
		}

		switch (field) {
		case USER_IDS_JSON:
			return isSetUserIdsJson();
		case IS_PRINT:
			return isSetIsPrint();
		case IS_PRINT_DISH_CATEGORY:
			return isSetIsPrintDishCategory();
		}
		throw new IllegalStateException();
	}

	@Override
	public boolean equals(Object that) {
		if (that == null)
			return false;
		if (that instanceof RotaShiftReqThrift)
			return this.equals((RotaShiftReqThrift)that);
		return false;
	}

	/**
	 * Each field is compared in id order. Both absent counts as equal. Exactly one present returns
	 * false, and both present compares values. Example: two objects with isPrint unset are equal
	 * there even if one holds true and the other false.
	 */
	public boolean equals(RotaShiftReqThrift that) {
		if (that == null)
			return false;

		boolean this_present_userIdsJson = true && this.isSetUserIdsJson();
		boolean that_present_userIdsJson = true && that.isSetUserIdsJson();
		if (this_present_userIdsJson || that_present_userIdsJson) {
			if (!(this_present_userIdsJson && that_present_userIdsJson))
				return false;
			if (!this.userIdsJson.equals(that.userIdsJson))
				return false;
		}

		boolean this_present_isPrint = true && this.isSetIsPrint();
		boolean that_present_isPrint = true && that.isSetIsPrint();
		if (this_present_isPrint || that_present_isPrint) {
			if (!(this_present_isPrint && that_present_isPrint))
				return false;
			if (this.isPrint != that.isPrint)
				return false;
		}

		boolean this_present_isPrintDishCategory = true && this.isSetIsPrintDishCategory();
		boolean that_present_isPrintDishCategory = true && that.isSetIsPrintDishCategory();
		if (this_present_isPrintDishCategory || that_present_isPrintDishCategory) {
			if (!(this_present_isPrintDishCategory && that_present_isPrintDishCategory))
				return false;
			if (this.isPrintDishCategory != that.isPrintDishCategory)
				return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		return 0;
	}

	/**
	 * Fields are ordered by id. For each one, presence is compared first (Boolean false sorts
	 * before true, so absent comes before present), then the values only if present. Example: this
	 * with userIdsJson null against other with it set returns a negative number at the first step.
	 */
	public int compareTo(RotaShiftReqThrift other) {
		if (!getClass().equals(other.getClass())) {
			return getClass().getName().compareTo(other.getClass().getName());
		}

		int lastComparison = 0;
		RotaShiftReqThrift typedOther = (RotaShiftReqThrift)other;

		// The boolean argument is autoboxed so Boolean.compareTo can be used on presence flags.
		lastComparison = Boolean.valueOf(isSetUserIdsJson()).compareTo(typedOther.isSetUserIdsJson());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetUserIdsJson()) {
			lastComparison = TBaseHelper.compareTo(this.userIdsJson, typedOther.userIdsJson);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetIsPrint()).compareTo(typedOther.isSetIsPrint());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetIsPrint()) {
			lastComparison = TBaseHelper.compareTo(this.isPrint, typedOther.isPrint);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetIsPrintDishCategory()).compareTo(typedOther.isSetIsPrintDishCategory());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetIsPrintDishCategory()) {
			lastComparison = TBaseHelper.compareTo(this.isPrintDishCategory, typedOther.isPrintDishCategory);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		return 0;
	}

	public _Fields fieldForId(int fieldId) {
		return _Fields.findByThriftId(fieldId);
	}

	public void read(TProtocol iprot) throws TException {
		// The factory is chosen by the protocol's scheme class, and a fresh scheme instance does
		// the actual reading into this object.
		schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
	}

	public void write(TProtocol oprot) throws TException {
		schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
	}

	@Override
	public String toString() {
		// Only present fields are printed, separated by ", " once first is false. An object with
		// nothing set prints as RotaShiftReqThrift().
		StringBuilder sb = new StringBuilder("RotaShiftReqThrift(");
		boolean first = true;

		if (isSetUserIdsJson()) {
			sb.append("userIdsJson:");
			if (this.userIdsJson == null) {
				sb.append("null");
			} else {
				sb.append(this.userIdsJson);
			}
			first = false;
		}
		if (isSetIsPrint()) {
			if (!first) sb.append(", ");
			sb.append("isPrint:");
			sb.append(this.isPrint);
			first = false;
		}
		if (isSetIsPrintDishCategory()) {
			if (!first) sb.append(", ");
			sb.append("isPrintDishCategory:");
			sb.append(this.isPrintDishCategory);
		}
		sb.append(")");
		return sb.toString();
	}

	public void validate() throws TException {
		// no required fields to check
	}

	/**
	 * Java serialization stores the compact protocol encoding of this struct instead of default
	 * field serialization; a TException is wrapped in an IOException.
	 */
	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
		try {
			write(new TCompactProtocol(new TIOStreamTransport(out)));
		} catch (TException te) {
			throw new java.io.IOException(te);
		}
	}

	/**
	 * Deserialization does not run field initializers, so the presence bit vector is recreated
	 * here before read sets any flag.
	 */
	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
		try {
			__isset_bit_vector = new BitSet(1);
			read(new TCompactProtocol(new TIOStreamTransport(in)));
		} catch (TException te) {
			throw new java.io.IOException(te);
		}
	}

	private static class RotaShiftReqStandardSchemeFactory implements SchemeFactory {
		/**
		 * Each call returns a new scheme object; the scheme holds no state between calls.
		 */
		public RotaShiftReqStandardScheme getScheme() {
			return new RotaShiftReqStandardScheme();
		}
	}

	private static class RotaShiftReqStandardScheme extends StandardScheme<RotaShiftReqThrift> {

		/**
		 * Fields are read until a STOP header. A known id with the expected type is stored and
		 * flagged present, while a type mismatch or unknown id is skipped with TProtocolUtil.skip.
		 * Field order on the wire does not matter here. validate runs last and checks nothing,
		 * since no field is required.
		 */
		public void read(TProtocol iprot, RotaShiftReqThrift struct) throws TException {
			TField schemeField;
			iprot.readStructBegin();
			while (true)
			{
				schemeField = iprot.readFieldBegin();
				if (schemeField.type == TType.STOP) { 
					break;
				}
				switch (schemeField.id) {
					case 1: // USER_IDS_JSON
						if (schemeField.type == TType.STRUCT) {
							// A new empty struct is allocated and filled in place, so a previous
							// nested value is never reused.
							struct.userIdsJson = new UserIdsTOThrift();
							struct.userIdsJson.read(iprot);
							struct.setUserIdsJsonIsSet(true);
						} else { 
							TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 2: // IS_PRINT
						if (schemeField.type == TType.BOOL) {
							struct.isPrint = iprot.readBool();
							struct.setIsPrintIsSet(true);
						} else { 
							TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 3: // IS_PRINT_DISH_CATEGORY
						if (schemeField.type == TType.BOOL) {
							struct.isPrintDishCategory = iprot.readBool();
							struct.setIsPrintDishCategoryIsSet(true);
						} else { 
							TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					default:
						TProtocolUtil.skip(iprot, schemeField.type);
						}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
			struct.validate();
		}

		/**
		 * Only present fields are written, in id order, each with a header naming its id and type.
		 * A field-stop marker then ends the struct so the reader's loop terminates.
		 */
		public void write(TProtocol oprot, RotaShiftReqThrift struct) throws TException {
			struct.validate();

			oprot.writeStructBegin(STRUCT_DESC);
			if (struct.userIdsJson != null) {
				if (struct.isSetUserIdsJson()) {
					oprot.writeFieldBegin(USER_IDS_JSON_FIELD_DESC);
					struct.userIdsJson.write(oprot);
					oprot.writeFieldEnd();
				}
			}
			if (struct.isSetIsPrint()) {
				oprot.writeFieldBegin(IS_PRINT_FIELD_DESC);
				oprot.writeBool(struct.isPrint);
				oprot.writeFieldEnd();
			}
			if (struct.isSetIsPrintDishCategory()) {
				oprot.writeFieldBegin(IS_PRINT_DISH_CATEGORY_FIELD_DESC);
				oprot.writeBool(struct.isPrintDishCategory);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

	}

	private static class RotaShiftReqTupleSchemeFactory implements SchemeFactory {
		public RotaShiftReqTupleScheme getScheme() {
			return new RotaShiftReqTupleScheme();
		}
	}

	private static class RotaShiftReqTupleScheme extends TupleScheme<RotaShiftReqThrift> {

		@Override
		public void write(TProtocol prot, RotaShiftReqThrift struct) throws TException {
			// The cast requires a TTupleProtocol; any other protocol type throws
			// ClassCastException.
			TTupleProtocol oprot = (TTupleProtocol) prot;
			BitSet optionals = new BitSet();
			if (struct.isSetUserIdsJson()) {
				optionals.set(0);
			}
			if (struct.isSetIsPrint()) {
				optionals.set(1);
			}
			if (struct.isSetIsPrintDishCategory()) {
				optionals.set(2);
			}
			oprot.writeBitSet(optionals, 3);
			if (struct.isSetUserIdsJson()) {
				struct.userIdsJson.write(oprot);
			}
			if (struct.isSetIsPrint()) {
				oprot.writeBool(struct.isPrint);
			}
			if (struct.isSetIsPrintDishCategory()) {
				oprot.writeBool(struct.isPrintDishCategory);
			}
		}

		@Override
		public void read(TProtocol prot, RotaShiftReqThrift struct) throws TException {
			TTupleProtocol iprot = (TTupleProtocol) prot;
			BitSet incoming = iprot.readBitSet(3);
			if (incoming.get(0)) {
				struct.userIdsJson = new UserIdsTOThrift();
				struct.userIdsJson.read(iprot);
				struct.setUserIdsJsonIsSet(true);
			}
			if (incoming.get(1)) {
				struct.isPrint = iprot.readBool();
				struct.setIsPrintIsSet(true);
			}
			if (incoming.get(2)) {
				struct.isPrintDishCategory = iprot.readBool();
				struct.setIsPrintDishCategoryIsSet(true);
			}
		}
	}

}
