/*
 * Holds one VIP payment detail and a flag for whether a switch-card button should be shown. Both
 * values are set only in the constructors and exposed through getters.
 */
package com.sankuai.erp.waiter.vip;

import com.sankuai.erp.platform.component.net.base.NoProGuard;
import com.sankuai.erp.waiter.vippay.ResultVipPayDetail;

@NoProGuard
public class VipDetailDialogEvent {
    private ResultVipPayDetail resultVipPayDetail;
    private boolean isShowSwitchCardBt;

    public VipDetailDialogEvent(ResultVipPayDetail resultVipPayDetail, boolean isShowSwitchCardBt) {
        this.resultVipPayDetail = resultVipPayDetail;
        this.isShowSwitchCardBt = isShowSwitchCardBt;
    }

    /**
     * Shorter form for callers that never show the switch-card button; the flag defaults to false.
     */
    public VipDetailDialogEvent(ResultVipPayDetail resultVipPayDetail) {
        this.resultVipPayDetail = resultVipPayDetail;
        this.isShowSwitchCardBt = false;
    }

    public ResultVipPayDetail getResultVipPayDetail() {
        return resultVipPayDetail;
    }

    public boolean isShowSwitchCardBt() {
        return isShowSwitchCardBt;
    }
}
