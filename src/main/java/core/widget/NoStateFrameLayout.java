/*
 * A FrameLayout that leaves its children's saved view state unrestored and consumes every touch
 * reaching it, so views beneath it receive no clicks.
 */
package core.widget;

import android.content.Context;
import android.os.Parcelable;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class NoStateFrameLayout extends FrameLayout {

    public NoStateFrameLayout(@NonNull Context context) {
        super(context);
    }

    public NoStateFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoStateFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs,
            @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // 覆写父类恢复方法并且什么也不处理,不恢复子视图的状态
    }

    /**
     * 监听本组件的触摸事件并处理,可用于屏蔽下层视图的点击事件.
     *
     * @param ev 触摸事件对象.
     * @return 始终返回true,消费该事件.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // super still runs so this layout's own press state and click listener keep working; only
        // its return value is replaced.
        super.onTouchEvent(ev);
        return true;
    }
}
