/*
 * Abstract settings source that a host platform subclasses to configure the push module.
 * Subclasses must supply login state, the login provider, a device id, token parameters and the
 * notification config. The other feature flags default to off and the channel and database path
 * default to empty. getUserId delegates to the supplied login provider. The API host is a static
 * value shared by all providers, initialised from the online host and replaceable through setHost.
 */
package com.sankuai.erp.xpush;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.xpush.login.PassportActions;
import com.sankuai.erp.xpush.net.PlatformApiHost;
import com.sankuai.erp.xpush.notification.NotificationConfig;
import com.sankuai.erp.xpush.token.TokenParams;
import com.sankuai.erp.xpush.util.Logger;

public abstract class XPushProvider {
    /**
     * Hook checked at the top of each method; when the patch proxy supports a call, it is
     * dispatched there and the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public XPushProvider() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "63d36e4fc05816416f0f85e70c5e8a5d", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "63d36e4fc05816416f0f85e70c5e8a5d", new Class[0], Void.TYPE);
        }
    }

    /**
     * 各平台自定义实现，返回当前用户是否已登录
     */
    public abstract boolean isLoggedIn();

    /**
     * 平台接入提供新消息通道的渠道码，默认为空
     */
    public String getChannel() {
        return "";
    }

    /**
     * 默认返回null
     */
    public Logger.Printer2 getStatsConfig() {
        return null;
    }

    /**
     * 是否开启XPush通道的功能
     * 默认不开启
     */
    public boolean isNotificationEnabled() {
        return false;
    }

    /**
     * 返回{@link PassportActions}的实现
     */
    public abstract PassportActions getLoginProvider();

    /**
     * 是否开启设备绑定功能
     * 默认不开启
     */
    public boolean isDeviceEnabled() {
        return false;
    }

    public abstract String getDeviceId();

    /**
     * 是否输出调试日志, 默认不输出
     */
    public boolean isDebug() {
        return false;
    }

    /**
     * 消息去重数据库路径, 为空时使用默认位置
     */
    public String getDbPath() {
        return "";
    }

    /**
     * 是否对拉取到的消息去重并ack, 默认不开启
     */
    public boolean isAckEnabled() {
        return false;
    }

    /**
     * 当前登录账号
     */
    public String getUserId() {
        // getLoginProvider is called on every call, so it must return a non-null provider or this
        // throws a NullPointerException.
        return getLoginProvider().getUserId();
    }

    /**
     * 是否开启Token绑定功能
     * 默认不开启
     */
    public boolean isTokenEnabled() {
        return false;
    }

    /**
     * 指定Token绑定实现
     */
    public abstract TokenParams getTokenManager();

    public abstract NotificationConfig getNotificationConfig();

    /**
     * Static, so one host applies to every provider instance and a setHost call affects all of
     * them.
     */
    private static String host;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c651ea3a6021e312627cc851f872a3a7", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c651ea3a6021e312627cc851f872a3a7", new Class[0], Void.TYPE);
        } else {
            // Starts at the online host unless a patch replaces this initialiser.
            host = PlatformApiHost.OnLine.getHost();
        }
    }

    public String getHost() {
        return host;
    }

    public static void setHost(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, "fe26f720bac1c734d1fa642b12987656", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, "fe26f720bac1c734d1fa642b12987656", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Null or empty URLs are ignored, keeping the current host.
        if (!TextUtils.isEmpty(url)) {
            host = url;
        }
    }
}
