/*
 * Listens for UDP datagrams on a background thread, turns each one into a DeviceInfo and hands
 * events to a ScanListener through a Handler. startScan starts the thread once and, on its first
 * call, posts a stop event. run binds the socket on demand, blocks in receive and passes each
 * packet to handlePacket, which decrypts, parses, checks and forwards it. After any receive error
 * the loop posts a reconnect event and waits on the signaled monitor until startScan or stopScan
 * calls notify. That monitor also guards the socket, which stopScan closes to break a blocked
 * receive.
 */
package sankuai.erp.actions.scan;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.DesUtils;

import core.utils.StringUtils;
import core.utils.TagLogger;
import core.utils.WatchThread;

import java.lang.ref.WeakReference;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * UDP接收广播服务
 */
public final class ScanReceiver extends Thread {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Kept as a public constant.
     */
    public static final int INVALID_VALUE = -1;//表示无效的值

    private static final String TAG = "[POS-SCANNER]";
    /**
     * Port used by the no-argument constructor, which passes it into the int constructor.
     */
    private static final int DEFAULT_PORT = 8000;

    /**
     * Port the receive socket always binds to in run.
     */
    private static final int SOCKET_PORT = 8000;
    /**
     * Message codes that ScanHandler.dispatchMessage maps to onStop, onScannerReady and
     * onDeviceInfo.
     */
    private static final int MSG_STOP = 1;
    private static final int MSG_RECONNECT = 2;
    private static final int MSG_DEVICE_INFO = 3;

    private static final TagLogger LOGGER = new TagLogger(ScanReceiver.class);

    private static final String LOG_TAG = ScanReceiver.class.getSimpleName();

    /**
     * Set by the first startScan call so that Thread.start runs only once.
     */
    private AtomicBoolean started;
    /**
     * Once true it stays true: startScan then throws, and run leaves its loop.
     */
    private AtomicBoolean stopped;
    /**
     * Both a flag and the lock object; it guards creating and closing the socket and is what run
     * waits on after an error.
     */
    private AtomicBoolean signaled;

    /**
     * Delay that ScanTask.schedule reads through getDelayMillis; a value of zero or less means
     * nothing is posted.
     */
    private int delayMillis;

    /**
     * Weak, so this receiver does not keep the listener alive; notifyDeviceInfo checks it before
     * posting.
     */
    private WeakReference<ScanListener> listener;
    private DatagramSocket socket;
    private Gson gson;
    /**
     * Built with no Looper argument, so it is bound to the Looper of the thread that constructs
     * this receiver; all listener callbacks run on that thread.
     */
    private ScanHandler handler;

    public ScanReceiver(int port) {
        super(TAG);
        // When a patch for this constructor is installed, PatchProxy runs it and returns before
        // any field is set; every method below follows the same pattern.
        if (PatchProxy.isSupportConstructor(new Object[]{new Integer(port)}, this, changeQuickRedirect, false, "bee5c3eefb389bf8a3ddfb97b31456a8", new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(port)}, this, changeQuickRedirect, false, "bee5c3eefb389bf8a3ddfb97b31456a8", new Class[]{int.class}, Void.TYPE);
            return;
        }
        started = new AtomicBoolean(false);
        stopped = new AtomicBoolean(false);
        signaled = new AtomicBoolean(false);
        // Overwritten two lines below by the port argument, so delayMillis ends up equal to the
        // value passed in.
        delayMillis = 8000;
        socket = null;
        listener = null;
        gson = new Gson();
        // The listener starts empty, so messages are dropped until setListener is called.
        handler = new ScanHandler(null, this);
        delayMillis = port;
    }

    public ScanReceiver() {
        this(DEFAULT_PORT);
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "073d9f0a5e46ebb1ef98d5b869f85a63", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "073d9f0a5e46ebb1ef98d5b869f85a63", new Class[0], Void.TYPE);
        }
    }

    public void reset() {

    }

    /**
     * Static accessor that the inner ScanTask uses to read delayMillis.
     */
    public static int getDelayMillis(ScanReceiver scanReceiver) {
        return scanReceiver.delayMillis;
    }

    /**
     * 设置监听器
     *
     * @param listener 事件监听器
     */
    public void setListener(ScanListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "53a30e15f1f242ff2c75cd15171547f4", new Class[]{ScanListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "53a30e15f1f242ff2c75cd15171547f4", new Class[]{ScanListener.class}, Void.TYPE);
        } else {
            // Both references must be set: the handler's decides whether callbacks run, and this
            // one decides whether device info is posted at all.
            this.handler.setListener(listener);
            this.listener = new WeakReference<>(listener);
        }
    }

    private void sendStopMessage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8799850613abb785d5ed9211baf9e2e0", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8799850613abb785d5ed9211baf9e2e0", new Class[0], Void.TYPE);
        } else {
            // Posts to the handler; the listener's onStop runs later on the handler's thread, not
            // on the caller's.
            handler.sendEmptyMessage(MSG_STOP);
        }
    }

    private void sendReconnectMessage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1b8bc8692d356d4f881a9e1ae6ed7e15", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1b8bc8692d356d4f881a9e1ae6ed7e15", new Class[0], Void.TYPE);
        } else {
            // Carries no payload; the handler passes the receiver itself to onScannerReady so that
            // the listener can call startScan again.
            handler.sendEmptyMessage(MSG_RECONNECT);
        }
    }

    @Override
    public synchronized void start() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2ced39ca92cee4a6f078a23d1527df7c", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2ced39ca92cee4a6f078a23d1527df7c", new Class[0], Void.TYPE);
        } else {
            // Overridden so that callers must use startScan; startScan calls super.start to avoid
            // this throw.
            throw new RuntimeException("Call startScan() replace!!");
        }
    }

    /**
     * 开始接收广播
     */
    public final void startScan() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d98339a470fa9e6247824629a566120e", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d98339a470fa9e6247824629a566120e", new Class[0], Void.TYPE);
        } else {
            // After stopScan the thread cannot be reused, so a new ScanReceiver is needed.
            if (stopped.get()) {
                throw new RuntimeException("The Thread has been stopped!");
            }
            if (!started.getAndSet(true)) {
                // 只初始化线程一次
                super.start();
            }
            // Whatever the flag holds, notify wakes a run loop that is waiting after an error so
            // that it tries to receive again.
            synchronized (signaled) {
                // The flag is reset only in run's error path, so onStop is posted on the first
                // startScan and again on the first startScan after each error.
                if (!signaled.getAndSet(true)) {
                    // 只触发一次
                    triggerStop();
                }
                signaled.notify();
            }
        }
    }

    private void triggerStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f7f088893ed5ec7c66fc746d8895be2e", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f7f088893ed5ec7c66fc746d8895be2e", new Class[0], Void.TYPE);
        } else {
            sendStopMessage();
        }
    }

    public final void release() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e01c758bad31fccb0cef6ee3eca88527", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e01c758bad31fccb0cef6ee3eca88527", new Class[0], Void.TYPE);
        } else {
            try {
                // Removes any callbacks posted for this object from the WatchThread before the
                // socket is closed.
                WatchThread.getInstance().cancel(this);
                if (socket != null) {
                    // Closing the socket makes a receive blocked in run throw, which sends run
                    // into its error path.
                    socket.close();
                    socket = null;
                }
            } catch (Exception e) {
                // 关闭Socket失败，仅记录日志
                ErpLog.error(LOG_TAG, e);
            }
        }
    }

    /**
     * 停止接收广播并释放Socket
     */
    public final void stopScan() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a145813871c23b43af54e06f82f1b744", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a145813871c23b43af54e06f82f1b744", new Class[0], Void.TYPE);
        } else {
            // Makes stopScan take effect only once; later calls do nothing.
            if (!stopped.get()) {
                stopped.set(true);
                // Closing under the same lock that run uses to create the socket stops run from
                // opening a new socket after this one is closed.
                synchronized (signaled) {
                    release();
                    // Wakes run if it is waiting after an error, so that it sees stopped and
                    // exits.
                    signaled.notify();
                }
            }
        }
    }

    @Override
    public void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0a8098a18c1d8eb600239c8ffd39d361", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0a8098a18c1d8eb600239c8ffd39d361", new Class[0], Void.TYPE);
            return;
        }
        try {
            // Datagrams longer than 1024 bytes are truncated to this buffer; the same buffer and
            // packet are reused for every receive.
            byte[] recData = new byte[1024];
            DatagramPacket packet = new DatagramPacket(recData, recData.length);
            while (!stopped.get()) {
                try {
                    DatagramSocket current;
                    synchronized (signaled) {
                        // Checked again under the lock because stopScan may have run between the
                        // loop test and acquiring the lock.
                        if (stopped.get()) {
                            break;
                        }
                        if (socket == null) {
                            // Created on demand, so after an error or release the next pass binds
                            // a fresh socket.
                            socket = new DatagramSocket(SOCKET_PORT);
                        }
                        current = socket;
                    }
                    // Blocks outside the lock so that stopScan can take the lock and close this
                    // socket.
                    current.receive(packet);
                    handlePacket(packet);
                } catch (Exception e) {
                    ErpLog.error(LOG_TAG, e);
                    // This also runs when stopScan closes the socket, so onScannerReady can fire
                    // once just before the thread exits.
                    sendReconnectMessage();
                    // 等待再次调用startScan()或stopScan()
                    synchronized (signaled) {
                        // Clearing the flag means the next startScan posts onStop again before
                        // waking this wait.
                        signaled.set(false);
                        if (stopped.get()) {
                            break;
                        }
                        // Releases the lock while waiting; only startScan or stopScan calls notify
                        // on this monitor.
                        signaled.wait();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        interrupt();
    }

    private void handlePacket(DatagramPacket packet) {
        if (PatchProxy.isSupport(new Object[]{packet}, this, changeQuickRedirect, false, "5b7ccbad498e72b1a8654a8be149439a", new Class[]{DatagramPacket.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{packet}, this, changeQuickRedirect, false, "5b7ccbad498e72b1a8654a8be149439a", new Class[]{DatagramPacket.class}, Void.TYPE);
        } else {
            try {
                byte[] data = packet.getData();
                // Only the first getLength bytes belong to this datagram; the rest of the shared
                // buffer can hold old data.
                byte realData[] = new byte[packet.getLength()];
                LOGGER.log("realData = " + packet.getLength());
                System.arraycopy(data, 0, realData, 0, packet.getLength());
                // Decrypts with the key from KeyCreator; a failure here or in parsing is logged,
                // and the loop goes on to the next datagram.
                String json = DesUtils.decrypt(realData, KeyCreator.getKey());
                DeviceInfo info = gson.fromJson(json, DeviceInfo.class);
                //增加值校验
                if (info != null && !StringUtils.isEmpty(info.poiName) && info.poiId != 0 && info.posId != 0 && info.tenantId != 0) {
                    // The sender's address comes from the packet, not from the payload.
                    info.ipAddress = packet.getAddress().getHostAddress();
                    notifyDeviceInfo(info);
                }
                LOGGER.log("info = " + info);
            } catch (Exception e) {
                ErpLog.error(LOG_TAG, e);
            }
        }
    }

    /**
     * 抛出事件：接收到服务信息
     *
     * @param info 设备描述信息
     */
    private void notifyDeviceInfo(DeviceInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, "e39d325d67c038a47ee88d3a3b59a625", new Class[]{DeviceInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, "e39d325d67c038a47ee88d3a3b59a625", new Class[]{DeviceInfo.class}, Void.TYPE);
        } else if (listener.get() != null) {
            // Moves the DeviceInfo from the receive thread to the handler's thread.
            Message.obtain(handler, MSG_DEVICE_INFO, info).sendToTarget();
        }
    }

    /**
     * Holds the listener and receiver weakly, so pending messages do not keep either one alive.
     */
    private static class ScanHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;
        private WeakReference<ScanListener> listener;
        private WeakReference<ScanReceiver> scanner;

        public ScanHandler(ScanListener listener, ScanReceiver scanner) {
            if (PatchProxy.isSupportConstructor(new Object[]{listener, scanner}, this, changeQuickRedirect, false, "0e04626db89018d56f8de4170a2c3a0d", new Class[]{ScanListener.class, ScanReceiver.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{listener, scanner}, this, changeQuickRedirect, false, "0e04626db89018d56f8de4170a2c3a0d", new Class[]{ScanListener.class, ScanReceiver.class}, Void.TYPE);
                return;
            }
            this.listener = new WeakReference<>(listener);
            this.scanner = new WeakReference<>(scanner);
        }

        public void setListener(ScanListener l) {
            if (PatchProxy.isSupport(new Object[]{l}, this, changeQuickRedirect, false, "90fc08e9769c4fb9ac31169fc4caf2b9", new Class[]{ScanListener.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{l}, this, changeQuickRedirect, false, "90fc08e9769c4fb9ac31169fc4caf2b9", new Class[]{ScanListener.class}, Void.TYPE);
            } else {
                this.listener = new WeakReference<>(l);
            }
        }

        @Override
        public void dispatchMessage(Message msg) {
            if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "7bc42ac7100e171e2896ecf77485e6b2", new Class[]{Message.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "7bc42ac7100e171e2896ecf77485e6b2", new Class[]{Message.class}, Void.TYPE);
            } else {
                ScanListener listener = this.listener.get();
                if (listener != null) {
                    switch (msg.what) {
                        case MSG_STOP: {
                            listener.onStop();
                            break;
                        }
                        case MSG_RECONNECT: {
                            // The receiver is held weakly, so the reconnect callback is skipped if
                            // it has been collected.
                            if (scanner.get() != null) {
                                listener.onScannerReady(scanner.get());
                            }
                            break;
                        }
                        case MSG_DEVICE_INFO: {
                            DeviceInfo info = (DeviceInfo) msg.obj;
                            listener.onDeviceInfo(info);
                            break;
                        }
                    }
                }
            }
        }

    }

    /**
     * 扫码监听
     */
    public interface ScanListener {
        /**
         * 收到扫码事件
         *
         * @param info 服务信息
         */
        void onDeviceInfo(DeviceInfo info);

        /**
         * 接收广播出错时抛出此事件，可以通过此接口获取扫码器重新开始扫描
         *
         * @param scan 扫码类
         */
        void onScannerReady(ScanReceiver scan);

        /**
         * 首次开始接收广播时抛出此事件
         */
        void onStop();

    }

    /**
     * A delayed task on the WatchThread that closes the socket once its delay has passed.
     */
    private class ScanTask implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ScanTask() {
            if (PatchProxy.isSupportConstructor(new Object[]{ScanReceiver.this}, this, changeQuickRedirect, false, "3dc366f43c0a8399f0ab53ffcb4c2ad0", new Class[]{ScanReceiver.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{ScanReceiver.this}, this, changeQuickRedirect, false, "3dc366f43c0a8399f0ab53ffcb4c2ad0", new Class[]{ScanReceiver.class}, Void.TYPE);
            }
        }

        public void schedule() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ce239172961d6a7d1b5660e5117745a5", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ce239172961d6a7d1b5660e5117745a5", new Class[0], Void.TYPE);
            } else {
                // Cancels any pending copy first, so repeated schedule calls restart the
                // countdown; for example, with a delay of 5000, calling schedule at 0 and again at
                // 3000 releases at 8000.
                WatchThread.getInstance().cancel(this);
                if (getDelayMillis(ScanReceiver.this) > 0) {
                    WatchThread.getInstance().postDelayed(getDelayMillis(ScanReceiver.this), this);
                }
            }
        }

        @Override
        public void run() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "92ace156aec178141fec9aa22d34d524", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "92ace156aec178141fec9aa22d34d524", new Class[0], Void.TYPE);
            } else {
                // Closes the socket through release, which makes a blocked receive fail and sends
                // run into its wait until the next startScan.
                release();
                WatchThread.getInstance().cancel(this);
            }
        }
    }
}
