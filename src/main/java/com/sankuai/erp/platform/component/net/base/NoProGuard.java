package com.sankuai.erp.platform.component.net.base;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a class that Gson or reflection reads by its member names, so that a shrinker keeps them.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface NoProGuard {
}
