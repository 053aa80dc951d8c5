/*
 * Builds a display model of one order from an OrderTO. The constructor loads the order's campaigns
 * into a campaign manager kept in a static field. It then drops dish records whose status is below
 * 2, sorts the rest newest first by creation second, and turns each run of records sharing a
 * second into a DishGroup. Each DishGroup buckets its records by parentDishNo and turns every
 * bucket into a Dish, ComboParentDish, ComboDish or SingleComboDish, whose flags come from the
 * static manager. getRows flattens the groups into OrderItem rows, and the total methods sum
 * counts and subtotals of dishes without FLAG_GIFT.
 */
package com.sankuai.erp.waiter.ordernew;

import android.text.TextUtils;

import com.sankuai.erp.campaign.CampaignManager;
import com.sankuai.erp.campaign.bean.Campaign;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.DateUtils;
import com.sankuai.erp.platform.util.MoneyUtils;
import com.sankuai.erp.waiter.action.bean.DishTO;
import com.sankuai.erp.waiter.bean.ordernew.CampaignTO;
import com.sankuai.erp.waiter.bean.ordernew.CampaignTransfer;
import com.sankuai.erp.waiter.bean.ordernew.OrderTO;
import com.sankuai.erp.waiter.checkoutnew.campaign.CampaignLoggerImpl;
import com.sankuai.erp.waiter.util.StaffNameUtil;

import core.utils.CollectionUtils;
import core.utils.NumberUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 订单详情类
 */
public class OrderDetail {
    private static final String TAG = OrderDetail.class.getSimpleName();

    /**
     * Each status is a distinct bit, so several can be tested in one mask, as isPayable does.
     */
    public static final int STATUS_NONE = 0;
    public static final int STATUS_PENDING = 1;
    public static final int STATUS_SERVING = 1 << 1;
    public static final int STATUS_PAID = 1 << 2;
    public static final int STATUS_CHECKOUT = 1 << 3;
    public static final int STATUS_CLOSED = 1 << 4;
    public static final int STATUS_CANCELLED = 1 << 5;

    /**
     * Shared by every OrderDetail and every nested dish class, and replaced by each OrderDetail
     * constructor, so dish methods called later read whichever manager the latest constructor
     * stored; it must be set before any dish is built.
     */
    private static CampaignManager campaignManager;
    public static CampaignManager getCampaignManager(){
        return campaignManager;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * A parent record plus its child records. The subtotal adds only children without FLAG_GIFT,
     * e.g. parent 1000 cents, children 200 and 300 with the 300 one a gift, gives 1200.
     */
    public static final class ComboParentDish extends Dish {
        private List<Dish> childDishes;

        public ComboParentDish(DishTO comboDishTO, List<DishTO> childrenData) {
            super(comboDishTO);
            // Uses an empty list when there are no children, so getActiveChildren and the subtotal
            // loop need no null checks.
            childDishes = Collections.emptyList();
            if (!CollectionUtils.isEmpty(childrenData)) {
                childDishes = new ArrayList<>(childrenData.size() + 1);
                for (DishTO dishData : childrenData) {
                    childDishes.add(new Dish(dishData));
                }
            }
        }

        @Override
        public String getLabel() {
            return DishTextFormatter.buildAddonsText(this);
        }

        public List<Dish> getChildDishes() {
            return childDishes;
        }

        @Override
        public int getSubtotal() {
            return super.getSubtotal() + getChildSubtotal();
        }

        public int getChildSubtotal() {
            int sum = 0;
            for (Dish dish : getActiveChildren()) {
                sum += dish.getSubtotal();
            }
            return sum;
        }

        /**
         * Builds a new filtered list on each call and leaves childDishes unchanged;
         * getChildSubtotal sums through it.
         */
        public List<Dish> getActiveChildren() {
            List<Dish> activeChildren = new ArrayList<>(childDishes.size());
            for (Dish dish : childDishes) {
                if (!dish.hasFlag(FLAG_GIFT)) {
                    activeChildren.add(dish);
                }
            }
            return activeChildren;
        }
    }

    /**
     * A virtual dish for a group of records. Identity, count and flags come from comboDishTO,
     * while the subtotal sums every child dish, gift-flagged ones included, unlike
     * ComboParentDish.
     */
    public static class ComboDish extends Dish {
        protected List<Dish> comboDishes;
        protected DishTO comboDishTO;

        /**
         * @param children  A list of child items of a combo dish.
         */
        public ComboDish(List<DishTO> children, DishTO dishParent) {
            comboDishes = Collections.emptyList();
            comboDishTO = dishParent;
            if (!CollectionUtils.isEmpty(children)) {
                comboDishes = new ArrayList<>(children.size() + 1);
                for (DishTO child : children) {
                    Dish dish = new Dish(child);
                    comboDishes.add(dish);
                }
                //如果有父菜品DishTO，则直接使用
                comboDishTO = (dishParent != null)? dishParent: comboDishes.get(0).dishTO;
            }
            updateComboFlags();
        }

        /**
         * @param children  A list of child items of a combo dish.
         */
        public ComboDish(List<DishTO> children) {
            this(children,null);
        }

        /**
         * Replaces flags outright: laterServing adds FLAG_SERVED, status 3 adds FLAG_GIFT, and
         * campaign type bits are ORed in. For example, laterServing true, status 3 and tag index 7
         * give 1|16|8 = 25.
         */
        public void updateComboFlags() {
            // 延迟/已划单
            int derivedStatus = 0;

            if (comboDishTO.laterServing) {
                derivedStatus |= FLAG_SERVED;
            }
            if (comboDishTO.status == 3) {
                derivedStatus |= FLAG_GIFT;
            }

            flags = derivedStatus | getDishTypeFlags(comboDishTO.dishNo);
        }

        @Override
        public CampaignTO getCampaign() {
            // Looks the campaign up by comboDishTO.dishNo, while the inherited hasCampaign looks
            // it up through getDishNo, which here returns parentDishNo.
            return CampaignTransfer.convertToCampaignTO(getCampaignManager().findByName(comboDishTO.dishNo));
        }

        @Override
        public String getDishNo() {
            // Also the key the inherited hashCode and equals use for combos.
            return comboDishTO.parentDishNo;
        }

        @Override
        public String getDisplayName() {
            return comboDishTO.spuName;
        }

        @Override
        public String getQuantityText() {
            // Always a whole count from spuCount; combos never show a weighted amount.
            return Integer.toString(getCount());
        }

        @Override
        public int getCount() {
            int count;
            try {
                count = comboDishTO.spuCount;
            } catch (Exception ex) {
                ErpLog.trace(TAG, "获取菜品数量异常");
                count = 1;
            }
            return count;
        }

        @Override
        public String getPriceText() {
            return MoneyUtils.integerCentsToYuanString(getSubtotal());
        }

        @Override
        public int getSubtotal() {
            int sum = 0;
            for (Dish dish : comboDishes) {
                sum += dish.getSubtotal();
            }
            return sum;
        }

        @Override
        public int getFlags() {
            return this.flags;
        }

        @Override
        public String getLabel() {
            return DishTextFormatter.buildGroupText(this);
        }

        @Override
        public String getSpecs() {
            return "";
        }

        @Override
        public boolean isWeighted() {
            return false;
        }

        public List<Dish> getComboDishes() {
            return comboDishes;
        }

        public String getComboComment(){
            return comboDishTO.comboComment;
        }

        @Override
        public DishTO getDishTO() {
            // Callers must check the concrete type before asking for the record, since a combo has
            // no single DishTO to return.
            throw new UnsupportedOperationException("ComboDish理论上是一道虚拟的菜，不应该调用该方法");
        }

    }

    /**
     * A combo priced from its parent record alone: actualPrice times count, e.g. 1500 cents × 2 =
     * 3000, whatever the children cost.
     */
    public static class SingleComboDish extends ComboDish{

        public SingleComboDish(List<DishTO> children, DishTO dishParent) {
            super(children,dishParent);
        }

        @Override
        public int getSubtotal() {
            // 按父菜品的单价乘数量计算金额
            return  comboDishTO.actualPrice * comboDishTO.count;
        }
    }

    public static class Dish {
        /**
         * Bit flags; a dish can carry several at once, tested with hasFlag.
         */
        public static final int FLAG_NONE = 0;
        public static final int FLAG_SERVED = 1;
        public static final int FLAG_PRINTED = 1 << 1;
        public static final int FLAG_WAITING = 1 << 2;
        public static final int FLAG_DISCOUNTED = 1 << 3;
        public static final int FLAG_GIFT = 1 << 4;
        public static final int FLAG_REFUNDED = 1 << 5;
        public static final int FLAG_COMBO_CHILD = 1 << 6;
        public static final int FLAG_PRICE_LOCKED = 1 << 7;

        /**
         * Set by the one-argument constructor; subclasses using the no-argument constructor keep
         * their data elsewhere and override the methods that would read it.
         */
        protected DishTO dishTO;
        protected int flags;

        public Dish() {
        }

        public Dish(DishTO dishResult) {
            dishTO = dishResult;

            updateFlags();
        }

        /**
         * Runs once at construction, so later changes to dishTO or to the campaign manager do not
         * change flags.
         */
        private void updateFlags() {
            // 延迟/已划单
            int derivedStatus = 0;

            if (dishTO.laterServing) {
                derivedStatus |= FLAG_SERVED;
            }
            if (dishTO.status == 3) {
                derivedStatus |= FLAG_GIFT;
            }

            flags = derivedStatus | getDishTypeFlags(dishTO.dishNo);
        }

        /**
         * 根据菜品对应活动的类型计算标记位
         *
         * @param dishNo
         * @return
         */
        public static int getDishTypeFlags(String dishNo){
            int typeFlags = FLAG_NONE;
            // Maps the manager's tag index for the dish number to flag bits; any index not listed
            // yields FLAG_NONE. For example, index 9 gives 8|64|128 = 200.
            switch (getCampaignManager().indexOfTag(dishNo)){
                case 1:
                case 2:
                    typeFlags |= FLAG_WAITING;
                    break;
                case 4:
                case 6:
                    typeFlags |= FLAG_COMBO_CHILD | FLAG_PRINTED;
                    break;
                case 7:
                    typeFlags |= FLAG_DISCOUNTED;
                    break;
                case 8:
                    typeFlags |= FLAG_COMBO_CHILD | FLAG_PRICE_LOCKED;
                    break;
                case 9:
                    typeFlags |= FLAG_DISCOUNTED | FLAG_COMBO_CHILD | FLAG_PRICE_LOCKED;
                    break;
                default:
                    break;
            }
            return typeFlags;
        }
        /**
         * Converts whatever findByName returns for getDishNo(); hasCampaign below runs the same
         * lookup and only tests it for null.
         */
        public CampaignTO getCampaign(){
            return CampaignTransfer.convertToCampaignTO(getCampaignManager().findByName(getDishNo()));
        }
        public boolean hasCampaign(){
            return getCampaignManager().findByName(getDishNo()) != null;
        }

        public String getDishNo() {
            return dishTO.dishNo;
        }

        public String getDisplayName() {
            // Appends specs in parentheses only when they are non-empty, e.g. name "Noodles" with
            // specs "Large" gives "Noodles(Large)".
            return String.format("%s%s", dishTO.name, TextUtils.isEmpty(getSpecs()) ? "" : "(" + getSpecs() + ")");
        }

        public String getQuantityText() {
            // Weighted dishes show weightCount divided by count through divideSafe; others show
            // the plain count.
            return isWeighted() ? NumberUtils.divideSafe(dishTO.weightCount, dishTO.count).toString() : Integer.toString(dishTO.count);
        }

        public int getCount() {
            int count;
            try {
                count = dishTO.count;
            } catch (Exception ex) {
                ErpLog.trace(TAG, "获取菜品数量异常");
                count = 1;
            }
            return count;
        }

        public String getPriceText() {
            return MoneyUtils.integerCentsToYuanString(getSubtotal());
        }

        /**
         * Result is in integer cents. Weighted: the per-unit weight (weightCount / count) times
         * actualPrice, via multiplyToInt. Otherwise actualPrice × count, e.g. 1200 × 3 = 3600.
         */
        public int getSubtotal() {
            return isWeighted() ?
                    MoneyUtils.multiplyToInt(
                            NumberUtils.divideSafe(dishTO.weightCount, dishTO.count), dishTO.actualPrice) :
                    dishTO.actualPrice * dishTO.count;
        }

        public int getFlags() {
            return this.flags;
        }

        public boolean hasFlag(int flag) {
            return (flags & flag) != 0;
        }

        public String getLabel() {
            return DishTextFormatter.buildDishText(this);
        }

        public DishTO getDishTO() {
            return dishTO;
        }

        public String getSpecs() {
            return dishTO.specs;
        }

        public boolean isWeighted() {
            return dishTO.weight;
        }

        /**
         * An unchecked cast with no runtime check here; a wrong class only fails where the caller
         * uses the result as T.
         */
        @SuppressWarnings("unchecked")
        public <T> T cast(Class<T> clazz) {
            return (T) this;
        }

        @Override
        public int hashCode() {
            // Equality and hashing use the dish number and exact class only, so two records with
            // the same number and class match even if counts or prices differ.
            return getDishNo() == null ? 0 : getDishNo().hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }

            Dish dish = (Dish) obj;
            return this.getDishNo().equals(dish.getDishNo());
        }
    }


    /**
     * 同一时间点下单的一组菜品
     */
    public static class DishGroup {
        /**
         * createdTime and creatorName both come from the first record of the group.
         */
        private long createdTime;

        private List<Dish> dishes;
        /**
         * 展示点菜菜员人员名称
         */
        private String creatorName;

        /**
         * @param items the items to be taken processing with
         */
        public DishGroup(List<DishTO> items) {
            dishes = Collections.emptyList();
            if (!CollectionUtils.isEmpty(items)) {
                DishTO first = items.get(0);
                this.createdTime = first.createdTime;
                // Falls back to the raw creator value as text when no staff name is found for it.
                this.creatorName = TextUtils.isEmpty(StaffNameUtil.getStaffNameByAcctId(first.creator))?
                        ""+first.creator:
                        StaffNameUtil.getStaffNameByAcctId(first.creator);
                buildDishItems(items);
            }
        }

        /**
         * 按parentDishNo分组，并根据每组的类型生成单品或组合菜.
         */
        private void buildDishItems(List<DishTO> items) {
            // 按parentDishNo分组
            Map<String, List<DishTO>> groupsMap = new LinkedHashMap<>(items.size());
            // Writes dishNo into records that lack parentDishNo, changing the input records, so a
            // standalone dish forms its own bucket and later predicates can compare parentDishNo
            // safely. LinkedHashMap keeps first-seen bucket order.
            if (!CollectionUtils.isEmpty(items)) {
                for (DishTO item : items) {
                    if (item.parentDishNo == null) {
                        item.parentDishNo = item.dishNo;
                    }
                    List<DishTO> group;
                    if (!groupsMap.containsKey(item.parentDishNo)) {
                        group = new ArrayList<>();
                        groupsMap.put(item.parentDishNo, group);
                    } else {
                        group = groupsMap.get(item.parentDishNo);
                    }
                    group.add(item);
                }
            }
            // Must run before model building so related campaign buckets end up next to each other
            // in the final list.
            groupsMap = expandComboGroups(groupsMap);
            List<Dish> models = new ArrayList<>(groupsMap.size());
            for (List<DishTO> dishTOList : groupsMap.values()) {
                DishTO parentDishTO = dishTOList.get(0);
                // Only the bucket's first record picks the kind. If type >= -2 and combo is false,
                // one record gives a Dish and more give a ComboParentDish. Otherwise a ComboDish,
                // unless type is -5 or parentType is 4, which gives a SingleComboDish.
                if (parentDishTO.type >= -2 && !parentDishTO.combo) {
                    if (dishTOList.size() == 1) {
                        models.add(new Dish(parentDishTO));
                    } else {
                        models.add(createComboParentDish(dishTOList));
                    }
                } else if (parentDishTO.type != -5 && parentDishTO.parentType != 4) {
                    models.add(new ComboDish(dishTOList));
                } else {
                    models.add(createSingleComboDish(dishTOList));
                }
            }

            // Read-only, so getDishItems callers cannot change the group.
            this.dishes = Collections.unmodifiableList(models);
        }
        private Dish createSingleComboDish(List<DishTO> children) {
            Dish dish;
            // Removes the record whose parentDishNo equals its own dishNo from the bucket list and
            // uses it as parent; the remaining records become children.
            DishTO single = CollectionUtils.removeFirstMatch(children, new CollectionUtils.Predicate<DishTO>() {
                @Override
                public boolean test(DishTO item) {
                    return item.parentDishNo.equals(item.dishNo);
                }
            });
            dish = new SingleComboDish(children,single);
            return dish;
        }

        private Dish createComboParentDish(List<DishTO> children) {
            Dish dish;
            // The parent is the first record with type -1 or parentType below 2; it is removed so
            // it is not also counted as a child.
            DishTO parent = CollectionUtils.removeFirstMatch(children, new CollectionUtils.Predicate<DishTO>() {
                @Override
                public boolean test(DishTO item) {
                    return item.type == -1 || item.parentType < 2;
                }
            });
            dish = new ComboParentDish(parent, children);
            return dish;
        }

        /**
         * 将同一活动关联的条件菜品与优惠菜品的分组排在一起
         *
         * @param groupMap
         * @return
         */
        private Map<String, List<DishTO>> expandComboGroups(Map<String, List<DishTO>> groupMap) {
            // With no campaigns loaded there is nothing to pair, so the original order stands.
            if(CollectionUtils.isEmpty(getCampaignManager().listCampaigns())){
                return groupMap;
            }
            Map<String, List<DishTO>> map = new LinkedHashMap<>(groupMap.size());
            for (Map.Entry<String, List<DishTO>> entry : groupMap.entrySet()) {
                String key = entry.getKey();
                // Skips buckets already pulled forward by an earlier campaign. For buckets A, B, C
                // where A's campaign lists C as a condition, the result order is A, C, B.
                if (!map.containsKey(key)) {
                    map.put(entry.getKey(), entry.getValue());
                    Campaign relatedCampaign = getCampaignManager().findByReason(key);
                    if(relatedCampaign == null){
                        continue;
                    }
                    Set<String> combo = new HashSet<>(relatedCampaign.getConditionUUIDList());
                    // Drops the current key so the bucket is not re-inserted from its own
                    // condition list.
                    combo.remove(key);
                    if(!CollectionUtils.isEmpty(combo)){
                        for (String id : combo) {
                            if (groupMap.containsKey(id)) {
                                map.put(id, groupMap.get(id));
                            }
                        }
                    }
                    // Preference buckets follow the condition buckets; a key already present keeps
                    // its earlier position in the LinkedHashMap.
                    for (String preference: relatedCampaign.getPreferenceUUIDSet()) {
                        if(groupMap.containsKey(preference)){
                            map.put(preference,groupMap.get(preference));
                        }
                    }
                }
            }
            return map;
        }

        public String getCreator() {
            return creatorName;
        }

        public String getCreatedTimeText() {
            return DateUtils.formatHourMinuteMillis(createdTime);
        }

        public List<Dish> getDishItems() {
            return dishes;
        }
    }

    private List<DishGroup> dishGroups;

    private OrderTO order;

    /**
     * Builds a fresh manager, clears it, loads this order's campaigns, and only then publishes it
     * to the static field.
     */
    private void initCampaign(){
        CampaignManager manager = CampaignManager.newInstance(new CampaignLoggerImpl());
        manager.clear();
        manager.saveAll(CampaignTransfer.convert2CampaignList(order.orderCampaigns));
        campaignManager = manager;
    }

    public OrderDetail(OrderTO order) {
        dishGroups = Collections.emptyList();
        this.order = order;
        // Campaigns must be loaded before buildGroups, because each Dish constructor reads the
        // manager through getDishTypeFlags.
        initCampaign();
        buildGroups(this.order.orderDishes);
    }

    private void buildGroups(List<DishTO> items) {
        // Filters order.orderDishes in place, so the OrderTO loses those records too.
        removeCancelledDishes(items);
        this.dishGroups = Collections.unmodifiableList(groupByTime(items));
    }

    /**
     * 移除状态值小于2的DishTO.
     *
     * @param items
     */
    private void removeCancelledDishes(List<DishTO> items) {
        // Removing through the iterator avoids the ConcurrentModificationException that list
        // removal inside a for-each would throw.
        for (Iterator<DishTO> it = items.iterator(); it.hasNext(); ) {
            if (it.next().status < 2) {
                it.remove();
            }
        }
    }

    /**
     * 按下单时间（秒）倒序排序后，将同一秒内的菜品生成一个DishGroup.
     *
     * @param items a none-ordered list of dishes
     * @return a list of dish groups generated from the input list
     */
    private List<DishGroup> groupByTime(List<DishTO> items) {
        List<DishGroup> groups = new ArrayList<>();
        // sort by time
        Collections.sort(items, new Comparator<DishTO>() {
            @Override
            public int compare(DishTO o1, DishTO o2) {
                return compareDishTo(o1, o2);
            }

            public int compareDishTo(DishTO lhs, DishTO rhs) {
                if (lhs == null || rhs == null) {
                    return 0;
                } else {
                    int order = 0;
                    int t1 = (int) (lhs.createdTime / 1000);
                    int t2 = (int) (rhs.createdTime / 1000);
                    if (t1 < t2) {
                        order = 1;
                    } else if (t1 > t2) {
                        order = -1;
                    } else {
                        order = 0;
                    }
                    return order;
                }
            }
        });
        List<DishTO> group = new ArrayList<>();
        for (DishTO item : items) {
            if (CollectionUtils.isEmpty(group)) {
                group.add(item);
            } else {
                // Each record is compared with the first of the current run, which works because
                // sorting puts equal seconds next to each other. Times 10.2 s, 10.9 s and 9.5 s
                // give seconds 10, 10, 9, so two groups form.
                if ((int) (group.get(0).createdTime / 1000L) == (int) (item.createdTime / 1000L)) {
                    group.add(item);
                } else {
                    groups.add(new DishGroup(group));

                    group = new ArrayList<>();
                    group.add(item);
                }
            }
        }
        // Flushes the last run; empty input yields an empty list.
        if (!CollectionUtils.isEmpty(group)) {
            groups.add(new DishGroup(group));
        }
        return groups;
    }

    /**
     * Row order: an optional comment row, then one header row per group followed by its dishes,
     * then a closing row that is always added. An order with no comment and no dishes gives one
     * row.
     */
    public List<OrderItem> getRows() {
        List<OrderItem> rows = new ArrayList<>();
        // 订单备注不为空时加入首行
        if (!TextUtils.isEmpty(getOrderComment()) ) {
            rows.add(new OrderItem(0, this));
        }

        if (!CollectionUtils.isEmpty(dishGroups)) {
            for (DishGroup group : dishGroups) {
                rows.add(new OrderItem(group));

                if (!CollectionUtils.isEmpty(group.getDishItems())) {
                    for (Dish item : group.getDishItems()) {
                        rows.add(new OrderItem(item));
                    }
                }
            }
        }
        rows.add(new OrderItem(3, this));

        return rows;
    }

    public String getOrderId() {
        return order.orderBase == null ? null : order.orderBase.orderId;
    }

    public int getOrderVersion() {
        // Defaults to version 1 when orderBase is missing.
        return order.orderBase == null ? 1 : order.orderBase.orderVersion;
    }

    public String getOrderNo() {
        return order.orderBase == null ? null : order.orderBase.orderNo;
    }

    public String getOrderComment() {
        return order.orderBase == null ? null : order.orderBase.orderComment;
    }

    public String getCreatedTimeText() {
        if (order.orderBase == null) {
            return null;
        }

        return DateUtils.formatMillis(order.orderBase.createdTime, "yyyy/MM/dd HH:mm");
    }

    public String getCreator() {
        String creator = "";
        if (order.orderBase == null) {
            return creator;
        }
        // Returns an empty string, never null, when there is no orderBase or no staff name.
        creator = StaffNameUtil.getStaffNameByAcctId(order.orderBase.creator);
        if(creator == null){
            creator = "";
        }
        return creator;
    }

    public int getStatusFlag() {
        int status = 0;

        if (order.orderBase != null) {
            // Unknown codes are logged and leave STATUS_NONE, so isPayable then returns false.
            switch (order.orderBase.status) {
                case 100:
                    status = STATUS_PENDING;
                    break;
                case 200:
                    status = STATUS_SERVING;
                    break;
                case 300:
                    status = STATUS_PAID;
                    break;
                case 400:
                    status = STATUS_CHECKOUT;
                    break;
                case 500:
                    status = STATUS_CLOSED;
                    break;
                case 600:
                    status = STATUS_CANCELLED;
                    break;
                default:
                    ErpLog.error(TAG,"返回为知订单状态 status = " + order.orderBase.status);
            }
        } else {
            ErpLog.error(TAG, "未获取到订单状态");
        }

        return status;
    }

    /**
     * Counts top-level dishes without FLAG_GIFT; a combo contributes its own count, not its
     * children's.
     */
    public int getTotalCount() {
        int count = 0;
        if (!CollectionUtils.isEmpty(dishGroups)) {
            for (DishGroup group : dishGroups) {
                if (!CollectionUtils.isEmpty(group.getDishItems())) {
                    for (Dish dish : group.getDishItems()) {
                        if (!dish.hasFlag(Dish.FLAG_GIFT)) {
                            count += dish.getCount();
                        }
                    }
                }
            }
        }

        return count;
    }

    /**
     * Accumulates int subtotals in a long and skips top-level gift dishes; a ComboParentDish has
     * already dropped its gift children from its subtotal.
     */
    public long getTotalPrice() {
        long price = 0;
        if (!CollectionUtils.isEmpty(dishGroups)) {
            for (DishGroup group : dishGroups) {
                if (!CollectionUtils.isEmpty(group.getDishItems())) {
                    for (Dish dish : group.getDishItems()) {
                        if (!dish.hasFlag(Dish.FLAG_GIFT)) {
                            price += dish.getSubtotal();
                        }
                    }
                }
            }
        }
        return price;
    }

    public boolean isPayable() {
        // True when the order is serving or at checkout.
        return ((STATUS_SERVING | STATUS_CHECKOUT) & getStatusFlag()) != 0;
    }

    public List<DishGroup> getDishGroups() {
        return dishGroups;
    }

    public int getCustomerCount() {
        int count = 0;
        try {
            // A missing orderBase raises an exception that is caught and logged, leaving the count
            // at 0.
            count = order.orderBase.customerCount;
        } catch (Exception e) {
            ErpLog.error(TAG,"订单数据异常");
        }
        return count;
    }
}
