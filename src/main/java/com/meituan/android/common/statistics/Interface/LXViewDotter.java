package com.meituan.android.common.statistics.Interface;

import com.meituan.android.common.statistics.entity.StatisticsEntity;

/**
 * What a view carries for statistics: its dotter key and one event per kind.
 */
public interface LXViewDotter {
    enum LXEventName {
        MODULE_VIEW, MODULE_CLICK, MODULE_EDIT
    }

    void setDotterKey(String dotterKey);

    String getDotterKey();

    void putEvent(LXEventName name, StatisticsEntity entity);

    StatisticsEntity getEvent(LXEventName name);
}
