/*
 * Holds a record of eleven values and moves it to and from Thrift protocols: two lists of nested
 * rule entries, two 64-bit and seven 32-bit numbers. A list counts as present when it is non-null;
 * each number has its own presence bit in a shared short bitfield. Setters, unset methods, the
 * constructors, clear() and both wire readers all update that presence state, and equals,
 * hashCode, compareTo and the tuple writer consult it. read() and write() pass the work to one of
 * two nested codecs, chosen by the protocol's scheme. Java serialization is routed through the
 * same write and read in Thrift's compact encoding.
 */
package com.sankuai.sjst.ls.bo.campaign.config;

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
 * Fields are public and can be assigned directly. A direct write to one of the numeric fields
 * leaves its presence bit as it was, so isSet, compareTo and the tuple writer can disagree with
 * the stored value. Use the setters when presence matters.
 */
public class CampaignPreferenceRuleBOThrift implements Serializable, Cloneable, Comparable<CampaignPreferenceRuleBOThrift>, TBase<CampaignPreferenceRuleBOThrift, CampaignPreferenceRuleBOThrift._Fields> {

    /**
     * Struct name the standard codec passes to writeStructBegin. Readers do not check it, so
     * renaming it changes nothing that is decoded.
     */
    private static final TStruct STRUCT_DESC = new TStruct("CampaignPreferenceRuleBOThrift");

    /**
     * Each descriptor pairs a field name with its wire type and numeric id. Ids 1 to 11 must stay
     * in step with the _Fields constants and with the case labels in the standard reader's switch.
     * The tuple codec uses id minus one as the field's bit index.
     */
    private static final TField CONDITION_RULES_FIELD_DESC = new TField("conditionRules", TType.LIST, (short)1);
    private static final TField PREFERENCE_RULES_FIELD_DESC = new TField("preferenceRules", TType.LIST, (short)2);
    private static final TField ID_FIELD_DESC = new TField("id", TType.I64, (short)3);
    private static final TField CAMPAIGN_ID_FIELD_DESC = new TField("campaignId", TType.I64, (short)4);
    private static final TField TENANT_ID_FIELD_DESC = new TField("tenantId", TType.I32, (short)5);
    private static final TField POI_ID_FIELD_DESC = new TField("poiId", TType.I32, (short)6);
    private static final TField CONDITION_SCOPE_FIELD_DESC = new TField("conditionScope", TType.I32, (short)7);
    private static final TField CONDITION_COUNT_FIELD_DESC = new TField("conditionCount", TType.I32, (short)8);
    private static final TField PREFERENCE_VALUE_FIELD_DESC = new TField("preferenceValue", TType.I32, (short)9);
    private static final TField PREFERENCE_SCOPE_FIELD_DESC = new TField("preferenceScope", TType.I32, (short)10);
    private static final TField PREFERENCE_COUNT_FIELD_DESC = new TField("preferenceCount", TType.I32, (short)11);

    /**
     * Both factories are consulted only through scheme(), which picks one for each read or write
     * call from the protocol in use.
     */
    private static final SchemeFactory STANDARD_SCHEME_FACTORY = new CampaignPreferenceRuleBOThriftStandardSchemeFactory();
    private static final SchemeFactory TUPLE_SCHEME_FACTORY = new CampaignPreferenceRuleBOThriftTupleSchemeFactory();

    /**
     * For the two list fields, presence is simply non-null. There is no separate flag, so an empty
     * list counts as set and is written out, while null is left off the wire.
     */
    public List<CampaignPreferenceRuleDishBOThrift> conditionRules;
    public List<CampaignPreferenceRuleDishBOThrift> preferenceRules;
    /**
     * Default value 0 cannot by itself be told apart from an explicit 0. Only the matching bit in
     * __isset_bitfield records whether the value was assigned.
     */
    public long id;
    public long campaignId;
    public int tenantId;
    public int poiId;
    public int conditionScope;
    public int conditionCount;
    public int preferenceValue;
    public int preferenceScope;
    public int preferenceCount;

    /**
     * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
     */
    public enum _Fields implements TFieldIdEnum {
        /**
         * Each constant carries the wire id and the field name that findByThriftId and findByName
         * resolve. The order of the constants also decides the iteration order of the EnumMap in
         * metaDataMap.
         */
        CONDITION_RULES((short)1, "conditionRules"),
        PREFERENCE_RULES((short)2, "preferenceRules"),
        ID((short)3, "id"),
        CAMPAIGN_ID((short)4, "campaignId"),
        TENANT_ID((short)5, "tenantId"),
        POI_ID((short)6, "poiId"),
        CONDITION_SCOPE((short)7, "conditionScope"),
        CONDITION_COUNT((short)8, "conditionCount"),
        PREFERENCE_VALUE((short)9, "preferenceValue"),
        PREFERENCE_SCOPE((short)10, "preferenceScope"),
        PREFERENCE_COUNT((short)11, "preferenceCount");

        /**
         * Built once when the enum class loads, then only read. Lookups match field names exactly
         * and are case-sensitive.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            // Keys come from getFieldName(), so they are the camel-case strings passed to each
            // constant, not the upper-case constant names.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            // Maps a wire id to its constant. Any id outside 1 to 11 yields null rather than an
            // exception, which lets callers treat unknown ids as skippable.
            switch(fieldId) {
                case 1: // CONDITION_RULES
                    return CONDITION_RULES;
                case 2: // PREFERENCE_RULES
                    return PREFERENCE_RULES;
                case 3: // ID
                    return ID;
                case 4: // CAMPAIGN_ID
                    return CAMPAIGN_ID;
                case 5: // TENANT_ID
                    return TENANT_ID;
                case 6: // POI_ID
                    return POI_ID;
                case 7: // CONDITION_SCOPE
                    return CONDITION_SCOPE;
                case 8: // CONDITION_COUNT
                    return CONDITION_COUNT;
                case 9: // PREFERENCE_VALUE
                    return PREFERENCE_VALUE;
                case 10: // PREFERENCE_SCOPE
                    return PREFERENCE_SCOPE;
                case 11: // PREFERENCE_COUNT
                    return PREFERENCE_COUNT;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Wraps findByThriftId for callers that treat an unknown id as an error. For example,
            // fieldId 12 throws IllegalArgumentException with the message "Field 12 doesn't
            // exist!".
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            // Returns null for any name not in byName, including a constant name such as "POI_ID",
            // because the keys are the camel-case field names.
            return byName.get(name);
        }

        /**
         * Both values are fixed at construction and returned unchanged by the two getters that
         * TFieldIdEnum requires.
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
    private static final int __ID_ISSET_ID = 0;
    /**
     * Bit positions inside __isset_bitfield, one for each numeric field in declaration order, from
     * id at 0 to preferenceCount at 8. They are separate from the tuple codec's bit indices, which
     * start at conditionRules.
     */
    private static final int __CAMPAIGNID_ISSET_ID = 1;
    private static final int __TENANTID_ISSET_ID = 2;
    private static final int __POIID_ISSET_ID = 3;
    private static final int __CONDITIONSCOPE_ISSET_ID = 4;
    private static final int __CONDITIONCOUNT_ISSET_ID = 5;
    private static final int __PREFERENCEVALUE_ISSET_ID = 6;
    private static final int __PREFERENCESCOPE_ISSET_ID = 7;
    private static final int __PREFERENCECOUNT_ISSET_ID = 8;
    /**
     * One short holds all nine presence flags, so 16 positions are available and 0 to 8 are in
     * use. It starts at 0, meaning every numeric field is unset.
     */
    private short __isset_bitfield = 0;
    /**
     * Describes each field's name, requirement level and wire type for code that inspects structs
     * generically. Every entry here is marked DEFAULT rather than REQUIRED, which matches
     * validate() checking nothing.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        // An EnumMap keeps its entries in _Fields declaration order, so anything iterating
        // metaDataMap sees the fields in id order.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.CONDITION_RULES, new FieldMetaData("conditionRules", TFieldRequirementType.DEFAULT,
                new ListMetaData(TType.LIST,
                        new StructMetaData(TType.STRUCT, CampaignPreferenceRuleDishBOThrift.class))));
        tmpMap.put(_Fields.PREFERENCE_RULES, new FieldMetaData("preferenceRules", TFieldRequirementType.DEFAULT,
                new ListMetaData(TType.LIST,
                        new StructMetaData(TType.STRUCT, CampaignPreferenceRuleDishBOThrift.class))));
        tmpMap.put(_Fields.ID, new FieldMetaData("id", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.I64)));
        tmpMap.put(_Fields.CAMPAIGN_ID, new FieldMetaData("campaignId", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.I64)));
        tmpMap.put(_Fields.TENANT_ID, new FieldMetaData("tenantId", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.POI_ID, new FieldMetaData("poiId", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.CONDITION_SCOPE, new FieldMetaData("conditionScope", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.CONDITION_COUNT, new FieldMetaData("conditionCount", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.PREFERENCE_VALUE, new FieldMetaData("preferenceValue", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.PREFERENCE_SCOPE, new FieldMetaData("preferenceScope", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.PREFERENCE_COUNT, new FieldMetaData("preferenceCount", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.I32)));
        // Wrapped as unmodifiable before being published, so the shared map cannot be altered
        // through this reference.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map under this class with FieldMetaData, so generic Thrift tooling can
        // look up the field layout by class.
        FieldMetaData.addStructMetaDataMap(CampaignPreferenceRuleBOThrift.class, metaDataMap);
    }

    /**
     * Leaves both lists null and all nine presence bits clear, so every field starts unset.
     */
    public CampaignPreferenceRuleBOThrift() {
    }

    /**
     * Stores the two list arguments by reference, so later changes to those lists are visible
     * through this object. A null list argument leaves that list unset. Every numeric field is
     * marked set, even when its value is 0.
     */
    public CampaignPreferenceRuleBOThrift(
            List<CampaignPreferenceRuleDishBOThrift> conditionRules,
            List<CampaignPreferenceRuleDishBOThrift> preferenceRules,
            long id,
            long campaignId,
            int tenantId,
            int poiId,
            int conditionScope,
            int conditionCount,
            int preferenceValue,
            int preferenceScope,
            int preferenceCount)
    {
        this();
        this.conditionRules = conditionRules;
        this.preferenceRules = preferenceRules;
        this.id = id;
        setIdIsSet(true);
        this.campaignId = campaignId;
        setCampaignIdIsSet(true);
        this.tenantId = tenantId;
        setTenantIdIsSet(true);
        this.poiId = poiId;
        setPoiIdIsSet(true);
        this.conditionScope = conditionScope;
        setConditionScopeIsSet(true);
        this.conditionCount = conditionCount;
        setConditionCountIsSet(true);
        this.preferenceValue = preferenceValue;
        setPreferenceValueIsSet(true);
        this.preferenceScope = preferenceScope;
        setPreferenceScopeIsSet(true);
        this.preferenceCount = preferenceCount;
        setPreferenceCountIsSet(true);
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public CampaignPreferenceRuleBOThrift(CampaignPreferenceRuleBOThrift other) {
        // Copies the presence bits wholesale first, so the copy reports the same set and unset
        // state. The numeric values are then copied whether or not their bits are set.
        __isset_bitfield = other.__isset_bitfield;
        if (other.isSetConditionRules()) {
            // Builds a new ArrayList of the same size and fills it with a copy of each element
            // made by CampaignPreferenceRuleDishBOThrift's copy constructor, so the two objects
            // share no list or element. If the source list is null, this list stays null.
            List<CampaignPreferenceRuleDishBOThrift> __this__conditionRules = new ArrayList<CampaignPreferenceRuleDishBOThrift>(other.conditionRules.size());
            for (CampaignPreferenceRuleDishBOThrift other_element : other.conditionRules) {
                __this__conditionRules.add(new CampaignPreferenceRuleDishBOThrift(other_element));
            }
            this.conditionRules = __this__conditionRules;
        }
        if (other.isSetPreferenceRules()) {
            List<CampaignPreferenceRuleDishBOThrift> __this__preferenceRules = new ArrayList<CampaignPreferenceRuleDishBOThrift>(other.preferenceRules.size());
            for (CampaignPreferenceRuleDishBOThrift other_element : other.preferenceRules) {
                __this__preferenceRules.add(new CampaignPreferenceRuleDishBOThrift(other_element));
            }
            this.preferenceRules = __this__preferenceRules;
        }
        this.id = other.id;
        this.campaignId = other.campaignId;
        this.tenantId = other.tenantId;
        this.poiId = other.poiId;
        this.conditionScope = other.conditionScope;
        this.conditionCount = other.conditionCount;
        this.preferenceValue = other.preferenceValue;
        this.preferenceScope = other.preferenceScope;
        this.preferenceCount = other.preferenceCount;
    }

    /**
     * Same as the copy constructor. The result shares no list or element objects with this
     * instance.
     */
    public CampaignPreferenceRuleBOThrift deepCopy() {
        return new CampaignPreferenceRuleBOThrift(this);
    }

    @Override
    public void clear() {
        // Resets the object to the state of a fresh instance: both lists null, all nine bits
        // cleared and every number zeroed. After this, equals() against a new default instance
        // returns true.
        this.conditionRules = null;
        this.preferenceRules = null;
        setIdIsSet(false);
        this.id = 0;
        setCampaignIdIsSet(false);
        this.campaignId = 0;
        setTenantIdIsSet(false);
        this.tenantId = 0;
        setPoiIdIsSet(false);
        this.poiId = 0;
        setConditionScopeIsSet(false);
        this.conditionScope = 0;
        setConditionCountIsSet(false);
        this.conditionCount = 0;
        setPreferenceValueIsSet(false);
        this.preferenceValue = 0;
        setPreferenceScopeIsSet(false);
        this.preferenceScope = 0;
        setPreferenceCountIsSet(false);
        this.preferenceCount = 0;
    }

    /**
     * Returns 0 both for a null list and for an empty one, so use isSetConditionRules() to tell
     * the two apart.
     */
    public int getConditionRulesSize() {
        return (this.conditionRules == null) ? 0 : this.conditionRules.size();
    }

    /**
     * Unlike the size method, this returns null rather than an empty iterator when the list is
     * unset, so callers must null-check before iterating.
     */
    public Iterator<CampaignPreferenceRuleDishBOThrift> getConditionRulesIterator() {
        return (this.conditionRules == null) ? null : this.conditionRules.iterator();
    }

    /**
     * Creates the list on first use, so adding an element also marks the field as set. If the list
     * came from setConditionRules, the element is added to the caller's list object.
     */
    public void addToConditionRules(CampaignPreferenceRuleDishBOThrift elem) {
        if (this.conditionRules == null) {
            this.conditionRules = new ArrayList<CampaignPreferenceRuleDishBOThrift>();
        }
        this.conditionRules.add(elem);
    }

    /**
     * Returns the live list, not a copy. Changes through it alter this object directly and are
     * seen by later writes.
     */
    public List<CampaignPreferenceRuleDishBOThrift> getConditionRules() {
        return this.conditionRules;
    }

    /**
     * Returns this so calls can be chained. Passing null is the same as unsetConditionRules().
     */
    public CampaignPreferenceRuleBOThrift setConditionRules(List<CampaignPreferenceRuleDishBOThrift> conditionRules) {
        this.conditionRules = conditionRules;
        return this;
    }

    public void unsetConditionRules() {
        this.conditionRules = null;
    }

    /** Returns true if field conditionRules is set (has been assigned a value) and false otherwise */
    public boolean isSetConditionRules() {
        return this.conditionRules != null;
    }

    /**
     * Only false has an effect, and it nulls the list. true does nothing, because presence is
     * derived from the list being non-null, so assigning a list is what actually marks the field
     * set.
     */
    public void setConditionRulesIsSet(boolean value) {
        if (!value) {
            this.conditionRules = null;
        }
    }

    /**
     * The preferenceRules accessors below follow the same rules as the conditionRules ones: size
     * is 0 when null, the iterator is null when null, add creates the list lazily, and only
     * setPreferenceRulesIsSet(false) has an effect.
     */
    public int getPreferenceRulesSize() {
        return (this.preferenceRules == null) ? 0 : this.preferenceRules.size();
    }

    public Iterator<CampaignPreferenceRuleDishBOThrift> getPreferenceRulesIterator() {
        return (this.preferenceRules == null) ? null : this.preferenceRules.iterator();
    }

    public void addToPreferenceRules(CampaignPreferenceRuleDishBOThrift elem) {
        if (this.preferenceRules == null) {
            this.preferenceRules = new ArrayList<CampaignPreferenceRuleDishBOThrift>();
        }
        this.preferenceRules.add(elem);
    }

    public List<CampaignPreferenceRuleDishBOThrift> getPreferenceRules() {
        return this.preferenceRules;
    }

    public CampaignPreferenceRuleBOThrift setPreferenceRules(List<CampaignPreferenceRuleDishBOThrift> preferenceRules) {
        this.preferenceRules = preferenceRules;
        return this;
    }

    public void unsetPreferenceRules() {
        this.preferenceRules = null;
    }

    /** Returns true if field preferenceRules is set (has been assigned a value) and false otherwise */
    public boolean isSetPreferenceRules() {
        return this.preferenceRules != null;
    }

    public void setPreferenceRulesIsSet(boolean value) {
        if (!value) {
            this.preferenceRules = null;
        }
    }

    /**
     * Returns the stored value whether or not the presence bit is set. After clear() that value is
     * 0; after unsetId() it is whatever was last assigned.
     */
    public long getId() {
        return this.id;
    }

    /**
     * Assigns the value and sets bit 0 together, which keeps isSetId() in step with the value.
     * Returns this for chaining.
     */
    public CampaignPreferenceRuleBOThrift setId(long id) {
        this.id = id;
        setIdIsSet(true);
        return this;
    }

    /**
     * Clears only bit 0 and leaves the number in place. getId() still returns it, and the standard
     * writer still sends it, while the tuple writer omits it.
     */
    public void unsetId() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ID_ISSET_ID);
    }

    /** Returns true if field id is set (has been assigned a value) and false otherwise */
    public boolean isSetId() {
        // Reports bit 0 of the shared bitfield, which only the setters, the constructors, clear()
        // and the two readers change.
        return EncodingUtils.testBit(__isset_bitfield, __ID_ISSET_ID);
    }

    /**
     * Shared by setId, unsetId, clear, the constructor and both readers. Passing false clears the
     * flag without touching the stored value.
     */
    public void setIdIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ID_ISSET_ID, value);
    }

    /**
     * campaignId uses the same get/set/unset/isSet pattern as id, with presence kept in bit 1.
     */
    public long getCampaignId() {
        return this.campaignId;
    }

    public CampaignPreferenceRuleBOThrift setCampaignId(long campaignId) {
        this.campaignId = campaignId;
        setCampaignIdIsSet(true);
        return this;
    }

    public void unsetCampaignId() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __CAMPAIGNID_ISSET_ID);
    }

    /** Returns true if field campaignId is set (has been assigned a value) and false otherwise */
    public boolean isSetCampaignId() {
        return EncodingUtils.testBit(__isset_bitfield, __CAMPAIGNID_ISSET_ID);
    }

    public void setCampaignIdIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CAMPAIGNID_ISSET_ID, value);
    }

    /**
     * tenantId and poiId follow the same pattern as id, with presence in bits 2 and 3
     * respectively.
     */
    public int getTenantId() {
        return this.tenantId;
    }

    public CampaignPreferenceRuleBOThrift setTenantId(int tenantId) {
        this.tenantId = tenantId;
        setTenantIdIsSet(true);
        return this;
    }

    public void unsetTenantId() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __TENANTID_ISSET_ID);
    }

    /** Returns true if field tenantId is set (has been assigned a value) and false otherwise */
    public boolean isSetTenantId() {
        return EncodingUtils.testBit(__isset_bitfield, __TENANTID_ISSET_ID);
    }

    public void setTenantIdIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __TENANTID_ISSET_ID, value);
    }

    public int getPoiId() {
        return this.poiId;
    }

    public CampaignPreferenceRuleBOThrift setPoiId(int poiId) {
        this.poiId = poiId;
        setPoiIdIsSet(true);
        return this;
    }

    public void unsetPoiId() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __POIID_ISSET_ID);
    }

    /** Returns true if field poiId is set (has been assigned a value) and false otherwise */
    public boolean isSetPoiId() {
        return EncodingUtils.testBit(__isset_bitfield, __POIID_ISSET_ID);
    }

    public void setPoiIdIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __POIID_ISSET_ID, value);
    }

    /**
     * conditionScope and conditionCount use bits 4 and 5. As elsewhere, unsetting clears only the
     * bit and keeps the value.
     */
    public int getConditionScope() {
        return this.conditionScope;
    }

    public CampaignPreferenceRuleBOThrift setConditionScope(int conditionScope) {
        this.conditionScope = conditionScope;
        setConditionScopeIsSet(true);
        return this;
    }

    public void unsetConditionScope() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __CONDITIONSCOPE_ISSET_ID);
    }

    /** Returns true if field conditionScope is set (has been assigned a value) and false otherwise */
    public boolean isSetConditionScope() {
        return EncodingUtils.testBit(__isset_bitfield, __CONDITIONSCOPE_ISSET_ID);
    }

    public void setConditionScopeIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CONDITIONSCOPE_ISSET_ID, value);
    }

    public int getConditionCount() {
        return this.conditionCount;
    }

    public CampaignPreferenceRuleBOThrift setConditionCount(int conditionCount) {
        this.conditionCount = conditionCount;
        setConditionCountIsSet(true);
        return this;
    }

    public void unsetConditionCount() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __CONDITIONCOUNT_ISSET_ID);
    }

    /** Returns true if field conditionCount is set (has been assigned a value) and false otherwise */
    public boolean isSetConditionCount() {
        return EncodingUtils.testBit(__isset_bitfield, __CONDITIONCOUNT_ISSET_ID);
    }

    public void setConditionCountIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CONDITIONCOUNT_ISSET_ID, value);
    }

    /**
     * preferenceValue, preferenceScope and preferenceCount use bits 6, 7 and 8, the highest
     * positions in use in the bitfield.
     */
    public int getPreferenceValue() {
        return this.preferenceValue;
    }

    public CampaignPreferenceRuleBOThrift setPreferenceValue(int preferenceValue) {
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

    public int getPreferenceScope() {
        return this.preferenceScope;
    }

    public CampaignPreferenceRuleBOThrift setPreferenceScope(int preferenceScope) {
        this.preferenceScope = preferenceScope;
        setPreferenceScopeIsSet(true);
        return this;
    }

    public void unsetPreferenceScope() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __PREFERENCESCOPE_ISSET_ID);
    }

    /** Returns true if field preferenceScope is set (has been assigned a value) and false otherwise */
    public boolean isSetPreferenceScope() {
        return EncodingUtils.testBit(__isset_bitfield, __PREFERENCESCOPE_ISSET_ID);
    }

    public void setPreferenceScopeIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __PREFERENCESCOPE_ISSET_ID, value);
    }

    public int getPreferenceCount() {
        return this.preferenceCount;
    }

    public CampaignPreferenceRuleBOThrift setPreferenceCount(int preferenceCount) {
        this.preferenceCount = preferenceCount;
        setPreferenceCountIsSet(true);
        return this;
    }

    public void unsetPreferenceCount() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __PREFERENCECOUNT_ISSET_ID);
    }

    /** Returns true if field preferenceCount is set (has been assigned a value) and false otherwise */
    public boolean isSetPreferenceCount() {
        return EncodingUtils.testBit(__isset_bitfield, __PREFERENCECOUNT_ISSET_ID);
    }

    public void setPreferenceCountIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __PREFERENCECOUNT_ISSET_ID, value);
    }

    /**
     * Generic setter keyed by _Fields. A null value unsets the field. Otherwise the value is cast
     * to the field's exact boxed type, so a mismatched type fails with ClassCastException. A null
     * field makes the enum switch throw NullPointerException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
        case CONDITION_RULES:
            if (value == null) {
                unsetConditionRules();
            } else {
                setConditionRules((List<CampaignPreferenceRuleDishBOThrift>)value);
            }
            break;

        case PREFERENCE_RULES:
            if (value == null) {
                unsetPreferenceRules();
            } else {
                setPreferenceRules((List<CampaignPreferenceRuleDishBOThrift>)value);
            }
            break;

        case ID:
            if (value == null) {
                unsetId();
            } else {
                // The cast requires a Long. For example, setFieldValue(_Fields.ID,
                // Integer.valueOf(5)) throws ClassCastException instead of widening the value to
                // 5L.
                setId((Long)value);
            }
            break;

        case CAMPAIGN_ID:
            if (value == null) {
                unsetCampaignId();
            } else {
                setCampaignId((Long)value);
            }
            break;

        case TENANT_ID:
            if (value == null) {
                unsetTenantId();
            } else {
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

        case CONDITION_SCOPE:
            if (value == null) {
                unsetConditionScope();
            } else {
                setConditionScope((Integer)value);
            }
            break;

        case CONDITION_COUNT:
            if (value == null) {
                unsetConditionCount();
            } else {
                setConditionCount((Integer)value);
            }
            break;

        case PREFERENCE_VALUE:
            if (value == null) {
                unsetPreferenceValue();
            } else {
                setPreferenceValue((Integer)value);
            }
            break;

        case PREFERENCE_SCOPE:
            if (value == null) {
                unsetPreferenceScope();
            } else {
                setPreferenceScope((Integer)value);
            }
            break;

        case PREFERENCE_COUNT:
            if (value == null) {
                unsetPreferenceCount();
            } else {
                setPreferenceCount((Integer)value);
            }
            break;

        }
    }

    /**
     * Returns the lists as live references and the numbers boxed. Presence is not checked, so an
     * unset number comes back as 0 or as its last assigned value; use isSet(field) to tell.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
        case CONDITION_RULES:
            return getConditionRules();

        case PREFERENCE_RULES:
            return getPreferenceRules();

        case ID:
            return Long.valueOf(getId());

        case CAMPAIGN_ID:
            return Long.valueOf(getCampaignId());

        case TENANT_ID:
            return Integer.valueOf(getTenantId());

        case POI_ID:
            return Integer.valueOf(getPoiId());

        case CONDITION_SCOPE:
            return Integer.valueOf(getConditionScope());

        case CONDITION_COUNT:
            return Integer.valueOf(getConditionCount());

        case PREFERENCE_VALUE:
            return Integer.valueOf(getPreferenceValue());

        case PREFERENCE_SCOPE:
            return Integer.valueOf(getPreferenceScope());

        case PREFERENCE_COUNT:
            return Integer.valueOf(getPreferenceCount());

        }
        // Reached only if a _Fields constant had no case above. A null field never gets here,
        // because switching on a null enum throws NullPointerException first.
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
        // Rejects null up front with IllegalArgumentException, unlike getFieldValue and
        // setFieldValue, which fail with NullPointerException from the switch.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
        case CONDITION_RULES:
            return isSetConditionRules();
        case PREFERENCE_RULES:
            return isSetPreferenceRules();
        case ID:
            return isSetId();
        case CAMPAIGN_ID:
            return isSetCampaignId();
        case TENANT_ID:
            return isSetTenantId();
        case POI_ID:
            return isSetPoiId();
        case CONDITION_SCOPE:
            return isSetConditionScope();
        case CONDITION_COUNT:
            return isSetConditionCount();
        case PREFERENCE_VALUE:
            return isSetPreferenceValue();
        case PREFERENCE_SCOPE:
            return isSetPreferenceScope();
        case PREFERENCE_COUNT:
            return isSetPreferenceCount();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        // Delegates to the typed overload for any instance of this class, including subclasses.
        // Any other type, or null, is unequal.
        if (that == null)
            return false;
        if (that instanceof CampaignPreferenceRuleBOThrift)
            return this.equals((CampaignPreferenceRuleBOThrift)that);
        return false;
    }

    /**
     * Short-circuits on identity, then compares each field in id order and returns false at the
     * first difference.
     */
    public boolean equals(CampaignPreferenceRuleBOThrift that) {
        if (that == null)
            return false;
        if (this == that)
            return true;

        // Lists must both be present or both be absent. A null list never equals an empty one.
        // When both are present, List.equals compares element by element in order.
        boolean this_present_conditionRules = this.isSetConditionRules();
        boolean that_present_conditionRules = that.isSetConditionRules();
        if (this_present_conditionRules || that_present_conditionRules) {
            if (!(this_present_conditionRules && that_present_conditionRules))
                return false;
            if (!this.conditionRules.equals(that.conditionRules))
                return false;
        }

        boolean this_present_preferenceRules = this.isSetPreferenceRules();
        boolean that_present_preferenceRules = that.isSetPreferenceRules();
        if (this_present_preferenceRules || that_present_preferenceRules) {
            if (!(this_present_preferenceRules && that_present_preferenceRules))
                return false;
            if (!this.preferenceRules.equals(that.preferenceRules))
                return false;
        }

        // The nine numbers are compared by value alone, and their presence bits are never
        // consulted. An instance after unsetId() is therefore still equal to one where id is set
        // to the same value.
        if (this.id != that.id)
            return false;

        if (this.campaignId != that.campaignId)
            return false;

        if (this.tenantId != that.tenantId)
            return false;

        if (this.poiId != that.poiId)
            return false;

        if (this.conditionScope != that.conditionScope)
            return false;

        if (this.conditionCount != that.conditionCount)
            return false;

        if (this.preferenceValue != that.preferenceValue)
            return false;

        if (this.preferenceScope != that.preferenceScope)
            return false;

        if (this.preferenceCount != that.preferenceCount)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and folds each field in with multiplier 8191. A list contributes a presence
        // marker first: 131071 when set, 524287 when null. For example, a null conditionRules
        // gives 1*8191+524287 = 532478 after the first step.
        int hashCode = 1;

        hashCode = hashCode * 8191 + ((isSetConditionRules()) ? 131071 : 524287);
        if (isSetConditionRules())
            hashCode = hashCode * 8191 + conditionRules.hashCode();

        hashCode = hashCode * 8191 + ((isSetPreferenceRules()) ? 131071 : 524287);
        if (isSetPreferenceRules())
            hashCode = hashCode * 8191 + preferenceRules.hashCode();

        // The 64-bit values are reduced to an int through TBaseHelper.hashCode before being mixed
        // in. The int fields below are added as they are.
        hashCode = hashCode * 8191 + TBaseHelper.hashCode(id);

        hashCode = hashCode * 8191 + TBaseHelper.hashCode(campaignId);

        // The sums overflow and wrap silently in int arithmetic. Like equals, these steps ignore
        // the presence bits, so equal objects hash alike.
        hashCode = hashCode * 8191 + tenantId;

        hashCode = hashCode * 8191 + poiId;

        hashCode = hashCode * 8191 + conditionScope;

        hashCode = hashCode * 8191 + conditionCount;

        hashCode = hashCode * 8191 + preferenceValue;

        hashCode = hashCode * 8191 + preferenceScope;

        hashCode = hashCode * 8191 + preferenceCount;

        return hashCode;
    }

    @Override
    public int compareTo(CampaignPreferenceRuleBOThrift other) {
        // Different runtime classes order by class name. A null other throws NullPointerException
        // from other.getClass().
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Presence is compared before value. Boolean ordering puts false before true, so an
        // instance with the field unset sorts ahead of one with it set, whatever the values are.
        lastComparison = Boolean.valueOf(isSetConditionRules()).compareTo(other.isSetConditionRules());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetConditionRules()) {
            // Reached only when both sides have the list, because a presence mismatch has already
            // returned. The element comparison is left to TBaseHelper.
            lastComparison = TBaseHelper.compareTo(this.conditionRules, other.conditionRules);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPreferenceRules()).compareTo(other.isSetPreferenceRules());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPreferenceRules()) {
            lastComparison = TBaseHelper.compareTo(this.preferenceRules, other.preferenceRules);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Unlike equals, the numeric fields are ordered by presence first. Two instances that
        // equals() reports as equal can still compare nonzero here when one has a bit cleared. For
        // example, a has tenantId unset and b has it set: a sorts first.
        lastComparison = Boolean.valueOf(isSetId()).compareTo(other.isSetId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetId()) {
            lastComparison = TBaseHelper.compareTo(this.id, other.id);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCampaignId()).compareTo(other.isSetCampaignId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCampaignId()) {
            lastComparison = TBaseHelper.compareTo(this.campaignId, other.campaignId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetTenantId()).compareTo(other.isSetTenantId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTenantId()) {
            lastComparison = TBaseHelper.compareTo(this.tenantId, other.tenantId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPoiId()).compareTo(other.isSetPoiId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPoiId()) {
            lastComparison = TBaseHelper.compareTo(this.poiId, other.poiId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetConditionScope()).compareTo(other.isSetConditionScope());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetConditionScope()) {
            lastComparison = TBaseHelper.compareTo(this.conditionScope, other.conditionScope);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetConditionCount()).compareTo(other.isSetConditionCount());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetConditionCount()) {
            lastComparison = TBaseHelper.compareTo(this.conditionCount, other.conditionCount);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPreferenceValue()).compareTo(other.isSetPreferenceValue());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPreferenceValue()) {
            lastComparison = TBaseHelper.compareTo(this.preferenceValue, other.preferenceValue);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPreferenceScope()).compareTo(other.isSetPreferenceScope());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPreferenceScope()) {
            lastComparison = TBaseHelper.compareTo(this.preferenceScope, other.preferenceScope);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPreferenceCount()).compareTo(other.isSetPreferenceCount());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPreferenceCount()) {
            lastComparison = TBaseHelper.compareTo(this.preferenceCount, other.preferenceCount);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Zero only when every field has matching presence and, where present, equal values.
        return 0;
    }

    /**
     * Same lookup as _Fields.findByThriftId: returns null for an unknown id.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Decodes into this existing instance. Fields absent from the input keep their current values
     * and presence, so call clear() first to decode into a blank state.
     */
    public void read(TProtocol iprot) throws TException {
        scheme(iprot).read(iprot, this);
    }

    /**
     * The chosen codec decides what goes out. The standard codec always emits the nine numbers,
     * while the tuple codec emits only the fields whose presence is set.
     */
    public void write(TProtocol oprot) throws TException {
        scheme(oprot).write(oprot, this);
    }

    @Override
    public String toString() {
        // Prints every field regardless of presence, so an unset number shows as its stored value.
        // The lists are printed through their own toString.
        StringBuilder sb = new StringBuilder("CampaignPreferenceRuleBOThrift(");

        sb.append("conditionRules:");
        if (this.conditionRules == null) {
            sb.append("null");
        } else {
            sb.append(this.conditionRules);
        }
        sb.append(", ");
        sb.append("preferenceRules:");
        if (this.preferenceRules == null) {
            sb.append("null");
        } else {
            sb.append(this.preferenceRules);
        }
        sb.append(", ");
        sb.append("id:");
        sb.append(this.id);
        sb.append(", ");
        sb.append("campaignId:");
        sb.append(this.campaignId);
        sb.append(", ");
        sb.append("tenantId:");
        sb.append(this.tenantId);
        sb.append(", ");
        sb.append("poiId:");
        sb.append(this.poiId);
        sb.append(", ");
        sb.append("conditionScope:");
        sb.append(this.conditionScope);
        sb.append(", ");
        sb.append("conditionCount:");
        sb.append(this.conditionCount);
        sb.append(", ");
        sb.append("preferenceValue:");
        sb.append(this.preferenceValue);
        sb.append(", ");
        sb.append("preferenceScope:");
        sb.append(this.preferenceScope);
        sb.append(", ");
        sb.append("preferenceCount:");
        sb.append(this.preferenceCount);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks nothing: no field is required. Both standard codec methods call it, so any future
     * checks would run on every standard read and write.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization writes the struct's compact Thrift encoding instead of the default field
     * layout. Any TException is wrapped in an IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
            __isset_bitfield = 0;
            // Decodes the compact encoding produced by writeObject into this instance. The two
            // methods must keep using the same protocol, or the stream cannot be read back.
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Uses the standard codec when the protocol reports StandardScheme and the tuple codec
     * otherwise. The tuple codec then casts the protocol to TTupleProtocol, so a protocol of
     * another class reporting another scheme fails with ClassCastException.
     */
    private static <S extends IScheme> S scheme(TProtocol proto) {
        return (StandardScheme.class.equals(proto.getScheme()) ? STANDARD_SCHEME_FACTORY : TUPLE_SCHEME_FACTORY).getScheme();
    }

    /**
     * A new scheme object is returned on every call, so no state is shared between concurrent
     * reads or writes.
     */
    private static class CampaignPreferenceRuleBOThriftStandardSchemeFactory implements SchemeFactory {
        public CampaignPreferenceRuleBOThriftStandardScheme getScheme() {
            return new CampaignPreferenceRuleBOThriftStandardScheme();
        }
    }

    private static class CampaignPreferenceRuleBOThriftStandardScheme extends StandardScheme<CampaignPreferenceRuleBOThrift> {

        /**
         * Reads field headers one at a time until a STOP header arrives. Fields may come in any
         * order, and a repeated id overwrites the earlier value.
         */
        public void read(TProtocol iprot, CampaignPreferenceRuleBOThrift struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            while (true)
            {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // CONDITION_RULES
                        // A field whose id matches but whose wire type does not is skipped whole.
                        // The struct keeps its previous value and presence for that field, and no
                        // error is raised.
                        if (schemeField.type == TType.LIST) {
                            {
                                // Replaces any existing list with a new one sized from the header
                                // instead of appending. The element type declared in the list
                                // header is not checked before each element is read as a struct.
                                TList list = iprot.readListBegin();
                                struct.conditionRules = new ArrayList<CampaignPreferenceRuleDishBOThrift>(list.size);
                                CampaignPreferenceRuleDishBOThrift element;
                                for (int i = 0; i < list.size; ++i)
                                {
                                    element = new CampaignPreferenceRuleDishBOThrift();
                                    element.read(iprot);
                                    struct.conditionRules.add(element);
                                }
                                iprot.readListEnd();
                            }
                            // Calling this with true has no effect; the list assignment above is
                            // what marks the field present.
                            struct.setConditionRulesIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // PREFERENCE_RULES
                        if (schemeField.type == TType.LIST) {
                            {
                                TList list = iprot.readListBegin();
                                struct.preferenceRules = new ArrayList<CampaignPreferenceRuleDishBOThrift>(list.size);
                                CampaignPreferenceRuleDishBOThrift element;
                                for (int i = 0; i < list.size; ++i)
                                {
                                    element = new CampaignPreferenceRuleDishBOThrift();
                                    element.read(iprot);
                                    struct.preferenceRules.add(element);
                                }
                                iprot.readListEnd();
                            }
                            struct.setPreferenceRulesIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // ID
                        if (schemeField.type == TType.I64) {
                            // Each numeric case stores the decoded value and sets its presence
                            // bit. The cases below repeat this for ids 4 to 11 with their own wire
                            // types.
                            struct.id = iprot.readI64();
                            struct.setIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // CAMPAIGN_ID
                        if (schemeField.type == TType.I64) {
                            struct.campaignId = iprot.readI64();
                            struct.setCampaignIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // TENANT_ID
                        if (schemeField.type == TType.I32) {
                            struct.tenantId = iprot.readI32();
                            struct.setTenantIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6: // POI_ID
                        if (schemeField.type == TType.I32) {
                            struct.poiId = iprot.readI32();
                            struct.setPoiIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7: // CONDITION_SCOPE
                        if (schemeField.type == TType.I32) {
                            struct.conditionScope = iprot.readI32();
                            struct.setConditionScopeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 8: // CONDITION_COUNT
                        if (schemeField.type == TType.I32) {
                            struct.conditionCount = iprot.readI32();
                            struct.setConditionCountIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 9: // PREFERENCE_VALUE
                        if (schemeField.type == TType.I32) {
                            struct.preferenceValue = iprot.readI32();
                            struct.setPreferenceValueIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 10: // PREFERENCE_SCOPE
                        if (schemeField.type == TType.I32) {
                            struct.preferenceScope = iprot.readI32();
                            struct.setPreferenceScopeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 11: // PREFERENCE_COUNT
                        if (schemeField.type == TType.I32) {
                            struct.preferenceCount = iprot.readI32();
                            struct.setPreferenceCountIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Ids this class does not know are skipped, so data from a writer with extra
                    // fields still decodes.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();

            // Runs after the whole struct is consumed, so a check added to validate() would see
            // the fully decoded object.
            struct.validate();
        }

        public void write(TProtocol oprot, CampaignPreferenceRuleBOThrift struct) throws TException {
            // Validation runs before anything is written, so a failing check would leave the
            // output untouched.
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // Only non-null lists are written. A null list is left out entirely, which a reader
            // sees as the field being absent.
            if (struct.conditionRules != null) {
                oprot.writeFieldBegin(CONDITION_RULES_FIELD_DESC);
                {
                    // The header declares the element type STRUCT and the current size. Elements
                    // are then written in list order by their own write method.
                    oprot.writeListBegin(new TList(TType.STRUCT, struct.conditionRules.size()));
                    for (CampaignPreferenceRuleDishBOThrift element : struct.conditionRules)
                    {
                        element.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            if (struct.preferenceRules != null) {
                oprot.writeFieldBegin(PREFERENCE_RULES_FIELD_DESC);
                {
                    oprot.writeListBegin(new TList(TType.STRUCT, struct.preferenceRules.size()));
                    for (CampaignPreferenceRuleDishBOThrift element : struct.preferenceRules)
                    {
                        element.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            // The nine numbers are written without checking their presence bits. A field cleared
            // with an unset method is still sent with its stored value, and a reader will mark it
            // set.
            oprot.writeFieldBegin(ID_FIELD_DESC);
            oprot.writeI64(struct.id);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(CAMPAIGN_ID_FIELD_DESC);
            oprot.writeI64(struct.campaignId);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(TENANT_ID_FIELD_DESC);
            oprot.writeI32(struct.tenantId);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(POI_ID_FIELD_DESC);
            oprot.writeI32(struct.poiId);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(CONDITION_SCOPE_FIELD_DESC);
            oprot.writeI32(struct.conditionScope);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(CONDITION_COUNT_FIELD_DESC);
            oprot.writeI32(struct.conditionCount);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(PREFERENCE_VALUE_FIELD_DESC);
            oprot.writeI32(struct.preferenceValue);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(PREFERENCE_SCOPE_FIELD_DESC);
            oprot.writeI32(struct.preferenceScope);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(PREFERENCE_COUNT_FIELD_DESC);
            oprot.writeI32(struct.preferenceCount);
            oprot.writeFieldEnd();
            // STOP ends the field sequence. The standard reader's loop needs it to terminate.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class CampaignPreferenceRuleBOThriftTupleSchemeFactory implements SchemeFactory {
        public CampaignPreferenceRuleBOThriftTupleScheme getScheme() {
            return new CampaignPreferenceRuleBOThriftTupleScheme();
        }
    }

    /**
     * A compact layout with no field headers: a presence bitset followed by the present values in
     * fixed order. Reader and writer must agree exactly on field order and bit numbering.
     */
    private static class CampaignPreferenceRuleBOThriftTupleScheme extends TupleScheme<CampaignPreferenceRuleBOThrift> {

        @Override
        public void write(TProtocol prot, CampaignPreferenceRuleBOThrift struct) throws TException {
            // This cast throws ClassCastException for any protocol that is not a TTupleProtocol.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit i marks the field with wire id i+1. For example, with only id and poiId set,
            // bits 2 and 5 are on, and the values that follow are one i64 and then one i32.
            BitSet optionals = new BitSet();
            if (struct.isSetConditionRules()) {
                optionals.set(0);
            }
            if (struct.isSetPreferenceRules()) {
                optionals.set(1);
            }
            if (struct.isSetId()) {
                optionals.set(2);
            }
            if (struct.isSetCampaignId()) {
                optionals.set(3);
            }
            if (struct.isSetTenantId()) {
                optionals.set(4);
            }
            if (struct.isSetPoiId()) {
                optionals.set(5);
            }
            if (struct.isSetConditionScope()) {
                optionals.set(6);
            }
            if (struct.isSetConditionCount()) {
                optionals.set(7);
            }
            if (struct.isSetPreferenceValue()) {
                optionals.set(8);
            }
            if (struct.isSetPreferenceScope()) {
                optionals.set(9);
            }
            if (struct.isSetPreferenceCount()) {
                optionals.set(10);
            }
            // Exactly 11 bits are written, one for each field. Adding a field needs a larger count
            // here and in the reader.
            oprot.writeBitSet(optionals, 11);
            if (struct.isSetConditionRules()) {
                {
                    // A list is written as its size followed by its elements, with no element-type
                    // header. The reader assumes the elements are structs.
                    oprot.writeI32(struct.conditionRules.size());
                    for (CampaignPreferenceRuleDishBOThrift element : struct.conditionRules)
                    {
                        element.write(oprot);
                    }
                }
            }
            if (struct.isSetPreferenceRules()) {
                {
                    oprot.writeI32(struct.preferenceRules.size());
                    for (CampaignPreferenceRuleDishBOThrift element : struct.preferenceRules)
                    {
                        element.write(oprot);
                    }
                }
            }
            // Unlike the standard writer, numbers are sent only when their presence bit is set, so
            // an unset value does not reach the reader.
            if (struct.isSetId()) {
                oprot.writeI64(struct.id);
            }
            if (struct.isSetCampaignId()) {
                oprot.writeI64(struct.campaignId);
            }
            if (struct.isSetTenantId()) {
                oprot.writeI32(struct.tenantId);
            }
            if (struct.isSetPoiId()) {
                oprot.writeI32(struct.poiId);
            }
            if (struct.isSetConditionScope()) {
                oprot.writeI32(struct.conditionScope);
            }
            if (struct.isSetConditionCount()) {
                oprot.writeI32(struct.conditionCount);
            }
            if (struct.isSetPreferenceValue()) {
                oprot.writeI32(struct.preferenceValue);
            }
            if (struct.isSetPreferenceScope()) {
                oprot.writeI32(struct.preferenceScope);
            }
            if (struct.isSetPreferenceCount()) {
                oprot.writeI32(struct.preferenceCount);
            }
        }

        @Override
        public void read(TProtocol prot, CampaignPreferenceRuleBOThrift struct) throws TException {
            // Must consume exactly what write() produced, in the same order. Fields whose bit is
            // clear keep the struct's current values.
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the same 11-bit presence set that write() produced. Each set bit promises that
            // a value follows in field order.
            BitSet incoming = iprot.readBitSet(11);
            if (incoming.get(0)) {
                {
                    // The element count comes straight from the stream as an i32 and sizes the new
                    // ArrayList. The previous list, if any, is replaced.
                    TList list = new TList(TType.STRUCT, iprot.readI32());
                    struct.conditionRules = new ArrayList<CampaignPreferenceRuleDishBOThrift>(list.size);
                    CampaignPreferenceRuleDishBOThrift element;
                    for (int i = 0; i < list.size; ++i)
                    {
                        element = new CampaignPreferenceRuleDishBOThrift();
                        element.read(iprot);
                        struct.conditionRules.add(element);
                    }
                }
                struct.setConditionRulesIsSet(true);
            }
            if (incoming.get(1)) {
                {
                    TList list = new TList(TType.STRUCT, iprot.readI32());
                    struct.preferenceRules = new ArrayList<CampaignPreferenceRuleDishBOThrift>(list.size);
                    CampaignPreferenceRuleDishBOThrift element;
                    for (int i = 0; i < list.size; ++i)
                    {
                        element = new CampaignPreferenceRuleDishBOThrift();
                        element.read(iprot);
                        struct.preferenceRules.add(element);
                    }
                }
                struct.setPreferenceRulesIsSet(true);
            }
            // Numeric fields are read back and marked set only when their bit arrived set, which
            // restores the writer's presence state exactly.
            if (incoming.get(2)) {
                struct.id = iprot.readI64();
                struct.setIdIsSet(true);
            }
            if (incoming.get(3)) {
                struct.campaignId = iprot.readI64();
                struct.setCampaignIdIsSet(true);
            }
            if (incoming.get(4)) {
                struct.tenantId = iprot.readI32();
                struct.setTenantIdIsSet(true);
            }
            if (incoming.get(5)) {
                struct.poiId = iprot.readI32();
                struct.setPoiIdIsSet(true);
            }
            if (incoming.get(6)) {
                struct.conditionScope = iprot.readI32();
                struct.setConditionScopeIsSet(true);
            }
            if (incoming.get(7)) {
                struct.conditionCount = iprot.readI32();
                struct.setConditionCountIsSet(true);
            }
            if (incoming.get(8)) {
                struct.preferenceValue = iprot.readI32();
                struct.setPreferenceValueIsSet(true);
            }
            if (incoming.get(9)) {
                struct.preferenceScope = iprot.readI32();
                struct.setPreferenceScopeIsSet(true);
            }
            // The last field in the layout. Unlike the standard reader, this method does not call
            // validate() after decoding.
            if (incoming.get(10)) {
                struct.preferenceCount = iprot.readI32();
                struct.setPreferenceCountIsSet(true);
            }
        }
    }

}
