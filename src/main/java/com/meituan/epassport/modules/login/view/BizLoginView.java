/*
 * Builds a complete login screen inside a FrameLayout, offering an account-and-password page, a
 * phone-and-SMS-code page, or both as tabs in a ViewPager, depending on the theme's login type.
 * The constructor creates and injects a LoginPresenterImpl, then initView inflates the pages; each
 * init*Area call looks up the view fields, and the matching config*WithAttrs call wires RxBinding
 * streams to them. Those streams enable buttons from the field contents and, on each click, build
 * an AccountLoginInfo, RetrieveInfo or MobileLoginInfo for the presenter. The presenter answers
 * through the LoginContract.View2 methods, which drive the SMS countdown, save the user and
 * history, and report results to the login callback held by AccountGlobal.
 */
package com.meituan.epassport.modules.login.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.R;
import com.meituan.epassport.base.BaseFrameLayout;
import com.meituan.epassport.base.SchedulerProvider;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.constants.CountryCodeUtil;
import com.meituan.epassport.injector.InjectManager;
import com.meituan.epassport.modules.login.LoginContract;
import com.meituan.epassport.modules.login.model.AccountLoginInfo;
import com.meituan.epassport.modules.login.model.MobileLoginInfo;
import com.meituan.epassport.modules.login.model.RetrieveInfo;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.modules.login.presenter.LoginPresenterImpl;
import com.meituan.epassport.modules.reset.password.ChangePwdActivity;
import com.meituan.epassport.network.errorhanding.ErrorHandler;
import com.meituan.epassport.theme.EPassportTheme;
import com.meituan.epassport.theme.ThemeConfig;
import com.meituan.epassport.utils.AccountPreferences;
import com.meituan.epassport.utils.ClearButtonBinder;
import com.meituan.epassport.utils.ViewUtils;
import com.meituan.epassport.widgets.popupListWindow.PopupListAdapter;
import com.meituan.epassport.utils.InputValidator;
import com.meituan.epassport.utils.ToastUtils;
import com.meituan.epassport.utils.KeyboardDetector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.FuncN;

/**
 * 登录界面视图组件（完整的登录UI）
 *
 * @deprecated 此类已标记废弃
 */
@Deprecated
public class BizLoginView extends BaseFrameLayout implements LoginContract.View2 {

    /**
     * Read from ThemeConfig in initView and used later by the config and handle methods to choose
     * the login type, logo, button background and whether the country code is shown.
     */
    private EPassportTheme mTheme;
    // Logo区域
    ViewGroup mVGLogo;

    // RootView，除去Logo区域部分
    private ViewGroup mVGMain;

    // App图标
    ImageView mIvAppLogo;

    // Tab区域
    ViewPager mViewPager;
    TabLayout mTabLayout;
    /**
     * Holds the one or two inflated pages in tab order; the tab layout takes its tabs from this
     * adapter through setupWithViewPager.
     */
    private CustomLoginPagerAdapter mLoginPagerAdapter;

    // Domain区域
    ImageView mIvClearTenant;
    TextView mTvTenantLeft;
    /**
     * Prefilled with the last saved tenant id in initAccountArea; it feeds the login streams only
     * when the merchant number is enabled.
     */
    AutoCompleteTextView mTvTenant;
    ViewGroup mVGTenant;

    // Username区域
    ViewGroup mVGUsername;
    TextView mTvUsernameLeft;
    AutoCompleteTextView mTvUsername;
    ImageView mIvClearUsername;

    // Password区域
    ViewGroup mVGPassword;
    ImageView mIvClearPassword;
    TextView mTvPasswordLeft;
    AutoCompleteTextView mTvPassword;
    ToggleButton mTBPwdEye;

    // 登录按钮区域
    private Button mAccountLoginBtn;
    private TextView mAccLoginWarningTv;

    // 登录历史下拉区域
    private List<String> mAccountHistoryList;
    /**
     * Shown whenever the stored history list is non-null, but it opens a popup only when that list
     * was non-empty at configuration time.
     */
    private ImageView mIvLoginHistoryArrow;
    private PopupListAdapter mHistoryListAdapter;
    /**
     * Stays null unless the history list had entries when handleAccountInteraction ran, so every
     * use first checks it for null.
     */
    private ListPopupWindow mHistoryListPopup;

    /* Mobile登录元素 */

    // 国家码区域
    ViewGroup mVGCountry;
    TextView mTvCountryLeft;
    /**
     * Its text is parsed by ViewUtils.getCountryCode each time an SMS or login request is built,
     * so whatever it shows at click time is what gets sent.
     */
    TextView mTvCountryCode;

    // 手机号区域
    ViewGroup mVGPhone;
    TextView mTvPhoneLeft;
    AutoCompleteTextView mTvPhone;
    ImageView mIvClearPhone;

    // 验证码区域
    ViewGroup mVGMsgCode;
    TextView mTvMsgCodeLeft;
    AutoCompleteTextView mTvMsgCode;
    ImageView mIvClearMsgCode;

    // 获取验证码按钮
    Button mBtnSentMsgCode;

    // 国家码下拉区域
    private ImageView mIvCountryArrow;
    private PopupListAdapter mCountryListAdapter;
    /**
     * Created only when the theme shows the country code; otherwise it stays null, which the
     * keyboard listener and showCountryListPopupWindow check for.
     */
    private ListPopupWindow mCountryListPopup;
    // 通过验证码登陆 按钮
    Button mMobileLoginBtn;
    /**
     * Shown only if the theme enables the forgot-password link; it shares its click listener with
     * the account page's link through setForgetAccountListener.
     */
    TextView mMobileLoginWarningTv;

    /**
     * Each link exists only if its page was inflated for the current login type, so in ACCOUNT
     * mode the mobile link stays null, and in MOBILE mode the account link does. The null checks
     * skip whichever page is absent.
     */
    public void setForgetAccountListener(View.OnClickListener l) {
        if (mAccLoginWarningTv != null)
            mAccLoginWarningTv.setOnClickListener(l);
        if (mMobileLoginWarningTv != null)
            mMobileLoginWarningTv.setOnClickListener(l);
    }

    /**
     * Created in the constructor and kept for the view's lifetime; every click stream hands its
     * request object to it.
     */
    private LoginContract.LoginPresenter mPresenter;

    /**
     * Request code that redirectToChangePwd passes to startActivityForResult and that
     * onActivityResult matches to recognise the weak-password flow.
     */
    private static final int REQUEST_WEAK_PASSWORD = 1000;

    /**
     * Delegates to the two-argument constructor with no attributes.
     */
    public BizLoginView(Context context) {
        this(context, null);
    }

    /**
     * Delegates to the three-argument constructor with a default style attribute of 0.
     */
    public BizLoginView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters here: the presenter must exist and be injected before initView, because
     * initView subscribes click streams that call presenter methods.
     */
    public BizLoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // loginSuccess, loginFailure and onActivityResult cast getContext() to FragmentActivity,
        // so any other context is rejected at construction time.
        if (!(context instanceof FragmentActivity)) {
            throw new IllegalArgumentException("The Context Attached by BizLoginView must extends FragmentActivity!");
        }

        // 为Presenter赋值
        mPresenter = new LoginPresenterImpl(this, SchedulerProvider.getInstance());
        // Fills the presenter's dependencies through the injector tied to this context before any
        // click can reach it.
        InjectManager.getInstance(getContext()).inject(mPresenter);

        initView(context);
    }

    /**
     * Inflates the frame, builds the pages for the theme's login type, sets up the logo, and
     * attaches the keyboard listener that shifts the layout.
     */
    private void initView(Context context) {
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);

        // The layout is inflated with attachToRoot false and then added explicitly, so root is the
        // inflated layout itself and can be passed to initFrame.
        ViewGroup root = (ViewGroup) mLayoutInflater.inflate(R.layout.biz_login_view, this, false);
        addView(root);

        // 获取Theme的引用
        mTheme = ThemeConfig.INSTANCE.getTheme();

        // Must run before the switch, because every branch uses mTabLayout, and the code after it
        // uses mViewPager and mVGLogo, all looked up here.
        initFrame(root);

        List<View> views = new ArrayList<>();
        // Each branch runs initXArea before configXAreaWithAttrs, because the config step binds
        // streams to the fields the init step found. The list order sets the tab order:
        // MOBILE_ACCOUNT adds the mobile page first. If the login type matches no case, no page is
        // added and the pager stays empty.
        switch (mTheme.getLoginType()) {
            // 只有账号密码登录
            case ACCOUNT:
                View accountPage = mLayoutInflater.inflate(R.layout.biz_account_login, root, false);

                initAccountArea(accountPage);
                configAccountAreaWithAttrs();

                views.add(accountPage);

                // With a single page there is nothing to switch between, so the tab strip is
                // hidden.
                mTabLayout.setVisibility(GONE);
                break;
            // 只有手机验证码登录
            case MOBILE:
                View mobilePage = mLayoutInflater.inflate(R.layout.biz_mobile_login, root, false);

                initMobileArea(mobilePage);
                configMobileAreaWithAttrs();

                views.add(mobilePage);
                mTabLayout.setVisibility(GONE);
                break;
            // 账号密码登录，我们优先
            case ACCOUNT_MOBILE:
                View accountPage2 = mLayoutInflater.inflate(R.layout.biz_account_login, root, false);
                View mobilePage2 = mLayoutInflater.inflate(R.layout.biz_mobile_login, root, false);

                initAccountArea(accountPage2);
                initMobileArea(mobilePage2);

                configAccountAreaWithAttrs();
                configMobileAreaWithAttrs();

                views.add(accountPage2);
                views.add(mobilePage2);

                // Two pages, so the tab strip is shown and the account page comes first.
                mTabLayout.setVisibility(VISIBLE);
                break;
            // 手机验证码登录，我们优先
            case MOBILE_ACCOUNT:
                View accountPage3 = mLayoutInflater.inflate(R.layout.biz_account_login, root, false);
                View mobilePage3 = mLayoutInflater.inflate(R.layout.biz_mobile_login, root, false);

                initAccountArea(accountPage3);
                initMobileArea(mobilePage3);

                configAccountAreaWithAttrs();
                configMobileAreaWithAttrs();

                views.add(mobilePage3);
                views.add(accountPage3);

                // Two pages with the mobile page first, so the SMS tab is the one selected at
                // start.
                mTabLayout.setVisibility(VISIBLE);
                break;
        }
        mLoginPagerAdapter = new CustomLoginPagerAdapter(views);
        mViewPager.setAdapter(mLoginPagerAdapter);
        // Ties the tabs to the pager so that selecting a tab and swiping pages stay in step.
        mTabLayout.setupWithViewPager(mViewPager);

        // 如果未设置Logo资源，则隐藏Logo
        if (mTheme.getLogoRes() > 0) {
            // A logo resource id above zero counts as configured; zero or less hides the whole
            // logo area.
            mVGLogo.setVisibility(VISIBLE);
            mIvAppLogo.setBackgroundResource(mTheme.getLogoRes());
        } else {
            mVGLogo.setVisibility(GONE);
        }

        // 监听键盘的收起和弹出，更改Logo的位置
        new KeyboardDetector().attach(this).setVisibilityListener(new KeyboardDetector.KeyboardVisibilityListener() {
            // When the keyboard opens, the logo and main containers both shift up by the logo's
            // height; for a 200 px logo that is translationY -200. They shift back to 0 when it
            // closes, so the form stays in view. Open dropdowns are dismissed because their
            // anchors have just moved.
            @Override
            public void onVisibilityChanged(boolean visibility) {
                // 100 毫秒的动画
                mVGLogo.animate().translationY(visibility ? -mVGLogo.getHeight() : 0).setDuration(100);
                mVGMain.animate().translationY(visibility ? -mVGLogo.getHeight() : 0).setDuration(100);
                // 收起下拉框
                if (mCountryListPopup != null && mCountryListPopup.isShowing()) {
                    mCountryListPopup.dismiss();
                }
                if (mHistoryListPopup != null && mHistoryListPopup.isShowing()) {
                    mHistoryListPopup.dismiss();
                }
            }
        });

    }

    /**
     * Only asks the presenter to unsubscribe its own work. The host should call this when the view
     * is torn down, so that no callback reaches a dead screen.
     */
    public void unSubscribeObservables() {
        mPresenter.unSubscribe();
    }

    /**
     * Requires initAccountArea to have run first, since it reads mVGTenant, mAccountLoginBtn and
     * mIvLoginHistoryArrow.
     */
    private void configAccountAreaWithAttrs() {
        mVGTenant.setVisibility(ThemeConfig.INSTANCE.isMerchantNoEnabled() ? VISIBLE : GONE);
        // 配置按钮背景
        mAccountLoginBtn.setBackgroundResource(mTheme.getButtonBackground());

        // The history list is read once here; later opens of the popup reread it from preferences.
        mAccountHistoryList = AccountPreferences.getHistoryList(getContext());

        if (mAccountHistoryList != null) {
            mIvLoginHistoryArrow.setVisibility(VISIBLE);
        } else {
            mIvLoginHistoryArrow.setVisibility(GONE);
        }

        // Wires the account streams only after visibility and history are set, because
        // handleAccountInteraction decides whether to build the history popup from
        // mAccountHistoryList.
        handleAccountInteraction();
    }

    /**
     * Turns the tenant, username and password text streams into three things: clear-button
     * visibility, the enabled state of the login button, and one AccountLoginInfo per click, which
     * goes to the presenter. The tenant stream takes part only when the merchant number is
     * enabled.
     */
    private void handleAccountInteraction() {
        // Left null when the merchant number is disabled; every later use is guarded either by the
        // same flag or by a null check.
        Observable<CharSequence> tenantSequence = null;
        if (ThemeConfig.INSTANCE.isMerchantNoEnabled()) {
            tenantSequence = RxTextView.textChanges(mTvTenant);
        }
        Observable<CharSequence> usernameSequence = RxTextView.textChanges(mTvUsername);
        Observable<CharSequence> passwordSequence = RxTextView.textChanges(mTvPassword);

        // Focus streams let the clear icons appear only while their field has focus and contains
        // text.
        Observable<Boolean> namePasswordFocus = RxView.focusChanges(mTvUsername);
        Observable<Boolean> pswFocus = RxView.focusChanges(mTvPassword);

        // 控制Clear按钮是否显示
        ClearButtonBinder.bindVisibility(mIvClearUsername, usernameSequence, namePasswordFocus);
        ClearButtonBinder.bindVisibility(mIvClearPassword, passwordSequence, pswFocus);

        // 处理KeyListener
        ClearButtonBinder.bindClear(mIvClearUsername, mTvUsername);
        ClearButtonBinder.bindClear(mIvClearPassword, mTvPassword);
        // Pressing Enter on ACTION_DOWN in the password field runs the same click pipeline as
        // tapping the login button.
        mTvPassword.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Returning false leaves the key event unconsumed,
                // so the field still handles it after the button click fires.
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    mAccountLoginBtn.performClick();
                }
                return false;
            }
        });

        // Like tenantSequence, this stays null unless the merchant number is enabled.
        Observable<Boolean> tenantFocus = null;
        // 显示策略抽象成一个Observable
        if (ThemeConfig.INSTANCE.isMerchantNoEnabled()) {
            tenantFocus = RxView.focusChanges(mTvTenant);

            // 控制Clear按钮是否显示
            ClearButtonBinder.bindClear(mIvClearTenant, mTvTenant);
            ClearButtonBinder.bindVisibility(mIvClearTenant, tenantSequence, tenantFocus);
        }

        // 下拉历史列表
        if (mAccountHistoryList != null && mAccountHistoryList.size() > 0) {
            // The popup is built only when there is at least one saved account, so an empty
            // history gives no dropdown even though the arrow may be visible.
            mHistoryListAdapter = new PopupListAdapter(getContext(),
                    PopupListAdapter.buildItems(mAccountHistoryList, false));
            mHistoryListPopup = new ListPopupWindow(getContext());
            // INPUT_METHOD_NEEDED keeps the soft keyboard usable while the dropdown is open.
            mHistoryListPopup.setInputMethodMode(ListPopupWindow.INPUT_METHOD_NEEDED);
            mHistoryListPopup.setAdapter(mHistoryListAdapter);
            // Anchoring to the username row makes the list drop directly below it, aligned with
            // that row.
            mHistoryListPopup.setAnchorView(mVGUsername);


            // A modal popup takes the touches outside it and closes, which triggers the dismiss
            // listener below.
            mHistoryListPopup.setModal(true);
            mHistoryListPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Restores the down arrow whenever the list closes, however it was closed, matching
            // the up arrow set in showHistoryListPopupWindow.
            mHistoryListPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mIvLoginHistoryArrow.setImageResource(R.drawable.biz_ic_arrow_down);
                }
            });

            // Each tap reloads the history from preferences before showing it, so accounts saved
            // after this view was built also appear.
            RxView.clicks(mIvLoginHistoryArrow)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            mHistoryListAdapter.setItems(PopupListAdapter.buildItems(AccountPreferences.getHistoryList(getContext()), false));
                            showHistoryListPopupWindow();
                        }
                    });
        }
        // 用于拼装成账密登录的Observable
        List<Observable<CharSequence>> sources1 = new ArrayList<>();

        // The tenant stream is added first, so when it is present it becomes args[0] in the
        // combiner below.
        if (tenantSequence != null) {
            sources1.add(tenantSequence);
        }


        sources1.add(usernameSequence);
        sources1.add(passwordSequence);


        // combineLatest emits only once every source has emitted; RxTextView.textChanges emits the
        // current text on subscription, so a value is ready at once and refreshes on every
        // keystroke.
        Observable<AccountLoginInfo> accountSource = Observable.combineLatest(sources1, new FuncN<AccountLoginInfo>() {
            @Override
            public AccountLoginInfo call(Object... args) {
                AccountLoginInfo loginInfo = new AccountLoginInfo();
                // Three args means the tenant stream was included: tenant "A1", user "bob" and
                // password "x" give partKey A1, login bob, password x and partType 1. With two
                // args, ERP mode takes the partKey from preferences and also uses partType 1;
                // otherwise there is no partKey and partType is 0.
                if (args.length == 3) {
                    loginInfo.setPartKey((CharSequence) args[0]);
                    loginInfo.setLogin((CharSequence) args[1]);
                    loginInfo.setPassword((CharSequence) args[2]);
                    loginInfo.setPartType(1);
                } else if (AccountGlobal.INSTANCE.isERP()) {
                    //只有一个Edittext时，只存在Erp环境下
                    loginInfo.setPartKey(AccountPreferences.getPartKey(getContext()));
                    loginInfo.setLogin((CharSequence) args[0]);
                    loginInfo.setPassword((CharSequence) args[1]);
                    loginInfo.setPartType(1);
                } else {
                    loginInfo.setLogin((CharSequence) args[0]);
                    loginInfo.setPassword((CharSequence) args[1]);
                    loginInfo.setPartType(0);
                }
                return loginInfo;
            }
        });

        // The map reads isChecked after the click, so it receives the toggle's new state.
        RxView.clicks(mTBPwdEye).map(new Func1<Void, Boolean>() {
            @Override
            public Boolean call(Void aVoid) {
                return mTBPwdEye.isChecked();
            }
        }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean checked) {
                if (checked) {
                    // Checked shows the password as plain text, and unchecked masks it again; the
                    // class stays TYPE_CLASS_TEXT in both cases.
                    mTvPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    mTvPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Moves the cursor to the end after the input type changes, so typing carries on
                // after the existing characters; an empty field is skipped.
                Editable etable = mTvPassword.getText();
                if (!TextUtils.isEmpty(etable)) {
                    Selection.setSelection(etable, etable.length());
                }
            }
        });

        // 控制按钮基础状态（当输入框有值时才能够点击）
        // 需要处理用户名，密码输入框

        List<Observable<Boolean>> buttonSource1 = new ArrayList<>();

        // 获取用户名，密码输入框的是否有值的状态
        if (ThemeConfig.INSTANCE.isMerchantNoEnabled()) {
            // tenantSequence is non-null here because it was created under this same flag.
            buttonSource1.add(tenantSequence.map(new Func1<CharSequence, Boolean>() {
                @Override
                public Boolean call(CharSequence tenant) {
                    return !TextUtils.isEmpty(tenant);
                }
            }));
        }

        // 处理用户名
        buttonSource1.add(usernameSequence
                .map(new Func1<CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence username) {
                        return !TextUtils.isEmpty(username);
                    }
                }));

        // 处理密码
        buttonSource1.add(passwordSequence
                .map(new Func1<CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence password) {
                        return !TextUtils.isEmpty(password);
                    }
                }));

        // The button is enabled only when every field stream reports non-empty. For example,
        // tenant filled, username empty and password filled gives false.
        Observable.combineLatest(buttonSource1, new FuncN<Boolean>() {
            @Override
            public Boolean call(Object... args) {
                for (Object s : args) {
                    if (!(boolean) s) {
                        return false;
                    }
                }
                return true;
            }
        }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean enable) {
                mAccountLoginBtn.setEnabled(enable);
            }
        });

        // 处理点击事件
        RxView.clicks(mAccountLoginBtn).share()
                .withLatestFrom(accountSource, new Func2<Void, AccountLoginInfo, AccountLoginInfo>() {
                    // Pairs each click with the most recent AccountLoginInfo and drops the Void
                    // click value; share() lets a single underlying click listener serve this
                    // chain.
                    @Override
                    public AccountLoginInfo call(Void aVoid, AccountLoginInfo s) {
                        return s;
                    }
                }).filter(new Func1<AccountLoginInfo, Boolean>() {
            // Checks the fields again at click time, apart from the button's enabled state, so
            // empty credentials never reach the presenter, including through the Enter-key
            // performClick path.
            @Override
            public Boolean call(AccountLoginInfo s) {
                if (ThemeConfig.INSTANCE.isMerchantNoEnabled()) {
                    return !TextUtils.isEmpty(s.getPartKey())
                            && !TextUtils.isEmpty(s.getLogin()) && !TextUtils.isEmpty(s.getPassword());
                } else {
                    return !TextUtils.isEmpty(s.getLogin()) && !TextUtils.isEmpty(s.getPassword());
                }
            }
        })
                .subscribe(new Action1<AccountLoginInfo>() {
                    @Override
                    public void call(AccountLoginInfo s) {
                        // The presenter performs the request and replies through loginSuccess,
                        // loginFailure, redirectToChangePwd or startSmsVerifyActivity.
                        mPresenter.accountLogin(s);
                    }
                });
    }

    /**
     * Wires the phone, country-code and SMS-code fields to three things: enabling the send-code
     * and login buttons, sending a RetrieveInfo on a send-code click, and sending a
     * MobileLoginInfo on a login click. It also builds the country dropdown when the theme shows
     * the country code.
     */
    private void handleMobileInteraction() {
        Observable<CharSequence> mobileSequence = RxTextView.textChanges(mTvPhone);
        Observable<CharSequence> countryCodeSequence = RxTextView.textChanges(mTvCountryCode);
        Observable<CharSequence> msgCodeSequence = RxTextView.textChanges(mTvMsgCode);
        // Enter on ACTION_DOWN in the code field fires the SMS login button's pipeline.
        mTvMsgCode.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    mMobileLoginBtn.performClick();
                }
                return false;
            }
        });

        Observable<Boolean> mobileFocus = RxView.focusChanges(mTvPhone);
        Observable<Boolean> msgCodeFocus = RxView.focusChanges(mTvMsgCode);


        // 控制Clear按钮是否显示
        ClearButtonBinder.bindVisibility(mIvClearPhone, mobileSequence, mobileFocus);
        ClearButtonBinder.bindVisibility(mIvClearMsgCode, msgCodeSequence, msgCodeFocus);

        ClearButtonBinder.bindClear(mIvClearPhone, mTvPhone);
        ClearButtonBinder.bindClear(mIvClearMsgCode, mTvMsgCode);

        // 国家码下拉列表
        if (mTheme.isShowCountryCode()) {
            // The country list comes from the static CountryCodeUtil.countryCodes array; the
            // second buildItems argument is true here and false for the history list.
            mCountryListAdapter = new PopupListAdapter(getContext(),
                    PopupListAdapter.buildItems(Arrays.asList(CountryCodeUtil.countryCodes), true));
            mCountryListPopup = new ListPopupWindow(getContext());
            // Same popup settings as the history list: the keyboard stays available, and the
            // background is transparent.
            mCountryListPopup.setInputMethodMode(ListPopupWindow.INPUT_METHOD_NEEDED);
            mCountryListPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mCountryListPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mIvCountryArrow.setImageResource(R.drawable.biz_ic_arrow_down);
                }
            });

            // Anchored to the country row, so the list opens beneath the country code field.
            mCountryListPopup.setModal(true);
            mCountryListPopup.setAnchorView(mVGCountry);
            mCountryListPopup.setAdapter(mCountryListAdapter);

            // Tapping the code text shows the current items. Tapping the arrow first rebuilds them
            // from CountryCodeUtil.countryCodes.
            RxView.clicks(mTvCountryCode).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    showCountryListPopupWindow();
                }
            });

            RxView.clicks(mIvCountryArrow)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            mCountryListAdapter.setItems(PopupListAdapter.buildItems(
                                    Arrays.asList(CountryCodeUtil.countryCodes), true));
                            showCountryListPopupWindow();
                        }
                    });
        }

        // A one-element list, so args[0] in the combiner below is the only value.
        List<Observable<Boolean>> sources = new ArrayList<>();

        sources.add(mobileSequence
                .map(new Func1<CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence mobile) {
                        // The send-code button needs a non-empty phone number that passes
                        // InputValidator.isValid, which is stricter than the login button's
                        // non-empty check.
                        return !TextUtils.isEmpty(mobile)
                                && InputValidator.isValid(mobile.toString());
                    }
                }));

        // With one source, the combiner just forwards the validity flag to the send-code button on
        // every phone-number change.
        Observable.combineLatest(sources, new FuncN<Boolean>() {
            @Override
            public Boolean call(Object... args) {
                return (Boolean) args[0];
            }
        }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean enable) {
                mBtnSentMsgCode.setEnabled(enable);
            }
        });


        // 发送验证码时的Observable
        List<Observable<?>> retrieveSource = new ArrayList<>();
        // The country-code stream is included so that a new code also produces a new RetrieveInfo,
        // although the code itself is read from the view directly.
        retrieveSource.add(mobileSequence);
        retrieveSource.add(countryCodeSequence);

        Observable<RetrieveInfo> retrieveInfoSource = Observable.combineLatest(retrieveSource, new FuncN<RetrieveInfo>() {
            @Override
            public RetrieveInfo call(Object... args) {
                RetrieveInfo retrieveInfo = new RetrieveInfo();
                // partType comes from the global account params, not from anything typed on this
                // page.
                retrieveInfo.setPartType(AccountGlobal.INSTANCE.getAccountParams().getPartType());
                retrieveInfo.setMobile(args[0].toString());
                // Reads the country text field at combine time instead of args[1]; both hold the
                // same text when the country-code stream triggers the emission.
                retrieveInfo.setIntercode(ViewUtils.getCountryCode(mTvCountryCode.getText().toString()));
                return retrieveInfo;
            }
        });

        // 处理点击事件
        RxView.clicks(mBtnSentMsgCode).share()
                .withLatestFrom(retrieveInfoSource, new Func2<Void, RetrieveInfo, RetrieveInfo>() {
                    // Keeps only the latest RetrieveInfo for each send-code click; a click before
                    // the first emission is dropped.
                    @Override
                    public RetrieveInfo call(Void aVoid, RetrieveInfo s) {
                        return s;
                    }
                }).filter(new Func1<RetrieveInfo, Boolean>() {
            // An empty phone number never triggers an SMS request, whatever the button's enabled
            // state is.
            @Override
            public Boolean call(RetrieveInfo s) {
                return !TextUtils.isEmpty(s.getMobile());
            }
        }).subscribe(new Action1<RetrieveInfo>() {
            @Override
            public void call(RetrieveInfo s) {
                // After this the presenter drives the button through smsAlreadySend and countdown.
                mPresenter.sendSmsCode(s);
            }
        });


        // The intercode is set only when the country code is shown; otherwise MobileLoginInfo
        // keeps its default value for it.
        Observable<MobileLoginInfo> mobileInfoSource = Observable.combineLatest(mobileSequence, msgCodeSequence,
                new Func2<CharSequence, CharSequence, MobileLoginInfo>() {
                    @Override
                    public MobileLoginInfo call(CharSequence mobile, CharSequence smsCode) {
                        MobileLoginInfo info = new MobileLoginInfo();
                        if (mTheme.isShowCountryCode()) {
                            info.setInterCode(ViewUtils.getCountryCode(mTvCountryCode.getText().toString()));
                        }
                        info.setPartType(AccountGlobal.INSTANCE.getAccountParams().getPartType());
                        info.setMobile(mobile.toString());
                        info.setSmsCode(smsCode.toString());
                        return info;
                    }
                });

        // The login button needs both the phone and the code to be non-empty; unlike the send-code
        // button, it does not run the phone through InputValidator.
        Observable<Boolean> buttonSource = Observable.combineLatest(
                mobileSequence.map(new Func1<CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence mobile) {
                        return !TextUtils.isEmpty(mobile);
                    }
                }),
                msgCodeSequence.map(new Func1<CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence smsCode) {
                        return !TextUtils.isEmpty(smsCode);
                    }
                }),
                new Func2<Boolean, Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean st1, Boolean st2) {
                        return st1 && st2;
                    }
                });

        // Runs on every change to either field, so clearing one of them disables the button
        // immediately.
        buttonSource.subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean enable) {
                mMobileLoginBtn.setEnabled(enable);
            }
        });

        // 处理点击事件
        RxView.clicks(mMobileLoginBtn).share()
                .withLatestFrom(mobileInfoSource, new Func2<Void, MobileLoginInfo, MobileLoginInfo>() {
                    // Pairs each login click with the latest MobileLoginInfo, discarding the Void
                    // click value.
                    @Override
                    public MobileLoginInfo call(Void aVoid, MobileLoginInfo s) {
                        return s;
                    }
                })
                .filter(new Func1<MobileLoginInfo, Boolean>() {
                    // Reads the views directly instead of the info object and, when the country
                    // code is shown, also requires a non-empty country code text.
                    @Override
                    public Boolean call(MobileLoginInfo s) {
                        if (mTheme.isShowCountryCode()) {
                            return (TextUtils.isEmpty(mTvCountryCode.getText())
                                    || TextUtils.isEmpty(mTvPhone.getText())
                                    || TextUtils.isEmpty(mTvMsgCode.getText())) ? false : true;
                        } else {
                            return (TextUtils.isEmpty(mTvPhone.getText())
                                    || TextUtils.isEmpty(mTvMsgCode.getText())) ? false : true;
                        }
                    }
                })
                .subscribe(new Action1<MobileLoginInfo>() {
                    @Override
                    public void call(MobileLoginInfo s) {
                        // Hands the phone and code to the presenter, which reports back through
                        // loginSuccess or loginFailure.
                        mPresenter.mobileLogin(s);
                    }
                });

    }

    /**
     * Called by the presenter while an SMS countdown is running. Each value is shown in the retry
     * label, for example 5 gives 5 followed by the retry suffix; at 0 the original label returns
     * and the button is enabled again.
     */
    @Override
    public void countdown(int secondsRemain) {
        mBtnSentMsgCode.setText(String.format(Locale.getDefault(), "%ds后重试", secondsRemain));
        // The formatted text set just above is replaced at zero, so the user never sees a 0-second
        // label.
        if (secondsRemain == 0) {
            mBtnSentMsgCode.setText(R.string.biz_retrieve_code);
            mBtnSentMsgCode.setEnabled(true);
        }
    }

    /**
     * Lets the host enable or disable the send-code button directly; its phone-validity stream can
     * set it again on the next change.
     */
    public void setBtnEnabled(boolean enabled) {
        mBtnSentMsgCode.setEnabled(enabled);
    }

    /**
     * Unlike setBtnEnabled, this changes only clickability and leaves the enabled appearance as it
     * is.
     */
    public void setBtnClickable(boolean isCanClickable) {
        mBtnSentMsgCode.setClickable(isCanClickable);
    }

    /**
     * Shows the sent label and disables the button until countdown reaches zero and enables it
     * again.
     */
    @Override
    public void smsAlreadySend() {
        mBtnSentMsgCode.setText(R.string.biz_retrieve_code_send);
        mBtnSentMsgCode.setEnabled(false);
    }

    /**
     * Does nothing if there is no history popup or it is already open. The ListView exists only
     * after show(), so the item click handler is attached after showing.
     */
    public void showHistoryListPopupWindow() {
        if ((mHistoryListPopup != null)) {
            if (!mHistoryListPopup.isShowing()) {
                mHistoryListPopup.show();
                mIvLoginHistoryArrow.setImageResource(R.drawable.biz_ic_arrow_up);
                ListView listView = mHistoryListPopup.getListView();
                if (listView != null) {
                    RxAdapterView
                            .itemClicks(listView)
                            .subscribe(new Action1<Integer>() {
                                @Override
                                public void call(Integer position) {
                                    // At most one item is marked selected, and the loop clears the
                                    // first one it finds before marking the tapped row.
                                    for (PopupListAdapter.PopupItem selectableItem : mHistoryListAdapter.getItems()) {
                                        if (selectableItem.isSelected()) {
                                            selectableItem.setSelected(false);
                                            break;
                                        }
                                    }
                                    PopupListAdapter.PopupItem selectedItem = (PopupListAdapter.PopupItem) mHistoryListAdapter.getItem(position);
                                    selectedItem.setSelected(true);

                                    // Puts the chosen account into the username field with the
                                    // cursor at the end, which also updates the login streams
                                    // through textChanges.
                                    mTvUsername.setText(selectedItem.getText());
                                    mTvUsername.setSelection(selectedItem.getText().length());

                                    // Redraws the rows so the selection marker moves before the
                                    // popup closes.
                                    mHistoryListAdapter.notifyDataSetChanged();
                                    mHistoryListPopup.dismiss();
                                }
                            });
                }

            }
        }
    }

    /**
     * Mirrors showHistoryListPopupWindow for country codes: it does nothing if the popup is absent
     * or already showing and attaches item clicks after show().
     */
    public void showCountryListPopupWindow() {
        if ((mCountryListPopup != null)) {
            if (!mCountryListPopup.isShowing()) {
                mCountryListPopup.show();
                mIvCountryArrow.setImageResource(R.drawable.biz_ic_arrow_up);
                ListView listView = mCountryListPopup.getListView();
                if (listView != null) {
                    RxAdapterView
                            .itemClicks(listView)
                            .subscribe(new Action1<Integer>() {
                                @Override
                                public void call(Integer position) {
                                    for (PopupListAdapter.PopupItem selectableItem : mCountryListAdapter.getItems()) {
                                        if (selectableItem.isSelected()) {
                                            selectableItem.setSelected(false);
                                            break;
                                        }
                                    }

                                    PopupListAdapter.PopupItem selectedItem = (PopupListAdapter.PopupItem) mCountryListAdapter.getItem(position);
                                    selectedItem.setSelected(true);

                                    // Setting the text fires countryCodeSequence, which refreshes
                                    // the RetrieveInfo stream with the new code.
                                    mTvCountryCode.setText(selectedItem.getText());

                                    mCountryListAdapter.notifyDataSetChanged();

                                    mCountryListPopup.dismiss();

                                }
                            });
                }
            }
        }
    }

    /**
     * 从配置的属性中对一些东西进行配置
     */
    private void configMobileAreaWithAttrs() {
        // 设置国家码输入框是否可见
        mVGCountry.setVisibility(mTheme.isShowCountryCode() ? VISIBLE : GONE);

        // 配置按钮背景
        mMobileLoginBtn.setBackgroundResource(mTheme.getButtonBackground());

        // Must follow initMobileArea, because the stream bindings use the phone, code and button
        // fields it looked up.
        handleMobileInteraction();
    }


    /**
     * Looks up the shared frame views and colours the tab indicator and the selected tab text with
     * the theme color; unselected tabs use the normal tab color.
     */
    private void initFrame(ViewGroup root) {
        mVGLogo = (ViewGroup) root.findViewById(R.id.biz_container_logo);
        mVGMain = (ViewGroup) root.findViewById(R.id.biz_container_main);
        mIvAppLogo = (ImageView) root.findViewById(R.id.biz_iv_app_logo);
        mViewPager = (ViewPager) root.findViewById(R.id.biz_login_viewpager);
        mTabLayout = (TabLayout) root.findViewById(R.id.biz_login_tab);

        mTabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getContext(), ThemeConfig.INSTANCE.getTheme().getThemeColor()));
        mTabLayout.setTabTextColors(getResources().getColor(R.color.biz_login_tab_normal),
                ContextCompat.getColor(getContext(), ThemeConfig.INSTANCE.getTheme().getThemeColor()));
    }

    /*
    * 初始化手机号登录区域
    * */
    private void initMobileArea(View rootView) {
        // Only called for login types that include the mobile page; in ACCOUNT mode these fields
        // stay null.
        mVGCountry = (ViewGroup) rootView.findViewById(R.id.biz_container_country);
        mVGPhone = (ViewGroup) rootView.findViewById(R.id.biz_container_phone);
        mVGMsgCode = (ViewGroup) rootView.findViewById(R.id.biz_container_msgcode);

        // 国家码下拉的箭头
        mIvCountryArrow = (ImageView) rootView.findViewById(R.id.biz_ic_country_code_arrow);

        View countryDriver = rootView.findViewById(R.id.biz_phone_input_header_driver);
        // The divider next to the country code follows the same theme flag as the country row
        // itself.
        countryDriver.setVisibility(ThemeConfig.INSTANCE.getTheme().isShowCountryCode() ? VISIBLE : GONE);

        mTvCountryLeft = (TextView) rootView.findViewById(R.id.biz_tv_country_code_left);
        mTvPhoneLeft = (TextView) rootView.findViewById(R.id.biz_tv_phone_left);
        mTvMsgCodeLeft = (TextView) rootView.findViewById(R.id.biz_tv_msgcode_left);

        mTvCountryCode = (TextView) rootView.findViewById(R.id.biz_tv_country_code);
        mTvPhone = (AutoCompleteTextView) rootView.findViewById(R.id.biz_tv_phone);
        mTvMsgCode = (AutoCompleteTextView) rootView.findViewById(R.id.biz_tv_msgcode);

        mIvClearPhone = (ImageView) rootView.findViewById(R.id.biz_ic_clear_phone);
        mIvClearMsgCode = (ImageView) rootView.findViewById(R.id.biz_ic_clear_msgcode);


        mBtnSentMsgCode = (Button) rootView.findViewById(R.id.biz_btn_getCode);

        mMobileLoginBtn = (Button) rootView.findViewById(R.id.biz_login_btn_mobile);

        mMobileLoginWarningTv = (TextView) rootView.findViewById(R.id.biz_mobile_login_warning_tv);
        // Visibility follows the theme's forgot-password flag; its text color matches the theme
        // color used for the tabs.
        mMobileLoginWarningTv.setVisibility(ThemeConfig.INSTANCE.getTheme().isShowForgotPassword() ? VISIBLE : GONE);

        mMobileLoginWarningTv.setTextColor(ContextCompat.getColor(getContext(), ThemeConfig.INSTANCE.getTheme().getThemeColor()));
    }

    /**
     * 初始化账密区域
     */
    private void initAccountArea(View rootView) {
        // 账密登录首先显示租户
        mVGTenant = (ViewGroup) rootView.findViewById(R.id.biz_container_tenant);
        // Only called for login types that include the account page; in MOBILE mode these fields
        // stay null.
        mVGUsername = (ViewGroup) rootView.findViewById(R.id.biz_container_username);
        mVGPassword = (ViewGroup) rootView.findViewById(R.id.biz_container_pwd);

        // 登录历史区域的箭头
        mIvLoginHistoryArrow = (ImageView) rootView.findViewById(R.id.biz_iv_login_history_arrow);

        View tenantDriver = rootView.findViewById(R.id.biz_account_header_driver);
        // The tenant divider is hidden along with the tenant row when the merchant number is
        // disabled.
        tenantDriver.setVisibility(ThemeConfig.INSTANCE.isMerchantNoEnabled() ? VISIBLE : GONE);

        mTvTenantLeft = (TextView) rootView.findViewById(R.id.biz_tv_tenant_left);
        mTvUsernameLeft = (TextView) rootView.findViewById(R.id.biz_tv_username_left);
        mTvPasswordLeft = (TextView) rootView.findViewById(R.id.biz_tv_password_left);

        mTvTenant = (AutoCompleteTextView) rootView.findViewById(R.id.biz_tv_tenant);
        // 处理租户
        String tenantCode = AccountPreferences.getLastTenantId(getContext());
        // The saved tenant is restored even when the tenant row is hidden; it has no effect in
        // that case because the tenant stream is not created.
        if (!TextUtils.isEmpty(tenantCode)) {
            mTvTenant.setText(tenantCode);
        }

        mTvUsername = (AutoCompleteTextView) rootView.findViewById(R.id.biz_tv_username);
        mTvPassword = (AutoCompleteTextView) rootView.findViewById(R.id.biz_tv_password);

        mIvClearTenant = (ImageView) rootView.findViewById(R.id.biz_iv_clear_tenant);
        mIvClearUsername = (ImageView) rootView.findViewById(R.id.biz_iv_clear_username);
        mIvClearPassword = (ImageView) rootView.findViewById(R.id.biz_iv_clear_password);

        mTBPwdEye = (ToggleButton) rootView.findViewById(R.id.biz_tb_password_eye);
        // The login button starts with the layout's state; handleAccountInteraction then enables
        // it from the field contents.
        mAccountLoginBtn = (Button) rootView.findViewById(R.id.biz_login_btn_account);
        mAccLoginWarningTv = (TextView) rootView.findViewById(R.id.biz_account_login_warning_tv);
        // Same forgot-password visibility and theme color rules as on the mobile page.
        mAccLoginWarningTv.setVisibility(ThemeConfig.INSTANCE.getTheme().isShowForgotPassword() ? VISIBLE : GONE);
        mAccLoginWarningTv.setTextColor(ContextCompat.getColor(getContext(), ThemeConfig.INSTANCE.getTheme().getThemeColor()));
    }

    @Override
    public void loginSuccess(User user) {
        // Passes the user to the registered callback with the host activity and then clears the
        // callback through AccountGlobal.resetLoginCallback. Without a callback, only a failure
        // toast is shown.
        EPassportSDK.ILoginCallback loginCallback = AccountGlobal.INSTANCE.getLoginCallback();
        if (null != loginCallback) {
            loginCallback.onLoginSuccess((FragmentActivity) getContext(), user);
            AccountGlobal.INSTANCE.resetLoginCallback((FragmentActivity) getContext());
        } else {
            ToastUtils.show(getContext(), "登录失败,请稍后重试");
        }
    }

    @Override
    public void loginFailure(Throwable throwable) {
        // Converts the throwable with ApiExceptionMapper before handing it to the callback, then
        // clears the callback the same way loginSuccess does.
        EPassportSDK.ILoginCallback loginCallback = AccountGlobal.INSTANCE.getLoginCallback();
        if (null != loginCallback) {
            loginCallback.onLoginFailure((FragmentActivity) getContext(), com.meituan.epassport.network.errorhanding.ApiExceptionMapper.toBizApiException(throwable));
            AccountGlobal.INSTANCE.resetLoginCallback((FragmentActivity) getContext());
        } else {
            ToastUtils.show(getContext(), "登录失败,请稍后重试");
        }
    }

    /**
     * Starts the change-password screen for a result, so the outcome comes back through the host
     * activity to onActivityResult with REQUEST_WEAK_PASSWORD.
     */
    @Override
    public void redirectToChangePwd() {
        if (getContext() instanceof Activity) {
            Intent intent = new Intent(getContext(), ChangePwdActivity.class);
            // Tells ChangePwdActivity it was opened from the weak-password flow.
            intent.putExtra("from_weak_pw", true);
            ((Activity) getContext()).startActivityForResult(intent, REQUEST_WEAK_PASSWORD);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without a data Intent is ignored, even if the request code and RESULT_OK match.
        if (data == null) return;
        if (requestCode == REQUEST_WEAK_PASSWORD && resultCode == Activity.RESULT_OK) {
            // After a successful password change, the weak-password flag is reset to 0 and login
            // completes with the user stored in preferences, not one from the Intent.
            AccountPreferences.saveWeakPasswordFlag(getContext(), 0);
            EPassportSDK.ILoginCallback loginCallback = AccountGlobal.INSTANCE.getLoginCallback();
            if (null != loginCallback && getContext() instanceof FragmentActivity) {
                loginCallback.onLoginSuccess((FragmentActivity) getContext(), AccountPreferences.getUser(getContext()));
                AccountGlobal.INSTANCE.resetLoginCallback((FragmentActivity) getContext());
            } else {
                ToastUtils.show(getContext(), "登录失败,请稍后重试");
            }
        }
    }

    @Override
    public void saveAccountInfo(User user) {
        // Persists the user in AccountPreferences, where onActivityResult later reads it back with
        // getUser.
        AccountPreferences.saveUser(getContext(), user);
    }

    @Override
    public void saveAccountToHistory(String account) {
        // Adds the account to the history that the username dropdown reloads each time its arrow
        // is tapped.
        AccountPreferences.addHistoryLogin(getContext(), account);
    }

    @Override
    public void startSmsVerifyActivity(String userName, String pwd, String cellPhone, String partKey) {
        // Passes the login name, password, masked phone and partKey as extras to
        // SmsVerifyActivity, then finishes the host activity so that screen replaces the login
        // screen.
        Intent intent = new Intent(getContext(), SmsVerifyActivity.class);
        intent.putExtra("login", userName);
        intent.putExtra("password", pwd);
        intent.putExtra("maskmobile", cellPhone);
        intent.putExtra("partKey", partKey);
        getContext().startActivity(intent);

        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

    /**
     * Sets the same label on both login buttons; the null checks skip the button whose page was
     * not inflated for this login type.
     */
    public void setLoginBtnTxt(String txt) {
        if (mAccountLoginBtn != null) {
            mAccountLoginBtn.setText(txt);
        }

        if (mMobileLoginBtn != null) {
            mMobileLoginBtn.setText(txt);
        }
    }


}
