/*
 * A static facade that loads the native library, keeps the application context and gates every
 * feature on isInitialized. init loads the library and, if it succeeds, starts background work: a
 * light-sensor listener, a PMS step and, in the main process only, a daily timer that refreshes
 * the fingerprint when the last report is at least a day old. Fingerprint calls go to DfpManager,
 * encryption to EncryptionHelper, device checks to the detection processors, and URL signing to
 * one shared, lazily created request-URI builder. isInitialized retries the native load, so the
 * crypto and detection calls fall back to fixed results whenever loading fails or init has not
 * run.
 */
package com.meituan.android.common.mtguard;

import android.content.Context;

import com.facebook.soloader.SoLoader;
import com.meituan.android.common.candy.CandyRequestUriBuilder;
import com.meituan.android.common.candy.CandyVersion;
import com.meituan.android.common.datacollection.DataProcessor;
import com.meituan.android.common.dfingerprint.DfpIdCallback;
import com.meituan.android.common.dfingerprint.FingerprintProvider;
import com.meituan.android.common.dfingerprint.collection.utils.SensorInfo;
import com.meituan.android.common.dfingerprint.collection.workers.TelephonyWorker;
import com.meituan.android.common.dfingerprint.store.LocalDfpStore;
import com.meituan.android.common.emulatordetection.EmulatorDetectionProcessor;
import com.meituan.android.common.encryption.EncryptionHelper;
import com.meituan.android.common.pmsprotector.PMSProtector;
import com.meituan.android.common.proxydetection.ProxyDetector;
import com.meituan.android.common.rootdetection.RootDetectionProcessor;
import com.meituan.android.common.runtimestatus.RuntimeDetectProcessor;
import com.meituan.android.common.utils.mtguard.MTGLog.MTGLogger;
import com.meituan.android.common.utils.mtguard.NativeLibLoader;
import com.meituan.android.common.utils.mtguard.SignConfig;
import com.meituan.uuid.GetUUID;

import java.net.URI;
import java.util.Timer;
import java.util.TimerTask;

public class MTGuard {

  /**
   * Filled by the daily timer from the local store while it is still null or empty.
   */
  public static String dfpId = "";
  /**
   * Set by init and by isInitialized, which retries the native load whenever this is false.
   */
  private static boolean soLoaded;
  private static Context appContext = null;
  private static CandyRequestUriBuilder candy = null;

  /**
   * Returns fixed values, except the UUID, which reads appContext and so depends on init having
   * run.
   */
  public static FingerprintProvider defaultProvider = new FingerprintProvider() { // NOSONAR
    @Override
    public String getUuid() { // NOSONAR
      return GetUUID.getInstance().getUUID(appContext);
    }

    @Override
    public String getAppVersion() { // NOSONAR
      return SignConfig.getSdkVersion();
    }

    @Override
    public String getBusiness() {
      return "bus";
    }

    @Override
    public String getAppName() {
      return "MTGuard";
    }

    @Override
    public String getChannel() {
      return null;
    }

    @Override
    public String getSource() {
      return "MTGuard";
    }

    @Override
    public String getSdkVersion() {
      return SignConfig.getSdkVersion();
    }

    @Override
    public String getMtgVersion() {
      return SignConfig.getSdkVersion();
    }
  };
  /**
   * Saving the report time on success stops the daily timer from refreshing again for 24 hours;
   * failures are ignored.
   */
  private static DfpIdCallback defaultCallback = new DfpIdCallback() { // NOSONAR
    @Override
    public void onSuccess(String dfpId, long timestamp, String source) {
      long time = System.currentTimeMillis();
      DfpManager.saveReportTime(appContext, time);
      MTGLogger.logDebug("dfp", "dfp = " + dfpId);
    }

    @Override
    public void onFailure(int errorCode, String msg) {

    }
  };

  /**
   * appContext is set only by init, so this returns false before init even when the native load
   * succeeds here.
   */
  public static boolean isInitialized() {
    if (!soLoaded) {
      soLoaded = NativeLibLoader.loadNativeLibrary();
      if (!soLoaded) {
        MTGLogger.logThrowable(new RuntimeException("libmtguard.so not loaded, please Call MTGurad.init(Context context); first!"));
        return false;
      }
    }
    if (appContext == null) {
      MTGLogger.logThrowable(new NullPointerException("context is null, MTGuard should be init by ApplicationContext, please check the context"));
      return false;
    }
    return true;
  }

  /**
   * 启动一些后台任务
   */
  private static void startBackgroundTasks() {
    try {
      // 启动线程注册光线传感器监听
      new Thread() {
        @Override
        public void run() {
          try {
            SensorInfo.getInstance(appContext).registerLightListener();
          } catch (Exception e) {
            MTGLogger.logThrowable(e);
          }
        }
      }.start();

      PMSProtector.lsPMS();
      // Only the main process schedules the daily check.
      if (NativeLibLoader.isMainProcess(appContext)) {
        // The first run is after 1 second and the later runs follow every 24 hours.
        new Timer("mtg-device-id").schedule(new TimerTask() {
          @Override
          public void run() {
            long lastReportTime = DfpManager.getReportTime(appContext); // 没有获取到数据返回0
            long interval = System.currentTimeMillis() - lastReportTime;
            // For example, with no saved time (0) the interval is huge and a refresh runs; with a
            // report 10 hours ago, 36,000,000 ms is below 86,400,000 ms and it is skipped until
            // the next run.
            if (interval >= 24 * 3600 * 1000) {
              // Passing true forces the fingerprint to be collected again; refreshDfp still drops
              // the work unless the network state reads 1.
              MTGuard.refreshDfp(MTGuard.defaultProvider, MTGuard.defaultCallback, true);
            }

            if (dfpId == null || dfpId.equals("")) {
              LocalDfpStore store = LocalDfpStore.getInstance(appContext);
              String dfp = store.getDfp();
              if (dfp != null && !dfp.isEmpty()) {
                dfpId = dfp;
              }
            }
          }
        }, 1000, 24 * 3600 * 1000);   // 每24 小时，检查一次
      }
    } catch (Exception e) {
      MTGLogger.logThrowable(e);
    }
  }

  /**
   * A null context throws. UnsatisfiedLinkError is an Error, not an Exception, so it needs its own
   * catch to avoid crashing the app.
   */
  public static void init(Context context) {
    if (context == null) {
      throw new NullPointerException("context == null");
    }
    appContext = context.getApplicationContext();
    try {
      SoLoader.init(appContext, false);
      soLoaded = NativeLibLoader.loadNativeLibrary();
    } catch (Exception e) {
      MTGLogger.logThrowable(e);
      soLoaded = false;
    } catch (UnsatisfiedLinkError e) {
      MTGLogger.logThrowable(e);
      soLoaded = false;
    }
    if (soLoaded) {
      try {
        startBackgroundTasks();
      } catch (Throwable e) {
        MTGLogger.logThrowable(e);
      }
    }
  }

  /**
   * Callers must ensure initialization first: otherwise createCandyUri returns null and
   * toASCIIString throws.
   */
  public static String buildUrl(String method, String uri, String key, String encType, String mType, byte[] body) {
    return createCandyUri(method, URI.create(uri), key, encType, mType, body).toASCIIString();
  }

  /**
   * GET drops the body, encoding and media type; other methods keep the body and media type, and
   * keep the encoding only when it is "gzip" in any case. Any Throwable, including a null method
   * or encType or an uninitialized state, returns the original uri unchanged.
   */
  public static String buildUrlSafely(String method, String uri, String key, String encType, String mType, byte[] body) {
    try {
      byte[] realBody = null;
      String realEncType = null;
      String realMType = null;
      if (method.equalsIgnoreCase("get")) {
        realEncType = null;
        realBody = null;
        realMType = null;
      } else {
        if (encType.equalsIgnoreCase("gzip")) {
          realEncType = "gzip";
          realMType = mType;
          realBody = body;
        } else {
          realEncType = null;
          realMType = mType;
          realBody = body;
        }
      }

      URI finalURI = createCandyUri(method, URI.create(uri), key, realEncType, realMType, realBody);
      uri = finalURI.toASCIIString();
    } catch (Throwable e) {
      MTGLogger.logThrowable(e);
    }
    return uri;
  }

  /**
   * Uninitialized: the input comes back unchanged. Null or empty input, or a failed encryption:
   * the result is null.
   */
  public static byte[] encrypt(byte[] clearData, byte[] key, String alg) {
    if (isInitialized()) {
      if (clearData == null || clearData.length == 0) {
        return null;
      }
      try {
        return EncryptionHelper.encryptWithContext(appContext, clearData, key, alg);
      } catch (Exception e) {
        MTGLogger.logThrowable(e);
        return null;
      }
    }
    return clearData;
  }

  /**
   * Unlike encrypt, this returns null when uninitialized rather than the input.
   */
  public static byte[] decrypt(byte[] cryptData, byte[] key, String alg) {
    if (isInitialized()) {
      if (cryptData == null || cryptData.length == 0) {
        return null;
      }
      try {
        return EncryptionHelper.decryptWithContext(appContext, cryptData, key, alg);
      } catch (Exception e) {
        MTGLogger.logThrowable(e);
        return null;
      }
    }
    return null;
  }

  /**
   * 0 is returned both when uninitialized and when the processor reports no unsafe state.
   */
  public static int getUnsafeLevel() {
    if (!isInitialized()) {
      return 0;
    }
    return RuntimeDetectProcessor.getIsUnsafe();
  }

  /**
   * Any positive processor result counts as an emulator; an uninitialized state reports false.
   */
  public static boolean isEmulator() {
    return isInitialized() && EmulatorDetectionProcessor.getIsEmulator() > 0;
  }

  public static boolean isRooted() {
    return isInitialized() && RootDetectionProcessor.getIsRoot() > 0;
  }

  public static boolean isProxied() {
    return isInitialized() && ProxyDetector.getProxyDetected();
  }

  /**
   * The null checks throw only when initialized. The work runs on a new thread and quietly stops
   * unless the network state is 1.
   */
  public static void refreshDfp(final FingerprintProvider provider, final DfpIdCallback idCallBack, final boolean refresh) {
    if (isInitialized()) {
      if (provider == null) {
        throw new NullPointerException("provider == null");
      }
      if (idCallBack == null) {
        throw new NullPointerException("idCallBack == null");
      }
      new Thread() {
        @Override
        public void run() {
          int curNetworkConnState = TelephonyWorker.getInstance(appContext).getNetworkConnectionState();
          if (curNetworkConnState != 1) {
            return;
          }
          try {
            DfpManager.fetchDfpAsync(appContext, provider, idCallBack, refresh);
          } catch (Throwable throwable) {
            MTGLogger.logThrowable(throwable);
          }
        }
      }.start();
    }
  }

  /**
   * Runs synchronously and never forces a refresh; it returns "unknown" rather than null when no
   * fingerprint can be made.
   */
  public static String getDfp(FingerprintProvider provider) {
    if (!isInitialized()) {
      return null;
    }

    if (provider == null) {
      MTGLogger.logThrowable(new NullPointerException("provider is null"));
      return null;
    }
    return DfpManager.generateDfp(appContext, provider, false);
  }

  /**
   * Unlike refreshDfp, null arguments are logged rather than thrown, and the fetch runs on the
   * calling thread.
   */
  public static void requestDfp(FingerprintProvider provider, DfpIdCallback idCallBack) {
    if (isInitialized()) {
      if (provider == null) {
        MTGLogger.logThrowable(new NullPointerException("get dfpId failed, you should implements a DFPInfoProvider first"));
      } else if (idCallBack == null) {
        MTGLogger.logThrowable(new NullPointerException("get dfpId failed, It is an asynchronous task, please implements DFPIdCallBack and get the dfpId"));
      } else {
        DfpManager.fetchDfpAsync(appContext, provider, idCallBack, false);
      }
    }
  }

  /**
   * Returns null both when uninitialized and when collection throws.
   */
  public static byte[] collectData() {
    if (!isInitialized()) {
      return null;
    }
    try {
      return DataProcessor.collectPackedData(appContext);
    } catch (Throwable throwable) {
      MTGLogger.logThrowable(throwable);
      return null;
    }
  }

  /**
   * The shared builder is created once under the class lock with version 1.1; buildRequestUri then
   * runs outside the lock.
   */
  private static URI createCandyUri(String method, URI uri, String key, String encType, String mType, byte[] body) {
    if (!isInitialized()) {
      return null;
    }
    CandyRequestUriBuilder builder;
    synchronized (MTGuard.class) {
      if (candy == null) {
        CandyRequestUriBuilder created = new CandyRequestUriBuilder();
        created.setVersion(CandyVersion.Ver1_1);
        candy = created;
      }
      builder = candy;
    }
    return builder.buildRequestUri(appContext, method, uri, key, encType, mType, body);
  }

  /**
   * Repeats the empty check and then delegates to decrypt; when uninitialized it returns cryptData
   * unchanged, whereas decrypt would return null.
   */
  @Deprecated
  public byte[] decryptLegacy(Context context, byte[] cryptData, byte[] key, String alg) {
    if (isInitialized()) {
      if (cryptData == null || cryptData.length == 0) {
        return null;
      }
      return decrypt(cryptData, key, alg);
    }
    return cryptData;
  }

  /**
   * Applies the same checks as encrypt and then delegates to it; when uninitialized the input
   * comes back unchanged.
   */
  @Deprecated
  public byte[] encryptLegacy(Context context, byte[] clearData, byte[] key, String alg) {
    if (isInitialized()) {
      if (clearData == null || clearData.length == 0) {
        return null;
      }
      return encrypt(clearData, key, alg);
    }
    return clearData;
  }

  /**
   * The empty check runs before the initialization check, and EncryptionHelper.decrypt is called
   * without the application context.
   */
  @Deprecated
  public static byte[] decryptOld(byte[] cryptData, byte[] key, String alg) {
    if (cryptData == null || cryptData.length == 0) {
      return null;
    }
    if (isInitialized()) {
      try {
        return EncryptionHelper.decrypt(cryptData, key, alg);
      } catch (Exception e) {
        MTGLogger.logThrowable(e);
        return null;
      }
    }
    return cryptData;
  }

  /**
   * The empty check runs before the initialization check, and EncryptionHelper.encrypt is called
   * without the application context.
   */
  @Deprecated
  public static byte[] encryptOld(byte[] clearData, byte[] key, String alg) {
    if (clearData == null || clearData.length == 0) {
      return null;
    }
    if (isInitialized()) {
      try {
        return EncryptionHelper.encrypt(clearData, key, alg);
      } catch (Exception e) {
        MTGLogger.logThrowable(e);
        return null;
      }
    }
    return clearData;
  }

  /**
   * Same result as collectData.
   */
  @Deprecated
  public static byte[] getPayload(Context context) {
    return collectData();
  }

}
