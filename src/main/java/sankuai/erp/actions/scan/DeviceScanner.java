/*
 * Keeps a process-wide set of discovered POS devices, fed by a ScanReceiver, and passes each
 * result on to ScanCallback listeners. Registration takes two steps: scheduleCallback restarts the
 * receiver and posts the callback to a Handler in state 1, and the callback's run() later calls
 * back into the singleton to add it, to queue a delayed snapshot on WatchThread if it has one, and
 * to replay every known device. Results come in through onDeviceInfo, which matches them by IP or
 * by tenantId plus poiId and reports onDeviceFound or onDeviceChanged. Removal is posted the same
 * way, so the callback set changes only on the Handler's thread.
 */
package sankuai.erp.actions.scan;

import android.os.Handler;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import core.utils.StringUtils;
import core.utils.TagLogger;
import core.utils.WatchThread;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class DeviceScanner implements ScanReceiver.ScanListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The CMD_ values 1, 2, 4 and 8 equal the states ScanCallback.run switches on: attach, remove,
     * snapshot and retry.
     */
    private static final int CMD_SNAPSHOT = 4;
    /**
     * ScanCallback.run always acts on this singleton, whichever DeviceScanner scheduled the
     * callback.
     */
    private static DeviceScanner INSTANCE;
    private static final int CMD_DETACH = 2;
    private static final int CMD_RETRY = 8;
    private static final int CMD_ATTACH = 1;

    /**
     * Replaced on every scheduleCallback, so stopScan and release reach only the newest receiver.
     */
    private ScanReceiver scanner;

    /**
     * Holds only attached callbacks; entries are added and removed inside posted ScanCallback
     * runs, never directly by addCallback or removeCallback.
     */
    private Set<ScanCallback> callbacks;
    private Handler handler;
    private static TagLogger LOGGER;

    private Set<DeviceInfo> devices;

    /**
     * When true, onDeviceInfo and findPreviousDevice log each step; the three summary lines in
     * onDeviceInfo are logged either way.
     */
    public boolean verbose;

    /**
     * Static accessors that let the nested ScanCallback.run reach this instance's private state.
     */
    public static Set getCallbacks(DeviceScanner deviceScanner) {
        return deviceScanner.callbacks;
    }

    public static void attachCallback(DeviceScanner deviceScanner, ScanCallback scanCallback) {
        deviceScanner.doAttachCallback(scanCallback);
    }

    public static Set getDevices(DeviceScanner deviceScanner) {
        return deviceScanner.devices;
    }

    public static TagLogger getLogger() {
        return LOGGER;
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9b9a8accfc703c93b2b87cce9b26fc38", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9b9a8accfc703c93b2b87cce9b26fc38", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new DeviceScanner();
            LOGGER = new TagLogger(DeviceScanner.class);
        }
    }

    public DeviceScanner() {
        // If PatchProxy takes the call, none of the fields below are set.
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "84fdf3eac0971acb73745d1d4f39a95a", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "84fdf3eac0971acb73745d1d4f39a95a", new Class[0], Void.TYPE);
            return;
        }
        this.scanner = new ScanReceiver(-1);
        this.callbacks = new CopyOnWriteArraySet<>();
        // new Handler() binds to the Looper of the constructing thread, which for INSTANCE is
        // whichever thread first loads this class; that thread must have a Looper or construction
        // throws, and every posted callback runs on it.
        this.handler = new Handler();
        this.devices = new CopyOnWriteArraySet<>();
        this.verbose = false;
        // Registers this scanner so scan results reach onDeviceInfo; scheduleCallback repeats this
        // for each replacement receiver.
        this.scanner.setListener(this);
    }

    /**
     * Sets KeyCreator's static flag, so it changes getKey for the whole process.
     */
    public void setDebugMode(boolean debug) {
        if (PatchProxy.isSupport(new Object[]{new Byte(debug ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c11b18983c12b6fcf0a20070b91c141f", new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(debug ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c11b18983c12b6fcf0a20070b91c141f", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            KeyCreator.setDebugMode(debug);
        }
    }

    public static DeviceScanner getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6423195ea29e4d2eb815c3acc648208c", new Class[0], DeviceScanner.class)) {
            return (DeviceScanner) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6423195ea29e4d2eb815c3acc648208c", new Class[0], DeviceScanner.class);
        }
        return INSTANCE;
    }

    public void release() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f73f361de0b786a8d1247e12446371f7", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f73f361de0b786a8d1247e12446371f7", new Class[0], Void.TYPE);
        } else {
            this.scanner.release();
        }
    }

    public void stopScan() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "57a411d2af38c4607a6829be6a1f44ae", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "57a411d2af38c4607a6829be6a1f44ae", new Class[0], Void.TYPE);
        } else {
            this.scanner.stopScan();
        }
    }

    @Override
    public void onStop() {
    }

    /**
     * Compares tenantId and poiId only, the pair DeviceInfo documents as the key; all other fields
     * are ignored, and a null argument throws NullPointerException.
     */
    public boolean isSameDevice(DeviceInfo deviceInfo, DeviceInfo deviceInfo2) {
        if (PatchProxy.isSupport(new Object[]{deviceInfo, deviceInfo2}, this, changeQuickRedirect, false, "71273da00c5477508c96dc1fe4328549", new Class[]{DeviceInfo.class, DeviceInfo.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{deviceInfo, deviceInfo2}, this, changeQuickRedirect, false, "71273da00c5477508c96dc1fe4328549", new Class[]{DeviceInfo.class, DeviceInfo.class}, Boolean.TYPE)).booleanValue();
        } else if (deviceInfo.tenantId != deviceInfo2.tenantId || deviceInfo.poiId != deviceInfo2.poiId) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * The receiver calls this for each scan result; it adds the result, replaces an entry with it
     * or drops it, then notifies callbacks.
     */
    @Override
    public void onDeviceInfo(DeviceInfo deviceInfo) {
        if (PatchProxy.isSupport(new Object[]{deviceInfo}, this, changeQuickRedirect, false, "24e560a86fa762d9f73a2e2f52527d89", new Class[]{DeviceInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{deviceInfo}, this, changeQuickRedirect, false, "24e560a86fa762d9f73a2e2f52527d89", new Class[]{DeviceInfo.class}, Void.TYPE);
            return;
        }
        DeviceInfo previous = findPreviousDevice(deviceInfo);
        boolean isUpdate = false;
        if (this.verbose) {
            LOGGER.log("onScanFound poiName = " + deviceInfo.poiName + ":" + deviceInfo.ipAddress);
        }
        if (this.verbose) {
            LOGGER.log("onScanFound info = " + deviceInfo);
            LOGGER.log("onScanFound pre = " + previous);
        }
        // Worked cases against a stored {tenant 1, poi 10, ip A}: {1, 10, B} matches by key with a
        // new IP, replaces the entry and fires onDeviceChanged; {1, 10, A} repeats and returns
        // silently; {2, 20, A} matches by IP only, replaces the entry and fires onDeviceChanged;
        // {3, 30, C} matches nothing and is added, then reported through onDeviceFound.
        if (previous != null) {
            if (!StringUtils.equalsOrBothEmpty(previous.ipAddress, deviceInfo.ipAddress)) {
                if (this.verbose) {
                    LOGGER.log("onScanFound ip change");
                }
                // previous is the very object held in the set, so this remove finds it.
                devices.remove(previous);
                devices.add(deviceInfo);
            } else if (isSameDevice(previous, deviceInfo)) {
                if (this.verbose) {
                    LOGGER.log("return ");
                }
                // The same IP and the same key mean a repeated announcement, dropped before any
                // summary log or callback.
                return;
            } else {
                if (this.verbose) {
                    LOGGER.log("poi change ");
                }
                devices.remove(previous);
                devices.add(deviceInfo);
            }
            isUpdate = true;
        }
        LOGGER.log("onScanFound " + deviceInfo);
        LOGGER.log("onScanFound pre = " + previous);
        LOGGER.log("onScanFound isUpdate = " + isUpdate);
        // Callbacks get a copy. On update the set keeps deviceInfo itself; on a new find it keeps
        // this copy, added once before any callback runs.
        DeviceInfo copy = deviceInfo.copy();
        if (!isUpdate) {
            this.devices.add(copy);
        }
        // Callbacks still waiting for their Handler post are not in the set yet; they learn of
        // this device from the replay in doAttachCallback instead.
        for (ScanCallback callback : callbacks) {
            if (!isUpdate) {
                callback.onDeviceFound(copy);
            } else {
                callback.onDeviceChanged(copy);
            }
        }
    }

    /**
     * Returns the first stored entry, in insertion order, whose IP matches or whose tenantId and
     * poiId match, or null if none does; if one entry matches the IP and another the key, the one
     * inserted first wins.
     */
    private DeviceInfo findPreviousDevice(DeviceInfo deviceInfo) {
        DeviceInfo target = deviceInfo;
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "e44f13333265538d017ca825f609e2ad", new Class[]{DeviceInfo.class}, DeviceInfo.class)) {
            return (DeviceInfo) PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "e44f13333265538d017ca825f609e2ad", new Class[]{DeviceInfo.class}, DeviceInfo.class);
        }
        for (DeviceInfo known : devices) {
            if (this.verbose) {
                LOGGER.log("temp = " + known);
            }
            if (StringUtils.equalsOrBothEmpty(known.ipAddress, target.ipAddress) || isSameDevice(known, target)) {
                return known;
            }
        }
        return null;
    }

    @Override
    public void onScannerReady(ScanReceiver scanReceiver) {
    }

    /**
     * The delay of -1 makes doAttachCallback skip onAttached and the delayed snapshot.
     */
    public void addCallback(ScanCallback scanCallback) {
        if (PatchProxy.isSupport(new Object[]{scanCallback}, this, changeQuickRedirect, false, "a0acfae949a1158ed9b010e6d42be341", new Class[]{ScanCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{scanCallback}, this, changeQuickRedirect, false, "a0acfae949a1158ed9b010e6d42be341", new Class[]{ScanCallback.class}, Void.TYPE);
        } else {
            addCallbackDelayed(scanCallback, -1L);
        }
    }

    /**
     * Does nothing for a null callback or one already attached; a positive delay later yields an
     * onDevicesSnapshot through WatchThread.
     */
    public void addCallbackDelayed(ScanCallback scanCallback, long delayMillis) {
        if (PatchProxy.isSupport(new Object[]{scanCallback, new Long(delayMillis)}, this, changeQuickRedirect, false, "c4bf1e984b10b131a57ab56091e93791", new Class[]{ScanCallback.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{scanCallback, new Long(delayMillis)}, this, changeQuickRedirect, false, "c4bf1e984b10b131a57ab56091e93791", new Class[]{ScanCallback.class, Long.TYPE}, Void.TYPE);
            return;
        }
        scheduleCallback(scanCallback, delayMillis, false);
    }

    /**
     * Restarts scanning on a fresh receiver and posts the callback in state 1, so the callback is
     * attached later on the Handler's thread, not within this call. force skips the attached
     * check, and it also clears the known devices and resets the old receiver, which is why every
     * later result reaches existing callbacks as onDeviceFound.
     */
    public void scheduleCallback(ScanCallback scanCallback, long delayMillis, boolean force) {
        if (PatchProxy.isSupport(new Object[]{scanCallback, new Long(delayMillis), new Byte(force ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "cc315277f98142c13626a5a1e4a3caf8", new Class[]{ScanCallback.class, Long.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{scanCallback, new Long(delayMillis), new Byte(force ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "cc315277f98142c13626a5a1e4a3caf8", new Class[]{ScanCallback.class, Long.TYPE, Boolean.TYPE}, Void.TYPE);
        } else if (scanCallback != null && (force || !this.callbacks.contains(scanCallback))) {
            stopScan();
            if (force) {
                this.devices.clear();
                this.scanner.reset();
            }
            // A stopped receiver cannot start again, so a fresh one listens from here on.
            this.scanner = new ScanReceiver(-1);
            this.scanner.setListener(this);
            this.scanner.startScan();
            ScanCallback.setState(scanCallback, 1);
            ScanCallback.setDelay(scanCallback, delayMillis);
            this.handler.post(scanCallback);
        }
    }

    /**
     * Cancels any pending post of the callback, then forces a schedule that clears the devices;
     * the callback is already in the set, so re-attaching only replays what has been found since
     * and may start a new snapshot.
     */
    public void rescheduleCallback(ScanCallback scanCallback, long delayMillis) {
        if (PatchProxy.isSupport(new Object[]{scanCallback, new Long(delayMillis)}, this, changeQuickRedirect, false, "f886a114e19f097b21216a7af760c96a", new Class[]{ScanCallback.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{scanCallback, new Long(delayMillis)}, this, changeQuickRedirect, false, "f886a114e19f097b21216a7af760c96a", new Class[]{ScanCallback.class, Long.TYPE}, Void.TYPE);
            return;
        }
        this.handler.removeCallbacks(scanCallback);
        scheduleCallback(scanCallback, delayMillis, true);
    }

    /**
     * Removal is deferred: the callback stays attached until the posted run() sees state 2. A
     * pending attach post is cancelled first, and scanning continues.
     */
    public void removeCallback(ScanCallback scanCallback) {
        if (PatchProxy.isSupport(new Object[]{scanCallback}, this, changeQuickRedirect, false, "ef73213b36b8aad727831451bc95c842", new Class[]{ScanCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{scanCallback}, this, changeQuickRedirect, false, "ef73213b36b8aad727831451bc95c842", new Class[]{ScanCallback.class}, Void.TYPE);
        } else if (scanCallback != null) {
            this.handler.removeCallbacks(scanCallback);
            ScanCallback.setState(scanCallback, 2);
            this.handler.post(scanCallback);
        }
    }

    /**
     * Runs inside ScanCallback.run. A positive delay triggers onAttached and a state-4 run on
     * WatchThread; then every known device is replayed through onDeviceFound, passing the set's
     * own objects rather than copies.
     */
    private void doAttachCallback(ScanCallback scanCallback) {
        if (PatchProxy.isSupport(new Object[]{scanCallback}, this, changeQuickRedirect, false, "2d9ba2bbdc6429a6932468b9e1695911", new Class[]{ScanCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{scanCallback}, this, changeQuickRedirect, false, "2d9ba2bbdc6429a6932468b9e1695911", new Class[]{ScanCallback.class}, Void.TYPE);
            return;
        }
        this.callbacks.add(scanCallback);
        if (ScanCallback.getDelay(scanCallback) > 0) {
            scanCallback.onAttached();
            // The state must be set before posting, so the delayed run() takes the snapshot branch
            // instead of attaching again.
            ScanCallback.setState(scanCallback, 4);
            WatchThread.getInstance().postDelayed(ScanCallback.getDelay(scanCallback), scanCallback);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("performCallbackAttach notify found posDeivces Number = ");
        sb.append(this.devices.size());
        LOGGER.log(sb.toString());
        for (DeviceInfo info : this.devices) {
            scanCallback.onDeviceFound(info);
        }
    }

    /**
     * Base class for scan listeners, whose on-methods default to doing nothing; each instance is
     * also the Runnable posted to the Handler and to WatchThread, with state choosing what run()
     * does.
     */
    public static abstract class ScanCallback implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private long delayMillis;
        /**
         * Stays 0 until the callback is scheduled; run() ignores any value other than 1, 2, 4 or
         * 8.
         */
        private int state;

        public void onDeviceChanged(DeviceInfo deviceInfo) {
        }

        public void onDeviceFound(DeviceInfo deviceInfo) {
        }

        public void onDevicesSnapshot(Set<DeviceInfo> set) {
        }

        public static int setState(ScanCallback scanCallback, int state) {
            scanCallback.state = state;
            return state;
        }

        public static long getDelay(ScanCallback scanCallback) {
            return scanCallback.delayMillis;
        }

        public static long setDelay(ScanCallback scanCallback, long delayMillis) {
            scanCallback.delayMillis = delayMillis;
            return delayMillis;
        }

        public void onAttached() {
        }

        public ScanCallback() {
            if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "478c2a1d7d757d3da4851242ab735a3b", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "478c2a1d7d757d3da4851242ab735a3b", new Class[0], Void.TYPE);
            }
        }

        @Override
        public final void run() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d9d25517fc39950e2d3bfdd92e40fb4f", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d9d25517fc39950e2d3bfdd92e40fb4f", new Class[0], Void.TYPE);
                return;
            }
            // States 1 and 8 fall through to attach, 8 cancelling any WatchThread post first; 2
            // cancels and detaches; 4 cancels and passes the scanner's own device set, not a copy.
            // The state is never reset, so running again repeats the same action.
            switch (this.state) {
                case 1:
                    break;
                case 2:
                    WatchThread.getInstance().cancel(this);
                    Set callbacks = DeviceScanner.getCallbacks(DeviceScanner.getInstance());
                    callbacks.remove(this);
                    return;
                case 4:
                    WatchThread.getInstance().cancel(this);
                    onDevicesSnapshot(DeviceScanner.getDevices(DeviceScanner.getInstance()));
                    return;
                case 8:
                    DeviceScanner.getLogger().log("CMD_RETRY");
                    WatchThread.getInstance().cancel(this);
                    break;
                default:
                    return;
            }
            DeviceScanner.getLogger().log("CMD_ATTACH");
            DeviceScanner.attachCallback(DeviceScanner.getInstance(), this);
        }
    }
}
