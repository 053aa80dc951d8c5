/*
 * Shows a popup for writing a dish comment, where preset tags in a flow layout and a free-text
 * field stay in step. Picking a tag appends it to the text after a comma, and unpicking it removes
 * each matching comma-separated part. Every text change re-splits the text and reselects the
 * matching tags, so the text decides which tags appear selected. Presets come from CommentTO by a
 * type kept in the fragment arguments. An optional CommentListener supplies the starting text and
 * receives the final text on submit.
 */
package com.sankuai.erp.waiter.dish.menu.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.sankuai.erp.waiter.dish.menu.view.widget.AttrFlowAdapter;
import com.sankuai.erp.waiter.dish.menu.view.widget.DishTitleLayout;
import com.sankuai.erp.waiter.env.bean.comment.CommentTO;

import core.utils.BuilderPool;
import core.utils.CollectionUtils;
import core.utils.StringUtils;
import core.utils.TagLogger;
import core.views.FlowLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Desc: 点菜备注 - 弹窗
 */
public class CommentPopupWindowFragment extends BaseMenuPopupWindowFragment implements View.OnClickListener {
    private static final TagLogger logger = new TagLogger(CommentPopupWindowFragment.class, AttrFlowAdapter.class);
    @BindView(R.id.title_layout)
    public DishTitleLayout mDishTitleLayout;

    @BindView(R.id.flowlayout_comment)
    public FlowLayout mFlowLayout;

    @BindView(R.id.et_input)
    public EditText mInputEditText;

    private static final String commentTypeKey = "comment_type";

    private static final String separator = ",";

    /**
     * Inner adapter whose select and deselect callbacks edit the input text, so it depends on
     * ButterKnife having bound mInputEditText.
     */
    private CommentAdapter commentAdapter = new CommentAdapter();

    /**
     * 流式布局视图回收器
     */
    private FlowLayout.RecycleBin flowSpacing = new FlowLayout.RecycleBin(20);

    /**
     * When null, nothing is prefilled and submit only dismisses the popup.
     */
    private CommentListener commentListener = null;

    /**
     * The title and hint ids are read in onWindowViewCreated, so their setters must run before
     * that to take effect.
     */
    private int titleResId = R.string.w_comment_title;

    private int hintResId = R.string.w_input_comment_please;

    public CommentPopupWindowFragment() {
    }

    @Override
    public View onCreateView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
        // ButterKnife.bind fills the @BindView fields from this view; they are unusable before
        // this call.
        View parentView = inflater.inflate(R.layout.w_popup_window_dish_comment, null);
        ButterKnife.bind(this, parentView);

        return parentView;
    }

    @Override
    public void onWindowViewCreated() {
        mDishTitleLayout.setTitle(getString(titleResId));
        mDishTitleLayout.setOnCloseClickListener(this);
        mFlowLayout.setRecyclerViewBin(flowSpacing);
        mFlowLayout.setAdapter(commentAdapter);
        // The list is looked up from the comment type in the arguments, so setCommentType must be
        // called before this point.
        commentAdapter.setItems(getCommentList());
        commentAdapter.setSingleSelect(true);
        commentAdapter.setAllowToggle(true);
        mInputEditText.setHint(hintResId);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setting the text also fires afterCommentInput, which selects the tags found in the
        // restored comment; the cursor is then moved to the end.
        if (commentListener != null) {
            String comment = commentListener.getCurrentComment();
            if (!StringUtils.isEmpty(comment)) {
                mInputEditText.setText(comment);
                mInputEditText.setSelection(comment.length());
            }
        }
    }

    public void setTitleResId(int titleResId) {
        this.titleResId = titleResId;
    }

    public void setHintResId(int hintResId) {
        this.hintResId = hintResId;
    }

    private class CommentAdapter extends AttrFlowAdapter {
        @Override
        public void onItemSelected(Object item, int key) {
            // The key is passed on but not used by addComment.
            addComment((String) item, key);
        }

        @Override
        public void onItemDeselected(Object item, int key) {
            removeComment((String) item, key);
        }

        @Override
        public Object getItem2(int position) {
            return getItemString(position);
        }

        @Override
        public String getItemName(int position) {
            return lookupItemText(position);
        }

        public String getItemString(int position) {
            return lookupItemText(position);
        }

        /**
         * Resolves by index into the collection's toArray order, returning "" when the collection
         * is empty, the position is past the end, or the element is null or not a String.
         */
        private String lookupItemText(int position) {
            Collection data = getItems();
            if (CollectionUtils.isEmpty(data)) {
                return "";
            }
            Object[] itemArray = data.toArray();
            if (position >= itemArray.length || itemArray[position] == null ||
                    !(String.class.isInstance(itemArray[position]))) {
                return "";
            }
            return itemArray[position].toString();
        }

        public void addComment(String item, int key) {
            // Example: text "less salt" plus tag "no ice" gives "less salt,no ice"; blank or
            // whitespace-only text gives just "no ice".
            String comment = mInputEditText.getText().toString().trim();
            StringBuilder sb = BuilderPool.getInstance().getBuilder();
            if (StringUtils.isEmpty(comment)) {
                sb.append(item);
            } else {
                sb.append(comment)
                        .append(CommentPopupWindowFragment.separator)
                        .append(item);
            }
            mInputEditText.setText(sb.toString());
            mInputEditText.setSelection(sb.length());
        }

        public void removeComment(String item, int key) {
            String comment = mInputEditText.getText().toString().trim();
            // Parts are compared exactly and every equal part is dropped, so "a,b,a" minus "a"
            // becomes "b"; an empty text splits to one empty part and stays empty.
            String[] parts = comment.split(CommentPopupWindowFragment.separator);
            List<String> newParts = new ArrayList<String>(parts.length);
            if (!CollectionUtils.isEmpty(parts)) {
                for (String part : parts) {
                    if (!part.equals(item)) {
                        newParts.add(part);
                    }
                }
            }
            StringBuilder sb = BuilderPool.getInstance().getBuilder();
            int partsCount = newParts.size();
            for (int i = 0; i < partsCount; i++) {
                sb.append(newParts.get(i));
                if (i < partsCount - 1) {
                    sb.append(CommentPopupWindowFragment.separator);
                }
            }
            mInputEditText.setText(sb.toString());
            mInputEditText.setSelection(sb.length());
        }
    }

    private List<String> getCommentList() {
        return CommentTO.getComments(getCommentType());
    }

    /**
     * 获取备注类型
     */
    private int getCommentType() {
        // Falls back to 3005 both when no arguments exist and when the key is absent.
        if (getArguments() == null) {
            return 3005;
        }
        return this.getArguments().getInt(CommentPopupWindowFragment.commentTypeKey, 3005);
    }

    /**
     * 设置备注类型
     */
    public void setCommentType(int commentType) {
        // Creates the bundle on first use so the type can be stored.
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
        getArguments().putInt(CommentPopupWindowFragment.commentTypeKey, commentType);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @OnClick(R.id.btn_submit)
    public void onClick() {
        if (commentListener != null) {
            commentListener.onCommentSubmit(mInputEditText.getText().toString());
        }
        dismiss();
    }

    @OnTextChanged(
            value = R.id.et_input,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED
    )
    public void afterCommentInput(Editable s) {
        // Also runs after each programmatic setText, so tag selection follows the text. Example:
        // "a, b" trims to "a" and "b" and selects both tags.
        String comment = s.toString();
        String[] parts = comment.split(separator);
        for (int i = 0; i < parts.length; i++) {
            parts[i] = parts[i].trim();
        }
        commentAdapter.selectItems(parts);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the field here makes the next opening start from the listener's current
        // comment.
        mInputEditText.setText(StringUtils.empty());
    }

    /**
     * getCurrentComment seeds the field when the view is created; onCommentSubmit gets the final
     * text.
     */
    public interface CommentListener {
        /**
         * 提交回调
         */
        void onCommentSubmit(String comment);

        String getCurrentComment();
    }

    public void setCommentListener(CommentListener commentListener) {
        this.commentListener = commentListener;
    }

    @Override
    public void onPopupHidden() {
        super.onPopupHidden();
        // Hides the soft keyboard using the input field's window token.
        hideSoftInput(mInputEditText.getWindowToken());
    }
}
