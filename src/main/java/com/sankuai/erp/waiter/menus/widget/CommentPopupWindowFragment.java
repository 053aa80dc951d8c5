/*
 * Edits a dish comment in a popup: preset comments for the current comment type appear as chips in
 * a FlowLayout above a text box, and the text box is what gets confirmed. Tapping a chip appends
 * its text to the comma-separated input or removes it. Each text change is split on commas and
 * trimmed, and the chips matching those parts are marked, so the input text decides which chips
 * look selected. The confirm button hands the text to the CommentCallback, and the close button
 * dismisses without it. The callback's getComment fills the box when the view is created.
 */
package com.sankuai.erp.waiter.menus.widget;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.env.CommentPresets;
import com.sankuai.erp.waiter.menus.BaseMenuPopupWindowFragment;
import com.sankuai.erp.waiter.menus.views.DishTitleLayout;

import core.utils.CollectionUtils;
import core.utils.Logger;
import core.utils.StringBuilderPool;
import core.utils.TextUtils2;
import core.views.FlowLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 菜品备注
 */
public class CommentPopupWindowFragment extends BaseMenuPopupWindowFragment implements
        android.view.View.OnClickListener {

    private static final Logger logger = new Logger(
            CommentPopupWindowFragment.class, AttrFlowAdapter.class);

    public interface CommentCallback {
        void onConfirm(String comment);

        String getComment();
    }

    @BindView
    DishTitleLayout mDishTitleLayout;

    @BindView
    FlowLayout mFlowLayout;

    @BindView
    EditText mInputEditText;

    private CommentAdapter adapter = new CommentAdapter();
    private FlowLayout.RecycleBin recycleBin = new FlowLayout.RecycleBin(
            20);
    private CommentCallback callback = null;
    private int titleRes = R.string.w_comment_title;
    private int hintRes = R.string.w_input_comment_please;

    @Override
    protected View createView(ViewGroup container, LayoutInflater inflater,
                              Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.w_popup_window_dish_comment,
                null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void setupViews() {
        this.mDishTitleLayout.setTitle(getString(this.titleRes));
        this.mDishTitleLayout.setOnCloseClickListener(this);

        // 设置流式布局
        this.mFlowLayout.setRecyclerViewBin(this.recycleBin);
        this.mFlowLayout.setAdapter(this.adapter);

        // The comment type is read here, so setCommentType, setTitleRes and setHintRes only take
        // effect if called before the views are set up. With single choice on, each chip click
        // toggles only itself, so several presets can be combined.
        this.adapter.setItems(getCommentList());
        this.adapter.setSingleChoice(true);
        this.adapter.setDeselectable(true);

        this.mInputEditText.setHint(this.hintRes);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 设置当前备注
        if (this.callback != null) {
            String comment = callback.getComment();
            if (!TextUtils2.isEmpty(comment)) {
                // Setting the text also runs afterCommentInput, so presets found in the saved
                // comment show as selected. The cursor is then placed after the last character.
                mInputEditText.setText(comment);
                mInputEditText.setSelection(comment.length());
            }
        }
    }

    public void setTitleRes(int titleRes) {
        this.titleRes = titleRes;
    }

    public void setHintRes(int hintRes) {
        this.hintRes = hintRes;
    }

    private List<String> getCommentList() {
        return CommentPresets.forType(getCommentType());
    }

    private int getCommentType() {
        // Falls back to type 3005 when there are no arguments or no stored type.
        return getArguments() != null ? getArguments().getInt("comment_type",
                3005) : 3005;
    }

    public void setCommentType(int type) {
        // Creates the arguments bundle on demand so the type is kept in the fragment's arguments,
        // where getCommentType reads it back during setup.
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
        getArguments().putInt("comment_type", type);
    }

    @Override
    public void onClick(View view) {
        closePopup();
    }

    @OnClick
    public void onClick() {
        // 确定
        if (this.callback != null) {
            // Confirms the raw input text, not the chip selection. Without a callback the popup
            // simply closes.
            this.callback.onConfirm(this.mInputEditText.getText().toString());
        }
        closePopup();
    }

    @OnTextChanged
    public void afterCommentInput(Editable text) {
        // Example: the text "A, B" gives ["A", "B"], which marks chips A and B and clears all
        // others. Text that matches no preset clears every chip.
        String[] commentArray = text.toString().split(",");
        for (int i = 0; i < commentArray.length; i++) {
            commentArray[i] = commentArray[i].trim();
        }
        adapter.selectItems(commentArray);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.mInputEditText.setText(TextUtils2.empty());
    }

    public void setCallback(CommentCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onPopupDismiss() {
        super.onPopupDismiss();
        hideSoftInput(this.mInputEditText.getWindowToken());
    }

    /**
     * 备注弹窗适配器
     */
    private class CommentAdapter extends AttrFlowAdapter<String> {

        @Override
        public String getItemName(int position) {
            return getItemText(position);
        }

        @Override
        public String getItem(int position) {
            return getValueAt(position);
        }

        public String getValueAt(int position) {
            return getItemText(position);
        }

        /**
         * Returns an empty string for a position beyond the items or for a null or non-String
         * element, so a chip never shows null.
         */
        private String getItemText(int position) {
            Object[] objects;
            String str = "";
            Collection<String> items = this.getItems();

            if (!CollectionUtils.isEmpty(items)) {
                objects = items.toArray();
                if (position < objects.length && objects[position] != null
                        && String.class.isInstance(objects[position])) {
                    str = objects[position].toString();
                }
            }
            return str;
        }

        @Override
        public void onItemSelected(String item, int position) {
            appendComment(item, position);
        }

        public void appendComment(String content, int position) {
            // The input is trimmed before joining. Example: input "A " and chip B give "A,B", with
            // the cursor moved to the end. Setting the text then re-syncs the chips through
            // afterCommentInput.
            String comment = mInputEditText.getText().toString().trim();
            StringBuilder stringBuilder = StringBuilderPool.get().builder();

            if (TextUtils2.isEmpty(comment)) {
                stringBuilder.append(content);
            } else {
                stringBuilder.append(comment).append(",").append(content);
            }

            mInputEditText.setText(stringBuilder.toString());
            mInputEditText.setSelection(stringBuilder.length());
        }

        @Override
        public void onItemDeselected(String item, int position) {
            removeComment(item, position);
        }

        public void removeComment(String content, int position) {
            String comment = mInputEditText.getText().toString().trim();
            // Every part equal to the chip text is dropped, and the remaining parts are joined
            // again with commas and no spaces. Example: "A,B,A" with content A becomes "B".
            String[] split = comment.split(",");
            List<String> list = new ArrayList<>(split.length);
            if (!CollectionUtils.isEmpty(split)) {
                for (String aSplit : split) {

                    if (!aSplit.equals(content)) {
                        list.add(aSplit);
                    }
                }
            }

            StringBuilder builder = StringBuilderPool.get().builder();
            int length = list.size();
            for (int i = 0; i < length; i++) {
                builder.append(list.get(i));
                if (i < length - 1) {
                    builder.append(",");
                }
            }
            mInputEditText.setText(builder.toString());
            mInputEditText.setSelection(builder.length());
        }
    }
}
