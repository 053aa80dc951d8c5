/*
 * Supplies the waiter app's request parameters to the base HeaderInterceptor through two
 * overridden hooks, each appending query parameters to a Uri.Builder it receives. addCookieParams
 * adds login identity for a logged-in user, then fixed platform and role values, device and
 * channel identifiers and the cached configuration time. When available, it also adds the local
 * POS id and a real tenant id. addUserAgentParams adds the SDK level, model and channel from
 * DeviceInfo2. The WaiterUser is looked up once, in the constructor, and its current state is read
 * on every call.
 */
package com.sankuai.erp.waiter.net.interceptor;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.DeviceInfo2;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.component.net.base.HeaderInterceptor;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.bean.WaiterUser;
import com.sankuai.erp.waiter.cache.WaiterDataCache;
import com.sankuai.erp.waiter.localServer.LocalServerUtil;
import com.sankuai.erp.waiter.net.NetChannelUtil;
import com.sankuai.erp.waiter.scanbind.WaiterBindManager;

import sankuai.erp.actions.scan.DeviceInfo;

public class WaiterHeaderInterceptor extends HeaderInterceptor {
    public static ChangeQuickRedirect quickRedirect;
    private static final String OS_NAME = "android";
    private static final String OS_TYPE = "2";
    private static final String PLATFORM_ID = "2";
    private static final String ROLE_NAME = "Waiter";
    /**
     * Fetched from the component graph at construction; addCookieParams dereferences it on each
     * call, so it must be non-null by then.
     */
    private WaiterUser user;

    public WaiterHeaderInterceptor() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, quickRedirect, false, "aaf781a5d111dfaed91d551ca8635986", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "aaf781a5d111dfaed91d551ca8635986", new Class[0], Void.TYPE);
        } else {
            this.user = ComponentHolder.getComponent().getWaiterUser();
        }
    }

    @Override
    public void addCookieParams(Uri.Builder builder) {
        if (PatchProxy.isSupport(new Object[]{builder}, this, quickRedirect, false, "8fba743adbffd9d05141068201b8fbbf", new Class[]{Uri.Builder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{builder}, this, quickRedirect, false, "8fba743adbffd9d05141068201b8fbbf", new Class[]{Uri.Builder.class}, Void.TYPE);
            return;
        }
        // Token and account id are sent only while the user is logged in; every parameter after
        // this block is appended in all cases.
        if (this.user.isLogin()) {
            builder.appendQueryParameter("login_token", this.user.getToken());
            // Concatenation with an empty string turns the id into its text form for the query
            // value.
            builder.appendQueryParameter("biz_acct_id", this.user.getId() + "");
        }
        builder.appendQueryParameter("platform", "2");
        builder.appendQueryParameter("os_type", "2");
        builder.appendQueryParameter("os", OS_NAME);
        builder.appendQueryParameter("role", ROLE_NAME);
        builder.appendQueryParameter("device_id", "" + this.user.getDeviceId());
        builder.appendQueryParameter("uuid", DeviceInfo2.getDeviceUuid());
        builder.appendQueryParameter("pos_brand", NetChannelUtil.getChannel());
        builder.appendQueryParameter("config_ts", WaiterDataCache.getInstance().getLastUpdateTime() + "");
        // mpos_id is added only when LocalServerUtil returns device info; without it, the
        // parameter is left out rather than sent empty.
        DeviceInfo mPosDeviceInfo = LocalServerUtil.getDeviceInfo();
        if (mPosDeviceInfo != null) {
            builder.appendQueryParameter("mpos_id", mPosDeviceInfo.posId + "");
        }
        String realTenantId = WaiterBindManager.getInstance().getRealTenantId();
        // TextUtils.isEmpty is true for both null and "", so neither adds real_tenant_id; a
        // present value is also written to the trace log.
        if (!TextUtils.isEmpty(realTenantId)) {
            builder.appendQueryParameter("real_tenant_id", realTenantId);
            ErpLog.trace("WaiterHeaderInterceptor", realTenantId);
        }
    }

    @Override
    public void addUserAgentParams(Uri.Builder builder) {
        if (PatchProxy.isSupport(new Object[]{builder}, this, quickRedirect, false, "e1bed7d00453bf1aa2e7b0c2c7a953b6", new Class[]{Uri.Builder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{builder}, this, quickRedirect, false, "e1bed7d00453bf1aa2e7b0c2c7a953b6", new Class[]{Uri.Builder.class}, Void.TYPE);
            return;
        }
        // String.valueOf converts the SDK level field to text; model and channel are passed as
        // they are, in this order after the cookie parameters' own builder.
        builder.appendQueryParameter("sdk", String.valueOf(DeviceInfo2.sdkVersion));
        builder.appendQueryParameter("model", DeviceInfo2.model);
        builder.appendQueryParameter("channel", DeviceInfo2.channel);
    }
}
