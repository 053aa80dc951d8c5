/*
 * Holds one campaign rule as a Thrift struct of seven fields: a scope, count and list of dish
 * rules for the condition side, the same three for the preference side, and a single preference
 * value. The five int fields record whether they were assigned in the bit flags of
 * __isset_bitfield, while the two lists count as set whenever they are non-null; setters, copying,
 * equality, ordering and both wire schemes all read that shared state. read and write pick a
 * standard scheme, which tags each field with its id and type, or a tuple scheme, which writes a
 * leading presence mask and then only the present fields in fixed order. Java serialization goes
 * through the same Thrift write and read using the compact protocol.
 */
package com.sankuai.sjst.ls.bo.campaign.rule;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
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

/**
 * Implements TBase so any Thrift protocol can drive read and write, Comparable for field-by-field
 * ordering, and Serializable through the private writeObject and readObject hooks further down.
 */
public class CampaignRuleThrift implements Serializable, Cloneable, Comparable<CampaignRuleThrift>,
        TBase<CampaignRuleThrift, CampaignRuleThrift._Fields> {
    /**
     * Struct and field descriptors are used by the standard scheme's write; the short ids 1 to 7
     * must match the _Fields constants and the case labels in the standard read, or a written
     * field is skipped as unknown when read back.
     */
    private static final TStruct STRUCT_DESC = new TStruct("CampaignRuleThrift");
    private static final TField CONDITION_SCOPE_FIELD_DESC = new TField("conditionScope", TType.I32, (short) 1);
    private static final TField CONDITION_COUNT_FIELD_DESC = new TField("conditionCount", TType.I32, (short) 2);
    private static final TField CONDITION_DISH_RULES_FIELD_DESC = new TField("conditionDishRules", TType.LIST,
            (short) 3);
    private static final TField PREFERENCE_SCOPE_FIELD_DESC = new TField("preferenceScope", TType.I32, (short) 4);
    private static final TField PREFERENCE_COUNT_FIELD_DESC = new TField("preferenceCount", TType.I32, (short) 5);
    private static final TField PREFERENCE_DISH_RULES_FIELD_DESC = new TField("preferenceDishRules", TType.LIST,
            (short) 6);
    private static final TField PREFERENCE_VALUE_FIELD_DESC = new TField("preferenceValue", TType.I32, (short) 7);
    /**
     * Both factories are shared by all instances; scheme() picks one per call, and each getScheme
     * call returns a new scheme object that keeps no state between calls.
     */
    private static final SchemeFactory STANDARD_SCHEME_FACTORY = new CampaignRuleThriftStandardSchemeFactory();
    private static final SchemeFactory TUPLE_SCHEME_FACTORY = new CampaignRuleThriftTupleSchemeFactory();
    /**
     * These public fields can be assigned directly, but doing so for an int field does not touch
     * __isset_bitfield, so isSet and the tuple writer still treat it as unset until the matching
     * setXIsSet(true) is called.
     */
    public int conditionScope;
    public int conditionCount;
    /**
     * Null means the list is absent; there is no separate flag for the two list fields.
     */
    public List<CampaignRuleDishThrift> conditionDishRules;
    public int preferenceScope;
    public int preferenceCount;
    public List<CampaignRuleDishThrift> preferenceDishRules;
    public int preferenceValue;
    /**
     * Bit positions within __isset_bitfield, one per int field. The accessors below pass the
     * literal numbers 0 to 4 instead of these names, so both must be changed together if fields
     * are added or reordered.
     */
    private static final int __CONDITIONSCOPE_ISSET_ID = 0;
    private static final int __CONDITIONCOUNT_ISSET_ID = 1;
    private static final int __PREFERENCESCOPE_ISSET_ID = 2;
    private static final int __PREFERENCECOUNT_ISSET_ID = 3;
    private static final int __PREFERENCEVALUE_ISSET_ID = 4;
    /**
     * A byte holds up to eight flags and five are used. Example: after setConditionScope and
     * setPreferenceValue on a new object, bits 0 and 4 are on, so the byte holds 1 + 16 = 17.
     */
    private byte __isset_bitfield = 0;
    /**
     * Maps each field to its name, requirement and type, including the element struct class of the
     * two lists; it is made unmodifiable and registered under this class with FieldMetaData so
     * Thrift tooling can look it up by class.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        // EnumMap keeps its entries in _Fields declaration order, which is also field id order.
        Map<_Fields, FieldMetaData> eMap = new EnumMap(_Fields.class);
        eMap.put(_Fields.CONDITION_SCOPE,
                new FieldMetaData("conditionScope", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32)));
        eMap.put(_Fields.CONDITION_COUNT, new FieldMetaData("conditionCount", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32)));
        eMap.put(_Fields.CONDITION_DISH_RULES, new FieldMetaData("conditionDishRules", TFieldRequirementType.DEFAULT, new ListMetaData(TType.LIST, new StructMetaData(TType.STRUCT, CampaignRuleDishThrift.class))));
        eMap.put(_Fields.PREFERENCE_SCOPE, new FieldMetaData("preferenceScope", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32)));
        eMap.put(_Fields.PREFERENCE_COUNT, new FieldMetaData("preferenceCount", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32)));
        eMap.put(_Fields.PREFERENCE_DISH_RULES, new FieldMetaData("preferenceDishRules", TFieldRequirementType.DEFAULT, new ListMetaData(TType.LIST, new StructMetaData(TType.STRUCT, CampaignRuleDishThrift.class))));
        eMap.put(_Fields.PREFERENCE_VALUE, new FieldMetaData("preferenceValue", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32)));
        metaDataMap = Collections.unmodifiableMap(eMap);
        FieldMetaData.addStructMetaDataMap(CampaignRuleThrift.class, metaDataMap);
    }
    /**
     * Leaves every int at 0 and both lists null with no flags on, so every field reads as unset.
     */
    public CampaignRuleThrift() {
    }
    /**
     * Marks all five int fields as set, even when a passed value is 0; the lists are stored by
     * reference rather than copied, and each counts as set only if its argument is non-null.
     */
    public CampaignRuleThrift(int conditionScope, int conditionCount, List<CampaignRuleDishThrift> conditionDishRules, int preferenceScope, int preferenceCount, List<CampaignRuleDishThrift> preferenceDishRules, int preferenceValue) {
        this();
        this.conditionScope = conditionScope;
        setConditionScopeIsSet(true);
        this.conditionCount = conditionCount;
        setConditionCountIsSet(true);
        this.conditionDishRules = conditionDishRules;
        this.preferenceScope = preferenceScope;
        setPreferenceScopeIsSet(true);
        this.preferenceCount = preferenceCount;
        setPreferenceCountIsSet(true);
        this.preferenceDishRules = preferenceDishRules;
        this.preferenceValue = preferenceValue;
        setPreferenceValueIsSet(true);
    }
    /**
     * Copies the flags byte first so each int field keeps the source object's set or unset state
     * exactly, independent of its value.
     */
    public CampaignRuleThrift(CampaignRuleThrift other) {
        __isset_bitfield = other.__isset_bitfield;
        this.conditionScope = other.conditionScope;
        this.conditionCount = other.conditionCount;
        // Each list gets a new ArrayList whose elements are built with CampaignRuleDishThrift's
        // copy constructor, so adding to or removing from the copy's list leaves the source list
        // unchanged; a null source list stays null here.
        if (other.isSetConditionDishRules()) {
            List<CampaignRuleDishThrift> __this__conditionDishRules = new ArrayList(other.conditionDishRules.size());
            for(CampaignRuleDishThrift other_element : other.conditionDishRules) {
                __this__conditionDishRules.add(new CampaignRuleDishThrift(other_element));
            }
            this.conditionDishRules = __this__conditionDishRules;
        }
        this.preferenceScope = other.preferenceScope;
        this.preferenceCount = other.preferenceCount;
        if (other.isSetPreferenceDishRules()) {
            List<CampaignRuleDishThrift> __this__preferenceDishRules = new ArrayList(other.preferenceDishRules.size());
            for(CampaignRuleDishThrift other_element : other.preferenceDishRules) {
                __this__preferenceDishRules.add(new CampaignRuleDishThrift(other_element));
            }
            this.preferenceDishRules = __this__preferenceDishRules;
        }
        this.preferenceValue = other.preferenceValue;
    }
    @Override
    public CampaignRuleThrift deepCopy() {
        // Same result as the copy constructor; the new struct shares no list object with this one.
        return new CampaignRuleThrift(this);
    }
    @Override
    public void clear() {
        setConditionScopeIsSet(false);
        this.conditionScope = 0;
        setConditionCountIsSet(false);
        this.conditionCount = 0;
        this.conditionDishRules = null;
        setPreferenceScopeIsSet(false);
        this.preferenceScope = 0;
        setPreferenceCountIsSet(false);
        this.preferenceCount = 0;
        this.preferenceDishRules = null;
        setPreferenceValueIsSet(false);
        this.preferenceValue = 0;
    }
    public int getConditionScope() {
        return this.conditionScope;
    }
    /**
     * Returns this so setters can be chained; the flag goes on even when the value is 0, so 0 is a
     * real, set value.
     */
    public CampaignRuleThrift setConditionScope(int conditionScope) {
        this.conditionScope = conditionScope;
        setConditionScopeIsSet(true);
        return this;
    }
    /**
     * Clears only the flag; the stored number stays, so getConditionScope still returns the old
     * value while isSetConditionScope reports false.
     */
    public void unsetConditionScope() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 0);
    }
    public boolean isSetConditionScope() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }
    /**
     * Passing false has the same effect as unsetConditionScope; passing true marks the current
     * value as set without changing it.
     */
    public void setConditionScopeIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
    }
    public int getConditionCount() {
        return this.conditionCount;
    }
    public CampaignRuleThrift setConditionCount(int conditionCount) {
        this.conditionCount = conditionCount;
        setConditionCountIsSet(true);
        return this;
    }
    public void unsetConditionCount() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 1);
    }
    public boolean isSetConditionCount() {
        return EncodingUtils.testBit(this.__isset_bitfield, 1);
    }
    public void setConditionCountIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 1, value);
    }
    /**
     * Returns 0 for a null list, so a size of 0 does not tell an absent list from an empty one;
     * isSetConditionDishRules makes that distinction.
     */
    public int getConditionDishRulesSize() {
        return this.conditionDishRules == null ? 0 : this.conditionDishRules.size();
    }
    /**
     * Returns null rather than an empty iterator when the list is absent, so callers must check
     * before looping.
     */
    public Iterator<CampaignRuleDishThrift> getConditionDishRulesIterator() {
        return this.conditionDishRules == null ? null : this.conditionDishRules.iterator();
    }
    /**
     * Creates the list on first use, which also makes the field count as set; the element is added
     * as given, null included.
     */
    public void addToConditionDishRules(CampaignRuleDishThrift elem) {
        if (this.conditionDishRules == null) {
            this.conditionDishRules = new ArrayList();
        }
        this.conditionDishRules.add(elem);
    }
    public List<CampaignRuleDishThrift> getConditionDishRules() {
        // Returns the live list, so changes made through the returned reference change this
        // struct.
        return this.conditionDishRules;
    }
    /**
     * Stores the reference as given; passing null unsets the field.
     */
    public CampaignRuleThrift setConditionDishRules(List<CampaignRuleDishThrift> conditionDishRules) {
        this.conditionDishRules = conditionDishRules;
        return this;
    }
    public void unsetConditionDishRules() {
        this.conditionDishRules = null;
    }
    public boolean isSetConditionDishRules() {
        return this.conditionDishRules != null;
    }
    /**
     * Only false has an effect, by dropping the list; true cannot create a list, so a field that
     * is null stays unset.
     */
    public void setConditionDishRulesIsSet(boolean value) {
        if (!value) {
            this.conditionDishRules = null;
        }
    }
    public int getPreferenceScope() {
        return this.preferenceScope;
    }
    /**
     * As with the condition scope, the flag (bit 2 here) goes on even for 0, and the setter
     * returns this for chaining.
     */
    public CampaignRuleThrift setPreferenceScope(int preferenceScope) {
        this.preferenceScope = preferenceScope;
        setPreferenceScopeIsSet(true);
        return this;
    }
    /**
     * Clears bit 2 only; the stored number is kept and still returned by the getter.
     */
    public void unsetPreferenceScope() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 2);
    }
    public boolean isSetPreferenceScope() {
        return EncodingUtils.testBit(this.__isset_bitfield, 2);
    }
    public void setPreferenceScopeIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 2, value);
    }
    public int getPreferenceCount() {
        return this.preferenceCount;
    }
    public CampaignRuleThrift setPreferenceCount(int preferenceCount) {
        this.preferenceCount = preferenceCount;
        setPreferenceCountIsSet(true);
        return this;
    }
    /**
     * Clears bit 3 only; getPreferenceCount keeps returning the last stored number.
     */
    public void unsetPreferenceCount() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 3);
    }
    public boolean isSetPreferenceCount() {
        return EncodingUtils.testBit(this.__isset_bitfield, 3);
    }
    public void setPreferenceCountIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 3, value);
    }
    /**
     * Same null handling as the condition list: size 0 when absent, which isSetPreferenceDishRules
     * has to tell apart from an empty list.
     */
    public int getPreferenceDishRulesSize() {
        return this.preferenceDishRules == null ? 0 : this.preferenceDishRules.size();
    }
    /**
     * Null when the list is absent, never an empty iterator.
     */
    public Iterator<CampaignRuleDishThrift> getPreferenceDishRulesIterator() {
        return this.preferenceDishRules == null ? null : this.preferenceDishRules.iterator();
    }
    /**
     * Creates the list lazily on the first add, which makes the field count as set.
     */
    public void addToPreferenceDishRules(CampaignRuleDishThrift elem) {
        if (this.preferenceDishRules == null) {
            this.preferenceDishRules = new ArrayList();
        }
        this.preferenceDishRules.add(elem);
    }
    public List<CampaignRuleDishThrift> getPreferenceDishRules() {
        // Returns the live list, not a copy.
        return this.preferenceDishRules;
    }
    public CampaignRuleThrift setPreferenceDishRules(List<CampaignRuleDishThrift> preferenceDishRules) {
        this.preferenceDishRules = preferenceDishRules;
        return this;
    }
    public void unsetPreferenceDishRules() {
        this.preferenceDishRules = null;
    }
    public boolean isSetPreferenceDishRules() {
        return this.preferenceDishRules != null;
    }
    /**
     * Only false has an effect; true leaves a null list null and unset.
     */
    public void setPreferenceDishRulesIsSet(boolean value) {
        if (!value) {
            this.preferenceDishRules = null;
        }
    }
    public int getPreferenceValue() {
        return this.preferenceValue;
    }
    public CampaignRuleThrift setPreferenceValue(int preferenceValue) {
        this.preferenceValue = preferenceValue;
        setPreferenceValueIsSet(true);
        return this;
    }
    /**
     * Clears bit 4 only; the value itself remains.
     */
    public void unsetPreferenceValue() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 4);
    }
    public boolean isSetPreferenceValue() {
        return EncodingUtils.testBit(this.__isset_bitfield, 4);
    }
    public void setPreferenceValueIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 4, value);
    }
    /**
     * Generic setter keyed by _Fields: a null value unsets the field, otherwise it goes through
     * the typed setter, so int fields also get their flag turned on. A value of the wrong type,
     * such as a Long for an int field, fails with ClassCastException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch(field) {
        case CONDITION_SCOPE:
            if (value == null) {
                this.unsetConditionScope();
            } else {
                this.setConditionScope((Integer)value);
            }
            break;
        case CONDITION_COUNT:
            if (value == null) {
                this.unsetConditionCount();
            } else {
                this.setConditionCount((Integer)value);
            }
            break;
        case CONDITION_DISH_RULES:
            if (value == null) {
                this.unsetConditionDishRules();
            } else {
                // The raw List cast is unchecked, so elements of another type are accepted here
                // and fail only when later used as CampaignRuleDishThrift.
                this.setConditionDishRules((List)value);
            }
            break;
        case PREFERENCE_SCOPE:
            if (value == null) {
                this.unsetPreferenceScope();
            } else {
                this.setPreferenceScope((Integer)value);
            }
            break;
        case PREFERENCE_COUNT:
            if (value == null) {
                this.unsetPreferenceCount();
            } else {
                this.setPreferenceCount((Integer)value);
            }
            break;
        case PREFERENCE_DISH_RULES:
            if (value == null) {
                this.unsetPreferenceDishRules();
            } else {
                this.setPreferenceDishRules((List)value);
            }
            break;
        case PREFERENCE_VALUE:
            if (value == null) {
                this.unsetPreferenceValue();
            } else {
                this.setPreferenceValue((Integer)value);
            }
        }
    }
    /**
     * Boxes int fields into Integer and returns them whether or not they are set, so an unset int
     * yields its current number, which is 0 after clear; absent lists come back as null.
     */
    public Object getFieldValue(_Fields field) {
        switch(field) {
        case CONDITION_SCOPE:
            return this.getConditionScope();
        case CONDITION_COUNT:
            return this.getConditionCount();
        case CONDITION_DISH_RULES:
            return this.getConditionDishRules();
        case PREFERENCE_SCOPE:
            return this.getPreferenceScope();
        case PREFERENCE_COUNT:
            return this.getPreferenceCount();
        case PREFERENCE_DISH_RULES:
            return this.getPreferenceDishRules();
        case PREFERENCE_VALUE:
            return this.getPreferenceValue();
        default:
            throw new IllegalStateException();
        }
    }
    /**
     * Dispatches to the per-field isSet methods; a null field is rejected with
     * IllegalArgumentException before the switch is reached.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            boolean result;
            switch(field) {
            case CONDITION_SCOPE:
                result = this.isSetConditionScope();
                break;
            case CONDITION_COUNT:
                result = this.isSetConditionCount();
                break;
            case CONDITION_DISH_RULES:
                result = this.isSetConditionDishRules();
                break;
            case PREFERENCE_SCOPE:
                result = this.isSetPreferenceScope();
                break;
            case PREFERENCE_COUNT:
                result = this.isSetPreferenceCount();
                break;
            case PREFERENCE_DISH_RULES:
                result = this.isSetPreferenceDishRules();
                break;
            case PREFERENCE_VALUE:
                result = this.isSetPreferenceValue();
                break;
            default:
                throw new IllegalStateException();
            }
            return result;
        }
    }
    /**
     * Accepts any Object and delegates to the typed equals only for CampaignRuleThrift instances;
     * null and every other type give false.
     */
    public boolean equals(Object that) {
        return that != null && that instanceof CampaignRuleThrift ? this.equals((CampaignRuleThrift)that) : false;
    }
    /**
     * Compares int fields by value alone and ignores the set flags, so an unset field holding 0
     * equals a set field holding 0. A list field matches when both are null, or when both are
     * non-null and List.equals holds; one null and one present makes the objects unequal.
     */
    public boolean equals(CampaignRuleThrift that) {
        if (that == null) {
            return false;
        } else if (this == that) {
            return true;
        } else {
            if (this.conditionScope != that.conditionScope) {
                return false;
            }
            if (this.conditionCount != that.conditionCount) {
                return false;
            }
            boolean this_present_conditionDishRules = this.isSetConditionDishRules();
            boolean that_present_conditionDishRules = that.isSetConditionDishRules();
            if (this_present_conditionDishRules || that_present_conditionDishRules) {
                if (!this_present_conditionDishRules || !that_present_conditionDishRules) {
                    return false;
                }
                // List.equals compares elements pairwise in order, so the same dish rules in a
                // different order are unequal.
                if (!this.conditionDishRules.equals(that.conditionDishRules)) {
                    return false;
                }
            }
            if (this.preferenceScope != that.preferenceScope) {
                return false;
            }
            if (this.preferenceCount != that.preferenceCount) {
                return false;
            }
            boolean this_present_preferenceDishRules = this.isSetPreferenceDishRules();
            boolean that_present_preferenceDishRules = that.isSetPreferenceDishRules();
            if (this_present_preferenceDishRules || that_present_preferenceDishRules) {
                if (!this_present_preferenceDishRules || !that_present_preferenceDishRules) {
                    return false;
                }
                if (!this.preferenceDishRules.equals(that.preferenceDishRules)) {
                    return false;
                }
            }
            if (this.preferenceValue != that.preferenceValue) {
                return false;
            }
            return true;
        }
    }
    /**
     * Combines the fields in the same order as equals with multiplier 8191, and like equals it
     * ignores the int flags, so equal objects get equal hashes. Example: conditionScope 2 and
     * conditionCount 3 give 1 * 8191 + 2 = 8193, then 8193 * 8191 + 3 = 67108866; later steps
     * overflow and wrap as int arithmetic does.
     */
    public int hashCode() {
        int hashCode = 1;
        hashCode = hashCode * 8191 + this.conditionScope;
        hashCode = hashCode * 8191 + this.conditionCount;
        // Adds 131071 for a present list and 524287 for an absent one, so a null list and an empty
        // list hash differently even before the contents are mixed in.
        hashCode = hashCode * 8191 + (this.isSetConditionDishRules() ? 131071 : 524287);
        if (this.isSetConditionDishRules()) {
            hashCode = hashCode * 8191 + this.conditionDishRules.hashCode();
        }
        hashCode = hashCode * 8191 + this.preferenceScope;
        hashCode = hashCode * 8191 + this.preferenceCount;
        hashCode = hashCode * 8191 + (this.isSetPreferenceDishRules() ? 131071 : 524287);
        if (this.isSetPreferenceDishRules()) {
            hashCode = hashCode * 8191 + this.preferenceDishRules.hashCode();
        }
        hashCode = hashCode * 8191 + this.preferenceValue;
        return hashCode;
    }
    /**
     * Orders field by field in id order: for each field the set flags are compared first, and the
     * values only when both sides have it set; the first difference decides. Unlike equals, the
     * flags take part here. Objects of different classes are ordered by class name instead.
     */
    public int compareTo(CampaignRuleThrift other) {
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            // Example: if this has conditionScope set and other does not, true compared with false
            // gives 1, so this sorts after other without any value being looked at.
            lastComparison = Boolean.valueOf(this.isSetConditionScope()).compareTo(other.isSetConditionScope());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetConditionScope()) {
                    lastComparison = TBaseHelper.compareTo(this.conditionScope, other.conditionScope);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }
                lastComparison = Boolean.valueOf(this.isSetConditionCount()).compareTo(other.isSetConditionCount());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetConditionCount()) {
                        lastComparison = TBaseHelper.compareTo(this.conditionCount, other.conditionCount);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }
                    lastComparison = Boolean.valueOf(this.isSetConditionDishRules()).compareTo(other.isSetConditionDishRules());
                    if (lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if (this.isSetConditionDishRules()) {
                            // TBaseHelper.compareTo orders the lists themselves; list fields count
                            // as set whenever they are non-null.
                            lastComparison = TBaseHelper.compareTo(this.conditionDishRules, other.conditionDishRules);
                            if (lastComparison != 0) {
                                return lastComparison;
                            }
                        }
                        lastComparison = Boolean.valueOf(this.isSetPreferenceScope()).compareTo(other.isSetPreferenceScope());
                        if (lastComparison != 0) {
                            return lastComparison;
                        } else {
                            if (this.isSetPreferenceScope()) {
                                lastComparison = TBaseHelper.compareTo(this.preferenceScope, other.preferenceScope);
                                if (lastComparison != 0) {
                                    return lastComparison;
                                }
                            }
                            lastComparison = Boolean.valueOf(this.isSetPreferenceCount()).compareTo(other.isSetPreferenceCount());
                            if (lastComparison != 0) {
                                return lastComparison;
                            } else {
                                if (this.isSetPreferenceCount()) {
                                    lastComparison = TBaseHelper.compareTo(this.preferenceCount, other.preferenceCount);
                                    if (lastComparison != 0) {
                                        return lastComparison;
                                    }
                                }
                                lastComparison = Boolean.valueOf(this.isSetPreferenceDishRules()).compareTo(other.isSetPreferenceDishRules());
                                if (lastComparison != 0) {
                                    return lastComparison;
                                } else {
                                    if (this.isSetPreferenceDishRules()) {
                                        lastComparison = TBaseHelper.compareTo(this.preferenceDishRules, other.preferenceDishRules);
                                        if (lastComparison != 0) {
                                            return lastComparison;
                                        }
                                    }
                                    lastComparison = Boolean.valueOf(this.isSetPreferenceValue()).compareTo(other.isSetPreferenceValue());
                                    if (lastComparison != 0) {
                                        return lastComparison;
                                    } else {
                                        if (this.isSetPreferenceValue()) {
                                            lastComparison = TBaseHelper.compareTo(this.preferenceValue, other.preferenceValue);
                                            if (lastComparison != 0) {
                                                return lastComparison;
                                            }
                                        }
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
    public _Fields fieldForId(int fieldId) {
        // Returns null for an id outside 1 to 7.
        return CampaignRuleThrift._Fields.findByThriftId(fieldId);
    }
    public void read(TProtocol iprot) throws TException {
        // Reading fills this object in place and changes only the fields found in the input; every
        // other field keeps its previous value and flag.
        scheme(iprot).read(iprot, this);
    }
    public void write(TProtocol oprot) throws TException {
        // The scheme chosen for the protocol decides what is emitted: the standard scheme always
        // writes the int fields, the tuple scheme skips the unset ones.
        scheme(oprot).write(oprot, this);
    }
    /**
     * Prints every field, including unset ints as their current number, and the word null for an
     * absent list; list contents come from each element's toString.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("CampaignRuleThrift(");
        sb.append("conditionScope:");
        sb.append(this.conditionScope);
        sb.append(", ");
        sb.append("conditionCount:");
        sb.append(this.conditionCount);
        sb.append(", ");
        sb.append("conditionDishRules:");
        if (this.conditionDishRules == null) {
            sb.append("null");
        } else {
            sb.append(this.conditionDishRules);
        }
        sb.append(", ");
        sb.append("preferenceScope:");
        sb.append(this.preferenceScope);
        sb.append(", ");
        sb.append("preferenceCount:");
        sb.append(this.preferenceCount);
        sb.append(", ");
        sb.append("preferenceDishRules:");
        if (this.preferenceDishRules == null) {
            sb.append("null");
        } else {
            sb.append(this.preferenceDishRules);
        }
        sb.append(", ");
        sb.append("preferenceValue:");
        sb.append(this.preferenceValue);
        sb.append(")");
        return sb.toString();
    }
    /**
     * The standard scheme calls this before writing and after reading; with an empty body it never
     * throws, so no combination of values is rejected.
     */
    public void validate() throws TException {
    }
    /**
     * Java serialization stores the struct in Thrift's compact encoding over the object stream
     * instead of the default field-by-field form; TCompactProtocol selects the standard scheme, so
     * field ids go on the stream. A TException is wrapped in IOException to fit the hook's
     * signature.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Clears the flags before reading so that only fields actually present in the stream
            // end up marked as set.
            this.__isset_bitfield = 0;
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }
    /**
     * Protocols that report StandardScheme, such as the compact protocol used above, get the
     * standard scheme and any other protocol gets the tuple scheme; the unchecked cast lets the
     * result serve as reader or writer.
     */
    private static <S extends IScheme> S scheme(TProtocol proto) {
        return (S) (StandardScheme.class.equals(proto.getScheme()) ? STANDARD_SCHEME_FACTORY : TUPLE_SCHEME_FACTORY).getScheme();
    }
    /**
     * Tuple encoding depends on both sides knowing the field order: no field ids or types go on
     * the wire, only a 7-bit presence mask followed by the present values in id order.
     */
    private static class CampaignRuleThriftTupleScheme extends TupleScheme<CampaignRuleThrift> {
        private CampaignRuleThriftTupleScheme() {
        }
        public void write(TProtocol prot, CampaignRuleThrift struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // Bit i of the mask stands for the field with id i+1. Example: with only
            // conditionScope and preferenceDishRules present, bits 0 and 5 are on, and the output
            // is the mask, one I32, then the list size and its elements.
            BitSet optionals = new BitSet();
            if (struct.isSetConditionScope()) {
                optionals.set(0);
            }
            if (struct.isSetConditionCount()) {
                optionals.set(1);
            }
            if (struct.isSetConditionDishRules()) {
                optionals.set(2);
            }
            if (struct.isSetPreferenceScope()) {
                optionals.set(3);
            }
            if (struct.isSetPreferenceCount()) {
                optionals.set(4);
            }
            if (struct.isSetPreferenceDishRules()) {
                optionals.set(5);
            }
            if (struct.isSetPreferenceValue()) {
                optionals.set(6);
            }
            // Written ahead of every value so the reader knows which of the following reads to
            // perform.
            oprot.writeBitSet(optionals, 7);
            if (struct.isSetConditionScope()) {
                oprot.writeI32(struct.conditionScope);
            }
            if (struct.isSetConditionCount()) {
                oprot.writeI32(struct.conditionCount);
            }
            if (struct.isSetConditionDishRules()) {
                // A list goes out as a bare I32 count followed by each element's own encoding,
                // without the element type that the standard scheme writes.
                oprot.writeI32(struct.conditionDishRules.size());
                for(CampaignRuleDishThrift element : struct.conditionDishRules) {
                    element.write(oprot);
                }
            }
            if (struct.isSetPreferenceScope()) {
                oprot.writeI32(struct.preferenceScope);
            }
            if (struct.isSetPreferenceCount()) {
                oprot.writeI32(struct.preferenceCount);
            }
            if (struct.isSetPreferenceDishRules()) {
                oprot.writeI32(struct.preferenceDishRules.size());
                for(CampaignRuleDishThrift element : struct.preferenceDishRules) {
                    element.write(oprot);
                }
            }
            if (struct.isSetPreferenceValue()) {
                oprot.writeI32(struct.preferenceValue);
            }
        }
        /**
         * Must consume exactly what write produced, in the same order; a mask width other than 7
         * would shift every later read.
         */
        public void read(TProtocol prot, CampaignRuleThrift struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            BitSet incoming = iprot.readBitSet(7);
            if (incoming.get(0)) {
                struct.conditionScope = iprot.readI32();
                struct.setConditionScopeIsSet(true);
            }
            if (incoming.get(1)) {
                struct.conditionCount = iprot.readI32();
                struct.setConditionCountIsSet(true);
            }
            if (incoming.get(2)) {
                // The element type is taken to be STRUCT because the tuple stream carries only the
                // count; that count sizes the ArrayList and bounds the loop.
                TList list = new TList(TType.STRUCT, iprot.readI32());
                struct.conditionDishRules = new ArrayList(list.size);
                for(int i = 0; i < list.size; ++i) {
                    CampaignRuleDishThrift element = new CampaignRuleDishThrift();
                    element.read(iprot);
                    struct.conditionDishRules.add(element);
                }
                // Has no effect here, since the non-null list assigned above is what makes the
                // field count as set.
                struct.setConditionDishRulesIsSet(true);
            }
            if (incoming.get(3)) {
                struct.preferenceScope = iprot.readI32();
                struct.setPreferenceScopeIsSet(true);
            }
            if (incoming.get(4)) {
                struct.preferenceCount = iprot.readI32();
                struct.setPreferenceCountIsSet(true);
            }
            if (incoming.get(5)) {
                // Same layout as the condition list: a bare count, then that many element
                // encodings.
                TList list = new TList(TType.STRUCT, iprot.readI32());
                struct.preferenceDishRules = new ArrayList(list.size);
                for(int i = 0; i < list.size; ++i) {
                    CampaignRuleDishThrift element = new CampaignRuleDishThrift();
                    element.read(iprot);
                    struct.preferenceDishRules.add(element);
                }
                struct.setPreferenceDishRulesIsSet(true);
            }
            if (incoming.get(6)) {
                struct.preferenceValue = iprot.readI32();
                struct.setPreferenceValueIsSet(true);
            }
        }
    }
    private static class CampaignRuleThriftTupleSchemeFactory implements SchemeFactory {
        private CampaignRuleThriftTupleSchemeFactory() {
        }
        public CampaignRuleThriftTupleScheme getScheme() {
            return new CampaignRuleThriftTupleScheme();
        }
    }
    /**
     * Standard encoding tags every field with id and type and ends with a stop marker, so fields
     * may arrive in any order and unknown ones can be skipped.
     */
    private static class CampaignRuleThriftStandardScheme extends StandardScheme<CampaignRuleThrift> {
        private CampaignRuleThriftStandardScheme() {
        }
        public void read(TProtocol iprot, CampaignRuleThrift struct) throws TException {
            iprot.readStructBegin();
            while(true) {
                while(true) {
                    TField schemeField;
                    // A STOP field ends the struct; validate runs only once every field has been
                    // consumed.
                    if ((schemeField = iprot.readFieldBegin()).type == TType.STOP) {
                        iprot.readStructEnd();
                        struct.validate();
                        return;
                    }
                    // Each known id is accepted only with its declared type; a known id with a
                    // different type is skipped rather than failing, which leaves that field and
                    // its flag unchanged.
                    switch(schemeField.id) {
                    case 1:
                        if (schemeField.type == TType.I32) {
                            struct.conditionScope = iprot.readI32();
                            struct.setConditionScopeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == TType.I32) {
                            struct.conditionCount = iprot.readI32();
                            struct.setConditionCountIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if (schemeField.type == TType.LIST) {
                            TList list = iprot.readListBegin();
                            // A list read from the wire replaces any list already in the struct
                            // rather than appending to it.
                            struct.conditionDishRules = new ArrayList(list.size);
                            for(int i = 0; i < list.size; ++i) {
                                CampaignRuleDishThrift element = new CampaignRuleDishThrift();
                                element.read(iprot);
                                struct.conditionDishRules.add(element);
                            }
                            iprot.readListEnd();
                            struct.setConditionDishRulesIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4:
                        if (schemeField.type == TType.I32) {
                            struct.preferenceScope = iprot.readI32();
                            struct.setPreferenceScopeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5:
                        if (schemeField.type == TType.I32) {
                            struct.preferenceCount = iprot.readI32();
                            struct.setPreferenceCountIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6:
                        if (schemeField.type == TType.LIST) {
                            TList list = iprot.readListBegin();
                            struct.preferenceDishRules = new ArrayList(list.size);
                            for(int i = 0; i < list.size; ++i) {
                                CampaignRuleDishThrift element = new CampaignRuleDishThrift();
                                element.read(iprot);
                                struct.preferenceDishRules.add(element);
                            }
                            iprot.readListEnd();
                            struct.setPreferenceDishRulesIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7:
                        if (schemeField.type == TType.I32) {
                            struct.preferenceValue = iprot.readI32();
                            struct.setPreferenceValueIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        // Ids outside 1 to 7 are skipped whole, so a struct with extra fields from
                        // another writer can still be read.
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    // Each field, read or skipped, is closed before the next readFieldBegin.
                    iprot.readFieldEnd();
                }
            }
        }
        /**
         * Writes the five int fields unconditionally, even when their flags are off, so a standard
         * reader always sees them as set; the two lists are written only when non-null, so an
         * absent list stays absent after a round trip.
         */
        public void write(TProtocol oprot, CampaignRuleThrift struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(CampaignRuleThrift.STRUCT_DESC);
            oprot.writeFieldBegin(CampaignRuleThrift.CONDITION_SCOPE_FIELD_DESC);
            oprot.writeI32(struct.conditionScope);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(CampaignRuleThrift.CONDITION_COUNT_FIELD_DESC);
            oprot.writeI32(struct.conditionCount);
            oprot.writeFieldEnd();
            if (struct.conditionDishRules != null) {
                oprot.writeFieldBegin(CampaignRuleThrift.CONDITION_DISH_RULES_FIELD_DESC);
                oprot.writeListBegin(new TList(TType.STRUCT, struct.conditionDishRules.size()));
                for(CampaignRuleDishThrift element : struct.conditionDishRules) {
                    element.write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(CampaignRuleThrift.PREFERENCE_SCOPE_FIELD_DESC);
            oprot.writeI32(struct.preferenceScope);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(CampaignRuleThrift.PREFERENCE_COUNT_FIELD_DESC);
            oprot.writeI32(struct.preferenceCount);
            oprot.writeFieldEnd();
            if (struct.preferenceDishRules != null) {
                oprot.writeFieldBegin(CampaignRuleThrift.PREFERENCE_DISH_RULES_FIELD_DESC);
                oprot.writeListBegin(new TList(TType.STRUCT, struct.preferenceDishRules.size()));
                for(CampaignRuleDishThrift element : struct.preferenceDishRules) {
                    element.write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(CampaignRuleThrift.PREFERENCE_VALUE_FIELD_DESC);
            oprot.writeI32(struct.preferenceValue);
            oprot.writeFieldEnd();
            // The stop marker is what ends the reader's loop over fields.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
    private static class CampaignRuleThriftStandardSchemeFactory implements SchemeFactory {
        private CampaignRuleThriftStandardSchemeFactory() {
        }
        public CampaignRuleThriftStandardScheme getScheme() {
            return new CampaignRuleThriftStandardScheme();
        }
    }
    /**
     * Links each field to its Thrift id and name; these ids, the case labels in the standard read
     * and the bit order in the tuple scheme all follow the same 1 to 7 sequence.
     */
    public static enum _Fields implements TFieldIdEnum {
        CONDITION_SCOPE((short)1, "conditionScope"),
        CONDITION_COUNT((short)2, "conditionCount"),
        CONDITION_DISH_RULES((short)3, "conditionDishRules"),
        PREFERENCE_SCOPE((short)4, "preferenceScope"),
        PREFERENCE_COUNT((short)5, "preferenceCount"),
        PREFERENCE_DISH_RULES((short)6, "preferenceDishRules"),
        PREFERENCE_VALUE((short)7, "preferenceValue");
        /**
         * Filled once in the static block below from every constant, keyed by the field name
         * string.
         */
        private static final Map<String, CampaignRuleThrift._Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;
        /**
         * Returns null for any id not listed here, and fieldForId passes that null on.
         */
        public static CampaignRuleThrift._Fields findByThriftId(int fieldId) {
            switch(fieldId) {
            case 1:
                return CampaignRuleThrift._Fields.CONDITION_SCOPE;
            case 2:
                return CampaignRuleThrift._Fields.CONDITION_COUNT;
            case 3:
                return CampaignRuleThrift._Fields.CONDITION_DISH_RULES;
            case 4:
                return CampaignRuleThrift._Fields.PREFERENCE_SCOPE;
            case 5:
                return CampaignRuleThrift._Fields.PREFERENCE_COUNT;
            case 6:
                return CampaignRuleThrift._Fields.PREFERENCE_DISH_RULES;
            case 7:
                return CampaignRuleThrift._Fields.PREFERENCE_VALUE;
            default:
                return null;
            }
        }
        /**
         * Example: id 8 finds no field and throws IllegalArgumentException with the message Field
         * 8 doesn't exist!
         */
        public static CampaignRuleThrift._Fields findByThriftIdOrThrow(int fieldId) {
            CampaignRuleThrift._Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }
        /**
         * Matching is exact and case-sensitive against names such as conditionScope; an unknown
         * name gives null.
         */
        public static CampaignRuleThrift._Fields findByName(String name) {
            return byName.get(name);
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
            // Runs after all constants are created, so every field name is registered before any
            // lookup by name can happen.
            Iterator iterator = EnumSet.allOf(CampaignRuleThrift._Fields.class).iterator();
            while(iterator.hasNext()) {
                CampaignRuleThrift._Fields field = (CampaignRuleThrift._Fields)iterator.next();
                byName.put(field.getFieldName(), field);
            }
        }
    }
}
