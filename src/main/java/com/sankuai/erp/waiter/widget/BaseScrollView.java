/*
 * A ScrollView that switches itself to a software layer in every constructor on devices older than
 * Android 5.0, so its drawing skips hardware acceleration there.
 */
package com.sankuai.erp.waiter.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 基类ScrollView，在Android 5.0以下关闭硬件加速，改用软件绘制
 */
public class BaseScrollView extends ScrollView {

    public BaseScrollView(Context context) {
        super(context);

        applyLayerType();
    }

    public BaseScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        applyLayerType();
    }

    public BaseScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        applyLayerType();
    }

    /**
     * This runs last in each constructor, after the superclass is set up; on 5.0 and later the
     * default layer type is left as it is.
     */
    private void applyLayerType() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }
}
