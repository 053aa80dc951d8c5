/*
 * Holds an order's payment summary as Integer amounts: dish and campaign reductions, receivable,
 * paid and three oddment values, plus the list of individual OPPayType records. Callers fill it
 * through the setters, and every field stays null until set. toString is the only method with
 * logic, and it first goes through the PatchProxy hook.
 */
package com.sankuai.erp.domain.bean.operation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 支付信息
 */
public class OPPay {
    /**
     * Static hook shared by every instance; the PatchProxy checks in the constructor and toString
     * consult it to decide whether a patched body runs instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public OPPay() {
        // If a patch is registered for the no-argument constructor it is dispatched; no return
        // follows, but the body is empty, so nothing else runs either way.
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "a144164db9c0195e457fcb1531c542e0", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a144164db9c0195e457fcb1531c542e0", new Class[0], void.class);
        }
    }

    private Integer dishReduce;
    private Integer campaignReduce;
    private Integer receivable;
    private Integer payed;
    private Integer oddment;
    private Integer autoOddment;
    private Integer changeOddment;
    /**
     * setPayTypes stores the caller's list reference as given, so later changes the caller makes
     * to that list show up here and in toString.
     */
    private List<OPPayType> payTypes;

    public Integer getDishReduce() {
        return dishReduce;
    }

    public void setDishReduce(Integer dishReduce) {
        this.dishReduce = dishReduce;
    }

    public Integer getCampaignReduce() {
        return campaignReduce;
    }

    public void setCampaignReduce(Integer campaignReduce) {
        this.campaignReduce = campaignReduce;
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

    public Integer getChangeOddment() {
        return changeOddment;
    }

    public void setChangeOddment(Integer changeOddment) {
        this.changeOddment = changeOddment;
    }

    public List<OPPayType> getPayTypes() {
        return payTypes;
    }

    public void setPayTypes(List<OPPayType> payTypes) {
        this.payTypes = payTypes;
    }

    @Override
    public String toString() {
        // When a patch is active for toString, its string is returned and the field listing below
        // is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5e5e2862adecb8066bed003d6f16a120", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5e5e2862adecb8066bed003d6f16a120", new Class[0], String.class);
        }
        // Null fields print as "null", and payTypes is rendered by the list's own toString.
        return "OPPay{" +
                "dishReduce=" + dishReduce +
                ", campaignReduce=" + campaignReduce +
                ", receivable=" + receivable +
                ", payed=" + payed +
                ", oddment=" + oddment +
                ", autoOddment=" + autoOddment +
                ", changeOddment=" + changeOddment +
                ", payTypes=" + payTypes +
                '}';
    }
}
