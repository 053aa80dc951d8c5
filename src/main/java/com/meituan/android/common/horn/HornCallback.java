package com.meituan.android.common.horn;

/**
 * Told of the remote config of the key it was registered for: enable is false when the config is
 * switched off, result is the config's JSON text.
 */
public interface HornCallback {
    void onChanged(boolean enable, String result);
}
