package com.meituan.android.common.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.meituan.android.common.statistics.channel.a;
import com.meituan.android.common.statistics.entity.EventLevel;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.common.statistics.entity.c;

import org.junit.Test;

import java.util.List;

public class StatisticsChannelTest {

    @Test
    public void pageViewIsQueuedUnderThePageNameWithTheDeviceId() {
        d.d("uuid-1");
        d.e("key@1", "OrderPage");
        a channel = d.b("test-pv");
        channel.a("key@1", "c_order", null);
        List<c> events = channel.takePending();
        assertEquals(1, events.size());
        assertEquals(EventName.PV, events.get(0).a);
        assertEquals("OrderPage", events.get(0).page);
        assertEquals("uuid-1", events.get(0).uuid);
        assertTrue(channel.takePending().isEmpty());
    }

    @Test
    public void fullQueueDropsOldestNormalKeepsPaymentsAndImmediateMarksDue() {
        a channel = d.b("test-cap");
        channel.f("p", "b_pay", null, "c");
        for (int i = 0; i < a.MAX_PENDING; i++) {
            channel.d("p", "b" + i, null, "c");
        }
        assertFalse(channel.isDue());
        c now = new c();
        now.b = EventLevel.IMMEDIATE;
        channel.a("p", now);
        assertTrue(channel.isDue());
        List<c> events = channel.takePending();
        assertEquals(a.MAX_PENDING, events.size());
        assertEquals(EventName.PAY, events.get(0).a);
        assertEquals("b2", events.get(1).h_2);
        assertEquals(EventLevel.IMMEDIATE, events.get(events.size() - 1).b);
        assertFalse(channel.isDue());
    }
}
