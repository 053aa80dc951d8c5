/*
 * Builds Retrofit clients for PosInfoApi that talk plain HTTP to a given host on port 3000. All
 * clients from one factory parse responses with the same Gson, which is created lazily on first
 * use unless setGson supplied one earlier.
 */
package sankuai.erp.actions.scan;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import okhttp3.HttpUrl;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DeviceInfoApiFactory {
    public static final int DEFAULT_PORT = 3000;

    private Gson gson;
    public static ChangeQuickRedirect changeQuickRedirect;

    public DeviceInfoApiFactory() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "15d8639f0bea5ab264531e769aa1960f", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "15d8639f0bea5ab264531e769aa1960f", new Class[0], Void.TYPE);
        } else {
            this.gson = null;
        }
    }

    /**
     * Affects only clients built after this call, because each client's converter keeps the Gson
     * it was created with; passing null makes the next createApi build a fresh default Gson.
     */
    public void setGson(Gson gson) {
        this.gson = gson;
    }

    private Gson getGson() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "21cab89c627fa8a632dd3c402eb0fff0", new Class[0], Gson.class)) {
            return (Gson) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "21cab89c627fa8a632dd3c402eb0fff0", new Class[0], Gson.class);
        }
        if (this.gson == null) {
            this.gson = new Gson();
        }
        return this.gson;
    }

    public PosInfoApi createApi(String host) {
        if (PatchProxy.isSupport(new Object[]{host}, this, changeQuickRedirect, false, "ec343f1a07ac8e7f746d178f272be8ee", new Class[]{String.class}, PosInfoApi.class)) {
            return (PosInfoApi) PatchProxy.accessDispatch(new Object[]{host}, this, changeQuickRedirect, false, "ec343f1a07ac8e7f746d178f272be8ee", new Class[]{String.class}, PosInfoApi.class);
        }
        // The base URL uses scheme http, the given host and DEFAULT_PORT, so fetchDeviceInfo
        // requests /pos/info on that host and port; a malformed host makes HttpUrl.Builder throw
        // IllegalArgumentException. Each call builds a new Retrofit instance.
        return new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create(getGson())).baseUrl(new HttpUrl.Builder().scheme("http").host(host).port(DEFAULT_PORT).build()).build().create(PosInfoApi.class);
    }
}
