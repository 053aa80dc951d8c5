/*
 * A reusable dialog fragment showing a title, a message, one or two buttons and an optional
 * clickable post line. Each setter stores its value in a field and also applies it to the views
 * once they exist, so setters work before or after the dialog is built. onCreateDialog builds the
 * Dialog and inflates the layout once, keeps both in fields, then replays every stored value
 * through the same setters. Clicks go to the commit, cancel and post listeners along with the
 * dialog and a button code. Both show overloads do nothing while the host activity is finishing or
 * destroyed, and otherwise run the transaction at once.
 */
package sankuai.erp.actions.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import sankuai.erp.actions.R;

@SuppressWarnings("unused")
public class ActionDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Value passed as `which` to the post listener, so it is told apart from
     * DialogInterface.BUTTON_POSITIVE (-1) and BUTTON_NEGATIVE (-2), which the two buttons send.
     */
    public static final int postButtonCode = 3;

    /**
     * These view references stay null until onCreateDialog inflates the layout. Each setter checks
     * its view for null, so calling it earlier only records the value.
     */
    private TextView titleView;
    private TextView messageView;
    private ViewGroup buttonsContainer;
    private TextView cancelButton;
    private TextView commitButton;
    private View postPanel;
    private TextView postText;

    /**
     * Stored display values that onCreateDialog pushes into the views each time it runs.
     */
    private String title;
    private String message;
    private String commitText;
    private String cancelText;
    private String postMessage;
    private boolean singleButton;

    /**
     * Built once and then reused, so a repeat onCreateDialog call does not inflate a second layout
     * or look up the views again.
     */
    private Dialog dialog = null;
    private View dialogView = null;

    private DialogInterface.OnClickListener commitListener = null;
    private DialogInterface.OnClickListener cancelListener = null;
    private DialogInterface.OnClickListener postListener = null;
    private DialogInterface.OnDismissListener dismissListener = null;

    public ActionDialogFragment() {
    }

    public final ActionDialogFragment setCommitListener(DialogInterface.OnClickListener listener) {
        commitListener = listener;
        return this;
    }

    public final ActionDialogFragment setCancelListener(DialogInterface.OnClickListener listener) {
        cancelListener = listener;
        return this;
    }

    public final ActionDialogFragment setMessage(String message) {
        this.message = message;
        if (messageView != null) {
            if (!TextUtils.isEmpty(this.message)) {
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(this.message);
            } else {
                messageView.setVisibility(View.GONE);
            }
        }
        return this;
    }

    /**
     * A null or empty text falls back to the dialog_ok string resource instead of a blank button.
     */
    public final ActionDialogFragment setCommitText(String text) {
        commitText = text;
        if (commitButton != null) {
            if (!TextUtils.isEmpty(text)) {
                commitButton.setText(commitText);
            } else {
                commitButton.setText(R.string.dialog_ok);
            }
        }
        return this;
    }

    /**
     * With the view present, a null or empty text is applied as given. The default label is chosen
     * only in setSingleButton, which onCreateDialog calls after the views exist.
     */
    public final ActionDialogFragment setCancelText(String text) {
        cancelText = text;
        if (cancelButton != null) {
            cancelButton.setText(text);
        }
        return this;
    }

    public ActionDialogFragment setDismissible(boolean b) {
        setCancelable(b);
        return this;
    }

    public final ActionDialogFragment setTitle(String title) {
        this.title = title;
        if (titleView != null) {
            if (!TextUtils.isEmpty(this.title)) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(this.title);
            } else {
                titleView.setVisibility(View.GONE);
            }
        }
        return this;
    }

    /**
     * Single mode hides every child of the container except the cancel button, so cancel becomes
     * the only button. Two-button mode makes every child visible. If no cancelText is stored, the
     * label defaults to dialog_know in single mode and to dialog_cancel otherwise.
     */
    public final ActionDialogFragment setSingleButton(boolean single) {
        singleButton = single;
        if (buttonsContainer != null) {
            int count = buttonsContainer.getChildCount();
            for (int i = count - 1; i >= 0; i--) {
                View child = buttonsContainer.getChildAt(i);
                if (singleButton) {
                    if (child != cancelButton) {
                        child.setVisibility(View.GONE);
                    }
                } else {
                    child.setVisibility(View.VISIBLE);
                }
            }
            if (!TextUtils.isEmpty(cancelText)) {
                cancelButton.setText(cancelText);
            } else {
                if (singleButton) {
                    cancelButton.setText(R.string.dialog_know);
                } else {
                    cancelButton.setText(R.string.dialog_cancel);
                }
            }
        }
        return this;
    }

    /**
     * An empty message hides the whole post panel, and any other message shows it. This relies on
     * postText being found whenever postPanel is.
     */
    public ActionDialogFragment setPostMessage(String postMessage) {
        this.postMessage = postMessage;
        if (postPanel != null) {
            if (TextUtils.isEmpty(this.postMessage)) {
                postPanel.setVisibility(View.GONE);
            } else {
                postPanel.setVisibility(View.VISIBLE);
                postText.setText(this.postMessage);
            }
        }
        return this;
    }

    public ActionDialogFragment setPostListener(DialogInterface.OnClickListener listener) {
        postListener = listener;
        return this;
    }

    private void reset() {
        title = null;
        message = null;
        commitListener = null;
        cancelListener = null;
        singleButton = false;
        commitText = null;
    }

    @Override
    @SuppressLint("InlinedApi")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            // 需要注意使用的是 getActivity 的 context
            dialog = new Dialog(getActivity(), R.style.ActionDialog_Theme);
            dialog.requestWindowFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        }

        if (dialogView == null) {
            dialogView = View.inflate(getActivity(), R.layout.action_dialog, null);

            titleView = (TextView) dialogView.findViewById(R.id.dialog_title);
            messageView = (TextView) dialogView.findViewById(R.id.dialog_message);

            buttonsContainer = (ViewGroup) dialogView.findViewById(R.id.dialog_btns_container);
            cancelButton = (TextView) buttonsContainer.findViewById(R.id.dialog_cancel);
            cancelButton.setOnClickListener(this);
            commitButton = (TextView) buttonsContainer.findViewById(R.id.dialog_commit);
            commitButton.setOnClickListener(this);

            postPanel = dialogView.findViewById(R.id.post_panel);
            postText = (TextView) postPanel.findViewById(R.id.post_text);
            // Forwards the click with postButtonCode. Nothing here dismisses the dialog, so
            // closing it is up to the listener.
            postText.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (postListener != null) {
                                postListener.onClick(dialog, postButtonCode);
                            }
                        }
                    }
            );
        }

        // Runs on every call, after the views surely exist, so values set before show() reach the
        // views, including the fallback labels for empty texts.
        setMessage(message);
        setTitle(title);
        setSingleButton(singleButton);
        setCommitText(commitText);
        setPostMessage(postMessage);

        dialog.setContentView(dialogView);
        return dialog;
    }

    // A fragment not yet attached to an activity counts as showable
    private boolean isActivityAlive() {
        Activity activity = getActivity();
        // && binds tighter than ||. The result is true when there is no activity, and otherwise
        // true only if the activity is neither destroyed nor finishing.
        return activity == null || !activity.isDestroyed() && !activity.isFinishing();
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // Returns -1 without committing anything, so the caller gets -1 instead of a back-stack
        // id.
        if (!isActivityAlive()) return -1;

        int index = super.show(transaction, tag);
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            // Running the pending transactions here adds the fragment and creates its dialog
            // before show returns, not on a later pass of the main loop.
            fragmentManager.executePendingTransactions();
        }
        return index;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (!isActivityAlive()) return;

        super.show(manager, tag);
        manager.executePendingTransactions();
    }

    @Override
    public void onClick(View view) {
        // With no cancel listener, the dialog closes through dismissAllowingStateLoss, which does
        // not throw if the activity's state was already saved. With a listener, dismissing is left
        // to that listener.
        if (view == cancelButton) {
            if (cancelListener != null) {
                cancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
            } else {
                dismissAllowingStateLoss();
            }
        } else {
            // Only the commit button reaches this branch. With no commit listener the click does
            // nothing and the dialog stays open.
            if (commitListener != null) {
                commitListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            }
        }
    }

    public ActionDialogFragment setDismissListener(DialogInterface.OnDismissListener listener) {
        if (dismissListener != listener) {
            dismissListener = listener;
        }
        return this;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            // The listener gets the fragment's current dialog from getDialog(), not the argument
            // passed to this method.
            dismissListener.onDismiss(getDialog());
        }
    }
}
