/*
 * A horizontal row shows a dish comment next to a button that opens a comment popup. Submitting in
 * the popup updates the row and then notifies the change listener. The constructor inflates and
 * binds the views, takes the support fragment manager from the context, and obtains the popup
 * under the tag "comment_popup_window". updateComment switches between two states. When the
 * comment is empty, the comment view is hidden and the button reads add-comment. Otherwise the
 * comment is shown and the button reads edit.
 */
package com.sankuai.erp.waiter.menus.views;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.menus.dialog.DishCommentPopupWindow;

@Deprecated
public class CommentLayout extends LinearLayout implements View.OnClickListener {


    @BindView
    TextView mTvComment;


    @BindView
    TextView mTvButton;

    private DishCommentPopupWindow commentPopup;

    private OnCommentChangeListener commentChangeListener;

    private FragmentManager fragmentManager;

    public CommentLayout(Context context) {
        this(context, null);
    }

    public CommentLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.w_view_dish_comment, this);
        ButterKnife.bind(this, this);
        mTvButton.setOnClickListener(this);
        setOrientation(HORIZONTAL);
        // The cast requires the context to be a FragmentActivity; any other context throws
        // ClassCastException here.
        fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        // The popup is obtained with the constructor's manager. A later setFragmentManager changes
        // only the manager that onClick uses to show it.
        commentPopup = DishCommentPopupWindow.obtain(fragmentManager, "comment_popup_window", DishCommentPopupWindow.class);
        commentPopup.setCommentListener(new DishCommentPopupWindow.CommentSubmitListener() {
            @Override
            public void onSubmit(String comment) {
                // The row updates before the listener runs, so getComment called inside the
                // callback already returns the new text.
                updateComment(comment);
                if (commentChangeListener != null) {
                    commentChangeListener.onCommentChanged(comment);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        if (v == mTvButton) {
            commentPopup.show(fragmentManager);
        }
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    private void updateComment(String comment) {
        mTvComment.setText(comment);
        // TextUtils.isEmpty treats null and "" alike, so both give the add-comment state.
        if (TextUtils.isEmpty(comment)) {
            mTvComment.setVisibility(GONE);
            mTvButton.setText(R.string.add_comment);
        } else {
            mTvButton.setText(R.string.edit);
            mTvComment.setVisibility(VISIBLE);
        }
    }


    /**
     * Returns the text as shown, so after a null comment this is "".
     */
    public String getComment() {
        return mTvComment.getText().toString();
    }

    /**
     * Unlike the popup's submit path, setComment does not notify the change listener.
     */
    public void setComment(String comment) {
        updateComment(comment);
    }

    public void setOnCommentChangeListener(OnCommentChangeListener commentChangeListener) {
        this.commentChangeListener = commentChangeListener;
    }

    public interface OnCommentChangeListener {
        void onCommentChanged(String newComment);
    }
}
