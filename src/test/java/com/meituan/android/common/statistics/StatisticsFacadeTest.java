package com.meituan.android.common.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.meituan.android.common.statistics.channel.ChannelInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.common.statistics.entity.StatisticsEvent;
import com.meituan.android.common.unionid.AbsNetworkHandler;
import com.sankuai.erp.platform.DeviceInfo2;
import com.sankuai.erp.platform.util.StatisticsUtil;
import com.sankuai.erp.waiter.sdk.StatisticsInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StatisticsFacadeTest {

    @Test
    public void appEventIsQueuedWithItsPageThenUploadedAndKeptWhenTheUploadFails() {
        Application app = RuntimeEnvironment.getApplication();
        DeviceInfo2.uuid = "uuid-7";
        StatisticsInitializer.initStatistics(app, false);
        Robolectric.buildActivity(Activity.class).setup();
        StatisticsFacade.getChannelInfo("eco").takePending(); // what an earlier start in this JVM left

        StatisticsUtil.sendMgeEvent("c_printer", "b_delete", "click");
        List<StatisticsEvent> events = StatisticsFacade.getChannelInfo("eco").takePending();
        assertEquals(1, events.size());
        assertEquals(EventName.MGE, events.get(0).eventName);
        assertEquals("c_printer", events.get(0).cid);
        assertEquals(Activity.class.getName(), events.get(0).page);

        final List<String> sent = new ArrayList<>();
        StatisticsFacade.init(app, null, new AbsNetworkHandler() {
            @Override
            public void sendRequest(String url, Map<String, ?> params, INetworkCallback callback) {
                sent.add(url + " " + params.get("events"));
                callback.onFailure(new Exception("offline"));
            }
        });
        StatisticsUtil.sendMgeEvent("c_printer", "b_confirm", "click");
        StatisticsFacade.flushEvents();
        assertEquals(1, sent.size());
        assertTrue(sent.get(0), sent.get(0).startsWith("http://127.0.0.1/") && sent.get(0).contains("b_confirm"));
        assertEquals(1, StatisticsFacade.getChannelInfo("eco").takePending().size());
    }

    /** A full queue whose upload fails while an event came in still keeps the newest event. */
    @Test
    public void failedUploadOfAFullQueueKeepsRoomForNewEvents() {
        StatisticsInitializer.initStatistics(RuntimeEnvironment.getApplication(), false);
        ChannelInfo channel = new ChannelInfo("full");
        for (int i = 0; i < ChannelInfo.MAX_PENDING; i++) {
            channel.writeEvent("c_printer", new StatisticsEvent());
        }
        List<StatisticsEvent> uploading = channel.takePending();
        channel.writeEvent("c_printer", new StatisticsEvent()); // comes in while the upload is on its way
        channel.putBack(uploading); // the upload failed
        StatisticsEvent newest = new StatisticsEvent();
        channel.writeEvent("c_printer", newest);
        List<StatisticsEvent> pending = channel.takePending();
        assertEquals(ChannelInfo.MAX_PENDING, pending.size());
        assertTrue(pending.contains(newest));
    }

    @Test
    public void appEventReachesTheCollector() throws Exception {
        Map<String, String> settings = new HashMap<>();
        settings.put("posPort", "3000");
        settings.put("socketPort", "9092");
        settings.put("cloudPort", "0");
        StubServer server = new StubServer(settings).start();
        System.setProperty("statistics.host", "127.0.0.1:3000");
        try {
            StatisticsInitializer.initStatistics(RuntimeEnvironment.getApplication(), false); // the app's own transport
            Robolectric.buildActivity(Activity.class).setup();
            StatisticsUtil.sendMgeEvent("c_printer", "b_upload", "click");
            StatisticsFacade.flushEvents();
            for (int i = 0; i < 100 && !server.statisticsEvents().toString().contains("b_upload"); i++) {
                Thread.sleep(50);
            }
            assertTrue(server.statisticsEvents().toString(), server.statisticsEvents().toString().contains("b_upload"));
        } finally {
            System.clearProperty("statistics.host");
            server.stop();
        }
    }
}
