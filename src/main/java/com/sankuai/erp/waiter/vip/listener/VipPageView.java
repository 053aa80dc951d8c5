/*
 * View-side contract a presenter drives to move between number entry, verification loading and a
 * phone picker list built from VipPhonePickerItemVO items.
 */
package com.sankuai.erp.waiter.vip.listener;

import com.sankuai.erp.waiter.vip.entity.VipPhonePickerItemVO;

import java.util.List;

public interface VipPageView {
    void dismissNumDialog();

    void showVipInputWindow();

    void showVerifyLoading();

    void hideVerifyLoading();

    void showVipPhonePickerPage(List<VipPhonePickerItemVO> vipPhonePickerItemVOList);

}
