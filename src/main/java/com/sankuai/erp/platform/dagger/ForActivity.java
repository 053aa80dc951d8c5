/*
 * Runtime-retained Dagger qualifier marking activity bindings, such as ActivityModule's
 * BaseActivity.
 */
package com.sankuai.erp.platform.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ForActivity {
}
