// Stand-in for the maker's UI library toast (a snackbar-like message anchored to a view), which is
// not available: it shows the message, with an optional icon, as a plain Android toast near the
// bottom of the anchor's window.
package com.sankuai.meituan.android.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class CustomToast {

    private final Context context;
    private final LinearLayout view;
    private final TextView textView;
    private final int duration;
    private int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    private int marginBottom;

    public CustomToast(View anchor, CharSequence text, int duration) {
        this.context = anchor.getContext();
        this.duration = duration;
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.HORIZONTAL);
        view.setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp2px(context, 12);
        view.setPadding(padding, padding / 2, padding, padding / 2);
        view.setBackgroundColor(Color.parseColor("#CC000000"));
        textView = new TextView(context);
        textView.setId(com.sankuai.erp.waiter.R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setText(text);
        view.addView(textView);
    }

    public static CustomToast make(View anchor, CharSequence text, int duration) {
        return new CustomToast(anchor, text, duration);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public CustomToast setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public CustomToast setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
        return this;
    }

    public CustomToast setBackgroundColor(int color) {
        view.setBackgroundColor(color);
        return this;
    }

    public CustomToast setTextColor(int color) {
        textView.setTextColor(color);
        return this;
    }

    public CustomToast setTextSize(float size) {
        textView.setTextSize(size);
        return this;
    }

    public CustomToast setIconView(View icon) {
        view.addView(icon, 0);
        return this;
    }

    public View getView() {
        return view;
    }

    /**
     * Durations of -1 (short) or up to 2 s show briefly; longer ones show for the long period. Callable from any
     * thread: the toast is made and shown on the main thread, at once when called there.
     */
    public void show() {
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast toast = new Toast(context);
                toast.setView(view);
                toast.setGravity(gravity, 0, marginBottom);
                toast.setDuration(duration > 2000 || duration == 0 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                toast.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
