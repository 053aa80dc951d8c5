/*
 * Drives the waiter login screen. start resumes a stored binding or unbinds the push token.
 * handleDeviceInfo stores the device's tenantId and poiId. login copies the entered account and
 * asks the order API whether the staff number belongs to that tenant and poi, running the caller's
 * onCall only if it does. Account login results arrive through onLoginSuccess2, which saves the
 * user and credentials and fetches tenant info before reporting success, and through onLoginError,
 * which falls back to stored credentials. handleDeviceInfo must run before login, because login
 * and checkStaff only log while deviceInfo is null.
 */
package com.sankuai.erp.waiter.login;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import com.meituan.epassport.EpassportException;
import com.meituan.epassport.modules.login.model.AccountLoginInfo;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.component.net.errorhanding.ApiException;
import com.sankuai.erp.platform.component.net.rx.PreSubscriber;
import com.sankuai.erp.platform.component.net.rx.RxTransformer;
import com.sankuai.erp.platform.component.net.rx.ServerException;
import com.sankuai.erp.platform.component.upgrade.UpdateInfoStore;
import com.sankuai.erp.platform.util.StringUtil;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.WaiterApplication;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.bean.TenantInfo;
import com.sankuai.erp.waiter.bean.WaiterUser;
import com.sankuai.erp.waiter.model.PushTokenModel;
import com.sankuai.erp.waiter.net.interceptor.BusinessExceptionType;
import com.sankuai.erp.waiter.push.PushManager;
import com.sankuai.erp.waiter.scanbind.WaiterBindManager;
import com.sankuai.erp.waiter.tenantinfo.TenantInfoCallback;
import com.sankuai.erp.waiter.tenantinfo.TenantInfoManager;
import com.sankuai.erp.waiter.util.NetStatusMonitor;
import com.sankuai.erp.waiter.util.ResourceUtils;
import com.sankuai.erp.waiter.widget.ToastUtils;

import javax.inject.Inject;

import rx.functions.Func0;

import sankuai.erp.actions.scan.DeviceInfo;

public class LoginPresenter implements LoginContract.LoginPresenter {
    public static ChangeQuickRedirect patchRedirect;
    private static final String TAG = "LoginPresenter";
    /**
     * Copy of the last login request, with its part key set to the tenant id; onLoginSuccess2 and
     * onLoginError save or check it, so it is still null if they run before login gets past its
     * device check.
     */
    private AccountLoginInfo accountLoginInfo;
    private LoginContract.LoginView view;
    private PushTokenModel model;
    /**
     * Set only through handleDeviceInfo; login and checkStaff return early while it is null.
     */
    private DeviceInfo deviceInfo;
    /**
     * Filled by ComponentHolder's component during construction, not from the constructor's
     * parameters.
     */
    @Inject
    public WaiterUser waiterUser;

    @Inject
    public LoginPresenter(LoginContract.LoginView view, PushTokenModel model) {
        if (PatchProxy.isSupportConstructor(new Object[]{view, model}, this, patchRedirect, false, "ff2ffaee6742aab786cbfde22311d03f", new Class[]{LoginContract.LoginView.class, PushTokenModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, model}, this, patchRedirect, false, "ff2ffaee6742aab786cbfde22311d03f", new Class[]{LoginContract.LoginView.class, PushTokenModel.class}, Void.TYPE);
            return;
        }
        this.accountLoginInfo = null;
        this.view = view;
        this.model = model;
        // This runs after view and model are assigned. The injection fills waiterUser, which
        // start reads.
        ComponentHolder.getComponent().inject(this);
    }

    @Override
    public void start() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "478c78d932543bb78dea8d354ad27fb7", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "478c78d932543bb78dea8d354ad27fb7", new Class[0], Void.TYPE);
        } else if (WaiterBindManager.getInstance().fillWaiterUser(waiterUser)) {
            model.bindPushToken(PushManager.getToken());
            view.gotoMain();
        } else {
            model.unbindPushToken(PushManager.getToken());
        }
    }


    @Override
    public void login(AccountLoginInfo accountLoginInfo, Func0 onCall) {
        if (PatchProxy.isSupport(new Object[]{accountLoginInfo, onCall}, this, patchRedirect, false, "22489c75e3932ae3ebe9ca642237ccfe", new Class[]{AccountLoginInfo.class, Func0.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{accountLoginInfo, onCall}, this, patchRedirect, false, "22489c75e3932ae3ebe9ca642237ccfe", new Class[]{AccountLoginInfo.class, Func0.class}, Void.TYPE);
            return;
        }
        // Without device info there is no tenant id for the part key, so the request is dropped
        // after logging, before any loading indicator is shown.
        if (deviceInfo == null) {
            ErpLog.error(TAG, "[login]\n mDeviceInfo == null");
            return;
        }
        // This writes into the caller's object before copying it, so the caller also sees the new
        // part key; for example, tenantId 1024 becomes part key "1024".
        accountLoginInfo.setPartKey(String.valueOf(deviceInfo.tenantId));
        // The presenter keeps a new AccountLoginInfo built from the getters, so later setter calls
        // on the caller's object do not change what is saved or checked afterwards.
        this.accountLoginInfo = new AccountLoginInfo(accountLoginInfo.getLogin(), accountLoginInfo.getPartKey(), accountLoginInfo.getPassword(),
                accountLoginInfo.getCaptcha(), accountLoginInfo.getPartType(), accountLoginInfo.getRememberPwd());
        // The staff number passed to checkStaff is the login's toString; a null login is only
        // logged, and onCall never runs.
        if (this.accountLoginInfo.getLogin() != null) {
            checkStaff(this.accountLoginInfo.getLogin().toString(), onCall);
        } else {
            ErpLog.error(TAG, "[onAccountLoginClick]\n mAccountLoginInfo.getLogin()==null");
        }

    }


    @Override
    public void handleDeviceInfo(DeviceInfo deviceInfo) {
        // Replaces any earlier value; passing null makes later login calls return after logging.
        this.deviceInfo = deviceInfo;
    }

    @Override
    public void onLoginSuccess2(FragmentActivity activity, User user) {
        if (PatchProxy.isSupport(new Object[]{activity, user}, this, patchRedirect, false, "743ed5c4fd6d4e171f1044185789ef0b", new Class[]{FragmentActivity.class, User.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, user}, this, patchRedirect, false, "743ed5c4fd6d4e171f1044185789ef0b", new Class[]{FragmentActivity.class, User.class}, Void.TYPE);
            return;
        }
        // The user and credentials are saved before the tenant request, so a failed request has to
        // remove them again through clearLoginData.
        WaiterBindManager.getInstance().saveLogin(user);
        WaiterBindManager.getInstance().saveCredentials(accountLoginInfo);
        TenantInfoManager.getInstance().requestTenantInfo(new TenantInfoCallback() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onSuccess(TenantInfo info) {
                if (PatchProxy.isSupport(new Object[]{info}, this, patchRedirect, false, "efc54490ffb154b516635ff6e2d05093", new Class[]{TenantInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{info}, this, patchRedirect, false, "efc54490ffb154b516635ff6e2d05093", new Class[]{TenantInfo.class}, Void.TYPE);
                    return;
                }
                WaiterBindManager.getInstance().saveTenantInfo(info);
                // Push starts, and the view hears of success, only after tenant info has been
                // stored.
                PushManager.INSTANCE.startPush();
                view.dismissLoading();
                view.onLoginSuccess();
            }

            @Override
            public void onError(Throwable throwable) {
                if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, "07841fdc32e80448f363cf9f8f345405", new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect, false, "07841fdc32e80448f363cf9f8f345405", new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                ErpLog.trace(TAG, "获取租户信息失败" + throwable.getMessage());
                view.dismissLoading();
                ToastUtils.showToast("登录失败，请稍后重试！");
                // Removes the login data saved above, so a failed tenant fetch does not leave a
                // partly stored login.
                WaiterBindManager.getInstance().clearLoginData();
            }
        });
    }


    @Override
    public void onLoginError(FragmentActivity activity, EpassportException e) {
        if (PatchProxy.isSupport(new Object[]{activity, e}, this, patchRedirect, false, "c82b2f059fe1315060b9e9cf1c1fd6e2", new Class[]{FragmentActivity.class, EpassportException.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, e}, this, patchRedirect, false, "c82b2f059fe1315060b9e9cf1c1fd6e2", new Class[]{FragmentActivity.class, EpassportException.class}, Void.TYPE);
            return;
        }
        // The result of checkCredentials picks the branch: 0 treats the login as successful
        // despite the error and saves the credentials again, 2 shows the password-error text, and
        // any other code shows the exception's message.
        int checkCode = WaiterBindManager.getInstance().checkCredentials(accountLoginInfo);
        view.dismissLoading();
        switch (checkCode) {
            case 0:
                WaiterBindManager.getInstance().saveCredentials(this.accountLoginInfo);
                view.onLoginSuccess();
                break;
            case 2:
                view.onLoginFailure(ResourceUtils.getText(R.string.w_password_error));
                break;
            default:
                // The exception's own message is shown only when isShow is true; otherwise a fixed
                // retry message is used, and the detailed print message always goes to the error
                // log.
                view.onLoginFailure(e.isShow() ? e.getShowMessage() : "登录异常，请稍后重试");
                ErpLog.error(TAG, e.getPrintMessage());
        }
    }


    /**
     * Asks the order API whether staffNo belongs to deviceInfo's tenantId and poiId. A true answer
     * runs onCall and false shows a toast. A failed request may open a retry dialog that calls
     * this method again with the same arguments.
     */
    private void checkStaff(final String staffNo, final Func0 onCall) {
        if (PatchProxy.isSupport(new Object[]{staffNo, onCall}, this, patchRedirect, false, "43657c6d381864a4be997df260cd1bb8", new Class[]{String.class, Func0.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{staffNo, onCall}, this, patchRedirect, false, "43657c6d381864a4be997df260cd1bb8", new Class[]{String.class, Func0.class}, Void.TYPE);
            return;
        }
        if (deviceInfo == null) {
            ErpLog.error(TAG, "[checkStaff]\n mDeviceInfo == null");
            return;
        }
        // Each unpatched result handler below dismisses this indicator before doing anything else.
        view.showLoading("检查账号信息...");
        // The static UpdateInfoStore fields are set synchronously, before the request goes out.
        updateUpgradeConfig();
        // The result passes through RxTransformer.handleResult before reaching the subscriber;
        // PreSubscriber is given the view, and failures arrive in onFailure as an ApiException.
        ComponentHolder.getComponent().getOrderApi().checkStaffAccount(staffNo, deviceInfo.tenantId, deviceInfo.poiId)
                .compose(RxTransformer.handleResult()).subscribe(new PreSubscriber<Boolean>(view) {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onSuccess(Boolean aBoolean) {
                handleCheckResult(aBoolean);
            }

            public void handleCheckResult(Boolean isValid) {
                if (PatchProxy.isSupport(new Object[]{isValid}, this, patchRedirect, false, "4422c63e54e4f5a425319a8e82998fa3", new Class[]{Boolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{isValid}, this, patchRedirect, false, "4422c63e54e4f5a425319a8e82998fa3", new Class[]{Boolean.class}, Void.TYPE);
                    return;
                }
                view.dismissLoading();
                // Only a true answer hands control back to the caller through onCall.
                if (isValid) {
                    onCall.call();
                } else {
                    ToastUtils.showFailToast("您不是本门店员工不能登录，或者没有更新配置信息");
                }
            }

            @Override
            public void onFailure(ApiException apiException) {
                if (PatchProxy.isSupport(new Object[]{apiException}, this, patchRedirect, false, "b86a0dcacd68f1d393bbb8674c158ca6", new Class[]{ApiException.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{apiException}, this, patchRedirect, false, "b86a0dcacd68f1d393bbb8674c158ca6", new Class[]{ApiException.class}, Void.TYPE);
                    return;
                }
                view.dismissLoading();
                // Only a ServerException cause carries a business error code; any other cause goes
                // straight to the retry dialog.
                Throwable cause = apiException.getCause();
                if (cause instanceof ServerException) {
                    ServerException serverException = (ServerException) cause;
                    int errorCode = serverException.getErrorCode();

                    // These two codes end the handler silently, with no toast and no retry dialog.
                    if (errorCode == BusinessExceptionType.CONFIG_NOT_MATCHING.code || errorCode == BusinessExceptionType.WAITER_APP_IS_LOW_VERSION.code) {
                        return;
                    }
                    //是否需要升级或降级
                    if (BusinessExceptionType.APP_REQUIRE_DEGRADE.code == errorCode
                            || BusinessExceptionType.APP_REQUIRE_UPGRADE.code == errorCode) {
                        // Upgrade and degrade codes are only traced, and they also end without a
                        // retry dialog.
                        ErpLog.trace("code is upgrade or degrade serverException.getErrorCode()：" + serverException.getErrorCode());
                        return;
                    }

                    // A server error flagged for display is shown as a toast and ends the attempt;
                    // an unflagged one falls through to the retry dialog, like a failure with no
                    // server cause.
                    if (serverException.isShow()) {
                        ToastUtils.showFailToast(serverException.getErrorMsg());
                        return;
                    }
                }
                // The checker dismisses the dialog and restarts the whole check, which shows the
                // loading indicator and refreshes the upgrade settings again, then returns true.
                view.showPosNoConnectDialog(new NetStatusMonitor.DismissChecker() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public boolean intercept(DialogInterface dialog) {
                        if (PatchProxy.isSupport(new Object[]{dialog}, this, patchRedirect, false, "c5bbbd0a9eead21a6033c9879988e781", new Class[]{DialogInterface.class}, Boolean.TYPE)) {
                            return ((Boolean) PatchProxy.accessDispatch(new Object[]{dialog}, this, patchRedirect, false, "c5bbbd0a9eead21a6033c9879988e781", new Class[]{DialogInterface.class}, Boolean.TYPE)).booleanValue();
                        }
                        dialog.dismiss();
                        checkStaff(staffNo, onCall);
                        return true;
                    }
                });
            }
        });
    }

    /**
     * Sets the static UpdateInfoStore fields: two fixed strings, the app-name string resource, and
     * an int parsed from the REAL_TENANT_ID preference, with 0 passed as the default for a missing
     * or non-numeric value.
     */
    private void updateUpgradeConfig() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d41e107cb08f3771f3a2e46a2176925c", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d41e107cb08f3771f3a2e46a2176925c", new Class[0], Void.TYPE);
            return;
        }
        UpdateInfoStore.releaseNote = "waiter.apk";
        UpdateInfoStore.channel = "ERPWaiter";
        UpdateInfoStore.apkMd5 = WaiterApplication.getInstance().getString(R.string.w_app_name);
        UpdateInfoStore.minVersionCode = StringUtil.parseIntOrDefault(ComponentHolder.getComponent().getPreferences().getString("REAL_TENANT_ID", null), 0);
    }
}
