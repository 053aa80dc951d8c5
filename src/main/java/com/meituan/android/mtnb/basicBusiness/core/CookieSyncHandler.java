/*
 * Turns DeviceInfo2 data from a response into cookies through CookieUtil. doHandle casts the
 * response data with castTo and, if that yields an info object, builds five cookies in order:
 * city, uuid, network, token and location. Each builder returns null when its field is empty or
 * unset, so a partial DeviceInfo2, such as a location-only update, yields null for every other
 * cookie.
 */
package com.meituan.android.mtnb.basicBusiness.core;

import android.text.TextUtils;

import com.meituan.android.interfaces.CommandResult;
import com.meituan.android.mtnb.BaseMessageHandler;
import com.meituan.android.mtnb.JsBridge;
import com.meituan.android.mtnb.util.CookieUtil;

import java.net.HttpCookie;

public class CookieSyncHandler extends BaseMessageHandler{
    public CookieSyncHandler(JsBridge host) {
        super(host);
    }

    @Override
    public void doHandle(CommandResult message) {
        if (message != null) {
            DeviceInfo2 info = castTo(message.getData(), DeviceInfo2.class);
            if (info != null) {
                CookieUtil.setCookies(buildCityCookie(info));
                CookieUtil.setCookies(buildUuidCookie(info));
                CookieUtil.setCookies(buildNetworkCookie(info));
                CookieUtil.setCookies(buildTokenCookie(info));
                CookieUtil.setCookies(buildLocationCookie(info));
            }
        }
    }

    /**
     * No max age is set, so the token cookie keeps HttpCookie's default of -1.
     */
    private HttpCookie buildTokenCookie(DeviceInfo2 deviceInfo) {
        HttpCookie cookie = null;
        if (deviceInfo != null && !TextUtils.isEmpty(deviceInfo.getToken())) {
            cookie = new HttpCookie("token", deviceInfo.getToken());
        }
        return cookie;
    }

    private HttpCookie buildNetworkCookie(DeviceInfo2 deviceInfo) {
        HttpCookie cookie = null;
        if (deviceInfo != null && !TextUtils.isEmpty(deviceInfo.getNetwork())) {
            cookie = new HttpCookie("network", deviceInfo.getNetwork());
            // One day, since 60 * 60 * 24 = 86400 seconds.
            cookie.setMaxAge(60 * 60 * 24);
        }
        return cookie;
    }

    private HttpCookie buildLocationCookie(DeviceInfo2 deviceInfo) {
        HttpCookie cookie = null;
        // Only latitude is checked. The value is latitude,longitude,time, for example
        // 39.9,116.4,1500000000000, and any null part is written as null; it lasts one hour.
        if (deviceInfo != null && !TextUtils.isEmpty(deviceInfo.getLatitude())) {
            cookie = new HttpCookie("latlng", deviceInfo.getLatitude() + "," + deviceInfo.getLongitude() + "," + deviceInfo.getTime());
            cookie.setMaxAge(3600);
        }
        return cookie;
    }

    private HttpCookie buildCityCookie(DeviceInfo2 deviceInfo) {
        HttpCookie cookie = null;
        // Compares against UNSET_CITY_ID, which is -1, so any other value, including 0, produces a
        // cookie.
        if (deviceInfo != null && deviceInfo.getCityId() != DeviceInfo2.UNSET_CITY_ID) {
            cookie = new HttpCookie("cityid", deviceInfo.getCityId() + "");
            // 3600 * 24 * 3640 = 314496000 seconds, about 3640 days, and the product fits in an
            // int.
            cookie.setMaxAge(3600 * 24 * 3640);
        }
        return cookie;
    }

    private HttpCookie buildUuidCookie(DeviceInfo2 deviceInfo) {
        HttpCookie cookie = null;
        if (deviceInfo != null && !TextUtils.isEmpty(deviceInfo.getUuid())) {
            cookie = new HttpCookie("uuid", deviceInfo.getUuid());
            cookie.setMaxAge(3600 * 24 * 3640);
        }
        return cookie;
    }

    /**
     * Shared by AbstractBasicInfo and this handler. Fields left unset stay null, or -1 for cityId,
     * and the builders treat these as absent.
     */
    public static class DeviceInfo2 {
        String uuid;
        String latitude;
        String longitude;
        String time;
        String network;
        long cityId = UNSET_CITY_ID;
        String token;

        /**
         * Static and transient, so Gson neither writes nor reads it.
         */
        public static transient int UNSET_CITY_ID = -1;

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getNetwork() {
            return network;
        }

        public void setNetwork(String network) {
            this.network = network;
        }

        public long getCityId() {
            return cityId;
        }

        public void setCityId(long cityId) {
            this.cityId = cityId;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
