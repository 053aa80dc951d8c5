/*
 * Runs a password recovery screen whose launch-type extra picks one of three flows. Account mode
 * takes an account and an SMS captcha, then a new password. Phone mode takes a phone and SMS code,
 * then an account choice, then a new password. Tenant mode looks up accounts by phone and hands
 * the chosen tenant and login back to the caller. One set of input views is relabeled for each
 * mode, and a ViewFlipper pages through the steps while mPosition records the current one. User
 * actions go to the presenter, which calls back through the view methods to advance pages, fill
 * the account list, start countdowns and report success. onCreate must run findView before
 * switchMode and setListener, because both read the views and mModeType.
 */
package com.meituan.epassport.modules.password.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.ViewFlipper;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.meituan.epassport.R;
import com.meituan.epassport.base.BaseActivity;
import com.meituan.epassport.base.SchedulerProvider;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.constants.CountryCodeUtil;
import com.meituan.epassport.core.extra.EditTextFilters;
import com.meituan.epassport.dialog.SimpleDialogFragment;
import com.meituan.epassport.injector.InjectManager;
import com.meituan.epassport.modules.password.contract.FindPasswordPresenter;
import com.meituan.epassport.modules.password.contract.FindPasswordView;
import com.meituan.epassport.modules.password.model.AccInfo;
import com.meituan.epassport.modules.password.model.PhoneInfo;
import com.meituan.epassport.modules.password.presenter.FindPasswordPresenterImpl;
import com.meituan.epassport.theme.ThemeConfig;
import com.meituan.epassport.track.StatUtil;
import com.meituan.epassport.utils.ClearButtonBinder;
import com.meituan.epassport.utils.InputValidator;
import com.meituan.epassport.utils.KeyboardDetector;
import com.meituan.epassport.utils.ToastUtils;
import com.meituan.epassport.utils.ViewUtils;
import com.meituan.epassport.widgets.StepView;
import com.meituan.epassport.widgets.popupListWindow.PopupListAdapter;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Acts as the view side of the presenter contract and also receives keyboard visibility changes
 * from the KeyboardDetector that setListener attaches.
 */
public class FindPassWordActivity extends BaseActivity implements FindPasswordView,
        KeyboardDetector.KeyboardVisibilityListener {
    private static final String TAG = "FindActivity";
    /**
     * Intent extra key read in onCreate; when the extra is missing the screen falls back to
     * TYPE_ACCOUNT.
     */
    public static final String LAUNCH_TYPE = "launch_type";

    public static final int TYPE_ACCOUNT = 1;
    public static final int TYPE_PHONE = 2;
    public static final int TYPE_TENANT = 3;

    /**
     * Shares the value 1 with TYPE_ACCOUNT.
     */
    public static final int LOGIN_REQUEST = TYPE_ACCOUNT;

    private ViewFlipper mFlipper;
    private Button mCaptchaBtn;
    private Button mCaptchaPhoneBtn;
    private LinearLayout mHeadCodeLayout;
    private LinearLayout mCaptcha;
    private LinearLayout mAccountCheck;
    private TextView mCodeText;
    private TextView mAccountText;
    private TextView mHeadCode;
    private TextView mCaptchaPhone;
    private ImageView mIvArrow;
    private ImageView mIvClearFirstOne;
    private ImageView mIvClearFirstTwo;
    private ImageView mIvClearSecondOne;
    private ImageView mIvClearThirdOne;
    private EditText mResetPwdEdit;

    private EditText mCodeEdit;
    private EditText mAccountEdit;
    private EditText mCaptchaEdit;

    private ListView mAccountList;
    private Button mCommitBtn;
    private TextView mCallService;
    private TextView mAnotherWayTv;
    private RelativeLayout mHeadCodeArrow;
    private FindPasswordPresenter mPresenter;
    private StepView mStepView;
    private StepView.StepAdapter mStepAdapter;

    /**
     * Zero-based index of the visible step, from 0 to 2; only showNextPager raises it, and the
     * commit handlers, stepPosition and onDestroy tracking all read it.
     */
    private int mPosition;
    /**
     * Launch mode, one of the TYPE_ constants, set once in onCreate; the commit click, the account
     * list click, stepPosition and the tracking IDs all branch on it.
     */
    private int mModeType;
    private TextView mChooseViewHint;
    private PopupListAdapter mCountryListAdapter;
    private KeyboardDetector mKeyboardDetector;
    /**
     * Created only by initPopupWindow in phone and tenant modes, so it stays null in account mode;
     * showPopupWindow and onVisibilityChanged check for that.
     */
    private ListPopupWindow mCountryListPopup;
    /**
     * Last value reported by the keyboard detector; while true, a tap on the country code row only
     * hides the keyboard.
     */
    private boolean isKeyboardVisible;
    private View mCodeLayout;
    private ToggleButton passwordEye;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.biz_pass_word_activity, true);
        showBackButton();
        setBackButtonImage(ThemeConfig.INSTANCE.getTheme().getBackIcon());
        mModeType = getIntent().getIntExtra(LAUNCH_TYPE, TYPE_ACCOUNT);
        // createPresenter is protected, so a subclass may override it to supply a different
        // presenter before any view is bound.
        mPresenter = createPresenter();
        // Views must be found before switchMode relabels them and before setListener attaches
        // watchers; switchMode also enters step 0, and that step reads mCallService and mStepView.
        findView();
        switchMode();
        setListener();
    }

    /**
     * Builds the presenter with this view and the shared scheduler provider, then lets
     * InjectManager fill its dependencies before handing it back.
     */
    protected FindPasswordPresenter createPresenter() {
        FindPasswordPresenterImpl presenter =
                new FindPasswordPresenterImpl(this, SchedulerProvider.getInstance());
        InjectManager.getInstance(this).inject(presenter);
        return presenter;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void findView() {
        mStepView = (StepView) findViewById(R.id.step_header);

        mIvClearFirstOne = (ImageView) findViewById(R.id.biz_iv_clear_one);
        mIvClearFirstTwo = (ImageView) findViewById(R.id.biz_iv_clear_two);
        mCodeLayout = findViewById(R.id.biz_code_layout);
        mCodeText = (TextView) findViewById(R.id.code_text);
        mCodeEdit = (EditText) findViewById(R.id.code_edit);
        mAccountText = (TextView) findViewById(R.id.account_text);
        mAccountEdit = (EditText) findViewById(R.id.account_edit);
        mCaptchaPhoneBtn = (Button) findViewById(R.id.code_btn);
        // Caps the first field at 15 characters in every mode; it holds the merchant number in
        // account mode and the phone number in the other modes.
        mCodeEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});

        mHeadCodeLayout = (LinearLayout) findViewById(R.id.head_code_layout);
        mHeadCodeArrow = (RelativeLayout) findViewById(R.id.head_code_arrow);
        mHeadCode = (TextView) findViewById(R.id.head_code);
        mIvArrow = (ImageView) findViewById(R.id.biz_ic_arrow);
        mIvClearSecondOne = (ImageView) findViewById(R.id.biz_iv_clear_second_one);
        mAccountCheck = (LinearLayout) findViewById(R.id.account_check);
        mAccountList = (ListView) findViewById(R.id.account_list);
        mChooseViewHint = (TextView) findViewById(R.id.choose_account_hint);
        mCaptcha = (LinearLayout) findViewById(R.id.captcha);
        mCaptchaPhone = (TextView) findViewById(R.id.captcha_phone);
        mCaptchaEdit = (EditText) findViewById(R.id.captcha_edit);
        mCaptchaBtn = (Button) findViewById(R.id.captcha_btn);
        mIvClearThirdOne = (ImageView) findViewById(R.id.biz_iv_clear_third_one);
        mResetPwdEdit = (EditText) findViewById(R.id.reset_password);
        // The reset password field gets the extra input filters, with 16 passed, only when the
        // account params report a nonzero part type.
        if (AccountGlobal.INSTANCE.getAccountParams().getPartType() != 0) {
            EditTextFilters.applyInputFilters(mResetPwdEdit, 16);
        }
        passwordEye = (ToggleButton) findViewById(R.id.password_eye);
        mCommitBtn = (Button) findViewById(R.id.commit_btn);
        mCommitBtn.setBackgroundResource(ThemeConfig.INSTANCE.getTheme().getButtonBackground());
        mCallService = (TextView) findViewById(R.id.call_service);
        mCallService.setTextColor(ThemeConfig.INSTANCE.getTheme().getThemeColor());
        mFlipper = (ViewFlipper) findViewById(R.id.mFlipper);
        mAnotherWayTv = (TextView) findViewById(R.id.another_way_tv);
    }

    /**
     * Called by the presenter after a step succeeds and by the account list click in phone mode;
     * each call flips one page and reapplies stepPosition for the new index. At index 2 it does
     * nothing, so repeated calls cannot page past the last step.
     */
    @Override
    public void showNextPager() {
        if (mPosition != 2) {
            ++mPosition;
            mFlipper.showNext();
            stepPosition(mPosition);
        }
    }

    /**
     * Relabels the shared fields for the launch mode and builds that mode's step titles. It then
     * binds the step header, enters step 0 and disables commit until a text watcher sees input.
     */
    private void switchMode() {
        switch (mModeType) {
            case TYPE_ACCOUNT:
                // The merchant number row appears only when the theme enables it; in that case the
                // account and code watchers require both fields before commit is enabled.
                mCodeLayout.setVisibility(ThemeConfig.INSTANCE.isMerchantNoEnabled() ? View.VISIBLE : View.GONE);
                setToolbarTitle(R.string.biz_forget_password);
                mAccountText.setText(R.string.biz_business_account);
                mCodeText.setText(R.string.biz_business_number);
                mCodeEdit.setHint(R.string.biz_please_input_bus_num);
                mAccountEdit.setHint(R.string.biz_please_input_bus_acc);
                mCaptchaPhoneBtn.setVisibility(View.GONE);
                mHeadCodeLayout.setVisibility(View.GONE);
                // Account names are typed with an email-style keyboard.
                mAccountEdit.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                mAccountCheck.setVisibility(View.GONE);
                // At step 1, account mode verifies the user through an SMS captcha page, so the
                // captcha section is shown and the account list is hidden.
                mCaptcha.setVisibility(View.VISIBLE);
                mStepAdapter = new StepView.StepAdapter() {
                    int[] titles = {R.string.biz_input_account, R.string.biz_captcha_phone_number,
                            R.string.biz_rewrite_password};

                    @Override
                    public int getCount() {
                        return 3;
                    }

                    @Override
                    public String getTitle(int position) {
                        // Positions past the title array return null instead of throwing.
                        return position < titles.length ?
                                FindPassWordActivity.this.getString(titles[position]) :
                                null;
                    }
                };
                break;
            case TYPE_PHONE:
                // In phone mode the first field takes the phone number and the second takes the
                // SMS code, with the send-code button beside it.
                mCodeLayout.setVisibility(View.VISIBLE);
                setToolbarTitle(R.string.biz_forget_acc_pw);
                mCodeText.setText(R.string.biz_phone_number);
                mAccountText.setText(R.string.biz_captcha_number);
                mCodeEdit.setHint(R.string.biz_please_input_phone_number);
                mAccountEdit.setHint(R.string.biz_please_captcha_number);
                mCaptchaPhoneBtn.setVisibility(View.VISIBLE);
                mHeadCodeLayout.setVisibility(
                        ThemeConfig.INSTANCE.getTheme().isShowCountryCode() ? View.VISIBLE : View.GONE);
                initPopupWindow();
                // Step 1 of phone mode is choosing one of the accounts found for the phone, so the
                // list replaces the captcha section.
                mAccountCheck.setVisibility(View.VISIBLE);
                mCaptcha.setVisibility(View.GONE);
                mStepAdapter = new StepView.StepAdapter() {
                    int[] titles = {R.string.biz_captcha_phone_number,
                            R.string.biz_choose_account, R.string.biz_rewrite_password};

                    @Override
                    public int getCount() {
                        return 3;
                    }

                    @Override
                    public String getTitle(int position) {
                        return position < titles.length ?
                                FindPassWordActivity.this.getString(titles[position]) :
                                null;
                    }
                };
                break;

            // Tenant mode shares phone mode's first page but ends at the account choice.
            case TYPE_TENANT:
                switchForgetTenant();
                break;
        }
        mStepView.setAdapter(mStepAdapter);
        stepPosition(0);
        mCommitBtn.setEnabled(false);
    }

    /**
     * Matches phone mode's setup except for the title and a two-entry step adapter; it does not
     * touch mCodeLayout, so that row keeps its layout visibility.
     */
    private void switchForgetTenant() {
        setToolbarTitle(R.string.biz_forget_tenant);
        mCodeText.setText(R.string.biz_phone_number);
        mAccountText.setText(R.string.biz_captcha_number);
        mCodeEdit.setHint(R.string.biz_please_input_phone_number);
        mAccountEdit.setHint(R.string.biz_please_captcha_number);
        mCaptchaPhoneBtn.setVisibility(View.VISIBLE);
        mHeadCodeLayout.setVisibility(
                ThemeConfig.INSTANCE.getTheme().isShowCountryCode() ? View.VISIBLE : View.GONE);
        initPopupWindow();
        mAccountCheck.setVisibility(View.VISIBLE);
        mCaptcha.setVisibility(View.GONE);
        mStepAdapter = new StepView.StepAdapter() {
            int[] titles = {R.string.biz_captcha_phone_number, R.string.pretty_choose_account
            };

            @Override
            public int getCount() {
                // Two steps only: the list click at step 1 returns a result to the caller instead
                // of paging on.
                return 2;
            }

            @Override
            public String getTitle(int position) {
                return position < titles.length ?
                        FindPassWordActivity.this.getString(titles[position]) :
                        null;
            }
        };
    }

    /**
     * Replaces the list adapter only when the presenter passes a non-empty list; null or empty
     * input leaves whatever the list showed before.
     */
    @Override
    public void showAccountList(AccInfo acc) {
        if (acc != null && acc.getList() != null && !acc.getList().isEmpty()) {
            AccountListAdapter adapter = new AccountListAdapter();
            adapter.setAccounts(acc.getList());
            mAccountList.setAdapter(adapter);
        }
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        return this;
    }

    // 取首字符之后、'(' 之前的区号，为空时默认 86
    private String getInterCode(String s) {
        // For header text "+852(…)", the substring from index 1 up to the '(' gives "852"; an
        // empty header gives the fallback instead.
        return !TextUtils.isEmpty(s) ? s.substring(1, s.indexOf('(')) : "86";
    }

    /**
     * Anchors a modal list with a transparent background under the country code row. A dismissal
     * on any path resets the arrow to point down, matching the up arrow set when the list is
     * shown.
     */
    private void initPopupWindow() {
        mCountryListPopup = new ListPopupWindow(this);
        mCountryListPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mCountryListPopup.setAnchorView(mHeadCodeLayout);
        mCountryListPopup.setModal(true);
        mCountryListPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mIvArrow.setImageResource(R.drawable.biz_ic_arrow_down);
            }
        });
        mCountryListAdapter = new PopupListAdapter(this,
                PopupListAdapter.buildItems(Arrays.asList(CountryCodeUtil.countryCodes), true));
        mCountryListPopup.setAdapter(mCountryListAdapter);
    }

    /**
     * While the keyboard is up, a tap only hides it; once onVisibilityChanged records the hidden
     * keyboard, the next tap opens the list. If the list is already open, or was never created,
     * the tap does nothing.
     */
    public void showPopupWindow() {
        if (isKeyboardVisible) {
            ViewUtils.hideKeyboard(this);
        } else {
            if (mCountryListPopup != null && !mCountryListPopup.isShowing()) {
                mCountryListPopup.show();
                mIvArrow.setImageResource(R.drawable.biz_ic_arrow_up);
                ListView listView = mCountryListPopup.getListView();
                if (listView != null) {
                    // The list view is read only after show() and is checked for null; clicks on
                    // its rows drive the selection below.
                    RxAdapterView.itemClicks(listView).subscribe(new Action1() {
                        @Override
                        public void call(Object integer) {
                            onItemSelected((Integer) integer);
                        }

                        // Clears the first selected item it finds and marks the clicked one. It
                        // copies that item's text into the header, where getInterCode later parses
                        // it, then refreshes the rows and closes the list.
                        public void onItemSelected(Integer index) {
                            for (PopupListAdapter.PopupItem item : mCountryListAdapter.getItems()) {
                                if (item.isSelected()) {
                                    item.setSelected(false);
                                    break;
                                }
                            }
                            PopupListAdapter.PopupItem item =
                                    (PopupListAdapter.PopupItem) mCountryListAdapter.getItem(index);
                            item.setSelected(true);
                            mHeadCode.setText(item.getText());
                            mCountryListAdapter.notifyDataSetChanged();
                            mCountryListPopup.dismiss();
                        }
                    });
                }
            }
        }
    }

    /**
     * Wires every field, button and link. All the text watchers write mCommitBtn's enabled state,
     * so the field edited last decides it, and stepPosition disables it again on entering steps 1
     * and 2.
     */
    private void setListener() {

        // The detector is attached to this activity and reports through onVisibilityChanged.
        mKeyboardDetector = new KeyboardDetector();
        mKeyboardDetector.attach(this);
        mKeyboardDetector.setVisibilityListener(this);

        mHeadCodeArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow();
            }
        });
        // Hides the keyboard, then routes by mode; tenant mode shares the phone handler because
        // its first page is the same.
        mCommitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.hideKeyboard(FindPassWordActivity.this);
                if (mModeType == TYPE_PHONE) {
                    clickPhoneCommitBtn();
                } else if (mModeType == TYPE_ACCOUNT) {
                    clickAccountCommitBtn();
                } else if (mModeType == TYPE_TENANT) {
                    clickPhoneCommitBtn();
                }
            }
        });
        // This field holds the business account in account mode and the SMS code in the other
        // modes. With merchant numbers enabled, commit needs this field and the code field filled;
        // otherwise it needs only this field.
        mAccountEdit.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (ThemeConfig.INSTANCE.isMerchantNoEnabled()) {
                    if (s.length() == 0 || mCodeEdit.length() == 0) {
                        mCommitBtn.setEnabled(false);
                    } else {
                        mCommitBtn.setEnabled(true);
                    }
                } else {
                    mCommitBtn.setEnabled(s.length() != 0);
                }
            }
        });
        // RxBinding text and focus streams drive each clear icon's visibility, and bindClear
        // empties the paired field when the icon is tapped.
        Observable<CharSequence> codeText = RxTextView.textChanges(mCodeEdit);
        Observable<CharSequence> accountText = RxTextView.textChanges(mAccountEdit);
        Observable<Boolean> codeFocus = RxView.focusChanges(mCodeEdit);
        Observable<Boolean> accountFocus = RxView.focusChanges(mAccountEdit);
        ClearButtonBinder.bindVisibility(mIvClearFirstOne, codeText, codeFocus);
        ClearButtonBinder.bindVisibility(mIvClearFirstTwo, accountText, accountFocus);
        ClearButtonBinder.bindClear(mIvClearFirstOne, mCodeEdit);
        ClearButtonBinder.bindClear(mIvClearFirstTwo, mAccountEdit);

        // An Enter key-down submits through the commit button; returning false still lets the
        // default key handling run.
        mAccountEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    mCommitBtn.performClick();
                }
                return false;
            }
        });

        Observable<CharSequence> captchaText = RxTextView.textChanges(mCaptchaEdit);
        Observable<Boolean> captchaFocus = RxView.focusChanges(mCaptchaEdit);
        ClearButtonBinder.bindVisibility(mIvClearSecondOne, captchaText, captchaFocus);
        ClearButtonBinder.bindClear(mIvClearSecondOne, mCaptchaEdit);
        mCaptchaEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    mCommitBtn.performClick();
                }
                return false;
            }
        });

        Observable<CharSequence> passwordText = RxTextView.textChanges(mResetPwdEdit);
        Observable<Boolean> passwordFocus = RxView.focusChanges(mResetPwdEdit);
        mResetPwdEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    mCommitBtn.performClick();
                }
                return false;
            }
        });
        ClearButtonBinder.bindVisibility(mIvClearThirdOne, passwordText, passwordFocus);
        ClearButtonBinder.bindClear(mIvClearThirdOne, mResetPwdEdit);

        mCaptchaEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    mCommitBtn.performClick();
                }
                return false;
            }
        });
        // On the captcha step, commit is enabled whenever the captcha text is non-empty.
        mCaptchaEdit.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                mCommitBtn.setEnabled(s.length() != 0);
            }
        });
        // On the final step, commit follows whether the new password field has any text.
        mResetPwdEdit.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (s.length() == 0) {
                    mCommitBtn.setEnabled(false);
                } else {
                    mCommitBtn.setEnabled(true);
                }
            }
        });
        // This watcher changes commit only when merchant numbers are enabled. The send-code button
        // is enabled only when the phone passes InputValidator and the button shows the idle
        // retrieve label, so typing during a countdown cannot re-enable it.
        mCodeEdit.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (ThemeConfig.INSTANCE.isMerchantNoEnabled()) {
                    if (s.length() == 0 || mAccountEdit.length() == 0) {
                        mCommitBtn.setEnabled(false);
                    } else {
                        mCommitBtn.setEnabled(true);
                    }
                }
                mCaptchaPhoneBtn.setEnabled(
                        InputValidator.isValid(s.toString()) && TextUtils.equals(
                                mCaptchaPhoneBtn.getText(),
                                getString(R.string.biz_retrieve_code)));
            }
        });

        // The literals 2 and 3 match TYPE_PHONE and TYPE_TENANT. Phone mode pages to the reset
        // step and gives the presenter the chosen login and part key. Tenant mode returns them as
        // the "tenant" and "login" extras with RESULT_OK and closes the screen.
        mAccountList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mModeType == 2) {
                    showNextPager();
                    AccInfo.Account account = (AccInfo.Account) parent.getAdapter().getItem(position);
                    if (account != null) {
                        mPresenter.selectLogin(account.login);
                        mPresenter.selectTenant(account.part_key);
                    }
                }
                if (mModeType == 3) {
                    Intent data = new Intent();
                    AccInfo.Account account = (AccInfo.Account) parent.getAdapter().getItem(position);
                    data.putExtra("tenant", account.part_key);
                    data.putExtra("login", account.login);
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        });

        // Asks the presenter to send the SMS captcha for account mode's step 1; the timer on this
        // button runs through countdownSmsPassword.
        mCaptchaBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.sendSmsPassword(false);

            }
        });
        // An empty phone shows a toast and sends nothing; otherwise the country code is parsed
        // from the header, which gives "86" when the header is empty.
        mCaptchaPhoneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = mCodeEdit.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(v.getContext(), "请输入手机号");
                } else {
                    mPresenter.sendSmsCode(phone,
                            getInterCode(mHeadCode.getText().toString()));
                }
            }
        });

        // Opens the dialer with the service phone from the account params filled in; the user
        // still places the call.
        mCallService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(
                        Uri.parse("tel:" + AccountGlobal.INSTANCE.getAccountParams().getBizServicePhone()));
                startActivity(intent);
            }
        });

        // Runs before the screen is shown, so the password field's input type already matches the
        // eye toggle.
        setToggleEyeListener();

        // The alternative-route link appears only in phone mode, and only when the theme supplies
        // both its text and its click listener.
        if (mModeType == TYPE_PHONE &&
                !TextUtils.isEmpty(ThemeConfig.INSTANCE.getTheme().getAnotherWayText()) &&
                ThemeConfig.INSTANCE.getTheme().getAnotherWayListener() != null) {
            mAnotherWayTv.setVisibility(View.VISIBLE);
            mAnotherWayTv.setText(ThemeConfig.INSTANCE.getTheme().getAnotherWayText());
            mAnotherWayTv.setTextColor(ThemeConfig.INSTANCE.getTheme().getThemeColor());
            mAnotherWayTv.setOnClickListener(ThemeConfig.INSTANCE.getTheme().getAnotherWayListener());
        }

    }

    /**
     * Sets the commit button for the step and shows the call-service link only on account mode's
     * captcha step when the service phone is enabled. It then moves analytics from the previous
     * step to this one and highlights the step in the header. For example, entering step 1 ends
     * tracking for step 0 and starts step 1; at step 0, exitTrack(-1) does nothing.
     */
    private void stepPosition(int position) {
        if (position == 0) {
            mCommitBtn.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            mCommitBtn.setEnabled(false);
            // Step 1 hides commit in phone mode because a list click advances; tenant mode hides
            // it too and shows the find-tenant hint above the list.
            mCommitBtn.setVisibility(mModeType != TYPE_PHONE ? View.VISIBLE : View.GONE);
            if (mModeType == TYPE_TENANT) {
                mCommitBtn.setVisibility(View.GONE);
                mChooseViewHint.setText(getString(R.string.find_tenant_id));
            }
        } else if (position == 2) {
            // The final step relabels commit and keeps it disabled until the password watcher sees
            // text.
            mCommitBtn.setText("确认");
            mCommitBtn.setEnabled(false);
            mCommitBtn.setVisibility(View.VISIBLE);
        }
        // Reads the mPosition field; showNextPager updates it before calling here, and switchMode
        // calls here while it is still 0, so it matches position.
        if (mModeType == TYPE_ACCOUNT && mPosition == 1 && AccountGlobal.INSTANCE.isServicePhone()) {
            mCallService.setVisibility(View.VISIBLE);
            mCallService.setTextColor(
                    ContextCompat.getColor(FindPassWordActivity.this, ThemeConfig.INSTANCE.getTheme().getThemeColor()));
        } else {
            mCallService.setVisibility(View.GONE);
        }
        exitTrack(position - 1);
        enterTrack(position);
        mStepView.setStepPosition(position);
    }

    /**
     * Step 0 sends the merchant number and account for verification, step 1 sends the captcha, and
     * step 2 sends the new password. Any other index does nothing.
     */
    private void clickAccountCommitBtn() {
        switch (mPosition) {
            case 0:
                mPresenter.verifyAccount(mCodeEdit.getText().toString(),
                        mAccountEdit.getText().toString());
                break;
            case 1:
                mPresenter.verifyCaptcha(mCaptchaEdit.getText().toString());
                break;
            case 2:
                mPresenter.resetPassword(mResetPwdEdit.getText().toString());
                break;
            default:
        }
    }

    /**
     * Step 0 verifies the SMS code together with the phone and country code. Step 1 has no case
     * because the list click advances instead. Step 2 sends only the new password, because the
     * chosen login and tenant already reached the presenter through selectLogin and selectTenant.
     */
    private void clickPhoneCommitBtn() {
        switch (mPosition) {
            case 0:
                String captcha = mAccountEdit.getText().toString();
                String phone = mCodeEdit.getText().toString();
                String interCode = getInterCode(mHeadCode.getText().toString());
                mPresenter.verifyPhone(captcha, phone, interCode);
                break;
            case 2:
                mPresenter.resetPhonePassword(mResetPwdEdit.getText().toString());
                break;
            default:
        }
    }

    @Override
    public void getMaskPhoneSuccess(PhoneInfo phoneInfo) {
        mCaptchaPhone.setText(String.format(getString(R.string.biz_phone_captcha),
                phoneInfo.maskMobile));
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(this, message);
    }

    @Override
    public void countdownSmsPassword() {
        // Starts the timer on the captcha page's resend button.
        countdown(mCaptchaBtn);
    }

    @Override
    public void countdownSmsCode() {
        // Starts the timer on the first page's send-code button.
        countdown(mCaptchaPhoneBtn);
    }

    // 60 秒倒计时，结束后恢复按钮
    private void countdown(final Button button) {
        // Until the first tick arrives, the button shows the sending label and stays disabled.
        button.setText(R.string.biz_retrieve_code_send);
        button.setEnabled(false);
        // The first tick comes after 2 s with value 0, shown as 60, and each later second lowers
        // it by one. takeUntil still passes the tick that reaches 0 before completing, so the
        // button counts from "60s" down to "1s", then resets to the retrieve label and is enabled
        // about 62 s after the start.
        Observable.interval(2L, 1L, TimeUnit.SECONDS).map(new Func1() {
            @Override
            public Object call(Object value) {
                return countdownValue((Long) value);
            }

            public Integer countdownValue(Long elapsed) {
                return (60 - elapsed.intValue());
            }
        }).takeUntil(new Func1() {
            @Override
            public Object call(Object value) {
                return isFinished((Integer) value);
            }

            public Boolean isFinished(Integer remaining) {
                return remaining == 0;
            }
        }).onBackpressureBuffer().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1() {
            @Override
            public void call(Object value) {
                updateButton((Integer) value);
            }

            public void updateButton(Integer remaining) {
                button.setText(String.format(Locale.getDefault(), "%ds后重试", remaining));
                if (remaining == 0) {
                    button.setText(R.string.biz_retrieve_code);
                    button.setEnabled(true);
                }
            }
        });
    }


    /**
     * Each click on the eye reads the toggle's checked state after it flips and switches the reset
     * field between the visible and hidden password types.
     */
    private void setToggleEyeListener() {

        RxView.clicks(passwordEye).map(new Func1() {
            @Override
            public Object call(Object aVoid) {
                return readEyeState((Void) aVoid);
            }

            public Boolean readEyeState(Void click) {
                return passwordEye.isChecked();
            }
        }).subscribe(new Action1() {
            @Override
            public void call(Object aBoolean) {
                applyPasswordVisibility((Boolean) aBoolean);
            }

            public void applyPasswordVisibility(Boolean visible) {
                if (visible) {
                    mResetPwdEdit.setInputType(
                            InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    mResetPwdEdit.setInputType(
                            InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Puts the cursor back at the end of any existing text after the input type
                // changes.
                Editable text = mResetPwdEdit.getText();
                if (!TextUtils.isEmpty(text)) {
                    Selection.setSelection(text, text.length());
                }
            }
        });
        // performClick flips the toggle and fires the subscription once, so the field's input type
        // matches the toggle from the start.
        passwordEye.performClick();
    }

    /**
     * A registered forgot-password callback takes over entirely, with no dialog and no tracking.
     * Otherwise a one-button dialog closes the screen on confirm; account and phone modes also log
     * a view event, and tenant mode logs none.
     */
    @Override
    public void showFinishDialog() {
        if (AccountGlobal.INSTANCE.mIForgotCallback != null) {
            AccountGlobal.INSTANCE.mIForgotCallback.onResetPasswordSuccess(this);
        } else {
            new SimpleDialogFragment.Builder()
                    .setContent("修改成功,下次登录请使用新密码")
                    .setRightButtonText("我知道了")
                    .setListener(new SimpleDialogFragment.OnButtonClickListener() {
                        @Override
                        public void onLeftButtonClick(View view, DialogFragment fragment) {
                        }

                        @Override
                        public void onRightButtonClick(View view, DialogFragment fragment) {
                            fragment.dismiss();
                            finish();
                        }
                    })
                    .build()
                    .show(getSupportFragmentManager(), "FindPasswordSuccess");

            if (mModeType == TYPE_ACCOUNT) {
                StatUtil.trackView("40629573", "c_r9unl5q4", "b_0kxsp3ib");
            } else if (mModeType == TYPE_PHONE) {
                StatUtil.trackView("40629595", "c_pgewb66i", "b_pjocosgo");
            }
        }
    }

    /**
     * Records the keyboard state. An open country popup is closed on any change and shown again
     * only when the keyboard has gone, so it stays closed while the keyboard is up.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
        isKeyboardVisible = visible;
        if (mCountryListPopup != null && mCountryListPopup.isShowing()) {
            mCountryListPopup.dismiss();
            if (!visible) {
                mCountryListPopup.show();
            }
        }
    }

    /**
     * Maps mode and step to a page ID. In account and phone modes any step above 1 gets the third
     * ID; in tenant mode any nonzero step gets the second. Any other mode value gives an empty
     * string.
     */
    private String getPageId(int step) {
        String pageId = "";
        switch (mModeType) {
            case TYPE_ACCOUNT:
                pageId = step == 0 ? "40629561" : step == 1 ? "40629565" : "40629573";
                break;
            case TYPE_PHONE:
                pageId = step == 0 ? "40629587" : step == 1 ? "40629592" : "40629595";
                break;
            case TYPE_TENANT:
                pageId = step == 0 ? "40629537" : "40629545";
                break;
        }
        return pageId;
    }

    /**
     * Same mapping shape as getPageId, returning the matching channel ID for the mode and step.
     */
    private String getCid(int step) {
        String cid = "";
        switch (mModeType) {
            case TYPE_ACCOUNT:
                cid = step == 0 ? "c_urq7mieh" : step == 1 ? "c_fas57u0t" : "c_r9unl5q4";
                break;
            case TYPE_PHONE:
                cid = step == 0 ? "c_zcfttpbk" : step == 1 ? "c_f67equv8" : "c_pgewb66i";
                break;
            case TYPE_TENANT:
                cid = step == 0 ? "c_30t2kapa" : "c_8ru3gypf";
                break;
        }
        return cid;
    }

    /**
     * Opens analytics for the given step, using the IDs chosen by getPageId and getCid.
     */
    private void enterTrack(int mPosition) {
        StatUtil.trackPageStart(getPageId(mPosition), getCid(mPosition));
    }

    /**
     * Negative steps are skipped, which covers the exitTrack(-1) made when stepPosition enters
     * step 0.
     */
    private void exitTrack(int step) {
        if (step >= 0) {
            StatUtil.trackPageEnd(getPageId(step), getCid(step));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached once the activity is destroyed, not on every pause.
        mPresenter.detach();
        // Closes analytics for whichever step the user left the screen on.
        exitTrack(mPosition);
    }

    /**
     * A no-op watcher, so the anonymous watchers above override only afterTextChanged; their super
     * calls do nothing.
     */
    private static class EmptyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
