package com.dianping.sharkpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Message;

import com.dianping.nvnetwork.g;
import com.dianping.nvnetwork.util.MessageBus;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.functions.Action1;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharkPushTest {
    private final List<byte[]> sent = new CopyOnWriteArrayList<>();
    private final List<String> received = new CopyOnWriteArrayList<>();
    private final PushSubscriber.Callback callback = new PushSubscriber.Callback() {
        @Override
        public void onReceive(String command, byte[] data) {
            received.add(command + ":" + new String(data));
        }

        @Override
        public void onError(String command, int errorCode, String errorMessage) {
            received.add("error " + errorCode);
        }
    };

    private static void fromServer(byte cmd, byte[] body) {
        byte[] packet = new byte[body.length + 2];
        packet[0] = 0x06;
        packet[1] = cmd;
        System.arraycopy(body, 0, packet, 2, body.length);
        Message m = new Message();
        m.what = 151;
        m.arg1 = 13579;
        m.obj = packet;
        MessageBus.getInstance().post(m);
    }

    private static byte[] push(String token, long id, String topic, String content) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        char hash = PushUtils.tokenHash(token);
        out.write(hash >> 8);
        out.write(hash);
        out.write(PushUtils.longToBytes(id), 0, 8);
        out.write(topic.length());
        out.write(topic.getBytes(), 0, topic.length());
        out.write(new byte[16], 0, 16);
        out.write(content.length() >> 8);
        out.write(content.length());
        out.write(content.getBytes(), 0, content.length());
        return out.toByteArray();
    }

    private void waitFor(int sentPackets, int receivedMessages) throws InterruptedException {
        for (int i = 0; i < 250 && (sent.size() < sentPackets || received.size() < receivedMessages); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Starts the client and, unless it is connected already, brings the tunnel up: the client logs in
     * first and the server acknowledges.
     */
    private void connect() throws InterruptedException {
        g.a(RuntimeEnvironment.getApplication(), 10, 1, "test", () -> "union-1");
        MessageBus.getInstance().toObservable(Message.class).subscribe(new Action1<Message>() {
            @Override
            public void call(Message m) {
                if (m.what == 150) {
                    sent.add((byte[]) m.obj);
                }
            }
        });
        SharkPush.start();
        if (!PushClient.getInstance().isConnected()) {
            Message ready = new Message();
            ready.what = 10000;
            ready.arg1 = 13579;
            MessageBus.getInstance().post(ready);
            waitFor(1, 0);
            assertEquals(1, sent.get(0)[1]);
            fromServer((byte) 2, "{\"s\":0,\"t\":\"tok\",\"h\":60}".getBytes());
            for (int i = 0; i < 50 && !PushClient.getInstance().isConnected(); i++) {
                Thread.sleep(20);
            }
        }
        assertTrue(PushClient.getInstance().isConnected());
    }

    /**
     * Waits for count topic commands (action 1 subscribe, 0 unsubscribe) sent for topic; the request
     * id of the last one, or -1 when fewer came.
     */
    private int waitForCommand(String topic, int action, int count) throws Exception {
        for (int i = 0; i < 250; i++) {
            int n = 0;
            int id = -1;
            for (byte[] p : sent) {
                if (p[1] == 3) {
                    JSONObject json = new JSONObject(new String(p, 2, p.length - 2));
                    if (topic.equals(json.optString("c")) && json.optInt("a") == action) {
                        n++;
                        id = json.getInt("i");
                    }
                }
            }
            if (n >= count) {
                return id;
            }
            Thread.sleep(20);
        }
        return -1;
    }

    /**
     * Once the tunnel is up the client logs in; after the server's ack a pushed message of a
     * subscribed topic reaches its callback once (a repeat of the same id is dropped) and each
     * push is acknowledged back.
     */
    @Test
    public void loginThenPushReachesSubscriberOnce() throws Exception {
        connect();
        assertTrue(SharkPush.register("orders", callback) > 0);

        fromServer((byte) 5, push("tok", 77L, "orders", "hello"));
        waitFor(0, 1);
        fromServer((byte) 5, push("tok", 77L, "orders", "hello"));
        int before = sent.size();
        waitFor(before + 1, 1);
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
        assertEquals(1, received.size());
        assertEquals("orders:hello", received.get(0));
        int feedbacks = 0;
        for (byte[] p : sent) {
            if (p[1] == 6) {
                feedbacks++;
            }
        }
        assertEquals(2, feedbacks);
    }

    /**
     * A topic the server confirmed, then left and confirmed as left, is registered with the server
     * again when it is subscribed anew, so its pushes are sent again.
     */
    @Test
    public void topicSubscribedAgainIsRegisteredAgain() throws Exception {
        connect();
        int id = SharkPush.register("notices", callback);
        int request = waitForCommand("notices", 1, 1);
        fromServer((byte) 4, ("{\"i\":" + request + ",\"s\":0,\"c\":\"{\\\"notices\\\":0}\"}").getBytes());
        fromServer((byte) 5, push("tok", 801L, "notices", "table 3"));
        waitFor(0, 1);
        assertEquals("notices:table 3", received.get(0));

        SharkPush.unregister(id);
        request = waitForCommand("notices", 0, 1);
        int before = sent.size();
        fromServer((byte) 4, ("{\"i\":" + request + ",\"s\":0,\"c\":\"{\\\"notices\\\":0}\"}").getBytes());
        fromServer((byte) 5, push("tok", 802L, "notices", "table 4")); // no subscriber now: only fed back
        waitFor(before + 1, 0);

        assertTrue(SharkPush.register("notices", callback) > 0);
        assertTrue(waitForCommand("notices", 1, 2) > 0);
    }
}
