/*
 * Declares the native entry points for client keys and candy data. The Java wrappers call them
 * only after MTGuard reports that it is initialized.
 */
package com.meituan.android.common.candy;

import android.content.Context;

import com.meituan.android.common.mtguard.MTGuard;
import com.meituan.android.common.utils.mtguard.MTGLog.MTGLogger;

public class CandyJni {


    public static native String CandyClientKey(Object context, byte[] name, String MTDP);

    static String Client_KEY = null;

    CandyJni() {
    }

    /**
     * Returns null without a native call when MTGuard is not ready or data is null or empty.
     */
    static String getCandyDataWithKeyForJava(Context context, byte[] data, String key) {

        if (!MTGuard.isInitialized()) {
            return null;
        }

        if (data == null || data.length == 0) {
            return null;
        }
        return getCandyDataWithKey(context, data, key);
    }



    /**
     * Fills Client_KEY once; a call made before MTGuard is ready, or one that fails, leaves it
     * null so a later call tries again.
     */
    static void ClientKey(Context context){

        if (MTGuard.isInitialized()) {
            if(Client_KEY==null){
                try {
                    Client_KEY=CandyJni.CandyClientKey(context, "MTDP".getBytes(), "MTDP");
                } catch (Throwable e) {
                    MTGLogger.logThrowable(e);
                }
            }

        }
    }


    public static native String getCandyData(Object context, byte[] data);

    public static native String getCandyDataWithKey(Object context, byte[] data, String key);


}
