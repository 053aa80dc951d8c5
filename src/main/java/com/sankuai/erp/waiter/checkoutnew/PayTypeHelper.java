/*
 * Static helpers that turn the cached payment configurations into PayTypeVO choices for checkout
 * and that build and edit the PayTO list of an order's payments. getPayTypes filters the cache
 * from WaiterDataCache on every call; hasPayType runs that same filter again; findPayTypeVO maps a
 * recorded OrderPayTO back to a display entry. The PayTO builders set type 2 for a negative amount
 * and 1 otherwise, and removeRefundPays removes type 2 entries. addOrUpdatePay and
 * removeCrmStorePay change the caller's list in place, and the class holds no state of its own.
 */
package com.sankuai.erp.waiter.checkoutnew;

import com.sankuai.erp.business.envdata.payment.PaymentsTO;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.CollectionUtils;
import com.sankuai.erp.waiter.bean.PayBody;
import com.sankuai.erp.waiter.bean.PayTypeEnum;
import com.sankuai.erp.waiter.bean.ordernew.PayTO;
import com.sankuai.erp.waiter.cache.WaiterDataCache;
import com.sankuai.erp.waiter.checkoutnew.main.PayTypeVO;
import com.sankuai.erp.waiter.util.DeviceModelChecker;
import com.sankuai.sjst.ls.bo.calculate.OrderCalculateResult;
import com.sankuai.sjst.ls.to.order.OrderPayTO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PayTypeHelper {

    private static final String logTag = PayTypeHelper.class.getSimpleName();

    /**
     * Keeps a config only when it is non-null, its id matches a PayTypeEnum, its status is 1, it
     * is not BANK_CRAD or APPLE_PAY on a device that is not special, and it is not CASH_BACK or
     * CREDIT_BACK. Returns an empty list, never null, when the cache has nothing.
     */
    public static List<PayTypeVO> getPayTypes() {
        List<PayTypeVO> payTypeVOs = new ArrayList<PayTypeVO>();

        List<PaymentsTO> paymentsTOs = WaiterDataCache.getInstance().getPayments();
        if (CollectionUtils.isEmpty(paymentsTOs)) {
            return payTypeVOs;
        }

        // Set by the first CASH_BACK_SCANNER or CREDIT_BACK_SCANNER config, so every later config
        // of either type is dropped and only one scanner entry is shown.
        boolean isScanner = false;
        for (PaymentsTO paymentsTO : paymentsTOs) {
            if (paymentsTO == null) {
                continue;
            }
            if (!isKnownPayType(paymentsTO)) {
                continue;
            }
            if (paymentsTO.getStatus() != 1) {
                continue;
            }
            if ((paymentsTO.getPayTypeId() == PayTypeEnum.BANK_CRAD.getTypeId()
                || paymentsTO.getPayTypeId() == PayTypeEnum.APPLE_PAY.getTypeId())&& !DeviceModelChecker.isSpecialDevice()) {
                continue;
            }
            if (paymentsTO.getPayTypeId() == PayTypeEnum.CASH_BACK.getTypeId()
                    || paymentsTO.getPayTypeId() == PayTypeEnum.CREDIT_BACK.getTypeId()) {
                continue;
            }
            if (paymentsTO.getPayTypeId() == PayTypeEnum.CASH_BACK_SCANNER.getTypeId()
                    || paymentsTO.getPayTypeId() == PayTypeEnum.CREDIT_BACK_SCANNER.getTypeId()) {
                if (isScanner) {
                    //支付方式信息重复
                    continue;
                } else {
                    isScanner = true;
                }
            }

            PayTypeVO vo = new PayTypeVO();
            vo.paymentsTO = paymentsTO;
            // ALIPAY, WEIXIN and both scanner types all get the alias "扫码"; every other type uses
            // its enum show name. The icon always comes from the matching enum.
            for (PayTypeEnum payTypeEnum : PayTypeEnum.values()) {
                if (payTypeEnum.getTypeId() == paymentsTO.getPayTypeId()) {
                    if (payTypeEnum.getTypeId() == PayTypeEnum.ALIPAY.getTypeId()
                        || payTypeEnum.getTypeId() == PayTypeEnum.WEIXIN.getTypeId()
                        || payTypeEnum.getTypeId() == PayTypeEnum.CASH_BACK_SCANNER.getTypeId()
                        || payTypeEnum.getTypeId() == PayTypeEnum.CREDIT_BACK_SCANNER.getTypeId()) {
                        vo.alias = "扫码";
                    } else {
                        vo.alias = payTypeEnum.getShowName();
                    }
                    vo.iconId = payTypeEnum.getIcon();
                    break;
                }
            }
            payTypeVOs.add(vo);
        }

        return payTypeVOs;
    }


    /**
     * Because it goes through getPayTypes, a type counts only after passing every filter: a config
     * with status other than 1, or a CASH_BACK config, gives false even though it is in the cache.
     */
    public static boolean hasPayType(int payTypeId) {
        List<PayTypeVO> payTypeVOs = getPayTypes();
        if (CollectionUtils.isEmpty(payTypeVOs)) {
            return false;
        } else {
            for (PayTypeVO payTypeVO : payTypeVOs) {
                if (payTypeVO.paymentsTO.getPayTypeId() == payTypeId) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isKnownPayType(PaymentsTO paymentsTO) {
        int payTypeId = paymentsTO.getPayTypeId();
        for (PayTypeEnum pay : PayTypeEnum.values()) {
            if (pay.getTypeId() == payTypeId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a new VO rather than returning one from the list. Its paymentsTO stays null when no
     * entry in payTypeVOs has payTO's type id. Unlike getPayTypes, only ALIPAY and WEIXIN get the
     * "扫码" alias here.
     */
    public static PayTypeVO findPayTypeVO(List<PayTypeVO> payTypeVOs, OrderPayTO payTO) {
        if (payTypeVOs == null || payTypeVOs.size() == 0 || payTO == null) {
            return null;
        }
        PayTypeVO payTypeVO = new PayTypeVO();
        for (PayTypeVO vo : payTypeVOs) {
            if (vo.paymentsTO.getPayTypeId() == payTO.getPayTypeId()) {
                payTypeVO.paymentsTO = vo.paymentsTO;
                break;
            }
        }

        for (PayTypeEnum payTypeEnum : PayTypeEnum.values()) {
            if (payTypeEnum.getTypeId() == payTO.getPayTypeId()) {
                if (payTypeEnum.getTypeId() == PayTypeEnum.ALIPAY.getTypeId()
                    || payTypeEnum.getTypeId() == PayTypeEnum.WEIXIN.getTypeId()) {
                    payTypeVO.alias = "扫码";
                } else {
                    payTypeVO.alias = payTypeEnum.getShowName();
                }
                payTypeVO.iconId = payTypeEnum.getIcon();
                break;
            }
        }

        // If reading payed or tradeNo throws a NullPointerException, it is logged and the VO is
        // still returned with whatever was set before the throw.
        try {
            payTypeVO.payed = payTO.getPayed();
            payTypeVO.tradeNo = payTO.getTradeNo();
        } catch (NullPointerException e) {
            ErpLog.error(logTag, "结账数据转换错误：" + e);
        }

        return payTypeVO;
    }

    /**
     * Gives 0 for a null result, so callers need no null check.
     */
    public static int getPayedTotal(OrderCalculateResult result) {
        if(result !=  null) {
            return result.getPayed();
        }else{
            return 0 ;
        }
    }

    /**
     * addOrUpdatePay uses this split: online types always get a new PayTO, while other types
     * update an existing entry.
     */
    public static boolean isOnlinePayType(int payTypeId){
        if(payTypeId == PayTypeEnum.WEIXIN.getTypeId()
                ||payTypeId == PayTypeEnum.ALIPAY.getTypeId()
                ||payTypeId == PayTypeEnum.WEIXIN_SELF.getTypeId()
                ||payTypeId == PayTypeEnum.ALIPAY_SELF.getTypeId()
                ||payTypeId == PayTypeEnum.MT_GROUP.getTypeId()
                ||payTypeId == PayTypeEnum.DP_GROUP.getTypeId()
                ||payTypeId == PayTypeEnum.MT_MAIDAN.getTypeId()
                ||payTypeId == PayTypeEnum.BANK_CRAD.getTypeId()
                ||payTypeId == PayTypeEnum.APPLE_PAY.getTypeId()
                ||payTypeId == PayTypeEnum.CASH_BACK.getTypeId()
                ||payTypeId == PayTypeEnum.CREDIT_BACK.getTypeId()
                ||payTypeId == PayTypeEnum.CASH_BACK_SCANNER.getTypeId()
                ||payTypeId == PayTypeEnum.CREDIT_BACK_SCANNER.getTypeId()) {
            return true;
        }
        return false;
    }

    /**
     * Returns the amount of the first order pay whose type id matches the config, or 0 when either
     * argument is null or no pay matches.
     */
    public static int getPayedByType(OrderCalculateResult result, PaymentsTO paymentsTO) {

        if (result == null || paymentsTO == null) {
            return 0;
        }

        List<OrderPayTO> lists = result.getOrderPays();
        for (OrderPayTO orderPayTO : lists) {
            if (orderPayTO.getPayTypeId() == paymentsTO.getPayTypeId()) {
                return orderPayTO.getPayed();
            }
        }
        return 0;
    }

    // true when some pay of the result has a pay type other than the given one
    public static boolean hasNoPayOfType(OrderCalculateResult result, PaymentsTO paymentsTO) {
        if (result == null || paymentsTO == null) {
            return false;
        }

        List<OrderPayTO> lists = result.getOrderPays();
        for (OrderPayTO orderPayTO : lists) {
            if (orderPayTO.getPayTypeId() != paymentsTO.getPayTypeId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * online is always true and status always 1, whatever the body holds. A pay type id with no
     * PayTypeEnum match gets the OTHER enum's pay name. For example, a total fee of -100 gives
     * payed -100 and type 2.
     */
    public static PayTO buildPayTO(Integer orderId, PayBody payBody) {
        if (payBody == null) {
            //参数异常
            return null;
        }
        PayTO payTO = new PayTO();
        payTO.payTypeId = payBody.getPayType();
        payTO.debtIndividual = null;
        payTO.online = true;
        payTO.payed = payBody.getTotalFee();
        payTO.payTypeName = findPayTypeEnum(payBody.getPayType()).getPayName();
        payTO.status = 1;
        payTO.tradeNo = payBody.getTradeNo();
        payTO.type = payBody.getTotalFee() < 0 ? 2 : 1;
        return payTO;
    }

    /**
     * Falls back to OTHER rather than null, so the getPayName call in buildPayTO never gets a null
     * enum.
     */
    private static PayTypeEnum findPayTypeEnum(int type) {


        for (PayTypeEnum o : PayTypeEnum.values()) {
            if (o.getTypeId() == type) {
                return o;
            }
        }

        return PayTypeEnum.OTHER;
    }


    /**
     * online is true only when the config's onlinePay is 1, and status is copied from the config.
     * payed 500 gives type 1 and payed -500 gives type 2.
     */
    public static PayTO buildPayTO(PaymentsTO paymentsTO, int payed, String tradeNo) {
        PayTO payTO = new PayTO();
        payTO.payTypeId = paymentsTO.getPayTypeId();
        payTO.debtIndividual = null;
        payTO.online = paymentsTO.getOnlinePay() == 1;
        payTO.payed = payed;
        payTO.payTypeName = paymentsTO.getPayTypeName();
        payTO.status = paymentsTO.getStatus();
        payTO.tradeNo = tradeNo;
        payTO.type = payed < 0 ? 2 : 1;
        return payTO;
    }

    //构造找零的PayTO
    public static PayTO buildChangeOddmentPay(int money){
        // A zero or negative amount is logged and gives null, so callers must check before adding
        // the result.
        if (money <= 0) {
            ErpLog.error(logTag, "[buildChangeOddmentOrderPay] money <=0 ,money:" + money);
            //异常情况
            return null;
        }
        PayTO payTO = new PayTO();
        payTO.payTypeId = PayTypeEnum.CASHIER.getTypeId();
        payTO.debtIndividual = null;
        payTO.online = false;
        // Change is stored as a negative cashier pay. For example, money 30 gives payed -30 and
        // type 2, so removeRefundPays also removes these entries.
        payTO.payed = -money;
        payTO.payTypeName = PayTypeEnum.CASHIER.getShowName();
        payTO.status = 1;
        payTO.tradeNo = null;
        payTO.type = 2;
        return payTO;
    }

    //删除退款的交易
    public static void removeRefundPays(List<PayTO> payTOs){
        if (CollectionUtils.isEmpty(payTOs)){
            return;
        }

        // Removes through the iterator so the list can be changed while it is walked. Null entries
        // are dropped along with type 2 entries.
        Iterator<PayTO> it = payTOs.iterator();
        while (it.hasNext()){
            PayTO payTO = it.next();
            if (payTO == null){
                it.remove();
            } else if (payTO.type == 2){
                it.remove();
            }
        }
    }

    /**
     * Returns the amount of the first CRM_STORE_PAY entry, or 0 when there is none.
     */
    public static int getCrmStorePayed(List<OrderPayTO> orderPayTOs){

        for (OrderPayTO orderPayTO : orderPayTOs){
            if (orderPayTO.getPayTypeId() == PayTypeEnum.CRM_STORE_PAY.getTypeId()){
                return orderPayTO.getPayed();
            }
        }

        return 0;
    }

    /**
     * A null or empty input gives null, not an empty list. Otherwise the ids come back in list
     * order, with duplicates kept.
     */
    public static List<Integer> getPayTypeIds(List<OrderPayTO> orderPayTOs){

        if(CollectionUtils.isEmpty(orderPayTOs)){
            return null;
        }

        List<Integer> payTypeIds = new ArrayList<>();
        for (OrderPayTO orderPayTO : orderPayTOs){
            payTypeIds.add(orderPayTO.getPayTypeId());
        }
        return payTypeIds;
    }

    /**
     * Returns the first entry with the id, or null when none matches.
     */
    public static PayTO findPayByType(int payTypeId, List<PayTO> payTOs){
        for(PayTO pay : payTOs){
            if(pay.payTypeId == payTypeId){
                return pay;
            }
        }
        return null;
    }

    private static PayTO findPayByPaymentsTO(PaymentsTO paymentsTO, List<PayTO> payTOs){
        return findPayByType(paymentsTO.getPayTypeId(), payTOs);
    }

    /**
     * A config with pay type id -1 is ignored. For types that are not online, the amount replaces
     * the first matching entry's payed rather than adding to it: cash at 500 updated with 300
     * becomes 300. Online types are always appended, so each online payment keeps its own trade
     * number.
     */
    public static void addOrUpdatePay(List<PayTO> payTOs, PaymentsTO paymentsTO, int payed, String tradeNo) {
        if (paymentsTO.getPayTypeId() == -1) {
            return;
        }
        PayTO result = null;
        if (!isOnlinePayType(paymentsTO.getPayTypeId())) {
            result = findPayByPaymentsTO(paymentsTO, payTOs);
        }
        if (result == null) {
            result = buildPayTO(paymentsTO, payed, tradeNo);
            payTOs.add(result);
        } else {
            result.payed = payed;
        }
    }

    /**
     * Removes only the first CRM_STORE_PAY entry that findPayByType finds.
     */
    public static void removeCrmStorePay (List<PayTO> payTOs) {
        if (CollectionUtils.isEmpty(payTOs)) { return;}
        payTOs.remove(findPayByType(PayTypeEnum.CRM_STORE_PAY.getTypeId(), payTOs));
    }

}
