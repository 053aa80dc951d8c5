/*
 * Shows a seconds value in a text view that goes up once a second from a start time to an end
 * time, then calls a listener and stops. startCountDown cancels any earlier run and converts both
 * millisecond bounds to whole seconds. It then subscribes to a one-second interval whose ticks run
 * on the main thread, and each tick formats the current second with WaitTimeUtils in the mode read
 * from the layout attributes. The counters, the subscription and the listener are shared by the
 * tick callback, stopCountDown and onDetachedFromWindow, and each of these ends a run by dropping
 * the subscription and the listener.
 */
package com.sankuai.erp.waiter.scanorder.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.scanorder.rxbus.RxBus;
import com.sankuai.erp.waiter.scanorder.utils.WaitTimeUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 自定义的计时控件，每秒刷新一次显示的等待时间，到达结束时间后通知监听器并停止。
 */
public class CountDownTextView extends AppCompatTextView {
    /**
     * Static hook checked at the start of each method; when PatchProxy reports support, the call
     * is dispatched through it and the method's own body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Current interval subscription, or null when no run has been started or the last one was
     * stopped.
     */
    private Subscription subscription;
    /**
     * 等待时间文本展示模式
     */
    private int displayMode;

    private static final int FORMAT_MODE_ONE = 1;
    private static final int FORMAT_MODE_TWO = 2;

    /**
     * Next second value to display; it is incremented after each tick that shows text.
     */
    private long currentSecond;
    /**
     * Last second that is still displayed; the run finishes on the first tick where currentSecond
     * is greater than it.
     */
    private long endSecond;
    private CountDownListener listener;

    public CountDownTextView(Context context) {
        this(context, null);
        if (PatchProxy.isSupportConstructor(new Object[]{context}, this, patchRedirect, false, "6e3bc40b81bcc851f6a9137e6f550c83", new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "6e3bc40b81bcc851f6a9137e6f550c83", new Class[]{Context.class}, Void.TYPE);
            return;
        }
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupportConstructor(new Object[]{context, attrs}, this, patchRedirect, false, "62f9d11d271b0786f2a96a6c72b80b4f", new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "62f9d11d271b0786f2a96a6c72b80b4f", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupportConstructor(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, patchRedirect, false, "b08e454b4c20584ff6724d74860542ee", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, patchRedirect, false, "b08e454b4c20584ff6724d74860542ee", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CountDownTextView);
        // Reads index 0 of the CountDownTextView styleable array and falls back to FORMAT_MODE_ONE
        // when the layout does not set it.
        displayMode = typedArray.getColor(0, FORMAT_MODE_ONE);//选择不同的显示时间的文本样式
        // Recycling returns the TypedArray for reuse, so it must not be read after this line.
        typedArray.recycle();
    }

    /**
     * 启动计时器，时间的格式化模式由布局文件决定
     *
     * @param startMillis 起始时间（毫秒）
     * @param endMillis   结束时间（毫秒）
     * @param listener    计时结束时的回调
     */
    public void startCountDown(long startMillis, long endMillis, CountDownListener listener) {
        if (PatchProxy.isSupport(new Object[]{new Long(startMillis), new Long(endMillis), listener}, this, patchRedirect, false, "84d7c38ff9cf2dab621b0f9640087a60", new Class[]{long.class, long.class, CountDownListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(startMillis), new Long(endMillis), listener}, this, patchRedirect, false, "84d7c38ff9cf2dab621b0f9640087a60", new Class[]{long.class, long.class, CountDownListener.class}, Void.TYPE);
            return;
        }
        // Cancels any previous run first; this must come before the listener assignment because
        // stopCountDown clears the listener.
        stopCountDown();
        // Integer division truncates to whole seconds: startMillis 10500 and endMillis 12999 give
        // 10 and 12, so the ticks show 10, 11 and 12 and the fourth tick finishes.
        currentSecond = startMillis / 1000;
        endSecond = endMillis / 1000;
        this.listener = listener;
        // The interval emits its first tick at once and then one per second. onBackpressureDrop
        // drops ticks the main thread cannot keep up with, and observing on the main thread lets
        // the callback call setText.
        subscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    public static ChangeQuickRedirect patchRedirect;

                    /**
                     * Call on next be fired.
                     */
                    @Override
                    public void call(Long aLong) {
                        onTick(aLong);
                    }

                    public void onTick(Long aLong) {
                        if (PatchProxy.isSupport(new Object[]{aLong}, this, patchRedirect, false, "658e510bedf27b17739a136608e547c2", new Class[]{Long.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{aLong}, this, patchRedirect, false, "658e510bedf27b17739a136608e547c2", new Class[]{Long.class}, Void.TYPE);
                            return;
                        }
                        // The listener is called before stopCountDown because stopping sets it to
                        // null; after that the subscription and the listener are both cleared, so
                        // this run delivers no further ticks.
                        if (currentSecond > endSecond) {
                            if (CountDownTextView.this.listener != null) {
                                CountDownTextView.this.listener.onFinish();
                            }
                            stopCountDown();
                        } else {
                            // Only modes 1 and 2 set text and advance currentSecond; any other
                            // mode leaves both unchanged on every tick.
                            switch (displayMode) {
                                case FORMAT_MODE_ONE:
                                    setText(WaitTimeUtils.formatWaitClock(currentSecond++));
                                    break;
                                case FORMAT_MODE_TWO:
                                    setText(WaitTimeUtils.formatWaitText(currentSecond++));
                                    break;
                                default:
                            }
                        }
                    }
                });
    }

    /**
     * 停止计时
     */
    public void stopCountDown() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0769dcd12ccb16ea9c73b16530073c16", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0769dcd12ccb16ea9c73b16530073c16", new Class[0], Void.TYPE);
            return;
        }
        // Passes the current subscription to the RxBus helper; it is null when no run was started.
        RxBus.getInstance().unsubscribe(subscription);
        subscription = null;
        // Clearing the listener releases the caller's callback once the run has ended.
        listener = null;
    }

    /**
     * 倒计时结束执行
     */
    public interface CountDownListener {
        void onFinish();
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a5b5d3e54439a7056b89b64a09530275", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a5b5d3e54439a7056b89b64a09530275", new Class[0], Void.TYPE);
            return;
        }
        // Ends the run when the view leaves the window, so ticks stop updating a detached view and
        // the listener is released before the superclass detaches.
        stopCountDown();
        super.onDetachedFromWindow();
        ErpLog.debug("----CountDownTextView", "----onDetachedFromWindow--");
    }
}
