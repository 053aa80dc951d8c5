/*
 * Turns one CampaignTO transfer object into a campaign view with no setters. The constructor
 * copies the scalar fields, converts the raw type codes to enums, builds one CampaignRuleItem per
 * preference rule, and builds a CampaignDateRange from the date, time and weekday fields. Callers
 * can then ask whether the campaign is active now, what kind of dish campaign it is, and whether a
 * dish id appears in any rule's condition SKU set. Each rule splits its condition and preference
 * dish lists into separate SKU and SPU maps, each from dish id to preference price. Methods with a
 * PatchProxy guard defer to an installed Robust patch when one applies.
 */
package com.sankuai.erp.waiter.campaign;

import com.google.gson.annotations.Expose;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.business.envdata.setting.CampaignTO;
import com.sankuai.erp.campaign.enums.CampaignPreferenceTypeEnum;
import com.sankuai.erp.campaign.enums.CampaignTargetTypeEnum;
import com.sankuai.erp.platform.util.CollectionUtils;
import com.sankuai.erp.platform.util.DateUtils;
import com.sankuai.erp.waiter.campaign.enums.CampaignPreferenceDishTypeEnum;
import com.sankuai.erp.waiter.campaign.enums.CampaignRuleScopeEnum;
import com.sankuai.erp.waiter.campaign.enums.DishCampaignTypeEnum;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class CampaignData implements Campaign {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Expose
    private long id;

    @Expose
    private String title;

    @Expose
    private CampaignTargetTypeEnum targetType;

    @Expose
    private CampaignPreferenceTypeEnum preferenceType;

    @Expose
    private boolean targetExclusion;

    @Expose
    private List<CampaignRuleItem> preferenceRules;

    @Expose
    private CampaignDateRange dateRange;

    /**
     * data must be non-null, since the first getter call on it would throw NullPointerException.
     * buildPreferenceRules and buildDateRange read only the transfer object, so their order
     * relative to the other assignments does not matter.
     */
    public CampaignData(CampaignTO data) {
        if (PatchProxy.isSupportConstructor(new Object[]{data}, this, changeQuickRedirect, false, "84fd37596a4fff68359eae0b312b37e9", new Class[]{CampaignTO.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "84fd37596a4fff68359eae0b312b37e9", new Class[]{CampaignTO.class}, Void.TYPE);
            return;
        }
        this.id = data.getId();
        this.title = data.getTitle();
        this.targetType = CampaignTargetTypeEnum.getTargetType(data.getTargetType());
        this.preferenceType = CampaignPreferenceTypeEnum.getType(data.getPreferenceType());
        this.targetExclusion = data.isTargetExclusion();
        this.preferenceRules = buildPreferenceRules(data.getPreferenceRules());
        this.dateRange = buildDateRange(data);
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getName() {
        return title;
    }

    @Override
    public CampaignTargetTypeEnum getTargetType() {
        return targetType;
    }

    @Override
    public CampaignPreferenceTypeEnum getPreferenceType() {
        return preferenceType;
    }

    /**
     * Only dish-targeted campaigns get a dish type, and any other target returns NONE before
     * preferenceType is read. For a DISH target, DISCOUNT maps to DISCOUNT and FREE maps to FREE.
     * SECOND_REDUCTION and SECOND_DISCOUNT both fold into PREFERENCE, and every other preference
     * type gives NONE. For example, DISH plus SECOND_REDUCTION yields PREFERENCE.
     */
    @Override
    public DishCampaignTypeEnum getDishCampaignType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a2b217b5be81d4e88116cacccc42c526", new Class[0], DishCampaignTypeEnum.class)) {
            return (DishCampaignTypeEnum) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a2b217b5be81d4e88116cacccc42c526", new Class[0], DishCampaignTypeEnum.class);
        }
        DishCampaignTypeEnum dishCampaignTypeEnum = DishCampaignTypeEnum.NONE;
        if (CampaignTargetTypeEnum.DISH != this.targetType) {
            return dishCampaignTypeEnum;
        }

        switch (this.preferenceType) {
            case DISCOUNT:
                dishCampaignTypeEnum = DishCampaignTypeEnum.DISCOUNT;
                break;
            case FREE:
                dishCampaignTypeEnum = DishCampaignTypeEnum.FREE;
                break;
            case SECOND_REDUCTION:
            case SECOND_DISCOUNT:
                dishCampaignTypeEnum = DishCampaignTypeEnum.PREFERENCE;
                break;
            default:
                dishCampaignTypeEnum = DishCampaignTypeEnum.NONE;
        }
        return dishCampaignTypeEnum;
    }


    @Override
    public boolean isTargetExclusion() {
        return this.targetExclusion;
    }

    /**
     * A null dateRange counts as always active. Otherwise the range is tested against
     * DateUtils.currentServerTimeMillis() on every call, so the answer can change between calls
     * and should not be cached.
     */
    @Override
    public boolean isActive() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5f1e996b05511a8560fe94cc21af2dbf", new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5f1e996b05511a8560fe94cc21af2dbf", new Class[0], Boolean.TYPE)).booleanValue() : this.dateRange == null || this.dateRange.isActiveAt(DateUtils.currentServerTimeMillis());
    }

    /**
     * Scans the rules in order and stops at the first one whose condition SKU map has dishId as a
     * key. Only condition SKU keys are consulted, so a dish found only in a condition SPU map or
     * in either preference map gives false, as does an empty rule list. For example, rules with
     * condition SKU keys {12} and {30, 41} return true for 41 after checking both rules.
     */
    public boolean hasPreferenceDish(int dishId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(dishId)}, this, changeQuickRedirect, false, "c3efb565968a8f94ceb2ec4da91924ba", new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(dishId)}, this, changeQuickRedirect, false, "c3efb565968a8f94ceb2ec4da91924ba", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        boolean found = false;
        if (!CollectionUtils.isEmpty(this.preferenceRules)) {
            Iterator<CampaignRuleItem> it = this.preferenceRules.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                CampaignRuleItem next = it.next();
                // getConditionSkuDishes does not yield null here, because buildDishMap returns a
                // map in every branch of its body. The emptiness test just short-circuits before
                // contains.
                if (!CollectionUtils.isEmpty(CampaignRuleItem.getConditionSkuDishes(next).keySet()) && CampaignRuleItem.getConditionSkuDishes(next).keySet().contains(Integer.valueOf(dishId))) {
                    found = true;
                    break;
                }
            }
        }
        return found;
    }

    /**
     * Null or empty input gives Collections.emptyList(), which rejects add. Otherwise the result
     * holds one CampaignRuleItem per rule in source order, each built with CampaignData.this as
     * its enclosing instance.
     */
    private List<CampaignRuleItem> buildPreferenceRules(List<CampaignTO.PreferenceRule> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "0d1261e2c6df6d90a79448af00ebd043", new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "0d1261e2c6df6d90a79448af00ebd043", new Class[]{List.class}, List.class);
        }
        if (CollectionUtils.isEmpty(data)) {
            return Collections.emptyList();
        }
        LinkedList linkedList = new LinkedList();
        for (int i = 0; i < data.size(); i++) {
            linkedList.add(new CampaignRuleItem(data.get(i)));
        }
        return linkedList;
    }

    /**
     * Both date strings are parsed with the fixed pattern yyyyMMdd, while the times go through the
     * builder's parseTime. An empty date or time string leaves that bound at Long.MIN_VALUE, which
     * makes isActiveAt skip all of its checks. This body always returns a built range, so
     * isActive's null branch is not reached through it.
     */
    private CampaignDateRange buildDateRange(CampaignTO data) {
        return PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "8bf8389a3ad7725e5f4b66c675cecda6", new Class[]{CampaignTO.class}, CampaignDateRange.class) ? (CampaignDateRange) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "8bf8389a3ad7725e5f4b66c675cecda6", new Class[]{CampaignTO.class}, CampaignDateRange.class) : CampaignDateRange.builder().setStartDate(data.getStartDate(), "yyyyMMdd").setEndDate(data.getEndDate(), "yyyyMMdd").setStartTime(data.getStartTime()).setEndTime(data.getEndTime()).setWeekdays(data.getWeekdays()).build();
    }

    /**
     * A non-static inner class, so every item holds a reference to its CampaignData. All four maps
     * key on dish id and hold that dish's preference price. The condition maps come from the
     * rule's condition dish list and the preference maps from its preference dish list, each split
     * into SKU and SPU.
     */
    final class CampaignRuleItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Expose
        private CampaignRuleScopeEnum conditionScope;
        @Expose
        private int conditionCount;
        @Expose
        private Map<Integer, Integer> conditionSkuDishes;
        @Expose
        private Map<Integer, Integer> conditionSpuDishes;
        @Expose
        private CampaignRuleScopeEnum preferenceScope;
        @Expose
        private int preferenceValue;
        @Expose
        private int preferenceCount;
        @Expose
        private Map<Integer, Integer> preferenceSkuDishes;
        @Expose
        private Map<Integer, Integer> preferenceSpuDishes;

        /**
         * Static accessor used by the enclosing class. It returns the stored map itself, not a
         * copy, and as a raw Map.
         */
        public static Map getConditionSkuDishes(CampaignRuleItem item) {
            return item.conditionSkuDishes;
        }

        /**
         * Each dish list is walked twice, once per dish type. A dish therefore lands in the SKU
         * map or the SPU map according to its own type code, and in neither if its code matches
         * neither type.
         */
        public CampaignRuleItem(CampaignTO.PreferenceRule data) {
            if (PatchProxy.isSupportConstructor(new Object[]{CampaignData.this, data}, this, changeQuickRedirect, false, "c34b61986e6ed620c28827bd94ddd2c6", new Class[]{CampaignData.class, CampaignTO.PreferenceRule.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{CampaignData.this, data}, this, changeQuickRedirect, false, "c34b61986e6ed620c28827bd94ddd2c6", new Class[]{CampaignData.class, CampaignTO.PreferenceRule.class}, Void.TYPE);
                return;
            }
            this.conditionScope = CampaignRuleScopeEnum.getScope(data.getConditionScope());
            this.conditionCount = data.getConditionCount();
            this.conditionSkuDishes = buildDishMap(data.getConditionDishes(), CampaignPreferenceDishTypeEnum.SKU);
            this.conditionSpuDishes = buildDishMap(data.getConditionDishes(), CampaignPreferenceDishTypeEnum.SPU);
            this.preferenceScope = CampaignRuleScopeEnum.getScope(data.getPreferenceScope());
            this.preferenceValue = data.getPreferenceValue();
            this.preferenceCount = data.getPreferenceCount();
            this.preferenceSkuDishes = buildDishMap(data.getPreferenceDishes(), CampaignPreferenceDishTypeEnum.SKU);
            this.preferenceSpuDishes = buildDishMap(data.getPreferenceDishes(), CampaignPreferenceDishTypeEnum.SPU);
        }

        /**
         * Keeps only the dishes whose type code maps to the requested type, keyed by dish id with
         * the preference price as value. When two dishes share an id, the later one wins. For
         * example, (id 5, SKU, 800), (id 9, SPU, 500), (id 5, SKU, 700) give {5=700} for SKU and
         * {9=500} for SPU.
         */
        private Map<Integer, Integer> buildDishMap(List<CampaignTO.PreferenceRuleDish> dishes, CampaignPreferenceDishTypeEnum type) {
            if (PatchProxy.isSupport(new Object[]{dishes, type}, this, changeQuickRedirect, false, "1a8804e1299e504efac92f7fedb057e4", new Class[]{List.class, CampaignPreferenceDishTypeEnum.class}, Map.class)) {
                return (Map) PatchProxy.accessDispatch(new Object[]{dishes, type}, this, changeQuickRedirect, false, "1a8804e1299e504efac92f7fedb057e4", new Class[]{List.class, CampaignPreferenceDishTypeEnum.class}, Map.class);
            }
            if (CollectionUtils.isEmpty(dishes)) {
                return Collections.emptyMap();
            }
            // The HashMap is created lazily on the first match. A list with no matching dish, like
            // a null or empty list, returns the shared immutable empty map.
            Map<Integer, Integer> map = null;
            for (int i = 0; i < dishes.size(); i++) {
                CampaignTO.PreferenceRuleDish dish = dishes.get(i);
                if (type == CampaignPreferenceDishTypeEnum.getType(dish.getDishType())) {
                    if (map == null) {
                        map = new HashMap();
                    }
                    map.put(dish.getDishId(), dish.getPreferencePrice());
                }
            }
            return map == null ? Collections.emptyMap() : map;
        }
    }
}
