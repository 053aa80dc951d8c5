/*
 * Gathers network-related device traits: the connected Wi-Fi, an IPv4 address, VPN and proxy
 * flags, the strongest scanned networks, the wlan0 MAC address, the time zone and three
 * cell-derived strings. It caches most of them in the store inherited from BaseWorker. run() fills
 * that cache by calling the cached getters with their refresh flags off. After that, each cached
 * getter returns its stored value without querying the system again unless a realTime flag forces
 * a refresh. Missing permissions and caught failures produce defaultValue, "0", an empty string or
 * the previously stored value rather than an exception.
 */
package com.meituan.android.common.dfingerprint.collection.workers;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.google.gson.Gson;
import com.meituan.android.common.dfingerprint.collection.models.ConnectedWifi;
import com.meituan.android.common.dfingerprint.collection.models.ScannedWifi;
import com.meituan.android.common.dfingerprint.collection.utils.CellInfoUtils;
import com.meituan.android.common.dfingerprint.collection.utils.StringUtils;
import com.meituan.android.common.utils.mtguard.MTGLog.MTGLogger;
import com.meituan.android.common.utils.mtguard.PermissionUtils;

import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class NetworkCollector extends BaseWorker {
    /**
     * Lazily created singleton; volatile supports the double-checked locking in getInstance.
     */
    private static volatile NetworkCollector instance = null;

    private NetworkCollector(Context cxt) {
        super(cxt);
    }

    /**
     * The first caller's Context is bound for the life of the process; later Contexts are ignored.
     */
    public static NetworkCollector getInstance(Context ctx) {
        if (instance == null) {
            synchronized (NetworkCollector.class) {
                if (instance == null) {
                    instance = new NetworkCollector(ctx);
                }
            }
        }
        return instance;
    }

    @Override
    public void run() {
        // This only warms the cache, and every return value is discarded. getLanguage, getCountry
        // and getProxyFlag are uncached, so they are not called here.
        getWifiInfo(false);
        getIpAddress(false);
        getVpnFlag();
        getWifiList(false);
        getMacAddress2(false);
        getTimeZone();
        getFingerprintId(false);
        getDeviceToken();
        getSecondaryToken();
    }

    @SuppressLint("MissingPermission")
    public String getWifiInfo(boolean realTimeFlag) {
        if (store.getWifiInfo().isEmpty() || realTimeFlag) {
            try {
                if (appContext == null) {
                    return defaultValue;
                }
                if (!PermissionUtils.checkPermission(Manifest.permission.ACCESS_NETWORK_STATE, appContext)
                        || !PermissionUtils.checkPermission(Manifest.permission.ACCESS_WIFI_STATE, appContext)) {
                    return defaultValue;
                }
                ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager == null) {
                    return defaultValue;
                }
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo == null) {
                    return defaultValue;
                }
                if (!networkInfo.isConnected()) {
                    return defaultValue;
                }
                if (networkInfo.getType() != ConnectivityManager.TYPE_WIFI) {
                    return defaultValue;
                }
                WifiManager wifiManager = (WifiManager) appContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (wifiManager == null) {
                    return defaultValue;
                }
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (wifiInfo != null) {
                    ConnectedWifi wifi = new ConnectedWifi(wifiInfo.getSSID(), wifiInfo.getBSSID(),
                            wifiInfo.getRssi());
                    Gson gson = new Gson();
                    String json = gson.toJson(Collections.singletonList(wifi));
                    store.setWifiInfo(json);
                    return json;
                } else {
                    return defaultValue;
                }
            } catch (Throwable e) {
                MTGLogger.logThrowable(e);
            }
        }
        return store.getWifiInfo();
    }

    /**
     * Scans every address of every interface and writes each non-loopback IPv4 address it finds,
     * so the last match enumerated wins. If no address matches, the previously stored value is
     * kept, even on a real-time refresh. synchronized keeps concurrent refreshes from interleaving
     * their writes.
     */
    public synchronized String getIpAddress(boolean realTimeFlag) {
        if (store.getIpAddress().isEmpty() || realTimeFlag) {
            try {
                Enumeration<NetworkInterface> list = NetworkInterface.getNetworkInterfaces();
                while (list.hasMoreElements()) {
                    NetworkInterface iface = list.nextElement();
                    Enumeration<InetAddress> addresses = iface.getInetAddresses();
                    while (addresses.hasMoreElements()) {
                        InetAddress inetAddress = addresses.nextElement();
                        if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                            String ipAddress = inetAddress.getHostAddress();
                            store.setIpAddress(ipAddress.replace("=", "").replace("&",""));
                        }
                    }
                }
            } catch (Throwable t) {
                this.logError(t);
            }
        }
        return store.getIpAddress();
    }

    /**
     * Caches the CellInfoUtils location string after stripSeparators. An empty result returns
     * defaultValue and leaves any earlier cached value in place, even when realTimeFlag is set.
     */
    public String getFingerprintId(boolean realTimeFlag) {
        if (store.getFingerprintId().isEmpty() || realTimeFlag) {
            String result = CellInfoUtils.getLocationString(appContext);
            if (result.isEmpty()) {
                return defaultValue;
            }
            store.setFingerprintId(StringUtils.stripSeparators(result));
        }
        return store.getFingerprintId();
    }

    /**
     * Has no refresh flag, so the value is fetched once. An empty cell-info JSON leaves the store
     * empty, and the method then returns that empty string, not defaultValue, and retries on the
     * next call.
     */
    public String getDeviceToken() {
        if (store.getDeviceToken().isEmpty()) {
            String result = CellInfoUtils.getCellInfoJson(appContext);
            if (!result.equals("")) {
                store.setDeviceToken(StringUtils.stripSeparators(result));
                return store.getDeviceToken();
            }
        }
        return store.getDeviceToken();
    }

    /**
     * Fetched only while nothing is cached. Unlike getDeviceToken, an empty neighbouring-cell
     * result returns defaultValue.
     */
    public String getSecondaryToken() {
        if (store.getSecondaryToken().isEmpty()) {
            String result = CellInfoUtils.getNeighboringCellInfo(appContext);
            if (result.isEmpty()) {
                return defaultValue;
            }
            store.setSecondaryToken(StringUtils.stripSeparators(result));
        }
        return store.getSecondaryToken();
    }

    /**
     * Uncached; reads the current configuration locale on every call, as getCountry does below.
     */
    public String getLanguage() {
        return appContext.getResources().getConfiguration().locale.getLanguage();
    }

    public String getCountry() {
        return appContext.getResources().getConfiguration().locale.getCountry();
    }

    /**
     * Returns "1" only when http.proxyHost is set and http.proxyPort parses to a number other than
     * -1. For example, host set with port "8080" gives "1", while a missing port is treated as -1
     * and gives "0". A non-numeric port throws NumberFormatException, which is logged and also
     * leaves "0". The result is not cached.
     */
    public String getProxyFlag() {
        String result = "0";
        try {
            String proxyHost = System.getProperty("http.proxyHost");
            String proxyPort = System.getProperty("http.proxyPort");
            int port = Integer.parseInt(proxyPort != null ? proxyPort : "-1");
            if (proxyHost != null && port != -1) {
                result = "1";
            }
        } catch (Throwable t) {
            this.logError(t);
        }
        return result;
    }

    /**
     * Only a positive result is cached. When no interface matches, "0" is returned and the store
     * stays empty, so the next call scans the interfaces again.
     */
    public synchronized String getVpnFlag() {
        String result = "0";
        if (store.getVpnFlag().isEmpty()) {
            try {
                Enumeration<NetworkInterface> niList = NetworkInterface.getNetworkInterfaces();
                if (niList != null) {
                    for (NetworkInterface intf : Collections.list(niList)) {
                        // an active tun0 or any ppp0 interface counts as a VPN
                        if ((intf.isUp() && intf.getInterfaceAddresses().size() != 0 && "tun0".equals(intf.getName()))
                                || "ppp0".equals(intf.getName())) {
                            result = "1";
                            store.setVpnFlag(result);
                            break;
                        }
                    }
                }
            } catch (Throwable t) {
                this.logError(t);
                return result;
            }
        } else {
            return store.getVpnFlag();
        }
        return result;
    }

    /**
     * Caches the default zone as "[short name,ID]", for example "[CET,Europe/Berlin]". There is no
     * refresh flag, so a later zone change is not picked up.
     */
    public String getTimeZone() {
        // If formatting throws, this empty string is returned and the store stays empty, allowing
        // a retry on the next call.
        String result = "";
        if (store.getTimeZone().isEmpty()) {
            try {
                TimeZone tz = TimeZone.getDefault();
                result += "[" + tz.getDisplayName(false, TimeZone.SHORT) + "," + tz.getID() + "]";
                store.setTimeZone(result);
            } catch (Throwable t) {
                this.logError(t);
            }
        }  else {
            return store.getTimeZone();
        }
        return result;
    }


    @SuppressLint("MissingPermission")
    public String getMacAddress2(boolean realTime) {
        if (!store.getMacAddress().isEmpty() && !realTime) {
            return store.getMacAddress();
        }
        if (!PermissionUtils.checkPermission(Manifest.permission.ACCESS_WIFI_STATE, appContext)) {
            return this.defaultValue;
        }
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
            Process proc = null;
            try {
                proc = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address");
                InputStreamReader ir = new InputStreamReader(proc.getInputStream(), "utf-8");
                LineNumberReader input = new LineNumberReader(ir);
                String pro = input.readLine();
                if (pro == null) {
                    return this.defaultValue;
                }
                // Accepts only the 17-character colon form, six two-digit groups joined by five
                // colons such as "aa:bb:cc:dd:ee:ff". Anything else returns defaultValue without
                // caching.
                if (!pro.contains(":")) {
                    return this.defaultValue;
                }
                if (pro.length() != 17) {
                    return this.defaultValue;
                }
                input.close();
                ir.close();
                proc.destroy();
                pro = pro.replace("=", "").replace("&","");
                pro = pro.toLowerCase(Locale.getDefault());
                store.setMacAddress(pro);
                pro = store.getMacAddress();
                return pro;
            } catch (Throwable t) {
                this.logError(t);
                return this.defaultValue;
            } finally {
                // Runs on every exit from the try, including the early returns above, so the cat
                // process is always destroyed.
                if (proc != null) {
                    proc.destroy();
                }
            }
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                if (appContext == null) {
                    return this.defaultValue;
                }
                WifiManager wifiMgr = (WifiManager) appContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                // A null WifiManager, WifiInfo or MAC string throws inside the try and ends in
                // defaultValue.
                WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
                String pro = wifiInfo.getMacAddress();
                pro = pro.replace("=", "").replace("&","");
                pro = pro.toLowerCase(Locale.getDefault());
                store.setMacAddress(pro);
                pro = store.getMacAddress();
                return pro;
            } catch (Throwable t) {
                this.logError(t);
                return this.defaultValue;
            }
        }
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // Only wlan0 is examined. If no interface has that name, the loop ends and
                // defaultValue is returned.
                if (!nif.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return this.defaultValue;
                }
                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte becomes two upper-case hex digits and a colon, and %02X prints a
                    // negative byte by its unsigned value. For example, bytes 0A and -1 give
                    // "0A:FF:", which is trimmed and lower-cased to "0a:ff".
                    res1.append(String.format("%02X:", b));
                }

                // Removes the trailing colon. An empty address array skips this and caches an
                // empty string.
                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                String result = res1.toString();
                result = result.toLowerCase(Locale.getDefault());
                store.setMacAddress(result);
                return store.getMacAddress();
            }
        } catch (Throwable t) {
            this.logError(t);
            return this.defaultValue;
        }
        return defaultValue;
    }

    /**
     * Always stores the JSON of the top scan results. If permissions are missing or there are no
     * results, "[]" is cached, which is not empty, so later non-real-time calls will not scan
     * again.
     */
    public String getWifiList(boolean realTimeFlag) {
        if (store.getWifiList().isEmpty() || realTimeFlag) {
            List<ScanResult> result = scanWifi(appContext);
            List<ScannedWifi> ssidList = topWifiResults(result);
            Gson gson = new Gson();
            String ssid = gson.toJson(ssidList);
            store.setWifiList(ssid);
        }
        return store.getWifiList();
    }

    @SuppressLint("MissingPermission")
    private List<ScanResult> scanWifi(Context cxt) {
        List<ScanResult> res = new ArrayList<>();
        if (!PermissionUtils.checkPermission(Manifest.permission.ACCESS_WIFI_STATE, appContext)) {
            return res;
        }
        boolean b = PermissionUtils.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, appContext)
                || PermissionUtils.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, appContext);
        if (!b) {
            return res;
        }
        if (cxt != null) {
            WifiManager wifiMgr = (WifiManager) cxt.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiMgr != null) {
                List<ScanResult> scanResults = wifiMgr.getScanResults();
                if (scanResults != null) {
                    // topWifiResults sorts whatever list this returns in place.
                    res = scanResults;
                }
            }
        }
        return res;
    }

    /**
     * Sorts by level, highest first; levels are negative dBm, so -40 ranks ahead of -70. Keeps at
     * most three SSID/BSSID pairs, and a null or empty input gives an empty list.
     */
    private List<ScannedWifi> topWifiResults(List<ScanResult> result) {
        List<ScannedWifi> wifiList = new ArrayList<>();
        if (result != null && result.size() > 0) {
            // strongest signal first
            Collections.sort(result, (first, second) -> second.level - first.level);
            int wifiTopN = 3;
            for (int i = 0; i < wifiTopN && i < result.size(); ++i) {
                wifiList.add(new ScannedWifi(result.get(i).SSID, result.get(i).BSSID));
            }
        }
        return wifiList;
    }
}
