/*
 * Produces a device fingerprint and either returns it as an encoded string or reports it to a
 * server as JSON. A lazily created singleton holds the application context, a collector configured
 * with the caller's provider, an in-memory InfoStore and a persistent LocalDfpStore. fetchDfpAsync
 * installs the callback and provider under the instance lock and then calls uploadDfp, which
 * answers from the local store when it can, or else collects, encrypts and posts the fingerprint
 * through the request client. generateDfp instead deflates, encrypts and Base64-encodes the
 * fingerprint and returns it directly. The time of the last successful report is kept in
 * SharedPreferences for the daily refresh check.
 */
package com.meituan.android.common.mtguard;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.meituan.android.common.dfingerprint.DfpIdCallback;
import com.meituan.android.common.dfingerprint.DfpJsonRequest;
import com.meituan.android.common.dfingerprint.DfpResponseHandler;
import com.meituan.android.common.dfingerprint.FingerprintProvider;
import com.meituan.android.common.dfingerprint.collection.DfpInfoCollector;
import com.meituan.android.common.dfingerprint.collection.utils.StringUtils;
import com.meituan.android.common.dfingerprint.store.InfoStore;
import com.meituan.android.common.dfingerprint.store.LocalDfpStore;
import com.meituan.android.common.utils.mtguard.MTGLog.MTGLogger;
import com.meituan.android.common.utils.mtguard.SignConfig;
import com.meituan.android.common.utils.mtguard.ZlibUtils;
import com.meituan.android.common.utils.mtguard.network.MTGContentType;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class DfpManager {

  /**
   * Volatile so the double-checked locking in getInstance never hands out a partly built instance.
   */
  private static volatile DfpManager instance = null;
  /**
   * Static and shared by every caller; each fetchDfpAsync call replaces it, and uploadDfp reads
   * it.
   */
  private static DfpIdCallback callback = null;
  private Context context;
  /**
   * Sentinel that encodeData returns for a null fingerprint; buildPostBody treats it as "nothing
   * to send".
   */
  private String fallbackDfp = "unknown";
  private DfpInfoCollector collector = null;
  private InfoStore store = InfoStore.getInstance();
  private LocalDfpStore localStore = null;
  private DfpJsonRequest client = null;

  /**
   * With a null context, both context and localStore stay null, so getCachedDfp then returns null
   * for every request.
   */
  private DfpManager(Context context) {
    if (context != null) {
      this.context = context.getApplicationContext();
      localStore = LocalDfpStore.getInstance(this.context);
    }
  }

  /**
   * Only the context from the first call is used; later calls return the existing instance and
   * ignore their argument.
   */
  private static DfpManager getInstance(Context context) {
    if (instance == null) {
      synchronized (DfpManager.class) {
        if (instance == null) {
          instance = new DfpManager(context);
        }
      }
    }
    return instance;
  }

  /**
   * A new request client is built on every call, and its response handler wraps the callback just
   * stored.
   */
  private void initWithCallback(DfpIdCallback c) {
    if (c != null) {
      this.callback = c;
      client = new DfpJsonRequest.Builder().context(context).callback(new DfpResponseHandler(context, callback)).create();
    } else {
      MTGLogger.logThrowable(new NullPointerException("callBack = null"));
    }
  }

  /**
   * A null provider only logs, so the collector keeps whatever provider a previous call set, or
   * stays null.
   */
  private void initWithProvider(FingerprintProvider p) {
    if (p != null) {
      this.collector = DfpInfoCollector.getInstance(context);
      this.collector.setProvider(p);
    } else {
      MTGLogger.logThrowable(new NullPointerException("provider = null"));
    }
  }

  /**
   * Runs on the calling thread: MTGuard.refreshDfp calls it from a new thread, while requestDfp
   * calls it directly. Any Throwable is logged and not rethrown.
   */
  static void fetchDfpAsync(Context context, FingerprintProvider p, DfpIdCallback c, boolean dfpRefresh) {
    if (p == null) {
      MTGLogger.logThrowable(new NullPointerException("provider = null"));
    } else if (c == null) {
      MTGLogger.logThrowable(new NullPointerException("idcallback = null"));
    } else {
      try {
        DfpManager helper = DfpManager.getInstance(context);
        // Holding the instance lock keeps concurrent callers from interleaving their callback,
        // provider and upload steps.
        synchronized (helper) {
          helper.initWithCallback(c);
          helper.initWithProvider(p);
          helper.uploadDfp(dfpRefresh);
        }
      } catch (Throwable throwable) {
        MTGLogger.logThrowable(throwable);
      }
    }
  }

  /**
   * Runs synchronously. For example, a fingerprint "abc" is deflated, encrypted with AES,
   * Base64-encoded with Base64.DEFAULT (which wraps lines and ends with a newline), and returned
   * as "dfp_1.1_" followed by that text; every failure path returns "unknown".
   */
  static String generateDfp(Context context, FingerprintProvider p, boolean dfpRefresh) {
    DfpManager helper = DfpManager.getInstance(context);
    helper.initWithProvider(p);
    // 正常获取一组硬件指纹
    String data = helper.getCachedDfp(dfpRefresh);
    if (data == null) {
      // 如果获取结果为 null 会返回 unknown
      return "unknown";
    }

    // 把字符串压缩
    byte[] out = ZlibUtils.deflate(data.getBytes());
    // Output that is identical to the input, or empty, is treated as a failed deflate and yields
    // "unknown".
    if (!Arrays.equals(out, data.getBytes()) && out.length != 0) {
      // 用 AES 加密数据后转为Base64字符串
      String dfpId = StringUtils.orUnknown(Base64.encodeToString(MTGuard.encrypt(out, "aesKey".getBytes(), "AES"), Base64.DEFAULT));
      return dfpId.equals("unknown") ? "unknown" : "dfp_1.1_" + dfpId;
    }
    return "unknown";
  }

  /**
   * This is synchronized on the same monitor that fetchDfpAsync already holds, so the reentrant
   * lock is simply taken again.
   */
  private synchronized void uploadDfp(boolean refresh) {
    if (callback == null) {
      MTGLogger.logThrowable(new NullPointerException("refresh dfp CallBack == null"));
      return;
    }

    // A forced refresh or an expired local record skips the cache and goes straight to collecting
    // and reporting.
    if (!refresh && !localStore.isExpired()) {
      String dfp = localStore.getDfp(); // 获取dfp
      long timeStamp = localStore.getDfpTime(); // 获取时间戳
      // A timestamp of -1 marks a missing time, so the cached value is used only when both parts
      // are present.
      if (dfp != null && timeStamp != -1) {
        callback.onSuccess(dfp, timeStamp, "get dfp from local store");
        return;
      } else {
        MTGLogger.logDebug("dfp", "Enc Store is not valid");
        // 返回 -100
        callback.onFailure(-100, "get dfp from local store");
      }
    }

    // A null fingerprint becomes fallbackDfp in encodeData, which makes buildPostBody return null,
    // so nothing is sent.
    String fingerprint = getCachedDfp(refresh);
    String encryptDfp = encodeData(fingerprint);

    JSONObject postBody = buildPostBody(encryptDfp);
    if (postBody == null) {
      // 出现问题只写日志
      MTGLogger.logThrowable(new NullPointerException("gen post body error null"));
      return;
    }
    client.reportContent(postBody.toString(), MTGContentType.application_json);
  }

  /**
   * Unlike generateDfp, this step encrypts the raw bytes without deflating them first and adds no
   * prefix.
   */
  private String encodeData(String s) {
    if (s == null) {
      return fallbackDfp;
    }
    return StringUtils.orUnknown(Base64.encodeToString(MTGuard.encrypt(s.getBytes(), "aesKey".getBytes(), "AES"), Base64.DEFAULT));
  }

  /**
   * The timestamp is formatted in the device's default locale and time zone.
   */
  private JSONObject buildPostBody(String encData) {
    JSONObject result = null;
    if (encData != null && !encData.equals(fallbackDfp)) {
      ConcurrentHashMap<String, String> map = new ConcurrentHashMap<String, String>();
      map.put("sdkType", "fingerprintID");
      map.put("sdkVersion", SignConfig.getSdkVersion());
      map.put("data", encData);
      map.put("os", "Android");

      long time = System.currentTimeMillis();
      SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
      map.put("dataTime", dateFormat.format(time));
      result = new JSONObject(map);
    }
    return result;
  }

  /**
   * Returns 0 when nothing has been saved yet, so the first daily check always finds the interval
   * overdue.
   */
  static long getReportTime(Context context) {
    String fileName = ("MTGuard".toLowerCase(Locale.getDefault()));
    SharedPreferences pref = context.getSharedPreferences(fileName, context.MODE_PRIVATE);
    return pref.getLong("report_time", 0L);
  }

  /**
   * apply() writes to disk asynchronously, so a read straight after this call still sees the new
   * value in memory.
   */
  static void saveReportTime(Context context, long t) {
    String fileName = ("MTGuard".toLowerCase(Locale.getDefault()));
    SharedPreferences.Editor editor = context.getSharedPreferences(fileName, context.MODE_PRIVATE).edit();
    editor.putLong("report_time", t);
    editor.apply();
  }

  /**
   * The in-memory store wins unless a refresh is forced. Otherwise the collector must already be
   * set by initWithProvider, and a non-null result is cached for later calls.
   */
  private String getCachedDfp(boolean refresh) {
    if (context == null) {
      return null;
    }

    if (store.getDfp() != null && !store.getDfp().isEmpty() && !refresh) {
      return store.getDfp();
    }

    String dfp = collector.getFingerprint(refresh);
    if (dfp != null) {
      store.saveDfp(dfp);
      return dfp;
    }
    return null;
  }

}
