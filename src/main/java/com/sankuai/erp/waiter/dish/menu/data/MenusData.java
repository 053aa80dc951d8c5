/*
 * Builds and caches the waiter's menu from WaiterDataCache: a category list plus SKU and combo
 * lookups keyed by id, with optional temp-dish and discount categories added. Loading is lazy.
 * getCategories and the ensure methods flip the loaded flag inside the instance monitor and run
 * loadData synchronously on the calling thread. markStale and clear reset the flag so the next
 * access rebuilds. loadDataAsync posts SyncSellingOffsAction to a background HandlerThread, which
 * fetches selling-off data, writes it into the cached items' price fields and reports to
 * LoadListener callbacks on the main thread. The ReentrantLock guards that listener hand-off and
 * clear.
 */
package com.sankuai.erp.waiter.dish.menu.data;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.v4.content.Loader;
import android.util.SparseArray;

import com.sankuai.erp.business.envdata.dish.DishCateTO;
import com.sankuai.erp.business.envdata.dish.DishMenuTO;
import com.sankuai.erp.business.envdata.dish.DishSpuTO;
import com.sankuai.erp.business.envdata.setting.CampaignTO;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.base.FeatureSwitch;
import com.sankuai.erp.waiter.bean.sellingoff.EntryTO;
import com.sankuai.erp.waiter.bean.sellingoff.SellingOffTO;
import com.sankuai.erp.waiter.cache.WaiterDataCache;

import core.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import retrofit2.Call;

/**
 * 处理菜品数据
 */
public class MenusData {


    private static final MenusData INSTANCE;
    /**
     * Shared immutable empty list, used both before any load and as the result when the dish menu
     * is absent.
     */
    private static final List<MenuCateModel> emptyCategories;

    private SparseArray<DishMenuItem> skuById;
    private SparseArray<ComboDish> comboById;
    private SparseArray<DishGroup> spuById;

    static {
        INSTANCE = new MenusData();
        emptyCategories = Collections.emptyList();
    }

    private List<MenuCateModel> categories;
    /**
     * False means the next getCategories, ensureSkuArray or ensureComboArray call rebuilds
     * everything via loadData.
     */
    private AtomicBoolean loaded;

    /**
     * Runs SyncSellingOffsAction off the main thread, on the thread started in the constructor.
     */
    private Handler loadHandler;

    /**
     * Posted to mainHandler so that onFinishLoadData always reaches listeners on the main thread.
     */
    private class CallbackTask implements Runnable {

        public LoadListener listener;

        @Override
        public void run() {
            if (listener != null) {
                listener.onFinishLoadData();
            }
        }
    }

    private SyncSellingOffsAction syncAction;

    private Handler mainHandler;
    /**
     * Held while loadDataAsync swaps the callback and while applySellingOffs delivers and clears
     * callbacks, so a listener set mid-delivery is not lost.
     */
    private ReentrantLock lock;

    public interface LoadListener {
        void onStartLoadData();

        void onFinishLoadData();

        void onFailLoadData(ApiResponse rsp);
    }

    public static MenusData getInstance() {
        return INSTANCE;
    }

    public MenusData() {
        this.skuById = null;
        this.comboById = null;
        this.spuById = null;
        this.categories = emptyCategories;
        this.loaded = new AtomicBoolean(false);

        this.loadHandler = null;
        this.syncAction = new SyncSellingOffsAction();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.lock = new ReentrantLock();

        // Each instance starts its own looper thread, which the constructor never stops.
        HandlerThread thread = new HandlerThread("AsyncLoadDataThread");
        thread.start();
        this.loadHandler = new Handler(thread.getLooper());
    }

    /**
     * Only clears the flag and keeps the cached data, so readers see the old menu until the next
     * lazy access reloads it.
     */
    public void markStale() {
        this.loaded.set(false);
    }

    /**
     * Empties the lookups in place rather than replacing them, so any caller holding a reference
     * sees them emptied too.
     */
    public void clear() {
        lock.lock();
        this.categories = emptyCategories;
        if (this.skuById != null) {
            this.skuById.clear();
        }
        if (this.comboById != null) {
            this.comboById.clear();
        }
        if (this.spuById != null) {
            this.spuById.clear();
        }
        this.loaded.set(false);
        lock.unlock();
    }

    public List<MenuCateModel> getCategories() {
        // getAndSet makes only one caller trigger loadData; a concurrent caller waits for that
        // load to finish.
        synchronized (this) {
            if (!loaded.getAndSet(true)) {
                loadData();
            }
        }
        // The field is read after the monitor is released; it is either the unmodifiable list
        // built by loadData or the shared empty list.
        return categories;
    }

    public int getCategoryCount() {
        return categories != null ? categories.size() : 0;
    }

    /**
     * skuById stays null until loadData has run once, so call this only after getCategories or
     * another load.
     */
    public int getSkuCount() {
        return skuById.size();
    }

    public int getComboCount() {
        return comboById.size();
    }

    /**
     * Same lazy-load check as getCategories; when reached from applySellingOffs, the load runs on
     * the background handler thread.
     */
    private SparseArray<DishMenuItem> ensureSkuArray() {
        synchronized (this) {
            if (!loaded.getAndSet(true)) {
                loadData();
            }
        }
        return skuById;
    }

    private SparseArray<ComboDish> ensureComboArray() {
        synchronized (this) {
            if (!loaded.getAndSet(true)) {
                loadData();
            }
        }
        return comboById;
    }

    /**
     * Collects campaign dishes that match cached SKUs or SPU groups, re-parents them under a
     * CampaignPreferenceItem, and, if any match, prepends a synthetic discount category.
     */
    private void addDiscountCategory(List<MenuCateModel> cates, SparseArray<DishMenuItem> skus,
                                     SparseArray<DishGroup> spus) {
        List<CampaignTO> campaigns = WaiterDataCache.getInstance().getValidCampaigns();

        List<DishSpuTO> discountSpus = new ArrayList<>();
        List<DishMenuItem> discountSkus = new ArrayList<>();
        List<DishGroup> discountDishGroups = new ArrayList<>();
        List<ComboDish> discountComboDishes = new ArrayList<>();

        for (CampaignTO campaign : campaigns) {
            // Campaigns with either of these type values contribute nothing to the discount
            // category.
            if (campaign.getTargetType() == 1 ||
                    campaign.getPreferenceType() == 2) {
                continue;
            }
            List<CampaignTO.PreferenceRule> rules = campaign.getPreferenceRules();
            if (rules == null) {
                continue;
            }

            for (CampaignTO.PreferenceRule rule : rules) {
                List<CampaignTO.PreferenceRuleDish> dishes = rule.getConditionDishes();
                if (dishes == null) {
                    continue;
                }

                for (CampaignTO.PreferenceRuleDish preferenceDish : dishes) {
                    CampaignPreferenceItem item = new CampaignPreferenceItem(campaign, rule, preferenceDish);
                    int dishType = preferenceDish.getDishType();
                    // Type 1 looks up the id among SKUs and type 2 among SPU groups; any other
                    // type is logged and skipped.
                    if (dishType == 1) {
                        applySkuPreference(skus, discountSpus, discountSkus, discountDishGroups, preferenceDish, item);
                    } else if (dishType == 2) {
                        applySpuPreference(spus, discountSpus, preferenceDish, item);
                    } else {
                        ErpLog.error("invalid dishType");
                    }
                }
            }
        }

        // Only SPUs decide whether the category is created; a rule whose dish ids match nothing
        // adds no empty category.
        if (CollectionUtils.sizeOf(discountSpus) > 0) {
            DishCateTO discount = new DishCateTO();
            discount.setId(MenuCateModel.CATE_ID_DISCOUNT);
            discount.setName("\u6298\u6263");
            discount.setType(MenuCateModel.TYPE_DISCOUNT);
            discount.setDishSpuTOList(discountSpus);

            MenuCateModel model = new MenuCateModel(discount, discountSkus, discountDishGroups, discountComboDishes);
            // Index 0 puts the discount category ahead of all real categories. For example, with 5
            // categories and a temp category, it becomes the first of 7.
            cates.add(0, model);
        }
    }

    /**
     * Marks the whole group and each of its member SKUs as belonging to the campaign item, so a
     * later campaign matching the same group overwrites the parent.
     */
    private void applySpuPreference(SparseArray<DishGroup> spus,
                                    List<DishSpuTO> discountSpus,
                                    CampaignTO.PreferenceRuleDish preferenceDish,
                                    CampaignPreferenceItem item) {
        DishGroup spuItem = spus.get(preferenceDish.getDishId());
        if (spuItem != null) {
            for (DishMenuItem skuItem : spuItem.getMembers()) {
                skuItem.setParent(item);
            }
            discountSpus.add(spuItem.spu);
            spuItem.setParent(item);
        }
    }

    private void applySkuPreference(SparseArray<DishMenuItem> skus,
                                    List<DishSpuTO> discountSpus,
                                    List<DishMenuItem> discountSkus,
                                    List<DishGroup> discountDishGroups,
                                    CampaignTO.PreferenceRuleDish preferenceDish,
                                    CampaignPreferenceItem item) {
        DishMenuItem skuItem = skus.get(preferenceDish.getDishId());
        // Skips only items that are both temporary and standalone. The SPU list uses a plain add
        // and may hold duplicates, while the SKU and group lists stay unique through addIfAbsent.
        if (skuItem != null && (!skuItem.isTemporary() || !skuItem.isStandalone())) {
            DishGroup spuInfo = skuItem.config;
            discountSpus.add(spuInfo.spu);
            skuItem.setParent(item);
            CollectionUtils.addIfAbsent(discountSkus, skuItem);
            CollectionUtils.addIfAbsent(discountDishGroups, skuItem.config);
        }
    }

    /**
     * Builds into locals and publishes the fields only at the end. An absent dish menu yields
     * empty lookups and the empty category list.
     */
    private void loadData() {
        List<MenuCateModel> categoiesData = emptyCategories;

        SparseArray<DishMenuItem> skus = new SparseArray<>();
        SparseArray<ComboDish> combos = new SparseArray<>();
        SparseArray<DishGroup> spus = new SparseArray<>();


        DishMenuTO wrapper = WaiterDataCache.getInstance().getDishMenu();
        if (wrapper != null) {
            List<DishCateTO> cateTOs = wrapper.getDishCateTOList();
            int cateCount = CollectionUtils.sizeOf(cateTOs);
            // The two extra slots leave room for the temp-dish category appended below and the
            // discount category inserted at the front.
            categoiesData = new ArrayList<>(cateCount + 2);
            for (int i = 0; i < cateCount; ++i) {
                DishCateTO cateTO = cateTOs.get(i);
                MenuCateModel cate = new MenuCateModel(cateTO);
                categoiesData.add(cate);

                if (cate.getSkuCount() > 0) {
                    for (DishMenuItem skusInfo : cate.getSkuInfos()) {
                        // SparseArray.put replaces the old value, so when two categories carry the
                        // same id the later category wins.
                        skus.put(skusInfo.getGroupId(), skusInfo);
                    }
                }
                if (cate.getComboCount() > 0) {
                    for (ComboDish combosInfo : cate.getComboInfos()) {
                        combos.put(combosInfo.getGroupId(), combosInfo);
                    }
                }
                if (cate.getSpuCount() > 0) {
                    for (DishGroup spuInfo : cate.getSpuInfos()) {
                        spus.put(spuInfo.spu.getId(), spuInfo);
                    }
                }
            }

            // The temp category is added only when the local feature switch is off while the
            // cached setting is on.
            if (!FeatureSwitch.getInstance().isTempDishEnabled()
                    && WaiterDataCache.getInstance().isTempDishEnabled()) {
                // 将伪临时菜分类追加到末尾
                DishCateTO tempCate = new DishCateTO();
                tempCate.setName("\u4e34\u65f6\u83dc");
                tempCate.setId(MenuCateModel.CATE_ID_TEMP_DISH);
                tempCate.setType(MenuCateModel.TYPE_TEMP_DISH);
                MenuCateModel tempModel = new MenuCateModel(tempCate);
                categoiesData.add(tempModel);
            }

            // When the campaign-dish switch is off, discounts appear as a synthetic category built
            // by addDiscountCategory.
            if (!FeatureSwitch.getInstance().isCampaignDishEnabled()) {
                // 将伪折扣菜分类插到第一个
                addDiscountCategory(categoiesData, skus, spus);
            }
        }
        skuById = skus;
        comboById = combos;
        // Must follow the skuById assignment, because each combo binds its products by looking
        // them up in skuById.
        linkCombos();

        categories = Collections.unmodifiableList(categoiesData);
    }

    private void linkCombos() {
        final int count = comboById.size();
        for (int i = 0; i < count; ++i) {
            ComboDish combo = comboById.valueAt(i);
            combo.bindProducts(skuById);
        }
    }

    /**
     * Repeated calls before the action runs coalesce: removeCallbacks drops any queued run and the
     * newest listener replaces callback. onStartLoadData fires synchronously on the caller's
     * thread.
     */
    public void loadDataAsync(LoadListener listener) {
        lock.lock();
        this.syncAction.callback = listener;
        loadHandler.removeCallbacks(syncAction);
        loadHandler.post(syncAction);
        listener.onStartLoadData();
        lock.unlock();
    }

    /**
     * Posted to loadHandler as a Runnable; it fetches selling-off lists through the table API and
     * applies them to the cached menu items.
     */
    private class SyncSellingOffsAction extends LoaderCallbacksAdapter<List<SellingOffTO>> {

        public LoadListener callback;
        /**
         * Snapshot of callback taken when a load begins, so a listener replaced during the request
         * is still notified.
         */
        public LoadListener pendingCallback;

        public SyncSellingOffsAction() {
            this.callback = null;
            this.pendingCallback = null;
        }

        @Override
        public Call<ApiResponse<List<SellingOffTO>>> createCall(Bundle args)
                throws Exception {
            return ComponentHolder.getComponent().getTableApi().getSellingOffs();
        }

        @Override
        public void beforeLoad() {
            pendingCallback = callback;
        }

        @Override
        public void onSuccess(List<SellingOffTO> result) {
            applySellingOffs(result);
        }

        @Override
        public void onFailure(ApiResponse rsp) {
            // Only the latest listener hears about the failure; both fields are cleared so no
            // finish notification follows.
            if (callback != null) {
                callback.onFailLoadData(rsp);
            }
            callback = null;
            pendingCallback = null;
        }

        @Override
        public void deliverResponse(Loader<ApiResponse<List<SellingOffTO>>> loader,
                                    ApiResponse<List<SellingOffTO>> data) {
            super.deliverResponse(loader, data);

            // applySellingOffs and onFailure both null callback, so after either has run this
            // direct call is skipped.
            if (callback != null) {
                callback.onFinishLoadData();
            }
        }

        /**
         * Each sku and combo price is first set to a marker, then overwritten only for entries
         * present in the response. Type 1 lists apply to SKUs and type 2 lists to combos.
         */
        public void applySellingOffs(List<SellingOffTO> sellingOffs) {
            SparseArray<? extends BaseMenuInfo> skus = getSkuArray(MenusData.this);
            SparseArray<? extends BaseMenuInfo> combos = getComboArray(MenusData.this);

            // 先全部重置为 Integer.MIN_VALUE
            final int sCount = skus.size();
            for (int i = sCount - 1; i >= 0; --i) {
                BaseMenuInfo sku = skus.valueAt(i);
                // -2.147483648E09 equals Integer.MIN_VALUE as a double, so items with no matching
                // entry keep that value.
                sku.price = -2.147483648E09;
            }

            final int cCount = combos.size();
            for (int i = cCount - 1; i >= 0; --i) {
                BaseMenuInfo sku = combos.valueAt(i);
                sku.price = -2.147483648E09;
            }

            for (SellingOffTO sellingOff : sellingOffs) {
                if (sellingOff.getType() == 1) {
                    applyEntry(skus, sellingOff);
                } else if (sellingOff.getType() == 2) {
                    applyEntry(combos, sellingOff);
                }
            }

            {
                getLock(MenusData.this).lock();

                // If loadDataAsync replaced the listener after beforeLoad, the earlier listener is
                // notified too, so neither caller waits forever.
                if (pendingCallback != callback && pendingCallback != null) {
                    CallbackTask task = new CallbackTask();
                    task.listener = pendingCallback;
                    getMainHandler(MenusData.this).post(task);
                }

                if (callback != null) {
                    CallbackTask task = new CallbackTask();
                    task.listener = callback;
                    getMainHandler(MenusData.this).post(task);
                }

                // Cleared under the lock so that a loadDataAsync call arriving afterwards starts
                // with a fresh callback.
                callback = null;
                pendingCallback = null;

                getLock(MenusData.this).unlock();
            }
        }

        private void applyEntry(SparseArray<? extends BaseMenuInfo> skus,
                                SellingOffTO sellingOff) {
            List<EntryTO> entries = sellingOff.getEntries();
            // Nothing changes when the entry list or the target lookup is empty.
            if (CollectionUtils.isEmpty(entries) || CollectionUtils.isEmpty(skus)) {
                return;
            }

            for (EntryTO entry : entries) {
                BaseMenuInfo sku = skus.get(entry.getEntryId());
                if (sku != null) {
                    // Besides the item, on-sale non-temporary items also copy the selling-off
                    // number into their owning DishGroup.
                    sku.price = entry.getSellingOffNum();
                    if (sku.isOnSale() && !sku.isTemporary()) {
                        DishMenuItem fullSku = (DishMenuItem) sku;
                        fullSku.config.price = sku.price;
                    }
                }
            }
        }
    }

    /**
     * The static accessors let the inner action reach the outer instance's state; the array
     * accessors also trigger a lazy load.
     */
    private static SparseArray<DishMenuItem> getSkuArray(MenusData menusData) {
        return menusData.ensureSkuArray();
    }

    private static SparseArray<ComboDish> getComboArray(MenusData menusData) {
        return menusData.ensureComboArray();
    }

    private static ReentrantLock getLock(MenusData menusData) {
        return menusData.lock;
    }

    private static Handler getMainHandler(MenusData menusData) {
        return menusData.mainHandler;
    }
}
