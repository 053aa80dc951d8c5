/*
 * Base for the login pages. It sends each login outcome to the global login callback held in
 * AccountGlobal, or shows a retry toast when no callback is registered. The weak-password flow has
 * two steps. First, showWeakPasswordPrompt records where the result should go and opens
 * ChangePwdActivity for a result. Then onActivityResult reads that record and hands the stored
 * user to the login callback, the verify plugin or the account plugin. The recorded target is
 * instance state, so the prompt must come before the result arrives.
 */
package com.meituan.epassport.modules.login.view;

import android.app.Activity;
import android.content.Intent;

import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.base.BaseFragment;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.dialog.FindAccountChoiceDialog;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.modules.reset.password.ChangePwdActivity;
import com.meituan.epassport.network.errorhanding.ApiExceptionMapper;
import com.meituan.epassport.plugins.callbacks.PluginRegistry;
import com.meituan.epassport.utils.AccountPreferences;
import com.meituan.epassport.utils.ToastUtils;

public class BaseLoginFragment extends BaseFragment {
    /**
     * Request code that onActivityResult matches to recognise the password-change result.
     */
    private static final int REQUEST_CHANGE_PWD = 1000;
    // 修改弱密码成功后的回调去向：0 登录回调，1 验证插件，2 账号插件
    private int loginResultType = 0;


    /**
     * Protected so concrete login pages can reach it; set through setLoginBtnClickListener, which
     * LoginPagerAdapter calls on each page it instantiates.
     */
    protected EPassportSDK.LoginBtnClickListener loginBtnClickListener;

    public void setLoginBtnClickListener(EPassportSDK.LoginBtnClickListener loginBtnClickListener) {
        this.loginBtnClickListener = loginBtnClickListener;
    }

    /**
     * Reports success with the user passed in from this login, whereas the weak-password path
     * reads the user back from AccountPreferences.
     */
    public void navigateAfterLogin(User user) {
        EPassportSDK.ILoginCallback callback = AccountGlobal.INSTANCE.getLoginCallback();
        if (callback != null) {
            callback.onLoginSuccess(getActivity(), user);
        } else {
            ToastUtils.show(getActivity(), "登录失败,请稍后重试");
        }


    }

    public void showLoginError(Throwable throwable) {
        EPassportSDK.ILoginCallback callback = AccountGlobal.INSTANCE.getLoginCallback();
        if (callback != null) {
            // The raw throwable is mapped to a business API exception before the callback sees it.
            callback.onLoginFailure(getActivity(), ApiExceptionMapper.toBizApiException(throwable));
        } else {
            ToastUtils.show(getActivity(), "登录失败,请稍后重试");
        }
    }

    public void showWeakPasswordPrompt(int loginType) {
        // Saved before launching so onActivityResult knows where to deliver the user; only 0, 1
        // and 2 are handled, and any other value leaves the result unreported.
        loginResultType = loginType;
        Intent intent = new Intent(getContext(), ChangePwdActivity.class);
        intent.putExtra("from_weak_pw", true);
        BaseLoginFragment.this.startActivityForResult(intent, REQUEST_CHANGE_PWD);

    }

    public void showFindAccountDialog() {
        FindAccountChoiceDialog.show2(getFragmentManager());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with null data is ignored, even when it is RESULT_OK.
        if (data != null) {
            switch (requestCode) {
                case REQUEST_CHANGE_PWD:
                    if (resultCode == Activity.RESULT_OK) {
                        if (loginResultType == 0) {
                            // Clears the stored weak-password flag before reporting success, then
                            // reads the user from preferences rather than from a login response.
                            AccountPreferences.saveWeakPasswordFlag(getContext(),0);
                            EPassportSDK.ILoginCallback callback = AccountGlobal.INSTANCE.getLoginCallback();
                            if (callback != null) {
                                callback.onLoginSuccess(getActivity(), AccountPreferences.getUser(getContext()));
                            } else {
                                ToastUtils.show(getActivity(), "登录失败,请稍后重试");
                            }
                        } else if (loginResultType == 1) {
                            PluginRegistry.getInstance().getVerifyPlugin().onResult(getActivity(), AccountPreferences.getUser(getContext()));
                        } else if (loginResultType == 2) {
                            PluginRegistry.getInstance().getAccountPlugin().onResult(getActivity(), AccountPreferences.getUser(getContext()));
                        }
                    }
                    break;
            }
        }
    }




}
