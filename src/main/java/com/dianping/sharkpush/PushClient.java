/*
 * Runs the client side of a push protocol that shares a network tunnel with other traffic: it
 * registers a device token, registers topics with the server, sends heartbeats and delivers pushed
 * payloads to subscriber callbacks. Outgoing packets are framed by sendPacket and posted on
 * MessageBus, and incoming bytes come back on the same bus, where dispatchPacket routes them by
 * their command byte to handlers. Token registration must first move connectionState to 2. Only
 * then are topic register or unregister commands sent, and topics that were waiting are sent as
 * one pipe-joined batch when registration succeeds. Subscribers, per-topic TopicState records and
 * pending commands are shared maps, touched from the bus's io thread and from workHandler, whose
 * delayed messages drive heartbeats, timeouts and the reconnect backoff.
 */
package com.dianping.sharkpush;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;

import com.dianping.nvnetwork.NVConfig;
import com.dianping.nvnetwork.NVGlobal;
import com.dianping.nvnetwork.debug.NVDebugEventCenter;
import com.dianping.nvnetwork.debug.NVDebugEventCode;
import com.dianping.nvnetwork.util.DeviceInfo;
import com.dianping.nvnetwork.util.Logger;
import com.dianping.nvnetwork.util.MessageBus;
import com.dianping.nvnetwork.util.WorkerThread;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class PushClient {
    /**
     * Negative codes handed to subscriber onError callbacks. ERROR_CONNECTION is also used when
     * subscribe is refused because the client is blocked.
     */
    private static final int ERROR_PUSH_FAILED = -1001;
    private static final int ERROR_TIMEOUT = -1002;
    private static final int ERROR_CONNECTION = -1003;
    private static final int ERROR_UNKNOWN = -1004;
    /**
     * workHandler message that drives the connection-check backoff loop. Its arg1 and arg2 carry
     * the two previous delays in seconds.
     */
    public static final int MSG_CHECK_CONNECT = 1004;
    private static final String TAG = "sharkpush";
    private static final String PROTOCOL_VERSION = "6.0";
    /**
     * Message codes for workHandler's delayed work. Each is removed with removeMessages before it
     * is rescheduled, so no more than one copy of each stays queued.
     */
    private static final int MSG_PUSH_TIMEOUT = 1000;
    private static final int MSG_REGISTER_TIMEOUT = 1002;
    private static final int MSG_HEARTBEAT = 1003;
    private static final int MSG_RECONNECT = 1005;
    /**
     * These arrive as MessageBus message types, and only together with SHARK_MSG_MARKER in arg1.
     */
    private static final int STATE_TUNNEL_READY = 10000;
    private static final int TUNNEL_BROKE = -10000;
    private static final int MSG_RETRY_CHECK = 20000;
    /**
     * Tags this component's bus messages in arg1, both the ones it posts and the ones it reacts
     * to. Bus messages without it are ignored unless their type is MSG_LOGIN_STATUS.
     */
    private static final int SHARK_MSG_MARKER = 13579;
    /**
     * currentMode starts as MODE_UNKNOWN. In that mode requestCheckConnection posts nothing, and
     * registration and client-info packets report "f"/"c" as 0, the same as background.
     */
    private static final int MODE_FOREGROUND = 10001;
    private static final int MODE_BACKGROUND = 10002;
    private static final int MODE_UNKNOWN = 10003;
    private static final int MSG_LOGIN_STATUS = 10004;
    /**
     * Values of byte 1 in incoming packets, matched in dispatchPacket. Outgoing command bytes are
     * written as literals in each sender.
     */
    private static final int CMD_REGISTER_ACK = 2;
    private static final int CMD_REGISTER_CMD_ACK = 4;
    private static final int CMD_PUSH_MESSAGE = 5;
    private static final int CMD_HEARTBEAT_ACK = 8;
    private static final int CMD_SNIFF = 9;
    private static final int CMD_ACTIVITY = 14;
    private static final int CMD_CONNECTION_CLOSE = 15;
    private static final int CMD_PUSH_GROUP = 20;
    private static final int CMD_PUSH_BATCH = 21;
    /**
     * volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile PushClient instance = null;
    private static int currentMode = MODE_UNKNOWN;
    /**
     * Mode most recently reported to the server. After a successful registration it is compared
     * with currentMode to decide whether a client-info packet must follow. It is reset to
     * MODE_UNKNOWN when the tunnel breaks.
     */
    private static int lastSentMode = MODE_UNKNOWN;
    /**
     * Milliseconds, used both for the token-registration timeout and for each command's timeout.
     * It is replaced by the "o" field of a successful registration reply.
     */
    private int commandTimeout = 30 * 1000;
    /**
     * Milliseconds between heartbeats. It starts at 150 s until a registration reply supplies "h"
     * in seconds.
     */
    private int heartbeatInterval = 150 * 1000;
    private long registerStartTime;
    private PushListener listener;
    /**
     * Register and unregister commands in flight, keyed by request id. An entry is removed either
     * by the reply handler or by the task's own timeout, and whichever of the two calls remove
     * first gets the entry and acts; the other finds null and does nothing.
     */
    private ConcurrentHashMap<Integer, CommandTask> pendingCommands = new ConcurrentHashMap<Integer, CommandTask>();
    /**
     * 0 is the reset state, set on timeouts, tunnel breaks and ordinary registration failures.
     * Every change goes through setConnectionState, so the listener only sees real transitions.
     */
    private AtomicInteger connectionState = new AtomicInteger(0); //1:已发送push token  2:已连接  3:连接失败
    /**
     * Persisted in prefs under "spushtoken". Each incoming push carries a hash of it, and a
     * mismatch forces re-registration.
     */
    private String pushToken; //push token
    private DeviceInfo deviceInfo;
    private String userId = "";
    private String lastUserId = "";
    private String unionId;
    /**
     * Group sequence number last read from a push-group packet. It is echoed as "b" in heartbeats
     * and register commands.
     */
    private int sequence = 0;
    /**
     * Ids of the last 50 delivered pushes, used to answer duplicates with status -4 instead of
     * delivering them twice.
     */
    private final ArrayBlockingQueue<Long> recentMsgIds = new ArrayBlockingQueue<Long>(50);
    /**
     * Topic to subscriber list. The lists are CopyOnWriteArrayList, so delivery loops can iterate
     * while unsubscribe removes entries.
     */
    private ConcurrentHashMap<String, List<PushSubscriber>> subscribers = new ConcurrentHashMap<String, List<PushSubscriber>>();
    /**
     * Server-side registration status per topic. An entry can outlive its subscribers while an
     * unregister is pending.
     */
    private ConcurrentHashMap<String, TopicState> topicStates = new ConcurrentHashMap<String, TopicState>();
    /**
     * Set by updateUserId. Values 1 and 2 send the current user id as "r", any other value sends
     * lastUserId, and any non-zero value is also sent as "y".
     */
    private int sourceType;
    /**
     * Wall-clock milliseconds until which isBlocked holds. 0 means no server-imposed block.
     */
    private long blockedUntil = 0;
    /**
     * Used by runOnMainThread for subscribers that want callbacks on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Every timer runs on the shared worker looper. The heartbeat tick reschedules itself on each
     * run even when nothing is sent, so once the constructor starts it the loop keeps going; only
     * handleServerConnectionError cancels it, and then MSG_RECONNECT restarts it.
     */
    private final Handler workHandler = new Handler(WorkerThread.getLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_HEARTBEAT) {
                // Heartbeats go out only in states 2 and 3. In state 3 sendHeartbeat first
                // re-sends the token registration, so the tick also acts as a reconnect attempt.
                if (getConnectionState() == 2 || getConnectionState() == 3) {
                    sendHeartbeat();
                }
                workHandler.sendEmptyMessageDelayed(MSG_HEARTBEAT, heartbeatInterval);
            } else if (msg.what == MSG_PUSH_TIMEOUT) {
                // The subscriber's own timeout ran out before any push for its topic arrived, so
                // it gets ERROR_TIMEOUT and is then unsubscribed, which may unregister the topic
                // on the server.
                PushUtils.log(TAG, "push timeout.");
                final PushSubscriber subscriber = (PushSubscriber) msg.obj;
                if (subscriber.isCallbackOnMainThread()) {
                    PushClient.this.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            subscriber.getCallback().onError(subscriber.getCommand(), ERROR_TIMEOUT, "push timeout.");
                        }
                    });
                } else {
                    subscriber.getCallback().onError(subscriber.getCommand(), ERROR_TIMEOUT, "push timeout.");
                }
                unsubscribe(subscriber);
            } else if (msg.what == MSG_REGISTER_TIMEOUT) {
                // No registration reply came within commandTimeout. State 0 lets registerPushToken
                // send again, since that method skips while the state is 1.
                setConnectionState(0);
                PushUtils.log(TAG, "register pushtoken timeout.");
                // Latency is reported with code -200 to mark a timeout, as opposed to statusCode -
                // 100 for server errors.
                PushUtils.report("sharkpush/login", -200, (int) (System.currentTimeMillis() - registerStartTime));
                if (tunnelReady && !isBlocked()) {
                    registerPushToken();
                }
            } else if (msg.what == MSG_CHECK_CONNECT) {
                // Backoff with Fibonacci-like delays capped at 30 s. The constructor starts it
                // with (0, 1) and the next message carries (arg2, time). This gives 1, 2, 3, 5, 8,
                // 13, 21 s, then 34 is cut to 30, and it stays at 30 after that.
                if (!tunnelReady && (MODE_FOREGROUND == currentMode ||
                        (MODE_BACKGROUND == currentMode && !NVConfig.getInstance().isBackgroundDisabled()))) {
                    requestCheckConnection();
                    // For example arg1 5 and arg2 8 give time 13, and the next message carries
                    // arg1 8 and arg2 13.
                    int time = msg.arg1 + msg.arg2;
                    time = time > 30 ? 30 : time;
                    Logger.debug(TAG, "check connect and retry after " + time + "s.");
                    workHandler.sendMessageDelayed(workHandler.obtainMessage(MSG_CHECK_CONNECT, msg.arg2, time), time * 1000L);
                } else {
                    // The tunnel is ready, or the current mode does not allow connecting, so the
                    // loop stops until a tunnel break starts it again.
                    workHandler.removeMessages(MSG_CHECK_CONNECT);
                }
            } else if (msg.what == MSG_RECONNECT) {
                // Sent once a server-imposed block has expired. The state is 3 at that point, so
                // sendHeartbeat also re-registers the token, and then the regular heartbeat loop
                // starts again.
                sendHeartbeat();
                workHandler.sendEmptyMessageDelayed(MSG_HEARTBEAT, heartbeatInterval);
            }
        }

    };
    /**
     * Private preference file that only keeps the persisted push token.
     */
    private SharedPreferences prefs = NVGlobal.getContext().getSharedPreferences("shark_push",
            Context.MODE_PRIVATE);
    /**
     * Written from the bus's io thread and read on the worker thread. It gates re-registration
     * after timeouts and resends of timed-out commands.
     */
    private boolean tunnelReady;

    /**
     * Private because the client is a singleton. The tunnel state is read once here, and later
     * changes arrive as bus messages.
     */
    private PushClient() {
        pushToken = prefs.getString("spushtoken", "");
        unionId = NVGlobal.getUnionId();
        // If the tunnel is already up, registration starts right away. Otherwise the check-connect
        // backoff runs until STATE_TUNNEL_READY arrives on the bus.
        tunnelReady = SharkPush.getTunnelState() == STATE_TUNNEL_READY;
        if (tunnelReady) {
            registerPushToken();
            PushUtils.report("sharkpush/tunnelalready", 200, 0);
        } else {
            // arg1 0 and arg2 1 make the first retry happen after 1 s.
            workHandler.sendMessage(workHandler.obtainMessage(MSG_CHECK_CONNECT, 0, 1));
        }
        // Listens on the shared MessageBus for tunnel events, incoming packets and mode changes.
        // Handling runs on the rx io scheduler, not on the worker thread.
        MessageBus.getInstance().toObservable(Message.class).onBackpressureBuffer()
                .observeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.functions.Action1() {
                    public void call(Object message) {
                        onMessage((Message) message);
                    }

                    public void onMessage(Message msg) {
                        int type = msg.what;
                        // Bus messages of other components are ignored unless they have the
                        // marker, apart from the login-status query below.
                        if (msg.arg1 == SHARK_MSG_MARKER) {
                            if (type == STATE_TUNNEL_READY) {
                                // Reports code 201 when the tunnel was already known to be ready,
                                // before registering again.
                                if (tunnelReady) {
                                    PushUtils.report("sharkpush/tunnelalready", 201, 0);
                                }
                                PushUtils.log(TAG, "tunnel ready");
                                tunnelReady = true;
                                registerPushToken();
                                // The backoff is no longer needed once the tunnel is up.
                                workHandler.removeMessages(MSG_CHECK_CONNECT);
                            } else if (type == TUNNEL_BROKE) {
                                // Only the first break after a ready tunnel resets topic states
                                // and restarts the backoff from (0, 1). Repeated break messages
                                // just clear the mode and the state.
                                if (tunnelReady) {
                                    PushUtils.log(TAG, "tunnel broke.");
                                    tunnelReady = false;
                                    refreshTopicStates();
                                    workHandler.removeMessages(MSG_CHECK_CONNECT);
                                    workHandler.sendMessage(workHandler.obtainMessage(MSG_CHECK_CONNECT, 0, 1));
                                }
                                lastSentMode = MODE_UNKNOWN;
                                setConnectionState(0);
                            } else if (type == 151) {
                                // Type 151 carries an incoming packet as a byte array in msg.obj.
                                // Parse errors are logged so that one bad packet does not end the
                                // subscription.
                                final byte[] data = (byte[]) msg.obj;
                                try {
                                    dispatchPacket(data);
                                } catch (Exception e) {
                                    PushUtils.log(TAG, "read bytes error:" + e.getMessage());
                                    e.printStackTrace();
                                }
                            } else if (type == MODE_BACKGROUND) {
                                // A mode change is reported at once only while connected.
                                // Otherwise the next registration carries the mode in its "f"
                                // field.
                                if (currentMode != MODE_BACKGROUND) {
                                    currentMode = MODE_BACKGROUND;
                                    if (getConnectionState() == 2) {
                                        sendClientInfo();
                                    }
                                }
                            } else if (type == MODE_FOREGROUND) {
                                if (currentMode != MODE_FOREGROUND) {
                                    currentMode = MODE_FOREGROUND;
                                    if (getConnectionState() == 2) {
                                        sendClientInfo();
                                    }
                                }
                            }
                        } else if (type == MSG_LOGIN_STATUS) {
                            // Answers a login-status query by posting the current connectionState
                            // to the debug event center.
                            NVDebugEventCenter.post(NVDebugEventCode
                                    .NV_SHARK_PUSH_DEBUG_EVENT_CODE_LOGIN_STATUS_CHANGE, connectionState.get());
                        } else {
                            PushUtils.log(TAG, "unknown type.");
                        }
                    }
                }, new rx.functions.Action1() {
                    public void call(Object error) {
                        onError((Throwable) error);
                    }

                    public void onError(Throwable throwable) {
                    }
                });
        try {
            // Registers a receiver for connectivity broadcasts and hands it workHandler. If
            // registration fails it is only logged and the client keeps running.
            IntentFilter filter = new IntentFilter(
                    "android.net.conn.CONNECTIVITY_CHANGE");
            NetworkChangeReceiver networkChangeReceiver = new NetworkChangeReceiver(
                    workHandler);
            NVGlobal.getContext().registerReceiver(networkChangeReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Starts the heartbeat loop, which keeps rescheduling itself from then on.
        workHandler.sendEmptyMessageDelayed(MSG_HEARTBEAT, heartbeatInterval);
    }

    /**
     * Listener that onStateChanged is called on whenever setConnectionState really changes the
     * value.
     */
    void setListener(PushListener listener) {
        this.listener = listener;
    }

    /**
     * The first call builds the client, and building it registers the bus subscription, the
     * receiver and the timers.
     */
    public static PushClient getInstance() {
        if (instance == null) {
            synchronized (PushClient.class) {
                if (instance == null) {
                    instance = new PushClient();
                }
            }
        }
        return instance;
    }

    /**
     * Sends command 13 with "c" 1 for foreground and 0 otherwise. lastSentMode is only updated
     * once the packet has been built and posted, and nothing is sent while blocked.
     */
    private void sendClientInfo() {
        if (!isBlocked()) {
            try {
                JSONObject json = new JSONObject();
                json.put("i", PushUtils.nextRequestId());
                json.put("c", currentMode == MODE_FOREGROUND ? 1 : (currentMode == MODE_BACKGROUND ? 0 : 0));
                json.put("f", 1);
                json.put("u", unionId); //union id.
                sendPacket((byte) 13, json.toString().getBytes());
                lastSentMode = currentMode;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * True only in state 2, that is after a successful token registration, a successful command
     * reply or a good heartbeat reply.
     */
    public boolean isConnected() {
        return getConnectionState() == 2;
    }

    private int getConnectionState() {
        return connectionState.get();
    }

    /**
     * Does nothing when the value is unchanged, so repeated heartbeat successes do not call the
     * listener again.
     */
    private void setConnectionState(int state) {
        if (connectionState.get() != state) {
            connectionState.set(state);
            if (listener != null) {
                listener.onStateChanged(state);
            }
        }
    }

    /**
     * Resets every topic that still has subscribers to the status it should have before a new
     * registration. The first non-null subscriber decides: a pre-registered one counts as already
     * registered, otherwise the topic waits to unregister or to register according to its current
     * status. Topics without a subscriber list keep their status.
     */
    private void refreshTopicStates() {
        Collection<TopicState> states = topicStates.values();
        for (TopicState state : states) {
            List<PushSubscriber> sub = subscribers.get(state.topic);
            if (sub != null) {
                for (PushSubscriber subscriber : sub) {
                    if (subscriber != null) {
                        if (subscriber.isPreRegistered()) {
                            state.status = Status.REGISTER_SUCCESS;
                        } else {
                            if (state.needsUnregister()) {
                                state.status = Status.WAIT_UNREGISTER;
                            } else {
                                state.status = Status.WAIT_REGISTER;
                            }
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * synchronized because it is called from both the bus thread and the worker thread. Nothing is
     * sent while blocked or while the union id is empty.
     */
    private synchronized void registerPushToken() {
        if (!isBlocked()) {
            if (TextUtils.isEmpty(unionId)) {
                PushUtils.log(TAG, "registerPushToken  unionid is empty!!");
            } else if (getConnectionState() != 1) {
                // Topic states are reset first so that the success handler re-sends every waiting
                // topic in one batch.
                refreshTopicStates();
                registerStartTime = System.currentTimeMillis();
                PushUtils.log(TAG, "start registerPushToken.");
                if (deviceInfo == null) {
                    deviceInfo = new DeviceInfo(NVGlobal.getContext());
                }
                JSONObject json = new JSONObject();
                try {
                    json.putOpt("i", PushUtils.nextRequestId()); //request id
                    json.putOpt("v", PROTOCOL_VERSION); //version
                    if (!TextUtils.isEmpty(pushToken))
                        json.putOpt("t", pushToken);//client token
                    // The reported mode is recorded here, so the success handler only sends client
                    // info if the mode changed while registration was in flight.
                    lastSentMode = currentMode;
                    int isForeGround = 0;
                    if (lastSentMode == MODE_FOREGROUND) {
                        isForeGround = 1;
                    } else if (lastSentMode == MODE_BACKGROUND) {
                        isForeGround = 0;
                    }
                    json.putOpt("f", isForeGround); //is foreground
                    json.putOpt("p", NVGlobal.getPlatform()); //platform
                    json.putOpt("u", unionId); //union id
                    json.putOpt("n", deviceInfo.getDeviceId()); //device id
                    json.putOpt("o", 1);
                    json.putOpt("a", NVGlobal.getAppId()); //app id
                    // Sources 1 and 2 send the current user id. Otherwise the previous user id is
                    // sent, which is the one saved when updateUserId was called with source 3.
                    if (sourceType == 1 || sourceType == 2) {
                        json.putOpt("r", userId); //user id
                    } else {
                        json.putOpt("r", lastUserId); //last user id
                    }
                    if (sourceType != 0) {
                        json.put("y", sourceType);
                    }
                    PushUtils.log("sp_token", json.toString());
                    sendPacket((byte) 1, json.toString().getBytes());
                    // State 1 is set before the timeout is armed, so the timeout handler's reset
                    // to 0 is what allows the next attempt.
                    setConnectionState(1);
                    NVDebugEventCenter.post(NVDebugEventCode
                            .NV_SHARK_PUSH_DEBUG_EVENT_CODE_LOGIN_STATUS_CHANGE, connectionState.get());
                    workHandler.removeMessages(MSG_REGISTER_TIMEOUT);
                    workHandler.sendEmptyMessageDelayed(MSG_REGISTER_TIMEOUT, commandTimeout);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sends one register (action 1) or unregister (action 0) command. cmd may be several topics
     * joined by "|", and the reply answers all of them under a single request id.
     */
    private void sendRegisterCommand(String cmd, int action) {
        if (!isBlocked()) {
            PushUtils.log(TAG, "registerPushCmd  cmd:" + cmd + "  action:" + action);
            CommandTask task = new CommandTask(cmd, PushUtils.nextRequestId(), action);
            // The task is stored before sending so that a fast reply can find it by its request
            // id.
            pendingCommands.put(task.sequenceId, task);
            JSONObject json = new JSONObject();
            try {
                json.put("i", task.sequenceId); //sequence id
                json.put("a", action); //action
                json.put("c", cmd); //cmd
                json.put("b", sequence); //client sequence id.
                sendPacket((byte) 3, json.toString().getBytes());
                // The task is itself the timeout Runnable. The reply handler cancels it with
                // removeCallbacks.
                workHandler.postDelayed(task, commandTimeout);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Acknowledges one push with status 0 for delivered, -1 for no subscriber, -2 for a token
     * mismatch, -4 for a duplicate or -7 for a user mismatch.
     */
    private void sendPushFeedback(long msgId, String topic, int status) {
        if (!isBlocked()) {
            PushUtils.log(TAG, "pushFeedback cmd: " + topic + "  pushMsgId: " + msgId);
            JSONObject json = new JSONObject();
            try {
                json.put("p", msgId); //pushid
                json.put("c", topic); //cmd
                json.put("s", status);
                sendPacket((byte) 6, json.toString().getBytes());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 群组ACK
     */
    private void sendGroupAck(LongSparseArray<Integer> ackList) {
        // Each entry takes 9 bytes, an 8-byte push id and then the status as one byte. Two entries
        // give an 18-byte body sent as command 22, and a status of -4 is written as the byte 0xFC.
        int count = ackList.size();
        int size = 9 * count;
        byte[] bytes = new byte[size];
        int position = 0;
        for (int i = 0; i < count; i++) { //成员总数
            long msgId = ackList.keyAt(i);
            System.arraycopy(PushUtils.longToBytes(msgId), 0, bytes, position, 8); //pushmsg id
            position += 8;
            // LongSparseArray keeps its keys sorted, so the acks go out in ascending id order, and
            // an id that appears twice in one packet keeps only its last status.
            int status = ackList.get(msgId);
            System.arraycopy(new byte[]{(byte) status}, 0, bytes, position, 1); //status
            position += 1;
        }
        sendPacket((byte) 22, bytes);
        PushUtils.log(TAG, "send group ack");
    }

    /**
     * 发送心跳
     */
    private void sendHeartbeat() {
        // The heartbeat also reports the user id and the group sequence, so the server sees
        // updates to these without a new registration.
        if (!isBlocked()) {
            // In state 3 a token registration goes out before the heartbeat, and its reply will
            // move the state to 2 or back to 0.
            if (connectionState.get() == 3) {
                registerPushToken();
            }
            PushUtils.log(TAG, "heartbeat  cmd with union id :: " + unionId);
            JSONObject json = new JSONObject();
            try {
                json.put("i", PushUtils.nextRequestId());
                json.put("u", unionId); //union id.
                json.put("p", NVGlobal.getPlatform());//platform
                json.put("o", 1);
                json.put("a", NVGlobal.getAppId());//app id
                json.put("b", sequence); //client sequence id.
                json.put("r", userId); //user id.
                sendPacket((byte) 7, json.toString().getBytes());
                PushUtils.log(TAG, "send heartbeat: " + json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 回应服务器的sniffing
     */
    private void replyServerSniffing(int reqId) {
        // Echoes the server's request id back as command 10. Nothing is sent while blocked.
        if (!isBlocked()) {
            PushUtils.log(TAG, "replyServerSniffing  id" + reqId);
            JSONObject json = new JSONObject();
            try {
                json.put("i", reqId);
                sendPacket((byte) 10, json.toString().getBytes());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 按照规则生成数据包
     */
    private void sendPacket(byte command, byte[] content) {
        // Frames a packet as the fixed byte 0x06, then the command byte, then the body. A 10-byte
        // body gives a 12-byte packet, and a null body gives just the 2 header bytes. The packet
        // is posted on the bus as type 150 with the marker for the tunnel side to send.
        int len = 2 + (content != null ? content.length : 0);
        byte[] packet = new byte[len];
        packet[0] = 0x06;
        packet[1] = command;
        if (content != null) {
            System.arraycopy(content, 0, packet, 2, content.length);
        }
        Message message = new Message();
        message.what = 150;
        message.obj = packet;
        message.arg1 = SHARK_MSG_MARKER;
        MessageBus.getInstance().post(message);
    }

    /**
     * Packets shorter than 2 bytes are dropped. An exception from any handler, such as an
     * out-of-range copy from a truncated packet, is caught here, so the rest of that packet is
     * skipped and no ack is sent for it.
     */
    private void dispatchPacket(byte[] payload) {
        if (payload != null && payload.length >= 2) {
            try {
                switch (payload[1]) {
                    case CMD_REGISTER_ACK: //注册token
                        handleRegisterTokenResponse(payload);
                        break;
                    case CMD_REGISTER_CMD_ACK: //注册命令或者取消命令
                        handleRegisterCommandResponse(payload);
                        break;
                    case CMD_PUSH_MESSAGE: //push消息
                        handlePushMessage(payload);
                        break;
                    case CMD_HEARTBEAT_ACK: //心跳
                        handleHeartbeatResponse(payload);
                        break;
                    case CMD_SNIFF: //sniffing
                        handleServerSniffing(payload);
                        break;
                    case CMD_ACTIVITY: //活动状态
                        handleActivityStatus(payload);
                        break;
                    case CMD_CONNECTION_CLOSE: //通道被服务断异常关闭
                        handleServerConnectionError(payload);
                        break;
                    case CMD_PUSH_GROUP: //server push group
                        handlePushGroup(payload);
                        break;
                    case CMD_PUSH_BATCH:
                        handlePushBatch(payload);
                        break;
                    default:
                        PushUtils.log(TAG, "unknown cmd:" + payload[1]);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Cancels the registration timeout first, so a late reply still stops a retry that would
     * otherwise follow.
     */
    private void handleRegisterTokenResponse(byte[] payload) {
        workHandler.removeMessages(MSG_REGISTER_TIMEOUT);
        String resp = new String(payload, 2, payload.length - 2);
        int costTime = (int) (System.currentTimeMillis() - registerStartTime);
        try {
            JSONObject json = new JSONObject(resp);
            // A missing "s" counts as failure (1), not success.
            int statusCode = json.optInt("s", 1);
            if (statusCode == 0) {
                pushToken = json.optString("t");
                PushUtils.log(TAG, "register pushtoken success:" + pushToken);
                prefs.edit().putString("spushtoken", pushToken).apply();
                // Heartbeat interval and command timeout come from the server in seconds, with 30
                // as the default. A non-positive "o" becomes 5 s, so "o" of 0 gives commandTimeout
                // 5000.
                int hbInterval = json.optInt("h", 30);
                heartbeatInterval = hbInterval * 1000;
                json.optLong("e");
                int timeout = json.optInt("o", 30);
                timeout = timeout <= 0 ? 5 : timeout;
                commandTimeout = timeout * 1000;
                setConnectionState(2);
                Collection<TopicState> values = topicStates.values();
                StringBuilder registerCmd = new StringBuilder();
                StringBuilder unregisterCmd = new StringBuilder();
                boolean firstRegister = true;
                boolean firstUnregister = true;
                // Waiting or failed topics are joined into one register batch and one unregister
                // batch. For example topics a and b waiting to register give "a|b" sent with
                // action 1. Each topic is moved to REGISTERING first, so it cannot also land in
                // the unregister batch.
                for (TopicState state : values) {
                    if (state.status == Status.WAIT_REGISTER || state.status == Status.REGISTER_FAILED) {
                        state.status = Status.REGISTERING;
                        if (firstRegister) {
                            firstRegister = false;
                        } else {
                            registerCmd.append("|");
                        }
                        registerCmd.append(state.topic);
                    }

                    if (state.status == Status.WAIT_UNREGISTER || state.status == Status.UNREGISTER_FAILED) {
                        state.status = Status.UNREGISTERING;
                        if (firstUnregister) {
                            firstUnregister = false;
                        } else {
                            unregisterCmd.append("|");
                        }
                        unregisterCmd.append(state.topic);
                    }
                }

                String cmd = registerCmd.toString();
                if (!TextUtils.isEmpty(cmd)) {
                    sendRegisterCommand(cmd, 1);
                }

                cmd = unregisterCmd.toString();
                if (!TextUtils.isEmpty(cmd)) {
                    sendRegisterCommand(cmd, 0);
                }

                PushUtils.report("sharkpush/login", 200, costTime);
                // The mode changed after registration captured it, so the current mode is sent
                // now.
                if (currentMode != lastSentMode) {
                    sendClientInfo();
                }

                //reset heartbeat
                workHandler.removeMessages(MSG_HEARTBEAT);
                workHandler.sendEmptyMessageDelayed(MSG_HEARTBEAT, heartbeatInterval);
            } else {
                // -3 moves to state 3, which the heartbeat loop treats as a reason to register
                // again. Other errors go to state 0.
                if (statusCode == -3) {  //server connection error
                    setConnectionState(3);
                } else {
                    setConnectionState(0);
                }

                String errorMsg = json.optString("e");
                PushUtils.log(TAG, "register pushtoken error:" + errorMsg);
                // Failures are reported with statusCode - 100, so -3 becomes -103.
                PushUtils.report("sharkpush/login", statusCode - 100, "error:" + errorMsg, costTime);
                //reset heartbeat
                workHandler.removeMessages(MSG_HEARTBEAT);
                workHandler.sendEmptyMessageDelayed(MSG_HEARTBEAT, heartbeatInterval);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A reply that is not valid JSON is reported as -100 and changes no state.
            PushUtils.report("sharkpush/login", -100, "error:" + stackTraceToString(e), costTime);
        }
        // Posted after every reply, so debug tools see the final state even when parsing failed.
        NVDebugEventCenter.post(NVDebugEventCode
                .NV_SHARK_PUSH_DEBUG_EVENT_CODE_LOGIN_STATUS_CHANGE, connectionState.get());
    }

    /**
     * "c" holds a JSON string that maps each topic in the batch to its own code. If "c" is
     * missing, "{}" is used and every topic reads as -9.
     */
    private void handleRegisterCommandResponse(byte[] payload) {
        String resp = new String(payload, 2, payload.length - 2);
        try {
            JSONObject json = new JSONObject(resp);
            int sequenceId = json.optInt("i");
            String cmd = json.optString("c", "{}");
            JSONObject cmdStatusJson = new JSONObject(cmd);
            // A reply whose task already timed out finds nothing and is ignored, because the
            // timeout has already marked the topics failed and re-sent the command.
            CommandTask task = pendingCommands.remove(sequenceId);
            if (task != null) {
                int costTime = (int) (System.currentTimeMillis() - task.startTime);
                workHandler.removeCallbacks(task);
                int statusCode = json.optInt("s", 1);
                // The report uses 200 on success and otherwise statusCode - 100 with the server's
                // error text.
                PushUtils.report("sharkpush/register", statusCode == 0 ? 200 : statusCode - 100, statusCode == 0 ? "command:" + task.command + " action:" + task.action :
                        "command:" + task.command + " action:" + task.action + " error:" + json.optString("e"), costTime);
                // The stored batch string is split back into topics, so each topic's state is
                // updated on its own.
                String[] commands = task.command.split("\\|");
                if (task.action == 1) {
                    PushUtils.log(TAG, "register command:" + task.command + "  statuscode:" + statusCode);
                    for (String commandItem : commands) {
                        TopicState state = topicStates.get(commandItem);
                        // Topics that were unsubscribed while the register was in flight are left
                        // alone, so a later unregister is not overwritten.
                        if (state != null && !state.needsUnregister()) {
                            if (statusCode == 0) {
                                setConnectionState(2);
                                // Even when the batch as a whole succeeded, a topic missing from
                                // the per-topic map defaults to -9 and counts as failed.
                                int code = cmdStatusJson.optInt(commandItem, -9);
                                if (code == 0) {
                                    state.status = Status.REGISTER_SUCCESS;
                                } else {
                                    state.status = Status.REGISTER_FAILED;
                                    notifySubscribersError(commandItem, ERROR_PUSH_FAILED, "register push failed: code:" + code);
                                }
                            } else if (statusCode == -1) {
                                // -1 and -2 mark the topic failed and register the token again,
                                // and the success handler will then retry the topic.
                                state.status = Status.REGISTER_FAILED;
                                registerPushToken();
                            } else if (statusCode == -2) {
                                state.status = Status.REGISTER_FAILED;
                                registerPushToken();
                            } else if (statusCode == -3) {
                                state.status = Status.REGISTER_FAILED;
                                setConnectionState(3);
                                notifySubscribersError(commandItem, ERROR_CONNECTION, "Server connection unknown error, retrying");
                            } else if (statusCode == -5) {
                                state.status = Status.REGISTER_FAILED;
                                notifySubscribersError(commandItem, ERROR_PUSH_FAILED, "register push failed:" + json.optString("e"));
                            } else {
                                state.status = Status.REGISTER_FAILED;
                                notifySubscribersError(commandItem, ERROR_UNKNOWN, "Unknown error, retrying");
                            }
                        }
                    }
                } else {
                    PushUtils.log(TAG, "unregister command success:"+task.command);
                    for (String commandItem: commands) {
                        TopicState state = topicStates.get(commandItem);
                        // Only topics still waiting for an unregister are handled. A topic
                        // re-subscribed in the meantime has a register status and is skipped.
                        if (state != null && (state.needsUnregister())) {
                            if (statusCode == 0) {
                                setConnectionState(2);
                                int code = cmdStatusJson.optInt(commandItem, -9);
                                if (code == 0) {
                                    // A successful unregister drops the state, and this is the
                                    // only place an unregistered topic's state is removed.
                                    topicStates.remove(commandItem);
                                } else {
                                    state.status = Status.UNREGISTER_FAILED;
                                }
                            } else if (statusCode == -1) {
                                state.status = Status.UNREGISTER_FAILED;
                                registerPushToken();
                            } else if (statusCode == -2) {
                                state.status = Status.UNREGISTER_FAILED;
                                registerPushToken();
                            } else if (statusCode == -3) {
                                state.status = Status.UNREGISTER_FAILED;
                                setConnectionState(3);
                            } else {
                                state.status = Status.UNREGISTER_FAILED;
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            PushUtils.report("sharkpush/register", -100, stackTraceToString(e), 0);
        }
    }

    /**
     * Layout: bytes 2–3 hold the token hash, 4–11 the push id, 12 the topic length, then the
     * topic, then 16 bytes that are not read, then a 2-byte content length at 29+topicLen and the
     * content at 31+topicLen, and then an optional user-id length byte followed by the user id.
     * For example topicLen 4 puts the content length at bytes 33–34 and the content from byte 35.
     */
    private void handlePushMessage(byte[] payload) {
        int status = 0;
        byte[] tokenByte = new byte[2];
        System.arraycopy(payload, 2, tokenByte, 0, 2);
        char pushType = PushUtils.bytesToChar(tokenByte);
        byte[] idBytes = new byte[8];
        System.arraycopy(payload, 4, idBytes, 0, 8);
        final long pushId = PushUtils.bytesToLong(idBytes);
        int topicLen = payload[12];
        byte[] topicBytes = new byte[topicLen];
        System.arraycopy(payload, 13, topicBytes, 0, topicLen);
        String cmd = new String(topicBytes);
        // The server stamps each push with a hash of the token it knows. A different value means
        // this client's token is out of date.
        if (pushType != PushUtils.tokenHash(pushToken)) { //丢弃老版push token的消息
            registerPushToken();
            status = -2;
        } else if (recentMsgIds.contains(pushId)) {
            // Already delivered, so it is acknowledged as a duplicate without being delivered
            // again.
            status = -4;
        } else {
            List<PushSubscriber> subList = subscribers.get(cmd);
            if (subList != null && subList.size() > 0) {
                byte[] contentLenBytes = new byte[2];
                System.arraycopy(payload, 29 + topicLen, contentLenBytes, 0, 2);
                int contentLen = PushUtils.bytesToChar(contentLenBytes);
                final byte[] content = new byte[contentLen];
                System.arraycopy(payload, 31 + topicLen, content, 0, contentLen);
                try {
                    // The user check only runs if bytes remain after the content. A non-empty user
                    // id that differs from the current one sets status -7 and blocks delivery.
                    if (payload.length > 31 + topicLen + contentLen) {
                        int userLen = payload[31 + topicLen + contentLen];
                        if (userLen != 0) {
                            byte[] userBytes = new byte[userLen];
                            System.arraycopy(payload, 31 + topicLen + contentLen + 1, userBytes, 0, userLen);
                            String remoteUserId = new String(userBytes);
                            if (!remoteUserId.equals(userId)) {
                                status = -7;
                            }
                        }
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }

                if (status == 0) {
                    List<PushSubscriber> toBeRemove = new ArrayList<PushSubscriber>();
                    NVDebugEventCenter.post(NVDebugEventCode
                            .NV_SHARK_PUSH_DEBUG_EVENT_CODE_RECEIVE_MSG);
                    for (final PushSubscriber subscriber : subList) {
                        if (subscriber.isCallbackOnMainThread()) {
                            PushClient.this.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    subscriber.getCallback().onReceive(subscriber.getCommand(), content);
                                }
                            });
                        } else {
                            subscriber.getCallback().onReceive(subscriber.getCommand(), content);
                        }
                        // Subscribers with a timeout are one-shot and are unsubscribed after their
                        // first push. They are collected first and removed after the loop.
                        if (subscriber.getTimeout() > 0) {
                            toBeRemove.add(subscriber);
                        }
                    }
                    //last process
                    for (PushSubscriber subscriber : toBeRemove) {
                        unsubscribe(subscriber);
                    }
                    // Only delivered pushes are recorded, so a push that was refused can still be
                    // delivered if it is sent again.
                    recordMessageId(pushId);
                }
            } else {
                status = -1;
            }
        }
        PushUtils.log(TAG, "receive push message:" + pushId + "  " + cmd + " status:" + status + " time:" + System.currentTimeMillis() + " msg:" + new String(payload));

        // Every outcome is acknowledged, refused or not, but sendPushFeedback itself sends nothing
        // while blocked.
        sendPushFeedback(pushId, cmd, status);
    }

    /**
     * 0 confirms the connection (state 2). -1 registers the token again, -3 moves to state 3, and
     * other codes are only logged.
     */
    private void handleHeartbeatResponse(byte[] payload) {
        String resp = new String(payload, 2, payload.length - 2);
        try {
            JSONObject json = new JSONObject(resp);
            int statusCode = json.optInt("s", 1);
            PushUtils.log(TAG, "receive heartbeat :" + resp);
            if (statusCode != 0) {
                PushUtils.log(TAG, "heartbeat error code:" + statusCode + " msg:" + json.optString("errormsg"));
                if (statusCode == -1) {
                    registerPushToken();
                } else if (statusCode == -3) {
                    setConnectionState(3);
                }
            } else {
                setConnectionState(2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The server probes the link and the client echoes its "i". A missing "i" echoes 0.
     */
    private void handleServerSniffing(byte[] payload) {
        String resp = new String(payload, 2, payload.length - 2);
        PushUtils.log(TAG, "receive server sniffing :" + resp);
        try {
            JSONObject json = new JSONObject(resp);
            int reqId = json.optInt("i");
            replyServerSniffing(reqId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The activity status is only logged and changes no state.
     */
    private void handleActivityStatus(byte[] payload) {
        String resp = new String(payload, 2, payload.length - 2);
        PushUtils.log(TAG, "receive activity status : " + resp);
    }

    /**
     * Header: bytes 2–3 hold the token hash, 4–7 the group sequence (stored for heartbeats), 8–11
     * are not read, and records start at 12. Each record is a 4-byte length followed by a record
     * in parsePushMessage's layout. All results are acknowledged together in one group ack.
     */
    private void handlePushGroup(byte[] payload) {
        byte[] tokenByte = new byte[2];
        System.arraycopy(payload, 2, tokenByte, 0, 2);
        char pushTokenHash = PushUtils.bytesToChar(tokenByte);

        byte[] sequenceIdByte = new byte[4];
        System.arraycopy(payload, 4, sequenceIdByte, 0, 4);
        sequence = PushUtils.bytesToInt(sequenceIdByte);

        int cmdPosition = 12;
        LongSparseArray<Integer> ackList = new LongSparseArray<Integer>();
        while (cmdPosition < payload.length) {
            byte[] msgLenBytes = new byte[4];
            System.arraycopy(payload, cmdPosition, msgLenBytes, 0, 4); //length of single message
            int msgLen = PushUtils.bytesToInt(msgLenBytes);
            cmdPosition += 4;
            // The record is parsed before its length is checked, so a record whose length runs
            // past the end is still handled and then ends the loop.
            long[] result = parsePushMessage(payload, cmdPosition, pushTokenHash);
            if (result != null) {
                ackList.put(result[0], (int) result[1]); //pushmsgid: status
            }
            // A negative length or one past the end stops the walk, so a bad length cannot move
            // the cursor backwards or out of the array.
            if (msgLen < 0 || msgLen > payload.length - cmdPosition) {
                break;
            }
            cmdPosition += msgLen;
        }
        sendGroupAck(ackList);
    }

    /**
     * Same walk as handlePushGroup, but records start at byte 8 and no group sequence is read.
     */
    private void handlePushBatch(byte[] payload) {
        byte[] tokenByte = new byte[2];
        System.arraycopy(payload, 2, tokenByte, 0, 2);
        char pushTokenHash = PushUtils.bytesToChar(tokenByte);

        int cmdPosition = 8;
        LongSparseArray<Integer> ackList = new LongSparseArray<Integer>();
        while (cmdPosition < payload.length) {
            byte[] msgLenBytes = new byte[4];
            System.arraycopy(payload, cmdPosition, msgLenBytes, 0, 4);
            int msgLen = PushUtils.bytesToInt(msgLenBytes);
            cmdPosition += 4;
            long[] result = parsePushMessage(payload, cmdPosition, pushTokenHash);
            if (result != null) {
                ackList.put(result[0], (int) result[1]); //pushmsgid: status
            }
            if (msgLen < 0 || msgLen > payload.length - cmdPosition) {
                break;
            }
            cmdPosition += msgLen;
        }
        sendGroupAck(ackList);
    }

    /**
     * Record layout from position: an 8-byte id, a topic length byte, the topic, 16 bytes that are
     * not read, then a 4-byte content length at position+25+topicLen and the content at
     * position+29+topicLen. It returns {pushId, status} for the ack, with the same status codes as
     * handlePushMessage.
     */
    private long[] parsePushMessage(byte[] payload, int position, int pushTokenHash) {
        long[] result = null;
        // Returns null for an empty payload or position 0, and in that case no ack entry is added.
        if (payload.length > 0 && position > 0) {
            byte[] idBytes = new byte[8];
            System.arraycopy(payload, position, idBytes, 0, 8);
            final long pushId = PushUtils.bytesToLong(idBytes);
            int topicLen = payload[position + 8];
            byte[] topicBytes = new byte[topicLen];
            System.arraycopy(payload, position + 9, topicBytes, 0, topicLen);
            String cmd = new String(topicBytes);
            int status = 0;
            //ignore message which push by old token
            if (pushTokenHash != PushUtils.tokenHash(pushToken)) {
                registerPushToken();
                status = -2;
            } else if (recentMsgIds.contains(pushId)) {
                status = -4;
            } else {
                List<PushSubscriber> subList = subscribers.get(cmd);
                if (subList != null && subList.size() > 0) {
                    byte[] contentLenBytes = new byte[4];
                    System.arraycopy(payload, position + 25 + topicLen, contentLenBytes, 0, 4);
                    int contentLen = PushUtils.bytesToInt(contentLenBytes);
                    // The content length is checked against the bytes that remain. The exception
                    // travels up to dispatchPacket, so the rest of the packet and its group ack
                    // are dropped.
                    if (contentLen < 0 || contentLen > payload.length - (position + 29 + topicLen)) {
                        throw new IndexOutOfBoundsException("content length: " + contentLen);
                    }
                    final byte[] content = new byte[contentLen];
                    System.arraycopy(payload, position + 29 + topicLen, content, 0, contentLen);
                    List<PushSubscriber> toBeRemove = new ArrayList<PushSubscriber>();
                    NVDebugEventCenter.post(NVDebugEventCode
                            .NV_SHARK_PUSH_DEBUG_EVENT_CODE_RECEIVE_MSG);
                    for (final PushSubscriber subscriber : subList) {
                        if (subscriber.isCallbackOnMainThread()) {
                            PushClient.this.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    subscriber.getCallback().onReceive(subscriber.getCommand(), content);
                                }
                            });
                        } else {
                            subscriber.getCallback().onReceive(subscriber.getCommand(), content);
                        }
                        if (subscriber.getTimeout() > 0) {
                            toBeRemove.add(subscriber);
                        }
                    }
                    //last process
                    for (PushSubscriber subscriber : toBeRemove) {
                        unsubscribe(subscriber);
                    }
                    recordMessageId(pushId);
                } else {
                    status = -1;
                }
            }
            PushUtils.log(TAG, "receive push message:" + pushId + "  " + cmd + " status:" + status + " time:" + System.currentTimeMillis() + " msg:" + new String(payload));
            // The status is stored in a long, and sendGroupAck later writes only its low byte.
            result = new long[]{pushId, status};
        }
        return result;
    }

    /**
     * 订阅
     */
    public boolean subscribe(PushSubscriber subscriber) {
        // While blocked, the caller gets ERROR_CONNECTION at once and the subscriber is not
        // stored.
        if (isBlocked()) {
            subscriber.getCallback().onError(subscriber.getCommand(), ERROR_CONNECTION, "Server connection error");
            return false;
        } else {
            List<PushSubscriber> subList = subscribers.get(subscriber.getCommand());
            // Only the first subscriber of a topic is accepted. If the topic already has one,
            // nothing is stored and false is returned.
            if (subList == null || subList.size() <= 0) {
                if (subList == null) {
                    subList = new CopyOnWriteArrayList<PushSubscriber>();
                    subscribers.put(subscriber.getCommand(), subList);
                }
                subList.add(subscriber);
                if (subscriber.getTimeout() > 0) {
                    // The subscriber itself is the message object, so unsubscribe can cancel
                    // exactly this timeout.
                    workHandler.sendMessageDelayed(workHandler.obtainMessage(MSG_PUSH_TIMEOUT, subscriber), subscriber.getTimeout());
                }
                TopicState topicState = topicStates.get(subscriber.getCommand());
                if (topicState == null) {
                    topicState = new TopicState();
                    topicState.topic = subscriber.getCommand();
                    if (subscriber.isPreRegistered()) {
                        topicState.status = Status.REGISTER_SUCCESS;
                    } else {
                        topicState.status = Status.WAIT_REGISTER;
                    }
                    topicStates.put(subscriber.getCommand(), topicState);
                }
                // A topic that is neither registered nor registering is registered now if
                // connected. Otherwise it is marked waiting and a connection check is requested,
                // and the registration success handler will send it later.
                if (topicState.status != Status.REGISTER_SUCCESS && topicState.status != Status.REGISTERING) {
                    if (getConnectionState() == 2) {
                        topicState.status = Status.REGISTERING;
                        sendRegisterCommand(subscriber.getCommand(), 1);
                    } else {
                        topicState.status = Status.WAIT_REGISTER;
                        requestCheckConnection();
                    }
                }

                return true;
            }
        }
        return false;
    }

    /**
     * Its timeout is always cancelled. Pre-registered subscribers stay in the list, and the server
     * registration is never undone for them.
     */
    public void unsubscribe(PushSubscriber subscriber) {
        workHandler.removeMessages(MSG_PUSH_TIMEOUT, subscriber);
        if (!subscriber.isPreRegistered()) {
            List<PushSubscriber> subList = subscribers.get(subscriber.getCommand());
            if (subList != null) {
                // Only the last subscriber of a topic triggers server-side work.
                if ((subList.isEmpty() || (subList.size() == 1 && subList.get(0) == subscriber))
                        && topicStates.containsKey(subscriber.getCommand())) {
                    TopicState state = topicStates.get(subscriber.getCommand());
                    // A registered topic, or one already waiting to unregister, is unregistered
                    // now if connected, or left waiting for the next successful registration.
                    if (state.status == Status.REGISTER_SUCCESS || state.status == Status.WAIT_UNREGISTER
                            || state.status == Status.UNREGISTER_FAILED) {
                        if (getConnectionState() == 2) {
                            state.status = Status.UNREGISTERING;
                            sendRegisterCommand(subscriber.getCommand(), 0);
                        } else {
                            state.status = Status.WAIT_UNREGISTER;
                            requestCheckConnection();
                        }
                    } else {
                        // A topic that was never registered, or whose register is still in flight,
                        // just has its state dropped, so a later reply for it finds no state and
                        // is skipped.
                        topicStates.remove(subscriber.getCommand());
                    }
                }
                subList.remove(subscriber);
                if (subList.isEmpty()) {
                    subscribers.remove(subscriber.getCommand());
                }
            }
        }
    }

    /**
     * Sends the error to every subscriber of the topic. One-shot subscribers, those with a
     * timeout, are then removed from the list, but their timeout messages stay queued.
     */
    private void notifySubscribersError(String topic,
                                        final int code, final String message) {
        List<PushSubscriber> subList = subscribers.get(topic);
        if (subList != null && subList.size() > 0) {
            List<PushSubscriber> toBeRemove = new ArrayList<PushSubscriber>();
            for (final PushSubscriber subscriber : subList) {
                if (subscriber.getTimeout() > 0) {
                    toBeRemove.add(subscriber);
                }
                if (subscriber.isCallbackOnMainThread()) {
                    PushClient.this.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            subscriber.getCallback().onError(subscriber.getCommand(), code, message);
                        }
                    });
                } else {
                    subscriber.getCallback().onError(subscriber.getCommand(), code, message);
                }
            }
            for (PushSubscriber subscriber : toBeRemove) {
                subList.remove(subscriber);
            }
            // When no subscribers remain, the topic state is removed, although the empty list
            // stays in subscribers.
            if (subList.isEmpty()) {
                topicStates.remove(topic);
            }
        }
    }

    /**
     * Runs the task inline when already on the main looper. Otherwise it is posted, so those
     * callbacks run after this method returns.
     */
    private void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * An empty id, or the same id again, is ignored. A new id triggers registration because the
     * union id is sent in every registration.
     */
    void updateUnionId(String unionId) {
        if (!TextUtils.isEmpty(unionId) && !unionId.equals(this.unionId)) {
            PushUtils.log(TAG, "update unionid:" + unionId);
            this.unionId = unionId;
            registerPushToken();
        }
    }

    /**
     * 检查状态，尽快建立长连接
     */
    private synchronized void requestCheckConnection() {
        // Asks the tunnel side over the bus to try connecting. Nothing is posted while the mode is
        // unknown, or in background when background connections are disabled.
        if (MODE_FOREGROUND == currentMode || (MODE_BACKGROUND == currentMode && !NVConfig
                .getInstance().isBackgroundDisabled())) {
            Message message = new Message();
            message.what = MSG_RETRY_CHECK;
            message.arg1 = SHARK_MSG_MARKER;
            MessageBus.getInstance().post(message);
        }
    }

    /**
     * Drops the oldest id before adding once 50 are stored. The queue's capacity is 50, so offer
     * would otherwise fail and lose the new id.
     */
    private void recordMessageId(long pushId) {
        if (recentMsgIds.size() >= 50) {
            recentMsgIds.poll();
        }
        recentMsgIds.offer(pushId);
    }

    /**
     * The source type is stored before registration is triggered, because registerPushToken uses
     * it to choose between the current and the last user id.
     */
    public void updateUserId(String userId, int sourceType) {
        this.sourceType = sourceType;
        if (sourceType != 3) {
            if (!TextUtils.isEmpty(userId) && !userId.equals(this.userId)) {
                PushUtils.log(TAG, "update user:" + userId);
                this.userId = userId;
                if (SharkPush.isStarted()) {
                    registerPushToken();
                }
            }
        } else {
            // Source 3 saves the current user as the last user, clears the current one and always
            // registers again, even if no user was set.
            lastUserId = this.userId;
            this.userId = "";
            if (SharkPush.isStarted()) {
                registerPushToken();
            }
        }
    }

    /**
     * Turns a stack trace into text for the failure reports.
     */
    private String stackTraceToString(Throwable e) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        try {
            e.printStackTrace(pw);
            return sw.toString();
        } finally {
            pw.close();
        }
    }

    /**
     * Mode most recently sent to the server, or MODE_UNKNOWN after a tunnel break.
     */
    public int getLastSentMode() {
        return lastSentMode;
    }

    /**
     * The server closed the channel. State 3 is set before parsing. "t" is the retry delay in
     * seconds and "c" the code passed to every subscriber's onError. If either field is missing,
     * getInt throws and no block or reconnect is scheduled.
     */
    private void handleServerConnectionError(byte[] payload) {
        setConnectionState(3);
        String resp = new String(payload, 2, payload.length - 2);
        try {
            JSONObject json = new JSONObject(resp);
            json.optInt("i", 0);
            final int secondsRetry = json.getInt("t");
            final int statusCode = json.getInt("c");
            // isBlocked holds until this time, so all sends and subscribes stop. For example t of
            // 60 blocks for 60 000 ms.
            blockedUntil = System.currentTimeMillis() + (secondsRetry * 1000);
            Set<String> topics = ((AbstractMap<String, List<PushSubscriber>>) subscribers).keySet();
            for (String topic : topics) {
                List<PushSubscriber> subList = subscribers.get(topic);
                if (subList != null && subList.size() > 0) {
                    for (final PushSubscriber subscriber : subList) {
                        if (subscriber.isCallbackOnMainThread()) {
                            PushClient.this.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    subscriber.getCallback().onError(subscriber.getCommand(),
                                            statusCode,
                                            "Server connection error，"
                                                    + " retry after " + secondsRetry);
                                }
                            });
                        } else {
                            subscriber.getCallback().onError(subscriber.getCommand(),
                                    statusCode,
                                    "Server connection error，"
                                            + " retry after " + secondsRetry);
                        }
                    }
                }
            }
            workHandler.removeMessages(MSG_HEARTBEAT);
            workHandler.removeMessages(MSG_REGISTER_TIMEOUT);
            // The reconnect fires 10 ms after the block ends, so at that point isBlocked is false
            // and the heartbeat with its re-registration is sent. For example t of 60 gives 60 010
            // ms.
            workHandler.sendEmptyMessageDelayed(MSG_RECONNECT, secondsRetry * 1000 + 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A block is active if the config disables push, or while blockedUntil is non-zero and not yet
     * reached.
     */
    private synchronized boolean isBlocked() {
        return NVConfig.getInstance().isPushDisabled() || blockedUntil > 0 && blockedUntil >= System.currentTimeMillis();
    }

    //********************inner class**********************//
    private static class TopicState {
        /**
         * Topic name, repeated here so loops over topicStates values can key back into
         * subscribers.
         */
        String topic;
        Status status;

        /**
         * True for any of the three unregister statuses, which keeps register replies and
         * refreshTopicStates from treating these topics as wanted.
         */
        boolean needsUnregister() {
            return status == Status.WAIT_UNREGISTER || status == Status.UNREGISTER_FAILED
                    || status == Status.UNREGISTERING;
        }
    }

    /**
     * A pending register or unregister batch that is also its own timeout callback. Its command
     * string keeps the "|"-joined topics for matching the reply.
     */
    private class CommandTask implements Runnable {
        String command;
        int sequenceId;
        int action;
        long startTime;

        CommandTask(String command, int sequenceId, int action) {
            this.command = command;
            this.sequenceId = sequenceId;
            this.action = action;
            startTime = System.currentTimeMillis();
        }

        @Override
        public void run() {
            // Acts only if the reply has not already claimed the entry.
            CommandTask task = pendingCommands.remove(sequenceId);
            if (task != null) {
                String[] commands = task.command.split("\\|");
                for (String commandItem: commands) {
                    TopicState state = topicStates.get(commandItem);
                    if (state != null) {
                        if (action == 0) {
                            PushUtils.log(TAG, "unregister command failed: timeout cmd:" + commandItem);
                            state.status = Status.UNREGISTER_FAILED;
                        } else {
                            PushUtils.log(TAG, "register command failed: timeout cmd:" + commandItem);
                            state.status = Status.REGISTER_FAILED;
                        }
                    }
                }

                PushUtils.report("sharkpush/register", -200, "command:"+task.command+" action:"+action,
                        (int) (System.currentTimeMillis() - startTime));

                // The same batch is sent again with a new request id if the tunnel is up.
                // Otherwise the failed statuses wait for the next registration to pick them up.
                if (tunnelReady) {
                    sendRegisterCommand(task.command, task.action);
                }
            }
        }
    }
}
