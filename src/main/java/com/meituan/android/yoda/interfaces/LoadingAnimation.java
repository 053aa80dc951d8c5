package com.meituan.android.yoda.interfaces;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * Something that runs until it is stopped and then gives up what it holds. An implementation
 * writes one of the two calls; the other one does the same.
 */
public interface LoadingAnimation {
    Helper DEFAULT = new Helper();

    default void stopAnimation() {
        release();
    }

    default void release() {
        stopAnimation();
    }

    final class Helper {
        public void stopAnimation(Drawable drawable) {
            if (drawable instanceof LoadingAnimation) {
                ((LoadingAnimation) drawable).stopAnimation();
            } else if (drawable instanceof Animatable) {
                ((Animatable) drawable).stop();
            }
        }
    }

    final class Recycler {
        private Recycler() {
        }

        public static void recycle(Object item) {
            if (item instanceof LoadingAnimation) {
                ((LoadingAnimation) item).release();
            }
        }
    }
}
