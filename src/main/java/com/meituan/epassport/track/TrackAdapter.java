package com.meituan.epassport.track;

import android.support.annotation.af;

public interface TrackAdapter {

    void pageStart(@af String pageInfoKey, @af String cid);

    void click(@af String pageInfoKey, @af String bid, @af String cid);

    void pageEnd(@af String pageInfoKey, @af String cid);

    void view(@af String pageInfoKey, @af String bid, @af String cid);
}
