/*
 * A launch configuration that records which view triggers verification. bindView marks the primary
 * case with BizModel 1, bindSecondaryView marks the auxiliary case with BizModel 2, and reset
 * returns to BizModel 0 with referId -1 and no callback. Each call overwrites the same inherited
 * fields, so only the last binding counts.
 */
package com.meituan.android.yoda;

import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.android.yoda.config.launch.LaunchConfig;
import com.meituan.android.yoda.interfaces.Callback2;
import com.meituan.android.yoda.util.ViewUtils;

public final class ViewVerifyConfig extends LaunchConfig.BaseConfig {

    private ViewVerifyConfig() {
        super();
    }

    public static ViewVerifyConfig create() {
        return new ViewVerifyConfig();
    }

    public ViewVerifyConfig reset() {
        BizModel = 0;
        referId = -1;
        displayCallback = null;
        return this;
    }

    /**
     * 底层触发的视图组件
     *
     * @param underlyingView component
     * @return ViewVerifyConfig
     */
    public ViewVerifyConfig bindView(View underlyingView, @Nullable Callback2<Integer> displayCallback) {
        BizModel = 1;
        // Called before getId so that referId is read only after ViewUtils has ensured the view
        // has an id.
        ViewUtils.ensureViewId(underlyingView);
        referId = underlyingView.getId();
        this.displayCallback = displayCallback;
        return this;
    }

    /**
     * 辅助 View
     *
     * @param auxiliaryView view
     * @param displayCallback callback
     * @return ViewVerifyConfig
     */
    public ViewVerifyConfig bindSecondaryView(View auxiliaryView, @Nullable Callback2<Integer> displayCallback) {
        BizModel = 2;
        ViewUtils.ensureViewId(auxiliaryView);
        referId = auxiliaryView.getId();
        this.displayCallback = displayCallback;
        return this;
    }

    /**
     * 清理回调
     */
    public void clearCallback() {
        this.displayCallback = null;
    }
}
