/*
 * Fetches device information for a request key and turns the network result into one of three
 * callbacks: device found, version too old, or error. One shared instance is built when the class
 * loads and keeps the API factory taken from ComponentHolder. requestDevice builds an API for the
 * callback's key and enqueues the call with the callback itself as the Retrofit callback.
 * ScanCallback is also a Handler, so onResponse and onFailure only post a message, and the
 * abstract callbacks run later from dispatchMessage on that Handler's looper.
 */
package com.sankuai.erp.waiter.scanbind;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.base.FeatureSwitch;

import retrofit2.Call;

import sankuai.erp.actions.scan.DeviceInfo;
import sankuai.erp.actions.scan.DeviceInfoApiFactory;

public class DeviceScanner {
    /**
     * Used by every PatchProxy check in this class: when a patch covers a method, isSupport is
     * true, the call goes through accessDispatch, and the body below it is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    private static final int MSG_DEVICE_FOUND = 1;
    private static final int MSG_FAILED = 2;
    private static final int MSG_OLD_VERSION = 3;

    /**
     * Created in the static initializer, so the constructor, and with it
     * ComponentHolder.getComponent(), runs when this class is first loaded; the component must be
     * available by then.
     */
    private static DeviceScanner INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "c9d73d76e3b96e57364cd1d265fd150a", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "c9d73d76e3b96e57364cd1d265fd150a", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new DeviceScanner();
        }
    }

    public static DeviceScanner getInstance() {
        return PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "b2b141fcd2829a25fba89fc0237df76f", new Class[0], DeviceScanner.class) ? (DeviceScanner) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "b2b141fcd2829a25fba89fc0237df76f", new Class[0], DeviceScanner.class) : INSTANCE;
    }

    private DeviceInfoApiFactory scanApi = null;

    public DeviceScanner() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "63d94374940e6193f94e339328561de8", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "63d94374940e6193f94e339328561de8", new Class[0], Void.TYPE);
            return;
        }
        scanApi = ComponentHolder.getComponent().getScanActions();

    }

    /**
     * Starts one asynchronous fetch per call, and a null callback means no request is made.
     * Nothing here tracks or cancels earlier calls, so each callback only ever sees its own
     * result.
     */
    public void requestDevice(final ScanCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, patchRedirect, false, "1a9fc3f39ed9ef72ac6af82ba130f0b1", new Class[]{ScanCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, patchRedirect, false, "1a9fc3f39ed9ef72ac6af82ba130f0b1", new Class[]{ScanCallback.class}, Void.TYPE);
            return;
        }
        if(callback != null) {
            scanApi.createApi(callback.getRequestKey())
            .fetchDeviceInfo()
            .enqueue(callback);
        }
    }


    /**
     * Callback for one request: it keeps the id and key it was built with, receives the Retrofit
     * result, and re-posts it as a message to itself. Because it is a Handler built with the
     * default constructor, it binds to the constructing thread's Looper and must be created on a
     * thread that has one.
     */
    public static abstract class ScanCallback extends Handler implements Runnable, retrofit2.Callback<ApiResponse<DeviceInfo>> {
        public static ChangeQuickRedirect patchRedirect;

        private long requestId;
        private String requestKey;

        @Override
        public void run() {
        }

        public ScanCallback(long requestId, String requestKey) {
            if (PatchProxy.isSupportConstructor(new Object[]{new Long(requestId), requestKey}, this, patchRedirect, false, "715013fb95e21ce07180d3080896616b", new Class[]{Long.TYPE, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(requestId), requestKey}, this, patchRedirect, false, "715013fb95e21ce07180d3080896616b", new Class[]{Long.TYPE, String.class}, Void.TYPE);
                return;
            }
            this.requestId = requestId;
            this.requestKey = requestKey;
        }

        public String getRequestKey() {
            return requestKey;
        }

        public long getRequestId() {
            return this.requestId;
        }

        @Override
        public final void onResponse(Call<ApiResponse<DeviceInfo>> call, retrofit2.Response<ApiResponse<DeviceInfo>> response) {
            if (PatchProxy.isSupport(new Object[]{call, response}, this, patchRedirect, false, "01cd7a03c1c82cac526589d2e8b05b67", new Class[]{Call.class, retrofit2.Response.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{call, response}, this, patchRedirect, false, "01cd7a03c1c82cac526589d2e8b05b67", new Class[]{Call.class, retrofit2.Response.class}, Void.TYPE);
                return;
            }
            if(getRequestId() != requestId) {
                return;
            }
            try{
                // Retrofit gives a null body for unsuccessful responses; getData then throws, and
                // the catch below reports that as a failure.
                ApiResponse<DeviceInfo> ret = response.body();
                DeviceInfo deviceInfo = ret.getData();
                // A response without data counts as a failure. Otherwise knobs is split on commas,
                // so "a,b" becomes ["a","b"], and a null or empty knobs value passes null instead
                // of an array.
                if(deviceInfo == null){
                    postFailed();
                }else{
                    //初始化FeatureSwitch
                    FeatureSwitch.loadFeatures(TextUtils.isEmpty(deviceInfo.knobs) ? null : deviceInfo.knobs.split(","));

                    String version = deviceInfo.masterPosVersion;
                    // An empty version counts as old. Otherwise the string must parse as a plain
                    // integer: "2069999" goes to postOldVersion, "2070000" or higher goes to
                    // postFound, and a non-numeric value throws NumberFormatException, which is
                    // caught as a failure.
                    if(TextUtils.isEmpty(version) || Integer.parseInt(version) < 2070000) {
                        postOldVersion();
                    } else {
                        postFound(deviceInfo);
                    }
                }
            } catch(Exception err) {
                postFailed();
            }
        }

        /**
         * Transport or conversion errors take the same MSG_FAILED path as a response with no data.
         */
        @Override
        public final void onFailure(Call<ApiResponse<DeviceInfo>> call, Throwable t) {
            if (PatchProxy.isSupport(new Object[]{call, t}, this, patchRedirect, false, "a2f741ba27322aea51e7960ff47e3b34", new Class[]{Call.class, Throwable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{call, t}, this, patchRedirect, false, "a2f741ba27322aea51e7960ff47e3b34", new Class[]{Call.class, Throwable.class}, Void.TYPE);
                return;
            }
            if(getRequestId() != requestId) {
                return;
            }
            postFailed();
        }

        /**
         * The post methods only queue a message, so the abstract callbacks never run inside the
         * Retrofit callback itself; the found device travels in the message's obj field.
         */
        private void postFound(DeviceInfo info) {
            if (PatchProxy.isSupport(new Object[]{info}, this, patchRedirect, false, "3cc6b73b8d12d14c505351dc6905d6a9", new Class[]{DeviceInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{info}, this, patchRedirect, false, "3cc6b73b8d12d14c505351dc6905d6a9", new Class[]{DeviceInfo.class}, Void.TYPE);
            } else {
                Message.obtain(this, MSG_DEVICE_FOUND, info).sendToTarget();
            }
        }

        private void postFailed() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5caa59002183ccfef368cef3f4aa9274", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5caa59002183ccfef368cef3f4aa9274", new Class[0], Void.TYPE);
            } else {
                this.sendEmptyMessage(MSG_FAILED);
            }
        }

        private void postOldVersion() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "02dc0dba9715a372ea9464df4e089145", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "02dc0dba9715a372ea9464df4e089145", new Class[0], Void.TYPE);
            } else {
                this.sendEmptyMessage(MSG_OLD_VERSION);
            }
        }

        /**
         * Hook that runs before every dispatched message, whatever its code; it is empty unless a
         * subclass overrides it.
         */
        public void onBeforeDispatch(){
        }

        /**
         * Final, so subclasses cannot change the routing. Codes other than the three constants
         * reach onBeforeDispatch and then match no case.
         */
        @Override
        public final void dispatchMessage(Message msg) {
            if (PatchProxy.isSupport(new Object[]{msg}, this, patchRedirect, false, "abe470dc7b740586928ef2dddcc5d75a", new Class[]{Message.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{msg}, this, patchRedirect, false, "abe470dc7b740586928ef2dddcc5d75a", new Class[]{Message.class}, Void.TYPE);
                return;
            }
            onBeforeDispatch();
            switch(msg.what) {
                case MSG_FAILED:
                    onError2(requestKey);
                    break;
                case MSG_DEVICE_FOUND:
                    onDeviceFound(requestKey, (DeviceInfo)msg.obj);
                    break;
                case MSG_OLD_VERSION:
                    onOldVersion();
            }
        }

        /**
         * Subclass results, called from dispatchMessage: error and found receive the key given at
         * construction, and found also receives the parsed device.
         */
        public abstract void onError2(String requestKey);
        public abstract void onDeviceFound(String requestKey, DeviceInfo device);
        public abstract void onOldVersion();
    }
}
