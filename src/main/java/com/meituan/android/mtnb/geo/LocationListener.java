package com.meituan.android.mtnb.geo;

/**
 * Told when a location request of the bridge is answered (MtnbConfig.updateLocation).
 */
public interface LocationListener {

    void onLocationUpdate(long requestCode);
}
