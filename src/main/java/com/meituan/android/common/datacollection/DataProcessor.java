/*
 * Gathers device, hardware, telephony, battery, security-check, app and network facts into one
 * text record, hands it to native code for packing, and separately builds an encrypted JSON
 * security report. collectPackedData makes a fresh instance whose buildDataString registers a
 * BatteryReceiver, appends eight '|'-separated sections each ended by "}}", then unregisters the
 * receiver. The receiver writes battery values back into that same instance through the private
 * setters, which getBatteryInfo later reads. buildSecurityReport is static and shares no state
 * with the rest. Errors are logged or swallowed, so callers see null or a partial string rather
 * than an exception.
 */
package com.meituan.android.common.datacollection;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.view.Display;
import android.view.WindowManager;

import com.meituan.android.common.emulatordetection.EmulatorDetectionProcessor;
import com.meituan.android.common.mtguard.MTGuard;
import com.meituan.android.common.proxydetection.ProxyDetector;
import com.meituan.android.common.rootdetection.RootDetectionProcessor;
import com.meituan.android.common.runtimestatus.RuntimeDetectProcessor;
import com.meituan.android.common.utils.mtguard.MTGLog.MTGLogger;
import com.meituan.android.common.utils.mtguard.PermissionUtils;
import com.meituan.android.common.utils.mtguard.SignConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class DataProcessor {

    private static final String osName = "Android";
    /**
     * Written wherever a value is unavailable; buildDataString later rewrites every "null" to "-",
     * so these slots end up as "-".
     */
    private static final String nullText = "null";
    private static final String sdkVersion = "2.5.5";

    /**
     * Non-static receiver that copies battery extras into the DataProcessor given to it; its
     * defaults match the processor's own, so a field never delivered behaves as the processor's
     * default.
     */
    class BatteryReceiver extends BroadcastReceiver {
        private DataProcessor processor = null;
        private int level = 0;
        private int scale = 100;
        private int status = -1;
        private int plugged = 0;

        public BatteryReceiver(DataProcessor processor) {
            this.processor = processor;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Ignores null intents and any other action, so only battery-change broadcasts
                // update the processor.
                if (intent == null || !Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                    return;
                }
                this.level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                this.scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                this.status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                this.plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
                this.processor.setBatteryLevel(level);
                this.processor.setBatteryScale(scale);
                // Charging is 1 only when the status is charging and the source is USB; for
                // example an AC charger gives charging 0 and usbPlugged 0.
                if (this.status == BatteryManager.BATTERY_STATUS_CHARGING && this.plugged == BatteryManager.BATTERY_PLUGGED_USB) {
                    this.processor.setCharging(1);
                } else {
                    this.processor.setCharging(0);
                }
                if (this.plugged == BatteryManager.BATTERY_PLUGGED_USB) {
                    this.processor.setUsbPlugged(1);
                } else {
                    this.processor.setUsbPlugged(0);
                }
            } catch (Exception e) {
            }
        }

    }

    /**
     * @return always "-"
     */
    private String getDeviceId(Context context) {
        // Constant placeholder that fills the first slot of the battery section.
        return "-";
    }

    /**
     * A null context or receiver is skipped, and any framework exception is dropped, so collection
     * continues without battery updates.
     */
    private static void registerReceiverSafely(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        try {
            if (context != null && receiver != null) {
                context.registerReceiver(receiver, filter);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Unregistering a receiver that never registered throws IllegalArgumentException in the
     * framework; that and any other exception is dropped here.
     */
    private static void unregisterReceiverSafely(Context context, BroadcastReceiver receiver) {
        try {
            if (context != null && receiver != null) {
                context.unregisterReceiver(receiver);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Returns the envelope JSON string, or null when encryption yields nothing or any Throwable
     * occurs.
     */
    public static String buildSecurityReport(Context context, Map<Object, Object> extraInfo){
        String securityReport = null;
        try {
            Map<Object, Object> safetyMap = new HashMap<Object, Object>();
            Map<Object, Object> reportMap = new HashMap<Object, Object>();

            // Extras are merged after these five fixed keys, so a caller entry with the same key
            // replaces the detector result.
            safetyMap.put("root", RootDetectionProcessor.getIsRoot());
            safetyMap.put("simulator", EmulatorDetectionProcessor.getIsEmulator());
            safetyMap.put("runtime", RuntimeDetectProcessor.getIsUnsafe());
            safetyMap.put("malwareprocess", RootDetectionProcessor.getHasMalWare());
            safetyMap.put("proxy", ProxyDetector.getProxyDetected());
            if (extraInfo != null) {
                safetyMap.putAll(extraInfo);
            }

            JSONObject safetyRawData = new JSONObject(safetyMap);
            // The JSONObject already holds its own copy of the entries, so clearing the map does
            // not empty the JSON.
            safetyMap.clear();

            // The JSON text is turned into bytes with the platform default charset, which is UTF-8
            // on Android; a null or empty result ends the call with null.
            byte[] encryptedData = MTGuard.encrypt(safetyRawData.toString().getBytes(), "aesKey".getBytes(), "AES");
            if (encryptedData == null || encryptedData.length == 0) {
                return securityReport;
            }

            // Base64.DEFAULT inserts line breaks into longer output; JSONObject escapes them when
            // the envelope is serialized.
            String encryptedString = Base64.encodeToString(encryptedData, Base64.DEFAULT);

            // The envelope carries four keys, with the encrypted payload only under "data".
            reportMap.put("sdkVersion", SignConfig.getSdkVersion());
            reportMap.put("os", osName);
            reportMap.put("sdkType", "mtguard");
            reportMap.put("data", encryptedString);

            JSONObject reportJSON = new JSONObject(reportMap);
            securityReport = reportJSON.toString();

        } catch (Throwable e) {
            MTGLogger.logThrowable(e);
        }
        return securityReport;
    }

    /**
     * A new instance per call means battery values from an earlier collection never carry over;
     * null is returned if building or packing throws.
     */
    public static byte[] collectPackedData(Context context) {
        byte data[] = null;
        DataProcessor instance = new DataProcessor();
        try {
            String rawDataString = instance.buildDataString(instance, context);
            // The string is encoded once for the bytes and again for the length; both use the same
            // default charset, so the length matches the array.
            data = DataCollectionJni.packData(context, rawDataString.getBytes(), rawDataString.getBytes().length);
        } catch (Throwable e) {
            MTGLogger.logThrowable(e);
        }
        return data;
    }


    /**
     * 组织数据：格式版本号后依次为 Build、Feature、CPU+Sensor、Telephony、电量、安全检测、App、网络 各段，
     * 各段以 }} 分隔，最后把 "null" 替换为 "-"
     */
    private String buildDataString(DataProcessor dataProcessor, Context context) {

        // The receiver writes into the instance passed in, which collectPackedData makes the same
        // object as this.
        BatteryReceiver batteryReceiver = new BatteryReceiver(dataProcessor);
        registerReceiverSafely(context, batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        StringBuilder filteredString = new StringBuilder();
        // Format version leads the record, ahead of the first "}}" separator.
        filteredString.append("1.0").append("}}");
        // One try covers every section, so an exception in any one skips all later sections and
        // the partial text is still returned.
        try {
            filteredString.append(getBuildInfo(context)).append("}}");
            filteredString.append(getFeatureInfo(context)).append("}}");
            filteredString.append(getCpuAndSensorInfo(context)).append("}}");
            filteredString.append(getTelephonyInfo(context)).append("}}");
            filteredString.append(getBatteryInfo(context)).append("}}");
            filteredString.append(getSecurityStatus()).append("}}");
            filteredString.append(getAppInfo(context)).append("}}");
            filteredString.append(getNetworkInfo(context)).append("}}");
        } catch (Exception e) {
        }
        // Unregistering only after all sections are built leaves the receiver active while the
        // battery section is assembled.
        unregisterReceiverSafely(context, batteryReceiver);

        // replaceAll treats "null" as a regex and replaces every occurrence, including inside
        // other values, for example a model string containing that word.
        return filteredString.toString().replaceAll("null","-");
    }

    /**
     * Seventeen fields in fixed order, '|'-separated, ending with native hardware property 0;
     * language and country come from the resources configuration locale.
     */
    private String getBuildInfo(Context context){
        StringBuilder infoString = new StringBuilder();
        infoString.append(Build.BOARD).append('|');
        infoString.append(Build.BRAND).append('|');
        infoString.append(Build.PRODUCT).append('|');
        infoString.append(Build.DEVICE).append('|');
        infoString.append(Build.ID).append('|');
        infoString.append(context.getResources().getConfiguration().locale.getLanguage()).append('|');
        infoString.append(context.getResources().getConfiguration().locale.getCountry()).append('|');
        infoString.append(Build.MANUFACTURER).append('|');
        infoString.append(Build.MODEL).append('|');
        infoString.append(Build.VERSION.RELEASE).append('|');
        infoString.append(Build.VERSION.SDK_INT).append('|');
        infoString.append(Build.TAGS).append('|');
        infoString.append(Build.FINGERPRINT).append('|');
        infoString.append(Build.HARDWARE).append('|');
        infoString.append(Build.HOST).append('|');
        infoString.append(Build.TYPE).append('|');
        infoString.append(DataCollectionJni.getHWProperty(0));
        return infoString.toString();
    }

    /**
     * Native property 1 is prepended directly to the wifi flag with no separator between them;
     * each feature then becomes 1 or 0 through toInt.
     */
    private String getFeatureInfo(Context context) {
        StringBuilder info = new StringBuilder();
        PackageManager pm = context.getPackageManager();
        info.append(DataCollectionJni.getHWProperty(1)).append(toInt(pm.hasSystemFeature("android.hardware.wifi"))).append('|');
        info.append(toInt(pm.hasSystemFeature("android.hardware.bluetooth"))).append('|');
        // Below API 18 the BLE slot is written as 0 instead of querying, which keeps the field
        // count fixed across versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            info.append(0).append('|');
        } else {
            info.append(toInt(pm.hasSystemFeature("android.hardware.bluetooth_le"))).append('|');
        }
        info.append(toInt(pm.hasSystemFeature("android.hardware.telephony"))).append('|');
        info.append(toInt(pm.hasSystemFeature("android.hardware.usb.accessory"))).append('|');
        info.append(toInt(pm.hasSystemFeature("android.hardware.location.gps"))).append('|');
        info.append(toInt(pm.hasSystemFeature("android.hardware.nfc"))).append('|');
        info.append(toInt(pm.hasSystemFeature("android.hardware.sensor.accelerometer"))).append('|');
        info.append(toInt(pm.hasSystemFeature("android.hardware.sensor.accelerometer"))).append('|');
        info.append(toInt(pm.hasSystemFeature("android.hardware.sensor.gyroscope")));
        return info.toString();
    }

    /**
     * Counts cores and picks CPU description lines from /proc/cpuinfo, then appends accelerometer
     * and gravity sensor name and vendor.
     */
    private String getCpuAndSensorInfo(Context context){
        StringBuilder info = new StringBuilder();
        BufferedReader br = null;
        try {
            int coreCount = 0 ;
            // An empty architecture matches neither branch below, so only the core count is taken
            // from the file.
            String cpuArch = getCpuArchitecture();
            br = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/cpuinfo")));
            String str = "";
            while ((str = br.readLine()) != null) {
                // startsWith is case-sensitive, so only lowercase "processor" lines count as
                // cores, while ARM's capitalised "Processor" line is a description line.
                if(str.startsWith("processor")) {
                    coreCount ++;
                    continue;
                }
                if (cpuArch.compareToIgnoreCase("arm") == 0){
                    if (str.startsWith("Processor") || str.startsWith("Hardware")){
                        // Skips the colon and the following space, for example "Hardware\t: XYZ"
                        // yields "XYZ"; a line with nothing after its colon throws and ends the
                        // section early.
                        info.append(str.substring(str.lastIndexOf(':') + 2)).append('|');
                    }
                }else if (cpuArch.compareToIgnoreCase("x86") == 0){
                    // The x86 branch keeps only lines seen while coreCount is 1, that is, from the
                    // first core's block.
                    if((str.startsWith("model name") || str.startsWith("cpu MHz")) && coreCount == 1){
                        info.append(str.substring(str.lastIndexOf(':') + 2)).append('|');
                    }
                }
            }
            // The core count follows the description fields, so its position depends on how many
            // description lines matched.
            info.append(coreCount).append('|');
            br.close();
            SensorManager sensorManager =(SensorManager) (context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE));
            // A missing accelerometer writes "-|-" so the field count stays the same.
            Sensor accelerometerSensor= sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (accelerometerSensor != null) {
                info.append(accelerometerSensor.getName()).append('|');
                info.append(accelerometerSensor.getVendor()).append('|');
            } else {
                info.append("-").append('|').append("-").append('|');
            }
            Sensor gravitySensor= sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
            if (gravitySensor != null) {
                info.append(gravitySensor.getName()).append('|');
                // The gravity vendor ends the section with no trailing separator, as do the "-"
                // placeholders in the else branch.
                info.append(gravitySensor.getVendor());
            } else {
                info.append("-").append('|').append("-");
            }
        } catch (Throwable e) {
            // Any Throwable is logged and the text built so far is returned, giving a shorter
            // section.
            MTGLogger.logThrowable(e);
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (Exception ignored) {
                }
            }
        }
        return info.toString();
    }

    /**
     * @param context
     * @return DeviceId|SubscriberId|-|屏幕分辨率|内存大小|外存大小|wifi mac地址|运营商|网络状况
     */
    @SuppressLint("MissingPermission")
    private String getTelephonyInfo(Context context) {
        // Fields follow the order listed in the javadoc above; each one except the last is
        // followed by '|'.
        StringBuilder info = new StringBuilder();
        TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        Display display = ((WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Device and subscriber IDs are read only when READ_PHONE_STATE is granted; otherwise
        // "null" is written, which later becomes "-".
        if (PermissionUtils.checkPermission(android.Manifest.permission.READ_PHONE_STATE, context)){
            info.append(tm.getDeviceId()).append('|');
            info.append(tm.getSubscriberId()).append('|');
        } else {
            info.append(nullText).append('|');
            info.append(nullText).append('|');
        }
        info.append("-").append('|');
        // Height comes first, for example "1920*1080" on a portrait 1080-wide screen.
        info.append(display.getHeight()).append('*').append(display.getWidth()).append('|');
        // DataStorage
        info.append(getDataStorageSize()).append('|');
        // ExternalStorage
        info.append(getExternalStorageSize()).append('|');

        // The MAC slot needs ACCESS_WIFI_STATE; without it the "null" placeholder is used.
        if (PermissionUtils.checkPermission(android.Manifest.permission.ACCESS_WIFI_STATE, context)){
            info.append(wifiManager.getConnectionInfo().getMacAddress()).append('|');
        }else {
            info.append(nullText).append('|');
        }
        String nop = tm.getSimOperator();
        // A null SIM operator is written as the placeholder instead of relying on append's own
        // "null" text.
        info.append(nop == null ? nullText : nop).append('|');
        info.append(getNetworkType(context)); //网络状况
        return info.toString();
    }


    /**
     * @return deviceId("-")|电池电量百分比|1|充电器是否在充电|USB是否插入|-|UUID
     */
    private String getBatteryInfo(Context context) {
        // Seven fields; the UUID is freshly random on each call, so this section never repeats
        // between collections.
        StringBuilder info = new StringBuilder();
        info.append(getDeviceId(context)).append('|');
        // Integer percentage: level 57 with scale 100 gives 57, level 3 with scale 5 gives 60, and
        // before the receiver runs it gives 0*100/100 = 0.
        info.append((getBatteryLevel() * 100 / getBatteryScale())).append('|');
        info.append(1).append('|');
        info.append(getCharging()).append('|');
        info.append(getUsbPlugged()).append('|');
        info.append("-").append('|');
        info.append(UUID.randomUUID().toString());
        return info.toString();
    }

    private String getSecurityStatus(){
        StringBuilder info = new StringBuilder();
        // Detector results are appended through append, so booleans print as "true" or "false",
        // followed by the emulator detail text.
        info.append(RootDetectionProcessor.getIsRoot()).append('|'); // root
        info.append(RootDetectionProcessor.getHasMalWare()).append('|'); // malware
        info.append(EmulatorDetectionProcessor.getIsEmulator()).append('|'); //emulator
        info.append(EmulatorDetectionProcessor.getEmulatorInfo());
        return info.toString();
    }

    private String getAppInfo(Context context){
        StringBuilder info = new StringBuilder();
        PackageManager packageManager = context.getPackageManager();
        // Timestamp pattern with milliseconds, formatted in the device's default locale and time
        // zone.
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.getDefault());
        try {
            info.append(osName).append('|'); //OS
            info.append(context.getPackageName()).append('|'); // package name
            // Looking up our own package; a NameNotFoundException is logged and leaves the section
            // cut short.
            info.append(packageManager.getPackageInfo(context.getPackageName(), 0).versionName).append('|'); // version name
            info.append(Build.VERSION.SDK).append('|'); // OS SDK level
            info.append("-").append('|'); // UserId, null
            info.append(dataFormat.format(new Date()));// current date
        } catch (Exception e) {
            MTGLogger.logThrowable(e);
        }
        return info.toString();
    }

    /**
     * @return GPSLatitude|GPSLongitude|WifiSSID|WifiBSSID|WifiOn|WifiStrength|MCC|MNC|-
     */
    @SuppressLint("MissingPermission")
    private String getNetworkInfo(Context context) {
        // Nine fields matching the javadoc above, each ending with '|'.
        StringBuilder info = new StringBuilder();
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);

        // GPSLatitude|GPSLongitude
        info.append(getLatitude()).append('|');
        // Location is never collected; both coordinates are constant 0.0.
        info.append(getLongitude()).append('|');

        // WifiSSID|WifiBSSID
        if (PermissionUtils.checkPermission(android.Manifest.permission.ACCESS_WIFI_STATE, context)){
            WifiInfo wi = wm.getConnectionInfo();
            String wifiSSID = wi.getSSID();
            // SSID is used only when the active network is wifi and the SSID is non-empty;
            // substring drops the surrounding quotes, so "\"home\"" becomes home.
            if (getNetworkType(context).equalsIgnoreCase("wifi") && !wifiSSID.isEmpty()){
                info.append(wifiSSID.substring(1, wifiSSID.length() - 1)).append('|');
                info.append(wi.getBSSID()).append('|');
                // WifiOn
                info.append("1").append('|');
                // WifiStrength
                info.append(wi.getRssi()).append('|');
            } else {
                // Placeholders for SSID, BSSID, WifiOn set to 0 and strength keep the four slots
                // present.
                info.append("-").append('|').append("-").append('|').append("0").append('|').append("-").append('|');
            }
        }else {
            info.append("-").append('|').append("-").append('|').append("0").append('|').append("-").append('|');
        }

        // MCC|MNC
        if (!tm.getNetworkOperator().isEmpty()) {
            // First three digits are the MCC and the rest the MNC, for example "31026" gives "310"
            // and "26".
            info.append(tm.getNetworkOperator().substring(0, 3)).append('|');
            info.append(tm.getNetworkOperator().substring(3)).append('|');
        } else {
            info.append("-").append('|').append("-").append('|');
        }
        // CellCountryCode
        info.append("-").append('|');
        return info.toString();
    }

    private int getBatteryLevel() {
        return batteryLevel;
    }

    private int getBatteryScale() {
        return batteryScale;
    }

    private int getCharging() {
        return charging;
    }

    private int getUsbPlugged() {
        return usbPlugged;
    }

    private double getLatitude() {
        return 0.00;
    }

    private double getLongitude() {
        return 0.00;
    }

    /**
     * The four setters are called only from BatteryReceiver.onReceive.
     */
    private void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    private void setBatteryScale(int batteryScale) {
        this.batteryScale = batteryScale;
    }

    private void setCharging(int charging) {
        this.charging = charging;
    }

    private void setUsbPlugged(int usbPlugged) {
        this.usbPlugged = usbPlugged;
    }

    // data
    private int batteryLevel = 0;
    /**
     * Defaulting scale to 100 gives the percentage a nonzero divisor before any broadcast arrives.
     */
    private int batteryScale = 100;
    private int charging = 0;
    private int usbPlugged = 0;
    //data storage size
    private String getDataStorageSize(){
        // Total size of the data partition, block size times block count, passed to formatSize.
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return formatSize(blockSize * totalBlocks);
    }
    //external storage size
    private String getExternalStorageSize(){
        String size = "";
        // Only a mounted card is measured; otherwise the empty string leaves an empty field
        // between separators.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            StatFs sf = new StatFs(sdcardDir.getPath());
            long bSize = sf.getBlockSize();
            long bCount = sf.getBlockCount();
            size = formatSize(bCount * bSize);
        }
        return size;
    }

    /**
     * Divides by 1024 at most three times with integer truncation: 64,000,000,000 bytes gives
     * 62,500,000 KB, 61,035 MB, then "59GB"; under 1024 bytes no suffix is added, as in "512".
     */
    private String formatSize(long size) {
        String suffix = "";
        if (size >= 1024) {
            suffix = "KB";
            size /= 1024;
            if (size >= 1024) {
                suffix = "MB";
                size /= 1024;
                if (size >= 1024) {
                    suffix = "GB";
                    size /= 1024;
                }
            }
        }
        StringBuilder resultBuffer = new StringBuilder();
        resultBuffer.append(size).append(suffix);
        return resultBuffer.toString();
    }

    private String getCpuArchitecture () {
        String ret = "";
        try {
            // The first matching line decides: capitalised "Processor" means "arm", "model name"
            // means "x86"; a file with neither, or a read error, leaves "".
            BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/cpuinfo")));
            String str = "";
            while ((str = br.readLine()) != null) {
                if (str.startsWith("Processor")) {
                    ret = "arm";
                    break;
                } else if (str.startsWith("model name")){
                    ret = "x86";
                    break;
                }
            }
            br.close();
        } catch (Exception e) {
            MTGLogger.logThrowable(e);
        }
        return ret;
    }

    private int toInt(boolean value) {
        return value == true ? 1 : 0;
    }

    /**
     * 获取设备网络类型
     * @param context
     * @return
     */
    @SuppressLint("MissingPermission")
    private String getNetworkType(Context context) {
        //获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        String netType = "";
        // Without ACCESS_NETWORK_STATE the result is "null", which never equals "wifi" in
        // getNetworkInfo and becomes "-" in the final string.
        if (!PermissionUtils.checkPermission(android.Manifest.permission.ACCESS_NETWORK_STATE, context)) {
            netType = nullText;
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            //获取网络连接信息
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // No active network also yields "null".
            if(networkInfo == null){
                return nullText;
            }
            int nType = networkInfo.getType();
            if (nType == ConnectivityManager.TYPE_WIFI) {
                netType = "wifi";
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                int nSubType = networkInfo.getSubtype();
                // Only the listed subtypes are classified; any other mobile subtype, such as HSPA,
                // gives an empty string.
                if (nSubType == TelephonyManager.NETWORK_TYPE_CDMA
                        || nSubType == TelephonyManager.NETWORK_TYPE_GPRS
                        || nSubType == TelephonyManager.NETWORK_TYPE_EDGE) {
                    netType = "2G";
                } else if (nSubType == TelephonyManager.NETWORK_TYPE_UMTS
                        || nSubType == TelephonyManager.NETWORK_TYPE_HSDPA
                        || nSubType == TelephonyManager.NETWORK_TYPE_EVDO_A
                        || nSubType == TelephonyManager.NETWORK_TYPE_EVDO_0
                        || nSubType == TelephonyManager.NETWORK_TYPE_EVDO_B) {
                    netType = "3G";
                } else if (nSubType == TelephonyManager.NETWORK_TYPE_LTE) {
                    netType = "4G";
                } else {
                    netType = "";
                }
            } else {
                // Connection types other than wifi and mobile, such as ethernet, give an empty
                // string.
                netType = "";
            }
        }
        return netType;
    }
}
