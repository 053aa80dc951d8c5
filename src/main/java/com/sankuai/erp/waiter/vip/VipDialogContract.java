/*
 * Declares the presenter and view pair for the VIP payment dialog. The presenter attaches a
 * VipDialogView and loads cards. It shows either one detail or a phone list, toggles loading, and
 * handles switch-card, confirm and back actions, while the view only shows messages.
 */
package com.sankuai.erp.waiter.vip;

import com.sankuai.erp.platform.Presenter;
import com.sankuai.erp.platform.PresenterAttachable;
import com.sankuai.erp.waiter.vip.entity.VipPhonePickerItemVO;
import com.sankuai.erp.waiter.vippay.ResultVipPayDetail;

import java.util.List;

/**
 * 会员支付弹窗组件，展示会员信息
 */

public interface VipDialogContract {
    interface VipDialogPresenter extends PresenterAttachable<VipDialogView>{
        void loadCards();

        void showVipDetail(ResultVipPayDetail resultVipPayDetail);

        void showPhoneList(List<VipPhonePickerItemVO> vipInfoList);

        void showLoading();

        void hideLoading();

        boolean isSwitchCardVisible();

        void onSwitchCardClick();

        void onConfirm();

        void onBackPressed();
    }

    interface VipDialogView extends Presenter {
        void showMessage(String message);
    }
}
