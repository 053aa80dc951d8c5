/*
 * Gathers one order's detail: scalar values copied from an OrderBase at construction, plus
 * payments, dishes, campaigns, invoice, VIP, logs, AntiOrderDetailVO entries and debtor data that
 * callers attach through setters afterwards. The copied scalars are a snapshot, so later changes
 * to the OrderBase, or swapping it through setOrderBase, don't update them. Equality first
 * compares the pay and dish lists entry by entry, then the toString text. hashCode hashes that
 * same text, which keeps it consistent with equals.
 */
package com.sankuai.erp.domain.bean.vo;

import com.sankuai.erp.business.order.OrderLogTO;
import com.sankuai.erp.domain.bean.to.action.LSInvoiceTO;
import com.sankuai.erp.domain.dao.OrderBase;
import com.sankuai.erp.domain.dao.OrderCampaign;
import com.sankuai.erp.domain.dao.OrderDish;
import com.sankuai.erp.domain.dao.OrderDishLog;
import com.sankuai.erp.domain.dao.OrderPay;
import com.sankuai.erp.domain.dao.OrderVip;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class OrderDetailVO implements Serializable {

    /**
     * Held by reference only; neither toString nor equals reads it, so two details built from
     * different OrderBase objects can still be equal.
     */
    private OrderBase mOrderBase;
    /**
     * Set only through setOrderVip. Like campaignList, orderBackOrderLog and orderDebtorVOs, it is
     * left out of toString and so plays no part in equals or hashCode.
     */
    OrderVip mOrderVipTO;

    String orderId;
    String orderNo;
    Integer businessType;
    String tableNo;
    Integer customerCount;

    Long createdTime;
    Long payTime;
    Long modifyTime;

    int orderStatus;
    Integer amount;

    Integer receivable; //应收
    Integer payed; //已经支付
    Integer oddment; //抹零
    Integer autoOddment; //自动抹零
    /**
     * Nothing in this class assigns creatorName, so unless other code sets it, it stays null and
     * prints as null in toString.
     */
    String creatorName;

    Integer chargeOddment;

    /**
     * Starts null, unlike orderDishList; equals treats a null list as an empty one.
     */
    List<OrderPay> orderPayList;
    List<OrderDish> orderDishList;

    LSInvoiceTO orderInvoice;

    List<OrderCampaign> campaignList;
    String campaignRule;
    Integer discountPrice;

    List<OrderLogTO> orderAntiCheckoutLog;
    List<OrderLogTO> orderBackOrderLog;
    List<OrderDishLog> orderDishLogCanceled;
    List<AntiOrderDetailVO> antiOrderDetailList;
    OrderDebtorVO orderDebtorVOs;

    String operator;
    String cashier;
    String source;

    public List<OrderCampaign> getCampaignList() {
        return campaignList;
    }

    /**
     * Dereferences mOrderBase at once, so a null base throws NullPointerException. campaignList
     * may be null and is stored as given.
     */
    public OrderDetailVO(OrderBase mOrderBase, List<OrderCampaign> campaignList) {
        this.mOrderBase = mOrderBase;

        this.orderId = mOrderBase.getLocalId();
        this.orderNo = mOrderBase.getOrderNo();
        this.businessType = mOrderBase.getBusinessType();
        this.tableNo = mOrderBase.getTableNo();
        this.customerCount = mOrderBase.getCustomerCount();
        this.createdTime = mOrderBase.getCreatedTime();
        this.payTime = mOrderBase.getPayTime();
        this.modifyTime = mOrderBase.getModifyTime();
        this.amount = mOrderBase.getAmount();
        this.receivable = mOrderBase.getReceivable();
        this.payed = mOrderBase.getPayed();
        this.oddment = mOrderBase.getOddment();
        this.autoOddment = mOrderBase.getAutoOddment();
        this.orderStatus = mOrderBase.getStatus();

        // The dish list and the canceled-dish log start empty so callers can add to them directly;
        // the pay list and the other log lists stay null until set.
        orderDishList = new ArrayList<>();
        orderDishLogCanceled = new ArrayList<>();

        this.campaignList = campaignList;

        // Both values are one-time copies: discountPrice comes from getDishDiscountPrice and
        // chargeOddment from getChangeOddment.
        this.discountPrice = mOrderBase.getDishDiscountPrice();
        this.chargeOddment = mOrderBase.getChangeOddment();
    }

    public void setOrderVip(OrderVip mOrderVipTO) {
        this.mOrderVipTO = mOrderVipTO;
    }

    public OrderVip getOrderVip() {
        return this.mOrderVipTO;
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

    public List<OrderDishLog> getOrderDishLogCanceled() {
        return orderDishLogCanceled;
    }

    public void setOrderDishLogCanceled(List<OrderDishLog> orderDishLogCanceled) {
        this.orderDishLogCanceled = orderDishLogCanceled;
    }

    public List<OrderDish> getOrderDishList() {
        return orderDishList;
    }

    public void setOrderDishList(List<OrderDish> orderDishList) {
        this.orderDishList = orderDishList;
    }


    public OrderBase getOrderBase() {
        return mOrderBase;
    }

    public void setOrderBase(OrderBase mOrderBase) {
        this.mOrderBase = mOrderBase;
    }

    public List<OrderPay> getOrderPayList() {
        return orderPayList;
    }

    public void setOrderPayList(List<OrderPay> orderPayList) {
        this.orderPayList = orderPayList;
    }

    /**
     * There is no setter, so orderId stays the base's local id taken at construction, even after
     * setOrderBase.
     */
    public String getOrderId() {
        return orderId;
    }

    public LSInvoiceTO getOrderInvoice() {
        return orderInvoice;
    }

    public void setOrderInvoice(LSInvoiceTO orderInvoice) {
        this.orderInvoice = orderInvoice;
    }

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

    public String getCashier() {
        return cashier;
    }

    public void setCashier(String cashier) {
        this.cashier = cashier;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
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

    public List<OrderLogTO> getOrderBackOrderLog() {
        return orderBackOrderLog;
    }

    public void setOrderBackOrderLog(List<OrderLogTO> orderBackOrderLog) {
        this.orderBackOrderLog = orderBackOrderLog;
    }

    public OrderDebtorVO getOrderDebtorVOs() {
        return orderDebtorVOs;
    }

    public void setOrderDebtorVOs(OrderDebtorVO orderDebtorVOs) {
        this.orderDebtorVOs = orderDebtorVOs;
    }

    public List<AntiOrderDetailVO> getAntiOrderDetailList() {
        return antiOrderDetailList;
    }

    public void setAntiOrderDetailList(List<AntiOrderDetailVO> antiOrderDetailList) {
        this.antiOrderDetailList = antiOrderDetailList;
    }

    /**
     * The text leaves out mOrderBase, the VIP, the pay and dish lists, campaignList,
     * orderBackOrderLog and orderDebtorVOs. Nested objects such as the invoice and logs print
     * through their own toString, which equals and hashCode depend on.
     */
    @Override
    public String toString() {
        return "OrderDetailTO{" + ", orderId='" + orderId + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", businessType=" + businessType +
                ", tableNo='" + tableNo + '\'' +
                ", customerCount=" + customerCount +
                ", createdTime=" + createdTime +
                ", payTime=" + payTime +
                ", modifyTime=" + modifyTime +
                ", orderStatus=" + orderStatus +
                ", amount=" + amount +
                ", campaignRule='" + campaignRule + '\'' +
                ", discountPrice=" + discountPrice +
                ", receivable=" + receivable +
                ", payed=" + payed +
                ", oddment=" + oddment +
                ", autoOddment=" + autoOddment +
                ", creatorName='" + creatorName + '\'' +
                ", chargeOddment=" + chargeOddment +
                ", orderInvoice=" + orderInvoice +
                ", orderAntiCheckoutLog=" + orderAntiCheckoutLog +
                ", orderDishLogCanceled=" + orderDishLogCanceled +
                ", operator='" + operator + '\'' +
                ", crashier='" + cashier + '\'' +
                ", source='" + source + '\'' +
                ", antiOrderDetailList='" + antiOrderDetailList + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares getClass rather than using instanceof, so a subclass instance never equals a
        // plain OrderDetailVO.
        if (o == null || getClass() != o.getClass()) return false;

        OrderDetailVO that = (OrderDetailVO) o;

        List<OrderPay> thatOrderPaylist = that.getOrderPayList();
        List<OrderDish> thatOrderDishList = that.getOrderDishList();

        // A null pay list counts as empty, and both lists must have the same size.
        List<OrderPay> thisOrderPayList = this.getOrderPayList();
        if ((thisOrderPayList == null ? 0 : thisOrderPayList.size())
                != (thatOrderPaylist == null ? 0 : thatOrderPaylist.size())) {
            return false;
        }
        // Equal sizes mean that if the other list has entries, this one is non-null too, so get(i)
        // below can't hit a null list.
        if (thatOrderPaylist != null) {
            for (int i = 0; i < thatOrderPaylist.size(); i++) {
                OrderPay orderPay = thatOrderPaylist.get(i);
                // Each entry of the other list must equal the entry at the same index here.
                if (!Objects.equals(orderPay, thisOrderPayList.get(i))) {
                    return false;
                }
            }
        }

        // Dishes follow the same rule: null counts as empty, sizes must match, then entries are
        // compared by index, so the same dishes in a different order are unequal.
        List<OrderDish> thisOrderDishList = this.getOrderDishList();
        if ((thisOrderDishList == null ? 0 : thisOrderDishList.size())
                != (thatOrderDishList == null ? 0 : thatOrderDishList.size())) {
            return false;
        }
        if (thatOrderDishList != null) {
            for (int i = 0; i < thatOrderDishList.size(); i++) {
                OrderDish orderDish = thatOrderDishList.get(i);
                if (!Objects.equals(orderDish, thisOrderDishList.get(i))) {
                    return false;
                }
            }
        }

        // Everything else toString prints must match as text; for example, two details that differ
        // only in cashier fail here even with identical pay and dish lists.
        return this.toString().equals(that.toString());
    }

    @Override
    public int hashCode() {
        // Equal objects have equal toString text, so they share a hash. Changing any printed field
        // changes the hash, so an instance changed while used as a HashMap key or HashSet element
        // can't be found again.
        return toString().hashCode();
    }

}
