package com.meituan.android.common.unionid;

import java.util.Map;

/**
 * The device and app facts sent with a union id request.
 */
public interface IEnvironment {
    Map<String, String> getDefaultEnvironment();
}
