package com.sankuai.erp.waiter.push;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.sankuai.erp.waiter.scanorder.rxbus.RxBus;
import com.sankuai.erp.waiter.scanorder.rxbus.RxEvents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** An operation push from the push SDK becomes a notice. */
@RunWith(RobolectricTestRunner.class)
public class WaiterPushReceiverTest {

    /**
     * A pass-through push of an operation notice (business type 12) becomes a notice event with
     * the push's title; a push of another business type does not.
     */
    @Test
    public void operationPushBecomesNotice() {
        Application app = RuntimeEnvironment.getApplication();
        final List<RxEvents.NoticeEvent> events = new ArrayList<>();
        RxBus.getInstance().toObservable(RxEvents.NoticeEvent.class).subscribe(events::add);
        String notice = "{\\\"tenantId\\\":1,\\\"emid\\\":2}";
        String msg = "{\"title\":\"T\",\"content\":\"C\",\"url\":\"u\",\"extra\":"
                + "{\"businessType\":12,\"uniqueId\":9,\"data\":\"" + notice + "\"}}";
        new WaiterPushReceiver().onReceive(app,
                new Intent("com.dianping.dpmtpush.RECEIVE_PASS_THROUGH_MESSAGE").putExtra("message", msg));
        new WaiterPushReceiver().onReceive(app, new Intent("com.dianping.dpmtpush.RECEIVE_PASS_THROUGH_MESSAGE")
                .putExtra("message", msg.replace("\"businessType\":12", "\"businessType\":2")));
        ShadowLooper.idleMainLooper();
        assertEquals(1, events.size());
        assertEquals("T", events.get(0).getNotice().getTitle());
        assertEquals(9L, events.get(0).getNotice().getUniqueId());
    }
}
