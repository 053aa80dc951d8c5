/*
 * Holds the data one checkout works with: the table, the order, its calculation result, the
 * campaign manager, the member payment detail, the CRM member info and a campaign config. It is a
 * plain mutable holder with getters and setters and no checks, so any field stays null until a
 * caller sets it. Only hasVipNo reads the data, and it reads just the order's member record.
 */
package com.sankuai.erp.waiter.checkoutnew;

import android.text.TextUtils;

import com.sankuai.erp.campaign.CampaignManager;
import com.sankuai.erp.waiter.bean.ordernew.OrderTO;
import com.sankuai.erp.waiter.bean.table.TableInfo;
import com.sankuai.erp.waiter.vippay.ResultVipPayDetail;
import com.sankuai.erp.waiter.vippay.model.CrmVipInfo;
import com.sankuai.sjst.ls.bo.calculate.OrderCalculateResult;
import com.sankuai.sjst.ls.bo.campaign.config.CampaignBaseBO;

public class CheckoutInfo  {

    private TableInfo tableInfo;
    private OrderTO orderTO;
    private OrderCalculateResult orderCalculateResult;
    private CampaignManager campaign;
    private ResultVipPayDetail vipPayDetail;
    private CrmVipInfo crmVipInfo;
    private CampaignBaseBO campaignBaseBO;

    /**
     * True only when the order is set, has a member record, and that record's vipNo is neither
     * null nor empty; any null along that chain gives false, not an exception.
     */
    public boolean hasVipNo() {
        if (orderTO != null && orderTO.orderVip != null && !TextUtils.isEmpty(orderTO.orderVip.vipNo)) {
            return true;
        }
        return false;
    }

    public TableInfo getTableInfo() {
        return tableInfo;
    }

    public void setTableInfo(TableInfo tableInfo) {
        this.tableInfo = tableInfo;
    }

    public OrderTO getOrderTO() {
        return orderTO;
    }

    public void setOrderTO(OrderTO orderTO) {
        this.orderTO = orderTO;
    }

    public OrderCalculateResult getOrderCalculateResult() {
        return orderCalculateResult;
    }

    public void setOrderCalculateResult(OrderCalculateResult orderCalculateResult) {
        this.orderCalculateResult = orderCalculateResult;
    }

    public CampaignManager getCampaign() {
        return campaign;
    }

    public void setCampaign(CampaignManager campaign) {
        this.campaign = campaign;
    }

    public ResultVipPayDetail getVipPayDetail() {
        return vipPayDetail;
    }

    public void setVipPayDetail(ResultVipPayDetail vipPayDetail) {
        this.vipPayDetail = vipPayDetail;
    }

    public CrmVipInfo getCrmVipInfo() {
        return crmVipInfo;
    }

    public void setCrmVipInfo(CrmVipInfo crmVipInfo) {
        this.crmVipInfo = crmVipInfo;
    }

    public CampaignBaseBO getCampaignBaseBO() {
        return campaignBaseBO;
    }

    public void setCampaignBaseBO(CampaignBaseBO campaignBaseBO) {
        this.campaignBaseBO = campaignBaseBO;
    }
}
