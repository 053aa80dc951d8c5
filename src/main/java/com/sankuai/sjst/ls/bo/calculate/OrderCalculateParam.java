/*
 * Carries the inputs of one order price calculation: the dish, campaign and payment lists, two
 * discount rules, member info, rounding and manual-reduction settings, a map held as
 * ominousStrategy, and the ordering client and master POS. Instances come from either public
 * constructor or from the builder, which always calls the twelve-argument one. Lombok @Data
 * supplies the accessors, equals and hashCode, while the hand-written toString renders a
 * multi-line view. No constructor or builder step sets forceOddment, so it stays false unless its
 * setter is called.
 */
package com.sankuai.sjst.ls.bo.calculate;

import com.sankuai.sjst.ls.bo.campaign.rule.AbstractOrderMatcherRule;
import com.sankuai.sjst.ls.bo.campaign.rule.FullReduceOrderRule;
import com.sankuai.sjst.ls.bo.crm.VipInfo;
import com.sankuai.sjst.ls.common.helper.OrderTOFormatter;
import com.sankuai.sjst.ls.to.order.OrderCampaignTO;
import com.sankuai.sjst.ls.to.order.OrderDishTO;
import com.sankuai.sjst.ls.to.order.OrderPayTO;
import com.sankuai.sjst.ls.to.order.sys.MasterPos;
import com.sankuai.sjst.ls.to.order.sys.OrderedClient;
import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class OrderCalculateParam {

    private static final String TAB = "\t";

    /**
     * Read once when the class loads, so toString uses the platform's line ending, for example
     * \r\n on Windows and \n on Linux.
     */
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");

    /**
     * This field and the six after it have package access rather than private, so classes in this
     * package can read them directly as well as through the generated accessors.
     */
    String orderId;

    List<OrderDishTO> orderDishes;

    List<OrderCampaignTO> orderCampaigns;

    List<OrderPayTO> orderPays;

    AbstractOrderMatcherRule orderDiscountRule;

    FullReduceOrderRule fullReduceOrderRule;

    VipInfo vipInfo;

    private Map<Integer, Integer> ominousStrategy;

    /**
     * Boxed, so it may be null; every construction path stores whatever value it is given, null
     * included.
     */
    private Integer autoOddmentType;

    /**
     * Primitive, so it is 0 rather than null when a caller or the builder never supplies it.
     */
    private int reductionPrice;

    private OrderedClient orderedClient;

    /**
     * Neither constructor nor the builder sets this, so it starts false and changes only through
     * the generated setter.
     */
    private boolean forceOddment;

    private MasterPos masterPos;

    public static OrderCalculateParamBuilder builder() {
        return new OrderCalculateParamBuilder();
    }

    /**
     * Leaves orderedClient and masterPos null. Lists and the map are stored by reference, so later
     * changes a caller makes to them show through this object.
     */
    public OrderCalculateParam(String orderId, List<OrderDishTO> orderDishes, List<OrderCampaignTO> orderCampaigns,
                               List<OrderPayTO> orderPays, AbstractOrderMatcherRule orderDiscountRule, VipInfo vipInfo,
                               FullReduceOrderRule fullReduceOrderRule,
                               Map<Integer, Integer> ominousStrategy, Integer autoOddmentType, int reductionPrice) {
        this.orderId = orderId;
        this.orderDishes = orderDishes;
        this.orderCampaigns = orderCampaigns;
        this.orderPays = orderPays;
        this.orderDiscountRule = orderDiscountRule;
        this.vipInfo = vipInfo;
        this.ominousStrategy = ominousStrategy;
        this.autoOddmentType = autoOddmentType;
        this.reductionPrice = reductionPrice;
        this.fullReduceOrderRule = fullReduceOrderRule;
    }

    /**
     * Adds orderedClient and masterPos to the ten-argument form. build() passes its fields in
     * exactly this positional order, so reordering these parameters needs the same change there.
     */
    public OrderCalculateParam(String orderId, List<OrderDishTO> orderDishes, List<OrderCampaignTO> orderCampaigns,
                               List<OrderPayTO> orderPays, AbstractOrderMatcherRule orderDiscountRule,
                               VipInfo vipInfo, FullReduceOrderRule fullReduceOrderRule, Map<Integer, Integer> ominousStrategy, Integer autoOddmentType,
                               int reductionPrice, OrderedClient orderedClient, MasterPos masterPos){
        this.orderId = orderId;
        this.orderDishes = orderDishes;
        this.orderCampaigns = orderCampaigns;
        this.orderPays = orderPays;
        this.orderDiscountRule = orderDiscountRule;
        this.vipInfo = vipInfo;
        this.ominousStrategy = ominousStrategy;
        this.autoOddmentType = autoOddmentType;
        this.reductionPrice = reductionPrice;
        this.fullReduceOrderRule = fullReduceOrderRule;
        this.orderedClient = orderedClient;
        this.masterPos = masterPos;
    }

    @Override
    public String toString() {
        // Emits one line per field: a parenthesised label, a tab, then name=value, and closes with
        // a lone }. The three lists go through OrderTOFormatter rather than their own toString,
        // while the other values print with their own toString, so a null shows as null.
        // forceOddment is not printed.
        return
                "OrderCalculateParam{" + LINE_SEPARATOR +
                        "(订单标示)\t" + "orderId=" + orderId + LINE_SEPARATOR +
                        "(自动抹零类型)\t" + "autoOddmentType=" + autoOddmentType + LINE_SEPARATOR +
                        "(手动减免金额)\t" + "reductionPrice=" + reductionPrice + LINE_SEPARATOR +
                        "(不吉利数字)\t" + "ominousStrategy=" + ominousStrategy + LINE_SEPARATOR +
                        "(订单折扣规则)\t" + "orderDiscountRule=" + orderDiscountRule + LINE_SEPARATOR +
                        "(会员信息)\t" + "vipInfo=" + vipInfo + LINE_SEPARATOR +
                        "(满减信息)\t" + "fullReduction=" + fullReduceOrderRule + LINE_SEPARATOR +
                        "(订单菜品)\t" + "noneDisCountDishes=" + OrderTOFormatter.formatDishes(orderDishes) + LINE_SEPARATOR +
                        "(优惠记录)\t" + "orderCampaigns=" + OrderTOFormatter.formatCampaigns(orderCampaigns) + LINE_SEPARATOR +
                        "(支付记录)\t" + "orderPays=" + OrderTOFormatter.formatPays(orderPays) + LINE_SEPARATOR +
                        "(下单客户端)\t" + "orderedClient=" + orderedClient + LINE_SEPARATOR +
                        "(对接主POS信息)\t" + "masterPos=" + masterPos + LINE_SEPARATOR +
                        '}';
    }

    /**
     * Builder that creates the instance through the twelve-argument constructor;
     * orderedClient and masterPos are collected and passed on by build().
     */
    public static class OrderCalculateParamBuilder {
        private Integer autoOddmentType;
        private FullReduceOrderRule fullReduceOrderRule;
        private MasterPos masterPos;
        private Map<Integer, Integer> ominousStrategy;
        private List<OrderCampaignTO> orderCampaigns;
        private AbstractOrderMatcherRule orderDiscountRule;
        private List<OrderDishTO> orderDishes;
        private String orderId;
        private List<OrderPayTO> orderPays;
        private OrderedClient orderedClient;
        private int reductionPrice;
        private VipInfo vipInfo;

        /**
         * Package-private, so code outside this package reaches the builder only through
         * OrderCalculateParam.builder().
         */
        OrderCalculateParamBuilder() {
        }

        public OrderCalculateParamBuilder autoOddmentType(Integer autoOddmentType) {
            this.autoOddmentType = autoOddmentType;
            return this;
        }

        /**
         * Each call makes a new instance from the builder's current values, so one builder can
         * yield several objects that share the same list and map references. A value never set
         * arrives as null, or as 0 for reductionPrice.
         */
        public OrderCalculateParam build() {
            return new OrderCalculateParam(orderId, orderDishes, orderCampaigns, orderPays, orderDiscountRule, vipInfo,
                    fullReduceOrderRule, ominousStrategy, autoOddmentType, reductionPrice, orderedClient, masterPos);
        }

        public OrderCalculateParamBuilder fullReduceOrderRule(FullReduceOrderRule fullReduceOrderRule) {
            this.fullReduceOrderRule = fullReduceOrderRule;
            return this;
        }

        public OrderCalculateParamBuilder masterPos(MasterPos masterPos) {
            this.masterPos = masterPos;
            return this;
        }

        public OrderCalculateParamBuilder ominousStrategy(Map<Integer, Integer> ominousStrategy) {
            this.ominousStrategy = ominousStrategy;
            return this;
        }

        public OrderCalculateParamBuilder orderCampaigns(List<OrderCampaignTO> orderCampaigns) {
            this.orderCampaigns = orderCampaigns;
            return this;
        }

        public OrderCalculateParamBuilder orderDiscountRule(AbstractOrderMatcherRule orderDiscountRule) {
            this.orderDiscountRule = orderDiscountRule;
            return this;
        }

        public OrderCalculateParamBuilder orderDishes(List<OrderDishTO> orderDishes) {
            this.orderDishes = orderDishes;
            return this;
        }

        public OrderCalculateParamBuilder orderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public OrderCalculateParamBuilder orderPays(List<OrderPayTO> orderPays) {
            this.orderPays = orderPays;
            return this;
        }

        public OrderCalculateParamBuilder orderedClient(OrderedClient orderedClient) {
            this.orderedClient = orderedClient;
            return this;
        }

        public OrderCalculateParamBuilder reductionPrice(int reductionPrice) {
            this.reductionPrice = reductionPrice;
            return this;
        }

        @Override
        public String toString() {
            // This lists ten of the values that build() passes on. orderedClient and
            // masterPos do not appear.
            return "OrderCalculateParam.OrderCalculateParamBuilder(orderId=" + orderId + ", orderDishes=" + orderDishes
                    + ", orderCampaigns=" + orderCampaigns + ", orderPays=" + orderPays + ", orderDiscountRule="
                    + orderDiscountRule + ", vipInfo=" + vipInfo + ", fullReduceOrderRule=" + fullReduceOrderRule
                    + ", ominousStrategy=" + ominousStrategy + ", autoOddmentType=" + autoOddmentType
                    + ", reductionPrice=" + reductionPrice + ")";
        }

        /**
         * Like every setter in this builder, it overwrites any earlier value and returns the same
         * builder, so calls can be chained in any order before build().
         */
        public OrderCalculateParamBuilder vipInfo(VipInfo vipInfo) {
            this.vipInfo = vipInfo;
            return this;
        }
    }

}
