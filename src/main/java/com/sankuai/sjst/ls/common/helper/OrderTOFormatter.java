/*
 * Renders lists of order dish, campaign and payment transfer objects as multi-line text, one
 * object per line with its fields separated by tabs. All three methods share one layout: an
 * opening "[" line, each element on a tab-indented line ending in the platform line separator,
 * then a tab-indented closing "]". A null or empty list renders as the bare string "[]". Example:
 * two dishes give "[", two lines each starting with a tab and "OrderDishTO{", then a tab and "]".
 */
package com.sankuai.sjst.ls.common.helper;

import com.sankuai.sjst.ls.to.order.OrderCampaignTO;
import com.sankuai.sjst.ls.to.order.OrderDishTO;
import com.sankuai.sjst.ls.to.order.OrderPayTO;

import java.util.List;

public class OrderTOFormatter {
    private static final String TAB = "\t";
    /**
     * Taken from the JVM's line.separator property once, when the class loads, so output uses the
     * host platform's line endings.
     */
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");

    /**
     * Each element is read through its getters and concatenated, so a null field prints as "null".
     * The last line is "\t]" with no trailing line separator.
     */
    public static String formatDishes(List<OrderDishTO> list) {
        if (list == null || list.isEmpty()) {
            return "[]";
        }
        StringBuilder stringBuilder = new StringBuilder();
        // The opening bracket sits on its own line, so every element line that follows begins
        // after a line break.
        stringBuilder.append("[" + LINE_SEPARATOR);
        for (OrderDishTO orderDishTO : list) {
            stringBuilder.append(TAB);
            stringBuilder.append("OrderDishTO{" +
                    "\torderId=" + orderDishTO.getOrderId() +
                    "\tname=" + orderDishTO.getName() +
                    "\tskuId=" + orderDishTO.getSkuId() +
                    "\tserialNo=" + orderDishTO.getSerialNo() +
                    "\tdishNo=" + orderDishTO.getDishNo() +
                    "\tprice=" + orderDishTO.getPrice() +
                    "\tactualPrice=" + orderDishTO.getActualPrice() +
                    "\ttotalPrice=" + orderDishTO.getTotalPrice() +
                    "\tmemberPrice=" + orderDishTO.getMemberPrice() +
                    "\tstatus=" + orderDishTO.getStatus() +
                    "\tcount=" + orderDishTO.getCount() +
                    "\tweightCount=" + orderDishTO.getWeightCount() +
                    "\ttype=" + orderDishTO.getType() +
                    "\tweight=" + orderDishTO.getWeight() +
                    "\tparentType=" + orderDishTO.getParentType() +
                    "}" + LINE_SEPARATOR);
        }
        // The closing bracket is tab-indented to line up with the element lines and ends without a
        // line separator.
        stringBuilder.append("\t]");
        return stringBuilder.toString();
    }

    /**
     * Same layout as formatDishes, one campaign per line. The condition and preference dish-id
     * values are printed through their own string form.
     */
    public static String formatCampaigns(List<OrderCampaignTO> list) {
        if (list == null || list.isEmpty()) {
            return "[]";
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[" + LINE_SEPARATOR);
        for (OrderCampaignTO orderCampaignTO : list) {
            stringBuilder.append(TAB);
            stringBuilder.append("OrderCampaignTO{" +
                    "\torderId=" + orderCampaignTO.getOrderId() +
                    "\tcampaignName=" + orderCampaignTO.getCampaignName() +
                    "\tcampaignId=" + orderCampaignTO.getCampaignId() +
                    "\ttargetType=" + orderCampaignTO.getTargetType() +
                    "\tpreferenceType=" + orderCampaignTO.getPreferenceType() +
                    "\tisTargetExclusion=" + orderCampaignTO.getIsTargetExclusion() +
                    "\treduceAmount=" + orderCampaignTO.getReduceAmount() +
                    "\tpreferenceValue=" + orderCampaignTO.getPreferenceValue() +
                    "\tconditionDishIds=" + orderCampaignTO.getConditionDishIds() +
                    "\tpreferenceDishIds=" + orderCampaignTO.getPreferenceDishIds() +
                    "\tsource=" + orderCampaignTO.getSource() +
                    "}" + LINE_SEPARATOR);
        }
        stringBuilder.append("\t]");
        return stringBuilder.toString();
    }

    /**
     * Same layout as formatDishes, one payment per line, with six fields on each line.
     */
    public static String formatPays(List<OrderPayTO> list) {
        if (list == null || list.isEmpty()) {
            return "[]";
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[" + LINE_SEPARATOR);
        for (OrderPayTO orderPayTO : list) {
            stringBuilder.append(TAB);
            stringBuilder.append("OrderPayTO{" +
                    "\torderId=" + orderPayTO.getOrderId() +
                    "\tpayTypeName=" + orderPayTO.getPayTypeName() +
                    "\tpayTypeId=" + orderPayTO.getPayTypeId() +
                    "\tpayed=" + orderPayTO.getPayed() +
                    "\tonline=" + orderPayTO.getOnline() +
                    "\ttype=" + orderPayTO.getType() +
                    "}" + LINE_SEPARATOR);
        }
        stringBuilder.append("\t]");
        return stringBuilder.toString();
    }
}
