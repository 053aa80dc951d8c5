package com.meituan.android.common.utils.mtguard.MTGLog;

/** Receives every throwable the guard logs, e.g. to forward it to a crash reporter. */
public interface InstallMarker {
    void handle(Throwable throwable);
}
