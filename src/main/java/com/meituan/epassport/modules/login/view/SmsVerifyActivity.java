/*
 * Runs the SMS verification step: it reads the login, password, masked phone number and partner
 * fields from the launching Intent, asks for a code at once, and submits the typed code with those
 * fields through a LoginPresenter it builds and injects itself. The presenter answers through the
 * RetrieveView callbacks: smsAlreadySend and countdown drive the code button, while loginSuccess
 * and loginFailed hand the result to the global login callback. onCreate must create the presenter
 * and bind the views before initData, because initData clicks the code button and its subscriber
 * calls the presenter.
 */
package com.meituan.epassport.modules.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.R;
import com.meituan.epassport.base.SchedulerProvider;
import com.meituan.epassport.base.BaseActivity;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.injector.InjectManager;
import com.meituan.epassport.modules.login.RetrieveContract;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.modules.login.presenter.LoginPresenter;
import com.meituan.epassport.network.errorhanding.ApiExceptionMapper;
import com.meituan.epassport.theme.ThemeConfig;
import com.meituan.epassport.utils.AccountPreferences;
import com.meituan.epassport.utils.ClearButtonBinder;
import com.meituan.epassport.utils.ToastUtils;

import java.util.Locale;

import rx.Observable;
import rx.functions.Action1;

/**
 * 手机验证码短信验证视图.
 * <p/>
 * 短信验证码验证
 */
public class SmsVerifyActivity extends BaseActivity implements RetrieveContract.RetrieveView {

    /**
     * Extra keys for the launching Intent; initData reads each one, with BEHAVIOR read as an int
     * that defaults to 0.
     */
    public static final String LOGIN = "login";
    public static final String PASSWORD = "password";
    public static final String MASK_MOBILE = "maskmobile";
    public static final String BEHAVIOR = "behavior";
    public static final String PART_KEY = "partKey";
    public static final String BG_SOURCE = "mBgSource";
    public static final String PART_TYPE = "partType";

    private RetrieveContract.RetrievePresenterContract mPresenter;

    private TextView mCaptchaPhone;
    private EditText mCaptchaEdit;
    private Button mCaptchaBtn;
    private ImageView mIvClear;
    private Button mCommitBtn;

    /**
     * 0, which is also the value when the extra is missing, keeps the login titles; any other
     * value switches the toolbar and commit button to the verify-user text. The value is also
     * exposed through getBehavior.
     */
    private int mBehavior;

    private String mLogin;
    private String mPassword;
    private String mMaskMobile;
    private String mPartKey;
    private String mBgSource;
    private String mPartType;


    @Override
    public int getBehavior() {
        return mBehavior;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initContentView(R.layout.biz_login_verify_sms, true);

        mPresenter = createPresenter();
        findView();
        initData();
        // Runs after initData because the titles depend on mBehavior, which is read there.
        initToolBar();
    }

    /**
     * Protected so a subclass can supply another presenter; the default is a LoginPresenter on the
     * shared SchedulerProvider, injected before it is returned.
     */
    protected RetrieveContract.RetrievePresenterContract createPresenter() {
        LoginPresenter loginPresenter = new LoginPresenter(this, SchedulerProvider.getInstance());
        InjectManager.getInstance(this).inject(loginPresenter);
        return loginPresenter;
    }

    private void initData() {
        Intent intent = getIntent();
        // With no Intent every field stays null and no code is requested automatically.
        if (intent != null) {
            mLogin = intent.getStringExtra(LOGIN);
            mPassword = intent.getStringExtra(PASSWORD);
            mMaskMobile = intent.getStringExtra(MASK_MOBILE);
            mPartKey = intent.getStringExtra(PART_KEY);
            mBgSource = intent.getStringExtra(BG_SOURCE);
            mPartType = intent.getStringExtra(PART_TYPE);
            mBehavior = intent.getIntExtra(BEHAVIOR, 0);
            // If the masked number is null or empty, the phone line keeps its layout text.
            if (!TextUtils.isEmpty(mMaskMobile)) {
                mCaptchaPhone.setText(String.format(getString(R.string.biz_phone_captcha), mMaskMobile));
            }

            //直接进行验证码的获取
            mCaptchaBtn.performClick();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels presenter work once the activity is destroyed, not on every pause.
        mPresenter.cancel();
    }

    /**
     * 初始化 元素
     */
    private void findView() {
        mCaptchaPhone = (TextView) findViewById(R.id.captcha_phone);
        mCaptchaEdit = (EditText) findViewById(R.id.captcha_edit);
        mCaptchaBtn = (Button) findViewById(R.id.captcha_btn);
        mIvClear = (ImageView) findViewById(R.id.biz_iv_clear);
        mCommitBtn = (Button) findViewById(R.id.commit_btn);
        mCommitBtn.setBackgroundResource(ThemeConfig.INSTANCE.getButtonBackground());

        Observable<CharSequence> textChanges = RxTextView.textChanges(mCaptchaEdit);
        Observable<Boolean> focusChanges = RxView.focusChanges(mCaptchaEdit);

        // The clear icon's visibility follows both text and focus changes of the code field, and
        // tapping it empties that field.
        ClearButtonBinder.bindVisibility(mIvClear, textChanges, focusChanges);
        ClearButtonBinder.bindClear(mIvClear, mCaptchaEdit);

        mCaptchaEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down is handled, so one Enter press submits once; returning false still
                // lets the field process the key itself.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    mCommitBtn.performClick();
                }
                return false;
            }
        });

        // Each click requests a new code; smsAlreadySend then disables the button, and
        // countdown(0) enables it again.
        RxView.clicks(mCaptchaBtn).subscribe(new Action1<Void>() {
            @Override
            public void call(Void o) {
                mPresenter.sendSmsCode(mLogin, mPartKey, mPartType, mBgSource);
            }
        });

        RxView.clicks(mCommitBtn).subscribe(new Action1<Void>() {

            @Override
            public void call(Void o) {
                String captcha = mCaptchaEdit.getText().toString();
                // An empty code shows a toast and never reaches the presenter; the text is not
                // trimmed, so a single space is still submitted.
                if (TextUtils.isEmpty(captcha)) {
                    ToastUtils.showToast(SmsVerifyActivity.this, "短信验证码不能为空");
                } else {
                    mPresenter.submitRetrieveWithCaptcha(
                            mLogin, mPassword, captcha, mPartKey, mPartType, mBgSource);
                }
            }
        });
    }

    private void initToolBar() {
        // With behavior 0 the commit button keeps its layout label.
        if (mBehavior == 0) {
            setToolbarTitle(R.string.biz_account_login);
        } else {
            mCommitBtn.setText(R.string.verify_user);
            setToolbarTitle(R.string.verify_user);
        }
        setToolbarTitleSize(18.0F);
        setRightViewTextSize(18);
        setRightViewTextColor(R.color.biz_common_green);
    }

    /**
     * 验证码已经发送到了指定的手机
     */
    @Override
    public void smsAlreadySend() {
        mCaptchaBtn.setText(R.string.biz_retrieve_code_send);
        mCaptchaBtn.setEnabled(false);
    }

    /**
     * 刷新重新获取验证码的倒计时, 到 0 时恢复按钮
     */
    @Override
    public void countdown(int time) {
        // For example, countdown(42) shows "42s后重试". At 0 that text is at once replaced by the
        // normal label and the button becomes clickable again.
        mCaptchaBtn.setText(String.format(Locale.getDefault(), "%ds后重试", time));
        if (time == 0) {
            mCaptchaBtn.setText(R.string.biz_retrieve_code);
            mCaptchaBtn.setEnabled(true);
        }
    }

    @Override
    public void loginSuccess(User user) {
        // The user and its login history are stored before the callback check, so they persist
        // even when no callback is registered and the failure toast is shown. The activity
        // finishes only when a callback exists.
        AccountPreferences.saveUser(this, user);
        AccountPreferences.addHistoryLogin(SmsVerifyActivity.this, user.getLogin());
        EPassportSDK.ILoginCallback loginCallback = AccountGlobal.INSTANCE.getLoginCallback();
        if (loginCallback != null) {
            loginCallback.onLoginSuccess(this, user);
            this.finish();
        } else {
            ToastUtils.showToast(this, "登录失败,请稍后重试");
        }
    }

    @Override
    public void loginFailed(Throwable throwable) {
        EPassportSDK.ILoginCallback loginCallback = AccountGlobal.INSTANCE.getLoginCallback();
        if (loginCallback != null) {
            // The raw error is first mapped by ApiExceptionMapper. The activity stays open in both
            // branches, so the user can enter the code again.
            loginCallback.onLoginFailure(this, ApiExceptionMapper.toBizApiException(throwable));
        } else {
            ToastUtils.showToast(this, "登录失败,请稍后重试");
        }
    }
}
