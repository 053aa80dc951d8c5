package com.vivo.push.c;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vivo.push.model.d;

/**
 * Delivers a received vivo message to its target on the main thread: a(model) posts a z that
 * hands the context (b_3) and the message to the target (a_5).
 */
public final class y {
    /** Takes a delivered message. */
    public interface Target {
        void a(Context context, d model);
    }

    final Target a_5;
    final Context b_3;

    public y(Context context, Target target) {
        this.b_3 = context;
        this.a_5 = target;
    }

    public void a(d model) {
        new Handler(Looper.getMainLooper()).post(new z(this, model));
    }
}
