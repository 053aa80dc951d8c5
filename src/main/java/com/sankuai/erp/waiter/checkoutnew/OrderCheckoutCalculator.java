/*
 * Prices a checkout order by turning the order, cached settings and campaign rules into an
 * OrderCalculateParam and running it through CalculateManager. calculate goes through
 * calculateOrderInfo to buildCalculateParam and then executeCalculate. calculateAsync and
 * calculateSync each build a fresh calculator with the same order, campaign manager and
 * forceOddment, run calculate, save the resulting order campaigns back into the campaign manager,
 * and then hand the result to the callback. A missing order base yields a null result, while a
 * CalculateException yields an empty result object.
 */
package com.sankuai.erp.waiter.checkoutnew;

import android.os.AsyncTask;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.business.envdata.setting.CRMSettingTO;
import com.sankuai.erp.campaign.CampaignHelper;
import com.sankuai.erp.campaign.CampaignManager;
import com.sankuai.erp.campaign.bean.Campaign;
import com.sankuai.erp.campaign.enums.CampaignPreferenceTypeEnum;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.CollectionUtils;
import com.sankuai.erp.platform.util.MoneyUtils;
import com.sankuai.erp.waiter.action.bean.DishTO;
import com.sankuai.erp.waiter.bean.ordernew.CampaignTO;
import com.sankuai.erp.waiter.bean.ordernew.CampaignTransfer;
import com.sankuai.erp.waiter.bean.ordernew.OrderTO;
import com.sankuai.erp.waiter.bean.ordernew.PayTO;
import com.sankuai.erp.waiter.cache.WaiterDataCache;
import com.sankuai.erp.waiter.checkoutnew.campaign.CampaignConverter;
import com.sankuai.erp.waiter.localServer.LocalServerUtil;
import com.sankuai.erp.waiter.util.DeviceManager;
import com.sankuai.sjst.ls.bo.calculate.OrderCalculateParam;
import com.sankuai.sjst.ls.bo.calculate.OrderCalculateResult;
import com.sankuai.sjst.ls.bo.campaign.rule.AbstractOrderMatcherRule;
import com.sankuai.sjst.ls.bo.campaign.rule.FullReduceOrderRule;
import com.sankuai.sjst.ls.bo.campaign.rule.OrderDiscountRule;
import com.sankuai.sjst.ls.bo.crm.PointRule;
import com.sankuai.sjst.ls.bo.crm.VipInfo;
import com.sankuai.sjst.ls.campaign.matcher.CampaignMatcher;
import com.sankuai.sjst.ls.common.CalculateException;
import com.sankuai.sjst.ls.common.enums.ClientTypeEnum;
import com.sankuai.sjst.ls.order.calculate.CalculateManager;
import com.sankuai.sjst.ls.order.calculate.CampaignRuleCache;
import com.sankuai.sjst.ls.to.order.OrderCampaignTO;
import com.sankuai.sjst.ls.to.order.sys.MasterPos;
import com.sankuai.sjst.ls.to.order.sys.OrderedClient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import sankuai.erp.actions.scan.DeviceInfo;

/**
 * 职责描述: 结账单算价
 */
public class OrderCheckoutCalculator {
    /**
     * PatchProxy checks this at the top of each method; when it reports support, the call is
     * redirected through accessDispatch and the body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    private static final String TAG = OrderCheckoutCalculator.class.getSimpleName();

    private OrderTO order;
    private CampaignManager campaignEngine;
    /**
     * Stays false unless the three-argument constructor sets it. executeCalculate copies it onto
     * every param, and both the async and sync paths pass it to the inner calculator they create.
     */
    private boolean forceOddment;

    /**
     * Returns a new list and leaves the input untouched; a null or empty input gives an empty
     * list. Only status 2 is kept, and a missing status falls back to 1, so it is dropped. For
     * example, statuses [2, null, 3, 2] keep the first and last entries.
     */
    private List<CampaignTO> filterConfirmedCampaigns(List<CampaignTO> campaigns) {
        if (PatchProxy.isSupport(new Object[]{campaigns}, this, patchRedirect, false, "9e9f6424bc693a5f031f4cc234ffe52b", new Class[]{List.class}, List.class)) {
            return (List<CampaignTO>) PatchProxy.accessDispatch(new Object[]{campaigns}, this, patchRedirect, false, "9e9f6424bc693a5f031f4cc234ffe52b", new Class[]{List.class}, List.class);
        }
        List<CampaignTO> resultCampaigns = new ArrayList<>();
        if (!CollectionUtils.isEmpty(campaigns)) {
            for (CampaignTO item : campaigns) {
                int status = MoneyUtils.defaultInt(item.getStatus(), 1);
                if (status == 2) {
                    resultCampaigns.add(item);
                }
            }
        }
        return resultCampaigns;
    }

    /**
     * Keeps only dishes whose status is 2 or 3; a null status falls back to 1 and is excluded. For
     * example, statuses [1, 2, 3, null] keep the second and third dishes. The result is a new
     * list, and it is empty for null input.
     */
    private List<DishTO> filterCheckoutDishes(List<DishTO> dishes) {
        if (PatchProxy.isSupport(new Object[]{dishes}, this, patchRedirect, false, "0ab33ae0351586a63ebabb29b2a5c789", new Class[]{List.class}, List.class)) {
            return (List<DishTO>) PatchProxy.accessDispatch(new Object[]{dishes}, this, patchRedirect, false, "0ab33ae0351586a63ebabb29b2a5c789", new Class[]{List.class}, List.class);
        }
        List<DishTO> checkoutDishes = new ArrayList<>();
        if (!CollectionUtils.isEmpty(dishes)) {
            for (DishTO dish : dishes) {
                int status = MoneyUtils.defaultInt(dish.status, 1);
                if (status == 2 || status == 3) {
                    checkoutDishes.add(dish);
                }
            }
        }
        return checkoutDishes;
    }

    /**
     * Receives the outcome of calculateAsync or calculateSync. The value is null when the order
     * has no orderBase, and the callback is not called at all when the order itself is null.
     */
    public interface CalculateCallback {

        /**
         * 计算完成
         *
         * @param result
         */
        void onCalculated(OrderCalculateResult result);
    }

    /**
     * This constructor leaves forceOddment false.
     */
    public OrderCheckoutCalculator(OrderTO order, CampaignManager campaignEngine) {
        if (PatchProxy.isSupportConstructor(new Object[]{order, campaignEngine}, this, patchRedirect, false, "8dab916bf2b7211873c171b2b068fc8f", new Class[]{OrderTO.class, CampaignManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{order, campaignEngine}, this, patchRedirect, false, "8dab916bf2b7211873c171b2b068fc8f", new Class[]{OrderTO.class, CampaignManager.class}, Void.TYPE);
            return;
        }
        this.order = order;
        this.campaignEngine = campaignEngine;
    }

    public OrderCheckoutCalculator(OrderTO order, CampaignManager campaignManager, boolean forceOddment) {
        if (PatchProxy.isSupportConstructor(new Object[]{order, campaignManager, new Byte(forceOddment ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "a15923d4d82281bd2a3eede798071abb", new Class[]{OrderTO.class, CampaignManager.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{order, campaignManager, new Byte(forceOddment ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "a15923d4d82281bd2a3eede798071abb", new Class[]{OrderTO.class, CampaignManager.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.order = order;
        this.campaignEngine = campaignManager;
        this.forceOddment = forceOddment;
    }

    /**
     * 算价
     *
     * @return
     */
    public OrderCalculateResult calculate() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4b1695435a3dc7f345fd600dbffc52e0", new Class[0], OrderCalculateResult.class)) {
            return (OrderCalculateResult) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4b1695435a3dc7f345fd600dbffc52e0", new Class[0], OrderCalculateResult.class);
        }
        // Passes false, so the order's own reductionPrice is used.
        return calculateOrderInfo(false);
    }

    /**
     * 算价
     *
     * @param ignoreReduction 是否忽略丢角优惠 false否 true是
     * @return
     */
    private OrderCalculateResult calculateOrderInfo(boolean ignoreReduction) {
        OrderCalculateResult result = null;
        if (PatchProxy.isSupport(new Object[]{new Byte(ignoreReduction ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "d251946272ee9c850bc8471aac86763c", new Class[]{Boolean.TYPE}, OrderCalculateResult.class)) {
            return (OrderCalculateResult) PatchProxy.accessDispatch(new Object[]{new Byte(ignoreReduction ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "d251946272ee9c850bc8471aac86763c", new Class[]{Boolean.TYPE}, OrderCalculateResult.class);
        }
        // A missing order or orderBase is reported by returning null, not by throwing. The sync
        // and async paths check for null before saving campaigns.
        if (order == null || order.orderBase == null) {
            ErpLog.error(TAG, "[calculateOrderInfo] 计算失败，菜品数据异常");
        } else {
            OrderCalculateParam calculateParam = buildCalculateParam(ignoreReduction);
            result = executeCalculate(calculateParam);
        }
        return result;
    }

    public OrderCalculateResult executeCalculate(OrderCalculateParam param) {
        if (PatchProxy.isSupport(new Object[]{param}, this, patchRedirect, false, "1f54c79b97224f4b20d8f8d04002a693", new Class[]{OrderCalculateParam.class}, OrderCalculateResult.class)) {
            return (OrderCalculateResult) PatchProxy.accessDispatch(new Object[]{param}, this, patchRedirect, false, "1f54c79b97224f4b20d8f8d04002a693", new Class[]{OrderCalculateParam.class}, OrderCalculateResult.class);
        }
        OrderCalculateResult result;
        try {
            // The param is changed in place: client identity and forceOddment are always written,
            // and the master POS is written only when device info is found, all before
            // CalculateManager runs.
            OrderedClient orderedClient = new OrderedClient();
            orderedClient.setClientVersion(String.valueOf(3210100));
            orderedClient.setClientType(ClientTypeEnum.ANDROID_WAITER.getClientType());
            param.setOrderedClient(orderedClient);
            param.setForceOddment(this.forceOddment);
            // Device info comes from DeviceManager first and falls back to LocalServerUtil. When
            // both give null, no MasterPos is set and the calculation still runs.
            DeviceInfo deviceInfo = DeviceManager.getInstance().getDeviceInfo();
            if (deviceInfo == null) {
                deviceInfo = LocalServerUtil.getDeviceInfo();
            }
            if (deviceInfo != null) {
                MasterPos masterPos = new MasterPos();
                masterPos.setPlatform(deviceInfo.platform);
                masterPos.setVersion(deviceInfo.masterPosVersion);
                param.setMasterPos(masterPos);
            }
            result = CalculateManager.calculate(param);
        } catch (CalculateException e) {
            ErpLog.error(TAG, "CalculateException: ", e);
            result = new OrderCalculateResult();
        }
        ErpLog.trace(TAG, result.toString());
        return result;
    }

    public OrderCalculateParam buildCalculateParam(boolean ignoreReduction) {
        if (PatchProxy.isSupport(new Object[]{new Byte(ignoreReduction ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "fdf77d9dbf90dccb01629667aa093318", new Class[]{Boolean.TYPE}, OrderCalculateParam.class)) {
            return (OrderCalculateParam) PatchProxy.accessDispatch(new Object[]{new Byte(ignoreReduction ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "fdf77d9dbf90dccb01629667aa093318", new Class[]{Boolean.TYPE}, OrderCalculateParam.class);
        }
        // Settings come from the WaiterDataCache singleton. The CRM setting may be null, but
        // getBusinessSetting is dereferenced below without a check, so it must be present.
        WaiterDataCache waiterDataCache = WaiterDataCache.getInstance();
        CRMSettingTO crmSettingTO = waiterDataCache.getCrmSetting();
        Map<Integer, Integer> ominousStrategy = waiterDataCache.getDiscountMap();
        int customReduce = order.orderBase.reductionPrice;
        // A true flag overrides the order's value. For example, a reductionPrice of 300 is sent as
        // 0.
        if (ignoreReduction) {
            customReduce = 0;
        }
        // 过滤确认的菜品
        List<DishTO> dishes = filterCheckoutDishes(order.orderDishes);
        // The manager's campaigns are converted into OrderCampaignTO entries. The full-reduction
        // filter below removes entries from this same list through its iterator, so the list must
        // allow removal.
        List<Campaign> campaigns = campaignEngine.listCampaigns();
        List<CampaignTO> campaignTOs = order.orderCampaigns;
        List<PayTO> pays = order.orderPays;
        List<OrderCampaignTO> orderCampaignTOS = CampaignTransfer.campaign2OrderCampaignTOList(campaigns);

        //菜品、订单优惠
        AbstractOrderMatcherRule orderMatcherRule = null;
        if (campaignEngine != null) {
            // The order discount rule is looked up by the campaign manager's start time; it stays
            // null when there is no manager.
            orderMatcherRule = CampaignHelper.findOrderMatcherRule(campaignEngine.getStartTime());
        }
        // The full-reduction rule is found by start time. If it is null, lacks a campaign id, or
        // its id is not among the checkout-enabled full-reduction campaigns, every FULL_REDUCTION
        // entry is stripped from orderCampaignTOS. The rule object itself is still put on the
        // param.
        FullReduceOrderRule fullReduceOrderRule = CampaignMatcher.getFullReduceCampaignByCampaignId(campaignEngine.getStartTime());
        if (!hasMatchedFullReduceCampaign(fullReduceOrderRule)) {
            removeFullReductions(orderCampaignTOS);
        }

        // 会员信息
        OrderDiscountRule vipOrderDiscountRule = VipDiscountRuleFinder.findVipDiscountRule(campaignTOs);
        // The VIP discount rule is searched for among the order's saved campaigns. The point rule
        // is fetched by order id from CampaignRuleCache, and the CRM version falls back to 0 when
        // no CRM setting is cached.
        PointRule pointRule = CampaignRuleCache.getPointRule(order.orderBase.orderId);
        VipInfo vipInfo = VipInfo.builder().pointRule(pointRule).vipOrderDiscountRule(vipOrderDiscountRule).version(crmSettingTO != null ? crmSettingTO.crmVersion : 0).build();
        // Dishes here are the filtered list and pays are all of the order's pays. reductionPrice
        // is the value above, which may have been zeroed.
        return OrderCalculateParam.builder()
                .orderId(order.orderBase.orderId)
                .vipInfo(vipInfo)
                .ominousStrategy(ominousStrategy)
                .autoOddmentType(waiterDataCache.getBusinessSetting().getOddmentType())
                .orderDishes(DishTO.convert2OrderDishTO(dishes))
                .orderPays(PayTO.convert2OrderPayTO(pays))
                .reductionPrice(customReduce)
                .orderDiscountRule(orderMatcherRule)
                .orderCampaigns(orderCampaignTOS)
                .fullReduceOrderRule(fullReduceOrderRule)
                .build();
    }

    /**
     * Removes a full-reduction entry only when its reduce amount is at most 0 and it is not
     * canceled; a null amount counts as 0 and a null canceled flag counts as false. For example,
     * amount 0 and not canceled is removed, amount 0 and canceled is kept, and amount 500 is kept.
     */
    private void removeEmptyFullReductions(List<OrderCampaignTO> orderCampaignTOS) {
        if (PatchProxy.isSupport(new Object[]{orderCampaignTOS}, this, patchRedirect, false, "f56fa3744437eeae6f327c77e96996df", new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderCampaignTOS}, this, patchRedirect, false, "f56fa3744437eeae6f327c77e96996df", new Class[]{List.class}, Void.TYPE);
            return;
        }
        if (CollectionUtils.isEmpty(orderCampaignTOS)) {
            return;
        }
        Iterator<OrderCampaignTO> iterator = orderCampaignTOS.iterator();
        while (iterator.hasNext()) {
            OrderCampaignTO item = iterator.next();
            int preferenceType = MoneyUtils.defaultInt(item.getPreferenceType(), 0);
            if (preferenceType == CampaignPreferenceTypeEnum.FULL_REDUCTION.type()) {
                if (MoneyUtils.defaultInt(item.getReduceAmount(), 0) <= 0 && !MoneyUtils.defaultBoolean(item.getIsCanceled(), false)) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 在现有收银可用的大单优惠中查找和需要计算大单优惠的活动id一致的活动
     *
     * @param fullReduceOrderRule
     * @return
     */
    private boolean hasMatchedFullReduceCampaign(FullReduceOrderRule fullReduceOrderRule) {
        // A null rule or campaign id gives false. Otherwise it scans the checkout-enabled
        // full-reduction campaigns and returns true on the first entry whose campaign id equals
        // this rule's.
        if (PatchProxy.isSupport(new Object[]{fullReduceOrderRule}, this, patchRedirect, false, "f390ac0e990c83100f0fd1ed323da657", new Class[]{FullReduceOrderRule.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{fullReduceOrderRule}, this, patchRedirect, false, "f390ac0e990c83100f0fd1ed323da657", new Class[]{FullReduceOrderRule.class}, Boolean.TYPE);
        }
        if (fullReduceOrderRule == null || fullReduceOrderRule.getCampaignId() == null) {
            return false;
        }
        List<FullReduceOrderRule> enableCampaigns = CampaignMatcher.listFullReduceCampaigns4Checkout();
        for (FullReduceOrderRule item : enableCampaigns) {
            if (fullReduceOrderRule.getCampaignId().equals(item.getCampaignId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike the amount-based removal, this drops every entry whose preference type is
     * FULL_REDUCTION, whatever its amount or cancel state. A null type counts as 0. An empty or
     * null list is left as it is.
     */
    private void removeFullReductions(List<OrderCampaignTO> orderCampaignTOS) {
        if (PatchProxy.isSupport(new Object[]{orderCampaignTOS}, this, patchRedirect, false, "abaa785a1cba7c751c6b5d488b4ed325", new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderCampaignTOS}, this, patchRedirect, false, "abaa785a1cba7c751c6b5d488b4ed325", new Class[]{List.class}, Void.TYPE);
            return;
        }
        if (CollectionUtils.isEmpty(orderCampaignTOS)) {
            return;
        }
        Iterator<OrderCampaignTO> iterator = orderCampaignTOS.iterator();
        while (iterator.hasNext()) {
            OrderCampaignTO item = iterator.next();
            int preferenceType = MoneyUtils.defaultInt(item.getPreferenceType(), 0);
            if (preferenceType == CampaignPreferenceTypeEnum.FULL_REDUCTION.type()) {
                iterator.remove();
            }
        }
    }

    /**
     * 异步计算，通过回调处理返回的计算结果
     *
     * @param callback
     */
    public void calculateAsync(final CalculateCallback callback) {
        // With no order, it logs and returns without calling the callback.
        if (PatchProxy.isSupport(new Object[]{callback}, this, patchRedirect, false, "39c5d0b35df18d5938a3b288fecc7ec0", new Class[]{CalculateCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, patchRedirect, false, "39c5d0b35df18d5938a3b288fecc7ec0", new Class[]{CalculateCallback.class}, Void.TYPE);
            return;
        }
        if (order == null) {
            ErpLog.error(TAG, "结账计算失败，checkoutDish为null");
            return;
        }
        // AsyncTask runs doInBackground off the main thread and onPostExecute on the main thread.
        // The calculation and the cache save therefore both happen in the background.
        new AsyncTask<Void, Void, OrderCalculateResult>() {
            @Override
            public OrderCalculateResult doInBackground(Void... voids) {
                if (PatchProxy.isSupport(new Object[]{voids}, this, patchRedirect, false, "59a3773f8d56396e16cd837af903883d", new Class[]{Void[].class}, OrderCalculateResult.class)) {
                    return (OrderCalculateResult) PatchProxy.accessDispatch(new Object[]{voids}, this, patchRedirect, false, "59a3773f8d56396e16cd837af903883d", new Class[]{Void[].class}, OrderCalculateResult.class);
                }
                final CampaignManager campaignManager = campaignEngine;
                // Built with this instance's forceOddment, as calculateSync does.
                OrderCheckoutCalculator orderCheckoutCalculator = new OrderCheckoutCalculator(order, campaignManager, forceOddment);
                OrderCalculateResult result = orderCheckoutCalculator.calculate();
                // 将结算结果保存到缓存
                if (result != null) {
                    // The result's order campaigns are converted to campaign beans and saved into
                    // the manager before the result is returned. Nothing is saved when calculate
                    // returned null.
                    campaignManager.saveAll(CampaignConverter.toCampaignBeans(CampaignConverter.toCampaignList(result.orderCampaigns)));
                }
                return result;
            }

            @Override
            public void onPostExecute(OrderCalculateResult orderCalculateResult) {
                if (PatchProxy.isSupport(new Object[]{orderCalculateResult}, this, patchRedirect, false, "25504184acf33aa142f2697da8583fd2", new Class[]{OrderCalculateResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{orderCalculateResult}, this, patchRedirect, false, "25504184acf33aa142f2697da8583fd2", new Class[]{OrderCalculateResult.class}, Void.TYPE);
                } else if (callback != null) {
                    callback.onCalculated(orderCalculateResult);
                }
            }
        }.execute();
    }

    /**
     * Runs on the caller's thread. Like calculateAsync, it carries forceOddment over. The
     * campaign cache is written before the callback runs.
     */
    public void calculateSync(CalculateCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, patchRedirect, false, "3e5cbef4efddda49cc41f497c3c8ff67", new Class[]{CalculateCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, patchRedirect, false, "3e5cbef4efddda49cc41f497c3c8ff67", new Class[]{CalculateCallback.class}, Void.TYPE);
            return;
        }
        // With no order, it logs and returns, and the callback is never called.
        if (order == null) {
            ErpLog.error(TAG, "结账计算失败，checkoutDish为null");
            return;
        }
        final CampaignManager campaignManager = campaignEngine;
        OrderCheckoutCalculator orderCheckoutCalculator = new OrderCheckoutCalculator(order, campaignManager, forceOddment);
        OrderCalculateResult result = orderCheckoutCalculator.calculate();
        // 将结算结果保存到缓存
        if (result != null) {
            campaignManager.saveAll(CampaignConverter.toCampaignBeans(CampaignConverter.toCampaignList(result.orderCampaigns)));
        }
        if (callback != null) {
            // Runs on the caller's thread and receives null when orderBase was missing; no
            // campaign save happened in that case.
            callback.onCalculated(result);
        }
    }
}
