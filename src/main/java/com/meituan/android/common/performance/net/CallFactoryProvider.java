/*
 * Lazily builds one shared URL-connection call factory with 30000 connect and read timeouts and
 * hands the same instance to every caller, using double-checked locking so concurrent first calls
 * create it only once.
 */
package com.meituan.android.common.performance.net;

import com.sankuai.meituan.retrofit2.callfactory.urlconnection.UrlConnectionCallFactory;
import com.sankuai.meituan.retrofit2.raw.RawCall;

public class CallFactoryProvider {

    private static volatile RawCall.Factory callFactory = null;

    public static RawCall.Factory getCallFactory() {

        if (callFactory == null) {
            synchronized (CallFactoryProvider.class) {
                if (callFactory == null) {

                    final int connectTimeout = 30000;
                    final int readTimeout = 30000;

                    callFactory = UrlConnectionCallFactory.create(connectTimeout, readTimeout);
                }
            }
        }

        return callFactory;
    }

}
