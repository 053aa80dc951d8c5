/*
 * Points an HttpClient at the carrier proxy for the current mobile APN, or clears its proxy on
 * Wi-Fi or when no APN is known. Fixed defaults for a few APN names are overridden by the proxy
 * and port on the preferred-APN row of the telephony provider.
 */
package com.sankuai.common.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import org.apache.http.HttpHost;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.params.ConnRoutePNames;

/**
 * 为HttpClient 设置 Proxy的帮助类
 */
public class HttpProxyHelper {

	/**
	 * 根据当前网络状态，匹配相应的代理服务器地址，如果匹配成功，为HttpClient设置相应的代理，否则清空代理
	 */
	public static void applyProxy(Context context, HttpClient client) {
		String apn = ApnUtils.getApn(NetworkUtils.getNetworkInfo(context));

		if (NetworkUtils.isWifi(context) || TextUtils.isEmpty(apn)) {
			// 不使用代理
			client.getParams().removeParameter(
					ConnRoutePNames.DEFAULT_PROXY);
			return;
		}

		Uri uriAPN = Uri.parse("content://telephony/carriers/preferapn");
		Cursor mCursor = null;
		// A failed query leaves the cursor null, so only the built-in defaults apply.
		try {
			mCursor = context.getContentResolver().query(uriAPN, null,
					"apn = ?", new String[] { apn }, null);
		} catch (Exception ex) {
			// ignore
		}

		// Default
		String proxyHost = "";
		int proxyPort = 0;
		if ((apn.equals("cmwap")) || (apn.equals("3gwap"))
				|| (apn.equals("uniwap"))) {
			proxyHost = "10.0.0.172";
			proxyPort = 80;
		}

		if (apn.equals("ctwap")) {
			proxyHost = "10.0.0.200";
			proxyPort = 80;
		}

		// A matching row wins over the defaults, and an empty proxy value in it clears the proxy
		// below.
		if (mCursor != null) {
			if (mCursor.getCount() > 0) {
				mCursor.moveToFirst();
				try {
					proxyHost = mCursor.getString(mCursor
							.getColumnIndex("proxy"));
					proxyPort = mCursor.getInt(mCursor.getColumnIndex("port"));
				} catch (Exception ex) {
					// ignore
				}
			}

			// Closed whether or not a row was found.
			mCursor.close();
		}

		/**
		 * 指定代理服务器地址
		 */
		if (!TextUtils.isEmpty(proxyHost)) {
			HttpHost proxy = new HttpHost(proxyHost, proxyPort, HttpHost.DEFAULT_SCHEME_NAME);
			client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
		} else {
            client.getParams().removeParameter(ConnRoutePNames.DEFAULT_PROXY);
        }
	}
}
