/*
 * Reads telephony and network identifiers from TelephonyManager and ConnectivityManager and turns
 * them into strings. Most getters cache their result in the inherited store. They query the system
 * only while the stored value is empty; device and subscriber ids also retry while it equals
 * defaultValue. When a permission, manager or value is missing they return defaultValue without
 * caching; otherwise they store a cleaned copy and return it. run() calls eight of these getters
 * in a fixed order to fill that cache and discards the results. getDataState, getNetworkType,
 * getNetworkConnectionState, getLine1Number, isNetworkRoaming and getDataActivity read live state
 * on every call.
 */
package com.meituan.android.common.dfingerprint.collection.workers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.meituan.android.common.dfingerprint.collection.utils.StringUtils;
import com.meituan.android.common.utils.mtguard.MTGLog.MTGLogger;
import com.meituan.android.common.utils.mtguard.PermissionUtils;

public class TelephonyWorker extends BaseWorker {

    /**
     * Single shared instance, declared volatile so the unlocked read in getInstance sees a fully
     * built object.
     */
    private static volatile TelephonyWorker instance = null;
    private TelephonyManager telephonyManager = null;

    private TelephonyWorker(Context context) {
        super(context);
        // Looked up once per instance and may be null. Some getters check for that and return
        // defaultValue, while getDataState, getNetworkCountryIso, getNetworkOperator,
        // isNetworkRoaming and getDataActivity call it directly.
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * Only the context of the first call builds the instance, and contexts passed later are
     * ignored. The second null check inside the lock stops two racing threads from each
     * constructing one.
     */
    public static TelephonyWorker getInstance(Context context) {

        if (instance == null) {

            synchronized (TelephonyWorker.class) {

                if (instance == null) {
                    instance = new TelephonyWorker(context);
                }
            }
        }

        return instance;
    }

    @Override
    public void run() {
        // Each call below fills its store field as a side effect. getNetworkCountryIso(false)
        // keeps an already cached country instead of refreshing it.
        getDeviceId();
        getSubscriberId();
        getSimSerialNumber();
        getNetworkCountryIso(false);
        getVoiceMailNumber();
        getNetworkOperator();
        getPhoneType();
        getSimCountryIso();
    }

    /**
     * 获取device id
     **/

    @SuppressLint("MissingPermission")
    public String getDeviceId() {
        // Queries the system while nothing usable is cached, so a read that failed or gave
        // defaultValue is retried on the next call instead of being remembered.
        if (store.getDeviceId().isEmpty() || store.getDeviceId().equals(defaultValue)) {
            if (appContext != null) {
                String deviceId;
                try {
                    // Check for permissions
                    boolean permission = PermissionUtils.checkPermission("android.permission.READ_PHONE_STATE", appContext);

                    if (!permission) {
                        return defaultValue;
                    }

                    // Check for object
                    if (telephonyManager == null) {
                        return defaultValue;
                    }

                    deviceId = telephonyManager.getDeviceId();

                    if (deviceId == null) {
                        return defaultValue;
                    }

                    // Empty device id
                    if (deviceId.length() <= 0) {
                        return defaultValue;
                    }

                    if (deviceId.equals("")) {
                        return defaultValue;
                    }

                    // If IMEI contains all zeros, then return defaultValue
                    if (deviceId.matches("0+")) {
                        return defaultValue;
                    }

                    // A 15-character id is kept apart from stripping '=' and '&'. Unlike the 14-
                    // and 16-length branches, it is not required to be all digits.
                    if ((deviceId.length() == 15)) {
                        store.setDeviceId(deviceId.replace("=", "").replace("&", ""));
                        return store.getDeviceId();
                    }

                    // 14 digits: append the check digit
                    if (deviceId.length() == 14 && deviceId.matches("[0-9]+")) {
                        store.setDeviceId(StringUtils.appendLuhnCheckDigit(deviceId).replace("=", "").replace("&", ""));
                        return store.getDeviceId();
                    }

                    // 16 digits: keep the first 14 digits and append the check digit
                    if (deviceId.length() == 16 && deviceId.matches("[0-9]+")) {
                        // For example, a 16-digit "1234567890123456" is cut to "12345678901234"
                        // before the check digit is added, so the stored id ends up the same
                        // length as in the 14-digit case.
                        store.setDeviceId(
                                StringUtils.appendLuhnCheckDigit(deviceId.substring(0, 14)).replace("=", "").replace("&", ""));
                        return store.getDeviceId();
                    }

                    // Otherwise strip '=' and '&' and store it
                    store.setDeviceId(deviceId.replace("=", "").replace("&", ""));

                    // Lengths other than 14, 15 and 16 reach this line, as do 14- or 16-character
                    // ids containing non-digits. Only '=' and '&' are removed from them.
                    return store.getDeviceId();

                } catch (Throwable e) {
                    logError(e);
                }
            } else {
                // appContext == null
                return defaultValue;
            }
        }

        // Reached when a usable id is already cached, or when the read threw. In the second case
        // whatever was cached before, possibly empty or defaultValue, is returned.
        return store.getDeviceId();
    }

    /**
     * 获取subscriberId
     **/

    @SuppressLint("MissingPermission")
    public String getSubscriberId() {
        // Stays defaultValue when appContext is null or the system returns null. Nothing is cached
        // then, so the next call retries.
        String subscriberId = defaultValue;
        if (store.getSubscriberId().isEmpty() || store.getSubscriberId().equals(defaultValue)) {
            if (appContext != null) {
                try {
                    boolean permission = PermissionUtils.checkPermission("android.permission.READ_PHONE_STATE", appContext);

                    if (!permission) {
                        return defaultValue;
                    }

                    if (telephonyManager == null) {
                        return defaultValue;
                    }

                    String id = telephonyManager.getSubscriberId();
                    // Only '=' and '&' are removed here, rather than passing the value through
                    // StringUtils.stripSeparators as the SIM and network getters do.
                    if (id != null) {
                        // Strip '=' and '&'
                        subscriberId = id.replace("=", "").replace("&", "");

                        store.setSubscriberId(subscriberId);
                    }
                } catch (Throwable e) {
                    logError(e);
                }
            }
        } else {
            subscriberId = store.getSubscriberId();
        }

        return subscriberId;
    }

    /**
     * 获取SimCountryIso
     **/

    public String getSimCountryIso() {
        String simCountryIso = defaultValue;
        // Retries only while the cached value is empty, and no permission is checked before the
        // query.
        if (store.getSimCountryIso().isEmpty()) {
            try {
                if (telephonyManager == null) {
                    return defaultValue;
                }

                simCountryIso = telephonyManager.getSimCountryIso();

                if (simCountryIso == null) {
                    return defaultValue;
                } else if (simCountryIso.equals("")) {
                    return defaultValue;
                }
                // The cleaned value is read back from the store, so the caller receives exactly
                // what was cached.
                store.setSimCountryIso(StringUtils.stripSeparators(simCountryIso));
                simCountryIso = store.getSimCountryIso();

            } catch (Throwable e) {
                // Just in case
                simCountryIso = defaultValue;
                logError(e);
            }
        } else {
            simCountryIso = store.getSimCountryIso();
        }
        return simCountryIso;
    }

    /**
     * 获取SimSerialNumber
     **/

    @SuppressLint("MissingPermission")
    public String getSimSerialNumber() {
        String simSerialNumber = defaultValue;

        // Like getSimCountryIso, this retries only while the stored value is empty, but it also
        // requires READ_PHONE_STATE before reading the SIM serial.
        if (store.getSimSerialNumber().isEmpty()) {
            try {
                boolean permission = PermissionUtils.checkPermission("android.permission.READ_PHONE_STATE", appContext);
                if (!permission) {
                    return defaultValue;
                }

                if (telephonyManager == null) {
                    return defaultValue;
                }

                simSerialNumber = telephonyManager.getSimSerialNumber();
                if (simSerialNumber == null) {
                    return defaultValue;
                } else if (simSerialNumber.equals("")) {
                    return defaultValue;
                }

                store.setSimSerialNumber(StringUtils.stripSeparators(simSerialNumber));

                simSerialNumber = store.getSimSerialNumber();

            } catch (Throwable e) {
                // Just in case
                simSerialNumber = defaultValue;
                logError(e);
            }
        } else {
            simSerialNumber = store.getSimSerialNumber();
        }

        return simSerialNumber;
    }

    /**
     * 获取getVoiceMailNumber
     **/

    @SuppressLint("MissingPermission")
    public String getVoiceMailNumber() {
        String voiceMailNumber = defaultValue;

        // Follows the same cache-then-query steps as getSimSerialNumber, applied to the voicemail
        // number under READ_PHONE_STATE.
        if (store.getVoiceMailNumber().isEmpty()) {
            try {
                boolean permission = PermissionUtils.checkPermission("android.permission.READ_PHONE_STATE", appContext);
                if (!permission) {
                    return defaultValue;
                }

                if (telephonyManager == null) {
                    return defaultValue;
                }

                voiceMailNumber = telephonyManager.getVoiceMailNumber();
                if (voiceMailNumber == null) {
                    return defaultValue;
                } else if (voiceMailNumber.equals("")) {
                    return defaultValue;
                }

                store.setVoiceMailNumber(StringUtils.stripSeparators(voiceMailNumber));

                voiceMailNumber = store.getVoiceMailNumber();

            } catch (Throwable e) {
                // Just in case
                voiceMailNumber = defaultValue;
                logError(e);
            }
        } else {
            voiceMailNumber = store.getVoiceMailNumber();
        }

        return voiceMailNumber;
    }

    /**
     * 获取DataState
     * Indicates the current data connection state.
     **/

    public String getDataState() {
        String dataState = defaultValue;
        try {
            // Not cached: each call reads the current state and returns its integer code as text.
            // A null telephonyManager throws NullPointerException here, which the catch turns into
            // defaultValue.
            dataState = Integer.toString(telephonyManager.getDataState());

        } catch (Throwable e) {
            // Just in case
            dataState = defaultValue;
            MTGLogger.logThrowable(e);
        }

        return dataState;
    }

    /**
     * 获取网络国家
     **/

    public String getNetworkCountryIso(boolean update) {
        String networkCountryIso = defaultValue;
        // Passing update=true forces a fresh read that overwrites the cached country; with false,
        // the cached value is returned once one exists. A null or empty result returns
        // defaultValue without touching the cache, so an earlier value survives a failed refresh.
        if (store.getNetworkCountryIso().isEmpty() || update) {
            try {
                networkCountryIso = telephonyManager.getNetworkCountryIso();

                if (networkCountryIso == null) {
                    return defaultValue;
                } else if (networkCountryIso.equals("")) {
                    return defaultValue;
                }

                store.setNetworkCountryIso(StringUtils.stripSeparators(networkCountryIso));

                networkCountryIso = store.getNetworkCountryIso();

            } catch (Throwable e) {
                // Just in case
                networkCountryIso = defaultValue;
                logError(e);
            }

        } else {
            networkCountryIso = store.getNetworkCountryIso();
        }

        return networkCountryIso;
    }

    /**
     * 获取网络类型
     **/

    @SuppressLint("MissingPermission")
    public String getNetworkType() {
        // Returns "WIFI", "2G", "3G", "4G" or defaultValue. Nothing is cached, so the result
        // reflects the active network at call time.
        String result = defaultValue;
        boolean permission = PermissionUtils.checkPermission("android.permission.ACCESS_NETWORK_STATE", appContext);
        if (!permission) {
            return defaultValue;
        }

        try {
            // Get connectivity manager
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);

            // Check for object
            if (connectivityManager == null) {
                return defaultValue;
            }

            // Get network information
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

            // Check for object
            if (networkInfo == null) {
                return defaultValue;
            }

            // Check for wifi
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                result = "WIFI";

                // Check for mobile
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Mobile subtypes missing from the three lists below, for example
                // NETWORK_TYPE_HSPA or NETWORK_TYPE_HSUPA, leave result at defaultValue.
                int mobileType = networkInfo.getSubtype();

                // 2G networks
                if ((mobileType == TelephonyManager.NETWORK_TYPE_GPRS) || (mobileType == TelephonyManager.NETWORK_TYPE_EDGE)
                        || (mobileType == TelephonyManager.NETWORK_TYPE_CDMA)) {
                    result = "2G";

                    // 3G networks
                } else if ((mobileType == TelephonyManager.NETWORK_TYPE_UMTS)
                        || (mobileType == TelephonyManager.NETWORK_TYPE_HSDPA)
                        || (mobileType == TelephonyManager.NETWORK_TYPE_EVDO_A)
                        || (mobileType == TelephonyManager.NETWORK_TYPE_EVDO_0)
                        || (mobileType == TelephonyManager.NETWORK_TYPE_EVDO_B)) {
                    result = "3G";

                    // 4G networks
                } else if ((mobileType == TelephonyManager.NETWORK_TYPE_LTE)) {
                    result = "4G";
                }

                // Unknown network
            } else {
                // Active networks that are neither Wi-Fi nor mobile map to defaultValue.
                result = defaultValue;
            }


        } catch (Throwable e) {
            // Just in case
            result = defaultValue;
            MTGLogger.logThrowable(e);
        }
        return result;
    }

    /**
     * 获取网络状态
     **/

    @SuppressLint("MissingPermission")
    public int getNetworkConnectionState() {
        // Returns a three-way code: 2 when ACCESS_NETWORK_STATE is missing, 1 when the active
        // network is connected, and 0 otherwise, including a null manager or no active network.
        // Unlike the string getters, this body has no try block, so exceptions reach the caller.
        boolean permission = PermissionUtils.checkPermission("android.permission.ACCESS_NETWORK_STATE", appContext);

        if (!permission) {
            return 2;
        }
        // Get connectivity manager
        ConnectivityManager connectivityManager =
                (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Check for object
        if (connectivityManager != null) {
            // Check what the device believes its network state is
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

            // Check if null object
            if (networkInfo == null) {
                return 0;

                // Check if active connection exists
            } else if (networkInfo.isConnected()) {

                // Check if connected
                if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    // isConnected() alone does not count; the state must also be exactly CONNECTED
                    // to return 1.
                    return 1;
                }
            }
        }
        return 0;
    }

    /**
     * 获取网络运营商信息（编码）
     **/

    public String getNetworkOperator() {
        String networkOperator = defaultValue;
        // Cached after the first non-empty read. A null telephonyManager throws inside the try and
        // yields defaultValue.
        if (store.getNetworkOperator().isEmpty()) {
            try {
                networkOperator = telephonyManager.getNetworkOperator();

                if (networkOperator == null) {
                    return defaultValue;
                } else if (networkOperator.equals("")) {
                    return defaultValue;
                }

                store.setNetworkOperator(StringUtils.stripSeparators(networkOperator));

                networkOperator = store.getNetworkOperator();

            } catch (Throwable e) {
                // Just in case
                networkOperator = defaultValue;
                logError(e);
            }
        } else {
            networkOperator = store.getNetworkOperator();
        }
        return networkOperator;
    }

    /**
     * 获取电话类型
     **/

    public String getPhoneType() {
        String result = defaultValue;

        if (store.getPhoneType().isEmpty()) {

            try {

                if (telephonyManager == null) {
                    return defaultValue;
                }
                // Only read when the SIM is ready
                if (telephonyManager.getSimState() != TelephonyManager.SIM_STATE_READY) {
                    // A SIM that is not ready returns defaultValue without caching, so the type is
                    // fetched on a later call once the SIM reaches the ready state.
                    return defaultValue;
                }

                // The phone type constant is stored as its decimal text; for example, a value of 1
                // becomes "1".
                String phoneType = Integer.toString(telephonyManager.getPhoneType());

                if (phoneType.equals("")) {
                    return defaultValue;
                }

                store.setPhoneType(StringUtils.stripSeparators(phoneType));

                result = store.getPhoneType();

            } catch (Throwable e) {
                // Just in case
                result = defaultValue;
                logError(e);
            }
        } else {
            result = store.getPhoneType();
        }

        return result;
    }

    /**
     * 获取line number
     **/
    @SuppressLint("MissingPermission")
    public String getLine1Number() {
        // Not cached: the number is read on each call under READ_PHONE_NUMBERS rather than
        // READ_PHONE_STATE. A null context, missing permission, null manager or null number gives
        // defaultValue.
        String result = defaultValue;

        try {
            if (appContext == null) {
                return defaultValue;
            }
            String permission = "android.permission.READ_PHONE_NUMBERS";
            boolean has = PermissionUtils.checkPermission(permission, appContext);

            if(!has) {
                return defaultValue;
            }

            if(telephonyManager== null) {
                return defaultValue;
            }

            // Can return null
            String line1number = telephonyManager.getLine1Number();
            if(line1number == null) {
                return defaultValue;
            }

            // An empty number passes through as an empty string rather than defaultValue.
            result = line1number.replace("=", "").replace("&", "");

        } catch (Throwable e) {
            // Just in case
            result = defaultValue;
            logError(e);
        }

        return result;
    }

    /**
     * 获取是否漫游
     **/

    public String isNetworkRoaming() {
        boolean isRoaming;
        try {
            // Only Exception is caught here, not Throwable. A null telephonyManager throws
            // NullPointerException and is reported as "0", not roaming.
            isRoaming = telephonyManager.isNetworkRoaming();
        } catch (Exception e) {
            isRoaming = false;
        }
        return isRoaming ? "1" : "0";
    }

    public String getDataActivity() {
        // No guard: a null telephonyManager makes this throw to the caller. Otherwise the activity
        // code is returned as decimal text.
        return Integer.toString(telephonyManager.getDataActivity());
    }
}
