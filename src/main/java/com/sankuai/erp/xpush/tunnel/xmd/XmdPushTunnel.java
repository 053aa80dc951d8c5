/*
 * Connects PushController to the tunnel interface. init passes it optional vendor credentials,
 * initializes it from XmdPushInitParams, then sets the environment. register, start and getToken
 * forward to it with the application context. Only init reads the parameters, casting them to
 * XmdPushInitParams.
 */
package com.sankuai.erp.xpush.tunnel.xmd;

import android.text.TextUtils;

import com.dianping.base.push.pushservice.PushController;
import com.sankuai.erp.xpush.XPushManager;
import com.sankuai.erp.xpush.tunnel.BaseTunnel;
import com.sankuai.erp.xpush.tunnel.IPushTunnel;
import com.sankuai.erp.xpush.util.AppUtils;
import com.sankuai.erp.xpush.util.XPushSettingsHelper;

public class XmdPushTunnel extends BaseTunnel {

    private static final String logTag = XmdPushTunnel.class.getSimpleName();

    public XmdPushTunnel(XmdPushInitParams params) {
        super(params);
    }

    @Override
    public void init() {
        // A null params also fails this check, so the exception covers both a missing and a
        // wrong-typed parameter object.
        if (!(params instanceof XmdPushInitParams)) {
            throw new RuntimeException("PushInitParams must be instance of XmdPushInitParams");
        }

        XmdPushInitParams p = (XmdPushInitParams)params;
        // Each vendor pair is optional, and a null pair skips that vendor; the alias pair supplies
        // only its key, the other two both key and value.
        if (p.getAliasPair() != null) {
            PushController.setHuaweiAppId(p.getAliasPair().getKey());
        }

        if (p.getTagPair() != null) {
            PushController.setXiaomiCredentials(p.getTagPair().getKey(), p.getTagPair().getValue());
        }

        if (p.getAccountPair() != null) {
            PushController.setMeizuCredentials(p.getAccountPair().getKey(), p.getAccountPair().getValue());
        }

        //未设置别名时按渠道号初始化
        if (TextUtils.isEmpty(p.getAlias())) {
            // Both branches build the same push config from the global config and these params;
            // only the last argument differs, channel number versus alias string.
            PushController.initPush(AppUtils.getApplication(),
                    XPushSettingsHelper.createPushConfig(XPushManager.getInstance().getGlobalConfig(), p),
                    p.getAppId(), p.getChannel());
        } else {
            PushController.initPush(AppUtils.getApplication(),
                    XPushSettingsHelper.createPushConfig(XPushManager.getInstance().getGlobalConfig(), p),
                    p.getAppId(), p.getAlias());
        }
        PushController.setPushEnvironment(AppUtils.getApplication(), p.isSandbox());
    }

    @Override
    public void register() {
        PushController.registerPush(AppUtils.getApplication());
    }

    @Override
    public void start() {
        PushController.startDpPush(AppUtils.getApplication());
    }

    @Override
    public IPushTunnel.TunnelType getTunnelType() {
        return IPushTunnel.TunnelType.XmdTunnel;
    }

    @Override
    public String getToken() {
        return PushController.getPushToken(AppUtils.getApplication());
    }
}
