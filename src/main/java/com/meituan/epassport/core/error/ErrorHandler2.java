/*
 * Turns any Throwable into an EpassportException with a user-facing Chinese message by trying
 * converters in a fixed order: network and HTTP, parsing, null pointer, ServerException, then a
 * default login failure. Each converter returns null when the throwable isn't its kind, and
 * toEpassportException keeps the first non-null result. The network step also checks connectivity
 * through the application Context captured when the single shared instance is created.
 * getStackTrace is a separate static helper that renders a throwable's trace as text.
 */
package com.meituan.epassport.core.error;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.ParseException;
import android.support.annotation.Nullable;

import com.google.gson.JsonParseException;
import com.meituan.epassport.EPassportManager;
import com.meituan.epassport.EpassportException;
import com.meituan.epassport.network.errorhanding.ServerException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

/**
 * 错误处理
 */
public class ErrorHandler2 {

  /**
   * 常量定义
   */
  private static String EMPTY_STACK = "";

  /**
   * Read once, when the singleton is constructed; a null here makes isNetworkConnected report
   * offline on every later call.
   */
  private Context context = EPassportManager.appContext;

  /**
   * The holder class is initialized only on the first getInstance call, so the instance and its
   * context capture are created lazily and once.
   */
  private static class InstanceHolder {
    static ErrorHandler2 INSTANCE = new ErrorHandler2();
  }

  public static ErrorHandler2 getInstance() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * 获取堆栈信息
   */
  public static String getStackTrace(final Throwable throwable) {
    // A null throwable yields the empty constant instead of failing in printStackTrace.
    if (throwable == null) {
      return EMPTY_STACK;
    }
    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);
    throwable.printStackTrace(pw);

    return sw.toString();
  }

  /**
   * 空指针错误
   */
  private EpassportException toNullPointerError(Throwable e) {
    EpassportException epException = null;
    if (e instanceof NullPointerException) {
      epException = new EpassportException(e, "操作失败，请您退出应用后，重新尝试");
    }
    return epException;
  }

  /**
   * http 网络错误
   */
  private EpassportException toHttpError(Throwable e) {
    EpassportException epException = null;

    if (e instanceof HttpException) {
      epException = new EpassportException(e, "服务器异常，请稍后重试");
    } else if (e instanceof SSLException) {
      epException = new EpassportException(e, "网络连接失败，请检查系统日期、时间是否正确");
    } else if (e instanceof SocketException || e instanceof UnknownHostException) {
      epException = new EpassportException(e, "网络连接失败，请检查设置");
    } else if ((e instanceof SocketTimeoutException) || (e instanceof ConnectTimeoutException)) {
      epException = new EpassportException(e, "网络请求超时，请稍后重试");
    } else {
      // Any other throwable becomes a no-network error with a null cause when the device is
      // offline; because this converter runs first, even a parse error or a ServerException is
      // reported as 网络不可用 while offline.
      if (!isNetworkConnected(context)) {
        epException = new EpassportException(null, "网络不可用");
      }
    }
    return epException;
  }

  /**
   * Json 解析存储错误
   */
  private EpassportException toParseError(Throwable e) {
    EpassportException epException = null;
    if (e instanceof JsonParseException
        || e instanceof JSONException
        || e instanceof ParseException) {
      epException = new EpassportException(e, "数据解析错误");
    }
    return epException;
  }

  /**
   * 默认错误：登录失败
   */
  private EpassportException toLoginError(Throwable e) {
    EpassportException epException = null;
    epException = new EpassportException(e, "登录失败，请退出应用，重新登录");
    return epException;
  }

  /**
   * 服务器异常
   */
  private EpassportException toServerError(Throwable e) {
    EpassportException epException = null;
    if (e instanceof ServerException) {
      ServerException serverException = (ServerException) e;
      // Without a server message the constructor that takes no text is used, so no message is
      // passed along.
      if (((ServerException) e).getErrorMsg() == null) {
        epException = new EpassportException(e);
      } else {
        epException = new EpassportException(e, serverException.getErrorMsg());
      }
    }

    return epException;
  }

  /**
   * 转化为EpassportException
   */
  @Nullable
  public EpassportException toEpassportException(Throwable e) {
    EpassportException epException = toHttpError(e);
    if (epException == null) {
      epException = toParseError(e);
    }
    if (epException == null) {
      epException = toNullPointerError(e);
    }
    if (epException == null) {
      epException = toServerError(e);
    }
    if (epException == null) {
      // toLoginError never returns null, so this method always returns an exception even though it
      // is marked nullable.
      epException = toLoginError(e);
    }
    return epException;
  }


  /**
   * A null context, a missing ConnectivityManager or no active network all count as not connected.
   */
  private boolean isNetworkConnected(Context context) {
    if (context != null) {
      ConnectivityManager mConnectivityManager = (ConnectivityManager) context
          .getSystemService(Context.CONNECTIVITY_SERVICE);
      if (mConnectivityManager != null) {
        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        return mNetworkInfo != null && mNetworkInfo.isConnected();
      }
    }
    return false;
  }
}
