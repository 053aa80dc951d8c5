package com.meituan.android.common.statistics.entity;

/**
 * Kinds of statistics event: page view (PV), page leave (PD), page time (MPT), module view (MV),
 * click (MC), edit (ME), general event (MGE), order and pay.
 */
public enum EventName {
    PV, PD, MPT, MV, MC, ME, MGE, ORDER, PAY
}
