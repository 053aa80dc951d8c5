/*
 * Builds the address the socket client connects to from the current network host and the logged-in
 * device id, or returns an empty string when no host is set.
 */
package com.sankuai.erp.waiter.localServer.socketio;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.socketio.ChannelEnum;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.net.NetModule;

import okhttp3.HttpUrl;

/**
 * 提供服务力socket的连接地址
 *
 */

public class SocketUrlProvider {

    public static ChangeQuickRedirect patchRedirect;

    public static final String DEVICE_TYPE_KEY = "deviceType";
    public static final String DEVICE_ID_KEY = "deviceId";


    public static String getSocketUrl() {
        // If PatchProxy reports a redirect for this method, the dispatched result is returned and
        // the code below is skipped.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "e6fd1d7c8101f15fa9e9ea4a7f7802f9", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "e6fd1d7c8101f15fa9e9ea4a7f7802f9", new Class[0], String.class);
        }
        // Without a host no address can be built, so callers get an empty string rather than a URL
        // and must check for it.
        if (TextUtils.isEmpty(NetModule.getHost())) {
            return "";
        }
        int deviceId = ComponentHolder.getComponent().getAccount().getDeviceId();
        String httpUrl = new HttpUrl.Builder()
                .scheme("http")
                .host(NetModule.getHost())
                .port(9092)
                .addQueryParameter(DEVICE_ID_KEY, deviceId + "")
                .addQueryParameter(DEVICE_TYPE_KEY, ChannelEnum.WAITER_APP.getType())
                .toString();
        return httpUrl;
    }

    public SocketUrlProvider() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "e84ed5e2de87ba4f802a830131f25f9d", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e84ed5e2de87ba4f802a830131f25f9d", new Class[0], Void.TYPE);
        }
    }
}
