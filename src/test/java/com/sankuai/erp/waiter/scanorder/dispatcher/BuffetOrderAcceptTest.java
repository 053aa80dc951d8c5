package com.sankuai.erp.waiter.scanorder.dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sankuai.erp.waiter.net.service.MessageApi;
import com.sankuai.erp.waiter.net.service.OrderApi;
import com.sankuai.erp.waiter.net.service.TableApi;
import com.sankuai.erp.waiter.scanorder.bean.BuffetMessage;
import com.sankuai.erp.waiter.scanorder.bean.BuffetMessageTypeEnum;
import com.sankuai.erp.waiter.scanorder.bean.DcOrder;
import com.sankuai.erp.waiter.scanorder.bean.DcOrderBase;
import com.sankuai.erp.waiter.scanorder.rxbus.RxBus;
import com.sankuai.erp.waiter.scanorder.rxbus.event.BuffetMessageEvent;
import com.sankuai.erp.waiter.scanorder.rxbus.event.DishAddedEvent;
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

/** The waiter accepts a scan order: it is placed on the table at the POS for the order's guests and the screens hear of it; one the POS refuses is reported failed. */
@RunWith(RobolectricTestRunner.class)
public class BuffetOrderAcceptTest {

    @Test
    public void anAcceptedScanOrderIsPlacedAndOneThePosRefusesFails() throws Exception {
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
            BuffetMessage message = new BuffetMessage();
            message.setId(501);
            message.setTableId(102);
            message.setType(BuffetMessageTypeEnum.PAY_LAST.getStatus());
            DcOrderBase guests = new DcOrderBase();
            guests.setCustomerCount(3);
            DcOrder order = new DcOrder();
            order.setOrderBase(guests);
            message.setOrder(order);
            BuffetOrderPlaceProcessor accept = new BuffetOrderPlaceProcessor(message);
            accept.placeOrderService = retrofit.create(OrderApi.class);
            accept.run();

            assertEquals(1, events.size());
            assertTrue(events.get(0) instanceof DishAddedEvent);
            assertEquals(501L, events.get(0).getMessage().getId());
            assertEquals(2, retrofit.create(MessageApi.class).getMessageDetail(501).toBlocking().first().getData().getStatus());
            assertEquals(3, retrofit.create(TableApi.class).getTableStatus(102, 0).execute().body().getData().getCustomersCount()); // the order's guests

            message.setTableId(999); // a table the POS does not know: it refuses the order
            BuffetOrderPlaceProcessor refused = new BuffetOrderPlaceProcessor(message);
            refused.placeOrderService = accept.placeOrderService;
            refused.run();
            assertEquals(2, events.size());
            assertTrue(events.get(1) instanceof OrderFailedEvent);
        } finally {
            subscription.unsubscribe();
            pos.stop();
        }
    }
}
