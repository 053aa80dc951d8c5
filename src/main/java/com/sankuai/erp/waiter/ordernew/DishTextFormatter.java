/*
 * Builds display strings for order dishes: a combo's member list, one dish's attributes and
 * comment, and a parent dish's add-ons followed by its own details. The three public static
 * builders share private helpers that append to a StringBuilder. Those helpers add a separator
 * only when the builder already holds text, so no piece starts with one. Attributes arrive as a
 * JSON string and are parsed into a string map through the component's Gson instance each time
 * they are read. Each method first offers the call to PatchProxy.
 */
package com.sankuai.erp.waiter.ordernew;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.util.CollectionUtils;
import com.sankuai.erp.waiter.action.bean.DishTO;
import com.sankuai.erp.waiter.base.ComponentHolder;

import core.utils.NumberUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DishTextFormatter {

	public static ChangeQuickRedirect changeQuickRedirect;

    public DishTextFormatter() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "5103ede61bbcb987432983b2896d2652", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5103ede61bbcb987432983b2896d2652", new Class[0], Void.TYPE);
        }
    }

    /**
     * Example for a non-single combo with members A (plain), B (attrs k:v) and C (plain), each
     * counting 1. A gets no separator. B gets ";\r\n" because it has details, and C gets ";\r\n"
     * because B had them. The result is "A×1;\r\nB×1、k:v;\r\nC×1", preceded by the combo comment
     * and a line break when that comment is non-empty.
     */
    public static String buildGroupText(OrderDetail.ComboDish comboDish) {
        if (PatchProxy.isSupport(new Object[]{comboDish}, null, changeQuickRedirect, true, "9847d92b8d1359686f3fa5698d9909e6", new Class[]{OrderDetail.ComboDish.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{comboDish}, null, changeQuickRedirect, true, "9847d92b8d1359686f3fa5698d9909e6", new Class[]{OrderDetail.ComboDish.class}, String.class);
        }
        String separator;
        boolean isSingleCombo = comboDish instanceof OrderDetail.SingleComboDish;
        StringBuilder groupText = new StringBuilder();
        String comboComment = comboDish.getComboComment();
        if (!TextUtils.isEmpty(comboComment)) {
            groupText.append(comboComment).append("\r\n");
        }
        StringBuilder dishesText = new StringBuilder();
        boolean previousHasDetails = false;
        for (OrderDetail.Dish dish : comboDish.getComboDishes()) {
            DishTO dishTO = dish.dishTO;
            // Details means a non-empty attribute map or a non-empty comment. An attrs string that
            // parses to an empty map counts as no details.
            boolean hasDetails = (isAttributesEmpty(dishTO.attrs) && TextUtils.isEmpty(dishTO.comment)) ? false : true;
            // a dish with attributes or a comment goes on its own line, as does the one after it
            if (previousHasDetails || hasDetails) {
                separator = ";\r\n";
            } else {
                separator = ";\t";
            }
            // No separator is added before the first dish, because dishesText is still empty at
            // that point.
            appendIfNotEmpty(dishesText, separator);
            // SingleComboDish members show their own quantity text. Other combos show the per-unit
            // count computed in appendDishCount.
            if (isSingleCombo) {
                appendDishLabel(dish, dishesText);
            } else {
                appendDishCount(dish, dishesText);
            }
            appendAttributes(dishTO.attrs, dishesText);
            appendComment(dishTO.comment, dishesText);
            previousHasDetails = hasDetails;
        }
        groupText.append(dishesText.toString());
        return groupText.toString();
    }

    /**
     * Writes no name or count, only attributes and then comment joined by "、". Attrs mapping k to
     * v plus comment c give "k:v、c"; when both are absent the result is empty.
     */
    public static String buildDishText(OrderDetail.Dish dish) {
        if (PatchProxy.isSupport(new Object[]{dish}, null, changeQuickRedirect, true, "e412d4d4cb876e00a01cee6495f091d0", new Class[]{OrderDetail.Dish.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{dish}, null, changeQuickRedirect, true, "e412d4d4cb876e00a01cee6495f091d0", new Class[]{OrderDetail.Dish.class}, String.class);
        }
        StringBuilder sb = new StringBuilder();
        DishTO dishTO = dish.dishTO;
        appendAttributes(dishTO.attrs, sb);
        appendComment(dishTO.comment, sb);
        return sb.toString();
    }

	/**
	 * Each child dish goes to the returned list when it carries flag 16, and to the add-on list
	 * otherwise. An entry is written as label, "-" with the price text, and a trailing separator.
	 * Each list is emitted only if it received an entry, ordinary add-ons first. The parent's own
	 * attribute and comment text follows. With no child dishes the result is just buildDishText of
	 * the parent.
	 */
	@NonNull
	public static String buildAddonsText(OrderDetail.ComboParentDish comboParentDish) {
        if (PatchProxy.isSupport(new Object[]{comboParentDish}, null, changeQuickRedirect, true, "0c8fa4424c81e66f79812c0cb387aca5", new Class[]{OrderDetail.ComboParentDish.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{comboParentDish}, null, changeQuickRedirect, true, "0c8fa4424c81e66f79812c0cb387aca5", new Class[]{OrderDetail.ComboParentDish.class}, String.class);
        }
		StringBuilder text = new StringBuilder();
		StringBuilder addonsText = new StringBuilder();
		StringBuilder returnedAddonsText = new StringBuilder();
		boolean hasReturnedAddons = false;
		boolean hasAddons = false;
		addonsText.append("加料：");
		returnedAddonsText.append("已退加料：");
		for (OrderDetail.Dish dish : comboParentDish.getChildDishes()) {
			// flag 16 marks an add-on that has been returned
			if (dish.hasFlag(16)) {
				appendDishLabel(dish, returnedAddonsText);
				appendSpecSuffix(dish, returnedAddonsText);
				returnedAddonsText.append('，');
				hasReturnedAddons = true;
			} else {
				appendDishLabel(dish, addonsText);
				appendSpecSuffix(dish, addonsText);
				addonsText.append('，');
				hasAddons = true;
			}
		}
		// Each builder always starts with its prefix, so neither is empty when trimmed.
		trimTrailingSeparator(addonsText);
		trimTrailingSeparator(returnedAddonsText);
		// The line break is added to both lists, but only the lists flagged as filled are copied
		// into text.
		addonsText.append("\r\n");
		returnedAddonsText.append("\r\n");
		// The cast selects the Dish overload, so the parent's own attributes and comment come
		// after the add-on lines.
		String dishText = buildDishText((OrderDetail.Dish) comboParentDish);
		if (hasAddons) {
			text.append(addonsText);
		}
		if (hasReturnedAddons) {
			text.append(returnedAddonsText);
		}
		text.append(dishText);
		return text.toString();
	}

	/**
	 * Precondition: sb is non-empty, since on an empty builder charAt(-1) throws. Only the last
	 * character is inspected, and it is deleted when it matches.
	 */
	private static void trimTrailingSeparator(StringBuilder sb) {
        if (PatchProxy.isSupport(new Object[]{sb}, null, changeQuickRedirect, true, "429c4cdbb76ec98d3d67e32338a7da4a", new Class[]{StringBuilder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sb}, null, changeQuickRedirect, true, "429c4cdbb76ec98d3d67e32338a7da4a", new Class[]{StringBuilder.class}, Void.TYPE);
            return;
        }
		int length = sb.length() - 1;
		if (sb.charAt(length) == 65292) {
			sb.deleteCharAt(length);
		}
	}

	/**
	 * The count is per combo unit: count / spuCount with integer division, so count 6 and spuCount
	 * 2 give 3, and count 5 gives 2. Weighted dishes multiply weightCount by that quotient. A
	 * spuCount of 0 writes "0" instead of dividing. A null dish appends nothing.
	 */
	private static void appendDishCount(OrderDetail.Dish dish, StringBuilder sb) {
        if (PatchProxy.isSupport(new Object[]{dish, sb}, null, changeQuickRedirect, true, "8435f01230dc8a4e1600cfda4396e902", new Class[]{OrderDetail.Dish.class, StringBuilder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dish, sb}, null, changeQuickRedirect, true, "8435f01230dc8a4e1600cfda4396e902", new Class[]{OrderDetail.Dish.class, StringBuilder.class}, Void.TYPE);
        } else if (dish != null) {
            String count;
            DishTO dishTO = dish.getDishTO();
            if (dishTO.spuCount == 0) {
                count = "0";
            } else if (dish.isWeighted()) {
                count = NumberUtils.multiply(dishTO.weightCount, dishTO.count / dishTO.spuCount).toString();
            } else {
                count = Integer.toString(dishTO.count / dishTO.spuCount);
            }
            sb.append(dish.getDisplayName()).append("×").append(count);
        }
    }

    /**
     * Uses the dish's ready-made quantity text rather than a computed count. A null dish appends
     * nothing.
     */
    private static void appendDishLabel(OrderDetail.Dish dish, StringBuilder sb) {
        if (PatchProxy.isSupport(new Object[]{dish, sb}, null, changeQuickRedirect, true, "1bcdef441ddf3fca546b0a46aea22a1e", new Class[]{OrderDetail.Dish.class, StringBuilder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dish, sb}, null, changeQuickRedirect, true, "1bcdef441ddf3fca546b0a46aea22a1e", new Class[]{OrderDetail.Dish.class, StringBuilder.class}, Void.TYPE);
        } else if (dish != null) {
            sb.append(dish.getDisplayName()).append("×").append(dish.getQuantityText());
        }
    }

    /**
     * Writes each entry as "key:value" joined by "、", after a leading "、" when sb already has
     * text. size counts down so that no separator follows the last entry, e.g. "a:1、b:2". Entry
     * order follows HashMap iteration, not the order in the JSON.
     */
    private static void appendAttributes(String attrs, StringBuilder sb) {
        if (PatchProxy.isSupport(new Object[]{attrs, sb}, null, changeQuickRedirect, true, "50f5cddc252efa8c75c5f6d241447387", new Class[]{String.class, StringBuilder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{attrs, sb}, null, changeQuickRedirect, true, "50f5cddc252efa8c75c5f6d241447387", new Class[]{String.class, StringBuilder.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(attrs)) {
            Map map = (Map) ComponentHolder.getComponent().getGson().fromJson(attrs, new TypeToken<HashMap<String, String>>() {
            }.getType());
            if (!CollectionUtils.isEmpty(map)) {
                appendNameSeparator(sb);
                int size = map.size();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    sb.append((String) entry.getKey()).append(":").append((String) entry.getValue());
                    size--;
                    if (size > 0) {
                        sb.append("、");
                    }
                }
            }
        }
    }

    /**
     * Uses the same emptiness test and parse as appendAttributes. It is true exactly when
     * appendAttributes would write nothing.
     */
    private static boolean isAttributesEmpty(String attrs) {
        return PatchProxy.isSupport(new Object[]{attrs}, null, changeQuickRedirect, true, "9fdd5bc35bb2e0399cf0f9152ad72405", new Class[]{String.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{attrs}, null, changeQuickRedirect, true, "9fdd5bc35bb2e0399cf0f9152ad72405", new Class[]{String.class}, Boolean.TYPE)).booleanValue() : TextUtils.isEmpty(attrs) || CollectionUtils.isEmpty((Map) ComponentHolder.getComponent().getGson().fromJson(attrs, new TypeToken<HashMap<String, String>>() {
        }.getType()));
    }

    /**
     * A comment in an empty builder gets no leading "、". After a name or attributes it is
     * separated by "、".
     */
    private static void appendComment(String comment, StringBuilder sb) {
        if (PatchProxy.isSupport(new Object[]{comment, sb}, null, changeQuickRedirect, true, "1f091b8d6ad1ea316865631d39388a49", new Class[]{String.class, StringBuilder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{comment, sb}, null, changeQuickRedirect, true, "1f091b8d6ad1ea316865631d39388a49", new Class[]{String.class, StringBuilder.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(comment)) {
            appendNameSeparator(sb);
            sb.append(comment);
        }
    }

    /**
     * This single guard is what keeps every builder here from starting with a separator.
     */
    private static void appendIfNotEmpty(StringBuilder sb, String separator) {
        if (PatchProxy.isSupport(new Object[]{sb, separator}, null, changeQuickRedirect, true, "adf69a629029d823ff63c02f6201ab04", new Class[]{StringBuilder.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sb, separator}, null, changeQuickRedirect, true, "adf69a629029d823ff63c02f6201ab04", new Class[]{StringBuilder.class, String.class}, Void.TYPE);
        } else if (sb.length() > 0) {
            sb.append(separator);
        }
    }

    private static void appendNameSeparator(StringBuilder sb) {
        if (PatchProxy.isSupport(new Object[]{sb}, null, changeQuickRedirect, true, "bb8374ebd851f1f44ba98dace9189640", new Class[]{StringBuilder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sb}, null, changeQuickRedirect, true, "bb8374ebd851f1f44ba98dace9189640", new Class[]{StringBuilder.class}, Void.TYPE);
        } else {
            appendIfNotEmpty(sb, "、");
        }
    }

    /**
     * Called right after appendDishLabel, so each add-on reads as label, "-", then price text.
     */
    private static void appendSpecSuffix(OrderDetail.Dish dish, StringBuilder sb) {
        if (PatchProxy.isSupport(new Object[]{dish, sb}, null, changeQuickRedirect, true, "acb7ef5e022775bda2f409b175acb803", new Class[]{OrderDetail.Dish.class, StringBuilder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dish, sb}, null, changeQuickRedirect, true, "acb7ef5e022775bda2f409b175acb803", new Class[]{OrderDetail.Dish.class, StringBuilder.class}, Void.TYPE);
        } else {
            sb.append("-").append(dish.getPriceText());
        }
    }
}
