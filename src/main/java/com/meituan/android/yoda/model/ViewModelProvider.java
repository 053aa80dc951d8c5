package com.meituan.android.yoda.model;

import android.view.View;

import com.meituan.android.yoda.util.YodaLog;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Usage events of the verification screens (a button tapped, an input focused), each under its
 * event key, counted while a verification runs; clear() forgets them.
 */
public final class ViewModelProvider {
    private static final String TAG = "ViewModelProvider";
    private static final Map<String, Integer> COUNTS = new java.util.HashMap<>();
    private static final WeakHashMap<View, ViewModel> VIEW_MODELS = new WeakHashMap<>();

    private ViewModelProvider() {
    }

    public static Model of(String key) {
        return new Model(key);
    }

    public static Model obtain(Map<String, ?> params) {
        return new Model(params == null ? "" : params.toString());
    }

    public static Model forView(View view) {
        return new Model(view.getClass().getSimpleName() + "#" + view.getId());
    }

    public static synchronized ViewModel get(View view) {
        ViewModel model = VIEW_MODELS.get(view);
        if (model == null) {
            model = new ViewModel(forView(view));
            VIEW_MODELS.put(view, model);
        }
        return model;
    }

    public static synchronized int count(String key) {
        Integer count = COUNTS.get(key);
        return count == null ? 0 : count;
    }

    public static synchronized void clear() {
        COUNTS.clear();
        VIEW_MODELS.clear();
    }

    public static final class Model {
        private final String key;

        Model(String key) {
            this.key = key;
        }

        public void report() {
            synchronized (ViewModelProvider.class) {
                COUNTS.put(key, count(key) + 1);
            }
            YodaLog.logDebug(TAG, "event " + key);
        }
    }

    public static final class ViewModel {
        private final Model model;

        ViewModel(Model model) {
            this.model = model;
        }

        public void onViewFocused() {
            model.report();
        }
    }
}
