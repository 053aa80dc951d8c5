/*
 * Runtime-retained Dagger qualifier marking fragment bindings, such as FragmentModule's
 * BaseFragment.
 */
package com.sankuai.erp.platform.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ForFragment {
}
