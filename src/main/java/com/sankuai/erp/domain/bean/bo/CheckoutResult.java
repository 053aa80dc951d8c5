/*
 * Carries the outcome of a checkout calculation: integer money totals such as sale amount,
 * discounts, rounding, receivable, paid and change, plus lists of calculated dishes, payments, CRM
 * campaigns and debts, and a single in-store campaign. The setters and getters only store and
 * return these values; nothing is computed from them here. dumpAccountDetail turns the object into
 * a multi-line text report by reading each total through its getter and appending the output of
 * the dump helpers for the campaign, the CRM campaigns, the payments and the debts. Each helper
 * returns an empty string when its input is absent: a null campaign, or a list that
 * CommonUtils.isAnyEmpty reports as empty.
 */
package com.sankuai.erp.domain.bean.bo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.domain.dao.CrmCampaigns;
import com.sankuai.erp.domain.dao.OrderCampaign;
import com.sankuai.erp.domain.dao.OrderDebtor;
import com.sankuai.erp.domain.dao.OrderDish;
import com.sankuai.erp.domain.dao.OrderPay;
import com.sankuai.erp.domain.support.CommonUtils;

import java.util.List;

public class CheckoutResult {
    /**
     * Hot-fix dispatch hook read by each method that begins with a PatchProxy check; when a patch
     * supports the call, the patched result is returned and the method's body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    //销售总价
    private int amount;
    //菜品折扣
    private int dishDiscountPrice;
    //自动抹零金额
    private int autoOddment;
    /**
     * This total has no comment of its own; dumpAccountDetail prints it under a label asking
     * readers to ignore it, and like every int here it is 0 until set.
     */
    private int amountDiscountPrice;
    //手动抹零
    private int oddment;
    //应收
    private int receivable;
    //总实付(实付)
    private int payed;
    //找零
    private int changeOddment;
    //会员价总计
    private int memberAmount;
    //是否使用了vip价
    private boolean hasUseVipPrice;

    //计算后的订单菜品明细
    private List<OrderDish> calculatedOrderDishList;

    //订单支付明细
    private List<OrderPay> orderPays;

    //crm活动
    private List<CrmCampaigns> crmCampaignsList;

    //店内折扣活动
    private OrderCampaign orderCampaign;
    //欠款信息
    private List<OrderDebtor> orderDebtorList;
    //活动折扣
    private int campaignDiscountPrice;

    /**
     * After construction the fields keep Java defaults: the int totals are 0, the flag is false,
     * and every list and the campaign are null.
     */
    public CheckoutResult() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "dcf3bd8b6f954e234c605c39654ffaba", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dcf3bd8b6f954e234c605c39654ffaba", new Class[0], void.class);
        }
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getDishDiscountPrice() {
        return dishDiscountPrice;
    }

    public void setDishDiscountPrice(int dishDiscountPrice) {
        this.dishDiscountPrice = dishDiscountPrice;
    }

    public int getCampaignDiscountPrice() {
        return campaignDiscountPrice;
    }

    public void setCampaignDiscountPrice(int campaignDiscountPrice) {
        this.campaignDiscountPrice = campaignDiscountPrice;
    }

    public int getAutoOddment() {
        return autoOddment;
    }

    public void setAutoOddment(int autoOddment) {
        this.autoOddment = autoOddment;
    }

    public int getAmountDiscountPrice() {
        return amountDiscountPrice;
    }

    public void setAmountDiscountPrice(int amountDiscountPrice) {
        this.amountDiscountPrice = amountDiscountPrice;
    }

    public int getOddment() {
        return oddment;
    }

    public void setOddment(int oddment) {
        this.oddment = oddment;
    }

    public int getReceivable() {
        return receivable;
    }

    public void setReceivable(int receivable) {
        this.receivable = receivable;
    }

    public int getPayed() {
        return payed;
    }

    public void setPayed(int payed) {
        this.payed = payed;
    }

    public int getChangeOddment() {
        return changeOddment;
    }

    public void setChangeOddment(int changeOddment) {
        this.changeOddment = changeOddment;
    }

    public int getMemberAmount() {
        return memberAmount;
    }

    public void setMemberAmount(int memberAmount) {
        this.memberAmount = memberAmount;
    }

    /**
     * The flag is only stored; dumpAccountDetail does not print it.
     */
    public boolean isHasUseVipPrice() {
        return hasUseVipPrice;
    }

    public void setHasUseVipPrice(boolean hasUseVipPrice) {
        this.hasUseVipPrice = hasUseVipPrice;
    }

    /**
     * A null campaign makes dumpDiscountDetail contribute an empty string to the report.
     */
    public OrderCampaign getOrderCampaign() {
        return orderCampaign;
    }

    public void setOrderCampaign(OrderCampaign orderCampaign) {
        this.orderCampaign = orderCampaign;
    }

    /**
     * The stored list reference itself is returned, so changes a caller makes to it show up in
     * later reports.
     */
    public List<OrderPay> getOrderPays() {
        return orderPays;
    }

    public void setOrderPays(List<OrderPay> orderPays) {
        this.orderPays = orderPays;
    }

    /**
     * dumpAccountDetail does not read this list; dish lines appear only when it is passed to
     * dumpDishDetail explicitly.
     */
    public List<OrderDish> getCalculatedOrderDishList() {
        return calculatedOrderDishList;
    }

    public void setCalculatedOrderDishList(List<OrderDish> calculatedOrderDishList) {
        this.calculatedOrderDishList = calculatedOrderDishList;
    }

    public List<CrmCampaigns> getCrmCampaignsList() {
        return crmCampaignsList;
    }

    public void setCrmCampaignsList(List<CrmCampaigns> crmCampaignsList) {
        this.crmCampaignsList = crmCampaignsList;
    }


    /**
     * 计算明细显示
     */
    public String dumpAccountDetail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "237d4f1b014568e53856db6a3c93f74c", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "237d4f1b014568e53856db6a3c93f74c", new Class[0], String.class);
        }
        // The report has a fixed order: ten totals, then the campaign, CRM, payment and debtor
        // sections. Each section is followed by a newline even when it returns empty, so an absent
        // section shows as a blank line. A non-empty section already ends in a newline, so it also
        // leaves a blank line after it.
        StringBuilder builder = new StringBuilder();
        // Values print as plain integers, with no unit or decimal formatting.
        builder.append("/**************************************************/\n")
                .append("(销售总价)amount=").append(getAmount()).append("\n")
                .append("(会员价总计)memberAmount=").append(getMemberAmount()).append("\n")
                .append("(菜品折扣)dishDiscountPrice=").append(getDishDiscountPrice()).append("\n")
                .append("(活动折扣)campaignDiscountPrice=").append(getCampaignDiscountPrice()).append("\n")
                .append("(自动抹零)autoOddmentPrice=").append(getAutoOddment()).append("\n")
                .append("(请忽略)amountDiscountPrice=").append(getAmountDiscountPrice()).append("\n")
                .append("(手动抹零)oddmentPrice=").append(getOddment()).append("\n")
                .append("(应收金额)receivablePrice=").append(getReceivable()).append("\n")
                .append("(实付金额)payed=").append(getPayed()).append("\n")
                .append("(找零)changeOddment=").append(getChangeOddment()).append("\n")
                .append(dumpDiscountDetail(getOrderCampaign())).append("\n")
                .append(dumpCrmDiscountDetail(getCrmCampaignsList())).append("\n")
                .append(dumpPaymentDetail(getOrderPays())).append("\n")
                .append(dumpOrderDebtor(getOrderDebtorList())).append("\n")
                .append("/**************************************************/");

        return builder.toString();
    }

    /**
     * 菜品明细
     */
    public String dumpDishDetail(List<OrderDish> orderDishList) {
        if (PatchProxy.isSupport(new Object[]{orderDishList}, this, changeQuickRedirect, false, "e33ef50728f72c1594e8bc9ea5687c60", new Class[]{List.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{orderDishList}, this, changeQuickRedirect, false, "e33ef50728f72c1594e8bc9ea5687c60", new Class[]{List.class}, String.class);
        }
        // The method takes the list as a parameter rather than reading a field, so any list can be
        // printed; an empty result means CommonUtils.isAnyEmpty reported the list as empty, and no
        // header is written.
        if (CommonUtils.isAnyEmpty(orderDishList)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        builder.append("/**********************菜品信息**********************/\n");
        // Writes one line per element, in list order, using each element's own toString.
        for (int i = 0; i < orderDishList.size(); i++) {
            builder.append(orderDishList.get(i).toString());
            builder.append("\n");
        }
        return builder.toString();
    }

    /**
     * crm优惠
     */
    public String dumpCrmDiscountDetail(List<CrmCampaigns> crmCampaignsList) {
        if (PatchProxy.isSupport(new Object[]{crmCampaignsList}, this, changeQuickRedirect, false, "ee6bd10c604f47c6970ed3d9ad76fd9a", new Class[]{List.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{crmCampaignsList}, this, changeQuickRedirect, false, "ee6bd10c604f47c6970ed3d9ad76fd9a", new Class[]{List.class}, String.class);
        }
        // Same shape as dumpDishDetail: an empty string for an empty list, otherwise a header and
        // then one toString line per campaign. dumpAccountDetail passes the crmCampaignsList field
        // here.
        if (CommonUtils.isAnyEmpty(crmCampaignsList)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        builder.append("/**********************crm会员折扣信息**********************/\n");
        for (int i = 0; i < crmCampaignsList.size(); i++) {
            builder.append(crmCampaignsList.get(i).toString());
            builder.append("\n");
        }
        return builder.toString();
    }

    /**
     * 活动优惠
     */
    public String dumpDiscountDetail(OrderCampaign orderCampaign) {
        if (PatchProxy.isSupport(new Object[]{orderCampaign}, this, changeQuickRedirect, false, "109fa1cdce07a685f01765e331ec93ca", new Class[]{OrderCampaign.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{orderCampaign}, this, changeQuickRedirect, false, "109fa1cdce07a685f01765e331ec93ca", new Class[]{OrderCampaign.class}, String.class);
        }
        // Unlike the list helpers, this one checks for null itself instead of calling
        // CommonUtils.isAnyEmpty, since it takes a single object.
        if (orderCampaign == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        builder.append("/**********************店内折扣信息**********************/\n");
        // Produces one line of the form name,折扣Id=id; a null campaign name is appended as the text
        // null.
        builder.append(orderCampaign.getCampaignName()).append(",");
        builder.append("折扣Id=").append(orderCampaign.getCampaignId());
        builder.append("\n");

        return builder.toString();
    }

    /**
     * 支付单信息
     */
    public String dumpPaymentDetail(List<OrderPay> orderPayList) {
        if (PatchProxy.isSupport(new Object[]{orderPayList}, this, changeQuickRedirect, false, "769b09ffbd782a81f7c21ccf1a058140", new Class[]{List.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{orderPayList}, this, changeQuickRedirect, false, "769b09ffbd782a81f7c21ccf1a058140", new Class[]{List.class}, String.class);
        }
        // Returns an empty string for an empty list; otherwise it writes the payment header and
        // then one toString line per OrderPay.
        if (CommonUtils.isAnyEmpty(orderPayList)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        builder.append("/**********************支付信息**********************/\n");
        for (int i = 0; i < orderPayList.size(); i++) {
            builder.append(orderPayList.get(i).toString());
            builder.append("\n");
        }
        return builder.toString();
    }

    /**
     * 欠款信息
     */
    public String dumpOrderDebtor(List<OrderDebtor> orderDebtorList) {
        if (PatchProxy.isSupport(new Object[]{orderDebtorList}, this, changeQuickRedirect, false, "42801dc74217376c8759c09fd622eafa", new Class[]{List.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{orderDebtorList}, this, changeQuickRedirect, false, "42801dc74217376c8759c09fd622eafa", new Class[]{List.class}, String.class);
        }
        // Follows the same empty-list rule; dumpAccountDetail supplies the orderDebtorList field
        // through its getter.
        if (CommonUtils.isAnyEmpty(orderDebtorList)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        builder.append("/**********************欠款信息**********************/\n");
        for (int i = 0; i < orderDebtorList.size(); i++) {
            builder.append(orderDebtorList.get(i).toString());
            builder.append("\n");
        }
        return builder.toString();
    }

    /**
     * dumpAccountDetail reads this getter to fill the debtor section of the report.
     */
    public List<OrderDebtor> getOrderDebtorList() {
        return orderDebtorList;
    }

    public void setOrderDebtorList(List<OrderDebtor> orderDebtorList) {
        this.orderDebtorList = orderDebtorList;
    }
}
