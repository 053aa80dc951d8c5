/*
 * Shows a dish comment row with a title, the comment text, and a button whose label switches
 * between adding and editing a comment. Both constructors call initView unless redirected; it
 * inflates w_view_dish_comment, binds the three public text views and lays them out in a row.
 * setComment drives the visible state, getComment reads the text back from the same view, and
 * getConfirmButton exposes the button that setOnAddCommentClickListener wires. Most methods defer
 * to PatchProxy first and skip their body when changeQuickRedirect handles the call.
 */
package com.sankuai.erp.waiter.dish.menu.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.dish.menu.view.CommentPopupWindowFragment;

/**
 * 菜品备注布局view
 * 包含 备注 title 备注内容 以及 button 按钮
 */
public class MenuCommentLayout extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    public
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    public
    @BindView(R.id.tv_comment)
    TextView mTvComment;
    public
    @BindView(R.id.tv_add_comment)
    TextView mTvButton;

    public MenuCommentLayout(Context context) {
        super(context);
        if (PatchProxy.isSupportConstructor(new Object[]{context}, this, changeQuickRedirect, false, "cc141a229e03e79528dd93451109a081", new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "cc141a229e03e79528dd93451109a081", new Class[]{Context.class}, Void.TYPE);
        } else {
            // These constructors do not chain to each other. Each must call initView itself, so
            // any added constructor has to do the same.
            initView();
        }
    }

    public MenuCommentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupportConstructor(new Object[]{context, attrs}, this, changeQuickRedirect, false, "eb3f6a6d72e39bdc5241bc48a250ae14", new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "eb3f6a6d72e39bdc5241bc48a250ae14", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            initView();
        }
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b0ea2a72df965c6bc56ed5f1de07408c", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b0ea2a72df965c6bc56ed5f1de07408c", new Class[0], Void.TYPE);
            return;
        }
        inflate(getContext(), R.layout.w_view_dish_comment, this);
        // Binding needs the children added by the inflate just before it. Setting HORIZONTAL
        // afterwards overrides whatever orientation the XML attributes gave this LinearLayout.
        ButterKnife.bind(this, this);
        setOrientation(HORIZONTAL);
    }

    public void setOnAddCommentClickListener(OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "ff8a4f4d73d0cafb8503085ced8ca7f9", new Class[]{OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "ff8a4f4d73d0cafb8503085ced8ca7f9", new Class[]{OnClickListener.class}, Void.TYPE);
        } else {
            mTvButton.setOnClickListener(listener);
        }
    }

    /**
     * 如果备注为空 隐藏备注控件 展示“添加备注”
     */
    public void setComment(String comment) {
        if (PatchProxy.isSupport(new Object[]{comment}, this, changeQuickRedirect, false, "f50243d14875cefe670fff9994ebb2f9", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{comment}, this, changeQuickRedirect, false, "f50243d14875cefe670fff9994ebb2f9", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The text is written before the branch, even when it is empty. A later getComment
        // therefore returns an empty string rather than the previous comment, and null also ends
        // up as empty text in the TextView.
        mTvComment.setText(comment);
        // Example: setComment("") or setComment(null) hides the comment and labels the button
        // add_comment, while setComment("no ice") shows it and relabels the button edit.
        if (TextUtils.isEmpty(comment)) {
            mTvComment.setVisibility(GONE);
            mTvButton.setText(R.string.add_comment);
        } else {
            mTvButton.setText(R.string.edit);
            mTvComment.setVisibility(VISIBLE);
        }
    }

    public void setTitleText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "0da2a988ca2675e79b6030c92964d09d", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "0da2a988ca2675e79b6030c92964d09d", new Class[]{String.class}, Void.TYPE);
        } else {
            mTvTitle.setText(text);
        }
    }

    public String getComment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8589a808dd09f2679ebe03c919100347", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8589a808dd09f2679ebe03c919100347", new Class[0], String.class);
        }
        // Reads the displayed text rather than a stored field, so the result reflects the last
        // setComment call or any direct change to mTvComment.
        return mTvComment.getText().toString();
    }

    /**
     * Unlike the other methods, this skips the PatchProxy check. It returns the same view that
     * receives the add-comment click listener.
     */
    public TextView getConfirmButton() {
        return mTvButton;
    }

    /**
     * Callback type for an add-comment click that hands the implementer a
     * CommentPopupWindowFragment.CommentListener; nothing in this class invokes it.
     */
    public interface OnCommentAddClickListener {
        void onCommentAddClick(CommentPopupWindowFragment.CommentListener listener);
    }

}
