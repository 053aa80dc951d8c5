/*
 * Holds one shared, in-memory copy of the ordering screen's reference data: menu, tables, staff,
 * payments, campaigns, settings and permissions. Loaders push data in through the setters and
 * screens read it through the getters. Setting the business settings also rebuilds a
 * mantissa-to-discount map, and setting permissions converts them and loads them into the shared
 * permission judge. The list of campaigns that are usable now is filtered from the raw campaigns
 * on first request and then reused until clear() drops it, which also empties the lists handed in
 * through the setters.
 */
package com.sankuai.erp.waiter.cache;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.sankuai.erp.business.envdata.dish.DishMenuTO;
import com.sankuai.erp.business.envdata.payment.PaymentsTO;
import com.sankuai.erp.business.envdata.setting.BusinessSettingTO;
import com.sankuai.erp.business.envdata.setting.CRMSettingTO;
import com.sankuai.erp.business.envdata.setting.CampaignTO;
import com.sankuai.erp.business.envdata.setting.OnlineBusiness;
import com.sankuai.erp.business.envdata.setting.PosAllPermissionTO;
import com.sankuai.erp.business.envdata.setting.StaffTO;
import com.sankuai.erp.business.envdata.table.TableInfosTO;
import com.sankuai.erp.permission.Permission;
import com.sankuai.erp.permission.PermissionJudgment;
import com.sankuai.erp.platform.util.CollectionUtils;
import com.sankuai.erp.platform.util.DateUtils;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.permission.PermissionChecker2;
import com.sankuai.erp.waiter.permission.PermissionTransferHelper;
import com.sankuai.erp.waiter.util.TimeUtils;
import com.sankuai.sjst.ceppm.auth.domain.PosAllPermissionBO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 点单模块数据缓存类
 */

public class WaiterDataCache {
    private DishMenuTO dishMenu;
    private List<TableInfosTO> tableInfos;
    private List<BusinessSettingTO.OperationCommentsBean> operationComments;
    private BusinessSettingTO businessSetting;
    private List<StaffTO> staffs;
    private List<PaymentsTO> payments;
    private List<CampaignTO> campaigns;
    /**
     * Lazily derived from campaigns by getValidCampaigns and kept until clear() sets it back to
     * null.
     */
    private List<CampaignTO> validCampaigns;
    private OnlineBusiness onlineBusiness;
    private CRMSettingTO crmSetting;
    private PosAllPermissionBO permissionBO;
    /**
     * 取小数位营销后优惠金额
     */
    private Map<Integer, Integer> discountMap;

    private static WaiterDataCache instance;
    private Gson gson;
    private PosAllPermissionTO permissionTO;

    //界面数据更新时间时间戳
    private long lastUpdateTime;


    public WaiterDataCache() {
        gson = ComponentHolder.getComponent().gson();
    }

    /**
     * Double-checked locking creates the shared instance once, on the first call that finds it
     * null.
     */
    public static WaiterDataCache getInstance() {
        if(instance == null) {
            synchronized (WaiterDataCache.class) {
                if(instance == null) {
                    instance = new WaiterDataCache();
                }
            }
        }
        return instance;
    }

    public void setTableInfos(List<TableInfosTO> tableInfos) {
        this.tableInfos = tableInfos;
    }

    public DishMenuTO getDishMenu() {
        return dishMenu;
    }

    public List<CampaignTO> getValidCampaigns() {
        // The filter runs once, so the result reflects the campaigns, clock and user permission at
        // the time of that first call.
        if(validCampaigns == null) {
            validCampaigns = filterCampaigns(campaigns);
        }
        return validCampaigns;
    }

    public void setCampaigns(List<CampaignTO> campaigns) {
        this.campaigns = campaigns;
    }

    public List<CampaignTO> getCampaigns() {
        return campaigns;
    }

    public OnlineBusiness getOnlineBusiness() {
        return onlineBusiness;
    }

    public void setOnlineBusiness(OnlineBusiness onlineBusiness) {
        this.onlineBusiness = onlineBusiness;
    }

    public BusinessSettingTO getBusinessSetting() {
        // When nothing is set, a fresh empty object is returned on each call and not stored, so
        // changes made to it are lost.
        return businessSetting == null ? new BusinessSettingTO() : businessSetting ;
    }

    public void setBusinessSetting(BusinessSettingTO businessSetting) {
        this.businessSetting = businessSetting;
        // Rebuilt on every set so the discount map always matches the current settings.
        discountMap = buildDiscountMap(businessSetting.getOminousMantissaDiscounts());
    }

    public List<BusinessSettingTO.OperationCommentsBean> getOperationComments() {
        return operationComments;
    }

    public void setOperationComments(List<BusinessSettingTO.OperationCommentsBean> operationComments) {
        this.operationComments = operationComments;
    }

    public List<TableInfosTO> getTableInfos() {
        return tableInfos;
    }

    public List<StaffTO> getStaffs() {
        return staffs;
    }

    public List<PaymentsTO> getPayments() {
        return payments;
    }

    public void setPayments(List<PaymentsTO> payments) {
        this.payments = payments;
    }

    public void setStaffs(List<StaffTO> staffs) {
        this.staffs = staffs;
    }

    public void setDishMenu(DishMenuTO dishMenu) {
        // Only an identity check: a different object holding equal data still replaces the stored
        // one.
        if(this.dishMenu != dishMenu) {
            this.dishMenu = dishMenu;
        }
    }

    public void updatePermission(PosAllPermissionTO permission) {
        // The converted permissions are both kept here and loaded into the shared
        // PermissionJudgment, so permission checks elsewhere see the new set.
        this.permissionBO = PermissionTransferHelper.toPosAllPermissionBO(permission);
        PermissionJudgment.getInstance().loadPermissions(permissionBO);
    }

    public void setPermissionTO(PosAllPermissionTO permission) {
        this.permissionTO = permission;
        // A null argument clears permissionTO but leaves the previously loaded permissions in
        // place.
        if(permissionTO != null) {
            updatePermission(permissionTO);
        }
    }

    public CRMSettingTO getCrmSetting() {
        return crmSetting == null ? new CRMSettingTO() : crmSetting;
    }

    public void setCrmSetting(CRMSettingTO crmSetting) {
        this.crmSetting = crmSetting;
    }

    public Map<Integer, Integer> getDiscountMap() {
        return discountMap;
    }

    private Map<Integer, Integer> buildDiscountMap(List<BusinessSettingTO.OminousMantissaDiscountsBean> list) {
        // A null or empty list gives an immutable empty map.
        if(CollectionUtils.isEmpty(list)) {
            return Collections.emptyMap();
        }

        Map<Integer, Integer> map = new HashMap<>(list.size()+1);
        for(int i=0;i<list.size(); i++) {
            BusinessSettingTO.OminousMantissaDiscountsBean businessSetting = list.get(i);
            // If two entries share a mantissa, the later entry's discount wins.
            map.put(businessSetting.getMantissa(), businessSetting.getDiscount());
        }
        return map;
    }

    private List<CampaignTO> filterCampaigns(List<CampaignTO> campaigns) {
        List<CampaignTO> list = new ArrayList<>();
        if(campaigns != null) {
            CampaignTO waiveCampaign = null;
            // Keeps active campaigns in input order, but holds back type-5 campaigns; if several
            // are active, only the last one seen survives.
            for (CampaignTO campaign: campaigns) {
                //营销是否在有效期内
                if(isCampaignActive(campaign)) {
                    //抹零营销单独处理
                    if(5 == campaign.getPreferenceType()) {
                        waiveCampaign = campaign;
                    } else {
                        list.add(campaign);
                    }
                }
            }
            //整单抹零--判断是否有权限
            if(null != waiveCampaign) {
                // The held-back campaign is appended at the end only if the current waiter user's
                // id passes the permission check.
                int roleId = ComponentHolder.getComponent().getWaiterUser().getId();
                if(PermissionChecker2.checkPermission(Permission.Order.FREE_ORDER, "1404",roleId)) {
                    list.add(waiveCampaign);
                }
            }
        }
        return list;
    }

    /**
     * 是否启用临时菜
     */
    public boolean isTempDishEnabled() {
        if(businessSetting == null) {
            return false;
        }
        // Only a value of exactly 1 counts as enabled; any other value, like a missing setting,
        // gives false.
        return businessSetting.getTempDish() == 1;
    }


    public boolean isCampaignActive(CampaignTO campaign) {
        boolean active = false;
        long now = DateUtils.currentServerTimeMillis();

        /** 判断周有效时间 **/
        int dayOfWeek = (DateUtils.getDayOfWeek(now) - 1) == 0 ? 7 : (DateUtils.getDayOfWeek(now) - 1);
        String weekdays = campaign.getWeekdays();
        // An empty weekdays string means every day. Otherwise this is a substring test, so
        // weekdays "135" matches days 1, 3 and 5.
        if (TextUtils.isEmpty(weekdays) || weekdays.contains(String.valueOf(dayOfWeek))) {
            /** 判断日期有效时间 **/
            if ((campaign.getStartDate() != null) || (campaign.getEndDate() != null)) {
                // A missing start or end date is replaced by the extreme long value, leaving that
                // side of the range open.
                long startTimeMills = campaign.getStartDate() == null ? Long.MIN_VALUE
                        : TimeUtils.parseToMillis(campaign.getStartDate() + " 00:00");
                long endTimeMills = campaign.getEndDate() == null ? Long.MAX_VALUE
                        : TimeUtils.parseToMillis(campaign.getEndDate() + " 24:00");

                // Outside the date range, the method returns false at once without checking the
                // hours.
                if (startTimeMills > now || now > endTimeMills) {
                    return false;
                }
            }

            /** 判断小时有效时间 **/
            String hourMinuteMillis = DateUtils.formatHourMinuteMillis(now);
            // Times are compared as strings, inclusive at both ends, so the check follows the text
            // order of the formatted value; a null start or end leaves that side open.
            if ((campaign.getStartTime() == null || hourMinuteMillis.compareTo(campaign.getStartTime()) >= 0)
                    && (campaign.getEndTime() == null || hourMinuteMillis.compareTo(campaign.getEndTime()) <= 0)) {
                active = true;
            }
        }
        return active;
    }

    /**
     * Synchronized so that reads and writes of the long value from different threads see a whole,
     * current value.
     */
    public synchronized long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public synchronized void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void clear() {
        dishMenu = null;
        if(operationComments != null) {
            // The lists are emptied in place before being dropped, so any other holder of the same
            // list reference also sees it empty.
            operationComments.clear();
            operationComments = null;
        }
        if(tableInfos != null) {
            tableInfos.clear();
            tableInfos = null;
        }
        if(operationComments != null) {
            operationComments.clear();
            operationComments = null;
        }
        if(campaigns != null) {
            campaigns.clear();
            campaigns = null;
        }
        if(validCampaigns != null) {
            validCampaigns.clear();
            validCampaigns = null;
        }
        // Business settings, staff, payments, permissions, the discount map and lastUpdateTime are
        // not reset here.
        crmSetting = null;
        onlineBusiness = null;
    }
}
