/*
 * Builds an order for submission from cart entries the caller passes in. onGroupChanged reloads
 * menu data in the background. When loading finishes, it compares each entry's order count,
 * including combo components, against the menu's stock figure, and gives the view a deduplicated
 * shortage list plus the entries whose campaign is no longer active. onSubmit refills the shared
 * dishes and campaigns lists and starts a PlaceOrderBuilder action that reads those lists back.
 * Single items go through buildCartItems and applyCampaign, and combos go through buildMenuDishes.
 */
package com.sankuai.erp.waiter.dish.confirm;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.sankuai.erp.business.envdata.dish.DishComboGroupTO;
import com.sankuai.erp.business.envdata.dish.DishComboSkuTO;
import com.sankuai.erp.domain.task.ActionType;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.platform.util.UuidUtils;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.action.ActionManager;
import com.sankuai.erp.waiter.action.bean.DishTO;
import com.sankuai.erp.waiter.action.bean.OrderingResult;
import com.sankuai.erp.waiter.action.builder.PlaceOrderBuilder;
import com.sankuai.erp.waiter.bean.ordernew.CampaignTO;
import com.sankuai.erp.waiter.bean.table.TableInfo;
import com.sankuai.erp.waiter.cache.WaiterDataCache;
import com.sankuai.erp.waiter.dish.confirm.ConfirmContract.ConfirmCallback;
import com.sankuai.erp.waiter.dish.confirm.ConfirmContract.ConfirmPresenter;
import com.sankuai.erp.waiter.dish.confirm.ConfirmContract.ConfirmView;
import com.sankuai.erp.waiter.dish.confirm.bean.ComboDishBuilder;
import com.sankuai.erp.waiter.dish.confirm.bean.DishSpecItem;
import com.sankuai.erp.waiter.dish.confirm.bean.OrderDishBuilder;
import com.sankuai.erp.waiter.dish.menu.data.BaseMenuInfo;
import com.sankuai.erp.waiter.dish.menu.data.CampaignPreferenceItem;
import com.sankuai.erp.waiter.dish.menu.data.ComboDish;
import com.sankuai.erp.waiter.dish.menu.data.ComboSkuWrapper;
import com.sankuai.erp.waiter.dish.menu.data.DishComboGroupCalculator;
import com.sankuai.erp.waiter.dish.menu.data.DishGroup;
import com.sankuai.erp.waiter.dish.menu.data.DishMenuItem;
import com.sankuai.erp.waiter.dish.menu.data.DishOrderCounter;
import com.sankuai.erp.waiter.dish.menu.data.DishSourceHolder;
import com.sankuai.erp.waiter.dish.menu.data.MenuCartManager.Cart;
import com.sankuai.erp.waiter.dish.menu.data.MenuCartManager.CartItem;
import com.sankuai.erp.waiter.dish.menu.data.MenusData;

import core.utils.calculate.Calculator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 下单确认
 * 待确认的菜品由外部传进来
 */
public class OrderConfirmPresenter implements ConfirmCallback {
    /**
     * Log tag used by the trace calls in buildOrderDishes and buildCartItems.
     */
    private static final String TAG = OrderConfirmPresenter.class.getSimpleName();

    /**
     * Order lines for the pending submit. buildOrderDishes clears and refills this list, and
     * getDishes hands back this same list object.
     */
    private List<DishTO> dishes = new ArrayList<>();

    /**
     * Campaign records that applyCampaign adds while single items are built. The list is cleared
     * together with dishes and returned by getCampaigns.
     */
    private List<CampaignTO> campaigns = new ArrayList<>();

    private ConfirmView view;

    // 下单会话标识，下单失败后重新生成
    private String sessionId;

    /**
     * Keeps the view for every later callback and creates the first session id, which is passed
     * into each order action built in onSubmit.
     */
    public OrderConfirmPresenter(ConfirmView view) {
        this.view = view;
        sessionId = UuidUtils.generateUuid();
    }

    /**
     * Reloads menu data, and when it arrives recomputes shortages from the fresh figures. The
     * listener captures cart and sources, so they must still describe the pending order when
     * loading finishes.
     */
    @Override
    public void onGroupChanged(final Cart cart, final List<DishSourceHolder> sources) {
        MenusData.getInstance().loadDataAsync(new MenusData.LoadListener() {
            @Override
            public void onStartLoadData() {
                // While loading, the view is made editable and shows progress. Both the finish and
                // the fail callbacks close the view and turn editing off again.
                view.setEditable(true);
                view.showProgress();
            }

            @Override
            public void onFinishLoadData() {
                view.close();
                view.setEditable(false);
                // 显示库存不够的时候要显示一下
                ArrayList<DishSpecItem> warnings = new ArrayList<>();
                // Collects cart items whose campaign is switched on but is no longer active in the
                // cached campaign data.
                ArrayList<CartItem> campaignFails = new ArrayList<>();
                for (DishSourceHolder entity : sources) {
                    CartItem cartItem = entity.secondSource;
                    BaseMenuInfo baseMenuInfo = cartItem.getDish();
                    String dishName = baseMenuInfo.getName();
                    int dishId = baseMenuInfo.getGroupId();
                    // The value read from price is used as the stock figure for this entry and
                    // compared with the cart's order count.
                    double count = baseMenuInfo.price;
                    double orderCount = cart.getOrderCount(baseMenuInfo);
                    ErpLog.info("菜品: " + dishName + ", 下单量：" + orderCount + "， 库存量：" + count);
                    // An entry is flagged only when its figure differs from the constant
                    // -2.147483648E9 and the order count exceeds it. For example, an order count
                    // of 3 against a figure of 2 adds a warning, while 2 against 2 does not.
                    if (count != -2.147483648E9 && orderCount > count) {
                        addWarningIfAbsent(warnings, new DishSpecItem(dishId, dishName, "", orderCount, count));
                    }

                    // Combo entries also check their components. Sku combos check the fixed sku
                    // list, group combos check every group's options, and mixed combos check both.
                    if (cartItem.isSkuCombo()) {
                        addOptionShortages((ComboDish) baseMenuInfo, cart, warnings);
                    } else if (cartItem.isGroupCombo()) {
                        addComboShortages((ComboDish) baseMenuInfo, cart, warnings);
                    } else if (cartItem.isMixedCombo()) {
                        addOptionShortages((ComboDish) baseMenuInfo, cart, warnings);
                        addComboShortages((ComboDish) baseMenuInfo, cart, warnings);
                    }

                    // 营销已失效的菜品
                    if (cartItem.hasCampaign() && cartItem.isCampaignEnabled() && !WaiterDataCache.getInstance().isCampaignActive(cartItem.getDish().getParent().getCampaign())) {
                        // The campaign test runs separately from the stock test, so one entry can
                        // show up both here and as a warning.
                        campaignFails.add(cartItem);
                    }
                }
                // Both lists are passed to the view even when they are empty.
                view.showDishes(campaignFails, warnings);
            }

            @Override
            public void onFailLoadData(ApiResponse response) {
                // On failure no shortage check runs; only the error text is logged and progress is
                // hidden.
                view.close();
                view.setEditable(false);
                ErpLog.error("下单-获取沽清失败" + response.getErrorMsg(""));
                view.hideProgress();
            }
        });
    }

    /**
     * Checks each fixed sku of a combo against its stock figure, using the order count the cart
     * reports for that component dish. Each warning is labelled with the combo name followed by
     * the component name in parentheses, and uses the combo's group id. Nothing happens when skus
     * is null.
     */
    private void addOptionShortages(ComboDish comboDish, Cart cart, ArrayList<DishSpecItem> warnings) {
        if (comboDish.skus != null) {
            for (ComboSkuWrapper comboSku : comboDish.skus) {
                DishMenuItem dishItem = comboSku.dish;
                double orderCount = cart.getDishOrderCount(dishItem);
                double stockCount = dishItem.price;
                // 库存按整数处理
                if (dishItem.isPromotion()) {
                    // The cast truncates toward zero. A figure of 2.7 becomes 2, so an order count
                    // of 2.5 is then flagged.
                    stockCount = (int) stockCount;
                }
                // The same constant as in onFinishLoadData exempts a component from the check.
                if (stockCount != -2.147483648E9 && orderCount > stockCount) {
                    addWarningIfAbsent(warnings, new DishSpecItem(comboDish.getGroupId(), comboDish.getName() + "(" + dishItem.getName() + ")", "", orderCount, stockCount));
                }
            }
        }
    }

    /**
     * Applies the addOptionShortages check to every option in every group. The order count comes
     * from the cart, not from the group selection. Nothing happens when groups is null.
     */
    private void addComboShortages(ComboDish comboDish, Cart cart, ArrayList<DishSpecItem> warnings) {
        if (comboDish.groups != null) {
            for (DishComboGroupCalculator group : comboDish.groups) {
                for (ComboSkuWrapper comboSku : group.skuItems) {
                    DishMenuItem dishItem = comboSku.dish;
                    double orderCount = cart.getDishOrderCount(dishItem);
                    double stockCount = dishItem.price;
                    // 库存按整数处理
                    if (dishItem.isPromotion()) {
                        stockCount = (int) stockCount;
                    }
                    if (stockCount != -2.147483648E9 && orderCount > stockCount) {
                        addWarningIfAbsent(warnings, new DishSpecItem(comboDish.getGroupId(), comboDish.getName() + "(" + dishItem.getName() + ")", "", orderCount, stockCount));
                    }
                }
            }
        }
    }

    /**
     * Appends a warning unless one with the same type field and name is already present, so only
     * the first warning and its counts are kept. For example, a mixed combo whose component
     * appears in both skus and a group produces the same name twice, and only one warning remains.
     * A null list or a null warning is ignored.
     */
    private void addWarningIfAbsent(List<DishSpecItem> warnings, DishSpecItem warning) {
        if (warnings == null || warning == null) {
            return;
        }

        // The empty-list branch gives the same result as a scan that finds no match; it just skips
        // the loop.
        if (warnings.size() == 0) {
            warnings.add(warning);
        } else {
            boolean noMatch = true;
            for (DishSpecItem item : warnings) {
                // Types are compared with ==, and names with TextUtils.equals, which treats two
                // null names as equal.
                if ((item.type == warning.type) && TextUtils.equals(item.name, warning.name)) {
                    noMatch = false;
                    break;
                }
            }

            if (noMatch) {
                warnings.add(warning);
            }
        }
    }

    /**
     * Rebuilds the order lines from sources using the presenter's current cart, then starts the
     * order action. If that cart is null, both lists stay empty and the action is still started.
     */
    @Override
    public void onSubmit(List<DishSourceHolder> sources, ConfirmPresenter presenter, TableInfo tableInfo, String orderMemo, final boolean isAddingDish) {
        buildOrderDishes(sources, presenter.getCurrentGroup());

        // The outer sessionId is read when the builder is constructed, so a value regenerated
        // later only applies to the next submit.
        PlaceOrderBuilder builder = new PlaceOrderBuilder(tableInfo, presenter, sessionId, orderMemo) {
            @Override
            public void showMessage(String msg) {
                view.showMessage(msg);
                // Each message shown replaces the session id, so the next submit runs under a
                // fresh session.
                OrderConfirmPresenter.this.sessionId = UuidUtils.generateUuid();
            }

            @Override
            public void onResult(OrderingResult result) {
                view.showOrderResult(result);
            }

            @Override
            public int getActionType() {
                // The caller's flag picks the add-dish action type or the ordered action type.
                return isAddingDish ? ActionType.ADD_DISH.getActionTypeId() : ActionType.ORDERED.getActionTypeId();
            }

            @Override
            public int getLoadingResId() {
                return R.string.loading_order;
            }

            @NonNull
            @Override
            public List<DishTO> getDishes() {
                // Returns the presenter's own lists, so whatever they hold when read is what the
                // builder gets.
                return OrderConfirmPresenter.this.dishes;
            }

            @NonNull
            @Override
            public List<CampaignTO> getCampaigns() {
                return OrderConfirmPresenter.this.campaigns;
            }
        };
        ActionManager.start(builder);
    }

    /**
     * Routes each entry by whether its dish reports isOnSale. Those entries become single items
     * with side dishes through buildCartItems. All others go through buildMenuDishes, which yields
     * lines only for ComboDish entries.
     */
    private void buildOrderDishes(List<DishSourceHolder> entities, Cart cart) {
        // 先清理列表原来的残留数据
        dishes.clear();
        // Both lists are cleared before the null check, so lines left over from an earlier submit
        // never leak into this one, even when the build stops early.
        campaigns.clear();
        if (cart == null) {
            ErpLog.trace(TAG, "[getOrderDishes]\n下单失败，购物车异常");
            return;
        }

        for (DishSourceHolder entity : entities) {
            CartItem cartItem = entity.secondSource;
            if (cartItem.getDish().isOnSale()) {
                dishes.addAll(buildCartItems(cartItem));
            } else {
                dishes.addAll(buildMenuDishes(entity));
            }
        }
    }

    /**
     * 构建单品及其配菜的DishTO，并按营销拆出优惠菜品
     */
    private List<DishTO> buildCartItems(CartItem cartItem) {
        List<DishTO> dishTOs = new ArrayList<>();
        // Precondition: on-sale entries hold a DishMenuItem; any other type makes this cast throw
        // ClassCastException.
        DishMenuItem dish = (DishMenuItem) cartItem.getDish();
        // The main line reuses the cart item's dish number, so campaign records and side dishes
        // can point at it. Original and current price both come from getMaxCount, and enabled is
        // false when the cart item has serve type 1.
        OrderDishBuilder orderDishBuilder = new OrderDishBuilder()
                .dishNo(cartItem.getDishNo())
                .spuId(dish.spu.getId())
                .comment(cartItem.getComment())
                .weighed(cartItem.isWeighed())
                .enabled(!cartItem.hasServeType(1))
                .originalPrice(dish.getMaxCount())
                .price(dish.getMaxCount())
                .memberPrice(dish.sku.getMemberPrice())
                .parentName(dish.spu.getName())
                .name(dish.spu.getName())
                .skuId(dish.getGroupId())
                .panelPrintFlag(-1)
                .unit(dish.getLabel());

        // Weighed items are sent with count 1 and the weight carried separately; counted items
        // carry the cart count.
        if (cartItem.isWeighed()) {
            orderDishBuilder.count(1)
                    .originalCount(1);
            orderDishBuilder.weight(cartItem.getWeight());
        } else {
            orderDishBuilder.count(cartItem.getCount())
                    .originalCount(cartItem.getCount());
        }

        // Multi-unit items set spu and sku ids to 0 and carry the cart's multi-unit info instead.
        if (cartItem.isMultiUnit()) {
            // 多单位
            orderDishBuilder.spuId(0)
                    .skuId(0)
                    .multiUnit(true)
                    .name(dish.spu.getName())
                    .multiUnitInfo(cartItem.getMultiUnitInfo());
        }

        orderDishBuilder.attributes(cartItem.getAttributes());

        DishTO dishItem = orderDishBuilder.build();
        // applyCampaign may change dishItem's actualPrice or count directly. It may also reuse
        // orderDishBuilder, with a renewed dish number, to make a discounted line.
        DishTO discountDish = applyCampaign(cartItem, dish.getMaxCount(), orderDishBuilder, dishItem, false);
        dishTOs.add(dishItem);
        if (discountDish != null) {
            // The discounted main line gets its own new dish number as parentDishNo, whereas
            // discounted side dishes point at the main line.
            discountDish.parentDishNo = discountDish.dishNo;
            dishTOs.add(discountDish);
        }

        // Side dish counts are per single item, so they are multiplied by the cart count. For
        // example, 2 of a side with 3 items ordered gives a count of 6.
        int num = cartItem.getCount();
        DishOrderCounter dishOrderCounter = cartItem.getSideDishCounter();
        if (dishOrderCounter != null) {
            // The side dish index comes from the dish itself when it is a DishGroup, otherwise
            // from its config. The counter's keys are looked up in this index.
            SparseArray<DishGroup> sideDishGroupSparseArray = null;
            if (dish instanceof DishGroup) {
                sideDishGroupSparseArray = ((DishGroup) dish).getSideDishIndex();
            } else {
                sideDishGroupSparseArray = dish.config.getSideDishIndex();
            }

            SparseIntArray sparseIntArray = dishOrderCounter.getCounts();
            for (int i = 0; i < sparseIntArray.size(); i++) {
                // Each counted side dish becomes its own line with a fresh dish number, linked to
                // the main line through parentDishNo.
                DishGroup sideDishGroup = sideDishGroupSparseArray.get(sparseIntArray.keyAt(i));

                OrderDishBuilder sideDish1Builder = new OrderDishBuilder()
                        .dishNo(UuidUtils.generateUuid())
                        .enabled(!cartItem.hasServeType(1))
                        .originalPrice(sideDishGroup.getMaxCount())
                        .price(sideDishGroup.getMaxCount())
                        .memberPrice(sideDishGroup.getMaxCount())
                        .unit(sideDishGroup.getLabel())
                        .name(sideDishGroup.spu.getName())
                        .parentName(sideDishGroup.spu.getName())
                        .skuId(sideDishGroup.sku.getId())
                        .count(sparseIntArray.get(sparseIntArray.keyAt(i)) * num)
                        .originalCount(sparseIntArray.get(sparseIntArray.keyAt(i)) * num)
                        .parentDishNo(dishItem.dishNo)
                        .panelPrintFlag(-2);

                DishTO sideDish1 = sideDish1Builder
                        .build();
                // Side dishes pass isSideDish as true, so only preference type 3 can change them;
                // types 8 and 9 return no split for side dishes.
                DishTO discountSideDish1 = applyCampaign(cartItem, sideDishGroup.getMaxCount(), sideDish1Builder, sideDish1, true);
                dishTOs.add(sideDish1);
                if (discountSideDish1 != null) {
                    discountSideDish1.parentDishNo = dishItem.dishNo;
                    dishTOs.add(discountSideDish1);
                }
                ErpLog.trace(TAG, "buildSideDish: " + sideDish1);
            }
        }

        return dishTOs;
    }

    /**
     * 按营销的优惠类型记录营销信息，必要时拆出参与优惠的菜品并返回
     */
    private DishTO applyCampaign(CartItem cartItem, int price, OrderDishBuilder orderDishBuilder, final DishTO originalDishItem, boolean isSideDish) {
        DishTO discountDish = null;
        // Nothing happens unless the cart item has a campaign and it is enabled. The preference
        // always comes from the cart item's dish, even when a side dish is being priced.
        if (!cartItem.hasCampaign() || !cartItem.isCampaignEnabled()) {
            return discountDish;
        }

        CampaignPreferenceItem item = cartItem.getDish().getParent();
        int preferenceType = item.getPreferenceType();
        // Type 3 keeps a single line and writes the scaled price into actualPrice. For example,
        // price 2000 with value 80 gives 1600 and a campaign reduction of 400, with the same dish
        // number as both condition and target.
        if (preferenceType == 3) {
            int discountedPrice = calcDiscountedPrice(price, item.getPreferenceValue());
            originalDishItem.actualPrice = discountedPrice;
            CampaignTO campaignTO = buildCampaign(item, Arrays.asList(new String[] {originalDishItem.dishNo}), Arrays.asList(new String[] {originalDishItem.dishNo}), price - discountedPrice);
            campaigns.add(campaignTO);
        } else if (preferenceType == 8 || preferenceType == 9) {
            if (isSideDish) {
                return discountDish;
            }
            // Types 8 and 9 move half the count, rounded down, to a new discounted line. For
            // example, a count of 5 leaves 3 on the original line and puts 2 on the discounted
            // one. A count of 1 gives no split and no campaign record.
            int discountNumber = originalDishItem.count / 2;
            int discountedPrice = 0;
            // Type 9 subtracts the preference value as an amount, with a floor of 0. Price 1000
            // with value 300 gives 700, and with value 1200 gives 0. Type 8 uses the same scaling
            // as type 3.
            if (preferenceType == 9) {
                // 优惠金额超过菜品价格时按0处理
                discountedPrice = price >= item.getPreferenceValue() ? price - item.getPreferenceValue() : 0;
            } else {
                discountedPrice = calcDiscountedPrice(price, item.getPreferenceValue());
            }
            if (discountNumber > 0) {
                // The original line's count is reduced directly before the discounted line is
                // built.
                originalDishItem.count = originalDishItem.count - discountNumber;
                // On the shared builder only the dish number, count and price are changed before
                // the discounted line is built.
                discountDish = orderDishBuilder.renewDishNo()
                        .count(discountNumber)
                        .price(discountedPrice)
                        .build();
                // The record names the original line as the condition and the discounted line as
                // the target. reduceAmount is the per-unit difference, price minus discounted
                // price.
                CampaignTO campaignTO = buildCampaign(item, Arrays.asList(new String[] {originalDishItem.dishNo}), Arrays.asList(new String[] {discountDish.dishNo}), price - discountedPrice);
                campaigns.add(campaignTO);
            }
        }
        return discountDish;
    }

    /**
     * Assembles a CampaignTO from the preference item and its campaign. reduceRule is the
     * preference value as text, and source and status are fixed at 1 and 2.
     */
    private CampaignTO buildCampaign(CampaignPreferenceItem item, List<String> referDishNo, List<String> discountDishNo, int reduceAmount) {
        return CampaignTO.builder()
                .campaignId(item.getCampaign().getId())
                .campaignName(item.getTitle())
                .conditionDishIds(referDishNo)
                .targetExclusion(item.getCampaign().isTargetExclusion())
                .preferenceType(item.getPreferenceType())
                .preferenceValue(item.getPreferenceValue())
                .preferenceDishIds(discountDishNo)
                .reduceAmount(reduceAmount)
                .reduceRule(String.valueOf(item.getPreferenceValue()))
                .source(1)
                .status(2)
                .targetType(item.getCampaign().getTargetType())
                .build();
    }

    /**
     * Computes price times discount divided by 100 with Calculator, then intValue drops any
     * fraction left in the result. For example, 2000 with 80 gives 1600.
     */
    private int calcDiscountedPrice(int price, int discount) {
        return Calculator.of(price).multiplyOperand(discount).divideOperand(100).computeResult().getResult().intValue();
    }

    /**
     * 构建套餐的所有DishTO
     */
    private List<DishTO> buildMenuDishes(DishSourceHolder entity) {
        List<DishTO> dishTOList = new ArrayList<>();
        CartItem cartItem = entity.secondSource;
        BaseMenuInfo menuDetail = cartItem.getDish();
        // Entries that are neither on sale nor a ComboDish yield no lines and are left out of the
        // order.
        if (!(menuDetail instanceof ComboDish)) {
            return dishTOList;
        }
        ComboDish comboDish = (ComboDish) menuDetail;
        // Each combo entry gets a new batch id and timestamp shared by all of its lines. This
        // local sessionId hides the field and has nothing to do with the order session.
        String sessionId = UuidUtils.generateUuid();
        long calcTime = System.currentTimeMillis();
        // Single-type combos send only their fixed skus, and group-type combos only their selected
        // group items. Any other type sends the combo line itself followed by both, all with flag
        // -5.
        if (comboDish.isSingleType()) {
            dishTOList.addAll(buildComboSkus(cartItem, sessionId, calcTime, -3));
        } else if (comboDish.isGroupType()) {
            dishTOList.addAll(buildComboGroups(cartItem, sessionId, calcTime, -4));
        } else {
            // 主菜品
            dishTOList.add(buildMainDish(cartItem, sessionId, calcTime, -5));
            // sku明细
            dishTOList.addAll(buildComboSkus(cartItem, sessionId, calcTime, -5));
            // 分组明细
            dishTOList.addAll(buildComboGroups(cartItem, sessionId, calcTime, -5));
        }
        return dishTOList;
    }

    /**
     * 构建套餐的主菜，即套餐本身
     */
    private DishTO buildMainDish(CartItem cartItem, String sessionId, long calcTime, int panelPrintFlag) {
        // The combo's computed subtotal for the cart item is used as original, current and member
        // price, and the batch id also serves as parentDishNo.
        final ComboDish comboDish = (ComboDish) cartItem.getDish();
        int actualPrice = comboDish.calculateSubtotal(cartItem);
        OrderDishBuilder orderDishBuilder = new OrderDishBuilder()
                .dishNo(cartItem.getDishNo())
                .enabled(!cartItem.hasServeType(1))
                .originalPrice(actualPrice)
                .price(actualPrice)
                .memberPrice(actualPrice)
                .batchNo(sessionId)
                .parentDishNo(sessionId)
                .panelPrintFlag(panelPrintFlag)
                .count(cartItem.getCount())
                .name(comboDish.combo.getName())
                .spuId(comboDish.getGroupId())
                .originalCount(cartItem.getCount())
                .parentName(comboDish.combo.getName());

        ComboDishBuilder comboDishBuilder = new ComboDishBuilder(orderDishBuilder);
        comboDishBuilder.comboDishNo(cartItem.getDishNo())
                .comboCount(cartItem.getCount())
                .comboBatchNo(sessionId)
                .calcTime(calcTime);
        return comboDishBuilder.build();
    }

    /**
     * 构建套餐固定sku的所有明细
     */
    private List<DishTO> buildComboSkus(CartItem cartItem, String sessionId, long calcTime, int panelPrintFlag) {
        // Each fixed sku becomes a line with a new dish number and a count equal to its amount
        // times the combo count. For example, amount 2 in a combo ordered 3 times gives 6.
        List<DishTO> dishTOList = new ArrayList<>();
        ComboDish comboDish = (ComboDish) cartItem.getDish();
        List<ComboSkuWrapper> skus = comboDish.skus;
        if (skus != null) {
            for (ComboSkuWrapper comboSkuWrapper : skus) {
                DishMenuItem dishDetail = comboSkuWrapper.dish;
                DishComboSkuTO comboSkuTO = comboSkuWrapper.comboSku;
                OrderDishBuilder orderDishBuilder = new OrderDishBuilder()
                        .dishNo(UuidUtils.generateUuid())
                        .spuId(comboDish.getGroupId())
                        .attributes(cartItem.getSkuAttributes(comboSkuWrapper))
                        .weighed(dishDetail.isPromotion())
                        .enabled(!cartItem.hasServeType(1))
                        .originalPrice(dishDetail.getMaxCount())
                        .price(comboSkuWrapper.getTotalPrice())
                        .memberPrice(comboSkuTO.getComboPrice())
                        .unit(comboSkuWrapper.getUnitName())
                        .parentName(comboDish.getName())
                        .name(dishDetail.spu.getName())
                        .skuId(dishDetail.getGroupId())
                        .panelPrintFlag(panelPrintFlag);
                // Promotion dishes also get weight 1.0; both branches set the same count.
                if (comboSkuWrapper.dish.isPromotion()) {
                    orderDishBuilder.weight(1.0);
                    orderDishBuilder.count(comboSkuWrapper.comboSku.getAmount() * cartItem.getCount());
                } else {
                    orderDishBuilder.count(comboSkuWrapper.comboSku.getAmount() * cartItem.getCount());
                }
                ComboDishBuilder comboDishBuilder = new ComboDishBuilder(orderDishBuilder);
                comboDishBuilder.comboDishNo(cartItem.getDishNo())
                        .comboCount(cartItem.getCount())
                        .comboBatchNo(sessionId)
                        .calcTime(calcTime);
                // Only for flag -5 does the combo builder get extra price 0, the sku's price
                // difference, and a count equal to the per-combo amount, for example 2 rather than
                // 6.
                if(panelPrintFlag == -5){
                    comboDishBuilder.extraPrice(0);
                    comboDishBuilder.priceDifference(comboSkuTO.getPriceDifference());
                    if (comboSkuWrapper.dish.isPromotion()) {
                        comboDishBuilder.weight(1.0);
                        comboDishBuilder.count(comboSkuWrapper.comboSku.getAmount());
                    } else {
                        comboDishBuilder.count(comboSkuWrapper.comboSku.getAmount());
                    }
                }
                dishTOList.add(comboDishBuilder.build());
            }
        }
        return dishTOList;
    }

    /**
     * 构建套餐分组中已选菜品的所有明细
     */
    private List<DishTO> buildComboGroups(CartItem cartItem, String sessionId, long calcTime, int panelPrintFlag) {
        // Walks every group and option and keeps only the options the cart item selected; groups
        // must be non-null here.
        List<DishTO> dishTOList = new ArrayList<>();
        ComboDish comboDish = (ComboDish) cartItem.getDish();
        for (DishComboGroupCalculator group : comboDish.groups) {
            List<ComboSkuWrapper> groupSkus = group.skuItems;
            DishComboGroupTO dishComboGroupTO = group.group;
            for (ComboSkuWrapper comboSkuWrapper : groupSkus) {
                // The selected count is per combo. For example, 2 of an option in a combo ordered
                // 3 times gives a line count of 6.
                int count = cartItem.getSelectedCount(group, comboSkuWrapper);
                if (count <= 0) { // 过滤下单数量为0的菜
                    continue;
                }
                DishComboSkuTO comboSkuTO = comboSkuWrapper.comboSku;
                // The original price here is the combo sku price, whereas buildComboSkus uses the
                // dish's getMaxCount.
                OrderDishBuilder orderDishBuilder = new OrderDishBuilder()
                        .dishNo(UuidUtils.generateUuid())
                        .spuId(comboDish.getGroupId())
                        .attributes(cartItem.getGroupItemAttributes(group, comboSkuWrapper))
                        .weighed(comboSkuWrapper.dish.isPromotion())
                        .enabled(!cartItem.hasServeType(1))
                        .originalPrice(comboSkuTO.getComboPrice())
                        .price(comboSkuWrapper.getTotalPrice())
                        .memberPrice(comboSkuTO.getComboPrice())
                        .unit(comboSkuWrapper.getUnitName())
                        .name(comboSkuWrapper.dish.spu.getName())
                        .parentName(comboDish.getName())
                        .skuId(comboSkuWrapper.dish.getGroupId())
                        .panelPrintFlag(panelPrintFlag);
                if (comboSkuWrapper.dish.isPromotion()) {
                    orderDishBuilder.weight(1.0);
                    orderDishBuilder.count(cartItem.getCount() * count);
                } else {
                    orderDishBuilder.count(cartItem.getCount() * count);
                }
                // comboGroupId links each line back to the group it was chosen from.
                ComboDishBuilder comboDishBuilder = new ComboDishBuilder(orderDishBuilder);
                comboDishBuilder.comboDishNo(cartItem.getDishNo())
                        .comboCount(cartItem.getCount())
                        .comboBatchNo(sessionId)
                        .comboGroupId(dishComboGroupTO.getId())
                        .calcTime(calcTime);
                // Lines with flag -5 again carry the per-combo selected count instead of the
                // multiplied total.
                if(panelPrintFlag == -5){
                    comboDishBuilder.extraPrice(0);
                    comboDishBuilder.priceDifference(comboSkuTO.getPriceDifference());
                    if (comboSkuWrapper.dish.isPromotion()) {
                        comboDishBuilder.weight(1.0);
                        comboDishBuilder.count(count);
                    } else {
                        comboDishBuilder.count(count);
                    }
                }
                dishTOList.add(comboDishBuilder.build());
            }
        }
        return dishTOList;
    }

}
