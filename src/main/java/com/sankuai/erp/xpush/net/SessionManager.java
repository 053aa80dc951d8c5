/*
 * Keeps a shared SessionManager in a LazyValue; its constructor builds TokenApi and DeviceApi
 * proxies through RetrofitClient, so both use the host configured when it runs.
 */
package com.sankuai.erp.xpush.net;

import com.sankuai.erp.xpush.device.DeviceApi;
import com.sankuai.erp.xpush.token.TokenApi;
import com.sankuai.erp.xpush.util.LazyValue;

public final class SessionManager {

  private static final LazyValue<SessionManager> INSTANCE_HOLDER = new LazyValue<SessionManager>() {
    @Override
    public SessionManager create() {
      return createSession();
    }

    public SessionManager createSession() {
      return new SessionManager();
    }
  };

  public static SessionManager getInstance() {
    return INSTANCE_HOLDER.get();
  }

  private TokenApi tokenApi;
  private DeviceApi deviceApi;

  /**
   * The constructor is public, so calling it directly yields proxies separate from the shared
   * instance.
   */
  public SessionManager() {
    tokenApi = RetrofitClient.getInstance().createService(TokenApi.class);
    deviceApi = RetrofitClient.getInstance().createService(DeviceApi.class);
  }

  public TokenApi getTokenApi() {
    return tokenApi;
  }

  public DeviceApi getDeviceApi() {
    return deviceApi;
  }
}
