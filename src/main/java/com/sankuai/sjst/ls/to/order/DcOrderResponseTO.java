/*
 * Carries the outcome of checking an order: identifiers, failure and checkout flags, and lists of
 * failed items grouped as table, dish, pay and other, plus dishes that failed ordering and the
 * ordering result. The static collectMessages turns the four failed lists into one user-facing
 * text. It writes them in the order table, dish, pay, other, ends each non-empty group with CRLF,
 * and removes the final CRLF. The lists start as empty ArrayLists, so a freshly built instance
 * yields an empty message.
 */
package com.sankuai.sjst.ls.to.order;

import com.sankuai.sjst.ls.common.constant.order.DcOrderStatusEnum;
import com.sankuai.sjst.ls.common.util.ObjectUtils;
import com.sankuai.sjst.ls.to.crm.CrmConfirmResponseTO;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * @description: 验单响应结果
 */
@Data
public class DcOrderResponseTO {

    /**
     * Placed after every dish message that is shown, including the last one, so the dish tips
     * suffix follows a comma.
     */
    private static final String STRING_COMMA = ",";

    /**
     * Ends each non-empty group in collectMessages; the trailing one is cut off before returning.
     */
    private static final String STRING_RETURN = "\r\n";

    /**
     * Appended once after all shown dish messages in the dish group.
     */
    private static final String STRING_DISH_TIPS_SUFFIX = "请联系服务员确认您的菜品.";

    /**
     * 流水号
     */
    private String dcOrderId;

    private String localId;

    /**
     * 租户id
     */
    private Integer tenantId;

    /**
     * 门店id
     */
    private Integer poiId;

    /**
     * 标识
     */
    private Integer code;

    /**
     * 是否失败
     */
    private boolean failure;

    /**
     * 是否结账单
     */
    private boolean checkout;

    /**
     * 账单业务类型
     */
    private Integer businessType;

    /**
     * 单号明细
     */
    private List<TableItem> failedTableItemList = new ArrayList<>();

    /**
     * Failed dish items, filtered and de-duplicated by addFailedDishItemListMessage before
     * display.
     */
    private List<DishItem> failedDishItemList = new ArrayList<>();

    /**
     * Failed payment items; every message is shown, concatenated without separators.
     */
    private List<PayItem> failedPayItemList = new ArrayList<>();

    /**
     * Failed items of any other kind; handled the same way as payment items.
     */
    private List<OtherItem> failedOtherItemList = new ArrayList<>();

    /**
     * 下单失败的菜品列表
     */
    private List<DishItem> orderingFailedDishList = new ArrayList<>();

    /**
     * 下单结果
     */
    private OrderingResultTO orderingResult = new OrderingResultTO();

    /**
     * Result of the CRM confirmation step, held alongside the order check outcome.
     */
    private CrmConfirmResponseTO crmConfirmResponse;

    /**
     * Common base for the four failed item kinds: the status enum drives dish filtering, and
     * message is the text collectMessages appends.
     */
    @Data
    @AllArgsConstructor
    public static class Item {
        /**
         * 状态码
         */
        private DcOrderStatusEnum dcOrderStatus;

        /**
         * 用户提示内容
         */
        private String message;

        /**
         * Leaves message null; only the status is set.
         */
        public Item(DcOrderStatusEnum dcOrderStatus) {
            this.dcOrderStatus = dcOrderStatus;
        }
    }

    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class TableItem extends Item {
        /**
         * Builder sits on the constructor so that built instances also fill the inherited status
         * and message.
         */
        @Builder
        public TableItem(DcOrderStatusEnum dcOrderStatus, String message, Integer tableId, String tableName) {
            super(dcOrderStatus, message);
            this.tableId = tableId;
            this.tableName = tableName;
        }

        /**
         * 单号id
         */
        private Integer tableId;

        /**
         * 单号名称
         */
        private String tableName;

    }

    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class DishItem extends Item {
        /**
         * Builder on the constructor fills both inherited and dish fields; the code field here is
         * compared against enum codes when filtering.
         */
        @Builder
        public DishItem(DcOrderStatusEnum dcOrderStatus, String message, Integer skuId, Integer spuId, Integer count,
                        Integer type, Integer serialNo, Integer amount, String dishNo, Integer code) {
            super(dcOrderStatus, message);
            this.skuId = skuId;
            this.spuId = spuId;
            this.count = count;
            this.type = type;
            this.serialNo = serialNo;
            this.amount = amount;
            this.dishNo = dishNo;
            this.code = code;
        }

        /**
         * 菜品skuId
         */
        private Integer skuId;

        /**
         * 菜品spuId
         */
        private Integer spuId;

        /**
         * 菜品数量
         */
        private Integer count;

        /**
         * 菜品类型
         */
        private Integer type;

        /**
         * 菜品序号
         */
        private Integer serialNo;

        /**
         * 菜品价格
         */
        private Integer amount;

        /**
         * 菜品编码
         */
        private String dishNo;

        /**
         * 异常码
         */
        private Integer code;

        /**
         * Prints only the dish fields, not the inherited status or message.
         */
        @Override
        public String toString() {
            return "DishItem{" +
                    "skuId=" + skuId +
                    ", spuId=" + spuId +
                    ", count=" + count +
                    ", type=" + type +
                    ", serialNo=" + serialNo +
                    ", amount=" + amount +
                    ", dishNo='" + dishNo + '\'' +
                    ", code=" + code +
                    '}';
        }
    }

    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class PayItem extends Item {
        /**
         * Adds no fields; the separate type keeps payment failures in their own group.
         */
        @Builder
        public PayItem(DcOrderStatusEnum dcOrderStatus, String message) {
            super(dcOrderStatus, message);
        }
    }

    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class OtherItem extends Item {
        /**
         * Adds no fields; the separate type keeps these failures in their own group.
         */
        @Builder
        public OtherItem(DcOrderStatusEnum dcOrderStatus, String message) {
            super(dcOrderStatus, message);
        }
    }

    /**
     * Example: one table message "A", no dishes, one pay message "B" gives "A\r\nB\r\n", then
     * trimmed to "A\r\nB". With all four lists empty the builder stays empty and "" is returned.
     */
    public static String collectMessages(DcOrderResponseTO dcOrderResponse) {
        List<TableItem> tableItemList = dcOrderResponse.getFailedTableItemList();
        List<DishItem> dishItemList = dcOrderResponse.getFailedDishItemList();
        List<PayItem> payItemList = dcOrderResponse.getFailedPayItemList();
        List<OtherItem> otherItemList = dcOrderResponse.getFailedOtherItemList();
        StringBuilder builder = new StringBuilder();
        addFailedTableItemMessage(tableItemList, builder);
        addFailedDishItemListMessage(dishItemList, builder);
        addFailedPayItemMessage(payItemList, builder);
        addFailedOtherItemMessage(otherItemList, builder);
        // Strips the CRLF only when it is the very last text; index -1 means nothing was written.
        int index = builder.lastIndexOf(STRING_RETURN);
        if (index != -1 && index == (builder.length() - STRING_RETURN.length())) {
            builder.delete(index, builder.length());
        }
        return builder.toString();
    }

    /**
     * Messages are joined with no separator, then a single CRLF closes the group.
     */
    private static void addFailedOtherItemMessage(List<OtherItem> otherItemList, StringBuilder builder) {
        if (otherItemList != null && !otherItemList.isEmpty()) {
            for (OtherItem item : otherItemList) {
                builder.append(item.getMessage());
            }
            builder.append(STRING_RETURN);
        }
    }

    /**
     * Same layout as other items: messages run together, then one CRLF.
     */
    private static void addFailedPayItemMessage(List<PayItem> payItemList, StringBuilder builder) {
        if (payItemList != null && !payItemList.isEmpty()) {
            for (PayItem item : payItemList) {
                builder.append(item.getMessage());
            }
            builder.append(STRING_RETURN);
        }
    }

    /**
     * Skips some items, then writes each remaining message followed by a comma, then the suffix
     * and CRLF. Example: two sell-off items for spu 7 produce only the first message.
     */
    private static void addFailedDishItemListMessage(List<DishItem> dishItemList, StringBuilder builder) {
        if (dishItemList != null && !dishItemList.isEmpty()) {

            // Receives the spuId of every dish shown, whatever its status. As a result, a later
            // sell-off item is skipped if any earlier shown dish had the same spu.
            Set<Integer> selledOffSpuIds = new HashSet<>();
            // Holds only spuIds shown with the combo price error status.
            Set<Integer> newComboPriceErrorSpuIds = new HashSet<>();
            for (DishItem item : dishItemList) {
                //如果该菜品前面已返回过提示，则不再返回沽清提示
                if (DcOrderStatusEnum.DISH_SELLING_OFF.equals(item.getDcOrderStatus()) && selledOffSpuIds.contains(item.getSpuId())) {
                    continue;
                }

                //套餐中其他菜品异常，不展示
                if (ObjectUtils.nullSafeEquals(item.getCode(), DcOrderStatusEnum.COMBO_OTHER_DISH_ERROR.getCode())) {
                    continue;
                }
                //配菜中其他菜品异常，不展示
                if (ObjectUtils.nullSafeEquals(item.getCode(), DcOrderStatusEnum.SIDE_DISH_OTHER_DISH_ERROR.getCode())) {
                    continue;
                }
                // 套餐的价格发生变化，同一套餐展示一次
                if (DcOrderStatusEnum.NEW_COMBO_PRICE_ERROR.equals(item.getDcOrderStatus()) && newComboPriceErrorSpuIds.contains(item.getSpuId())) {
                    continue;
                }
                // Recorded after appending, so the first occurrence is always shown and only later
                // duplicates are suppressed.
                builder.append(item.getMessage()).append(STRING_COMMA);
                selledOffSpuIds.add(item.getSpuId());
                if(DcOrderStatusEnum.NEW_COMBO_PRICE_ERROR.equals(item.getDcOrderStatus())){
                    newComboPriceErrorSpuIds.add(item.getSpuId());
                }

            }
            // Added whenever the list is non-empty, even if every item was skipped, leaving the
            // suffix alone on its line.
            builder.append(STRING_DISH_TIPS_SUFFIX);
            builder.append(STRING_RETURN);
        }
    }

    /**
     * Only the first table item's message is used; the rest are ignored.
     */
    private static void addFailedTableItemMessage(List<TableItem> tableItemList, StringBuilder builder) {
        if (tableItemList != null && !tableItemList.isEmpty()) {
            builder.append(tableItemList.get(0).getMessage());
            builder.append(STRING_RETURN);
        }
    }

    /**
     * Calls toString on each list and on orderingResult directly, relying on them being non-null.
     */
    @Override
    public String toString() {
        return "DcOrderResponseTO{" +
                "dcOrderId='" + dcOrderId + '\'' +
                ", localId='" + localId + '\'' +
                ", tenantId=" + tenantId +
                ", poiId=" + poiId +
                ", code=" + code +
                ", failure=" + failure +
                ", checkout=" + checkout +
                ", businessType=" + businessType +
                ", failedTableItemList=" + failedTableItemList.toString() +
                ", failedDishItemList=" + failedDishItemList.toString() +
                ", failedPayItemList=" + failedPayItemList.toString() +
                ", failedOtherItemList=" + failedOtherItemList.toString() +
                ", orderingFailedDishList=" + orderingFailedDishList.toString() +
                ", orderingResult=" + orderingResult.toString() +
                '}';
    }

}
