/*
 * Bottom popup for writing a dish comment by typing or by tapping preset tags, which come from
 * CommentPresets for the comment type in the arguments. The text field and the multi-choice tags
 * follow each other: typing re-selects the tags equal to the comma-separated parts, selecting a
 * tag appends it, and deselecting removes every part equal to it. Submitting hands the raw text to
 * the listener, if any, and always closes.
 */
package com.sankuai.erp.waiter.menus.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.env.CommentPresets;
import com.sankuai.erp.waiter.menus.views.DishTitleLayout;
import com.sankuai.erp.waiter.menus.views.TagAdapter;

import core.views.FlowLayout;

import java.util.List;

/**
 * 菜品备注窗口
 **/
@Deprecated
public class DishCommentPopupWindow extends AbsPopWindowFragment implements TagAdapter.OnTagSelectListener<String> {

    @BindView(R.id.flow_layout)
    FlowLayout mFlowLayout;
    @BindView(R.id.et_input)
    EditText mEtInput;
    @BindView(R.id.dish_title_layout)
    DishTitleLayout mDishTitleLayout;

    FlowLayout.RecyclerViewBin flowBin = new FlowLayout.RecyclerViewBin(20);

    private TagAdapter<String> tagAdapter;
    /**
     * Copy of the field's current text, replaced on each text change and used to rebuild the text
     * when a tag is selected.
     */
    private StringBuilder commentBuffer = new StringBuilder("");
    private CommentSubmitListener selectedListener;


    @Override
    protected View createContentView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.w_popup_window_dish_comment, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mDishTitleLayout.setTitle(getString(R.string.w_comment_title));
        mDishTitleLayout.setOnCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        List<String> list = CommentPresets.getComments(getCommentType());
        tagAdapter = new TagAdapter<>(list);
        tagAdapter.setSelectable(true);
        tagAdapter.setSingleChoice(false);
        tagAdapter.setOnTagSelectListener(this);
        mFlowLayout.setRecyclerViewBin(flowBin);
        mFlowLayout.setAdapter(tagAdapter);

    }

    private int getCommentType() {
        if (getArguments() != null) {
            // Comment type 3005 is used when there are no arguments or no comment_type key.
            return getArguments().getInt("comment_type", 3005);
        }
        return 3005;
    }

    public void setCommentListener(CommentSubmitListener commentListener) {
        this.selectedListener = commentListener;
    }

    @OnClick()
    public void onClick() {
        if (selectedListener != null) {
            selectedListener.onSubmit(mEtInput.getText().toString());
        }
        dismiss();
    }

    @OnTextChanged(R.id.et_input)
    public void afterCommentInput(Editable s) {
        commentBuffer.delete(0, commentBuffer.length());
        commentBuffer.append(s.toString());
        // Splits on ASCII or full-width commas, so "a,b，c" selects the tags a, b and c.
        String[] userEditText = s.toString().split("[,，]");
        tagAdapter.setSelectedTags(userEditText);
    }

    @Override
    public void onTagSelected(boolean selected, int position, String data) {
        // Deselecting rebuilds the text without every part equal to the tag, joined with
        // full-width commas: "a，b，a" minus a gives "b". setText then fires afterCommentInput,
        // which refreshes the buffer and the tag selection.
        if (!selected) {
            StringBuilder rest = new StringBuilder();
            for (String part : commentBuffer.toString().split("[,，]")) {
                if (!part.equals(data)) {
                    if (rest.length() != 0) {
                        rest.append("，");
                    }
                    rest.append(part);
                }
            }
            mEtInput.setText(rest);
            return;
        }
        // Selecting appends the tag after a full-width comma, unless the text is empty.
        if (commentBuffer.length() != 0) {
            commentBuffer.append("，");
        }
        commentBuffer.append(data);
        mEtInput.setText(commentBuffer);
    }


    public interface CommentSubmitListener {
        void onSubmit(String input);
    }
}
