/*
 * Works out the amount paid and the change against the receivable, and writes payed, receivable
 * and change to the result. Every pay is copied into the result's pay list. Cancelled pays are
 * left out of the totals, and so are inbound offline or CRM stored-value pays when a custom free
 * exists.
 */
package com.sankuai.sjst.ls.order.calculate.handler;

import com.sankuai.sjst.ls.bo.calculate.OrderCalculateContext;
import com.sankuai.sjst.ls.bo.calculate.OrderCalculateResult;
import com.sankuai.sjst.ls.common.constant.order.OrderPayTypeEnum;
import com.sankuai.sjst.ls.common.constant.pay.PayConstant;
import com.sankuai.sjst.ls.to.order.OrderPayTO;

import java.util.List;
import java.util.Objects;

/**
 * @Description 找零计算
 */
public class ChangeOddmentHandler extends AbstractDishHandler {
    @Override
    public void calculate(OrderCalculateContext context, OrderCalculateResult result) {
        List<OrderPayTO> orderPays = context.getOrderPays();
        int changeOddment = 0;
        int payed = 0;
        int receivable = result.getReceivable();
        if(orderPays == null || orderPays.size()==0){
            payed = 0;
            // With no pays, the change is the negative receivable, that is, the whole amount still
            // owed.
            changeOddment = receivable*-1;
        }else{
            boolean hasCustomFree = context.getCampaignCategory().getOrderCustomFree() != null;
            // Cleared first so that the result holds exactly the context's pays after this step,
            // including the ones skipped in the totals below.
            result.getOrderPays().clear();
            int onlinePayed = 0;
            int cashPayed = 0;
            for (OrderPayTO orderPay : orderPays) {
                result.getOrderPays().add(orderPay);
                //过滤自定义抹零退款金额
                if (hasCustomFree && isExcludedPay(orderPay) && orderPay.getType() != null && OrderPayTypeEnum.TYPE_IN.getCode() == orderPay.getType()) {
                    continue;
                }
                //过滤已取消的支付
                if(Objects.equals(PayConstant.StatusEnum.STATUS_PAYED_CANCEL.getCode(), orderPay.getStatus())){
                    continue;
                }
                payed += orderPay.getPayed();
                // Group, pigeon and CRM stored-value pay types are summed into cashPayed; every
                // other pay type goes into onlinePayed.
                if (!PayConstant.TypeEnum.isGroupPayType(orderPay.getPayTypeId()) && !PayConstant.TypeEnum.isPigeonPayType(orderPay.getPayTypeId()) && orderPay.getPayTypeId() != PayConstant.TypeEnum.CRM_STORE_PAY.getCode()) {
                    onlinePayed += orderPay.getPayed();
                } else {
                    cashPayed += orderPay.getPayed();
                }
            }
            // Any excess paid with the cashPayed types gives no change. With a receivable of 1000,
            // paying 1200 with those types gives 1200 - 1200 = 0, while paying 1500 with another
            // type gives 500.
            changeOddment = payed - Math.max(receivable,cashPayed);
        }
        result.setPayed(payed);
        result.setReceivable(receivable);
        result.setChangeOddment(changeOddment);
    }


    /**
     * 线下支付或CRM储值支付
     *
     * @param orderPay
     * @return
     */
    protected boolean isExcludedPay(OrderPayTO orderPay) {
        // True for offline pays, and for CRM stored-value pays whether online or not.
        return !orderPay.getOnline() || orderPay.getPayTypeId() == PayConstant.TypeEnum.CRM_STORE_PAY.getCode();
    }
}
