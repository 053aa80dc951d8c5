package com.sankuai.erp.waiter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sankuai.erp.waiter.bean.WaiterUser;
import com.sankuai.erp.waiter.dao.OperationLog;
import com.sankuai.erp.waiter.dao.OperationLogDao;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.login.LoginActivity;
import com.sankuai.erp.waiter.navigate.NavigateMainActivity;
import com.sankuai.erp.waiter.navigate.about.AboutActivity;
import com.sankuai.erp.waiter.net.interceptor.TokenExpiredInterceptor;
import com.sankuai.erp.waiter.net.socketio.BroadcastBusinessOperationTO;
import com.sankuai.erp.waiter.printer.ui.PrinterSettingsActivity;
import com.sankuai.erp.waiter.splash.SplashActivity;
import com.sankuai.erp.waiter.splash.WelComeActivity;
import com.sankuai.erp.waiter.system.SystemActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import io.socket.client.IO;
import io.socket.client.Socket;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import server.StubServer;

import static com.sankuai.erp.waiter.StartupJobsTest.bindByTypedIp;
import static com.sankuai.erp.waiter.StartupJobsTest.signIn;
import static com.sankuai.erp.waiter.StartupJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen of a bound, signed-in waiter against the replacement servers: the drawer, live POS events,
 * token expiry, keep-alive and the operation-log upload of the splash.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartupJobsTest.App.class)
public class MainScreenJobsTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = StartupJobsTest.startServer();
    }

    @After
    public void stop() throws Exception {
        RxJavaHooks.reset();
        StartupJobsTest.stopServer(server);
    }

    private static NavigateMainActivity signedInMainScreen() throws Exception {
        signIn(bindByTypedIp());
        NavigateMainActivity main = Robolectric.buildActivity(NavigateMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Taps a drawer row as the waiter does and returns the screen it starts. */
    private static Intent tapDrawerRow(NavigateMainActivity main, int row) {
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // taps closer together than the click throttle are dropped
        RecyclerView list = main.mMenuList.getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 1920);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.menu_item).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Operation history, printer settings and about open from the drawer; log out clears the session and goes to sign-in. */
    @Test
    public void drawerOpensItsScreensAndLogOutReturnsToSignIn() throws Exception {
        NavigateMainActivity main = signedInMainScreen();
        Intent history = tapDrawerRow(main, 0);
        assertEquals(SystemActivity.class.getName(), history.getComponent().getClassName());
        Robolectric.buildActivity(SystemActivity.class, history).setup();
        Intent printers = tapDrawerRow(main, 2);
        assertEquals(PrinterSettingsActivity.class.getName(), printers.getComponent().getClassName());
        Intent about = tapDrawerRow(main, 3);
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        assertTrue(StartupJobsTest.texts(Robolectric.buildActivity(AboutActivity.class, about).setup().get()).contains("v "));

        assertTrue(WaiterUser.getInstance().isLogin());
        assertEquals(null, tapDrawerRow(main, 4)); // asks first
        DialogFragment confirm = (DialogFragment) main.getSupportFragmentManager().getFragments().get(main.getSupportFragmentManager().getFragments().size() - 1);
        confirm.getDialog().findViewById(R.id.dialog_commit).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(WaiterUser.getInstance().isLogin());
        assertEquals(null, ComponentHolder.getComponent().getPreferences().getString("token", null));
        assertTrue(main.isFinishing());
    }

    /** An order change the POS pushes over socket.io reaches the app's local broadcast that the table and order screens listen to. */
    @Test
    public void aPosEventOverSocketIoReachesTheScreens() throws Exception {
        signedInMainScreen();
        final AtomicReference<BroadcastBusinessOperationTO> received = new AtomicReference<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.set((BroadcastBusinessOperationTO) intent.getParcelableExtra("key_broadcast_message"));
            }
        }, new IntentFilter("action.socket.io"));
        final Socket pos = IO.socket("http://127.0.0.1:9092").connect();
        try {
            waitFor(new Callable<BroadcastBusinessOperationTO>() {
                public BroadcastBusinessOperationTO call() {
                    if (received.get() == null) { // until the app's own connection is up
                        pos.emit("message", "{\"targetType\":\"ALL\",\"includeSelf\":false,\"msgType\":\"BUSINESS_OPERATION\","
                                + "\"deviceId\":\"another-device\",\"data\":\"{\\\"type\\\":5,\\\"orderId\\\":\\\"order-7\\\"}\"}");
                    }
                    return received.get();
                }
            });
        } finally {
            pos.close();
        }
        assertEquals("order-7", received.get().getOrderId());
        assertEquals(5, received.get().getType());
    }

    /** A request answered "token invalid" (401) logs the waiter out and restarts at the welcome screen, which leads to sign-in. */
    @Test
    public void anExpiredTokenLogsOutAndRestartsAtWelcome() throws Exception {
        signIn(bindByTypedIp());
        WaiterUser.getInstance().setToken("expired-token"); // the POS has since dropped the sign-in
        final NavigateMainActivity main = Robolectric.buildActivity(NavigateMainActivity.class).setup().get(); // loads the staff
        Intent next = waitFor(new Callable<Intent>() {
            public Intent call() {
                return shadowOf(main).getNextStartedActivity();
            }
        });
        assertEquals(WelComeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra(TokenExpiredInterceptor.TAG, false));
        assertFalse(WaiterUser.getInstance().isLogin());
    }

    /** The main screen pings the POS every three minutes while it is open. */
    @Test
    public void theMainScreenPingsKeepAliveEveryThreeMinutes() throws Exception {
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        signedInMainScreen();
        clock.advanceTimeBy(179, TimeUnit.SECONDS);
        assertEquals(0, server.received("PUT /api/v1/devices"));
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertEquals(1, server.received("PUT /api/v1/devices"));
    }

    /** The splash uploads the stored operation logs and deletes them once the server took them. */
    @Test
    public void theSplashUploadsStoredOperationLogs() throws Exception {
        Intent toSplash = signIn(bindByTypedIp());
        final OperationLogDao logs = ComponentHolder.getComponent().getDaoSession().getOperationLogDao();
        OperationLog log = new OperationLog();
        log.setCategory(0);
        log.setType(3);
        log.setData("{\"tableId\":7}");
        logs.insert(log);
        Robolectric.buildActivity(SplashActivity.class, toSplash).setup();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return logs.count() == 0 ? Boolean.TRUE : null;
            }
        });
        assertEquals(1, server.received("/api/v1/device/log"));
    }
}
