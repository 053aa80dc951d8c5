/*
 * Shows a dialog with a title, a message and a cancel/commit button pair whose texts, colors and
 * click callbacks can be set before or after the dialog's views exist. Each setter stores its
 * value in a field and also updates the matching view when that view has already been inflated.
 * onCreateDialog inflates the layout once, then replays the stored values through the same
 * setters, so values set before showing take effect. Both show overloads skip showing while the
 * host activity is finishing or destroyed, log failures from the base show, and then flush pending
 * fragment transactions. onDestroyView clears most stored values, so a reused instance needs
 * configuring again.
 */
package com.sankuai.erp.waiter.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.waiter.R;

public class WaiterDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Built once in onCreateDialog and kept across later calls, so the view fields below stay set
     * after the first creation; setters null-check them because they may run earlier.
     */
    private Dialog dialog = null;
    private View contentView = null;
    private TextView titleView;
    private TextView messageView;
    private TextView cancelButton;
    private TextView commitButton;
    private ViewGroup buttonsContainer;


    private String title;
    private String message;
    private DialogInterface.OnClickListener commitListener = null;
    private DialogInterface.OnClickListener cancelListener = null;
    private String commitText;
    private String cancelText;
    /**
     * When true only the cancel button stays visible, and its default label switches from the
     * cancel string to the "know" string.
     */
    private boolean singleButton;
    /**
     * 0 means "not set": onCreateDialog only applies nonzero colors, so the layout's own color
     * stays in place.
     */
    @ColorInt
    private int commitTextColor = 0;
    @ColorInt
    private int cancelTextColor = 0;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the view is torn down so the next show of this instance starts from defaults
        // instead of leftover texts and callbacks.
        resetState();
    }

    /**
     * 创建新的对话框实例
     *
     * @return DialogFragment
     */
    public static WaiterDialogFragment newInstance() {
        return new WaiterDialogFragment();
    }

    /**
     * 重置状态
     */
    private void resetState() {
        title = null;
        message = null;
        commitListener = null;
        cancelListener = null;
        singleButton = false;
        commitText = null;
        commitTextColor = 0;
        cancelTextColor = 0;
    }

    /**
     * 设置Dialog确认按钮回调
     *
     * @param listener 点击回调
     */
    public final void setCommitListener(DialogInterface.OnClickListener listener) {
        commitListener = listener;
    }

    /**
     * 设置Dialog取消按钮回调
     *
     * @param listener 点击回调
     */
    public final void setCancelListener(DialogInterface.OnClickListener listener) {
        cancelListener = listener;
    }

    /**
     * 设置描述信息
     *
     * @param message 文本数据
     */
    public final void setMessage(String message) {
        this.message = message;
        // Null or empty text hides the view instead of leaving a blank gap; before onCreateDialog
        // only the field is set and the value is applied later.
        if (messageView != null) {
            if (!TextUtils.isEmpty(message)) {
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(message);
            } else {
                messageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置Dialog确认按钮文案
     *
     * @param text 文本数据
     */
    public final void setCommitText(String text) {
        commitText = text;
        if (!singleButton) {
            if (commitButton != null) {
                // Null or empty text falls back to the default ok label.
                if (!TextUtils.isEmpty(text)) {
                    commitButton.setText(commitText);
                } else {
                    commitButton.setText(R.string.w_dialog_ok);
                }
            }
        } else {
            if (cancelButton != null) {
                if (!TextUtils.isEmpty(text)) {
                    commitButton.setText(commitText);
                } else {
                    commitButton.setText(R.string.w_dialog_cancel);
                }
            }
        }
    }

    /**
     * 设置Dialog取消按钮文案
     *
     * @param text 文本数据
     */
    public final void setCancelText(String text) {
        cancelText = text;
        // No empty-text fallback here; setSingleButton supplies the default label when cancelText
        // is empty.
        if (cancelButton != null) {
            cancelButton.setText(cancelText);
        }
    }

    /**
     * 设置Dialog确认按钮字体颜色
     *
     * @param color 字体颜色，0 为默认值。使用默认颜色时请确保该按钮被隐藏
     */
    public final void setCommitTextColor(@ColorInt int color) {
        this.commitTextColor = color;
        // The color is applied as given, 0 included, which is why the doc asks that a button left
        // at 0 be hidden.
        if (commitButton != null) {
            commitButton.setTextColor(commitTextColor);
        }
    }

    /**
     * 设置Dialog取消按钮字体颜色
     *
     * @param color 字体颜色，0 为默认值。使用默认颜色时请确保该按钮被隐藏
     */
    public final void setCancelTextColor(@ColorInt int color) {
        this.cancelTextColor = color;
        if (cancelButton != null) {
            cancelButton.setTextColor(cancelTextColor);
        }
    }

    /**
     * 设置Dialog标题文案
     *
     * @param title 文本数据
     */
    public final void setTitle(String title) {
        this.title = title;
        if (titleView != null) {
            if (!TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(title);
            } else {
                titleView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 隐藏取消按钮以外的按钮
     *
     * @param singleButton 是否只显示取消按钮
     */
    public final void setSingleButton(boolean singleButton) {
        this.singleButton = singleButton;
        if (buttonsContainer != null) {
            // Walks every child of the container, so any extra child views toggle too. Example:
            // with cancel and commit children and singleButton true, commit becomes GONE and
            // cancel keeps its visibility; with false both become VISIBLE.
            for (int i = buttonsContainer.getChildCount() - 1; i >= 0; i--) {
                View childView = buttonsContainer.getChildAt(i);
                if (this.singleButton) {
                    if (childView == cancelButton) {
                        continue;
                    }
                    childView.setVisibility(View.GONE);
                } else {
                    childView.setVisibility(View.VISIBLE);
                }
            }
            // A stored cancelText wins; otherwise the default label depends on the mode, "know"
            // for a single button and "cancel" for two.
            if (!TextUtils.isEmpty(cancelText)) {
                cancelButton.setText(cancelText);
            } else {
                if (singleButton) {
                    cancelButton.setText(R.string.w_dialog_know);
                } else {
                    cancelButton.setText(R.string.w_dialog_cancel);
                }
            }
        }
    }

    @SuppressLint("InlinedApi")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Reusing the same Dialog keeps getDialog and the listeners' dialog argument pointing at
        // one object.
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.WaiterDialog_Theme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        if (contentView == null) {
            // Both buttons share this fragment as click listener; onClick tells them apart by
            // identity.
            contentView = View.inflate(getActivity(), R.layout.w_fragment_dialog, null);
            titleView = (TextView) contentView.findViewById(R.id.dialog_title);
            messageView = (TextView) contentView.findViewById(R.id.dialog_message);
            buttonsContainer = (ViewGroup) contentView.findViewById(R.id.dialog_btns_container);
            cancelButton = (TextView) buttonsContainer.findViewById(R.id.dialog_cancel);
            cancelButton.setOnClickListener(this);
            commitButton = (TextView) buttonsContainer.findViewById(R.id.dialog_commit);
            commitButton.setOnClickListener(this);
        }

        // Pushes every stored value into the fresh views, so calls made before showing appear in
        // the dialog.
        setMessage(message);
        setTitle(title);
        setSingleButton(singleButton);
        setCommitText(commitText);
        // Zero colors are skipped so the layout's default text color is not replaced by
        // transparent.
        if (commitTextColor != 0) {
            setCommitTextColor(commitTextColor);
        }
        if (cancelTextColor != 0) {
            setCancelTextColor(cancelTextColor);
        }

        // The content view is attached on each creation because the same view instance is reused.
        dialog.setContentView(contentView);
        return dialog;
    }

    @Override
    public Dialog getDialog() {
        return dialog;
    }

    /**
     * 判断Activity对象状态
     *
     * @return 未关联Activity或Activity仍存活时返回 true
     */
    private boolean isActivityAlive() {
        Activity activity = getActivity();
        // A fragment with no activity counts as alive, so show goes ahead when not attached.
        return (activity == null) || !(activity.isDestroyed() || activity.isFinishing());
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // Stays -1 when showing is skipped or the base show throws; otherwise holds the base
        // show's return value.
        int ret = -1;
        if (isActivityAlive()) {
            try {
                ret = super.show(transaction, tag);
            } catch (Exception e) {
                ErpLog.error(e);
            }
            //commit()的线程，会立即执行完addFragment的启动逻辑。有利于随后的事务处理。
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager != null) {
                fragmentManager.executePendingTransactions();
            }
        }
        return ret;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (isActivityAlive()) {
            try {
                super.show(manager, tag);
            } catch (Exception e) {
                ErpLog.error(e);
            }
            //commit()的线程，会立即执行完addFragment的启动逻辑。有利于随后的事务处理。
            manager.executePendingTransactions();
        }
    }

    /**
     * Any view other than the cancel button counts as commit. Cancel without a listener dismisses
     * allowing state loss; with a listener, dismissing is left to it. Commit without a listener
     * does nothing and the dialog stays open.
     */
    @Override
    public void onClick(View v) {
        if (v == cancelButton) {
            if (cancelListener != null) {
                cancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
            } else {
                dismissAllowingStateLoss();
            }
        } else {
            if (commitListener != null) {
                commitListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            }
        }
    }
}
