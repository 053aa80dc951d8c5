package com.meituan.android.common.unionid.oneid.network;

import com.sankuai.meituan.retrofit2.callfactory.urlconnection.UrlConnectionCallFactory;
import com.sankuai.meituan.retrofit2.raw.RawCall;

/**
 * The call factory of union id requests when the app sets none: plain URL connections with
 * 15 s timeouts.
 */
public class StatisticsCallFactory {
    private static volatile RawCall.Factory instance;

    public static RawCall.Factory getInstance() {
        if (instance == null) {
            synchronized (StatisticsCallFactory.class) {
                if (instance == null) {
                    instance = UrlConnectionCallFactory.create(15 * 1000, 15 * 1000);
                }
            }
        }
        return instance;
    }
}
