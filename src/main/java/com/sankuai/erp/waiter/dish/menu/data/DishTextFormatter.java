/*
 * Renders dish selections as multi-line text. appendDishGroup writes a group's optional name line
 * and then one "unit×count;" line per combo item, and appendOptions adds that item's properties
 * and remark on the same line; formatGroup, formatSection and formatMenu apply it to one
 * selection, a store of selections and a snapshot with its extra group. formatExtras lists
 * positively counted add-ons with unit and total price through formatLine. formatGroup,
 * formatSection, formatOption and formatExtras take their builder from BuilderPool, while
 * formatMenu and formatLine create new ones.
 */
package com.sankuai.erp.waiter.dish.menu.data;

import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;

import core.utils.BuilderPool;
import core.utils.CollectionUtils;
import core.utils.NumberUtils;
import core.utils.StringUtils;

import java.math.RoundingMode;
import java.util.Map;

/**
 * 菜品文本化
 */
public final class DishTextFormatter {

    public DishTextFormatter() {

    }

    private static void appendDishGroup(String indent, SelectionState dish, StringBuilder builder) {
        if (dish == null) {
            return;
        }

        String name = dish.getName();
        StringUtils.appendIfNotEmpty(builder, name);
        // The newline follows only a non-empty name, so a nameless group starts directly with its
        // item lines.
        if (StringUtils.length(name) > 0) {
            builder.append('\n');
        }

        Map<ComboSkuWrapper, Integer> countMap = dish.getCounts();
        Map<ComboSkuWrapper, PropertyMap> stateMap = dish.getStates();
        // Counting down from size-1 puts a newline between items but not after the last: with
        // three items count goes 1, 0, -1, so only the first two get one.
        int count = countMap.size() - 1;
        for (Map.Entry<ComboSkuWrapper, Integer> entry : countMap.entrySet()) {
            ComboSkuWrapper s = entry.getKey();
            int value = entry.getValue();
            StringUtils.appendIfNotEmpty(builder, indent);
            builder.append(s.getUnitName()).append("×").append(value);
            builder.append(";");

            // Items with no entry in the state map get no property text.
            PropertyMap options = stateMap.get(s);
            if (options != null) {
                appendOptions(indent, options, builder);
            }
            if (--count >= 0) {
                builder.append('\n');
            }
        }
    }

    public static String formatGroup(SelectionState dish) {
        if (dish == null) {
            return "";
        }

        StringBuilder builder = BuilderPool.getInstance().getBuilder();
        appendDishGroup(null, dish, builder);
        return builder.toString();
    }

    /**
     * 菜品属性文本化
     */
    private static void appendOptions(String indent, PropertyMap options, StringBuilder builder) {
        if (options == null) {
            return;
        }

        Map<String, String> items = options.getItems();
        // Options are separated by one space with none after the last; ignoring indent, two
        // options give "  size : large;   spicy : mild;".
        int count = items.size();
        for (Map.Entry<String, String> entry : items.entrySet()) {
            StringUtils.appendIfNotEmpty(builder, indent);
            builder.append("  ").append(entry.getKey())
                    .append(" : ").append(entry.getValue())
                    .append(";");

            if (--count > 0) {
                builder.append(" ");
            }
        }

        // 追加备注信息
        if (!TextUtils.isEmpty(options.getName())) {
            builder.append(" ").append(options.getName()).append(";");
        }
    }

    public static String formatSection(MenuPreferenceStore store) {
        if (store == null) {
            return "";
        }
        StringBuilder builder = BuilderPool.getInstance().getBuilder();
        StringUtils.appendIfNotEmpty(builder, store.getName());
        // Unlike formatMenu, this newline is written even when the store name is empty, so the
        // output then begins with a blank line.
        builder.append('\n');
        Map<DishComboGroupCalculator, SelectionState> dishMap = store.getItemMap();
        int index = dishMap.size();
        for (Map.Entry<DishComboGroupCalculator, SelectionState> entry : dishMap.entrySet()) {
            DishComboGroupCalculator g = entry.getKey();
            SelectionState dish = entry.getValue();
            appendDishGroup("", dish, builder);
            index--;
            // Groups are separated by a single newline, none after the last, since each group's
            // own lines already end without one.
            if (index != 0) {
                builder.append('\n');
            }
        }
        return builder.toString();
    }

    public static String formatMenu(DishSnapshot snapshot) {
        StringBuilder builder = new StringBuilder();
        StringUtils.appendIfNotEmpty(builder, snapshot.getName());
        // The builder is new, so a non-zero length means the snapshot name was non-empty.
        if (builder.length() > 0) {
            builder.append('\n');
        }
        appendDishGroup(null, snapshot.getExtra(), builder);
        // Written even when the extra group is null or empty, separating it from the detail
        // groups.
        builder.append('\n');

        Map<DishComboGroupCalculator, SelectionState> dishMap = snapshot.getDetail().getItemMap();
        int i = dishMap.size();
        for (Map.Entry<DishComboGroupCalculator, SelectionState> entry : dishMap.entrySet()) {
            DishComboGroupCalculator g = entry.getKey();
            SelectionState dish = entry.getValue();
            appendDishGroup("", dish, builder);
            i--;
            if (i != 0) {
                builder.append('\n');
            }
        }
        return builder.toString();
    }

    public static String formatOption(PropertyMap options) {
        if (options == null) {
            return "";
        }

        StringBuilder builder = BuilderPool.getInstance().getBuilder();
        appendOptions(null, options, builder);
        return builder.toString();
    }


    public static String formatExtras(int count, DishOrderCounter extras, CampaignPreferenceItem parent) {
        // A null counter, a null group or an empty count array gives an empty string instead of a
        // header with no lines.
        if (extras == null || extras.getGroup() == null || CollectionUtils.sizeOf(extras.getCounts()) <= 0) {
            return "";
        }

        StringBuilder builder = BuilderPool.getInstance().getBuilder();
        SparseArray<DishGroup> sideDishes = extras.getGroup().getSideDishIndex();
        SparseIntArray infos = extras.getCounts();

        // 折扣类型时单价按折扣计算
        boolean isDiscount = parent != null && parent.getPreferenceType() == 3;
        builder.append("  ").append("加料：").append('\n');


        for (int i = 0; i < infos.size(); i++) {
            // Counts are per dish and keyed by side-dish id; zero or negative entries are skipped,
            // and each printed quantity is multiplied by the outer count.
            int number = infos.get(infos.keyAt(i));
            if (number > 0) {
                DishMenuItem extra = sideDishes.get(infos.keyAt(i));
                String uPrice;
                long unit;
                if (isDiscount) {
                    // The extra's getMaxCount() serves as its unit amount; for a discount it
                    // becomes amount × preferenceValue / 100 rounded half up, so 1250 × 85 / 100 =
                    // 1062.5 gives 1063.
                    unit = NumberUtils.divideSafe(extra.getMaxCount() * parent.getPreferenceValue(), 100L).setScale(0, RoundingMode.HALF_UP).longValue();
                } else {
                    unit = extra.getMaxCount();
                }

                uPrice = NumberUtils.formatMoney(unit);
                // Unit 1063 with number 2 and count 3 gives a total of 6378 and a printed quantity
                // of 6.
                String sumPrice = NumberUtils.formatMoney(unit * number * count);
                builder.append(formatLine(extra.getName(), number * count, uPrice, sumPrice));
            }
        }
        return builder.toString();
    }


    private static String formatLine(String name, int count, String unitPrice, String sumPrice) {
        // A zero count gives an empty string; from formatExtras that happens when the outer count
        // is 0, since number is positive there.
        if (count == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        builder.append("  ").append(name).append(": ")
                .append(count).append("×").append(unitPrice)
                .append("    ").append(sumPrice).append('\n');
        return builder.toString();
    }
}
