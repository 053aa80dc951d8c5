/*
 * Receives StatUtil's tracking events in place of StatisticsFacade whenever EPassportSDK returns
 * an adapter; bid comes before cid.
 */
package com.meituan.epassport.track;

import android.support.annotation.NonNull;

public interface TrackAdapter {

    void pageStart(@NonNull String pageInfoKey, @NonNull String cid);

    void click(@NonNull String pageInfoKey, @NonNull String bid, @NonNull String cid);

    void pageEnd(@NonNull String pageInfoKey, @NonNull String cid);

    void view(@NonNull String pageInfoKey, @NonNull String bid, @NonNull String cid);
}
