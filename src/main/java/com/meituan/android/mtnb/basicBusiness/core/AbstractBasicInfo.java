/*
 * Gathers device info for page script. buildResult returns a DeviceInfo2 with uuid, token and
 * network type, then registers a location reporter and a timestamp listener with the subclass.
 * Each later location or timestamp is wrapped in a new DeviceInfo2 and sent through putResult, and
 * CookieSyncHandler turns whichever fields are set into cookies. The network string comes from the
 * active connection and, for mobile data, from the proxy setting or the radio type.
 */
package com.meituan.android.mtnb.basicBusiness.core;

import android.content.Context;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.meituan.android.interfaces.CommandResult;
import com.meituan.android.mtnb.WebViewCommand;

public abstract class AbstractBasicInfo extends WebViewCommand {

    protected abstract String getUuid();

    @Override
    protected Object buildResult(CommandResult response) {
        CookieSyncHandler.DeviceInfo2 info = new CookieSyncHandler.DeviceInfo2();
        info.setUuid(getUuid());
        info.setToken(getToken());
        // Any failure here, such as a missing host or activity, only leaves network unset, and the
        // info is still returned.
        try {
            info.setNetwork(getNetworkType2(getHost().getActivity().getApplicationContext()));
        } catch (Exception e) {
            //ignore
        }
        // Each later callback arrives through its own putResult on a fresh CommandResult with no
        // callbackId set.
        execute(new LocationReporter());
        addListener(new TimestampReporter());
        return info;
    }

    protected abstract String getToken();

    /**
     * Sends latitude, longitude and fix time as strings; a null location sends nothing.
     */
    class LocationReporter implements LocationCallback {
        @Override
        public void onLocation(Location location) {
            if (location != null) {
                CookieSyncHandler.DeviceInfo2 info = new CookieSyncHandler.DeviceInfo2();
                CommandResult response = new CommandResult();
                info.setLatitude(location.getLatitude() + "");
                info.setLongitude(location.getLongitude() + "");
                info.setTime(location.getTime() + "");
                putResult(response, info);
            }
        }
    }

    /**
     * Subclasses deliver locations through the callback, and each non-null one becomes a separate
     * result.
     */
    protected abstract void execute(LocationCallback locationCallback);

    public interface LocationCallback {
        void onLocation(Location location);
    }

    /**
     * Every timestamp is sent, stored in the cityId field of a fresh DeviceInfo2.
     */
    class TimestampReporter implements TimestampCallback {
        @Override
        public void onTimestamp(long timestamp) {
            CookieSyncHandler.DeviceInfo2 info = new CookieSyncHandler.DeviceInfo2();
            CommandResult response = new CommandResult();
            info.setCityId(timestamp);
            putResult(response, info);
        }
    }

    protected abstract void addListener(TimestampCallback timestampCallback);

    public interface TimestampCallback {
        void onTimestamp(long timestamp);
    }

    /**
     * Returns wifi or a mobile label for a connected network, unknown when no network is
     * connected, and null for any other connected type name.
     */
    private String getNetworkType2(final Context context) {
        String netType = null;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        if (network != null && network.isConnected()) {
            String typeName = network.getTypeName();
            if (typeName.equalsIgnoreCase("WIFI")) {
                netType = "wifi";
            } else if (typeName.equalsIgnoreCase("MOBILE")) {
                // A non-empty default proxy host on mobile data is reported as wap, before the
                // radio type is consulted.
                netType = !TextUtils.isEmpty(Proxy.getDefaultHost()) ?
                        "wap" : getCellularGeneration(context);
            }
        } else {
            netType = "unknown";
        }
        return netType;
    }

    /**
     * Maps the radio type to 2g, 3g or 4g, with unknown and unlisted types falling back to 2g. For
     * example, NETWORK_TYPE_LTE gives 4g and NETWORK_TYPE_EVDO_A gives 3g.
     */
    private String getCellularGeneration(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int networkType = manager.getNetworkType();
        String retStr = "2g";
        switch (networkType) {
            //2g
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                retStr = "2g";
                break;
            //3g
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                retStr = "3g";
                break;
            //4g
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                retStr = "4g";
                break;
            default:
                retStr = "2g";
                break;
        }
        return retStr;
    }
}
