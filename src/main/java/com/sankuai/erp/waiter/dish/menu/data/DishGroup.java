/*
 * Groups one or more DishMenuItem members built from the same spu into one menu entry, and builds
 * a nested DishGroup for each side-dish spu that has skus. createGroup turns each sku of a spu
 * into a member: the first sku seeds the group, later skus go through addMember, and each member's
 * config points back at the group. Group-level answers are derived from the members: flags are
 * OR-ed, prices summed, and minimum counts taken. Several display and lookup methods switch to an
 * aggregated answer only when isTemporary holds, meaning more than one member. sideDishGroups and
 * sideDishIndex are filled together in the constructor, so the index gives lookup by group id over
 * the same side groups.
 */
package com.sankuai.erp.waiter.dish.menu.data;

import android.util.SparseArray;
import android.util.SparseIntArray;

import core.utils.SparseDoubleArray;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.business.envdata.dish.DishSkuTO;
import com.sankuai.erp.business.envdata.dish.DishSpuTO;

import core.utils.CollectionUtils;
import core.utils.NumberUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class DishGroup extends DishMenuItem {

    /**
     * Static redirect read by each PatchProxy.isSupport check below; when a method is supported,
     * PatchProxy.accessDispatch produces the result and the local body after the check is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Side groups keyed by getGroupId(); if two side groups share an id, the later one replaces
     * the earlier in this map while both stay in sideDishGroups.
     */
    private SparseArray<DishGroup> sideDishIndex;
    private List<DishGroup> sideDishGroups;
    /**
     * Smallest getMaxCount() among members; taken from the first member in the constructor and
     * only ever lowered by addMember.
     */
    private int minSequence;
    /**
     * Cached smallest getMinCount() among members; a negative value means it has not been computed
     * yet (see getMinValue).
     */
    private int minValue;
    /**
     * Last result of getUnitPrice.
     */
    private double cachedUnitPrice;
    /**
     * A LinkedHashSet keeps insertion order and drops items equal to one already present, so the
     * first member added stays first for getFirstMember and getParent.
     */
    private Set<DishMenuItem> members;

    /**
     * Returns null when the spu's sku list is null or empty, so callers must check the result.
     * Because the constructor calls createGroup for each side-dish spu, side dishes that list
     * their own side dishes are built recursively.
     */
    private static DishGroup createGroup(DishSpuTO spu) {
        if (PatchProxy.isSupport(new Object[]{spu}, null, changeQuickRedirect, true,
                "601a2ac4f5ef4469f373653370419114", new Class[]{DishSpuTO.class},
                DishGroup.class)) {
            return (DishGroup) PatchProxy
                    .accessDispatch(new Object[]{spu}, null, changeQuickRedirect, true,
                            "601a2ac4f5ef4469f373653370419114", new Class[]{DishSpuTO.class},
                            DishGroup.class);
        }
        DishGroup group = null;
        List<DishSkuTO> skuTOList = spu.getDishSkuTOList();
        if (skuTOList != null) {
            for (DishSkuTO sku : skuTOList) {
                DishMenuItem item = new DishMenuItem(spu, sku);
                if (group == null) {
                    group = new DishGroup(item);
                    group.sku = sku;
                } else {
                    group.addMember(item);
                }
                item.config = group;
            }
        }
        return group;
    }

    /**
     * Uses the spu set by super(item.spu) to build the side groups; every side group takes over
     * this item's sourceInfo.
     */
    public DishGroup(DishMenuItem item) {
        super(item.spu);
        if (PatchProxy.isSupportConstructor(new Object[]{item}, this, changeQuickRedirect, false,
                "036dee4de7d264b12781e282d31a2fd0",
                new Class[]{DishMenuItem.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false,
                    "036dee4de7d264b12781e282d31a2fd0",
                    new Class[]{DishMenuItem.class}, void.class);
        } else {
            this.minValue = -1;
            this.members = new LinkedHashSet<DishMenuItem>();
            this.members.add(item);
            this.minSequence = item.getMaxCount();
            // The list is sized to the side-dish count plus one.
            if (this.sideDishGroups == null) {
                this.sideDishGroups = new ArrayList<>(CollectionUtils.sizeOf(spu.getSideDishes()) + 1);
                this.sideDishIndex = new SparseArray<>(this.sideDishGroups.size());
            }
            if (spu.getSideDishes() != null) {
                for (DishSpuTO sideDish : spu.getSideDishes()) {
                    DishGroup sideGroup = createGroup(sideDish);
                    // A side-dish spu without skus yields null and is left out of both the list
                    // and the index.
                    if (sideGroup != null) {
                        sideGroup.sourceInfo = item.sourceInfo;
                        this.sideDishGroups.add(sideGroup);
                        this.sideDishIndex.put(sideGroup.getGroupId(), sideGroup);
                    }
                }
            }
        }
    }

    /**
     * True only with two or more members, which happens when the spu had several skus;
     * single-member groups fall back to inherited or member behaviour in the methods below.
     */
    @Override
    public final boolean isTemporary() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "d11b2501d97213e073bf9ec3bbda06c7", new Class[0],
                boolean.class) ? ((Boolean) PatchProxy
                .accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "d11b2501d97213e073bf9ec3bbda06c7", new Class[0],
                        boolean.class)).booleanValue() : members.size() > 1;
    }

    /**
     * Adds the item and keeps minSequence as the smallest getMaxCount(); an item equal to an
     * existing member is not stored twice, but its count is still compared.
     */
    public void addMember(DishMenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false,
                "93f58644847617d2509f64129cdd7f7f",
                new Class[]{DishMenuItem.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false,
                    "93f58644847617d2509f64129cdd7f7f",
                    new Class[]{DishMenuItem.class}, void.class);
        } else {
            this.members.add(item);
            if (this.minSequence > item.getMaxCount()) {
                this.minSequence = item.getMaxCount();
            }
        }
    }

    /** Out of its sale time, so it cannot be ordered now. */
    public boolean isOffShelf() {
        // Evaluates flags against empty counts, limits and source, with no price rules and mode 0,
        // so the answer does not depend on any current order.
        return hasFlagOne(computeFlags(new PricingContext(new SparseIntArray(), new SparseIntArray(), new SparseDoubleArray())));
    }

    public Set<DishMenuItem> getMembers() {
        return members;
    }

    /**
     * The constructor always adds one member, so next() has an element unless a caller empties the
     * set returned by getMembers.
     */
    public DishMenuItem getFirstMember() {
        return PatchProxy
                .isSupport(new Object[0], this, changeQuickRedirect, false,
                        "f5597befaaebda69ad43bc0cddb3f1e4", new Class[0],
                        DishMenuItem.class)
                ? (DishMenuItem) PatchProxy
                .accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "f5597befaaebda69ad43bc0cddb3f1e4", new Class[0],
                        DishMenuItem.class)
                : members.iterator().next();
    }

    @Override
    public String getName() {
        return PatchProxy
                .isSupport(new Object[0], this, changeQuickRedirect, false,
                        "66ddb00b18ac0779559b597dc4126114", new Class[0], String.class)
                ? (String) PatchProxy
                .accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "66ddb00b18ac0779559b597dc4126114", new Class[0], String.class)
                : spu.getName();
    }

    @Override
    public String getDescription() {
        return PatchProxy
                .isSupport(new Object[0], this, changeQuickRedirect, false,
                        "0b04ccb06f13a02af84c087e5dc58e10", new Class[0],
                        String.class)
                ? (String) PatchProxy
                .accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "0b04ccb06f13a02af84c087e5dc58e10", new Class[0],
                        String.class) : spu.getNo();
    }

    public int getId() {
        return PatchProxy
                .isSupport(new Object[0], this, changeQuickRedirect, false,
                        "c7395c2c80bda95862a6eae19e2b258b", new Class[0],
                        Integer.TYPE)
                ? ((Integer) PatchProxy
                .accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "c7395c2c80bda95862a6eae19e2b258b", new Class[0],
                        Integer.TYPE)).intValue()
                : spu.getId();
    }

    @Override
    public int computeFlags(PricingContext context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false,
                "8df7b0285b10e8e68b57aef16e4c7045",
                new Class[]{PricingContext.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy
                    .accessDispatch(new Object[]{context}, this, changeQuickRedirect, false,
                            "8df7b0285b10e8e68b57aef16e4c7045",
                            new Class[]{PricingContext.class}, Integer.TYPE))
                    .intValue();
        }
        // Member flags are merged only while no member reports isFlagZero for its own flags.
        boolean anyZero = false;
        int currentFlags = 0;
        // Example: members returning 1 and 2 give 3; if isFlagZero holds for either member's own
        // flags, the group returns 0 regardless of what was OR-ed.
        for (DishMenuItem item : this.members) {
            int computeFlags = item.computeFlags(context);
            if (item.isFlagZero(computeFlags)) {
                anyZero = true;
            } else {
                currentFlags |= computeFlags;
            }
        }
        return anyZero ? 0 : currentFlags;
    }

    @Override
    public String getTitle(boolean isOrderPage) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isOrderPage ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, "03d6615e2ed3042dbe36a541f1ff9482",
                new Class[]{Boolean.TYPE},
                String.class)) {
            return (String) PatchProxy
                    .accessDispatch(new Object[]{new Byte(isOrderPage ? (byte) 1 : (byte) 0)}, this,
                            changeQuickRedirect, false,
                            "03d6615e2ed3042dbe36a541f1ff9482",
                            new Class[]{Boolean.TYPE},
                            String.class);
        }
        if (isOrderPage) {
            if (isTemporary()) {
                this.cachedPriceText = NumberUtils.formatMoney(this.minSequence) + getLabel();
                return this.cachedPriceText;
            }
            return super.getTitle(true);
        } else if (isTemporary()) {
            this.cachedPriceText = NumberUtils.formatMoney(this.minSequence) + "起";
            return this.cachedPriceText;
        } else {
            return super.getTitle(false);
        }
    }

    /**
     * Scans members only while the cached value is negative, so members added after a non-negative
     * result is cached are not considered. Example: min counts 3, 1, 2 step the value 3, then 1,
     * then 1. A negative final result is not kept as cached, so the scan runs again on the next
     * call.
     */
    public int getMinValue() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "da33527a4f0ca3f341eedd08dabcce1b", new Class[0],
                Integer.TYPE)) {
            return ((Integer) PatchProxy
                    .accessDispatch(new Object[0], this, changeQuickRedirect, false,
                            "da33527a4f0ca3f341eedd08dabcce1b", new Class[0],
                            Integer.TYPE))
                    .intValue();
        }
        if (this.minValue < 0) {
            for (DishMenuItem item : this.members) {
                int value = item.getMinCount();
                if (this.minValue >= 0) {
                    value = Math.min(value, this.minValue);
                }
                this.minValue = value;
            }
        }
        return this.minValue;
    }

    @Override
    public String getSubtitle(boolean isOrderPage) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isOrderPage ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, "065e22bff24cd2624a1c48a5a7ce7003",
                new Class[]{Boolean.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(
                    new Object[]{new Byte(isOrderPage ? (byte) 1 : (byte) 0)},
                    this, changeQuickRedirect, false, "065e22bff24cd2624a1c48a5a7ce7003",
                    new Class[]{Boolean.TYPE}, String.class);
        } else if (isTemporary()) {
            if (isOrderPage) {
                this.cachedWeightedPriceText = NumberUtils.formatMoney(getMinValue()) + getLabel();
            } else {
                this.cachedWeightedPriceText = NumberUtils.formatMoney(getMinValue()) + "起";
            }
            return this.cachedWeightedPriceText;
        } else {
            return super.getSubtitle(isOrderPage);
        }
    }

    @Override
    public double getUnitPrice(PricingContext context) {
        double unitPrice = 0.0d;
        double price = 0.0d;
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false,
                "f76e41227cdd4363d8c52dec6cf602ba",
                new Class[]{PricingContext.class}, Double.TYPE)) {
            return ((Double) PatchProxy.accessDispatch(new Object[]{context}, this,
                    changeQuickRedirect, false, "f76e41227cdd4363d8c52dec6cf602ba",
                    new Class[]{PricingContext.class}, Double.TYPE))
                    .doubleValue();
        } else if (CollectionUtils.sizeOf(this.members) > 1) {
            // The sum counts only when every member has a positive price.
            int count = 0;
            for (DishMenuItem item : this.members) {
                double priceItem = PriceUtils.calculatePrice(item, context);
                if (priceItem > 0.0d) {
                    unitPrice += priceItem;
                    count++;
                }
            }
            if (count == this.members.size()) {
                price = unitPrice;
            } else {
                // Example: member prices 12.0 and 0.0 give count 1 of 2 members, so the group
                // returns -2.147483648E9 rather than 12.0.
                price = -2.147483648E9d;
            }
            this.cachedUnitPrice = price;
            return price;
        } else if (CollectionUtils.sizeOf(this.members) == 1) {
            price = this.members.iterator().next().getUnitPrice(context);
            this.cachedUnitPrice = price;
            return price;
        } else {
            this.cachedUnitPrice = -2.147483648E9d;
            return this.cachedUnitPrice;
        }
    }

    @Override
    public boolean isFixed() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "295cb7d1500aeafa4b0fe4f7d51c62d8", new Class[0],
                boolean.class) ? ((Boolean) PatchProxy
                .accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "295cb7d1500aeafa4b0fe4f7d51c62d8", new Class[0],
                        boolean.class)).booleanValue()
                : !CollectionUtils.isEmpty(spu.getSideDishes());
    }

    @Override
    public List<DishGroup> getChildren() {
        return this.sideDishGroups;
    }

    public SparseArray<DishGroup> getSideDishIndex() {
        return this.sideDishIndex;
    }

    @Override
    public boolean isGroup() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "96aa4dd4167622613cd23f90a9765990", new Class[0],
                boolean.class)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this,
                    changeQuickRedirect, false, "96aa4dd4167622613cd23f90a9765990",
                    new Class[0], boolean.class)).booleanValue();
        }
        if (this.parent != null) {
            return true;
        }
        for (DishMenuItem item : this.members) {
            if (item.isGroup()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public CampaignPreferenceItem getParent() {
        if (PatchProxy
                .isSupport(new Object[0], this, changeQuickRedirect, false,
                        "d666095a56fba183ba2d5f275a835179", new Class[0],
                        CampaignPreferenceItem.class)) {
            return (CampaignPreferenceItem) PatchProxy
                    .accessDispatch(new Object[0], this, changeQuickRedirect, false,
                            "d666095a56fba183ba2d5f275a835179", new Class[0],
                            CampaignPreferenceItem.class);
        }
        return isTemporary() ? this.parent : this.members.iterator().next()
                .getParent();
    }

    @Override
    public boolean isInCache() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "ac2cd1b421d3ed6caabe223ae0a134b8", new Class[0],
                boolean.class)) {
            return ((Boolean) PatchProxy
                    .accessDispatch(new Object[0], this, changeQuickRedirect, false,
                            "ac2cd1b421d3ed6caabe223ae0a134b8", new Class[0],
                            boolean.class)).booleanValue();
        }
        if (isTemporary()) {
            for (DishMenuItem item : this.members) {
                if (item.isInCache()) {
                    return true;
                }
            }
            return false;
        }
        return super.isInCache();
    }
}
