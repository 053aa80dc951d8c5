package com.vivo.push;

import android.content.Context;

/**
 * Stand-in for the vivo push client (vendor push SDK, not public; obfuscated names as called):
 * a(context) the instance, a() initialise, a(listener) turn push on, d() the reg id. No vivo push
 * service runs on this device: turning push on reports STATE_NO_SERVICE
 * (STATE_NOT_INITIALIZED before a()) and there is no reg id.
 */
public class e {
    public static final int STATE_NO_SERVICE = 101;
    public static final int STATE_NOT_INITIALIZED = 102;
    private static e instance;
    private final Context context;
    private boolean initialized;

    private e(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized e a(Context context) {
        if (instance == null) {
            instance = new e(context);
        }
        return instance;
    }

    public void a() {
        initialized = true;
    }

    public void a(a_2 listener) {
        listener.a(initialized ? STATE_NO_SERVICE : STATE_NOT_INITIALIZED);
    }

    public String d() {
        return null;
    }
}
