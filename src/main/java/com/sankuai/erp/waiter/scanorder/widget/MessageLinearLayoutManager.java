/*
 * A LinearLayoutManager that turns off RecyclerView auto-measure and sets its own measured size.
 * The width follows the parent's spec, and the height is capped at three rows of 40dp. The
 * constructor converts that cap to pixels once through dpToPx, so appContext must be assigned
 * before the conversion runs. onMeasure lets the superclass measure first, then replaces its
 * result with measureWidth and measureHeight. Every method except isAutoMeasureEnabled first
 * offers the call to PatchProxy and runs its own body only when no patch takes it.
 */
package com.sankuai.erp.waiter.scanorder.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;

public class MessageLinearLayoutManager extends LinearLayoutManager {

    /**
     * Static hook shared by all instances and passed to every PatchProxy call in this class.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Number of 40dp rows allowed by the height cap.
     */
    private final static int VISIBLE_ITEM_COUNT = 3;
    /**
     * Pixel cap that measureHeight applies to the measured height; set once in the constructor.
     */
    private int maxMeasuredWidth;
    /**
     * Read by dpToPx to get the display density.
     */
    private Context appContext;

    public MessageLinearLayoutManager(Context context) {

        super(context);
        // If a patch claims the constructor, it runs instead and neither field below is set.
        if (PatchProxy.isSupportConstructor(new Object[]{context}, this, patchRedirect, false, "096580d8e813e7391758351dbe11b873", new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "096580d8e813e7391758351dbe11b873", new Class[]{Context.class}, Void.TYPE);
        } else {
            appContext = context.getApplicationContext();
            // Must follow the appContext assignment because dpToPx reads it; at density 2.625,
            // dpToPx(40) is 105 and the cap is 315 px.
            maxMeasuredWidth = dpToPx(40) * VISIBLE_ITEM_COUNT;
        }
    }

    /**
     * Returning false makes RecyclerView call this manager's onMeasure rather than auto-measuring
     * from the laid-out children.
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        if (PatchProxy.isSupport(new Object[]{recycler, state, new Integer(widthSpec), new Integer(heightSpec)}, this, patchRedirect, false, "3c61e50b4877346f6d61e073b0a02380", new Class[]{RecyclerView.Recycler.class, RecyclerView.State.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{recycler, state, new Integer(widthSpec), new Integer(heightSpec)}, this, patchRedirect, false, "3c61e50b4877346f6d61e073b0a02380", new Class[]{RecyclerView.Recycler.class, RecyclerView.State.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The superclass measures first, and its dimensions are then overwritten by
        // setMeasuredDimension below.
        super.onMeasure(recycler, state, widthSpec, heightSpec);
        final int measureWidth = measureWidth(widthSpec);
        final int measureHeight = measureHeight(heightSpec);
        ErpLog.debug("---measureWidth---" + measureWidth + "---measureHeight---" + measureHeight);
        setMeasuredDimension(measureWidth, measureHeight);
    }

    private int measureWidth(int widthMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec)}, this, patchRedirect, false, "6e6e2766754d00903ab82913a1d63df1", new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec)}, this, patchRedirect, false, "6e6e2766754d00903ab82913a1d63df1", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // Both EXACTLY and AT_MOST take the full offered size, so an AT_MOST parent is filled
        // rather than wrapped.
        int result = 0;
        int mode = View.MeasureSpec.getMode(widthMeasureSpec);
        int size = View.MeasureSpec.getSize(widthMeasureSpec);

        switch (mode) {
            case View.MeasureSpec.EXACTLY:
            case View.MeasureSpec.AT_MOST:
                result = size;
                break;
            // UNSPECIFIED leaves result at 0, so a parent that offers no bound gets zero width.
            case View.MeasureSpec.UNSPECIFIED:
                break;
        }
        return result;
    }

    // 高度最多为三个条目（每个 40dp）的高度
    private int measureHeight(int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(heightMeasureSpec)}, this, patchRedirect, false, "1387feaa31571df236a925534e593e93", new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(heightMeasureSpec)}, this, patchRedirect, false, "1387feaa31571df236a925534e593e93", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        int result = 0;
        int mode = View.MeasureSpec.getMode(heightMeasureSpec);
        int size = View.MeasureSpec.getSize(heightMeasureSpec);

        switch (mode) {
            case View.MeasureSpec.EXACTLY:
            case View.MeasureSpec.AT_MOST:
                // With a 315 px cap, an EXACTLY or AT_MOST spec of 800 gives 315 and one of 200
                // gives 200; UNSPECIFIED falls through and gives 0.
                result = size > maxMeasuredWidth ? maxMeasuredWidth : size;
                break;
            case View.MeasureSpec.UNSPECIFIED:
                break;
        }
        return result;
    }

    public int dpToPx(float dp) {
        if (PatchProxy.isSupport(new Object[]{new Float(dp)}, this, patchRedirect, false, "be04222ca3c9473dbe7f385c06c66abc", new Class[]{Float.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Float(dp)}, this, patchRedirect, false, "be04222ca3c9473dbe7f385c06c66abc", new Class[]{Float.TYPE}, Integer.TYPE)).intValue();
        }
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 25dp at
        // density 1.5 is 37.5, plus 0.5 is 38. Needs appContext, so it works only once the
        // constructor has set it.
        return (int) (dp * appContext.getResources().getDisplayMetrics().density + 0.5f);
    }

}
