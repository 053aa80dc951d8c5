/*
 * A screen where the user types a new login. It shows the current login and enables the complete
 * button only while the field has text. A click hands the text to a ChangeAccountPresenter. The
 * presenter reports back through changeSuccess, which saves the login locally, shows a toast and
 * closes the screen, or through changeFailed, which shows an error toast. The presenter's
 * subscriptions are cleared in onDestroy.
 */
package com.meituan.epassport.modules.reset.account;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.meituan.epassport.injector.InjectManager;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.network.model.IntResult;
import com.meituan.epassport.theme.ThemeConfig;
import com.meituan.epassport.utils.AccountPreferences;
import com.meituan.epassport.utils.ClearButtonBinder;
import com.meituan.epassport.utils.ToastUtils;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class ChangeAccountActivity extends BaseActivity implements ChangeAccountContract.View2 {
    private Button mCompleteButton;

    private EditText mNewAccount;

    private ChangeAccountContract.Presenter mPresenter;

    private ImageView mClear;

    /**
     * Holds the text as it was at the click, so changeSuccess saves what was sent even if the
     * field has changed since.
     */
    private String mSubmittedAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.biz_activity_change_account, true);
        setToolbarTitle(R.string.change_account);
        setBackButtonImage(ThemeConfig.INSTANCE.getTheme().getBackIcon());
        // The presenter must exist before handleInteraction runs, because the click handler set up
        // there calls it.
        mPresenter = createPresenter();
        findViews();
        handleInteraction();
    }

    /**
     * Also assigns mPresenter itself. Injection sets the presenter's restfulApi, which
     * changeAccount needs before any request is made.
     */
    protected ChangeAccountContract.Presenter createPresenter() {
        mPresenter = new ChangeAccountPresenter(this, SchedulerProvider.getInstance());
        InjectManager.getInstance(this).inject(mPresenter);
        return mPresenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs once the screen is destroyed, not on every pause.
        mPresenter.release();
    }

    private void findViews() {
        TextView originAccount = (TextView) findViewById(R.id.origin_account);
        mNewAccount = (EditText) findViewById(R.id.user_account);
        mClear = (ImageView) findViewById(R.id.username_clear);
        mCompleteButton = (Button) findViewById(R.id.complete_button);
        mCompleteButton.setBackgroundResource(ThemeConfig.INSTANCE.getButtonBackground());

        // Labels the screen with the login that EPassportSDK currently returns for this context.
        originAccount.setText(String.format("原账号: %s", EPassportSDK.getInstance().getLogin(this)));
    }

    private void handleInteraction() {
        Observable<CharSequence> userObx = RxTextView.textChanges(mNewAccount);
        Observable<Boolean> userFocusObx = RxView.focusChanges(mNewAccount);
        // The same text stream is subscribed here and again below, so both the clear button and
        // the complete button follow every edit.
        ClearButtonBinder.bindVisibility(mClear, userObx, userFocusObx);

        ClearButtonBinder.bindClear(mClear, mNewAccount);

        // The complete button is enabled only while the new account is not empty
        userObx.map(new Func1<CharSequence, Boolean>() {
            @Override
            public Boolean call(CharSequence newAccount) {
                // RxTextView.textChanges emits the current text on subscription, so the button's
                // enabled state is set at once, before any typing.
                return !TextUtils.isEmpty(newAccount);
            }
        }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean notEmpty) {
                mCompleteButton.setEnabled(notEmpty);
            }
        });
        RxView.clicks(mCompleteButton).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The field is read once per click, and each click starts its own request through
                // the presenter.
                mSubmittedAccount = mNewAccount.getText().toString();
                mPresenter.changeAccount(mSubmittedAccount);
            }
        });
    }

    @Override
    public void changeSuccess() {
        // Stores the login that was sent to the server as the local login.
        AccountPreferences.saveLogin(this, mSubmittedAccount);
        ToastUtils.show(this, getString(R.string.account_changed));
        finish();
    }

    @Override
    public void changeFailed(BizApiResponse<IntResult> response) {
        // The localized change_account_failed text is passed to getErrorMsg along with the
        // response, and the resulting text is shown as a toast.
        ToastUtils.show(this, response.getErrorMsg(getString(R.string.change_account_failed)));
    }
}
