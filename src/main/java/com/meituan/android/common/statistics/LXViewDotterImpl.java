/*
 * Per-view holder behind the LXViewDotter interface: an optional key string, plus a small map from
 * event name to the statistics entity recorded for that event.
 */
package com.meituan.android.common.statistics;

import com.meituan.android.common.statistics.Interface.LXViewDotter;
import com.meituan.android.common.statistics.entity.StatisticsEntity;

import java.util.HashMap;
import java.util.Map;

public final class LXViewDotterImpl implements LXViewDotter {

    /**
     * Null until setDotterKey is called; getDotterKey returns null before then.
     */
    private String dotterKey = null;

    /**
     * HashMap allows a null name and null entities, and putting an entity for the same name again
     * replaces the earlier one.
     */
    private Map<LXEventName, StatisticsEntity> eventMap = new HashMap<>(4);

    @Override
    public void setDotterKey(String dotterKey){
        this.dotterKey = dotterKey;
    }

    @Override
    public String getDotterKey(){
        return this.dotterKey;
    }

    @Override
    public void putEvent(LXEventName name, StatisticsEntity entity){
        this.eventMap.put(name, entity);
    }

    @Override
    public StatisticsEntity getEvent(LXEventName name){
        // Returns null both when nothing was put for the name and when null itself was put.
        return this.eventMap.get(name);
    }
}
