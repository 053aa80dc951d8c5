/*
 * Loads the full settings environment data (type POS_SETTINGS_ALL) and spreads its sections over
 * WaiterDataCache and CampaignConfigManager. fetch returns the request observable; apply reads the
 * EnvDataTO from getData() and writes each section that is present in a fixed order, ending with
 * the update time. Payments pass through removeExcludedPayments first, which edits the payment
 * list in place before it is cached. Each method defers to a PatchProxy patch on
 * changeQuickRedirect22 when one is registered.
 */
package com.sankuai.erp.waiter.env.config;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.business.envdata.EnvDataTO;
import com.sankuai.erp.config.PosConfigEnum;
import com.sankuai.erp.business.envdata.payment.PaymentsTO;
import com.sankuai.erp.business.envdata.setting.BusinessSettingTO;
import com.sankuai.erp.business.envdata.setting.CampaignTO;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.platform.util.ListUtils;
import com.sankuai.erp.waiter.base.WaiterContext;
import com.sankuai.erp.waiter.bean.PayTypeEnum;
import com.sankuai.erp.waiter.cache.WaiterDataCache;
import com.sankuai.erp.waiter.campaign.CampaignConfigManager;

import java.util.Iterator;
import java.util.List;

public class PosSettingsConfigLoader extends ConfigTask<EnvDataTO> {
    public static ChangeQuickRedirect changeQuickRedirect22;

    public PosSettingsConfigLoader() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect22, false, "c6d85b924c9c1233cc87d9e4c43633ef", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect22, false, "c6d85b924c9c1233cc87d9e4c43633ef", new Class[0], Void.TYPE);
        }
    }

    @Override
    public rx.Observable<ApiResponse<EnvDataTO>> fetch() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect22, false, "beafe14d7282d34498d6a646cb55127b", new Class[0], rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect22, false, "beafe14d7282d34498d6a646cb55127b", new Class[0], rx.Observable.class);
        }
        return WaiterContext.getInstance().getConfigApi().getEnvData(PosConfigEnum.POS_SETTINGS_ALL.getType());
    }

    @Override
    public void apply() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect22, false, "0cdb3a5461e5fa56eefcbf1cb0dec5fa", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect22, false, "0cdb3a5461e5fa56eefcbf1cb0dec5fa", new Class[0], Void.TYPE);
            return;
        }
        // A null response writes nothing, not even the update time; otherwise each section below
        // is checked on its own, so a missing section skips only its own setter.
        EnvDataTO data = getData();
        if (data != null) {
            if (data.businessConfig != null && data.businessConfig.businessSettingTO != null) {
                BusinessSettingTO businessSettingTO = data.businessConfig.businessSettingTO;
                // The operation comments are read from the same settings object and stored
                // separately, so both cache entries come from one response.
                WaiterDataCache.getInstance().setBusinessSetting(businessSettingTO);
                List<BusinessSettingTO.OperationCommentsBean> operationComments = businessSettingTO.getOperationComments();
                WaiterDataCache.getInstance().setOperationComments(operationComments);
            }
            // An absent or empty campaign list skips both calls, so neither the cache nor
            // CampaignConfigManager receives a list from this response; when present, the same
            // list object goes to both.
            if (data.campaignConfigV2 != null && !ListUtils.isEmpty(data.campaignConfigV2.campaigns)) {
                List<CampaignTO> list = data.campaignConfigV2.campaigns;
                WaiterDataCache.getInstance().setCampaigns(list);
                CampaignConfigManager.getInstance().initConfig(list);
            }
            if (data.payConfig != null) {
                // Must run before setPayments because it removes entries from payConfig.payConfigs
                // itself; the cache then receives the already filtered list.
                removeExcludedPayments(data.payConfig);
                WaiterDataCache.getInstance().setPayments(data.payConfig.payConfigs);
            }
            if (data.permissionConfig != null) {
                WaiterDataCache.getInstance().setPermissionTO(data.permissionConfig.posAllPermission);
            }
            if (data.staffConfig != null) {
                WaiterDataCache.getInstance().setStaffs(data.staffConfig.staffs);
            }
            if (data.onlineConfig != null) {
                WaiterDataCache.getInstance().setOnlineBusiness(data.onlineConfig.onlineBusiness);
            }
            if (data.crmConfig != null) {
                WaiterDataCache.getInstance().setCrmSetting(data.crmConfig.crmConfig);
            }
            // Written whenever the response is non-null, even if every section above was missing.
            WaiterDataCache.getInstance().setLastUpdateTime(data.modifyTime);
        }
    }

    // Drops self-service WeChat/Alipay and club card payments from the list; CRM stored value stays
    // (the checkout lists it with the member's balance and pays it from the member's detail).
    private void removeExcludedPayments(EnvDataTO.PayConfig payConfig) {
        if (PatchProxy.isSupport(new Object[]{payConfig}, this, changeQuickRedirect22, false, "40fe35d5bd8d0bb3b8242dcdf0824f62", new Class[]{EnvDataTO.PayConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{payConfig}, this, changeQuickRedirect22, false, "40fe35d5bd8d0bb3b8242dcdf0824f62", new Class[]{EnvDataTO.PayConfig.class}, Void.TYPE);
        } else if (payConfig != null && payConfig.payConfigs != null) {
            // Removing through the iterator is what allows deletion during the walk; calling
            // remove on the list inside the loop would throw ConcurrentModificationException. With
            // entries typed WEIXIN_SELF, some other type and CLUB_CARD, only the middle one is
            // left.
            Iterator<PaymentsTO> it = payConfig.payConfigs.iterator();
            while (it.hasNext()) {
                PaymentsTO next = it.next();
                if (next.getPayTypeId() == PayTypeEnum.WEIXIN_SELF.getTypeId() || next.getPayTypeId() == PayTypeEnum.ALIPAY_SELF.getTypeId() || next.getPayTypeId() == PayTypeEnum.CLUB_CARD.getTypeId()) {
                    it.remove();
                }
            }
        }
    }
}
