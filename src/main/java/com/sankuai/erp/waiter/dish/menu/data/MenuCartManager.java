package com.sankuai.erp.waiter.dish.menu.data;

import android.text.TextUtils;
import android.util.SparseIntArray;

import com.sankuai.erp.platform.util.UuidUtils;

import core.utils.SparseDoubleArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The carts of the ordering screens, one per order id. A cart keeps its lines grouped by menu
 * category in the order they were first added, the order comment, and whether the dishes
 * required at table opening were added. Prices are in fen.
 */
public class MenuCartManager {

    /** Serve type of a line that is served at once. */
    public static final int SERVE_NOW = 0;
    /** Serve type of a line that waits until the guests call for it (等叫). */
    public static final int SERVE_LATER = 1;

    private static MenuCartManager instance;

    private final Map<String, Cart> carts = new HashMap<>();

    public static synchronized MenuCartManager getInstance() {
        if (instance == null) {
            instance = new MenuCartManager();
        }
        return instance;
    }

    /** The cart of an order, made on first use. */
    public synchronized Cart getCart(String orderId) {
        Cart cart = carts.get(orderId);
        if (cart == null) {
            cart = new Cart(orderId);
            carts.put(orderId, cart);
        }
        return cart;
    }

    /** Drops every cart, e.g. when the waiter signs out. */
    public synchronized void clearAll() {
        for (Cart cart : carts.values()) {
            cart.clear();
        }
        carts.clear();
    }

    public interface CartListener {
        /** Counts or totals changed. */
        void onCartCountPriceChange();

        /** The count in the cart of one menu item changed. */
        void onCartInfoChange(CartEntry entry);

        /** One line changed. */
        void onMenuRecorderChange(CartItem item);

        /** Lines or categories were added or removed. */
        void onMenusCateStackChange();

        void onCartClear();

        /** The comment of the whole order changed. */
        void onOrderCommentChange(String comment);
    }

    /** A listener that wants one call for any change. */
    public abstract static class CartCallback implements CartListener {
        public abstract void onCartChanged();

        @Override
        public void onCartCountPriceChange() {
            onCartChanged();
        }

        @Override
        public void onCartInfoChange(CartEntry entry) {
            onCartChanged();
        }

        @Override
        public void onMenuRecorderChange(CartItem item) {
            onCartChanged();
        }

        @Override
        public void onMenusCateStackChange() {
            onCartChanged();
        }

        @Override
        public void onCartClear() {
            onCartChanged();
        }

        @Override
        public void onOrderCommentChange(String comment) {
            onCartChanged();
        }
    }

    /** A menu item and how many of it the cart holds. */
    public static class CartEntry {
        private final BaseMenuInfo key;
        private final int value;

        public CartEntry(BaseMenuInfo key, int value) {
            this.key = key;
            this.value = value;
        }

        public BaseMenuInfo getKey() {
            return key;
        }

        public BaseMenuInfo getItem() {
            return key;
        }

        public int getValue() {
            return value;
        }
    }

    /** The lines of one menu category. */
    public static class TableCart {
        private final MenuCateModel table;
        private final List<CartItem> items = new ArrayList<>();

        TableCart(MenuCateModel table) {
            this.table = table;
        }

        public MenuCateModel getTable() {
            return table;
        }

        public List<CartItem> getItems() {
            return Collections.unmodifiableList(items);
        }
    }

    /**
     * One line of the cart: a dish (with its attribute text, side dishes and detail), a weighed
     * dish (detail holds the weight), a combo (detail holds the choices) or a temporary dish.
     */
    public static class CartItem {
        private final Cart cart;
        private BaseMenuInfo menuInfo;
        private final MenuCateModel category;
        private String attachMessage;
        private MenuItem2 detail;
        private int count;
        private long basePrice;
        private DishOrderCounter sideDishCounter;
        private String comment;
        private int serveType = SERVE_NOW;
        private final boolean temporary;
        private boolean campaignEnabled = true;
        /** Number of the line in the order, made with the line; a split line gets its own. */
        private final String dishNo = UuidUtils.generateUuid();
        /** Unit details of a dish sold in several units; no menu data sets it yet. */
        private String multiUnitInfo;

        CartItem(Cart cart, BaseMenuInfo menuInfo, String attachMessage, MenuItem2 detail, int count,
                 long basePrice, DishOrderCounter sideDishCounter, boolean temporary) {
            this.cart = cart;
            this.menuInfo = menuInfo;
            this.category = menuInfo.rule;
            this.attachMessage = attachMessage;
            this.detail = detail;
            this.count = count;
            this.basePrice = basePrice;
            this.sideDishCounter = sideDishCounter;
            this.temporary = temporary;
        }

        private CartItem copyWith(int count, int serveType) {
            CartItem item = new CartItem(cart, menuInfo, attachMessage, detail, count, basePrice,
                    sideDishCounter == null ? null : sideDishCounter.copy(), temporary);
            item.comment = comment;
            item.serveType = serveType;
            item.campaignEnabled = campaignEnabled;
            item.multiUnitInfo = multiUnitInfo;
            return item;
        }

        public BaseMenuInfo getMenuInfo() {
            return menuInfo;
        }

        public BaseMenuInfo getDish() {
            return menuInfo;
        }

        public MenuCateModel getCategory() {
            return category;
        }

        /**
         * The text the line shows, made from its current detail: a dish's attributes and comment, a
         * combo's choices and comment, a dish tapped from the menu its comment.
         */
        public String getAttachMessage() {
            if (detail instanceof PropertyMap && !temporary) {
                return DishTextFormatter.formatOption((PropertyMap) detail);
            } else if (detail instanceof DishSnapshot) {
                return DishTextFormatter.formatMenu((DishSnapshot) detail);
            } else if (detail instanceof SelectionState) {
                return DishTextFormatter.formatGroup((SelectionState) detail);
            } else if (detail instanceof MenuPreferenceStore) {
                return DishTextFormatter.formatSection((MenuPreferenceStore) detail);
            }
            return detail == null && !temporary ? comment : attachMessage;
        }

        public MenuItem2 getDetail() {
            return detail;
        }

        public int getCount() {
            return count;
        }

        public long getBasePrice() {
            return basePrice;
        }

        public DishOrderCounter getSideDishCounter() {
            return sideDishCounter;
        }

        /**
         * The comment of the line: a temporary dish and a dish without detail (tapped from the menu)
         * keep their own, a dish keeps it in its detail.
         */
        public String getComment() {
            return comment != null || detail == null ? comment : detail.getComment();
        }

        public Cart getCart() {
            return cart;
        }

        public int getQuantity() {
            return count;
        }

        /** Sets the count and publishes it; 0 or less drops the line. */
        public void setQuantity(int quantity) {
            setCount(quantity);
            commit();
            cart.notifyStackChanged();
        }

        public void plus() {
            setQuantity(count + 1);
        }

        public void reduce() {
            setQuantity(count - 1);
        }

        public void remove() {
            setQuantity(0);
        }

        /** Attributes, weight, combo choices or kitchen printer of the line (see the class comment). */
        public MenuItem2 getAttrInfos() {
            return detail;
        }

        public BaseMenuInfo getMenuItem() {
            return menuInfo;
        }

        public boolean isServeStatus(int serveType) {
            return hasServeType(serveType);
        }

        /** Gives count portions of the line the serve type (e.g. SERVE_LATER) and publishes it. */
        public void setServeStatus(int serveType, int count) {
            cart.beginTransaction().update(this, serveType, count).commit();
        }

        /** The line takes part in a campaign of its dish. */
        public boolean isSpecialOffer() {
            return hasCampaign();
        }

        /** The line still gets its campaign price. */
        public boolean isChecked() {
            return campaignEnabled;
        }

        /** A line priced by a running campaign keeps its count. */
        public boolean isLocked() {
            return isChecked() && isSpecialOffer();
        }

        /** Stock left beyond the cart, Integer.MIN_VALUE without a limit. */
        public int getRemainCount() {
            return cart.getRemainCount(menuInfo);
        }

        /** The most this line may hold: its count plus the stock left, Integer.MIN_VALUE without a limit. */
        public int getMaxQuantity() {
            int remain = getRemainCount();
            return remain == Integer.MIN_VALUE ? Integer.MIN_VALUE : remain + count;
        }

        /** The most a weighed line may weigh: its weight plus the weight left, Integer.MIN_VALUE without a limit. */
        public double getMaxWeight() {
            double remain = cart.calcWeight(menuInfo);
            return Double.compare(remain, Integer.MIN_VALUE) == 0 ? Integer.MIN_VALUE : remain + getWeight();
        }

        /** Sets the price of the dish of the line (side dishes apart); the unit price follows from its weight or count. */
        public void setTotalAmount(long amount) {
            double units = isWeighed() ? getWeight() : count;
            basePrice = units > 0 ? Math.round(amount / units) : amount;
        }

        public void setCountAndPrice(int count, long basePrice) {
            this.count = count;
            this.basePrice = basePrice;
        }

        public void setSideDishes(DishOrderCounter sideDishCounter) {
            this.sideDishCounter = sideDishCounter;
        }

        /** Publishes the changes made through the setters. */
        public void refresh() {
            commit();
        }

        public int getServeType() {
            return serveType;
        }

        public boolean hasServeType(int type) {
            return serveType == type;
        }

        public boolean isTemporary() {
            return temporary;
        }

        public boolean isCombo() {
            return menuInfo instanceof ComboDish;
        }

        /** A weighed dish: one line holds one weighing, its weight is the detail's amount. */
        public boolean isWeighed() {
            return !temporary && menuInfo instanceof DishMenuItem && menuInfo.isPromotion()
                    && detail instanceof PricedItemData;
        }

        public double getWeight() {
            return detail instanceof PricedItemData ? ((PricedItemData) detail).getAmount() : 0;
        }

        /** Side dish prices of one portion. */
        public long getSideDishPrice() {
            return sideDishCounter == null || sideDishCounter.getGroup() == null ? 0 : sideDishCounter.getTotalPrice();
        }

        /** The campaign of the dish, while the line still takes part in it. */
        public CampaignPreferenceItem getCampaign() {
            return campaignEnabled ? menuInfo.getParent() : null;
        }

        public boolean hasCampaign() {
            return menuInfo.getParent() != null;
        }

        public boolean isCampaignEnabled() {
            return campaignEnabled;
        }

        /** False takes the line out of its campaign (e.g. the campaign ran out). */
        public void setCheckedOut(boolean campaignEnabled) {
            this.campaignEnabled = campaignEnabled;
        }

        /** Price of the line before campaigns. */
        public long getTotalAmount() {
            if (isWeighed()) {
                return Math.round(basePrice * getWeight()) + getSideDishPrice();
            }
            return (basePrice + getSideDishPrice()) * count;
        }

        /** Price of the line after its campaign. */
        public long getDiscountedAmount() {
            CampaignPreferenceItem campaign = getCampaign();
            if (campaign == null || temporary || isCombo()) {
                return getTotalAmount();
            }
            if (isWeighed()) {
                return DishPriceUtils.calcAmountByRate(basePrice, getWeight(), campaign) + getSideDishPrice();
            }
            long sideDishes = sideDishCounter == null || sideDishCounter.getGroup() == null ? 0
                    : sideDishCounter.getPriceFor((DishMenuItem) menuInfo) * count;
            return DishPriceUtils.calcAmount(basePrice, count, campaign) + sideDishes;
        }

        /** For a combo line, how many of sku the guest chose in group. */
        public int getSelectedCount(DishComboGroupCalculator group, ComboSkuWrapper sku) {
            if (!(detail instanceof DishSnapshot)) {
                return 0;
            }
            SelectionState state = ((DishSnapshot) detail).getDetail().getItem(group);
            return state == null ? 0 : Math.max(0, state.getCount(sku));
        }

        public String getDishNo() {
            return dishNo;
        }

        public boolean isSkuCombo() {
            return isCombo() && ((ComboDish) menuInfo).isSingleType();
        }

        public boolean isGroupCombo() {
            return isCombo() && ((ComboDish) menuInfo).isGroupType();
        }

        public boolean isMixedCombo() {
            return isCombo() && ((ComboDish) menuInfo).isMixedType();
        }

        public boolean isMultiUnit() {
            return multiUnitInfo != null;
        }

        public String getMultiUnitInfo() {
            return multiUnitInfo;
        }

        /** The chosen attributes of a dish line as JSON, null when it has none. */
        public String getAttributes() {
            return detail instanceof PropertyMap ? ((PropertyMap) detail).toJson4() : null;
        }

        /** The chosen attributes of a fixed sku of a combo line as JSON. */
        public String getSkuAttributes(ComboSkuWrapper sku) {
            PropertyMap state = detail instanceof DishSnapshot && ((DishSnapshot) detail).getExtra() != null
                    ? ((DishSnapshot) detail).getExtra().getState(sku) : null;
            return state == null ? null : state.toJson4();
        }

        /** The chosen attributes of sku in a group of a combo line as JSON. */
        public String getGroupItemAttributes(DishComboGroupCalculator group, ComboSkuWrapper sku) {
            SelectionState selection = detail instanceof DishSnapshot ? ((DishSnapshot) detail).getDetail().getItem(group) : null;
            PropertyMap state = selection == null ? null : selection.getState(sku);
            return state == null ? null : state.toJson4();
        }

        public CartEntry getCartEntry() {
            return new CartEntry(menuInfo, cart.getDishCount(menuInfo));
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setMenuItem(BaseMenuInfo menuInfo) {
            this.menuInfo = menuInfo;
        }

        /** Sets the unit price; a weighed line takes the price of its weight. */
        public void setBasePrice(long basePrice) {
            if (isWeighed()) {
                setTotalAmount(basePrice);
            } else {
                this.basePrice = basePrice;
            }
        }

        public void setSideDishCounter(DishOrderCounter sideDishCounter) {
            this.sideDishCounter = sideDishCounter;
        }

        public void setAttachMessage(String attachMessage) {
            this.attachMessage = attachMessage;
        }

        public void setDetail(MenuItem2 detail) {
            this.detail = detail;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        /** Publishes the changes made through the setters; a count of 0 or less drops the line. */
        public void commit() {
            if (count <= 0) {
                cart.removeItem(this);
            }
            cart.notifyItemChanged(this);
        }

        @Override
        public String toString() {
            return "CartItem{" + menuInfo.getName() + " x" + count + ", price=" + basePrice
                    + ", serveType=" + serveType + (attachMessage == null ? "" : ", " + attachMessage) + "}";
        }
    }

    /**
     * Moves portions of lines between serve types; the changes are applied and published together
     * on commit.
     */
    public static class CartTransaction {
        private final Cart cart;
        private final Map<CartItem, int[]> updates = new LinkedHashMap<>();

        CartTransaction(Cart cart) {
            this.cart = cart;
        }

        /** Gives count portions of item the serve type; the rest of the line keeps its own. */
        public CartTransaction update(CartItem item, int serveType, int count) {
            updates.put(item, new int[]{serveType, count});
            return this;
        }

        public void commit() {
            for (Map.Entry<CartItem, int[]> update : updates.entrySet()) {
                cart.moveToServeType(update.getKey(), update.getValue()[0], update.getValue()[1]);
            }
            updates.clear();
            cart.notifyStackChanged();
        }
    }

    public static class Cart {
        private final String orderId;
        private final List<TableCart> tables = new ArrayList<>();
        private final List<CartListener> listeners = new CopyOnWriteArrayList<>();
        private String orderComment;
        private boolean mandatoryAdded;

        Cart(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderId() {
            return orderId;
        }

        public void addListener(CartListener listener) {
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        public void removeListener(CartListener listener) {
            listeners.remove(listener);
        }

        public String getOrderComment() {
            return orderComment;
        }

        public void setOrderComment(String orderComment) {
            this.orderComment = orderComment;
            for (CartListener listener : listeners) {
                listener.onOrderCommentChange(orderComment);
            }
        }

        public boolean isMandatoryAdded() {
            return mandatoryAdded;
        }

        public void setMandatoryAdded(boolean mandatoryAdded) {
            this.mandatoryAdded = mandatoryAdded;
        }

        public List<TableCart> getTableCarts() {
            return Collections.unmodifiableList(tables);
        }

        /** Every line, category by category. */
        public List<CartItem> getItems() {
            List<CartItem> items = new ArrayList<>();
            for (TableCart table : tables) {
                items.addAll(table.items);
            }
            return items;
        }

        public List<TableCart> getTableList() {
            return getTableCarts();
        }

        /**
         * What the cart takes of the stock: portions of each combo (counts), portions of each
         * dish sku alone or inside combos (limits) and weights of each weighed sku (source).
         */
        PricingContext createPricingContext() {
            SparseIntArray comboCounts = new SparseIntArray();
            SparseIntArray skuCounts = new SparseIntArray();
            SparseDoubleArray weights = new SparseDoubleArray();
            for (CartItem item : getItems()) {
                if (item.menuInfo instanceof ComboDish) {
                    ComboDish combo = (ComboDish) item.menuInfo;
                    comboCounts.put(combo.getGroupId(), comboCounts.get(combo.getGroupId()) + item.count);
                    for (ComboSkuWrapper sku : combo.skus) {
                        skuCounts.put(sku.getSkuId(), skuCounts.get(sku.getSkuId()) + sku.getAmount() * item.count);
                    }
                    for (DishComboGroupCalculator group : combo.groups) {
                        for (ComboSkuWrapper sku : group.skuItems) {
                            int selected = item.getSelectedCount(group, sku) * item.count;
                            skuCounts.put(sku.getSkuId(), skuCounts.get(sku.getSkuId()) + selected);
                        }
                    }
                } else if (item.isWeighed()) {
                    int id = item.menuInfo.getGroupId();
                    weights.put(id, weights.getOrDefault(id, 0.0) + item.getWeight());
                } else if (!item.temporary) {
                    int id = item.menuInfo.getGroupId();
                    skuCounts.put(id, skuCounts.get(id) + item.count);
                }
            }
            return new PricingContext(comboCounts, skuCounts, weights);
        }

        /** Stock left beyond the cart: a count, 0 when none is left, Integer.MIN_VALUE without a limit. */
        public int getRemainCount(BaseMenuInfo info) {
            return info.getLimitFor(createPricingContext());
        }

        /** Weight left beyond the cart of a weighed dish, Integer.MIN_VALUE without a limit. */
        public double calcWeight(BaseMenuInfo info) {
            return info.getAmountFor(createPricingContext());
        }

        /** Bit 1: out of sale time; bit 2: none left to sell. 0 means the item can be ordered. */
        public int getSellFlag(BaseMenuInfo info) {
            return info.computeFlags(createPricingContext());
        }

        /**
         * How many of a combo may still be ordered with the chosen group items (sku id to count
         * per combo): the combo's own stock and that of each chosen dish, beyond the cart.
         * Integer.MIN_VALUE without a limit. The count being chosen now (not yet in the cart)
         * does not lower the result.
         */
        public int getMaxComboCount(ComboDish combo, Map<DishComboGroupCalculator, SparseIntArray> selected, int count) {
            int max = getRemainCount(combo);
            if (max == 0 || selected == null) {
                return max;
            }
            for (Map.Entry<DishComboGroupCalculator, SparseIntArray> entry : selected.entrySet()) {
                for (ComboSkuWrapper sku : entry.getKey().skuItems) {
                    int perCombo = entry.getValue() == null ? 0 : entry.getValue().get(sku.getSkuId());
                    int remain = perCombo <= 0 || sku.dish == null ? Integer.MIN_VALUE : getRemainCount(sku.dish);
                    if (remain != Integer.MIN_VALUE) {
                        max = max == Integer.MIN_VALUE ? remain / perCombo : Math.min(max, remain / perCombo);
                    }
                }
            }
            return max;
        }

        public int getCartCount(BaseMenuInfo info) {
            return getDishCount(info);
        }

        /**
         * The least count a line of count portions may be set to, so that all lines of the item
         * together keep its minimum sale count (at least 1).
         */
        public int getMinCount(BaseMenuInfo info, int count) {
            int minSell = (int) Math.ceil(info.getBasePrice());
            return Math.max(1, minSell - (getDishCount(info) - count));
        }

        public int getMinSellCount(BaseMenuInfo info, int count) {
            return getMinCount(info, count);
        }

        /** The least weight a weighing of the dish may have, so the cart keeps its minimum sale weight. */
        public double getMinAmount(BaseMenuInfo info, double amount) {
            return Math.max(0, info.getBasePrice() - (getOrderCount(info) - amount));
        }

        public long getOriginalAmount() {
            return getOriginalTotalPrice();
        }

        public long getDiscountedAmount() {
            return getDiscountTotalPrice();
        }

        public CartTransaction beginTransaction() {
            return new CartTransaction(this);
        }

        /**
         * Adds one portion of a plain dish or combo (no attributes, side dishes or comment); the
         * first portions come at once up to the item's minimum sale count.
         */
        public void plus(BaseMenuInfo info) {
            int plain = getPlainCount(info);
            setCount(info, Math.max(plain + 1, getMinCount(info, plain)));
        }

        /** Takes one portion off the plain line of the item, or all of it below the minimum sale count. */
        public void reduce(BaseMenuInfo info) {
            int plain = getPlainCount(info);
            setCount(info, plain - 1 < getMinCount(info, plain) ? 0 : plain - 1);
        }

        /** Sets the count of the plain line of the item; 0 or less removes it. */
        public void setCount(BaseMenuInfo info, int count) {
            CartItem item = findPlainItem(info);
            if (item == null) {
                if (count <= 0) {
                    return;
                }
                addItem(new CartItem(this, info, null, null, count, info.getMaxCount(), null, false));
                return;
            }
            item.setCount(count);
            item.commit();
            notifyStackChanged();
        }

        private int getPlainCount(BaseMenuInfo info) {
            CartItem item = findPlainItem(info);
            return item == null ? 0 : item.count;
        }

        private CartItem findPlainItem(BaseMenuInfo info) {
            for (TableCart table : tables) {
                for (CartItem item : table.items) {
                    if (item.menuInfo == info && item.attachMessage == null && item.detail == null
                            && item.sideDishCounter == null && item.comment == null
                            && item.serveType == SERVE_NOW && !item.temporary) {
                        return item;
                    }
                }
            }
            return null;
        }

        /**
         * Adds a dish with its attribute text, detail (attributes, or the weight of a weighed
         * dish), unit price (a weighed dish's: the price of its weight) and side dishes. A dish
         * that is not weighed joins an equal line.
         */
        public CartItem addDish(DishMenuItem dish, String attachMessage, MenuItem2 detail, int count, double price,
                                DishOrderCounter sideDishes) {
            CartItem item = new CartItem(this, dish, attachMessage, detail, count, Math.round(price), sideDishes, false);
            if (item.isWeighed()) {
                item.setTotalAmount(Math.round(price));
            } else {
                CartItem same = findSame(item);
                if (same != null) {
                    same.setCount(same.count + count);
                    same.commit();
                    notifyStackChanged();
                    return same;
                }
            }
            addItem(item);
            return item;
        }

        /** Adds a combo with its choices (a DishSnapshot) at the given unit price. */
        public CartItem addCombo(ComboDish combo, String attachMessage, MenuItem2 comboInfo, int count, int price) {
            CartItem item = new CartItem(this, combo, attachMessage, comboInfo, count, price, null, false);
            addItem(item);
            return item;
        }

        /** Adds a temporary dish: its comment, kitchen printer (detail), count and price. */
        public CartItem addTempDish(DishMenuItem dish, String comment, MenuItem2 printerInfo, int count, int price) {
            CartItem item = new CartItem(this, dish, null, printerInfo, count, price, null, true);
            item.comment = comment;
            addItem(item);
            return item;
        }

        /** Takes count portions off a line; the line goes when none are left. */
        public void removeDish(CartItem item, int count) {
            item.setCount(item.count - count);
            item.commit();
            notifyStackChanged();
        }

        public void clear() {
            tables.clear();
            for (CartListener listener : listeners) {
                listener.onCartClear();
            }
        }

        /** Lines in the cart. */
        public int getCartSize() {
            int size = 0;
            for (TableCart table : tables) {
                size += table.items.size();
            }
            return size;
        }

        /** Portions in the cart; a weighed line counts as one. */
        public int getTotalCount() {
            int total = 0;
            for (CartItem item : getItems()) {
                total += item.isWeighed() ? 1 : item.count;
            }
            return total;
        }

        /** Portions of a menu item over all its lines. */
        public int getDishCount(BaseMenuInfo info) {
            int total = 0;
            for (CartItem item : getItems()) {
                if (item.menuInfo == info) {
                    total += item.isWeighed() ? 1 : item.count;
                }
            }
            return total;
        }

        /** Amount of a menu item ordered over all its lines: weights for a weighed dish. */
        public double getOrderCount(BaseMenuInfo info) {
            double total = 0;
            for (CartItem item : getItems()) {
                if (item.menuInfo == info) {
                    total += item.isWeighed() ? item.getWeight() : item.count;
                }
            }
            return total;
        }

        /** Amount of a dish ordered, alone or inside combos (fixed parts and chosen group items). */
        public double getDishOrderCount(DishMenuItem dish) {
            double total = getOrderCount(dish);
            for (CartItem item : getItems()) {
                if (!(item.menuInfo instanceof ComboDish)) {
                    continue;
                }
                ComboDish combo = (ComboDish) item.menuInfo;
                for (ComboSkuWrapper sku : combo.skus) {
                    if (sku.dish == dish) {
                        total += sku.getAmount() * item.count;
                    }
                }
                for (DishComboGroupCalculator group : combo.groups) {
                    for (ComboSkuWrapper sku : group.skuItems) {
                        if (sku.dish == dish) {
                            total += item.getSelectedCount(group, sku) * item.count;
                        }
                    }
                }
            }
            return total;
        }

        /** Portions in the cart of the dishes of a menu category. */
        public int getCount(MenuCateModel category) {
            int total = 0;
            for (CartItem item : getItems()) {
                if (item.category == category) {
                    total += item.isWeighed() ? 1 : item.count;
                }
            }
            return total;
        }

        /** The lowest sku id of the temporary dishes in the cart (they are negative), 0 when there are none. */
        public int getLowestTempDishId() {
            int lowest = 0;
            for (CartItem item : getItems()) {
                if (item.temporary) {
                    lowest = Math.min(lowest, item.menuInfo.getGroupId());
                }
            }
            return lowest;
        }

        /** Whether a temporary dish of that name is in the cart. */
        public boolean containsName(String name) {
            return containsNameExcept(name, null);
        }

        /** Whether a temporary dish of that name, other than except, is in the cart. */
        public boolean containsNameExcept(String name, CartItem except) {
            for (CartItem item : getItems()) {
                if (item.temporary && item != except && TextUtils.equals(item.menuInfo.getName(), name)) {
                    return true;
                }
            }
            return false;
        }

        public long getOriginalTotalPrice() {
            long total = 0;
            for (CartItem item : getItems()) {
                total += item.getTotalAmount();
            }
            return total;
        }

        public long getDiscountTotalPrice() {
            long total = 0;
            for (CartItem item : getItems()) {
                total += item.getDiscountedAmount();
            }
            return total;
        }

        public boolean hasDiscount() {
            return getDiscountTotalPrice() != getOriginalTotalPrice();
        }

        private CartItem findSame(CartItem other) {
            for (CartItem item : getItems()) {
                if (item.menuInfo == other.menuInfo && !item.temporary && !item.isWeighed()
                        && item.serveType == other.serveType
                        && TextUtils.equals(item.attachMessage, other.attachMessage)
                        && TextUtils.equals(item.getComment(), other.getComment())
                        && sameDetail(item.detail, other.detail)
                        && sameSideDishes(item.sideDishCounter, other.sideDishCounter)) {
                    return item;
                }
            }
            return null;
        }

        private static boolean sameDetail(MenuItem2 a, MenuItem2 b) {
            if (a == null || b == null) {
                return a == b;
            }
            if (a instanceof PropertyMap && b instanceof PropertyMap && a.getClass() == b.getClass()) {
                return ((PropertyMap) a).getItems().equals(((PropertyMap) b).getItems());
            }
            return a == b;
        }

        private static boolean sameSideDishes(DishOrderCounter a, DishOrderCounter b) {
            boolean emptyA = a == null || a.getCounts() == null || a.getCounts().size() == 0;
            boolean emptyB = b == null || b.getCounts() == null || b.getCounts().size() == 0;
            if (emptyA || emptyB) {
                return emptyA && emptyB;
            }
            if (a.getCounts().size() != b.getCounts().size()) {
                return false;
            }
            for (int i = 0; i < a.getCounts().size(); i++) {
                if (a.getCounts().keyAt(i) != b.getCounts().keyAt(i) || a.getCounts().valueAt(i) != b.getCounts().valueAt(i)) {
                    return false;
                }
            }
            return true;
        }

        private void addItem(CartItem item) {
            TableCart table = null;
            for (TableCart t : tables) {
                if (t.table == item.category) {
                    table = t;
                    break;
                }
            }
            if (table == null) {
                table = new TableCart(item.category);
                tables.add(table);
            }
            table.items.add(item);
            notifyItemChanged(item);
            notifyStackChanged();
        }

        void removeItem(CartItem item) {
            for (Iterator<TableCart> it = tables.iterator(); it.hasNext(); ) {
                TableCart table = it.next();
                if (table.items.remove(item) && table.items.isEmpty()) {
                    it.remove();
                }
            }
        }

        void moveToServeType(CartItem item, int serveType, int count) {
            if (count <= 0 || item.serveType == serveType) {
                return;
            }
            int moved = Math.min(count, item.count);
            CartItem target = item.copyWith(moved, serveType);
            CartItem same = findSame(target);
            item.count -= moved;
            if (item.count <= 0) {
                removeItem(item);
            }
            if (same != null && same != item) {
                same.count += moved;
            } else {
                TableCart table = null;
                for (TableCart t : tables) {
                    if (t.table == target.category) {
                        table = t;
                    }
                }
                if (table == null) {
                    table = new TableCart(target.category);
                    tables.add(table);
                }
                int index = table.items.indexOf(item);
                table.items.add(index < 0 ? table.items.size() : index + 1, target);
            }
        }

        void notifyItemChanged(CartItem item) {
            CartEntry entry = new CartEntry(item.menuInfo, getDishCount(item.menuInfo));
            for (CartListener listener : listeners) {
                listener.onMenuRecorderChange(item);
                listener.onCartInfoChange(entry);
                listener.onCartCountPriceChange();
            }
        }

        void notifyStackChanged() {
            for (CartListener listener : listeners) {
                listener.onMenusCateStackChange();
            }
        }
    }
}
