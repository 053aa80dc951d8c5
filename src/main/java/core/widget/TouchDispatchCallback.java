/*
 * Receives a notice from NoStateLinearLayout each time a touch event reaches that layout's own
 * onTouchEvent.
 */
package core.widget;

public interface TouchDispatchCallback {
    /**
     * 用于通知当前容器的控件没有消费点击事件的回调.
     */
    void onNoChildDispatchTouch();
}
