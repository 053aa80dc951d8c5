package com.sankuai.sjst.ls;

/**
 * Supplies the current time, so callers can substitute their own clock.
 */
public interface TimeSource {
    /**
     * 返回当前时间
     *
     * @return 当前时间
     */
    long currentTime();
}
