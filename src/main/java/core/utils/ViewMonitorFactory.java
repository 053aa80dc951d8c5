/*
 * Acts as a LayoutInflater factory that swaps plain Button, TextView and ImageButton tags for the
 * library's host widgets carrying a ClickFeature. For each inflated tag it reads the monitor
 * attribute and, when a listener is set, ORs the listener's answer into the lowest bit. A positive
 * result together with one of the three tag names yields the replacement view. In any other case
 * it returns null, which lets the inflater create the view the usual way.
 */
package core.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import core.support.R;
import core.widget.ClickFeature;
import core.widget.DavidButton;
import core.widget.DavidImageButton;
import core.widget.DavidTextView;
import core.widget.FeatureHost;

/**
 * 针对Button等视图进行快速操作监听的工厂类
 * 原理就是替换视图，在touch的时候进行拦截，此工厂类可以自由控制是否拦截
 * 配合本库的Button、TextView、ImageButton替换类才具备拦截功能，否则没有效果
 */
public final class ViewMonitorFactory implements LayoutInflater.Factory2 {

    /**
     * 操作间隔
     * */
    private long interval = 400;

    /**
     * 是否需要监听存在的listener回调接口，用于扩展更多的场合
     * 1、需要用户自己实现是否需要监听
     * 2、需要继承自TextView和Button
     * 3、整个解析过程不清楚，如果任意一个环节出现问题，全部无效
     * 4、间隔默认是400毫秒
     * */
    private MonitorListener listener = null;

    /**
     * 针对每一个TextView进行拦截过滤
     * */
    private MonitorFilter delegate = null;

    /**
     * 不带回调，仅根据布局属性决定是否拦截
     * */
    public ViewMonitorFactory() {}

    /**
     * 设置拦截间隔,默认400，小于0则为0
     * */
    public final void setInterval(long interval) {
        // Negative intervals are clamped to 0; views already created keep the interval they were
        // given.
        this.interval = interval < 0 ? 0 : interval;
    }

    public ViewMonitorFactory(MonitorListener listener) {
        // Passing null throws, so a factory built with a listener always has one; the no-argument
        // constructor leaves it null.
        if(listener == null) {
            throw new IllegalArgumentException("Error: the param listener can't be null!");
        }else {
            this.listener = listener;
        }
    }

    public ViewMonitorFactory(MonitorListener listener, long interval) {
        setInterval(interval);

        if(listener == null) {
            throw new IllegalArgumentException("Error: the param listener can't be null!");
        }else {
            this.listener = listener;
        }
    }

    @Override
    public View onCreateView(View parent, String name, Context context,
                             AttributeSet attrs) {
        boolean hasCompleted = false;

        if(listener != null) {
            // Called for every inflated tag, not only for the three replaced names.
            hasCompleted = listener.onNeedToMonitor(name, context, attrs);
        }

        /**
         * 以下是处理针对TextView以及Button的替换，理论上就算其他的都要拦截也不需要改变
         * */
        View target = null;

        // Names are compared exactly, so fully qualified or other tag names never match.
        boolean isButton = "Button".equals(name);
        boolean isTextView = "TextView".equals(name);
        boolean isImage = "ImageButton".equals(name);

        // The attribute is read for every tag, even tags that cannot be replaced.
        int monitor = 0;

        /**
         * 一个属性是否监听，一个是接口的返回值，只要任意一个为真，就需要监听
         * */
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DavidWidgetAttr);
        // A missing attribute reads as 0; only a positive final value leads to a replacement
        // view.
        monitor = ta.getInt(R.styleable.DavidWidgetAttr_david_widget_monitor, 0);
        ta.recycle();

        if(hasCompleted) {
            // Sets the lowest flag bit: an attribute value of 0 becomes 1, and 2 becomes 3.
            monitor |= 0x001;
        }

        if(monitor > 0) {
            FeatureHost host = null;

            if (isButton) {
                host = new DavidButton(context, attrs);
            }else {
                host = null;
            }

            // The three names exclude one another, so at most one of these assignments sets host.
            if (isTextView) {
                host = new DavidTextView(context, attrs);
            }

            if (isImage) {
                host = new DavidImageButton(context, attrs);
            }

            if (host != null) {
                // The feature receives the monitor flags and the current interval; the filter is
                // taken as it is at this moment, so setFilter must come before inflation to affect
                // these views.
                target = (View) host;

                /**
                 * 一个Button只能有一个功能，不能实现重复包装
                 * */
                ClickFeature feature = new ClickFeature(target, interval, monitor);
                host.setFeatureParams(feature);

                feature.setDelegate(delegate);
            }
        }

        /**
         * 如果不需要监听，直接返回空，避免了创建新的无用对象
         * */
        return target;
    }

    /**
     * 也可以直接调用此方法，分2步进行创建
     * */
    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // Uses a null parent; otherwise the result is the same as the four-argument form.
        return onCreateView(null, name, context, attrs);
    }

    public void setFilter(MonitorFilter delegate) {
        this.delegate = delegate;
    }

    /**
     * 拦截外部接口回调
     * */
    @Deprecated
    public interface MonitorListener {

        /**
         * 返回true表示需要监听，否则不需要监听
         * */
        boolean onNeedToMonitor(String name, Context context, AttributeSet attrs);
    }

    /**
     * 是否拦截点击事件
     * */
    public interface MonitorFilter {

        /**
         * 返回true表示拦截点击，否则点击生效
         * */
        boolean accept(View target);
    }
}
