/*
 * Lets a component that has a Context accept a lifecycle object bound to it.
 */
package com.sankuai.erp.platform.rxsupport;

import android.content.Context;
import android.support.annotation.NonNull;

public interface RxHost<T extends RxLifecycle> {

    Context getContext();

    void bindLifecycle(@NonNull T lifecycle);
}
