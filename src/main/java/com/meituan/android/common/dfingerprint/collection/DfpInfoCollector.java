package com.meituan.android.common.dfingerprint.collection;

import android.content.Context;

import com.meituan.android.common.dfingerprint.FingerprintProvider;
import com.meituan.android.common.dfingerprint.collection.utils.SensorInfo;
import com.meituan.android.common.dfingerprint.collection.utils.StringUtils;
import com.meituan.android.common.dfingerprint.collection.workers.DelegatingInfoProvider;
import com.meituan.android.common.dfingerprint.collection.workers.DeviceInfo2;
import com.meituan.android.common.dfingerprint.collection.workers.TelephonyWorker;
import com.meituan.android.common.utils.mtguard.MTGLog.MTGLogger;
import com.meituan.android.common.utils.mtguard.SignConfig;

import org.json.JSONObject;

/**
 * Gathers the device fingerprint as one JSON text: the host app's values (through its provider),
 * build and system properties, telephony values and the light sensor. A value that can't be read
 * is "unknown". The text is cached until a refresh is asked for.
 */
public class DfpInfoCollector {
    private static volatile DfpInfoCollector instance;
    private final Context context;
    private FingerprintProvider provider = new DelegatingInfoProvider(null);
    private String cached;

    private DfpInfoCollector(Context context) {
        this.context = context;
    }

    public static DfpInfoCollector getInstance(Context context) {
        if (instance == null) {
            synchronized (DfpInfoCollector.class) {
                if (instance == null) {
                    instance = new DfpInfoCollector(context == null ? null : context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public synchronized void setProvider(FingerprintProvider provider) {
        if (provider != null) {
            this.provider = new DelegatingInfoProvider(provider);
            this.cached = null;
        }
    }

    /** Returns null when there is no context or collecting fails. */
    public synchronized String getFingerprint(boolean refresh) {
        if (context == null) {
            return null;
        }
        if (cached != null && !refresh) {
            return cached;
        }
        try {
            JSONObject json = new JSONObject();
            put(json, "uuid", provider.getUuid());
            put(json, "deviceId", provider.getDeviceId());
            put(json, "userId", provider.getUserId());
            put(json, "channel", provider.getChannel());
            put(json, "business", provider.getBusiness());
            put(json, "cityId", provider.getCityId());
            put(json, "latitude", provider.getLatitude());
            put(json, "longitude", provider.getLongitude());
            put(json, "sdkVersion", SignConfig.getSdkVersion());
            DeviceInfo2 device = DeviceInfo2.getInstance(context);
            put(json, "brand", device.getBrand());
            put(json, "model", device.getModel());
            put(json, "manufacturer", device.getManufacturer());
            put(json, "osVersion", device.getOsVersion());
            put(json, "fingerprint", device.getFingerprint());
            put(json, "hardware", device.getHardware());
            put(json, "abiList", device.getAbiList());
            TelephonyWorker telephony = TelephonyWorker.getInstance(context);
            put(json, "imei", telephony.getDeviceId());
            put(json, "networkType", telephony.getNetworkType());
            put(json, "networkOperator", telephony.getNetworkOperator());
            put(json, "phoneType", telephony.getPhoneType());
            put(json, "simCountryIso", telephony.getSimCountryIso());
            put(json, "light", SensorInfo.getInstance(context).getLight());
            put(json, "collectTime", StringUtils.longToString(System.currentTimeMillis()));
            cached = json.toString();
            return cached;
        } catch (Throwable t) {
            MTGLogger.logThrowable(t);
            return null;
        }
    }

    private static void put(JSONObject json, String key, String value) throws Exception {
        json.put(key, StringUtils.orUnknown(value));
    }
}
