package com.meituan.epassport;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.meituan.epassport.base.SchedulerProvider;
import com.meituan.epassport.core.controller.extra.DefaultPagerAdapter;
import com.meituan.epassport.core.controller.extra.PrettyPagerAdapter;
import com.meituan.epassport.dialog.SimpleDialogFragment;
import com.meituan.epassport.modules.login.model.AccountLoginInfo;
import com.meituan.epassport.modules.login.model.MobileLoginInfo;
import com.meituan.epassport.modules.password.contract.FindPasswordView;
import com.meituan.epassport.modules.password.presenter.FindPasswordPresenterImpl;
import com.meituan.epassport.modules.reset.account.ChangeAccountActivity;
import com.meituan.epassport.modules.reset.account.ChangeAccountContract;
import com.meituan.epassport.modules.reset.account.ChangeAccountPresenter;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.network.model.IntResult;
import com.meituan.epassport.network.restfulapi.PassportApi;
import com.meituan.epassport.theme.EPassportTheme;
import com.meituan.epassport.track.TrackAdapter;
import com.meituan.epassport.utils.AccountPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import rx.subjects.PublishSubject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The login SDK's screens without a server: the two login pages each send their own login,
 * finding a password asks for the account before anything is sent, and a changed login is saved as
 * it was sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EPassportScreensTest {

    private final List<String> calls = new ArrayList<>();

    private <T> T recorder(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName() + (args == null ? "" : ":" + args[0]));
            return method.getReturnType() == boolean.class ? (Object) false : null;
        }));
    }

    private void install() {
        // The same parameters as EPassportLoginRulesTest: only the first install's are kept.
        EPassportSDK.getInstance().install(RuntimeEnvironment.getApplication(), new EPassportTheme.Builder().build(),
                new EPassportSDK.IRequiredParams() {
                    public String getAppKey() { return "key"; }
                    public String getAppSecret() { return "secret"; }
                    public String getAppVersion() { return "3.21.100"; }
                    public String getSubBrandWaimaiAppKey() { return null; }
                    public String getSubBrandWaimaiAppSecret() { return null; }
                    public int getBgSource() { return 7; }
                    public String getUUID() { return "uuid-1"; }
                    public String getFingerPrint() { return "FingerPrint"; }
                    public int getPartType() { return 1; }
                    public boolean getLogDebug() { return true; }
                    public String getBizServicePhone() { return null; }
                });
        EPassportSDK.getInstance().setTrackAdapter(recorder(TrackAdapter.class));
        calls.clear();
    }

    @Test
    public void prettyLoginButtonsEachSendTheirOwnLogin() {
        install();
        final List<Object> logins = new ArrayList<>();
        PrettyPagerAdapter adapter = new PrettyPagerAdapter(new DefaultPagerAdapter.LoginCallback() {
            public void onMobileLogin(MobileLoginInfo info) { logins.add(info); }
            public void onAccountLogin(AccountLoginInfo info) { logins.add(info); }
            public void initSmsController(ViewGroup viewGroup) { }
            public int getMode() { return 0x20; }
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout container = new LinearLayout(activity);
        ViewGroup account = (ViewGroup) adapter.instantiateItem(container, 0);
        ViewGroup mobile = (ViewGroup) adapter.instantiateItem(container, 1);
        ((EditText) account.findViewById(R.id.username)).setText("waiter01");
        ((EditText) mobile.findViewById(R.id.phone_number)).setText("13800000000");

        ((Button) account.findViewById(R.id.account_controller_btn)).performClick();
        ((Button) mobile.findViewById(R.id.mobile_controller_btn)).performClick();

        assertEquals(2, logins.size());
        assertEquals("waiter01", ((AccountLoginInfo) logins.get(0)).getLogin().toString());
        assertEquals("13800000000", ((MobileLoginInfo) logins.get(1)).getMobile());
        assertEquals(86, ((MobileLoginInfo) logins.get(1)).getInterCode());
    }

    @Test
    public void findPasswordAsksForTheAccountBeforeSendingAnything() {
        install();
        // restfulApi is left unset: any request would fail, so only the check itself can answer.
        FindPasswordPresenterImpl presenter = new FindPasswordPresenterImpl(recorder(FindPasswordView.class),
                SchedulerProvider.getInstance());
        presenter.verifyAccount("1001", "");
        presenter.verifyCaptcha("");
        presenter.resetPassword("");
        assertEquals("[showToast:" + R.string.verify_account_error_erp + ", showToast:" + R.string.biz_please_captcha_number
                + ", showToast:" + R.string.biz_please_input_password + "]", calls.toString());
    }

    /** The change-login screen with a sign-in service that answers when the test says so. */
    public static class ChangeLogin extends ChangeAccountActivity {
        static final PublishSubject<BizApiResponse<IntResult>> ANSWER = PublishSubject.create();

        @Override
        protected ChangeAccountContract.Presenter createPresenter() {
            PassportApi api = (PassportApi) Proxy.newProxyInstance(PassportApi.class.getClassLoader(),
                    new Class<?>[]{PassportApi.class}, (proxy, method, args) -> method.getName().equals("resetLogin") ? ANSWER : null);
            return new ChangeAccountPresenter(this, api, SchedulerProvider.getInstance());
        }
    }

    @Test
    public void aChangedLoginIsSavedAsSentThoughTheFieldChangesAndTheScreenPausesBeforeTheAnswer() throws Exception {
        install();
        ActivityController<ChangeLogin> controller = Robolectric.buildActivity(ChangeLogin.class).setup();
        ChangeLogin change = controller.get();
        EditText account = change.findViewById(R.id.user_account);
        account.setText("waiter09");
        change.findViewById(R.id.complete_button).performClick();
        for (int i = 0; i < 100 && !ChangeLogin.ANSWER.hasObservers(); i++) {
            Thread.sleep(20);
        }
        account.setText("waiter10");
        controller.pause();
        ChangeLogin.ANSWER.onNext(new BizApiResponse<>(new IntResult(), null));
        for (int i = 0; i < 100 && !change.isFinishing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(change.isFinishing());
        assertEquals("waiter09", AccountPreferences.getLogin(change));
    }

    @Test
    public void aDialogShownBeforeTheScreenTurnsStillAnswersItsButtonAfter() {
        ActivityController<android.support.v4.app.FragmentActivity> controller =
                Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup();
        new SimpleDialogFragment.Builder().setContent("修改成功").setRightButtonText("我知道了")
                .setListener(recorder(SimpleDialogFragment.OnButtonClickListener.class))
                .build().show(controller.get().getSupportFragmentManager(), "done");
        ShadowLooper.idleMainLooper();
        controller.recreate();
        ShadowLooper.idleMainLooper();
        SimpleDialogFragment dialog = (SimpleDialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("done");
        assertEquals("我知道了", dialog.getRightButton().getText().toString());
        dialog.getRightButton().performClick();
        assertEquals(1, calls.size());
        assertTrue(dialog.getDialog().isShowing());
    }
}
