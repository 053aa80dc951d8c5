package com.sankuai.erp.waiter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dianping.base.push.pushservice.PushPreferences;
import com.dianping.base.push.pushservice.dp.DPPushService;
import com.meituan.epassport.injector.InjectManager;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.modules.reset.account.ChangeAccountActivity;
import com.meituan.epassport.network.ApiClient;
import com.meituan.epassport.network.interceptor.HostSwitchInterceptor;
import com.sankuai.erp.platform.TestEnvironment;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.localServer.LocalServerUtil;
import com.sankuai.erp.waiter.login.LoginActivity;
import com.sankuai.erp.waiter.navigate.NavigateMainActivity;
import com.sankuai.erp.waiter.net.NetModule;
import com.sankuai.erp.waiter.scanbind.InputPosIpActivity;
import com.sankuai.erp.waiter.scanbind.ScanPosActivity;
import com.sankuai.erp.waiter.scanbind.WaiterBindManager;
import com.sankuai.erp.waiter.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import sankuai.erp.actions.scan.DeviceScanner;
import sankuai.erp.actions.views.IpInputLayout;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start-up jobs through the app's own screens against the replacement servers on this machine:
 * bind the POS by typed IP, sign in, and the splash bootstrap of a bound, signed-in device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartupJobsTest.App.class)
public class StartupJobsTest {
    /** The app's signing certificate, as a signed device has it (the LAN scan's key is made from it). */
    static final String CERTIFICATE = "30820122300d06092a864886f70d01010105000382010f00";

    /** The app with its test-environment switch on from the start: the cloud and platform hosts are this machine. */
    public static class App extends WaiterApplication {
        @Override
        public void onCreate() {
            shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName()).signatures = new Signature[]{new Signature(CERTIFICATE)};
            ComponentHolder.resetComponent(); // the app's component outlives the application of an earlier test
            forget(InjectManager.class, "instance"); // the login SDK's clients too: they read the token from its store
            forget(ApiClient.class, "apiService");
            TestEnvironment.enableTest();
            TestEnvironment.addParam("cloud-erp.example", "http://127.0.0.1:3000");
            TestEnvironment.addParam("platformapi-erp.example", "http://127.0.0.1:3000");
            PushPreferences.getInstance(this).putString(DPPushService.KEY_HOST, "127.0.0.1:3000"); // the push SDK's registration
            System.setProperty("kitefly.report.url", "http://127.0.0.1:3000/"); // the log SDK's uploads (fe_perf)
            super.onCreate();
        }

        private static void forget(Class<?> type, String field) {
            try {
                Field f = type.getDeclaredField(field);
                f.setAccessible(true);
                f.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private StubServer server;

    @Before
    public void start() throws Exception {
        server = startServer();
    }

    /** The replacement servers on this machine, the sign-in host pointed at them, and Wi-Fi on (shared with MainScreenJobsTest). */
    static StubServer startServer() throws Exception {
        Map<String, String> settings = new HashMap<>();
        settings.put("posPort", "3000"); // NetModule.API_PORT, LOCAL_SOCKET_PORT; the cloud hosts are sent here too
        settings.put("socketPort", "9092");
        settings.put("cloudPort", "0");
        StubServer server = new StubServer(settings).start();
        HostSwitchInterceptor.currentHost = "127.0.0.1"; // the login SDK's sign-in host
        HostSwitchInterceptor.currentScheme = "http";
        HostSwitchInterceptor.currentPort = 3000;
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        return server;
    }

    @After
    public void stop() throws Exception {
        stopServer(server);
    }

    static void stopServer(StubServer server) throws Exception {
        DeviceScanner.getInstance().stopScan(); // binding starts the LAN scan
        WaiterBindManager.getInstance().unbindPosDevice(); // the app's singletons outlive the test
        WaiterBindManager.getInstance().clearLoginData();
        NetModule.disconnectSocket(); // the app's socket, closed before the POS goes: the next test starts connected
        NetModule.socketConnected = true;
        server.stop();
        HostSwitchInterceptor.currentHost = null;
        HostSwitchInterceptor.currentScheme = null;
        HostSwitchInterceptor.currentPort = -1;
        Field enabled = TestEnvironment.class.getDeclaredField("testEnabled"), params = TestEnvironment.class.getDeclaredField("params");
        enabled.setAccessible(true);
        params.setAccessible(true);
        enabled.setBoolean(null, false);
        ((List<?>) params.get(null)).clear();
    }

    /**
     * Typed IP -> the POS check -> the POS is saved; sign-in: the staff number is checked on the POS, the login SDK
     * signs in, the tenant is loaded; the splash of the bound, signed-in device finds the POS, loads its config,
     * registers and opens the main screen.
     */
    @Test
    public void bindSignInAndSplashBootstrapReachTheMainScreen() throws Exception {
        Intent toLogin = bindByTypedIp();
        assertEquals("127.0.0.1", LocalServerUtil.getLocalServerIp());
        assertEquals(2001, ComponentHolder.getComponent().getPreferences().getInt("key_poi_id", 0));
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        Intent toSplash = signIn(toLogin);
        assertEquals(SplashActivity.class.getName(), toSplash.getComponent().getClassName());
        assertEquals("1001", ComponentHolder.getComponent().getPreferences().getString("REAL_TENANT_ID", null));
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, toSplash).setup().get();
        Intent main = waitFor(new Callable<Intent>() {
            public Intent call() {
                return shadowOf(splash).getNextStartedActivity();
            }
        });
        assertEquals(NavigateMainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(ComponentHolder.getComponent().getPreferences().getInt("device_id", 0) != 0);
        NavigateMainActivity navigate = Robolectric.buildActivity(NavigateMainActivity.class, main).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(texts(navigate).contains("Waiter One"));
    }

    /** The POS announces itself on the LAN (key: the app's certificate); the scan page finds it and binds it as by typed IP. */
    @Test
    public void scanFindsTheAnnouncedPosAndBindsIt() throws Exception {
        server.announce(CERTIFICATE.substring(0, 20));
        final ScanPosActivity scan = Robolectric.buildActivity(ScanPosActivity.class).setup().get();
        android.view.View connect = waitFor(new Callable<android.view.View>() {
            public android.view.View call() {
                android.view.View panel = scan.findViewById(R.id.single_panel);
                return panel != null && panel.isShown() ? panel.findViewById(R.id.connect) : null;
            }
        });
        assertTrue(texts(scan).contains("Test Restaurant"));
        connect.performClick();
        DialogFragment success = waitFor(new Callable<DialogFragment>() {
            public DialogFragment call() {
                DialogFragment dialog = (DialogFragment) scan.getSupportFragmentManager().findFragmentByTag("ConnectSuccess");
                return dialog != null && dialog.getDialog() != null ? dialog : null;
            }
        });
        assertEquals("127.0.0.1", LocalServerUtil.getLocalServerIp());
        assertEquals(2001, ComponentHolder.getComponent().getPreferences().getInt("key_poi_id", 0));
        success.getDialog().findViewById(R.id.dialog_cancel).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The sign-in service finds waiter02's password weak and name flagged: the login SDK asks for a new password, then a
     * new name, sends each signed in (with the token it keeps) and goes on to the splash; both changes stay on the service.
     */
    @Test
    public void weakPasswordAndFlaggedNameAreChangedAfterSignIn() throws Exception {
        final LoginActivity login = signInAs("waiter02", "123456");
        android.view.View weak = waitFor(() -> dialogView(login, "WeakPasswordFragment"));
        ((EditText) weak.findViewById(R.id.weak_old_password)).setText("123456");
        ((EditText) weak.findViewById(R.id.weak_new_password)).setText("pass2345");
        weak.findViewById(R.id.weak_commit).performClick();
        android.view.View sensitive = waitFor(() -> dialogView(login, "SensetiveModifyFragment"));
        ((EditText) sensitive.findViewById(R.id.sensitive_name)).setText("Waiter Second");
        sensitive.findViewById(R.id.sensitive_commit).performClick();
        Intent toSplash = waitFor(() -> shadowOf(login).getNextStartedActivity());
        assertEquals(SplashActivity.class.getName(), toSplash.getComponent().getClassName());
        Map<String, String> again = new HashMap<>();
        again.put("login", "waiter02");
        again.put("password", "pass2345");
        User user = ApiClient.getApiService().loginV5(again).toBlocking().single().getData();
        assertEquals("Waiter Second", user.getName());
        assertEquals(0, user.getIsWeakPassword() + user.getNameSensitive());
    }

    private static android.view.View dialogView(LoginActivity login, String tag) {
        DialogFragment dialog = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag(tag);
        return dialog != null ? dialog.getView() : null;
    }

    /**
     * A wrong password is told as such; after three, sign-in asks for a picture's code (the verification service shows
     * the picture on the sign-in screen) and the right password with the picture's code signs in.
     */
    @Test
    public void afterThreeWrongPasswordsThePicturesCodeSignsIn() throws Exception {
        System.setProperty("yoda.host", "http://127.0.0.1:3000/");
        try {
            final LoginActivity login = Robolectric.buildActivity(LoginActivity.class, bindByTypedIp()).setup().visible().get();
            ShadowLooper.idleMainLooper();
            CheckBox agree = login.findViewById(R.id.cb_agree);
            if (!agree.isChecked()) {
                agree.performClick();
            }
            ((EditText) login.findViewById(R.id.username)).setText("waiter01");
            for (String password : new String[]{"bad1", "bad2", "bad3", "pass1234"}) {
                ShadowToast.reset();
                ((EditText) login.findViewById(R.id.password)).setText(password);
                login.findViewById(R.id.account_controller_btn).performClick();
                if (password.startsWith("bad")) {
                    assertTrue(waitFor(() -> {
                        android.widget.Toast t = ShadowToast.getLatestToast();
                        return t == null ? null : t.getView() == null ? ShadowToast.getTextOfLatestToast() : texts(t.getView());
                    }).contains("账号或密码错误"));
                }
            }
            final DialogFragment picture = waitFor(() -> {
                DialogFragment d = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("CaptchaDialogFragment");
                return d != null && d.getView() != null ? d : null;
            });
            String requestCode = picture.getArguments().getString("request_code");
            ((EditText) picture.getView().findViewById(R.id.yoda_captcha_input)).setText(
                    waitFor(() -> server.pictureCode(requestCode).isEmpty() ? null : server.pictureCode(requestCode)));
            picture.getView().findViewById(R.id.yoda_captcha_right_btn).performClick();
            Intent toSplash = waitFor(() -> shadowOf(login).getNextStartedActivity());
            assertEquals(SplashActivity.class.getName(), toSplash.getComponent().getClassName());
        } finally {
            System.clearProperty("yoda.host");
        }
    }

    /** Types an account on the sign-in screen of the bound device and signs in. */
    private static LoginActivity signInAs(String account, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, bindByTypedIp()).setup().visible().get();
        ShadowLooper.idleMainLooper();
        CheckBox agree = login.findViewById(R.id.cb_agree);
        if (!agree.isChecked()) {
            agree.performClick();
        }
        ((EditText) login.findViewById(R.id.username)).setText(account);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.account_controller_btn).performClick();
        return login;
    }

    /** manager03's sign-in asks for the slider check: the knob dragged to the bar's end signs in. */
    @Test
    public void theSliderCheckAccountSignsInByDraggingTheKnobToTheEnd() throws Exception {
        try {
            System.setProperty("yoda.host", "http://127.0.0.1:3000/"); // the verification service is this machine
            LoginActivity login = signInAs("manager03", "pass7890");
            SeekBar bar = waitFor(() -> {
                DialogFragment d = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("SliderDialogFragment");
                return d != null && d.getView() != null && d.getView().getWidth() > 0 ? (SeekBar) d.getView().findViewById(R.id.yoda_slider_seekbar) : null;
            });
            float y = bar.getHeight() / 2f;
            for (int x = 0, action = MotionEvent.ACTION_DOWN; x <= bar.getWidth(); x += bar.getWidth() / 4, action = MotionEvent.ACTION_MOVE) {
                bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
                ShadowSystemClock.advanceBy(Duration.ofMillis(100));
            }
            bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, bar.getWidth(), y, 0));
            assertEquals(SplashActivity.class.getName(), waitFor(() -> shadowOf(login).getNextStartedActivity()).getComponent().getClassName());
        } finally {
            System.clearProperty("yoda.host");
        }
    }

    /** A signed-in waiter changes the login name on the login SDK's screen; the account signs in by the new name. */
    @Test
    public void aSignedInWaiterChangesTheLoginName() throws Exception {
        signIn(bindByTypedIp());
        final ChangeAccountActivity change = Robolectric.buildActivity(ChangeAccountActivity.class).setup().get();
        ((EditText) change.findViewById(R.id.user_account)).setText("waiter09");
        change.findViewById(R.id.complete_button).performClick();
        waitFor(() -> change.isFinishing() ? Boolean.TRUE : null);
        Map<String, String> again = new HashMap<>();
        again.put("login", "waiter09");
        again.put("password", "pass1234");
        assertEquals("waiter09", ApiClient.getApiService().loginV5(again).toBlocking().single().getData().getLogin());
    }

    /** The POS's IP is typed on the page's keyboard; a segment of 255 is a valid value and is taken in full. */
    @Test
    public void anIpWithA255SegmentIsTypedInFull() throws Exception {
        final InputPosIpActivity input = Robolectric.buildActivity(InputPosIpActivity.class).setup().get();
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS); // the page shows its keyboard
        android.view.View content = input.findViewById(android.R.id.content);
        for (char key : "10.0.255.1".toCharArray()) {
            content.findViewWithTag(String.valueOf(key)).performClick();
        }
        assertEquals("10.0.255.1", ((IpInputLayout) input.findViewById(R.id.ip_input_layout)).getIp());
    }

    /** The page stops while the typed POS is being checked: the late answer is dropped, so no dialog opens on the stopped page and no POS is saved. */
    @Test
    public void aPosCheckAnsweredAfterThePageStoppedIsDropped() throws Exception {
        ActivityController<InputPosIpActivity> page = Robolectric.buildActivity(InputPosIpActivity.class).setup();
        InputPosIpActivity input = page.get();
        ((IpInputLayout) input.findViewById(R.id.ip_input_layout)).setInitIp("127.0.0.1");
        input.findViewById(R.id.bt_connect_pos).performClick();
        page.pause().stop();
        for (int i = 0; i < 40; i++) { // the POS answers within this time
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertNull(input.getSupportFragmentManager().findFragmentByTag("ConnectSuccess"));
        assertNotEquals("127.0.0.1", LocalServerUtil.getLocalServerIp());
    }

    static Intent bindByTypedIp() throws Exception {
        final InputPosIpActivity input = Robolectric.buildActivity(InputPosIpActivity.class).setup().get();
        ((IpInputLayout) input.findViewById(R.id.ip_input_layout)).setInitIp("127.0.0.1");
        input.findViewById(R.id.bt_connect_pos).performClick();
        DialogFragment success = waitFor(new Callable<DialogFragment>() {
            public DialogFragment call() {
                DialogFragment dialog = (DialogFragment) input.getSupportFragmentManager().findFragmentByTag("ConnectSuccess");
                return dialog != null && dialog.getDialog() != null ? dialog : null;
            }
        });
        success.getDialog().findViewById(R.id.dialog_cancel).performClick();
        return shadowOf(input).getNextStartedActivity();
    }

    static Intent signIn(Intent toLogin) throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().visible().get();
        ShadowLooper.idleMainLooper();
        CheckBox agree = login.findViewById(R.id.cb_agree);
        if (!agree.isChecked()) { // consent is kept across sign-ins
            agree.performClick();
        }
        ((EditText) login.findViewById(R.id.username)).setText("waiter01");
        ((EditText) login.findViewById(R.id.password)).setText("pass1234");
        login.findViewById(R.id.account_controller_btn).performClick();
        return waitFor(new Callable<Intent>() {
            public Intent call() {
                return shadowOf(login).getNextStartedActivity();
            }
        });
    }

    static <T> T waitFor(Callable<T> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            T result = condition.call();
            if (result != null) {
                return result;
            }
            Thread.sleep(50);
        }
        android.widget.Toast toast = ShadowToast.getLatestToast();
        throw new AssertionError("timed out, last toast: " + (toast == null ? null : toast.getView() == null ? ShadowToast.getTextOfLatestToast() : texts(toast.getView())));
    }

    static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static String texts(android.view.View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(android.view.View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
