package com.meituan.android.common.utils.mtguard.network;

/** Body types the guard's reporters send; SignConfig maps each to its header value. */
public enum MTGContentType {
    application_json,
    plain_text
}
