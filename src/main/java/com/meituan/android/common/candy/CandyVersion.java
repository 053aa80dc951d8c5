package com.meituan.android.common.candy;

/** Signing scheme versions: 1.0 signs the query only, 1.1 also covers body and headers. */
public enum CandyVersion {
    Ver1_0,
    Ver1_1
}
