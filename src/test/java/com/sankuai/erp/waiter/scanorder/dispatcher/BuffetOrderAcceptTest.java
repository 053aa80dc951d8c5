package com.sankuai.erp.waiter.scanorder.dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sankuai.erp.waiter.net.service.MessageApi;
import com.sankuai.erp.waiter.net.service.OrderApi;
import com.sankuai.erp.waiter.scanorder.bean.BuffetMessage;
import com.sankuai.erp.waiter.scanorder.rxbus.RxBus;
import com.sankuai.erp.waiter.scanorder.rxbus.event.BuffetMessageEvent;
import com.sankuai.erp.waiter.scanorder.rxbus.event.OrderFailedEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Subscription;
import server.StubServer;

/** A scan order the POS refuses is reported failed (its acceptance from the message centre: MainScreenJobsTest). */
@RunWith(RobolectricTestRunner.class)
public class BuffetOrderAcceptTest {

    @Test
    public void aScanOrderThePosRefusesFails() throws Exception {
        Map<String, String> settings = new HashMap<>();
        settings.put("posPort", "3017");
        settings.put("socketPort", "9117");
        settings.put("cloudPort", "0");
        StubServer pos = new StubServer(settings).start();
        final List<BuffetMessageEvent> events = new ArrayList<>();
        Subscription subscription = RxBus.getInstance().toObservable(BuffetMessageEvent.class).subscribe(events::add);
        try {
            Retrofit retrofit = new Retrofit.Builder().baseUrl("http://127.0.0.1:3017/")
                    .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
            BuffetMessage message = retrofit.create(MessageApi.class).getMessageDetail(502).toBlocking().first().getData(); // the shipped scan order
            message.setTableId(999); // a table the POS does not know: it refuses the order
            BuffetOrderPlaceProcessor refused = new BuffetOrderPlaceProcessor(message);
            refused.placeOrderService = retrofit.create(OrderApi.class);
            refused.run();
            assertEquals(1, events.size());
            assertTrue(events.get(0) instanceof OrderFailedEvent);
            assertEquals(1, retrofit.create(MessageApi.class).getMessageDetail(502).toBlocking().first().getData().getStatus()); // still to handle
        } finally {
            subscription.unsubscribe();
            pos.stop();
        }
    }
}
