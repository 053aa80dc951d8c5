// Stand-in for the maker's networking fork (com.sankuai.meituan.retrofit2), which cannot be had:
// marks a service method the fork may retry over a plainer channel; the stand-in sends it as is.
package com.sankuai.meituan.retrofit2.http;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface AUTODOWNGRADE {
}
