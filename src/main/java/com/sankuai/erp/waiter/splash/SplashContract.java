/*
 * Declares the two sides of the splash screen's model-view-presenter pairing. The view side holds
 * the loading and error displays, the dialogs and the navigation targets. The presenter side holds
 * initialisation, retry and the login check.
 */
package com.sankuai.erp.waiter.splash;

import com.sankuai.erp.waiter.base.BaseView2;

public interface SplashContract {

    /**
     * Through BaseView2 this view is typed to the Presenter declared below, so each view
     * implementation is paired with this contract's presenter.
     */
    interface View2 extends BaseView2<Presenter> {
        void showInitLoading();

        void showInitErrorView();

        void gotoMain();

        void gotoReConnectPosPage();

        void showPosOfflineDialog();

        void showWifiNoConnectDialog(android.content.DialogInterface.OnClickListener retryListener);

        void showPosVersionNotMatchDialog();

        void goToLoginActivity();

        void showLoginTokenTimeoutToast();
    }

    interface Presenter extends com.sankuai.erp.platform.Presenter {
        /**
         * 初始化检查
         */
        void init();

        /**
         * 重试初始化
         */
        void retry();

        /**
         * 检查登录态
         */
        void checkLogin();
    }
}
