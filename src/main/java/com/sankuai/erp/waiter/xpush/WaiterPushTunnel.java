/*
 * Supplies the XMD push tunnel's start-up parameters. Tag, account and alias pairs and the client
 * id are null, sandbox and availability are off, the channel id is 0 and the app key is empty. The
 * channel is the app's build number, and the secret is the value of DeviceInfo2.getMacAddress3 for
 * the application context.
 */
package com.sankuai.erp.waiter.xpush;

import com.sankuai.erp.platform.DeviceInfo2;
import com.sankuai.erp.waiter.AppConfig;
import com.sankuai.erp.waiter.WaiterApplication;
import com.sankuai.erp.xpush.tunnel.xmd.XmdKeyValue;
import com.sankuai.erp.xpush.tunnel.xmd.XmdPushInitParams;

public class WaiterPushTunnel extends XmdPushInitParams {
    @Override
    public XmdKeyValue getTagPair() {
        return null;
    }

    @Override
    public XmdKeyValue getAccountPair() {
        return null;
    }

    @Override
    public XmdKeyValue getAliasPair() {
        return null;
    }

    @Override
    public String getAppId() {
        // isAvailable returns false here, so this always yields the second id.
        return isAvailable() ? "YOUR_TEST_APP_ID" : "YOUR_APP_ID";
    }

    @Override
    public String getClientId() {
        return null;
    }

    @Override
    public int getChannel() {
        // Taken from AppConfig.BUILD_NUMBER, so the channel changes with each build number.
        return AppConfig.BUILD_NUMBER;
    }

    @Override
    public String getSecret() {
        return DeviceInfo2.getMacAddress3(WaiterApplication.getInstance());
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public boolean isSandbox() {
        return false;
    }

    @Override
    public int getChannelId() {
        return 0;
    }

    @Override
    public String getAppKey() {
        return "";
    }

    @Override
    public String getAlias() {
        return "com.sankuai.erp.waiter";
    }
}
