package com.dianping.sharkpush;

import android.os.Message;

import com.dianping.nvnetwork.util.MessageBus;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import rx.functions.Action1;

/**
 * The push over the networking library's tunnel: start it, name the user (alias), switch it on or
 * off, and subscribe to a topic (register gives the id that unregister takes). The tunnel's state
 * is followed from its events on the MessageBus.
 */
public class SharkPush {
    static final int STATE_TUNNEL_READY = 10000;
    static final int TUNNEL_BROKE = -10000;
    private static final int SHARK_MSG_MARKER = 13579;

    private static volatile boolean started;
    private static volatile boolean enabled = true;
    private static volatile int tunnelState = TUNNEL_BROKE;
    private static final AtomicInteger ids = new AtomicInteger();
    private static final ConcurrentHashMap<Integer, PushSubscriber> subscriptions = new ConcurrentHashMap<>();

    static {
        MessageBus.getInstance().toObservable(Message.class).subscribe(new Action1<Message>() {
            @Override
            public void call(Message msg) {
                if (msg.arg1 == SHARK_MSG_MARKER && (msg.what == STATE_TUNNEL_READY || msg.what == TUNNEL_BROKE)) {
                    tunnelState = msg.what;
                }
            }
        });
    }

    /** Starts the push client; it logs in once the tunnel is up. */
    public static synchronized void start() {
        started = true;
        PushClient.getInstance();
    }

    public static boolean isStarted() {
        return started;
    }

    public static int getTunnelState() {
        return tunnelState;
    }

    /** Binds pushes to this user (alias); "" for none. */
    public static void setAlias(String alias) {
        if (started) {
            PushClient.getInstance().updateUserId(alias == null ? "" : alias, 0);
        }
    }

    /** Off, register refuses new subscriptions. */
    public static void setEnabled(boolean on) {
        enabled = on;
    }

    /** Subscribes callback to the topic; the id for unregister, or -1 when push is off or refused. */
    public static int register(String topic, PushSubscriber.Callback callback) {
        if (!enabled || !started) {
            return -1;
        }
        PushSubscriber subscriber = new PushSubscriber(topic, callback, 0, true, false);
        if (!PushClient.getInstance().subscribe(subscriber)) {
            return -1;
        }
        int id = ids.incrementAndGet();
        subscriptions.put(id, subscriber);
        return id;
    }

    public static void unregister(int id) {
        PushSubscriber subscriber = subscriptions.remove(id);
        if (subscriber != null) {
            PushClient.getInstance().unsubscribe(subscriber);
        }
    }
}
