/*
 * A non-cancellable loading dialog that shows an icon and a message. Values set before the views
 * exist are kept in a DialogContent holder. onCreate inflates the layout, finds the icon and
 * message views, and applies the held values. Setters called after that write to both the holder
 * and the live view. show() and dismiss() act only when the showing state would actually change,
 * and they log any exception from the platform call instead of throwing it.
 */
package sankuai.erp.actions.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;

import sankuai.erp.actions.R;

/**
 * 等待对话框
 */
public class LoadingDialog extends Dialog {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Keeps the icon and message so the setters work even before onCreate has created the views.
     */
    private DialogContent content;
    private View contentView;
    private ImageView iconView;
    private TextView messageView;

    /**
     * A non-static inner class, so each holder is tied to its own LoadingDialog instance.
     */
    private class DialogContent {

        public static ChangeQuickRedirect quickRedirect;

        /**
         * 0 means no icon was set; onCreate then leaves the layout's icon view as it is.
         */
        private int iconResId;
        private CharSequence message;

        public DialogContent() {
            if (PatchProxy.isSupportConstructor(new Object[]{LoadingDialog.this}, this, quickRedirect, false, "7def513f932a7cb3bbcdef623993db65", new Class[]{LoadingDialog.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{LoadingDialog.this}, this, quickRedirect, false, "7def513f932a7cb3bbcdef623993db65", new Class[]{LoadingDialog.class}, Void.TYPE);
            }
        }
    }

    /**
     * 使用指定主题构建LoadingDialog
     *
     * @param context    上下文
     * @param themeResId 主题Id
     */
    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        if (PatchProxy.isSupportConstructor(new Object[]{context, new Integer(themeResId)}, this, quickRedirect, false, "e9d37d0a19f675907243835cb9d2c57d", new Class[]{Context.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(themeResId)}, this, quickRedirect, false, "e9d37d0a19f675907243835cb9d2c57d", new Class[]{Context.class, int.class}, Void.TYPE);
            return;
        }
        // Created right after super, so setters called before show() have a holder to write to.
        this.content = new DialogContent();

        // The back key and touches outside the window do not close this dialog; only an explicit
        // dismiss() does.
        setCancelable(false);
    }

    /**
     * 以默认主题构建LoadingDialog
     *
     * @param context 上下文
     */
    public LoadingDialog(Context context) {
        // Delegates to the two-argument constructor, so the holder and the non-cancellable setting
        // apply here as well.
        this(context, R.style.LoadingDialog_DefaultTheme);
        if (PatchProxy.isSupportConstructor(new Object[]{context}, this, quickRedirect, false, "a71ff980fb3be9ba42dc61064761fe75", new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, "a71ff980fb3be9ba42dc61064761fe75", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * 设置Loading对话框显示的文字
     *
     * @param message 显示的文字
     */
    public final void setMessage(CharSequence message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, quickRedirect, false, "5ccb23083fb474f0d133807b89ecbf83", new Class[]{CharSequence.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, quickRedirect, false, "5ccb23083fb474f0d133807b89ecbf83", new Class[]{CharSequence.class}, Void.TYPE);
            return;
        }
        // Stored first so the text is kept until onCreate; messageView stays null until onCreate
        // has run.
        content.message = message;
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    /**
     * 设置Loading对话框显示的文字
     *
     * @param resId 资源Id
     */
    public final void setMessage(int resId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId)}, this, quickRedirect, false, "fe1c60dc54c4177d8f1c5d042934a27f", new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(resId)}, this, quickRedirect, false, "fe1c60dc54c4177d8f1c5d042934a27f", new Class[]{int.class}, Void.TYPE);
            return;
        }
        // getString throws if the id does not name a string resource.
        setMessage(getContext().getString(resId));
    }

    /**
     * 设置Loading对话框中的图标
     *
     * @param resId 资源Id
     */
    public final void setIcon(int resId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId)}, this, quickRedirect, false, "c1d368f787893afb0ff8dc6d10d49b3c", new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(resId)}, this, quickRedirect, false, "c1d368f787893afb0ff8dc6d10d49b3c", new Class[]{int.class}, Void.TYPE);
            return;
        }
        // Follows the same pattern as setMessage: store the value, then update the view only if it
        // already exists.
        content.iconResId = resId;
        if (iconView != null) {
            iconView.setImageResource(resId);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, quickRedirect, false, "13c0c14ac69b3936abff94ba24815956", new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, quickRedirect, false, "13c0c14ac69b3936abff94ba24815956", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);

        // Inflating against the decor view with attachToRoot false resolves the layout root's
        // parameters without adding it there; setContentView attaches it below.
        contentView = LayoutInflater
                .from(getContext())
                .inflate(R.layout.inner_loading_dialog,
                        (ViewGroup) getWindow().getDecorView(), false);
        iconView = (ImageView) contentView.findViewById(R.id.loading_icon);
        messageView = (TextView) contentView.findViewById(R.id.loading_message);
        // Skipped when the value is 0, so an unset icon does not override the icon view's layout
        // definition.
        if (content.iconResId != 0) {
            iconView.setImageResource(content.iconResId);
        }
        // Applied even when no message was set; a null message leaves the TextView showing empty
        // text.
        messageView.setText(content.message);
        setContentView(contentView);
    }

    @Override
    public void show() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "953d1543a2070bc30d5a2e45fe1e1499", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "953d1543a2070bc30d5a2e45fe1e1499", new Class[0], Void.TYPE);
            return;
        }
        // The isShowing guard makes repeated show() calls do nothing, and an exception from
        // super.show() is logged through ErpLog instead of propagating.
        if (!isShowing()) {
            try {
                super.show();
            } catch (Exception e) {
                //无法展示,可能是本身已经销毁了
                ErpLog.error(e);
            }
        }
    }

    @Override
    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "c177da741cf780874571b540b3dd79d6", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "c177da741cf780874571b540b3dd79d6", new Class[0], Void.TYPE);
            return;
        }
        // A dismiss() on a dialog that is not showing does nothing, and errors from the platform
        // dismiss are logged rather than thrown.
        if (isShowing()) {
            try {
                super.dismiss();
            } catch (Exception e) {
                //不可消除,可能是本身已经销毁了
                ErpLog.error(e);
            }
        }
    }
}
