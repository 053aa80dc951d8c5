/*
 * Member-less marker annotation with source retention, so it is absent at run time.
 */
package com.meituan.metrics.traffic;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TrafficTag {
}
