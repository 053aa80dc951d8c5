package com.meituan.android.yoda.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.SeekBar;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.android.yoda.R;
import com.meituan.android.yoda.YodaConfirm;
import com.meituan.android.yoda.YodaListener;
import com.meituan.android.yoda.bean.YodaResult;
import com.meituan.android.yoda.data.VerifyData;
import com.meituan.android.yoda.data.VerifyDataStore;
import com.meituan.android.yoda.interfaces.DescriptionCallback;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.widget.view.TextSuccessInputView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * The SMS step of a risk verification, against a local stand-in of the verification service
 * (setting yoda.host): the typed code is sent and the outcome goes back to the listener once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YodaConfirmFlowTest {

    private HttpServer server;
    private volatile String answer;
    private volatile String infoAnswer;
    private volatile String query;
    private final StringBuilder outcome = new StringBuilder();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean info = exchange.getRequestURI().getPath().endsWith("general_page");
            if (!info) {
                query = exchange.getRequestURI().getQuery();
            }
            byte[] body = (info ? infoAnswer : answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("yoda.host", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("yoda.host");
        VerifyDataStore.clear();
    }

    private YodaConfirmActivity startSmsStep() {
        return startStep(4);
    }

    private YodaConfirmActivity startStep(int type) {
        YodaResult result = new YodaResult();
        result.status = 1;
        result.data = new HashMap<>();
        result.data.put("type", String.valueOf(type));
        result.data.put("mobile", "138****0000");
        VerifyData verify = new VerifyData();
        verify.result = result;
        verify.listener = new DescriptionCallback() {
            public void onStart(String r, int s, Bundle a) { }
            public void onNextMethod(String r, int n, Bundle a) { }
            public void handleResponseCode(String r, String c) { outcome.append("code:").append(c).append(';'); }
            public void handleCancel(String r) { outcome.append("cancel;"); }
            public void handleError(String r, Error e) { outcome.append("error:").append(e.code).append(';'); }
        };
        VerifyDataStore.put("rc", verify);
        Application app = RuntimeEnvironment.getApplication();
        YodaConfirmActivity.launch(app, "rc", type);
        Intent started = shadowOf(app).getNextStartedActivity();
        YodaConfirmActivity activity = Robolectric.buildActivity(YodaConfirmActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Types the code, lets the auto-submit run and waits until the answer has been handled. */
    private EditText typeAndWait(YodaConfirmActivity activity, String code) throws InterruptedException {
        EditText input = activity.getSupportFragmentManager().findFragmentByTag("SmsFragment").getView()
                .findViewById(R.id.yoda_sms_editText_code);
        input.setText(code);
        shadowOf(Looper.getMainLooper()).idleFor(400, TimeUnit.MILLISECONDS);
        for (int i = 0; i < 100 && outcome.length() == 0 && input.length() > 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return input;
    }

    @Test
    public void typedSmsCodeIsSentAndTheResponseCodeGoesBackOnce() throws Exception {
        answer = "{\"status\":1,\"data\":{\"response_code\":\"resp-1\"}}";
        YodaConfirmActivity activity = startSmsStep();
        Fragment sms = activity.getSupportFragmentManager().findFragmentByTag("SmsFragment");
        assertTrue(((TextView) sms.getView().findViewById(R.id.yoda_sms_tip)).getText().toString().contains("138****0000"));

        typeAndWait(activity, "123456");

        assertTrue(query, query.contains("smscode=123456") && query.contains("request_code=rc"));
        activity.handleCancel("rc");
        assertEquals("code:resp-1;", outcome.toString());
        assertTrue(activity.isFinishing());
        assertNull(VerifyDataStore.get("rc"));
    }

    /** Login's entry (YodaConfirm) asks what the request code needs; a slider dragged to the end answers it. */
    @Test
    public void sliderAskedByTheServiceIsAnsweredByDraggingToTheEnd() throws Exception {
        infoAnswer = "{\"status\":1,\"data\":{\"type\":\"71\"}}";
        answer = "{\"status\":1,\"data\":{\"response_code\":\"resp-2\"}}";
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        YodaConfirm.create(host, new YodaListener() {
            public void onYodaResponse(String r, String c) { outcome.append(r).append(':').append(c); }
            public void onCancel(String r) { outcome.append("cancel"); }
            public void onError(String r, Error e) { outcome.append("error:").append(e.code); }
        }).verify("rc2");
        Fragment slider = null;
        for (int i = 0; i < 100 && slider == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            slider = host.getSupportFragmentManager().findFragmentByTag("SliderDialogFragment");
        }
        SeekBar bar = slider.getView().findViewById(R.id.yoda_slider_seekbar);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        bar.setProgress(bar.getMax());
        drag.onStopTrackingTouch(bar);
        for (int i = 0; i < 100 && outcome.length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(query, query.contains("slidetrack=") && query.contains("request_code=rc2"));
        assertEquals("rc2:resp-2", outcome.toString());
    }

    /** A refreshed address list whose reply has no prompt is reported as a parse error, not a crash. */
    @Test
    public void addressReplyWithoutPromptIsReportedWithoutCrashing() throws Exception {
        infoAnswer = "{\"status\":1,\"data\":{}}";
        YodaConfirmActivity activity = startStep(79);
        View refresh = activity.getSupportFragmentManager().findFragmentByTag("HistoryAddressFragment").getView()
                .findViewById(R.id.yoda_historyaddress_refresh);
        refresh.performClick();
        assertFalse(refresh.isEnabled());
        for (int i = 0; i < 100 && !refresh.isEnabled(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(refresh.isEnabled());
        assertEquals("", outcome.toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void knownErrorEndsTheFlowOtherErrorsClearTheCode() throws Exception {
        answer = "{\"status\":0,\"error\":{\"code\":121020,\"message\":\"wrong\"}}";
        YodaConfirmActivity activity = startSmsStep();
        EditText input = typeAndWait(activity, "111111");
        assertEquals("", input.getText().toString());
        assertEquals("", outcome.toString());
        assertFalse(activity.isFinishing());

        answer = "{\"status\":0,\"error\":{\"code\":121001,\"message\":\"locked\"}}";
        typeAndWait(activity, "222222");
        assertEquals("error:121001;", outcome.toString());
        assertTrue(activity.isFinishing());
    }

    /** The step asked again while it is on top stays shown. */
    @Test
    public void stepShownAgainStaysVisible() {
        YodaConfirmActivity activity = startSmsStep();
        activity.onNextMethod("rc", 4, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.getSupportFragmentManager().findFragmentByTag("SmsFragment").isHidden());
    }

    /** Right arrow past the filled cells does not leave gaps: the next letter fills the next cell. */
    @Test
    public void nameTypedAfterRightArrowsFillsTheCellsInOrder() throws Exception {
        infoAnswer = "{\"status\":1,\"data\":{\"prompt\":{\"name\":\"L**\"}}}";
        YodaConfirmActivity activity = startStep(100);
        TextSuccessInputView name = activity.getSupportFragmentManager().findFragmentByTag("CompleteNameFragment")
                .getView().findViewById(R.id.yoda_cn_textSuccessInputView);
        for (int i = 0; i < 100 && !name.getFullStr().startsWith("Lnull"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (int key : new int[]{KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_2}) {
            name.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        }
        assertEquals("L12", name.getFullStr());
    }
}
