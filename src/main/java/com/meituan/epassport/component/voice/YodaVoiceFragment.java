/*
 * Dialog fragment that logs a user in with a phone number and a voice verification code.
 * showVoiceFragment replaces an earlier instance found under the same tag and passes the caller's
 * LoadingView to the new one. setUp builds a VoiceSmsCallback for requesting the code and an
 * injected VoiceLoginPresenter whose LoadingView is this fragment. The submit button builds a
 * MobileLoginInfo from the fields and runs the presenter. onPostSuccess and onPostFailure pass
 * results to the caller unless shouldAbort stops them. onPause and onDestroy pass pause and
 * release to the code-sending side.
 */
package com.meituan.epassport.component.voice;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.epassport.EPassportManager;
import com.meituan.epassport.EpassportException;
import com.meituan.epassport.R;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.core.basis.LoadingView;
import com.meituan.epassport.core.basis.SimpleDialogFragment;
import com.meituan.epassport.core.controller.extra.LoginFlags;
import com.meituan.epassport.core.view.TickerInputText;
import com.meituan.epassport.core.view.ViewUtils;
import com.meituan.epassport.core.view.business.SimpleActionBar;
import com.meituan.epassport.injector.InjectManager;
import com.meituan.epassport.modules.login.model.MobileLoginInfo;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.utils.ToastUtils;

public class YodaVoiceFragment extends SimpleDialogFragment {

    private VoiceLoginPresenter loginPresenter;
    private LoadingView<BizApiResponse<User>> loginCallback;
    private TickerInputText phoneContainer;
    private SimpleActionBar actionBar;
    protected Button controllerButton;
    protected TextView internationalCodeView;
    protected EditText smsCodeField;
    protected EditText phoneNumberField;
    private VoiceSmsCallback smsController;

    @Override
    public void onPostSuccess(Object object) {
        // A payload that is not a BizApiResponse throws ClassCastException here.
        notifySuccess((BizApiResponse<User>) object);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.v2_login_voice, container, false);
        setUp(rootView);
        ViewUtils.applyThemeBackground((ViewGroup) rootView.findViewById(R.id.root));
        return rootView;
    }

    /**
     * This must be set before a login result arrives; if it is null, shouldAbort dismisses the
     * dialog instead of reporting the result.
     */
    public void setLoginCallback(LoadingView<BizApiResponse<User>> loginCallback) {
        this.loginCallback = loginCallback;
    }

    /**
     * 展示验证码输入弹框  如果是重复提交，则会先销毁旧的再创建
     */
    public static boolean showVoiceFragment(LoadingView<BizApiResponse<User>> loginCallback, Bundle args) throws EpassportException {
        // Stays false when loginCallback is null or its fragment manager is already destroyed; in
        // those cases nothing is shown and no exception is thrown.
        boolean hasShown = false;
        if (loginCallback != null) {
            FragmentManager manager = loginCallback.getOwnerFragmentManager();
            if (!manager.isDestroyed()) {
                try {
                    // Runs pending transactions first so that a fragment added by an earlier call
                    // can be found by its tag and removed.
                    manager.executePendingTransactions();
                    YodaVoiceFragment previous = (YodaVoiceFragment) manager.findFragmentByTag
                            (YodaVoiceFragment.class.getSimpleName());
                    if (previous != null) {
                        // The removal and the new add are separate commits.
                        // commitAllowingStateLoss lets both run even after state has been saved,
                        // but they can be lost if the activity is restored.
                        manager.beginTransaction().remove(previous).commitAllowingStateLoss();
                    }
                    // The fragment is created by reflection. Any failure in this block, including
                    // a ClassCastException from a tagged fragment of another type, is rethrown as
                    // EpassportException without the original cause.
                    YodaVoiceFragment smsFragment = YodaVoiceFragment.class.newInstance();
                    smsFragment.setArguments(args);
                    smsFragment.setLoginCallback(loginCallback);
                    manager.beginTransaction().add(smsFragment, YodaVoiceFragment.class.getSimpleName())
                            .commitAllowingStateLoss();
                    hasShown = true;
                } catch (Throwable e) {
                    throw new EpassportException("cannot show SMS verification fragment");
                }
            }
        }
        return hasShown;
    }

    private void setUp(View rootView) {
        // 初始化控制器
        smsController = new VoiceSmsCallback(this, rootView);
        loginPresenter = new VoiceLoginPresenter(this);
        // Injection must come before the first login request, because generateRequest uses
        // restApi.
        InjectManager.getInstance(EPassportManager.appContext).inject(loginPresenter);
        bindViews(rootView);
        setActionBarIcon();
    }

    private void setActionBarIcon() {
        actionBar.setLeftImage(DismissClickListener.create(this));
    }

    @Override
    public int mode() {
        return LoginFlags.buildDefaultFlags();
    }

    final void onDismissClick(View v) {
        if (getActivity() != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // smsController is null if the view was never created, because setUp is what builds it.
        if (smsController != null) {
            smsController.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (smsController != null) {
            smsController.release();
        }
    }

    private void bindViews(View rootView) {
        controllerButton = (Button) rootView.findViewById(R.id.mobile_controller_btn);
        internationalCodeView = (TextView) rootView.findViewById(R.id.international_code);
        smsCodeField = (EditText) rootView.findViewById(R.id.sms_code);
        phoneNumberField = (EditText) rootView.findViewById(R.id.phone_number);
        phoneContainer = (TickerInputText) rootView.findViewById(R.id.container_phone);

        // 修改语音验证界面的发送语音内容
        phoneContainer.setCountDownButtonText(R.string.biz_retrieve_voice_code);
        actionBar = (SimpleActionBar) rootView.findViewById(R.id.weak_action_bar);

        // When the bind flag is off, the country-code view is hidden and buildLoginInfo leaves
        // interCode unset.
        int internationalVisible = LoginFlags.hasFlagBindEnabled(mode()) ? View.VISIBLE : View.GONE;
        internationalCodeView.setVisibility(internationalVisible);
        // 提交语音验证码登录的按钮点击事件
        controllerButton.setOnClickListener(SendClickListener.create(this));
    }

    final void onSendClick(View view) {
        loginPresenter.execute(buildLoginInfo());
    }

    protected MobileLoginInfo buildLoginInfo() {
        MobileLoginInfo loginInfo = new MobileLoginInfo();
        // In local mode the account's configured part type is used; otherwise partType is 0.
        int partType = !LoginFlags.isNotLocalMode(mode()) ? AccountGlobal.INSTANCE.getAccountParams().getPartType() : 0;
        if (LoginFlags.hasFlagBindEnabled(mode())) {
            // Uses the same helper as the send controller, so the login and the code request get
            // the country code the same way.
            loginInfo.setInterCode(com.meituan.epassport.utils.ViewUtils.getCountryCode(internationalCodeView.getText().toString()));
        }
        loginInfo.setSmsCode(smsCodeField.getText().toString());
        loginInfo.setMobile(phoneNumberField.getText().toString());
        loginInfo.setPartType(partType);
        return loginInfo;
    }

    public void notifySuccess(BizApiResponse<User> response) {
        if (!shouldAbort()) {
            loginCallback.onPostSuccess(response);
        }
    }

    @Override
    public void onPostFailure(EpassportException e) {
        if (!shouldAbort()) {
            loginCallback.onPostFailure(e);
        }
    }

    /**
     * Returns true, after showing a failure toast, when the activity is gone or finishing, or when
     * no loginCallback was set; in the second case it also dismisses the dialog. A result reaches
     * loginCallback only when this returns false.
     */
    private boolean shouldAbort() {
        if (getActivity() == null || getActivity().isFinishing()) {
            ToastUtils.showToast(EPassportManager.appContext, "登录失败，请尝试重新登录");
            return true;
        }

        if (loginCallback == null && !getActivity().isFinishing()) {
            dismissAllowingStateLoss();
            ToastUtils.showToast(EPassportManager.appContext, "登录失败，请尝试重新登录");
            return true;
        }

        return false;
    }
}
