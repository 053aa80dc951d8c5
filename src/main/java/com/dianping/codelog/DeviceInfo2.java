package com.dianping.codelog;

/** What the app tells the code log about this device; each log line carries its union id. */
public interface DeviceInfo2 {
    String getUnionId();
}
