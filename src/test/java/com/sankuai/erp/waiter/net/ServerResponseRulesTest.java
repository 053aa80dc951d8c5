package com.sankuai.erp.waiter.net;

import com.google.gson.reflect.TypeToken;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.platform.component.net.errorhanding.ApiException;
import com.sankuai.erp.platform.component.net.errorhanding.ExceptionCenter;
import com.sankuai.erp.platform.component.net.rx.RxTransformer;
import com.sankuai.erp.platform.component.net.rx.ServerException;
import com.sankuai.erp.waiter.net.socketio.MessageEnum;
import com.sankuai.erp.waiter.util.JsonUtils;

import android.app.Application;
import android.os.Looper;

import com.sankuai.erp.platform.component.log.ErpLog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.SocketTimeoutException;
import java.util.List;

import rx.Observable;
import rx.observers.TestSubscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules every request to the master POS and the cloud rests on: the response envelope, the
 * error it turns into, and how socket events are named.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServerResponseRulesTest {

    @BeforeClass
    public static void logToConsole() {
        ErpLog.addPrinter(new ErpLog.Printer2() {
            @Override
            public void println(int level, String tag, String msg, Throwable throwable) {
                System.out.println(tag + ": " + msg);
            }
        });
    }

    private static <T> TestSubscriber<T> unwrap(String json) {
        ApiResponse<T> response = JsonUtils.fromJsonType(json, new TypeToken<ApiResponse<T>>() { }.getType());
        TestSubscriber<T> subscriber = new TestSubscriber<>();
        Observable.just(response).compose(RxTransformer.<T>handleResult()).subscribe(subscriber);
        // The answer is delivered on the main thread, after the io thread has unwrapped it.
        for (int i = 0; i < 200 && subscriber.getOnNextEvents().isEmpty() && subscriber.getOnErrorEvents().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return subscriber;
    }

    @Test
    public void successfulEnvelopeGivesItsData() {
        TestSubscriber<List<Integer>> subscriber = unwrap("{\"code\":200,\"data\":[3,5]}");
        subscriber.assertNoErrors();
        assertEquals(2, subscriber.getOnNextEvents().get(0).size());
    }

    @Test
    public void failedEnvelopeBecomesServerErrorWithTheErrorsCodeAndMessage() {
        TestSubscriber<Object> subscriber = unwrap(
                "{\"code\":10001,\"show\":true,\"error\":{\"message\":\"配置已变更\"}}");
        ServerException error = (ServerException) subscriber.getOnErrorEvents().get(0);
        assertEquals(10001, error.getErrorCode());
        assertEquals("配置已变更", error.getErrorMsg());
        assertTrue(error.isShow());

        // The failure is shown to the waiter only when the server asks for it.
        ApiException shown = ExceptionCenter.handleException(error);
        assertEquals(10001, shown.getCode());
        assertEquals("配置已变更", shown.getShowMessage());
        ApiException hidden = ExceptionCenter.handleException(new ServerException(7, "x", false));
        assertNull(hidden.getShowMessage());
    }

    @Test
    public void errorWithoutCodeOrMessageFallsBackToTheEnvelope() {
        ApiResponse<Object> response = JsonUtils.fromJsonType("{\"code\":401,\"error\":\"token\"}",
                new TypeToken<ApiResponse<Object>>() { }.getType());
        assertFalse(response.isSuccess());
        assertEquals(401, response.getErrorCode());
        assertEquals("token", response.getErrorMsg("default"));
        ApiResponse<Object> empty = new ApiResponse<>();
        assertEquals("default", empty.getErrorMsg("default"));
    }

    @Test
    public void networkFailuresAreTold() {
        ApiException timeout = ExceptionCenter.handleException(new SocketTimeoutException());
        assertEquals(1004, timeout.getCode());
        assertTrue(ExceptionCenter.isHttpError(timeout));
        assertFalse(ExceptionCenter.isHttpError(ExceptionCenter.handleException(new IllegalStateException())));
    }

    @Test
    public void socketEventsAreFoundByTheirKey() {
        assertSame(MessageEnum.PRINT_TASK_NEW, MessageEnum.getByType("REFRESH_PRINTJOB"));
        assertSame(MessageEnum.WCT_CALL_WAITER_NEW, MessageEnum.getByType("WCT_CALL_WAITER_NEW"));
        assertSame(MessageEnum.PRINTER_LIST_UPDATE, MessageEnum.getByType("PRINTER_LIST_UPDATE"));
        assertNull(MessageEnum.getByType("NO_SUCH_EVENT"));
    }
}
