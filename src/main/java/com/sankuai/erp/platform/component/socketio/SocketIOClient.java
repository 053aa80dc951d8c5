/*
 * Wraps one socket.io client Socket so callers can build it from a URL, attach listeners, open and
 * close it, and send Message objects as encoded text on the "message" event. connect must run
 * first: the listener, open, close and send methods do nothing while the socket is null, and
 * listeners live on the Socket, so replacing it in connect or clearing it in closeAndRelease drops
 * them. Outgoing messages go through messageCodec.encode and incoming ones through
 * MessageListener, which receives the same codec and logger when added. connect, the listener
 * methods, open and the close methods are synchronized on the instance; send, isConnected and the
 * setters are not.
 */
package com.sankuai.erp.platform.component.socketio;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URISyntaxException;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

/**
 * socketIO封装
 */
public class SocketIOClient {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "SocketIOClient";
    /**
     * 默认采用无操作的日志记录器
     */
    private static Logger defaultLogger;
    /**
     * Null until connect succeeds and again after closeAndRelease; the listener, open and close
     * methods check it first.
     */
    private Socket socket;
    /**
     * JsonMessageCodec by default; send uses whatever codec is current, but each MessageListener
     * keeps the codec it was given when added, so a later setMessageCodec does not reach listeners
     * already registered.
     */
    private MessageCodec messageCodec;
    private Logger logger;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "150d94d931eb022d4469b6d48a53d468", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "150d94d931eb022d4469b6d48a53d468", new Class[0], Void.TYPE);
        } else {
            defaultLogger = new NoOpLogger();
        }
    }

    /**
     * The anonymous connect and disconnect handlers call this to read the client's logger at event
     * time, so a logger set after connect is still used.
     */
    public static Logger getLogger(SocketIOClient socketIOClient) {
        return socketIOClient.logger;
    }

    public SocketIOClient() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "e96ce39a70a919d55ae412f67228d215", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e96ce39a70a919d55ae412f67228d215", new Class[0], Void.TYPE);
            return;
        }
        this.messageCodec = new JsonMessageCodec();
        this.logger = defaultLogger;
    }

    public synchronized void connect(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "9e24a48e145f49e0e105b83217d03c39", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "9e24a48e145f49e0e105b83217d03c39", new Class[]{String.class}, Void.TYPE);
            return;
        }
        try {
            // IO.socket only builds the Socket from the URL; nothing connects until open() is
            // called. A bad URL throws URISyntaxException, which is logged and leaves any previous
            // socket in place.
            Socket created = IO.socket(url);
            // The old socket is closed and stripped of all listeners only when a different
            // instance comes back, so an identical instance keeps its connection and handlers.
            if (this.socket != null && this.socket != created) {
                this.socket.close();
                this.socket.off();
            }
            this.socket = created;
        } catch (URISyntaxException e) {
            logger.error(TAG, e);
            return;
        }
        // These two handlers only log; callers add their own through addConnectListener and
        // addDisconnectListener, which sit alongside them.
        this.socket.on("connect", new Emitter.Listener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Object... args) {
                if (PatchProxy.isSupport(new Object[]{args}, this, changeQuickRedirect, false, "de954d1cc7b1e27ffb9e349da6aa7531", new Class[]{Object[].class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{args}, this, changeQuickRedirect, false, "de954d1cc7b1e27ffb9e349da6aa7531", new Class[]{Object[].class}, Void.TYPE);
                } else {
                    getLogger(SocketIOClient.this).info(TAG, "socket onConnect");
                }
            }
        }).on("disconnect", new Emitter.Listener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Object... args) {
                if (PatchProxy.isSupport(new Object[]{args}, this, changeQuickRedirect, false, "01d99f6dfc543bdd2b8e568b8377824b", new Class[]{Object[].class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{args}, this, changeQuickRedirect, false, "01d99f6dfc543bdd2b8e568b8377824b", new Class[]{Object[].class}, Void.TYPE);
                } else {
                    getLogger(SocketIOClient.this).info(TAG, "socket onDisConnect");
                }
            }
        });
    }

    public synchronized void addDisconnectListener(Emitter.Listener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "1c8b2ed161b06c1d3f9f95347ba7e598", new Class[]{Emitter.Listener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "1c8b2ed161b06c1d3f9f95347ba7e598", new Class[]{Emitter.Listener.class}, Void.TYPE);
        } else if (this.socket != null) {
            // Listeners accumulate, so adding the same one twice registers it twice; before
            // connect the socket is null and nothing is registered.
            this.socket.on("disconnect", listener);
            this.logger.info(TAG, "socket 注册断连监听");
        }
    }

    public synchronized void addConnectListener(Emitter.Listener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "d4fb9159d75503a03d745209bfccb21e", new Class[]{Emitter.Listener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "d4fb9159d75503a03d745209bfccb21e", new Class[]{Emitter.Listener.class}, Void.TYPE);
        } else if (this.socket != null) {
            this.socket.on("connect", listener);
            this.logger.info(TAG, "socket 注册连接监听");
        }
    }

    public synchronized void addMessageListener(final MessageListener messageListener) {
        if (PatchProxy.isSupport(new Object[]{messageListener}, this, changeQuickRedirect, false, "5b4b6a3241b4e3cdb858332744e19f41", new Class[]{MessageListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{messageListener}, this, changeQuickRedirect, false, "5b4b6a3241b4e3cdb858332744e19f41", new Class[]{MessageListener.class}, Void.TYPE);
        } else if (this.socket != null) {
            // The listener gets the client's codec and logger before it is registered, because
            // MessageListener.call uses both and has no values of its own.
            messageListener.setMessageCodec(this.messageCodec);
            messageListener.setLogger(this.logger);
            this.socket.on("message", messageListener);
            this.logger.info(TAG, "socket 注册message监听");
        }
    }

    public synchronized void open() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d3bbe4cad83294265fde4deed6a8f98f", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d3bbe4cad83294265fde4deed6a8f98f", new Class[0], Void.TYPE);
        } else if (this.socket != null) {
            this.socket.open();
            this.logger.info(TAG, "socket 连接");
        }
    }

    public synchronized void close() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "da98e5d820ba1950f701b341a01d2545", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "da98e5d820ba1950f701b341a01d2545", new Class[0], Void.TYPE);
        } else if (this.socket != null) {
            // Unlike closeAndRelease, the socket and its listeners are kept, so open() can connect
            // again with the same handlers.
            this.socket.close();
            this.logger.info(TAG, "socket 断开连接");
        }
    }

    public synchronized void removeMessageListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "acb767ce048a653ea852747ef86c9e08", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "acb767ce048a653ea852747ef86c9e08", new Class[0], Void.TYPE);
        } else if (this.socket != null) {
            // Removes every "message" listener at once, whoever added it.
            this.socket.off("message");
            this.logger.info(TAG, "socket 移除消息回调");
        }
    }

    public synchronized void closeAndRelease() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aed24a5ee446d9ad2309005b84dd3f6f", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aed24a5ee446d9ad2309005b84dd3f6f", new Class[0], Void.TYPE);
        } else if (this.socket != null) {
            // Close first, then off() drops the listeners of every event, then the reference is
            // cleared; after this connect must run again before the listener, open, close or send
            // methods have any effect.
            this.socket.close();
            this.socket.off();
            this.socket = null;
            this.logger.info(TAG, "socket 断开并关闭连接");
        }
    }

    public void send(Message message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "f727d41c5baa1172efeff82082971b11", new Class[]{Message.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "f727d41c5baa1172efeff82082971b11", new Class[]{Message.class}, Void.TYPE);
        } else {
            // The field is read once so the null check and the emit use the same Socket even if
            // closeAndRelease clears it meanwhile; with no socket the message is not sent.
            Socket current = this.socket;
            if (current != null) {
                // The encoded text travels as the single argument of the "message" event, which
                // MessageListener.call reads back as args[0].
                current.emit("message", new Object[]{this.messageCodec.encode(message)});
            }
        }
    }

    public void setMessageCodec(MessageCodec messageCodec) {
        this.messageCodec = messageCodec;
    }

    /**
     * MessageListeners already added keep their earlier logger, while the connect and disconnect
     * log handlers read the new one through getLogger.
     */
    public void setLogger(Logger logger) {
        this.logger = logger;
    }

    public boolean isConnected() {
        boolean f;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea307f1b144ef0fcf91f030cba98dc8b", new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea307f1b144ef0fcf91f030cba98dc8b", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Reports the Socket's own connected state, or false when there is no socket; every call
        // is logged.
        if (this.socket != null) {
            f = this.socket.connected();
        } else {
            f = false;
        }
        this.logger.info(TAG, "socket connected:" + f);
        return f;
    }

    public synchronized void removeDisconnectListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d011d84fc5a8a44ff291de2be95fde64", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d011d84fc5a8a44ff291de2be95fde64", new Class[0], Void.TYPE);
        } else if (this.socket != null) {
            // Removes all disconnect listeners, the logging one added by connect included.
            this.socket.off("disconnect");
            this.logger.info(TAG, "socket 反注册断连监听");
        }
    }

    public synchronized void removeConnectListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b08e02dc192eabd33009b68536ad19d2", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b08e02dc192eabd33009b68536ad19d2", new Class[0], Void.TYPE);
        } else if (this.socket != null) {
            // Removes all connect listeners, the logging one added by connect included.
            this.socket.off("connect");
            this.logger.info(TAG, "socket 反注册连接监听");
        }
    }

    /**
     * Subclasses implement onMessage, and call decodes the first event argument into a Message and
     * passes it on. Instances must be added through addMessageListener, which sets the codec and
     * logger that call relies on.
     */
    public abstract static class MessageListener implements Emitter.Listener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private MessageCodec messageCodec;
        private Logger logger;

        public MessageListener() {
            if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "1f57867be9b2c8c9c2189567d0b0a1c4", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1f57867be9b2c8c9c2189567d0b0a1c4", new Class[0], Void.TYPE);
            }
        }

        public void setMessageCodec(MessageCodec messageCodec) {
            this.messageCodec = messageCodec;
        }

        public void setLogger(Logger logger) {
            this.logger = logger;
        }

        public abstract void onMessage(Message message);

        @Override
        public void call(Object... args) {
            if (PatchProxy.isSupport(new Object[]{args}, this, changeQuickRedirect, false, "6d1077392bab5c0af3afe61f5f064164", new Class[]{Object[].class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{args}, this, changeQuickRedirect, false, "6d1077392bab5c0af3afe61f5f064164", new Class[]{Object[].class}, Void.TYPE);
            } else if (args != null && args.length >= 1) {
                Object obj = args[0];
                try {
                    logger.info(SocketIOClient.TAG, "message" + obj.toString());
                    // Any exception from decoding or from the subclass's onMessage is caught and
                    // logged here, so it does not propagate into the socket's event dispatch.
                    onMessage(messageCodec.decode(obj.toString(), Message.class));
                } catch (Exception e) {
                    logger.error(SocketIOClient.TAG, e);
                }
            }
        }
    }

    /**
     * Discards every log call; used as defaultLogger.
     */
    private static class NoOpLogger implements Logger {
        public static ChangeQuickRedirect changeQuickRedirect;

        public NoOpLogger() {
            if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "eeaac50dedf850f541c7532fa13198e2", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eeaac50dedf850f541c7532fa13198e2", new Class[0], Void.TYPE);
            }
        }

        @Override
        public void info(String tag, String message) {
        }

        @Override
        public void error(String tag, Throwable throwable) {
        }
    }

    /**
     * Receives the client's log output once set through setLogger.
     */
    public interface Logger {
        void error(String tag, Throwable throwable);

        void info(String tag, String message);
    }
}
