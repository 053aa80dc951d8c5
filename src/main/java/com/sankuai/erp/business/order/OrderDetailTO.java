/*
 * Builds a detailed view of one order. The constructor copies header values (ids, counts, money
 * amounts, times and status) out of an OrderBaseTO into flat fields, and everything else is filled
 * later through setters. The dish lists start empty, while the payment, campaign, invoice, member
 * and log fields stay null until set. The copied values are taken once, so later changes to the
 * base order object do not reach them.
 */
package com.sankuai.erp.business.order;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderDetailTO implements Serializable {
    /**
     * The base order is kept alongside the copied fields, so callers can still reach header data
     * that the constructor does not copy.
     */
    private OrderBaseTO mOrderBase;
    /**
     * Apart from mOrderBase, these fields have package access, so code in
     * com.sankuai.erp.business.order can change them without going through the setters.
     */
    OrderVipTO mOrderVipTO;
    OrderInvoiceTO orderInvoice;
    String orderId;
    String orderNo;//    --订单流水号
    Integer customerCount;// --就餐人数
    Integer amount;// --总价
    Integer receivable;// --应收
    Integer payed;// --已付
    Integer oddment;// --抹零
    Integer autoOddment;// --自动抹零
    Integer businessType;//营业类型
    String tableNo;//桌号
    /**
     * operator, cashier and creatorName are not copied from the base order, so all three stay null
     * until set.
     */
    String operator;
    String cashier;//收银员
    String creatorName;
    Long createdTime;//创建时间long
    Long modifyTime;//修改时间  long
    Long payTime;
    /**
     * This is a primitive, so unlike the boxed amounts it can never hold null.
     */
    int orderStatus;
    List<OrderDishTO> orderDishList;// --点菜List
    List<OrderLogTO> orderAntiCheckoutLog; //反结账日志
    List<OrderDishLogTO> orderDishLogCanceled;//已退菜list
    /**
     * This is not copied from the base order, unlike oddment and autoOddment, so it stays null
     * until setChargeOddment runs.
     */
    Integer chargeOddment;//-- 实际抹零
    List<OrderPayTO> orderPayList;//订单支付方式
    /**
     * These are not taken from the base order either; discountPrice, campaignRule and campaignList
     * stay null until their setters run.
     */
    Integer discountPrice;//　折扣金额
    String campaignRule;// 营销信息(规则）
    List<OrderCampaignTO> campaignList;//营销信息(后台营销）
    List<OrderLogTO> orderBackOrderLog; //退单日志



    public OrderVipTO getOrderVipTO() {
        return mOrderVipTO;
    }

    public void setOrderVipTO(OrderVipTO orderVipTO) {
        mOrderVipTO = orderVipTO;
    }


    /**
     * orderBaseTO must not be null, since its getters are called at once and a null throws
     * NullPointerException. orderId comes from the base order's local id and has no setter, so it
     * is fixed once the object is built.
     */
    public OrderDetailTO(OrderBaseTO orderBaseTO) {
        mOrderBase = orderBaseTO;
        orderId = orderBaseTO.getLocalId();
        orderNo = orderBaseTO.getOrderNo();
        businessType = orderBaseTO.getBusinessType();
        tableNo = orderBaseTO.getTableNo();
        customerCount = orderBaseTO.getCustomerCount();
        createdTime = orderBaseTO.getCreatedTime();
        payTime = orderBaseTO.getPayTime();
        modifyTime = orderBaseTO.getModifyTime();
        amount = orderBaseTO.getAmount();
        receivable = orderBaseTO.getReceivable();
        payed = orderBaseTO.getPayed();
        oddment = orderBaseTO.getOddment();
        autoOddment = orderBaseTO.getAutoOddment();
        orderStatus =orderBaseTO.getStatus();
        // Only these two lists start as empty ArrayLists, so callers can add dishes and
        // cancelled-dish logs straight away. orderPayList, campaignList and both OrderLogTO lists
        // are still null and need a setter first.
        orderDishList = new ArrayList<OrderDishTO>();
        orderDishLogCanceled = new ArrayList<OrderDishLogTO>();


    }




    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public String getTableNo() {
        return tableNo;
    }

    public void setTableNo(String tableNo) {
        this.tableNo = tableNo;
    }

    public Integer getCustomerCount() {
        return customerCount;
    }

    public void setCustomerCount(Integer customerCount) {
        this.customerCount = customerCount;
    }

    public Long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
    }

    public Long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public String getCampaignRule() {
        return campaignRule;
    }

    public void setCampaignRule(String campaignRule) {
        this.campaignRule = campaignRule;
    }

    public Integer getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(Integer discountPrice) {
        this.discountPrice = discountPrice;
    }

    public Integer getReceivable() {
        return receivable;
    }

    public void setReceivable(Integer receivable) {
        this.receivable = receivable;
    }

    public Integer getPayed() {
        return payed;
    }

    public void setPayed(Integer payed) {
        this.payed = payed;
    }

    public Integer getOddment() {
        return oddment;
    }

    public void setOddment(Integer oddment) {
        this.oddment = oddment;
    }

    public Integer getAutoOddment() {
        return autoOddment;
    }

    public void setAutoOddment(Integer autoOddment) {
        this.autoOddment = autoOddment;
    }

    public List<OrderLogTO> getOrderAntiCheckoutLog() {
        return orderAntiCheckoutLog;
    }

    public void setOrderAntiCheckoutLog(List<OrderLogTO> orderAntiCheckoutLog) {
        this.orderAntiCheckoutLog = orderAntiCheckoutLog;
    }

    public List<OrderDishLogTO> getOrderDishLogCanceled() {
        return orderDishLogCanceled;
    }

    public void setOrderDishLogCanceled(List<OrderDishLogTO> orderDishLogCanceled) {
        this.orderDishLogCanceled = orderDishLogCanceled;
    }

    /**
     * This returns the live list, so adding to it changes this object. It is never null unless
     * setOrderDishList was passed null.
     */
    public List<OrderDishTO> getOrderDishList() {
        return orderDishList;
    }

    public void setOrderDishList(List<OrderDishTO> orderDishList) {
        this.orderDishList = orderDishList;
    }

    public OrderBaseTO getOrderBase() {
        return mOrderBase;
    }

    /**
     * This swaps only the held reference. orderId, orderNo, the amounts and the other copied
     * fields keep the values taken from the constructor's base order.
     */
    public void setOrderBase(OrderBaseTO orderBaseTO) {
        mOrderBase = orderBaseTO;
    }

    public List<OrderPayTO> getOrderPayList() {
        return orderPayList;
    }

    public void setOrderPayList(List<OrderPayTO> orderPayList) {
        this.orderPayList = orderPayList;
    }

    public String getOrderId() {
        return orderId;
    }

    public OrderInvoiceTO getOrderInvoice() {
        return orderInvoice;
    }

    public void setOrderInvoice(OrderInvoiceTO orderInvoice) {
        this.orderInvoice = orderInvoice;
    }

    /**
     * This returns the status copied at construction or the last value passed to setOrderStatus.
     * Changing it does not touch mOrderBase.
     */
    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getcashier() {
        return cashier;
    }

    public void setcashier(String cashier) {
        this.cashier = cashier;
    }
    public Long getPayTime() {
        return payTime;
    }

    public void setPayTime(Long payTime) {
        this.payTime = payTime;
    }

    public Integer getChargeOddment() {
        return chargeOddment;
    }

    public void setChargeOddment(Integer chargeOddment) {
        this.chargeOddment = chargeOddment;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public List<OrderCampaignTO> getCampaignList() {
        return campaignList;
    }

    public void setCampaignList(List<OrderCampaignTO> campaignList) {
        this.campaignList = campaignList;
    }

    public List<OrderLogTO> getOrderBackOrderLog() {
        return orderBackOrderLog;
    }

    public void setOrderBackOrderLog(List<OrderLogTO> orderBackOrderLog) {
        this.orderBackOrderLog = orderBackOrderLog;
    }
}
