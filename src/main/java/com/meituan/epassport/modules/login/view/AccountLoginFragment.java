/*
 * Builds and runs the account-and-password login form, which has an optional tenant field, a
 * history drop-down, a password-visibility toggle and a keep-password checkbox. onViewCreated sets
 * things up in a fixed order. It creates the presenter, builds the history popup, adjusts the
 * KeepState flags for the behavior value, binds the views and then wires the RxBinding streams. It
 * finishes by restoring the last username and saved password. The KeepState flags decide which
 * fields exist in the streams, so they must be final before setupRxBindings runs. A login click
 * combines the latest field values into an AccountLoginInfo. That value goes to an external
 * listener if one is set, and to the presenter otherwise, and the presenter later calls back into
 * the view methods here.
 */
package com.meituan.epassport.modules.login.view;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.R;
import com.meituan.epassport.base.SchedulerProvider;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.core.view.business.PassportCheckBox;
import com.meituan.epassport.injector.InjectManager;
import com.meituan.epassport.modules.login.AccountLoginContract;
import com.meituan.epassport.modules.login.model.AccountLoginInfo;
import com.meituan.epassport.modules.login.model.AccountLoginViewState;
import com.meituan.epassport.modules.login.model.AccountSavingInfo;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.modules.login.presenter.AccountLoginPresenter;
import com.meituan.epassport.network.errorhanding.ErrorInfo;
import com.meituan.epassport.plugins.callbacks.PluginRegistry;
import com.meituan.epassport.theme.ThemeConfig;
import com.meituan.epassport.track.StatUtil;
import com.meituan.epassport.utils.AccountPreferences;
import com.meituan.epassport.utils.ClearButtonBinder;
import com.meituan.epassport.utils.ViewUtils;
import com.meituan.epassport.widgets.popupListWindow.PopupListAdapter;
import com.meituan.epassport.widgets.popupListWindow.PopupListWindow;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.FuncN;

public class AccountLoginFragment extends BaseLoginFragment implements AccountLoginContract.AccountLoginView {

    private static final int MAX_HISTORY_ITEMS = 3;
    private KeepState keepState = new KeepState();
    /**
     * Login mode read from the "Behavior" argument and 0 by default. A value of 1 clears the
     * tenant and keep-password flags, and 0 is the only value that shows the history arrow, the
     * sign-up hint and the finish-after-verify path.
     */
    private int behavior = 0;
    private Button loginButton;
    private TextView waimaiSignUpText;
    private ImageView waimaiIcon;
    private PassportCheckBox keepPwdCheckBox;
    private TextView keepPwdHintText;
    /**
     * These inputs are bound in initViews and feed the text-change streams built in
     * setupRxBindings.
     */
    private AutoCompleteTextView tenantInput, usernameInput, passwordInput;
    private ViewGroup usernameContainer, passwordContainer;
    private ImageView historyArrow;
    private PopupListWindow loginHistoryPopup;
    private ViewGroup tenantContainer, keepPwdContainer;
    private TextView warningText;
    private TextView tenantLabel;
    private TextView usernameLabel;
    private TextView passwordLabel;
    private ImageView clearTenantButton;
    private ImageView clearUsernameButton;
    private ImageView clearPasswordButton;
    /**
     * Usernames read from preferences in initViews. The first entry is treated as the most recent
     * one by restoreLastUsername.
     */
    private List<String> loginHistory;
    private String loginButtonText;
    private AccountLoginContract.AccountLoginPresenterContract presenter;
    private ToggleButton passwordToggle;

    /**
     * Sets only the button text, so onCreate leaves behavior at its default of 0.
     */
    public static AccountLoginFragment newInstance(String txt) {
        AccountLoginFragment f = new AccountLoginFragment();
        Bundle args = new Bundle();
        args.putString("loginBtnTxt", txt);
        f.setArguments(args);
        return f;
    }

    /**
     * The listener is stored on the instance rather than in the Bundle. When it is set,
     * submitLogin sends the login to it instead of the presenter.
     */
    public static AccountLoginFragment newInstance(String loginBtnTxt, EPassportSDK.LoginBtnClickListener loginBtnClickListener, int type) {
        AccountLoginFragment f = new AccountLoginFragment();
        Bundle args = new Bundle();
        args.putString("loginBtnTxt", loginBtnTxt);
        args.putInt("Behavior", type);
        f.setArguments(args);
        f.loginBtnClickListener = loginBtnClickListener;
        return f;
    }

    /**
     * Builds a state with the tenant and keep-password flags off when subject is 1. applyViewState
     * copies all four flags, so the two hint flags take whatever the builder yields by default.
     */
    private static void clearKeptInput(int subject, AccountLoginFragment viewContract) {
        if (subject == 1) {
            final AccountLoginViewState state = new
                    AccountLoginViewState.Builder().keepTenantInput(false).keepPassword(false).keepTenantInput(false)
                    .build();
            viewContract.applyViewState(state);
        }
    }

    /**
     * Hands the three input fields to the plugin callback so it can attach its own handling to
     * them.
     */
    private void clearEditTexts(final EditText... editTexts) {
        PluginRegistry.getInstance().getPluginCallback().onBindEditTexts(getActivity(), editTexts);
    }

    /**
     * Called at the end of setupRxBindings. bindInputFieldClicks runs later and sets new
     * listeners, which replace these, and both sets forward to the same plugin callback.
     */
    private void bindTenantUsernamePasswordClicks() {
        tenantInput.setOnClickListener(this::onTenantFieldClick);
        usernameInput.setOnClickListener(this::onUsernameFieldClick);
        passwordInput.setOnClickListener(this::onPasswordFieldClick);
    }

    final void onPasswordFieldClick(View view) {
        PluginRegistry.getInstance().getPluginCallback().onEditTextClick(getActivity(), (EditText) view);
    }

    final void onUsernameFieldClick(View view) {
        PluginRegistry.getInstance().getPluginCallback().onEditTextClick(getActivity(), (EditText) view);
    }

    final void onTenantFieldClick(View view) {
        PluginRegistry.getInstance().getPluginCallback().onEditTextClick(getActivity(), (EditText) view);
    }

    /**
     * Reports whether the keep-password checkbox is ticked, and returns false before the views are
     * bound. submitLogin turns this into the rememberPwd value of 1 or 0.
     */
    @Override
    public boolean initProgressDialog() {
        return keepPwdCheckBox != null ? keepPwdCheckBox.isChecked() : false;
    }

    @Override
    public void showLoginInfo(AccountLoginInfo loginInfo) {
        // Saves the login only when keep-password is on. Otherwise nothing is stored.
        keepState.saveAccountInfo(loginInfo);
    }

    @Override
    public int getLoginType() {
        return behavior;
    }

    @Override
    public void setLoginType(int loginType) {
        behavior = loginType;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing "Behavior" key falls back to 0.
            this.loginButtonText = getArguments().getString("loginBtnTxt");
            this.behavior = getArguments().getInt("Behavior", 0);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The SDK-supplied layout is used only when it is non-zero and the screen is in landscape.
        // Portrait always uses the default layout.
        final int layoutResId = EPassportSDK.getInstance().getAccountLoginLayoutId();
        if (layoutResId != 0 && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return inflater.inflate(layoutResId, container, false);
        }
        return inflater.inflate(R.layout.biz_account_login, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = createPresenter();
        initHistoryPopup();
        // Must run before initViews and setupRxBindings, because both read the KeepState flags to
        // decide which fields are shown and streamed.
        AccountLoginFragment.clearKeptInput(behavior, AccountLoginFragment.this);
        initViews(view);
        setupRxBindings();
        bindInputFieldClicks();
        // Runs after the bindings, so the restored text flows through the text-change streams and
        // enables the login button.
        restoreLastUsername();
        // Runs after restoreLastUsername, so a restored password keeps the field masked.
        autoShowPassword();
    }

    /**
     * Copies the four flags into keepState and leaves them unchanged on null. It returns this so
     * calls can be chained.
     */
    public AccountLoginFragment applyViewState(AccountLoginViewState state) {
        if (state != null) {
            keepState.setKeepPassword(state.isKeepPassword());
            keepState.setKeepTenantInput(state.isKeepTenantInput());
            keepState.setKeepWarnHint(state.isKeepWarnHint());
            keepState.setKeepWaimaiHint(state.isKeepWaimaiHint());
        }
        return this;
    }

    public AccountLoginFragment setPresenter(AccountLoginContract.AccountLoginPresenterContract presenter) {
        this.presenter = presenter;
        return this;
    }

    /**
     * Reuses a presenter set through setPresenter and builds a default one only when none was set.
     * In both cases the presenter then receives injected dependencies.
     */
    protected AccountLoginContract.AccountLoginPresenterContract createPresenter() {
        if (presenter == null) {
            presenter = new AccountLoginPresenter(this, SchedulerProvider.getInstance());
        }
        InjectManager.getInstance(getActivity().getApplicationContext()).inject(presenter);
        return presenter;
    }

    /**
     * Wires every reactive binding. Each text-change stream emits the field's current text as soon
     * as it is subscribed, so combined values and the button state are ready before any typing.
     */
    private void setupRxBindings() {
        final Observable<CharSequence> usernameChanges = RxTextView.textChanges(usernameInput);
        final Observable<CharSequence> passwordChanges = RxTextView.textChanges(passwordInput);
        final Observable<Boolean> usernameFocus = RxView.focusChanges(usernameInput);
        final Observable<Boolean> passwordFocus = RxView.focusChanges(passwordInput);
        ClearButtonBinder.bindVisibility(clearUsernameButton, usernameChanges, usernameFocus);
        ClearButtonBinder.bindVisibility(clearPasswordButton, passwordChanges, passwordFocus);
        ClearButtonBinder.bindClear(clearUsernameButton, usernameInput);
        ClearButtonBinder.bindClear(clearPasswordButton, passwordInput);
        // On Enter key-down in the password field, the login button is clicked. Returning false
        // lets the key event continue to normal handling.
        passwordInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    loginButton.performClick();
                }
                return false;
            }
        });
        // Stays null unless the tenant field is kept, which also leaves the tenant clear button
        // unbound.
        Observable<CharSequence> tenantChanges = null;
        if (keepState.isKeepTenantInput()) {
            tenantChanges = RxTextView.textChanges(tenantInput);
            final Observable<Boolean> tenantIdFocus = RxView.focusChanges(tenantInput);
            ClearButtonBinder.bindClear(clearTenantButton, tenantInput);
            ClearButtonBinder.bindVisibility(clearTenantButton, tenantChanges, tenantIdFocus);
        }

        if (loginHistory != null && loginHistory.size() > 0) {
            // With a non-empty history, the popup is shown under the username row as soon as the
            // bindings are built.
            loginHistoryPopup.showAt(usernameContainer, PopupListAdapter.buildItems(loginHistory, false));
            RxView.clicks(historyArrow).subscribe(new Action1<Void>() {
                @Override
                public void call(final Void aVoid) {
                    // Rereads the history from preferences on each arrow click, so logins saved
                    // after setup also appear.
                    loginHistoryPopup.updateItems(PopupListAdapter.buildItems(
                            AccountPreferences.getHistoryList(getActivity()), false));
                    loginHistoryPopup.show();
                }
            });
        }

        // The order is tenant, then username, then password. buildLoginInfo relies on this order,
        // using three values to mean a tenant is present.
        final List<Observable<CharSequence>> options = new ArrayList<>();
        if (tenantChanges != null) {
            options.add(tenantChanges);
        }
        options.add(usernameChanges);
        options.add(passwordChanges);
        // Emits a fresh AccountLoginInfo whenever any field changes, once every stream has emitted
        // at least once.
        final Observable<AccountLoginInfo> loginInfo = Observable.combineLatest(options, AccountLoginFragment::buildLoginInfo);

        // 眼睛可见性
        RxView.clicks(passwordToggle)
                .map(new Func1<Void, Boolean>() {
                    @Override
                    public Boolean call(final Void aVoid) {
                        return passwordToggle.isChecked();
                    }
                })
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(final Boolean isShow) {
                        // The plugin is notified before the input type changes.
                        PluginRegistry.getInstance().getPluginCallback().onPasswordEyeClick(getActivity());
                        if (isShow) {
                            passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                                    | InputType.TYPE_CLASS_TEXT);
                        } else {
                            passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
                                    | InputType.TYPE_CLASS_TEXT);
                        }
                        // password input text cursor follows password visibility
                        Editable text = passwordInput.getText();
                        if (!TextUtils.isEmpty(text)) {
                            Selection.setSelection(text, text.length());
                        }
                    }
                });
        // Holds one non-empty check per shown field. The tenant check is added under the same flag
        // that set tenantChanges, so it is never built from a null stream.
        final List<Observable<Boolean>> validationsFrom = new ArrayList<>();
        if (keepState.isKeepTenantInput()) {
            validationsFrom.add(tenantChanges.map(new Func1<CharSequence, Boolean>() {
                @Override
                public Boolean call(final CharSequence tenant) {
                    return !TextUtils.isEmpty(tenant);
                }
            }));
        }
        validationsFrom.add(usernameChanges.map(new Func1<CharSequence, Boolean>() {
            @Override
            public Boolean call(final CharSequence username) {
                return !TextUtils.isEmpty(username);
            }
        }));
        validationsFrom.add(passwordChanges.map(new Func1<CharSequence, Boolean>() {
            @Override
            public Boolean call(final CharSequence password) {
                return !TextUtils.isEmpty(password);
            }
        }));
        // the login button is enabled only while every input is filled
        Observable.combineLatest(validationsFrom, new FuncN<Boolean>() {
            @Override
            public Boolean call(final Object... args) {
                for (Object a : args) {
                    if (!(Boolean) a) {
                        return false;
                    }
                }
                return true;
            }
        }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(final Boolean enabled) {
                loginButton.setEnabled(enabled);
            }
        });

        // Each click takes the most recent combined login info. A click before that stream has
        // emitted is dropped, and the filter drops any click where a required field is empty.
        RxView.clicks(loginButton).share()
                .withLatestFrom(loginInfo, new Func2<Void, AccountLoginInfo, AccountLoginInfo>() {
                    @Override
                    public AccountLoginInfo call(final Void aVoid, final AccountLoginInfo loginInfo) {
                        return loginInfo;
                    }
                })
                .filter(this::isLoginInfoValid)
                .subscribe(this::submitLogin);

        RxView.clicks(warningText)
                .subscribe(this::onSignInRequested);

        // The container click toggles the checkbox only when the theme enables keep-password and
        // the layout has the container.
        if (ThemeConfig.isKeepPassword() && keepPwdContainer != null) {
            RxView.clicks(keepPwdContainer)
                    .subscribe(this::onKeepPwdClick);
        }
        bindTenantUsernamePasswordClicks();
        // Lets the plugin attach its own behaviour to the login button after the internal click
        // stream is set up.
        PluginRegistry.getInstance().getPluginCallback().onBindButton(loginButton);
    }

    /**
     * Holds the display flags and the keep-password storage logic. Defaults come from ThemeConfig
     * when the fragment is constructed, and applyViewState may replace them before the views are
     * built.
     */
    private final class KeepState {
        private boolean keepPassword = ThemeConfig.isKeepPassword();
        private boolean keepTenantInput = ThemeConfig.isKeepTenantInput();
        private boolean keepWarnHint = ThemeConfig.isKeepWarnHint();
        private boolean keepWaimaiHint = ThemeConfig.isKeepWaimaiHint();

        public boolean isKeepWaimaiHint() {
            return keepWaimaiHint;
        }

        public void setKeepWaimaiHint(final boolean keepWaimaiHint) {
            this.keepWaimaiHint = keepWaimaiHint;
        }

        public boolean isKeepWarnHint() {
            return keepWarnHint;
        }

        void setKeepWarnHint(final boolean keepWarnHint) {
            this.keepWarnHint = keepWarnHint;
        }

        boolean isKeepPassword() {
            return keepPassword;
        }

        void setKeepPassword(final boolean keepPassword) {
            this.keepPassword = keepPassword;
        }

        boolean isKeepTenantInput() {
            return keepTenantInput;
        }

        void setKeepTenantInput(final boolean keepTenantInput) {
            this.keepTenantInput = keepTenantInput;
        }

        /**
         * Binds the optional views and then shows or hides the keep-password row, the tenant row
         * and the warning text from the flags.
         */
        void setupViews(View view) {
            bindOptionalViews(view);
            keepPwdContainer.setVisibility(keepPassword ? View.VISIBLE : View.GONE);
            tenantContainer.setVisibility(keepTenantInput ? View.VISIBLE : View.GONE);
            warningText.setVisibility(keepWarnHint ? View.VISIBLE : View.GONE);
        }

        private void bindOptionalViews(final View view) {
            tenantContainer = (ViewGroup) view.findViewById(R.id.biz_container_tenant);
            keepPwdContainer = (ViewGroup) view.findViewById(R.id.biz_container_keep_pwd);
            keepPwdCheckBox = (PassportCheckBox) view.findViewById(R.id.biz_checkbox);
            if (keepPassword) {
                // The hint text is looked up and coloured only when keep-password is on.
                keepPwdHintText = (TextView) view.findViewById(R.id.biz_tv_keep_pwd_hint);
                keepPwdHintText.setTextColor(ContextCompat.getColor(getContext(), ThemeConfig.getKeepPwdHintColor()));
            }
        }

        /**
         * Does nothing when keep-password is off. Otherwise it always overwrites the password
         * field. For example, a saved entry with rememberPwd 0 yields "", which clears the field
         * and unticks the box, while a remembered non-empty password fills the field and ticks it.
         */
        private void restoreSavedPassword(final String username) {
            if (keepPassword) {
                final AccountSavingInfo savingInfo = AccountPreferences.getSavingInfo(getContext(), username);
                String pwd = "";
                if (savingInfo != null && savingInfo.getRememberPwd() != 0) {
                    pwd = TextUtils.isEmpty(savingInfo.getPassword()) ? "" : savingInfo.getPassword();
                }
                passwordInput.setText(pwd);
                keepPwdCheckBox.setChecked(!TextUtils.isEmpty(pwd));
            }
        }

        /**
         * Persists the login only while keep-password is on.
         */
        public void saveAccountInfo(final AccountLoginInfo loginInfo) {
            if (keepPassword) {
                AccountPreferences.saveLoginInfo(getContext(), loginInfo);
            }
        }
    }

    // Reached from the helper classes of this package (AccountLoginCombineFunc, ...).
    static AccountLoginInfo access$6400(Object[] args) {
        return buildLoginInfo(args);
    }

    static Boolean access$6500(AccountLoginFragment fragment, AccountLoginInfo info) {
        return fragment.isLoginInfoValid(info);
    }

    static void access$6700(AccountLoginFragment fragment, Void aVoid) {
        fragment.onSignInRequested(aVoid);
    }

    static void access$6900(AccountLoginFragment fragment, AccountLoginInfo info) {
        fragment.submitLogin(info);
    }

    static void access$7000(AccountLoginFragment fragment, Void aVoid) {
        fragment.onKeepPwdClick(aVoid);
    }

    static void access$7400(AccountLoginFragment fragment, View view) {
        fragment.onUsernameFieldTouch(view);
    }

    static void access$7500(AccountLoginFragment fragment, View view) {
        fragment.onPasswordFieldTouch(view);
    }

    /**
     * Receives the values in the order of the options list. Three values mean tenant, username and
     * password, with the part type from the account params. With two values, ERP mode takes the
     * tenant from the bound tenant id in preferences and other modes use part type 0 and tenant
     * "0".
     */
    private static AccountLoginInfo buildLoginInfo(final Object[] args) {
        AccountLoginInfo loginInfo = new AccountLoginInfo();
        if (args.length == 3) {
            loginInfo.setPartKey((CharSequence) args[0]);
            loginInfo.setLogin((CharSequence) args[1]);
            loginInfo.setPassword((CharSequence) args[2]);
            loginInfo.setPartType(AccountGlobal.INSTANCE.getAccountParams().getPartType());
        } else if (AccountGlobal.INSTANCE.isERP()) {
            loginInfo.setPartKey(AccountPreferences.getBindedTenantId(EPassportSDK.getInstance().getContext()));
            loginInfo.setLogin((CharSequence) args[0]);
            loginInfo.setPassword((CharSequence) args[1]);
            loginInfo.setPartType(AccountGlobal.INSTANCE.getAccountParams().getPartType());
        } else {
            loginInfo.setLogin((CharSequence) args[0]);
            loginInfo.setPassword((CharSequence) args[1]);
            loginInfo.setPartType(0);
            loginInfo.setPartKey("0");
        }
        return loginInfo;
    }

    /**
     * Requires a non-empty tenant only when the tenant field is kept. Username and password must
     * be non-empty in every case.
     */
    private Boolean isLoginInfoValid(final AccountLoginInfo loginInfo) {
        return keepState.isKeepTenantInput() ? !TextUtils.isEmpty(loginInfo.getPartKey()) && !TextUtils
                .isEmpty(loginInfo.getLogin()) && !TextUtils.isEmpty(loginInfo.getPassword()) : !TextUtils
                .isEmpty(loginInfo.getLogin()) && !TextUtils.isEmpty(loginInfo.getPassword());
    }

    /**
     * Hides the keyboard first, then records the remember choice and the click event. An external
     * listener takes the login in place of the presenter, and only one of the two is called.
     */
    private void submitLogin(AccountLoginInfo loginInfo) {
        ViewUtils.clearFocusAndHideKeyboard(getActivity(), passwordInput);
        loginInfo.setRememberPwd(initProgressDialog() ? 1 : 0);
        StatUtil.trackClick("40629608", "c_zh5uep1k", "b_6ciybp5j");
        if (loginBtnClickListener != null) {
            loginBtnClickListener.onAccountLoginClick(loginInfo);
        } else {
            presenter.login(loginInfo);
        }
    }

    private void onSignInRequested(final Void aVoid) {
        showFindAccountDialog();
    }

    private void onKeepPwdClick(final Void aVoid) {
        // Makes a click anywhere on the keep-password row act like tapping the checkbox.
        keepPwdCheckBox.toggle();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Built before initViews, but its callbacks only run once the popup is shown, by which time
     * historyArrow and usernameInput are bound.
     */
    private void initHistoryPopup() {
        loginHistoryPopup = new PopupListWindow(getActivity());
        loginHistoryPopup.setListener(new PopupListWindow.PopupWindowListener() {
            @Override
            public void onShow() {
                historyArrow.setImageResource(R.drawable.biz_ic_arrow_up);
            }

            @Override
            public void onItemSelected(final PopupListAdapter.PopupItem item) {
                // Puts the cursor at the end of the chosen username, then restores that user's
                // saved password when the name is non-empty.
                usernameInput.setText(item.getText());
                usernameInput.setSelection(item.getText().length());
                if (!TextUtils.isEmpty(item.getText())) {
                    keepState.restoreSavedPassword(item.getText());
                }
            }

            @Override
            public void onDismiss2() {
                historyArrow.setImageResource(R.drawable.biz_ic_arrow_down);
            }
        });
    }

    private void initViews(View view) {
        final View tenantHeaderDriver = view.findViewById(R.id.biz_account_header_driver);
        // The tenant header divider follows the same flag as the tenant row.
        tenantHeaderDriver.setVisibility(keepState.keepTenantInput ? View.VISIBLE : View.GONE);
        usernameContainer = (ViewGroup) view.findViewById(R.id.biz_container_username);
        passwordContainer = (ViewGroup) view.findViewById(R.id.biz_container_pwd);
        historyArrow = (ImageView) view.findViewById(R.id.biz_iv_login_history_arrow);
        loginHistory = AccountPreferences.getHistoryList(getActivity());
        // The arrow shows whenever the history list exists and behavior is 0, even if the list is
        // empty. In that case setupRxBindings shows no popup and binds no arrow click.
        if (loginHistory != null && behavior == 0) {
            historyArrow.setVisibility(View.VISIBLE);
        } else {
            historyArrow.setVisibility(View.GONE);
        }
        tenantLabel = (TextView) view.findViewById(R.id.biz_tv_tenant_left);
        usernameLabel = (TextView) view.findViewById(R.id.biz_tv_username_left);
        passwordLabel = (TextView) view.findViewById(R.id.biz_tv_password_left);
        tenantInput = (AutoCompleteTextView) view.findViewById(R.id.biz_tv_tenant);
        // Prefills the tenant with the last one used, if any was stored.
        String lastTenantId = AccountPreferences.getLastTenantId(getContext());
        if (!TextUtils.isEmpty(lastTenantId)) {
            tenantInput.setText(lastTenantId);
        }
        usernameInput = (AutoCompleteTextView) view.findViewById(R.id.biz_tv_username);
        passwordInput = (AutoCompleteTextView) view.findViewById(R.id.biz_tv_password);
        clearTenantButton = (ImageView) view.findViewById(R.id.biz_iv_clear_tenant);
        clearUsernameButton = (ImageView) view.findViewById(R.id.biz_iv_clear_username);
        clearPasswordButton = (ImageView) view.findViewById(R.id.biz_iv_clear_password);
        tenantInput.setContentDescription(getString(R.string.biz_tenant_content_description));
        usernameInput.setContentDescription(getString(R.string.biz_user_content_description));
        passwordInput.setContentDescription(getString(R.string.biz_password_content_description));

        passwordToggle = (ToggleButton) view.findViewById(R.id.biz_tb_password_eye);
        loginButton = (Button) view.findViewById(R.id.biz_login_btn_account);
        // Falls back to the default login label when no text was passed in the arguments.
        loginButton.setText(loginButtonText != null ? loginButtonText : getString(R.string.biz_account_login));
        loginButton.setBackgroundResource(ThemeConfig.getLoginButtonBackground());
        warningText = (TextView) view.findViewById(R.id.biz_account_login_warning_tv);
        waimaiSignUpText = (TextView) view.findViewById(R.id.biz_waimai_sign_up_tv);
        waimaiIcon = (ImageView) view.findViewById(R.id.biz_waimai_icon);
        waimaiSignUpText.setTextColor(ContextCompat.getColor(getContext(), ThemeConfig.INSTANCE.getThemeColor()));
        // Runs before keepState.setupViews, which sets the warning text's visibility afterwards.
        updateWaimaiVisibility(warningText);
        warningText.setTextColor(ContextCompat.getColor(getContext(), ThemeConfig.INSTANCE.getThemeColor()));
        // Must follow the lookups above, because setupViews sets the visibility of warningText.
        keepState.setupViews(view);
        clearEditTexts(tenantInput, usernameInput, passwordInput);
    }

    private void updateWaimaiVisibility(TextView warningText) {
        // Shown only when the hint flag is on and behavior is 0. The warning text then gets a copy
        // of its own layout params, aligned to the parent's right edge with a 16dp margin.
        if (keepState.isKeepWaimaiHint() && behavior == 0) {
            waimaiSignUpText.setVisibility(View.VISIBLE);
            waimaiIcon.setVisibility(View.VISIBLE);
            waimaiSignUpText.setOnClickListener(this::onHelpClick);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(warningText.getLayoutParams());
            params.rightMargin = dpToPx(16);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            warningText.setLayoutParams(params);
        } else {
            waimaiSignUpText.setVisibility(View.GONE);
            waimaiIcon.setVisibility(View.GONE);
        }
    }

    final void onHelpClick(View view) {
        PluginRegistry.getInstance().getPluginCallback().onWaimaiSignUpClick(getActivity());
    }

    /**
     * Adds 0.5 before truncating, which rounds to the nearest pixel. For example, 16dp at density
     * 1.5 gives 24.5, which becomes 24, and at density 2.0 gives 32.5, which becomes 32.
     */
    private int dpToPx(float dp) {
        return (int) ((dp * getContext().getResources().getDisplayMetrics().density) + 0.5f);
    }

    private void restoreLastUsername() {
        // Fills in the first history entry and its saved password only when keep-password is on.
        // An empty or missing history leaves both fields as they are.
        if (loginHistory != null && !loginHistory.isEmpty() && keepState.isKeepPassword()) {
            final String username = loginHistory.get(0);
            usernameInput.setText(username);
            keepState.restoreSavedPassword(username);
        }
    }

    private void autoShowPassword() {
        // Unmasks the password by default only if the plugin asks for it and no password was
        // restored. The toggle is set to match, so the two stay in step.
        boolean toggleState = PluginRegistry.getInstance().getPluginCallback().isShowPasswordDefault();
        if (toggleState && TextUtils.isEmpty(passwordInput.getText().toString())) {
            passwordToggle.setChecked(true);
            passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    | InputType.TYPE_CLASS_TEXT);
        }
    }

    /**
     * Called after setupRxBindings, so these listeners replace the ones set in
     * bindTenantUsernamePasswordClicks.
     */
    private void bindInputFieldClicks() {
        tenantInput.setOnClickListener(this::onTenantFieldTouch);
        usernameInput.setOnClickListener(this::onUsernameFieldTouch);
        passwordInput.setOnClickListener(this::onPasswordFieldTouch);
    }

    final void onTenantFieldTouch(View view) {
        PluginRegistry.getInstance().getPluginCallback().onEditTextClick(getActivity(), (EditText) view);
    }

    private void onUsernameFieldTouch(final View view) {
        PluginRegistry.getInstance().getPluginCallback().onEditTextClick(getActivity(), (EditText) view);
    }

    private void onPasswordFieldTouch(final View view) {
        PluginRegistry.getInstance().getPluginCallback().onEditTextClick(getActivity(), (EditText) view);
    }

    /**
     * Stores the user and adds its login to the history list, so it shows up in the history popup.
     */
    @Override
    public void saveUser(User user) {
        AccountPreferences.saveUser(getContext(), user);
        AccountPreferences.addHistoryLogin(getContext(), user.getLogin());
    }


    @Override
    public void showVerifyDialog(String login, String password, String maskMobile, String partKey) {
        // Passes the credentials and masked number to the SMS verification screen, then always
        // finishes the host activity.
        Intent intent = new Intent(getContext(), SmsVerifyActivity.class);
        intent.putExtra("login", login);
        intent.putExtra("password", password);
        intent.putExtra("maskmobile", maskMobile);
        intent.putExtra("partKey", partKey);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void showMaskedVerifyDialog(String login, String password, String maskMobile, String partKey, String bgSrc, String partType) {
        Intent intent = new Intent(getContext(), SmsVerifyActivity.class);
        intent.putExtra("login", login);
        intent.putExtra("password", password);
        intent.putExtra("maskmobile", maskMobile);
        intent.putExtra("partKey", partKey);
        intent.putExtra("partType", partType);
        intent.putExtra("mBgSource", bgSrc);
        // Behavior is passed on so the verification screen knows the login mode, and the host
        // activity is finished only when behavior is 0.
        intent.putExtra("behavior", behavior);
        startActivity(intent);

        if (behavior == 0) {
            getActivity().finish();
        }
    }


    @Override
    public void showError(ErrorInfo errorInfo) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is created in onViewCreated and told to cancel here when the fragment is
        // destroyed.
        presenter.cancel();
    }
}
