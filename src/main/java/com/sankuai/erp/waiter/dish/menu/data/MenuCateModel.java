/*
 * Turns one dish category into the lists the menu shows. Category types at or below 1 get a
 * DishMenuItem per SKU plus DishGroups that gather the SKUs of one SPU; any other type gets a
 * ComboDish per combo. Each built item is stamped with the category type as status and this model
 * as rule. List fields are never null: they start at shared empty lists and are replaced by
 * read-only wrappers once something is built. Field and getter names are crossed: spuInfos holds
 * the DishMenuItems behind getSkuInfos and getSkuCount, while skuInfos holds the DishGroups behind
 * getSpuInfos and getSpuCount.
 */
package com.sankuai.erp.waiter.dish.menu.data;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.business.envdata.dish.DishCateTO;
import com.sankuai.erp.business.envdata.dish.DishComboTO;
import com.sankuai.erp.business.envdata.dish.DishSkuTO;
import com.sankuai.erp.business.envdata.dish.DishSpuTO;
import com.sankuai.erp.platform.util.CollectionUtils;
import com.sankuai.erp.waiter.base.FeatureSwitch;

import core.utils.TagLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class MenuCateModel {
    public static ChangeQuickRedirect patchRedirect;
    public static final int FLAG_FOUR = 4;
    public static final int FLAG_ONE = 1;
    public static final int FLAG_TWO = 2;
    public static final int TYPE_COMBO = 2;
    public static final int TYPE_SKU = 1;
    public static final int CATE_ID_TEMP_DISH = -2001;
    public static final int CATE_ID_DISCOUNT = -2002;
    public static final int TYPE_TEMP_DISH = -1111;
    public static final int TYPE_DISCOUNT = -1112;
    public static final int TYPE_SPU = 0;
    public static final int VALUE_MIN = Integer.MIN_VALUE;
    /**
     * Shared immutable empty lists that mean nothing was built; the build methods compare against
     * them by reference to know whether they have allocated real lists yet.
     */
    private static List<DishMenuItem> EMPTY_SPUS;
    private static List<ComboDish> EMPTY_COMBOS;
    private static List<DishGroup> EMPTY_SKUS;
    private static TagLogger typeRegistry;
    private List<ComboDish> comboInfos;
    private DishCateTO posCateInfo;
    private List<DishGroup> skuInfos;
    private List<DishMenuItem> spuInfos;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "89161b121201e759c0612cc3305e6595", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "89161b121201e759c0612cc3305e6595", new Class[0], Void.TYPE);
        } else {
            EMPTY_SPUS = Collections.emptyList();
            EMPTY_SKUS = Collections.emptyList();
            EMPTY_COMBOS = Collections.emptyList();
            typeRegistry = new TagLogger(MenuCateModel.class, MenusData.class);
        }
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ae84ece9ed4c61b7604a73b70803a4f1", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ae84ece9ed4c61b7604a73b70803a4f1", new Class[0], String.class);
        }
        // The labels follow the crossed fields: mSkuInfos prints the DishMenuItem list and
        // mSpuInfos the DishGroup list.
        return "MenuCateModel(mPosCateInfo=" + this.posCateInfo + ", mSkuInfos=" + this.spuInfos + ", mSpuInfos=" + this.skuInfos + ", mComboInfos=" + this.comboInfos + ")";
    }

    public MenuCateModel(DishCateTO dishCateTO) {
        List<DishMenuItem> buildSkuInfos;
        List<ComboDish> buildComboInfos;
        if (PatchProxy.isSupportConstructor(new Object[]{dishCateTO}, this, patchRedirect, false, "38e8a36bc757d5736d481d465289b80f", new Class[]{DishCateTO.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dishCateTO}, this, patchRedirect, false, "38e8a36bc757d5736d481d465289b80f", new Class[]{DishCateTO.class}, Void.TYPE);
            return;
        }
        // Defaults are set first so every list field is non-null even when a build yields nothing.
        // posCateInfo must be assigned before isSpuCategory, because that method reads its type.
        this.spuInfos = EMPTY_SPUS;
        this.skuInfos = EMPTY_SKUS;
        this.comboInfos = EMPTY_COMBOS;
        this.posCateInfo = dishCateTO;
        // SPU-type categories never build combos and other types never build SKUs, so only one of
        // the two branches fills lists.
        if (isSpuCategory()) {
            // buildSkuInfos also assigns skuInfos (the DishGroups) as a side effect; only the
            // DishMenuItem list comes back as its return value.
            buildSkuInfos = buildSkuInfos();
            // An empty result keeps the shared EMPTY_SPUS instead of wrapping it.
            if (!CollectionUtils.isEmpty((Collection) buildSkuInfos)) {
                this.spuInfos = Collections.unmodifiableList(buildSkuInfos);
                return;
            }
            return;
        }
        buildComboInfos = buildComboInfos();
        if (!CollectionUtils.isEmpty((Collection) buildComboInfos)) {
            this.comboInfos = Collections.unmodifiableList(buildComboInfos);
        }
    }

    public MenuCateModel(DishCateTO dishCateTO, List<DishMenuItem> menuItems, List<DishGroup> dishGroups, List<ComboDish> comboDishes) {
        if (PatchProxy.isSupportConstructor(new Object[]{dishCateTO, menuItems, dishGroups, comboDishes}, this, patchRedirect, false, "a6e306b39061ce998e87b42d4a04e40f", new Class[]{DishCateTO.class, List.class, List.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dishCateTO, menuItems, dishGroups, comboDishes}, this, patchRedirect, false, "a6e306b39061ce998e87b42d4a04e40f", new Class[]{DishCateTO.class, List.class, List.class, List.class}, Void.TYPE);
            return;
        }
        this.spuInfos = EMPTY_SPUS;
        this.skuInfos = EMPTY_SKUS;
        this.comboInfos = EMPTY_COMBOS;
        this.posCateInfo = dishCateTO;
        // The caller's lists are wrapped, not copied, so later changes the caller makes show
        // through, and a null list throws NullPointerException. Item status and rule are left as
        // the caller set them.
        this.spuInfos = Collections.unmodifiableList(menuItems);
        this.skuInfos = Collections.unmodifiableList(dishGroups);
        this.comboInfos = Collections.unmodifiableList(comboDishes);
    }

    public List<DishMenuItem> getSkuInfos() {
        return this.spuInfos;
    }

    public List<DishGroup> getSpuInfos() {
        return this.skuInfos;
    }

    public int getSpuCount() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "23a2e35143e76774f2b480b46a7f7cf5", new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "23a2e35143e76774f2b480b46a7f7cf5", new Class[0], Integer.TYPE)).intValue();
        }
        // Counts DishGroups, which for the single-argument constructor is one per SPU that has any
        // SKU; for example, SPUs with 3, 1 and 0 SKUs give 2.
        return this.skuInfos.size();
    }

    public List<ComboDish> getComboInfos() {
        return this.comboInfos;
    }

    public int getSkuCount() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6e8f61794d3a472d22f2b53d32376a9a", new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6e8f61794d3a472d22f2b53d32376a9a", new Class[0], Integer.TYPE)).intValue();
        }
        // Counts DishMenuItems, one per SKU, so SPUs with 3, 1 and 0 SKUs give 4.
        return this.spuInfos.size();
    }

    public int getComboCount() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "fb2f80f1f28e2a991205b9c72af80c10", new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "fb2f80f1f28e2a991205b9c72af80c10", new Class[0], Integer.TYPE)).intValue();
        }
        return this.comboInfos.size();
    }

    public int getType() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1f221579a01ff603387534e1419b2b29", new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1f221579a01ff603387534e1419b2b29", new Class[0], Integer.TYPE)).intValue();
        }
        return this.posCateInfo.getType();
    }

    public boolean isSpuCategory() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8af7aebdbb752497321df5d67d218970", new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8af7aebdbb752497321df5d67d218970", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return isSpuType(getType());
    }

    public boolean isTempDishCategory() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b0070332fb75c841f656e8fec1253013", new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b0070332fb75c841f656e8fec1253013", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (getType() == TYPE_TEMP_DISH) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isSpuType(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, null, patchRedirect, true, "e8751063e539df621aa0c020bf4abefc", new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(type)}, null, patchRedirect, true, "e8751063e539df621aa0c020bf4abefc", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (type <= 1) {
            return true;
        } else {
            return false;
        }
    }

    private List<DishMenuItem> buildSkuInfos() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b9dfc08d3ac5541447f542f21d6281d8", new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b9dfc08d3ac5541447f542f21d6281d8", new Class[0], List.class);
        }
        // Both lists start as the shared empties and are swapped for real ArrayLists at the first
        // SPU that has SKUs. If no SPU has any, EMPTY_SPUS is returned and skuInfos ends up
        // wrapping EMPTY_SKUS.
        List<DishMenuItem> menuItems = EMPTY_SPUS;
        List<DishGroup> dishGroups = EMPTY_SKUS;
        List<DishSpuTO> dishSpuTOList = this.posCateInfo.getDishSpuTOList();
        if (!CollectionUtils.isEmpty((Collection) dishSpuTOList)) {
            for (DishSpuTO dishSpuTO : dishSpuTOList) {
                List<DishSkuTO> dishSkuTOList = dishSpuTO.getDishSkuTOList();
                if (!CollectionUtils.isEmpty((Collection) dishSkuTOList)) {
                    if (menuItems == EMPTY_SPUS) {
                        // Capacity comes from the first such SPU's SKU count only; the lists grow
                        // as later SPUs add entries.
                        int size = dishSkuTOList.size();
                        menuItems = new ArrayList<>(size + 1);
                        dishGroups = new ArrayList<>(size);
                    }
                    // A multi-SKU SPU gets one DishGroup headed by its first SKU item, with the
                    // rest added as members; for example, three SKUs give three items and one
                    // group. The group's sku and config fields are not set on this path.
                    if (dishSkuTOList.size() > 1) {
                        DishGroup dishGroup = null;
                        for (DishSkuTO dishSkuTO : dishSkuTOList) {
                            DishMenuItem dishMenuItem = new DishMenuItem(dishSpuTO, dishSkuTO);
                            menuItems.add(dishMenuItem);
                            // The first SKU creates the group, so the group's status and rule are
                            // set only once.
                            if (dishGroup == null) {
                                dishGroup = new DishGroup(dishMenuItem);
                                dishGroup.status = this.posCateInfo.getType();
                                dishGroup.rule = this;
                                dishGroups.add(dishGroup);
                            } else {
                                dishGroup.addMember(dishMenuItem);
                            }
                            // Every item points back to its group through config, whichever branch
                            // built it.
                            dishMenuItem.config = dishGroup;
                            dishMenuItem.status = this.posCateInfo.getType();
                            dishMenuItem.rule = this;
                        }
                        continue;
                    } else {
                        // Reached only with exactly one SKU, since the list is non-empty and no
                        // larger than 1. Here the group also records the SKU and points config at
                        // itself.
                        for (DishSkuTO dishSkuTO : dishSkuTOList) {
                            DishMenuItem dishMenuItem = new DishMenuItem(dishSpuTO, dishSkuTO);
                            menuItems.add(dishMenuItem);
                            DishGroup dishGroup = new DishGroup(dishMenuItem);
                            dishGroup.sku = dishSkuTO;
                            dishGroup.status = this.posCateInfo.getType();
                            dishGroup.rule = this;
                            dishGroup.config = dishGroup;
                            dishGroups.add(dishGroup);
                            dishMenuItem.config = dishGroup;
                            dishMenuItem.status = this.posCateInfo.getType();
                            dishMenuItem.rule = this;
                        }
                    }
                }
            }
        }
        // Assigning here sets skuInfos even for categories with no SKUs, replacing the default
        // with a wrapper around the empty list.
        this.skuInfos = Collections.unmodifiableList(dishGroups);
        return menuItems;
    }

    private List<ComboDish> buildComboInfos() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d73ecf428037fdfc750a0e94fe859e2e", new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d73ecf428037fdfc750a0e94fe859e2e", new Class[0], List.class);
        }
        List<ComboDish> comboDishes = EMPTY_COMBOS;
        List<DishComboTO> dishComboTOList = this.posCateInfo.getDishComboTOList();
        if (!CollectionUtils.isEmpty((Collection) dishComboTOList)) {
            for (DishComboTO dishComboTO : dishComboTOList) {
                // With the old-combo switch on, combos of type 2 or 3 are skipped before any
                // allocation, so a category whose combos are all of those types keeps
                // EMPTY_COMBOS.
                if (FeatureSwitch.getInstance().isOldComboEnabled() && (dishComboTO.getType() == 2 || dishComboTO.getType() == 3)) {
                    continue;
                }
                if (comboDishes == EMPTY_COMBOS) {
                    // Sized from the whole input plus one, so skipping entries never forces a
                    // resize.
                    comboDishes = new ArrayList<>(dishComboTOList.size() + 1);
                }
                ComboDish comboDish = new ComboDish(dishComboTO);
                comboDish.rule = this;
                comboDishes.add(comboDish);
                // Status is set after the add, which is harmless because the list holds the same
                // object.
                comboDish.status = this.posCateInfo.getType();
            }
        }
        return comboDishes;
    }

    public String getName() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e65f115c42b9cf0d1fd204bc5ad6be0f", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e65f115c42b9cf0d1fd204bc5ad6be0f", new Class[0], String.class);
        }
        return this.posCateInfo.getName();
    }

    public int getCateId() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "905826bdcb31cb7cfce18274e9731a14", new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "905826bdcb31cb7cfce18274e9731a14", new Class[0], Integer.TYPE)).intValue();
        }
        return this.posCateInfo.getId();
    }

    public boolean isDiscountCategory() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d08507365517a0cd0e53ceea72ef119e", new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d08507365517a0cd0e53ceea72ef119e", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (getType() == TYPE_DISCOUNT) {
            return true;
        } else {
            return false;
        }
    }
}
